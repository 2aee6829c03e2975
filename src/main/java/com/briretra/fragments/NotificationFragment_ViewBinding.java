/*
 * Stores three views of a fragment's layout into its fields at construction, and clears them again
 * on a single unbind call.
 */
package com.briretra.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretra.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  @UiThread
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another class.
    // A failure stops the constructor with the earlier fields already set.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.mRvNotification = Utils.findRequiredViewAsType(source, R.id.rv_notification_list, "field 'mRvNotification'", RecyclerView.class);
    target.tvNoNotificationFound = Utils.findRequiredViewAsType(source, R.id.tv_no_notification_found, "field 'tvNoNotificationFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment target = this.target;
    // A second unbind finds target null and throws, because the line below cleared it on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the fragment's three view fields are null, and fragment code using them after
    // unbind throws NullPointerException.
    target.rlMain = null;
    target.mRvNotification = null;
    target.tvNoNotificationFound = null;
  }
}
