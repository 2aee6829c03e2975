/*
 * Drives a search screen where the user picks a category (people, hotels, night life or
 * festivals), a location and an optional date, then lists matching people or venues in one
 * ListView. Taps and the keyboard search action build requests through NetworkConnection, each
 * tagged with a numeric request code; onResponse parses the JSON reply with Jackson by that code
 * and fills the list with either a SearchVenueAdapter or a GuestListAdapter. People results are
 * paged through a scroll listener that follows the next URL from the last parsed page, guarded by
 * the loading flag. Opening a venue swaps the search panel for a fragment container, and back
 * presses and activity results are routed to whichever fragment is on top. Facebook and Twitter
 * sharing start here too, and their login results come back through onActivityResult according to
 * sharingType.
 */
package com.briretra.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.RequestParams;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.briretra.R;
import com.briretra.adapters.GuestListAdapter;
import com.briretra.adapters.SearchVenueAdapter;
import com.briretra.bean.changestatus.AcceptRequestMainBean;
import com.briretra.bean.foursquareexploresearch.FourSquareDataBean;
import com.briretra.bean.foursquareexploresearch.FourSquareMainBean;
import com.briretra.bean.venueguestlist.VenueGuestListBaseBean;
import com.briretra.bean.venueguestlist.VenueGuestListResultBean;
import com.briretra.fragments.CheckInFragment;
import com.briretra.fragments.GuestFragment;
import com.briretra.fragments.GuestFragment2;
import com.briretra.fragments.HomeVenueDetailsFragment;
import com.briretra.fragments.RateFragment;
import com.briretra.fragments.ViewAllVenueReviewFragment;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.Utils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Every request this class sends passes itself as the listener, so each reply lands in onResponse
 * or onError and is told apart only by the request code given at the call site.
 */
public class SearchActivity extends HelperActivity implements NetworkResponseListener {

    /**
     * When true, popping a rate or check-in screen off the back stack makes the venue details
     * fragment refetch its data. Being public, it can be set from outside this class.
     */
    public boolean isServiceHitNeeded = false;
    @BindView(R.id.edt_location)
    TextView edtLocation;
    @BindView(R.id.ll_loc_change)
    LinearLayout llLocChange;
    @BindView(R.id.venue_list)
    ListView venueList;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.view_category)
    View viewCategory;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.ll_date_click)
    LinearLayout llDateClick;
    @BindView(R.id.edt_search_venue)
    EditText edtSearchVenue;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_hotels)
    TextView tvHotels;
    @BindView(R.id.tv_night_life)
    TextView tvNightLife;
    @BindView(R.id.tv_events)
    TextView tvEvents;
    @BindView(R.id.rl_fragment_container)
    FrameLayout rlFragmentContainer;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.no_items_found)
    TextView noItemsFound;
    @BindView(R.id.ll_search_main)
    LinearLayout llSearchMain;
    /**
     * Latitude and longitude are kept as strings, because they are only ever concatenated into
     * URLs and request parameters. They start from the saved current position and are replaced by
     * the geocoded choice when a location comes back from the location screen.
     */
    private String latLocation;
    private String lngLocation;
    private GuestListAdapter guestListAdapter;
    private SearchVenueAdapter searchVenueAdapter;
    /**
     * The people rows on display. Code 26 and code 43 replace it, code 22 appends a page to it,
     * and openUsersProfile overwrites it so a returned row position indexes the same list.
     */
    private List<VenueGuestListResultBean> guestList;
    /**
     * Date chosen in the picker, in the form yyyy-MM-dd; stays null until the user picks one, and
     * is handed to the venue details fragment.
     */
    private String datePreselected;
    /**
     * Category token sent as the venue query (Hotels, Night+Life, Festival) or People. A location
     * change resets it to an empty string rather than null, so later location changes run the
     * reset again.
     */
    private String mSearch = null;
    private FourSquareMainBean fourSquareBean;
    private List<FourSquareDataBean> fourSquareArraylist;
    /**
     * Reused across venue searches: it is cleared and refilled on each successful code 41 reply,
     * and the venue adapter is built on this same list.
     */
    private ArrayList<com.briretra.bean.FriendCheckIn.RESULT> fourSquareList = new ArrayList<>();
    private TwitterAuthClient mTwitterAuthClient;
    private CallbackManager callbackManager;
    /**
     * Set by the last share call to facebook or twitter, and used by onActivityResult to decide
     * which SDK receives the result.
     */
    private String sharingType = "";
    /**
     * Last parsed people page; its next count and next URL drive paging, and onScroll dereferences
     * it once guestList exists.
     */
    private VenueGuestListBaseBean venueGuestListBaseBean = null;
    /**
     * Paging latch: onScroll only requests another page while this is true. It is cleared just
     * before a page request and set again only when a reply reports more pages.
     */
    private boolean loading = true;
    /**
     * Selected category, or an empty string when none is selected; the keyboard search action
     * checks it to decide whether to ask for a category first.
     */
    private String isSelected = "";
    /**
     * Kept in a field so a second search press while the dialog is open does not create another
     * one; the OK button nulls it again.
     */
    private AlertDialog plsSelectCategoryDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Views must be bound before anything below touches them, since every later step uses the
        // bound fields.
        ButterKnife.bind(this);
        setToolbarTitle(getResources().getString(R.string.search));


        // The coordinates are read before preSelectPeopleIfIntentReceived runs, because findPeople
        // puts them into its URL.
        latLocation = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.CURRENT_LAT);
        lngLocation = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.CURRENT_LNG);

        settingDoneListener();
        settingMyLocation();
        setListListener();
        noItemsFound.setText(getString(R.string.pls_click_on_category));
        noItemsFound.setVisibility(View.VISIBLE);
        // Runs last, so the category highlight and people request replace the default prompt set
        // just above.
        preSelectPeopleIfIntentReceived();
    }

    /**
     * When the launching intent's ShowPeopleSelected extra matches FromSideMenuFriend (ignoring
     * case), the screen opens with People already selected and the nearby people request sent,
     * exactly as if the user had tapped People with an empty search box.
     */
    private void preSelectPeopleIfIntentReceived() {
        if ((getIntent().getStringExtra("ShowPeopleSelected") != null) && getIntent().getStringExtra("ShowPeopleSelected").equalsIgnoreCase("FromSideMenuFriend")) {
            Log.e("FRom side menu", "*************************");
            deSelectAllCategory();
            Utils.hideKeyBoard(SearchActivity.this);
            tvPeople.setCompoundDrawablesWithIntrinsicBounds
                    (0, R.drawable.search_filled_people_select, 0, 0);
            tvPeople.setTextColor(getResources().getColor(R.color.venue_favrt));
            edtSearchVenue.setHint("Search People");
            isSelected = "People";
            mSearch = "People";
            loading = true;
            searchVenueAdapter = null;
            findPeople();
        }

    }

    private void settingMyLocation() {
        // A saved address whose text is the word "null" is treated the same as having none, so the
        // grey placeholder is shown instead.
        if (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.ADDRESS) != null && !AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.ADDRESS).equalsIgnoreCase("null")) {
            edtLocation.setText("" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.ADDRESS));
            edtLocation.setTextColor(getResources().getColor(R.color.black));
            edtLocation.requestFocus();
        } else {
            edtLocation.setText("Select Location");
            edtLocation.setTextColor(getResources().getColor(R.color.text_color_search));
        }
    }

    private void setListListener() {
        // Only the onScroll callback does work here; it pages people results, and nothing happens
        // until a people list has been received.
        venueList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                if (guestList != null) {
                    // Fires when the last row is on screen. Example: first visible 10, 5 visible,
                    // 15 in total gives 10 + 5 = 15, so a page is requested. The visibleItemCount
                    // check skips the callback an empty or not yet laid out list gives with all
                    // three at zero.
                    if ((firstVisibleItem + visibleItemCount) == totalItemCount && visibleItemCount != 0) {
                        if (loading) {
                            // A next count of null or -1 means the server has no further page.
                            if ((venueGuestListBaseBean.getNextCount() != null) && venueGuestListBaseBean.getNextCount() != -1) {
                                // Cleared before the request so the scroll callbacks that keep
                                // firing while the reply is pending do not send the same page
                                // again.
                                loading = false;
                                loadMoreFriends();
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * Fetches the next page of people by reusing the next URL from the last page and adding the
     * current coordinates; the reply comes back as code 22 and is appended to guestList. Without a
     * network connection only a toast is shown, and the latch stays cleared.
     */
    private void loadMoreFriends() {
        if (venueGuestListBaseBean == null) return;
        StringBuilder sb = null;
        if (NetworkConnectionCheck.isConnectingToInternet(this)) {
            Utils.startLoader(this);

            if (venueGuestListBaseBean.getNextCount() != -1) {
                // The next URL is taken to already carry a query string, since the coordinates are
                // appended with '&' and no '?'.
                sb = new StringBuilder(venueGuestListBaseBean.getNextUrl());
                sb.append("&lat=" + latLocation).append("&long=" + lngLocation);
                NetworkConnection.getInstance(this).hitGETServiceWithAccessToken(this, sb.toString(), this, 22);

            }

        } else {
            Toast.makeText(this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    private void categoryVisibilityOn() {
        llCategory.setVisibility(View.VISIBLE);
        viewCategory.setVisibility(View.VISIBLE);
    }

    private void settingDoneListener() {
        edtSearchVenue.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int keyCode,
                                          KeyEvent keyEvent) {
                // Reacts to the hardware Enter key (when a key event is present) or to the soft
                // keyboard's search action; other editor actions fall through untouched.
                if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (keyCode == EditorInfo.IME_ACTION_SEARCH)) {
                    Utils.hideKeyBoard(SearchActivity.this);
                    if (isSelected.equals("")) {
                        dialogPlsSelectCategory();
                    } else {
                        if (edtSearchVenue.getText().toString().length() == 0) {
                            Utils.printToast(getResources().getString(R.string.search_data), SearchActivity.this);
                        } else {
                            if (isSelected.equals("People")) {
                                searchPeople("" + edtSearchVenue.getText().toString());
                            } else {
                                // For venue categories the selected token is passed as the query,
                                // while foursquareVenueSearch itself reads the typed text from the
                                // box into its search parameter.
                                foursquareVenueSearch(mSearch);
                            }
                        }

                    }

                }
                // Returning false leaves the event unconsumed, so the default editor handling
                // still runs after this one.
                return false;
            }
        });
        venueList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
            }
        });
    }

    /**
     * Same people request as findPeople plus the typed search term, sent as code 43. The term is
     * appended as it was typed, with no URL encoding here.
     */
    private void searchPeople(String query) {
        StringBuilder sb;
        if (NetworkConnectionCheck.isConnectingToInternet(this)) {
            Utils.startLoader(this);
            sb = new StringBuilder("https://manage.venueapp.example/api/people?");
            sb.append("userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID))
                    .append("&count=" + "0")
                    .append("&lat=" + latLocation)
                    .append("&long=" + lngLocation)
                    .append("&search=" + query);
            NetworkConnection.getInstance(this).hitGETServiceWithAccessToken(this, sb.toString(), this, 43);
        } else {
            Toast.makeText(this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a date picker that starts on today and blocks earlier days; the chosen day is stored
     * in datePreselected and shown in the date field.
     */
    private void setDate() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog;
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog
                .OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {
                String day1 = "";
                String month1 = "";
                String year1 = String.valueOf(year);
                // The picker gives a zero-based month, so one is added and single digits are
                // zero-padded: month index 8 with day 7 becomes 09 and 07, giving year-09-07.
                month1 = (month + 1) < 10 ? "0".concat("" + (month + 1)) : "" + (month + 1);
                day1 = dayOfMonth < 10 ? "0".concat("" + dayOfMonth) : "" + dayOfMonth;
                datePreselected = year1 + "-" + month1 + "-" + day1;
                date.setText(datePreselected);
                date.setTextColor(getResources().getColor(R.color.black));

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get
                (Calendar.DAY_OF_MONTH));

        // The minimum is ten seconds before now, so today stays at or after the limit and can
        // still be picked while past days are disabled.
        datePickerDialog.getDatePicker().setMinDate(new Date().getTime() - 10000);
        datePickerDialog.show();


    }

    /**
     * One ButterKnife handler for all ten tappable views, routed by view id. The keyboard is
     * hidden first for every tap.
     */
    @OnClick({R.id.tv_people, R.id.tv_hotels, R.id.tv_night_life, R.id.tv_events, R.id.img_backarrow,
            R.id.img_notify, R.id.ll_date_click, R.id.ll_loc_change, R.id.ll_main, R.id.img_search})
    public void onClick(View v) {
        Utils.hideKeyBoard(SearchActivity.this);
        switch (v.getId()) {
            case R.id.tv_people:
                deSelectAllCategory();
                Utils.hideKeyBoard(SearchActivity.this);
                tvPeople.setCompoundDrawablesWithIntrinsicBounds
                        (0, R.drawable.search_filled_people_select, 0, 0);
                tvPeople.setTextColor(getResources().getColor(R.color.venue_favrt));
                edtSearchVenue.setHint("Search People");
                isSelected = "People";
                mSearch = "People";
                // People results page, so the latch is armed, and the venue adapter is dropped so
                // a later venue search builds a fresh one instead of updating an adapter that is
                // no longer attached to the list.
                loading = true;
                searchVenueAdapter = null;
                // With text in the box the request is a search (code 43); with an empty box it is
                // the plain nearby people request (code 26).
                if (edtSearchVenue.getText().toString().length() > 0) {
                    searchPeople("" + edtSearchVenue.getText().toString());
                } else {
                    findPeople();
                }
                break;
            case R.id.tv_hotels:
                // Venue lists do not page, but onScroll only checks that guestList is non-null;
                // clearing the latch stops an earlier people result from setting off friend paging
                // under a venue list.
                loading = false;
                deSelectAllCategory();
                Utils.hideKeyBoard(SearchActivity.this);
                edtSearchVenue.setHint(getResources().getString(R.string.edt_hint_search));
                tvHotels.setCompoundDrawablesWithIntrinsicBounds
                        (0, R.drawable.search_filled_hotel_select, 0, 0);
                tvHotels.setTextColor(getResources().getColor(R.color.venue_favrt));
                isSelected = "Hotels";
                mSearch = "Hotels";
                // Dropping the guest adapter makes the next people reply create and attach a new
                // adapter, since this venue search will replace the list's adapter.
                guestListAdapter = null;
                foursquareVenueSearch("Hotels");
                break;
            case R.id.tv_night_life:
                loading = false;
                edtSearchVenue.setHint(getResources().getString(R.string.edt_hint_search));
                deSelectAllCategory();
                Utils.hideKeyBoard(SearchActivity.this);
                tvNightLife.setCompoundDrawablesWithIntrinsicBounds
                        (0, R.drawable.search_filled_nightlife_select, 0, 0);
                tvNightLife.setTextColor(getResources().getColor(R.color.venue_favrt));
                isSelected = "Night+Life";
                mSearch = "Night+Life";
                guestListAdapter = null;
                foursquareVenueSearch("Night+Life");
                break;
            case R.id.tv_events:
                loading = false;
                deSelectAllCategory();
                edtSearchVenue.setHint(getResources().getString(R.string.edt_hint_search_by_festival));
                Utils.hideKeyBoard(SearchActivity.this);
                tvEvents.setCompoundDrawablesWithIntrinsicBounds
                        (0, R.drawable.search_filled_events_select, 0, 0);
                tvEvents.setTextColor(getResources().getColor(R.color.venue_favrt));
                isSelected = "Festival";
                mSearch = "Festival";
                guestListAdapter = null;
                foursquareVenueSearch("Festival");
                break;
            case R.id.img_backarrow:
                popFragmentsFromStack();
                break;
            case R.id.img_notify:
                functionalityOfNotificationIcon();
                break;
            case R.id.ll_date_click:
                setDate();
                break;
            case R.id.ll_loc_change:
                // Request code 2 opens the location chooser; its reply is recognised in
                // onActivityResult by result code 10, not by this request code.
                Intent intent = new Intent(SearchActivity.this, ChoosseLocationActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.ll_main:
                Utils.hideKeyBoard(SearchActivity.this);
                break;
            case R.id.img_search:
                // The search icon is forwarded to whichever of the two guest fragments is found by
                // its class tag and currently visible.
                GuestFragment guestFragment = (GuestFragment) getSupportFragmentManager().findFragmentByTag(GuestFragment.class.toString());
                if (guestFragment != null && guestFragment.isVisible())
                    guestFragment.openEdittext();
                GuestFragment2 guestFragment2 = (GuestFragment2) getSupportFragmentManager().findFragmentByTag(GuestFragment2.class.toString());
                if (guestFragment2 != null && guestFragment2.isVisible())
                    guestFragment2.openEdittext();
                break;
        }
    }

    /**
     * Builds and shows a non-cancelable notice asking the user to pick a category, but only when
     * none is already open.
     */
    private void dialogPlsSelectCategory() {
        if (plsSelectCategoryDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.pls_select_categories, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(SearchActivity.this);
            plsSelectCategoryDialog = builder.create();
            plsSelectCategoryDialog.setView(view);
            TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    plsSelectCategoryDialog.dismiss();
                    // Nulling the field after dismissing lets the next search press build and show
                    // the dialog again.
                    plsSelectCategoryDialog = null;
                }
            });
            // Not cancelable, so the back key and outside taps leave it open and only OK closes it
            // and clears the field.
            plsSelectCategoryDialog.setCancelable(false);
            plsSelectCategoryDialog.show();
        }
    }

    /**
     * Requests nearby people for the stored user id at the current coordinates, with count 0 as
     * the starting offset, as code 26; the reply replaces guestList.
     */
    private void findPeople() {
        StringBuilder sb;
        if (NetworkConnectionCheck.isConnectingToInternet(this)) {
            Utils.startLoader(this);
            sb = new StringBuilder("https://manage.venueapp.example/api/people?");
            sb.append("userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID))
                    .append("&count=" + "0")
                    .append("&lat=" + latLocation)
                    .append("&long=" + lngLocation);
            NetworkConnection.getInstance(this).hitGETServiceWithAccessToken(this, sb.toString(), this, 26);
        } else {
            Toast.makeText(this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns all four category tabs to their unselected icon and grey text, so each selection
     * handler can then highlight just its own tab.
     */
    private void deSelectAllCategory() {
        tvPeople.setCompoundDrawablesWithIntrinsicBounds
                (0, R.drawable.search_filled_people_deselect, 0, 0);
        tvHotels.setCompoundDrawablesWithIntrinsicBounds
                (0, R.drawable.search_filled_hotel_deselect, 0, 0);
        tvNightLife.setCompoundDrawablesWithIntrinsicBounds
                (0, R.drawable.search_filled_nightlife_deselect, 0, 0);
        tvEvents.setCompoundDrawablesWithIntrinsicBounds
                (0, R.drawable.search_filled_events_deselect, 0, 0);
        tvHotels.setTextColor(getResources().getColor(R.color.text_color_search));
        tvPeople.setTextColor(getResources().getColor(R.color.text_color_search));
        tvNightLife.setTextColor(getResources().getColor(R.color.text_color_search));
        tvEvents.setTextColor(getResources().getColor(R.color.text_color_search));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Login results from the SDKs arrive here, so they are forwarded to the Facebook callback
        // manager or the Twitter auth client, picked by the sharing type of the last share call;
        // with no share started, neither is called.
        if(sharingType.equalsIgnoreCase("facebook"))
        callbackManager.onActivityResult(requestCode, resultCode, data);
        else if(sharingType.equalsIgnoreCase("twitter"))
            mTwitterAuthClient.onActivityResult(requestCode, resultCode, data);



        // result 10 carries a chosen location, 100 and 101 carry a planned visit date
        switch (resultCode) {

            // The chosen location's text is shown as is, then geocoded to replace the coordinates
            // used by later requests.
            case 10:

                String location = data.getExtras().getString("Location");
                Log.e("Back to search activiyt", "on activity result 2" + location);
                edtLocation.setText("" + location);

                // If geocoding finds nothing, the new text stays in the field but the old
                // coordinates remain in use, and a toast reports the failure.
                Address selected_address = getLocationFromAddress(location);
                if (selected_address != null) {
                    latLocation = "" + selected_address.getLatitude();
                    lngLocation = "" + selected_address.getLongitude();
                    Log.e("" + latLocation, "" + lngLocation);

                    // Once any category has been used, results for the old location are cleared:
                    // tabs deselected, selection and search text emptied, the prompt shown and the
                    // list hidden, so the user has to pick a category again.
                    if (mSearch != null) {
                        deSelectAllCategory();
                        guestListAdapter = null;
                        isSelected = "";
                        mSearch = "";
                        edtSearchVenue.setText("");
                        noItemsFound.setVisibility(View.VISIBLE);
                        noItemsFound.setText(getString(R.string.pls_click_on_category));
                        venueList.setVisibility(View.GONE);
                    }
                } else {
                    Utils.printToast("Unable to retrieve Location!!", this);
                }
                break;
            case 101:
                // Passes the planned date on only when the venue details fragment is found by its
                // class tag and visible.
                if (data.getStringExtra("PlannedDate") != null) {
                    String plannedDate = data.getStringExtra("PlannedDate");
                    HomeVenueDetailsFragment homeVenueDetailsFragment = (HomeVenueDetailsFragment) getSupportFragmentManager().findFragmentByTag(HomeVenueDetailsFragment.class.toString());
                    if (homeVenueDetailsFragment != null && homeVenueDetailsFragment.isVisible())
                        homeVenueDetailsFragment.openGuestWithPlannedVisit(plannedDate);
                }
                break;
            case 100:
                Log.e("Open Guest int this case", "*******************SEARCH CALLED");
                if (data.getStringExtra("PlannedDate") != null) {
                    String plannedDate = data.getStringExtra("PlannedDate");
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    if (fragmentManager == null) return;
                    // Looks up the fragment whose tag equals the name of the top back stack entry
                    // and hands the date to it: details fragments open the guest list for that
                    // visit, guest fragments reload for it.
                    if (fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName()) instanceof HomeVenueDetailsFragment) {
                        HomeVenueDetailsFragment homeVenueDetailsFragment = (HomeVenueDetailsFragment) getSupportFragmentManager().findFragmentByTag(HomeVenueDetailsFragment.class.toString());
                        if (homeVenueDetailsFragment != null && homeVenueDetailsFragment.isVisible())
                            homeVenueDetailsFragment.openGuestWithPlannedVisit(plannedDate);
                    } else if (fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName()) instanceof GuestFragment) {
                        GuestFragment guestFragment = (GuestFragment) getSupportFragmentManager().findFragmentByTag(GuestFragment.class.toString());
                        if (guestFragment != null && guestFragment.isVisible())
                            guestFragment.reloadInCaseOfPlannedVisit(plannedDate);
                    }
                }
                break;
        }

        // Request code 101 is the one openUsersProfile uses, so this reply carries the row
        // position and that user's new friend status.
        if (requestCode == 101) {
            // The position went out as a string, so it is parsed back to an int and used as an
            // index into guestList, which openUsersProfile set to the list the position came from.
            int position = Integer.parseInt(data.getStringExtra("pos"));
            String friendStatus = data.getStringExtra("friendStatus");
            Log.e("position", position + "friend status--" + friendStatus);
            guestList.get(position).setFriendStatus(friendStatus);
            if (guestListAdapter != null)
                guestListAdapter.notifyDataSetChanged();

        }

    }

    /**
     * Returns the first of up to five geocoder matches for the text, or null when the lookup
     * throws an IOException or finds no match.
     */
    private Address getLocationFromAddress(String strAddress) {
        Address location = null;
        Geocoder coder = new Geocoder(this);
        List<Address> address = null;
        try {
            // The IOException is only printed; address then stays null and the method returns
            // null.
            address = coder.getFromLocationName(strAddress, 5);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        if (address == null) {
            return null;
        } else if (!address.isEmpty()) {
            location = address.get(0);
        }
        return location;

    }

    /**
     * Stops the loader, then dispatches on the request code: 41 venue search, 22 next people page,
     * 26 nearby people, 43 people search, 39 accept request. Jackson parse errors are
     * IOExceptions, which the catch at the end prints, leaving the screen as set so far.
     */
    @Override
    public void onResponse(String response, int requestCode) {

        Utils.stopLoader(this);
        try {
            Log.d("REsponse", "" + response);
            if (response != null) {
                // Any non-null reply first hides the empty message and shows the list; the
                // branches below show the message again only when the result has no data.
                noItemsFound.setVisibility(View.GONE);
                venueList.setVisibility(View.VISIBLE);
                if (requestCode == 41) {
                    ObjectMapper objectMapper = new ObjectMapper();
                    fourSquareBean = objectMapper.readValue(response, FourSquareMainBean.class);
                    if (fourSquareBean.getCODE() == 200) {
                        // Cleared only on a 200 reply, so a failed search keeps the previous rows
                        // in the list object.
                        fourSquareList.clear();
                        if (fourSquareBean.getRESULT() != null && fourSquareBean.getRESULT().size() > 0) {
                            fourSquareArraylist = fourSquareBean.getRESULT();
                            if (fourSquareArraylist != null && fourSquareArraylist.size() > 0) {
                                for (int i = 0; i < fourSquareArraylist.size(); i++) {
                                    // Each venue search row is copied into the check-in result
                                    // type that SearchVenueAdapter and showVenueDetailFragment
                                    // use.
                                    com.briretra.bean.FriendCheckIn.RESULT result = new com.briretra.bean.FriendCheckIn.RESULT();
                                    result.setFoursquareId(fourSquareArraylist.get(i).getFoursquareId());
                                    result.setVenueLatitude("" + fourSquareArraylist.get(i).getVenueLatitude());
                                    result.setVenueLongitude("" + fourSquareArraylist.get(i).getVenueLongitude());
                                    result.setVenueType("" + fourSquareArraylist.get(i).getVenueType());
                                    result.setVenueAddress(fourSquareArraylist.get(i).getVenueAddress());
                                    result.setVenueName(fourSquareArraylist.get(i).getVenueName());
                                    result.setVenueDescription(fourSquareArraylist.get(i).getVenueDescription());
                                    result.setVenueImage(fourSquareArraylist.get(i).getVenueImage());
                                    // Concatenating with an empty string turns each field into
                                    // text; a getter that returns null yields the string "null".
                                    result.setIsCheckin("" + fourSquareArraylist.get(i).getIsCheckin());
                                    result.setIsFavourite("" + fourSquareArraylist.get(i).getIsFavourite());
                                    result.setVenueId("" + fourSquareArraylist.get(i).getVenueId());
                                    result.setCheckinCount("" + fourSquareArraylist.get(i).getCheckinCount());
                                    result.setFavouriteCount("" + fourSquareArraylist.get(i).getFavouriteCount());
                                    fourSquareList.add(result);
                                }
                            }

                            // The first venue search attaches a new adapter; later ones update the
                            // existing adapter with the same list and scroll back to the top so
                            // the new results start at the first row.
                            if (searchVenueAdapter == null) {
                                searchVenueAdapter = new SearchVenueAdapter(fourSquareList, SearchActivity.this);
                                venueList.setAdapter(searchVenueAdapter);
                                venueList.setSelection(0);
                            } else {
                                searchVenueAdapter.notifyAdapter(fourSquareList);
                                searchVenueAdapter.notifyDataSetChanged();
                                venueList.setSelection(0);
                                venueList.scrollTo(0, 0);
                            }
                        }
                    } else if (fourSquareBean.getCODE() == 402) {
                        // Code 402 in the body marks an empty venue search, shown as the no data
                        // message.
                        noItemsFound.setText(getString(R.string.no_data_found));
                        noItemsFound.setVisibility(View.VISIBLE);
                        venueList.setVisibility(View.GONE);
                    }
                }
            }

            // A follow-up page: rows are appended to the existing guestList, and the adapter is
            // created here only if none exists.
            if (requestCode == 22) {
                ObjectMapper objectMapper = new ObjectMapper();
                venueGuestListBaseBean = objectMapper.readValue(response, VenueGuestListBaseBean.class);
                if (venueGuestListBaseBean.getCODE() == 200) {
                    if (venueGuestListBaseBean.getRESULT() != null && venueGuestListBaseBean.getRESULT().size() > 0) {
                        // The latch is set again only when the server reports another page;
                        // otherwise it stays false from onScroll and paging stops.
                        if (venueGuestListBaseBean.getNextCount() != null && venueGuestListBaseBean.getNextCount() != -1)
                            loading = true;
                        guestList.addAll(venueGuestListBaseBean.getRESULT());

                        if (guestListAdapter == null) {
                            guestListAdapter = new GuestListAdapter(SearchActivity.this, guestList, 1);
                            venueList.setAdapter(guestListAdapter);
                        } else {
                            guestListAdapter.notifyData(guestList);
                        }
                    }
                }
            }

            // Nearby people: the reply replaces guestList. This branch leaves the latch as it is,
            // so paging depends on the value the category tap set.
            if (requestCode == 26) {
                ObjectMapper objectMapper = new ObjectMapper();
                venueGuestListBaseBean = objectMapper.readValue(response, VenueGuestListBaseBean.class);
                if (venueGuestListBaseBean.getCODE() == 200) {
                    if (venueGuestListBaseBean.getRESULT() != null && venueGuestListBaseBean.getRESULT().size() > 0) {
                        // The list object returned by the parsed reply is kept directly, so later
                        // pages are added to it in place.
                        guestList = venueGuestListBaseBean.getRESULT();
                        if (guestList != null && guestList.size() > 0) {
                            noItemsFound.setVisibility(View.GONE);
                            venueList.setVisibility(View.VISIBLE);
                            if (guestListAdapter == null) {
                                guestListAdapter = new GuestListAdapter(SearchActivity.this, guestList, 1);
                                venueList.setAdapter(guestListAdapter);
                            } else {
                                guestListAdapter.notifyData(guestList);
                            }
                        } else {
                            noItemsFound.setVisibility(View.VISIBLE);
                            noItemsFound.setText(getString(R.string.no_data_found));
                            venueList.setVisibility(View.GONE);
                        }
                    }
                } else {
                    noItemsFound.setText(getString(R.string.no_data_found));
                    noItemsFound.setVisibility(View.VISIBLE);
                    venueList.setVisibility(View.GONE);
                }

            }

            // The accept request reply is parsed and, on code 200, only logged; the list is left
            // unchanged.
            if (requestCode == 39) {
                ObjectMapper objectMapper = new ObjectMapper();
                AcceptRequestMainBean acceptRequestBean = objectMapper.readValue(response, AcceptRequestMainBean.class);
                if (acceptRequestBean.getCODE() == 200) {
                    Log.e("success", response);

                }


            }

            // People search: like code 26, it replaces guestList and reuses or creates the guest
            // adapter, but it also sets the latch when the reply reports a next page.
            if (requestCode == 43) {
                ObjectMapper objectMapper = new ObjectMapper();
                venueGuestListBaseBean = objectMapper.readValue(response, VenueGuestListBaseBean.class);
                if (venueGuestListBaseBean.getCODE() == 200) {
                    if (venueGuestListBaseBean.getRESULT() != null && venueGuestListBaseBean.getRESULT().size() > 0) {
                        // Sets the latch only when another page exists, so onScroll can then ask
                        // for the next page of search results.
                        if (venueGuestListBaseBean.getNextCount() != null && venueGuestListBaseBean.getNextCount() != -1)
                            loading = true;
                        guestList = venueGuestListBaseBean.getRESULT();
                        if (guestList != null && guestList.size() > 0) {
                            noItemsFound.setVisibility(View.GONE);
                            venueList.setVisibility(View.VISIBLE);

                            if (guestListAdapter == null) {
                                guestListAdapter = new GuestListAdapter(SearchActivity.this, guestList, 1);
                                venueList.setAdapter(guestListAdapter);
                            } else {
                                guestListAdapter.notifyData(guestList);
                                noItemsFound.setVisibility(View.GONE);
                                venueList.setVisibility(View.VISIBLE);
                            }
                        } else {
                            noItemsFound.setVisibility(View.VISIBLE);
                            venueList.setVisibility(View.GONE);
                            noItemsFound.setText(getString(R.string.no_data_found));
                        }
                    }
                } else {
                    noItemsFound.setText(getString(R.string.no_data_found_people));
                    noItemsFound.setVisibility(View.VISIBLE);
                    venueList.setVisibility(View.GONE);
                }

            }


        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * On any failed request the loader stops, a retry toast is shown and the list is hidden behind
     * the empty message, which keeps whatever text it last had.
     */
    @Override
    public void onError(String response, int requestCode) {
        Utils.stopLoader(this);
        Utils.printToast(getResources().getString(R.string.try_again), SearchActivity.this);
        noItemsFound.setVisibility(View.VISIBLE);
        venueList.setVisibility(View.GONE);
    }

    /**
     * Switches the toolbar, hides the search panel and shows the fragment container before placing
     * the details fragment. The replace is not added to the back stack, so a later back press with
     * an empty stack finds the search panel hidden and restores it rather than finishing.
     */
    public void showVenueDetailFragment(com.briretra.bean.FriendCheckIn.RESULT result) {

        changeToolbarAccordingToVenueDetailFragment();
        visibleActivityOffAndOnFragmentContainer();
        setToolbarTitle("" + result.getVenueName());


        Bundle bundle = new Bundle();
        // The date is passed only after one has been picked; the guard also skips the literal text
        // "null".
        if (datePreselected != null && !datePreselected.equalsIgnoreCase("null")) {
            bundle.putString("datePreselected", "" + datePreselected);
        }
        HomeVenueDetailsFragment homeVenueDetailsFragment = new HomeVenueDetailsFragment(result);
        homeVenueDetailsFragment.setArguments(bundle);
        // The class string is the tag the other methods use to find this fragment. Committing with
        // allowed state loss lets the switch go through after the activity state is saved, though
        // it may not survive a restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_fragment_container,
                homeVenueDetailsFragment, HomeVenueDetailsFragment.class.toString()).commitAllowingStateLoss();

    }

    @Override
    public void onBackPressed() {
        popFragmentsFromStack();
    }

    /**
     * Sharing the app is offered only on the plain search screen or the venue details view, where
     * no fragment is on the back stack.
     */
    public void functionalityOfNotificationIcon() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) return;
        if (fragmentManager.getBackStackEntryCount() == 0) {
            shareAppOnSocialMedia();
        }
    }

    /**
     * Back handling. With an empty stack it either leaves the activity (search panel visible) or
     * returns from venue details to the search panel. Otherwise it checks the type of the fragment
     * on top and pops it, restoring the details toolbar, or finishes for any other fragment type.
     */
    public void popFragmentsFromStack() {
        Utils.hideKeyBoard(SearchActivity.this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) return;
        if (fragmentManager.getBackStackEntryCount() == 0) {

            if (llSearchMain.getVisibility() == View.VISIBLE) {
                // Result code 2 is what the caller receives when the user backs out of the search
                // screen itself.
                setResult(2);
                finish();
            } else {
                setToolbarTitle(getResources().getString(R.string.search));
                toolbarIconsVisibilityGone();
                backButtonActiveSearch();
                visibleActivityAndOffFragmentContainer();
            }
        } else {
            // The top fragment is found by using the top back stack entry's name as a tag.
            if (fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName()) instanceof RateFragment) {
                changeToolbarAccordingToVenueDetailFragment();
                getSupportFragmentManager().popBackStack();
                // Refetches venue details after leaving the rate or check-in screen, when
                // isServiceHitNeeded is set.
                if (isServiceHitNeeded) {
                    HomeVenueDetailsFragment homeVenueDetailsFragment = (HomeVenueDetailsFragment) getSupportFragmentManager().findFragmentByTag(HomeVenueDetailsFragment.class.toString());
                    if (homeVenueDetailsFragment != null)
                        homeVenueDetailsFragment.hitVenueDetailsService();
                }
            } else if (fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName()) instanceof CheckInFragment) {
                changeToolbarAccordingToVenueDetailFragment();
                getSupportFragmentManager().popBackStack();
                if (isServiceHitNeeded) {
                    HomeVenueDetailsFragment homeVenueDetailsFragment = (HomeVenueDetailsFragment) getSupportFragmentManager().findFragmentByTag(HomeVenueDetailsFragment.class.toString());
                    if (homeVenueDetailsFragment != null)
                        homeVenueDetailsFragment.hitVenueDetailsService();
                }
            } else if (fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName()) instanceof GuestFragment) {
                changeToolbarAccordingToVenueDetailFragment();
                getSupportFragmentManager().popBackStack();
            } else if (fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName()) instanceof ViewAllVenueReviewFragment) {
                changeToolbarAccordingToVenueDetailFragment();
                getSupportFragmentManager().popBackStack();
            } else {
                // Any other fragment type on top ends the activity instead of popping.
                finish();
            }

        }
    }

    private void visibleActivityAndOffFragmentContainer() {
        llSearchMain.setVisibility(View.VISIBLE);
        rlFragmentContainer.setVisibility(View.GONE);
    }

    private void visibleActivityOffAndOnFragmentContainer() {
        llSearchMain.setVisibility(View.GONE);
        rlFragmentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Logs out and then logs in again asking for publish permission, registering the callback that
     * shows a link share dialog on success. The callback manager is created first because
     * onActivityResult forwards the login result to it when sharingType is facebook; cancel and
     * error do nothing.
     */
    public void shareOnFacebook(final String message,String sharingType,final String descriptions,final String URL){
        this.sharingType = sharingType;
         callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithPublishPermissions(SearchActivity.this, Arrays.asList("publish_actions"));
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        ShareLinkContent linkContent = new ShareLinkContent.Builder()
                                .setContentTitle(message)
                                .setContentUrl(Uri.parse(URL))
                                .setContentDescription(descriptions)
                                .build();

                        ShareDialog.show(SearchActivity.this, linkContent);
                        // After the share dialog is shown, the top fragment is popped as well.
                        getSupportFragmentManager().popBackStack();
                    }
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException exception) {
                    }
                });
    }
    /**
     * Sets the sharing type before authorizing so onActivityResult sends the auth result to this
     * client. On success it opens a tweet composer with the link and request code 100; failure
     * does nothing.
     */
    public void shareOnTwitter(final String link,String sharingType) throws MalformedURLException{
        this.sharingType = sharingType;
        mTwitterAuthClient =new TwitterAuthClient();
        mTwitterAuthClient.authorize(this, new com.twitter.sdk.android.core.Callback <TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                TwitterAuthToken authToken = Twitter.getSessionManager().getActiveSession().getAuthToken();
                Intent intent = null;
                try {
                    intent = new TweetComposer.Builder(SearchActivity.this)
                            .url(new URL(link))
                            .createIntent();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // A malformed link leaves the intent null, so no composer opens, but the back
                // stack is still popped below.
                if (intent != null)
                    startActivityForResult(intent, 100);
                getSupportFragmentManager().popBackStack();


            }
            @Override
            public void failure(TwitterException exception) {
            }
        });
    }

    /**
     * Posts the venue search as code 41 with user id, coordinates, category query and the trimmed
     * text from the box.
     */
    private void foursquareVenueSearch(String query) {
        if (NetworkConnectionCheck.isConnectingToInternet(this)) {
            Utils.startLoader(this);
            RequestParams requestParams = new RequestParams();
            requestParams.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            requestParams.put("lat", " " + latLocation);
            requestParams.put("long", " " + lngLocation);
            requestParams.put("query", " " + query);
            requestParams.put("search", "" + edtSearchVenue.getText().toString().trim());

            // The status parameter depends on the query: Festival sends 2, MIX sends 3, and
            // anything else sends 1 only when search text was typed. Example: Hotels with an empty
            // box sends no status, while Night+Life with text typed sends 1.
            if (query.equalsIgnoreCase("Festival")) {
                requestParams.put("status", "2");
            } else if (query.equalsIgnoreCase("MIX")) {
                requestParams.put("status", "3");
            } else {
                if (!edtSearchVenue.getText().toString().trim().equalsIgnoreCase("")) {
                    requestParams.put("status", "1");
                }
            }
            NetworkConnection.getInstance(this).serviceHitHeaderAccessToken(this, "https://manage.venueapp.example/api/searchvenue", requestParams, this, 41);
        } else {
            Toast.makeText(this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the profile of the guest at pos with request code 101, passing the user id, full name
     * and picture; the reply is handled by the requestCode 101 branch of onActivityResult.
     */
    public void openUsersProfile(int pos, List<VenueGuestListResultBean> guestList) {

        // Replacing the field with the caller's list makes the position returned later index the
        // same rows that were tapped.
        this.guestList = guestList;
        Intent intent = new Intent(SearchActivity.this, FriendProfileActivity.class);
        // The position is sent as a string, and onActivityResult parses it back with
        // Integer.parseInt.
        intent.putExtra("pos", "" + pos);
        intent.putExtra("userId", guestList.get(pos).getUserId());
        intent.putExtra("fullName", guestList.get(pos).getFirstName() + " " + guestList.get(pos).getLastName());
        intent.putExtra("profilePic", guestList.get(pos).getProfilePic());
        startActivityForResult(intent, 101);
    }

}
