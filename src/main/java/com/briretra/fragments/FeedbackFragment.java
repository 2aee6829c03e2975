/*
 * Lets the user type a feedback message and send it to the server. onCreateView binds the views
 * and sets the host activity's toolbar title and back button. onClick checks that the text is not
 * blank and calls hitFeedbackService, which posts it under request code 60. onResponse shows the
 * server's message and pops this fragment off the stack on code 200. The host must be a
 * HomeActivity, because it is cast both on creation and on success.
 */
package com.briretra.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.RequestParams;
import com.briretra.R;
import com.briretra.activities.HomeActivity;
import com.briretra.bean.checkinbean.CheckInBaseBean;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.Utils;

import java.io.IOException;

public class FeedbackFragment extends Fragment implements NetworkResponseListener {
    private Activity mActivity;
    @BindView(R.id.et_message)
    EditText mEdtMessage;
    @BindView(R.id.tv_send_feedback)
    TextView mTvSendFeedback;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    public FeedbackFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_feedack, container, false);
        ButterKnife.bind(this, view);
        // The activity is kept so that the toasts, the loader and the later network callbacks can
        // use it.
        mActivity = getActivity();
        ((HomeActivity) mActivity).setToolbarTitle(mActivity.getResources().getString(R.string.he_feedback));
        ((HomeActivity) mActivity).backButtonActiveSearch();
        return view;
    }

    @OnClick({R.id.tv_send_feedback, R.id.rl_main})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_feedback:
                // Empty or whitespace-only input is rejected with a toast; valid input is sent as
                // typed, without trimming.
                if (mEdtMessage.getText().toString().trim().equalsIgnoreCase("")) {
                    Utils.printToast(getResources().getString(R.string.tv_pls_enter_feedback), mActivity);
                } else {
                    hitFeedbackService(mEdtMessage.getText().toString());
                }
                break;
            case R.id.rl_main:
                // A tap anywhere on the root layout only closes the soft keyboard.
                Utils.hideKeyBoard(mActivity);
                break;

        }
    }

    /**
     * Posts userId and feedbackMessage with the access-token header. The return value is false
     * whether or not a request was sent; the result arrives in onResponse under code 60.
     */
    public boolean hitFeedbackService(String message) {
        if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
            Utils.startLoader(mActivity);
            RequestParams requestParams = new RequestParams();
            requestParams.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            requestParams.put("feedbackMessage", message);

            NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken(mActivity, "https://manage.venue-app.example/api/feedback", requestParams, this,
                    60);
        } else {
            Toast.makeText(mActivity, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    public void onResponse(String response, int requestCode) {
        Log.e("REsponse", response + "");
        Utils.stopLoader(mActivity);
        if (response != null) {
            switch (requestCode) {

                case 60:

                    try {
                        // The reply is read into CheckInBaseBean; only MESSAGE and CODE are used.
                        CheckInBaseBean feedbackBaseBean = new ObjectMapper().readValue(response, CheckInBaseBean.class);
                        // The server's message is shown for any code, and only code 200 closes the
                        // screen, so the typed text stays in place on other codes.
                        Utils.printToast(feedbackBaseBean.getMESSAGE(), mActivity);
                        if (feedbackBaseBean.getCODE() == 200) {
                            ((HomeActivity) mActivity).popFragmentsFromStack();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    break;

            }

        }
    }

    /**
     * On a failed request the loader is stopped and a generic error toast is shown; the typed
     * message is kept.
     */
    @Override
    public void onError(String response, int requestCode) {
        Utils.stopLoader(mActivity);
        Utils.printToast(getResources().getString(R.string.something_went_wrong), mActivity);
    }
}
