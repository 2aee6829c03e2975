/*
 * Finds five views in a fragment's inflated layout, stores them in the fragment's fields, and
 * sends taps on the delete-text image to the fragment's onClick. unbind undoes all of this. The
 * constructor must run on the UI thread after the layout exists, and unbind may be called only
 * once, after which the fragment's view fields are null.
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

public class FriendPlannedVisitFragment_ViewBinding implements Unbinder {
  private FriendPlannedVisitFragment target;

  /**
   * Holds the clickable view only so unbind can detach the listener installed on it.
   */
  private View view2131296468;

  @UiThread
  public FriendPlannedVisitFragment_ViewBinding(final FriendPlannedVisitFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws an exception carrying the quoted field description if the id is absent from the
    // layout or the view is not a RecyclerView.
    target.rvCheckInList = Utils.findRequiredViewAsType(source, R.id.rv_check_in_list, "field 'rvCheckInList'", RecyclerView.class);
    target.tvNoCheckInAvailable = Utils.findRequiredViewAsType(source, R.id.tv_no_check_in_available, "field 'tvNoCheckInAvailable'", TextView.class);
    target.edtSearchList = Utils.findRequiredViewAsType(source, R.id.edt_search_friend, "field 'edtSearchList'", EditText.class);
    // The view is fetched untyped first because the same instance both fills imgDeleteText and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.img_delete_text, "field 'imgDeleteText' and method 'onClick'");
    target.imgDeleteText = Utils.castView(view, R.id.img_delete_text, "field 'imgDeleteText'", ImageView.class);
    view2131296468 = view;
    // Debounced, so a rapid double tap reaches onClick once. The listener captures target, which
    // is why unbind removes it.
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
    FriendPlannedVisitFragment target = this.target;
    // A second unbind call ends here because the first call has already set target to null.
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
