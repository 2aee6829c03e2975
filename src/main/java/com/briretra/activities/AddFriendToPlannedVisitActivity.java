/*
 * Lets the user pick friends from a paged, searchable server list and invite them to a planned
 * visit. onCreate reads the plan from the intent, requests the first page and installs the search
 * and scroll listeners. Every server reply comes back to onResponse, which tells requests apart by
 * service code: 23 for the first page, 22 for the next page, 30 for a search and 29 for the
 * invite. friendList is the shared state: replies replace or extend it, the adapter shows it,
 * select-all and updateCheckedStatus change its checked flags, and the invite step reads those
 * flags to build the id list. A successful invite shows a dialog whose button sets a result code
 * chosen by the caller's From extra and closes the screen.
 */
package com.briretra.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.CheckBox;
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
import com.loopj.android.http.RequestParams;
import com.briretra.R;
import com.briretra.adapters.AddFriendListAdapter;
import com.briretra.bean.FriendAddedSuccefullBean;
import com.briretra.bean.getfriendlist.FrndList;
import com.briretra.bean.getfriendlist.GetFriendList;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements NetworkResponseListener so NetworkConnection can deliver both success and error
 * callbacks for every request made here to this activity.
 */
public class AddFriendToPlannedVisitActivity extends HelperActivity implements NetworkResponseListener {
    @BindView(R.id.lv_add_friend)
    ListView lvAddFriend;

    /**
     * Rows currently shown and handed to the adapter. The first-page reply swaps in a new list
     * object, while next-page and search replies change this one in place.
     */
    private ArrayList<FrndList> friendList = new ArrayList<FrndList>();

    private AddFriendListAdapter friendListAdapter;
    /**
     * Last parsed list reply of any kind, null until the first reply arrives; its next count and
     * next url drive paging.
     */
    public GetFriendList getFriendList;
    private ArrayList<FrndList> friendListSelected = new ArrayList<FrndList>();
    /**
     * Mirrors the select-all checkbox; checkStatusForFriend flips it and the first-page reply
     * resets it to false.
     */
    private Boolean isCheckedSelectAll = false;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.rl_select_all)
    RelativeLayout rlSelectAll;
    /**
     * Guards against overlapping page requests: cleared when a next-page request starts, and set
     * back on its reply or error (service code 22).
     */
    private boolean loading = true;
    /**
     * Sent as the count query value for the first page and for searches.
     */
    private int pageCount = 0;
    @BindView(R.id.tv_no_friend_found)
    TextView tvNoFriendFound;
    @BindView(R.id.img_backarrow)
    ImageView imgBackarrow;
    @BindView(R.id.img_notify)
    ImageView imgNotify;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.tv_plan_visit)
    TextView tvPlanVisit;
    @BindView(R.id.edt_search_friend)
    EditText edtSearchFriend;
    @BindView(R.id.img_delete_text)
    ImageView mIvCross;
    /**
     * Taken from the launching intent: planId is sent with the invite, plannedDay is returned as
     * PlannedDate, and from picks the result code.
     */
    private String planId = null;
    private String plannedDay = null;
    private String from = null;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.ll_search_friend)
    LinearLayout llSearchFriend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend_to_planned_visit);
        ButterKnife.bind(this);
        changeToolbarAccordingToAddFriendToPlannedActivity("INVITE FRIENDS");

        // planneddate and From are read together, so From stays null when no planned date is
        // passed, and then no result code is set on finish.
        if (getIntent().getStringExtra("planneddate") != null) {
            plannedDay = getIntent().getStringExtra("planneddate");
            from = getIntent().getStringExtra("From");
        }
        planId = getIntent().getStringExtra("planId");

        getFriends();
        setListeners();

    }

    private void setListeners() {
        edtSearchFriend.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the Enter key or the keyboard's search action; returning false leaves
                // the event unconsumed.
                if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    Utils.hideKeyBoard(AddFriendToPlannedVisitActivity.this);

                    // An empty query shows a hint toast instead of searching; the cross icon is
                    // what clears the query and reloads the full list.
                    if (edtSearchFriend.getText().toString().length() == 0) {
                        Utils.printToast(getResources().getString(R.string.search_data), AddFriendToPlannedVisitActivity.this);
                    } else {
                        Utils.hideKeyBoard(AddFriendToPlannedVisitActivity.this);
                        searchFriend(edtSearchFriend.getText().toString());
                    }
                }
                return false;
            }
        });
        lvAddFriend.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Load the next page once the last row becomes visible
                if (friendList != null) {
                    // visibleItemCount != 0 skips the call made before any row is laid out, when 0
                    // + 0 == 0 would match. Example: rows 10 to 19 visible out of 20 gives 10 + 10
                    // == 20, so the next page is requested.
                    if (firstVisibleItem + visibleItemCount == totalItemCount && visibleItemCount != 0) {
                        if (loading == true) {
                            // A next count of null or -1 marks the last page, so no further
                            // request is made.
                            if (getFriendList.getNextCount() != null && getFriendList.getNextCount() != -1) {
                                // Cleared before the call so further scroll events while the
                                // request runs don't send the same page again.
                                loading = false;
                                loadMoreGuest();

                            }
                        }
                    }
                }
            }
        });
    }

    private void getFriends() {
        if (NetworkConnectionCheck.isConnectingToInternet(AddFriendToPlannedVisitActivity.this)) {
            Utils.startLoader(AddFriendToPlannedVisitActivity.this);
            String url = "https://manage.planner.example/api/friendlist?";
            // Example: user id 7 and pageCount 0 give the query userId=7&count=0.
            String userid = "userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID) + "&";
            String cnt = "count=" + pageCount;
            url = url + userid + cnt;
            // The reply arrives in onResponse with service code 23.
            NetworkConnection.getInstance(this).hitGETServiceWithAccessToken(AddFriendToPlannedVisitActivity.this, url, AddFriendToPlannedVisitActivity.this, 23);
        } else {
            Toast.makeText(AddFriendToPlannedVisitActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(String response, int serviceCode) {
        // Stops the loader before any parsing, so it is hidden even when the body is null or fails
        // to parse.
        Utils.stopLoader(AddFriendToPlannedVisitActivity.this);
        if (response != null) {
            try {
                if (serviceCode == 23) {
                    // Parse failures throw IOException, which is only printed in the catch below,
                    // leaving the screen as it was.
                    getFriendList = new ObjectMapper().readValue(response, GetFriendList.class);
                    if (getFriendList.getCODE() == 200) {
                        // A null RESULT becomes an empty list, which then shows the no-friends
                        // text. The cast requires the parsed list to be an ArrayList.
                        friendList = getFriendList.getRESULT() != null ? (ArrayList<FrndList>) getFriendList.getRESULT() : new ArrayList<FrndList>();

                        if (friendList.size() > 0) {
                            tvNoFriendFound.setVisibility(View.GONE);
                            lvAddFriend.setVisibility(View.VISIBLE);

                            // Each row starts unchecked, so earlier selections are dropped
                            // whenever the first page is reloaded, such as after clearing the
                            // search.
                            for (int i = 0; i < friendList.size(); i++) {
                                friendList.get(i).setChecked(false);
                            }
                            isCheckedSelectAll = false;
                            // The adapter is created and attached once; later replies pass the
                            // list to notifyData.
                            if (friendListAdapter == null) {
                                friendListAdapter = new AddFriendListAdapter(AddFriendToPlannedVisitActivity.this, friendList);
                                lvAddFriend.setAdapter(friendListAdapter);
                            } else {
                                friendListAdapter.notifyData(friendList);
                            }
                        } else {
                            tvNoFriendFound.setVisibility(View.VISIBLE);
                            lvAddFriend.setVisibility(View.GONE);
                        }
                    } else {
                        tvNoFriendFound.setVisibility(View.VISIBLE);
                        lvAddFriend.setVisibility(View.GONE);
                    }
                }
                if (serviceCode == 22) {
                    // Re-arms paging as soon as the next-page reply arrives, whatever its content.
                    loading = true;
                    getFriendList = new ObjectMapper().readValue(response, GetFriendList.class);
                    if (getFriendList.getCODE() == 200) {
                        if (getFriendList.getRESULT() != null && getFriendList.getRESULT().size() > 0) {
                            // Appends to the current rows, so 20 rows plus a 10-row page shows 30;
                            // earlier rows keep their checked flags.
                            friendList.addAll(getFriendList.getRESULT());
                            if (friendListAdapter == null) {
                                friendListAdapter = new AddFriendListAdapter(AddFriendToPlannedVisitActivity.this, friendList);
                            } else {
                                friendListAdapter.notifyData(friendList);
                            }
                        }
                    }
                }
                if (serviceCode == 30) {
                    Log.e("Search Result Guest", response + "");
                    getFriendList = new ObjectMapper().readValue(response, GetFriendList.class);
                    if (getFriendList.getCODE() == 200) {
                        if (getFriendList.getRESULT() != null && getFriendList.getRESULT().size() > 0) {

                            tvNoFriendFound.setVisibility(View.GONE);
                            lvAddFriend.setVisibility(View.VISIBLE);

                            // Search results replace the rows in place rather than swapping the
                            // list object.
                            friendList.clear();
                            friendList.addAll(getFriendList.getRESULT());
                            if (friendListAdapter == null) {
                                friendListAdapter = new AddFriendListAdapter(AddFriendToPlannedVisitActivity.this, friendList);
                                lvAddFriend.setAdapter(friendListAdapter);
                            } else {
                                friendListAdapter.notifyData(friendList);
                            }
                        } else {
                            tvNoFriendFound.setVisibility(View.VISIBLE);
                            lvAddFriend.setVisibility(View.GONE);
                        }
                    } else if (getFriendList.getCODE() == 402) {
                        tvNoFriendFound.setVisibility(View.VISIBLE);
                        lvAddFriend.setVisibility(View.GONE);

                    }
                }

                if (serviceCode == 29) {
                    final FriendAddedSuccefullBean friendAddedSuccefullBean = new ObjectMapper().readValue(response, FriendAddedSuccefullBean.class);
                    // On success the dialog reports the friend count from the reply; otherwise the
                    // server's message is shown as a toast and the screen stays open.
                    if (friendAddedSuccefullBean.getCODE() == 200) {
                        friendAddedDialog(friendAddedSuccefullBean.getFriendCount());

                    } else {
                        Utils.printToast(friendAddedSuccefullBean.getMESSAGE(), AddFriendToPlannedVisitActivity.this);
                    }

                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a modal confirmation with cancel disabled, so the user can only leave through its
     * button, which closes the screen.
     */
    private void friendAddedDialog(Integer friendCount) {
        LayoutInflater factory = LayoutInflater.from(AddFriendToPlannedVisitActivity.this);
        final View dialogView = factory.inflate(R.layout.no_of_friends_added, null);
        final AlertDialog friendsAddedDialog = new AlertDialog.Builder(AddFriendToPlannedVisitActivity.this).create();
        friendsAddedDialog.setView(dialogView);

        TextView tvSubmit = (TextView) dialogView.findViewById(R.id.tv_submit);
        TextView tvMessage = (TextView) dialogView.findViewById(R.id.tv_select_date);
        // Example: a count of 3 reads "Your 3 friends successfully invited to your visit".
        tvMessage.setText("Your " + friendCount + " " + "friends successfully invited to your visit");
        friendsAddedDialog.setCancelable(false);

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                friendsAddedDialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("PlannedDate", plannedDay);
                // "Home Detail" returns 101 and "Guest" returns 100, both carrying PlannedDate;
                // any other From, or none, finishes without setting a result, so the caller gets
                // the default cancelled result.
                if (from != null && from.equalsIgnoreCase("Home Detail")) {
                    setResult(101, intent);

                } else if (from != null && from.equalsIgnoreCase("Guest")) {
                    setResult(100, intent);
                }
                finish();
            }
        });
        friendsAddedDialog.show();
    }

    /**
     * Builds the friend id list from checked rows and sends the invite with service code 29.
     */
    private void addFriendsToPlannedVisit() {


        // Stays null until a checked row is found, which is how the no-selection case is detected.
        String friendIds = null;

        // Comma-separated ids of the checked friends
        if (friendList != null && friendList.size() > 0) {
            for (int i = 0; i < friendList.size(); i++) {
                if (friendList.get(i).getChecked()) {
                    if (friendIds == null) {
                        friendIds = "";
                    }
                    // Each id is followed by a comma, so UIDs 5 and 9 give "5,9," and that string
                    // is sent as is.
                    friendIds = friendIds + friendList.get(i).getUID()+",";
                }
            }
        }
        // No checked row means no request; a toast asks for a selection instead.
        if (friendIds == null) {
            Utils.printToast("Please add some friends", AddFriendToPlannedVisitActivity.this);
            return;
        }

        if (NetworkConnectionCheck.isConnectingToInternet(AddFriendToPlannedVisitActivity.this)) {
            Utils.startLoader(AddFriendToPlannedVisitActivity.this);
            String url = "https://manage.planner.example/api/planvisit";
            RequestParams requestParam = new RequestParams();
            requestParam.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            requestParam.put("planId", planId);
            requestParam.put("friendId", friendIds);
            // Sends userId, planId and the id list as request parameters; planId is null if the
            // intent had no planId extra.
            NetworkConnection.getInstance(this).serviceHitHeaderAccessToken(AddFriendToPlannedVisitActivity.this, url, requestParam, AddFriendToPlannedVisitActivity.this, 29);
        } else {
            Toast.makeText(AddFriendToPlannedVisitActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onError(String response, int serviceCode) {
        // Errors only stop the loader, except that a failed next-page request sets loading back so
        // scrolling to the end can try again.
        Utils.stopLoader(AddFriendToPlannedVisitActivity.this);
        if (serviceCode == 22) {
            loading = true;
        }
    }

    /**
     * Wired to these view ids by the view binding class; each click first hides the keyboard.
     */
    @OnClick({R.id.img_delete_text, R.id.img_backarrow, R.id.img_notify, R.id.img_search, R.id.tv_no_friend_found, R.id.rl_select_all, R.id.cb_select_all, R.id.tv_plan_visit})
    public void onClick(View view) {
        Utils.hideKeyBoard(AddFriendToPlannedVisitActivity.this);
        switch (view.getId()) {
            case R.id.img_backarrow:
                finish();
                break;
            case R.id.img_notify:
                shareAppOnSocialMedia();
                break;
            case R.id.img_search:
                openEdittext();
                break;
            case R.id.tv_no_friend_found:
                break;

            // The row and its checkbox both toggle select-all.
            case R.id.rl_select_all:
                checkStatusForFriend();
                break;

            case R.id.cb_select_all:
                checkStatusForFriend();
                break;
            case R.id.tv_plan_visit:
                addFriendsToPlannedVisit();
                break;
            case R.id.img_delete_text:
                // Clearing the text reloads the first page, which replaces search results and
                // unchecks every row.
                edtSearchFriend.setText("");
                getFriends();
                break;
        }
    }

    /**
     * Flips every row and the select-all box together based on isCheckedSelectAll, then hands the
     * adapter a copy of the list. Does nothing until an adapter exists.
     */
    private void checkStatusForFriend() {
        if (friendList != null && friendListAdapter != null) {
            if (!isCheckedSelectAll) {
                for (int i = 0; i < friendList.size(); i++) {
                    friendList.get(i).setChecked(true);
                }
                cbSelectAll.setChecked(true);
                isCheckedSelectAll = true;
            } else {
                for (int j = 0; j < friendList.size(); j++) {
                    friendList.get(j).setChecked(false);
                }
                cbSelectAll.setChecked(false);
                isCheckedSelectAll = false;
            }
            ArrayList<FrndList> friendlist = new ArrayList<FrndList>();
            friendlist.addAll(friendList);
            friendListAdapter.notifyAdapter(friendlist);
        }
    }

    /**
     * Toggles the search bar between visible and gone.
     */
    public void openEdittext() {
        if (llSearchFriend.getVisibility() == View.VISIBLE) {
            llSearchFriend.setVisibility(View.GONE);
        } else {
            llSearchFriend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the page at the reply's next url with service code 22; returns early when no list
     * reply has been parsed yet.
     */
    private void loadMoreGuest() {
        if (getFriendList == null) {
            return;
        }
        if (NetworkConnectionCheck.isConnectingToInternet(AddFriendToPlannedVisitActivity.this)) {
            Utils.startLoader(AddFriendToPlannedVisitActivity.this);
            if (getFriendList.getNextCount() != -1) {
                getFriendList.getNextUrl();
                NetworkConnection.getInstance(this).hitGETServiceWithAccessToken(AddFriendToPlannedVisitActivity.this, getFriendList.getNextUrl(), AddFriendToPlannedVisitActivity.this, 22);
            }
        } else {
            Toast.makeText(AddFriendToPlannedVisitActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    private void searchFriend(String name) {
        if (NetworkConnectionCheck.isConnectingToInternet(AddFriendToPlannedVisitActivity.this)) {
            String url = "https://manage.planner.example/api/friendlist?";
            String userid = "userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID) + "&";
            // Example: user id 7, pageCount 0 and name "ann" give userId=7&count=0&search=ann,
            // with the name appended as typed.
            String cnt = "count=" + pageCount + "&";
            String search = "search=" + name;
            url = url + userid + cnt + search;
            // The reply arrives with service code 30; no loader is started here.
            NetworkConnection.getInstance(this).hitGETServiceWithAccessToken(AddFriendToPlannedVisitActivity.this, url, AddFriendToPlannedVisitActivity.this, 30);
        } else {
            Toast.makeText(AddFriendToPlannedVisitActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces friendList with the caller's list after row checks change; the argument must be an
     * ArrayList or the cast throws ClassCastException.
     */
    public void updateCheckedStatus(List<FrndList> friends) {
        friendList = (ArrayList<FrndList>) friends;
    }

    /**
     * Unticks the select-all box only; isCheckedSelectAll keeps its value.
     */
    public void selectAllUncheck() {
        cbSelectAll.setChecked(false);
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before the default back handling closes the screen.
        Utils.hideKeyBoard(AddFriendToPlannedVisitActivity.this);
        super.onBackPressed();
    }
}
