/*
 * Binds the six toolbar views that HelperActivity declares and clears them again on unbind. It
 * looks each id up under a root view and checks the view's class; a missing id or a wrong class
 * throws an IllegalStateException naming the field. Subclass bindings call this constructor first
 * and this unbind last.
 */
package com.briretra.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretra.R;

public class HelperActivity_ViewBinding implements Unbinder {
  private HelperActivity target;

  @UiThread
  public HelperActivity_ViewBinding(HelperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelperActivity_ViewBinding(HelperActivity target, View source) {
    this.target = target;

    target.imgBackarrow = Utils.findRequiredViewAsType(source, R.id.img_backarrow, "field 'imgBackarrow'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.imgNotify = Utils.findRequiredViewAsType(source, R.id.img_notify, "field 'imgNotify'", ImageView.class);
    target.mTVNotifyCount = Utils.findRequiredViewAsType(source, R.id.tv_notify_count, "field 'mTVNotifyCount'", TextView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelperActivity target = this.target;
    // A second unbind throws because target was already cleared; @CallSuper means any override of
    // unbind must still reach this one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackarrow = null;
    target.toolbarTitle = null;
    target.tvNext = null;
    target.imgNotify = null;
    target.mTVNotifyCount = null;
    target.imgSearch = null;
  }
}
