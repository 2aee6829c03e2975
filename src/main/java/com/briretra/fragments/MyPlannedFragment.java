/*
 * Loads the signed-in user's planned visits from the server and shows them in a list, with search
 * by venue name, favourite toggling, deleting a plan and a paged dialog of invited guests. Every
 * network call passes this fragment as the listener along with a request code: 45 for the list, 14
 * for a favourite, 35 for the first guest page, 22 for later guest pages and 28 for a delete.
 * onResponse branches on that code to parse the matching bean. Successful favourite and delete
 * responses re-run the list request, so rows always come from a fresh server list. The guest
 * dialog's scroll listener and the code-22 branch share the loading flag and plannedUserDialogBean
 * to request one page at a time.
 */
package com.briretra.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.RequestParams;
import com.briretra.R;
import com.briretra.adapters.GuestPlannedVisitDialogAdapter;
import com.briretra.adapters.MyPlannedVisitAdapter;
import com.briretra.bean.FriendCheckIn.RESULT;
import com.briretra.bean.FriendCheckIn.User;
import com.briretra.bean.MyPlannedVisitBean.MyPlannedVisitBean;
import com.briretra.bean.MyPlannedVisitBean.MyPlannedVisitDataBean;
import com.briretra.bean.UserPlannedVisitGuestDialog.InviteUser;
import com.briretra.bean.UserPlannedVisitGuestDialog.PlannedUserDialogBean;
import com.briretra.bean.favoritebean.FavoriteVenueBaseBean;
import com.briretra.bean.planavisit.PlanaVisitBean;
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
 * The fragment is both the network listener for every request it sends and the object handed to
 * the list adapter's constructor.
 */
public class MyPlannedFragment extends Fragment implements NetworkResponseListener {

    /**
     * ButterKnife fills these three views in onCreateView through the binding class. They are null
     * before the bind and after unbind.
     */
    @BindView(R.id.edt_search_list) EditText edtSearchList;
    @BindView(R.id.rv_planned_list) RecyclerView rvPlannedList;
    @BindView(R.id.tv_planned_visit_available) TextView tvNoPlannedVisitAvailable;

    private Activity mActivity;
    private LinearLayoutManager linearLayoutManager;
    private MyPlannedVisitAdapter plannedVisitAdapter;
    private LinearLayoutManager mLayoutManager;
    private MyPlannedVisitBean plannedVisitBean;
    private List<MyPlannedVisitDataBean> myPlannedVisitList;
    /**
     * Holds the full converted list from the last successful list response. Search always filters
     * this list, not what the adapter currently shows, so successive searches do not narrow each
     * other.
     */
    private List<RESULT> myAdapterList;
    private int mModifiedFavPosition ;
    private String plannedIdToBeDeleted;
    /**
     * Guest rows of the open dialog. The first page replaces it and later pages are appended to
     * it.
     */
    private List<InviteUser > userList ;
    private AlertDialog userComingPlannedVisit ;
    private AlertDialog cancelPreviousVisit;
    private PlannedUserDialogBean plannedUserDialogBean;
    private ListView lvList ;
    private GuestPlannedVisitDialogAdapter guestPlannedVisitDialogAdapter;
    private int isDataAvailable;
    private int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * True means another guest page may be requested. The scroll listener clears it just before
     * calling loadMoreGuest. It is set back when a code-22 response reports more pages, or when
     * that request fails.
     */
    private boolean loading = true;
    private int pageCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my_planned, container, false);

        // Binding must come before setListeners and setLayoutManager, because both use the bound
        // view fields.
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        setListeners();
        mLayoutManager = new LinearLayoutManager(mActivity,
                LinearLayoutManager.VERTICAL,
                false);


        rvPlannedList.setLayoutManager(mLayoutManager);
        // The list request is sent on every view creation, so returning to this fragment reloads
        // the list from the server.
        hitMyPlannedVisitsService();

        return view;
    }

    private void setListeners() {

        edtSearchList.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either an Enter key event (event non-null) or the keyboard's search
                // action. Returning false still lets the default editor handling run.
                if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_SEARCH)) {

                    Utils.hideKeyBoard(mActivity);
                    // An empty query only shows a prompt toast and leaves the list as it is.
                    if (edtSearchList.getText().toString().length() == 0) {
                        Utils.printToast(getResources().getString(R.string.search_data), mActivity);
                    }else {
                        searchPlannedList(edtSearchList.getText().toString());
                    }

                }
                return false;
            }
        });
    }

    /**
     * Does a case-insensitive substring match on the venue name. For example, the query "Cafe"
     * keeps "Blue cafe bar". Names are never null here because createCopyOfResultBean turns a null
     * name into the text "null". The method returns quietly if no list has loaded yet.
     */
    private void searchPlannedList(String text) {

        if (myAdapterList == null ) {
            return;
        }
        List<RESULT> filteredList = new ArrayList<>();
        for (int i = 0; i < myAdapterList.size(); i++) {

            String filterName = myAdapterList.get(i).getVenueName().toLowerCase();

            if (filterName.contains(text.toLowerCase())) {

                filteredList.add(myAdapterList.get(i));
            }

        }
        if (plannedVisitAdapter != null)
            plannedVisitAdapter.notifyData(filteredList);
    }

    /**
     * Sends the stored user id as both userId and friendId. The result arrives in onResponse with
     * code 45, where the loader started here is stopped; onError stops it on failure.
     */
    public void hitMyPlannedVisitsService() {
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            Utils.startLoader(mActivity);
            RequestParams requestParams = new RequestParams();
            requestParams.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            requestParams.put("friendId", "" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken(mActivity, "https://api.venues.example/api/friendplanvisit", requestParams, this, 45);

        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(String response, int requestCode) {
        // The loader is stopped for every response, including codes whose requests started no
        // loader.
        Utils.stopLoader(mActivity);
        Log.d("Response", response);

        // Each request code has its own independent if-branch. A parse IOException is only
        // printed, so the screen keeps its previous state.
        if (response != null) {
            try {
                // planned visits list
                if (requestCode == 45) {
                    ObjectMapper objectMapper = new ObjectMapper();
                    plannedVisitBean = new MyPlannedVisitBean();
                    // The freshly created bean only supplies the target class; readValue returns a
                    // new instance.
                    plannedVisitBean = objectMapper.readValue(response, plannedVisitBean.getClass());

                    // Any code other than 200 shows the same empty-state message as an empty
                    // result list.
                    if (plannedVisitBean.getCODE() == 200 ) {
                        myPlannedVisitList = plannedVisitBean.getRESULT();

                        // The converted copies feed both the adapter and searchPlannedList.
                        myAdapterList = createCopyOfResultBean(myPlannedVisitList);
                        if ((myAdapterList != null ) && (myAdapterList.size() > 0)){
                            rvPlannedList.setVisibility(View.VISIBLE);
                            tvNoPlannedVisitAvailable.setVisibility(View.GONE);
                            // Decorations and the adapter are created only on the first load.
                            // Later reloads just hand the adapter new data, so spacing decorations
                            // do not stack up on each refresh.
                            if (rvPlannedList.getAdapter() == null ) {
                                rvPlannedList.addItemDecoration(new RecyclerVerticalSpaceItemDecoration(10));
                                rvPlannedList.addItemDecoration(new RecyclerItemDecoration(mActivity));
                                linearLayoutManager = new LinearLayoutManager(mActivity);
                                plannedVisitAdapter = new MyPlannedVisitAdapter(mActivity, myAdapterList,this);
                                rvPlannedList.setAdapter(plannedVisitAdapter);
                            } else {
                                plannedVisitAdapter.notifyData(myAdapterList);
                            }
                        } else {
                            rvPlannedList.setVisibility(View.GONE);
                            tvNoPlannedVisitAvailable.setVisibility(View.VISIBLE);
                            tvNoPlannedVisitAvailable.setText(mActivity.getResources().getString(R.string.no_planned_visits_found));
                        }
                    } else {
                        rvPlannedList.setVisibility(View.GONE);
                        tvNoPlannedVisitAvailable.setVisibility(View.VISIBLE);
                        tvNoPlannedVisitAvailable.setText(mActivity.getResources().getString(R.string.no_planned_visits_found));
                    }

                }

                // favourite status changed
                if (requestCode == 14) {
                    ObjectMapper objectMapper = new ObjectMapper();
                    FavoriteVenueBaseBean favoriteVenueBaseBean;

                    favoriteVenueBaseBean = new FavoriteVenueBaseBean();

                    favoriteVenueBaseBean = objectMapper.readValue(response, favoriteVenueBaseBean.getClass());

                    // On success the whole list is fetched again rather than patching the single
                    // row. On failure the server's message is shown.
                    if (favoriteVenueBaseBean.getCODE() == 200 ) {

                        hitMyPlannedVisitsService();

                    }else {
                        Utils.printToast(favoriteVenueBaseBean.getMESSAGE(),mActivity);
                    }

                }
                // first page of invited users
                if (requestCode == 35){
                    ObjectMapper objectMapper = new ObjectMapper();
                    plannedUserDialogBean = new PlannedUserDialogBean();
                    plannedUserDialogBean = objectMapper.readValue(response, plannedUserDialogBean.getClass());

                    if (plannedUserDialogBean.getCODE() == 200 ) {
                        // The dialog opens only when the first page has at least one invited user;
                        // otherwise nothing is shown. The parsed bean stays in
                        // plannedUserDialogBean for its next count and next URL.
                        if ((plannedUserDialogBean.getRESULT().getInviteUsers() != null )&& (plannedUserDialogBean.getRESULT().getInviteUsers().size()>0)){
                            userList = plannedUserDialogBean.getRESULT().getInviteUsers();
                            usersComing(userList);
                        }
                    }
                }
                // next page of invited users
                if (requestCode == 22){
                    ObjectMapper objectMapper = new ObjectMapper();
                    plannedUserDialogBean = new PlannedUserDialogBean();
                    plannedUserDialogBean = objectMapper.readValue(response, plannedUserDialogBean.getClass());

                    // Paging is re-enabled whenever the server reports more pages (next count not
                    // -1). This is checked before the CODE, so a page with a non-200 code still
                    // allows another scroll attempt.
                    if ( plannedUserDialogBean.getNextCount() != -1)
                        loading = true;

                    if (plannedUserDialogBean.getCODE() == 200 ) {
                        if ((plannedUserDialogBean.getRESULT().getInviteUsers() != null )&& (plannedUserDialogBean.getRESULT().getInviteUsers().size()>0)){
                            // New guests are appended, and the adapter always receives the whole
                            // accumulated list.
                            userList.addAll(plannedUserDialogBean.getRESULT().getInviteUsers());
                            // The adapter is created here only if none exists; usersComing
                            // normally creates it when the dialog opens.
                            if (guestPlannedVisitDialogAdapter == null) {
                                guestPlannedVisitDialogAdapter = new GuestPlannedVisitDialogAdapter(mActivity, userList, 3);
                                lvList.setAdapter(guestPlannedVisitDialogAdapter);
                            } else {
                                guestPlannedVisitDialogAdapter.notifyDataList(userList);
                            }

                        }
                    }
                }
                // planned visit deleted
                if (requestCode == 28){
                    ObjectMapper objectMapper = new ObjectMapper();
                    PlanaVisitBean deletePlannedVisitBean = new PlanaVisitBean();
                    deletePlannedVisitBean = objectMapper.readValue(response, deletePlannedVisitBean.getClass());

                    // On success the confirm dialog is closed and the list reloaded. On failure
                    // the dialog stays open, so Yes can be pressed again.
                    if (deletePlannedVisitBean.getCODE() == 200 ) {
                        cancelPreviousVisit.dismiss();
                        hitMyPlannedVisitsService();
                    }else {
                        Utils.printToast(mActivity.getResources().getString(R.string.try_again),mActivity);
                    }

                }



            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String response, int requestCode) {
        Utils.stopLoader(mActivity);
        // Only the guest-paging flag is reset, so the next scroll to the bottom retries that page.
        // Other failures leave the screen as it was.
        if (requestCode == 22)
            loading = true;
    }

    /**
     * Maps each server item into a RESULT, the type the list adapter and search work with. Most
     * fields are concatenated with "", which turns numbers into strings and null into the text
     * "null". The input list must be non-null because its size is read directly.
     */
    private List<RESULT> createCopyOfResultBean(List<MyPlannedVisitDataBean> myPlannedVisitList) {

        List<RESULT> list = new ArrayList<>();
        RESULT result;


        for (int i = 0; i < myPlannedVisitList.size(); i++) {
            List<User> users = new ArrayList<>();

            result = new RESULT();

            result.setVenueId(myPlannedVisitList.get(i).getVenueId() + "");
            result.setVenueName(myPlannedVisitList.get(i).getVenueName() + "");
            result.setCheckinCount(myPlannedVisitList.get(i).getCheckinCount());
            result.setFavouriteCount(myPlannedVisitList.get(i).getFavouriteCount() + "");
            result.setVenueImage(myPlannedVisitList.get(i).getVenueImage() + "");
            result.setVenueAddress(myPlannedVisitList.get(i).getVenueAddress() + "");
            result.setVenueDescription(myPlannedVisitList.get(i).getVenueDescription() + "");
            result.setVenueLatitude(myPlannedVisitList.get(i).getVenueLatitude() + "");
            result.setVenueLongitude(myPlannedVisitList.get(i).getVenueLongitude() + "");
            result.setVenueRating(myPlannedVisitList.get(i).getVenueRating() + "");
            result.setCreateDate(myPlannedVisitList.get(i).getCreateDate() + "");

            result.setIsFavourite(myPlannedVisitList.get(i).getIsFavourite() + "");
            result.setIsCheckin(myPlannedVisitList.get(i).getIsCheckin() + "");

            result.setFoursquareId(myPlannedVisitList.get(i).getFoursquareId() + "");
            result.setVenueType(myPlannedVisitList.get(i).getVenueType() + "");
            result.setPlanId(myPlannedVisitList.get(i).getPlanId() + "");

            // The server's invite count is stored as the invite member count.
            result.setInviteMemberCount(myPlannedVisitList.get(i).getInviteCount() + "");
            result.setFirstName(myPlannedVisitList.get(i).getFirstName() + "");
            result.setLastName(myPlannedVisitList.get(i).getLastName() + "");
            result.setCreateDate(myPlannedVisitList.get(i).getCreateDate() + "");
            result.setProfilePic(myPlannedVisitList.get(i).getProfilePic() + "");
            result.setUserId(myPlannedVisitList.get(i).getUserId() + "");
            result.setPlanDate(myPlannedVisitList.get(i).getPlanDate() + "");
            result.setPlanTime(myPlannedVisitList.get(i).getPlanTime() + "");
            result.setChkinDate(myPlannedVisitList.get(i).getChkinDate() + "");

            // The creator id is set only when present, so it stays unset instead of becoming the
            // text "null".
            if (myPlannedVisitList.get(i).getCreaterId() != null)
                result.setCreaterId(myPlannedVisitList.get(i).getCreaterId() + "");

            // Members become User objects carrying only the id and profile picture. When members
            // is null, no users list is set at all; an empty members list gives an empty users
            // list.
            if (myPlannedVisitList.get(i).getMembers() != null){
                for (int j = 0; j < myPlannedVisitList.get(i).getMembers().size(); j++){
                    User user = new User();
                    user.setUserId(myPlannedVisitList.get(i).getMembers().get(j).getUserId());
                    user.setProfilePic(myPlannedVisitList.get(i).getMembers().get(j).getProfilePic());
                    users.add(user);
                }
                result.setUsers(users);
            }

            list.add(result);
        }


        return list;
    }

    /*************** Like Plan Visit Venue ***********************/

    public boolean hitFavoriteService(String venueId, String venueName, int favStatus, int modifiedPosition) {
        // Sends userId, venueId and favouriteStatus with code 14, without showing a loader. The
        // method returns false whether or not a request was sent.
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            RequestParams requestParams = new RequestParams();
            mModifiedFavPosition = modifiedPosition;
            requestParams.put("userId",""+ AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            requestParams.put("venueId", venueId);
            requestParams.put("favouriteStatus", favStatus);

            NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken(mActivity, "https://api.venues.example/api/favourite", requestParams, this, 14);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public void getInvitedUserList(String planId, String searchingDate){

        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            Utils.startLoader(mActivity);
            // The query string is built by hand as userId, planId, searchDate and then
            // action=plannedUserList. The reply comes back as code 35.
            String userId = "userId="+ AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID) + "&";
            String planIdValue = "planId="+ planId+ "&";
            String searchDate = "searchDate="+searchingDate;
            NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity, "https://api.venues.example/api/commonlist?" + userId + planIdValue + searchDate + "&action=plannedUserList", this, 35);

        }
        else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }

    }


    /******* User All Guest ***********/
    public  void usersComing( List<InviteUser > list) {
        // The flag is reset so the new dialog can page. Each call builds a new dialog and adapter
        // and replaces the references held in the fields.
        loading = true;
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.planned_visit_list_dialog, null);
        userComingPlannedVisit = new AlertDialog.Builder(mActivity).create();
        userComingPlannedVisit.setView(dialogView);

        lvList = (ListView) dialogView.findViewById(R.id.lv_list);

        guestPlannedVisitDialogAdapter = new GuestPlannedVisitDialogAdapter(mActivity, list, 3);
        lvList.setAdapter(guestPlannedVisitDialogAdapter);
        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // The list is always a non-null argument when called from the code-35 branch.
                if ((list != null)){
                    // This detects that the last row is visible. For example, with rows 12 to 19
                    // showing (8 rows) out of 20, 12 + 8 = 20 triggers. The visibleItemCount check
                    // skips the early 0 + 0 == 0 callback made before layout.
                    if ((firstVisibleItem + visibleItemCount == totalItemCount) && ( visibleItemCount != 0)){
                        if (loading){
                            // This reads the field, which holds the latest page's bean, so paging
                            // follows the most recent next count rather than the first page's.
                            if (plannedUserDialogBean.getNextCount() != -1){
                                loading = false;
                                loadMoreGuest();

                            }

                        }
                    }

                }
            }
        });
        userComingPlannedVisit.show();


    }

    private void loadMoreGuest() {
        if (plannedUserDialogBean == null)
            return;
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {

            if (plannedUserDialogBean.getNextCount() != -1){

                // Follows the next-page URL given by the server, with code 22 and no loader.
                NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity, plannedUserDialogBean.getNextUrl(), this, 22);

            }
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();

        }

    }


    /**
     * Posts userId, planId and action=delete with code 28. The confirm dialog stays open until the
     * success branch dismisses it.
     */
    private void deletePreviousPlannedVisit(String planId) {
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            Utils.startLoader(mActivity);
            RequestParams requestParams = new RequestParams();
            requestParams.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            requestParams.put("planId", planId);
            requestParams.put("action", "delete");

            NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken(mActivity, "https://api.venues.example/api/planvisit", requestParams, this, 28);

        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();

        }

    }

    /******** CANCEL PREVIOUS VISIT DIALOG  *********/
    public void cancelPreviousVisitDialog(String planId) {
        // Builds a fresh confirm dialog on each call. Yes sends the delete, and the dialog is
        // closed only by the code-28 success branch through the cancelPreviousVisit field. No
        // simply dismisses it.
        plannedIdToBeDeleted = planId;
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.cancel_previous_visit, null);
        cancelPreviousVisit = new AlertDialog.Builder(mActivity).create();
        cancelPreviousVisit.setView(dialogView);
        TextView tvYes = (TextView) dialogView.findViewById(R.id.tv_yes);
        TextView tvNo = (TextView) dialogView.findViewById(R.id.tv_no);

        TextView tvCancelText = (TextView) dialogView.findViewById(R.id.tv_cancel_text);

        tvCancelText.setText("Are you sure you want to delete this planned visit.");


        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                deletePreviousPlannedVisit(planId);


            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cancelPreviousVisit.dismiss();
            }
        });


        cancelPreviousVisit.show();


    }

}
