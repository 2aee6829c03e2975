/*
 * Binds the views of the settings screen to a SettingsFragment. The constructor looks up each
 * required view in the given root and casts it into the matching fragment field. For ten of those
 * views it also installs a debounced click listener that forwards to the fragment's onClick. It
 * keeps those ten views in private fields so unbind can detach their listeners. mTvLoc and
 * tvSelected are bound without listeners. unbind must run only once after construction; it nulls
 * the fragment fields, removes the listeners, and throws on a second call.
 */
package com.briretra.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretra.R;

/**
 * Holds the binding state between construction and unbind. An instance serves exactly one target
 * and cannot be reused after unbind.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so a null here means the bindings are
   * already cleared.
   */
  private SettingsFragment target;

  /**
   * Each of these fields keeps one clickable view that got a listener in the constructor, so
   * unbind can call setOnClickListener(null) on the same view later.
   */
  private View view2131296787;

  private View view2131296882;

  private View view2131296865;

  private View view2131296831;

  private View view2131296745;

  private View view2131296776;

  private View view2131296893;

  private View view2131296864;

  private View view2131296677;

  private View view2131296799;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup; its value is copied into the matching private field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_change_pswd, "field 'mTvChangePaswd' and method 'onClick'");
    target.mTvChangePaswd = Utils.castView(view, R.id.tv_change_pswd, "field 'mTvChangePaswd'", TextView.class);
    view2131296787 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks. Every clickable view here
    // forwards to the same target.onClick, so the fragment has to tell the views apart by the View
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_feedback, "field 'mTvFeedback' and method 'onClick'");
    target.mTvFeedback = Utils.castView(view, R.id.tv_send_feedback, "field 'mTvFeedback'", TextView.class);
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Display-only field: findRequiredViewAsType does the lookup and cast in one call, and no
    // listener or private field is kept for it.
    target.mTvLoc = Utils.findRequiredViewAsType(source, R.id.tv_loc, "field 'mTvLoc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rate, "field 'mTvRate' and method 'onClick'");
    target.mTvRate = Utils.castView(view, R.id.tv_rate, "field 'mTvRate'", TextView.class);
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'onClick'");
    target.mTvLogout = Utils.castView(view, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_push, "field 'switchPush' and method 'onClick'");
    // The switch is wired with a click listener rather than a checked-change listener, so the
    // fragment reacts through onClick like the text rows.
    target.switchPush = Utils.castView(view, R.id.switch_push, "field 'switchPush'", SwitchCompat.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'tvAboutUs' and method 'onClick'");
    target.tvAboutUs = Utils.castView(view, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_terms_cond, "field 'tvTermsCond' and method 'onClick'");
    target.tvTermsCond = Utils.castView(view, R.id.tv_terms_cond, "field 'tvTermsCond'", TextView.class);
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onClick'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_settings, "field 'rlPrivacySettings' and method 'onClick'");
    // Unlike the other clickable fields, this one is a RelativeLayout container, and the cast will
    // fail if the layout declares it as another type.
    target.rlPrivacySettings = Utils.castView(view, R.id.rl_privacy_settings, "field 'rlPrivacySettings'", RelativeLayout.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Also display-only, so unbind only nulls the fragment field and touches no listener for it.
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_deactivate, "field 'tvDeactivate' and method 'onClick'");
    target.tvDeactivate = Utils.castView(view, R.id.tv_deactivate, "field 'tvDeactivate'", TextView.class);
    view2131296799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Releases every view reference so the fragment no longer holds views after they are destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so any later unbind hits the exception above.
    this.target = null;

    target.mTvChangePaswd = null;
    target.mTvFeedback = null;
    target.mTvLoc = null;
    target.mTvRate = null;
    target.mTvLogout = null;
    target.switchPush = null;
    target.tvAboutUs = null;
    target.tvTermsCond = null;
    target.tvPrivacyPolicy = null;
    target.rlPrivacySettings = null;
    target.tvSelected = null;
    target.tvDeactivate = null;

    // The anonymous listeners capture the final target. Removing them breaks the link from each
    // view back to the fragment, and nulling the field drops this binding's own reference to the
    // view.
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
  }
}
