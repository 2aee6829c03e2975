/*
 * Shows a list of FrndList entries as rows with a name and profile picture, and opens
 * FriendProfileActivity for the tapped friend. getView recycles rows through a tag holder and
 * resets the name, image and click handler for each position. notifyAdapter and notifyData both
 * swap the backing list and redraw.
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
import com.briretra.bean.getfriendlist.FrndList;
import com.briretra.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FriendListAdapter extends BaseAdapter {

    private Activity activity;
    private List<FrndList> friendList;

    public FriendListAdapter(Activity activity, List<FrndList> friendList) {
        this.activity = activity;
        this.friendList = friendList;
    }

    @Override
    public int getCount() {
        return friendList.size();
    }

    @Override
    public Object getItem(int i) {
        return friendList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder vh;

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.friend_list, null);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        vh.friendName.setText(friendList.get(i).getFirstName() + " " + friendList.get(i).getLastName());
        Utils.loadImagesUsingGlide(activity,friendList.get(i).getProfilePic(),vh.imgFriendProfilepic,
                activity.getResources().getDrawable(R.drawable.signup_placeholder));
        // A new listener is set on every bind, so a recycled row opens the friend at its current
        // position, not the one it was first built for.
        vh.rlRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, FriendProfileActivity.class);
                // The extras pass position, id, picture and full name; the "" + prefix turns a
                // null id or picture into the text "null" rather than a null extra.
                intent.putExtra("pos", i);
                intent.putExtra("userId", "" + friendList.get(i).getUID());
                intent.putExtra("profilePic", "" + friendList.get(i).getProfilePic());
                intent.putExtra("fullName", friendList.get(i).getFirstName() + " " + friendList.get(i).getLastName());
                activity.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Holds the row's views, which ButterKnife fills through the generated binding.
     */
    class ViewHolder {
        @BindView(R.id.friend_name)
        TextView friendName;
        @BindView(R.id.rl_row)
        RelativeLayout rlRow;
        @BindView(R.id.img_friend_profilepic)
        CircleImageView imgFriendProfilepic;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both refresh methods assign the given list by reference and redraw; they differ only in
     * parameter type.
     */
    public void notifyAdapter(List<FrndList> list) {
        friendList = list;
        notifyDataSetChanged();
    }

    public void notifyData(ArrayList<FrndList> frndLists) {
        friendList = frndLists;
        notifyDataSetChanged();
    }
}
