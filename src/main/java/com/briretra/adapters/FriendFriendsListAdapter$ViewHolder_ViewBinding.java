/*
 * Wires the five view fields of FriendFriendsListAdapter.ViewHolder to a row view and releases
 * them again, as ButterKnife's Unbinder contract expects. The constructor looks up each id in the
 * source view and checks its type, so a missing view or a wrong type fails at once. unbind nulls
 * the stored target first and then each field, so a second unbind throws instead of clearing
 * twice.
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

public class FriendFriendsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FriendFriendsListAdapter.ViewHolder target;

  @UiThread
  public FriendFriendsListAdapter$ViewHolder_ViewBinding(FriendFriendsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.tvGuestName = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tvGuestName'", TextView.class);
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    target.tvAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
    target.rlRowPerson = Utils.findRequiredViewAsType(source, R.id.rl_row_person, "field 'rlRowPerson'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendFriendsListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, and the exception stops the holder from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.tvGuestName = null;
    target.tvAccept = null;
    target.tvAddFriend = null;
    target.rlRowPerson = null;
  }
}
