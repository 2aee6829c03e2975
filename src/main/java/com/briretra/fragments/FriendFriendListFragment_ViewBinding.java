/*
 * Binds views of a FriendFriendListFragment layout into the fragment's fields and sends clicks on
 * the delete-text image to the fragment's onClick through a debouncing listener. unbind clears
 * those fields and detaches that listener, and works only once.
 */
package com.briretra.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretra.R;

public class FriendFriendListFragment_ViewBinding implements Unbinder {
  private FriendFriendListFragment target;

  /**
   * Holds the delete-text image so unbind can remove its click listener after the fragment's
   * fields are cleared.
   */
  private View view2131296468;

  @UiThread
  public FriendFriendListFragment_ViewBinding(final FriendFriendListFragment target, View source) {
    this.target = target;

    View view;
    target.edtSearchList = Utils.findRequiredViewAsType(source, R.id.edt_search_list, "field 'edtSearchList'", EditText.class);
    target.lvFriendFriends = Utils.findRequiredViewAsType(source, R.id.lv_guest, "field 'lvFriendFriends'", ListView.class);
    target.tvPlanVisit = Utils.findRequiredViewAsType(source, R.id.tv_plan_visit, "field 'tvPlanVisit'", TextView.class);
    target.tvNoItemFound = Utils.findRequiredViewAsType(source, R.id.tv_no_item_found, "field 'tvNoItemFound'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", RelativeLayout.class);
    // This view is looked up once and then both stored in a field and given a listener, so the
    // lookup message names the field and the method.
    view = Utils.findRequiredView(source, R.id.img_delete_text, "field 'imgDeleteText' and method 'onClick'");
    target.imgDeleteText = Utils.castView(view, R.id.img_delete_text, "field 'imgDeleteText'", ImageView.class);
    view2131296468 = view;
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
    FriendFriendListFragment target = this.target;
    // The target is nulled before the fields, so a second unbind reaches this throw instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearchList = null;
    target.lvFriendFriends = null;
    target.tvPlanVisit = null;
    target.tvNoItemFound = null;
    target.tvFilter = null;
    target.imgDeleteText = null;
    target.llSearchFriend = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
  }
}
