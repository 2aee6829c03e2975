/*
 * Connects FriendCheckInsFragment's annotated fields to views found by id in the given layout, and
 * routes clicks on the delete-text icon to the fragment's onClick. The constructor fills each
 * field, and unbind clears them and the click listener again, in the reverse role. unbind may run
 * only once per binding.
 */
package com.briretra.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretra.R;

public class FriendCheckInsFragment_ViewBinding implements Unbinder {
  private FriendCheckInsFragment target;

  /**
   * Kept so unbind can detach the click listener from the delete-text icon.
   */
  private View view2131296468;

  @UiThread
  public FriendCheckInsFragment_ViewBinding(final FriendCheckInsFragment target, View source) {
    this.target = target;

    View view;
    target.rvCheckInList = Utils.findRequiredViewAsType(source, R.id.rv_check_in_list, "field 'rvCheckInList'", RecyclerView.class);
    target.tvNoCheckInAvailable = Utils.findRequiredViewAsType(source, R.id.tv_no_check_in_available, "field 'tvNoCheckInAvailable'", TextView.class);
    target.edtSearchList = Utils.findRequiredViewAsType(source, R.id.edt_search_friend, "field 'edtSearchList'", EditText.class);
    // The description names both the field and the onClick method, since this one view serves
    // both.
    view = Utils.findRequiredView(source, R.id.img_delete_text, "field 'imgDeleteText' and method 'onClick'");
    target.imgDeleteText = Utils.castView(view, R.id.img_delete_text, "field 'imgDeleteText'", ImageView.class);
    view2131296468 = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llSearchFriend = Utils.findRequiredViewAsType(source, R.id.ll_search_friend, "field 'llSearchFriend'", LinearLayout.class);
  }

  /**
   * Nulls the bound fields and the click listener; a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    FriendCheckInsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCheckInList = null;
    target.tvNoCheckInAvailable = null;
    target.edtSearchList = null;
    target.imgDeleteText = null;
    target.llSearchFriend = null;

    view2131296468.setOnClickListener(null);
    view2131296468 = null;
  }
}
