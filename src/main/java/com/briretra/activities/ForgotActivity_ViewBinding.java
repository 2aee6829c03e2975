/*
 * Binds ForgotActivity's views from a root view. Clicks on the back arrow, the submit text and the
 * root LinearLayout all go to the activity's single onClick, each through a debouncing listener.
 * The one-argument constructor takes the window's decor view as root. unbind nulls the seven
 * activity fields, detaches the three listeners and throws on a second call.
 */
package com.briretra.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretra.R;

public class ForgotActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, so a second unbind throws.
   */
  private ForgotActivity target;

  /**
   * The three clickable views are saved here so unbind can detach their listeners after the
   * activity fields are cleared.
   */
  private View imgBackarrowView;

  private View tvSubmitView;

  private View activityForgotView;

  @UiThread
  public ForgotActivity_ViewBinding(ForgotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotActivity_ViewBinding(final ForgotActivity target, View source) {
    // Fields are filled in the order of the lookups below, and any missing id stops binding at
    // that view.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_backarrow, "field 'imgBackarrow' and method 'onClick'");
    target.imgBackarrow = Utils.castView(view, R.id.img_backarrow, "field 'imgBackarrow'", ImageView.class);
    imgBackarrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These four views are found and cast in one step because they take no click handler.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtEmailAddress = Utils.findRequiredViewAsType(source, R.id.edt_email_address, "field 'edtEmailAddress'", EditText.class);
    // The submit text shares onClick with the back arrow, so onClick must tell them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The activity root also gets a handler, so onClick is also called with the root view itself.
    view = Utils.findRequiredView(source, R.id.activity_forgot, "field 'activityForgot' and method 'onClick'");
    target.activityForgot = Utils.castView(view, R.id.activity_forgot, "field 'activityForgot'", LinearLayout.class);
    activityForgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before clearing, which makes a
    // repeated unbind throw.
    ForgotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackarrow = null;
    target.toolbarTitle = null;
    target.tvNext = null;
    target.toolbar = null;
    target.edtEmailAddress = null;
    target.tvSubmit = null;
    target.activityForgot = null;

    // Each saved view loses its listener and is then dropped, so no handler keeps a reference to
    // the activity.
    imgBackarrowView.setOnClickListener(null);
    imgBackarrowView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    activityForgotView.setOnClickListener(null);
    activityForgotView = null;
  }
}
