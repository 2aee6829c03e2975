/*
 * Shows the current user's invites in a paged RecyclerView. The screen also offers a search box,
 * favourite toggling, invite status changes with a cancel confirmation, and a dialog listing the
 * users invited to a plan. Every server call passes this fragment as the listener along with an
 * integer request code. onResponse and onError branch on that code: 33 loads the first page, 36 a
 * search result, 44 the next page, 14 a favourite change, 34 a status change, 35 opens the guest
 * dialog and 22 appends guest pages. Row positions are stored in fields until the matching
 * response arrives, and one loading flag gates paging for both the invite list and the guest
 * dialog.
 */
package com.briretra.fragments;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.RequestParams;
import com.briretra.R;
import com.briretra.activities.HomeActivity;
import com.briretra.adapters.GuestPlannedVisitDialogAdapter;
import com.briretra.adapters.MyInvitesAdapter;
import com.briretra.bean.FriendCheckIn.RESULT;
import com.briretra.bean.InviteApproval.InviteApprovalBean;
import com.briretra.bean.MyInvites.MyInvites;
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
import java.util.List;

/**
 * Implements NetworkResponseListener so it can be passed as the callback for each request it
 * sends.
 */
public class MyInvite extends Fragment implements NetworkResponseListener {

    @BindView(R.id.rv_invites)
    RecyclerView rvInvites;
    @BindView(R.id.tv_friend_found)
    TextView tvFriendFound;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.edt_search_friend)
    EditText edtSearchFriend;
    @BindView(R.id.img_delete_text)
    ImageView imgDeleteText;
    @BindView(R.id.ll_search_friend)
    LinearLayout llSearchFriend;
    private LinearLayoutManager mLayoutManager;
    /**
     * List shared with the adapter. First-page and search responses replace it, next-page
     * responses append to it, and favourite and status responses index into it with
     * mModifiedFavPosition.
     */
    private List<RESULT> myInviteList;
    private Activity mActivity;
    /**
     * Last parsed invite page. Each response overwrites it, so its next count and next URL always
     * describe the newest page.
     */
    private MyInvites myInvites;
    private InviteApprovalBean inviteApprovalBean;
    /**
     * Row position of the pending favourite or status request. It is set before the request so the
     * response updates the right row, and only one pending position is tracked at a time.
     */
    private int mModifiedFavPosition;
    private MyInvitesAdapter myInvitesAdapter;
    /**
     * Layout manager counts, read again on each downward scroll.
     */
    private int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * True while another page may be requested. It is cleared when a page request starts, and set
     * again when a page arrives that advertises a further page or when a page request fails. The
     * invite list and the guest dialog share it.
     */
    private boolean loading = true;
    private List<InviteUser> userList;
    /**
     * Position captured when the cancel dialog opens, read when Yes is tapped.
     */
    private int myInvitesPositionModified;
    /**
     * List view inside the guest dialog; guest page responses add rows to it.
     */
    private ListView lvList;
    private GuestPlannedVisitDialogAdapter guestPlannedVisitDialogAdapter;
    /**
     * Last parsed guest page, whose next count and next URL drive guest paging.
     */
    private PlannedUserDialogBean plannedUserDialogBean;
    private AlertDialog userComingPlannedVisit;
    /**
     * Kept so a successful status response can dismiss the confirmation.
     */
    private AlertDialog areUSureToCancelInvites;

    /**
     * Binds the views, switches the host's toolbar and starts the first invite request. The cast
     * requires the host activity to be a HomeActivity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_invite, container, false);
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        ((HomeActivity) mActivity).changeToolbarAccordingToInviteFragment();

        // The scroll listener reads this same manager to find visible positions.
        mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rvInvites.setLayoutManager(mLayoutManager);
        getInvites();
        setListeners();


        return view;
    }

    /**
     * Wires search submission on the text field and end-of-list paging on the RecyclerView.
     */
    private void setListeners() {
        edtSearchFriend.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either a hardware Enter key event or the keyboard's search action.
                // Returning false lets the default editor handling continue.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        || (actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    Utils.hideKeyBoard(mActivity);
                    // Empty input shows a prompt instead of searching; text made only of spaces is
                    // still sent.
                    if (edtSearchFriend.getText().toString().length() == 0) {
                        Utils.printToast(getResources().getString(R.string.search_data), mActivity);
                    } else {
                        Utils.hideKeyBoard(mActivity);
                        searchInvites(edtSearchFriend.getText().toString());
                    }

                }
                return false;
            }
        });
        rvInvites.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a downward scroll can reach the end of the list, so upward scrolls skip the
                // check.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    // No page has been parsed yet, so there is no next count to test.
                    if (myInvites == null) {
                        return;
                    }
                    if (loading) {
                        // Example: with 5 rows visible from position 15 and 20 items in all, 5 +
                        // 15 = 20 >= 20. The last row is therefore on screen, and the next page is
                        // requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            if (loading) {
                                if (myInvites.getNextCount() != -1) {
                                    // Cleared before the request so further scroll events don't
                                    // send duplicate page requests.
                                    loading = false;
                                    loadMoreInvites();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests the next invite page from the next URL the server supplied; the response comes back
     * with code 44.
     */
    private void loadMoreInvites() {
        // Nothing has loaded yet, so there is no list to append to.
        if (myInviteList == null) {
            return;
        }
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            // A next count of -1 means no further page is requested.
            if (myInvites.getNextCount() != -1) {
                NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity, myInvites.getNextUrl(), this, 44);
            }
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Works like loadMoreInvites for the guest dialog, using the last guest page and code 22.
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

    /**
     * Builds the invite URL from the stored user id and the search text. The response comes back
     * with code 36 and replaces the list with the matches.
     */
    private void searchInvites(String searchText) {
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            String strUrl = "https://backend.example/api/invites?";
            String userId = "userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID) + "&";
            // Uri.encode escapes spaces, ampersands and other reserved characters, so the search
            // text stays a single query value.
            String strSearch = "search=" + Uri.encode(searchText);
            strUrl = strUrl + userId + strSearch;
            NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity, strUrl, this, 36);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the invites of the current user.
     */

    public void getInvites() {
        // Shows the loader here; onResponse or onError stops it.
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            Utils.startLoader(mActivity);
            String strUrl = "https://backend.example/api/invites?";
            String userId = "userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID) + "&";
            strUrl = strUrl + userId;
            // Code 33 routes the response to the first-page branch, which replaces the list.
            NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity, strUrl, this, 33);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Dispatches on the request code. The codes are distinct, so each response runs at most one
     * branch, and an unknown code runs none. A null response only stops the loader.
     */
    @Override
    public void onResponse(String response, int serviceNumber) {
        Log.e("REsponse", "" + response);
        // Runs before parsing, so the loader stops even when parsing throws.
        Utils.stopLoader(mActivity);
        if (response != null) {
            try {
                if (serviceNumber == 33) {
                    // First page: replaces the list, and reuses the adapter if one already exists.
                    myInvites = new ObjectMapper().readValue(response, MyInvites.class);
                    if (myInvites.getCODE() == 200) {
                        if (myInvites.getRESULT() != null && myInvites.getRESULT().size() > 0) {

                            rvInvites.setVisibility(View.VISIBLE);
                            tvFriendFound.setVisibility(View.GONE);
                            myInviteList = myInvites.getRESULT();
                            // Decorations are added only together with the first adapter.
                            // RecyclerView stacks every decoration added, so adding them on each
                            // refresh would multiply the spacing.
                            if (myInvitesAdapter == null) {
                                myInvitesAdapter = new MyInvitesAdapter(mActivity, myInviteList, this);
                                rvInvites.addItemDecoration(new RecyclerVerticalSpaceItemDecoration(10));
                                rvInvites.addItemDecoration(new RecyclerItemDecoration(mActivity));
                                rvInvites.setAdapter(myInvitesAdapter);
                            } else {
                                myInvitesAdapter.notifyData(myInviteList);
                            }

                        } else {
                            // An empty result shows the empty-state text on a white background.
                            rlMain.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                            tvFriendFound.setVisibility(View.VISIBLE);
                            rvInvites.setVisibility(View.GONE);
                        }

                    } else {
                        tvFriendFound.setVisibility(View.VISIBLE);
                        rlMain.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                        rvInvites.setVisibility(View.GONE);
                    }
                }

                // Applies the returned status to the row recorded by hitFavoriteService and moves
                // its count by one. Status "1" adds one and any other status subtracts one; for
                // example, count "4" with status "1" becomes "5".
                if (serviceNumber == 14) {
                    FavoriteVenueBaseBean favoriteVenueBaseBean = new ObjectMapper().readValue(response, FavoriteVenueBaseBean.class);
                    if (favoriteVenueBaseBean.getCODE() == 200) {
                        myInviteList.get(mModifiedFavPosition).setIsFavourite(favoriteVenueBaseBean.getRESULT().getFavouriteStatus());
                        if (favoriteVenueBaseBean.getRESULT().getFavouriteStatus().equals("1")) {
                            myInviteList.get(mModifiedFavPosition).setFavouriteCount("" + (Integer.parseInt(myInviteList.get(mModifiedFavPosition).getFavouriteCount()) + 1));
                        } else {
                            myInviteList.get(mModifiedFavPosition).setFavouriteCount("" + (Integer.parseInt(myInviteList.get(mModifiedFavPosition).getFavouriteCount()) - 1));
                        }
                        if (myInvitesAdapter == null) {
                            myInvitesAdapter = new MyInvitesAdapter(mActivity, myInviteList, this);
                            rvInvites.addItemDecoration(new RecyclerVerticalSpaceItemDecoration(10));
                            rvInvites.addItemDecoration(new RecyclerItemDecoration(mActivity));
                            rvInvites.setAdapter(myInvitesAdapter);
                        } else {
                            myInvitesAdapter.notifyData(myInviteList);
                        }
                    }
                }
                // Status "3" removes the row at the position saved by acceptRejectMaybeServiceHit.
                // Any other status is stored on that row instead.
                if (serviceNumber == 34) {
                    inviteApprovalBean = new ObjectMapper().readValue(response, InviteApprovalBean.class);
                    if (inviteApprovalBean.getCODE() == 200) {
                        // Null unless the cancel confirmation was opened at some point.
                        if(areUSureToCancelInvites != null){
                            areUSureToCancelInvites.dismiss();
                        }
                        if (inviteApprovalBean.getRESULT().getInviteStatus().equalsIgnoreCase("3")) {
                            myInviteList.remove(mModifiedFavPosition);
                            myInvitesAdapter.notifyData(myInviteList);
                        } else {
                            myInviteList.get(mModifiedFavPosition).setInviteStatus(inviteApprovalBean.getRESULT().getInviteStatus());
                            myInvitesAdapter.notifyData(myInviteList);
                        }

                    } else {
                        Utils.printToast(mActivity.getResources().getString(R.string.try_again), mActivity);
                    }
                }

                // Opens the guest dialog only when at least one guest is returned; an empty list
                // opens nothing.
                if (serviceNumber == 35) {
                    plannedUserDialogBean = new ObjectMapper().readValue(response, PlannedUserDialogBean.class);
                    if (plannedUserDialogBean.getCODE() == 200) {
                        if (plannedUserDialogBean.getRESULT().getInviteUsers() != null && plannedUserDialogBean.getRESULT().getInviteUsers().size() > 0) {
                            // Kept in the field so guest pages can append to the same list.
                            userList = plannedUserDialogBean.getRESULT().getInviteUsers();
                            usersComing(userList);
                        }
                    }
                }
                // Next invite page: appends to myInviteList rather than replacing it. Paging is
                // re-armed only if the page advertises another, so a next count of -1 leaves
                // loading false and stops further requests.
                if (serviceNumber == 44) {
                    myInvites = new ObjectMapper().readValue(response, MyInvites.class);
                    if (myInvites.getCODE() == 200) {
                        if (myInvites.getRESULT() != null && myInvites.getRESULT().size() > 0) {
                            if (myInvites.getNextCount() != -1) {
                                loading = true;
                            }
                            rvInvites.setVisibility(View.VISIBLE);
                            tvFriendFound.setVisibility(View.GONE);
                            myInviteList.addAll(myInvites.getRESULT());
                            if (myInvitesAdapter == null) {
                                myInvitesAdapter = new MyInvitesAdapter(mActivity, myInviteList, this);
                                rvInvites.addItemDecoration(new RecyclerVerticalSpaceItemDecoration(10));
                                rvInvites.addItemDecoration(new RecyclerItemDecoration(mActivity));
                                rvInvites.setAdapter(myInvitesAdapter);
                            } else {
                                myInvitesAdapter.notifyData(myInviteList);
                            }

                        } else {
                            rlMain.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                            tvFriendFound.setVisibility(View.VISIBLE);
                            rvInvites.setVisibility(View.GONE);
                        }
                    }
                }
                // Search result: handled like the first page, replacing the list with the matches.
                if (serviceNumber == 36) {
                    myInvites = new ObjectMapper().readValue(response, MyInvites.class);
                    if (myInvites.getCODE() == 200) {
                        if (myInvites.getRESULT() != null && myInvites.getRESULT().size() > 0) {

                            rvInvites.setVisibility(View.VISIBLE);
                            tvFriendFound.setVisibility(View.GONE);
                            myInviteList = myInvites.getRESULT();
                            if (myInvitesAdapter == null) {
                                myInvitesAdapter = new MyInvitesAdapter(mActivity, myInviteList, this);
                                rvInvites.addItemDecoration(new RecyclerVerticalSpaceItemDecoration(10));
                                rvInvites.addItemDecoration(new RecyclerItemDecoration(mActivity));
                                rvInvites.setAdapter(myInvitesAdapter);
                            } else {
                                myInvitesAdapter.notifyData(myInviteList);
                            }

                        } else {
                            rlMain.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                            tvFriendFound.setVisibility(View.VISIBLE);
                            rvInvites.setVisibility(View.GONE);
                        }

                    } else {
                        tvFriendFound.setVisibility(View.VISIBLE);
                        rlMain.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                        rvInvites.setVisibility(View.GONE);
                    }
                }
                // Next guest page: appends to userList and refreshes the dialog's adapter,
                // re-arming paging when another page is advertised.
                if (serviceNumber == 22) {
                    plannedUserDialogBean = new ObjectMapper().readValue(response, PlannedUserDialogBean.class);
                    if (plannedUserDialogBean.getCODE() == 200) {
                        if (plannedUserDialogBean.getNextCount() != -1) {
                            loading = true;
                        }
                        if (plannedUserDialogBean.getRESULT().getInviteUsers() != null && plannedUserDialogBean.getRESULT().getInviteUsers().size() > 0) {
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

            } catch (IOException e) {
                // Jackson parse failures land here and show a generic toast.
                e.printStackTrace();
                Utils.printToast("Exception Occured", mActivity);
            }
        }

    }

    /**
     * A failed page request re-arms paging so a later scroll can retry.
     */
    @Override
    public void onError(String errorMessage, int serviceNumber) {
        Utils.stopLoader(mActivity);
        Utils.printToast(errorMessage, mActivity);
        if (serviceNumber == 44 || serviceNumber == 22) {
            loading = true;
        }
    }

    /**
     * Posts the new favourite status for a venue and records the row position for the code 14
     * response. It returns false in every case.
     */
    public boolean hitFavoriteService(String venueId, String planId, int isFavorite, int position) {
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            Utils.startLoader(mActivity);
            RequestParams params = new RequestParams();
            params.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            params.put("venueId", venueId);
            params.put("favouriteStatus", isFavorite);
            mModifiedFavPosition = position;
            NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken(mActivity, "https://backend.example/api/favourite", params, this, 14);
        } else {

            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Posts the chosen invite status for a plan; the code 34 response then updates or removes the
     * row at position.
     */
    public void acceptRejectMaybeServiceHit(String response, String planId, int position) {
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {

            mModifiedFavPosition = position;
            Utils.startLoader(mActivity);
            RequestParams params = new RequestParams();
            params.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            params.put("planFriendId", " " + planId);
            params.put("inviteStatus", " " + response);
            NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken(mActivity, "https://backend.example/api/invites", params, this, 34);
        } else {

            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Asks for confirmation before sending the status. Yes calls acceptRejectMaybeServiceHit with
     * the stored position. The dialog closes on No or on a successful status response, not on Yes
     * itself.
     */
    public void cancelPreviousVisitDialog(final String response, final String planId, int position) {
        View cancelPlan = LayoutInflater.from(mActivity).inflate(R.layout.cancel_previous_visit, null);
        areUSureToCancelInvites = new AlertDialog.Builder(mActivity).create();
        areUSureToCancelInvites.setView(cancelPlan);
        TextView tvText = cancelPlan.findViewById(R.id.tv_cancel_text);
        this.myInvitesPositionModified = position;
        tvText.setText("" + getResources().getString(R.string.invite_cancel));
        cancelPlan.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptRejectMaybeServiceHit(response, planId, myInvitesPositionModified);
            }
        });
        cancelPlan.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areUSureToCancelInvites.dismiss();
            }
        });
        areUSureToCancelInvites.show();
    }

    /**
     * Clearing the search text reloads the full, unfiltered list through getInvites.
     */
    @OnClick(R.id.img_delete_text)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_delete_text:
                Utils.hideKeyBoard(mActivity);
                edtSearchFriend.setText("");
                getInvites();
                break;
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
     * Builds and shows the guest dialog with a fresh adapter and re-arms paging. The parameter
     * shadows the field, but when it is called from the code 35 branch both hold the same list.
     */
    public void usersComing(List<InviteUser> userList) {
        loading = true;
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        View promptView = layoutInflater.inflate(R.layout.planned_visit_list_dialog, null);
        userComingPlannedVisit = new AlertDialog.Builder(mActivity).create();
        userComingPlannedVisit.setView(promptView);
        lvList = (ListView) promptView.findViewById(R.id.lv_list);
        guestPlannedVisitDialogAdapter = new GuestPlannedVisitDialogAdapter(mActivity, userList, 3);
        lvList.setAdapter(guestPlannedVisitDialogAdapter);
        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
                                       @Override
                                       public void onScrollStateChanged(AbsListView view, int scrollState) {

                                       }

                                       @Override
                                       public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                                           // Fires when the last row is visible; the check that
                                           // visibleItemCount is not 0 skips the call made before
                                           // any row is laid out.
                                           if (userList!= null && firstVisibleItem + visibleItemCount == totalItemCount && visibleItemCount != 0) {
                                               if (loading) {
                                                   // plannedUserDialogBean is assigned before
                                                   // usersComing runs, so it is set when this listener
                                                   // fires.
                                                   if (plannedUserDialogBean.getNextCount() != -1) {
                                                       loading = false;
                                                       loadMoreGuest();
                                                   }

                                               }
                                           }

                                       }
                                   }
        );


        userComingPlannedVisit.show();

    }

    /**
     * Requests the users invited to one plan; the code 35 response opens the dialog with them.
     */
    public void getInvitedUserList(String planId) {
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            Utils.startLoader(mActivity);
            String strUrl = "https://backend.example/api/commonlist?";

            String userId = "userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID) + "&";
            String planIdParam = "planId=" + Uri.encode(planId) + "&";
            strUrl = strUrl + userId + planIdParam + "action=plannedUserList";
            NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity, strUrl, this, 35);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }
}
