/*
 * Shows a chosen venue's details, lets the user add a message, pick who can see the check-in and
 * choose at most one social network, then sends the check-in to the server. The venue comes only
 * through the one-argument constructor, which also sets setLayout to 1. With the no-argument
 * constructor, onCreateView shows an empty layout instead. Taps reach onClick, which toggles the
 * Facebook and Twitter flags, opens the privacy dialog or calls hitCheckInService. The reply
 * returns to onResponse under request code 15. On code 200 the host activity, chosen by the string
 * from Utils.detectInstance, either shares the venue or pops its fragment stack.
 */
package com.briretra.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.RequestParams;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.briretra.R;
import com.briretra.activities.FriendProfileActivity;
import com.briretra.activities.HomeActivity;
import com.briretra.activities.SearchActivity;
import com.briretra.adapters.ChekinSpnAdapter;
import com.briretra.bean.FriendCheckIn.RESULT;
import com.briretra.bean.checkinbean.CheckInBaseBean;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.Utils;

import java.io.IOException;

/**
 * Check-in screen for a selected venue, with share privacy and social posting options
 */
public class CheckInFragment extends Fragment implements NetworkResponseListener {

    private Activity mActivity;
    /**
     * selectedPosition is the 0-based row last picked in the privacy dialog. checkInPrivacy is
     * that row plus one and is sent as shareWith, so both start on the first entry, Public.
     */
    private int selectedPosition = 0, checkInPrivacy = 1;
    /**
     * At most one of these is true at a time, because turning either on in onClick turns the other
     * off. hitCheckInService maps them to postOn 1, 2 or 3.
     */
    private boolean faceBookSelected = false, twitterSelected = false;
    private TwitterAuthClient mTwitterAuthClient;
    /**
     * Venue given to the constructor. It supplies the displayed text, the image, the venue id for
     * the request and the share arguments after a successful check-in.
     */
    private RESULT selectedVenue;
    /**
     * 0 means the empty layout and 1 the check-in form; only the venue constructor sets it to 1.
     */
    private int setLayout = 0;
    @BindView(R.id.main_rl_hide_keyboard)
    ScrollView mainRlHideKeyboard;
    @BindView(R.id.tv_venue_name)
    TextView tvVenueName;
    @BindView(R.id.rel_venue_detail)
    RelativeLayout relVenueDetail;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_venue_location)
    TextView tvVenueLocation;
    @BindView(R.id.tv_venue_distance)
    TextView tvVenueDistance;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_venue_checkin)
    TextView tvVenueCheckin;
    @BindView(R.id.tv_venue_likes)
    TextView tvVenueLikes;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_share_with)
    TextView tvShareWith;
    @BindView(R.id.tv_share_type)
    TextView tvShareType;
    @BindView(R.id.iv_down_arrow)
    ImageView ivDownArrow;
    @BindView(R.id.rel_share_with)
    RelativeLayout relShareWith;
    @BindView(R.id.tv_post_on)
    TextView tvPostOn;
    @BindView(R.id.tv_facebook)
    TextView tvFacebook;
    @BindView(R.id.tv_twitter)
    TextView tvTwitter;
    @BindView(R.id.rel_post_on)
    RelativeLayout relPostOn;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.cv_post)
    CardView cvPost;
    @BindView(R.id.iv_toggle_fb)
    ImageView ivToggleFb;
    @BindView(R.id.iv_toggle_twitr)
    ImageView ivToggleTwitr;
    @BindView(R.id.rl_post_fb)
    RelativeLayout rlPostFb;
    @BindView(R.id.rl_post_twitr)
    RelativeLayout rlPostTwitr;
    @BindView(R.id.iv_venue_image)
    ImageView ivVenueImage;
    /**
     * The three arrays share one index. Dialog row i shows shareType[i] with imageArraySelect[i]
     * or imageArrayDeselect[i], and the same select image is copied onto tvShareType once that row
     * is picked.
     */
    private String[] shareType = {"Public", "Friends", "Only Me"};
    private int[] imageArraySelect = {R.drawable.checkin_dropdown_public_select,
            R.drawable.checkin_dropdown_friends_select, R.drawable.checkin_dropdown_only_me_select};
    private int[] imageArrayDeselect = {R.drawable.checkin_dropdown_public_deselect,
            R.drawable.checkin_dropdown_friends_deselect, R.drawable.checkin_dropdown_only_me_deselect};
    /**
     * Filled from the venue's share link in onCreateView.
     */
    private String shareLink = "";
    /**
     * Host type returned by Utils.detectInstance. Set in onCreateView and read again in
     * onResponse; only "home", "fProfile" and "data" lead to any action.
     */
    private String detectInstance;

    /**
     * Stores the venue and switches to the check-in layout. setRetainInstance(true) keeps this
     * instance, with its venue and setLayout, when the host activity is recreated.
     */
    public CheckInFragment(RESULT selectedVenue) {
        this.selectedVenue = selectedVenue;
        setLayout = 1;
        setRetainInstance(true);

    }

    /**
     * Leaves setLayout at 0, so onCreateView returns only the empty layout.
     */
    public CheckInFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;


        // The bound view fields are filled only on the else branch. Code that later touches them
        // therefore depends on setLayout being 1.
        if (setLayout == 0) {
            view = inflater.inflate(R.layout.fragment_empty, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_check_in, container, false);
            // Fills every @BindView field from this view, so it must come before any use of those
            // fields below.
            ButterKnife.bind(this, view);
            mActivity = getActivity();
            // Without a venue a fresh empty layout is returned, and the toolbar, message box and
            // icon setup below are skipped.
            if (selectedVenue == null)
                return inflater.inflate(R.layout.fragment_empty, container, false);

            shareLink = selectedVenue.getShareLink();
            // Joining with "" turns each value into text; a null getter result is shown as "null"
            // rather than throwing.
            tvVenueName.setText("" + selectedVenue.getVenueName());
            tvVenueLocation.setText("" + selectedVenue.getVenueAddress());
            tvVenueCheckin.setText("" + selectedVenue.getCheckinCount());
            tvVenueLikes.setText("" + selectedVenue.getFavouriteCount());
            // The distance is shown as given with " Miles" appended, so a distance of 2.5 shows as
            // "2.5 Miles".
            tvVenueDistance.setText(selectedVenue.getDistance() + " Miles");
            // Shows a half-size thumbnail first and the placeholder until the image loads. Both
            // the source and the resized image are cached on disk.
            Glide.with(this)
                    .load(selectedVenue.getVenueImage())
                    .thumbnail(0.5f)
                    .crossFade()
                    .placeholder(R.drawable.ic_home_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivVenueImage);

            mActivity = getActivity();
            detectInstance = Utils.detectInstance(mActivity);
            // Each host activity has its own toolbar methods, so this string decides which cast is
            // made. Any other value leaves the toolbar as it is.
            switch (detectInstance) {
                case "home":
                    ((HomeActivity) mActivity).settingToolbarForOthersFragment(getResources().getString(R.string.check_in_title));
                    break;

                case "fProfile":
                    ((FriendProfileActivity) mActivity).setToolbarTitle(getResources().getString(R.string.check_in_title));
                    ((FriendProfileActivity) mActivity).backButtonActiveSearch();
                    break;

                case "data":
                    ((SearchActivity) mActivity).setToolbarTitle(getResources().getString(R.string.check_in_title));
                    ((SearchActivity) mActivity).backButtonActiveSearch();
                    break;
            }
            makingEdittextScrollable();
            setCheckinFavStatus();


        }
        return view;
    }

    /**
     * Picks the heart and check-in icons: "1" shows the selected icon and any other value the
     * deselected one. A null favourite flag returns early, so neither icon changes and the
     * check-in flag is not read.
     */
    private void setCheckinFavStatus() {
        if (selectedVenue.getIsFavourite() == null)
            return;
        if (selectedVenue.getIsFavourite().equals("1")) {
            tvVenueLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_filled_heart, 0, 0, 0);
        } else {
            tvVenueLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_heart_deselect, 0, 0, 0);
        }
        if (selectedVenue.getIsCheckin().equals("1")) {
            tvVenueCheckin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_checkin_select, 0, 0, 0);
        } else {
            tvVenueCheckin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_checkin_deselect, 0, 0, 0);
        }
    }

    /**
     * Making edittext scrollable
     */
    private void makingEdittextScrollable() {
        // The Scroller and ScrollingMovementMethod let the text scroll inside the box once it
        // passes five lines, instead of the box growing.
        etMessage.setScroller(new Scroller(mActivity));
        etMessage.setMaxLines(5);
        etMessage.setVerticalScrollBarEnabled(true);
        etMessage.setMovementMethod(new ScrollingMovementMethod());
    }

    /**
     * Open share dialog to set checkin share type
     */
    private void openShareDialog() {
        PopupWindow popUp = new PopupWindow(mActivity);
        View viewChekinSpnDialog;
        final AlertDialog shareTypeDialog;
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        // Inflated with no parent because the dialog supplies its own window.
        viewChekinSpnDialog = layoutInflater.inflate(R.layout.checkin_share_dialog_layout, null);
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(mActivity);
        shareTypeDialog = alertDialogBuilderUserInput.create();
        shareTypeDialog.setView(viewChekinSpnDialog);

        ListView lvDialogList = (ListView) viewChekinSpnDialog.findViewById(R.id.listview_share);
        // The adapter receives selectedPosition so that the current choice is drawn with its
        // select image.
        ChekinSpnAdapter chekinSpnAdapter = new ChekinSpnAdapter(this, shareType, selectedPosition, imageArraySelect, imageArrayDeselect);
        lvDialogList.setAdapter(chekinSpnAdapter);

        lvDialogList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows 0, 1 and 2 map to shareWith 1, 2 and 3. For example, tapping Friends (row
                // 1) sets checkInPrivacy to 2 and keeps row 1 highlighted the next time the dialog
                // opens.
                checkInPrivacy = (position + 1);
                selectedPosition = position;
                tvShareType.setText(shareType[position]);
                tvShareType.setCompoundDrawablesWithIntrinsicBounds(imageArraySelect[position], 0, 0, 0);
                shareTypeDialog.dismiss();

            }
        });
        shareTypeDialog.show();
    }

    /**
     * Single handler for the five clickable views, chosen by view id.
     */
    @OnClick({R.id.tv_post, R.id.rl_post_fb, R.id.rl_post_twitr, R.id.rel_share_with, R.id.main_rl_hide_keyboard})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_rl_hide_keyboard:
                Utils.hideKeyBoard(mActivity);
                break;
            case R.id.rl_post_fb:
                // Turning Facebook on also turns Twitter off and resets its colour and switch,
                // which keeps the two exclusive. Turning Facebook off leaves Twitter unchanged.
                if (!faceBookSelected) {
                    tvFacebook.setTextColor(ContextCompat.getColor(mActivity, R.color.login_but_background));
                    ivToggleFb.setImageResource(R.drawable.checkin_drop_switch_on);
                    tvTwitter.setTextColor(ContextCompat.getColor(mActivity, R.color.venue_detail));
                    ivToggleTwitr.setImageResource(R.drawable.checkin_drop_switch_off);
                    faceBookSelected = true;
                    twitterSelected = false;
                } else {
                    tvFacebook.setTextColor(ContextCompat.getColor(mActivity, R.color.venue_detail));
                    ivToggleFb.setImageResource(R.drawable.checkin_drop_switch_off);
                    faceBookSelected = false;
                }
                break;
            // Mirror of the Facebook case with the roles swapped.
            case R.id.rl_post_twitr:
                if (!twitterSelected) {
                    tvTwitter.setTextColor(ContextCompat.getColor(mActivity, R.color.login_but_background));
                    ivToggleTwitr.setImageResource(R.drawable.checkin_drop_switch_on);
                    tvFacebook.setTextColor(ContextCompat.getColor(mActivity, R.color.venue_detail));
                    ivToggleFb.setImageResource(R.drawable.checkin_drop_switch_off);
                    faceBookSelected = false;
                    twitterSelected = true;
                } else {
                    tvTwitter.setTextColor(ContextCompat.getColor(mActivity, R.color.venue_detail));
                    ivToggleTwitr.setImageResource(R.drawable.checkin_drop_switch_off);
                    twitterSelected = false;
                }
                break;
            case R.id.rel_share_with:
                openShareDialog();
                break;
            case R.id.tv_post:
                hitCheckInService();
                break;
        }
    }

    /**
     * Sends the check-in to the server
     *
     * @return always false
     */
    public boolean hitCheckInService() {
        // Without a connection only a toast is shown. No request is sent, so the loader is never
        // started and onResponse is never called.
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            Utils.startLoader(mActivity);
            RequestParams requestParams = new RequestParams();
            requestParams.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            requestParams.put("venueId", selectedVenue.getVenueId());
            // 1 is Public, 2 Friends and 3 Only Me, following the dialog order.
            requestParams.put("shareWith", checkInPrivacy);

            // 1 means Facebook, 2 Twitter and 3 neither. Each combination of the two flags falls
            // into exactly one branch.
            if (faceBookSelected) {
                requestParams.put("postOn", 1);
            } else if (twitterSelected) {
                requestParams.put("postOn", 2);
            } else if (!faceBookSelected && !twitterSelected) {
                requestParams.put("postOn", 3);
            }

            // The trimmed message is sent even when it is empty.
            requestParams.put("message", etMessage.getText().toString().trim());
            // Request code 15 is handed back to onResponse and onError, which is how the reply is
            // matched to this call.
            NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken(mActivity,
                    "https://manage.venue-app.example/api/checkin", requestParams,
                    this, 15);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    public void onResponse(String response, int requestCode) {
        Log.e("REsponse", "" + response);
        Utils.stopLoader(mActivity);
        if (null == response)
            return;

        switch (requestCode) {
            case 15:
                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    // A parse failure goes to the IOException catch. It is only printed, and the
                    // user stays on the form.
                    CheckInBaseBean checkInBaseBean = objectMapper.readValue(response, CheckInBaseBean.class);
                    // The server's MESSAGE is shown whatever the CODE, but only 200 leads to
                    // sharing or leaving the screen.
                    Utils.printToast(checkInBaseBean.getMESSAGE(),mActivity);


                    switch (checkInBaseBean.getCODE()) {
                        case 200:
                            // On success each host gets isServiceHitNeeded set first. It then
                            // shares on the chosen network, or pops the fragment stack when
                            // neither was chosen.
                            switch (detectInstance) {
                                case "home":
                                    ((HomeActivity) mActivity).isServiceHitNeeded = true;
                                    if (faceBookSelected) {
                                        ((HomeActivity) mActivity).shareOnFacebook(selectedVenue.getVenueName(), "facebook", selectedVenue.getVenueDescription(), selectedVenue.getProfilePic(), selectedVenue.getShareLink());
                                    } else if (twitterSelected) {
                                        ((HomeActivity) mActivity).shareOnTwitter(selectedVenue.getShareLink(), "twitter");
                                    } else {
                                        ((HomeActivity) mActivity).popFragmentsFromStack();
                                    }

                                    break;

                                case "fProfile":
                                    ((FriendProfileActivity) mActivity).isServiceHitNeeded = true;
                                    if (faceBookSelected) {
                                        ((FriendProfileActivity) mActivity).shareOnFacebook(selectedVenue.getVenueName(), "facebook", selectedVenue.getVenueDescription(), selectedVenue.getShareLink());
                                    } else if (twitterSelected) {
                                        ((FriendProfileActivity) mActivity).shareOnTwitter(selectedVenue.getShareLink(), "twitter");
                                    } else {
                                        ((FriendProfileActivity) mActivity).popFragmentsFromStack();
                                    }
                                    break;

                                case "data":
                                    ((SearchActivity) mActivity).isServiceHitNeeded = true;
                                    if (faceBookSelected) {
                                        ((SearchActivity) mActivity).shareOnFacebook(selectedVenue.getVenueName(), "facebook", selectedVenue.getVenueDescription(), selectedVenue.getShareLink());
                                    } else if (twitterSelected) {
                                        ((SearchActivity) mActivity).shareOnTwitter(selectedVenue.getShareLink(), "twitter");
                                    } else {
                                        ((SearchActivity) mActivity).popFragmentsFromStack();
                                    }
                                    break;
                            }
                            break;
                    }


                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    public void onError(String response, int requestCode) {
        if (null != response) {
            Log.e("OnError", "" + response);
        }
        Utils.stopLoader(mActivity);
    }
}
