/*
 * Shows a list of friend check-in venues in a RecyclerView, one card per RESULT, using the
 * home_list_row_item layout. onCreateViewHolder inflates a row, and MyViewHolder binds its views
 * through ButterKnife. onBindViewHolder then fills the card from the item at that position and
 * wires two click handlers. Heart taps go to the owning FriendCheckInsFragment through
 * hitFavoriteService, and row taps open a HomeVenueDetailsFragment for that item. New data comes
 * in through notifyAdapter, which replaces the list and redraws every row.
 */
package com.briretra.adapters;

import android.app.Activity;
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

import com.briretra.R;
import com.briretra.bean.FriendCheckIn.RESULT;
import com.briretra.bean.FriendCheckIn.User;
import com.briretra.fragments.FriendCheckInsFragment;
import com.briretra.fragments.HomeVenueDetailsFragment;
import com.briretra.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FriendCheckInAdapter extends RecyclerView.Adapter<FriendCheckInAdapter.MyViewHolder> {
    /**
     * Backing list. getItemCount and every bind index into it, so it must not be null while the
     * adapter is attached.
     */
    private List<RESULT> friendCheckInList;
    /**
     * The owning fragment: it supplies the Activity and resources used during binding and receives
     * the favourite taps.
     */
    private FriendCheckInsFragment context;
    private List<User> checkInFriendsList;
    private Activity activity;

    public FriendCheckInAdapter(List<RESULT> friendCheckInList, FriendCheckInsFragment context, Activity activity) {
        this.friendCheckInList = friendCheckInList;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_list_row_item, parent, false));
    }

    /**
     * Each bind resets every view whose state depends on the item (rating visibility, heart and
     * check-in icons and colours, click listeners). RecyclerView reuses holders, so without this a
     * recycled card would keep the previous venue's state.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {
        checkInFriendsList = friendCheckInList.get(position).getUsers();
        // Loads the venue image through the app's Glide helper, passing the home placeholder
        // drawable along with the target view.
        Utils.loadImagesUsingGlide(context.getActivity(), friendCheckInList.get(position).getVenueImage(), viewHolder.ivVenueImage, context.getResources().getDrawable(R.drawable.ic_home_placeholder));

        // The people-attending block is hidden on every row of this list.
        viewHolder.rlPeopleAttending.setVisibility(View.GONE);
        // Concatenating with an empty string turns a null field into the text "null" instead of
        // throwing; the same holds for the text fields below.
        viewHolder.tvVenueName.setText("" + friendCheckInList.get(position).getVenueName());
        // The test is on the text: a rating of "0" hides the rating view, while "4.5" is shown as
        // "4.5". Because the comparison is on the string, "0.0" is not equal to "0" and is still
        // shown.
        if (!friendCheckInList.get(position).getVenueRating().equalsIgnoreCase("0")) {
            viewHolder.mTvVenueRating.setVisibility(View.VISIBLE);
            viewHolder.mTvVenueRating.setText("" + friendCheckInList.get(position).getVenueRating());
        } else {
            viewHolder.mTvVenueRating.setVisibility(View.GONE);
        }

        viewHolder.tvVenueInfo.setText("" + friendCheckInList.get(position).getVenueDescription());
        viewHolder.tvVenueLocation.setText("" + friendCheckInList.get(position).getVenueAddress());
        viewHolder.tvVenueCheckin.setText("" + friendCheckInList.get(position).getCheckinCount());
        viewHolder.tvVenueLikes.setText("" + friendCheckInList.get(position).getFavouriteCount());

        // The check-in count arrives as a string, and Integer.valueOf throws NumberFormatException
        // if it is not a whole number, such as "12.5". The label shows the count minus three, so
        // "10" gives "+7".
        int chkcount = Integer.valueOf(friendCheckInList.get(position).getCheckinCount());
        viewHolder.p1.setText("+" + (chkcount - 3));

        // Only the exact string "1" counts as favourite; anything else, including "0", takes the
        // unfilled branch. The top heart and the likes counter's icon and colour both follow this
        // flag.
        if (friendCheckInList.get(position).getIsFavourite().equals("1")) {
            viewHolder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_filled_heart, 0, 0);
            viewHolder.tvVenueLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_heart_select, 0, 0, 0);
            viewHolder.tvVenueLikes.setTextColor(ContextCompat.getColor(context.getActivity(), R.color.login_but_background));
        } else {
            viewHolder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_unfilled_heart, 0, 0);
            viewHolder.tvVenueLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_heart_deselect, 0, 0, 0);
            viewHolder.tvVenueLikes.setTextColor(ContextCompat.getColor(context.getActivity(), R.color.venue_detail));
        }

        // The same exact "1" test drives the check-in counter's icon and colour.
        if (friendCheckInList.get(position).getIsCheckin().equals("1")) {
            viewHolder.tvVenueCheckin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_checkin_select, 0, 0, 0);
            viewHolder.tvVenueCheckin.setTextColor(ContextCompat.getColor(context.getActivity(), R.color.login_but_background));
        } else {
            viewHolder.tvVenueCheckin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_checkin_deselect, 0, 0, 0);
            viewHolder.tvVenueCheckin.setTextColor(ContextCompat.getColor(context.getActivity(), R.color.venue_detail));
        }

        // The listener reads the item at the position captured in this bind call. It swaps the
        // heart icon straight away, then asks the fragment to update the favourite, passing the
        // venue id, the Foursquare id and the position, with 2 when the item's flag is "1" and 1
        // otherwise. The item's own flag is not changed here.
        viewHolder.tvFavIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (friendCheckInList.get(position).getIsFavourite().equals("1")) {
                    viewHolder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_unfilled_heart, 0, 0);
                    context.hitFavoriteService(friendCheckInList.get(position).getVenueId(),friendCheckInList.get(position).getFoursquareId(), 2, position);
                } else {
                    viewHolder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_filled_heart, 0, 0);
                    context.hitFavoriteService(friendCheckInList.get(position).getVenueId(),friendCheckInList.get(position).getFoursquareId(), 1, position);
                }
            }
        });
        // Opens the detail screen for this row's item. add, not replace, places it over whatever
        // already fills rl_fragment_container, and the back-stack entry lets the back button
        // remove it. The class's toString serves as both the tag and the back-stack name.
        viewHolder.rlVenueRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.getActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.rl_fragment_container, new HomeVenueDetailsFragment(friendCheckInList.get(position)), HomeVenueDetailsFragment.class.toString())
                        .addToBackStack(HomeVenueDetailsFragment.class.toString())
                        .commit();

            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per list item; an empty list shows no rows.
        return friendCheckInList.size();
    }

    /**
     * Swaps in the new list reference without copying its items, then redraws every row, since no
     * finer change is known.
     */
    public void notifyAdapter(List<RESULT> friendCheckInList) {
        this.friendCheckInList = friendCheckInList;
        notifyDataSetChanged();
    }

    /**
     * The fields are package-visible rather than private so the binding class in the same package
     * can assign them directly.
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
        @BindView(R.id.p1)
        TextView p1;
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
        @BindView(R.id.ll_venue_checkin_likes)
        RelativeLayout llVenueCheckinLikes;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
