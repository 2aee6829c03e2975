/*
 * Runs the home screen that lists featured venues near the user's stored position. On creation it
 * sends the user's stored coordinates, shows any cached venue list at once, then asks the server
 * for a fresh list; a swipe refresh asks again. Every server reply arrives in onResponse, which
 * tells the three requests apart by their request codes (13 venue list, 14 favourite toggle, 57
 * location update). Cached and fresh venue lists are each converted into one shared list of RESULT
 * models that the adapter receives. The fragment can also open a venue detail page from launch
 * arguments, the chat screen, or a guest page whose container depends on detectInstance.
 */
package com.briretra.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.RequestParams;
import com.briretra.R;
import com.briretra.activities.AllFriendChatActivity;
import com.briretra.activities.HomeActivity;
import com.briretra.adapters.HomeVenueListAdapter;
import com.briretra.bean.FriendCheckIn.RESULT;
import com.briretra.bean.favoritebean.FavoriteVenueBaseBean;
import com.briretra.bean.homevenuebean.FeaturedVenueBaseBean;
import com.briretra.bean.homevenuebean.FeaturedVenueResultBean;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.network.NetworkConstants;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.RecyclerItemDecoration;
import com.briretra.utils.RecyclerVerticalSpaceItemDecoration;
import com.briretra.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for its own network calls and for pull-to-refresh, so all replies and
 * refresh gestures return to this object.
 */
public class HomeFragment extends Fragment implements NetworkResponseListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_venue_list)
    RecyclerView rvVenueList;
    @BindView(R.id.tv_no_trending_found)
    TextView tvNoTrendingFound;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;

    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    /**
     * Set in onCreateView and used from then on as the context for loaders, toasts and network
     * calls.
     */
    private Activity mActivity;
    private HomeVenueListAdapter mHomeVenueListAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private boolean venueMessage = true;
    /**
     * Holds the most recent parsed venue reply, whether it came from the cache or from the server.
     */
    private FeaturedVenueBaseBean featuredDataBean;
    private String detectInstance;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    /**
     * Shared list of converted venue models handed to the adapter; createUniversalBean appends to
     * it and returns this same list.
     */
    private List<RESULT> allFeaturedVenueList;

    /**
     * Holds the placeholder venue built for a detail page opened from launch arguments.
     */
    private List<RESULT> mPushBean;

    /**
     * Set after the first resend of a refused location update, so code 57 is resent at most once
     * per fragment instance.
     */
    private boolean latLngResent;

    @Override
    public void onRefresh() {
        // Passing true skips the blocking loader, because the swipe indicator already shows
        // progress.
        hitFeaturedVenueService(0, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mView = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, mView);
        mActivity = getActivity();

        mPushBean = new ArrayList<>();

        // Decides later which container openGuestFragment uses.
        detectInstance = Utils.detectInstance(mActivity);


        allFeaturedVenueList = new ArrayList<>();


        mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rvVenueList.setLayoutManager(mLayoutManager);

        // The location update is sent before the venue request, so the server may already hold the
        // new coordinates when it builds the list.
        updateLatLngService();

        swiperefresh.setColorSchemeResources(R.color.color_blue);
        swiperefresh.setOnRefreshListener(this);

        // Show the cached venue list until the fresh one arrives
        if (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.FEATUREDVENUE) != null) {
            try {
                // If parsing fails, featuredDataBean stays null and the check below skips the
                // cached display.
                featuredDataBean = new ObjectMapper().readValue(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.FEATUREDVENUE), FeaturedVenueBaseBean.class);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (featuredDataBean != null && featuredDataBean.getCODE() == 200 && featuredDataBean.getRESULT() != null && featuredDataBean.getRESULT().size() > 0) {
                // Fills allFeaturedVenueList before the adapter is built, so the adapter gets the
                // converted models together with the raw results.
                createUniversalBean(featuredDataBean.getRESULT());
                mHomeVenueListAdapter = new HomeVenueListAdapter(HomeFragment.this, featuredDataBean.getRESULT(), allFeaturedVenueList, getActivity());
                rvVenueList.addItemDecoration(new RecyclerVerticalSpaceItemDecoration(2));
                rvVenueList.addItemDecoration(new RecyclerItemDecoration(getActivity()));
                rvVenueList.setAdapter(mHomeVenueListAdapter);
            }
        }
        // The fresh request always follows; its reply refreshes or creates the adapter in
        // onResponse.
        hitFeaturedVenueService(0, false);
        // Runs last, so the detail page replaces a home screen that is already set up.
        pushDetailPage();
        return mView;
    }

    public void pushDetailPage() {
        Bundle bundle = getArguments();
        // The flag is a static that is consumed, reset to false, before the bundle is checked, so
        // it opens at most one detail page even when there are no arguments.
        if (NetworkConstants.ISFROMURL) {
            NetworkConstants.ISFROMURL = false;
            if (bundle != null) {
                String venueId = bundle.getString("VenueId");
                String venueType = bundle.getString("VenueType");
                Log.e("VenueId************", venueId);
                Log.e("VenueType*************", venueType);
                // Only the venue id and type come from the arguments; every other field is an
                // empty string for the detail page to fill.
                RESULT mResultBean = new RESULT();
                mResultBean.setFoursquareId("");
                mResultBean.setVenueId(venueId);
                mResultBean.setVenueLatitude("");
                mResultBean.setVenueLongitude("");
                // Concatenation yields text even for a null type, e.g. a missing type becomes
                // "null".
                mResultBean.setVenueType("" + venueType);
                mResultBean.setVenueAddress("");
                mResultBean.setVenueName("");
                mResultBean.setVenueDescription("");
                mResultBean.setVenueImage("");
                mResultBean.setDistance("");
                mResultBean.setVenueRating("");
                mResultBean.setCreateDate("");
                mResultBean.setFavouriteCount("");
                mResultBean.setCheckinCount("");
                mResultBean.setIsCheckin("");
                mResultBean.setIsFavourite("");
                mPushBean.add(mResultBean);
                // Replace, rather than add, swaps the home view for the detail page, and the back
                // stack entry lets Back return to home.
                getFragmentManager().beginTransaction().replace(R.id.content_frame, new HomeVenueDetailsFragment(mPushBean.get(0)), HomeVenueDetailsFragment.class.toString()).addToBackStack(HomeVenueDetailsFragment.class.toString()).commit();
                ((HomeActivity) mActivity).disablingDrawerLayout();
                ((HomeActivity) mActivity).settingToolbarForOthersFragment("" + mPushBean.get(0).getVenueName());
            }
        }
    }

    /**
     * Appends one RESULT per featured venue without clearing first, so callers must clear
     * allFeaturedVenueList beforehand to avoid duplicates; an empty input adds nothing.
     */
    public List<RESULT> createUniversalBean(List<FeaturedVenueResultBean> venueList) {
        for (int i = 0; i < venueList.size(); i++) {
            RESULT model = new RESULT();
            model.setFoursquareId(venueList.get(i).getFoursquareId());
            model.setVenueId(venueList.get(i).getVenueId());
            model.setVenueLatitude(venueList.get(i).getVenueLatitude());
            model.setVenueLongitude(venueList.get(i).getVenueLongitude());
            // Turns the type into its string form, whatever type the getter returns.
            model.setVenueType("" + venueList.get(i).getVenueType());
            model.setVenueAddress(venueList.get(i).getVenueAddress());
            model.setVenueName(venueList.get(i).getVenueName());
            model.setVenueDescription(venueList.get(i).getVenueDescription());
            model.setVenueImage(venueList.get(i).getVenueImage());
            model.setDistance(venueList.get(i).getDistance());
            model.setVenueRating(venueList.get(i).getVenueRating());
            model.setCreateDate(venueList.get(i).getCreateDate());
            model.setFavouriteCount(venueList.get(i).getFavouriteCount());
            model.setCheckinCount(venueList.get(i).getCheckinCount());
            model.setIsCheckin(venueList.get(i).getIsCheckin());
            model.setType(venueList.get(i).getType());
            model.setIsFavourite(venueList.get(i).getIsFavourite());
            allFeaturedVenueList.add(model);
        }
        return allFeaturedVenueList;
    }

    /**
     * isUpdating 0 with isForScroll false is the only case that shows the blocking loader; the
     * favourite reload passes 1 and refresh passes true.
     */
    public void hitFeaturedVenueService(int isUpdating, boolean isForScroll) {
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            if (!isForScroll && isUpdating == 0) {
                Utils.startLoader(mActivity);
            }
            RequestParams requestParam = new RequestParams();
            requestParam.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            // The coordinates are sent with a leading space, e.g. "12.9" is sent as " 12.9", and a
            // missing preference is sent as " null".
            requestParam.put("lat", " " + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.CURRENT_LAT));
            requestParam.put("long", " " + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.CURRENT_LNG));
            // Request code 13 routes the reply to the venue-list branch of onResponse.
            NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken(mActivity, "https://manage.venueapp.example/api/venue", requestParam, HomeFragment.this, 13);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    private void updateLatLngService() {
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            RequestParams requestParam = new RequestParams();
            requestParam.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            requestParam.put("latitude", " " + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.CURRENT_LAT));
            requestParam.put("longitude", " " + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.CURRENT_LNG));
            requestParam.put("action", "updatelatlong");
            //Execution of web Service
            NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken(mActivity, "https://manage.venueapp.example/api/settings", requestParam, HomeFragment.this, 57);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick({R.id.fab_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_message:
                // Request code 4; onActivityResult reacts to the chat screen's result code.
                startActivityForResult(new Intent(mActivity, AllFriendChatActivity.class), 4);
                break;
        }
    }


    @Override
    public void onResponse(String response, int requestCode) {
        Log.e("REsponse", "" + response);
        // Both progress indicators are cleared first, whatever the request and even when the
        // response is null.
        Utils.stopLoader(mActivity);
        swiperefresh.setRefreshing(false);
        if (response != null) {
            try {
                if (requestCode == 13) {
                    // The raw reply is cached before parsing, so the next onCreateView can show it
                    // at once.
                    AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.FEATUREDVENUE, response);
                    featuredDataBean = new ObjectMapper().readValue(response, FeaturedVenueBaseBean.class);
                    if (featuredDataBean.getMESSAGECOUNT() != null) {
                        // The badge shows any count except "0" or empty; a null count leaves the
                        // badge as it was.
                        if (!featuredDataBean.getMESSAGECOUNT().equalsIgnoreCase("0") && !featuredDataBean.getMESSAGECOUNT().equalsIgnoreCase("")) {
                            tvMessageCount.setText(featuredDataBean.getMESSAGECOUNT());
                            tvMessageCount.setVisibility(View.VISIBLE);
                        } else {
                            tvMessageCount.setVisibility(View.GONE);
                        }
                    }
                    if (featuredDataBean.getCODE() == 200) {
                        rlMain.setBackgroundColor(mActivity.getResources().getColor(R.color.drawable_boundary_color));
                        tvNoTrendingFound.setVisibility(View.GONE);
                        rvVenueList.setVisibility(View.VISIBLE);
                        if (featuredDataBean.getRESULT() != null && featuredDataBean.getRESULT().size() > 0) {
                            // Clearing first matters because createUniversalBean only appends;
                            // without it, cached and fresh venues would pile up in the shared
                            // list.
                            allFeaturedVenueList.clear();
                            allFeaturedVenueList = createUniversalBean(featuredDataBean.getRESULT());
                            if (mHomeVenueListAdapter != null) {
                                // An adapter built from the cache is updated in place instead of
                                // being recreated.
                                mHomeVenueListAdapter.notifyAdapter(featuredDataBean.getRESULT(), allFeaturedVenueList);
                            } else {
                                mHomeVenueListAdapter = new HomeVenueListAdapter(HomeFragment.this, featuredDataBean.getRESULT(), allFeaturedVenueList, getActivity());
                                rvVenueList.addItemDecoration(new RecyclerVerticalSpaceItemDecoration(10));
                                rvVenueList.addItemDecoration(new RecyclerItemDecoration(getActivity()));
                                rvVenueList.setAdapter(mHomeVenueListAdapter);
                            }
                        }
                    } else {
                        // Any code other than 200 hides the list and shows the empty message on a
                        // white background.
                        rlMain.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                        tvNoTrendingFound.setVisibility(View.VISIBLE);
                        rvVenueList.setVisibility(View.GONE);
                    }
                } else if (requestCode == 14) {
                    FavoriteVenueBaseBean favoriteVenueBaseBean = new ObjectMapper().readValue(response, FavoriteVenueBaseBean.class);
                    if (favoriteVenueBaseBean.getCODE() == 200) {
                        // A successful favourite change reloads the venue list with isUpdating 1,
                        // so no blocking loader is shown.
                        venueMessage = false;
                        hitFeaturedVenueService(1, false);
                    }
                } else if (requestCode == 57) {
                    FavoriteVenueBaseBean favoriteVenueBaseBean = new ObjectMapper().readValue(response, FavoriteVenueBaseBean.class);
                    // One resend: a server that keeps refusing would otherwise be asked without end.
                    if (favoriteVenueBaseBean.getCODE() != 200 && !latLngResent) {
                        latLngResent = true;
                        updateLatLngService();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String response, int requestCode) {
        // Only the blocking loader is dismissed here; the swipe indicator and the list are not
        // touched.
        Utils.stopLoader(mActivity);
    }

    /**
     * Sends a favourite change with request code 14 and returns false in every case, with or
     * without a connection.
     */
    public boolean hitFavoriteService(String venueId, String venueType, int favouriteStatus) {
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            RequestParams requestParam = new RequestParams();
            requestParam.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            requestParam.put("venueId", venueId);
            requestParam.put("favouriteStatus", favouriteStatus);
            NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken(mActivity, "https://manage.venueapp.example/api/favourite", requestParam, HomeFragment.this, 14);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Hides the unread badge and clears its text, so a later count starts from an empty view.
     */
    public void removeMessageCount() {
        tvMessageCount.setVisibility(View.GONE);
        tvMessageCount.setText("");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts to result code 10 alone, without checking the request code.
        if (resultCode == 10) {
            removeMessageCount();
        }
    }

    /**
     * A detectInstance of "home" adds the guest page to content_frame, and "data" or "fProfile"
     * add it to rl_fragment_container; any other value opens nothing. Add keeps the current view
     * beneath, and commitAllowingStateLoss avoids the exception that commit throws once state is
     * saved.
     */
    public void openGuestFragment(GuestFragment2 fragment){
        switch (detectInstance) {
            case "home":
                getFragmentManager().beginTransaction().add(R.id.content_frame, fragment, GuestFragment2.class.toString()).addToBackStack(GuestFragment2.class.toString()).commitAllowingStateLoss();
                break;
            case "data":
                getFragmentManager().beginTransaction().add(R.id.rl_fragment_container, fragment, GuestFragment2.class.toString()).addToBackStack(GuestFragment2.class.toString()).commitAllowingStateLoss();
                break;
            case "fProfile":
                getFragmentManager().beginTransaction().add(R.id.rl_fragment_container, fragment, GuestFragment2.class.toString()).addToBackStack(GuestFragment2.class.toString()).commitAllowingStateLoss();
                break;
        }
    }
}
