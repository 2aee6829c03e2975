/*
 * Lists the reviews of one venue. When built with a venue, onCreateView inflates the review
 * layout, binds and configures the RecyclerView, and requests the first page of reviews. The
 * network helper then calls back onResponse or onError with request id 19. onResponse parses the
 * JSON and installs a new adapter only when the code is 200 and the result list is non-empty. An
 * instance built with no venue shows an empty layout and sends no request. In both cases the host
 * activity's toolbar title is set to the reviews string.
 */
package com.briretra.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.RequestParams;
import com.briretra.R;
import com.briretra.activities.HomeActivity;
import com.briretra.activities.SearchActivity;
import com.briretra.adapters.AllVenueReviewAdapter;
import com.briretra.bean.allvenuereview.AllVenueReviewBaseBean;
import com.briretra.bean.venuedetailsbean.VenueDetailsResultBean;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.RecyclerItemDecoration;
import com.briretra.utils.RecyclerVerticalSpaceItemDecoration;
import com.briretra.utils.Utils;

import java.io.IOException;

public class ViewAllVenueReviewFragment extends Fragment implements NetworkResponseListener {

    /**
     * Bound by ButterKnife only in the layoutSet 0 branch, so it stays null for an instance built
     * with the no-argument constructor.
     */
    @BindView(R.id.rv_venue_guest_list)
    RecyclerView rvVenueGuestList;

    private RecyclerView.LayoutManager mGuestListLayoutManager;
    private Activity mActivity;
    /**
     * Sent as the "count" parameter; it is only ever 1 here, so each request asks for the first
     * page.
     */
    private int pageCount = 1;
    private VenueDetailsResultBean selectedVenue;
    /**
     * Chooses the layout in onCreateView. The venue constructor sets 0 (review list plus request),
     * and the no-argument constructor sets 1 (empty layout, no request).
     */
    private int layoutSet = 0;

    public ViewAllVenueReviewFragment() {
        layoutSet = 1;
    }

    /**
     * The venue is held in a field rather than an arguments bundle. setRetainInstance(true) keeps
     * this instance, and so the venue, across configuration changes.
     */
    public ViewAllVenueReviewFragment(VenueDetailsResultBean selectedVenue) {
        this.selectedVenue = selectedVenue;
        layoutSet = 0;
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // Only this branch touches rvVenueGuestList or selectedVenue, and both would be null on
        // the no-argument path.
        if (layoutSet == 0) {
            view = inflater.inflate(R.layout.fragment_view_all_venue_review, container, false);
            ButterKnife.bind(this, view);
            mActivity = getActivity();
            // Setting guest list data
            mGuestListLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            rvVenueGuestList.addItemDecoration(new RecyclerVerticalSpaceItemDecoration(10));
            rvVenueGuestList.addItemDecoration(new RecyclerItemDecoration(getActivity()));
            rvVenueGuestList.setLayoutManager(mGuestListLayoutManager);
            // Hitting services to get list of reviews
            hitViewAllReviewsService();
        } else {
            view = inflater.inflate(R.layout.fragment_empty, container, false);
        }
        // Set again outside the branch so the toolbar code and the callbacks have the activity on
        // the empty-layout path too.
        mActivity = getActivity();
        // Any other host activity keeps its current toolbar title.
        if (mActivity instanceof HomeActivity) {
            ((HomeActivity) mActivity).settingToolbarForOthersFragment(getResources().getString(R.string.reviews));
        } else if (mActivity instanceof SearchActivity) {
            ((SearchActivity) mActivity).setToolbarTitle(getResources().getString(R.string.reviews));
        }
        return view;
    }

    /*
   Service to get all venue reviews
    */
    private boolean hitViewAllReviewsService() {
        // When offline, the method only shows a toast, starts no loader, and sends no request, so
        // onResponse and onError will not be called.
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            Utils.startLoader(mActivity);
            String reviewsUrl = "https://manage.backend.example/api/rating";
            RequestParams params = new RequestParams();
            // The user id is read from shared preferences at request time.
            params.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            params.put("venueId", selectedVenue.getVenueId());
            params.put("count", pageCount);
            params.put("action", "Venue Reviews");
            NetworkConnection.getInstance(mActivity).
                    serviceHitHeaderAccessToken(mActivity, reviewsUrl, params, this, 19);
            return false;
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    public void onResponse(String response, int requestId) {
        Log.e("REsponse", "" + response);
        // The loader is stopped before parsing, so it closes even when parsing fails or the
        // response is ignored.
        Utils.stopLoader(mActivity);
        try {
            if (response != null) {
                // Responses carrying any other request id are dropped without feedback.
                if (requestId == 19) {

                    AllVenueReviewBaseBean allVenueReviewBaseBean = new ObjectMapper().readValue(response, AllVenueReviewBaseBean.class);
                    // A non-200 code, or a null or empty result, leaves the list as it was with no
                    // message to the user.
                    if (allVenueReviewBaseBean.getCODE() == 200) {
                        if (allVenueReviewBaseBean.getRESULT() != null && allVenueReviewBaseBean.getRESULT().size() > 0) {
                            // A fresh adapter replaces any earlier one each time a successful
                            // response arrives.
                            AllVenueReviewAdapter viewReviewAdapter = new AllVenueReviewAdapter(this, allVenueReviewBaseBean.getRESULT());
                            rvVenueGuestList.setAdapter(viewReviewAdapter);
                        }
                    }
                }
            }
        } catch (IOException e) {
            // Jackson reports malformed or mismatched JSON through JsonProcessingException, an
            // IOException, so parse failures end here with a generic toast.
            e.printStackTrace();
            Utils.printToast(mActivity.getString(R.string.something_went_wrong), mActivity);
        }
    }

    @Override
    public void onError(String response, int requestId) {
        Utils.stopLoader(mActivity);
        Utils.printToast(mActivity.getString(R.string.something_went_wrong), mActivity);
    }
}
