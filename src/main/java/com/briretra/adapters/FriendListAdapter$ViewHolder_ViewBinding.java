/*
 * Connects the three view fields of FriendListAdapter.ViewHolder to a friend row and clears them
 * again for ButterKnife. Each field is looked up by id in the source view with its type checked,
 * so a layout missing one of the ids fails during construction.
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

public class FriendListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FriendListAdapter.ViewHolder target;

  @UiThread
  public FriendListAdapter$ViewHolder_ViewBinding(FriendListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgFriendProfilepic = Utils.findRequiredViewAsType(source, R.id.img_friend_profilepic, "field 'imgFriendProfilepic'", CircleImageView.class);
    target.friendName = Utils.findRequiredViewAsType(source, R.id.friend_name, "field 'friendName'", TextView.class);
    target.rlRow = Utils.findRequiredViewAsType(source, R.id.rl_row, "field 'rlRow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendListAdapter.ViewHolder target = this.target;
    // unbind works only once: the stored target is nulled before the fields, so a second call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFriendProfilepic = null;
    target.friendName = null;
    target.rlRow = null;
  }
}
