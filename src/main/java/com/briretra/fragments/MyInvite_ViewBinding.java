/*
 * Connects MyInvite's view fields to the views in its inflated layout, sends clicks on the delete
 * icon to MyInvite.onClick, and undoes both in unbind. Each lookup throws if the view is missing
 * or has the wrong type, naming the field in the message.
 */
package com.briretra.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretra.R;

public class MyInvite_ViewBinding implements Unbinder {
  private MyInvite target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View imgDeleteTextView;

  @UiThread
  public MyInvite_ViewBinding(final MyInvite target, View source) {
    this.target = target;

    View view;
    target.rvInvites = Utils.findRequiredViewAsType(source, R.id.rv_invites, "field 'rvInvites'", RecyclerView.class);
    target.tvFriendFound = Utils.findRequiredViewAsType(source, R.id.tv_friend_found, "field 'tvFriendFound'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.edtSearchFriend = Utils.findRequiredViewAsType(source, R.id.edt_search_friend, "field 'edtSearchFriend'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete_text, "field 'imgDeleteText' and method 'onClick'");
    target.imgDeleteText = Utils.castView(view, R.id.img_delete_text, "field 'imgDeleteText'", ImageView.class);
    imgDeleteTextView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a single tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llSearchFriend = Utils.findRequiredViewAsType(source, R.id.ll_search_friend, "field 'llSearchFriend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvite target = this.target;
    // A second unbind call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInvites = null;
    target.tvFriendFound = null;
    target.rlMain = null;
    target.edtSearchFriend = null;
    target.imgDeleteText = null;
    target.llSearchFriend = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    imgDeleteTextView.setOnClickListener(null);
    imgDeleteTextView = null;
  }
}
