/*
 * Shows featured venues and events as cards in a RecyclerView and routes taps on each card back to
 * the HomeFragment that owns the adapter. onBindViewHolder reads featuredVenueList at the row's
 * position to fill the card, decide how many attendee avatars to show, and attach three click
 * handlers. Those handlers read the list field again when clicked, so they see whatever lists
 * notifyAdapter last installed. A tapped venue opens HomeVenueDetailsFragment with the same index
 * taken from allFeaturedVenueList, so the two lists must stay index-aligned. Any other item type
 * opens dialogEventDetail, which formats its dates through parseDate.
 */
package com.briretra.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.briretra.activities.HomeActivity;
import com.briretra.bean.FriendCheckIn.RESULT;
import com.briretra.bean.homevenuebean.FeaturedVenueResultBean;
import com.briretra.fragments.GuestFragment2;
import com.briretra.fragments.HomeFragment;
import com.briretra.fragments.HomeVenueDetailsFragment;
import com.briretra.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class HomeVenueListAdapter extends RecyclerView.Adapter<HomeVenueListAdapter.ViewHolder> {

    // Store the context and the list of featuredVenueList
    private List<FeaturedVenueResultBean> featuredVenueList;
    /**
     * Parallel to featuredVenueList and read only on a venue-row tap, at the same index. A shorter
     * list throws IndexOutOfBoundsException there.
     */
    private List<RESULT> allFeaturedVenueList;
    /**
     * Owning fragment, used for Glide's lifecycle, colours through its activity, favourite service
     * calls and fragment transactions.
     */
    private HomeFragment context;
    /**
     * Used for avatar loading, placeholder drawables and building the event dialog.
     */
    private Activity mActivity;

    /**
     * Keeps the given list references as they are; getItemCount dereferences the first list, so it
     * must not be null.
     */
    public HomeVenueListAdapter(HomeFragment target, List<FeaturedVenueResultBean> featuredVenueResultBeen, List<RESULT> resultsnew, Activity activity) {
        context = target;
        this.featuredVenueList = featuredVenueResultBeen;
        this.allFeaturedVenueList = resultsnew;
        this.mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View rowView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_list_row_item, parent, false);
        // The row is inflated with attachToRoot false because RecyclerView adds the row to the
        // parent itself.
        return new ViewHolder(rowView);

    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // The attendee strip is only touched when the type is non-empty. With a null or empty
        // type, the strip and avatars keep whatever state the recycled holder last had. "venue"
        // hides the strip; every other type shows it.
        if (!TextUtils.isEmpty(featuredVenueList.get(position).getType()))
            if (featuredVenueList.get(position).getType().equals("venue")) {
                viewHolder.rlPeopleAttending2.setVisibility(View.GONE);
            } else {
                viewHolder.rlPeopleAttending2.setVisibility(View.VISIBLE);

                // A null user list shows the strip like an empty one, with no avatars and no label.
                if (featuredVenueList.get(position).getUsers() != null) {
                    // With five users, p22, p32 and p42 get the first three pictures, and the
                    // counter below shows "+2". With two users, only p22 and p32 are shown.
                    if (featuredVenueList.get(position).getUsers().size() > 2) {
                        viewHolder.rlPeopleAttending2.setVisibility(View.VISIBLE);
                        Utils.loadImagesUsingGlide(mActivity, featuredVenueList.get(position).getUsers().get(0).getProfilePic(), viewHolder.p22,
                                mActivity.getResources().getDrawable(R.drawable.ic_home_placeholder));
                        Utils.loadImagesUsingGlide(mActivity, featuredVenueList.get(position).getUsers().get(1).getProfilePic(), viewHolder.p32,
                                mActivity.getResources().getDrawable(R.drawable.ic_home_placeholder));
                        Utils.loadImagesUsingGlide(mActivity, featuredVenueList.get(position).getUsers().get(2).getProfilePic(), viewHolder.p42,
                                mActivity.getResources().getDrawable(R.drawable.ic_home_placeholder));

                        viewHolder.p22.setVisibility(View.VISIBLE);
                        viewHolder.p32.setVisibility(View.VISIBLE);
                        viewHolder.p42.setVisibility(View.VISIBLE);
                        viewHolder.p12.setVisibility(View.VISIBLE);
                    } else if (featuredVenueList.get(position).getUsers().size() == 2) {
                        viewHolder.rlPeopleAttending2.setVisibility(View.VISIBLE);
                        Utils.loadImagesUsingGlide(mActivity, featuredVenueList.get(position).getUsers().get(0).getProfilePic(), viewHolder.p22,
                                mActivity.getResources().getDrawable(R.drawable.ic_home_placeholder));
                        Utils.loadImagesUsingGlide(mActivity, featuredVenueList.get(position).getUsers().get(1).getProfilePic(), viewHolder.p32,
                                mActivity.getResources().getDrawable(R.drawable.ic_home_placeholder));

                        viewHolder.p22.setVisibility(View.VISIBLE);
                        viewHolder.p32.setVisibility(View.VISIBLE);
                        viewHolder.p42.setVisibility(View.GONE);
                        viewHolder.p12.setVisibility(View.GONE);
                    } else if (featuredVenueList.get(position).getUsers().size() == 1) {
                        viewHolder.rlPeopleAttending2.setVisibility(View.VISIBLE);
                        Utils.loadImagesUsingGlide(mActivity, featuredVenueList.get(position).getUsers().get(0).getProfilePic(), viewHolder.p22,
                                mActivity.getResources().getDrawable(R.drawable.ic_home_placeholder));

                        viewHolder.p22.setVisibility(View.VISIBLE);
                        viewHolder.p32.setVisibility(View.GONE);
                        viewHolder.p42.setVisibility(View.GONE);
                        viewHolder.p12.setVisibility(View.GONE);
                    } else {
                        viewHolder.rlPeopleAttending2.setVisibility(View.VISIBLE);
                        viewHolder.p22.setVisibility(View.GONE);
                        viewHolder.p32.setVisibility(View.GONE);
                        viewHolder.p42.setVisibility(View.GONE);
                        viewHolder.p12.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.p22.setVisibility(View.GONE);
                    viewHolder.p32.setVisibility(View.GONE);
                    viewHolder.p42.setVisibility(View.GONE);
                }

                // This step decides the counter after the branches above and overrides the p12
                // visibility they set. With exactly three users, p12 is hidden because 3 is not
                // greater than 3.
                if (featuredVenueList.get(position).getUsers() != null && featuredVenueList.get(position).getUsers().size() > 3) {
                    int extraCount = featuredVenueList.get(position).getUsers().size() - 3;
                    viewHolder.p12.setText("+" + extraCount);
                    viewHolder.p12.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.p12.setVisibility(View.GONE);
                }
            }

        // Glide is tied to the fragment, so loads follow its lifecycle. DiskCacheStrategy.ALL
        // caches both the source image and the resized result.
        Glide.with(context)
                .load(featuredVenueList.get(position).getVenueImage())
                .thumbnail(0.5f)
                .crossFade()
                .dontAnimate()
                .placeholder(R.drawable.ic_home_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.ivVenueImage);

        // Appending "" turns a null name into the text "null" instead of throwing.
        viewHolder.tvVenueName.setText(featuredVenueList.get(position).getVenueName() + "");

        if (!featuredVenueList.get(position).getVenueRating().equalsIgnoreCase("0")) {
            viewHolder.mTvVenueRating.setVisibility(View.VISIBLE);
            viewHolder.mTvVenueRating.setText(featuredVenueList.get(position).getVenueRating() + "");
        } else {
            viewHolder.mTvVenueRating.setVisibility(View.GONE);
        }

        viewHolder.mTvVenueRating.setVisibility(View.GONE);
        viewHolder.tvVenueInfo.setText(featuredVenueList.get(position).getVenueDescription() + "");
        viewHolder.tvVenueLocation.setText(featuredVenueList.get(position).getVenueAddress() + "");
        // The distance string is parsed with Double.valueOf, so null or non-numeric text throws.
        // "%.2f" rounds with the default locale, so 3.456 becomes "3.46 Km", or "3,46 Km" where
        // the locale uses a comma.
        Double distance = Double.valueOf(featuredVenueList.get(position).getDistance());
        viewHolder.tvVenueDistance.setText(String.format("%.2f", distance) + " Km");
        viewHolder.tvVenueCheckin.setText(featuredVenueList.get(position).getCheckinCount() + "");
        viewHolder.tvVenueLikes.setText(featuredVenueList.get(position).getFavouriteCount() + "");

        // Only the exact string "1" counts as a favourite; any other value gets the deselected
        // look, and null throws.
        if (featuredVenueList.get(position).getIsFavourite().equals("1")) {
            viewHolder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_filled_heart, 0, 0);
            viewHolder.tvVenueLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_heart_select, 0, 0, 0);
            viewHolder.tvVenueLikes.setTextColor(ContextCompat.getColor(context.getActivity(), R.color.login_but_background));
        } else {
            viewHolder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_unfilled_heart, 0, 0);
            viewHolder.tvVenueLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_heart_deselect, 0, 0, 0);
            viewHolder.tvVenueLikes.setTextColor(ContextCompat.getColor(context.getActivity(), R.color.venue_detail));
        }
        // The same "1" rule applies to the check-in flag and its icon and colour.
        if (featuredVenueList.get(position).getIsCheckin().equals("1")) {
            viewHolder.tvVenueCheckin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_checkin_select, 0, 0, 0);
            viewHolder.tvVenueCheckin.setTextColor(ContextCompat.getColor(context.getActivity(), R.color.login_but_background));
        } else {
            viewHolder.tvVenueCheckin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_checkin_deselect, 0, 0, 0);
            viewHolder.tvVenueCheckin.setTextColor(ContextCompat.getColor(context.getActivity(), R.color.venue_detail));
        }

        // Flips the heart and the bean's flag at once and calls the service, so a second tap
        // before the list reloads sends the opposite action.
        viewHolder.tvFavIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The service action is 2 when removing a favourite and 1 when adding one. Only
                // the heart icon changes here; tvVenueLikes keeps its old count and icon until the
                // row is bound again.
                if (featuredVenueList.get(position).getIsFavourite().equals("1")) {
                    viewHolder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_unfilled_heart, 0, 0);
                    featuredVenueList.get(position).setIsFavourite("0");
                    context.hitFavoriteService(featuredVenueList.get(position).getVenueId(), featuredVenueList.get(position).getFoursquareId(), 2);

                } else {
                    viewHolder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_filled_heart, 0, 0);
                    featuredVenueList.get(position).setIsFavourite("1");
                    context.hitFavoriteService(featuredVenueList.get(position).getVenueId(), featuredVenueList.get(position).getFoursquareId(), 1);

                }
            }
        });

        // Row tap: "venue" opens the detail screen, any other non-empty type opens the event
        // dialog, and an empty type does nothing.
        viewHolder.rlVenueRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(featuredVenueList.get(position).getType()))
                    if (featuredVenueList.get(position).getType().equals("venue")) {

                        ((HomeActivity) context.getActivity()).setFragmentTitle(featuredVenueList.get(position).getVenueName());
                        ((HomeActivity) context.getActivity()).openFragment = "" + featuredVenueList.get(position).getVenueName();
                        // Replaces the list in content_frame and adds the transaction to the back
                        // stack, so Back returns to this list. The detail fragment receives the
                        // parallel allFeaturedVenueList entry.
                        context.getFragmentManager().beginTransaction().
                                replace(R.id.content_frame,
                                        new HomeVenueDetailsFragment(allFeaturedVenueList.get(position)),
                                        HomeVenueDetailsFragment.class.toString()).addToBackStack(HomeVenueDetailsFragment.class.toString()).commit();
                        ((HomeActivity) context.getActivity()).disablingDrawerLayout();
                        ((HomeActivity) context.getActivity()).settingToolbarForOthersFragment("" + featuredVenueList.get(position).getVenueName());
                    } else {
                        dialogEventDetail(featuredVenueList.get(position));
                    }
            }
        });
        viewHolder.rlPeopleAttending2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start and end times are passed as strings, so a null time arrives as "null".
                // isevent is the string "true", not a boolean.
                Bundle bundle = new Bundle();
                bundle.putString("startDate", "" + featuredVenueList.get(position).getEventDateTime());
                bundle.putString("endDate", "" + featuredVenueList.get(position).getEventEndTime());
                bundle.putString("isevent", "true");

                GuestFragment2 guestFragment = new GuestFragment2(featuredVenueList.get(position));
                guestFragment.setArguments(bundle);
                // Showing the guest screen is left to the fragment.
                context.openGuestFragment(guestFragment);
            }
        });

    }


    @Override
    public int getItemCount() {
        // The row count comes from featuredVenueList alone, which is why allFeaturedVenueList must
        // be at least this long.
        return featuredVenueList.size();
    }

    /**
     * The fields are package-private because the binding class assigns them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_people_attending2)
        RelativeLayout rlPeopleAttending2;
        @BindView(R.id.p12)
        TextView p12;

        @BindView(R.id.view)
        View view;
        @BindView(R.id.cv_home_venues)
        CardView cvHomeVenues;@BindView(R.id.rl_venue_row)
        RelativeLayout rlVenueRow;@BindView(R.id.p22)
        CircleImageView p22;
        @BindView(R.id.p32)
        CircleImageView p32;
        @BindView(R.id.p42)
        CircleImageView p42;
        @BindView(R.id.tv_venue_name)
        TextView tvVenueName;
        @BindView(R.id.tv_fav_icon)
        TextView tvFavIcon;
        @BindView(R.id.tv_venue_rating)
        TextView mTvVenueRating;
        @BindView(R.id.tv_people_attending_the_event2)
        TextView tv_people_attending_the_event2;
        @BindView(R.id.rel_venue_detail)
        RelativeLayout relVenueDetail;
        @BindView(R.id.tv_venue_info)
        TextView tvVenueInfo;
        @BindView(R.id.iv_venue_image)
        ImageView ivVenueImage;
        @BindView(R.id.iv_location)
        ImageView ivLocation;
        @BindView(R.id.tv_venue_location)
        TextView tvVenueLocation;
        @BindView(R.id.tv_venue_distance)
        TextView tvVenueDistance;
        @BindView(R.id.tv_venue_checkin)
        TextView tvVenueCheckin;

        @BindView(R.id.tv_venue_likes)
        TextView tvVenueLikes;

        ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);
            // Binding fills every annotated field; onBindViewHolder relies on all of them being
            // non-null.
            ButterKnife.bind(this, itemView);

        }

    }

    /**
     * Swaps both lists together and redraws every row. Replacing only one of them would break the
     * index pairing that venue taps rely on.
     */
    public void notifyAdapter(List<FeaturedVenueResultBean> data, List<RESULT> resultsnew) {
        this.featuredVenueList = data;
        this.allFeaturedVenueList = resultsnew;
        notifyDataSetChanged();
    }


    /**
     * Builds a new dialog on each call from the detail_event layout; the cross icon dismisses it.
     */
    public void dialogEventDetail(FeaturedVenueResultBean data) {

        // Create custom dialog object

        LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Inflated with no parent because the dialog supplies its own container.
        View v = inflater.inflate(R.layout.detail_event, null);

        final AlertDialog dialog = new AlertDialog.Builder(mActivity).create();

        dialog.setView(v);

        TextView tv_event_name = (TextView) v.findViewById(R.id.tv_event_name);
        ImageView img_event_image = (ImageView) v.findViewById(R.id.img_event_image);

        TextView tv_event_date = (TextView) v.findViewById(R.id.tv_event_date);
        TextView tv_event_description = (TextView) v.findViewById(R.id.tv_event_description);

        ImageView img_cross = (ImageView) v.findViewById(R.id.img_cross);

        tv_event_name.setText("" + data.getVenueName());
        img_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        Glide.with(context)
                .load(data.getVenueImage())
                .thumbnail(0.5f)
                .crossFade()
                .dontAnimate()
                .placeholder(R.drawable.ic_venue_details_place_holder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img_event_image);

        tv_event_description.setText("" + data.getVenueDescription());
        // The date line shows the start alone, or "start - end" when a non-empty end time is
        // present.
        String parsedDate = parseDate(data.getEventDateTime());
        if (data.getEventEndTime() != null && !data.getEventEndTime().equalsIgnoreCase("")) {
            parsedDate += " - " + parseDate(data.getEventEndTime());
        }
        tv_event_date.setText(parsedDate);
        // Display dialog
        dialog.show();
    }

    /**
     * Chooses the input pattern by length: more than 12 characters is read as date plus time,
     * otherwise as date only, so a ten-character "yyyy-MM-dd" value takes the second pattern.
     * Output is "dd MMM, yyyy", with the month name in the default locale.
     */
    public static String parseDate(String date) {
        String format = "";
        if (date != null && date.length() > 12) {
            format = "yyyy-MM-dd HH:mm:ss";
        } else {
            format = "yyyy-MM-dd";
        }
        SimpleDateFormat inputFormat = new SimpleDateFormat(format);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM, yyyy");
        String formattedDate = "";
        try {
            // Null or empty input returns "". The " " test compares references, not contents.
            if (date != null && date != " " && !date.equalsIgnoreCase(""))
                formattedDate = outputFormat.format(inputFormat.parse(date));

        } catch (ParseException e) {
            // A parse failure is printed and returns "", so the dialog shows a blank date instead
            // of crashing.
            e.printStackTrace();
        }
        return formattedDate;
    }
}
