/*
 * Wires each view field of HomeVenueListAdapter.ViewHolder to its child view inside a row layout,
 * and clears those fields again on unbind. The constructor looks up every id under source and
 * casts it to the field's declared type. unbind nulls the same fields and drops the holder
 * reference. The two methods must list the same fields: a field set in one but missing from the
 * other is either never filled or kept alive after unbinding.
 */
package com.briretra.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeVenueListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private HomeVenueListAdapter.ViewHolder target;

  @UiThread
  public HomeVenueListAdapter$ViewHolder_ViewBinding(HomeVenueListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent under source or
    // the view has another class. A layout change therefore fails at bind time instead of at first
    // use.
    target.ivVenueImage = Utils.findRequiredViewAsType(source, R.id.iv_venue_image, "field 'ivVenueImage'", ImageView.class);
    target.tvVenueName = Utils.findRequiredViewAsType(source, R.id.tv_venue_name, "field 'tvVenueName'", TextView.class);
    target.tvFavIcon = Utils.findRequiredViewAsType(source, R.id.tv_fav_icon, "field 'tvFavIcon'", TextView.class);
    target.mTvVenueRating = Utils.findRequiredViewAsType(source, R.id.tv_venue_rating, "field 'mTvVenueRating'", TextView.class);
    target.relVenueDetail = Utils.findRequiredViewAsType(source, R.id.rel_venue_detail, "field 'relVenueDetail'", RelativeLayout.class);
    target.tvVenueInfo = Utils.findRequiredViewAsType(source, R.id.tv_venue_info, "field 'tvVenueInfo'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvVenueLocation = Utils.findRequiredViewAsType(source, R.id.tv_venue_location, "field 'tvVenueLocation'", TextView.class);
    target.tvVenueDistance = Utils.findRequiredViewAsType(source, R.id.tv_venue_distance, "field 'tvVenueDistance'", TextView.class);
    // The field is a plain View, so only its presence is checked and no cast is needed.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvVenueCheckin = Utils.findRequiredViewAsType(source, R.id.tv_venue_checkin, "field 'tvVenueCheckin'", TextView.class);
    target.tvVenueLikes = Utils.findRequiredViewAsType(source, R.id.tv_venue_likes, "field 'tvVenueLikes'", TextView.class);
    target.cvHomeVenues = Utils.findRequiredViewAsType(source, R.id.cv_home_venues, "field 'cvHomeVenues'", CardView.class);
    target.rlVenueRow = Utils.findRequiredViewAsType(source, R.id.rl_venue_row, "field 'rlVenueRow'", RelativeLayout.class);
    target.rlPeopleAttending2 = Utils.findRequiredViewAsType(source, R.id.rl_people_attending2, "field 'rlPeopleAttending2'", RelativeLayout.class);
    target.tv_people_attending_the_event2 = Utils.findRequiredViewAsType(source, R.id.tv_people_attending_the_event2, "field 'tv_people_attending_the_event2'", TextView.class);
    target.p12 = Utils.findRequiredViewAsType(source, R.id.p12, "field 'p12'", TextView.class);
    target.p22 = Utils.findRequiredViewAsType(source, R.id.p22, "field 'p22'", CircleImageView.class);
    target.p32 = Utils.findRequiredViewAsType(source, R.id.p32, "field 'p32'", CircleImageView.class);
    target.p42 = Utils.findRequiredViewAsType(source, R.id.p42, "field 'p42'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fields can still be cleared after the reference is dropped. A second
    // unbind throws instead of doing nothing.
    HomeVenueListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVenueImage = null;
    target.tvVenueName = null;
    target.tvFavIcon = null;
    target.mTvVenueRating = null;
    target.relVenueDetail = null;
    target.tvVenueInfo = null;
    target.ivLocation = null;
    target.tvVenueLocation = null;
    target.tvVenueDistance = null;
    target.view = null;
    target.tvVenueCheckin = null;
    target.tvVenueLikes = null;
    target.cvHomeVenues = null;
    target.rlVenueRow = null;
    target.rlPeopleAttending2 = null;
    target.tv_people_attending_the_event2 = null;
    target.p12 = null;
    target.p22 = null;
    target.p32 = null;
    target.p42 = null;
  }
}
