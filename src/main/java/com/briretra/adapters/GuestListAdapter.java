/*
 * Fills a list with one row per guest of a venue. Each row shows the guest's name, profile picture
 * and friend buttons whose labels follow the guest's friend status. getView inflates or reuses a
 * row, reads the matching VenueGuestListResultBean, and sets click listeners that route profile
 * opening and friend requests to whichever of four activity types hosts the list. The adapter and
 * those activities share the guest list itself: clicks change a guest's status in place and
 * redraw, and notifyData swaps the whole list.
 */
package com.briretra.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.briretra.R;
import com.briretra.activities.AddAppFriends;
import com.briretra.activities.FriendProfileActivity;
import com.briretra.activities.HomeActivity;
import com.briretra.activities.SearchActivity;
import com.briretra.bean.venueguestlist.VenueGuestListResultBean;
import com.briretra.utils.AppSharedPreferences;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * <p>
 *     This class contains all the functionality to show the Guest List.
 * </p>
 * <p>
 *     It shows the List of guests attending the venue.
 * </p>
 *
 */
public class GuestListAdapter extends BaseAdapter {
    /**
     * This is the hosting screen. Its runtime class decides which activity method handles clicks
     * and whether the divider steps run.
     */
    private Activity activity;
    List<VenueGuestListResultBean> guestList;
    /**
     * Selects which buttons the rows show. The values 1, 2, 3 and 5 show the friend buttons and 7
     * hides both; any other value leaves them as the layout or the recycled row had them.
     */
    private int selectedFragmentFromDrawer;

    public GuestListAdapter(Activity activity, List<VenueGuestListResultBean> guestList, int selectedFragmentFromDrawer) {
        this.activity = activity;
        this.guestList = guestList;
        this.selectedFragmentFromDrawer = selectedFragmentFromDrawer;
    }

    @Override
    public int getCount() {
        // Reads the list on each call, so the list must be non-null, and changes to it appear
        // after the next redraw.
        return guestList.size();
    }

    @Override
    public Object getItem(int position) {
        return guestList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift when guests are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;

        // Rows are recycled: a new row is inflated and its holder stored in the tag once, and
        // later calls reuse both. Any property that a branch below does not set keeps the value
        // from the guest that used the row before.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing null as the parent means no parent applies the layout_ attributes on the
            // row's root.
            convertView = inflater.inflate(R.layout.guest_list_row_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (activity instanceof SearchActivity)
            holder.viewDivider.setVisibility(View.VISIBLE);
        // Java string concatenation prints a null first or last name as the word null.
        holder.tvGuestName.setText(guestList.get(position).getFirstName() + " " + guestList.get(position).getLastName());
        // Glide first loads a thumbnail at half size, shows the placeholder until the picture
        // arrives, and keeps the result in its disk cache.
        Glide.with(activity).load(guestList.get(position).getProfilePic())
                .thumbnail(0.5f)
                .crossFade()
                .dontAnimate()
                .placeholder(R.drawable.signup_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.profileImage);
        if (selectedFragmentFromDrawer == 1
                || selectedFragmentFromDrawer == 2
                || selectedFragmentFromDrawer == 3
                || selectedFragmentFromDrawer == 5) {
            holder.llAccept.setVisibility(View.VISIBLE);
            // The status is a string code. Each branch sets the button text and background, and
            // sets the tag to the same label. A null status would throw here.
            if (guestList.get(position).getFriendStatus().equalsIgnoreCase("3")) {
                holder.tvAccept.setVisibility(View.GONE);
                holder.tvAddFriend.setTag(activity.getResources().getString(R.string.add_friend_guest));
                holder.tvAddFriend.setText(activity.getResources().getString(R.string.add_friend_guest));
                holder.tvAddFriend.setBackgroundResource(R.drawable.submit_button_drawable);
            } else if (guestList.get(position).getFriendStatus().equalsIgnoreCase("2")) {
                holder.tvAccept.setVisibility(View.GONE);
                holder.tvAddFriend.setVisibility(View.VISIBLE);
                holder.tvAddFriend.setTag(activity.getResources().getString(R.string.unfriend));
                holder.tvAddFriend.setText(activity.getResources().getString(R.string.unfriend));
                holder.tvAddFriend.setBackgroundResource(R.drawable.friend_btn_drawable);
            } else if (guestList.get(position).getFriendStatus().equalsIgnoreCase("1")) {
                holder.tvAddFriend.setTag(activity.getResources().getString(R.string.pending_guest));
                holder.tvAccept.setVisibility(View.GONE);
                holder.tvAddFriend.setText(activity.getResources().getString(R.string.pending_guest));
                holder.tvAddFriend.setBackgroundResource(R.drawable.pending_btn_drawable);
            } else if (guestList.get(position).getFriendStatus().equalsIgnoreCase("7")) {
                holder.tvAddFriend.setTag(activity.getResources().getString(R.string.accept_guest));
                holder.tvAccept.setVisibility(View.VISIBLE);
                holder.tvAccept.setText(activity.getResources().getString(R.string.accept_guest));
                holder.tvAddFriend.setText(activity.getResources().getString(R.string.decline_guest));
                holder.tvAddFriend.setBackgroundResource(R.drawable.decline_btn_drawable);
                holder.tvAccept.setBackgroundResource(R.drawable.accept_button_drawable);
            } else if (guestList.get(position).getFriendStatus().equalsIgnoreCase("5")) {
                holder.tvAddFriend.setTag(activity.getResources().getString(R.string.add_friend));
                holder.tvAccept.setVisibility(View.GONE);
                holder.tvAddFriend.setText(activity.getResources().getString(R.string.add_friend));
                holder.tvAddFriend.setBackgroundResource(R.drawable.submit_button_drawable);
            }
        } else if (selectedFragmentFromDrawer == 7) {
            holder.tvAccept.setVisibility(View.GONE);
            holder.tvAddFriend.setVisibility(View.GONE);
        }

        // This runs after the branches, so in a SearchActivity the divider always ends hidden on
        // return.
        if (activity instanceof SearchActivity)
            holder.viewDivider.setVisibility(View.GONE);
        // Listeners are set again on every bind, so the captured position always matches the guest
        // now shown in the recycled row.
        holder.rlRowPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SearchActivity receives the whole list with the position, while the other three
                // receive the guest's id, full name and picture. A host of any other type gets no
                // action.
                if (activity instanceof SearchActivity)
                    ((SearchActivity) activity).openUsersProfile(position, guestList);
                else if (activity instanceof HomeActivity)
                    ((HomeActivity) activity).openUsersProfile(position, guestList.get(position).getUserId(),
                            guestList.get(position).getFirstName() + " " + guestList.get(position).getLastName(), guestList.get(position).getProfilePic());
                else if (activity instanceof FriendProfileActivity)
                    ((FriendProfileActivity) activity).openUsersProfile(position, guestList.get(position).getUserId(),
                            guestList.get(position).getFirstName() + " " + guestList.get(position).getLastName(), guestList.get(position).getProfilePic());
                else if (activity instanceof AddAppFriends)
                    ((AddAppFriends) activity).openUsersProfile(position, guestList.get(position).getUserId(),
                            guestList.get(position).getFirstName() + " " + guestList.get(position).getLastName(), guestList.get(position).getProfilePic());
            }
        });
        // The add-friend button moves the local status before the request is made. "3" and "5"
        // become "1", "2" becomes "5", and "7" becomes "3". Any other status changes nothing and
        // sends no request.
        holder.tvAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays empty for statuses that have no transition, which makes the early return
                // below skip the request.
                String requestSent = "";
                if (guestList.get(position).getFriendStatus().equalsIgnoreCase("3")) {
                    guestList.get(position).setFriendStatus("1");
                    requestSent = "1"; //add as friends
                } else if (guestList.get(position).getFriendStatus().equalsIgnoreCase("2")) {
                    guestList.get(position).setFriendStatus("5");
                    requestSent = "5";//delete as friends
                } else if (guestList.get(position).getFriendStatus().equalsIgnoreCase("7")) {
                    guestList.get(position).setFriendStatus("3");
                    requestSent = "3"; //decline
                } else if (guestList.get(position).getFriendStatus().equalsIgnoreCase("5")) {
                    guestList.get(position).setFriendStatus("1");
                    requestSent = "1"; //add as friends
                }
                // Redraw at once, so the button shows the new status before the activity handles
                // the request. A pending request (any other status) sends nothing.
                notifyDataSetChanged();
                if (requestSent.equals(""))
                    return;
                // The activity gets the new status code, not the old one; for example, a guest at
                // 2 sends 5.
                if (activity instanceof SearchActivity)
                    ((SearchActivity) activity).acceptFriendRequest(activity, requestSent, guestList.get(position).getUserId(), position);
                else if (activity instanceof HomeActivity)
                    ((HomeActivity) activity).acceptFriendRequest(activity, requestSent, guestList.get(position).getUserId(), position);
                else if (activity instanceof FriendProfileActivity)
                    ((FriendProfileActivity) activity).acceptFriendRequest(activity, requestSent, guestList.get(position).getUserId(), position);
                else if (activity instanceof AddAppFriends)
                    ((AddAppFriends) activity).acceptFriendRequest(activity, requestSent, guestList.get(position).getUserId(), position);

                // A second redraw after the activity call, so anything the activity changed in the
                // shared list is shown too.
                notifyDataSetChanged();
            }
        });

        holder.tvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status 7 is changed, to 2. There is no early return here, so for any other
                // status the activity is still called, with an empty code.
                String requestSent = "";
                if (guestList.get(position).getFriendStatus().
                        equalsIgnoreCase("7")) {
                    requestSent = "2"; //accept
                    guestList.get(position).setFriendStatus("2");
                }
                if (activity instanceof SearchActivity)
                    ((SearchActivity) activity).acceptFriendRequest(activity, requestSent, guestList.get(position).getUserId(), position);
                else if (activity instanceof HomeActivity)
                    ((HomeActivity) activity).acceptFriendRequest(activity, requestSent, guestList.get(position).getUserId(), position);
                else if (activity instanceof FriendProfileActivity)
                    ((FriendProfileActivity) activity).acceptFriendRequest(activity, requestSent, guestList.get(position).getUserId(), position);
                else if (activity instanceof AddAppFriends)
                    ((AddAppFriends) activity).acceptFriendRequest(activity, requestSent, guestList.get(position).getUserId(), position);
                notifyDataSetChanged();
            }
        });
        // This is the last step, so it overrides the visibility set above: the signed-in user's
        // own row has no friend buttons. The stored user id is compared ignoring case, and a null
        // guest id would throw.
        if (guestList.get(position).getUserId().equalsIgnoreCase(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID))) {
            holder.llAccept.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Keeps the given list itself rather than a copy, so the caller and the adapter then share it.
     */
    public void notifyData(List<VenueGuestListResultBean> guestList) {
        this.guestList = guestList;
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
        @BindView(R.id.tv_guest_name)
        TextView tvGuestName;
        @BindView(R.id.tv_add_friend)
        TextView tvAddFriend;
        @BindView(R.id.tv_accept)
        TextView tvAccept;
        @BindView(R.id.rl_row_person)
        RelativeLayout rlRowPerson;
        @BindView(R.id.view_divider)
        View viewDivider;
        @BindView(R.id.ll_accept)
        LinearLayout llAccept;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
