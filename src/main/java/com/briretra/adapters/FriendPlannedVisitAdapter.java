/*
 * Shows one card per entry of plannedVisitsList in a RecyclerView, using the home_list_row_item
 * layout. onCreateViewHolder inflates a row, and MyViewHolder binds its views. onBindViewHolder
 * fills in text, loads the venue image with Glide, shows up to three attendee avatars and a "+N"
 * overflow counter, and tints the favourite and check-in icons from "1" flags. Clicks call back
 * into the owning FriendPlannedVisitFragment (hitFavoriteService) or add a detail or guest
 * fragment on top of rl_fragment_container. notifyAdapter replaces the list and redraws, and
 * getItemCount reads the same list, so that list must be set before the RecyclerView asks for a
 * count.
 */
package com.briretra.adapters;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.briretra.R;
import com.briretra.bean.FriendCheckIn.RESULT;
import com.briretra.fragments.FriendPlannedVisitFragment;
import com.briretra.fragments.GuestFragment;
import com.briretra.fragments.HomeVenueDetailsFragment;
import com.briretra.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FriendPlannedVisitAdapter extends RecyclerView.Adapter<FriendPlannedVisitAdapter.MyViewHolder> {

    /**
     * Owning fragment. It serves as the Glide lifecycle owner, the source of the Activity and
     * resources, the target of favourite requests, and the provider of a fragment manager.
     */
    private FriendPlannedVisitFragment context;
    /**
     * Drives both getItemCount and every bind. The constructor and notifyAdapter replace the
     * reference without copying it.
     */
    private List<RESULT> plannedVisitsList;

    /**
     * Holds the list passed as checkInList. notifyAdapter does not change it.
     */
    List<RESULT> friendPlannedVisitList;

    /**
     * Stores the list references as given, so the caller's later changes to plannedVisitsList show
     * up here only after a notify call.
     */
    public FriendPlannedVisitAdapter(FriendPlannedVisitFragment context, List<RESULT> plannedVisitsList, List<RESULT> checkInList) {
        this.context = context;
        this.plannedVisitsList = plannedVisitsList;
        this.friendPlannedVisitList = checkInList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params, while
        // leaving the attaching to the RecyclerView.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_list_row_item, parent, false);
        // The holder's constructor looks up all the row views once, so bind calls only read its
        // fields.
        return new MyViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // Glide.with(fragment) ties the request to the fragment's lifecycle. A half-size thumbnail
        // loads first, the placeholder shows until it arrives, and DiskCacheStrategy.ALL caches
        // both the source and the resized image.
        Glide.with(context).load(plannedVisitsList.get(position).getVenueImage())
                .thumbnail(0.5f)
                .crossFade()
                .dontAnimate()
                .placeholder(R.drawable.ic_home_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.ivVenueImage);

        // Holders are recycled, and later branches may hide this row. Making it visible again here
        // keeps a row hidden for an earlier venue from staying hidden.
        holder.rlPeopleAttending.setVisibility(View.VISIBLE);
        // Appending "" turns every value into a String. Without it, an int passed to setText would
        // be treated as a resource id rather than as text.
        holder.tvVenueName.setText(plannedVisitsList.get(position).getVenueName() + "");
        holder.tvVenueInfo.setText(plannedVisitsList.get(position).getVenueDescription() + "");
        holder.tvVenueLocation.setText(plannedVisitsList.get(position).getVenueAddress() + "");
        holder.tvVenueCheckin.setText(plannedVisitsList.get(position).getCheckinCount() + "");
        holder.tvVenueLikes.setText(plannedVisitsList.get(position).getFavouriteCount() + "");


        //If people are planned
        if (plannedVisitsList.get(position) != null && plannedVisitsList.get(position).getUsers() != null) {

            // p2, p3 and p4 show the first three users' pictures, and p1 is the overflow counter.
            // For example, with 5 users, users 0 to 2 fill p2 to p4.
            if (plannedVisitsList.get(position).getUsers().size() > 3) {
                Utils.loadImagesUsingGlide(context.getActivity(), plannedVisitsList.get(position).getUsers().get(0).getProfilePic(), holder.p2, context.getResources().getDrawable(R.drawable.ic_home_placeholder));
                Utils.loadImagesUsingGlide(context.getActivity(), plannedVisitsList.get(position).getUsers().get(1).getProfilePic(), holder.p3, context.getResources().getDrawable(R.drawable.ic_home_placeholder));
                Utils.loadImagesUsingGlide(context.getActivity(), plannedVisitsList.get(position).getUsers().get(2).getProfilePic(), holder.p4, context.getResources().getDrawable(R.drawable.ic_home_placeholder));
                holder.p2.setVisibility(View.VISIBLE);
                holder.p3.setVisibility(View.VISIBLE);
                holder.p4.setVisibility(View.VISIBLE);
                holder.p1.setVisibility(View.VISIBLE);
            } else if (plannedVisitsList.get(position).getUsers().size() == 3) {
                Utils.loadImagesUsingGlide(context.getActivity(), plannedVisitsList.get(position).getUsers().get(0).getProfilePic(), holder.p2, context.getResources().getDrawable(R.drawable.ic_home_placeholder));
                Utils.loadImagesUsingGlide(context.getActivity(), plannedVisitsList.get(position).getUsers().get(1).getProfilePic(), holder.p3, context.getResources().getDrawable(R.drawable.ic_home_placeholder));
                Utils.loadImagesUsingGlide(context.getActivity(), plannedVisitsList.get(position).getUsers().get(2).getProfilePic(), holder.p4, context.getResources().getDrawable(R.drawable.ic_home_placeholder));
                holder.p2.setVisibility(View.VISIBLE);
                holder.p3.setVisibility(View.VISIBLE);
                holder.p4.setVisibility(View.VISIBLE);
                holder.p1.setVisibility(View.GONE);
            } else if (plannedVisitsList.get(position).getUsers().size() == 2) {
                Utils.loadImagesUsingGlide(context.getActivity(), plannedVisitsList.get(position).getUsers().get(0).getProfilePic(), holder.p2, context.getResources().getDrawable(R.drawable.ic_home_placeholder));
                Utils.loadImagesUsingGlide(context.getActivity(), plannedVisitsList.get(position).getUsers().get(1).getProfilePic(), holder.p3, context.getResources().getDrawable(R.drawable.ic_home_placeholder));
                holder.p2.setVisibility(View.VISIBLE);
                holder.p3.setVisibility(View.VISIBLE);
                holder.p4.setVisibility(View.GONE);
                holder.p1.setVisibility(View.GONE);
            } else if (plannedVisitsList.get(position).getUsers().size() == 1) {
                Utils.loadImagesUsingGlide(context.getActivity(), plannedVisitsList.get(position).getUsers().get(0).getProfilePic(), holder.p2, context.getResources().getDrawable(R.drawable.ic_home_placeholder));
                holder.p2.setVisibility(View.VISIBLE);
                holder.p3.setVisibility(View.GONE);
                holder.p4.setVisibility(View.GONE);
                holder.p1.setVisibility(View.GONE);
            } else {
                holder.rlPeopleAttending.setVisibility(View.GONE);
            }
            // Sets the overflow text separately from the avatar branches. For example, with 7
            // users, 7 - 3 gives "+4"; with 3 or fewer, p1 is hidden.
            if (plannedVisitsList.get(position).getUsers().size() > 3) {
                holder.p1.setVisibility(View.VISIBLE);
                holder.p1.setText("+" + (Integer.valueOf(plannedVisitsList.get(position).getUsers().size()) - 3));
            } else {
                holder.p1.setVisibility(View.GONE);
            }
        } else {
            holder.rlPeopleAttending.setVisibility(View.GONE);
        }


        // Only the string "1" counts as favourited; any other value shows the unfilled style. Both
        // branches set the drawables and the colour, so a recycled row never keeps the previous
        // venue's styling.
        if (plannedVisitsList.get(position).getIsFavourite().equals("1")) {
            holder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_filled_heart, 0, 0);
            holder.tvVenueLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_heart_select, 0, 0, 0);
            holder.tvVenueLikes.setTextColor(ContextCompat.getColor(context.getActivity(), R.color.login_but_background));
        } else {
            holder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_unfilled_heart, 0, 0);
            holder.tvVenueLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_heart_deselect, 0, 0, 0);
            holder.tvVenueLikes.setTextColor(ContextCompat.getColor(context.getActivity(), R.color.venue_detail));
        }


        // Same rule for check-in: "1" selects the highlighted icon and colour, anything else the
        // default ones.
        if (plannedVisitsList.get(position).getIsCheckin().equals("1")) {
            holder.tvVenueCheckin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_checkin_select, 0, 0, 0);
            holder.tvVenueCheckin.setTextColor(ContextCompat.getColor(context.getActivity(), R.color.login_but_background));
        } else {
            holder.tvVenueCheckin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_checkin_deselect, 0, 0, 0);
            holder.tvVenueCheckin.setTextColor(ContextCompat.getColor(context.getActivity(), R.color.venue_detail));
        }
        plannedVisitsList.get(position).getInviteMemberCount();

        // Reads the favourite flag at click time and swaps the heart at once, before the request.
        // It passes 2 when the venue is currently favourited and 1 otherwise, plus position, to
        // the fragment's hitFavoriteService. This adapter does not change the flag itself.
        holder.tvFavIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (plannedVisitsList.get(position).getIsFavourite().equals("1")) {
                    holder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_unfilled_heart, 0, 0);
                    context.hitFavoriteService(plannedVisitsList.get(position).getVenueId(),
                            plannedVisitsList.get(position).getFoursquareId(), 2, position);
                } else {
                    holder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_filled_heart, 0, 0);
                    context.hitFavoriteService(plannedVisitsList.get(position).getVenueId(), plannedVisitsList.get(position).getFoursquareId(), 1, position);
                }
            }
        });

        // Opens the venue detail for this row's RESULT. It uses add rather than replace, so the
        // list stays underneath, and puts the transaction on the back stack so Back returns to the
        // list.
        holder.rlVenueRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.getActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.rl_fragment_container, new HomeVenueDetailsFragment(plannedVisitsList.get(position)), HomeVenueDetailsFragment.class.toString())
                        .addToBackStack(HomeVenueDetailsFragment.class.toString()).commit();
            }
        });


        // Opens GuestFragment with three string arguments: the venue id, "MyPlannedFragment" as
        // the origin, and the plan date. It uses the fragment's getFragmentManager rather than the
        // activity's support manager used for the row click.
        holder.rlPeopleAttending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GuestFragment guestFragment = new GuestFragment();
                Bundle bundle = new Bundle();
                bundle.putString("venueId", plannedVisitsList.get(position).getVenueId() + "");
                bundle.putString("isFrom", "MyPlannedFragment");
                bundle.putString("dateSearch", plannedVisitsList.get(position).getPlanDate() + "");
                guestFragment.setArguments(bundle);

                context.getFragmentManager().beginTransaction()
                        .add(R.id.rl_fragment_container, guestFragment, GuestFragment.class.toString())
                        .addToBackStack(GuestFragment.class.toString()).commit();
            }
        });
    }


    @Override
    public int getItemCount() {
        // Calls size on plannedVisitsList directly, so it throws if that list is null.
        return plannedVisitsList.size();
    }

    /**
     * Swaps in a new list and redraws every row. The list is not copied, and
     * friendPlannedVisitList is left as it was.
     */
    public void notifyAdapter(List<RESULT> data) {
        this.plannedVisitsList = data;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views. They are filled by FriendPlannedVisitAdapter$MyViewHolder_ViewBinding
     * when ButterKnife.bind runs in the constructor.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.ll_date_click)
        LinearLayout llDateClick;
        @BindView(R.id.edt_location)
        TextView edtLocation;
        @BindView(R.id.ll_loc_change)
        LinearLayout llLocChange;
        @BindView(R.id.ll_search)
        LinearLayout llSearch;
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
        @BindView(R.id.ll_place_name_distance)
        LinearLayout llPlaceNameDistance;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_venue_checkin)
        TextView tvVenueCheckin;
        @BindView(R.id.tv_venue_likes)
        TextView tvVenueLikes;
        @BindView(R.id.tv_venue_distance)
        TextView tvVenueDistance;
        @BindView(R.id.view_checkIn_likes)
        View viewCheckInLikes;
        @BindView(R.id.tv_people_attending_the_event)
        TextView tvPeopleAttendingTheEvent;
        /**
         * A TextView rather than an avatar, because onBindViewHolder writes the "+N" overflow
         * count into it.
         */
        @BindView(R.id.p1)
        TextView p1;
        /**
         * p2, p3 and p4 show the first, second and third user's profile picture, in that order.
         */
        @BindView(R.id.p2)
        CircleImageView p2;
        @BindView(R.id.p3)
        CircleImageView p3;
        @BindView(R.id.p4)
        CircleImageView p4;
        @BindView(R.id.rl_people_attending)
        RelativeLayout rlPeopleAttending;
        @BindView(R.id.view_people_attending)
        View viewPeopleAttending;
        @BindView(R.id.rl_venue_row)
        RelativeLayout rlVenueRow;
        @BindView(R.id.cv_home_venues)
        CardView cvHomeVenues;
        @BindView(R.id.tv_last_visit_date_time)
        TextView tvLastVisitDateTime;

        /**
         * Declared as a RelativeLayout, so the layout must use a RelativeLayout at this id,
         * despite the ll prefix.
         */
        @BindView(R.id.ll_venue_checkin_likes)
        RelativeLayout llVenueCheckinLikes;

        MyViewHolder(View itemView) {
            super(itemView);
            // Finds the binding class for this holder and runs its constructor, which fills every
            // field above or throws if a required id is absent.
            ButterKnife.bind(this, itemView);
        }
    }
}
