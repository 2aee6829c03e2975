/*
 * Finds the six views of an AllMsgListAdapter.ViewHolder in an inflated chat row, stores them in
 * its fields, and sets them back to null on unbind. Five lookups also check the view's class. The
 * divider is taken as a plain View, so any widget with that id is accepted. A missing id fails in
 * the constructor.
 */
package com.briretra.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AllMsgListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllMsgListAdapter.ViewHolder target;

  @UiThread
  public AllMsgListAdapter$ViewHolder_ViewBinding(AllMsgListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.tvGuestName = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tvGuestName'", TextView.class);
    target.rlRowPerson = Utils.findRequiredViewAsType(source, R.id.rl_row_person, "field 'rlRowPerson'", RelativeLayout.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMsgListAdapter.ViewHolder target = this.target;
    // Clearing the target first makes the binding single-use: calling unbind again throws instead
    // of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.tvGuestName = null;
    target.rlRowPerson = null;
    target.viewDivider = null;
    target.mTvTime = null;
    target.mTvMsg = null;
  }
}
