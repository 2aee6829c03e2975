/*
 * Feeds a RecyclerView with a list of upcoming events. Each row shows the event image through
 * Glide, the name and a reformatted start date. The info icon opens a detail dialog built on the
 * activity, and tapping the card hands a new GuestFragment with the event's start and end times
 * back to the host fragment. The list, the activity, the host fragment and the venue bean are all
 * fixed at construction and shared by the binding and click code.
 */
package com.briretra.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.briretra.bean.venuedetailsbean.VenueDetailsBaseBean;
import com.briretra.bean.venuedetailsbean.VenueDetailsEventsBean;
import com.briretra.fragments.GuestFragment;
import com.briretra.fragments.HomeVenueDetailsFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class HomeUpcomingEventsAdapter extends RecyclerView.Adapter<HomeUpcomingEventsAdapter.ViewHolder> {
    /**
     * Activity used to inflate the detail dialog's layout and build the dialog itself.
     */
    private Activity mActivity;
    /**
     * Host fragment: Glide loads are tied to it, and it receives the guest fragment when a card is
     * tapped.
     */
    private HomeVenueDetailsFragment context;
    private List<VenueDetailsEventsBean> upcomingeventsList;
    private VenueDetailsBaseBean venueDetailsBaseBean;

    public HomeUpcomingEventsAdapter(Activity mActivity, HomeVenueDetailsFragment aboutVenueTab, VenueDetailsBaseBean venueDetailsBaseBean, List<VenueDetailsEventsBean> upcomingeventslist) {
        this.context = aboutVenueTab;
        this.mActivity = mActivity;
        this.upcomingeventsList = upcomingeventslist;
        this.venueDetailsBaseBean = venueDetailsBaseBean;

    }

    /**
     * Turns a stored date string into day, short month name and year. Null, empty or unparseable
     * input gives an empty string instead of throwing.
     */
    public static String parseDate(String time) {
        String inputPattern;
        // The pattern is chosen by length. A value over 12 characters, like a full 19-character
        // date-time, is read with a time part, while a 10-character date-only value uses the short
        // pattern.
        if (time != null && time.length() > 12)
            inputPattern = "yyyy-MM-dd HH:mm:ss";
        else
            inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM, yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        String formattedDate = "";
        try {
            if (time != null && time != " " && !time.equalsIgnoreCase(""))
                formattedDate = outputFormat.format(inputFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    @Override
    public HomeUpcomingEventsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.upcoming_events_row_items, null);
        return new HomeUpcomingEventsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(HomeUpcomingEventsAdapter.ViewHolder holder, final int position) {
        // Loads a half-size thumbnail first and shows the placeholder until the image arrives,
        // caching on disk.
        Glide.with(context)
                .load(upcomingeventsList.get(position).getEventImage())
                .thumbnail(0.5f)
                .crossFade()
                .dontAnimate()
                .placeholder(R.drawable.ic_venue_details_place_holder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.ivEvnt);
        // String concatenation makes a null name display as the text "null".
        holder.tvEventName.setText("" + upcomingeventsList.get(position).getEventName());
        holder.tvEventDate.setText("" + parseDate(upcomingeventsList.get(position).getEventDateTime()));
        // Both listeners read the item at the position passed to this bind call.
        holder.ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogEventDetail(upcomingeventsList.get(position));
            }
        });
        holder.upcmngEventsCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The guest screen receives start and end times as raw strings, plus a string flag
                // marking the request as event-based.
                bundle.putString("startDate", "" + upcomingeventsList.get(position).getEventDateTime());
                bundle.putString("endDate", "" + upcomingeventsList.get(position).getEventEndTime());
                bundle.putString("isevent", "true");
                // The guest fragment is built from the venue result held since construction, then
                // opened by the host fragment.
                GuestFragment guestFragment = new GuestFragment(venueDetailsBaseBean.getRESULT());
                guestFragment.setArguments(bundle);
                context.openGuestFragment(guestFragment);

            }
        });

    }

    /**
     * Fills a popup from one event and shows it; the cross icon dismisses it.
     */
    public void dialogEventDetail(final VenueDetailsEventsBean event) {
        final View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.detail_event, null);
        final AlertDialog eventDialog = new AlertDialog.Builder(mActivity).create();
        eventDialog.setView(dialogView);

        TextView tvEventName = (TextView) dialogView.findViewById(R.id.tv_event_name);
        ImageView imgEventImage = (ImageView) dialogView.findViewById(R.id.img_event_image);
        TextView tvEventDate = (TextView) dialogView.findViewById(R.id.tv_event_date);
        TextView tvEventDescription = (TextView) dialogView.findViewById(R.id.tv_event_description);
        ImageView imgCross = (ImageView) dialogView.findViewById(R.id.img_cross);
        tvEventName.setText("" + event.getEventName());
        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eventDialog.dismiss();
            }
        });
        Glide.with(context)
                .load(event.getEventImage())
                .thumbnail(0.5f)
                .crossFade()
                .dontAnimate()
                .placeholder(R.drawable.ic_venue_details_place_holder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgEventImage);
        tvEventDescription.setText("" + event.getEventDescription());
        final String date = parseDate(event.getEventDateTime());
        // The date line is written only when an end time exists. Otherwise it keeps whatever the
        // layout provides, even though the start date is already formatted.
        if (event.getEventEndTime() != null && !event.getEventEndTime().equalsIgnoreCase("")) {
            tvEventDate.setText(date + " - " + parseDate(event.getEventEndTime()));
        }
        eventDialog.show();
    }

    @Override
    public int getItemCount() {
        // Row count is the live size of the list given at construction, so that list must not be
        // null.
        return upcomingeventsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_evnt)
        ImageView ivEvnt;
        @BindView(R.id.tv_event_name)
        TextView tvEventName;
        @BindView(R.id.tv_event_date)
        TextView tvEventDate;
        @BindView(R.id.rel_upcmng_evnts)
        RelativeLayout relUpcmngEvnts;
        @BindView(R.id.upcmng_events_card_view)
        CardView
                upcmngEventsCardView;
        @BindView(R.id.iv_info)
        ImageView ivInfo;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated binding class, which throws if any
            // of the six views is missing.
            ButterKnife.bind(this, view);
        }
    }
}
