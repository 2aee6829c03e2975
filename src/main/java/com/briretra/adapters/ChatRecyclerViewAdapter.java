/*
 * Shows a chat history as RecyclerView rows, each inflated from row_item_chat with a left and a
 * right bubble. onBindViewHolder compares the stored USERID preference with each message's sender
 * id, ignoring case. A match shows the right bubble and any other sender shows the left, with the
 * other bubble hidden. The row shows a time or a full date depending on Utils.compareDate. The
 * list is held by the reference given to the constructor or to notifyData, and notifyData swaps it
 * and redraws every row.
 */
package com.briretra.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briretra.R;
import com.briretra.bean.ChatHistory.ChatHistoryResult;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.Utils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

// -------------------------------------
// Class declaration
// -------------------------------------

public class ChatRecyclerViewAdapter extends RecyclerView.Adapter<ChatRecyclerViewAdapter.ViewHolder> {

    // -------------------------------------
    // Class variables
    // -------------------------------------
    private ArrayList<ChatHistoryResult> chatList;
    private Context mContext;

    // -------------------------------------
    // Custom View Holder class
    // -------------------------------------
    static class ViewHolder extends RecyclerView.ViewHolder {

        // Butter knife view injections
        @BindView(R.id.tv_chat_left)
        TextView tvChatLeft;
        @BindView(R.id.tv_time_left)
        TextView tvTimeLeft;
        @BindView(R.id.rl_left)
        LinearLayout rlLeft;
        @BindView(R.id.tv_chat_right)
        TextView tvChatRight;
        @BindView(R.id.tv_time_right)
        TextView tvTimeRight;
        @BindView(R.id.rl_right)
        LinearLayout rlRight;

        // View holder
        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so every listed id must exist in
            // row_item_chat.
            ButterKnife.bind(this, itemView);
        }

    }

    // -------------------------------------
    // Constructs
    // -------------------------------------
    public ChatRecyclerViewAdapter(Activity mContext, ArrayList<ChatHistoryResult> chatList) {
        this.mContext = mContext;
        this.chatList = chatList;
    }

    // -------------------------------------
    // Standard overridden methods
    // -------------------------------------

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent lets its layout params apply, while attachToRoot false leaves attaching
        // the row to RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_chat, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // A case-insensitive match means the current user sent the message, which puts it in the
        // right bubble.
        if (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID).equalsIgnoreCase(chatList.get(position).getSenderId())) {
            // When compareDate accepts the creation date converted from UTC, only the time is
            // shown, otherwise a formatted date. Both branches set the text so that a recycled
            // holder never keeps an older row's time.
            if (Utils.compareDate(Utils.parseDateddMMyyCurrent(Utils.getDateTimeFromUTC(chatList.get(position).getCreateDate())))) {
                String time = Utils.parseTimeChat(Utils.getDateTimeFromUTC(chatList.get(position).getCreateDate()));
                Log.e("tine--", time);
                holder.tvTimeRight.setText(time);
            } else {
                holder.tvTimeRight.setText(Utils.parseFormattedDate(Utils.getDateTimeFromUTC(chatList.get(position).getCreateDate())));
            }
            // Both visibilities are set on every bind because a recycled holder may still show the
            // other side from its last row.
            holder.rlLeft.setVisibility(View.GONE);
            holder.rlRight.setVisibility(View.VISIBLE);
            // unescapeJava turns escape sequences such as a backslash followed by n into the real
            // characters before display.
            holder.tvChatRight.setText("" + StringEscapeUtils.unescapeJava(chatList.get(position).getMessage()));
        } else {
            if (Utils.compareDate(Utils.parseDateddMMyyCurrent(Utils.getDateTimeFromUTC(chatList.get(position).getCreateDate())))) {
                String time = Utils.parseTimeChat(Utils.getDateTimeFromUTC(chatList.get(position).getCreateDate()));
                holder.tvTimeLeft.setText(time);
            } else {
                holder.tvTimeLeft.setText(Utils.parseFormattedDate(Utils.getDateTimeFromUTC(chatList.get(position).getCreateDate())));
            }
            holder.rlLeft.setVisibility(View.VISIBLE);
            holder.rlRight.setVisibility(View.GONE);
            holder.tvChatLeft.setText("" + StringEscapeUtils.unescapeJava(chatList.get(position).getMessage()));
        }
    }

    @Override
    public int getItemCount() {
        // chatList must be non-null here, since size() is called on it directly.
        return chatList.size();
    }


    /**
     * Method to notify data to adapter
     *
     * @param data the updated data
     */
    public void notifyData(ArrayList<ChatHistoryResult> data) {
        // The new list replaces the old one outright rather than being merged, and
        // notifyDataSetChanged makes every visible row bind again.
        this.chatList = data;
        notifyDataSetChanged();
    }


}
