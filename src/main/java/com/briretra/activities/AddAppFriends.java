/*
 * Shows a paged list of app users for the signed-in user, with a search box and a per-user profile
 * screen. onCreate sends the first-page request. onResponse dispatches on the request number each
 * request was sent with: 26 for the unfiltered list, 43 for a search and 22 for a next page. List
 * and search responses replace usersList, while page responses append to it, so a page request
 * needs an earlier list response. The loading flag and the latest response's nextCount and nextUrl
 * together control scrolling for more, and clearing the search reloads the unfiltered list.
 */
package com.briretra.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.briretra.R;
import com.briretra.adapters.GuestListAdapter;
import com.briretra.bean.changestatus.AcceptRequestMainBean;
import com.briretra.bean.venueguestlist.VenueGuestListBaseBean;
import com.briretra.bean.venueguestlist.VenueGuestListResultBean;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.Utils;

import java.io.IOException;
import java.util.List;

public class AddAppFriends extends HelperActivity {

    @BindView(R.id.edt_search_friend)
    EditText edtSearchUsers;
    @BindView(R.id.img_delete_text)
    ImageView imgDeleteText;
    @BindView(R.id.img_backarrow)
    ImageView imgBackarrow;
    @BindView(R.id.img_notify)
    ImageView imgNotify;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.ll_search_friend)
    LinearLayout llSearchFriend;
    @BindView(R.id.lv_app_users)
    ListView lvAppUsers;
    @BindView(R.id.no_users)
    TextView noUsers;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private GuestListAdapter guestListAdapter;
    /**
     * Rows given to the adapter. List and search responses set it, page responses extend it in
     * place, and it is indexed by position when a profile screen returns.
     */
    private List<VenueGuestListResultBean> usersList;
    /**
     * The last parsed list response. A nextCount of -1 marks the final page, and nextUrl is the
     * address used for the next page.
     */
    private VenueGuestListBaseBean venueGuestListBaseBean = null;
    /**
     * True means one next-page request may be sent. It is cleared before sending so repeated
     * scroll callbacks don't issue duplicates. It is set again by a page or search response that
     * reports more pages, by a failed page fetch, or by clearing the search.
     */
    private boolean loading = true;
    private String mSearch = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_app_friends);
        ButterKnife.bind(this);
        findPeople();
        setListListener();
        setImgSearchFragmentToolbar("App Users");

    }

    private void setListListener() {
        lvAppUsers.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // usersList stays null until a list response with results arrives, so scrolling
                // before then sends nothing.
                if (usersList != null) {
                    // The end is reached when the first visible index plus the visible count
                    // equals the row count, e.g. rows 10..19 of 20 visible gives 10+10 == 20. The
                    // visibleItemCount check skips a callback made before any row is laid out,
                    // where 0+0 == 0.
                    if (firstVisibleItem + visibleItemCount == totalItemCount && visibleItemCount != 0) {
                        // The flag is cleared before the request because scroll callbacks keep
                        // arriving while the end stays in view; without this they would send the
                        // same page again.
                        if (loading && venueGuestListBaseBean.getNextCount() != -1) {
                            loading = false;
                            loadMoreFriends();
                        }
                    }
                }
            }
        });


        edtSearchUsers.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Handles both a hardware Enter key event and the keyboard's search action.
                // Returning false lets the editor's default handling run as well.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty text shows a prompt instead of searching; whitespace-only text is
                    // still sent.
                    if (edtSearchUsers.getText().toString().length() == 0) {

                        Utils.printToast(getResources().getString(R.string.search_data), AddAppFriends.this);

                    } else {
                        mSearch = "" + edtSearchUsers.getText().toString();
                        searchPeople("" + edtSearchUsers.getText().toString());
                    }

                }
                return false;
            }
        });
    }

    /**
     * Sends a filtered first-page request tagged 43. Uri.encode percent-encodes the text so spaces
     * or '&' can't break the query, e.g. "a b" becomes "a%20b". When offline, only a toast is
     * shown.
     */
    private void searchPeople(String search) {


        if (NetworkConnectionCheck.isConnectingToInternet(this)) {
            Utils.startLoader(this);
            // The user id comes from stored preferences, and count=0 requests the first page, the
            // same way findPeople does.
            String user_id = "userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID);
            String searches = "&search=" + Uri.encode(search);
            String url = "https://manage.venueapp.example/api/people?" + user_id + "&count=0" + searches;
            NetworkConnection.getInstance(this).hitGETServiceWithAccessToken(this, url, this, 43);
        } else {
            Toast.makeText(this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the page at the latest response's nextUrl, tagged 22, so its rows are appended
     * rather than replacing the list.
     */
    private void loadMoreFriends() {
        if (venueGuestListBaseBean == null) {
            return;
        }
        if (NetworkConnectionCheck.isConnectingToInternet(this)) {
            Utils.startLoader(this);
            if (venueGuestListBaseBean.getNextCount() != -1) {
                String url = venueGuestListBaseBean.getNextUrl();
                NetworkConnection.getInstance(this).hitGETServiceWithAccessToken(this, url, this, 22);
            }
        } else {
            Toast.makeText(this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the unfiltered first page, tagged 26. It runs on create and again when the search
     * text is cleared.
     */
    private void findPeople() {
        if (NetworkConnectionCheck.isConnectingToInternet(this)) {
            Utils.startLoader(this);
            String user_id = "userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID);
            String url = "https://manage.venueapp.example/api/people?" + user_id + "&count=0";
            NetworkConnection.getInstance(this).hitGETServiceWithAccessToken(this, url, this, 26);
        } else {
            Toast.makeText(this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(String response, int request_number) {
        // The loader is stopped for every response before parsing, so it closes even when the body
        // can't be mapped.
        Utils.stopLoader(this);
        // A null body changes nothing. A body Jackson can't map throws IOException, which is only
        // printed, and the list stays as it was.
        if (response != null) {
            try {
                // The list is shown before dispatch, and a branch switches to the empty message
                // only when it decides there are no users.
                noUsers.setVisibility(View.GONE);
                lvAppUsers.setVisibility(View.VISIBLE);
                if (request_number == 22) {
                    ObjectMapper objectMapper = new ObjectMapper();
                    venueGuestListBaseBean = objectMapper.readValue(response, VenueGuestListBaseBean.class);

                    if (venueGuestListBaseBean.getCODE() == 200) {
                        if (venueGuestListBaseBean.getRESULT() != null &&
                                venueGuestListBaseBean.getRESULT().size() > 0) {
                            // Only a page that reports more pages turns loading back on. On the
                            // final page (nextCount -1) it stays false, so scrolling stops
                            // requesting.
                            if (venueGuestListBaseBean.getNextCount() != -1) {
                                loading = true;
                            }
                            // Appends to the list the adapter was built with, then notifyData
                            // redraws the old and new rows together.
                            usersList.addAll(venueGuestListBaseBean.getRESULT());
                            if (guestListAdapter == null) {
                                guestListAdapter = new GuestListAdapter(this, usersList, 1);
                                lvAppUsers.setAdapter(guestListAdapter);
                            } else {
                                guestListAdapter.notifyData(usersList);
                            }
                        }
                    }
                }

                if (request_number == 26) {

                    ObjectMapper objectMapper = new ObjectMapper();
                    venueGuestListBaseBean = objectMapper.readValue(response, VenueGuestListBaseBean.class);

                    if (venueGuestListBaseBean.getCODE() == 200) {
                        if (venueGuestListBaseBean.getRESULT() != null &&
                                venueGuestListBaseBean.getRESULT().size() > 0) {
                            // Replaces the list reference with the new result, so rows from an
                            // earlier search are dropped.
                            usersList = venueGuestListBaseBean.getRESULT();
                            if (usersList != null && usersList.size() > 0) {
                                noUsers.setVisibility(View.GONE);
                                lvAppUsers.setVisibility(View.VISIBLE);
                                if (guestListAdapter == null) {
                                    guestListAdapter = new GuestListAdapter(this, usersList, 1);
                                    lvAppUsers.setAdapter(guestListAdapter);
                                } else {
                                    guestListAdapter.notifyData(usersList);
                                }
                            } else {
                                noUsers.setVisibility(View.VISIBLE);
                                lvAppUsers.setVisibility(View.GONE);
                            }

                        }
                    } else {
                        // A non-200 code shows the empty message. A 200 code with no results keeps
                        // whatever list was shown before.
                        noUsers.setVisibility(View.VISIBLE);
                        lvAppUsers.setVisibility(View.GONE);
                    }
                }


                // This branch only logs the body on success and changes no view or list state.
                if (request_number == 39) {
                    ObjectMapper mapper = new ObjectMapper();
                    AcceptRequestMainBean acceptRequestMainBean = mapper.readValue(response, AcceptRequestMainBean.class);
                    if (acceptRequestMainBean.getCODE() == 200) {
                        Log.e("sucess", response);
                    }

                }


                if (request_number == 43) {
                    ObjectMapper objectMapper = new ObjectMapper();
                    venueGuestListBaseBean = objectMapper.readValue(response, VenueGuestListBaseBean.class);
                    if (venueGuestListBaseBean.getCODE() == 200) {
                        if (venueGuestListBaseBean.getRESULT() != null &&
                                venueGuestListBaseBean.getRESULT().size() > 0) {
                            // Turns loading back on so a search with more pages can be scrolled,
                            // even if the previous list had reached its end.
                            if (venueGuestListBaseBean.getNextCount() != -1) {
                                loading = true;
                            }
                            // A search result replaces the current rows. A 200 response with no
                            // matches leaves the previous rows visible.
                            usersList = venueGuestListBaseBean.getRESULT();
                            if (usersList != null && usersList.size() > 0) {
                                noUsers.setVisibility(View.GONE);
                                lvAppUsers.setVisibility(View.VISIBLE);
                                if (guestListAdapter == null) {
                                    guestListAdapter = new GuestListAdapter(this, usersList, 1);
                                    lvAppUsers.setAdapter(guestListAdapter);
                                } else {
                                    guestListAdapter.notifyData(usersList);
                                }
                            }

                        }
                    } else {

                        noUsers.setVisibility(View.VISIBLE);
                        lvAppUsers.setVisibility(View.GONE);
                    }
                }


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every failure shows the same toast. A failed page fetch sets loading again, so the next
     * scroll to the end retries it.
     */
    @Override
    public void onError(String response, int request_number) {
        Utils.stopLoader(this);
        if (request_number == 22) {
            loading = true;
        }
        Utils.printToast(getResources().getString(R.string.try_again), this);
    }


    @OnClick({R.id.img_delete_text, R.id.img_backarrow, R.id.img_notify, R.id.img_search})
    public void onClick(View view) {
        // Every handled click first hides the keyboard.
        Utils.hideKeyBoard(this);
        switch (view.getId()) {

            case R.id.img_delete_text:
                // Turns paging back on before reloading the unfiltered list, because a finished
                // search may have left loading false.
                loading = true;
                edtSearchUsers.setText("");
                findPeople();
                break;

            case R.id.img_backarrow:
                finish();
                break;

            case R.id.img_notify:
                break;

            case R.id.img_search:
                openEdittext();
                break;
        }
    }


    /**
     * Toggles the search bar between visible and gone; the typed text is kept while it is hidden.
     */
    public void openEdittext() {
        if (llSearchFriend.getVisibility() == View.VISIBLE) {
            llSearchFriend.setVisibility(View.GONE);
        } else {
            llSearchFriend.setVisibility(View.VISIBLE);
        }
    }

    public void openUsersProfile(int position, String userId, String fullName, String profilePic) {
        Intent intent = new Intent(this, FriendProfileActivity.class);
        // The position is sent as a string so onActivityResult can parse the returned pos extra
        // and find the same row.
        intent.putExtra("pos", "" + position);
        intent.putExtra("userId", "" + userId);
        intent.putExtra("fullName", "" + fullName);
        intent.putExtra("profilePic", "" + profilePic);
        startActivityForResult(intent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            // For request 101, the row at the returned position receives the returned friend
            // status, and then the adapter is told to redraw.
            int pos = Integer.parseInt(data.getStringExtra("pos"));
            String friendStatus = data.getStringExtra("friendStatus");
            usersList.get(pos).setFriendStatus(friendStatus);
            if (guestListAdapter != null) {
                guestListAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before the default back handling runs.
        Utils.hideKeyBoard(this);
        super.onBackPressed();
    }
}
