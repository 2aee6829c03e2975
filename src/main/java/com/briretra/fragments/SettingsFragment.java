/*
 * Runs the settings screen. It fills the saved address, the push switch and the privacy choice
 * from AppSharedPreferences, then turns each tap into a screen change or a request through
 * NetworkConnection. Requests go to the settings endpoint with an action parameter and the stored
 * user id, except logout, which uses its own endpoint, and each one names this fragment as
 * listener with a numeric service code. onResponse branches on that code and writes confirmed
 * values back to preferences. Logout and deactivation both end with preferences wiped, except the
 * country and current-location keys, and a return to the login screen.
 */
package com.briretra.fragments;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.RequestParams;
import com.briretra.R;
import com.briretra.activities.ChoosseLocationActivity;
import com.briretra.activities.HomeActivity;
import com.briretra.activities.LoginActivity;
import com.briretra.adapters.ChekinSpnAdapter;
import com.briretra.bean.SendMessage.SendMessageMainBean;
import com.briretra.bean.checkinbean.CheckInBaseBean;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.Utils;

import java.io.IOException;
import java.util.List;

/**
 * Implements NetworkResponseListener so NetworkConnection can report results back through
 * onResponse and onError, with the service code passed at request time telling them apart.
 */
public class SettingsFragment extends Fragment implements NetworkResponseListener {

    /**
     * Set in onCreateView and used by every other method, so none of them may run before the view
     * is created; it is cast to HomeActivity for toolbar, drawer and back-stack calls.
     */
    private Activity mActivity;
    @BindView(R.id.tv_loc)
    TextView mTvLoc;
    @BindView(R.id.switch_push)
    SwitchCompat switchPush;
    @BindView(R.id.tv_terms_cond)
    TextView tvTermsCond;

    @BindView(R.id.tv_send_feedback)
    TextView mTvFeedback;

    @BindView(R.id.tv_rate)
    TextView mTvRate;

    @BindView(R.id.tv_about_us)
    TextView tvAboutUs;

    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;

    @BindView(R.id.tv_deactivate)
    TextView tvDeactivate;
    @BindView(R.id.tv_change_pswd)
    TextView mTvChangePaswd;
    @BindView(R.id.tv_logout)
    TextView mTvLogout;
    @BindView(R.id.rl_privacy_settings)
    RelativeLayout rlPrivacySettings;
    @BindView(R.id.tv_selected)
    TextView tvSelected;

    /**
     * Latitude and longitude of the geocoded address, kept as decimal strings because
     * RequestParams is filled with strings.
     */
    private String latLocation;
    private String lngLocation;
    private SendMessageMainBean sendMessageMainBean;
    /**
     * Index order is Public, Friends, Only Me, and both drawable arrays follow it; the server
     * codes differ (Public 1, Friends 2, Only Me 0), so hitPrivacySettingService and onCreateView
     * translate between the two.
     */
    private String[] shareType = {"Public", "Friends", "Only Me"};
    private int[] imageArraySelect = {R.drawable.checkin_dropdown_public_select,
            R.drawable.checkin_dropdown_friends_select, R.drawable.checkin_dropdown_only_me_select};
    private int[] imageArrayDeselect = {R.drawable.checkin_dropdown_public_deselect,
            R.drawable.checkin_dropdown_friends_deselect, R.drawable.checkin_dropdown_only_me_deselect};
    /**
     * Index into shareType and the image arrays for the current privacy choice; the dialog adapter
     * uses it to mark the chosen row.
     */
    private int selectedPosition = 0;
    private int checkInPrivacy = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewSettingsScreen = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, viewSettingsScreen);
        mActivity = getActivity();
        // Shows the last address saved in preferences; picking a new one in onActivityResult
        // changes only the label and the server, not this preference.
        mTvLoc.setText(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.ADDRESS));
        mTvLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 is sent, but onActivityResult checks only the result code 10, not
                // this request code.
                startActivityForResult(new Intent(mActivity, ChoosseLocationActivity.class), 2);
            }
        });
        ((HomeActivity) mActivity).toolbarIconsVisibilityGone();
        // With no stored value the switch starts on; the stored form is the text "true" or
        // "false", which the push-setting response writes.
        if (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.PUSH_NOTIFICATION) != null) {
            if (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.PUSH_NOTIFICATION).equalsIgnoreCase("true")) {
                switchPush.setChecked(true);
            } else {
                switchPush.setChecked(false);
            }
        } else {
            switchPush.setChecked(true);
        }

          /*set privacy status to tvSelected*/
        if (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.PRIVACY_KEY) != null) {
            // Maps the stored server code back to a list index, for example "0" gives Only Me at
            // index 2; a missing or other value leaves the layout's text and selectedPosition 0.
            if (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.PRIVACY_KEY).equalsIgnoreCase("0")) {

                tvSelected.setText("" + shareType[2]);
                tvSelected.setCompoundDrawablesWithIntrinsicBounds(imageArraySelect[2], 0, 0, 0);
                selectedPosition = 2;
            } else if (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.PRIVACY_KEY).equalsIgnoreCase("1")) {
                tvSelected.setText("" + shareType[0]);
                selectedPosition = 0;
                tvSelected.setCompoundDrawablesWithIntrinsicBounds(imageArraySelect[0], 0, 0, 0);
            } else if (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.PRIVACY_KEY).equalsIgnoreCase("2")) {
                selectedPosition = 1;
                tvSelected.setText("" + shareType[1]);
                tvSelected.setCompoundDrawablesWithIntrinsicBounds(imageArraySelect[1], 0, 0, 0);
            }

        }

        return viewSettingsScreen;
    }

    /**
     * ButterKnife.bind in onCreateView wires every listed id to this one method, so a new
     * clickable view needs its id here and a case below.
     */
    @OnClick({R.id.rl_privacy_settings, R.id.switch_push, R.id
            .tv_terms_cond, R.id.tv_send_feedback, R.id.tv_rate, R.id.tv_about_us,
            R.id.tv_deactivate, R.id.tv_change_pswd, R.id.tv_logout, R.id.tv_privacy_policy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_privacy_settings:
                openShareDialog();
                break;
            case R.id.tv_terms_cond:
                // External pages open in whatever app handles ACTION_VIEW for the URL.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("http://www.app.example/terms-and-conditions/")));
                break;
            case R.id.tv_send_feedback:
                ((HomeActivity) mActivity).disablingDrawerLayout();
                // The feedback screen is added over this fragment, not swapped in, and put on the
                // back stack so Back returns to settings; the drawer is disabled first.
                getFragmentManager().beginTransaction()
                        .add(R.id.content_frame, new FeedbackFragment(), FeedbackFragment.class.toString())
                        .addToBackStack(FeedbackFragment.class.toString())
                        .commit();
                break;
            case R.id.tv_rate:
                ((HomeActivity) mActivity).disablingDrawerLayout();
                getFragmentManager().beginTransaction()
                        .add(R.id.content_frame, new RateAppFragment(), RateAppFragment.class.toString())
                        .addToBackStack(RateAppFragment.class.toString())
                        .commit();
                break;
            case R.id.tv_about_us:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app.example/about-us/")));
                break;

            case R.id.switch_push:

                // By the time the click arrives the switch has already toggled, so a checked
                // switch sends "1" and an unchecked one "0".
                if (switchPush.isChecked()) {
                    hitPushNotifications("1");
                } else {
                    hitPushNotifications("0");
                }
                break;

            case R.id.tv_change_pswd:
                ((HomeActivity) mActivity).disablingDrawerLayout();
                getFragmentManager().beginTransaction()
                        .add(R.id.content_frame, new ChangePasswordFragment(), ChangePasswordFragment.class.toString())
                        .addToBackStack(ChangePasswordFragment.class.toString())
                        .commit();
                break;

            case R.id.tv_logout:
                // Flag 1 asks to confirm logout; deactivation below passes 2.
                popUpDoYouWant(1);
                break;

            case R.id.tv_privacy_policy:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("http://www.app.example/privacy-policy/")));
                break;

            case R.id.tv_deactivate:
                popUpDoYouWant(2);
                break;
        }
    }


    /**
     * Sends action "block" with service code 62; the loader started here is stopped in onResponse
     * or onError.
     */
    private void hitDeactivateService() {

        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            Utils.startLoader(mActivity);
            RequestParams params = new RequestParams();
            params.put("action", "block");
            params.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken
                    (mActivity, "https://manage.app.example/api/settings", params,
                            this, 62);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the privacy picker. A pick updates the label and selectedPosition at once and then
     * sends the request, while preferences change only once the server answers 200.
     */
    private void openShareDialog() {
        new PopupWindow(mActivity);
        // The layout is inflated with no parent because the AlertDialog supplies its own container
        // through setView.
        View shareView = LayoutInflater.from(mActivity).inflate(R.layout.checkin_share_dialog_layout, null);
        final AlertDialog shareDialog = new AlertDialog.Builder(mActivity).create();
        shareDialog.setView(shareView);
        ListView listView = (ListView) shareView.findViewById(R.id.listview_share);
        listView.setAdapter(new ChekinSpnAdapter
                (this, shareType, selectedPosition, imageArraySelect, imageArrayDeselect));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // List positions 0, 1 and 2 give 1, 2 and 3 here, for example Friends at position
                // 1 gives 2.
                checkInPrivacy = position + 1;
                selectedPosition = position;
                // The label has to be set before the request, since onResponse for code 50 reads
                // tvSelected's text to store the privacy name.
                tvSelected.setText(shareType[position]);
                tvSelected.setCompoundDrawablesWithIntrinsicBounds(imageArraySelect[position], 0, 0, 0);
                shareDialog.dismiss();
                hitPrivacySettingService(shareType[position]);

            }
        });

        shareDialog.show();
    }

    /**
     * Sends action "notification" with "1" or "0" under service code 48.
     */
    private void hitPushNotifications(String status) {

        RequestParams params = new RequestParams();
        params.put("action", "notification");
        params.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
        params.put("status", status);
        NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken
                (mActivity, "https://manage.app.example/api/settings", params,
                        this, 48);
    }

    /**
     * Holds the server code of the latest privacy request until onResponse reads it; a second pick
     * before the answer overwrites it.
     */
    private String privacyStatus;

    private void hitPrivacySettingService(String status) {
        RequestParams params = new RequestParams();
        params.put("action", "privacy");
        params.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));

        // Maps the label to the server code, for example "Friends" sends "2"; a label outside the
        // three sends no status and leaves privacyStatus unchanged.
        if (status.equalsIgnoreCase("Public")) {
            params.put("status", "1");
            privacyStatus = "1";

        } else if (status.equalsIgnoreCase("Friends")) {
            params.put("status", "2");
            privacyStatus = "2";
        } else if (status.equalsIgnoreCase("Only Me")) {
            params.put("status", "0");
            privacyStatus = "0";
        }
        NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken
                (mActivity, "https://manage.app.example/api/settings", params,
                        this, 50);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10 is handled, and data is then expected to carry a "Location" string
        // extra.
        if (resultCode == 10) {
            String location = data.getExtras().getString("Location");
            Log.e("Back to search activiyt", "on activity result 2" + location);
            mTvLoc.setText("" + location);
            // The chosen text is geocoded back to coordinates; a null result means the server is
            // not told of the new place, though the label already shows it.
            Address address = getLocationFromAddress(location);
            if (address != null) {
                double lat = address.getLatitude();
                double lng = address.getLongitude();

                // Concatenation gives Java's decimal form, for example 28.6 becomes "28.6".
                latLocation = lat + "";
                lngLocation = lng + "";

                Log.e(latLocation + "", lngLocation + "");

                hitLocationApi(latLocation, lngLocation);
            } else {
                Utils.printToast("Unable to retrieve Location!!", mActivity);
            }
        }
    }

    /**
     * Returns the first geocoder match, or null when the lookup throws IOException or finds
     * nothing.
     */
    private Address getLocationFromAddress(String strAddress) {
        Geocoder coder = new Geocoder(mActivity);
        List<Address> address = null;
        Address location = null;
        // Takes the first of up to five geocoder matches
        int maxResults = 5;

        try {
            address = coder.getFromLocationName(strAddress,
                    maxResults);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (address != null) {
            if (!address.isEmpty()) {
                location = address.get(0);
            }
        }

        return location;

    }

    /**
     * Sends action "updatelocation" under service code 47; it returns false on both paths.
     */
    public boolean hitLocationApi(String latitude, String longitude) {

        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            {
                RequestParams params = new RequestParams();
                params.put("action", "updatelocation");
                params.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
                params.put("latitude", latitude);
                params.put("longitude", longitude);
                NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken
                        (mActivity, "https://manage.app.example/api/settings",
                                params, this, 47);
            }
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }

        return false;
    }

    /**
     * Stops the loader for every answer before branching on the service code; a null response does
     * nothing else.
     */
    @Override
    public void onResponse(String response, int serviceCode) {

        Log.e("REsponse", response + "");
        Utils.stopLoader(mActivity);
        try {
            if (response != null) {
                // 47: location update
                if (serviceCode == 47) {
                    // The server message is toasted whatever the code; only 200 pops the fragment
                    // stack through HomeActivity.
                    ObjectMapper objectMapper = new ObjectMapper();
                    CheckInBaseBean checkinBaseBean = objectMapper.readValue(response, CheckInBaseBean.class);

                    Utils.printToast(checkinBaseBean.getMESSAGE(), mActivity);

                    if (checkinBaseBean.getCODE() == 200) {
                        ((HomeActivity) mActivity).popFragmentsFromStack();
                    }
                } else if (serviceCode == 48) {
                    // push notification setting
                    ObjectMapper objectMapper = new ObjectMapper();
                    CheckInBaseBean checkinBaseBean = objectMapper.readValue(response, CheckInBaseBean.class);

                    if (checkinBaseBean.getCODE() == 200) {
                        // Stores the switch state as "true" or "false", read at response time,
                        // which is the text onCreateView compares against.
                        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.PUSH_NOTIFICATION, "" + switchPush.isChecked());
                    }
                } else if (serviceCode == 50) {
                    // privacy setting
                    ObjectMapper objectMapper = new ObjectMapper();
                    CheckInBaseBean checkinBaseBean = objectMapper.readValue(response, CheckInBaseBean.class);
                    // On 200 the label goes to PRIVACY_POLICY and the numeric code to PRIVACY_KEY;
                    // onCreateView restores the selection from the code only.
                    if (checkinBaseBean.getCODE() == 200) {
                        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.PRIVACY_POLICY, "" + tvSelected.getText().toString());
                        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.PRIVACY_KEY, privacyStatus);
                    }
                } else if (serviceCode == 55) {
                    // logout
                    Utils.stopLoader(mActivity);

                    if (response != null) {

                        ObjectMapper objectMapper = new ObjectMapper();
                        sendMessageMainBean = objectMapper.readValue(response, SendMessageMainBean.class);

                        // Both branches log out, so the local session ends whatever code the
                        // server returns.
                        if (sendMessageMainBean.getCODE() == 200) {
                            clearPrefAndLogOut();
                        } else {

                            clearPrefAndLogOut();
                        }

                    }
                } else if (serviceCode == 62) {
                    // account deactivation
                    Utils.stopLoader(mActivity);
                    // Deactivation logs out on any non-null response without reading its body.
                    clearPrefAndLogOut();
                }


            }
        } catch (IOException e) {
            // A parse failure is routed to onError with a null message, which shows the generic
            // toast and, for code 55, still logs out.
            e.printStackTrace();
            onError(null, serviceCode);
        }
    }

    /*****************
     * Clears all prefs, keeping only country response and current location
     **************************************************************/
    private void clearPrefAndLogOut() {
        // These three values are read before clearAllPrefs and written back after it, so country
        // restriction and current location survive logout while the user id and all else are
        // removed.
        String countryResponseRestriction = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.COUNTRY_RESPONSE);
        String currentLat = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.CURRENT_LAT);
        String currentLng = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.CURRENT_LNG);

        AppSharedPreferences.clearAllPrefs(mActivity);

        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.COUNTRY_RESPONSE, countryResponseRestriction);
        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.CURRENT_LAT, currentLat);
        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.CURRENT_LNG, currentLng);

        // Finishing the host activity keeps Back from returning to the logged-in screens.
        Intent intent = new Intent(mActivity, LoginActivity.class);
        startActivity(intent);
        mActivity.finish();
    }


    @Override
    public void onError(String error, int serviceCode) {

        Utils.stopLoader(mActivity);
        // A failed logout request still logs out locally with the same steps as
        // clearPrefAndLogOut; the generic toast below is shown for every failed code.
        if (serviceCode == 55) {

            String countryResponseRestriction = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.COUNTRY_RESPONSE);
            String currentLat = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.CURRENT_LAT);
            String currentLng = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.CURRENT_LNG);

            AppSharedPreferences.clearAllPrefs(mActivity);

            AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.COUNTRY_RESPONSE, countryResponseRestriction);
            AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.CURRENT_LAT, currentLat);
            AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.CURRENT_LNG, currentLng);
            Intent intent = new Intent(mActivity, LoginActivity.class);
            startActivity(intent);
            mActivity.finish();
        }
        Utils.printToast(getResources().getString(R.string.something_went_wrong), mActivity);
    }


    /**
     * Uses the application context for the request and sends only the user id, no action, under
     * service code 55.
     */
    private void logoutService() {

        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            Utils.startLoader(mActivity);
            RequestParams params = new RequestParams();
            params.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            NetworkConnection.getInstance(mActivity.getApplicationContext()).serviceHitHeaderAccessToken
                    (mActivity.getApplicationContext(), "https://manage.app.example/api/logout", params,
                            this, 55);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Flag 1 shows the logout question and any other value the deactivation question; OK dismisses
     * the dialog first and then starts the matching request.
     */
    public void popUpDoYouWant(int flag) {
        final AlertDialog confirmDialog;

        View confirmView = LayoutInflater.from(mActivity).inflate(R.layout.alert_delete_chat, null);
        confirmDialog = new AlertDialog.Builder(mActivity).create();
        confirmDialog.setView(confirmView);

        TextView textLog = (TextView) confirmView.findViewById(R.id.textview_custom_popup_message_2);
        if (flag == 1) {
            textLog.setText("Are you sure you want to logout?");
        } else {
            textLog.setText("Are you sure you want to deactivate your account?");
        }
        TextView popCancel = (TextView) confirmView.findViewById(R.id.btn_cancel);
        TextView popOkay = (TextView) confirmView.findViewById(R.id.btn_ok);

        // Listener
        popCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        popOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                confirmDialog.dismiss();

                // The lambda-style listener reads flag from the enclosing call, so each dialog
                // keeps its own choice.
                if (flag == 1) {
                    logoutService();
                } else {
                    hitDeactivateService();
                }

            }
        });
        confirmDialog.show();
    }
}
