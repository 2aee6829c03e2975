/*
 * Fills a RecyclerView with the user's visit invites, one RESULT per row: venue and inviter
 * pictures, up to three member pictures plus a count badge, texts, favourite and check-in marks,
 * and the accept, maybe and reject buttons. Each click handler reads the row's RESULT by position
 * and passes the plan or venue id to the MyInvite fragment, which makes the service calls. Nothing
 * is written back to the list here, so the fragment has to swap in fresh data with notifyData to
 * change what is shown. Tapping a row opens the venue details fragment on top, through the hosting
 * HomeActivity.
 */
package com.briretra.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briretra.R;
import com.briretra.activities.HomeActivity;
import com.briretra.bean.FriendCheckIn.RESULT;
import com.briretra.fragments.HomeVenueDetailsFragment;
import com.briretra.fragments.MyInvite;
import com.briretra.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Adapter for the user's visit invites. Each row shows one RESULT and hands favourite, answer
 * and invited-users actions to the owning MyInvite fragment.
 */
public class MyInvitesAdapter extends RecyclerView.Adapter<MyInvitesAdapter.ViewHolder> {

    /**
     * Read by position in every bind and click; replaced whole by notifyData, never edited here.
     */
    private List<RESULT> myInvites;
    private Activity activity;
    private MyInvite myInviteInstance;


    /**
     * The list is kept by reference and swapped by notifyData. myInviteInstance supplies the
     * fragment manager and the service calls used by the click handlers.
     */
    public MyInvitesAdapter(Activity activity, List<RESULT> myInvites, MyInvite myInviteInstance) {
        this.activity = activity;
        this.myInvites = myInvites;
        this.myInviteInstance = myInviteInstance;
    }

    @Override
    public MyInvitesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; the holder binds all row views at creation.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_invites_layout, null);
        return new MyInvitesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyInvitesAdapter.ViewHolder viewHolder, final int position) {
        // The inviter picture is the row's own profilePic.
        Utils.loadImagesUsingGlide(activity, myInvites.get(position).getVenueImage(), viewHolder.ivVenueImage, activity.getResources().getDrawable(R.drawable.ic_home_placeholder));
        Utils.loadImagesUsingGlide(activity, myInvites.get(position).getProfilePic(), viewHolder.imgInvited, activity.getResources().getDrawable(R.drawable.signup_placeholder));

        // Slots p2, p3 and p4 show the first one, two or three members, and p1 is the "+N"
        // overflow badge. No members hides the whole section.
        viewHolder.rlPeopleAttending.setVisibility(View.VISIBLE);
        // A null member list and an empty one both hide the section; it was made visible just
        // above so that a recycled row that was hidden shows again.
        if (myInvites.get(position).getMembers() != null && myInvites.get(position).getMembers().size() > 0) {
            int size = myInvites.get(position).getMembers().size();
            Utils.loadImagesUsingGlide(activity, myInvites.get(position).getMembers().get(0).getProfilePic(), viewHolder.p2, activity.getResources().getDrawable(R.drawable.ic_home_placeholder));
            viewHolder.p2.setVisibility(View.VISIBLE);
            if (size > 1) {
                Utils.loadImagesUsingGlide(activity, myInvites.get(position).getMembers().get(1).getProfilePic(), viewHolder.p3, activity.getResources().getDrawable(R.drawable.ic_home_placeholder));
                viewHolder.p3.setVisibility(View.VISIBLE);
            } else {
                viewHolder.p3.setVisibility(View.GONE);
            }
            if (size > 2) {
                Utils.loadImagesUsingGlide(activity, myInvites.get(position).getMembers().get(2).getProfilePic(), viewHolder.p4, activity.getResources().getDrawable(R.drawable.ic_home_placeholder));
                viewHolder.p4.setVisibility(View.VISIBLE);
            } else {
                viewHolder.p4.setVisibility(View.GONE);
            }
            // With five members, p2 to p4 show members 0 to 2 and the badge reads +2. With exactly
            // three members, the badge hides.
            if (size > 3) {
                viewHolder.p1.setText("+" + (size - 3));
                viewHolder.p1.setVisibility(View.VISIBLE);
            } else {
                viewHolder.p1.setVisibility(View.GONE);
            }
        } else {
            viewHolder.rlPeopleAttending.setVisibility(View.GONE);
        }

        // Concatenating with "" turns a null field into the text "null" rather than an empty view.
        viewHolder.tvVenueName.setText("" + myInvites.get(position).getVenueName());
        viewHolder.tvVenueInfo.setText("" + myInvites.get(position).getVenueDescription());
        viewHolder.tvVenueLocation.setText("" + myInvites.get(position).getVenueAddress());
        // The counts are shown as given; a null count also shows as "null".
        viewHolder.tvVenueCheckin.setText("" + myInvites.get(position).getCheckinCount());
        viewHolder.tvVenueLikes.setText("" + myInvites.get(position).getFavouriteCount());
        // replace removes every "." from the formatted text, not only the first.
        String date = MyPlannedVisitAdapter.parseDate(myInvites.get(position).getChkinDate());
        date = date.replace(".", "");
        viewHolder.tvDateInvited.setText("" + date);
        // The invite line uses the plan date, while the date shown above comes from the check-in
        // date.
        viewHolder.tvInvitedBy.setText(myInvites.get(position).getFirstName() + " " + myInvites.get(position).getLastName() + " has invited you to visit " + myInvites.get(position).getVenueName() + " on " + MyPlannedVisitAdapter.parseDate(myInvites.get(position).getPlanDate()).replace(".", "") + ".");

        // The flag must be non-null: "1" marks a favourite, and any other value counts as not one.
        if (myInvites.get(position).getIsFavourite().equals("1")) {
            viewHolder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_filled_heart, 0, 0);
            viewHolder.tvVenueLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_heart_select, 0, 0, 0);
            viewHolder.tvVenueLikes.setTextColor(ContextCompat.getColor(activity, R.color.login_but_background));
        } else {
            viewHolder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_unfilled_heart, 0, 0);
            viewHolder.tvVenueLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_heart_deselect, 0, 0, 0);
            viewHolder.tvVenueLikes.setTextColor(ContextCompat.getColor(activity, R.color.venue_detail));
        }

        // The check-in flag follows the same rule: non-null, and "1" means checked in.
        if (myInvites.get(position).getIsCheckin().equals("1")) {
            viewHolder.tvVenueCheckin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_checkin_select, 0, 0, 0);
            viewHolder.tvVenueCheckin.setTextColor(ContextCompat.getColor(activity, R.color.login_but_background));
        } else {
            viewHolder.tvVenueCheckin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_checkin_deselect, 0, 0, 0);
            viewHolder.tvVenueCheckin.setTextColor(ContextCompat.getColor(activity, R.color.venue_detail));
        }

        // The answer already given is marked: "2" accept, "4" maybe. Every button is set on every
        // bind so recycled rows don't keep stale state.
        markAnswer(viewHolder.tvAccept, "2".equals(myInvites.get(position).getInviteStatus()));
        markAnswer(viewHolder.tvMaybe, "4".equals(myInvites.get(position).getInviteStatus()));
        // Reject is always drawn unselected, whatever the status, including "3".
        markAnswer(viewHolder.tvReject, false);

        // The heart flips right away, before the service answers. The call passes 2 when the item
        // is already a favourite and 1 otherwise.
        viewHolder.tvFavIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read when tapped. This handler changes neither the flag nor the
                // likes counter.
                if (myInvites.get(position).getIsFavourite().equals("1")) {
                    viewHolder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_unfilled_heart, 0, 0);
                    myInviteInstance.hitFavoriteService(myInvites.get(position).getVenueId(), myInvites.get(position).getPlanId(), 2, position);
                } else {
                    viewHolder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_filled_heart, 0, 0);
                    myInviteInstance.hitFavoriteService(myInvites.get(position).getVenueId(), myInvites.get(position).getPlanId(), 1, position);
                }
            }
        });

        // Accept sends "2" and maybe sends "4". Decline sends "3" through cancelPreviousVisitDialog.
        viewHolder.tvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position goes along so the fragment can tell which row answered.
                myInviteInstance.acceptRejectMaybeServiceHit("2", myInvites.get(position).getPlanId(), position);
            }
        });

        viewHolder.tvMaybe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myInviteInstance.acceptRejectMaybeServiceHit("4", myInvites.get(position).getPlanId(), position);
            }
        });

        viewHolder.tvReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myInviteInstance.cancelPreviousVisitDialog("3", myInvites.get(position).getPlanId(), position);
            }
        });

        // The details fragment is added over content_frame and put on the back stack, so Back
        // returns to this list. The casts mean the adapter must be hosted in HomeActivity.
        viewHolder.rlVenueRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) activity).setFragmentTitle(myInvites.get(position).getVenueName());
                ((HomeActivity) activity).openFragment = "" + myInvites.get(position).getVenueName();
                Bundle bundle = new Bundle();
                // The plan id goes as a string argument, while the row's RESULT goes through the
                // fragment's constructor.
                bundle.putString("PLANID", "" + myInvites.get(position).getPlanId());
                HomeVenueDetailsFragment homeVenueDetailsFragment = new HomeVenueDetailsFragment(myInvites.get(position));
                homeVenueDetailsFragment.setArguments(bundle);
                // Added with the class name as tag and back-stack name, so it can be found by that
                // name later.
                myInviteInstance.getFragmentManager().beginTransaction().add(R.id.content_frame, homeVenueDetailsFragment, HomeVenueDetailsFragment.class.toString()).addToBackStack(HomeVenueDetailsFragment.class.toString()).commit();
                ((HomeActivity) activity).disablingDrawerLayout();
                ((HomeActivity) activity).settingToolbarForOthersFragment("" + myInvites.get(position).getVenueName());
            }
        });

        // Opens the dialog listing the users invited to this plan.
        viewHolder.rlPeopleAttending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the plan id is passed; the fragment fetches and shows the list.
                myInviteInstance.getInvitedUserList(myInvites.get(position).getPlanId());
            }
        });
    }

    /**
     * Selected draws the brand background with white text. Unselected draws the boundary colour
     * with the venue text colour, so either state fully replaces the other.
     */
    private void markAnswer(TextView button, boolean selected) {
        if (selected) {
            button.setBackgroundColor(ContextCompat.getColor(activity, R.color.login_but_background));
            button.setTextColor(ContextCompat.getColor(activity, R.color.white));
        } else {
            button.setBackgroundColor(ContextCompat.getColor(activity, R.color.drawable_boundary_color));
            button.setTextColor(ContextCompat.getColor(activity, R.color.venue_detail));
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, including any list passed to notifyData, or this throws.
        return myInvites.size();
    }

    /**
     * Swaps in the new list and redraws every row, with no per-item change notifications.
     */
    public void notifyData(List<RESULT> invites) {
        // Kept by reference, like the constructor's list.
        myInvites = invites;
        notifyDataSetChanged();
    }

    /**
     * Row views bound by ButterKnife. Every id below must exist in my_invites_layout with a
     * compatible type, or binding throws.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_invited)
        CircleImageView imgInvited;
        @BindView(R.id.tv_invited_by)
        TextView tvInvitedBy;
        @BindView(R.id.iv_venue_image)
        ImageView ivVenueImage;
        @BindView(R.id.tv_venue_name)
        TextView tvVenueName;
        @BindView(R.id.tv_fav_icon)
        TextView tvFavIcon;
        @BindView(R.id.tv_venue_info)
        TextView tvVenueInfo;
        @BindView(R.id.tv_venue_location)
        TextView tvVenueLocation;
        @BindView(R.id.tv_venue_checkin)
        TextView tvVenueCheckin;
        @BindView(R.id.tv_venue_likes)
        TextView tvVenueLikes;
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
        @BindView(R.id.tv_date_invited)
        TextView tvDateInvited;
        @BindView(R.id.rl_venue_row)
        RelativeLayout rlVenueRow;
        @BindView(R.id.tv_accept)
        TextView tvAccept;
        @BindView(R.id.tv_maybe)
        TextView tvMaybe;
        @BindView(R.id.tv_reject)
        TextView tvReject;

        ViewHolder(View view) {
            super(view);
            // Fills every @BindView field before any bind runs; a missing or mistyped id throws
            // here.
            ButterKnife.bind(this, view);
        }
    }
}
