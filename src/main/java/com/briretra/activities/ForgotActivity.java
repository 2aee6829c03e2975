/*
 * Validates an email, posts it to the forgot-password endpoint and reacts to the reply. A submit
 * tap runs forgotPasswordService, which starts the loader and fires request code 3; the network
 * layer later calls onResponse or onError on this same activity, and both stop the loader. Only a
 * parsed reply with CODE 200 closes the screen; any other reply leaves it open for another try.
 */
package com.briretra.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.RequestParams;
import com.briretra.R;
import com.briretra.bean.BaseResponseBean;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.Utils;

import java.io.IOException;

/**
 * Asks the server to mail a new password to the given email. The server's message is shown, and
 * the screen closes when the request succeeded.
 */
public class ForgotActivity extends BaseActivity implements NetworkResponseListener {

    /**
     * Set by ButterKnife.bind in onCreate, so onClick and the service method rely on bind having
     * run.
     */
    @BindView(R.id.img_backarrow)
    ImageView imgBackarrow;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_email_address)
    EditText edtEmailAddress;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.activity_forgot)
    LinearLayout activityForgot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);
        ButterKnife.bind(this);
        toolbarTitle.setText(getResources().getString(R.string.forgot_password_title));
        // The shared toolbar's Next action has no role on this screen.
        tvNext.setVisibility(View.GONE);
    }

    /**
     * A tap on the root layout only dismisses the keyboard.
     */
    @OnClick({R.id.img_backarrow, R.id.tv_submit, R.id.activity_forgot})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_backarrow:
                Utils.hideKeyBoard(this);
                finish();
                break;
            case R.id.tv_submit:
                Utils.hideKeyBoard(this);
                forgotPasswordService();
                break;
            case R.id.activity_forgot:
                Utils.hideKeyBoard(this);
                break;
        }
    }

    //==============================================================================
    //Forgot Password Service
    //==============================================================================
    private void forgotPasswordService() {
        String email = edtEmailAddress.getText().toString().trim();
        // Checks run in order, empty first and then the platform email pattern; the first failure
        // shows its toast and nothing is sent. For example "a@b" passes the empty check but fails
        // the pattern, which needs a dot in the domain.
        if (email.equals("")) {
            Utils.printToast(getResources().getString(R.string.email_cant_empty), ForgotActivity.this);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Utils.printToast(getResources().getString(R.string.enter_valid_email), ForgotActivity.this);
        } else {
            // Connectivity is checked before the loader starts, so an offline tap shows only a
            // toast and leaves no loader to stop.
            if (NetworkConnectionCheck.isConnectingToInternet(ForgotActivity.this)) {
                Utils.startLoader(ForgotActivity.this);
                RequestParams requestParams = new RequestParams();
                requestParams.put("email", email);
                // The last argument, 3, comes back as requestCode and is what onResponse checks
                // before parsing.
                NetworkConnection.getInstance(ForgotActivity.this).serviceHit(ForgotActivity.this, "https://manage.app.example/api/forgotpassword", requestParams, ForgotActivity.this, 3);
            } else {
                Toast.makeText(ForgotActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResponse(String response, int requestCode) {
        // A null body or another request code skips parsing, but the loader is still stopped
        // below.
        if (response != null && requestCode == 3) {
            Log.e("Response Forgot", response);
            try {
                // Jackson throws an IOException when the body cannot be mapped to
                // BaseResponseBean, which lands in the catch.
                BaseResponseBean bean = new ObjectMapper().readValue(response, BaseResponseBean.class);
                // The message is shown whatever the code; only 200 closes the screen.
                Utils.printToast(bean.getMESSAGE(), ForgotActivity.this);
                if (bean.getCODE().intValue() == 200) {
                    finish();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // The cause goes only to the stack trace; the user sees a fixed text.
                Utils.printToast("Exception Occured", ForgotActivity.this);
            }
        }
        // Runs on every path through onResponse, so the loader started in forgotPasswordService is
        // always ended.
        Utils.stopLoader(ForgotActivity.this);
    }

    @Override
    public void onError(String error, int requestCode) {
        // A null error shows no toast, but the loader is still stopped.
        if (error != null) {
            Utils.printToast("" + error, ForgotActivity.this);
        }
        Utils.stopLoader(ForgotActivity.this);
    }
}
