/*
 * Connects FriendFragment's annotated view fields to the views in its inflated layout and sends
 * delete-icon clicks to the fragment's onClick. The constructor finds each view by id and fails if
 * a view is missing or has the wrong type. It keeps the delete icon so that unbind can detach its
 * listener. unbind clears every field it set; a second call throws IllegalStateException.
 */
package com.briretra.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretra.R;

public class FriendFragment_ViewBinding implements Unbinder {
  private FriendFragment target;

  private View imgDeleteTextView;

  @UiThread
  public FriendFragment_ViewBinding(final FriendFragment target, View source) {
    this.target = target;

    View view;
    target.lvFriendList = Utils.findRequiredViewAsType(source, R.id.lv_friend_list, "field 'lvFriendList'", ListView.class);
    target.tvFriendFound = Utils.findRequiredViewAsType(source, R.id.tv_friend_found, "field 'tvFriendFound'", TextView.class);
    target.noOfFriends = Utils.findRequiredViewAsType(source, R.id.no_of_frined, "field 'noOfFriends'", TextView.class);
    target.edtSearchFriend = Utils.findRequiredViewAsType(source, R.id.edt_search_friend, "field 'edtSearchFriend'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete_text, "field 'imgDeleteText' and method 'onClick'");
    target.imgDeleteText = Utils.castView(view, R.id.img_delete_text, "field 'imgDeleteText'", ImageView.class);
    imgDeleteTextView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap sends one reload
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearchFriend = Utils.findRequiredViewAsType(source, R.id.ll_search_friend, "field 'llSearchFriend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendFragment target = this.target;
    // Clearing target first makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvFriendList = null;
    target.tvFriendFound = null;
    target.noOfFriends = null;
    target.edtSearchFriend = null;
    target.imgDeleteText = null;
    target.llSearchFriend = null;

    imgDeleteTextView.setOnClickListener(null);
    imgDeleteTextView = null;
  }
}
