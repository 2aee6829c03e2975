/*
 * Shows notifications in a RecyclerView, one row per RESULTNOTIFY item, and sends row and button
 * taps back to the owning NotificationFragment. onBindViewHolder does three things for each row.
 * It sets the row background from the read flag, picks which buttons show from the notification
 * type and the request status, and draws the sender picture either square or circular. Each click
 * handler first asks the fragment to mark an unread item as read. It then calls the fragment
 * action that fits the notification type, passing the row position so the fragment can update that
 * item.
 */
package com.briretra.adapters;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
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
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.briretra.R;
import com.briretra.bean.RESULTNOTIFY;
import com.briretra.fragments.NotificationFragment;
import com.briretra.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder>
{

    /**
     * The fragment serves three roles: it supplies resources, it scopes the Glide loads, and it
     * receives every callback.
     */
    private NotificationFragment context;
    private List<RESULTNOTIFY> notifyList;

    /**
     * The constructor takes an ArrayList but keeps it as a List. Every later read goes through
     * notifyList.get(position), so the list must be non-null and must hold an item at each bound
     * position.
     */
    public NotificationListAdapter(NotificationFragment context, ArrayList<RESULTNOTIFY> notifyList)
    {
        this.context = context;
        this.notifyList = notifyList;
    }

    @Override
    public NotificationListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated against the RecyclerView, so the layout_ attributes on the row's root hold;
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_notification, parent, false);
        return new NotificationListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NotificationListAdapter.ViewHolder viewHolder, final int position)
    {
        viewHolder.mTvMessage.setText(notifyList.get(position).getNotificationMessage());

        // Only the text before the first space is shown, so "day time" becomes "day". A value with
        // no space passes whole to Utils.displayDate.
        String date = notifyList.get(position).getCreateDate().split(" ")[0];
        viewHolder.mTvTime.setText(Utils.displayDate(date));

        // A read flag of "0" marks an unread item and gets the highlight colour. A null, empty or
        // any other value gets white, so both branches reset the colour of a recycled row.
        if (notifyList.get(position).getNotificationIsRead() != null && !notifyList.get(position).getNotificationIsRead().equalsIgnoreCase
                ("") && notifyList.get(position).getNotificationIsRead().equalsIgnoreCase("0")) {
            viewHolder.mLlRow.setBackgroundColor(context.getResources().getColor(R.color.c_bg_noti));
        } else {
            viewHolder.mLlRow.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // getNotificationType is read without a null check here and below, so every item needs a
        // type.
        if(notifyList.get(position).getNotificationType().equalsIgnoreCase("1")){//accept and reject

            viewHolder.mTvMayBe.setVisibility(View.GONE);
            // For type "1", the accept and reject buttons show only when a request status is
            // present and is not "0". A missing status or a status of "0" hides them.
            if (notifyList.get(position).getRequestStatus() != null && !notifyList.get(position).getRequestStatus().equalsIgnoreCase("")) {
                if (notifyList.get(position).getRequestStatus().equalsIgnoreCase("0")) {
                    viewHolder.mLlBtns.setVisibility(View.GONE);
                } else {
                    viewHolder.mLlBtns.setVisibility(View.VISIBLE);
                }

            } else {
                viewHolder.mLlBtns.setVisibility(View.GONE);
            }
            
        }
        else if(notifyList.get(position).getNotificationType().equalsIgnoreCase("3"))
        {

            // Type "3" is the only type that shows accept, reject and maybe together.
            viewHolder.mTvMayBe.setVisibility(View.VISIBLE);
            viewHolder.mLlBtns.setVisibility(View.VISIBLE);
        }else if (notifyList.get(position).getNotificationType().equalsIgnoreCase("5") || notifyList.get(position).getNotificationType().equalsIgnoreCase("0"))
        {
            // Types "5" and "0" hide the accept and reject group.
            viewHolder.mLlBtns.setVisibility(View.GONE);
        }
        else if (notifyList.get(position).getNotificationType().equalsIgnoreCase("8"))//accept and reject both without maybe button
        {
            viewHolder.mLlBtns.setVisibility(View.VISIBLE);
            viewHolder.mTvMayBe.setVisibility(View.GONE);

        }

        else if (notifyList.get(position).getNotificationType().equalsIgnoreCase("8"))//accept and reject both without maybe button
        {
            viewHolder.mLlBtns.setVisibility(View.VISIBLE);
            viewHolder.mTvMayBe.setVisibility(View.GONE);
        }
     else
        {
            // Any type not matched above hides the accept and reject group.
            viewHolder.mLlBtns.setVisibility(View.GONE);
        }
        
        
        
        // Types "3", "0" and "5" with a non-empty picture URL get a plain centre-cropped image.
        // Every other case, including a null or empty URL, goes through the circular target below.
        if (notifyList.get(position).getProfilePic() != null && !notifyList.get(position).getProfilePic().equals("") && (notifyList.get
                (position).getNotificationType().equalsIgnoreCase("3") || notifyList.get
                (position).getNotificationType().equalsIgnoreCase("0")  || notifyList.get
                (position).getNotificationType().equalsIgnoreCase("5"))) {
            Glide.with(context).load(notifyList.get(position).getProfilePic())
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.signup_placeholder).into(viewHolder
                    .mIvUserImage);
        } else {
            Glide.with(context).load(notifyList.get(position).getProfilePic())
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.signup_placeholder)
                    .into(new BitmapImageViewTarget(viewHolder.mIvUserImage) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The circular drawable is built from the loaded bitmap and set
                            // directly on the ImageView, replacing Glide's default bitmap
                            // handling.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            circularBitmapDrawable.setCornerRadius(90);
                            viewHolder.mIvUserImage.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }

        // Listeners are set again on each bind and capture the position given to that bind. Accept
        // sends "2": type "3" passes the plan friend id to acceptRejectMaybeServiceHit, and every
        // other type passes the sender id to acceptFriendRequest.
        viewHolder.mTvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "0".equalsIgnoreCase order tolerates a null read flag. Only unread items
                // trigger the read call.
                if ("0".equalsIgnoreCase(notifyList.get(position).getNotificationIsRead()))
                    context.hitReadNotiApi(position, notifyList.get(position).getNotificationId());

                if (notifyList.get(position).getNotificationType().equalsIgnoreCase("3"))//accept for may be visit
                {
                    context.acceptRejectMaybeServiceHit("2", notifyList.get(position)
                            .getPlanFriendId(), position);
                    //planfriendId
                } else {
                    context.acceptFriendRequest("2", notifyList.get(position)
                            .getSenderId(), position);
                    //senderId
                }
            }
        });

        // Reject sends "3". Type "3" goes to cancelPreviousVisitDialog with the plan friend id
        // rather than straight to a service call. Other types go to acceptFriendRequest with the
        // sender id.
        viewHolder.mTvReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equalsIgnoreCase(notifyList.get(position).getNotificationIsRead()))
                    context.hitReadNotiApi(position, notifyList.get(position).getNotificationId());

                if (notifyList.get(position).getNotificationType().equalsIgnoreCase("3"))
                {
                    context.cancelPreviousVisitDialog("3", notifyList.get(position)
                            .getPlanFriendId(), position);
                } else {
                    context.acceptFriendRequest("3", notifyList.get(position)
                            .getSenderId(), position);
                }
            }
        });

        // Maybe always sends "4" with the plan friend id, whatever the type.
        viewHolder.mTvMayBe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equalsIgnoreCase(notifyList.get(position).getNotificationIsRead()))
                    context.hitReadNotiApi(position, notifyList.get(position).getNotificationId());
                context.acceptRejectMaybeServiceHit("4", notifyList.get(position)
                        .getPlanFriendId(), position);
            }
        });

        // A row tap on types "3", "5", "0" or "9" opens venue details, passing
        // getNotificationTypeId in both id slots. Types "1", "2" and "8" open the sender's
        // profile. Any other type only marks the item read.
        viewHolder.mLlRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equalsIgnoreCase(notifyList.get(position).getNotificationIsRead()))
                    context.hitReadNotiApi(position, notifyList.get(position).getNotificationId());

                if (notifyList.get(position).getNotificationType().equalsIgnoreCase("3") || notifyList.get(position).getNotificationType()
                        .equalsIgnoreCase("5") || notifyList.get(position).getNotificationType().equalsIgnoreCase("0") || notifyList.get
                        (position).getNotificationType().equalsIgnoreCase("9")) {
                    String venueName = notifyList.get(position).getDisplayName();
                    context.pushVenueDetails(position, notifyList.get(position).getNotificationTypeId(), notifyList.get(position)
                            .getNotificationTypeId(), venueName);
                } else if (notifyList.get(position).getNotificationType().equalsIgnoreCase("1") || notifyList.get(position)
                        .getNotificationType().equalsIgnoreCase("2") || notifyList.get(position)
                        .getNotificationType().equalsIgnoreCase("8")) {
                    context.openUsersProfile(position, notifyList.get(position).getSenderId(), notifyList.get(position).getDisplayName(),
                            notifyList.get(position).getProfilePic());
                }
            }
        });

    }

    @Override
    public int getItemCount()
    {
        return notifyList.size();
    }

    /**
     * The fields are package-private and unassigned here; ButterKnife.bind fills them through the
     * generated binding class, keyed by the ids in the annotations.
     */
    static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_not_message)
        TextView mTvMessage;

        @BindView(R.id.ll_btns)
        LinearLayout mLlBtns;

        @BindView(R.id.tv_accept)
        TextView mTvAccept;

        @BindView(R.id.tv_reject)
        TextView mTvReject;

        @BindView(R.id.ll_row)
        RelativeLayout mLlRow;

        @BindView(R.id.tv_maybe)
        TextView mTvMayBe;

        @BindView(R.id.tv_time)
        TextView mTvTime;

        @BindView(R.id.iv_user)
        ImageView mIvUserImage;

        ViewHolder(View itemView) {
            super(itemView);
            // Must run in the constructor, so the fields are set before onBindViewHolder first
            // uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
