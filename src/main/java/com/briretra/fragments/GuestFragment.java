/*
 * Shows a venue's guests for one day, fetched page by page from a guest-list web service, and lets
 * the user search the list by text, filter it by a picked date and plan a visit to the venue on a
 * day. Each request goes through NetworkConnection with this fragment as listener and a request
 * code, and onResponse dispatches on that code: 19 loads a fresh list, 42 a date filter, 21 a text
 * search, 22 the next page, 27 plans a visit and 28 deletes a plan. The fields datePreselected and
 * dateToBeSearched carry the current day between these calls, and loading with
 * venueGuestListBaseBean gates the scroll-driven paging. onCreateView must run first, since it
 * binds the views, captures the activity and chooses the starting day.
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
import com.briretra.bean.planavisit.PlanaVisitBean;
import com.briretra.bean.venuedetailsbean.VenueDetailsResultBean;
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

public class GuestFragment extends Fragment implements NetworkResponseListener {


    /**
     * Sent as the count parameter of every built list URL; the search and date-filter paths reset
     * it to 0 before building theirs.
     */
    private int pageCount = 0;

    /**
     * 1 when the venue constructor was used, 0 otherwise; onCreateView picks its whole setup
     * branch on this value.
     */
    private int layout_set = 0;

    private List<VenueGuestListResultBean> searchGuestList = new ArrayList<>();

    /**
     * True lets the scroll listener ask for the next page; it is cleared just before that request
     * and set again by list loads and by page or search responses that report more pages.
     */
    private boolean loading = true;

    /**
     * Read from the arguments only in the people-attending setup; isFrom equal to
     * "MyPlannedFragment" sends the search box and the clear button to the people-attending
     * requests with this venueId and dateSearch.
     */
    private String isFrom;
    private String venueId;
    private String dateSearch;

    /**
     * Day sent as planDate by plannedVisit, in yyyy-MM-dd form; calendarViewDialog sets it from
     * the selected day, the start date, today or the fallback picker.
     */
    private String plannedDay = null;

    private String plannedTime = null;

    /**
     * Plan id returned in a successful code-27 response and passed on to the add-friends screen.
     */
    private String planId;

    private Boolean checkDelete = true;

    /**
     * Kept in fields so response handlers and click listeners can dismiss them later, such as case
     * 27 closing addDateTimeDialog and case 28 closing cancelPreviousVisit.
     */
    private AlertDialog addDateTimeDialog, cancelPreviousVisit, addFriendsDialog, alreadyPlannedOnThisDay;

    /**
     * Today's date, set only in the venue setup of onCreateView; it is the last fallback day for
     * the first load and for planning a visit.
     */
    private String presentDate;

    /**
     * Event bounds from the arguments, in yyyy-MM-dd form; the checks below treat null,
     * "0000-00-00" and the text "null" as no bound.
     */
    private String endDate;
    private String startDate;

    /**
     * Day the user is looking at; when non-empty it overrides the day passed to
     * hitGuestListService, and the filter picker and plan dialog start from it.
     */
    private String datePreselected = null;

    /**
     * These views are bound by ButterKnife.bind in onCreateView and stay null until then, so
     * listeners and response handlers rely on that call having run.
     */
    @BindView(R.id.tv_plan_visit)
    TextView tvPlanVisit;


    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    @BindView(R.id.tv_filter)
    RelativeLayout tvFilter;

    @BindView(R.id.ll_search_friend)
    LinearLayout llSearchFriend;

    @BindView(R.id.edt_search_list)
    EditText edtSearchList;

    @BindView(R.id.lv_guest)
    ListView lvGuest;

    @BindView(R.id.img_delete_text)
    ImageView imgDeleteText;

    @BindView(R.id.tv_no_item_found)
    TextView tvNoItemFound;

    /**
     * Host activity captured in onCreateView; it is cast to HomeActivity, SearchActivity,
     * FriendProfileActivity or HelperActivity depending on the host key and the venue.
     */
    private Activity mActivity;

    /**
     * Set only by the venue constructor; the list, search, filter and plan requests read its venue
     * id, and hitGuestListService and searchGuestList stop with a toast when it is null.
     */
    private VenueDetailsResultBean selectedVenue;

    /**
     * Last parsed list response of any kind; its next count and next URL drive paging, and a next
     * count of -1 means no further page.
     */
    private VenueGuestListBaseBean venueGuestListBaseBean;

    /**
     * List the adapter shows; fresh loads, filters and searches replace the reference, next-page
     * responses append to it, and changeStatusGuestList indexes into it.
     */
    private List<VenueGuestListResultBean> guestList;
    /**
     * Created on the first non-empty response and fed later lists through notifyData.
     */
    private GuestListAdapter guestListAdapter;
    /**
     * Host key from Utils.detectInstance, such as "home", "data" or "fProfile"; it picks the
     * toolbar calls and the third adapter argument in onResponse.
     */
    private String detectInstance;

    /**
     * Day of the list last requested by hitGuestListService or filterViaDate; searchGuestList
     * sends it as searchDate so a search stays on the shown day.
     */
    private String dateToBeSearched;

    /**
     * Detects the hosting screen and sets up its toolbar for the guest list.
     */
    private void detectInstance() {

        // Without a venue the host is cast to HelperActivity to hide its search button; this runs
        // before, and apart from, the host-key check below.
        if (selectedVenue == null) {
            ((HelperActivity) mActivity).searchButtonHide();
        }

        // A key matching none of the cases below leaves the toolbar as it is.
        detectInstance = Utils.detectInstance(mActivity);

        switch (detectInstance) {
            case "home":
                // On the home host the drawer selection may hide the plan-visit button before the
                // toolbar is retitled.
                showingCategoryBasedOnDrawerMenuSelected();

                // Showing Data of Guest list
                ((HomeActivity) mActivity).changeToolbarAccordingToGuestListFragment(getResources().getString(R.string.guest_list_title));
                break;
            case "data":
                // Showing Data Of Guest List
                ((SearchActivity) mActivity).setToolbarTitle(getResources().getString(R.string.guest_list_title));
                ((SearchActivity) mActivity).backButtonActive();
                break;
            case "fProfile":
                // Showing Data Of Guest List
                ((FriendProfileActivity) mActivity).changeToolbarAccordingToGuestListFragment(getResources().getString(R.string.guest_list_title));
                break;

        }
    }

    /**
     * A fragment built with a venue uses the full guest layout; the no-argument form relies on
     * arguments to choose a layout. The venue is held only in a field, so the fragment is retained
     * to keep it when the activity is recreated.
     */
    public GuestFragment(VenueDetailsResultBean venueDetailsResultBean) {
        this.selectedVenue = venueDetailsResultBean;
        // A value of 1 makes onCreateView take the venue setup whatever the arguments hold.
        layout_set = 1;
        setRetainInstance(true);
    }

    public GuestFragment() {
        // Without a venue only the people-attending arguments produce a list; any other case gets
        // the empty layout in onCreateView.
        layout_set = 0;
    }


    /**
     * Hides the plan visit option when drawer menu item 2 is selected.
     */
    private void showingCategoryBasedOnDrawerMenuSelected() {
        // Reads the drawer position held by HomeActivity; only position 2 changes anything, and
        // other positions leave the button's visibility untouched.
        switch (((HomeActivity) mActivity).selectedFragmentFromDrawer) {
            case 2:
                tvPlanVisit.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        View view = null;

        // Venue setup: inflate, capture the host, bind, attach listeners, pick the first day and
        // request it, then set up the toolbar.
        if (layout_set == 1) {
            view = inflater.inflate(R.layout.fragment_guest, container, false);

            // Captured before the listeners and requests below, which use mActivity for toasts,
            // the loader and the network.
            mActivity = getActivity();

            // Binding must come before setListeners, which attaches listeners to the bound search
            // box and list.
            ButterKnife.bind(this, view);

            // A retained fragment gets a new list view here, which needs a new adapter.
            guestListAdapter = null;

            setListeners();

            // The yyyy-MM-dd value from Utils is used when no argument gives a day.
            presentDate = Utils.getCurrentDate();

            if (getArguments() != null) {
                if (getArguments().getString("HidePlanned") != null) {
                    if (getArguments().getString("HidePlanned").equalsIgnoreCase("Yes")) {
                    }
                }

                // A day already chosen elsewhere; it is kept as text, and the checks below also
                // reject the literal text "null".
                if (getArguments().getString("datePreselected") != null) {
                    datePreselected = getArguments().getString("datePreselected");
                }
                // endDate is read only when startDate is present in the arguments.
                if (getArguments().getString("startDate") != null) {
                    startDate = getArguments().getString("startDate");
                    endDate = getArguments().getString("endDate");

                    // For an event the plan-visit button is shown and the start date becomes the
                    // selected day.
                    if (getArguments().getString("isevent") != null) {
                        tvPlanVisit.setVisibility(View.VISIBLE);
                        datePreselected = startDate;
                    }
                }
            }

            // If the pre selected day falls in the range of the event day then result should be based on the same day
            if (datePreselected != null && !datePreselected.equals("null") && startDate != null && endDate != null && !startDate.equals("0000-00-00") && !endDate.equals("0000-00-00") && !endDate.equals("null")) {
                // A day before the start and a day after the end both fall back to the start date,
                // which replaces the preselected date since hitGuestListService prefers that.
                if (preSelectedDateLong(datePreselected) < startDateLong()) {
                    // With a preselected day past either end of the range, the user is told and
                    // the start date is loaded instead; for a day two days after endDate, the
                    // second branch sends startDate.
                    Utils.printToast("Searching criteria has been changed result based on start date of event", mActivity);
                    datePreselected = startDate;
                    hitGuestListService(startDate);
                } else if (preSelectedDateLong(datePreselected) > endTimeLong()) {
                    Utils.printToast("Searching criteria has been changed result based on start date of event", mActivity);
                    datePreselected = startDate;
                    hitGuestListService(startDate);
                } else {
                    if (datePreselected != null) {
                        hitGuestListService(datePreselected);
                    }
                }
            } else {
                // Without a full event range the order is the preselected day, then a real start
                // date, then today; the first already wins inside hitGuestListService whenever it
                // is set.
                if (datePreselected != null) {
                    hitGuestListService(datePreselected);
                } else if (startDate != null && !startDate.equals("0000-00-00")) {
                    hitGuestListService(startDate);
                } else {
                    hitGuestListService(presentDate);
                }
            }

            // The host key stored here is later read by onResponse when it creates the first
            // adapter.
            detectInstance();
        } else {
            // Without a venue only the arguments from MyPlannedFragment get the guest layout;
            // other arguments or none give the empty layout.
            if (getArguments() != null) {
                if (getArguments().getString("isFrom") != null && getArguments().getString("isFrom").equals("MyPlannedFragment")) {
                    view = inflater.inflate(R.layout.fragment_guest, container, false);

                    mActivity = getActivity();

                    ButterKnife.bind(this, view);

                    // Only a HomeActivity host gets a back button in this path.
                    if (mActivity instanceof HomeActivity) {
                        // Back Button Of Toolbar Active
                        ((HomeActivity) mActivity).backButtonActive();
                    }

                    detectInstance();

                    setListeners();

                    // Stored so the search box and the clear button later reuse the same venue and
                    // day.
                    isFrom = getArguments().getString("isFrom");

                    dateSearch = getArguments().getString("dateSearch");

                    venueId = getArguments().getString("venueId");

                    // Filtering and planning read selectedVenue, which this path does not have, so
                    // both buttons are hidden.
                    tvFilter.setVisibility(View.GONE);

                    tvPlanVisit.setVisibility(View.GONE);

                    // Hit People Attending Service
                    hitGuestListServicePeopleAttending(venueId, dateSearch);
                } else {
                    view = inflater.inflate(R.layout.fragment_empty, container, false);
                }
            } else {
                view = inflater.inflate(R.layout.fragment_empty, container, false);
            }
        }
        return view;
    }

    private void setListeners() {
        // A search runs on the Enter key or the IME search action; an empty box only shows a
        // toast.
        edtSearchList.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_SEARCH)) {

                    Utils.hideKeyBoard(mActivity);
                    // Check whether the search box is empty or not
                    if (edtSearchList.getText().toString().length() == 0) {
                        Utils.printToast(getResources().getString(R.string.search_data), mActivity);
                    } else {
                        Utils.hideKeyBoard(mActivity);

                        // People-attending screens search with their stored venueId and
                        // dateSearch; other screens use the selected venue and dateToBeSearched.
                        if (isFrom != null && isFrom.equals("MyPlannedFragment"))
                            searchGuestListPeopleAttending(edtSearchList.getText().toString());
                        else
                            searchGuestList(edtSearchList.getText().toString());
                    }

                }
                // Returning false reports the action as not consumed, so the editor's default
                // handling still runs.
                return false;

            }
        });


        lvGuest.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (guestList != null) {
                    // lastInScreen equals totalItemCount once the last row is visible; first
                    // visible 15, 5 visible and 20 total give 20, which triggers a load.
                    int lastInScreen = firstVisibleItem + visibleItemCount;

                    // Before any list response there is no next-page data to follow.
                    if (venueGuestListBaseBean == null) {
                        return;
                    }

                    if (lastInScreen == totalItemCount) {
                        // An empty list reports 0 of 0, which matches the check above and is
                        // excluded here.
                        if (totalItemCount != 0) {
                            if (loading) {
                                // loading is cleared before the request so repeated scroll
                                // callbacks at the bottom do not ask for the same page again; a
                                // response that reports more pages sets it back.
                                if (venueGuestListBaseBean.getNextCount() != -1) {
                                    loading = false;
                                    // Do pagination.. i.e. fetch new data
                                    loadMoreGuest();
                                }
                            }
                        }

                    }

                }
            }

        });

    }

    /**
     * Load more data on scroll
     */
    private void loadMoreGuest() {

        // Paging follows the last response's next URL, so nothing can load before a first list
        // arrives.
        if (venueGuestListBaseBean == null) {
            return;
        }

        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {

            Utils.startLoader(mActivity);
            // The next URL is used as given, with no query built here; code 22 makes onResponse
            // append to the list rather than replace it.
            if (venueGuestListBaseBean.getNextCount() != -1) {
                NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity, venueGuestListBaseBean.getNextUrl(), this, 22);
            }
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Searches the guest list of the selected venue by text
     */
    private void searchGuestList(String searchText) {

        // Every request here needs the venue id, so without a venue only a toast is shown.
        if (selectedVenue == null) {
            Utils.printToast("Please try again later", mActivity);
            return;
        }

        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            // Search starts from the first page.
            pageCount = 0;

            String userIdParam = "userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID) + "&";
            String venueIdParam = "venueId=" + selectedVenue.getVenueId() + "&";
            String countParam = "count=" + pageCount + "&";
            String searchParam = "search=" + searchText + "&";
            // Uses the date of the list on screen, stored by the last hitGuestListService call or
            // date filter.
            String searchDateParam = "searchDate=" + dateToBeSearched;


            // Code 21 makes onResponse clear the old list and show the search result.
            NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity,
                    "https://manage.venueapp.example/api/guestlist?" + userIdParam + venueIdParam + countParam + searchParam + searchDateParam, this, 21);

        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * This search is for People Attending
     */
    private void searchGuestListPeopleAttending(String searchText) {


        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {

            pageCount = 0;

            String userIdParam = "userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID) + "&";
            String venueIdParam = "venueId=" + venueId + "&";
            String countParam = "count=" + pageCount + "&";
            String searchParam = "search=" + searchText + "&";
            // The day comes from the arguments read in onCreateView, not from dateToBeSearched.
            String searchDateParam = "searchDate=" + dateSearch;


            NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity,
                    "https://manage.venueapp.example/api/guestlist?" + userIdParam + venueIdParam + countParam + searchParam + searchDateParam, this, 21);

        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick({R.id.img_delete_text, R.id.rl_main, R.id.tv_filter, R.id.tv_plan_visit})
    public void onClick(View view) {
        switch (view.getId()) {

            // Clearing the text reloads the list: people-attending screens use their stored day,
            // others pass today, though hitGuestListService still sends datePreselected when one
            // is set.
            case R.id.img_delete_text:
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
            case R.id.tv_plan_visit:
                calendarViewDialog();
                break;

        }
    }


    /**
     * Pick the date in date picker
     */
    private void datePickerFilter() {

        // The picker opens on the selected day when there is one, otherwise on today.
        final Calendar cal = Calendar.getInstance();

        if (datePreselected != null && !datePreselected.equalsIgnoreCase("") && !datePreselected.equalsIgnoreCase("null")) {
            // datePreselected is split as yyyy-MM-dd; the month text is one-based while Calendar
            // months are zero-based, so a month part of 03 becomes Calendar month 2.
            String selectedyear = datePreselected.split("-")[0];
            String selectedmonth = datePreselected.split("-")[1];
            String selectedday = datePreselected.split("-")[2];

            cal.set(Integer.valueOf(selectedyear), Integer.valueOf(selectedmonth) - 1, Integer.valueOf(selectedday));
        }


        DatePickerDialog dateDialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The filtered list starts at its first page.
                pageCount = 0;


                // DatePicker months are zero-based; adding one gives the month number used in the
                // date text.
                monthOfYear = monthOfYear + 1;

                String m;

                // Only the month is padded to two digits; the day is appended as the picker gives
                // it, so day 7 of month 3 produces year-03-7, which the split-based parsers still
                // read.
                if (monthOfYear <= 9) {
                    m = "0" + monthOfYear;
                } else {
                    m = "" + monthOfYear;
                }


                String dateShow = "" + year + "-" + m + '-' + dayOfMonth;
                filterViaDate(dateShow);
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));

        final Calendar calendar = Calendar.getInstance();

        // The earliest day is the event start when known, otherwise ten seconds before now, which
        // keeps today pickable.
        if (startDate != null && !startDate.equalsIgnoreCase("0000-00-00") && !startDate.equalsIgnoreCase("null")) {
            dateDialog.getDatePicker().setMinDate(startDateLong());
        } else {
            dateDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000 * 10);
        }


        // An end date already passed leaves the picker without a maximum; only an end later than
        // now becomes the limit.
        if (endDate != null && !endDate.equalsIgnoreCase("0000-00-00") && !endDate.equalsIgnoreCase("null")) {

            if (calendar.getTimeInMillis() < endTimeLong())
                dateDialog.getDatePicker().setMaxDate(endTimeLong());
        }


        dateDialog.show();
    }


    private long presentDateLong() {
        // 0 is returned when presentDate is null.
        long mDateLong = 0;
        // Dates are in yyyy-MM-dd format
        final Calendar calendar = Calendar.getInstance();
        if (presentDate != null) {


            String year = presentDate.split("-")[0];
            String month = presentDate.split("-")[1];
            String day = presentDate.split("-")[2];

            // The hour and minute come from the current moment and the seconds are zeroed, so days
            // converted close together differ by whole days; milliseconds are not set and keep the
            // current moment's value.
            calendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1,
                    Integer.valueOf(day), calendar.getTime().getHours(), calendar.getTime().getMinutes(), 0);


            mDateLong = calendar.getTimeInMillis();
        }

        return mDateLong;
    }

    private long endTimeLong() {
        long mDateLong = 0;
        final Calendar calendar = Calendar.getInstance();
        // 0 stands for no end date: null, "0000-00-00" and "null" all give it, and
        // calendarViewDialog skips the end check on 0.
        if (endDate != null && !endDate.equalsIgnoreCase("0000-00-00") && !endDate.equalsIgnoreCase("null")) {


            String year = endDate.split("-")[0];
            String month = endDate.split("-")[1];
            String day = endDate.split("-")[2];

            // The result is the end day at the current hour and minute, so it is compared on the
            // same time-of-day basis as preSelectedDateLong.
            calendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1,
                    Integer.valueOf(day), calendar.getTime().getHours(), calendar.getTime().getMinutes(), 0);


            mDateLong = calendar.getTimeInMillis();
        }

        return mDateLong;
    }

    private long startDateLong() {
        long mDateLong = 0;
        final Calendar calendar = Calendar.getInstance();
        // 0 means no start date; calendarViewDialog skips its start check on 0, and the other
        // callers only call this after checking startDate themselves.
        if (startDate != null && !startDate.equalsIgnoreCase("0000-00-00") && !startDate.equalsIgnoreCase("null")) {


            String year = startDate.split("-")[0];
            String month = startDate.split("-")[1];
            String day = startDate.split("-")[2];

            calendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1,
                    Integer.valueOf(day), calendar.getTime().getHours(), calendar.getTime().getMinutes(), 0);


            mDateLong = calendar.getTimeInMillis();
        }

        return mDateLong;
    }

    /**
     * There is no null or format check: datePress must be yyyy-MM-dd, otherwise the split indexing
     * or Integer.valueOf throws.
     */
    private long preSelectedDateLong(String datePress) {
        long mDateLong = 0;
        final Calendar calendar = Calendar.getInstance();
        String year = datePress.split("-")[0];
        String month = datePress.split("-")[1];
        String day = datePress.split("-")[2];

        // Same time-of-day rule as the other converters, so a day compares against a bound from
        // the same moment's hour and minute.
        calendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1,
                Integer.valueOf(day), calendar.getTime().getHours(), calendar.getTime().getMinutes(), 0);


        mDateLong = calendar.getTimeInMillis();


        return mDateLong;
    }

    /**
     * Here event will Fire according to date select of date picker.
     */
    private void filterViaDate(String dateSearch) {

        // Stored so that plan-visit, a text search and a later reload use the filtered day.
        datePreselected = dateSearch;
        dateToBeSearched = dateSearch;

        // Both day fields are stored before the connection check, so they change even when no
        // request is sent.
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            // Re-arms pagination for the filtered list.
            loading = true;

            // Unlike a search, this request shows the loader, which onResponse stops.
            Utils.startLoader(mActivity);
            String userIdParam = "userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID) + "&";
            String venueIdParam = "venueId=" + selectedVenue.getVenueId() + "&";
            String countParam = "count=" + pageCount + "&";
            String searchDateParam = "searchDate=" + dateSearch;

            // Code 42 makes onResponse replace the list, and a non-200 code or an empty result
            // shows the no-item text.
            NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity, "https://manage.venueapp.example/api/guestlist?" + userIdParam + venueIdParam + countParam + searchDateParam, this, 42);

        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This function create the dialog to plan the visit of the event on particular date
     */
    private void calendarViewDialog() {

        // The day to plan is taken in order from the selected day, a real start date and today;
        // only when all are missing is a dialog shown to pick one.
        if (datePreselected != null && !datePreselected.equalsIgnoreCase("null")) {
            plannedDay = datePreselected;
            // The selected day must lie within the event range; a bound that converts to 0 is
            // absent and is not checked.
            long datePress = preSelectedDateLong(plannedDay);
            long startDate = startDateLong();
            if (startDate != 0) {
                if (datePress < startDate) {
                    Utils.printToast(getResources().getString(R.string.tv_not_a_valid_), mActivity);
                    return;
                }
            }

            long endDate = endTimeLong();
            if (endDate != 0) {
                if (datePress > endDate) {
                    Utils.printToast(getResources().getString(R.string.tv_not_a_valid_), mActivity);
                    return;
                }
            }

            if (plannedDay == null) {
                Utils.printToast(getResources().getString(R.string.pls_select_date), mActivity);
            } else if (plannedDay.equals(getResources().getString(R.string.select_date)) && plannedDay.equalsIgnoreCase("null")) {
                Utils.printToast(getResources().getString(R.string.pls_select_date), mActivity);
            } else {
                plannedVisit();
            }

        } else {
            // With no selected day the event start is planned directly, without any range check.
            if (startDate != null && !startDate.equalsIgnoreCase("0000-00-00")) {
                plannedDay = startDate;
                if (plannedDay == null) {
                    Utils.printToast(getResources().getString(R.string.pls_select_date), mActivity);
                } else if (plannedDay.equals(getResources().getString(R.string.select_date)) && plannedDay.equalsIgnoreCase("null")) {
                    Utils.printToast(getResources().getString(R.string.pls_select_date), mActivity);
                } else {
                    plannedVisit();
                }
            } else {
                // presentDate is set only in the venue setup of onCreateView.
                if (presentDate != null) {
                    plannedDay = presentDate;
                    if (plannedDay == null) {
                        Utils.printToast(getResources().getString(R.string.pls_select_date), mActivity);
                    } else if (plannedDay.equals(getResources().getString(R.string.select_date)) && plannedDay.equalsIgnoreCase("null")) {
                        Utils.printToast(getResources().getString(R.string.pls_select_date), mActivity);
                    } else {
                        plannedVisit();
                    }
                } else {
                    // Fallback dialog: the user picks a day, and submit plans it.
                    LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
                    View promptView = layoutInflater.inflate(R.layout.select_date_for_planned_visit, null);


                    addDateTimeDialog = new AlertDialog.Builder(mActivity).create();
                    addDateTimeDialog.setView(promptView);

                    LinearLayout selectDate = (LinearLayout) promptView.findViewById(R.id.ll_date_click);

                    // setup a dialog window

                    LinearLayout selectTime = (LinearLayout) promptView.findViewById(R.id.ll_time_click);
                    TextView submit = (TextView) promptView.findViewById(R.id.tv_submit);
                    final TextView tvDate = (TextView) promptView.findViewById(R.id.date);
                    final TextView tvTime = (TextView) promptView.findViewById(R.id.time);

                    if (plannedDay != null) {
                        tvDate.setText("" + plannedDay);
                        tvDate.setTextColor(getResources().getColor(R.color.black));
                    }

                    selectDate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Calendar cal = Calendar.getInstance();
                            DatePickerDialog dateDialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    // The label shows day/month/year while plannedDay keeps the
                                    // yyyy-MM-dd form sent to the server and parsed later.
                                    tvDate.setText("" + dayOfMonth + '/' + (monthOfYear + 1) + '/' + year);
                                    tvDate.setTextColor(getResources().getColor(R.color.black));


                                    int monthOfYear2 = monthOfYear + 1;

                                    String m;

                                    if (monthOfYear2 <= 9) {
                                        m = "0" + monthOfYear2;
                                    } else {
                                        m = "" + monthOfYear2;
                                    }


                                    plannedDay = "" + year + "-" + m + '-' + dayOfMonth;

                                    // Also stored as the selected day, so the filter picker and
                                    // the next plan attempt start from it.
                                    datePreselected = plannedDay;


                                }
                            }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
                            // Days before today cannot be picked, with the same ten-second margin
                            // as the filter picker.
                            dateDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000 * 10);
                            dateDialog.show();
                        }
                    });

                    // Submit does not close the dialog; a plan response with code 200, 109 or 101
                    // dismisses it.
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (plannedDay == null) {
                                Utils.printToast(getResources().getString(R.string.pls_select_date), mActivity);
                            } else if (plannedDay.equals(getResources().getString(R.string.select_date))) {
                                Utils.printToast(getResources().getString(R.string.pls_select_date), mActivity);
                            } else {
                                plannedVisit();
                            }
                        }
                    });

                    addDateTimeDialog.show();
                }
            }
        }


    }

    /**
     * Service which will make planned visit
     */

    private void plannedVisit() {

        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {

            Utils.startLoader(mActivity);
            RequestParams mRequestParams = new RequestParams();
            mRequestParams.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            // selectedVenue is read without a null check, so this request needs the venue
            // constructor.
            mRequestParams.put("venueId", selectedVenue.getVenueId());
            mRequestParams.put("planDate", plannedDay);

            // Code 27 sends the reply to the plan-visit branch of onResponse.
            NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken(mActivity, "https://manage.venueapp.example/api/planvisit", mRequestParams, this, 27);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * After planned visit get success dialog appeared with
     * Add Friends And Later Option
     */
    private void addFriendDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        View promptView = layoutInflater.inflate(R.layout.dialog_successfull_visit, null);


        addFriendsDialog = new AlertDialog.Builder(mActivity).create();
        addFriendsDialog.setView(promptView);

        // setup a dialog window


        TextView later = (TextView) promptView.findViewById(R.id.tv_later);
        TextView addFriends = (TextView) promptView.findViewById(R.id.tv_add_friends);
        TextView displayPlannedDate = (TextView) promptView.findViewById(R.id.planned_date);
        // Utils.displayDate formats plannedDay for display only; plannedDay itself is unchanged.
        displayPlannedDate.setText("Planned Date : " + Utils.displayDate(plannedDay));

        // Later reloads the list for the planned day, which also becomes the selected day.
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFriendsDialog.dismiss();
                reloadInCaseOfPlannedVisit(plannedDay);
            }
        });

        // The plan id and day go to the add-friends screen, which is started with request code 5.
        addFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFriendsDialog.dismiss();
                Intent intent = new Intent(mActivity, AddFriendToPlannedVisitActivity.class);
                intent.putExtra("planId", planId);
                intent.putExtra("planneddate", plannedDay);
                intent.putExtra("From", "Guest");
                startActivityForResult(intent, 5);
            }
        });

        // Not cancelable, so the user has to choose Later or Add Friends to leave it.
        addFriendsDialog.setCancelable(false);
        addFriendsDialog.show();
    }

    public void reloadInCaseOfPlannedVisit(String dateToShown) {

        // Setting datePreselected first matters: hitGuestListService sends it instead of its
        // argument, and later filters and plans start from it.
        datePreselected = dateToShown;
        hitGuestListService(datePreselected);
    }

    /**
     * List of guest list according to the date arrive
     */
    private void hitGuestListService(String dateToBeSearched) {

        if (selectedVenue == null) {
            Utils.printToast("Please try again later", mActivity);
            return;
        }

        // The selected day wins over the argument; called with today while datePreselected holds
        // another day, the request goes for datePreselected, and with datePreselected null or
        // empty the argument is used.
        this.dateToBeSearched = (datePreselected != null && !datePreselected.equalsIgnoreCase("")) ? datePreselected : dateToBeSearched;

        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            // Re-arms paging for the new list.
            loading = true;

            String userIdParam = "userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID) + "&";
            String venueIdParam = "venueId=" + selectedVenue.getVenueId() + "&";
            String countParam = "count=" + pageCount + "&";
            String searchDateParam = "searchDate=" + this.dateToBeSearched;

            Utils.startLoader(mActivity);
            // Code 19 makes onResponse replace the list, or show the no-item text when the result
            // is empty.
            NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity, "https://manage.venueapp.example/api/guestlist?" + userIdParam + venueIdParam + countParam + searchDateParam, this, 19);

        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * People Attending Service...basically same as above one
     */
    private void hitGuestListServicePeopleAttending(String venueId, String dateOfAttending) {

        // No venue check here: venueId comes from the arguments of the people-attending path.
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            loading = true;
            Utils.startLoader(mActivity);

            String userIdParam = "userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID) + "&";
            String venueIdParam = "venueId=" + venueId + "&";
            String countParam = "count=" + pageCount + "&";
            String searchDateParam = "searchDate=" + dateOfAttending;

            // Shares code 19 with hitGuestListService, so the same branch fills the list.
            NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity, "https://manage.venueapp.example/api/guestlist?" + userIdParam + venueIdParam + countParam + searchDateParam, this, 19);

        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }


    /*
     *
     * Network Response Listener
     *
     *
     * After getting the response from the server the response is parsed and displayed in the UI
     * */

    @Override
    public void onResponse(String response, int code) {

        Log.e("REsponse", "" + response);
        // The loader is stopped for every response, including ones from requests that started
        // none, such as searches.
        Utils.stopLoader(mActivity);

        // A null response does nothing beyond stopping the loader.
        if (response != null) {

            try {

                switch (code) {

                    case 22:
                        // The parsed page replaces venueGuestListBaseBean, so its next URL and
                        // count now point past this page.
                        venueGuestListBaseBean = new ObjectMapper().readValue(response, VenueGuestListBaseBean.class);

                        if (venueGuestListBaseBean.getCODE() == 200) {

                            if (venueGuestListBaseBean.getRESULT() != null && venueGuestListBaseBean.getRESULT().size() > 0) {

                                // Appends to the shown list, which must already exist from an
                                // earlier load.
                                guestList.addAll(venueGuestListBaseBean.getRESULT());

                                // Paging is re-armed only when more pages are reported; a -1
                                // leaves it off.
                                if (venueGuestListBaseBean.getNextCount() != -1)
                                    loading = true;

                                // The adapter normally exists by now; one is created here only if
                                // no earlier response created it.
                                if (guestListAdapter == null) {
                                    switch (detectInstance) {
                                        case "home":
                                            guestListAdapter = new GuestListAdapter(mActivity, guestList, ((HomeActivity) mActivity).selectedFragmentFromDrawer);
                                            lvGuest.setAdapter(guestListAdapter);
                                            break;
                                        case "data":
                                            guestListAdapter = new GuestListAdapter(mActivity, guestList, 1);
                                            lvGuest.setAdapter(guestListAdapter);
                                            break;
                                    }
                                } else {
                                    guestListAdapter.notifyData(guestList);
                                }
                            }
                        }
                        break;

                    // Fresh list for a day: a non-empty result replaces the list reference and an
                    // empty one shows the no-item text.
                    case 19:

                        venueGuestListBaseBean = new ObjectMapper().readValue(response, VenueGuestListBaseBean.class);

                        if (venueGuestListBaseBean.getCODE() == 200) {

                            if (venueGuestListBaseBean.getRESULT() != null && venueGuestListBaseBean.getRESULT().size() > 0) {
                                tvNoItemFound.setVisibility(View.GONE);
                                lvGuest.setVisibility(View.VISIBLE);

                                guestList = venueGuestListBaseBean.getRESULT();

                                // The home host passes the drawer selection as the adapter's third
                                // argument; the other hosts pass 1.
                                if (guestListAdapter == null) {
                                    switch (detectInstance) {
                                        case "home":
                                            guestListAdapter = new GuestListAdapter(mActivity, guestList, ((HomeActivity) mActivity).selectedFragmentFromDrawer);
                                            lvGuest.setAdapter(guestListAdapter);
                                            break;
                                        case "data":
                                            guestListAdapter = new GuestListAdapter(mActivity, guestList, 1);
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
                                // Show Empty Text
                                tvNoItemFound.setVisibility(View.VISIBLE);
                                lvGuest.setVisibility(View.GONE);
                            }
                        }

                        break;

                    // Like code 19, except that a non-200 code also shows the no-item text.
                    case 42:
                        venueGuestListBaseBean = new ObjectMapper().readValue(response, VenueGuestListBaseBean.class);

                        if (venueGuestListBaseBean.getCODE() == 200) {

                            if (venueGuestListBaseBean.getRESULT() != null && venueGuestListBaseBean.getRESULT().size() > 0) {
                                tvNoItemFound.setVisibility(View.GONE);
                                lvGuest.setVisibility(View.VISIBLE);

                                guestList = venueGuestListBaseBean.getRESULT();

                                if (guestListAdapter == null) {
                                    switch (detectInstance) {
                                        case "home":
                                            guestListAdapter = new GuestListAdapter(mActivity, guestList, ((HomeActivity) mActivity).selectedFragmentFromDrawer);
                                            lvGuest.setAdapter(guestListAdapter);
                                            break;
                                        case "data":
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
                        } else {
                            // Any code other than 200 from the date filter is shown as an empty
                            // list.
                            tvNoItemFound.setVisibility(View.VISIBLE);
                            lvGuest.setVisibility(View.GONE);
                        }
                        break;

                    // Search result: it replaces the shown list, and paging is re-armed when more
                    // pages exist.
                    case 21:

                        Log.e("Search Result Guest", "" + response);
                        venueGuestListBaseBean = new ObjectMapper().readValue(response, VenueGuestListBaseBean.class);
                        if (venueGuestListBaseBean.getCODE() == 200) {

                            if (venueGuestListBaseBean.getRESULT() != null && venueGuestListBaseBean.getRESULT().size() > 0) {

                                tvNoItemFound.setVisibility(View.GONE);
                                lvGuest.setVisibility(View.VISIBLE);

                                // Empties the list the adapter was showing, if any, before the
                                // reference is switched to the search result.
                                if (guestList != null)
                                    guestList.clear();
                                guestList = venueGuestListBaseBean.getRESULT();

                                // Paging is re-armed only when the search reports more pages.
                                if (venueGuestListBaseBean.getNextCount() != -1)
                                    loading = true;

                                if (guestListAdapter == null) {
                                    switch (detectInstance) {
                                        case "home":
                                            guestListAdapter = new GuestListAdapter(mActivity, guestList, ((HomeActivity) mActivity).selectedFragmentFromDrawer);
                                            lvGuest.setAdapter(guestListAdapter);
                                            break;
                                        case "data":
                                        case "fProfile":
                                            guestListAdapter = new GuestListAdapter(mActivity, guestList, 1);
                                            lvGuest.setAdapter(guestListAdapter);
                                            break;
                                    }
                                } else {
                                    guestListAdapter.notifyData(guestList);
                                }
                            } else {
                                // Search data not found
                                tvNoItemFound.setVisibility(View.VISIBLE);
                                lvGuest.setVisibility(View.GONE);
                            }
                        } else if (venueGuestListBaseBean.getCODE() == 402) {
                            // Code 402 shows the no-item text; other non-200 codes leave the view
                            // as it was.
                            tvNoItemFound.setVisibility(View.VISIBLE);
                            lvGuest.setVisibility(View.GONE);
                        }
                        break;

                    // 200 stores the plan id and offers to add friends, 109 shows the server's
                    // message and 101 shows the daily-limit notice; each closes the pick-day
                    // dialog first if it is showing.
                    case 27:
                        PlanaVisitBean planaVisitBean = new ObjectMapper().readValue(response, PlanaVisitBean.class);

                        if (planaVisitBean.getCODE() == 200) {

                            // This plan id is passed to the add-friends screen from
                            // addFriendDialog.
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
                        break;

                    // Reply to cancelPreviousPlannedVisit: after a successful delete the plan
                    // request is sent again with the unchanged plannedDay.
                    case 28:
                        PlanaVisitBean cancelPlanned = new ObjectMapper().readValue(response, PlanaVisitBean.class);

                        if (cancelPlanned.getCODE() == 200) {
                            // Relies on cancelPreviousVisit having been created by
                            // cancelPreviousVisitDialog before this reply.
                            cancelPreviousVisit.dismiss();
                            plannedVisit();
                        } else {
                            Utils.printToast(getResources().getString(R.string.try_again), mActivity);
                        }
                        break;

                    default:
                        break;
                }

            } catch (IOException ex) {
                // Jackson parse failures are IOExceptions, so a malformed body ends here with a
                // toast and leaves the view unchanged.
                ex.printStackTrace();
                Utils.printToast("Exception Occured", mActivity);
            }
        }
    }

    /**
     * Shows the server's message for code 109 in a one-button notice that only closes itself.
     */
    private void alreadyVisitPlannedOnSameDay(PlanaVisitBean bean) {
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        View promptView = layoutInflater.inflate(R.layout.cancel_previous_visit, null);


        alreadyPlannedOnThisDay = new AlertDialog.Builder(mActivity).create();
        alreadyPlannedOnThisDay.setView(promptView);

        TextView yes = (TextView) promptView.findViewById(R.id.tv_yes);
        TextView no = (TextView) promptView.findViewById(R.id.tv_no);
        TextView cancelText = (TextView) promptView.findViewById(R.id.tv_cancel_text);

        // Reuses the cancel layout as a one-button notice: No is hidden, and Yes, relabeled OK,
        // gets match-parent size with weight 2.
        no.setVisibility(View.GONE);

        yes.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 2f));

        yes.setText("OK");

        // The text comes from the response's message field.
        cancelText.setText("" + bean.getMESSAGE());

        // setup a dialog window

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alreadyPlannedOnThisDay.dismiss();
            }
        });


        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelPreviousVisit.dismiss();
            }
        });

        alreadyPlannedOnThisDay.show();

    }

    /*
        ----------------------\
        This Dialog will be shown when 3 visits have been planned for the same day
        /--------------------
     */

    private void cancelPreviousVisitDialog(String message) {
        // Uses the same one-button notice layout as alreadyVisitPlannedOnSameDay, but shows a
        // fixed text.
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        View promptView = layoutInflater.inflate(R.layout.cancel_previous_visit, null);

        // setup a dialog window
        cancelPreviousVisit = new AlertDialog.Builder(mActivity).create();
        cancelPreviousVisit.setView(promptView);

        TextView yes = (TextView) promptView.findViewById(R.id.tv_yes);
        TextView no = (TextView) promptView.findViewById(R.id.tv_no);
        TextView cancelText = (TextView) promptView.findViewById(R.id.tv_cancel_text);

        yes.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 2f));

        no.setVisibility(View.GONE);

        yes.setText("OK");

        cancelText.setText("Sorry !! You can't create more than 3 visits in a day.");


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelPreviousVisit.dismiss();
            }
        });


        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelPreviousVisit.dismiss();
            }
        });

        cancelPreviousVisit.show();
    }


    /*
      ----------------------\
      This is for deleting previous planned Visit which has been created before
      /--------------------
   */
    private void cancelPreviousPlannedVisit(String planId) {

        // Sends the plan id with action delete to the plan-visit service; code 28 makes onResponse
        // send the plan request again once the delete succeeds.
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {

            Utils.startLoader(mActivity);
            RequestParams mRequestParams = new RequestParams();
            mRequestParams.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            mRequestParams.put("planId", planId);
            mRequestParams.put("action", "delete");

            NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken(mActivity, "https://manage.venueapp.example/api/planvisit", mRequestParams, this, 28);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error, int code) {
        // Errors only stop the loader; loading stays false after a failed next-page request, so
        // scrolling does not ask again until a later list load sets it.
        Utils.stopLoader(mActivity);
    }


    public void openEdittext() {

        // Each call switches the search row between shown and gone.
        if (llSearchFriend.getVisibility() == View.VISIBLE) {
            llSearchFriend.setVisibility(View.GONE);
        } else {
            llSearchFriend.setVisibility(View.VISIBLE);
        }

    }

    /*
       This method is to be change friendstatus of user
     */
    public void changeStatusGuestList(String status, int itemPosition) {
        // itemPosition indexes guestList as currently shown, so a list must be loaded and the
        // position in range; the adapter is then redrawn if it exists.
        guestList.get(itemPosition).setFriendStatus(status);
        if (guestListAdapter != null)
            guestListAdapter.notifyDataSetChanged();

    }
}
