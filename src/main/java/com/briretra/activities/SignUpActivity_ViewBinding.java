/*
 * Binds the sign-up screen's views from a layout root onto the fields of a SignUpActivity and
 * sends clicks on thirteen of those views to that activity's one onClick method. Unlike a
 * subclassed binding, it implements Unbinder directly, so it alone does all lookups and all
 * cleanup. The constructor finds each view by resource id with ButterKnife's Utils, casts it to
 * the declared widget type and stores it in the activity; clickable views are also kept in fields
 * here. unbind nulls the activity's fields and then removes each listener, and it may be called
 * only once per instance.
 */
package com.briretra.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the activity being filled in; unbind sets it to null, which makes any later
   * unbind call throw.
   */
  private SignUpActivity target;

  /**
   * Views holding a click listener, retained only so unbind can detach those listeners;
   * rl_camera_open has no activity field and is reachable only through rlCameraOpenView.
   */
  private View tvBdayView;
  private View profileRoundedView;
  private View imgBackarrowView;
  private View imgCameraOpenView;
  private View imgPasswordView;
  private View imgConfirmPasswordView;
  private View tvSignupView;
  private View activitySignUpView;
  private View llBdayView;
  private View tvCountryView;
  private View tvStateView;
  private View tvCityView;
  private View rlCameraOpenView;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Searches the window's decor view, so the activity's content must already be set; otherwise
    // the first required lookup, for edt_gender, throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    // There is no base binding here, so nothing is bound before this class's own lookups.
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks it is a TextView, throwing
    // IllegalStateException with the quoted description when the id is missing or the type does
    // not match.
    target.edtGender = Utils.findRequiredViewAsType(source, R.id.edt_gender, "field 'edtGender'", TextView.class);
    // Views that are both stored and clickable are found once, then cast and wired, so the same
    // View object ends up in the activity field and in tvBdayView.
    view = Utils.findRequiredView(source, R.id.tv_bday, "field 'tvBday' and method 'onClick'");
    target.tvBday = Utils.castView(view, R.id.tv_bday, "field 'tvBday'", TextView.class);
    tvBdayView = view;
    // The debouncing listener drops clicks that come before its posted re-enable runs, so a double
    // tap on the birthday field calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view here calls the same onClick with the clicked view, so that method
        // must branch on which view it received.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_rounded, "field 'profileRounded' and method 'onClick'");
    // CircleImageView comes from the hdodenhof library; the cast fails if the layout uses a
    // different view class for profile_rounded.
    target.profileRounded = Utils.castView(view, R.id.profile_rounded, "field 'profileRounded'", CircleImageView.class);
    profileRoundedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_backarrow, "field 'imgBackarrow' and method 'onClick'");
    target.imgBackarrow = Utils.castView(view, R.id.img_backarrow, "field 'imgBackarrow'", ImageView.class);
    imgBackarrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvCountryCallerId = Utils.findRequiredViewAsType(source, R.id.tv_country_caller_id, "field 'tvCountryCallerId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_camera_open, "field 'imgCameraOpen' and method 'onClick'");
    target.imgCameraOpen = Utils.castView(view, R.id.img_camera_open, "field 'imgCameraOpen'", ImageView.class);
    imgCameraOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edtFirstName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edtLastName'", EditText.class);
    target.edtEmailAddress = Utils.findRequiredViewAsType(source, R.id.edt_email_address, "field 'edtEmailAddress'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    // The password and confirm-password icons are clickable while their EditTexts are bound as
    // fields only.
    view = Utils.findRequiredView(source, R.id.img_password, "field 'imgPassword' and method 'onClick'");
    target.imgPassword = Utils.castView(view, R.id.img_password, "field 'imgPassword'", ImageView.class);
    imgPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'edtConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_confirm_password, "field 'imgConfirmPassword' and method 'onClick'");
    target.imgConfirmPassword = Utils.castView(view, R.id.img_confirm_password, "field 'imgConfirmPassword'", ImageView.class);
    imgConfirmPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edtPhoneNo = Utils.findRequiredViewAsType(source, R.id.edt_phone_no, "field 'edtPhoneNo'", EditText.class);
    target.edtZipcode = Utils.findRequiredViewAsType(source, R.id.edt_zipcode, "field 'edtZipcode'", EditText.class);
    // The radio buttons and their RadioGroup are bound as fields only; no click listener is
    // attached to them here.
    target.female = Utils.findRequiredViewAsType(source, R.id.female, "field 'female'", RadioButton.class);
    target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", RadioButton.class);
    target.radioGender = Utils.findRequiredViewAsType(source, R.id.radio_gender, "field 'radioGender'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_signup, "field 'tvSignup' and method 'onClick'");
    target.tvSignup = Utils.castView(view, R.id.tv_signup, "field 'tvSignup'", TextView.class);
    tvSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The root layout activity_sign_up is itself clickable, so a tap anywhere not consumed by a
    // child view also reaches onClick.
    view = Utils.findRequiredView(source, R.id.activity_sign_up, "field 'activitySignUp' and method 'onClick'");
    target.activitySignUp = Utils.castView(view, R.id.activity_sign_up, "field 'activitySignUp'", LinearLayout.class);
    activitySignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llPass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'llPass'", LinearLayout.class);
    target.llConfirmPass = Utils.findRequiredViewAsType(source, R.id.ll_confirm_pass, "field 'llConfirmPass'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_bday, "field 'llBday' and method 'onClick'");
    target.llBday = Utils.castView(view, R.id.ll_bday, "field 'llBday'", LinearLayout.class);
    llBdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rdRlSingle = Utils.findRequiredViewAsType(source, R.id.rd_rl_single, "field 'rdRlSingle'", RadioButton.class);
    target.rdRlMarried = Utils.findRequiredViewAsType(source, R.id.rd_rl_married, "field 'rdRlMarried'", RadioButton.class);
    target.rdRlInARelatioship = Utils.findRequiredViewAsType(source, R.id.rd_rl_in_a_relatioship, "field 'rdRlInARelatioship'", RadioButton.class);
    target.rdRlComplicated = Utils.findRequiredViewAsType(source, R.id.rd_rl_complicated, "field 'rdRlComplicated'", RadioButton.class);
    target.radioRelStatus = Utils.findRequiredViewAsType(source, R.id.radio_rel_status, "field 'radioRelStatus'", RadioGroup.class);
    // A CardView from the support library, checked by type like the other views.
    target.tvLoginCardView = Utils.findRequiredViewAsType(source, R.id.tv_login_card_view, "field 'tvLoginCardView'", CardView.class);
    target.llMainRelStatus = Utils.findRequiredViewAsType(source, R.id.ll_main_rel_status, "field 'llMainRelStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onClick'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    tvCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onClick'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    tvStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llCountry = Utils.findRequiredViewAsType(source, R.id.ll_country, "field 'llCountry'", LinearLayout.class);
    // Only the listener is bound for this id; if the layout lacks rl_camera_open, construction
    // still throws because the lookup is required.
    view = Utils.findRequiredView(source, R.id.rl_camera_open, "method 'onClick'");
    rlCameraOpenView = view;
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
    SignUpActivity target = this.target;
    // Guards against a double unbind; the target is read into a local first so the field can be
    // cleared before the activity's fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity drop its references to the views after unbinding, and any
    // later use of a field shows up as a NullPointerException.
    target.edtGender = null;
    target.tvBday = null;
    target.profileRounded = null;
    target.imgBackarrow = null;
    target.toolbarTitle = null;
    target.tvCountryCallerId = null;
    target.imgCameraOpen = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtEmailAddress = null;
    target.edtPassword = null;
    target.imgPassword = null;
    target.edtConfirmPassword = null;
    target.imgConfirmPassword = null;
    target.edtPhoneNo = null;
    target.edtZipcode = null;
    target.female = null;
    target.male = null;
    target.radioGender = null;
    target.tvSignup = null;
    target.activitySignUp = null;
    target.llPass = null;
    target.llConfirmPass = null;
    target.llBday = null;
    target.rdRlSingle = null;
    target.rdRlMarried = null;
    target.rdRlInARelatioship = null;
    target.rdRlComplicated = null;
    target.radioRelStatus = null;
    target.tvLoginCardView = null;
    target.llMainRelStatus = null;
    target.tvCountry = null;
    target.tvState = null;
    target.tvCity = null;
    target.llCountry = null;

    // Each listener's anonymous class captured the activity, so clearing the listener releases
    // that hold; the view fields are then nulled so this object keeps no views either.
    tvBdayView.setOnClickListener(null);
    tvBdayView = null;
    profileRoundedView.setOnClickListener(null);
    profileRoundedView = null;
    imgBackarrowView.setOnClickListener(null);
    imgBackarrowView = null;
    imgCameraOpenView.setOnClickListener(null);
    imgCameraOpenView = null;
    imgPasswordView.setOnClickListener(null);
    imgPasswordView = null;
    imgConfirmPasswordView.setOnClickListener(null);
    imgConfirmPasswordView = null;
    tvSignupView.setOnClickListener(null);
    tvSignupView = null;
    activitySignUpView.setOnClickListener(null);
    activitySignUpView = null;
    llBdayView.setOnClickListener(null);
    llBdayView = null;
    tvCountryView.setOnClickListener(null);
    tvCountryView = null;
    tvStateView.setOnClickListener(null);
    tvStateView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    // This is the last step: with no base class, nothing runs after the listeners are cleared.
    rlCameraOpenView.setOnClickListener(null);
    rlCameraOpenView = null;
  }
}
