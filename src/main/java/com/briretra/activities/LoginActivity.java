/*
 * Validates the email and password, posts them and stores the returned profile. onClick sends taps
 * to loginService, which fires request code 1; the reply comes back to onResponse, which saves the
 * profile fields in AppSharedPreferences and then branches on the isVerified value. Only the
 * verified branch stores the access token and login flag and closes this screen; the other branch
 * stores phone data and leaves this screen under the next one. Both onResponse and onError end the
 * loader.
 */
package com.briretra.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.RequestParams;
import com.briretra.R;
import com.briretra.bean.LoginBean;
import com.briretra.bean.LoginResultBean;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.Utils;

import java.io.IOException;

/**
 * Email and password log-in. A verified user goes to Home; an unverified one gets the OTP screen
 * with the number the server has for him. Sign up and forgot password start from here.
 */
public class LoginActivity extends BaseActivity implements NetworkResponseListener, View.OnClickListener {

    /**
     * Found by id in onCreate, not by ButterKnife, so they are null until setContentView and the
     * lookups have run.
     */
    private LinearLayout activityLogin;
    private EditText edtEmailAddress;
    private EditText edtPassword;
    private TextView tvLogin;
    private TextView tvForgotPassword;
    private TextView tvSignUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        activityLogin = (LinearLayout) findViewById(R.id.activity_login);
        edtEmailAddress = (EditText) findViewById(R.id.edt_email_address);
        edtPassword = (EditText) findViewById(R.id.edt_password);
        tvLogin = (TextView) findViewById(R.id.tv_login);
        tvForgotPassword = (TextView) findViewById(R.id.tv_forgot_password);
        tvSignUp = (TextView) findViewById(R.id.tv_sign_up);

        // This activity is the one listener for all four views; onClick switches on the view id.
        activityLogin.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvForgotPassword.setOnClickListener(this);
        tvSignUp.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A tap on the background only dismisses the keyboard.
            case R.id.activity_login:
                Utils.hideKeyBoard(this);
                break;
            case R.id.tv_login:
                Utils.hideKeyBoard(this);
                loginService();
                break;
            case R.id.tv_forgot_password:
                // Forgot and Sign up open above this screen without closing it, so back returns
                // here.
                startActivity(new Intent(LoginActivity.this, ForgotActivity.class));
                break;
            case R.id.tv_sign_up:
                startActivity(new Intent(LoginActivity.this, SignUpActivity.class));
                break;
        }
    }

    //==============================================================================
    //Login Service
    //==============================================================================
    private void loginService() {
        String email = edtEmailAddress.getText().toString().trim();
        // Validation stops at the first failure with one toast: empty email, then email format,
        // then empty password. For example "user@mail" fails the format check, since the platform
        // pattern wants a dot in the domain.
        if (email.equals("")) {
            Utils.printToast(getResources().getString(R.string.email_cant_empty), LoginActivity.this);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Utils.printToast(getResources().getString(R.string.enter_valid_email), LoginActivity.this);
        } else if (edtPassword.getText().toString().trim().equals("")) {
            Utils.printToast(getResources().getString(R.string.account_password_cant_empty), LoginActivity.this);
        } else {
            if (NetworkConnectionCheck.isConnectingToInternet(LoginActivity.this)) {
                Utils.startLoader(LoginActivity.this);
                RequestParams requestParams = new RequestParams();
                requestParams.put("email", email);
                // The emptiness check uses the trimmed password, but the text is sent as typed,
                // spaces included.
                requestParams.put("password", edtPassword.getText().toString());
                // No token exists before log-in, so the plain call is used.
                NetworkConnection.getInstance(LoginActivity.this).serviceHit(LoginActivity.this, "https://manage.app.example/api/login", requestParams, LoginActivity.this, 1);
            } else {
                Toast.makeText(LoginActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
            }
        }
    }

    //==============================================================================
    //Handle response
    //==============================================================================
    @Override
    public void onResponse(String response, int requestCode) {
        // Other request codes and null bodies skip straight to stopping the loader.
        if (response != null && requestCode == 1) {
            Log.e("Response Login", response);
            try {
                // A body Jackson cannot map to LoginBean throws an IOException and ends in the
                // catch below.
                LoginBean loginBean = new ObjectMapper().readValue(response, LoginBean.class);
                // Both a 200 code and a non-null RESULT are needed; a 200 without RESULT shows the
                // server message instead.
                if (loginBean.getCODE() == 200 && loginBean.getRESULT() != null) {
                    LoginResultBean result = loginBean.getRESULT();
                    // These profile values are saved before the verification branch, so both paths
                    // store them.
                    AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.USERID, result.getUserId());
                    // The stored name joins first and last name with one space, so "Ana" and "Lee"
                    // give "Ana Lee".
                    AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.NAME, result.getFirstName() + " " + result.getLastName());
                    AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.DOB, result.getDob());
                    AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.STATE, result.getStateName());
                    AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.COUNTRY, result.getCountryName());
                    AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.IMAGE_URL, result.getProfilePic());
                    // Compared as the string "1"; null or any other value, such as "0", takes the
                    // OTP path.
                    if ("1".equals(result.getIsVerified())) {
                        // Token and login flag are written only for verified accounts, so an
                        // unverified user has no token stored.
                        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.ACCESS_TOKEN, result.getAccessToken());
                        AppSharedPreferences.putBoolean(AppSharedPreferences.PREF_KEY.LOGIN, true);
                        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                        startActivity(intent);
                        // Finishing removes the login screen, so back from Home does not return to
                        // it.
                        finish();
                    } else {
                        // The OTP screen sends the code and number stored here, not its extras.
                        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.PHONE_NUMBER, result.getMobileNo());
                        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.COUNTRY_PHONE_CODE, result.getCountryCode());
                        Intent intent = new Intent(LoginActivity.this, OtpVerificationActivity.class);
                        intent.putExtra("mobileNo", result.getMobileNo());
                        intent.putExtra("otp", result.getOtp());
                        intent.putExtra("phoneCode", result.getCountryCode());
                        // Login is not finished here, so leaving the OTP screen brings the user
                        // back to this one.
                        startActivity(intent);
                    }
                } else {
                    // Shows the server's message for a non-200 code or a missing result.
                    Utils.printToast(loginBean.getMESSAGE(), LoginActivity.this);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Parse failures show a fixed message; the details go only to the stack trace.
                Utils.printToast("Exception Occured", LoginActivity.this);
            }
        }
        // Runs after every branch, the parse failure included, so the loader never stays up.
        Utils.stopLoader(LoginActivity.this);
    }

    @Override
    public void onError(String error, int requestCode) {
        // A null error gets no toast but still ends the loader.
        if (error != null) {
            Utils.printToast("" + error, LoginActivity.this);
        }
        Utils.stopLoader(LoginActivity.this);
    }
}
