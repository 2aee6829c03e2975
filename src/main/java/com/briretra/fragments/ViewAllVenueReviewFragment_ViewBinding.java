/*
 * Binds rv_venue_guest_list into ViewAllVenueReviewFragment.rvVenueGuestList, failing if that view
 * is missing or is not a RecyclerView. unbind clears the field again.
 */
package com.briretra.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretra.R;

public class ViewAllVenueReviewFragment_ViewBinding implements Unbinder {
  private ViewAllVenueReviewFragment target;

  @UiThread
  public ViewAllVenueReviewFragment_ViewBinding(ViewAllVenueReviewFragment target, View source) {
    this.target = target;

    target.rvVenueGuestList = Utils.findRequiredViewAsType(source, R.id.rv_venue_guest_list, "field 'rvVenueGuestList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllVenueReviewFragment target = this.target;
    // The target is nulled before the field is cleared, so any second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVenueGuestList = null;
  }
}
