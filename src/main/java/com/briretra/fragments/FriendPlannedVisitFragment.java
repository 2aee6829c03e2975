/*
 * Shows a friend's planned visits in a paged list, with venue-name search, favourite toggling and
 * a paged dialog listing the guests of one plan. onCreateView either inflates the full layout,
 * binds views and requests the first page, or shows an empty view. Every network reply comes back
 * to onResponse, which dispatches on request code: 31 first visit page, 38 next visit page, 14
 * favourite result, 35 first guest page, 22 more guests. The single loading flag gates both scroll
 * listeners so only one next-page request runs at a time. The host must be FriendProfileActivity,
 * whose userId and toolbar are used.
 */
package com.briretra.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.RequestParams;
import com.briretra.R;
import com.briretra.activities.FriendProfileActivity;
import com.briretra.adapters.FriendPlannedVisitAdapter;
import com.briretra.adapters.GuestPlannedVisitDialogAdapter;
import com.briretra.bean.FriendCheckIn.FriendCheckIn;
import com.briretra.bean.FriendCheckIn.RESULT;
import com.briretra.bean.FriendCheckIn.User;
import com.briretra.bean.UserPlannedVisitGuestDialog.InviteUser;
import com.briretra.bean.UserPlannedVisitGuestDialog.PlannedUserDialogBean;
import com.briretra.bean.favoritebean.FavoriteVenueBaseBean;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.RecyclerItemDecoration;
import com.briretra.utils.RecyclerVerticalSpaceItemDecoration;
import com.briretra.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * View fields exist only when isDataAvailable is 1; with 0 nothing is bound, and openEdittext
 * returns early for that reason.
 */
public class FriendPlannedVisitFragment extends Fragment implements NetworkResponseListener {
    @BindView(R.id.edt_search_friend)
    EditText edtSearchList;
    @BindView(R.id.rv_check_in_list)
    RecyclerView rvCheckInList;
    @BindView(R.id.img_delete_text)
    ImageView imgDeleteText;
    private int isDataAvailable;
    private Activity mActivity;
    @BindView(R.id.tv_no_check_in_available)
    TextView tvNoCheckInAvailable;
    private FriendPlannedVisitAdapter friendPlannedVisitAdapter;
    private int mModifiedFavPosition;
    /**
     * True means a next-page request may start. It is cleared when a request is sent and set again
     * when a reply reports more pages or the request fails. The visit list and the guest dialog
     * share it.
     */
    private boolean loading = true;
    /**
     * Latest parsed visit reply; the scroll listener and loadMorePlannedVisits read its next count
     * and next URL, and a next count of -1 stops further page requests.
     */
    private FriendCheckIn friendCheckIn;
    private List<RESULT> friendPlannedVisitList;
    /**
     * Latest parsed guest reply; its next count and next URL drive guest paging in the dialog.
     */
    private PlannedUserDialogBean plannedUserDialogBean;
    /**
     * Guests shown in the dialog; it is the list passed to usersComing, and code 22 replies append
     * to it.
     */
    private List<InviteUser> userList;
    private AlertDialog userComingPlannedVisit;
    /**
     * Set by usersComing; code 22 replies attach or refresh the guest adapter on it.
     */
    private ListView lvList;

    /**
     * Installed in onCreateView and read by the scroll listener to find how far down the list the
     * user is.
     */
    private LinearLayoutManager mLayoutManager;
    @BindView(R.id.ll_search_friend)
    LinearLayout llSearchFriend;
    /**
     * Flattened copies that are shown and searched; friendPlannedVisitList holds only the latest
     * raw page.
     */
    private List<RESULT> visitList;
    /**
     * These three are rewritten on every downward scroll and read only within that same call.
     */
    private int pastVisiblesItems;
    private int visibleItemCount;
    private int totalItemCount;
    private LinearLayoutManager linearLayoutManager;
    private int pageCount = 0;
    private GuestPlannedVisitDialogAdapter guestPlannedVisitDialogAdapter;

    public FriendPlannedVisitFragment() {
        // This constructor selects the full layout; the other takes the value it is given.
        isDataAvailable = 1;
    }

    // 1 selects the full layout, 0 the empty view
    public FriendPlannedVisitFragment(int dataAvailable) {
        isDataAvailable = dataAvailable;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = null;
        // Only this branch binds views and starts a request; the else branch leaves every bound
        // field and mActivity null.
        if (isDataAvailable == 1) {
            view = inflater.inflate(R.layout.fragment_friend_check_in, container, false);
            // Binding must come before setListeners, which attaches listeners to the bound search
            // field and list.
            ButterKnife.bind(this, view);
            mActivity = getActivity();
            setListeners();
            mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            rvCheckInList.setLayoutManager(mLayoutManager);

            setToolbarTitlePlannedVisit();
            friendPlannedVisitList = new ArrayList<>();
            // Sends request code 31; onResponse fills the list when the reply arrives.
            hitFriendPlannedVisitsService();
        } else {
            view = inflater.inflate(R.layout.fragment_empty, container, false);
            TextView tvNoData = view.findViewById(R.id.no_data_available);
            tvNoData.setText(R.string.no_pv);
        }
        return view;
    }

    private void setListeners() {
        edtSearchList.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Either a hardware Enter key event or the keyboard's search action starts a
                // search; returning false lets the default editor handling continue.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                        (actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    Utils.hideKeyBoard(mActivity);
                    // An empty query only shows a toast and leaves the list as it is.
                    if (edtSearchList.getText().toString().length() == 0) {
                        Utils.printToast(getResources().getString(R.string.search_data), mActivity);
                    } else {
                        Utils.hideKeyBoard(mActivity);
                        searchPlannedList(edtSearchList.getText().toString());
                    }

                }
                return false;
            }
        });


        rvCheckInList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can load more.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    // The end is reached when visible rows plus first visible position cover the
                    // item count; e.g. 5 rows shown from position 15 of 20 gives 20 >= 20.
                    if (loading && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        if (loading && friendCheckIn.getNextCount() != -1) {
                            // Cleared before the request so further scroll events send nothing
                            // until a reply or error sets it again.
                            loading = false;
                            loadMorePlannedVisits();
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests the next visit page with code 38; does nothing before the first reply. Offline it
     * only shows a toast, and loading stays cleared until a first-page load sets it again.
     */
    private void loadMorePlannedVisits() {

        if (friendCheckIn == null) {
            return;
        }
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {

            if (friendCheckIn.getNextCount() != -1) {
                NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity, friendCheckIn.getNextUrl(), this, 38);
            }

        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The cast needs the host activity to be FriendProfileActivity, otherwise it throws
     * ClassCastException.
     */
    public void setToolbarTitlePlannedVisit() {
        ((FriendProfileActivity) mActivity).setImgSearchFragmentToolbar("PLANNED VISITS");

    }

    // Hit service for loading the friend's planned visits
    private void hitFriendPlannedVisitsService() {
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            Utils.startLoader(mActivity);
            // Reloading from page one re-enables paging, which matters after a favourite change or
            // a cleared search.
            loading = true;
            RequestParams requestParams = new RequestParams();
            requestParams.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            // The friend's id comes from the host activity's userId field.
            requestParams.put("friendId", "" + ((FriendProfileActivity) mActivity).userId);

            NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken(mActivity, "https://backend.example/api/friendplanvisit", requestParams, this, 31);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    // toggle search edittext
    public void openEdittext() {
        // The search bar is not bound in the empty layout, so there is nothing to toggle.
        if (isDataAvailable == 0) {
            return;
        }
        if (llSearchFriend.getVisibility() == View.VISIBLE) {
            llSearchFriend.setVisibility(View.GONE);
        } else {
            llSearchFriend.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResponse(String response, int requestCode) {
        // The loader is stopped for every reply, including paging replies that never started it.
        Utils.stopLoader(mActivity);
        Log.d("Response", response);
        if (response != null) {
            try {
                // Each code has its own if, and a reply matches exactly one of them.
                if (requestCode == 31) {
                    ObjectMapper objectMapper = new ObjectMapper();
                    // Replacing friendCheckIn makes later paging use this reply's next URL.
                    friendCheckIn = objectMapper.readValue(response, FriendCheckIn.class);
                    if (friendCheckIn.getCODE() == 200) {

                        friendPlannedVisitList = friendCheckIn.getRESULT();
                        if (friendPlannedVisitList != null && friendPlannedVisitList.size() > 0) {
                            // A first page replaces visitList with fresh copies; later pages are
                            // appended to it.
                            visitList = createCopyOfResultBean(friendPlannedVisitList);
                            rvCheckInList.setVisibility(View.VISIBLE);
                            tvNoCheckInAvailable.setVisibility(View.GONE);

                            // Decorations are added only when the adapter is first created, so
                            // reloads do not stack them.
                            if (friendPlannedVisitAdapter == null) {
                                rvCheckInList.addItemDecoration(new RecyclerVerticalSpaceItemDecoration(2));
                                rvCheckInList.addItemDecoration(new RecyclerItemDecoration(mActivity));
                                linearLayoutManager = new LinearLayoutManager(mActivity);
                                // The adapter gets both the copied list and the raw page.
                                friendPlannedVisitAdapter = new FriendPlannedVisitAdapter(this, visitList, friendPlannedVisitList);
                                rvCheckInList.setAdapter(friendPlannedVisitAdapter);
                            } else {
                                friendPlannedVisitAdapter.notifyAdapter(visitList);
                            }
                        } else {
                            rvCheckInList.setVisibility(View.GONE);
                            tvNoCheckInAvailable.setVisibility(View.VISIBLE);
                            tvNoCheckInAvailable.setText(mActivity.getResources().getString(R.string.no_planned_visits_found));
                        }

                    } else {
                        // A non-200 code shows the same no-visits message as an empty result.
                        rvCheckInList.setVisibility(View.GONE);
                        tvNoCheckInAvailable.setVisibility(View.VISIBLE);
                        tvNoCheckInAvailable.setText(mActivity.getResources().getString(R.string.no_planned_visits_found));
                    }
                }
                // A favourite change is not patched into the row; a 200 reply reloads the whole
                // list from page one.
                if (requestCode == 14) {
                    ObjectMapper mapper = new ObjectMapper();
                    FavoriteVenueBaseBean favoriteVenueBaseBean = mapper.readValue(response, FavoriteVenueBaseBean.class);
                    if (favoriteVenueBaseBean.getCODE() == 200) {
                        hitFriendPlannedVisitsService();
                    } else {
                        Utils.printToast(favoriteVenueBaseBean.getMESSAGE(), mActivity);
                    }
                }
                // The guest dialog opens only when the first page has at least one guest;
                // otherwise the reply is dropped silently.
                if (requestCode == 35) {
                    ObjectMapper objectMapper = new ObjectMapper();
                    plannedUserDialogBean = objectMapper.readValue(response, PlannedUserDialogBean.class);
                    if (plannedUserDialogBean.getCODE() == 200) {
                        if (plannedUserDialogBean.getRESULT().getInviteUsers() != null && plannedUserDialogBean.getRESULT().getInviteUsers().size() > 0) {
                            userList = plannedUserDialogBean.getRESULT().getInviteUsers();
                            usersComing(userList);
                        }
                    }
                }
                if (requestCode == 22) {
                    ObjectMapper objectMapper = new ObjectMapper();
                    plannedUserDialogBean = objectMapper.readValue(response, PlannedUserDialogBean.class);
                    // Paging is re-enabled from the next count before the code is checked, so this
                    // holds even for a non-200 reply.
                    if (plannedUserDialogBean.getNextCount() != -1) {
                        this.loading = true;
                    }
                    if (plannedUserDialogBean.getCODE() == 200) {
                        if (plannedUserDialogBean.getRESULT().getInviteUsers() != null && plannedUserDialogBean.getRESULT().getInviteUsers().size() > 0) {
                            // Appending to userList also changes the list the dialog adapter was
                            // built with, before it is notified.
                            userList.addAll(plannedUserDialogBean.getRESULT().getInviteUsers());
                            if (guestPlannedVisitDialogAdapter == null) {
                                guestPlannedVisitDialogAdapter = new GuestPlannedVisitDialogAdapter(mActivity, userList, 3);
                                lvList.setAdapter(guestPlannedVisitDialogAdapter);
                            } else {
                                guestPlannedVisitDialogAdapter.notifyDataList(userList);
                            }
                        }
                    }
                }
                // Builds a new layout manager, decorations and adapter from this page, with
                // visitList as it stands, replacing those set up earlier.
                if (requestCode == 40) {
                    ObjectMapper objectMapper = new ObjectMapper();
                    friendCheckIn = objectMapper.readValue(response, FriendCheckIn.class);
                    if (friendCheckIn.getCODE() == 200) {
                        if (friendCheckIn.getNextCount() != -1) {
                            this.loading = true;
                        }
                        friendPlannedVisitList = friendCheckIn.getRESULT();
                        if (friendPlannedVisitList.size() > 0) {
                            rvCheckInList.setVisibility(View.VISIBLE);
                            tvNoCheckInAvailable.setVisibility(View.GONE);
                            rvCheckInList.addItemDecoration(new RecyclerVerticalSpaceItemDecoration(2));
                            rvCheckInList.addItemDecoration(new RecyclerItemDecoration(mActivity));

                            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            rvCheckInList.setLayoutManager(layoutManager);
                            friendPlannedVisitAdapter = new FriendPlannedVisitAdapter(this, visitList, friendPlannedVisitList);
                            rvCheckInList.setAdapter(friendPlannedVisitAdapter);

                        } else {
                            rvCheckInList.setVisibility(View.GONE);
                            tvNoCheckInAvailable.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rvCheckInList.setVisibility(View.GONE);
                        tvNoCheckInAvailable.setVisibility(View.VISIBLE);
                    }

                }
                if (requestCode == 38) {
                    ObjectMapper objectMapper = new ObjectMapper();
                    friendCheckIn = objectMapper.readValue(response, FriendCheckIn.class);
                    if (friendCheckIn.getCODE() == 200) {
                        // loading is set again only when more pages remain, so the last page
                        // leaves paging stopped.
                        if (friendCheckIn.getNextCount() != -1) {
                            this.loading = true;
                        }
                        friendPlannedVisitList = friendCheckIn.getRESULT();
                        if (friendPlannedVisitList != null && friendPlannedVisitList.size() > 0) {
                            // Copies are appended, so the shown list grows page by page; e.g. 20
                            // rows plus a 10-row page gives 30.
                            visitList.addAll(createCopyOfResultBean(friendPlannedVisitList));
                            rvCheckInList.setVisibility(View.VISIBLE);
                            tvNoCheckInAvailable.setVisibility(View.GONE);

                            if (friendPlannedVisitAdapter == null) {
                                rvCheckInList.addItemDecoration(new RecyclerVerticalSpaceItemDecoration(2));
                                rvCheckInList.addItemDecoration(new RecyclerItemDecoration(mActivity));
                                friendPlannedVisitAdapter = new FriendPlannedVisitAdapter(this, visitList, friendPlannedVisitList);
                                rvCheckInList.setAdapter(friendPlannedVisitAdapter);
                            } else {
                                friendPlannedVisitAdapter.notifyAdapter(visitList);
                            }
                        } else {
                            rvCheckInList.setVisibility(View.GONE);
                            tvNoCheckInAvailable.setVisibility(View.VISIBLE);
                            tvNoCheckInAvailable.setText(mActivity.getResources().getString(R.string.no_planned_visits_found));
                        }

                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String errorString, int requestCode) {
        // A failed next page (visits or guests) sets the loading flag again, so scrolling asks
        // for it once more.
        Utils.stopLoader(mActivity);
        if (requestCode == 38 || requestCode == 22) {
            this.loading = true;
        }
    }

    /**
     * @param venueId = id of venue
     * @param favouriteStatus = favourite status
     */
    public boolean hitFavoriteService(final String venueId, String plannedVisitId, final int favouriteStatus, int modifiedFavPosition) {
        // Always returns false; the result comes back later as code 14 in onResponse.
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            RequestParams params = new RequestParams();
            // The position is stored before the request is sent.
            mModifiedFavPosition = modifiedFavPosition;
            params.put("userId", "" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            params.put("venueId", venueId);
            params.put("favouriteStatus", favouriteStatus);
            NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken(mActivity, "https://backend.example/api/favourite", params, this, 14);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /*
    * Create new bean and store previous data of
    * result bean
    * @param RESULT=list of result bean
    * */
    private List<RESULT> createCopyOfResultBean(List<RESULT> result) {
        // Each string field is copied as "" + value, so a null field becomes the text "null" and
        // searching never meets a null venue name.
        List<RESULT> tempList = new ArrayList<RESULT>();
        for (int i = 0; i < result.size(); i++) {
            List<User> users = new ArrayList<User>();
            RESULT tempResult = new RESULT();
            tempResult.setVenueId("" + result.get(i).getVenueId());
            tempResult.setVenueName("" + result.get(i).getVenueName());
            // The check-in count is copied as it is, without string conversion.
            tempResult.setCheckinCount(result.get(i).getCheckinCount());
            tempResult.setFavouriteCount("" + result.get(i).getFavouriteCount());
            tempResult.setVenueImage("" + result.get(i).getVenueImage());
            tempResult.setVenueAddress("" + result.get(i).getVenueAddress());
            tempResult.setVenueDescription("" + result.get(i).getVenueDescription());
            tempResult.setVenueLatitude("" + result.get(i).getVenueLatitude());
            tempResult.setVenueLongitude("" + result.get(i).getVenueLongitude());
            tempResult.setVenueRating("" + result.get(i).getVenueRating());
            tempResult.setCreateDate("" + result.get(i).getCreateDate());
            tempResult.setIsFavourite("" + result.get(i).getIsFavourite());
            tempResult.setIsCheckin("" + result.get(i).getIsCheckin());
            tempResult.setFoursquareId("" + result.get(i).getFoursquareId());
            tempResult.setVenueType("" + result.get(i).getVenueType());
            tempResult.setPlanId("" + result.get(i).getPlanId());
            tempResult.setPlanDate("" + result.get(i).getPlanDate());
            // The check-in date is copied only when present, otherwise the new bean keeps its
            // default.
            if (result.get(i).getCheckInCurrDate() != null) {
                tempResult.setCheckInCurrDate(result.get(i).getCheckInCurrDate());
            }
            // Members become new User objects carrying only user id and profile picture; with no
            // members, users is left unset.
            if (result.get(i).getMembers() != null) {
                for (int j = 0; j < result.get(i).getMembers().size(); j++) {
                    User user = new User();
                    user.setUserId(result.get(i).getMembers().get(j).getUserId());
                    user.setProfilePic(result.get(i).getMembers().get(j).getProfilePic());
                    users.add(user);
                }
                tempResult.setUsers(users);
            }
            tempList.add(tempResult);
        }
        return tempList;
    }

    /**
     * Sends request code 35; its reply opens the guest dialog through usersComing.
     */
    public void getInvitedUserList(String planId) {
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            Utils.startLoader(mActivity);
            // The query is built by hand; e.g. user 7 and plan 12 give
            // userId=7&planId=12&action=plannedUserList.
            String userId = "userId" + "=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID) + "&";
            String id = "planId" + "=" + planId + "&";
            String action = "action" + "=" + "plannedUserList";

            NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity, "https://backend.example/api/commonlist?" + userId + id + action, this, 35);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the next guest page with code 22; does nothing before a guest reply or when the
     * next count is -1.
     */
    private void loadMoreGuest() {

        if (plannedUserDialogBean == null) {
            return;
        }
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {

            if (plannedUserDialogBean.getNextCount() != -1) {
                NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity, plannedUserDialogBean.getNextUrl(), this, 22);
            }
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    public void usersComing(final List<InviteUser> invitedUsers) {
        // The flag is shared with the visit list, so opening the dialog re-enables paging for
        // both.
        this.loading = true;
        LayoutInflater factory = LayoutInflater.from(mActivity);
        // A null parent is passed because the dialog supplies its own container.
        final View dialogView = factory.inflate(R.layout.planned_visit_list_dialog, null);
        userComingPlannedVisit = new AlertDialog.Builder(mActivity).create();
        userComingPlannedVisit.setView(dialogView);

        lvList = dialogView.findViewById(R.id.lv_list);
        // A new adapter per dialog replaces any earlier one, so code 22 replies update the dialog
        // now open.
        guestPlannedVisitDialogAdapter = new GuestPlannedVisitDialogAdapter(mActivity, invitedUsers, 3);
        lvList.setAdapter(guestPlannedVisitDialogAdapter);
        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (invitedUsers != null) {
                    // False until a guest reply exists; otherwise true when the last row is
                    // visible, e.g. 10 + 5 == 15, skipping calls that report no visible rows.
                    if ((plannedUserDialogBean != null ? (firstVisibleItem + visibleItemCount == totalItemCount && visibleItemCount != 0 && loading && plannedUserDialogBean.getNextCount() != -1) : false)) {
                        // Cleared before the request so repeated scroll events send only one.
                        loading = false;
                        loadMoreGuest();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
        });
        userComingPlannedVisit.show();
    }

    /**
     * Filters all loaded copies by case-insensitive substring of venue name, e.g. "bar" matches
     * "Sky Bar"; before the first page visitList is null and nothing happens.
     */
    private void searchPlannedList(String name) {
        if (visitList == null) {
            return;
        }
        List<RESULT> filteredList = new ArrayList<RESULT>();
        for (int i = 0; i < visitList.size(); i++) {
            if ((visitList.get(i).getVenueName()).toLowerCase().contains(name.toLowerCase())) {
                filteredList.add(visitList.get(i));
            }
        }
        if (filteredList.size() > 0) {
            tvNoCheckInAvailable.setVisibility(View.GONE);
            rvCheckInList.setVisibility(View.VISIBLE);
            if (friendPlannedVisitAdapter != null) {
                // Only the adapter's data changes; visitList keeps every loaded row.
                friendPlannedVisitAdapter.notifyAdapter(filteredList);
            }

        } else {
            // With no match, both the list and the no-visits message are hidden.
            tvNoCheckInAvailable.setVisibility(View.GONE);
            rvCheckInList.setVisibility(View.GONE);
        }


    }

    @OnClick(R.id.img_delete_text)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_delete_text:
                // Clearing the text reloads page one from the server instead of refiltering, which
                // also resets visitList and paging.
                edtSearchList.setText("");
                hitFriendPlannedVisitsService();
                break;
        }
    }
}
