/*
 * Looks up the four row views of an AddFriendListAdapter.ViewHolder inside an inflated row, stores
 * them in the holder's fields, and clears them again on unbind. The constructor does every lookup
 * at once. A row layout that lacks one of the ids, or holds a view of another type, therefore
 * fails when the holder is built rather than at first use.
 */
package com.briretra.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddFriendListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddFriendListAdapter.ViewHolder target;

  @UiThread
  public AddFriendListAdapter$ViewHolder_ViewBinding(AddFriendListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.tvGuestName = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tvGuestName'", TextView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.rlRow = Utils.findRequiredViewAsType(source, R.id.rl_row, "field 'rlRow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendListAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding: the target reference is cleared before the fields, so
    // a second call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.tvGuestName = null;
    target.cbSelect = null;
    target.rlRow = null;
  }
}
