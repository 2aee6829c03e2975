/*
 * Fills chat list rows with a partner's photo, name, last message and the time of that message.
 * getView reuses a recycled holder from the view tag and formats each field from the ResultChat at
 * that position. It then attaches fresh click and long-click listeners that capture that position.
 * notifyData swaps in a new list and redraws.
 */
package com.briretra.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briretra.R;
import com.briretra.activities.AllFriendChatActivity;
import com.briretra.activities.SearchActivity;
import com.briretra.bean.ResultChat;
import com.briretra.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Chat list rows. Clicks and long clicks reach the host only when it is AllFriendChatActivity.
 * Under SearchActivity only the divider changes.
 */
public class AllMsgListAdapter extends BaseAdapter {
    /**
     * Held by reference from the caller, not copied; being package-private, other classes in this
     * package can read or replace it directly.
     */
    List<ResultChat> chatList;
    private Activity activity;

    public AllMsgListAdapter(Activity activity, List<ResultChat> list) {
        this.activity = activity;
        this.chatList = list;
    }

    @Override
    public int getCount() {
        return chatList.size();
    }

    @Override
    public Object getItem(int position) {
        return chatList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change whenever the list is replaced or reordered.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.all_msgs_row_item, null);

            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The divider is only ever hidden here and never made visible again; this stays consistent
        // because one adapter's host activity does not change.
        if (activity instanceof SearchActivity) {
            viewHolder.viewDivider.setVisibility(View.GONE);
        }
        viewHolder.tvGuestName.setText(chatList.get(position).getFirstName() + " " + chatList.get(position).getLastName());
        Utils.loadImagesUsingGlide(activity, chatList.get(position).getProfilePic(), viewHolder.profileImage, activity.getResources().getDrawable(R.drawable.signup_placeholder));

        viewHolder.mTvMsg.setText(StringEscapeUtils.unescapeJava(chatList.get(position).getChatInfo().getMessage()));

        // The UTC creation time is converted to local time and passed through
        // parseDateddMMyyCurrent. When Utils.compareDate accepts the result, the row shows the
        // clock time from parseTimeChat; otherwise it shows the date from parseFormattedDate.
        if (Utils.compareDate(Utils.parseDateddMMyyCurrent(Utils.getDateTimeFromUTC(chatList.get(position).getChatInfo().getCreateDate())))) {

            String time = Utils.parseTimeChat(Utils.getDateTimeFromUTC(chatList.get(position).getChatInfo().getCreateDate()));
            viewHolder.mTvTime.setText(time);
        } else {
            String time = Utils.parseFormattedDate(Utils.getDateTimeFromUTC(chatList.get(position).getChatInfo().getCreateDate()));
            viewHolder.mTvTime.setText(time);
        }

        // Each bind replaces the listener, so a recycled row opens the chat of its current item,
        // not the one it showed before.
        viewHolder.rlRowPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof AllFriendChatActivity)
                    ((AllFriendChatActivity) activity).openChat(chatList.get(position).getUID(), chatList.get(position).getDisplayName(), chatList.get(position).getProfilePic());

            }
        });

        viewHolder.rlRowPerson.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true marks the long press as handled, so Android does not also deliver
                // a click for it. This holds even when the host is not AllFriendChatActivity and
                // nothing else happens. deleteChat receives the position from bind time, which
                // matches the list only until the list changes.
                if (activity instanceof AllFriendChatActivity)
                    ((AllFriendChatActivity) activity).deleteChat(position, chatList.get(position).getUID(), chatList.get(position).getDisplayName());
                return true;
            }
        });
        return view;
    }

    /**
     * Replaces the list reference without copying and redraws; later changes the caller makes to
     * that list appear at the next redraw.
     */
    public void notifyData(List<ResultChat> resultChatList) {
        this.chatList = resultChatList;
        notifyDataSetChanged();
    }

    /* ************************************************************* */
    /* *****************************setup  view holder *************** */
    /* ************************************************************* */

    static class ViewHolder {
        @BindView(R.id.view_divider)
        View viewDivider;
        @BindView(R.id.profile_image)
        CircleImageView profileImage;
        @BindView(R.id.tv_guest_name)
        TextView tvGuestName;
        @BindView(R.id.rl_row_person)
        RelativeLayout rlRowPerson;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_msg)
        TextView mTvMsg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
