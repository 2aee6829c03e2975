/*
 * Assigns SearchVenueAdapter.ViewHolder fields from a search row's views by id, and clears them on
 * unbind. The constructor requires each id to be present with the declared view type. unbind sets
 * the same fields to null and refuses to run a second time.
 */
package com.briretra.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretra.R;

public class SearchVenueAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private SearchVenueAdapter.ViewHolder target;

  @UiThread
  public SearchVenueAdapter$ViewHolder_ViewBinding(SearchVenueAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, with the field name in the message, before
    // any part of the row is used.
    target.tvVenueName = Utils.findRequiredViewAsType(source, R.id.tv_venue_name, "field 'tvVenueName'", TextView.class);
    target.tvVenueRating = Utils.findRequiredViewAsType(source, R.id.tv_venue_rating, "field 'tvVenueRating'", TextView.class);
    target.relVenueDetail = Utils.findRequiredViewAsType(source, R.id.rel_venue_detail, "field 'relVenueDetail'", RelativeLayout.class);
    target.tvVenueInfo = Utils.findRequiredViewAsType(source, R.id.tv_venue_info, "field 'tvVenueInfo'", TextView.class);
    target.tvVenueLocation = Utils.findRequiredViewAsType(source, R.id.tv_venue_location, "field 'tvVenueLocation'", TextView.class);
    target.tvVenueCheckin = Utils.findRequiredViewAsType(source, R.id.tv_venue_checkin, "field 'tvVenueCheckin'", TextView.class);
    target.tvVenueLikes = Utils.findRequiredViewAsType(source, R.id.tv_venue_likes, "field 'tvVenueLikes'", TextView.class);
    target.imgOutletImage = Utils.findRequiredViewAsType(source, R.id.img_outlet_image, "field 'imgOutletImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local and the field cleared first, so a repeated call finds null and throws
    // IllegalStateException.
    SearchVenueAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields assigned in the constructor; keep the two lists matched when
    // adding a view.
    target.tvVenueName = null;
    target.tvVenueRating = null;
    target.relVenueDetail = null;
    target.tvVenueInfo = null;
    target.tvVenueLocation = null;
    target.tvVenueCheckin = null;
    target.tvVenueLikes = null;
    target.imgOutletImage = null;
  }
}
