/*
 * Shows a venue's guest list for one date, loaded from a server and paged as the user scrolls,
 * with a text search, a date filter and a flow to plan a visit to the venue. The constructor picks
 * the mode. With a venue, the list loads for a chosen date. Without one, a list appears only when
 * the arguments name MyPlannedFragment, using the venue id and date from those arguments;
 * otherwise an empty layout is shown. Each request is sent through NetworkConnection with a
 * request code, and onResponse branches on that code, parses the JSON with Jackson and updates the
 * list, the adapter and which of list or no-item text is visible. The last parsed reply, the
 * loading flag and the active date fields are shared by the paging, search, filter and planning
 * paths.
 */
package com.briretra.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.DatePicker;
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
import com.briretra.activities.AddFriendToPlannedVisitActivity;
import com.briretra.activities.FriendProfileActivity;
import com.briretra.activities.HelperActivity;
import com.briretra.activities.HomeActivity;
import com.briretra.activities.SearchActivity;
import com.briretra.adapters.GuestListAdapter;
import com.briretra.bean.homevenuebean.FeaturedVenueResultBean;
import com.briretra.bean.planavisit.PlanaVisitBean;
import com.briretra.bean.venueguestlist.VenueGuestListBaseBean;
import com.briretra.bean.venueguestlist.VenueGuestListResultBean;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Passes itself as the NetworkResponseListener on every request, so all replies come back through
 * onResponse and onError, told apart only by the request code.
 */
public class GuestFragment2 extends Fragment implements NetworkResponseListener {

    /**
     * The base ends with "?", so each builder appends "key=value&" pieces directly and leaves the
     * trailing "&" off the last one. The same endpoint serves full loads, searches and date
     * filters, which differ only in their query parameters.
     */
    private static final String GUEST_LIST_URL = "https://manage.venues.example/api/guestlist?";
    /**
     * Takes POST parameters. Creating a plan sends userId, venueId and planDate; deleting a plan
     * sends userId, planId and action=delete.
     */
    private static final String PLAN_A_VISIT_URL = "https://manage.venues.example/api/planvisit";

    // Request codes passed to the network layer and matched in onResponse
    private static final int GUEST_LIST_REQUEST_CODE = 19;
    private static final int SEARCH_LIST_REQUEST_CODE = 21;
    /**
     * A load-more reply is appended to the current list rather than replacing it.
     */
    private static final int LOADMORE_GUEST_LIST_REQUEST_CODE = 22;
    private static final int PLANNED_A_VISIT = 27;
    private static final int DELETE_A_PLANNED_VISIT = 28;
    private static final int FILTER_BY_DATE = 42;

    /**
     * These views are filled by ButterKnife.bind in onCreateView. They stay unbound in the
     * empty-layout branch, where bind is not called.
     */
    @BindView(R.id.tv_plan_visit)
    TextView tvPlanVisit;
    @BindView(R.id.img_delete_text)
    ImageView imgDeleteText;
    @BindView(R.id.edt_search_list)
    EditText edtSearchList;
    @BindView(R.id.ll_search_friend)
    LinearLayout llSearchFriend;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.lv_guest)
    ListView lvGuest;
    @BindView(R.id.tv_no_item_found)
    TextView tvNoItemFound;
    /**
     * Despite its name this is a RelativeLayout; it opens the date filter and is hidden in
     * MyPlannedFragment mode.
     */
    @BindView(R.id.tv_filter)
    RelativeLayout tvFilter;
    /**
     * Sent as the count parameter. Every assignment in this class sets it to 0, so full loads,
     * searches and filters all ask for the first page; later pages come from the server's next URL
     * instead.
     */
    private int pageCount = 0;
    /**
     * The rows on screen. A full load or filter replaces it, a search empties the old list and
     * then replaces it, and a load-more appends to it. changeStatusGuestList indexes into it by
     * adapter position.
     */
    private List<VenueGuestListResultBean> guestList;
    /**
     * The most recently parsed guest-list reply. Its next count (-1 means no further page) and
     * next URL drive the scroll paging.
     */
    private VenueGuestListBaseBean venueGuestListBaseBean;
    private GuestListAdapter guestListAdapter;
    private Activity mActivity;
    /**
     * 1 when a venue was passed to the constructor, 0 otherwise; onCreateView branches on it.
     */
    private int layout_set = 0;
    private FeaturedVenueResultBean selectedVenue;
    /**
     * Set from Utils.detectInstance. It picks which host activity to cast to for the toolbar, and
     * which mode value the adapter gets. The values handled are "data", "home" and "fProfile".
     */
    private String detectInstance;
    private List<VenueGuestListResultBean> searchGuestList = new ArrayList<>();
    /**
     * True while a load-more may start. The scroll listener clears it before requesting. Full
     * loads and filters set it back, and search or load-more replies set it back only when the
     * server reports another page.
     */
    private boolean loading = true;
    /**
     * Sent as planDate in year-month-day form. It is taken from the active date, the event start
     * or today, or picked in the date dialog.
     */
    private String plannedDay = null;
    private String plannedTime = null;
    private AlertDialog addDateTimeDialog, addFriendsDialog;
    /**
     * Plan id returned by a successful plan request; handed to the add-friends screen.
     */
    private String planId;
    private Boolean checkDelete = true;
    /**
     * Date used by the venue-mode text search. It is kept equal to the date of the last full load
     * or filter.
     */
    private String dateToBeSearched;
    private String startDate;
    private String endDate;
    /**
     * The active date. Whenever it is non-empty, hitGuestListService uses it in place of the date
     * it was passed. The filter, the date dialog and reloadInCaseOfPlannedVisit update it.
     */
    private String datePreselected = null;
    private AlertDialog cancelPreviousVisit;
    private AlertDialog alreadyPlannedOnThisDay;
    /**
     * Today's date from Utils.getCurrentDate, set in venue mode. It is the last fallback for both
     * the first load and the plan date.
     */
    private String presentDate;
    /**
     * Filled from the arguments only in MyPlannedFragment mode. A non-null isFrom equal to that
     * name sends search and clear-text to the attending variants, which use venueId and
     * dateSearch.
     */
    private String isFrom, dateSearch, venueId; // Planned Fragment Items

    /**
     * Without a venue, onCreateView shows a list only for MyPlannedFragment arguments.
     */
    public GuestFragment2() {
        layout_set = 0;
    }

    /**
     * Venue mode: the guest list, filter and planning all use this venue's id.
     */
    public GuestFragment2(FeaturedVenueResultBean selectedVenue) {
        this.selectedVenue = selectedVenue;
        layout_set = 1;
    }

    /**
     * Hides the search button when there is no venue, casting the host to HelperActivity, then
     * sets the toolbar for the host type. Any other instance string leaves the toolbar unchanged.
     */
    private void detectInstance() {

        if (selectedVenue == null) {
            ((HelperActivity) mActivity).searchButtonHide();
        }

        // Stored in the field, where onResponse later reads it to choose the adapter mode.
        detectInstance = Utils.detectInstance(mActivity);

        // A switch on a String throws NullPointerException if the value is null, so
        // Utils.detectInstance must return a non-null value here.
        switch (detectInstance) {
            case "data":
                ((SearchActivity) mActivity).setToolbarTitle(getResources().getString(R.string.guest_list_title));
                ((SearchActivity) mActivity).backButtonActive();

                break;
            case "home":

                // In home mode the plan button may be hidden first, depending on the drawer
                // selection.
                showingCategoryBasedOnDrawerMenuSelected();

                ((HomeActivity) mActivity).changeToolbarAccordingToGuestListFragment(getResources().getString(R.string.guest_list_title));
                break;

            case "fProfile":
                ((FriendProfileActivity) mActivity).changeToolbarAccordingToGuestListFragment(getResources().getString(R.string.guest_list_title));
                break;
        }
    }

    /**
     * Venue mode binds the views, reads the date arguments, sends the first list request and sets
     * the toolbar. Without a venue it builds the list only for MyPlannedFragment arguments;
     * otherwise it inflates an empty layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = null;
        if (layout_set == 1) {
            view = inflater.inflate(R.layout.fragment_guest, container, false);
            mActivity = getActivity();
            // Binding must come before setListeners, because the listeners are attached to the
            // bound views.
            ButterKnife.bind(this, view);
            setListeners();
            // Read before the date choice below, since it is the final fallback there.
            presentDate = Utils.getCurrentDate();

            // The argument keys read here are datePreselected, startDate, endDate and isevent;
            // endDate is read only when startDate is present.
            if (getArguments() != null) {
                if (getArguments().getString("HidePlanned") != null) {
                    if (getArguments().getString("HidePlanned").equalsIgnoreCase("Yes")) {
                    }
                }

                if (getArguments().getString("datePreselected") != null) {
                    datePreselected = getArguments().getString("datePreselected");
                }

                if (getArguments().getString("startDate") != null) {
                    startDate = getArguments().getString("startDate");
                    endDate = getArguments().getString("endDate");
                    // For an event, the plan button is shown and the event start becomes the
                    // preselected date, replacing any datePreselected argument.
                    if (getArguments().getString("isevent") != null) {
                        tvPlanVisit.setVisibility(View.VISIBLE);
                        datePreselected = startDate;
                    }
                }

            }

            // "0000-00-00" and the literal string "null" both mean no date. The range check runs
            // only when a preselected date and both event bounds are present.
            // A preselected date outside the range is replaced by the event start, since
            // hitGuestListService prefers the preselected date.
            if (datePreselected != null && !datePreselected.equals("null") && startDate != null && endDate != null && !startDate.equals("0000-00-00") && !endDate.equals("0000-00-00") && !endDate.equals("null")) {

                // All four date conversions keep the current hour and minute, so this comparison
                // works by whole day. Example: for an event running from the 10th to the 12th, a
                // preselected 8th is earlier than the start, so the list loads for the 10th
                // instead.
                if (preSelectedDateLong(datePreselected) < startDateLong()) {
                    datePreselected = startDate;
                    hitGuestListService(startDate);
                } else if (preSelectedDateLong(datePreselected) > endTimeLong()) {
                    datePreselected = startDate;
                    hitGuestListService(startDate);
                } else {
                    if (datePreselected != null) {
                        hitGuestListService(datePreselected);
                    }
                }
            } else {
                // Without a usable range, the first date is chosen in this order: the preselected
                // date, then a real event start, then today.
                if (datePreselected != null) {
                    hitGuestListService(datePreselected);
                } else if (startDate != null && !startDate.equals("0000-00-00")) {
                    hitGuestListService(startDate);
                } else {
                    hitGuestListService(presentDate);
                }
            }
            // Runs after the request is sent. It sets the toolbar and the detectInstance field
            // that onResponse needs to build the adapter.
            detectInstance();

        } else {

            if (getArguments() != null) {
                // MyPlannedFragment mode. Here detectInstance runs before isFrom is set, and
                // because selectedVenue is null it also hides the search button on the
                // HelperActivity host.
                if (getArguments().getString("isFrom") != null && getArguments().getString("isFrom").equals("MyPlannedFragment")) {
                    view = inflater.inflate(R.layout.fragment_guest, container, false);
                    mActivity = getActivity();
                    ButterKnife.bind(this, view);
                    if (mActivity instanceof HomeActivity) {
                        ((HomeActivity) mActivity).backButtonActive();
                    }
                    detectInstance();
                    setListeners();
                    isFrom = getArguments().getString("isFrom");
                    dateSearch = getArguments().getString("dateSearch");
                    venueId = getArguments().getString("venueId");
                    // The date filter and plan requests both read selectedVenue, which is null in
                    // this mode, so their buttons are hidden.
                    tvFilter.setVisibility(View.GONE);
                    tvPlanVisit.setVisibility(View.GONE);
                    // Uses GUEST_LIST_REQUEST_CODE, so the reply is handled like a normal full
                    // load.
                    hitGuestListServicePeopleAttending(venueId, dateSearch);
                } else {
                    // Any other arguments, or none at all, give an empty layout with no binding
                    // and no request.
                    view = inflater.inflate(R.layout.fragment_empty, container, false);
                }
            } else {
                view = inflater.inflate(R.layout.fragment_empty, container, false);
            }
        }
        return view;
    }

    /**
     * Reads the drawer index held by HomeActivity and hides the plan button when it is 2. This is
     * called only from the "home" case, so the cast matches the host.
     */
    private void showingCategoryBasedOnDrawerMenuSelected() {
        if (((HomeActivity) mActivity).selectedFragmentFromDrawer == 2) {
            tvPlanVisit.setVisibility(View.GONE);
        }
    }

    private void setListeners() {
        edtSearchList.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Fires on a hardware Enter key or on the keyboard's search action. keyEvent is
                // null for keyboard actions, hence the null check before reading its key code.
                if (((keyEvent != null) && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    Utils.hideKeyBoard(mActivity);
                    // Empty text shows a toast and sends no request.
                    if (edtSearchList.getText().toString().length() == 0) {
                        Utils.printToast(getResources().getString(R.string.search_data), mActivity);
                    } else {
                        Utils.hideKeyBoard(mActivity);
                        // MyPlannedFragment mode searches with the argument venue id and date.
                        // Otherwise the search uses the selected venue and the date of the list on
                        // screen, as last used by hitGuestListService or the date filter.
                        if (isFrom != null && isFrom.equals("MyPlannedFragment")) {
                            searchGuestListPeopleAttending(edtSearchList.getText().toString());
                        } else {
                            searchGuestList(edtSearchList.getText().toString());
                        }
                    }
                }
                // Returning false lets the default editor-action handling run as well.
                return false;
            }
        });


        // Loads the next page when the list is scrolled to its last row.
        lvGuest.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (guestList != null) {
                    // Check the loading variable to make a single server hit
                    int lastInScreen = firstVisibleItem + visibleItemCount;

                    if (venueGuestListBaseBean == null) {
                        return;
                    }

                    // Example: with the 10th row first and 8 rows visible, lastInScreen is 18; if
                    // there are 18 rows in total, the bottom is reached. A zero visible count
                    // skips calls made before layout, the flag stops repeat requests while scroll
                    // events keep arriving, and a next count of -1 means there are no more pages.
                    if ((lastInScreen == totalItemCount) && (visibleItemCount != 0) && loading && venueGuestListBaseBean.getNextCount() != -1) {
                        // Cleared before the request, so further scroll events fire no duplicate
                        // loads until a reply sets it again.
                        loading = false;
                        loadMoreGuest();
                    }
                }
            }
        });
    }

    /**
     * Requests the server-supplied next URL unchanged; onResponse appends the reply under the
     * load-more code. The scroll listener calls this only when guestList is non-null, which the
     * append step relies on.
     */
    private void loadMoreGuest() {

        if (venueGuestListBaseBean == null) {
            return;
        }

        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            // The loader started here is stopped by onResponse or onError.
            Utils.startLoader(mActivity);

            if (venueGuestListBaseBean.getNextCount() != -1) {
                NetworkConnection
                        .getInstance(mActivity)
                        .hitGETServiceWithAccessToken(mActivity, venueGuestListBaseBean.getNextUrl(), this, LOADMORE_GUEST_LIST_REQUEST_CODE);
            }
        } else Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
    }

    /**
     * A venue-mode search: the page counter is reset and the text is sent with the date of the
     * list on screen. The reply replaces the list under the search code. No loader is started on
     * this path, though onResponse still calls stopLoader.
     */
    private void searchGuestList(String searchText) {

        if (selectedVenue == null) {
            Utils.printToast("Please try again later", mActivity);
            return;
        }
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            pageCount = 0;
            String userId = "userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID) + "&";
            String venueId = "venueId=" + selectedVenue.getVenueId() + "&";
            String page = "count=" + pageCount + "&";
            String search = "search=" + searchText + "&";
            String searchDate = "searchDate=" + dateToBeSearched;
            // Example layout of the result:
            // base?userId=U&venueId=V&count=0&search=text&searchDate=D.
            String guestListUrl = GUEST_LIST_URL + userId + venueId + page + search + searchDate;
            NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity, guestListUrl, this, SEARCH_LIST_REQUEST_CODE);
        } else
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
    }


    /**
     * Same request as searchGuestList, but it needs no selected venue. It takes venue and date
     * from the MyPlannedFragment arguments, and the local venueid reads the field venueId.
     */
    private void searchGuestListPeopleAttending(String searchText) {

        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            pageCount = 0;
            String userId = "userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID) + "&";
            String venueid = "venueId=" + venueId + "&";
            String page = "count=" + pageCount + "&";
            String search = "search=" + searchText + "&";
            String searchDate = "searchDate=" + dateSearch;
            String guestListUrl = GUEST_LIST_URL + userId + venueid + page + search + searchDate;
            NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity, guestListUrl, this, SEARCH_LIST_REQUEST_CODE);
        } else
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
    }


    /**
     * ButterKnife routes clicks on the four listed views here.
     */
    @OnClick({R.id.img_delete_text, R.id.rl_main, R.id.tv_plan_visit, R.id.tv_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_plan_visit:
                calendarViewDialog();
                break;
            case R.id.img_delete_text:

                // Clearing the text reloads the full list. In venue mode today's date is passed,
                // but hitGuestListService swaps in datePreselected when one is set, so the list
                // returns to the active date.
                edtSearchList.setText("");

                if (isFrom != null && isFrom.equals("MyPlannedFragment")) {
                    hitGuestListServicePeopleAttending(venueId, dateSearch);
                } else {
                    hitGuestListService(Utils.getCurrentDate());
                }
                break;

            // Tapping the background only hides the keyboard.
            case R.id.rl_main:
                Utils.hideKeyBoard(mActivity);
                break;

            case R.id.tv_filter:
                datePickerFilter();
                break;
        }
    }


    /**
     * Opens a date picker that starts on the active date, or today if none is set. It is limited
     * to the event range when one is known, and otherwise to today onward; the picked date reloads
     * the list through filterViaDate.
     */
    private void datePickerFilter() {


        Calendar calendar = Calendar.getInstance();

        // datePreselected is expected in year-month-day form; Calendar months are zero-based,
        // hence the minus one.
        if (datePreselected != null && !datePreselected.equalsIgnoreCase("") && !datePreselected.equalsIgnoreCase("null")) {
            String year = datePreselected.split("-")[0];
            String month = datePreselected.split("-")[1];
            String day = datePreselected.split("-")[2];

            calendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day));
        }

        DatePickerDialog datePicker = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datepicker, int selectedYear, int selectedMonth, int selectedDay) {

                // Resets the page counter so the filtered list starts at the first page.
                pageCount = 0;

                String plannedDay;

                // The picker's month is zero-based. Example: picker month 2 becomes 3 and is
                // padded to "03".
                selectedMonth = selectedMonth + 1;

                String month = "";

                if (selectedMonth <= 9) {
                    month = "0" + selectedMonth;
                } else {
                    month = "" + selectedMonth;
                }

                // Only the month is zero-padded; the day is appended as the picker gives it, so
                // month 3 and day 5 give year-03-5.
                plannedDay = selectedYear + "-" + month + "-" + selectedDay;

                filterViaDate(plannedDay);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        Calendar calendar2 = Calendar.getInstance();

        // The lower limit is the event start when a real one is known; otherwise it is ten seconds
        // before now, which blocks earlier days.
        if (startDate != null && !startDate.equalsIgnoreCase("0000-00-00") && !startDate.equalsIgnoreCase("null")) {
            datePicker.getDatePicker().setMinDate(startDateLong());
        } else {
            datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 10000);
        }
        // The upper limit is set only while the event end is still ahead of now; an end that has
        // already passed leaves the picker without a maximum.
        if (endDate != null && !endDate.equalsIgnoreCase("0000-00-00") && !endDate.equalsIgnoreCase("null")) {
            if (Calendar.getInstance().getTimeInMillis() < endTimeLong()) {
                datePicker.getDatePicker().setMaxDate(endTimeLong());
            }
        }

        datePicker.show();

    }

    private long presentDateLong() {
        Calendar calendar = Calendar.getInstance();
        long timeInMillis = 0;

        if (presentDate != null) {
            String year = presentDate.split("-")[0];
            String month = presentDate.split("-")[1];
            String day = presentDate.split("-")[2];
            calendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day), calendar.getTime().getHours(), calendar.getTime().getMinutes(), 0);
            timeInMillis = calendar.getTimeInMillis();
        }
        return timeInMillis;
    }


    /**
     * Turns endDate into milliseconds at today's hour and minute with zero seconds. It returns 0
     * when the date is null, "0000-00-00" or "null".
     */
    private long endTimeLong() {
        Calendar calendar = Calendar.getInstance();
        long timeInMillis = 0;

        if (endDate != null && !endDate.equalsIgnoreCase("0000-00-00") && !endDate.equalsIgnoreCase("null")) {
            String year = endDate.split("-")[0];
            String month = endDate.split("-")[1];
            String day = endDate.split("-")[2];
            calendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day), calendar.getTime().getHours(), calendar.getTime().getMinutes(), 0);
            timeInMillis = calendar.getTimeInMillis();
        }
        return timeInMillis;
    }

    /**
     * Same conversion as endTimeLong but for startDate, including the return of 0 when there is no
     * real start.
     */
    private long startDateLong() {
        Calendar calendar = Calendar.getInstance();
        long timeInMillis = 0;

        if (startDate != null && !startDate.equalsIgnoreCase("0000-00-00") && !startDate.equalsIgnoreCase("null")) {
            String year = startDate.split("-")[0];
            String month = startDate.split("-")[1];
            String day = startDate.split("-")[2];
            calendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day), calendar.getTime().getHours(), calendar.getTime().getMinutes(), 0);
            timeInMillis = calendar.getTimeInMillis();
        }
        return timeInMillis;
    }

    /**
     * Unlike the two methods above, there is no placeholder check here. The caller must pass a
     * dash-separated year-month-day string with three numeric parts, or parsing throws.
     */
    private long preSelectedDateLong(String date) {
        Calendar calendar = Calendar.getInstance();
        long timeInMillis = 0;

        String year = date.split("-")[0];
        String month = date.split("-")[1];
        String day = date.split("-")[2];
        calendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day), calendar.getTime().getHours(), calendar.getTime().getMinutes(), 0);
        timeInMillis = calendar.getTimeInMillis();
        return timeInMillis;
    }


    /**
     * Reloads the list for the picked date with its own request code. It sets the active date
     * before the connectivity check, so the date is kept even when offline.
     */
    private void filterViaDate(String date) {

        // Stored so the plan button, a text search and later reloads use the filtered date.
        datePreselected = date;
        dateToBeSearched = date;

        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            // A fresh list starts, so load-more is allowed again.
            loading = true;
            Utils.startLoader(mActivity);
            String userId = "userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID) + "&";
            // selectedVenue must be non-null here; in MyPlannedFragment mode the filter button is
            // hidden.
            String venueId = "venueId=" + selectedVenue.getVenueId() + "&";
            String page = "count=" + pageCount + "&";
            String searchDate = "searchDate=" + date;
            String guestListUrl = GUEST_LIST_URL + userId + venueId + page + searchDate;
            NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity, guestListUrl, this, FILTER_BY_DATE);
        } else
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
    }


    /**
     * Chooses the plan date: the active date first, then a real event start, then today, and sends
     * the plan at once. The pick-a-date dialog is reached only when presentDate is null as well.
     */
    private void calendarViewDialog() {
        if (datePreselected != null && !datePreselected.equalsIgnoreCase("null")) {
            plannedDay = datePreselected;
            if (plannedDay == null) {
                Utils.printToast(getResources().getString(R.string.pls_select_date), mActivity);
            } else {
                if (plannedDay.equals(getResources().getString(R.string.select_date)) && plannedDay.equalsIgnoreCase("null")) {
                    Utils.printToast(getResources().getString(R.string.pls_select_date), mActivity);
                } else {
                    plannedVisit();
                }
            }

        } else if (startDate != null && !startDate.equalsIgnoreCase("0000-00-00")) {
            plannedDay = startDate;
            if (plannedDay == null) {
                Utils.printToast(getResources().getString(R.string.pls_select_date), mActivity);
            } else {
                if (plannedDay.equals(getResources().getString(R.string.select_date)) && plannedDay.equalsIgnoreCase("null")) {
                    Utils.printToast(getResources().getString(R.string.pls_select_date), mActivity);
                } else {
                    plannedVisit();
                }
            }

        } else if (presentDate != null) {
            plannedDay = presentDate;
            if (plannedDay == null) {
                Utils.printToast(getResources().getString(R.string.pls_select_date), mActivity);
            } else {
                if (plannedDay.equals(getResources().getString(R.string.select_date)) && plannedDay.equalsIgnoreCase("null")) {
                    Utils.printToast(getResources().getString(R.string.pls_select_date), mActivity);
                } else {
                    plannedVisit();
                }
            }

        } else {
            // The dialog lets the user pick a date, then send the plan with the submit button.
            View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.select_date_for_planned_visit, null);

            addDateTimeDialog = new AlertDialog.Builder(mActivity).create();
            addDateTimeDialog.setView(dialogView);

            LinearLayout llDateClick = (LinearLayout) dialogView.findViewById(R.id.ll_date_click);
            LinearLayout llTimeClick = (LinearLayout) dialogView.findViewById(R.id.ll_time_click);
            TextView tvSubmit = (TextView) dialogView.findViewById(R.id.tv_submit);
            TextView tvDate = (TextView) dialogView.findViewById(R.id.date);
            TextView tvTime = (TextView) dialogView.findViewById(R.id.time);

            if (plannedDay != null) {
                tvDate.setText("" + plannedDay);
                tvDate.setTextColor(getResources().getColor(R.color.black));
            }

            llDateClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Calendar mCurrentDate = Calendar.getInstance();
                    // The label shows day/month/year, while plannedDay is stored as
                    // year-month-day. datePreselected is updated too, so later reloads and
                    // searches use the picked date.
                    DatePickerDialog mdate = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker datepicker, int selectedYear, int selectedMonth, int selectedDay) {
                            selectedMonth = selectedMonth + 1;
                            tvDate.setText(selectedDay + "/" + selectedMonth + "/" + selectedYear);
                            tvDate.setTextColor(getResources().getColor(R.color.black));

                            String month = "";
                            if (selectedMonth <= 9) {
                                month = "0" + selectedMonth;
                            } else {
                                month = "" + selectedMonth;
                            }
                            plannedDay = selectedYear + "-" + month + "-" + selectedDay;

                            datePreselected = plannedDay;

                        }
                    }, mCurrentDate.get(Calendar.YEAR), mCurrentDate.get(Calendar.MONTH), mCurrentDate.get(Calendar.DAY_OF_MONTH));

                    // Days before today are blocked.
                    mdate.getDatePicker().setMinDate(System.currentTimeMillis() - 10000);
                    mdate.show();
                }
            });

            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Submit sends nothing until a date has been chosen.
                    if (plannedDay == null) {
                        Utils.printToast(getResources().getString(R.string.pls_select_date), mActivity);
                    } else {
                        if (plannedDay.equals(getResources().getString(R.string.select_date))) {
                            Utils.printToast(getResources().getString(R.string.pls_select_date), mActivity);
                        } else {
                            plannedVisit();
                        }
                    }
                }
            });
            addDateTimeDialog.show();
        }
    }

    /**
     * Posts the plan for the selected venue and plannedDay; the reply is handled under
     * PLANNED_A_VISIT. selectedVenue must be non-null.
     */
    private void plannedVisit() {
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            Utils.startLoader(mActivity);
            RequestParams params = new RequestParams();
            params.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            params.put("venueId", selectedVenue.getVenueId());
            params.put("planDate", plannedDay);
            NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken(mActivity, PLAN_A_VISIT_URL, params, this, PLANNED_A_VISIT);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shown after a plan succeeds. It cannot be cancelled, so the user must pick either Later or
     * Add friends.
     */
    private void addFriendDialog() {
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_successfull_visit, null);

        addFriendsDialog = new AlertDialog.Builder(mActivity).create();
        addFriendsDialog.setView(dialogView);

        TextView tvLater = (TextView) dialogView.findViewById(R.id.tv_later);
        TextView tvAddFriends = (TextView) dialogView.findViewById(R.id.tv_add_friends);
        TextView plannedDate = (TextView) dialogView.findViewById(R.id.planned_date);


        plannedDate.setText("Planned Date : " + Utils.displayDate(plannedDay));


        // Later closes the dialog and reloads the list for the planned date.
        tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addFriendsDialog.dismiss();
                reloadInCaseOfPlannedVisit(plannedDay);
            }
        });
        // Opens the add-friends screen with the plan id, the planned date and the source "Guest",
        // using request code 5.
        tvAddFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addFriendsDialog.dismiss();
                Intent intent = new Intent(mActivity, AddFriendToPlannedVisitActivity.class);
                intent.putExtra("planId", planId);
                intent.putExtra("planneddate", plannedDay);
                intent.putExtra("From", "Guest");
                startActivityForResult(intent, 5);
            }
        });

        addFriendsDialog.setCancelable(false);
        addFriendsDialog.show();
    }

    /**
     * The field is set before the call because hitGuestListService prefers datePreselected over
     * its argument.
     */
    public void reloadInCaseOfPlannedVisit(String datePreselected) {
        this.datePreselected = datePreselected;
        hitGuestListService(datePreselected);
    }

    /**
     * Sends a full list request under GUEST_LIST_REQUEST_CODE. A non-empty datePreselected
     * overrides the argument: called with today while datePreselected holds another day, it
     * requests that other day.
     */
    private void hitGuestListService(String searchDate) {
        if (selectedVenue == null) {
            Utils.printToast("Please try again later", mActivity);
            return;
        }

        if (this.datePreselected != null && !this.datePreselected.equalsIgnoreCase("")) {
            searchDate = this.datePreselected;
        }

        // Stored even when offline, so a later search uses the same date as the list on screen.
        dateToBeSearched = searchDate;

        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            loading = true;
            Utils.startLoader(mActivity);
            String userId = "userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID) + "&";
            String venueId = "venueId=" + selectedVenue.getVenueId() + "&";
            // pageCount is 0 on every path, so this always requests the first page.
            String page = "count=" + pageCount + "&";
            String searchDateParam = "searchDate=" + searchDate;
            String guestListUrl = GUEST_LIST_URL + userId + venueId + page + searchDateParam;
            NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity, guestListUrl, this, GUEST_LIST_REQUEST_CODE);
        } else
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
    }


    /**
     * Full list request for the MyPlannedFragment venue and date. It checks for no selected venue
     * and leaves datePreselected and dateToBeSearched untouched.
     */
    private void hitGuestListServicePeopleAttending(String venueid, String searchDate) {
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            loading = true;
            Utils.startLoader(mActivity);
            String userId = "userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID) + "&";
            String venueId = "venueId=" + venueid + "&";
            String page = "count=" + pageCount + "&";
            String searchDateParam = "searchDate=" + searchDate;
            String guestListUrl = GUEST_LIST_URL + userId + venueId + page + searchDateParam;
            NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity, guestListUrl, this, GUEST_LIST_REQUEST_CODE);
        } else
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
    }


    /**
     * Every reply first stops the loader; a null result does nothing more. Each request code has
     * its own independent block. Jackson parse failures are IOExceptions, caught below, which show
     * a toast and leave the screen as it was.
     */
    @Override
    public void onResponse(String result, int REQUEST_CODE) {
        Log.e("REsponse", "" + result);
        Utils.stopLoader(mActivity);
        if (result != null) {
            try {

                if (REQUEST_CODE == GUEST_LIST_REQUEST_CODE) {

                    ObjectMapper objectMapper = new ObjectMapper();
                    venueGuestListBaseBean = objectMapper.readValue(result, VenueGuestListBaseBean.class);

                    // Codes other than 200 leave the current list and adapter unchanged; an empty
                    // result hides the list and shows the no-item text.
                    if (venueGuestListBaseBean.getCODE() == 200) {
                        if (venueGuestListBaseBean.getRESULT() != null && venueGuestListBaseBean.getRESULT().size() > 0) {

                            guestList = venueGuestListBaseBean.getRESULT();
                            tvNoItemFound.setVisibility(View.GONE);
                            lvGuest.setVisibility(View.VISIBLE);

                            // The adapter is created on the first reply and reused after that
                            // through notifyData. Its mode is 1 for "data" and "fProfile", and the
                            // drawer index for "home".
                            if (guestListAdapter == null) {
                                switch (detectInstance) {
                                    case "data":
                                        guestListAdapter = new GuestListAdapter(mActivity, guestList, 1);
                                        lvGuest.setAdapter(guestListAdapter);
                                        break;
                                    case "home":
                                        guestListAdapter = new GuestListAdapter(mActivity, guestList, ((HomeActivity) mActivity).selectedFragmentFromDrawer);
                                        lvGuest.setAdapter(guestListAdapter);
                                        break;
                                    case "fProfile":
                                        guestListAdapter = new GuestListAdapter(mActivity, guestList, 1);
                                        lvGuest.setAdapter(guestListAdapter);
                                        break;
                                }
                            } else {
                                guestListAdapter.notifyData(guestList);
                            }

                        } else {
                            tvNoItemFound.setVisibility(View.VISIBLE);
                            lvGuest.setVisibility(View.GONE);
                        }
                    }

                }

                // Handles the date-filter reply; success and empty results are shown as for a full
                // load.
                if (REQUEST_CODE == FILTER_BY_DATE) {

                    ObjectMapper objectMapper = new ObjectMapper();
                    venueGuestListBaseBean = objectMapper.readValue(result, VenueGuestListBaseBean.class);

                    // Unlike the plain list load, a non-200 reply here also hides the list and
                    // shows the no-item text.
                    if (venueGuestListBaseBean.getCODE() == 200) {
                        if (venueGuestListBaseBean.getRESULT() != null && venueGuestListBaseBean.getRESULT().size() > 0) {

                            guestList = venueGuestListBaseBean.getRESULT();
                            tvNoItemFound.setVisibility(View.GONE);
                            lvGuest.setVisibility(View.VISIBLE);

                            if (guestListAdapter == null) {
                                switch (detectInstance) {
                                    case "fProfile":
                                    case "data":
                                        guestListAdapter = new GuestListAdapter(mActivity, guestList, 1);
                                        lvGuest.setAdapter(guestListAdapter);
                                        break;
                                    case "home":
                                        guestListAdapter = new GuestListAdapter(mActivity, guestList, ((HomeActivity) mActivity).selectedFragmentFromDrawer);
                                        lvGuest.setAdapter(guestListAdapter);
                                        break;
                                }
                            } else {
                                guestListAdapter.notifyData(guestList);
                            }

                        } else {
                            tvNoItemFound.setVisibility(View.VISIBLE);
                            lvGuest.setVisibility(View.GONE);
                        }
                    } else {
                        tvNoItemFound.setVisibility(View.VISIBLE);
                        lvGuest.setVisibility(View.GONE);
                    }

                }


                // A search reply replaces the list. A 402 code shows the no-item text; any code
                // other than 200 or 402 leaves the screen unchanged.
                if (REQUEST_CODE == SEARCH_LIST_REQUEST_CODE) {
                    Log.e("Search Result Guest", "" + result);
                    ObjectMapper objectMapper = new ObjectMapper();
                    venueGuestListBaseBean = objectMapper.readValue(result, VenueGuestListBaseBean.class);
                    if (venueGuestListBaseBean.getCODE() == 200) {
                        if (venueGuestListBaseBean.getRESULT() != null && venueGuestListBaseBean.getRESULT().size() > 0) {
                            tvNoItemFound.setVisibility(View.GONE);
                            lvGuest.setVisibility(View.VISIBLE);
                            if (guestList != null) {
                                // Empties the previous list object before the field is pointed at
                                // the search results.
                                guestList.clear();
                            }
                            guestList = venueGuestListBaseBean.getRESULT();

                            // Load-more is allowed again only when the server reports another
                            // page.
                            if (venueGuestListBaseBean.getNextCount() != -1) {
                                loading = true;
                            }

                            if (guestListAdapter == null) {

                                switch (detectInstance) {

                                    case "fProfile":
                                    case "data":
                                        guestListAdapter = new GuestListAdapter(mActivity, guestList, 1);
                                        lvGuest.setAdapter(guestListAdapter);
                                        break;
                                    case "home":
                                        guestListAdapter = new GuestListAdapter(mActivity, guestList, ((HomeActivity) mActivity).selectedFragmentFromDrawer);
                                        lvGuest.setAdapter(guestListAdapter);
                                        break;
                                }

                            } else {
                                guestListAdapter.notifyData(guestList);
                            }

                        } else {
                            tvNoItemFound.setVisibility(View.VISIBLE);
                            lvGuest.setVisibility(View.GONE);

                        }
                    } else if (venueGuestListBaseBean.getCODE() == 402) {
                        tvNoItemFound.setVisibility(View.VISIBLE);
                        lvGuest.setVisibility(View.GONE);
                    }
                }

                // Appends the next page to guestList, which the scroll listener has already
                // checked for null. An empty or non-200 reply leaves loading false, so no further
                // automatic loads run until a full load or search sets it again.
                if (REQUEST_CODE == LOADMORE_GUEST_LIST_REQUEST_CODE) {
                    ObjectMapper objectMapper = new ObjectMapper();
                    venueGuestListBaseBean = objectMapper.readValue(result, VenueGuestListBaseBean.class);
                    if (venueGuestListBaseBean.getCODE() == 200) {
                        if (venueGuestListBaseBean.getRESULT() != null && venueGuestListBaseBean.getRESULT().size() > 0) {
                            guestList.addAll(venueGuestListBaseBean.getRESULT());

                            if (venueGuestListBaseBean.getNextCount() != -1) {
                                loading = true;
                            }

                            if (guestListAdapter == null) {

                                switch (detectInstance) {

                                    case "data":
                                        guestListAdapter = new GuestListAdapter(mActivity, guestList, 1);
                                        lvGuest.setAdapter(guestListAdapter);
                                        break;
                                    case "home":
                                        guestListAdapter = new GuestListAdapter(mActivity, guestList, ((HomeActivity) mActivity).selectedFragmentFromDrawer);
                                        lvGuest.setAdapter(guestListAdapter);
                                        break;
                                }
                            } else {
                                guestListAdapter.notifyData(guestList);
                            }
                        }
                    }
                }

                // A plan reply with 200 stores the plan id, closes the date dialog and offers to
                // add friends. 109 shows the server's message, and 101 shows the daily-limit
                // dialog. Other codes only stop the loader.
                if (REQUEST_CODE == PLANNED_A_VISIT) {
                    ObjectMapper objectMapper = new ObjectMapper();
                    PlanaVisitBean planaVisitBean = objectMapper.readValue(result, PlanaVisitBean.class);
                    if (planaVisitBean.getCODE() == 200) {
                        planId = planaVisitBean.getRESULT();
                        if (addDateTimeDialog != null && addDateTimeDialog.isShowing()) {
                            addDateTimeDialog.dismiss();
                        }
                        addFriendDialog();

                    } else if (planaVisitBean.getCODE() == 109) {
                        if (addDateTimeDialog != null && addDateTimeDialog.isShowing()) {
                            addDateTimeDialog.dismiss();
                        }
                        alreadyVisitPlannedOnSameDay(planaVisitBean);

                    } else if (planaVisitBean.getCODE() == 101) {
                        if (addDateTimeDialog != null && addDateTimeDialog.isShowing()) {
                            addDateTimeDialog.dismiss();
                        }
                        cancelPreviousVisitDialog(planaVisitBean.getRESULT());
                    }
                }

                // A delete reply with 200 closes the cancel dialog and sends the plan again for
                // the current plannedDay; any other code shows a retry toast.
                if (REQUEST_CODE == DELETE_A_PLANNED_VISIT) {
                    ObjectMapper objectMapper = new ObjectMapper();
                    PlanaVisitBean planaVisitBean = objectMapper.readValue(result, PlanaVisitBean.class);
                    if (planaVisitBean.getCODE() == 200) {
                        cancelPreviousVisit.dismiss();
                        plannedVisit();
                    } else {
                        Utils.printToast(getResources().getString(R.string.try_again), mActivity);
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
                Utils.printToast("Exception Occured", mActivity);
            }

        }
    }

    /**
     * Reuses the cancel layout as a one-button message: No is hidden, Yes is widened with weight 2
     * and relabelled OK, and the text comes from the server's message.
     */
    private void alreadyVisitPlannedOnSameDay(PlanaVisitBean planaVisitBean) {
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.cancel_previous_visit, null);

        alreadyPlannedOnThisDay = new AlertDialog.Builder(mActivity).create();
        alreadyPlannedOnThisDay.setView(dialogView);

        TextView tvYes = (TextView) dialogView.findViewById(R.id.tv_yes);
        TextView tvNo = (TextView) dialogView.findViewById(R.id.tv_no);
        TextView tvCancelText = (TextView) dialogView.findViewById(R.id.tv_cancel_text);

        tvNo.setVisibility(View.GONE);
        tvYes.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 2.0f));
        tvYes.setText("OK");
        tvCancelText.setText("" + planaVisitBean.getMESSAGE());
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alreadyPlannedOnThisDay.dismiss();
            }
        });

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelPreviousVisit.dismiss();
            }
        });

        alreadyPlannedOnThisDay.show();
    }


    /**
     * Same one-button layout as alreadyVisitPlannedOnSameDay, but with fixed text about the daily
     * visit limit; OK only dismisses it.
     */
    private void cancelPreviousVisitDialog(String result) {
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.cancel_previous_visit, null);

        cancelPreviousVisit = new AlertDialog.Builder(mActivity).create();
        cancelPreviousVisit.setView(dialogView);

        TextView tvYes = (TextView) dialogView.findViewById(R.id.tv_yes);
        TextView tvNo = (TextView) dialogView.findViewById(R.id.tv_no);
        TextView tvCancelText = (TextView) dialogView.findViewById(R.id.tv_cancel_text);

        tvYes.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 2.0f));
        tvNo.setVisibility(View.GONE);
        tvYes.setText("OK");
        tvCancelText.setText("Sorry !! You can't create more than 3 visits in a day.");
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelPreviousVisit.dismiss();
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

    private void cancelPreviousPlannedVisit(String previousPlanID) {
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            Utils.startLoader(mActivity);
            RequestParams params = new RequestParams();
            params.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            params.put("planId", previousPlanID);
            params.put("action", "delete");
            NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken(mActivity, PLAN_A_VISIT_URL, params, this, DELETE_A_PLANNED_VISIT);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Only stops the loader; no message is shown and the list stays as it was.
     */
    @Override
    public void onError(String message, int requestCode) {
        Utils.stopLoader(mActivity);
    }

    /**
     * Shows the search bar if it is hidden, and hides it otherwise.
     */
    public void openEdittext() {
        if (llSearchFriend.getVisibility() == View.VISIBLE) {
            llSearchFriend.setVisibility(View.GONE);
        } else
            llSearchFriend.setVisibility(View.VISIBLE);

    }

    /**
     * position must be a valid index into guestList, and guestList must already be loaded. The
     * adapter is then told to redraw.
     */
    public void changeStatusGuestList(String status, int position) {

        guestList.get(position).setFriendStatus(status);
        if (guestListAdapter != null) {
            guestListAdapter.notifyDataSetChanged();
        }
    }
}
