/*
 * Feeds a RecyclerView with one card per planned visit, showing venue, date, attendee and
 * favourite or check-in state from each RESULT and wiring the card's buttons. onCreateViewHolder
 * inflates the row, and ViewHolder binds its views through Butter Knife. onBindViewHolder fills
 * those views and attaches click listeners that call back into MyPlannedFragment or HomeActivity
 * for service calls, dialogs and fragment transactions. The list is shared with the caller by
 * reference and is replaced only through notifyData, and getItemCount reads its size on each
 * layout pass. The static parseDate formats both the check-in date and the plan date text.
 */
package com.briretra.adapters;

import android.app.Activity;
import android.content.Intent;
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

import com.briretra.R;
import com.briretra.activities.AddFriendToPlannedVisitActivity;
import com.briretra.activities.HomeActivity;
import com.briretra.bean.FriendCheckIn.RESULT;
import com.briretra.fragments.GuestFragment;
import com.briretra.fragments.HomeVenueDetailsFragment;
import com.briretra.fragments.MyPlannedFragment;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class MyPlannedVisitAdapter extends RecyclerView.Adapter<MyPlannedVisitAdapter.ViewHolder> {

    /**
     * Read on every bind and every click. A null list makes getItemCount throw, so callers pass an
     * empty list when there are no visits.
     */
    private List<RESULT> myPlannedVisits;
    /**
     * Must be a HomeActivity, because the row click handler casts it. It also supplies drawables
     * and colours and starts the add-friend screen.
     */
    private Activity activity;
    private MyPlannedFragment myPlannedFragment;


    /**
     * The list is kept by reference and swapped by notifyData. myPlannedFragment supplies the
     * fragment manager and the service and dialog calls used by the click handlers.
     */
    public MyPlannedVisitAdapter(Activity activity, List<RESULT> myPlannedVisits, MyPlannedFragment myPlannedFragment) {
        this.activity = activity;
        this.myPlannedVisits = myPlannedVisits;
        this.myPlannedFragment = myPlannedFragment;
    }

    /**
     * Turns a server date string into "dd MMM, yyyy" text, or returns an empty string for null,
     * empty or unparseable input. A value longer than 12 characters is read as a date-time with
     * seconds, and anything shorter as a bare date. For example, a 10-character yyyy-MM-dd value
     * takes the short pattern, while a 19-character yyyy-MM-dd HH:mm:ss value takes the long one.
     * Both formatters use the default locale.
     */
    public static String parseDate(String time) {
        String inputPattern = "yyyy-MM-dd";
        if (time != null && time.length() > 12) {
            inputPattern = "yyyy-MM-dd HH:mm:ss";
        }
        // New formatters are built on each call, so no SimpleDateFormat instance is shared between
        // callers.
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM, yyyy");

        String formattedDate = "";
        // Only non-empty input is parsed. For null or empty input the method returns the initial
        // empty string without using the formatters.
        if (time != null && time != " " && !time.equalsIgnoreCase(""))
            try {
                formattedDate = outputFormat.format(inputFormat.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        return formattedDate;
    }

    @Override
    public MyPlannedVisitAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The inflated view still
        // takes its layout params from parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_planned_visit_layout, parent, false);
        return new MyPlannedVisitAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyPlannedVisitAdapter.ViewHolder viewHolder, final int position) {
        // The venue picture comes from the visit. imgInvited shows the image URL stored in
        // AppSharedPreferences, which is the same for every row.
        Utils.loadImagesUsingGlide(activity, myPlannedVisits.get(position).getVenueImage(), viewHolder.ivVenueImage, activity.getResources().getDrawable(R.drawable.ic_home_placeholder));
        Utils.loadImagesUsingGlide(activity, AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.IMAGE_URL), viewHolder.imgInvited, activity.getResources().getDrawable(R.drawable.ic_home_placeholder));
        // Slots p2, p3 and p4 show the first one, two or three users, and p1 is the "+N" overflow
        // badge. With more than three users only the first three pictures appear. An empty or
        // missing list hides the whole section.
        if (myPlannedVisits.get(position).getUsers() != null) {
            // Each non-empty branch sets all four slot visibilities, because a recycled row would
            // otherwise keep slots shown for the visit it held before.
            if (myPlannedVisits.get(position).getUsers().size() > 2) {
                viewHolder.rlPeopleAttending.setVisibility(View.VISIBLE);
                Utils.loadImagesUsingGlide(activity, myPlannedVisits.get(position).getUsers().get(0).getProfilePic(), viewHolder.p2, activity.getResources().getDrawable(R.drawable.ic_home_placeholder));
                Utils.loadImagesUsingGlide(activity, myPlannedVisits.get(position).getUsers().get(1).getProfilePic(), viewHolder.p3, activity.getResources().getDrawable(R.drawable.ic_home_placeholder));
                Utils.loadImagesUsingGlide(activity, myPlannedVisits.get(position).getUsers().get(2).getProfilePic(), viewHolder.p4, activity.getResources().getDrawable(R.drawable.ic_home_placeholder));
                viewHolder.p2.setVisibility(View.VISIBLE);
                viewHolder.p3.setVisibility(View.VISIBLE);
                viewHolder.p4.setVisibility(View.VISIBLE);
                // p1 is shown here, but its text and final visibility are decided by the
                // invite-count block below.
                viewHolder.p1.setVisibility(View.VISIBLE);
            } else if (myPlannedVisits.get(position).getUsers().size() == 2) {
                viewHolder.rlPeopleAttending.setVisibility(View.VISIBLE);
                Utils.loadImagesUsingGlide(activity, myPlannedVisits.get(position).getUsers().get(0).getProfilePic(), viewHolder.p2, activity.getResources().getDrawable(R.drawable.ic_home_placeholder));
                Utils.loadImagesUsingGlide(activity, myPlannedVisits.get(position).getUsers().get(1).getProfilePic(), viewHolder.p3, activity.getResources().getDrawable(R.drawable.ic_home_placeholder));
                viewHolder.p2.setVisibility(View.VISIBLE);
                viewHolder.p3.setVisibility(View.VISIBLE);
                viewHolder.p4.setVisibility(View.GONE);
                viewHolder.p1.setVisibility(View.GONE);
            } else if (myPlannedVisits.get(position).getUsers().size() == 1) {
                viewHolder.rlPeopleAttending.setVisibility(View.VISIBLE);
                Utils.loadImagesUsingGlide(activity, myPlannedVisits.get(position).getUsers().get(0).getProfilePic(), viewHolder.p2, activity.getResources().getDrawable(R.drawable.ic_home_placeholder));
                viewHolder.p2.setVisibility(View.VISIBLE);
                viewHolder.p3.setVisibility(View.GONE);
                viewHolder.p4.setVisibility(View.GONE);
                viewHolder.p1.setVisibility(View.GONE);
            } else {
                viewHolder.rlPeopleAttending.setVisibility(View.GONE);
            }
        } else {
            viewHolder.rlPeopleAttending.setVisibility(View.GONE);
        }

        // The badge counts invitees beyond the three pictures: an inviteMemberCount of "5" gives
        // "+2", while "3" or less hides p1. When the count is null, p1 keeps the visibility set by
        // the user branch above. A non-numeric count makes Integer.parseInt throw
        // NumberFormatException during binding.
        if (myPlannedVisits.get(position).getInviteMemberCount() != null) {
            if (Integer.parseInt(myPlannedVisits.get(position).getInviteMemberCount()) > 3) {
                viewHolder.p1.setText("+" + (Integer.parseInt(myPlannedVisits.get(position).getInviteMemberCount()) - 3));
                viewHolder.p1.setVisibility(View.VISIBLE);
            } else {
                viewHolder.p1.setVisibility(View.GONE);
            }
        }

        // Concatenating with "" renders any value, counts included, as text. A null field shows as
        // the word null.
        viewHolder.tvVenueName.setText("" + myPlannedVisits.get(position).getVenueName());
        viewHolder.tvVenueInfo.setText("" + myPlannedVisits.get(position).getVenueDescription());
        viewHolder.tvVenueLocation.setText("" + myPlannedVisits.get(position).getVenueAddress());
        viewHolder.tvVenueCheckin.setText("" + myPlannedVisits.get(position).getCheckinCount());
        viewHolder.tvVenueLikes.setText("" + myPlannedVisits.get(position).getFavouriteCount());
        String date = parseDate(myPlannedVisits.get(position).getChkinDate());
        // Removes any period from the formatted date, such as one the default locale may add after
        // an abbreviated month. An empty result from parseDate stays empty.
        date = date.replace(".", "");
        viewHolder.tvDateInvited.setText("" + date);
        // isFavourite and isCheckin are compared with "1" as strings, and a null in either makes
        // equals throw NullPointerException here. The favourite state sets both the heart icon and
        // the icon and colour of the likes count.
        if (myPlannedVisits.get(position).getIsFavourite().equals("1")) {
            viewHolder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_filled_heart, 0, 0);
            viewHolder.tvVenueLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_heart_select, 0, 0, 0);
            viewHolder.tvVenueLikes.setTextColor(ContextCompat.getColor(activity, R.color.login_but_background));
        } else {
            viewHolder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_unfilled_heart, 0, 0);
            viewHolder.tvVenueLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_heart_deselect, 0, 0, 0);
            viewHolder.tvVenueLikes.setTextColor(ContextCompat.getColor(activity, R.color.venue_detail));
        }

        if (myPlannedVisits.get(position).getIsCheckin().equals("1")) {
            viewHolder.tvVenueCheckin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_checkin_select, 0, 0, 0);
            viewHolder.tvVenueCheckin.setTextColor(ContextCompat.getColor(activity, R.color.login_but_background));
        } else {
            viewHolder.tvVenueCheckin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_checkin_deselect, 0, 0, 0);
            viewHolder.tvVenueCheckin.setTextColor(ContextCompat.getColor(activity, R.color.venue_detail));
        }

        // Each listener reads myPlannedVisits at the position captured when this row was bound. A
        // click flips the heart icon at once, before the service answers. It sends 2 to
        // unfavourite a current favourite or 1 to favourite it, along with that position. The
        // item's own isFavourite value is not changed here.
        viewHolder.tvFavIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myPlannedVisits.get(position).getIsFavourite().equals("1"))
                {
                    viewHolder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_unfilled_heart, 0, 0);
                    myPlannedFragment.hitFavoriteService(myPlannedVisits.get(position).getVenueId(), myPlannedVisits.get(position).getFoursquareId(),2, position);
                }
                else{
                    viewHolder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_filled_heart, 0, 0);
                    myPlannedFragment.hitFavoriteService(myPlannedVisits.get(position).getVenueId(), myPlannedVisits.get(position).getFoursquareId(),1,position);
                }
            }
        });

        // Opens the venue details for this visit on top of the list. The fragment is added, not
        // replaced, into content_frame and pushed on the back stack under its class name, so Back
        // returns to the list. The plan id travels as the string argument "PLANID", and the whole
        // RESULT goes through the constructor.
        viewHolder.rlVenueRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) activity).setFragmentTitle(myPlannedVisits.get(position).getVenueName());
                ((HomeActivity) activity).openFragment = "" + myPlannedVisits.get(position).getVenueName();
                Bundle bundle = new Bundle();
                bundle.putString("PLANID", "" + myPlannedVisits.get(position).getPlanId());
                HomeVenueDetailsFragment homeVenueDetailsFragment = new HomeVenueDetailsFragment(myPlannedVisits.get(position));
                homeVenueDetailsFragment.setArguments(bundle);
                myPlannedFragment.getFragmentManager().beginTransaction().add(R.id.content_frame, homeVenueDetailsFragment, HomeVenueDetailsFragment.class.toString()).addToBackStack(HomeVenueDetailsFragment.class.toString()).commit();
                ((HomeActivity) activity).disablingDrawerLayout();
                ((HomeActivity) activity).settingToolbarForOthersFragment("" + myPlannedVisits.get(position).getVenueName());
            }
        });


        // Opens the guest list for this venue and plan date, tagging the caller as
        // MyPlannedFragment. It casts myPlannedFragment.getActivity(), which is null while the
        // fragment is detached. The toolbar is set before the transaction is committed.
        viewHolder.rlPeopleAttending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GuestFragment guestFragment = new GuestFragment();
                Bundle args = new Bundle();
                args.putString("venueId", "" + myPlannedVisits.get(position).getVenueId());
                args.putString("isFrom", "MyPlannedFragment");
                args.putString("dateSearch", "" + myPlannedVisits.get(position).getPlanDate());
                guestFragment.setArguments(args);
                ((HomeActivity) (myPlannedFragment.getActivity())).disablingDrawerLayout();
                ((HomeActivity) (myPlannedFragment.getActivity())).settingToolbarForOthersFragment("" + activity.getString(R.string.guest_list_title));
                myPlannedFragment.getFragmentManager().beginTransaction().add(R.id.content_frame, guestFragment, GuestFragment.class.toString()).addToBackStack(GuestFragment.class.toString()).commit();
            }
        });

        // Only the visit's creator, matched case-insensitively against the stored user id, gets
        // the cancel and add-friend buttons. Anyone else sees an "accepted" message instead. With
        // no creator id both buttons are hidden and tvInvitedBy is not set.
        if (myPlannedVisits.get(position).getCreaterId() != null) {
            if (myPlannedVisits.get(position).getCreaterId().equalsIgnoreCase(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID))) {
                viewHolder.cancelVisit.setVisibility(View.VISIBLE);
                viewHolder.addMorefriend.setVisibility(View.VISIBLE);
                // This message uses the plan date, not the check-in date shown in tvDateInvited,
                // and strips periods in the same way.
                viewHolder.tvInvitedBy.setText("You have created this visit to " + myPlannedVisits.get(position).getVenueName() + " on " + parseDate(myPlannedVisits.get(position).getPlanDate()).replace(".", "") + ".");
            } else {
                viewHolder.cancelVisit.setVisibility(View.GONE);
                viewHolder.addMorefriend.setVisibility(View.GONE);
                viewHolder.tvInvitedBy.setText("You have accepted this visit to " + myPlannedVisits.get(position).getVenueName() + " on " + parseDate(myPlannedVisits.get(position).getPlanDate()).replace(".", "") + ".");
            }
        } else {
            viewHolder.cancelVisit.setVisibility(View.GONE);
            viewHolder.addMorefriend.setVisibility(View.GONE);
        }

        // The listener is attached even when the button is hidden. The plan id goes to
        // AddFriendToPlannedVisitActivity, and its result comes back to the activity's
        // onActivityResult under request code 6, not to this adapter.
        viewHolder.addMorefriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent addFriendIntent = new Intent(activity, AddFriendToPlannedVisitActivity.class);
                addFriendIntent.putExtra("planId", myPlannedVisits.get(position).getPlanId());
                activity.startActivityForResult(addFriendIntent, 6);
            }
        });

        viewHolder.cancelVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the plan id to the fragment's cancel dialog. The list and this row are not
                // changed here.
                myPlannedFragment.cancelPreviousVisitDialog(myPlannedVisits.get(position).getPlanId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return myPlannedVisits.size();
    }

    /**
     * Replaces the list reference rather than its contents, then redraws every row. Later changes
     * to the old list no longer reach the adapter.
     */
    public void notifyData(List<RESULT> plannedVisits) {
        myPlannedVisits = plannedVisits;
        notifyDataSetChanged();
    }

    /**
     * Holds one card's views. The fields are package-visible so the generated binding can write
     * them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_invited)
        CircleImageView imgInvited;
        @BindView(R.id.tv_invited_by)
        TextView tvInvitedBy;
        @BindView(R.id.rl_invited_by)
        RelativeLayout rlInvitedBy;
        @BindView(R.id.iv_venue_image)
        ImageView ivVenueImage;
        @BindView(R.id.tv_venue_name)
        TextView tvVenueName;
        @BindView(R.id.tv_venue_rating)
        TextView tvVenueRating;
        @BindView(R.id.tv_fav_icon)
        TextView tvFavIcon;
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
        @BindView(R.id.ll_venue_checkin_likes)
        RelativeLayout llVenueCheckinLikes;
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
        @BindView(R.id.tv_date_invited)
        TextView tvDateInvited;
        @BindView(R.id.rl_venue_row)
        RelativeLayout rlVenueRow;
        @BindView(R.id.cv_home_venues)
        CardView cvHomeVenues;
        @BindView(R.id.add_more_friend)
        ImageView addMorefriend;
        @BindView(R.id.cancel_visit)
        ImageView cancelVisit;

        ViewHolder(View view) {
            super(view);
            // Fills every @BindView field from the row, and throws if the layout lacks any of the
            // ids. The returned Unbinder is not kept, so the views stay bound for the holder's
            // lifetime.
            ButterKnife.bind(this, view);
        }
    }
}
