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

public class MyInvitesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyInvitesAdapter.ViewHolder target;

  @UiThread
  public MyInvitesAdapter$ViewHolder_ViewBinding(MyInvitesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgInvited = Utils.findRequiredViewAsType(source, R.id.img_invited, "field 'imgInvited'", CircleImageView.class);
    target.tvInvitedBy = Utils.findRequiredViewAsType(source, R.id.tv_invited_by, "field 'tvInvitedBy'", TextView.class);
    target.rlInvitedBy = Utils.findRequiredViewAsType(source, R.id.rl_invited_by, "field 'rlInvitedBy'", RelativeLayout.class);
    target.ivVenueImage = Utils.findRequiredViewAsType(source, R.id.iv_venue_image, "field 'ivVenueImage'", ImageView.class);
    target.tvVenueName = Utils.findRequiredViewAsType(source, R.id.tv_venue_name, "field 'tvVenueName'", TextView.class);
    target.tvVenueRating = Utils.findRequiredViewAsType(source, R.id.tv_venue_rating, "field 'tvVenueRating'", TextView.class);
    target.tvFavIcon = Utils.findRequiredViewAsType(source, R.id.tv_fav_icon, "field 'tvFavIcon'", TextView.class);
    target.relVenueDetail = Utils.findRequiredViewAsType(source, R.id.rel_venue_detail, "field 'relVenueDetail'", RelativeLayout.class);
    target.tvVenueInfo = Utils.findRequiredViewAsType(source, R.id.tv_venue_info, "field 'tvVenueInfo'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvVenueLocation = Utils.findRequiredViewAsType(source, R.id.tv_venue_location, "field 'tvVenueLocation'", TextView.class);
    target.llPlaceNameDistance = Utils.findRequiredViewAsType(source, R.id.ll_place_name_distance, "field 'llPlaceNameDistance'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvVenueCheckin = Utils.findRequiredViewAsType(source, R.id.tv_venue_checkin, "field 'tvVenueCheckin'", TextView.class);
    target.tvVenueLikes = Utils.findRequiredViewAsType(source, R.id.tv_venue_likes, "field 'tvVenueLikes'", TextView.class);
    target.llVenueCheckinLikes = Utils.findRequiredViewAsType(source, R.id.ll_venue_checkin_likes, "field 'llVenueCheckinLikes'", RelativeLayout.class);
    target.viewCheckInLikes = Utils.findRequiredView(source, R.id.view_checkIn_likes, "field 'viewCheckInLikes'");
    target.tvPeopleAttendingTheEvent = Utils.findRequiredViewAsType(source, R.id.tv_people_attending_the_event, "field 'tvPeopleAttendingTheEvent'", TextView.class);
    target.p1 = Utils.findRequiredViewAsType(source, R.id.p1, "field 'p1'", TextView.class);
    target.p2 = Utils.findRequiredViewAsType(source, R.id.p2, "field 'p2'", CircleImageView.class);
    target.p3 = Utils.findRequiredViewAsType(source, R.id.p3, "field 'p3'", CircleImageView.class);
    target.p4 = Utils.findRequiredViewAsType(source, R.id.p4, "field 'p4'", CircleImageView.class);
    target.rlPeopleAttending = Utils.findRequiredViewAsType(source, R.id.rl_people_attending, "field 'rlPeopleAttending'", RelativeLayout.class);
    target.viewPeopleAttending = Utils.findRequiredView(source, R.id.view_people_attending, "field 'viewPeopleAttending'");
    target.tvDateInvited = Utils.findRequiredViewAsType(source, R.id.tv_date_invited, "field 'tvDateInvited'", TextView.class);
    target.rlVenueRow = Utils.findRequiredViewAsType(source, R.id.rl_venue_row, "field 'rlVenueRow'", RelativeLayout.class);
    target.cvHomeVenues = Utils.findRequiredViewAsType(source, R.id.cv_home_venues, "field 'cvHomeVenues'", CardView.class);
    target.llBtns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'llBtns'", LinearLayout.class);
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    target.tvMaybe = Utils.findRequiredViewAsType(source, R.id.tv_maybe, "field 'tvMaybe'", TextView.class);
    target.tvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tvReject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvitesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgInvited = null;
    target.tvInvitedBy = null;
    target.rlInvitedBy = null;
    target.ivVenueImage = null;
    target.tvVenueName = null;
    target.tvVenueRating = null;
    target.tvFavIcon = null;
    target.relVenueDetail = null;
    target.tvVenueInfo = null;
    target.ivLocation = null;
    target.tvVenueLocation = null;
    target.llPlaceNameDistance = null;
    target.view = null;
    target.tvVenueCheckin = null;
    target.tvVenueLikes = null;
    target.llVenueCheckinLikes = null;
    target.viewCheckInLikes = null;
    target.tvPeopleAttendingTheEvent = null;
    target.p1 = null;
    target.p2 = null;
    target.p3 = null;
    target.p4 = null;
    target.rlPeopleAttending = null;
    target.viewPeopleAttending = null;
    target.tvDateInvited = null;
    target.rlVenueRow = null;
    target.cvHomeVenues = null;
    target.llBtns = null;
    target.tvAccept = null;
    target.tvMaybe = null;
    target.tvReject = null;
  }
}
