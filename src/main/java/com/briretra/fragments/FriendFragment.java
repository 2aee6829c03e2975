/*
 * Shows the signed-in user's friends in a ListView, loaded page by page from a friend list
 * endpoint, with a search box whose results replace the rows. onCreateView binds the views, sends
 * the first-page request and sets the host activity's toolbar. onResponse routes each reply by its
 * request code: 23 for the first page, 22 for a next page and 30 for a search. The scroll listener
 * asks for more through loadMoreGuest, which uses the next URL from the latest parsed reply.
 * friendList, getFriendList, friendListAdapter and the loading flag are shared by all three paths,
 * so whichever reply arrived last decides whether paging goes on.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.RequestParams;
import com.briretra.R;
import com.briretra.activities.HomeActivity;
import com.briretra.activities.SearchActivity;
import com.briretra.adapters.FriendListAdapter;
import com.briretra.bean.getfriendlist.FrndList;
import com.briretra.bean.getfriendlist.GetFriendList;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Receives every network reply for this screen through onResponse and onError, and tells them
 * apart only by the request code passed when each request was sent.
 */
public class FriendFragment extends Fragment implements NetworkResponseListener {

    @BindView(R.id.lv_friend_list)
    ListView lvFriendList;
    @BindView(R.id.tv_friend_found)
    TextView tvFriendFound;
    @BindView(R.id.no_of_frined)
    TextView noOfFriends;
    @BindView(R.id.edt_search_friend)
    EditText edtSearchFriend;
    @BindView(R.id.img_delete_text)
    ImageView imgDeleteText;
    @BindView(R.id.ll_search_friend)
    LinearLayout llSearchFriend;
    private Activity mActivity;
    private FriendListAdapter friendListAdapter;
    private String detectInstance;
    /**
     * Rows handed to the adapter. A first-page reply swaps in the parsed list object, a next page
     * appends to it, and a search clears it and refills it.
     */
    private ArrayList<FrndList> friendList = new ArrayList<>();
    private ArrayList<FrndList> searchfriendList = new ArrayList<>();
    /**
     * Latest parsed reply of any kind. Its next count and next URL drive paging, so a search reply
     * also decides what the scroll listener loads next.
     */
    private GetFriendList getFriendList;
    /**
     * Sent as the count query parameter of first-page and search requests.
     */
    private int pageCount = 0;
    /**
     * This gates the scroll listener. It is set false when a next-page request goes out, so
     * repeated onScroll calls at the list end send no duplicates. A response that still reports a
     * next page sets it back to true, and so does a failed next-page request.
     */
    private boolean loading = true;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_friend, container, false);
        // Fills the @BindView fields and wires the delete icon to onClick. It must run before
        // getFriends and setListeners, which both touch these views.
        ButterKnife.bind(this, v);
        mActivity = getActivity();
        getFriends();
        // The returned string picks the toolbar call below. "home" casts the host to HomeActivity
        // and "data" casts it to SearchActivity; any other value leaves the toolbar as it is.
        detectInstance = Utils.detectInstance(mActivity);
        setListeners();
        switch (detectInstance) {
            case "home":
                ((HomeActivity) mActivity).setViewToolbarForFriendsProfile();
                break;
            case "data":
                ((SearchActivity) mActivity).setViewToolbarForFriendsProfile();
                break;
        }
        return v;
    }

    /**
     * Checks connectivity, shows the loader and sends the first-page request with request code 23.
     * With user id 42 and pageCount 0, the query is "userId=42&count=0". When offline, it only
     * shows a toast and sends nothing.
     */
    private void getFriends() {
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            Utils.startLoader(mActivity);
            final String params = "userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID) + "&" +
                    "count=" + pageCount;
            NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity, "https://manage.friendapp.example/api/friendlist?" + params, this, 23);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The loader is stopped first for every reply, so a null response does nothing else. A parse
     * failure goes to onError with the same code, so a next page that can't be read re-arms paging
     * the same way a network error does.
     */
    @Override
    public void onResponse(String response, int requestCode) {
        Utils.stopLoader(mActivity);
        if (response != null) {
            try {
                if (requestCode == 23) {
                    getFriendList = new ObjectMapper().readValue(response, GetFriendList.class);
                    if (getFriendList.getCODE() == 200) {
                        // A next count of -1 is taken to mean no further page, and paging stays
                        // off. Any other value lets the scroll listener ask again.
                        if (getFriendList.getNextCount() != -1) {
                            loading = true;
                        }
                        friendList = (ArrayList<FrndList>) getFriendList.getRESULT();
                        // The total is a string, so singular is chosen only for exactly "1". For
                        // example, "1" gives "1 FRIEND" and "3" gives "3 FRIENDS".
                        if (getFriendList.getTotalCount().equalsIgnoreCase("1")) {
                            noOfFriends.setText(getFriendList.getTotalCount() + " FRIEND");
                        } else {
                            noOfFriends.setText(getFriendList.getTotalCount() + " FRIENDS");
                        }
                        if (friendList.size() > 0) {
                            tvFriendFound.setVisibility(View.GONE);
                            lvFriendList.setVisibility(View.VISIBLE);
                            if (friendListAdapter == null) {
                                friendListAdapter = new FriendListAdapter(mActivity, friendList);
                                lvFriendList.setAdapter(friendListAdapter);
                            } else {
                                friendListAdapter.notifyData(friendList);
                            }
                        } else {
                            // An empty first page hides the count and the list and shows the
                            // no-friends text. A non-200 code below does the same.
                            noOfFriends.setVisibility(View.GONE);
                            tvFriendFound.setVisibility(View.VISIBLE);
                            lvFriendList.setVisibility(View.GONE);
                        }
                    } else {
                        noOfFriends.setVisibility(View.GONE);
                        tvFriendFound.setVisibility(View.VISIBLE);
                        lvFriendList.setVisibility(View.GONE);
                    }
                }
                if (requestCode == 22) {
                    getFriendList = new ObjectMapper().readValue(response, GetFriendList.class);
                    if (getFriendList.getCODE() == 200) {
                        if (getFriendList.getNextCount() != -1) {
                            loading = true;
                        }
                        // Appends a next page to the rows already shown. A missing or empty result
                        // leaves the list and the views unchanged.
                        if (getFriendList.getRESULT() != null && getFriendList.getRESULT().size() > 0) {
                            friendList.addAll(getFriendList.getRESULT());
                            if (friendListAdapter == null) {
                                friendListAdapter = new FriendListAdapter(mActivity, friendList);
                                lvFriendList.setAdapter(friendListAdapter);
                            } else {
                                friendListAdapter.notifyData(friendList);
                            }
                        }
                    }
                }
                // The raw search reply is logged. Code 402 shows the no-friends text, and any code
                // other than 200 or 402 leaves the views as they were.
                if (requestCode == 30) {
                    Log.e("Search Result Guest", "" + response);
                    getFriendList = new ObjectMapper().readValue(response, GetFriendList.class);
                    if (getFriendList.getCODE() == 200) {
                        if (getFriendList.getNextCount() != -1) {
                            loading = true;
                        }
                        if (getFriendList.getRESULT() != null && getFriendList.getRESULT().size() > 0) {
                            tvFriendFound.setVisibility(View.GONE);
                            lvFriendList.setVisibility(View.VISIBLE);
                            // Clearing and refilling keeps the same list object and only swaps its
                            // contents, dropping any earlier pages.
                            friendList.clear();
                            friendList.addAll(getFriendList.getRESULT());
                            if (friendListAdapter == null) {
                                friendListAdapter = new FriendListAdapter(mActivity, friendList);
                                lvFriendList.setAdapter(friendListAdapter);
                            } else {
                                friendListAdapter.notifyData(friendList);
                            }
                        } else {
                            tvFriendFound.setVisibility(View.VISIBLE);
                            lvFriendList.setVisibility(View.GONE);
                        }
                    } else if (getFriendList.getCODE() == 402) {
                        tvFriendFound.setVisibility(View.VISIBLE);
                        lvFriendList.setVisibility(View.GONE);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                onError(null, requestCode);
            }
        }
    }

    @Override
    public void onError(String error, int requestCode) {
        // An error hides the loader and shows no message. After a failed next page, scrolling
        // to the end asks for it again.
        Utils.stopLoader(mActivity);
        if (requestCode == 22) {
            loading = true;
        }
    }

    private void setListeners() {
        edtSearchFriend.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                // Reacts to a hardware Enter key or the keyboard's search action; the second
                // parameter holds the action id. An empty box only shows a hint toast. Returning
                // false leaves the event unconsumed, so the editor's default handling still runs.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (keyCode == EditorInfo.IME_ACTION_SEARCH)) {
                    Utils.hideKeyBoard(mActivity);
                    if (edtSearchFriend.getText().toString().length() == 0)
                        Utils.printToast(getResources().getString(R.string.search_data), mActivity);
                    else {
                        Utils.hideKeyBoard(mActivity);
                        searchFriend(edtSearchFriend.getText().toString());
                    }
                }
                return false;
            }
        });
        lvFriendList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // load the next page once the last item becomes visible
                if (friendList != null && (firstVisibleItem + visibleItemCount == totalItemCount && visibleItemCount != 0) && loading) {
                    // This is reached only when the last row is on screen, for example first 7
                    // plus 3 visible equals 10 in total. The nonzero check skips callbacks from a
                    // list with no rows laid out.
                    if (getFriendList.getNextCount() != -1) {
                        loading = false;
                        loadMoreGuest();
                    }
                }
            }
        });
    }

    /**
     * Uses the same endpoint with the URI-encoded term added and request code 30, so a name like
     * "Ann Lee" is sent as "Ann%20Lee". Unlike getFriends, it starts no loader.
     */
    private void searchFriend(String name) {
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            final String params = "userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID) + "&" +
                    "count=" + pageCount + "&"
                    + "search=" + Uri.encode(name);
            NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity, "https://manage.friendapp.example/api/friendlist?" + params, this, 30);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Toggles the search bar, presumably from outside this class, and hides the keyboard when the
     * bar closes.
     */
    public void openEdittext() { // visible / invisible search gone
        if (llSearchFriend.getVisibility() == View.VISIBLE) {
            Utils.hideKeyBoard(mActivity);
            llSearchFriend.setVisibility(View.GONE);
        } else {
            llSearchFriend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns before any reply has been parsed, because the next URL comes from the last reply.
     * The request uses code 22, so its reply is appended rather than replacing the rows.
     */
    private void loadMoreGuest() {
        if (getFriendList == null) {
            return;
        }
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            Utils.startLoader(mActivity);
            RequestParams params = new RequestParams();
            if (getFriendList.getNextCount() != -1) {
                NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity, getFriendList.getNextUrl(), this, 22);
            }
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clearing the search text reloads the first page with code 23, which swaps the search rows
     * for the full list.
     */
    @OnClick(R.id.img_delete_text)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_delete_text:
                edtSearchFriend.setText("");
                getFriends();
        }
    }
}
