/*
 * Shows a friend list as rows with a photo, full name and check box, and keeps each item's checked
 * flag in step with its box. getView reuses a recycled row's holder from the view tag and fills
 * the row from the item at that position. It then wires two click listeners that flip the item's
 * flag and pass the whole list to the host activity. The adapter holds the caller's list object
 * itself, so anyone else holding that list sees the flags it sets. notifyAdapter and notifyData
 * swap in a new list and redraw.
 */
package com.briretra.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briretra.R;
import com.briretra.activities.AddFriendToPlannedVisitActivity;
import com.briretra.bean.getfriendlist.FrndList;
import com.briretra.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AddFriendListAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Shared with the caller by reference and replaced whole by notifyAdapter or notifyData;
     * getCount and every bind read it, so it must not be null.
     */
    private List<FrndList> friendList;

    public AddFriendListAdapter(Activity activity, List<FrndList> list) {
        this.activity = activity;
        this.friendList = list;
    }

    @Override
    public int getCount() {
        return friendList.size();
    }

    @Override
    public Object getItem(int position) {
        return friendList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no row to recycle, so a new one is inflated and its holder
        // stored as the tag. Otherwise the tag set on an earlier call is reused, which skips the
        // view lookups while scrolling.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.list_add_friend, null);

            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.tvGuestName.setText(friendList.get(position).getFirstName() + " " + friendList.get(position).getLastName());
        Utils.loadImagesUsingGlide(activity, friendList.get(position).getProfilePic(), viewHolder.profileImage, activity.getResources().getDrawable(R.drawable.signup_placeholder));

        // Both states are set explicitly because the box may come from a recycled row still
        // showing another friend's state.
        if (friendList.get(position).getChecked())
            viewHolder.cbSelect.setChecked(true);
        else
            viewHolder.cbSelect.setChecked(false);

        // The host must be AddFriendToPlannedVisitActivity, because each click casts the activity
        // and any other host throws ClassCastException. Setting the listener replaces the one from
        // the row's previous bind, so only the current position is acted on.
        viewHolder.cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the row click below, decided by the item, since the box has
                // already toggled itself by now. The item is updated before the activity is
                // called, so updateCheckedStatus receives the list with the new value.
                if (friendList.get(position).getChecked()) {
                    friendList.get(position).setChecked(false);
                    ((AddFriendToPlannedVisitActivity) activity).updateCheckedStatus(friendList);
                    ((AddFriendToPlannedVisitActivity) activity).selectAllUncheck();
                    viewHolder.cbSelect.setChecked(false);
                } else {
                    friendList.get(position).setChecked(true);
                    ((AddFriendToPlannedVisitActivity) activity).updateCheckedStatus(friendList);
                    ((AddFriendToPlannedVisitActivity) activity).selectAllUncheck();
                    viewHolder.cbSelect.setChecked(true);
                }
            }
        });

        // Tapping anywhere on the row flips the same flag, but decides from the box's current
        // state rather than the item; the two agree because the bind set the box from the item's
        // flag. Example: tapping an unchecked row reads false, marks the item checked, hands the
        // list to the activity, calls selectAllUncheck and ticks the box.
        viewHolder.rlRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.cbSelect.isChecked()) {
                    friendList.get(position).setChecked(false);
                    ((AddFriendToPlannedVisitActivity) activity).updateCheckedStatus(friendList);
                    ((AddFriendToPlannedVisitActivity) activity).selectAllUncheck();
                    viewHolder.cbSelect.setChecked(false);
                } else {
                    friendList.get(position).setChecked(true);
                    ((AddFriendToPlannedVisitActivity) activity).updateCheckedStatus(friendList);
                    ((AddFriendToPlannedVisitActivity) activity).selectAllUncheck();
                    viewHolder.cbSelect.setChecked(true);
                }
            }
        });
        return view;
    }

    /**
     * Replaces the list reference without copying, then asks the ListView to redraw every visible
     * row from it.
     */
    public void notifyAdapter(List<FrndList> list) {
        friendList = list;
        notifyDataSetChanged();
    }

    /**
     * Accepts only an ArrayList; its effect on the adapter matches notifyAdapter.
     */
    public void notifyData(ArrayList<FrndList> arrayList) {
        friendList = arrayList;
        notifyDataSetChanged();
    }

    /* ************************************************************* */
    /* *****************************setup  view holder *************** */
    /* ************************************************************* */

    static class ViewHolder {
        @BindView(R.id.profile_image)
        CircleImageView profileImage;
        @BindView(R.id.tv_guest_name)
        TextView tvGuestName;
        @BindView(R.id.cb_select)
        CheckBox cbSelect;
        @BindView(R.id.rl_row)
        RelativeLayout rlRow;

        /**
         * Fills the four annotated fields from the row view; a missing id fails here, once per
         * inflated row.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
