/*
 * Fills a fragment's list and empty-message fields from its view at construction, then clears them
 * once in unbind.
 */
package com.briretra.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretra.R;

public class FavouriteFragment_ViewBinding implements Unbinder {
  private FavouriteFragment target;

  @UiThread
  public FavouriteFragment_ViewBinding(FavouriteFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException when the id is absent or the view
    // has another class. The quoted text only names the field in that message.
    target.rvFavrtVenueList = Utils.findRequiredViewAsType(source, R.id.rv_favrt_venue_list, "field 'rvFavrtVenueList'", RecyclerView.class);
    target.tvNoFavorite = Utils.findRequiredViewAsType(source, R.id.tv_no_favorite, "field 'tvNoFavorite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouriteFragment target = this.target;
    // After the first unbind, target is null, so a second call throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's two fields are null, and fragment code touching them later throws
    // NullPointerException.
    target.rvFavrtVenueList = null;
    target.tvNoFavorite = null;
  }
}
