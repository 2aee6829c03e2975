/*
 * Shows a friend's check-ins as a paged, searchable list, or a fixed empty message when built with
 * a flag other than 1. onCreateView binds the views, requests the first page (code 31) and wires
 * the search box and the scroll listener. Every reply arrives in onResponse, which routes by
 * request code: 31 is the first load, 37 search results, 38 an appended next page and 14 a
 * favourite toggle. The loading flag gates paging, and friendCheckIn holds the last parsed reply,
 * whose next count and next URL drive loadMoreCheckins. The host activity must be a
 * FriendProfileActivity, which supplies the friend's id and the toolbar.
 */
package com.briretra.fragments;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.RequestParams;
import com.briretra.R;
import com.briretra.activities.FriendProfileActivity;
import com.briretra.adapters.FriendCheckInAdapter;
import com.briretra.bean.FriendCheckIn.FriendCheckIn;
import com.briretra.bean.FriendCheckIn.RESULT;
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

public class FriendCheckInsFragment extends Fragment implements NetworkResponseListener {

    @BindView(R.id.rv_check_in_list)
    RecyclerView rvCheckInList;
    @BindView(R.id.tv_no_check_in_available)
    TextView tvNoCheckInAvailable;
    @BindView(R.id.edt_search_friend)
    EditText edtSearchList;
    @BindView(R.id.img_delete_text)
    ImageView imgDeleteText;
    @BindView(R.id.ll_search_friend)
    LinearLayout llSearchFriend;
    /**
     * Rows given to the adapter: replaced on first load and search, appended to on paging, and
     * edited in place when a favourite changes.
     */
    private List<RESULT> friendCheckInList;
    /**
     * Last parsed check-in reply; null until the first reply arrives, and loadMoreCheckins returns
     * early while it is.
     */
    private FriendCheckIn friendCheckIn;
    /**
     * Row index saved by hitFavoriteService so the code-14 reply knows which row to update.
     */
    private int mModifiedFavPosition;
    private Activity mActivity;
    private FriendCheckInAdapter friendCheckInListAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Refreshed on each downward scroll to test whether the last row has come on screen.
     */
    private int visibleItemCount, pastVisiblesItems;
    private int totalItemCount;
    /**
     * True while another page may be requested; cleared just before a page request so further
     * scroll events don't send duplicates while it is in flight.
     */
    private boolean loading = true;
    /*
    * 1 if check-in data is to be shown,
    * 0 if data not available
    */
    private int isDataAvailable;

    /**
     * The default constructor shows the check-in list.
     */
    public FriendCheckInsFragment() {
        isDataAvailable = 1;
    }

    /**
     * Only 1 shows the list; any other value makes onCreateView inflate the empty layout.
     */
    public FriendCheckInsFragment(int isDataAvailable) {
        this.isDataAvailable = isDataAvailable;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;

        // Only this branch binds the ButterKnife fields and sets mActivity; in the empty branch
        // they stay null.
        if (isDataAvailable == 1) {
            view = inflater.inflate(R.layout.fragment_friend_check_in, container, false);
            ButterKnife.bind(this, view);
            // mActivity is assigned before the toolbar and service calls below, which cast it to
            // FriendProfileActivity.
            mActivity = getActivity();
            setToolbarTitleCheckin();
            friendCheckInList = new ArrayList<>();
            hitFriendCheckInService();
            setListeners();
            return view;
        } else {
            view = inflater.inflate(R.layout.fragment_empty, container, false);
            TextView emptyDataTxtVw;
            emptyDataTxtVw = (TextView) view.findViewById(R.id.no_data_available);
            emptyDataTxtVw.setText(getString(R.string.no_check_in));

        }
        return view;
    }

    private void setListeners() {
        edtSearchList.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {

                // Reacts to either a hardware Enter key event or the keyboard's search action.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_SEARCH) {

                    Utils.hideKeyBoard(mActivity);

                    // An empty query only shows a toast and leaves the current list as it is.
                    if (edtSearchList.getText().toString().length() == 0) {
                        Utils.printToast(getResources().getString(R.string.search_data), mActivity);
                    } else {
                        Utils.hideKeyBoard(mActivity);
                        searchCheckIn(edtSearchList.getText().toString());
                    }

                }

                // Returning false lets the default editor action handling go on.
                return false;
            }
        });
        rvCheckInList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can reach the end of the list, so other movement is
                // ignored.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // Example: 5 visible rows starting at position 15 of 20 gives 5 + 15 >=
                        // 20, so the last row is on screen and the next page is asked for.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            if (loading) {
                                // A next count of -1 marks the last page, so no request is sent.
                                if (friendCheckIn.getNextCount() != -1) {
                                    // Cleared before the request, so later scroll events wait
                                    // until the code-38 reply or error sets it again.
                                    loading = false;
                                    loadMoreCheckins();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the first page as code 31; it also reloads the unfiltered list after the search text
     * is cleared.
     */
    private void hitFriendCheckInService() {
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            loading = true;
            Utils.startLoader(mActivity);
            // The friend's id comes from the host activity and the viewer's id from shared
            // preferences.
            String frndId = ((FriendProfileActivity) mActivity).userId;
            String loggedUserId = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID);
            NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity ,"https://manage.api-host.example/api/checkinvenues?frndId=" + frndId + "&userId=" + loggedUserId, this, 31);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops the loader, then routes by request code; a null response is ignored, and a parse
     * failure is printed and leaves the screen as it was.
     */
    @Override
    public void onResponse(String response, int requestCode) {
        Utils.stopLoader(mActivity);
        if (response != null) {
            try {
                if (requestCode == 31) {
                    friendCheckIn = new ObjectMapper().readValue(response, FriendCheckIn.class);

                    // A code other than 200, or an empty result, hides the list and shows the
                    // no-check-in message.
                    if (friendCheckIn.getCODE() == 200) {
                        friendCheckInList = friendCheckIn.getRESULT();
                        if (friendCheckInList.size() > 0) {
                            rvCheckInList.setVisibility(View.VISIBLE);
                            tvNoCheckInAvailable.setVisibility(View.GONE);
                            rvCheckInList.addItemDecoration(new RecyclerVerticalSpaceItemDecoration(2));
                            rvCheckInList.addItemDecoration(new RecyclerItemDecoration(mActivity));
                            // A fresh layout manager is attached with each new adapter, and the
                            // scroll listener reads positions from this field.
                            linearLayoutManager = new LinearLayoutManager(mActivity);
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            rvCheckInList.setLayoutManager(linearLayoutManager);
                            friendCheckInListAdapter = new FriendCheckInAdapter(friendCheckInList, this, mActivity);
                            rvCheckInList.setAdapter(friendCheckInListAdapter);
                        } else {
                            rvCheckInList.setVisibility(View.GONE);
                            tvNoCheckInAvailable.setVisibility(View.VISIBLE);
                            tvNoCheckInAvailable.setText(mActivity.getResources().getString(R.string.no_checkin_found));
                        }
                    } else {
                        rvCheckInList.setVisibility(View.GONE);
                        tvNoCheckInAvailable.setVisibility(View.VISIBLE);
                        tvNoCheckInAvailable.setText(mActivity.getResources().getString(R.string.no_checkin_found));
                    }
                }

                // Favourite reply: the server's status is stored in the saved row and the count
                // moves by one to match.
                if (requestCode == 14) {
                    FavoriteVenueBaseBean favoriteVenueBaseBean = new ObjectMapper().readValue(response, FavoriteVenueBaseBean.class);
                    if (favoriteVenueBaseBean.getCODE() == 200) {

                        friendCheckInList.get(mModifiedFavPosition).setIsFavourite(favoriteVenueBaseBean.getRESULT().getFavouriteStatus());

                        // The count is held as a string, so it is parsed and rebuilt. Example: "4"
                        // with status "1" becomes "5"; any other status makes it "3".
                        if (friendCheckInList.get(mModifiedFavPosition).getIsFavourite().equals("1")) {

                            friendCheckInList.get(mModifiedFavPosition).setFavouriteCount((Integer.parseInt((friendCheckInList.get(mModifiedFavPosition).getFavouriteCount())) + 1) + "");
                        } else {
                            friendCheckInList.get(mModifiedFavPosition).setFavouriteCount((Integer.parseInt(friendCheckInList.get(mModifiedFavPosition).getFavouriteCount()) - 1) + "");
                        }
                        if (friendCheckInList.size() > 0) {
                            rvCheckInList.setVisibility(View.VISIBLE);
                            tvNoCheckInAvailable.setVisibility(View.GONE);
                            if (friendCheckInList == null) {

                                rvCheckInList.addItemDecoration(new RecyclerVerticalSpaceItemDecoration(2));
                                rvCheckInList.addItemDecoration(new RecyclerItemDecoration(mActivity));
                                friendCheckInListAdapter = new FriendCheckInAdapter(friendCheckInList, this, mActivity);
                                rvCheckInList.setAdapter(friendCheckInListAdapter);
                            } else {
                                // Hands the same list back to the adapter so the changed row is
                                // redrawn.
                                friendCheckInListAdapter.notifyAdapter(friendCheckInList);
                            }
                        }
                    }
                }

                // Search reply: replaces the list and adapter in the same way as the first load.
                if (requestCode == 37) {
                    friendCheckIn = new ObjectMapper().readValue(response, FriendCheckIn.class);
                    if (friendCheckIn.getCODE() == 200) {
                        // A next count of -1 means there is no further page; the scroll listener
                        // checks the same value before paging.
                        if (friendCheckIn.getNextCount() != -1) {
                            loading = true;
                        }
                        friendCheckInList = friendCheckIn.getRESULT();
                        if (friendCheckInList.size() > 0) {
                            rvCheckInList.setVisibility(View.VISIBLE);
                            tvNoCheckInAvailable.setVisibility(View.GONE);
                            rvCheckInList.addItemDecoration(new RecyclerVerticalSpaceItemDecoration(2));
                            rvCheckInList.addItemDecoration(new RecyclerItemDecoration(mActivity));
                            linearLayoutManager = new LinearLayoutManager(mActivity);
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            rvCheckInList.setLayoutManager(linearLayoutManager);
                            friendCheckInListAdapter = new FriendCheckInAdapter(friendCheckInList, this, mActivity);
                            rvCheckInList.setAdapter(friendCheckInListAdapter);
                        } else {
                            rvCheckInList.setVisibility(View.GONE);
                            tvNoCheckInAvailable.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rvCheckInList.setVisibility(View.GONE);
                        tvNoCheckInAvailable.setVisibility(View.VISIBLE);
                    }
                }

                // Next-page reply: appends rows to the current list and refreshes the adapter,
                // building one only if none exists yet.
                if (requestCode == 38) {
                    friendCheckIn = new ObjectMapper().readValue(response, FriendCheckIn.class);
                    if (friendCheckIn.getCODE() == 200) {
                        // Paging reopens only while pages remain; at -1 loading stays false, so
                        // scrolling sends no more requests.
                        if (friendCheckIn.getNextCount() != -1) {
                            loading = true;
                        }
                        friendCheckInList.addAll(friendCheckIn.getRESULT());
                        if (friendCheckInList.size() > 0) {
                            if (friendCheckInListAdapter == null) {
                                rvCheckInList.addItemDecoration(new RecyclerVerticalSpaceItemDecoration(2));
                                rvCheckInList.addItemDecoration(new RecyclerItemDecoration(mActivity));
                                linearLayoutManager = new LinearLayoutManager(mActivity);
                                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                rvCheckInList.setLayoutManager(linearLayoutManager);
                                friendCheckInListAdapter = new FriendCheckInAdapter(friendCheckInList, this, mActivity);
                                rvCheckInList.setAdapter(friendCheckInListAdapter);
                            } else {
                                friendCheckInListAdapter.notifyAdapter(friendCheckInList);
                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Toggles the search bar; in empty mode it returns, since the search views were never bound.
     */
    public void openEdittext() {

        if(isDataAvailable==0){
            return;
        }

        if (llSearchFriend.getVisibility() == View.VISIBLE) {
            llSearchFriend.setVisibility(View.GONE);
        } else {
            llSearchFriend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops the loader; for a failed page request it sets loading again so a later scroll can
     * retry.
     */
    @Override
    public void onError(String error, int requestCode) {
        Utils.stopLoader(mActivity);
        if (requestCode == 38) {
            loading = true;
        }
    }

    /**
     * Clearing the search text also reloads the unfiltered first page.
     */
    @OnClick(R.id.img_delete_text)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_delete_text:
                edtSearchList.setText("");
                hitFriendCheckInService();
                break;
        }
    }

    /**
     * Sends the favourite change as code 14 and saves the row position for the reply. The result
     * is false in every case.
     */
    public boolean hitFavoriteService(String venueId, String isChecked, int isFavorite, int pos) {
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            Utils.startLoader(mActivity);
            mModifiedFavPosition = pos;
            RequestParams requestParams = new RequestParams();
            requestParams.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            requestParams.put("venueId", venueId);
            requestParams.put("favouriteStatus", isFavorite);
            NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken(mActivity, "https://manage.api-host.example/api/favourite", requestParams, this, 14);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Requests the page at the URL the last reply gave, as code 38, with no loader shown; it does
     * nothing before the first reply has been parsed.
     */
    private void loadMoreCheckins() {
        if (friendCheckIn == null)
            return;
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            if (friendCheckIn.getNextCount() != -1) {
                NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity,friendCheckIn.getNextUrl(), this, 38);
            }
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same endpoint as the first load plus a search parameter, URI-encoded so spaces or '&' in the
     * query keep the URL intact; the reply arrives as code 37.
     */
    private void searchCheckIn(String searchStr) {
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            loading = true;
            String frndId = ((FriendProfileActivity) mActivity).userId;
            String loggedUserId = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID);
            String searchStrUrl = "&search=" + Uri.encode(searchStr);
            NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity,"https://manage.api-host.example/api/checkinvenues?frndId=" + frndId + "&userId=" + loggedUserId + searchStrUrl, this, 37);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets the host activity's toolbar title, so mActivity must already be assigned.
     */
    public void setToolbarTitleCheckin() {
        ((FriendProfileActivity) mActivity).setImgSearchFragmentToolbar("CHECKIN'S");
    }
}
