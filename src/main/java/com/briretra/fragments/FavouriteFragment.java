/*
 * Loads the signed-in user's favourite venues from the server and shows them in a vertical list,
 * or a "no favourite" message when the server answers with code 402. onCreateView binds the views
 * and sends the GET request under request code 20, and onResponse, shared by every request this
 * fragment makes, branches on that code. On success it copies each venue into a RESULT through
 * createUniversalBean and installs a FavouriteVenueListAdapter, which is given this fragment.
 * hitFavoriteService posts a favourite-status change whose reply arrives under code 14; on success
 * deleteFavouriteItem is called on that adapter, so a code-20 load must have succeeded first.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.RequestParams;
import com.briretra.R;
import com.briretra.adapters.FavouriteVenueListAdapter;
import com.briretra.bean.FriendCheckIn.RESULT;
import com.briretra.bean.favoritebean.FavoriteVenueBaseBean;
import com.briretra.bean.homevenuebean.FeaturedVenueBaseBean;
import com.briretra.bean.homevenuebean.FeaturedVenueResultBean;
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
 * A simple {@link Fragment} subclass.
 */

public class FavouriteFragment extends Fragment implements NetworkResponseListener {
    /**
     * Rebuilt from scratch by createUniversalBean on each successful load and handed to the
     * adapter alongside the raw result list, index for index.
     */
    private List<RESULT> allFeaturedVenueList;
    /**
     * Holds the most recently parsed code-20 response.
     */
    FeaturedVenueBaseBean featuredDataBean;
    private Activity mActivity;
    private FavouriteVenueListAdapter mFavouriteAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    @BindView(R.id.rv_favrt_venue_list)
    RecyclerView rvFavrtVenueList;
    @BindView(R.id.tv_no_favorite)
    TextView tvNoFavorite;
    private boolean venueMessage = true;

    public FavouriteFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_favourite, container, false);
        // Fills rvFavrtVenueList and tvNoFavorite from the inflated layout; it must run before
        // either view is touched below.
        ButterKnife.bind(this, view);
        mActivity = getActivity();

        mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rvFavrtVenueList.setLayoutManager(mLayoutManager);
        // An offset of 0 marks the first load, which is the only case that shows the loader.
        hitFeaturedVenueService(0);
        return view;
    }

    /**
     * The offset is used only to decide whether to start the loader and is not sent to the server.
     * The reply comes back to onResponse under request code 20.
     */
    private void hitFeaturedVenueService(int offset) {
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {

            if (offset == 0)
                Utils.startLoader(mActivity);

            StringBuilder favouritesUrl = new StringBuilder("https://manage.venue-app.example/api/favouritevenue?");
            // The stored user id is the only query parameter, so the server picks the favourites
            // by user.
            favouritesUrl.append("userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            Log.e("Url Favorite", favouritesUrl + "");
            NetworkConnection.getInstance(mActivity).hitGETServiceWithAccessToken(mActivity, favouritesUrl.toString(), this, 20);
        } else {
            // Without a connection no request is made and no loader is started, so onResponse
            // never runs and the list stays empty.
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The loader is stopped before anything else for every request code, including a null
     * response. A parse failure (IOException) is only printed, and the views keep whatever state
     * they had.
     */
    @Override
    public void onResponse(String response, int requestCode) {
        Log.e("REsponse", response + "");
        Utils.stopLoader(mActivity);
        if (response != null) {
            try {
                switch (requestCode) {
                    case 20:
                        ObjectMapper mapper = new ObjectMapper();
                        featuredDataBean = mapper.readValue(response, FeaturedVenueBaseBean.class);
                        // Code 200 with a non-empty RESULT fills the list. Code 200 with a null or
                        // empty RESULT changes nothing, 402 shows the empty message, and any other
                        // code leaves the screen as it was.
                        if (featuredDataBean.getCODE() == 200) {

                            if (featuredDataBean.getRESULT() != null && featuredDataBean.getRESULT().size() > 0) {
                                // This must come before the adapter is built, because it fills
                                // allFeaturedVenueList, which the adapter receives.
                                createUniversalBean(featuredDataBean.getRESULT());
                                rvFavrtVenueList.setVisibility(View.VISIBLE);
                                tvNoFavorite.setVisibility(View.GONE);
                                mFavouriteAdapter = new FavouriteVenueListAdapter(this, featuredDataBean.getRESULT(), allFeaturedVenueList);
                                rvFavrtVenueList.addItemDecoration(new RecyclerVerticalSpaceItemDecoration(2));
                                rvFavrtVenueList.addItemDecoration(new RecyclerItemDecoration(getActivity()));
                                rvFavrtVenueList.setAdapter(mFavouriteAdapter);


                            }

                        } else if (featuredDataBean.getCODE() == 402) {
                            rvFavrtVenueList.setVisibility(View.GONE);
                            tvNoFavorite.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 14:
                        // The favourite-toggle reply is parsed into a different bean from the list
                        // reply; only its CODE is read here.
                        FavoriteVenueBaseBean favoriteVenueBaseBean =new ObjectMapper().readValue(response, FavoriteVenueBaseBean.class);
                        if (favoriteVenueBaseBean.getCODE()==200){
                            venueMessage=false;
                            // mFavouriteAdapter is assigned only by a successful code-20 load with
                            // at least one venue.
                            mFavouriteAdapter.deleteFavouriteItem();

                        }
                        break;
                }
            } catch (
                    IOException e)

            {
                e.printStackTrace();
            }

        }
    }

    /**
     * Sends userId, venueId and favouriteStatus with the access-token header under request code
     * 14. The return value is false on both branches; the real outcome arrives later in
     * onResponse.
     */
    public boolean hitFavoriteService(String venueId,String venueType,int favoritStatus) {
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            Utils.startLoader(mActivity);
            RequestParams requestParams = new RequestParams();
            requestParams.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            requestParams.put("venueId", venueId);
            requestParams.put("favouriteStatus", favoritStatus);
            NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken(mActivity, "https://manage.venue-app.example/api/favourite", requestParams, this,
                    14);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * On a failed request only the loader is stopped: no message is shown and the list is left
     * unchanged.
     */
    @Override
    public void onError(String response, int requestCode) {
        Utils.stopLoader(mActivity);
    }

    public void visibleNoFavoriteAvailable() {
        rvFavrtVenueList.setVisibility(View.GONE);
        tvNoFavorite.setVisibility(View.VISIBLE);
    }
    /**
     * Builds a new list each call, replacing the previous one, with one RESULT per input venue in
     * the same order. For example, three FeaturedVenueResultBean items give three RESULT entries
     * at indexes 0 to 2, each carrying the same field values.
     */
    public void createUniversalBean(List<FeaturedVenueResultBean> venueList) {
        allFeaturedVenueList = new ArrayList<>();

        for (int i = 0; i < venueList.size(); i++) {
            RESULT result = new RESULT();
            result.setFoursquareId(venueList.get(i).getFoursquareId());
            result.setVenueId(venueList.get(i).getVenueId());
            result.setVenueLatitude(venueList.get(i).getVenueLatitude());
            result.setVenueLongitude(venueList.get(i).getVenueLongitude());
            // The venue type is turned into text by string concatenation, so a null value becomes
            // the text "null" rather than staying null.
            result.setVenueType(venueList.get(i).getVenueType() + "");
            result.setVenueAddress(venueList.get(i).getVenueAddress());
            result.setVenueName(venueList.get(i).getVenueName());
            result.setVenueDescription(venueList.get(i).getVenueDescription());
            result.setVenueImage(venueList.get(i).getVenueImage());
            result.setDistance(venueList.get(i).getDistance());
            result.setVenueRating(venueList.get(i).getVenueRating());
            result.setCreateDate(venueList.get(i).getCreateDate());
            result.setFavouriteCount(venueList.get(i).getFavouriteCount());
            result.setCheckinCount(venueList.get(i).getCheckinCount());
            result.setIsCheckin(venueList.get(i).getIsCheckin());
            result.setIsFavourite(venueList.get(i).getIsFavourite());
            result.setType(venueList.get(i).getType());
            allFeaturedVenueList.add(result);
        }
    }

    private void loadMorePlannedVisits() {

    }
}
