/*
 * Shows old, new and confirm password fields, each with an eye icon that switches its text between
 * masked and plain, plus a submit button. Clicks from all four views reach onClick, which either
 * flips one field's visibility flag or hides the keyboard and runs resetServiceHit.
 * resetServiceHit validates the fields and, when online, starts a loader and posts the user id
 * with the old and new passwords under request code 46. The network layer answers through
 * onResponse or onError, and both stop that loader; a parsed code of 200 pops this fragment off
 * the host's stack. Every call assumes the host activity is a HomeActivity.
 */
package com.briretra.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.RequestParams;
import com.briretra.R;
import com.briretra.activities.HomeActivity;
import com.briretra.bean.BaseResponseBean;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.Utils;

import java.io.IOException;

public class ChangePasswordFragment extends Fragment implements NetworkResponseListener {

    @BindView(R.id.edt_old_password)
    EditText mEdtOldPswd;
    @BindView(R.id.edt_new_password)
    EditText mEdtNewPswd;
    @BindView(R.id.edt_confirm_password)
    EditText mEdtConfirmPswd;
    @BindView(R.id.img_old_password)
    ImageView mIvOldPswd;
    @BindView(R.id.img_new_password)
    ImageView mIvNewPswd;
    @BindView(R.id.img_confirm_password)
    ImageView mIvConfirmPswd;

    /**
     * Each flag is true while its field shows plain text; all start false, matching masked fields,
     * and only onClick flips them.
     */
    private boolean mOldPasswordShow, mNewPasswordShow, mConfirmPasswordShow;
    /**
     * Set in onCreateView and used by every later toast, loader call and cast, so clicks and
     * network callbacks rely on onCreateView having run first.
     */
    private Activity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false the view is only inflated here; the fragment manager adds it to
        // the container.
        View thisFragment = inflater.inflate(R.layout.fragment_change_pswd, container, false);
        // Fills the bound fields and wires the click handler; the fields stay null until this
        // call.
        ButterKnife.bind(this, thisFragment);
        mActivity = getActivity();
        ((HomeActivity) mActivity).setToolbarTitle(mActivity.getResources().getString(R.string.he_change_pswd));
        ((HomeActivity) mActivity).backButtonActiveSearch();
        return thisFragment;
    }

    /**
     * One handler serves all four views, and the switch on the clicked id picks the action.
     */
    @OnClick({R.id.img_old_password, R.id.img_new_password, R.id.img_confirm_password, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_old_password:
                // When plain text is showing, this branch masks it again and shows the crossed-out
                // eye; the else branch unmasks it with HideReturnsTransformationMethod.
                if (mOldPasswordShow) {
                    mIvOldPswd.setImageResource(R.drawable.ic_eye_disable);
                    mEdtOldPswd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Puts the cursor after the last character, e.g. index 8 for an 8-character
                    // entry, so typing continues at the end after the switch.
                    mEdtOldPswd.setSelection(mEdtOldPswd.getText().toString().length());
                    mOldPasswordShow = false;
                } else {
                    mIvOldPswd.setImageResource(R.drawable.ic_eye);
                    mEdtOldPswd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEdtOldPswd.setSelection(mEdtOldPswd.getText().toString().length());
                    mOldPasswordShow = true;
                }
                break;
            // Same toggle as the old-password case, driven by mNewPasswordShow.
            case R.id.img_new_password:
                if (mNewPasswordShow) {
                    mIvNewPswd.setImageResource(R.drawable.ic_eye_disable);
                    mEdtNewPswd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEdtNewPswd.setSelection(mEdtNewPswd.getText().toString().length());
                    mNewPasswordShow = false;
                } else {
                    mIvNewPswd.setImageResource(R.drawable.ic_eye);
                    mEdtNewPswd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEdtNewPswd.setSelection(mEdtNewPswd.getText().toString().length());
                    mNewPasswordShow = true;
                }
                break;
            // Same toggle again, for the confirm field and mConfirmPasswordShow.
            case R.id.img_confirm_password:
                if (mConfirmPasswordShow) {
                    mIvConfirmPswd.setImageResource(R.drawable.ic_eye_disable);
                    mEdtConfirmPswd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEdtConfirmPswd.setSelection(mEdtConfirmPswd.getText().toString().length());
                    mConfirmPasswordShow = false;
                } else {
                    mIvConfirmPswd.setImageResource(R.drawable.ic_eye);
                    mEdtConfirmPswd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEdtConfirmPswd.setSelection(mEdtConfirmPswd.getText().toString().length());
                    mConfirmPasswordShow = true;
                }
                break;
            case R.id.tv_submit:
                // The keyboard is hidden on every submit, whether or not validation then passes.
                Utils.hideKeyBoard(mActivity);
                resetServiceHit();
                break;
        }
    }

    /**
     * Checks run in a fixed order and only the first failure shows a toast. A request goes out
     * only when every check passes. Text is trimmed before each check but the last, so
     * whitespace-only input counts as empty. The minimum is 6 trimmed characters: "  abc  " fails
     * with a length of 3. A short confirm field reuses the new-password length message. New and
     * confirm password must match as typed, since the new password is sent as typed.
     */
    private void resetServiceHit() {
        if (mEdtOldPswd.getText().toString().trim().equals("")) {
            Utils.printToast(getResources().getString(R.string.generated_password_cant_empty), mActivity);
        } else if (mEdtOldPswd.getText().toString().trim().length() < 6) {
            Utils.printToast(getResources().getString(R.string.generated_password_length), mActivity);
        } else if (mEdtNewPswd.getText().toString().trim().equals("")) {
            Utils.printToast(getResources().getString(R.string.password_cant_empty), mActivity);
        } else if (mEdtNewPswd.getText().toString().trim().length() < 6) {
            Utils.printToast(getResources().getString(R.string.password_length), mActivity);
        } else if (mEdtConfirmPswd.getText().toString().trim().equals("")) {
            Utils.printToast(getResources().getString(R.string.confirm_password_cant_empty), mActivity);
        } else if (mEdtConfirmPswd.getText().toString().trim().length() < 6) {
            Utils.printToast(getResources().getString(R.string.password_length), mActivity);
        } else if (!mEdtNewPswd.getText().toString().equals(mEdtConfirmPswd.getText().toString())) {
            Utils.printToast(getResources().getString(R.string.password_and_confirm_password_same), mActivity);
        } else {
            // Connectivity is checked only after validation, so an offline user with bad input
            // sees the validation toast rather than the retry one.
            if (NetworkConnectionCheck.isConnectingToInternet(mActivity)) {
                // The loader started here stays up until onResponse or onError stops it.
                Utils.startLoader(mActivity);
                RequestParams params = new RequestParams();
                // The user id comes from shared preferences, not from this screen.
                params.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
                // Both passwords are sent as typed, without the trimming the length checks
                // applied.
                params.put("oldPass", mEdtOldPswd.getText().toString());
                params.put("newPassword", mEdtNewPswd.getText().toString());
                // Request code 46 tags this call; onResponse parses only responses carrying it,
                // and this fragment receives both outcomes.
                NetworkConnection.getInstance(mActivity).serviceHitHeaderAccessToken(mActivity, "https://manage.app.example/api/changepassword", params, this, 46);
            } else {
                Utils.printToast(getResources().getString(R.string.try_again), mActivity);
            }
        }
    }

    @Override
    public void onResponse(String response, int requestCode) {
        // A null response or another request code skips parsing but still reaches the loader stop
        // below.
        if (response != null) {
            if (requestCode == 46) {
                try {
                    // Parses the JSON body into BaseResponseBean; an IOException skips the toast
                    // and the pop, leaving the screen open.
                    BaseResponseBean bean = new ObjectMapper().readValue(response, BaseResponseBean.class);
                    // The server's message is shown whatever the code; only 200 closes the screen.
                    Utils.printToast(bean.getMESSAGE(), mActivity);
                    if (bean.getCODE().intValue() == 200) {
                        ((HomeActivity) mActivity).popFragmentsFromStack();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached after success, a parse failure or an ignored response, so the loader from
        // resetServiceHit is closed in each of those cases.
        Utils.stopLoader(mActivity);
    }

    @Override
    public void onError(String message, int requestCode) {
        // A null message skips the toast, but the loader is still stopped.
        if (message != null) {
            Utils.printToast("" + message, mActivity);
        }

        Utils.stopLoader(mActivity);
    }

}
