/*
 * Finds each view of a venue list row by id and stores it in the matching field of
 * FriendPlannedVisitAdapter.MyViewHolder, then clears those fields again in unbind. The
 * constructor fills every field and keeps the holder in target. unbind reads target, nulls it, and
 * nulls each view field. The two steps must run in that order, at most once each: a second unbind
 * finds target null and throws, so a binding cannot be cleared twice.
 */
package com.briretra.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendPlannedVisitAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is non-null from construction until unbind, and unbind
   * nulls it so that a repeated call can be detected.
   */
  private FriendPlannedVisitAdapter.MyViewHolder target;

  /**
   * Runs when MyViewHolder's constructor calls ButterKnife.bind. Each lookup searches source for
   * the id and fails with an exception whose message quotes the field description if the id is
   * missing. The row layout therefore has to contain every id listed here, each of a type
   * compatible with the requested class.
   */
  @UiThread
  public FriendPlannedVisitAdapter$MyViewHolder_ViewBinding(FriendPlannedVisitAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.llDateClick = Utils.findRequiredViewAsType(source, R.id.ll_date_click, "field 'llDateClick'", LinearLayout.class);
    target.edtLocation = Utils.findRequiredViewAsType(source, R.id.edt_location, "field 'edtLocation'", TextView.class);
    target.llLocChange = Utils.findRequiredViewAsType(source, R.id.ll_loc_change, "field 'llLocChange'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.ivVenueImage = Utils.findRequiredViewAsType(source, R.id.iv_venue_image, "field 'ivVenueImage'", ImageView.class);
    target.tvVenueName = Utils.findRequiredViewAsType(source, R.id.tv_venue_name, "field 'tvVenueName'", TextView.class);
    target.tvFavIcon = Utils.findRequiredViewAsType(source, R.id.tv_fav_icon, "field 'tvFavIcon'", TextView.class);
    target.mTvVenueRating = Utils.findRequiredViewAsType(source, R.id.tv_venue_rating, "field 'mTvVenueRating'", TextView.class);
    target.relVenueDetail = Utils.findRequiredViewAsType(source, R.id.rel_venue_detail, "field 'relVenueDetail'", RelativeLayout.class);
    target.tvVenueInfo = Utils.findRequiredViewAsType(source, R.id.tv_venue_info, "field 'tvVenueInfo'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvVenueLocation = Utils.findRequiredViewAsType(source, R.id.tv_venue_location, "field 'tvVenueLocation'", TextView.class);
    target.llPlaceNameDistance = Utils.findRequiredViewAsType(source, R.id.ll_place_name_distance, "field 'llPlaceNameDistance'", LinearLayout.class);
    // These fields are declared as plain View, so the lookup does no cast; view, viewCheckInLikes
    // and viewPeopleAttending accept any widget type.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvVenueCheckin = Utils.findRequiredViewAsType(source, R.id.tv_venue_checkin, "field 'tvVenueCheckin'", TextView.class);
    target.tvVenueLikes = Utils.findRequiredViewAsType(source, R.id.tv_venue_likes, "field 'tvVenueLikes'", TextView.class);
    target.tvVenueDistance = Utils.findRequiredViewAsType(source, R.id.tv_venue_distance, "field 'tvVenueDistance'", TextView.class);
    target.viewCheckInLikes = Utils.findRequiredView(source, R.id.view_checkIn_likes, "field 'viewCheckInLikes'");
    target.tvPeopleAttendingTheEvent = Utils.findRequiredViewAsType(source, R.id.tv_people_attending_the_event, "field 'tvPeopleAttendingTheEvent'", TextView.class);
    // p1 is fetched as a TextView because the adapter writes a "+N" count into it, while p2 to p4
    // must be CircleImageView avatars.
    target.p1 = Utils.findRequiredViewAsType(source, R.id.p1, "field 'p1'", TextView.class);
    target.p2 = Utils.findRequiredViewAsType(source, R.id.p2, "field 'p2'", CircleImageView.class);
    target.p3 = Utils.findRequiredViewAsType(source, R.id.p3, "field 'p3'", CircleImageView.class);
    target.p4 = Utils.findRequiredViewAsType(source, R.id.p4, "field 'p4'", CircleImageView.class);
    target.rlPeopleAttending = Utils.findRequiredViewAsType(source, R.id.rl_people_attending, "field 'rlPeopleAttending'", RelativeLayout.class);
    target.viewPeopleAttending = Utils.findRequiredView(source, R.id.view_people_attending, "field 'viewPeopleAttending'");
    target.rlVenueRow = Utils.findRequiredViewAsType(source, R.id.rl_venue_row, "field 'rlVenueRow'", RelativeLayout.class);
    target.cvHomeVenues = Utils.findRequiredViewAsType(source, R.id.cv_home_venues, "field 'cvHomeVenues'", CardView.class);
    target.tvLastVisitDateTime = Utils.findRequiredViewAsType(source, R.id.tv_last_visit_date_time, "field 'tvLastVisitDateTime'", TextView.class);
    // The lookup casts to RelativeLayout, matching the field type, despite the ll prefix. Changing
    // that view to a LinearLayout in the layout would make this cast fail.
    target.llVenueCheckinLikes = Utils.findRequiredViewAsType(source, R.id.ll_venue_checkin_likes, "field 'llVenueCheckinLikes'", RelativeLayout.class);
  }

  /**
   * Must run on a binding that has not already been cleared. It drops the holder's references to
   * the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    FriendPlannedVisitAdapter.MyViewHolder target = this.target;
    // Throws IllegalStateException on a second call, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are nulled, so even this first call leaves the binding
    // in its cleared state.
    this.target = null;

    // The views are nulled only through the local copy, because this.target is already null at
    // this point.
    target.date = null;
    target.llDateClick = null;
    target.edtLocation = null;
    target.llLocChange = null;
    target.llSearch = null;
    target.ivVenueImage = null;
    target.tvVenueName = null;
    target.tvFavIcon = null;
    target.mTvVenueRating = null;
    target.relVenueDetail = null;
    target.tvVenueInfo = null;
    target.ivLocation = null;
    target.tvVenueLocation = null;
    target.llPlaceNameDistance = null;
    target.view = null;
    target.tvVenueCheckin = null;
    target.tvVenueLikes = null;
    target.tvVenueDistance = null;
    target.viewCheckInLikes = null;
    target.tvPeopleAttendingTheEvent = null;
    target.p1 = null;
    target.p2 = null;
    target.p3 = null;
    target.p4 = null;
    target.rlPeopleAttending = null;
    target.viewPeopleAttending = null;
    target.rlVenueRow = null;
    target.cvHomeVenues = null;
    target.tvLastVisitDateTime = null;
    target.llVenueCheckinLikes = null;
  }
}
