/*
 * Connects CheckInFragment's view fields and click handler to a given layout, and later releases
 * them. The constructor finds each view by id in source, casts it to the field's type and stores
 * it in the fragment. For the five views in the fragment's @OnClick list, it also keeps the view
 * here and sets a listener that forwards to target.onClick. unbind can run once after
 * construction: it nulls every field on the fragment, removes the five listeners and drops the
 * stored views.
 */
package com.briretra.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretra.R;

public class CheckInFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, and a null value marks the binding
   * as already released.
   */
  private CheckInFragment target;

  /**
   * Each view that gets a listener is kept in its own field so unbind can remove that listener
   * later.
   */
  private View relShareWithView;

  private View tvPostView;

  private View rlPostFbView;

  private View rlPostTwitrView;

  private View mainRlHideKeyboardView;

  /**
   * Every lookup fails with an error naming the quoted field when the id is missing or its view
   * has another type. The layout passed as source must therefore contain all of these ids.
   */
  @UiThread
  public CheckInFragment_ViewBinding(final CheckInFragment target, View source) {
    this.target = target;

    View view;
    target.tvVenueName = Utils.findRequiredViewAsType(source, R.id.tv_venue_name, "field 'tvVenueName'", TextView.class);
    target.relVenueDetail = Utils.findRequiredViewAsType(source, R.id.rel_venue_detail, "field 'relVenueDetail'", RelativeLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvVenueLocation = Utils.findRequiredViewAsType(source, R.id.tv_venue_location, "field 'tvVenueLocation'", TextView.class);
    target.tvVenueDistance = Utils.findRequiredViewAsType(source, R.id.tv_venue_distance, "field 'tvVenueDistance'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvVenueCheckin = Utils.findRequiredViewAsType(source, R.id.tv_venue_checkin, "field 'tvVenueCheckin'", TextView.class);
    target.tvVenueLikes = Utils.findRequiredViewAsType(source, R.id.tv_venue_likes, "field 'tvVenueLikes'", TextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.tvShareWith = Utils.findRequiredViewAsType(source, R.id.tv_share_with, "field 'tvShareWith'", TextView.class);
    target.tvShareType = Utils.findRequiredViewAsType(source, R.id.tv_share_type, "field 'tvShareType'", TextView.class);
    target.ivDownArrow = Utils.findRequiredViewAsType(source, R.id.iv_down_arrow, "field 'ivDownArrow'", ImageView.class);
    // One lookup serves both the field and the click handler: the view is found once, cast for the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rel_share_with, "field 'relShareWith' and method 'onClick'");
    target.relShareWith = Utils.castView(view, R.id.rel_share_with, "field 'relShareWith'", RelativeLayout.class);
    relShareWithView = view;
    // DebouncingOnClickListener ignores a further click posted before the previous one has been
    // handled, which limits rapid double taps reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPostOn = Utils.findRequiredViewAsType(source, R.id.tv_post_on, "field 'tvPostOn'", TextView.class);
    target.tvFacebook = Utils.findRequiredViewAsType(source, R.id.tv_facebook, "field 'tvFacebook'", TextView.class);
    target.tvTwitter = Utils.findRequiredViewAsType(source, R.id.tv_twitter, "field 'tvTwitter'", TextView.class);
    target.relPostOn = Utils.findRequiredViewAsType(source, R.id.rel_post_on, "field 'relPostOn'", RelativeLayout.class);
    // The Post button, whose click makes onClick call hitCheckInService.
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cvPost = Utils.findRequiredViewAsType(source, R.id.cv_post, "field 'cvPost'", CardView.class);
    target.ivToggleFb = Utils.findRequiredViewAsType(source, R.id.iv_toggle_fb, "field 'ivToggleFb'", ImageView.class);
    target.ivToggleTwitr = Utils.findRequiredViewAsType(source, R.id.iv_toggle_twitr, "field 'ivToggleTwitr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_post_fb, "field 'rlPostFb' and method 'onClick'");
    target.rlPostFb = Utils.castView(view, R.id.rl_post_fb, "field 'rlPostFb'", RelativeLayout.class);
    rlPostFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_post_twitr, "field 'rlPostTwitr' and method 'onClick'");
    target.rlPostTwitr = Utils.castView(view, R.id.rl_post_twitr, "field 'rlPostTwitr'", RelativeLayout.class);
    rlPostTwitrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivVenueImage = Utils.findRequiredViewAsType(source, R.id.iv_venue_image, "field 'ivVenueImage'", ImageView.class);
    // The root scroll view is clickable too, so a tap outside the inputs reaches onClick, which
    // hides the keyboard.
    view = Utils.findRequiredView(source, R.id.main_rl_hide_keyboard, "field 'mainRlHideKeyboard' and method 'onClick'");
    target.mainRlHideKeyboard = Utils.castView(view, R.id.main_rl_hide_keyboard, "field 'mainRlHideKeyboard'", ScrollView.class);
    mainRlHideKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old views; fragment code that
    // reads them after this gets null.
    target.tvVenueName = null;
    target.relVenueDetail = null;
    target.ivLocation = null;
    target.tvVenueLocation = null;
    target.tvVenueDistance = null;
    target.view = null;
    target.tvVenueCheckin = null;
    target.tvVenueLikes = null;
    target.etMessage = null;
    target.tvShareWith = null;
    target.tvShareType = null;
    target.ivDownArrow = null;
    target.relShareWith = null;
    target.tvPostOn = null;
    target.tvFacebook = null;
    target.tvTwitter = null;
    target.relPostOn = null;
    target.tvPost = null;
    target.cvPost = null;
    target.ivToggleFb = null;
    target.ivToggleTwitr = null;
    target.rlPostFb = null;
    target.rlPostTwitr = null;
    target.ivVenueImage = null;
    target.mainRlHideKeyboard = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer
    // back to the fragment.
    relShareWithView.setOnClickListener(null);
    relShareWithView = null;
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    rlPostFbView.setOnClickListener(null);
    rlPostFbView = null;
    rlPostTwitrView.setOnClickListener(null);
    rlPostTwitrView = null;
    mainRlHideKeyboardView.setOnClickListener(null);
    mainRlHideKeyboardView = null;
  }
}
