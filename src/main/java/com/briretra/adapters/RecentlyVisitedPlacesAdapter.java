/*
 * Shows venue check-in records as cards in a RecyclerView and turns taps into calls on the hosting
 * activity. onBindViewHolder fills each recycled row from the RESULT at its position: image and
 * text, favourite and check-in styling chosen by "1" flags, an avatar strip from the user list,
 * and an overflow count from the invite member count. The favourite icon and the row itself both
 * cast the activity to FriendProfileActivity, so the adapter must be hosted there. A row tap also
 * replaces the fragment container with venue details. notifyAdapter swaps in a whole new list and
 * redraws every row.
 */
package com.briretra.adapters;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.briretra.R;
import com.briretra.activities.FriendProfileActivity;
import com.briretra.bean.FriendCheckIn.RESULT;
import com.briretra.bean.FriendCheckIn.User;
import com.briretra.fragments.HomeVenueDetailsFragment;
import com.briretra.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecentlyVisitedPlacesAdapter extends RecyclerView.Adapter<RecentlyVisitedPlacesAdapter.ViewHolder> {

    /**
     * Held as an Activity because the click handlers cast it to FriendProfileActivity. It is also
     * the context for Glide and for color lookups.
     */
    private Activity context;
    /**
     * The backing list. It is read by position on every bind, counted by getItemCount, and
     * replaced as a whole by notifyAdapter.
     */
    private List<RESULT> checkInVenues;
    /**
     * Used to replace R.id.rl_fragment_container on a row tap, so it must manage a layout that
     * holds that container.
     */
    private FragmentManager fragmentManager;
    /**
     * Set to the row's position on each favourite tap.
     */
    private int lastClickedPosition;

    public RecentlyVisitedPlacesAdapter(Activity activity, List<RESULT> venues, FragmentManager fragmentManager) {
        this.context = activity;
        this.checkInVenues = venues;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the layout params from the row XML take effect.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_list_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // A half-size thumbnail loads first, with the placeholder shown until then.
        // DiskCacheStrategy.ALL caches both the source image and the resized result.
        Glide.with(context).load(checkInVenues.get(position).getVenueImage()).thumbnail(0.5f).crossFade()
                .dontAnimate().placeholder(R.drawable.ic_home_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.ivVenueImage);
        viewHolder.tvVenueName.setText(checkInVenues.get(position).getVenueName());
        viewHolder.tvVenueInfo.setText(checkInVenues.get(position).getVenueDescription());
        viewHolder.tvVenueLocation.setText(checkInVenues.get(position).getVenueAddress());
        viewHolder.tvVenueDistance.setText(checkInVenues.get(position).getDistance());
        viewHolder.tvVenueCheckin.setText(checkInVenues.get(position).getCheckinCount());
        viewHolder.tvVenueLikes.setText(checkInVenues.get(position).getFavouriteCount());
        // Only the exact string "1" counts as favourite; any other value gets the unfilled
        // styling. Both branches set the icon and the color, so a recycled row keeps nothing from
        // its previous venue.
        if (checkInVenues.get(position).getIsFavourite().equals("1")) {
            viewHolder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_filled_heart, 0, 0);
            viewHolder.tvVenueLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_heart_select, 0, 0, 0);
            viewHolder.tvVenueLikes.setTextColor(ContextCompat.getColor(context, R.color.login_but_background));
        } else {
            viewHolder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_unfilled_heart, 0, 0);
            viewHolder.tvVenueLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_heart_deselect, 0, 0, 0);
            viewHolder.tvVenueLikes.setTextColor(ContextCompat.getColor(context, R.color.venue_detail));
        }

        // Same rule for check-in: "1" selects the highlighted icon and color, and anything else
        // selects the plain ones.
        if (checkInVenues.get(position).getIsCheckin().equals("1")) {
            viewHolder.tvVenueCheckin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_checkin_select, 0, 0, 0);
            viewHolder.tvVenueCheckin.setTextColor(ContextCompat.getColor(context, R.color.login_but_background));
        } else {
            viewHolder.tvVenueCheckin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_checkin_deselect, 0, 0, 0);
            viewHolder.tvVenueCheckin.setTextColor(ContextCompat.getColor(context, R.color.venue_detail));
        }

        // Avatars fill p22, p32 and p42 in list order. Users beyond the third show only through
        // the p12 count below. With no user list the section stays hidden, as in a new row.
        if (checkInVenues.get(position).getUsers() != null) {

            // Each branch sets the visibility of every avatar slot, so a recycled row shows
            // exactly the slots for this venue; only an empty list changes the label.
            viewHolder.tv_people_attending_the_event2.setText(R.string.row_people_attending);
            // The test is "> 2" rather than "== 3", so lists of four or more users also fill all
            // three slots.
            if (checkInVenues.get(position).getUsers().size() > 2) {
                viewHolder.rlPeopleAttending2.setVisibility(View.VISIBLE);
                Utils.loadImagesUsingGlide(context, checkInVenues.get(position).getUsers().get(0).getProfilePic(),
                        viewHolder.p22, context.getResources().getDrawable(R.drawable.ic_home_placeholder));
                Utils.loadImagesUsingGlide(context, checkInVenues.get(position).getUsers().get(1).getProfilePic(),
                        viewHolder.p32, context.getResources().getDrawable(R.drawable.ic_home_placeholder));
                Utils.loadImagesUsingGlide(context, checkInVenues.get(position).getUsers().get(2).getProfilePic(),
                        viewHolder.p42, context.getResources().getDrawable(R.drawable.ic_home_placeholder));

                viewHolder.p22.setVisibility(View.VISIBLE);
                viewHolder.p32.setVisibility(View.VISIBLE);
                viewHolder.p42.setVisibility(View.VISIBLE);
                // p12 is only provisionally visible here. When the invite member count is
                // non-null, the block after these branches sets its final text and visibility.
                viewHolder.p12.setVisibility(View.VISIBLE);
            } else if (checkInVenues.get(position).getUsers().size() == 2) {
                viewHolder.rlPeopleAttending2.setVisibility(View.VISIBLE);
                Utils.loadImagesUsingGlide(context, checkInVenues.get(position).getUsers().get(0).getProfilePic(),
                        viewHolder.p22, context.getResources().getDrawable(R.drawable.ic_home_placeholder));
                Utils.loadImagesUsingGlide(context, checkInVenues.get(position).getUsers().get(1).getProfilePic(),
                        viewHolder.p32, context.getResources().getDrawable(R.drawable.ic_home_placeholder));

                viewHolder.p22.setVisibility(View.VISIBLE);
                viewHolder.p32.setVisibility(View.VISIBLE);
                viewHolder.p42.setVisibility(View.GONE);
                viewHolder.p12.setVisibility(View.GONE);
            } else if (checkInVenues.get(position).getUsers().size() == 1) {
                viewHolder.rlPeopleAttending2.setVisibility(View.VISIBLE);
                Utils.loadImagesUsingGlide(context, checkInVenues.get(position).getUsers().get(0).getProfilePic(),
                        viewHolder.p22, context.getResources().getDrawable(R.drawable.ic_home_placeholder));

                viewHolder.p22.setVisibility(View.VISIBLE);
                viewHolder.p32.setVisibility(View.GONE);
                viewHolder.p42.setVisibility(View.GONE);
                viewHolder.p12.setVisibility(View.GONE);
            } else {
                // An empty but non-null list still shows the section, so the "No people attending"
                // label below is visible.
                viewHolder.rlPeopleAttending2.setVisibility(View.VISIBLE);

                viewHolder.p22.setVisibility(View.GONE);
                viewHolder.p32.setVisibility(View.GONE);
                viewHolder.p42.setVisibility(View.GONE);
                viewHolder.p12.setVisibility(View.GONE);
                viewHolder.tv_people_attending_the_event2.setText("No people attending the event");
            }
        } else {
            // A null user list hides the whole section.
            viewHolder.rlPeopleAttending2.setVisibility(View.GONE);
        }
        // When the count is null, p12 keeps whatever visibility the user-list branch gave it.
        if (checkInVenues.get(position).getInviteMemberCount() != null) {
            // The count must be numeric text, because Integer.parseInt throws
            // NumberFormatException otherwise. Three people are covered by avatar slots, so "5"
            // shows "+2", while "3" or less hides p12.
            if (Integer.parseInt(checkInVenues.get(position).getInviteMemberCount()) > 3) {
                // Concatenating with "+" makes the value a CharSequence. A bare int passed to
                // setText would be read as a string resource id.
                viewHolder.p12.setText("+" +(Integer.parseInt(checkInVenues.get(position).getInviteMemberCount()) - 3));
                viewHolder.p12.setVisibility(View.VISIBLE);

            } else {
                viewHolder.p12.setVisibility(View.GONE);
            }
        }

        // A new listener replaces the previous one on every bind, so a recycled row acts on its
        // current position.
        viewHolder.tvFavIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastClickedPosition = position;
                // The icon flips immediately, before the service call, but the flag in the RESULT
                // is not changed here. The call passes 2 when the venue is currently favourite and
                // 1 otherwise, along with the venue id, the foursquare id and the position.
                if (checkInVenues.get(position).getIsFavourite().equals("1")) {
                    viewHolder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_unfilled_heart, 0, 0);
                    ((FriendProfileActivity) context).hitFavoriteService(checkInVenues.get(position).getVenueId(),
                            checkInVenues.get(position).getFoursquareId(), 2, position);
                } else {
                    viewHolder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_filled_heart, 0, 0);
                    ((FriendProfileActivity) context).hitFavoriteService(checkInVenues.get(position).getVenueId(),
                            checkInVenues.get(position).getFoursquareId(), 1, position);
                }

            }
        });
        // A row tap first switches the toolbar to the detail layout and titles it with the venue
        // name, then runs the fragment transaction.
        viewHolder.rlVenueRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((FriendProfileActivity) context).changeToolbarAccordingToVenueDetailFragment();
                ((FriendProfileActivity) context).setToolbarTitle(checkInVenues.get(position).getVenueName());
                // The tag and back-stack name are the class's toString(), e.g. "class
                // com.briretra.fragments.HomeVenueDetailsFragment". Back returns to this list.
                fragmentManager.beginTransaction().replace(R.id.rl_fragment_container,
                        new HomeVenueDetailsFragment(checkInVenues.get(position)),
                        HomeVenueDetailsFragment.class.toString())
                        .addToBackStack(HomeVenueDetailsFragment.class.toString())
                        .commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the current list. Swap lists through notifyAdapter so that this
        // count and the binds stay in step.
        return checkInVenues.size();
    }

    /**
     * Keeps the passed list by reference and redraws all rows. notifyDataSetChanged gives no
     * per-item change animations.
     */
    public void notifyAdapter(List<RESULT> checkInVenues) {
        this.checkInVenues = checkInVenues;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views so that binds avoid repeated lookups. The fields are package-private
     * so the binding class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_venue_image)
        ImageView ivVenueImage;
        @BindView(R.id.tv_venue_name)
        TextView tvVenueName;
        @BindView(R.id.tv_fav_icon)
        TextView tvFavIcon;
        @BindView(R.id.tv_venue_rating)
        TextView mTvVenueRating;
        @BindView(R.id.rel_venue_detail)
        RelativeLayout relVenueDetail;
        @BindView(R.id.tv_venue_info)
        TextView tvVenueInfo;
        @BindView(R.id.iv_location)
        ImageView ivLocation;
        @BindView(R.id.tv_venue_location)
        TextView tvVenueLocation;
        @BindView(R.id.tv_venue_distance)
        TextView tvVenueDistance;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_venue_checkin)
        TextView tvVenueCheckin;
        @BindView(R.id.tv_venue_likes)
        TextView tvVenueLikes;
        @BindView(R.id.cv_home_venues)
        CardView cvHomeVenues;
        @BindView(R.id.rl_venue_row)
        RelativeLayout rlVenueRow;
        /**
         * Avatar slots filled in list order: p22 first, then p32, then p42.
         */
        @BindView(R.id.p22)
        CircleImageView p22;
        @BindView(R.id.p32)
        CircleImageView p32;
        @BindView(R.id.p42)
        CircleImageView p42;
        /**
         * Text view that shows the overflow count, such as "+2".
         */
        @BindView(R.id.p12)
        TextView p12;
        @BindView(R.id.rl_people_attending2)
        RelativeLayout rlPeopleAttending2;
        @BindView(R.id.tv_people_attending_the_event2)
        TextView tv_people_attending_the_event2;

        ViewHolder(View view) {
            super(view);
            // Binds once per inflated row. The returned Unbinder is not kept, so the fields stay
            // set for the holder's whole life.
            ButterKnife.bind(this, view);
        }
    }

}
