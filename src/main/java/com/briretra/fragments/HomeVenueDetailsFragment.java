/*
 * Shows one venue's details inside whichever of three host activities opened it, and lets the user
 * act on that venue. A venue bean passed to the constructor seeds a details request. The reply
 * then fills the image pager, map, contact rows, reviews and upcoming events, and copies fresh
 * fields back into that bean. The user can toggle a favourite, plan a visit on a picked date, call
 * the venue, open its site, or push check-in, rating, guest and review fragments. Every server
 * reply comes back through onResponse and is told apart by its request code: 17 for details, 14
 * for favourite, 27 for plan visit and 28 for deleting a plan. The string from
 * Utils.detectInstance ("fProfile", "data" or "home") picks the host cast, the toolbar calls and
 * the container id for new fragments.
 */
package com.briretra.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.loopj.android.http.RequestParams;
import com.briretra.R;
import com.briretra.activities.AddFriendToPlannedVisitActivity;
import com.briretra.activities.FriendProfileActivity;
import com.briretra.activities.HomeActivity;
import com.briretra.activities.ImageViewerActivity;
import com.briretra.activities.SearchActivity;
import com.briretra.activities.WebsiteAccess;
import com.briretra.adapters.HomeUpcomingEventsAdapter;
import com.briretra.adapters.HomeVenueReviewAdapter;
import com.briretra.adapters.PagerImageAdapter;
import com.briretra.bean.FriendCheckIn.RESULT;
import com.briretra.bean.favoritebean.FavoriteVenueBaseBean;
import com.briretra.bean.planavisit.PlanaVisitBean;
import com.briretra.bean.venuedetailsbean.VenueDetailsBaseBean;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.RecyclerItemDecoration;
import com.briretra.utils.RecyclerVerticalSpaceItemDecoration;
import com.briretra.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

/**
 * Implementing NetworkResponseListener lets the fragment pass itself to NetworkConnection as the
 * reply callback. Implementing OnMapReadyCallback lets it receive the map from
 * MapView.getMapAsync.
 */
public class HomeVenueDetailsFragment extends Fragment implements NetworkResponseListener, OnMapReadyCallback {

    /**
     * The value 5 is the request code for the CALL_PHONE permission request and is matched in
     * onRequestPermissionsResult. addFriendDialog also passes it to startActivityForResult.
     */
    private final int PERMISSION_REQUEST_CODE_CALL = 5;
    /**
     * ButterKnife fills these view fields from the inflated layout in onCreateView, so they are
     * null until that bind call has run.
     */
    @BindView(R.id.img_right_arrow)
    ImageView imgRightArrow;
    @BindView(R.id.img_left_arrow)
    ImageView imgLeftArrow;
    @BindView(R.id.tv_checkin)
    TextView tvCheckin;
    @BindView(R.id.tv_view_guest)
    TextView tvViewGuest;
    @BindView(R.id.tv_more_guest)
    TextView tvMoreGuest;
    @BindView(R.id.tv_plan_visit)
    TextView tvPlanVisit;
    @BindView(R.id.civ_guest1)
    CircleImageView civGuest1;
    @BindView(R.id.civ_guest2)
    CircleImageView civGuest2;
    @BindView(R.id.civ_guest3)
    CircleImageView civGuest3;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.rel_venue_details)
    LinearLayout relVenueDetails;
    @BindView(R.id.tv_venue_info)
    TextView tvVenueInfo;
    @BindView(R.id.rel_venue_detail)
    RelativeLayout relVenueDetail;
    @BindView(R.id.mv_location)
    MapView mvLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_contact_us)
    TextView tvContactUs;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_website)
    TextView tvWebsite;
    @BindView(R.id.tv_upcomng_evnts)
    TextView tvUpcomngEvnts;
    @BindView(R.id.rv_upcomng_evnts)
    RecyclerView rvUpcomngEvnts;
    @BindView(R.id.rel_rate_review)
    RelativeLayout relRateReview;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_rate_value)
    TextView tvRateValue;
    @BindView(R.id.tv_rate_review)
    TextView tvRateReview;
    @BindView(R.id.tv_view_all)
    TextView tvViewAll;
    @BindView(R.id.tv_attending_guest)
    TextView tvAttendingGuest;
    @BindView(R.id.rv_reviews)
    RecyclerView rvReviews;
    @BindView(R.id.cv_venue_deatils)
    CardView cvVenueDetails;
    @BindView(R.id.tv_invite_guests)
    TextView tvInviteGuests;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_attending_guest)
    RelativeLayout rlAttendingGuest;
    @BindView(R.id.tv_cover_book_now)
    TextView tvCoverBookNow;
    @BindView(R.id.tv_venue_rating)
    TextView tvVenueRating;
    /**
     * The reviews list scrolls vertically and the upcoming-events list horizontally; both managers
     * are built in onCreateView.
     */
    private RecyclerView.LayoutManager mReviewsLayoutManager, mEventsLayoutManager;
    private Activity mActivity;
    /**
     * Null until a code-17 reply is parsed. Map clicks, favourite, planning and the guest, rate
     * and review screens all test it before using the server data.
     */
    private VenueDetailsBaseBean venueDetailsBaseBean;
    /**
     * featuredVenueResultBean is the venue handed in by the caller. After a successful details
     * reply it also holds fresh id, counts, share link, coordinates and address. CheckInFragment
     * receives this object.
     */
    private RESULT featuredVenueResultBean, friendsCheckInBean;
    private AlertDialog addFriendsDialog;
    /**
     * Holds "fProfile", "data" or "home"; every host-dependent switch in this class reads it, and
     * other values match no case.
     */
    private String detectInstance;
    /**
     * Plan id returned by a successful code-27 reply, forwarded to
     * AddFriendToPlannedVisitActivity.
     */
    private String planId;
    /**
     * The venue image list from the details reply, reversed in place before it reaches the pager
     * adapter. The image viewer gets the same list, so positions in both agree.
     */
    private ArrayList<String> outletImages;
    private PagerImageAdapter imageAdapter;
    /**
     * Kept as a field so onRequestPermissionsResult can start the same call after the permission
     * is granted.
     */
    private Intent callIntent;
    private AlertDialog addDateTimeDialog, cancelPreviousVisit, alreadyPlannedOnThisDay;
    /**
     * 1 means favourited and 2 means not, as set by changeFavouriteIcon and changeStatusFavCount;
     * it starts at 0 before either runs.
     */
    private int isFavourite;
    private GoogleMap mGoogleMap;
    /**
     * plannedDay holds the chosen visit day as year-month-day with a zero-padded month.
     * datePreselected and planIdPredefined come from the arguments "datePreselected" and "PLANID".
     * presentDate is today's date string from Utils.
     */
    private String planIdPredefined = null, plannedDay = null, plannedTime = null, datePreselected = null, presentDate = null;

    /**
     * This constructor leaves featuredVenueResultBean null, so hitVenueDetailsService sends no
     * request.
     */
    public HomeVenueDetailsFragment() {
    }

    /**
     * setRetainInstance(true) keeps this same fragment object across activity re-creation, so the
     * venue bean given here is not lost on a configuration change.
     */
    public HomeVenueDetailsFragment(RESULT featuredVenueResultBean) {
        this.featuredVenueResultBean = featuredVenueResultBean;
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout's root layout parameters are not applied
        // against the container.
        View view = inflater.inflate(R.layout.fragment_home_venue_details, null);
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        // Must be set before hitVenueDetailsService and the host switch below, since both switch
        // on it.
        detectInstance = Utils.detectInstance(mActivity);
        presentDate = Utils.getCurrentDate();
        // Both arguments are optional; a missing key leaves the field null, which openGuestList
        // and the invite-guests click treat as "not given".
        if (getArguments() != null && getArguments().getString("datePreselected") != null)
            datePreselected = getArguments().getString("datePreselected");
        if (getArguments() != null && getArguments().getString("PLANID") != null)
            planIdPredefined = getArguments().getString("PLANID");

        // MapView needs the host lifecycle forwarded to it, so this onCreate pairs with the
        // onResume, onDestroy and onLowMemory overrides below. getMapAsync later delivers the map
        // to onMapReady.
        mvLocation.onCreate(savedInstanceState);
        mvLocation.getMapAsync(this);

        // The details request goes out here; the reply is applied in onResponse under request code
        // 17.
        hitVenueDetailsService();

        mReviewsLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mEventsLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);

        rvReviews.setLayoutManager(mReviewsLayoutManager);
        rvUpcomngEvnts.setLayoutManager(mEventsLayoutManager);
        rvReviews.setNestedScrollingEnabled(false);

        // The attending-guests row starts hidden and nothing in this class shows it again.
        rlAttendingGuest.setVisibility(View.GONE);

        // Each case casts mActivity to the host class that matches the instance string. The wrong
        // host type for a string would throw ClassCastException here.
        switch (detectInstance) {
            case "fProfile":
                ((FriendProfileActivity) mActivity).showFragmentHideActivity();
                ((FriendProfileActivity) mActivity).changeToolbarAccordingToVenueDetailFragment();
                ((FriendProfileActivity) mActivity).setToolbarTitle("" + featuredVenueResultBean.getVenueName());
                break;

            case "data":
                ((SearchActivity) mActivity).changeToolbarAccordingToVenueDetailFragment();
                ((SearchActivity) mActivity).setToolbarTitle("" + featuredVenueResultBean.getVenueName());
                break;
            case "home":
                // Runs only for the home host, because it reads HomeActivity's drawer selection.
                showingCategoryBasedOnDrawerMenuSelected();
                ((HomeActivity) mActivity).changeToolbarAccordingToVenueDetailFragment();
                break;
        }
        // Sets the heart icon from the favourite status the caller's bean already carries, before
        // any server reply.
        changeFavouriteIcon();
        return view;
    }

    /**
     * Only when the home drawer's selected entry is 2 and the venue has a user id: the plan-visit
     * button is hidden in both branches, and invite-guests is shown only when that id equals the
     * stored USERID preference. Otherwise both buttons keep their layout visibility.
     */
    private void showingCategoryBasedOnDrawerMenuSelected() {
        if (((HomeActivity) mActivity).selectedFragmentFromDrawer == 2) {
            if (featuredVenueResultBean != null && featuredVenueResultBean.getUserId() != null) {
                if (featuredVenueResultBean.getUserId().equals(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID))) {
                    tvPlanVisit.setVisibility(View.GONE);
                    tvInviteGuests.setVisibility(View.VISIBLE);
                } else {
                    tvPlanVisit.setVisibility(View.GONE);
                    tvInviteGuests.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Empty strings become coordinate 0, and any other text goes through Double.parseDouble; for
     * example "12.5" and "" give a marker at 12.5, 0. mGoogleMap is set only in onMapReady, so
     * this must run after the map is ready.
     */
    public void sendDataOnMap(String defaultLat, String defaultLng) {
        double lat = !defaultLat.equals("") ? Double.parseDouble(defaultLat) : 0;
        double lng = !defaultLng.equals("") ? Double.parseDouble(defaultLng) : 0;
        // Address lookup for the same point; its result message goes to GeocoderHandler.
        Utils.getAddressOfLocation(lat, lng, mActivity, new GeocoderHandler());
        LatLng latLng = new LatLng(lat, lng);
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        // Zoom level 15 is applied after the camera is centred on the venue point.
        mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(15));
        // The marker title is read from the stored VENUE_LOCATION_ADDRESS preference, not from the
        // address in the details reply.
        mGoogleMap.addMarker(new MarkerOptions().draggable(true).position(latLng).title(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.VENUE_LOCATION_ADDRESS)).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_venue_details_big_location_pin)));
        mapClick();
    }

    /**
     * Installs a map click listener only once details exist. Each click builds a directions URI
     * from the stored current-location preferences to the venue's coordinates in the reply and
     * starts an ACTION_VIEW activity for it.
     */
    private void mapClick() {
        if (venueDetailsBaseBean == null) {
            return;
        }
        mGoogleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                String currentLatitude = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.CURRENT_LAT);
                String currentLongitude = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.CURRENT_LNG);
                String venueLatitude = venueDetailsBaseBean.getRESULT().getVenueLatitude();
                String venueLongitude = venueDetailsBaseBean.getRESULT().getVenueLongitude();
                Intent intent = new Intent(
                        android.content.Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?" + "saddr=" + currentLatitude + "," + currentLongitude + "&daddr=" + venueLatitude + "," + venueLongitude));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        // The map view is resumed before the fragment's own onResume; together with the other
        // lifecycle overrides this keeps the map's state in step with the fragment.
        mvLocation.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mvLocation.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mvLocation.onLowMemory();
    }

    /**
     * First clears the host activity's isServiceHitNeeded flag for each known host, even when no
     * request is sent afterwards. It then sends a code-17 request with the loader started, which
     * onResponse or onError stop. It returns false on every path.
     */
    public boolean hitVenueDetailsService() {
        switch (detectInstance) {
            case "fProfile":
                ((FriendProfileActivity) mActivity).isServiceHitNeeded = false;
                break;
            case "data":
                ((SearchActivity) mActivity).isServiceHitNeeded = false;
                break;
            case "home":
                ((HomeActivity) mActivity).isServiceHitNeeded = false;
                break;
        }
        // With no venue bean there is no id to ask about, so nothing is sent.
        if (featuredVenueResultBean == null) {
            return false;
        }
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            Utils.startLoader(mActivity);
            RequestParams params = new RequestParams();
            params.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            // The venue id is used unless it is null, empty or the literal text "null"; in those
            // cases the bean's getFoursquareId value is sent in its place.
            if (featuredVenueResultBean.getVenueId() != null && !featuredVenueResultBean.getVenueId().equals("") && !featuredVenueResultBean.getVenueId().equals("null"))
                params.put("venueId", featuredVenueResultBean.getVenueId());
            else params.put("venueId", featuredVenueResultBean.getFoursquareId());

            params.put("venueType", "1");
            NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken(mActivity, "https://manage.venues.example/api/venue", params, this, 17);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Sends favouriteStatus 1 or 2 under request code 14, with the venue id taken from the details
     * reply. Nothing is sent before details exist. No loader is started here, though onResponse
     * still calls stopLoader. It returns false on every path.
     */
    public boolean hitFavoriteService(String venueId, String venueIdSecond, int value) {
        if (venueDetailsBaseBean == null) {
            return false;
        }
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            RequestParams params = new RequestParams();
            params.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            params.put("venueId", venueDetailsBaseBean.getRESULT().getVenueId());
            params.put("favouriteStatus", value);
            NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken(mActivity, "https://manage.venues.example/api/favourite", params, this, 14);

        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    public void onResponse(String response, int requestCode) {
        Log.e("REsponse", "" + response);
        Utils.stopLoader(mActivity);
        if (response != null) {
            try {
                if (requestCode == 17) {
                    ObjectMapper mapper = new ObjectMapper();
                    // The parsed bean is stored even when its CODE is not 200, so checks for a
                    // null venueDetailsBaseBean pass after any reply that parses.
                    venueDetailsBaseBean = mapper.readValue(response, VenueDetailsBaseBean.class);
                    if (venueDetailsBaseBean.getCODE() == 200) {
                        // Refreshes the heart from the caller's bean; the reply's status is not
                        // read here.
                        changeFavouriteIcon();

                        outletImages = (ArrayList<String>) venueDetailsBaseBean.getRESULT().getVenueImage();

                        // These copies update the caller's bean, so later screens that receive
                        // featuredVenueResultBean, such as CheckInFragment, see the server's id,
                        // counts, share link, coordinates and address.
                        featuredVenueResultBean.setVenueId(venueDetailsBaseBean.getRESULT().getVenueId());
                        featuredVenueResultBean.setFavouriteCount(venueDetailsBaseBean.getRESULT().getFavouriteCount());
                        featuredVenueResultBean.setIsCheckin(venueDetailsBaseBean.getRESULT().getIsCheckin());
                        featuredVenueResultBean.setCheckinCount(venueDetailsBaseBean.getRESULT().getCheckinCount());
                        featuredVenueResultBean.setShareLink(venueDetailsBaseBean.getRESULT().getShareLink());
                        featuredVenueResultBean.setVenueLatitude(venueDetailsBaseBean.getRESULT().getVenueLatitude());
                        featuredVenueResultBean.setVenueLongitude(venueDetailsBaseBean.getRESULT().getVenueLongitude());
                        featuredVenueResultBean.setVenueAddress(venueDetailsBaseBean.getRESULT().getVenueAddress());

                        if (outletImages != null && outletImages.size() > 0) {
                            setListeners();
                            if (outletImages.size() == 1) {
                                imgRightArrow.setVisibility(View.GONE);
                                imgLeftArrow.setVisibility(View.GONE);
                            } else {
                                imgRightArrow.setVisibility(View.GONE);
                                imgLeftArrow.setVisibility(View.GONE);
                            }
                            // Reversing happens before the adapter is built, so the pager shows
                            // the images in reverse server order. openNextViewPager sends the same
                            // reversed list, so page positions match.
                            Collections.reverse(outletImages);
                            imageAdapter = new PagerImageAdapter(mActivity, outletImages, this);
                            viewPager.setAdapter(imageAdapter);
                        } else {
                            imgRightArrow.setVisibility(View.GONE);
                            imgLeftArrow.setVisibility(View.GONE);
                        }

                        if (mActivity instanceof HomeActivity) {
                            ((HomeActivity) mActivity).setFragmentTitle("" + venueDetailsBaseBean.getRESULT().getVenueName());
                        }
                        // The empty-string prefix turns a null description into the text "null"
                        // rather than throwing.
                        tvVenueInfo.setText("" + venueDetailsBaseBean.getRESULT().getVenueDescription());
                        // Needs onMapReady to have run already, since sendDataOnMap uses
                        // mGoogleMap directly.
                        sendDataOnMap(venueDetailsBaseBean.getRESULT().getVenueLatitude(), venueDetailsBaseBean.getRESULT().getVenueLongitude());
                        // When phone, site and address are all empty, the whole contact block is
                        // hidden. Otherwise the heading shows and each row appears only when its
                        // own value is non-empty; for example a phone and no site shows the phone
                        // row only.
                        if (venueDetailsBaseBean.getRESULT().getVenueContactNo().equals("") && venueDetailsBaseBean.getRESULT().getVenueSiteUrl().equals("") && venueDetailsBaseBean.getRESULT().getVenueAddress().equals("")) {
                            tvPhone.setVisibility(View.GONE);
                            tvWebsite.setVisibility(View.GONE);
                            featuredVenueResultBean.setVenueId(venueDetailsBaseBean.getRESULT().getVenueId());
                            tvLocation.setVisibility(View.GONE);
                            tvContactUs.setVisibility(View.GONE);
                        } else {
                            tvContactUs.setVisibility(View.VISIBLE);
                            if (!venueDetailsBaseBean.getRESULT().getVenueContactNo().equals("")) {
                                tvPhone.setVisibility(View.VISIBLE);
                                tvPhone.setText(venueDetailsBaseBean.getRESULT().getVenueContactNo());
                            } else tvPhone.setVisibility(View.GONE);
                            if (!venueDetailsBaseBean.getRESULT().getVenueSiteUrl().equals("")) {
                                tvWebsite.setVisibility(View.VISIBLE);
                                tvWebsite.setText(venueDetailsBaseBean.getRESULT().getVenueSiteUrl());
                            } else tvWebsite.setVisibility(View.GONE);
                            if (!venueDetailsBaseBean.getRESULT().getVenueAddress().equals("")) {
                                tvLocation.setVisibility(View.VISIBLE);
                                tvLocation.setText(venueDetailsBaseBean.getRESULT().getVenueAddress());
                            } else tvLocation.setVisibility(View.GONE);
                        }
                        // Reviews appear only when the count is above zero. "View all" shows only
                        // above three; for example a count of 5 shows it and a count of 3 hides
                        // it.
                        if (venueDetailsBaseBean.getRESULT().getReviewCount() > 0) {
                            relRateReview.setVisibility(View.VISIBLE);
                            rvReviews.setVisibility(View.VISIBLE);
                            tvRateValue.setText(venueDetailsBaseBean.getRESULT().getReviewCount().toString());
                            // The header shows the venue rating in brackets, while the count goes
                            // in tvRateValue.
                            tvRateReview.setText("Rate And Reviews " + " (" + venueDetailsBaseBean.getRESULT().getVenueRating() + ")");
                            rvReviews.addItemDecoration(new RecyclerVerticalSpaceItemDecoration(2));
                            rvReviews.addItemDecoration(new RecyclerItemDecoration(getActivity()));
                            rvReviews.setAdapter(new HomeVenueReviewAdapter(this, venueDetailsBaseBean.getRESULT().getReviews()));
                            if (venueDetailsBaseBean.getRESULT().getReviewCount() > 3)
                                tvViewAll.setVisibility(View.VISIBLE);
                            else tvViewAll.setVisibility(View.GONE);
                        } else {
                            relRateReview.setVisibility(View.GONE);
                            rvReviews.setVisibility(View.GONE);
                        }

                        // The book-now button opens the venue's site URL, so it is shown only when
                        // that URL is non-empty.
                        if (venueDetailsBaseBean.getRESULT().getVenueSiteUrl().equalsIgnoreCase("")) {
                            tvCoverBookNow.setVisibility(View.GONE);
                        } else {
                            tvCoverBookNow.setVisibility(View.VISIBLE);
                        }

                        // Events go to a horizontal list; with no events both the heading and the
                        // list are hidden.
                        if (venueDetailsBaseBean.getRESULT().getEvents() != null && venueDetailsBaseBean.getRESULT().getEvents().size() > 0) {
                            rvUpcomngEvnts.setAdapter(new HomeUpcomingEventsAdapter(mActivity, this, venueDetailsBaseBean, venueDetailsBaseBean.getRESULT().getEvents()));
                        } else {
                            tvUpcomngEvnts.setVisibility(View.GONE);
                            rvUpcomngEvnts.setVisibility(View.GONE);
                        }
                        // "0000-00-00" is treated as "no start date". With a real date, one
                        // displayed date is used when start and end show the same day, otherwise a
                        // "start to end" range.
                        if (venueDetailsBaseBean.getRESULT().getStartTime() != null && !venueDetailsBaseBean.getRESULT().getStartTime().equals("0000-00-00")) {
                            if (Utils.displayDate(venueDetailsBaseBean.getRESULT().getStartTime()).equals(Utils.displayDate(venueDetailsBaseBean.getRESULT().getEndTime())))
                                tvStartDate.setText("Duration : " + Utils.displayDate(venueDetailsBaseBean.getRESULT().getStartTime()));
                            else
                                tvStartDate.setText("Duration : " + Utils.displayDate(venueDetailsBaseBean.getRESULT().getStartTime()) + " to " + Utils.displayDate(venueDetailsBaseBean.getRESULT().getEndTime()));

                            tvStartDate.setVisibility(View.GONE);
                        } else tvStartDate.setVisibility(View.GONE);
                    }
                }
                // Plan-visit replies: 200 stores the plan id and offers to add friends, 109 shows
                // the server's message, and 101 shows the visits-per-day limit dialog. Each branch
                // first closes the date dialog if it is open; other codes do nothing.
                if (requestCode == 27) {
                    ObjectMapper mapper = new ObjectMapper();
                    PlanaVisitBean bean = mapper.readValue(response, PlanaVisitBean.class);
                    if (bean.getCODE() == 200) {
                        planId = bean.getRESULT();
                        if (addDateTimeDialog != null && addDateTimeDialog.isShowing())
                            addDateTimeDialog.dismiss();

                        addFriendDialog();
                    } else if (bean.getCODE() == 109) {
                        if (addDateTimeDialog != null && addDateTimeDialog.isShowing())
                            addDateTimeDialog.dismiss();
                        alreadyVisitPlannedOnSameDay(bean);
                    } else if (bean.getCODE() == 101) {
                        if (addDateTimeDialog != null && addDateTimeDialog.isShowing())
                            addDateTimeDialog.dismiss();
                        cancelPreviousVisitDialog(bean.getRESULT());
                    }
                }
                // A delete-plan reply with code 200 closes the limit dialog and sends the plan
                // again with the same plannedDay. Any other code shows a retry toast.
                if (requestCode == 28) {
                    ObjectMapper mapper = new ObjectMapper();
                    PlanaVisitBean bean = mapper.readValue(response, PlanaVisitBean.class);
                    if (bean.getCODE() == 200) {
                        cancelPreviousVisit.dismiss();
                        plannedVisit();
                    } else Utils.printToast(getResources().getString(R.string.try_again), mActivity);
                }
            } catch (IOException e) {
                e.printStackTrace();
                Utils.printToast("Exception Occured", mActivity);

            }
            // A 200 reply with a status stores it both as the int isFavourite and as text in the
            // venue bean. changeStatusFavCount then adjusts the cached count and the heart icon
            // from that text.
            if (requestCode == 14) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    FavoriteVenueBaseBean bean = mapper.readValue(response, FavoriteVenueBaseBean.class);
                    if (bean.getCODE() == 200) {
                        if (bean.getRESULT().getFavouriteStatus() != null) {
                            isFavourite = Integer.parseInt(bean.getRESULT().getFavouriteStatus());
                            featuredVenueResultBean.setIsFavourite("" + isFavourite);
                            changeStatusFavCount();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /*
     * show image in full screen
     * */
    public void openNextViewPager(View v, int pos, boolean isProfile) {
        // Opens the full-screen viewer at the tapped position with the reversed image list. The
        // list is null until a details reply with images has arrived.
        Intent intent = new Intent(mActivity, ImageViewerActivity.class);
        intent.putExtra("pos", pos);
        intent.putExtra("isProfile", isProfile);
        intent.putExtra("list", outletImages);
        startActivity(intent);
    }


    /*
     * page change listener for the venue image pager
     * */
    private void setListeners() {
        // The listener reads outletImages at selection time and does nothing when that list is
        // null.
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int pos) {
                if (outletImages == null)
                    return;
                if (pos == outletImages.size() - 1) {
                    imgRightArrow.setVisibility(View.GONE);
                    imgLeftArrow.setVisibility(View.GONE);
                } else if (pos == 0) {
                    imgLeftArrow.setVisibility(View.GONE);
                    imgRightArrow.setVisibility(View.GONE);
                } else {
                    imgLeftArrow.setVisibility(View.GONE);
                    imgRightArrow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        // addOnPageChangeListener adds another listener; it does not replace one, and setListeners
        // runs on each successful details reply that has images.
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /*
     * dialog for add friend to plan a visit
     * */
    private void addFriendDialog() {
        // Shown after a successful plan-visit reply. "Later" opens the guest screen for the
        // planned day. "Add friends" starts AddFriendToPlannedVisitActivity with the planned date,
        // the new plan id and a "From" marker.
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View view = inflater.inflate(R.layout.dialog_successfull_visit, null);
        addFriendsDialog = new AlertDialog.Builder(mActivity).create();
        addFriendsDialog.setView(view);
        TextView tvLater = (TextView) view.findViewById(R.id.tv_later);
        TextView tvAddFriends = (TextView) view.findViewById(R.id.tv_add_friends);
        TextView tvPlannedDate = (TextView) view.findViewById(R.id.planned_date);
        // plannedDay is the year-month-day string built by the date picker; Utils.displayDate
        // formats it for display.
        tvPlannedDate.setText("Planned Date :  " + Utils.displayDate(plannedDay));

        tvLater.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                addFriendsDialog.dismiss();
                // The dialog is dismissed before the guest fragment is pushed, so it does not stay
                // over the new screen.
                openGuestWithPlannedVisit(plannedDay);
            }
        });
        tvAddFriends.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                addFriendsDialog.dismiss();
                Intent addFriendIntent = new Intent(mActivity, AddFriendToPlannedVisitActivity.class);
                addFriendIntent.putExtra("planneddate", plannedDay);
                addFriendIntent.putExtra("From", "Home Detail");
                addFriendIntent.putExtra("planId", planId);
                startActivityForResult(addFriendIntent, PERMISSION_REQUEST_CODE_CALL);
            }
        });
        addFriendsDialog.setCancelable(true);
        addFriendsDialog.show();
    }

    /*
     * cancel_previous_visit dialog if user already planned a venue on same day
     * */
    private void alreadyVisitPlannedOnSameDay(PlanaVisitBean bean) {
        // Reuses the cancel-visit layout as a one-button notice. The No button is hidden, Yes
        // becomes "OK" and spans the row with weight 2, and the text is the server's MESSAGE from
        // the code-109 reply.
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View view = inflater.inflate(R.layout.cancel_previous_visit, null);
        alreadyPlannedOnThisDay = new AlertDialog.Builder(mActivity).create();
        alreadyPlannedOnThisDay.setView(view);
        TextView yesTxt = (TextView) view.findViewById(R.id.tv_yes);
        TextView noTxt = (TextView) view.findViewById(R.id.tv_no);
        TextView tvCancelText = (TextView) view.findViewById(R.id.tv_cancel_text);
        noTxt.setVisibility(View.GONE);
        // Replacing the layout params lets the remaining button fill the space left by the hidden
        // No button.
        yesTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 2.0f));
        yesTxt.setText("OK");
        tvCancelText.setText("" + bean.getMESSAGE());
        yesTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                alreadyPlannedOnThisDay.dismiss();
            }
        });
        noTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                cancelPreviousVisit.dismiss();
            }
        });
        alreadyPlannedOnThisDay.show();
    }

    /*
     * cancel_previous_visit dialog
     * */
    private void cancelPreviousVisitDialog(final String id) {
        // Same one-button layout as the same-day notice, but with a fixed text about the
        // three-visits-per-day limit. Both click handlers just dismiss the dialog.
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View view = inflater.inflate(R.layout.cancel_previous_visit, null);
        cancelPreviousVisit = new AlertDialog.Builder(mActivity).create();
        cancelPreviousVisit.setView(view);
        TextView yesTxt = (TextView) view.findViewById(R.id.tv_yes);
        TextView noTxt = (TextView) view.findViewById(R.id.tv_no);
        TextView tvCancelText = (TextView) view.findViewById(R.id.tv_cancel_text);
        noTxt.setVisibility(View.GONE);
        yesTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 2.0f));
        yesTxt.setText("OK");
        tvCancelText.setText("Sorry !! You can't create more than 3 visits in a day.");
        yesTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                cancelPreviousVisit.dismiss();
            }
        });
        noTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                cancelPreviousVisit.dismiss();
            }
        });
        cancelPreviousVisit.show();
    }

    /*
     * cancel_previous_visit network call for delete a plan
     * */
    private void cancelPreviousPlannedVisit(String id) {
        // Sends a delete action for the given plan id under request code 28. onResponse then
        // resubmits the current plannedDay when the server answers 200.
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            Utils.startLoader(mActivity);
            RequestParams params = new RequestParams();
            params.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            params.put("planId", id);
            params.put("action", "delete");
            NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken(mActivity, "https://manage.venues.example/api/planvisit", params, this, 28);
        } else Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
    }

    /**
     * "1" sets isFavourite to 1 with a filled heart. Any other non-null text sets 2 with an empty
     * heart. A null status leaves both the field and the icon as they were.
     */
    private void changeFavouriteIcon() {
        if (featuredVenueResultBean.getIsFavourite() == null)
            return;
        if (featuredVenueResultBean.getIsFavourite().equals("1")) {
            isFavourite = 1;
            tvVenueRating.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_filled_heart, 0, 0);
        } else {
            isFavourite = 2;
            tvVenueRating.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_unfilled_heart, 0, 0);
        }
    }

    /**
     * Adjusts the cached favourite count to match the new status; a null count is treated as "0".
     * Status "1" turns "4" into "5". Otherwise "5" becomes " 4" with a leading space, which the
     * trim before parseInt removes on the next change.
     */
    private void changeStatusFavCount() {
        if (featuredVenueResultBean.getIsFavourite() == null)
            return;
        int count = 0;
        if (featuredVenueResultBean.getFavouriteCount() == null)
            featuredVenueResultBean.setFavouriteCount("0");

        if (featuredVenueResultBean.getIsFavourite().equals("1")) {

            count = Integer.parseInt(featuredVenueResultBean.getFavouriteCount().trim());
            featuredVenueResultBean.setFavouriteCount("" + ++count);
            isFavourite = 1;
            tvVenueRating.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_filled_heart, 0, 0);
        } else {
            count = Integer.parseInt(featuredVenueResultBean.getFavouriteCount().trim());
            featuredVenueResultBean.setFavouriteCount(" " + --count);
            isFavourite = 2;

            tvVenueRating.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_unfilled_heart, 0, 0);
        }

    }

    @Override
    public void onError(String response, int requestCode) {
        // Any failed request, whatever its code, stops the loader and shows the same generic
        // toast.
        Utils.stopLoader(mActivity);
        Utils.printToast(mActivity.getResources().getString(R.string.something_went_wrong), mActivity);
    }

    /**
     * ButterKnife routes clicks on every listed id to onClick. Ids that have no case in the
     * switch, such as the map view or venue info text, do nothing.
     */
    @OnClick({R.id.img_left_arrow, R.id.img_right_arrow, R.id.tv_cover_book_now, R.id.tv_plan_visit,
            R.id.tv_invite_guests, R.id.tv_venue_rating, R.id.rel_venue_detail, R.id.tv_view_guest, R.id.tv_checkin,
            R.id.tv_rate, R.id.rel_venue_details, R.id.cv_venue_deatils, R.id.tv_venue_info, R.id.tv_contact_us,
            R.id.tv_phone, R.id.tv_website, R.id.tv_location, R.id.mv_location, R.id.tv_rate_value, R.id.tv_rate_review,
            R.id.tv_view_all, R.id.rel_rate_review, R.id.tv_upcomng_evnts})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left_arrow:
                // getItem(-1) asks the pager for the page before the current one, with a smooth
                // scroll.
                viewPager.setCurrentItem(getItem(-1), true);
                break;

            case R.id.img_right_arrow:
                viewPager.setCurrentItem(getItem(1), true);
                break;
            // Pushes CheckInFragment onto the back stack, tagged with its class string.
            // Friend-profile and search hosts use rl_fragment_container. The home host uses
            // content_frame and first disables its drawer. Before details arrive, an empty
            // CheckInFragment is used.
            case R.id.tv_checkin:
                switch (detectInstance) {
                    case "fProfile":
                        if (venueDetailsBaseBean == null) {
                            getFragmentManager().beginTransaction().add(R.id.rl_fragment_container, new CheckInFragment(), CheckInFragment.class.toString()).addToBackStack(CheckInFragment.class.toString()).commit();
                            return;
                        }
                        getFragmentManager().beginTransaction().add(R.id.rl_fragment_container, new CheckInFragment(featuredVenueResultBean), CheckInFragment.class.toString()).addToBackStack(CheckInFragment.class.toString()).commit();
                        break;
                    case "data":
                        if (venueDetailsBaseBean == null) {
                            getFragmentManager().beginTransaction().add(R.id.rl_fragment_container, new CheckInFragment(), CheckInFragment.class.toString()).addToBackStack(CheckInFragment.class.toString()).commit();
                            return;
                        }
                        getFragmentManager().beginTransaction().add(R.id.rl_fragment_container, new CheckInFragment(featuredVenueResultBean), CheckInFragment.class.toString()).addToBackStack(CheckInFragment.class.toString()).commit();
                        break;
                    case "home":
                        ((HomeActivity) mActivity).disablingDrawerLayout();
                        if (venueDetailsBaseBean == null) {
                            getFragmentManager().beginTransaction().add(R.id.content_frame, new CheckInFragment(), CheckInFragment.class.toString()).addToBackStack(CheckInFragment.class.toString()).commit();
                            return;
                        }
                        getFragmentManager().beginTransaction().add(R.id.content_frame, new CheckInFragment(featuredVenueResultBean), CheckInFragment.class.toString()).addToBackStack(CheckInFragment.class.toString()).commit();
                        break;
                }
                break;

            // Same container rules as check-in, but RateFragment receives the RESULT object from
            // the details reply rather than the caller's bean.
            case R.id.tv_rate:
                switch (detectInstance) {
                    case "fProfile":
                        if (venueDetailsBaseBean == null) {
                            getFragmentManager().beginTransaction().add(R.id.rl_fragment_container, new RateFragment(), RateFragment.class.toString()).addToBackStack(RateFragment.class.toString()).commit();
                            return;
                        }
                        getFragmentManager().beginTransaction().add(R.id.rl_fragment_container, new RateFragment(venueDetailsBaseBean.getRESULT()), RateFragment.class.toString()).addToBackStack(RateFragment.class.toString()).commit();
                        break;
                    case "data":
                        if (venueDetailsBaseBean == null) {
                            getFragmentManager().beginTransaction().add(R.id.rl_fragment_container, new RateFragment(), RateFragment.class.toString()).addToBackStack(RateFragment.class.toString()).commit();
                            return;
                        }
                        getFragmentManager().beginTransaction().add(R.id.rl_fragment_container, new RateFragment(venueDetailsBaseBean.getRESULT()), RateFragment.class.toString()).addToBackStack(RateFragment.class.toString()).commit();
                        break;
                    case "home":
                        ((HomeActivity) mActivity).disablingDrawerLayout();
                        if (venueDetailsBaseBean == null) {
                            getFragmentManager().beginTransaction().add(R.id.content_frame, new RateFragment(), RateFragment.class.toString()).addToBackStack(RateFragment.class.toString()).commit();
                            return;
                        }
                        getFragmentManager().beginTransaction().add(R.id.content_frame, new RateFragment(venueDetailsBaseBean.getRESULT()), RateFragment.class.toString()).addToBackStack(RateFragment.class.toString()).commit();
                        break;
                }
                break;

            case R.id.tv_view_guest:
                openGuestList();
                break;
            // Tapping plan visit goes straight to the date picker; choosing a date sends the plan
            // request.
            case R.id.tv_plan_visit:
                datePickerFilter();
                break;
            // Friend-profile and search hosts always share the app. The home host also shares
            // unless a plan id came in the arguments and a fragment tagged with this class's
            // string is visible. In that case it opens AddFriendToPlannedVisitActivity for the
            // given plan id.
            case R.id.tv_invite_guests:
                switch (detectInstance) {
                    case "fProfile":
                        ((FriendProfileActivity) mActivity).shareAppOnSocialMedia();
                        break;
                    case "data":
                        ((SearchActivity) mActivity).shareAppOnSocialMedia();
                        break;
                    case "home":
                        if (planIdPredefined == null) {
                            ((HomeActivity) mActivity).shareAppOnSocialMedia();
                            return;
                        }
                        HomeVenueDetailsFragment frag = (HomeVenueDetailsFragment) getFragmentManager().findFragmentByTag(HomeVenueDetailsFragment.class.toString());
                        if (frag != null && frag.isVisible()) {
                            Intent addFriendIntent = new Intent(mActivity, AddFriendToPlannedVisitActivity.class);
                            addFriendIntent.putExtra("planId", planIdPredefined);
                            mActivity.startActivity(addFriendIntent);
                        } else {
                            ((HomeActivity) mActivity).shareAppOnSocialMedia();
                        }
                        break;
                }
                break;
            case R.id.tv_phone:
                contactUs();
                break;
            case R.id.tv_website:
                // The displayed site text is used as the URL, so nothing opens while the row's
                // text is empty.
                if (!tvWebsite.getText().toString().equals("")) {
                    Intent clickOnWebsite = new Intent(mActivity, WebsiteAccess.class);
                    clickOnWebsite.putExtra("URL", "" + tvWebsite.getText().toString());
                    startActivity(clickOnWebsite);
                }
                break;
            case R.id.tv_cover_book_now:
                // Book-now uses the site URL from the details reply, so it needs that reply first.
                if (venueDetailsBaseBean == null)
                    return;
                Intent clickOnButton = new Intent(mActivity, WebsiteAccess.class);
                clickOnButton.putExtra("URL", "" + venueDetailsBaseBean.getRESULT().getVenueSiteUrl());
                startActivity(clickOnButton);
                break;
            // Same container rules as check-in, passing the reply's RESULT to
            // ViewAllVenueReviewFragment, or nothing before details arrive.
            case R.id.tv_view_all:
                switch (detectInstance) {
                    case "fProfile":
                        if (venueDetailsBaseBean == null) {
                            getFragmentManager().beginTransaction().add(R.id.rl_fragment_container, new ViewAllVenueReviewFragment(), ViewAllVenueReviewFragment.class.toString()).addToBackStack(ViewAllVenueReviewFragment.class.toString()).commit();
                            return;
                        }
                        getFragmentManager().beginTransaction().add(R.id.rl_fragment_container, new ViewAllVenueReviewFragment(venueDetailsBaseBean.getRESULT()), ViewAllVenueReviewFragment.class.toString()).addToBackStack(ViewAllVenueReviewFragment.class.toString()).commit();
                        break;
                    case "data":
                        if (venueDetailsBaseBean == null) {
                            getFragmentManager().beginTransaction().add(R.id.rl_fragment_container, new ViewAllVenueReviewFragment(), ViewAllVenueReviewFragment.class.toString()).addToBackStack(ViewAllVenueReviewFragment.class.toString()).commit();
                            return;
                        }
                        getFragmentManager().beginTransaction().add(R.id.rl_fragment_container, new ViewAllVenueReviewFragment(venueDetailsBaseBean.getRESULT()), ViewAllVenueReviewFragment.class.toString()).addToBackStack(ViewAllVenueReviewFragment.class.toString()).commit();
                        break;
                    case "home":
                        ((HomeActivity) mActivity).disablingDrawerLayout();
                        if (venueDetailsBaseBean == null) {
                            getFragmentManager().beginTransaction().add(R.id.content_frame, new ViewAllVenueReviewFragment(), ViewAllVenueReviewFragment.class.toString()).addToBackStack(ViewAllVenueReviewFragment.class.toString()).commit();
                            return;
                        }
                        getFragmentManager().beginTransaction().add(R.id.content_frame, new ViewAllVenueReviewFragment(venueDetailsBaseBean.getRESULT()), ViewAllVenueReviewFragment.class.toString()).addToBackStack(ViewAllVenueReviewFragment.class.toString()).commit();
                        break;
                }

                break;
            // A null status always asks for status 1. Otherwise, when online, status "1" asks for
            // 2 (remove). Any other status asks for 1 only while isFavourite is 2, which
            // changeFavouriteIcon sets for every non-"1" status. The new icon is drawn only when
            // the code-14 reply arrives.
            case R.id.tv_venue_rating:
                if (featuredVenueResultBean == null)
                    return;
                if (featuredVenueResultBean.getIsFavourite() == null) {
                    hitFavoriteService(featuredVenueResultBean.getVenueId(), featuredVenueResultBean.getVenueId(), 1);
                } else if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
                    if (featuredVenueResultBean.getIsFavourite().equals("1")) {
                        isFavourite = 1;
                        hitFavoriteService(featuredVenueResultBean.getVenueId(), featuredVenueResultBean.getVenueId(), 2);
                    } else if (isFavourite == 2) {
                        isFavourite = 2;
                        hitFavoriteService(featuredVenueResultBean.getVenueId(), featuredVenueResultBean.getVenueId(), 1);
                    }
                } else
                    Utils.printToast(getResources().getString(R.string.internet_not_available), mActivity);
                break;
        }
    }

    /**
     * Builds a GuestFragment for the given day, marked with "HidePlanned" set to "Yes". A null or
     * empty date leaves guestFragment null. Without details it pushes an empty GuestFragment into
     * content_frame whatever the host.
     */
    public void openGuestWithPlannedVisit(String date) {
        if (venueDetailsBaseBean == null) {
            getFragmentManager().beginTransaction().add(R.id.content_frame, new GuestFragment(), GuestFragment.class.toString()).addToBackStack(GuestFragment.class.toString()).commit();
            return;
        }
        GuestFragment guestFragment = null;
        if (null != date && !date.equalsIgnoreCase("")) {
            Bundle bundle = new Bundle();
            bundle.putString("datePreselected", "" + date);
            bundle.putString("HidePlanned", "Yes");
            guestFragment = new GuestFragment(venueDetailsBaseBean.getRESULT());
            guestFragment.setArguments(bundle);
        }
        switch (detectInstance) {
            case "fProfile":
                if (venueDetailsBaseBean == null) {
                    getFragmentManager().beginTransaction().add(R.id.rl_fragment_container, new GuestFragment(), GuestFragment.class.toString()).addToBackStack(GuestFragment.class.toString()).commit();
                    return;
                }
                getFragmentManager().beginTransaction().add(R.id.rl_fragment_container, guestFragment, GuestFragment.class.toString()).addToBackStack(GuestFragment.class.toString()).commit();
                break;
            case "data":
                if (venueDetailsBaseBean == null) {
                    getFragmentManager().beginTransaction().add(R.id.rl_fragment_container, new GuestFragment(), GuestFragment.class.toString()).addToBackStack(GuestFragment.class.toString()).commit();
                    return;
                }
                getFragmentManager().beginTransaction().add(R.id.rl_fragment_container, guestFragment, GuestFragment.class.toString()).addToBackStack(GuestFragment.class.toString()).commit();
                break;
            case "home":
                ((HomeActivity) mActivity).disablingDrawerLayout();
                if (venueDetailsBaseBean == null) {
                    getFragmentManager().beginTransaction().add(R.id.content_frame, new GuestFragment(), GuestFragment.class.toString()).addToBackStack(GuestFragment.class.toString()).commit();
                    return;
                }
                getFragmentManager().beginTransaction().add(R.id.content_frame, guestFragment, GuestFragment.class.toString()).addToBackStack(GuestFragment.class.toString()).commit();
                break;
        }
    }

    /**
     * Passes the venue's start and end dates when a real start date exists, plus datePreselected
     * when one was given in this fragment's arguments. Without details it pushes an empty
     * GuestFragment into content_frame whatever the host.
     */
    private void openGuestList() {
        if (venueDetailsBaseBean == null) {
            getFragmentManager().beginTransaction().add(R.id.content_frame, new GuestFragment(), GuestFragment.class.toString()).addToBackStack(GuestFragment.class.toString()).commit();
            return;
        }
        GuestFragment guestFragment = null;
        if (null != datePreselected && !datePreselected.equalsIgnoreCase("")) {
            Bundle bundle = new Bundle();
            if (venueDetailsBaseBean != null && venueDetailsBaseBean.getRESULT() != null && venueDetailsBaseBean.getRESULT().getStartTime() != null && !venueDetailsBaseBean.getRESULT().getStartTime().equals("0000-00-00")) {
                bundle.putString("startDate", "" + venueDetailsBaseBean.getRESULT().getStartTime());
                bundle.putString("endDate", "" + venueDetailsBaseBean.getRESULT().getEndTime());
            }
            bundle.putString("datePreselected", "" + datePreselected);
            guestFragment = new GuestFragment(venueDetailsBaseBean.getRESULT());
            guestFragment.setArguments(bundle);
        } else {
            Bundle bundle = new Bundle();
            if (venueDetailsBaseBean != null && venueDetailsBaseBean.getRESULT() != null && venueDetailsBaseBean.getRESULT().getStartTime() != null && !venueDetailsBaseBean.getRESULT().getStartTime().equals("0000-00-00")) {
                bundle.putString("startDate", "" + venueDetailsBaseBean.getRESULT().getStartTime());
                bundle.putString("endDate", "" + venueDetailsBaseBean.getRESULT().getEndTime());
            }
            guestFragment = new GuestFragment(venueDetailsBaseBean.getRESULT());
            guestFragment.setArguments(bundle);
        }
        switch (detectInstance) {
            case "fProfile":
                if (venueDetailsBaseBean == null) {
                    getFragmentManager().beginTransaction().add(R.id.rl_fragment_container, new GuestFragment(), GuestFragment.class.toString()).addToBackStack(GuestFragment.class.toString()).commit();
                    return;
                }
                getFragmentManager().beginTransaction().add(R.id.rl_fragment_container, guestFragment, GuestFragment.class.toString()).addToBackStack(GuestFragment.class.toString()).commit();
                break;
            case "data":
                if (venueDetailsBaseBean == null) {
                    getFragmentManager().beginTransaction().add(R.id.rl_fragment_container, new GuestFragment(), GuestFragment.class.toString()).addToBackStack(GuestFragment.class.toString()).commit();
                    return;
                }
                getFragmentManager().beginTransaction().add(R.id.rl_fragment_container, guestFragment, GuestFragment.class.toString()).addToBackStack(GuestFragment.class.toString()).commit();

                break;
            case "home":
                ((HomeActivity) mActivity).disablingDrawerLayout();
                if (venueDetailsBaseBean == null) {
                    getFragmentManager().beginTransaction().add(R.id.content_frame, new GuestFragment(), GuestFragment.class.toString()).addToBackStack(GuestFragment.class.toString()).commit();
                    return;
                }
                getFragmentManager().beginTransaction().add(R.id.content_frame, guestFragment, GuestFragment.class.toString()).addToBackStack(GuestFragment.class.toString()).commit();
                break;
        }
    }

    /**
     * commitAllowingStateLoss lets the transaction go through even after the activity has saved
     * its state; the change is then lost if that saved state is restored.
     */
    public void openGuestFragment(GuestFragment guestFragment) {
        switch (detectInstance) {
            case "fProfile":
                getFragmentManager().beginTransaction().add(R.id.rl_fragment_container, guestFragment, GuestFragment.class.toString()).addToBackStack(GuestFragment.class.toString()).commitAllowingStateLoss();
                break;
            case "data":
                getFragmentManager().beginTransaction().add(R.id.rl_fragment_container, guestFragment, GuestFragment.class.toString()).addToBackStack(GuestFragment.class.toString()).commitAllowingStateLoss();
                break;
            case "home":
                getFragmentManager().beginTransaction().add(R.id.content_frame, guestFragment, GuestFragment.class.toString()).addToBackStack(GuestFragment.class.toString()).commitAllowingStateLoss();
                break;
        }
    }

    /**
     * Builds a tel: URI from the trimmed phone text and starts ACTION_CALL right away when
     * CALL_PHONE is granted. Otherwise it asks for the permission, and the stored intent is
     * started once the grant arrives.
     */
    public void contactUs() {
        callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + tvPhone.getText().toString().trim()));
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission();
        } else {
            startActivity(callIntent);
        }
    }

    // position of the pager item offset from the current one
    private int getItem(int i) {
        // Offset from the current page; for example page 2 with i = -1 gives 1.
        return viewPager.getCurrentItem() + i;
    }

    private void requestPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE)) {
            // The fragment's own requestPermissions is used, so the result comes back to this
            // fragment's onRequestPermissionsResult under code 5.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                    PERMISSION_REQUEST_CODE_CALL);
        } else {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                    PERMISSION_REQUEST_CODE_CALL);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_CALL:
                // The permission is checked again through checkSelfPermission rather than read
                // from grantResults. While it is still not granted, another request is made.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission();
                } else {
                    startActivity(callIntent);
                }
                break;

        }
    }

    public void removeMessageCount() {
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Until this runs, mGoogleMap is null and sendDataOnMap cannot place the marker. The
        // my-location button is turned off.
        mGoogleMap = googleMap;
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    /**
     * Sets the host toolbar title to the venue name from the details reply; before that reply it
     * does nothing.
     */
    public void setTitleVenueDetail() {
        if (venueDetailsBaseBean == null)
            return;
        switch (detectInstance) {
            case "fProfile":
                ((FriendProfileActivity) mActivity).setToolbarTitle("" + venueDetailsBaseBean.getRESULT().getVenueName());
                break;
            case "data":
                ((SearchActivity) mActivity).setToolbarTitle("" + venueDetailsBaseBean.getRESULT().getVenueName());
                break;
            case "home":
                ((HomeActivity) mActivity).setToolbarTitle("" + venueDetailsBaseBean.getRESULT().getVenueName());
                break;
        }
    }

    private class GeocoderHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            String result;
            switch (message.what) {
                case 1:
                    Bundle bundle = message.getData();
                    result = bundle.getString("address");
                    break;
                default:
                    result = null;
            }
        }
    }

    /**
     * Builds a dialog with date and time rows and a submit button. Submit sends the plan only when
     * plannedDay is set and is not the "select date" placeholder string. A plannedDay from an
     * earlier pick is shown in the date field.
     */
    private void calendarViewDialog() {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View view = inflater.inflate(R.layout.select_date_for_planned_visit, null);
        addDateTimeDialog = new AlertDialog.Builder(mActivity).create();
        addDateTimeDialog.setView(view);
        LinearLayout llDate = (LinearLayout) view.findViewById(R.id.ll_date_click);
        LinearLayout llTime = (LinearLayout) view.findViewById(R.id.ll_time_click);
        TextView tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        final TextView tvDate = (TextView) view.findViewById(R.id.date);
        final TextView tvTime = (TextView) view.findViewById(R.id.time);
        if (plannedDay != null) {
            tvDate.setText(plannedDay + "");
            tvDate.setTextColor(getResources().getColor(R.color.black));
        }
        llDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Holo light dialog theme is applied through a ContextThemeWrapper for this
                // picker only.
                ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog);

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                final DatePickerDialog datePicker = new DatePickerDialog(ctw, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int y, int m, int d) {

                        // DatePicker months start at 0, so they are shifted to 1 to 12. Only the
                        // month is zero-padded: month index 2 and day 5 give plannedDay ending in
                        // "-03-5".
                        m = m + 1;
                        String date = d + "/" + m + "/" + y;
                        tvDate.setText(date);
                        tvDate.setTextColor(getResources().getColor(R.color.black));
                        String mm = "";
                        if (m <= 9) {
                            mm = "0" + m;
                        } else
                            mm = "" + m;
                        plannedDay = y + "-" + mm + "-" + d;

                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

                final Calendar calendar = Calendar.getInstance();
                long startTime = 0;
                long endTime = 0;
                // With a real venue start date, the earliest pickable day is that start date, or
                // now minus ten seconds if today is already past it. Without one it is now minus
                // ten seconds.
                if (venueDetailsBaseBean != null && venueDetailsBaseBean.getRESULT() != null && venueDetailsBaseBean.getRESULT().getStartTime() != null && !venueDetailsBaseBean.getRESULT().getStartTime().equals("0000-00-00")) {
                    startTime = startDateLong();
                    if (startTime != 0) {
                        if (presentDateLong() > startTime) {
                            datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - (10 * 1000));
                        } else datePicker.getDatePicker().setMinDate(startTime);
                    }
                } else datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - (10 * 1000));

                endTime = endTimeLong();
                datePicker.show();
            }
        });
        tvSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (plannedDay == null) {
                    Utils.printToast(getResources().getString(R.string.pls_select_date), mActivity);
                } else if (plannedDay.equals(getResources().getString(R.string.select_date)))
                    Utils.printToast(getResources().getString(R.string.pls_select_date), mActivity);
                else {
                    plannedVisit();
                }
            }
        });
        addDateTimeDialog.show();
    }

    /**
     * Unlike calendarViewDialog, picking a date here sends the plan request at once, with no
     * submit step.
     */
    private void datePickerFilter() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        final DatePickerDialog datePicker = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {

                m = m + 1;
                String date = d + "/" + m + "/" + y;
                String mm = "";
                if (m <= 9) {
                    mm = "0" + m;
                } else
                    mm = "" + m;
                // Built as year, zero-padded month and unpadded day, in that order; this is the
                // planDate value plannedVisit sends.
                plannedDay = y + "-" + mm + "-" + d;

                if (plannedDay == null) {
                    Utils.printToast(getResources().getString(R.string.pls_select_date), mActivity);
                } else if (plannedDay.equals(getResources().getString(R.string.select_date)))
                    Utils.printToast(getResources().getString(R.string.pls_select_date), mActivity);
                else {
                    plannedVisit();
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        final Calendar calendar = Calendar.getInstance();
        long startTime = 0;
        long endTime = 0;
        // Same earliest-day rule as the picker in calendarViewDialog: the venue start date, or now
        // minus ten seconds when today is later or there is no start date.
        if (venueDetailsBaseBean != null && venueDetailsBaseBean.getRESULT() != null && venueDetailsBaseBean.getRESULT().getStartTime() != null && !venueDetailsBaseBean.getRESULT().getStartTime().equals("0000-00-00")) {
            startTime = startDateLong();
            if (startTime != 0) {
                if (presentDateLong() > startTime) {
                    datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - (10 * 1000));
                } else datePicker.getDatePicker().setMinDate(startTime);
            }
        } else datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - (10 * 1000));

        endTime = endTimeLong();

        datePicker.show();

    }

    /**
     * Turns the reply's end date into epoch milliseconds, and returns 0 when the date is missing
     * or "0000-00-00". It expects year-month-day separated by "-"; month "05" becomes Calendar
     * month 4, since Calendar months start at 0.
     */
    private long endTimeLong() {
        Calendar mcurrentDate = Calendar.getInstance();
        long mLong = 0;
        if (venueDetailsBaseBean != null && venueDetailsBaseBean.getRESULT() != null && venueDetailsBaseBean.getRESULT().getEndTime() != null && !venueDetailsBaseBean.getRESULT().getEndTime().equals("0000-00-00")) {
            String date_ = venueDetailsBaseBean.getRESULT().getEndTime();
            String yy = date_.split("-")[0];
            String mm = date_.split("-")[1];
            String dd = date_.split("-")[2];

            // Hour and minute are copied from now and seconds set to 0. Calendar.set leaves the
            // millisecond field as it was, so the current milliseconds carry over.
            mcurrentDate.set(Integer.valueOf(yy), Integer.valueOf(mm) - 1, Integer.valueOf(dd), mcurrentDate.getTime().getHours(), mcurrentDate.getTime().getMinutes(), 0);
            mLong = mcurrentDate.getTimeInMillis();
            return mLong;
        }
        return mLong;
    }

    /**
     * Same conversion as endTimeLong but for the start date. The date pickers compare its result
     * with presentDateLong to choose the earliest pickable day.
     */
    private long startDateLong() {
        Calendar mcurrentDate = Calendar.getInstance();
        long mLong = 0;
        if (venueDetailsBaseBean != null && venueDetailsBaseBean.getRESULT() != null && venueDetailsBaseBean.getRESULT().getStartTime() != null && !venueDetailsBaseBean.getRESULT().getStartTime().equals("0000-00-00")) {
            String date_ = venueDetailsBaseBean.getRESULT().getStartTime();
            String yy = date_.split("-")[0];
            String mm = date_.split("-")[1];
            String dd = date_.split("-")[2];

            mcurrentDate.set(Integer.valueOf(yy), Integer.valueOf(mm) - 1, Integer.valueOf(dd), mcurrentDate.getTime().getHours(), mcurrentDate.getTime().getMinutes(), 0);
            mLong = mcurrentDate.getTimeInMillis();
            return mLong;
        }
        return mLong;
    }

    /**
     * Converts presentDate, which must be year-month-day separated by "-", to milliseconds at the
     * current hour and minute. It returns 0 when presentDate is null.
     */
    private long presentDateLong() {
        Calendar mcurrentDate = Calendar.getInstance();
        long mLong = 0;
        if (presentDate != null) {
            String date_ = presentDate;
            String yy = date_.split("-")[0];
            String mm = date_.split("-")[1];
            String dd = date_.split("-")[2];

            mcurrentDate.set(Integer.valueOf(yy), Integer.valueOf(mm) - 1, Integer.valueOf(dd), mcurrentDate.getTime().getHours(), mcurrentDate.getTime().getMinutes(), 0);
            mLong = mcurrentDate.getTimeInMillis();
            return mLong;
        }
        return mLong;
    }

    /**
     * Same conversion for a given string but with no null or placeholder check: a null argument
     * throws NullPointerException, and fewer than three "-" parts throw
     * ArrayIndexOutOfBoundsException.
     */
    private long preSelectedDateLong(String dateRecvd) {
        Calendar mcurrentDate = Calendar.getInstance();
        long mLong = 0;
        String date_ = dateRecvd;
        String yy = date_.split("-")[0];
        String mm = date_.split("-")[1];
        String dd = date_.split("-")[2];

        mcurrentDate.set(Integer.valueOf(yy), Integer.valueOf(mm) - 1, Integer.valueOf(dd), mcurrentDate.getTime().getHours(), mcurrentDate.getTime().getMinutes(), 0);
        mLong = mcurrentDate.getTimeInMillis();
        return mLong;
    }

    /**
     * Sends the plan request for plannedDay under request code 27 with the loader started. Nothing
     * is sent before details arrive, because the venue id comes from the reply. onResponse then
     * handles the 200, 109 and 101 outcomes.
     */
    private void plannedVisit() {
        if (venueDetailsBaseBean == null) {
            return;
        }
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {

            Utils.startLoader(mActivity);
            RequestParams params = new RequestParams();
            params.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            params.put("venueId", venueDetailsBaseBean.getRESULT().getVenueId() + "");
            params.put("planDate", plannedDay);
            NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken(mActivity, "https://manage.venues.example/api/planvisit", params, this, 27);

        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }
}
