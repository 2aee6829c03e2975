/*
 * Shows the notifications for the user id stored in preferences in a paged RecyclerView, and sends
 * the follow-up actions a row can trigger: marking it read, answering a friend request, answering
 * a plan invite, or opening a venue or a profile. Each request goes through NetworkConnection with
 * this fragment as listener, and onResponse routes each reply by its integer request code: 49 for
 * the first page, 44 for later pages, 61 for read, 39 for friend requests and 34 for invites. The
 * scroll listener reads respNotification and the loading flag, which onResponse and onError set,
 * so each further page comes from the URL the previous reply supplied. The action methods store
 * the row position in mNotificationPos before sending, and onResponse edits that row when the
 * reply arrives.
 */
package com.briretra.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.RequestParams;
import com.briretra.R;
import com.briretra.activities.FriendProfileActivity;
import com.briretra.activities.HomeActivity;
import com.briretra.adapters.NotificationListAdapter;
import com.briretra.bean.FriendCheckIn.RESULT;
import com.briretra.bean.RESULTNOTIFY;
import com.briretra.bean.RespNotification;
import com.briretra.bean.changestatus.AcceptRequestMainBean;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends Fragment implements NetworkResponseListener {


    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.rv_notification_list)
    RecyclerView mRvNotification;
    @BindView(R.id.tv_no_notification_found)
    TextView tvNoNotificationFound;

    private Activity mActivity;


    private NotificationListAdapter notificationListAdapter;
    /**
     * Last parsed page reply, from request code 49 or 44; its next count and next URL drive
     * paging.
     */
    private RespNotification respNotification;
    /**
     * Backing list shared with the adapter; it is assigned only once, in onCreateView, and then
     * filled in place by createUniversalBean so notifyDataSetChanged sees the new rows.
     */
    private ArrayList<RESULTNOTIFY> mListNotify;

    private LinearLayoutManager mLayoutManager;
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisiblesItems;
    /**
     * Sent as the count query parameter of the first-page request; nothing in this class changes
     * it from "0".
     */
    private String mCount = "0";
    /**
     * True when another page may be requested. The scroll listener clears it just before
     * loadMoreNotifications so repeated scroll events do not send the same request again. A 44
     * reply with a next count other than null and -1 sets it back, and so does a failed 44
     * request.
     */
    private boolean loading = true;
    /**
     * Tells createUniversalBean whether to clear the list before appending; a full reload sets it
     * true and loadMoreNotifications sets it false.
     */
    private boolean firstPage;
    /**
     * Index of the row the pending action refers to; only the latest is kept, so a reply edits the
     * row of the most recent action call.
     */
    private int mNotificationPos;
    private int mModifiedFavPosition;

    /**
     * Status sent with the last friend-request call; a successful 39 reply resets the row's
     * request status to "0" only when this was "3" or "2".
     */
    private String mRequestStatus;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        ButterKnife.bind(this, view);
        mActivity = getActivity();

        // The list and adapter exist before the first request, so the reply always has a list to
        // fill.
        mListNotify = new ArrayList<>();
        notificationListAdapter = new NotificationListAdapter(this, mListNotify);
        mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mRvNotification.setLayoutManager(mLayoutManager);
        mRvNotification.setAdapter(notificationListAdapter);
        ((HomeActivity) mActivity).changeToolbarAccordingToNotification(getResources().getString(R.string.notification_txt));
        // true makes the first reply replace whatever the list holds.
        hitNotificationService(true);

        mRvNotification.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) //check for scroll down
                {
                    // Bottom check: with 10 items, the first visible at index 6 and 4 children
                    // visible, 4 + 6 = 10 >= 10, so the last row is on screen.
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    if (mListNotify == null) {
                        return;
                    }
                    if (!loading) {
                        return;
                    }
                    // At the bottom with no next count in the last reply, paging has ended and
                    // nothing is requested.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount && loading && respNotification.getNextCount() == null) {
                        return;
                    } else if ((visibleItemCount + pastVisiblesItems) >= totalItemCount && loading) {
                        // A next count of -1 also means no more pages.
                        if (respNotification.getNextCount() != -1) {
                            loading = false;
                            loadMoreNotifications();
                        }

                    }
                }
            }

        });

        return view;
    }


    /**
     * Requests the first page under request code 49, with the user id and mCount in the query
     * string. firstPage is stored for createUniversalBean. A loader is started here and stopped in
     * onResponse or onError. Without a connection only a toast is shown.
     */
    public void hitNotificationService(boolean firstPage) {
        this.firstPage = firstPage;
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            Utils.startLoader(mActivity);
            RequestParams params = new RequestParams();
            params.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            NetworkConnection
                    .getInstance(mActivity)
                    .hitGETServiceWithAccessToken(

                            mActivity,
                            "https://manage.venues.example/api/getnotification" + "?userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID) + "&count=" + mCount,
                            this,
                            49);
            Log.e("request--", "" + params.toString());
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the next page from the URL given by the previous reply, under request code 44.
     * Setting firstPage false makes the rows append rather than replace. No loader is started for
     * this request.
     */
    private void loadMoreNotifications() {
        if (mListNotify == null) {
            return;
        }
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            if (respNotification.getNextCount() != -1) {
                firstPage = false;
                NetworkConnection
                        .getInstance(mActivity)
                        .hitGETServiceWithAccessToken(
                                mActivity,
                                respNotification.getNextUrl(),
                                this,
                                44);
            }
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops the loader for every reply, then parses the body with Jackson into the bean that
     * matches the request code. Any exception from parsing or from the row updates is caught and
     * only printed.
     */
    @Override
    public void onResponse(String response, int requestCode) {

        Log.e("REsponse notification", "" + response);
        Utils.stopLoader(mActivity);
        if (response != null) {
            try {
                if (requestCode == 49) {
                    // First page: a 200 code shows the list, even when the page has no rows; any
                    // other code shows the empty-state text instead.
                    respNotification = new ObjectMapper().readValue(response, RespNotification.class);
                    if (respNotification.getCODE() == 200) {
                        rlMain.setBackgroundColor(mActivity.getResources().getColor(R.color.drawable_boundary_color));
                        tvNoNotificationFound.setVisibility(View.GONE);
                        mRvNotification.setVisibility(View.VISIBLE);
                        if (respNotification.getRESULT() != null && respNotification.getRESULT().size() > 0) {
                            // The stored notification count is reset to 0 only once a non-empty
                            // page arrives.
                            AppSharedPreferences.putInt(AppSharedPreferences.PREF_KEY.NOTIFICATION_COUNT, 0);
                            createUniversalBean(respNotification.getRESULT());
                            notificationListAdapter.notifyDataSetChanged();
                        }

                    } else {
                        rlMain.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                        tvNoNotificationFound.setVisibility(View.VISIBLE);
                        mRvNotification.setVisibility(View.GONE);
                    }

                } else if (requestCode == 39) {
                    // Friend-request reply; the row's status is reset only on a 200 code and only
                    // for statuses "3" and "2".
                    AcceptRequestMainBean acceptRequestMainBean = new ObjectMapper().readValue(response, AcceptRequestMainBean.class);
                    if (acceptRequestMainBean.getCODE() == 200) {
                        Log.e("sucess", response + "");
                        if (mRequestStatus.equalsIgnoreCase("3") || mRequestStatus.equalsIgnoreCase("2")) {
                            mListNotify.get(mNotificationPos).setRequestStatus("0");
                            notificationListAdapter.notifyDataSetChanged();
                        }


                    }

                } else if (requestCode == 61) {
                    // Read reply; on a 200 code the row stored by hitReadNotiApi is marked read
                    // with "1".
                    AcceptRequestMainBean acceptRequestMainBean = new ObjectMapper().readValue(response, AcceptRequestMainBean.class);
                    if (acceptRequestMainBean.getCODE() == 200) {
                        Log.e("sucess", response + "");

                        mListNotify.get(mNotificationPos).setNotificationIsRead("1");
                        notificationListAdapter.notifyDataSetChanged();
                    }

                } else if (requestCode == 44) {
                    // Later page; its rows are appended, because loadMoreNotifications left
                    // firstPage false.
                    respNotification = new ObjectMapper().readValue(response, RespNotification.class);
                    if (respNotification.getCODE() == 200) {

                        if (respNotification.getRESULT() != null && respNotification.getRESULT().size() > 0) {
                            // Paging is re-enabled only when the reply names a next count other
                            // than -1; otherwise loading stays false and the scroll listener stops
                            // asking.
                            if (respNotification.getNextCount() != null && respNotification.getNextCount() != -1) {
                                loading = true;
                            }

                            createUniversalBean(respNotification.getRESULT());
                            notificationListAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (requestCode == 34) {
                    // The confirmation dialog is closed before parsing, whatever the reply says.
                    if (areUSureToCancelInvites != null) {
                        areUSureToCancelInvites.dismiss();
                    }

                    AcceptRequestMainBean acceptRequestMainBean = new ObjectMapper().readValue(response, AcceptRequestMainBean.class);
                    if (acceptRequestMainBean.getCODE() == 200) {
                        Log.e("sucess", response + "");
                        // A successful invite answer sets both the type and the request status of
                        // the row to "0".
                        mListNotify.get(mNotificationPos).setNotificationType("0");
                        mListNotify.get(mNotificationPos).setRequestStatus("0");
                        notificationListAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops the loader. A failed later-page request sets loading again, so the next scroll to the
     * bottom retries it.
     */
    @Override
    public void onError(String error, int requestCode) {
        Utils.stopLoader(mActivity);
        if (requestCode == 44) {
            loading = true;
        }
    }

    /**
     * Copies twelve fields of each received item into a new RESULTNOTIFY and appends it to
     * mListNotify, after clearing the list when firstPage is set. Only these setters are called,
     * so nothing else on the item is carried over. Empty input with firstPage true leaves the list
     * empty.
     */
    public void createUniversalBean(List<RESULTNOTIFY> listNotify) {
        if (firstPage) {
            mListNotify.clear();
        }
        for (int i = 0; i < listNotify.size(); i++) {
            RESULTNOTIFY resultnotify = new RESULTNOTIFY();
            resultnotify.setCreateDate(listNotify.get(i).getCreateDate());
            resultnotify.setNotificationId(listNotify.get(i).getNotificationId());
            resultnotify.setNotificationIsRead(listNotify.get(i).getNotificationIsRead());
            resultnotify.setNotificationMessage(listNotify.get(i).getNotificationMessage());
            resultnotify.setNotificationType(listNotify.get(i).getNotificationType());
            resultnotify.setNotificationTypeId(listNotify.get(i).getNotificationTypeId());
            resultnotify.setRecieverId(listNotify.get(i).getRecieverId());
            resultnotify.setSenderId(listNotify.get(i).getSenderId());
            resultnotify.setDisplayName(listNotify.get(i).getDisplayName());
            resultnotify.setProfilePic(listNotify.get(i).getProfilePic());
            resultnotify.setRequestStatus(listNotify.get(i).getRequestStatus());
            resultnotify.setPlanFriendId(listNotify.get(i).getPlanFriendId());
            mListNotify.add(resultnotify);
        }
    }


    /**
     * Posts a read action for one notification under request code 61. The position is stored first
     * so onResponse can mark that row read.
     */
    public void hitReadNotiApi(int pos, String notificationId) {
        this.mNotificationPos = pos;
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            Utils.startLoader(mActivity);
            RequestParams params = new RequestParams();
            params.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            params.put("notificationId", notificationId);
            params.put("action", "readnotif");
            NetworkConnection
                    .getInstance(mActivity)
                    .serviceHitHeaderAccessToken(

                            mActivity,
                            "https://manage.venues.example/api/settings",
                            params,
                            this,
                            61);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the friend's id and the chosen status under request code 39, storing both the position
     * and the status for the reply handler. No loader is started for this call.
     */
    public void acceptFriendRequest(String requestStatus, String userId, int position) {
        this.mNotificationPos = position;
        this.mRequestStatus = requestStatus;
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            RequestParams params = new RequestParams();
            params.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            params.put("friendId", userId);
            params.put("requestStatus", requestStatus);
            NetworkConnection
                    .getInstance(mActivity)
                    .serviceHitHeaderAccessToken(

                            mActivity,
                            "https://manage.venues.example/api/friend",
                            params,
                            this,
                            39);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a venue detail screen built from a RESULT that carries only the id, the name and type
     * "1", and sets the host toolbar to match. The new fragment is added over this one and put on
     * the back stack, so back returns to the list; commitAllowingStateLoss lets the commit run
     * even after the state was saved.
     */
    public void pushVenueDetails(int position, String notificationTypeId, String venueId, String venueName) {

        RESULT result = new RESULT();
        result.setVenueId(venueId);
        result.setVenueName(venueName);
        result.setVenueType("1");

        ((HomeActivity) mActivity).changeToolbarAccordingToVenueDetailFragment();
        ((HomeActivity) mActivity).setToolbarTitle("" + result.getVenueName());

        getFragmentManager().beginTransaction().add(R.id.content_frame, new HomeVenueDetailsFragment(result), HomeVenueDetailsFragment.class.toString()).addToBackStack(HomeVenueDetailsFragment.class.toString()).commitAllowingStateLoss();
    }

    /**
     * Starts the friend profile with request code 101, passing the position as a string extra.
     */
    public void openUsersProfile(int position, String userId, String fullName, String profilePic) {
        Intent intent = new Intent(mActivity, FriendProfileActivity.class);
        intent.putExtra("pos", position + "");
        intent.putExtra("userId", userId);
        intent.putExtra("fullName", fullName);
        intent.putExtra("profilePic", profilePic);
        startActivityForResult(intent, 101);
    }

    /**
     * A RESULT_OK from that profile screen reloads the first page, replacing the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            hitNotificationService(true);

        }
    }

    /**
     * Built by cancelPreviousVisitDialog; kept as a field so a 34 reply can dismiss it.
     */
    private AlertDialog areUSureToCancelInvites, userComingPlannedVisit;
    /**
     * Row index captured when the dialog opens, read later by the yes handler.
     */
    private int myInvitesPositionModified;


    /**
     * Posts an invite answer under request code 34, with planFriendId and inviteStatus each
     * prefixed by a space. The position is stored so the reply can reset that row.
     */
    public void acceptRejectMaybeServiceHit(String inviteStatus, String id, int position) {

        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            mModifiedFavPosition = position;
            mNotificationPos = position;
            Utils.startLoader(mActivity);
            RequestParams params = new RequestParams();
            params.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            params.put("planFriendId", " " + id);
            params.put("inviteStatus", " " + inviteStatus);

            NetworkConnection
                    .getInstance(mActivity)
                    .serviceHitHeaderAccessToken(
                            mActivity,
                            "https://manage.venues.example/api/invites",
                            params,
                            this,
                            34);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a yes/no dialog. Yes sends the invite answer and leaves the dialog open until the 34
     * reply closes it; no only closes it.
     */
    public void cancelPreviousVisitDialog(final String inviteStatus, final String planFriendId, int position) {
        View cancelPlan = LayoutInflater.from(mActivity).inflate(R.layout.cancel_previous_visit, null);

        areUSureToCancelInvites = new AlertDialog.Builder(mActivity).create();
        areUSureToCancelInvites.setView(cancelPlan);
        TextView yes = cancelPlan.findViewById(R.id.tv_yes);
        TextView no = cancelPlan.findViewById(R.id.tv_no);
        TextView tvText = cancelPlan.findViewById(R.id.tv_cancel_text);
        this.myInvitesPositionModified = position;
        tvText.setText("" + getResources().getString(R.string.invite_cancel));

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                acceptRejectMaybeServiceHit(inviteStatus, planFriendId, myInvitesPositionModified);

            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areUSureToCancelInvites.dismiss();

            }
        });
        areUSureToCancelInvites.show();
    }

}
