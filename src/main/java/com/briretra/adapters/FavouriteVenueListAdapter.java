/*
 * Shows a user's favourite venues in a RecyclerView, filling one card per venue from the
 * FeaturedVenueResultBean at the same index of featuredVenueList. Tapping the heart records that
 * row's position and asks the owning FavouriteFragment to add or remove the favourite. Tapping the
 * row replaces the content frame with a venue detail fragment built from the RESULT at the same
 * index of allFeaturedVenueList. Both lists are read and removed from by the same index, so entry
 * i of each must describe the same venue. deleteFavouriteItem drops the last tapped heart's row
 * from both lists.
 */
package com.briretra.adapters;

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
import com.briretra.activities.HomeActivity;
import com.briretra.bean.FriendCheckIn.RESULT;
import com.briretra.bean.homevenuebean.FeaturedVenueResultBean;
import com.briretra.fragments.FavouriteFragment;
import com.briretra.fragments.HomeVenueDetailsFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FavouriteVenueListAdapter extends RecyclerView.Adapter<FavouriteVenueListAdapter.ViewHolder> {
    /**
     * Index of the most recently tapped heart, or 0 if none was tapped; deleteFavouriteItem
     * removes exactly this index from both lists.
     */
    private int lastClickedPosition;

    /**
     * The owning fragment; it drives Glide, supplies getActivity() for colours and navigation, and
     * runs the detail transaction, so it must be attached to an Activity while rows are bound or
     * clicked.
     */
    private FavouriteFragment context;
    private List<FeaturedVenueResultBean> featuredVenueList;//list for featured venue
    /**
     * Parallel list: the entry at row i's index is handed to HomeVenueDetailsFragment when row i
     * is tapped.
     */
    private List<RESULT> allFeaturedVenueList;

    public FavouriteVenueListAdapter(FavouriteFragment context, List<FeaturedVenueResultBean> featuredVenueList,
                                     List<RESULT> allFeaturedVenueList) {
        this.context = context;
        this.featuredVenueList = featuredVenueList;
        this.allFeaturedVenueList = allFeaturedVenueList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_list_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Glide shows the placeholder while loading, loads a thumbnail at half the target size
        // first, and caches on disk with DiskCacheStrategy.ALL.
        Glide.with(context).load(featuredVenueList.get(position).getVenueImage()).thumbnail(0.5f).
                crossFade().dontAnimate().
                placeholder(R.drawable.ic_home_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.ivVenueImage);
        holder.tvVenueName.setText(featuredVenueList.get(position).getVenueName());

        if (!featuredVenueList.get(position).getVenueRating().equalsIgnoreCase("0")) {
            holder.mTvVenueRating.setVisibility(View.VISIBLE);
            holder.mTvVenueRating.setText("" + featuredVenueList.get(position).getVenueRating());
        } else {
            holder.mTvVenueRating.setVisibility(View.GONE);
        }
        holder.mTvVenueRating.setVisibility(View.GONE);
        holder.tvVenueInfo.setText(featuredVenueList.get(position).getVenueDescription());

        holder.tvVenueLocation.setText(featuredVenueList.get(position).getVenueAddress());
        holder.tvVenueDistance.setText(featuredVenueList.get(position).getDistance());
        holder.tvVenueCheckin.setText(featuredVenueList.get(position).getCheckinCount());
        holder.tvVenueLikes.setText(featuredVenueList.get(position).getFavouriteCount());
        // Only the exact string "1" counts as favourite; any other value, such as "0", gives the
        // unfilled heart and the deselected colour.
        if (featuredVenueList.get(position).getIsFavourite().equals("1")) {
            holder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_home_filled_heart,0,0);
            holder.tvVenueLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_heart_select,0,0,0);
            holder.tvVenueLikes.setTextColor(ContextCompat.getColor(context.getActivity(),R.color.login_but_background));
        } else {
            holder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_home_unfilled_heart,0,0);
            holder.tvVenueLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_heart_deselect,0,0,0);
            holder.tvVenueLikes.setTextColor(ContextCompat.getColor(context.getActivity(),R.color.venue_detail));

        }
        // Check-in state follows the same rule: "1" selects the highlighted icon and colour, and
        // anything else the plain style.
        if(featuredVenueList.get(position).getIsCheckin().equals("1")){
            holder.tvVenueCheckin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_checkin_select,0,0,0);
            holder.tvVenueCheckin.setTextColor(ContextCompat.getColor(context.getActivity(),R.color.login_but_background));
        }else {
            holder.tvVenueCheckin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_checkin_deselect,0,0,0);
            holder.tvVenueCheckin.setTextColor(ContextCompat.getColor(context.getActivity(),R.color.venue_detail));
        }



        // A new listener is set on every bind, replacing the one left by the holder's previous
        // row; it keeps the position from this bind.
        holder.tvFavIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastClickedPosition=position;
                // Only the heart icon changes here, and the bean's flag is left as is; action 2 is
                // sent for a current favourite and 1 otherwise, together with the venue id and
                // Foursquare id.
                if (featuredVenueList.get(position).getIsFavourite().equals("1")) {
                    /*Setting unfilled heart*/
                    holder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_home_unfilled_heart,0,0);
                    context.hitFavoriteService(featuredVenueList.get(position).getVenueId(),
                            featuredVenueList.get(position).getFoursquareId(),
                            2);

                } else {
                    /*setting filled heart*/
                    holder.tvFavIcon.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_home_filled_heart,0,0);
                    context.hitFavoriteService(featuredVenueList.get(position).getVenueId(),
                            featuredVenueList.get(position).getFoursquareId(),
                            1);

                }
            }
        });

        holder.rlVenueRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position was captured at bind time, so it can lie past the end if the list
                // has shrunk since; for example, after a three-item list loses one entry, a stale
                // tap on position 2 is ignored.
                if(featuredVenueList.size()<=position){
                    return;
                }

                ((HomeActivity)context.getActivity()).setFragmentTitle(featuredVenueList.get(position).getVenueName());
                ((HomeActivity) context.getActivity()).openFragment=""+featuredVenueList.get(position).getVenueName();

                // The detail fragment replaces content_frame under a tag and back-stack name taken
                // from the class's toString(), so Back returns to this list; the drawer is then
                // disabled and the toolbar is titled with the venue name.
                context.getFragmentManager().beginTransaction().replace(R.id.
                                content_frame, new HomeVenueDetailsFragment(allFeaturedVenueList.get(position)),

                        HomeVenueDetailsFragment.class.toString())
                        .addToBackStack(HomeVenueDetailsFragment.class.toString())
                        .commit();
                ((HomeActivity)context.getActivity()).disablingDrawerLayout();
                ((HomeActivity)context.getActivity()).settingToolbarForOthersFragment(""+featuredVenueList.get(position).getVenueName());
            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count comes from featuredVenueList alone; the size of allFeaturedVenueList is
        // not checked against it.
        return featuredVenueList.size();
    }

    /**
     * Keeps the caller's list reference instead of copying it and redraws every row;
     * allFeaturedVenueList is left unchanged.
     */
    public void notifyAdapter(List<FeaturedVenueResultBean> featuredVenueList) {
        this.featuredVenueList = featuredVenueList;
        notifyDataSetChanged();
    }

    /**
     * Removes index lastClickedPosition from both lists; for example, after the heart at position
     * 2 was tapped, item 2 goes from each and later items shift down one. An index outside either
     * list throws IndexOutOfBoundsException. When the list becomes empty, the fragment switches to
     * its empty state.
     */
    public void deleteFavouriteItem() {
        featuredVenueList.remove(lastClickedPosition);
        allFeaturedVenueList.remove(lastClickedPosition);
        notifyDataSetChanged();
        if(featuredVenueList.size()==0){
            context.visibleNoFavoriteAvailable();
        }
    }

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
        @BindView(R.id.rl_people_attending2)
        RelativeLayout rlPeopleAttending2;
        @BindView(R.id.tv_people_attending_the_event2)
        TextView tv_people_attending_the_event2;
        @BindView(R.id.p12)
        TextView p12;
        @BindView(R.id.p22)
        CircleImageView p22;
        @BindView(R.id.p32)
        CircleImageView p32;
        @BindView(R.id.p42)
        CircleImageView p42;


        ViewHolder(View itemView ) {
            super(itemView);
            // Binding runs in the constructor, so every field is set before the first
            // onBindViewHolder reads it.
            ButterKnife.bind(this, itemView);

        }
    }
}
