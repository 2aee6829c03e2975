/*
 * Connects the views of one guest-list row to the fields of a GuestListAdapter.ViewHolder and
 * later detaches them. The constructor looks each view up by id in the inflated row and stores it
 * on the holder, and unbind nulls the same seven fields. The two must run in that order, and
 * unbind only once.
 */
package com.briretra.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GuestListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GuestListAdapter.ViewHolder target;

  @UiThread
  public GuestListAdapter$ViewHolder_ViewBinding(GuestListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the row has no view with this id, and the error names the
    // quoted field.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.tvGuestName = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tvGuestName'", TextView.class);
    target.tvAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    target.rlRowPerson = Utils.findRequiredViewAsType(source, R.id.rl_row_person, "field 'rlRowPerson'", RelativeLayout.class);
    // The divider is stored as a plain View, so only its presence is checked, not its type.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.llAccept = Utils.findRequiredViewAsType(source, R.id.ll_accept, "field 'llAccept'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestListAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes any later call fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.tvGuestName = null;
    target.tvAddFriend = null;
    target.tvAccept = null;
    target.rlRowPerson = null;
    target.viewDivider = null;
    target.llAccept = null;
  }
}
