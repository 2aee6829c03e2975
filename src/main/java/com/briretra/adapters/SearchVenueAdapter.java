/*
 * Supplies venue search results to an AdapterView and reuses row views through a holder stored as
 * the view's tag. getView fills a row from the RESULT at its position, hides the name, address and
 * description views when their data is missing, and loads the outlet image with Glide. A tap on
 * the detail area hides the keyboard and asks the hosting activity, which must be a
 * SearchActivity, to show that venue. notifyAdapter swaps in a new list and redraws.
 */
package com.briretra.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.briretra.R;
import com.briretra.activities.SearchActivity;
import com.briretra.bean.FriendCheckIn.RESULT;
import com.briretra.utils.Utils;

import java.util.ArrayList;

public class SearchVenueAdapter extends BaseAdapter {
    private ArrayList<RESULT> venueDetail;
    private Activity activity;

    public SearchVenueAdapter(ArrayList<RESULT> venueDetail, Activity mActivity) {
        this.venueDetail = venueDetail;
        this.activity = mActivity;
    }

    @Override
    public int getCount() {
        return venueDetail.size();
    }

    @Override
    public Object getItem(int i) {
        return venueDetail.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so a new row is inflated with its
        // holder stored as the tag. Otherwise the holder from that earlier inflation is read back.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the root layout params in the row XML are not applied.
            view = inflater.inflate(
                    R.layout.search_list_row_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Every optional field sets its visibility in both branches, because a reused row may have
        // been hidden for an earlier result.
        if (venueDetail.get(position).getVenueName() != null) {
            holder.tvVenueName.setText("" + venueDetail.get(position).getVenueName());
            holder.tvVenueName.setVisibility(View.VISIBLE);
        } else {
            holder.tvVenueName.setVisibility(View.GONE);
        }

        // The address shows only when it is non-null and non-empty; equalsIgnoreCase("") matches
        // only the empty string.
        if (venueDetail.get(position).getVenueAddress() != null &&
                !venueDetail.get(position).getVenueAddress().equalsIgnoreCase("")) {
            holder.tvVenueLocation.setText("" + venueDetail.get(position).getVenueAddress());
            holder.tvVenueLocation.setVisibility(View.VISIBLE);
        } else {
            holder.tvVenueLocation.setVisibility(View.GONE);
        }


        // The description appears only for results with a non-empty venue id. Without one it stays
        // hidden even if a description exists.
        if (venueDetail.get(position).getVenueId()!= null && !venueDetail.get(position).getVenueId().equals("")) {
            if (venueDetail.get(position).getVenueDescription() != null &&
                    !venueDetail.get(position).getVenueDescription().equalsIgnoreCase("")) {
                holder.tvVenueInfo.setText("" + venueDetail.get(position).getVenueDescription());
                holder.tvVenueInfo.setVisibility(View.VISIBLE);
            } else {
                holder.tvVenueInfo.setVisibility(View.GONE);
            }
        } else {
            holder.tvVenueInfo.setVisibility(View.GONE);
        }

        // The listener is replaced on every call, so a reused row opens the venue at its current
        // position.
        holder.relVenueDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyBoard(activity);
                ((SearchActivity)activity).showVenueDetailFragment(venueDetail.get(position));
            }
        });



        // Same thumbnail, placeholder and disk caching as the home list, without the cross-fade.
        Glide.with(activity).load(venueDetail.get(position).getVenueImage()).thumbnail(0.5f)
                .dontAnimate().placeholder(R.drawable.ic_home_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imgOutletImage);

        return view;
    }

    /**
     * Keeps the new list by reference. getCount and getView read it from then on.
     */
    public void notifyAdapter(ArrayList<RESULT> venues){
        venueDetail = venues;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.tv_venue_name)
        TextView tvVenueName;
        @BindView(R.id.tv_venue_rating)
        TextView tvVenueRating;
        @BindView(R.id.rel_venue_detail)
        RelativeLayout relVenueDetail;
        @BindView(R.id.tv_venue_info)
        TextView tvVenueInfo;
        @BindView(R.id.tv_venue_location)
        TextView tvVenueLocation;
        @BindView(R.id.tv_venue_checkin)
        TextView tvVenueCheckin;
        @BindView(R.id.tv_venue_likes)
        TextView tvVenueLikes;
        @BindView(R.id.img_outlet_image)
        ImageView imgOutletImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
