/*
 * Fills a list of another user's friends, one row per FriendFriendListDataBean, and turns taps on
 * a row's buttons into friend actions. getView recycles rows through a tag holder, shows the name
 * and photo, then picks which buttons show from the numeric friend status. The click handlers
 * change that status in the shared list, call back into FriendProfileActivity and redraw. The
 * fragment supplies the inflater and image loading, while the activity supplies strings and
 * drawables and receives every callback. notifyData swaps in a new list.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.briretra.R;
import com.briretra.activities.FriendProfileActivity;
import com.briretra.bean.FriendFriendList.FriendFriendListDataBean;
import com.briretra.fragments.FriendFriendListFragment;
import com.briretra.utils.AppSharedPreferences;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FriendFriendsListAdapter extends BaseAdapter {

    /**
     * Fragment hosting the list: getView takes its activity for the inflater and hands the
     * fragment itself to Glide, so image loads follow the fragment's lifecycle.
     */
    private FriendFriendListFragment mContext;
    /**
     * Package-private and changed in place by the click handlers, so a status change here is seen
     * by anything else holding the same list.
     */
    List<FriendFriendListDataBean> mFriendFriendsList;
    /**
     * Source of strings and drawables; row taps cast it to FriendProfileActivity, so it must be
     * one for those taps to work.
     */
    private Activity mActivity;

    public FriendFriendsListAdapter(List<FriendFriendListDataBean> friendFriendsList,
                                    FriendFriendListFragment context, Activity friendProfileActivity) {
        mFriendFriendsList = friendFriendsList;
        mContext = context;
        mActivity = friendProfileActivity;
    }

    @Override
    public int getCount() {
        return mFriendFriendsList.size();
    }

    @Override
    public Object getItem(int position) {
        return mFriendFriendsList.get(position);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Rows use GuestListAdapter.ViewHolder and the guest row layout, not the ViewHolder
        // declared below.
        GuestListAdapter.ViewHolder vh;
        // A fresh row is inflated only when there is nothing to recycle; otherwise the holder
        // stored in the tag is reused, and every view below is reset for the new position.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.guest_list_row_item, null);
            vh = new GuestListAdapter.ViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (GuestListAdapter.ViewHolder) view.getTag();
        }
        vh.tvGuestName.setText(mFriendFriendsList.get(position).getFirstName() + " " +
                mFriendFriendsList.get(position).getLastName());
        Glide.with(mContext).load(mFriendFriendsList.get(position).getProfilePic()).thumbnail(0.5f)
                .crossFade().dontAnimate().placeholder(R.drawable
                .signup_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(vh.profileImage);

        // The signed-in user's own entry, matched by UID ignoring case against the stored user id,
        // gets no buttons at all.
        if (mFriendFriendsList.get(position).getUID().equalsIgnoreCase
                (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID))) {
            vh.tvAddFriend.setVisibility(View.GONE);
            vh.tvAccept.setVisibility(View.GONE);
        } else {
            // The status string must parse as an int, or this throws NumberFormatException. Values
            // other than 1, 2, 3, 5 and 7 match no case and leave both buttons as the recycled row
            // last set them.
            int friendStatus = Integer.parseInt(mFriendFriendsList.get(position).getFriendStatus
                    ());
            switch (friendStatus) {

                // Both the text and the tag end as the unfriend string; the friend_guest text set
                // first is overwritten two lines later.
                case 2:      // friends
                {
                    vh.tvAccept.setVisibility(View.GONE);
                    vh.tvAddFriend.setText(mActivity.getResources().getString(R.string.friend_guest));
                    vh.tvAddFriend.setTag(mActivity.getResources().getString(R.string.unfriend));
                    vh.tvAddFriend.setText(mActivity.getResources().getString(R.string.unfriend));
                    vh.tvAddFriend.setVisibility(View.VISIBLE);
                    vh.tvAddFriend.setBackgroundResource(R.drawable.friend_btn_drawable);
                }
                break;

                // Only status 7 shows two buttons: tvAccept accepts the request, while tvAddFriend
                // becomes the decline button.
                case 7: // request received
                {
                    vh.tvAddFriend.setTag(mActivity.getResources().getString(R.string.accept_guest));
                    vh.tvAddFriend.setVisibility(View.VISIBLE);
                    vh.tvAccept.setVisibility(View.VISIBLE);
                    vh.tvAccept.setText(mActivity.getResources().getString(R.string.accept_guest));
                    vh.tvAddFriend.setText(mActivity.getResources().getString(R.string.decline_guest));
                    vh.tvAddFriend.setBackgroundResource(R.drawable.decline_btn_drawable);
                    vh.tvAccept.setBackgroundResource(R.drawable.accept_button_drawable);
                }
                break;
                // Text and background are each set twice; the row ends showing add_friend on the
                // submit drawable, with add_friend as the tag.
                case 5:
                {
                    vh.tvAddFriend.setTag(mActivity.getResources().getString(R.string.add_friend));
                    vh.tvAccept.setVisibility(View.GONE);
                    vh.tvAddFriend.setText(mActivity.getResources().getString(R.string.unfriend));
                    vh.tvAddFriend.setVisibility(View.VISIBLE);
                    vh.tvAddFriend.setBackgroundResource(R.drawable.pending_btn_drawable);
                    vh.tvAddFriend.setText(mActivity.getResources().getString(R.string.add_friend));
                    vh.tvAddFriend.setBackgroundResource(R.drawable.submit_button_drawable);
                }
                break;

                case 1:  // request pending
                {
                    vh.tvAddFriend.setTag(mActivity.getResources().getString(R.string.pending_guest));
                    vh.tvAccept.setVisibility(View.GONE);
                    vh.tvAddFriend.setText(mActivity.getResources().getString(R.string.pending_guest));
                    vh.tvAddFriend.setVisibility(View.VISIBLE);
                    vh.tvAddFriend.setBackgroundResource(R.drawable.pending_btn_drawable);
                }
                break;

                case 3:  // not friends
                {
                    vh.tvAccept.setVisibility(View.GONE);
                    vh.tvAddFriend.setTag(mActivity.getResources().getString(R.string.add_friend_guest));
                    vh.tvAddFriend.setText(mActivity.getResources().getString(R.string.add_friend_guest));
                    vh.tvAddFriend.setVisibility(View.VISIBLE);
                    vh.tvAddFriend.setBackgroundResource(R.drawable.submit_button_drawable);
                }
                break;
            }
        }

        // The status changes in place before the request is sent: 3 becomes 1, 2 becomes 5, 7
        // becomes 3 and 5 becomes 1. The action sent is the new status. Any other status sends
        // nothing and changes nothing.
        vh.tvAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty action marks a status with no transition; the check below then skips
                // the callback, but the list is still redrawn.
                String action = "";
                if (mFriendFriendsList.get(position).getFriendStatus().equalsIgnoreCase("3")) {
                    mFriendFriendsList.get(position).setFriendStatus("1");
                    action = "1";
                } else if (mFriendFriendsList.get(position).getFriendStatus().equalsIgnoreCase("2")) {
                    mFriendFriendsList.get(position).setFriendStatus("5");
                    action = "5";
                } else if (mFriendFriendsList.get(position).getFriendStatus().equalsIgnoreCase("7")) {
                    mFriendFriendsList.get(position).setFriendStatus("3");
                    action = "3";
                } else if (mFriendFriendsList.get(position).getFriendStatus().equalsIgnoreCase("5")) {
                    mFriendFriendsList.get(position).setFriendStatus("1");
                    action = "1";
                }

                // Worked case: status 7 becomes 3 here, the activity receives action 3 with this
                // row's UID and position, and the redraw then shows the add-friend button from
                // case 3.
                if (mActivity instanceof FriendProfileActivity && !action.equals("")) {
                    ((FriendProfileActivity) mActivity).acceptFriendRequest(mActivity, action,
                            mFriendFriendsList.get
                                    (position).getUID(), position);
                }
                // Redraws every row so the button reflects the status just written.
                notifyDataSetChanged();
            }
        });

        // Accept a received friend request
        vh.tvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only status 7 has a transition here, to 2, which is friends.
                String action = "";
                if (mFriendFriendsList.get(position).getFriendStatus().equalsIgnoreCase("7")) {
                    mFriendFriendsList.get(position).setFriendStatus("2");
                    action = "2";
                }
                // Unlike the other button, this callback runs even when action stayed empty, so
                // the activity receives an empty action for any status other than 7.
                if (mActivity instanceof FriendProfileActivity) {
                    ((FriendProfileActivity) mActivity).acceptFriendRequest(mActivity, action,
                            mFriendFriendsList.get(position).getUID(), position);
                }
                notifyDataSetChanged();
            }
        });

        // Opening a profile casts mActivity without a type check, so tapping a row in an adapter
        // given any other activity throws ClassCastException.
        vh.rlRowPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((FriendProfileActivity) mActivity).openUsersProfile(position, mFriendFriendsList.get
                                (position).getUID(), mFriendFriendsList.get(position).getFirstName() + " "
                                + mFriendFriendsList.get(position).getLastName(),
                        mFriendFriendsList.get(position).getProfilePic());
            }
        });
        return view;
    }

    /**
     * Declared for ButterKnife, whose generated binding fills these fields by id; getView above
     * does not use this class.
     */
    static class ViewHolder {
        @BindView(R.id.profile_image)
        CircleImageView profileImage;
        @BindView(R.id.tv_guest_name)
        TextView tvGuestName;
        @BindView(R.id.tv_accept)
        TextView tvAccept;
        @BindView(R.id.tv_add_friend)
        TextView tvAddFriend;
        @BindView(R.id.rl_row_person)
        RelativeLayout rlRowPerson;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Assigns the given list by reference and redraws; later click handlers then change the new
     * list.
     */
    public void notifyData(List<FriendFriendListDataBean> friendFriendsList) {
        mFriendFriendsList = friendFriendsList;
        notifyDataSetChanged();
    }

}
