/*
 * Fills the eight widget fields of a notification row holder by finding each one by id in the row
 * view, and clears them again in unbind. Each lookup throws if the id is missing from the view or
 * the view there has a different class, so the layout and the holder fields must match. The
 * constructor must run before unbind, and unbind may run only once.
 */
package com.briretra.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretra.R;

public class NotificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can null its fields; it becomes null after the first unbind.
   */
  private NotificationListAdapter.ViewHolder target;

  @UiThread
  public NotificationListAdapter$ViewHolder_ViewBinding(NotificationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_not_message, "field 'mTvMessage'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLlBtns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'mLlBtns'", LinearLayout.class);
    target.mTvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'mTvAccept'", TextView.class);
    target.mTvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'mTvReject'", TextView.class);
    target.mLlRow = Utils.findRequiredViewAsType(source, R.id.ll_row, "field 'mLlRow'", RelativeLayout.class);
    target.mTvMayBe = Utils.findRequiredViewAsType(source, R.id.tv_maybe, "field 'mTvMayBe'", TextView.class);
    target.mIvUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mIvUserImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListAdapter.ViewHolder target = this.target;
    // The second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call sees the cleared state even though this holder
    // keeps its own reference.
    this.target = null;

    target.mTvMessage = null;
    target.mTvTime = null;
    target.mLlBtns = null;
    target.mTvAccept = null;
    target.mTvReject = null;
    target.mLlRow = null;
    target.mTvMayBe = null;
    target.mIvUserImage = null;
  }
}
