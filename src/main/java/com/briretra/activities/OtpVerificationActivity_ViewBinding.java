/*
 * Connects an OtpVerificationActivity to its inflated layout. The constructor looks up each
 * required view by id and stores it in the matching activity field. For the seven clickable views
 * it also keeps the view in a private field and attaches a listener that forwards to
 * target.onClick. unbind() undoes both steps: it nulls the activity fields and detaches the
 * listeners, and it may run only once per binding. Until unbind runs, the binding and the
 * listeners keep the target reachable.
 */
package com.briretra.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretra.R;

/**
 * Binds OtpVerificationActivity's views. Seven views, the root layout among them, call the same
 * onClick, which receives the clicked view to tell them apart.
 */
public class OtpVerificationActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind(); a null value marks the binding as already
   * released.
   */
  private OtpVerificationActivity target;

  /**
   * Clickable views are held here as well as in the activity, so unbind() can still reach them to
   * remove their listeners after the activity's fields are nulled.
   */
  private View activityOtpVerificationView;

  private View tvSubmitOtpView;

  private View tvWaitingAutomaticallyView;

  private View tvResendCodeView;

  private View tvWrongNumberView;

  private View edtOkView;

  private View llCodeSpinnerView;

  @UiThread
  public OtpVerificationActivity_ViewBinding(OtpVerificationActivity target) {
    // Searches from the window's decor view, so any id in the activity's content is found. Call it
    // only after setContentView; otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtpVerificationActivity_ViewBinding(final OtpVerificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // absent. A layout lacking any of these ids therefore fails at bind time, not later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.activity_otp_verification, "field 'activityOtpVerification' and method 'onClick'");
    // castView checks the found view against LinearLayout. A layout that uses another widget type
    // for this id fails here with the same kind of message.
    target.activityOtpVerification = Utils.castView(view, R.id.activity_otp_verification, "field 'activityOtpVerification'", LinearLayout.class);
    activityOtpVerificationView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The six OTP digit fields get no listener; only descriptions that mention "and method
    // 'onClick'" are paired with one.
    target.otpOne = Utils.findRequiredViewAsType(source, R.id.otp_one, "field 'otpOne'", EditText.class);
    target.otpTwo = Utils.findRequiredViewAsType(source, R.id.otp_two, "field 'otpTwo'", EditText.class);
    target.otpThree = Utils.findRequiredViewAsType(source, R.id.otp_three, "field 'otpThree'", EditText.class);
    target.otpFour = Utils.findRequiredViewAsType(source, R.id.otp_four, "field 'otpFour'", EditText.class);
    target.otpFive = Utils.findRequiredViewAsType(source, R.id.otp_five, "field 'otpFive'", EditText.class);
    target.otpSix = Utils.findRequiredViewAsType(source, R.id.otp_six, "field 'otpSix'", EditText.class);
    // The submit view is cast to TextView but receives its listener through the plain View it was
    // found as.
    view = Utils.findRequiredView(source, R.id.tv_submit_otp, "field 'tvSubmitOtp' and method 'onClick'");
    target.tvSubmitOtp = Utils.castView(view, R.id.tv_submit_otp, "field 'tvSubmitOtp'", TextView.class);
    tvSubmitOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.imgBackarrow = Utils.findRequiredViewAsType(source, R.id.img_backarrow, "field 'imgBackarrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_waiting_automatically, "field 'tvWaitingAutomatically' and method 'onClick'");
    target.tvWaitingAutomatically = Utils.castView(view, R.id.tv_waiting_automatically, "field 'tvWaitingAutomatically'", TextView.class);
    tvWaitingAutomaticallyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resend_code, "field 'tvResendCode' and method 'onClick'");
    target.tvResendCode = Utils.castView(view, R.id.tv_resend_code, "field 'tvResendCode'", TextView.class);
    tvResendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wrong_number, "field 'tvWrongNumber' and method 'onClick'");
    target.tvWrongNumber = Utils.castView(view, R.id.tv_wrong_number, "field 'tvWrongNumber'", TextView.class);
    tvWrongNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The change-number row and its inputs are bound as plain fields; only edt_ok and
    // ll_code_spinner in that group forward clicks.
    target.llChangeNumber = Utils.findRequiredViewAsType(source, R.id.ll_change_number, "field 'llChangeNumber'", LinearLayout.class);
    target.tvWaitingNumberChange = Utils.findRequiredViewAsType(source, R.id.tv_waiting_number_change, "field 'tvWaitingNumberChange'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.countryCode = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCode'", TextView.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edt_mobile_number, "field 'edtMobileNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edt_ok, "field 'edtOk' and method 'onClick'");
    target.edtOk = Utils.castView(view, R.id.edt_ok, "field 'edtOk'", TextView.class);
    edtOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvLoginCardView = Utils.findRequiredViewAsType(source, R.id.tv_login_card_view, "field 'tvLoginCardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.ll_code_spinner, "field 'llCodeSpinner' and method 'onClick'");
    target.llCodeSpinner = Utils.castView(view, R.id.ll_code_spinner, "field 'llCodeSpinner'", LinearLayout.class);
    llCodeSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtpVerificationActivity target = this.target;
    // A second unbind() throws here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other fields means any later call sees the released state at
    // once.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity outlives
    // its layout; code that reads these fields after unbind gets null.
    target.activityOtpVerification = null;
    target.otpOne = null;
    target.otpTwo = null;
    target.otpThree = null;
    target.otpFour = null;
    target.otpFive = null;
    target.otpSix = null;
    target.tvSubmitOtp = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.imgBackarrow = null;
    target.tvWaitingAutomatically = null;
    target.tvResendCode = null;
    target.tvWrongNumber = null;
    target.llChangeNumber = null;
    target.tvWaitingNumberChange = null;
    target.tvNext = null;
    target.countryCode = null;
    target.edtMobileNumber = null;
    target.edtOk = null;
    target.tvLoginCardView = null;
    target.llCodeSpinner = null;

    // Each listener captures target, so removing it drops that reference. All seven view fields
    // are non-null here, because the constructor either assigns every one or throws before
    // returning.
    activityOtpVerificationView.setOnClickListener(null);
    activityOtpVerificationView = null;
    tvSubmitOtpView.setOnClickListener(null);
    tvSubmitOtpView = null;
    tvWaitingAutomaticallyView.setOnClickListener(null);
    tvWaitingAutomaticallyView = null;
    tvResendCodeView.setOnClickListener(null);
    tvResendCodeView = null;
    tvWrongNumberView.setOnClickListener(null);
    tvWrongNumberView = null;
    edtOkView.setOnClickListener(null);
    edtOkView = null;
    llCodeSpinnerView.setOnClickListener(null);
    llCodeSpinnerView = null;
  }
}
