/*
 * Base activity that holds the shared toolbar views, rearranges them for each screen and sends
 * friend-request answers to the server. Its six toolbar fields are filled by
 * HelperActivity_ViewBinding, so every toolbar method needs an active binding or it throws a
 * NullPointerException. Most layout methods first call toolbarIconsVisibilityGone to hide every
 * icon, then show the ones a screen needs and set their images; the methods that skip that reset
 * leave tvNext as it was. Notification badges read the stored count from AppSharedPreferences on
 * each call. acceptFriendRequest records which kind of activity asked, checks connectivity and
 * posts the request through NetworkConnection with this object as listener.
 */
package com.briretra.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.loopj.android.http.RequestParams;
import com.briretra.R;
import com.briretra.fragments.HomeVenueDetailsFragment;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.AppSharedPreferences;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class HelperActivity extends AppCompatActivity implements NetworkResponseListener {
    /**
     * Null until the binding runs, and null again after it is unbound.
     */
    @BindView(R.id.img_backarrow)
    ImageView imgBackarrow;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.img_notify)
    ImageView imgNotify;

    @BindView(R.id.tv_notify_count)
    TextView mTVNotifyCount;

    @BindView(R.id.img_search)
    ImageView imgSearch;

    /**
     * Set by acceptFriendRequest from the latest call's activity type, "" for any other type.
     */
    public String friendRequestFrom = "";


    /**
     * The base context is fixed when the activity attaches, so wrapping it here is what lets
     * Calligraphy reach the views this activity inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Adds one leading space, so "Friends" shows as " Friends"; the other title setters write the
     * text without it.
     */
    public void setToolbarTitle(String title) {
        toolbarTitle.setText(" " + title);
    }


    /**
     * Leaves only the search icon visible, with the search image set.
     */
    public void setViewToolbarForFriendsProfile() {
        toolbarIconsVisibilityGone();
        imgSearch.setVisibility(View.VISIBLE);
        imgSearch.setImageResource(R.drawable.ic_home_search);

    }

    /**
     * Hides search, next, notify, badge and back arrow but not the title, so callers keep whatever
     * title was set.
     */
    public void toolbarIconsVisibilityGone() {
        imgSearch.setVisibility(View.GONE);
        tvNext.setVisibility(View.GONE);
        imgNotify.setVisibility(View.GONE);
        mTVNotifyCount.setVisibility(View.GONE);
        mTVNotifyCount.setVisibility(View.GONE);
        imgBackarrow.setVisibility(View.GONE);
    }

    /**
     * Shows back arrow and search without setting the search image, so search keeps the image the
     * last layout method gave it.
     */
    public void backButtonActive() {
        toolbarIconsVisibilityGone();
        imgBackarrow.setVisibility(View.VISIBLE);

        imgSearch.setVisibility(View.VISIBLE);

        tvNext.setVisibility(View.GONE);

        imgNotify.setVisibility(View.GONE);

        mTVNotifyCount.setVisibility(View.GONE);


    }


    /**
     * Same as backButtonActive but with search hidden, leaving only the back arrow.
     */
    public void backButtonActiveSearch() {
        toolbarIconsVisibilityGone();
        imgBackarrow.setVisibility(View.VISIBLE);

        imgSearch.setVisibility(View.GONE);

        tvNext.setVisibility(View.GONE);

        imgNotify.setVisibility(View.GONE);

        mTVNotifyCount.setVisibility(View.GONE);


    }

    /**
     * Sends plain text with a subject through a chooser, which is started with the new-task flag
     * so it opens as its own task.
     */
    public void shareAppOnSocialMedia() {
        Intent textIntent = new Intent(Intent.ACTION_SEND);
        textIntent.setType("text/plain");
        textIntent.putExtra(Intent.EXTRA_SUBJECT, "WHOSE WHERE");
        textIntent.putExtra(Intent.EXTRA_TEXT, "Hey. I have just found this really handy app. Install BrireTra to check out this place and see the guest list.\n\n https://play.google.com/store/apps/details?id=com.briretra");
        Intent shareIntent = Intent.createChooser(textIntent, "Share with");
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(shareIntent);
    }


    /**
     * Does not call the reset, so tvNext stays as before; back arrow and search with the search
     * image are shown, notify and badge hidden.
     */
    public void changeToolbarAccordingToGuestListFragment(String title) {
        toolbarTitle.setText("" + title);
        imgBackarrow.setVisibility(View.VISIBLE);
        imgNotify.setVisibility(View.GONE);
        mTVNotifyCount.setVisibility(View.GONE);
        imgSearch.setImageResource(R.drawable.ic_home_search);
        imgSearch.setVisibility(View.VISIBLE);

    }

    /**
     * For what 1 it reads the "address" string from the message's data bundle; any other code
     * gives null. The value stays local to this method.
     */
    public class GeocoderHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            String locationAddress;
            switch (message.what) {
                case 1:
                    Bundle bundle = message.getData();
                    locationAddress = bundle.getString("address");
                    break;
                default:
                    locationAddress = null;
            }
        }
    }

    /**
     * Reaches the same end state as changeToolbarAccordingToGuestListFragment, and likewise leaves
     * tvNext untouched.
     */
    public void setImgSearchFragmentToolbar(String title) {
        imgSearch.setImageResource(R.drawable.ic_home_search);
        toolbarTitle.setText("" + title);
        imgBackarrow.setVisibility(View.VISIBLE);
        imgNotify.setVisibility(View.GONE);
        mTVNotifyCount.setVisibility(View.GONE);
        imgSearch.setVisibility(View.VISIBLE);


    }


    /**
     * Shows back arrow and notify, the latter with the share image, and hides search and badge;
     * tvNext is not reset.
     */
    public void changeToolbarAccordingToVenueDetailFragment() {
        // The tag is Class.toString(), for example "class
        // com.briretra.fragments.HomeVenueDetailsFragment". The fragment must be added with that
        // exact tag, or the title step is skipped.
        HomeVenueDetailsFragment homeVenueDetailsFragment = (HomeVenueDetailsFragment) getSupportFragmentManager().findFragmentByTag(HomeVenueDetailsFragment.class.toString());
        if (homeVenueDetailsFragment != null)
            homeVenueDetailsFragment.setTitleVenueDetail();
        imgBackarrow.setVisibility(View.VISIBLE);
        imgNotify.setVisibility(View.VISIBLE);
        mTVNotifyCount.setVisibility(View.GONE);
        imgSearch.setVisibility(View.GONE);
        imgNotify.setImageResource(R.drawable.ic_venue_details_share);
    }

    /**
     * mobileNo must not be null, since equals is called on it. For any value other than "me" only
     * the back arrow shows; the comment image is put on the notify icon while it stays hidden.
     */
    public void changeToolbarAccordingToFriendActivity(String mobileNo) {


        toolbarIconsVisibilityGone();

        imgBackarrow.setVisibility(View.VISIBLE);

        imgNotify.setVisibility(View.GONE);
        mTVNotifyCount.setVisibility(View.GONE);
        imgNotify.setImageResource(R.drawable.ic_friends_profile_comment);

        // On the own profile, the search slot shows the edit icon and the notify slot the add
        // icon, which opens the app users.
        if (mobileNo.equals("me")) {
            imgSearch.setVisibility(View.VISIBLE);
            imgSearch.setImageResource(R.drawable.ic_my_profile_edit);
            imgNotify.setVisibility(View.VISIBLE);
            mTVNotifyCount.setVisibility(View.GONE);
            imgNotify.setImageResource(R.drawable.ic_myprofile_add);
        }
    }


    /**
     * Example: a stored count of 3 shows the badge with "3"; 0 or less hides it. Search ends
     * hidden but with the search image reset, so a later call that only makes it visible shows
     * that image.
     */
    public void changeToolbarAccordingToHomeActivity() {
        toolbarIconsVisibilityGone();
        imgNotify.setVisibility(View.VISIBLE);
        if (AppSharedPreferences.getInt(AppSharedPreferences.PREF_KEY.NOTIFICATION_COUNT) > 0) {
            mTVNotifyCount.setVisibility(View.VISIBLE);
            mTVNotifyCount.setText("" + AppSharedPreferences.getInt(AppSharedPreferences.PREF_KEY.NOTIFICATION_COUNT));
        } else {
            mTVNotifyCount.setVisibility(View.GONE);
        }
        imgNotify.setImageResource(R.drawable.ic_home_notification);

        imgSearch.setVisibility(View.GONE);
        imgSearch.setImageResource(R.drawable.ic_home_search);
    }

    /**
     * Same badge rule as the home layout, plus search, back arrow and the heading as title.
     */
    public void changeToolbarAccordingToFriendsDetails(String heading) {
        toolbarIconsVisibilityGone();
        imgNotify.setVisibility(View.VISIBLE);
        if (AppSharedPreferences.getInt(AppSharedPreferences.PREF_KEY.NOTIFICATION_COUNT) > 0) {
            mTVNotifyCount.setVisibility(View.VISIBLE);
            mTVNotifyCount.setText("" + AppSharedPreferences.getInt(AppSharedPreferences.PREF_KEY.NOTIFICATION_COUNT));
        } else {
            mTVNotifyCount.setVisibility(View.GONE);
        }
        imgNotify.setImageResource(R.drawable.ic_home_notification);

        imgSearch.setVisibility(View.VISIBLE);
        imgSearch.setImageResource(R.drawable.ic_home_search);

        imgBackarrow.setVisibility(View.VISIBLE);

        toolbarTitle.setText(heading);

    }

    /**
     * Ends with back arrow and heading only: the badge text is still set from the stored count,
     * but the badge and notify icon end hidden.
     */
    public void changeToolbarAccordingToNotification(String heading) {
        toolbarIconsVisibilityGone();

        imgNotify.setVisibility(View.GONE);
        if (AppSharedPreferences.getInt(AppSharedPreferences.PREF_KEY.NOTIFICATION_COUNT) > 0) {
            mTVNotifyCount.setVisibility(View.VISIBLE);
            mTVNotifyCount.setText("" + AppSharedPreferences.getInt(AppSharedPreferences.PREF_KEY.NOTIFICATION_COUNT));
        } else {
            mTVNotifyCount.setVisibility(View.GONE);
        }
        mTVNotifyCount.setVisibility(View.GONE);
        imgNotify.setImageResource(R.drawable.ic_home_notification);

        imgSearch.setVisibility(View.GONE);
        imgSearch.setImageResource(R.drawable.ic_home_search);

        imgBackarrow.setVisibility(View.VISIBLE);

        toolbarTitle.setText(heading);

    }

    public void searchButtonHide() {
        imgSearch.setVisibility(View.GONE);
    }


    /**
     * The title is set before the reset, which works because the reset does not touch the title.
     * The share image goes on the notify icon while it stays hidden.
     */
    public void changeToolbarAccordingToAddFriendToPlannedActivity(String heading) {
        toolbarTitle.setText("" + heading);
        toolbarIconsVisibilityGone();
        imgBackarrow.setVisibility(View.VISIBLE);
        imgNotify.setVisibility(View.GONE);
        imgSearch.setVisibility(View.VISIBLE);

        mTVNotifyCount.setVisibility(View.GONE);

        imgSearch.setImageResource(R.drawable.ic_home_search);
        imgNotify.setImageResource(R.drawable.ic_venue_details_share);
    }

    /**
     * Leaves only search visible, with the search image.
     */
    public void changeToolbarAccordingToInviteFragment() {

        toolbarIconsVisibilityGone();
        imgBackarrow.setVisibility(View.GONE);
        imgNotify.setVisibility(View.GONE);
        mTVNotifyCount.setVisibility(View.GONE);
        imgSearch.setVisibility(View.VISIBLE);

        mTVNotifyCount.setVisibility(View.GONE);
        imgSearch.setImageResource(R.drawable.ic_home_search);

    }

    /**
     * Maps the calling activity's type to a source tag. Any other type returns without a request.
     */
    public void acceptFriendRequest(Activity activity, String friendStatus, String friendId, int status) {
        // Cleared on every call, so a tag from an earlier call never carries over to an activity
        // type that is not listed.
        friendRequestFrom = "";

        // Checked in order with instanceof, so an activity that is an instance of more than one
        // listed type gets the first match's tag.
        if (activity instanceof SearchActivity) {
            friendRequestFrom = "data";
        } else if (activity instanceof HomeActivity) {
            friendRequestFrom = "home";
        } else if (activity instanceof FriendProfileActivity) {
            friendRequestFrom = "fProfile";
        } else if (activity instanceof AddAppFriends) {
            friendRequestFrom = "AddAppFriend";
        }
        if (friendRequestFrom.equals("")) {
            return;
        }


        // Offline, only a short toast is shown and nothing is sent; friendRequestFrom still holds
        // the tag.
        if (NetworkConnectionCheck.isConnectingToInternet(activity)) {
            RequestParams requestParams = new RequestParams();
            // The user id comes from stored preferences, and friendStatus goes out as
            // requestStatus.
            requestParams.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            requestParams.put("friendId", friendId);
            requestParams.put("requestStatus", friendStatus);
            // Request code 39 marks this call, and this activity is passed as the listener for its
            // response or error.
            NetworkConnection.getInstance(activity).serviceHitHeaderAccessToken(activity, "https://manage.app.example/api/friend", requestParams, this, 39);
        } else
            Toast.makeText(activity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int requestCode) {

    }

    @Override
    public void onError(String error, int requestCode) {

    }
}
