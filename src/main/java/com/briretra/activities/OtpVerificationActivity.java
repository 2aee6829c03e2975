/*
 * Runs the phone verification screen: the user enters a six-digit code across six single-character
 * boxes and sends it to the backend, and a success reply stores a login flag and access token and
 * opens HomeActivity as a fresh task. The same screen can resend the code or switch to a new
 * mobile number after checking that a country code is chosen and the number has at least seven
 * characters. Each request goes through NetworkConnection with a request code (4 verify, 10
 * resend, 12 change number), and onResponse branches on that code. Verify and resend read the
 * country code and number from AppSharedPreferences, which the code picker and a successful number
 * change keep updated. The country list for the picker is parsed from a cached preference when the
 * screen is created.
 */
package com.briretra.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.RequestParams;
import com.briretra.R;
import com.briretra.adapters.PhoneCodeListAdapter;
import com.briretra.bean.CountryBean;
import com.briretra.bean.CountryListBean;
import com.briretra.bean.NumberChangeBase;
import com.briretra.bean.OtpResendBean;
import com.briretra.bean.otpverificationbean.OtpVerificationBaseBean;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Passes itself as the listener to every NetworkConnection call, so replies come back through
 * onResponse or onError with the request code given to that call.
 */
public class OtpVerificationActivity extends AppCompatActivity implements NetworkResponseListener {

    /**
     * ButterKnife fills these views in onCreate, so they are null until ButterKnife.bind has run.
     */
    @BindView(R.id.activity_otp_verification)
    LinearLayout activityOtpVerification;
    /**
     * The six boxes are read in order one to six by gettingOtpFromEdittext and filled in the same
     * order by setOtp.
     */
    @BindView(R.id.otp_one)
    EditText otpOne;
    @BindView(R.id.otp_two)
    EditText otpTwo;
    @BindView(R.id.otp_three)
    EditText otpThree;
    @BindView(R.id.otp_four)
    EditText otpFour;
    @BindView(R.id.otp_five)
    EditText otpFive;
    @BindView(R.id.otp_six)
    EditText otpSix;
    @BindView(R.id.tv_submit_otp)
    TextView tvSubmitOtp;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.img_backarrow)
    ImageView imgBackarrow;
    @BindView(R.id.tv_waiting_automatically)
    TextView tvWaitingAutomatically;

    @BindView(R.id.tv_resend_code)
    TextView tvResendCode;
    @BindView(R.id.tv_wrong_number)
    TextView tvWrongNumber;
    /**
     * Panel for entering a new number: shown by the wrong-number link and hidden again only after
     * a successful update reply.
     */
    @BindView(R.id.ll_change_number)
    LinearLayout llChangeNumber;
    @BindView(R.id.tv_waiting_number_change)
    TextView tvWaitingNumberChange;

    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Holds the dialing code without a leading plus; the OK handler treats the literal text "Code"
     * as no code chosen.
     */
    @BindView(R.id.country_code)
    TextView countryCode;
    @BindView(R.id.edt_mobile_number)
    EditText edtMobileNumber;
    @BindView(R.id.edt_ok)
    TextView edtOk;
    @BindView(R.id.tv_login_card_view)
    CardView tvLoginCardView;
    @BindView(R.id.ll_code_spinner)
    LinearLayout llCodeSpinner;

    // Stays an empty list when the cached country response cannot be read.
    private CountryBean countryBean = new CountryBean();
    /**
     * Filled by parseCountryData with a "Code" entry first, then one "name + spaces + phone code"
     * entry per country.
     */
    private ArrayList<String> codeList = new ArrayList<String>();


    /**
     * mMobileNumber and mPhoneCode come from the launching intent; mOtp also starts from the
     * intent but is replaced by the typed digits before every verification.
     */
    private String mMobileNumber, mOtp, mPhoneCode, countryCodeNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        // Must come after setContentView and before any view is touched, since it looks the bound
        // views up in the inflated layout.
        ButterKnife.bind(this);
        imgBackarrow.setVisibility(View.GONE);
        gettingDataFromIntent();

        // Wires forward focus between neighbouring boxes; textChangeListener adds the backward
        // direction.
        Utils.changeFocusToNext(otpOne, otpTwo);
        Utils.changeFocusToNext(otpTwo, otpThree);
        Utils.changeFocusToNext(otpThree, otpFour);
        Utils.changeFocusToNext(otpFour, otpFive);
        Utils.changeFocusToNext(otpFive, otpSix);
        toolbarTitle.setText("" + getResources().getString(R.string.tv_verify));
        textChangeListener();
        // Example: code "44" and number "7700900123" display as "+44 7700900123.".
        tvWaitingNumberChange.setText("+" + countryCode.getText().toString() + " " + mMobileNumber + ".");
        edtMobileNumber.setText("" + mMobileNumber);
        // Puts the caret after the last digit so typing continues at the end.
        edtMobileNumber.setSelection(edtMobileNumber.getText().toString().length());

        // Loads countryBean, which the picker dialog built in countryCodeSelect shows.
        parseCountryData();


    }

    @Override
    public void onBackPressed() {
        // Back does not call the default behaviour, so the screen closes only when Yes is chosen;
        // No just lets the dialog dismiss.
        new AlertDialog.Builder(this)
                .setTitle(R.string.alert)
                .setMessage(R.string.do_you_want_to_exit)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        finish();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Adds watchers to boxes two to six so that emptying a box moves focus to the box before it
     * with the caret at its end, letting repeated backspaces walk left; box one has no watcher,
     * having nothing before it.
     */
    private void textChangeListener() {
        otpSix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: deleting the digit in box six leaves it empty, so focus jumps to box
                // five with the caret after its digit and the next backspace deletes that digit.
                if (otpSix.getText().toString().length() == 0) {
                    otpFive.setSelection(otpFive.getText().length());
                    otpFive.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        otpFive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (otpFive.getText().toString().length() == 0) {
                    otpFour.setSelection(otpFour.getText().length());
                    otpFour.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        otpFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (otpFour.getText().toString().length() == 0) {
                    otpThree.setSelection(otpThree.getText().length());
                    otpThree.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        otpThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (otpThree.getText().toString().length() == 0) {
                    otpTwo.setSelection(otpTwo.getText().length());
                    otpTwo.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        otpTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (otpTwo.getText().toString().length() == 0) {
                    otpOne.setSelection(otpOne.getText().length());
                    otpOne.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    //==============================================================================
    //Getting data from the launching intent
    //==============================================================================
    private void gettingDataFromIntent() {
        Intent intent = getIntent();
        // Every read is guarded by this check; each extra missing from the intent leaves its field
        // null.
        if (intent != null) {
            mMobileNumber = intent.getStringExtra("mobileNo");
            mOtp = intent.getStringExtra("otp");
            mPhoneCode = intent.getStringExtra("phoneCode");
            Log.e("OTp on otp verifation", "" + mPhoneCode);

            // Without a code from the intent, the view keeps whatever text the layout gave it.
            if (mPhoneCode != null) {
                countryCode.setText("" + mPhoneCode);
            }

        }
    }

    /**
     * One handler serves several bound views, choosing the action by view id.
     */
    @OnClick({R.id.tv_submit_otp, R.id.tv_resend_code, R.id.tv_wrong_number, R.id.activity_otp_verification, R.id.edt_ok, R.id.ll_code_spinner, R.id.tv_waiting_automatically})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_otp:
                Utils.hideKeyBoard(this);
                otpVerificationService();
                break;

            // Tapping the background only dismisses the keyboard.
            case R.id.activity_otp_verification:
                Utils.hideKeyBoard(this);
                break;

            case R.id.edt_ok:
                Utils.hideKeyBoard(this);
                // Checks run in order and only the first failure is shown. Example: "12345" fails
                // the length check, "1234567" passes; "   " passes the empty check (untrimmed) but
                // its trimmed length 0 triggers the length message.
                if (countryCode.getText().toString().equals("Code")) {
                    Utils.printToast(getResources().getString(R.string.pls_select_country_code), this);
                } else if (edtMobileNumber.getText().toString().equals("")) {
                    Utils.printToast(getResources().getString(R.string.phone_no_cant_empty), this);
                } else if (edtMobileNumber.getText().toString().trim().length() < 7) {
                    Utils.printToast(getResources().getString(R.string.mobile_character_limit), this);
                } else {
                    changeNumberService();

                }
                break;

            case R.id.tv_wrong_number:
                Utils.hideKeyBoard(this);
                // Clears the field so the new number is typed from scratch.
                edtMobileNumber.setText("");
                llChangeNumber.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_resend_code:
                resendOtpService();
                break;

            case R.id.ll_code_spinner:
                countryCodeSelect();

                break;
        }
    }

    /**
     * Builds a fresh picker dialog each time; a tapped row sets the visible code and stores it as
     * COUNTRY_PHONE_CODE, the value later verify and resend requests send.
     */
    private void countryCodeSelect() {

        View view = LayoutInflater.from(OtpVerificationActivity.this).inflate(R.layout.country_code_select_dialog, null);
        // Built with create() rather than show() so the inflated layout can be attached and
        // listeners can dismiss this same dialog.
        final AlertDialog codeDialog = new AlertDialog.Builder(OtpVerificationActivity.this).create();
        codeDialog.setView(view);
        ListView listView = (ListView) view.findViewById(R.id.listview);

        //adding Adapter to Listview
        listView.setAdapter(new PhoneCodeListAdapter(this, countryBean));
        ImageView imgClosePopUp = (ImageView) view.findViewById(R.id.img_close_pop_up);


        imgClosePopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeDialog.dismiss();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes countryBean.getRESULT(), the same object given to
                // the adapter.
                countryCode.setText("" + countryBean.getRESULT().get(position).getPhonecode());
                // Saved right away, so the new code is used by the next verify or resend request
                // even if the number is never changed.
                AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.COUNTRY_PHONE_CODE, "" + countryCode.getText().toString());

                codeDialog.dismiss();


            }
        });

        codeDialog.show();
    }

    //==============================================================================
    //Change Number Service
    //==============================================================================
    private void changeNumberService() {
        // Connectivity is checked first; the loader is started only when a request is actually
        // sent, and onResponse or onError stops it.
        if (NetworkConnectionCheck.isConnectingToInternet(OtpVerificationActivity.this)) {
            Utils.startLoader(OtpVerificationActivity.this);
            RequestParams requestParams = new RequestParams();
            Log.e("USER id", "" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            Log.e("Mobile NUmber", "" + edtMobileNumber.getText().toString());
            // Country code and mobile number come from what is on screen, while the user id comes
            // from preferences; request code 12 sends the reply to the number-change branch of
            // onResponse.
            requestParams.put("countryCode", "" + countryCode.getText().toString());
            requestParams.put("userId", "" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            requestParams.put("mobileNo", "" + edtMobileNumber.getText().toString());
            Log.e("Change Number Service", "" + requestParams.toString());
            NetworkConnection.getInstance(OtpVerificationActivity.this).serviceHitHeaderAccessToken(OtpVerificationActivity.this, "https://manage.app-backend.example/api/updatemobile", requestParams, OtpVerificationActivity.this, 12);
        } else {
            Toast.makeText(OtpVerificationActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }

    }

    //==============================================================================
    //Otp Verification Service
    //==============================================================================

    private void otpVerificationService() {
        // Overwrites mOtp with the typed digits; the result is a plain concatenation, so it is
        // never null.
        gettingOtpFromEdittext();

        // Example: boxes holding "1","2","3","4" and two empty give "1234", which is not empty but
        // shorter than six, so the invalid-code message shows and nothing is sent.
        if (mOtp.toString().equals("")) {
            Utils.printToast(getResources().getString(R.string.otp_empty), OtpVerificationActivity.this);

        } else if (mOtp.toString().length() < 6) {
            Utils.printToast(getResources().getString(R.string.enter_valid_otp), OtpVerificationActivity.this);

        } else {
            if (NetworkConnectionCheck.isConnectingToInternet(OtpVerificationActivity.this)) {
                Utils.startLoader(OtpVerificationActivity.this);
                RequestParams requestParams = new RequestParams();
                requestParams.put("otp", "" + mOtp);
                // Country code and number are taken from preferences, not from the screen, so they
                // reflect the last picker choice and the last successful number change.
                requestParams.put("countryCode", "" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.COUNTRY_PHONE_CODE));
                requestParams.put("mobileNo", "" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.PHONE_NUMBER));
                // Request code 4 sends the reply to the verification branch of onResponse.
                NetworkConnection.getInstance(OtpVerificationActivity.this).serviceHit(OtpVerificationActivity.this, "https://manage.app-backend.example/api/otp", requestParams, OtpVerificationActivity.this, 4);
            } else {
                Toast.makeText(OtpVerificationActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
            }
        }
    }

    //==============================================================================
    //Resend Otp Service
    //==============================================================================
    private void resendOtpService() {
        // Uses the same endpoint as verification but sends no otp field, with request code 10 so
        // the reply is handled as a resend.
        if (NetworkConnectionCheck.isConnectingToInternet(OtpVerificationActivity.this)) {
            Utils.startLoader(OtpVerificationActivity.this);
            RequestParams requestParams = new RequestParams();
            requestParams.put("countryCode", "" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.COUNTRY_PHONE_CODE));
            requestParams.put("mobileNo", "" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.PHONE_NUMBER));
            Log.e("Rsend Service", requestParams.toString());
            NetworkConnection.getInstance(OtpVerificationActivity.this).serviceHit(OtpVerificationActivity.this, "https://manage.app-backend.example/api/otp", requestParams, OtpVerificationActivity.this, 10);
        } else {
            Toast.makeText(OtpVerificationActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    //==============================================================================
    //Getting String from Otp Edittext
    //==============================================================================
    private void gettingOtpFromEdittext() {
        // Joins the boxes in order; empty boxes add nothing, so the length shows how many boxes
        // were filled.
        mOtp = otpOne.getText().toString() + otpTwo.getText().toString() + otpThree.getText().toString() +
                otpFour.getText().toString() + otpFive.getText().toString() + otpSix.getText().toString();

        Log.e("OTP ", "length " + mOtp.length());
    }


    //==============================================================================
    //Handle response
    //==============================================================================
    @Override
    public void onResponse(String response, int requestCode) {
        // A null reply skips all parsing but still reaches stopLoader below; each branch maps the
        // JSON to its bean with a new ObjectMapper and shows a generic toast if mapping throws.
        if (response != null) {
            if (requestCode == 4) {
                Log.e("Response Otp", response);
                try {
                    OtpVerificationBaseBean otpVerificationBaseBean = new ObjectMapper().readValue(response, OtpVerificationBaseBean.class);
                    // The server message is shown whatever the code, so failures explain
                    // themselves to the user.
                    Utils.printToast(otpVerificationBaseBean.getMESSAGE(), OtpVerificationActivity.this);
                    if (otpVerificationBaseBean.getCODE() == 200) {
                        // Login flag and token are stored before Home starts, so Home can read
                        // them at once.
                        AppSharedPreferences.putBoolean(AppSharedPreferences.PREF_KEY.LOGIN, true);
                        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.ACCESS_TOKEN, otpVerificationBaseBean.getRESULT().getAccessToken());
                        //Intent to Home Activity
                        Intent intent = new Intent(OtpVerificationActivity.this, HomeActivity.class);
                        // NEW_TASK with CLEAR_TASK empties the back stack, so back from Home
                        // cannot return to this screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Utils.printToast("Exception Occured", OtpVerificationActivity.this);
                }
            }
            if (requestCode == 10) {
                Log.e("Response Otp", response);
                try {
                    OtpResendBean otpResendBean = new ObjectMapper().readValue(response, OtpResendBean.class);
                    // Only a 200 reply shows its message; other resend codes stay silent.
                    if (otpResendBean.getCODE() == 200) {
                        Utils.printToast(otpResendBean.getMESSAGE(), OtpVerificationActivity.this);

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Utils.printToast("Exception Occured", OtpVerificationActivity.this);
                }
            }
            if(requestCode==12){
                Log.e("Update Mobile", response);
                try{
                    NumberChangeBase numberChangeBase = new ObjectMapper().readValue(response, NumberChangeBase.class);
                    Utils.printToast(numberChangeBase.getMESSAGE(), OtpVerificationActivity.this);
                    if(numberChangeBase.getCODE()==200){
                        llChangeNumber.setVisibility(View.GONE);
                        mMobileNumber = "" + edtMobileNumber.getText().toString();
                        // Writing the same text back and moving the caret leaves the hidden field
                        // tidy if the panel is opened again.
                        edtMobileNumber.setText("" + mMobileNumber);
                        edtMobileNumber.setSelection(edtMobileNumber.getText().toString().length());
                        tvWaitingNumberChange.setText("+" + countryCode.getText().toString() + " " + mMobileNumber + ".");
                        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.PHONE_NUMBER,""+numberChangeBase.getRESULT().getMobileNo());
                    }
                }catch (IOException e){
                    e.printStackTrace();
                    Utils.printToast("Exception Occured", OtpVerificationActivity.this);
                }
            }
        }
        // Runs after every response path, including mapping failures and null replies, balancing
        // the startLoader of each request.
        Utils.stopLoader(OtpVerificationActivity.this);
    }

    @Override
    public void onError(String response, int requestCode) {
        // Errors only stop the loader; no message is shown from here.
        Utils.stopLoader(OtpVerificationActivity.this);
    }

    /**
     * Needs a string of at least six characters, since charAt(5) throws
     * StringIndexOutOfBoundsException on shorter input; characters past the sixth are ignored.
     * Example: "482913" puts 4, 8, 2, 9, 1, 3 into boxes one to six with the caret at the end of
     * box six.
     */
    public void setOtp(String otp) {
        //Setting the otp digits into the fields
        Log.e("OTP from Mesage", "length " + otp.length());
        otpOne.setText("" + otp.charAt(0));
        otpTwo.setText("" + otp.charAt(1));
        otpThree.setText("" + otp.charAt(2));
        otpFour.setText("" + otp.charAt(3));
        otpFive.setText("" + otp.charAt(4));
        otpSix.setText("" + otp.charAt(5));
        otpSix.setSelection(otpSix.length());
    }

    /**
     * Makes the whole resend label clickable; a click goes through showCondition(1), which hides
     * the keyboard and sends the resend request.
     */
    public void setSpannableString() {

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                showCondition(1);
            }
        };

        String responseString = "Resend Code?";
        SpannableString stSpanned = new SpannableString(responseString);
        // 12 is the length of "Resend Code?", so both spans cover the full text.
        stSpanned.setSpan(clickableSpan, 0, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stSpanned.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_color_resend)), 0, 12, 0);
        tvResendCode.setText(stSpanned);
        // A ClickableSpan gets clicks only when the TextView uses LinkMovementMethod.
        tvResendCode.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Only action 1 is handled; any other value does nothing.
     */
    public void showCondition(int action) {

        switch (action) {
            case 1:
                Utils.hideKeyBoard(this);
                resendOtpService();
                break;

        }
    }

    /**
     * Always adds the "Code" entry first; when no cached response exists, nothing else is added
     * and countryBean keeps its initial value.
     */
    private void parseCountryData() {
        codeList.add("Code");
        if (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.COUNTRY_RESPONSE) != null) {
            String countryResponse = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.COUNTRY_RESPONSE);
            try {
                // If this throws, countryBean is not reassigned, so the loop below runs over the
                // initial bean.
                countryBean = new ObjectMapper().readValue(countryResponse, CountryBean.class);
                Log.e("Country Listing", "" + countryBean.getRESULT().size());
            } catch (IOException e) {
                e.printStackTrace();
                // An unreadable cache is dropped, so the next fetch replaces it.
                AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.COUNTRY_RESPONSE, null);
            }
            for (int i = 0; i < countryBean.getRESULT().size(); i++) {
                // Example: a country named Utopia with phone code 99 becomes "Utopia         99".
                codeList.add(countryBean.getRESULT().get(i).getName() + "         " + countryBean.getRESULT().get(i).getPhonecode());
            }
        }


    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font handling applies to views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

}
