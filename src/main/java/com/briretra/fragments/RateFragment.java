/*
 * Shows a rating screen for one venue: it loads the user's saved rating and review from the rating
 * service, lets the user change the stars and text, and posts the result back. Both requests go
 * through NetworkConnection with this fragment as the listener, and onResponse tells them apart by
 * request code: 18 for the initial load and 16 for the submission. The rating field mirrors the
 * RatingBar. The detectInstance key, set in onCreateView, picks which host activity gets the
 * toolbar title and, after a successful post, the pop from the back stack. Only the venue
 * constructor builds the full screen; the no-argument one inflates an empty layout.
 */
package com.briretra.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.RequestParams;
import com.briretra.R;
import com.briretra.activities.FriendProfileActivity;
import com.briretra.activities.HomeActivity;
import com.briretra.activities.SearchActivity;
import com.briretra.bean.ratingvenuebean.RatingVenueBaseBean;
import com.briretra.bean.venuedetailsbean.VenueDetailsResultBean;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.Utils;

import java.io.IOException;

public class RateFragment extends Fragment implements NetworkResponseListener {
    private static final String REQUESTED_METHOD = "https://rating-service.example/api/rating";

    @BindView(R.id.tv_venue_name)
    TextView tvVenueName;

    @BindView(R.id.et_review)
    EditText etReview;

    @BindView(R.id.tv_post)
    TextView tvPost;

    @BindView(R.id.cv_post)
    CardView cvPost;

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    private Activity mActivity;

    private boolean starOnePressed = false;
    private boolean starTwoPressed = false;
    private boolean starThreePressed = false;
    private boolean starFourPressed = false;
    private boolean starFivePressed = false;
    /**
     * Last value the RatingBar listener reported; 0 means no stars are chosen, and
     * hitRatingService refuses to post in that case.
     */
    private float rating = 0;
    /**
     * Key of the host activity, matched against home, fProfile or data in the switches below; any
     * other value matches no case, so the toolbar is left alone and a successful post does not pop
     * the fragment.
     */
    private String detectInstance;
    private VenueDetailsResultBean selectedVenue;
    /**
     * Set to 1 when a venue is passed in, which selects the rating layout in onCreateView; 0
     * selects the empty layout and skips every use of selectedVenue.
     */
    private int setLayout = 0;

    public RateFragment(VenueDetailsResultBean venue) {
        this.selectedVenue = venue;
        setLayout = 1;
    }

    public RateFragment() {
        setLayout = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView;
        // Views are bound before the load request starts, so the code-18 response can fill
        // ratingBar and etReview.
        if (setLayout == 1) {
            rootView = inflater.inflate(R.layout.fragment_rate, container, false);
            // bind views with view injection
            ButterKnife.bind(this, rootView);
            mActivity = getActivity();
            // Without a connection the saved rating is not loaded and the form starts empty, but
            // it can still be filled in and submitted later.
            if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
                getRatingService();
            } else {
                Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
            }

            // Appending an empty string turns a null venue name into the text null instead of
            // passing null to setText.
            tvVenueName.setText(selectedVenue.getVenueName() + "");

            // fromUser is not checked, so every change the bar reports is stored in rating, not
            // only taps.
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rate, boolean fromUser) {
                    rating = rate;
                }
            });

            mActivity = getActivity();
            detectInstance = Utils.detectInstance(mActivity);
            // Each case casts the activity to the matching type, so the key must agree with the
            // real host activity or the cast throws ClassCastException.
            switch (detectInstance) {
                case "home": {
                    ((HomeActivity) mActivity).settingToolbarForOthersFragment(getResources().getString(R.string.rate_title));
                    break;
                }

                case "fProfile": {
                    ((FriendProfileActivity) mActivity).setToolbarTitle(getResources().getString(R.string.rate_title));
                    ((FriendProfileActivity) mActivity).backButtonActiveSearch();
                    break;
                }

                case "data": {
                    ((SearchActivity) mActivity).setToolbarTitle(getResources().getString(R.string.rate_title));
                    ((SearchActivity) mActivity).backButtonActiveSearch();
                    break;
                }
            }
        } else {
            // No views are bound on this path, so no click handlers are wired and no service call
            // is made.
            rootView = inflater.inflate(R.layout.fragment_empty, container, false);
        }
        return rootView;
    }

    /**
     * A single handler serves both bound views: the post card submits the rating, and a tap on the
     * root layout hides the keyboard.
     */
    @OnClick({R.id.cv_post, R.id.rl_main})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_post: {
                hitRatingService();
                break;
            }
            case R.id.rl_main: {
                Utils.hideKeyBoard(mActivity);
                break;
            }
        }
    }


    // HIT SUBMIT RATING SERVICE
    private void hitRatingService() {
        // The checks run in order and stop at the first failure: first no stars, then a review
        // that is blank after trimming, so a review of only spaces is refused.
        if (rating == 0) {
            Utils.printToast(getResources().getString(R.string.rate_ragment_valid_rating), mActivity);
        } else if (etReview.getText().toString().trim().equals("")) {
            Utils.printToast(getResources().getString(R.string.rate_ragment_valid_comment), mActivity);
        } else {
            // check for internet connection
            if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
                // start loader
                Utils.startLoader(mActivity);

                // The review is sent trimmed, and userId is read from shared preferences when the
                // user submits.
                RequestParams params = new RequestParams();
                params.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
                params.put("venueId", selectedVenue.getVenueId());
                params.put("rating", rating);
                params.put("userReview", etReview.getText().toString().trim());

                // Request code 16 marks this as the submission, so onResponse takes the branch
                // that pops the fragment.
                NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken(mActivity,
                        REQUESTED_METHOD, params, this, 16);
            } else {
                Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
            }
        }
    }

    // method returns response on successful api hit
    @Override
    public void onResponse(String serviceResponse, int requestCode) {
        Log.e("REsponse", serviceResponse + "");
        // stop loader
        Utils.stopLoader(mActivity);
        // A null response only stops the loader; an IOException from parsing is printed and
        // otherwise dropped, and the screen stays as it was.
        if (serviceResponse != null)
            try {
                if (requestCode == 16) {
                    ObjectMapper mapper = new ObjectMapper();
                    RatingVenueBaseBean base = mapper.readValue(serviceResponse, RatingVenueBaseBean.class);
                    // On CODE 200 the host's isServiceHitNeeded is set to true and its fragment
                    // stack is popped; any other code shows the server MESSAGE as a toast.
                    if (base.getCODE() == 200) {
                        switch (detectInstance) {
                            case "home": {
                                ((HomeActivity) mActivity).isServiceHitNeeded = true;
                                ((HomeActivity) mActivity).popFragmentsFromStack();
                                break;
                            }

                            case "fProfile": {
                                ((FriendProfileActivity) mActivity).isServiceHitNeeded = true;
                                ((FriendProfileActivity) mActivity).popFragmentsFromStack();
                                break;
                            }

                            case "data": {
                                ((SearchActivity) mActivity).isServiceHitNeeded = true;
                                ((SearchActivity) mActivity).popFragmentsFromStack();
                                break;
                            }
                        }

                    } else {
                        Utils.printToast(base.getMESSAGE(), mActivity);
                    }
                }

                // The saved rating arrives as text and is parsed to a float for the bar, so "4"
                // shows four stars; appending an empty string turns a null review into the text
                // null.
                if (requestCode == 18) {
                    ObjectMapper mapper = new ObjectMapper();
                    RatingVenueBaseBean base = mapper.readValue(serviceResponse, RatingVenueBaseBean.class);
                    if (base.getCODE() == 200) {
                        ratingBar.setRating(Float.parseFloat(base.getRESULT().getRating()));
                        etReview.setText(base.getRESULT().getUserReview() + "");
                    }

                }
            } catch (IOException e) {
                e.printStackTrace();
            }

    }


    /**
     * An error on either request only stops the loader, with no message to the user and no change
     * to the form.
     */
    @Override
    public void onError(String serviceResponse, int requestCode) {
        Utils.stopLoader(mActivity);
    }

    /**
     * Sends userId, venueId and the action User Rating to the same endpoint used for submitting;
     * request code 18 sends the reply to the branch that fills the form.
     */
    private void getRatingService() {
        Utils.startLoader(mActivity);
        RequestParams params = new RequestParams();
        params.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID) + "");
        params.put("venueId", selectedVenue.getVenueId());
        params.put("action", "User Rating");
        Log.e("Social Sign Up", params.toString());
        NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken(mActivity,
                REQUESTED_METHOD, params, this, 18);
    }


}
