/*
 * Lists the friends of the friend whose profile the host shows, with paging on scroll and a name
 * search, or shows only an empty-state text. The constructor used decides which of the two layouts
 * onCreateView builds. For the list layout, onCreateView sets the host's toolbar, sends the
 * first-page request (code 25) and installs the listeners. onResponse routes replies by code: 25
 * for the first page, 22 for a next page, 30 for a search. The host is cast to both HelperActivity
 * and FriendProfileActivity, so it must be of a type assignable to both.
 */
package com.briretra.fragments;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.briretra.R;
import com.briretra.activities.FriendProfileActivity;
import com.briretra.activities.HelperActivity;
import com.briretra.adapters.FriendFriendsListAdapter;
import com.briretra.bean.FriendFriendList.FriendFriendListDataBean;
import com.briretra.bean.FriendFriendList.FriendFriendListMainBean;
import com.briretra.bean.ProfileDetail.FriendDetail;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FriendFriendListFragment extends Fragment implements NetworkResponseListener {

    @BindView(R.id.tv_plan_visit)
    TextView tvPlanVisit;
    @BindView(R.id.lv_guest)
    ListView lvFriendFriends;
    @BindView(R.id.edt_search_list)
    EditText edtSearchList;
    @BindView(R.id.img_delete_text)
    ImageView imgDeleteText;
    @BindView(R.id.ll_search_friend)
    LinearLayout llSearchFriend;
    @BindView(R.id.tv_no_item_found)
    TextView tvNoItemFound;
    @BindView(R.id.tv_filter)
    RelativeLayout tvFilter;
    private Activity mActivity;
    /**
     * Latest parsed reply of any kind. The scroll listener reads its next count and next URL to
     * page.
     */
    private FriendFriendListMainBean friendFriendListBean;
    private List<FriendFriendListDataBean> friendFriendsList;
    private FriendFriendsListAdapter friendFriendslistAdapter;
    /**
     * 0 builds the list layout and 1 builds the empty-state layout. openEdittext also checks it.
     */
    private int setLayoutBasedOnData = 0;
    private String friendsName;
    private int pageCount = 0;
    /**
     * Set true by getFriends, set false when a next-page request goes out, and re-armed by a reply
     * that reports another page or by an error on a next page.
     */
    private boolean loading = true;

    /**
     * Selects the empty-state layout.
     */
    public FriendFriendListFragment() {
        setLayoutBasedOnData = 1;
    }

    /**
     * Selects the list layout.
     */
    public FriendFriendListFragment(FriendDetail friendDetail) {
        setLayoutBasedOnData = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v;
        if (setLayoutBasedOnData == 0) {
            v = inflater.inflate(R.layout.fragment_guest, container, false);
            ButterKnife.bind(this, v);

            // getArguments is read without a check, so arguments must be set before the view is
            // created.
            friendsName = getArguments().getString("ffName");
            mActivity = getActivity();
            tvFilter.setVisibility(View.GONE);
            ((HelperActivity) mActivity).changeToolbarAccordingToGuestListFragment(getResources().getString(R.string.friends));
            friendFriendsList = new ArrayList<>();
            getFriends();
            setListeners();
            tvPlanVisit.setVisibility(View.GONE);
        } else { // no friend data: show only the empty-state text
            v = inflater.inflate(R.layout.fragment_empty, container, false);
            TextView noDataView = v.findViewById(R.id.no_data_available);
            noDataView.setText(R.string.no_frnd_available);

        }
        // Runs for both layouts, after the list branch has already bound once.
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Re-arms paging, shows the loader and sends the first-page request with code 25. It takes the
     * friend id from the host's userId field, giving a query like "userId=42&frndId=7&count=0".
     */
    private void getFriends() {
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            Utils.startLoader(mActivity);
            loading = true;
            final String params = "userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID) + "&" +
                    "frndId=" + ((FriendProfileActivity) mActivity).userId + "&"
                    + "count=" + pageCount;
            NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity, "https://manage.friendapp.example/api/Friendsfrlist?" + params, this, 25);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onResponse(String response, int requestCode) {
        Utils.stopLoader(mActivity);
        if (response != null) {
            try {

                // A first-page reply swaps in the parsed list object and does not touch the
                // loading flag. A non-200 code leaves the views as they were.
                if (requestCode == 25) {
                    friendFriendListBean = new ObjectMapper().readValue(response, FriendFriendListMainBean.class);
                    if (friendFriendListBean.getCODE() == 200) {
                        friendFriendsList = friendFriendListBean.getRESULT();
                        if (friendFriendsList.size() > 0) {
                            lvFriendFriends.setVisibility(View.VISIBLE);
                            tvNoItemFound.setVisibility(View.GONE);
                            if (friendFriendslistAdapter == null) {
                                friendFriendslistAdapter = new FriendFriendsListAdapter(friendFriendsList, this, mActivity);
                                lvFriendFriends.setAdapter(friendFriendslistAdapter);
                            } else {
                                friendFriendslistAdapter.notifyData(friendFriendsList);
                            }
                        } else {
                            // Only the text changes here; the visibility of the list and the
                            // message stays as it was.
                            tvNoItemFound.setText(R.string.no_friends_available);
                        }
                    }
                }

                if (requestCode == 22) {
                    friendFriendListBean = new ObjectMapper().readValue(response, FriendFriendListMainBean.class);
                    if (friendFriendListBean.getCODE() == 200) {
                        if (friendFriendListBean.getNextCount() != -1) {
                            loading = true;
                        }
                        if (friendFriendListBean.getRESULT() != null && friendFriendListBean.getRESULT().size() > 0) {
                            // Appends to the rows already shown. A missing or empty result leaves
                            // everything unchanged.
                            friendFriendsList.addAll(friendFriendListBean.getRESULT());
                            if (friendFriendslistAdapter == null) {
                                friendFriendslistAdapter = new FriendFriendsListAdapter(friendFriendsList, this, mActivity);
                                lvFriendFriends.setAdapter(friendFriendslistAdapter);
                            } else {
                                friendFriendslistAdapter.notifyData(friendFriendsList);
                            }
                        }
                    }
                }

                // A search replaces the rows. A non-200 code or 200 with no rows shows the empty
                // state.
                if (requestCode == 30) {
                    Log.e("Search Result Guest", "" + response);
                    friendFriendListBean = new ObjectMapper().readValue(response, FriendFriendListMainBean.class);
                    if (friendFriendListBean.getCODE() == 200) {
                        if (friendFriendListBean.getNextCount() != -1) {
                            loading = true;
                        }
                        if (friendFriendListBean.getRESULT() != null && friendFriendListBean.getRESULT().size() > 0) {
                            lvFriendFriends.setVisibility(View.VISIBLE);
                            tvNoItemFound.setVisibility(View.GONE);
                            // Clearing and refilling keeps the same list object and drops any
                            // earlier pages.
                            friendFriendsList.clear();
                            friendFriendsList.addAll(friendFriendListBean.getRESULT());
                            if (friendFriendslistAdapter == null) {
                                friendFriendslistAdapter = new FriendFriendsListAdapter(friendFriendsList, this, mActivity);
                                lvFriendFriends.setAdapter(friendFriendslistAdapter);
                            } else {
                                friendFriendslistAdapter.notifyData(friendFriendsList);
                            }
                        } else {
                            lvFriendFriends.setVisibility(View.GONE);
                            tvNoItemFound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        lvFriendFriends.setVisibility(View.GONE);
                        tvNoItemFound.setVisibility(View.VISIBLE);
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
                // A reply that can't be parsed shows the generic message. Unlike onError, it
                // leaves the loading flag as it is.
                Utils.printToast(mActivity.getResources().getString(R.string.something_went_wrong), mActivity);
            }
        }
    }

    @Override
    public void onError(String error, int requestCode) {
        Utils.stopLoader(mActivity);
        // Network errors hide the loader and show the same generic message. After a failed next
        // page, scrolling to the end asks for it again.
        Utils.printToast(mActivity.getResources().getString(R.string.something_went_wrong), mActivity);
        if (requestCode == 22) {
            loading = true;
        }
    }

    private void setListeners() {
        edtSearchList.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    Utils.hideKeyBoard(mActivity);
                    if (edtSearchList.getText().toString().length() == 0)
                        Utils.printToast(getResources().getString(R.string.search_data), mActivity);
                    else {
                        // Resets the count so that a search starts from the first page.
                        pageCount = 0;
                        searchFriend(edtSearchList.getText().toString());
                    }
                }
                return false;
            }
        });
        lvFriendFriends.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // load the next page once the last item becomes visible
                if (friendFriendListBean != null && (firstVisibleItem + visibleItemCount == totalItemCount && visibleItemCount != 0) && loading) {
                    // Reached only with the last row on screen, for example first 7 plus 3 visible
                    // equals 10 in total. A next count of -1 in the latest reply stops paging.
                    if (friendFriendListBean.getNextCount() != -1) {
                        loading = false;
                        loadMoreGuest();
                    }
                }
            }
        });
    }

    /**
     * Sends the host friend's list request with the URI-encoded search term and code 30, without
     * starting the loader.
     */
    private void searchFriend(String name) {
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            final String params = "userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID) + "&" +
                    "frndId=" + ((FriendProfileActivity) mActivity).userId + "&"
                    + "count=" + pageCount + "&"
                    + "search=" + Uri.encode(name);
            NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity, "https://manage.friendapp.example/api/Friendsfrlist?" + params, this, 30);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    public void openEdittext() { // visible / invisible search gone

        // Does nothing when the empty-state layout was built.
        if (setLayoutBasedOnData == 1)
            return;

        if (llSearchFriend.getVisibility() == View.VISIBLE) {
            llSearchFriend.setVisibility(View.GONE);
        } else {
            llSearchFriend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns before onCreateView has set up the list. The next-page request uses the URL from the
     * latest reply and code 22, so its rows are appended.
     */
    private void loadMoreGuest() {
        if (friendFriendsList == null) {
            return;
        }
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            Utils.startLoader(mActivity);
            if (friendFriendListBean.getNextCount() != -1) {
                NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity, friendFriendListBean.getNextUrl(), this, 22);
            }
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clearing the search text reloads the first page with code 25, which replaces the search rows
     * and re-arms paging.
     */
    @OnClick(R.id.img_delete_text)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_delete_text:
                edtSearchList.setText("");
                getFriends();
        }
    }

    /**
     * Sets the status on the row at adapterPosition, which must be a valid index into the list,
     * then redraws the list through the adapter when one exists.
     */
    public void changeStatusGuestList(String status, int adapterPosition) {
        friendFriendsList.get(adapterPosition).setFriendStatus(status);
        if (friendFriendslistAdapter != null) {
            friendFriendslistAdapter.notifyDataSetChanged();
        }
    }
}
