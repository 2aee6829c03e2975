/*
 * Fills the guest list of a planned visit with one row per invited user, showing the name, picture
 * and an invite status label. getView inflates or reuses a row through its ViewHolder and fills it
 * from the InviteUser at that position. It also makes the row open FriendProfileActivity for that
 * user. notifyData and notifyDataList both replace the list and redraw.
 */
package com.briretra.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briretra.R;
import com.briretra.activities.FriendProfileActivity;
import com.briretra.bean.UserPlannedVisitGuestDialog.InviteUser;
import com.briretra.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * <p>
 * This class contains functionality to show the Guest List when Guest list is
 * clicked from Planned Visit.
 * <p>
 * It shows the List of guests invited to the visit, with their invite status.
 */
public class GuestPlannedVisitDialogAdapter extends BaseAdapter {
    private Activity activity;
    List<InviteUser> userList;
    private int selectedFragmentFromDrawer;

    public GuestPlannedVisitDialogAdapter(Activity activity, List<InviteUser> userList, int selectedFragmentFromDrawer) {
        this.activity = activity;
        this.userList = userList;
        this.selectedFragmentFromDrawer = selectedFragmentFromDrawer;
    }

    @Override
    public int getCount() {
        return userList.size();
    }

    @Override
    public Object getItem(int position) {
        return userList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses the holder from its tag, while a new row is inflated once and
        // stores its holder there.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, no parent applies the layout_ attributes on the row's root.
            convertView = inflater.inflate(R.layout.planned_visit_guest_dialog, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null first or last name prints as the word null.
        holder.tvName.setText(userList.get(position).getFirstName() + " " + userList.get(position).getLastName());
        // The placeholder drawable is passed to the shared Glide helper along with the picture
        // address.
        Utils.loadImagesUsingGlide(activity, userList.get(position).getProfilePic(), holder.profileImage,
                activity.getResources().getDrawable(R.drawable.signup_placeholder));
        // Invite status codes are 2 coming, 3 cancel, 4 maybe and 1 pending. Any other value
        // changes neither the text nor the background, and a null status would throw.
        if (userList.get(position).getInviteStatus().equalsIgnoreCase("2")) {
            holder.tvStatus.setText("" + activity.getResources().getString(R.string.coming));
            holder.tvStatus.setBackgroundResource(R.drawable.accept_button_drawable);
        } else if (userList.get(position).getInviteStatus().equalsIgnoreCase("3")) {
            holder.tvStatus.setText("" + activity.getResources().getString(R.string.cancel));
            holder.tvStatus.setBackgroundResource(R.drawable.decline_btn_drawable);
        } else if (userList.get(position).getInviteStatus().equalsIgnoreCase("4")) {
            holder.tvStatus.setText("" + activity.getResources().getString(R.string.maybe));
            holder.tvStatus.setBackgroundResource(R.drawable.submit_button_drawable);
        } else if (userList.get(position).getInviteStatus().equalsIgnoreCase("1")) {
            holder.tvStatus.setText("" + activity.getResources().getString(R.string.pending));
            holder.tvStatus.setBackgroundResource(R.drawable.pending_btn_drawable);
        }
        // The listener is reset on each bind, so the captured position matches the user now in the
        // row.
        holder.rlRowPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the full name, user id and picture under the keys fullName, userId and
                // profilePic.
                Intent intent = new Intent(activity, FriendProfileActivity.class);
                intent.putExtra("fullName", userList.get(position).getFirstName() + " " + userList.get(position).getLastName());
                intent.putExtra("userId", userList.get(position).getUserId());
                intent.putExtra("profilePic", userList.get(position).getProfilePic());
                activity.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Keeps the given list itself, not a copy, and redraws.
     */
    public void notifyData(List<InviteUser> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }

    /**
     * Does exactly what notifyData does.
     */
    public void notifyDataList(List<InviteUser> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }


    /**
     * <h>ViewHolder</h>
     * <p>
     * Holder class. Holds UI references for the adapter.
     */
    static class ViewHolder {
        @BindView(R.id.profile_image)
        CircleImageView profileImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.rl_row_person)
        RelativeLayout rlRowPerson;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
