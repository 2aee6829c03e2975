/*
 * Connects MyInvitesAdapter.ViewHolder to its row views and later releases them. ButterKnife.bind
 * in the holder's constructor finds this class by the holder's binary name, and the constructor
 * looks up each id in the row view, casts it to the field's type and stores it in the holder. The
 * unbind method reverses this by clearing every reference the constructor set. The same nineteen
 * ids and types appear in the holder's @BindView annotations and must stay matched with them and
 * with my_invites_layout.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInvitesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; null once unbind has run, which marks this binding as spent.
   */
  private MyInvitesAdapter.ViewHolder target;

  @UiThread
  public MyInvitesAdapter$ViewHolder_ViewBinding(MyInvitesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view can't be cast to the given
    // class. The quoted field name appears in that error message.
    target.imgInvited = Utils.findRequiredViewAsType(source, R.id.img_invited, "field 'imgInvited'", CircleImageView.class);
    target.tvInvitedBy = Utils.findRequiredViewAsType(source, R.id.tv_invited_by, "field 'tvInvitedBy'", TextView.class);
    target.ivVenueImage = Utils.findRequiredViewAsType(source, R.id.iv_venue_image, "field 'ivVenueImage'", ImageView.class);
    target.tvVenueName = Utils.findRequiredViewAsType(source, R.id.tv_venue_name, "field 'tvVenueName'", TextView.class);
    target.tvFavIcon = Utils.findRequiredViewAsType(source, R.id.tv_fav_icon, "field 'tvFavIcon'", TextView.class);
    target.tvVenueInfo = Utils.findRequiredViewAsType(source, R.id.tv_venue_info, "field 'tvVenueInfo'", TextView.class);
    target.tvVenueLocation = Utils.findRequiredViewAsType(source, R.id.tv_venue_location, "field 'tvVenueLocation'", TextView.class);
    target.tvVenueCheckin = Utils.findRequiredViewAsType(source, R.id.tv_venue_checkin, "field 'tvVenueCheckin'", TextView.class);
    target.tvVenueLikes = Utils.findRequiredViewAsType(source, R.id.tv_venue_likes, "field 'tvVenueLikes'", TextView.class);
    // p1 is a TextView, the count badge, while p2 to p4 are circle images, so the types differ
    // inside one group.
    target.p1 = Utils.findRequiredViewAsType(source, R.id.p1, "field 'p1'", TextView.class);
    target.p2 = Utils.findRequiredViewAsType(source, R.id.p2, "field 'p2'", CircleImageView.class);
    target.p3 = Utils.findRequiredViewAsType(source, R.id.p3, "field 'p3'", CircleImageView.class);
    target.p4 = Utils.findRequiredViewAsType(source, R.id.p4, "field 'p4'", CircleImageView.class);
    target.rlPeopleAttending = Utils.findRequiredViewAsType(source, R.id.rl_people_attending, "field 'rlPeopleAttending'", RelativeLayout.class);
    target.tvDateInvited = Utils.findRequiredViewAsType(source, R.id.tv_date_invited, "field 'tvDateInvited'", TextView.class);
    target.rlVenueRow = Utils.findRequiredViewAsType(source, R.id.rl_venue_row, "field 'rlVenueRow'", RelativeLayout.class);
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    target.tvMaybe = Utils.findRequiredViewAsType(source, R.id.tv_maybe, "field 'tvMaybe'", TextView.class);
    target.tvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tvReject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvitesAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than silently doing nothing, because the target reference is
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so even a partly finished unbind counts
    // as done.
    this.target = null;

    // Every view field set in the constructor is nulled so the holder no longer keeps the row
    // views alive.
    target.imgInvited = null;
    target.tvInvitedBy = null;
    target.ivVenueImage = null;
    target.tvVenueName = null;
    target.tvFavIcon = null;
    target.tvVenueInfo = null;
    target.tvVenueLocation = null;
    target.tvVenueCheckin = null;
    target.tvVenueLikes = null;
    target.p1 = null;
    target.p2 = null;
    target.p3 = null;
    target.p4 = null;
    target.rlPeopleAttending = null;
    target.tvDateInvited = null;
    target.rlVenueRow = null;
    target.tvAccept = null;
    target.tvMaybe = null;
    target.tvReject = null;
  }
}
