/*
 * Connects HomeFragment to its layout with ButterKnife: it looks up each annotated view in the
 * inflated layout, stores it in the fragment's field, and routes clicks on the message button to
 * onClick. unbind reverses this exactly once, clearing the fields and the listener.
 */
package com.briretra.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretra.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view later.
   */
  private View view2131296428;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout lacks the view or it has another type, instead of leaving a
    // null field.
    target.rvVenueList = Utils.findRequiredViewAsType(source, R.id.rv_venue_list, "field 'rvVenueList'", RecyclerView.class);
    target.tvNoTrendingFound = Utils.findRequiredViewAsType(source, R.id.tv_no_trending_found, "field 'tvNoTrendingFound'", TextView.class);
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_message, "method 'onClick'");
    view2131296428 = view;
    // The debouncing listener drops a click that arrives right after another, so the chat screen
    // is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVenueList = null;
    target.tvNoTrendingFound = null;
    target.tvMessageCount = null;
    target.rlMain = null;
    target.swiperefresh = null;

    // Removing the listener drops the view's reference to the fragment.
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
  }
}
