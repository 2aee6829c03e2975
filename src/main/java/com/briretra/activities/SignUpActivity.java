/*
 * Collects and checks the profile form, then sends it through NetworkConnection. onResponse
 * dispatches on the request code given with each call: 8 for sign-up, 9 for update and 24 for the
 * profile fetch. In edit mode the form is first filled from shared preferences and then
 * overwritten by the fetched profile when request 24 answers. Location choice is chained: the
 * state picker needs countryId and the city picker needs stateId, and onActivityResult sets and
 * clears both. A profile photo goes through capture or gallery pick, then Crop, then
 * CompressImage, and only the compressed path in photoUrl is uploaded. Each network call starts
 * the loader, and onResponse and onError both stop it.
 */
package com.briretra.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.RequestParams;
import com.soundcloud.android.crop.Crop;
import com.briretra.R;
import com.briretra.bean.EditProfileBean;
import com.briretra.bean.LoginBean;
import com.briretra.bean.LoginResultBean;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.network.NetworkConstants;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.CompressImage;
import com.briretra.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Registration form, and the own profile editor when started with editProfile="Edit". Country,
 * state and city come from CountrySelectionActivity (result codes 10, 11, 12). A new account goes
 * on to OTP verification; an edit updates the stored profile and returns.
 */
public class SignUpActivity extends BaseActivity implements NetworkResponseListener {

    @BindView(R.id.edt_gender)
    TextView edtGender;
    @BindView(R.id.tv_bday)
    TextView tvBday;
    @BindView(R.id.profile_rounded)
    CircleImageView profileRounded;
    @BindView(R.id.img_backarrow)
    ImageView imgBackarrow;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Shows "+" followed by phoneCode. onActivityResult, setDataFromPreferences and setData all
     * write it.
     */
    @BindView(R.id.tv_country_caller_id)
    TextView tvCountryCallerId;
    @BindView(R.id.img_camera_open)
    ImageView imgCameraOpen;
    @BindView(R.id.edt_first_name)
    EditText edtFirstName;
    @BindView(R.id.edt_last_name)
    EditText edtLastName;
    @BindView(R.id.edt_email_address)
    EditText edtEmailAddress;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.img_password)
    ImageView imgPassword;
    @BindView(R.id.edt_confirm_password)
    EditText edtConfirmPassword;
    @BindView(R.id.img_confirm_password)
    ImageView imgConfirmPassword;
    @BindView(R.id.edt_phone_no)
    EditText edtPhoneNo;
    @BindView(R.id.edt_zipcode)
    EditText edtZipcode;
    @BindView(R.id.female)
    RadioButton female;
    @BindView(R.id.male)
    RadioButton male;
    @BindView(R.id.radio_gender)
    RadioGroup radioGender;
    @BindView(R.id.tv_signup)
    TextView tvSignup;
    @BindView(R.id.activity_sign_up)
    LinearLayout activitySignUp;
    @BindView(R.id.ll_pass)
    LinearLayout llPass;
    @BindView(R.id.ll_confirm_pass)
    LinearLayout llConfirmPass;
    @BindView(R.id.ll_bday)
    LinearLayout llBday;
    @BindView(R.id.rd_rl_single)
    RadioButton rdRlSingle;
    @BindView(R.id.rd_rl_married)
    RadioButton rdRlMarried;
    @BindView(R.id.rd_rl_in_a_relatioship)
    RadioButton rdRlInARelatioship;
    @BindView(R.id.rd_rl_complicated)
    RadioButton rdRlComplicated;
    @BindView(R.id.radio_rel_status)
    RadioGroup radioRelStatus;
    @BindView(R.id.tv_login_card_view)
    CardView tvLoginCardView;
    @BindView(R.id.ll_main_rel_status)
    LinearLayout llMainRelStatus;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_country)
    LinearLayout llCountry;

    // Gender and relationship status as sent and read back.
    private static final String GENDER_MALE = "Male";
    private static final String GENDER_FEMALE = "Female";
    private static final String REL_SINGLE = "Single";
    private static final String REL_MARRIED = "Married";
    /**
     * setData compares these labels case-insensitively, so the casing the server returns does not
     * matter.
     */
    private static final String REL_IN_A_RELATIONSHIP = "In a relationship";
    private static final String REL_COMPLICATED = "Complicated";

    /**
     * Request codes for the camera and the gallery. They must differ from 6, 7 and 8 used for the
     * pickers and from Crop's request code, because onActivityResult tells the photo steps apart
     * by them.
     */
    private int REQUEST_CAMERA = 4;
    private int SELECT_FILE = 5;
    /**
     * Mode values passed to cameraSelect, not request codes.
     */
    private int Camera = 1, Gallery = 2;
    /**
     * Subfolder of the public Pictures directory that receives camera shots.
     */
    private String IMAGE_DIRECTORY_NAME = "BrireTra";

    /**
     * file: URI of the image in progress. It is the camera target, or the crop output for gallery
     * picks. Crop writes to it and compression reads its path.
     */
    private Uri mImageCaptureUri;
    private File mediaFile;
    /**
     * Path of the compressed photo. It stays null until a crop completes, and only a non-null
     * value adds profilePic to the request.
     */
    private String photoUrl;

    /**
     * Whether each password field currently shows plain text; the eye icons toggle these flags.
     */
    private boolean mPasswordShow = false;
    private boolean mConfirmPasswordShow = false;

    // "Edit" when opened from the own profile, null for a new account.
    private String editProfile;

    // Birth date as sent to the server, "yyyy-MM-dd".
    private String dob = "";
    // The country and state ids are the codes the picker needs for the next level.
    private String countryId, stateId, cityId, phoneCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Binding must follow setContentView so the @BindView ids exist; every later method relies
        // on these fields.
        ButterKnife.bind(this);

        // Any other value, or no extra at all, means a new account.
        editProfile = getIntent().getStringExtra("editProfile");
        if (isEditMode()) {
            toolbarTitle.setText(getResources().getString(R.string.edit_profile_title));
            tvSignup.setText(getResources().getString(R.string.update_txt));
            // The password is changed from settings, and the email is not sent on update.
            llPass.setVisibility(View.GONE);
            llConfirmPass.setVisibility(View.GONE);
            edtEmailAddress.setEnabled(false);
            // Preferences fill the form at once. getProfileService then refreshes it when request
            // 24 answers, replacing each field the server returns as non-null.
            setDataFromPreferences();
            getProfileService();
        } else {
            toolbarTitle.setText(getResources().getString(R.string.sign_up_title));
            tvSignup.setText(getResources().getString(R.string.sign_up_title));
        }
    }

    private boolean isEditMode() {
        // The constant comes first, so a missing extra simply yields false.
        return "Edit".equals(editProfile);
    }

    /**
     * rl_camera_open has no bound field; it is listed only so it shares the photo action.
     */
    @OnClick({R.id.tv_bday, R.id.profile_rounded, R.id.img_backarrow, R.id.img_camera_open, R.id.img_password, R.id.img_confirm_password, R.id.tv_signup, R.id.activity_sign_up, R.id.ll_bday, R.id.tv_country, R.id.tv_state, R.id.tv_city, R.id.rl_camera_open})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Both the date text and its row open the same picker.
            case R.id.tv_bday:
            case R.id.ll_bday:
                Utils.hideKeyBoard(this);
                openDatePicker();
                break;
            case R.id.profile_rounded:
            case R.id.img_camera_open:
            case R.id.rl_camera_open:
                Utils.hideKeyBoard(this);
                showCamera();
                break;
            case R.id.img_backarrow:
                Utils.hideKeyBoard(this);
                finish();
                break;
            case R.id.img_password:
                if (mPasswordShow) {
                    imgPassword.setImageResource(R.drawable.ic_eye_disable);
                    // Restores the masked dots.
                    edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPasswordShow = false;
                } else {
                    imgPassword.setImageResource(R.drawable.ic_eye);
                    // HideReturnsTransformationMethod shows the characters in plain text.
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mPasswordShow = true;
                }
                // Changing the transformation moves the cursor, so it is put back at the end of
                // the text.
                edtPassword.setSelection(edtPassword.getText().toString().length());
                break;
            case R.id.img_confirm_password:
                if (mConfirmPasswordShow) {
                    imgConfirmPassword.setImageResource(R.drawable.ic_eye_disable);
                    edtConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mConfirmPasswordShow = false;
                } else {
                    imgConfirmPassword.setImageResource(R.drawable.ic_eye);
                    edtConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mConfirmPasswordShow = true;
                }
                edtConfirmPassword.setSelection(edtConfirmPassword.getText().toString().length());
                break;
            case R.id.tv_signup:
                Utils.hideKeyBoard(this);
                signUpService();
                break;
            // Tapping the background only closes the keyboard.
            case R.id.activity_sign_up:
                Utils.hideKeyBoard(this);
                break;
            case R.id.tv_country:
                Utils.hideKeyBoard(this);
                intent = new Intent(SignUpActivity.this, CountrySelectionActivity.class);
                intent.putExtra("SELECT", getResources().getString(R.string.choose_country_txt));
                // Request code 6. The picker's answer is matched in onActivityResult by its result
                // code 10, not by this request code.
                startActivityForResult(intent, 6);
                break;
            case R.id.tv_state:
                Utils.hideKeyBoard(this);
                // The state list needs a chosen country. countryId stays null until a country
                // result or a loaded server profile sets it.
                if (countryId == null) {
                    Utils.printToast(getResources().getString(R.string.pls_select_country), this);
                } else {
                    intent = new Intent(SignUpActivity.this, CountrySelectionActivity.class);
                    intent.putExtra("SELECT", getResources().getString(R.string.choose_state_txt));
                    intent.putExtra("COUNTRYID", countryId);
                    startActivityForResult(intent, 7);
                }
                break;
            case R.id.tv_city:
                Utils.hideKeyBoard(this);
                // The city list needs a state. stateId is reset to null whenever the country
                // changes.
                if (stateId == null) {
                    Utils.printToast(getResources().getString(R.string.pls_select_state), this);
                } else {
                    intent = new Intent(SignUpActivity.this, CountrySelectionActivity.class);
                    intent.putExtra("SELECT", getResources().getString(R.string.choose_city_txt));
                    // Both ids are passed because the city list is looked up under the country and
                    // the state.
                    intent.putExtra("COUNTRYID", countryId);
                    intent.putExtra("STATEID", stateId);
                    startActivityForResult(intent, 8);
                }
                break;
        }
    }

    //==============================================================================
    //Birthday
    //==============================================================================
    private void openDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // Opens on the stored date when dob has three dash-separated numeric parts; otherwise it
        // opens on today. For example, "1990-07-15" gives year 1990, month index 6 and day 15.
        if (dob != null && dob.split("-").length == 3) {
            // Calendar months run from 0 to 11, hence the minus one.
            calendar.set(Integer.parseInt(dob.split("-")[0]), Integer.parseInt(dob.split("-")[1]) - 1, Integer.parseInt(dob.split("-")[2]));
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based, hence the +1; year 1990, month 6, day 5
                // becomes "1990-07-05". Locale.US keeps the digits ASCII whatever the device
                // locale.
                dob = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                tvBday.setText(dob);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // A birthday cannot lie in the future.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    //==============================================================================
    //Profile photo from camera or gallery
    //==============================================================================
    private void showCamera() {
        // Storage is checked before camera, so the dialog opens only once both are granted, and
        // each tap requests at most one of them (codes 2 and 3). Below Android M the SDK test
        // makes both conditions false.
        if ((ActivityCompat.checkSelfPermission(SignUpActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            ActivityCompat.requestPermissions(SignUpActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else if ((ActivityCompat.checkSelfPermission(SignUpActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            ActivityCompat.requestPermissions(SignUpActivity.this, new String[]{Manifest.permission.CAMERA}, 3);
        } else {
            cameraDialog();
        }
    }

    /**
     * Each choice starts its intent and then dismisses the dialog; the cross only dismisses it.
     */
    private void cameraDialog() {
        View dialogView = LayoutInflater.from(SignUpActivity.this).inflate(R.layout.camera_click_layout, null);
        final AlertDialog cameraDialog = new AlertDialog.Builder(SignUpActivity.this).create();
        cameraDialog.setView(dialogView);
        dialogView.findViewById(R.id.tv_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraSelect(Gallery);
                cameraDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraSelect(Camera);
                cameraDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.img_cross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraDialog.dismiss();
            }
        });
        cameraDialog.show();
    }

    private void cameraSelect(int camera_mode) {
        // Camera and Gallery are tested separately; any other mode value does nothing.
        if (camera_mode == Camera) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A new timestamped file is made for every capture, and both URIs below point at it.
            mediaFile = getOutputMediaFile();
            // The camera app writes through the content URI; crop and compress read the file.
            Uri imageUri = FileProvider.getUriForFile(SignUpActivity.this, "com.briretra" + ".fileprovider", mediaFile);
            mImageCaptureUri = Uri.fromFile(mediaFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            try {
                intent.putExtra("return-data", true);
                // A device with no camera app raises ActivityNotFoundException, which is only
                // logged.
                startActivityForResult(intent, REQUEST_CAMERA);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (camera_mode == Gallery) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            // The chooser's result still arrives under SELECT_FILE.
            startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
        }
    }

    /**
     * Builds a path under Pictures/BrireTra named IMG_yyyyMMdd_HHmmss.jpg. A failed mkdirs is only
     * logged, and the file itself is not created here. Two captures within the same second get the
     * same name.
     */
    @SuppressLint("SimpleDateFormat")
    private File getOutputMediaFile() {
        // External sdcard location
        File mediaStorageDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                IMAGE_DIRECTORY_NAME);
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d(IMAGE_DIRECTORY_NAME, "Failed create " + IMAGE_DIRECTORY_NAME + " directory");
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        return new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
    }

    /**
     * Path for a gallery crop: APP_IMAGE_FOLDER plus the current milliseconds and ".jpg". The
     * folder is created if absent, and a failed mkdirs is ignored.
     */
    public String getFilename() {
        File file = new File(NetworkConstants.APP_IMAGE_FOLDER);
        if (!file.exists()) {
            file.mkdirs();
        }
        return (file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results: 10 country, 11 state, 12 city. A new country clears state and city, a
        // new state clears the city.
        switch (resultCode) {
            case 10:
                tvCountry.setText(data.getStringExtra("CountryName"));
                countryId = data.getStringExtra("CountryId");
                phoneCode = data.getStringExtra("CountryPhoneCode");
                // phoneCode changes with every country choice, so the dialling prefix follows the
                // country.
                tvCountryCallerId.setText("+" + phoneCode);
                tvState.setText("");
                tvCity.setText("");
                stateId = null;
                cityId = null;
                break;
            case 11:
                tvState.setText(data.getStringExtra("StateName"));
                stateId = data.getStringExtra("StateId");
                tvCity.setText("");
                cityId = null;
                break;
            case 12:
                tvCity.setText(data.getStringExtra("CityName"));
                cityId = data.getStringExtra("CityId");
                break;
        }

        // The photo steps run only on RESULT_OK; a cancelled camera or gallery leaves the earlier
        // photo and photoUrl untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                // Crop reads the camera file and writes the 1:1 result back over it, so source and
                // output share one URI.
                Crop.of(mImageCaptureUri, mImageCaptureUri).withAspect(1080, 1080)
                        .start(this);
            }
            // A gallery pick is cropped into a new file in the app folder. mImageCaptureUri is
            // repointed to it so the crop step below reads the right file.
            if (requestCode == SELECT_FILE && data != null) {
                File FileImage = new File(getFilename());
                mImageCaptureUri = Uri.fromFile(FileImage);
                Crop.of(data.getData(), mImageCaptureUri).withAspect(1080, 1080)
                        .start(this);
            }
        }
        // A crop result is RESULT_OK, which the switch above never matches against 10, 11 or 12,
        // so it only reaches this branch.
        if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            // The compressed copy, not the cropped file, becomes photoUrl and is what
            // signUpService uploads.
            photoUrl = CompressImage.compressImage(mImageCaptureUri.getPath(), this);
            // Shows the new photo at once, passing the sign-up placeholder drawable to the loader.
            Utils.loadImagesUsingGlide(SignUpActivity.this, photoUrl, profileRounded, getResources().getDrawable(R.drawable.signup_placeholder));
        }
    }

    //==============================================================================
    //Edit mode: fill the form with the own profile
    //==============================================================================
    private void setDataFromPreferences() {
        String name = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.NAME);
        if (name != null) {
            // NAME is "first last"; the first space splits it.
            int space = name.indexOf(" ");
            // For example, "Ann Lee Smith" gives first name "Ann" and last name "Lee Smith". With
            // no space, or only a leading one at index 0, the whole string becomes the first name.
            edtFirstName.setText(space > 0 ? name.substring(0, space) : name);
            edtLastName.setText(space > 0 ? name.substring(space + 1) : "");
        }
        String storedDob = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.DOB);
        // The text "null" counts as no date.
        if (storedDob != null && !storedDob.equals("null")) {
            dob = storedDob;
            tvBday.setText(dob);
        }
        // Only names are restored here. countryId and stateId stay null until the server profile
        // arrives, so the state and city pickers remain locked until then.
        if (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.COUNTRY) != null) {
            tvCountry.setText(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.COUNTRY));
        }
        if (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.STATE) != null) {
            tvState.setText(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.STATE));
        }
        if (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.PHONE_NUMBER) != null) {
            edtPhoneNo.setText(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.PHONE_NUMBER));
        }
        if (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.COUNTRY_PHONE_CODE) != null) {
            // Restoring phoneCode lets validation pass even if the profile fetch fails.
            phoneCode = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.COUNTRY_PHONE_CODE);
            tvCountryCallerId.setText("+" + phoneCode);
        }
        // An empty stored URL is skipped, leaving the layout's own image.
        if (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.IMAGE_URL) != null && !AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.IMAGE_URL).equals("")) {
            Utils.loadImagesUsingGlide(SignUpActivity.this, AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.IMAGE_URL), profileRounded, getResources().getDrawable(R.drawable.signup_placeholder));
        }
    }

    private void getProfileService() {
        if (NetworkConnectionCheck.isConnectingToInternet(SignUpActivity.this)) {
            Utils.startLoader(SignUpActivity.this);
            // The user's own id is sent as both userId and frndId to fetch its own details; the
            // reply reaches onResponse with code 24.
            String userQuery = "https://manage.app.example/api/Frienddetails" + "?userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID)
                    + "&frndId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID);
            NetworkConnection.getInstance(SignUpActivity.this).hitGETServiceWithAccessToken(SignUpActivity.this, userQuery, SignUpActivity.this, 24);
        } else {
            // When offline, the form keeps only the preference values.
            Toast.makeText(SignUpActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null server field leaves the current text, so preference values survive; an empty dob is
     * also ignored.
     */
    private void setData(LoginResultBean user) {
        if (user.getFirstName() != null) {
            edtFirstName.setText(user.getFirstName());
        }
        if (user.getLastName() != null) {
            edtLastName.setText(user.getLastName());
        }
        if (user.getEmail() != null) {
            edtEmailAddress.setText(user.getEmail());
        }
        if (user.getDob() != null && !user.getDob().equals("")) {
            dob = user.getDob();
            tvBday.setText(dob);
        }
        // Gender matching ignores case; any other value leaves both radios as they were.
        if (GENDER_MALE.equalsIgnoreCase(user.getGender())) {
            male.setChecked(true);
        } else if (GENDER_FEMALE.equalsIgnoreCase(user.getGender())) {
            female.setChecked(true);
        }
        // Stored as the label; the codes "1" to "4" mean the same four.
        String relStatus = user.getRelationShipStatus();
        if (REL_SINGLE.equalsIgnoreCase(relStatus) || "1".equals(relStatus)) {
            rdRlSingle.setChecked(true);
        } else if (REL_MARRIED.equalsIgnoreCase(relStatus) || "2".equals(relStatus)) {
            rdRlMarried.setChecked(true);
        } else if (REL_IN_A_RELATIONSHIP.equalsIgnoreCase(relStatus) || "3".equals(relStatus)) {
            rdRlInARelatioship.setChecked(true);
        } else if (REL_COMPLICATED.equalsIgnoreCase(relStatus) || "4".equals(relStatus)) {
            rdRlComplicated.setChecked(true);
        }
        if (user.getCountryName() != null) {
            tvCountry.setText(user.getCountryName());
            // Each location id is set together with its name, which unlocks the next picker.
            countryId = user.getCountryId();
        }
        if (user.getStateName() != null) {
            tvState.setText(user.getStateName());
            stateId = user.getStateId();
        }
        if (user.getCityName() != null) {
            tvCity.setText(user.getCityName());
            cityId = user.getCityId();
        }
        if (user.getZipCode() != null) {
            edtZipcode.setText(user.getZipCode());
        }
        if (user.getMobileNo() != null) {
            edtPhoneNo.setText(user.getMobileNo());
        }
        if (user.getCountryCode() != null) {
            phoneCode = user.getCountryCode();
            // Overwrites the prefix restored from preferences.
            tvCountryCallerId.setText("+" + phoneCode);
        }
    }

    //==============================================================================
    //Sign up / update
    //==============================================================================
    /**
     * Relationship status as sent, "" when none is picked.
     */
    private String getRelationShipStatus() {
        int checked = radioRelStatus.getCheckedRadioButtonId();
        if (checked == R.id.rd_rl_single) {
            return REL_SINGLE;
        } else if (checked == R.id.rd_rl_married) {
            return REL_MARRIED;
        } else if (checked == R.id.rd_rl_in_a_relatioship) {
            return REL_IN_A_RELATIONSHIP;
        } else if (checked == R.id.rd_rl_complicated) {
            return REL_COMPLICATED;
        }
        return "";
    }

    /**
     * Checks run in order and only the first failure shows a toast. In edit mode the email and
     * password rows are not checked, since they are not sent.
     */
    private void signUpService() {
        // The email is read once and used for both checks and the request.
        String email = edtEmailAddress.getText().toString().trim();
        if (edtFirstName.getText().toString().trim().equals("")) {
            Utils.printToast(getResources().getString(R.string.first_name_cant_empty), this);
        } else if (edtLastName.getText().toString().trim().equals("")) {
            Utils.printToast(getResources().getString(R.string.last_name_cant_empty), this);
        } else if (!isEditMode() && email.equals("")) {
            Utils.printToast(getResources().getString(R.string.email_cant_empty), this);
        } else if (!isEditMode() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Utils.printToast(getResources().getString(R.string.enter_valid_email), this);
        } else if (!isEditMode() && edtPassword.getText().toString().trim().equals("")) {
            Utils.printToast(getResources().getString(R.string.account_password_cant_empty), this);
        } else if (!isEditMode() && edtPassword.getText().toString().trim().length() < 6) {
            Utils.printToast(getResources().getString(R.string.password_length), this);
        } else if (!isEditMode() && edtConfirmPassword.getText().toString().trim().equals("")) {
            Utils.printToast(getResources().getString(R.string.confirm_password_cant_empty), this);
        } else if (!isEditMode() && !edtPassword.getText().toString().trim().equals(edtConfirmPassword.getText().toString().trim())) {
            Utils.printToast(getResources().getString(R.string.signup_password_mismatch), this);
        } else if (dob == null || dob.equals("")) {
            Utils.printToast(getResources().getString(R.string.pls_select_birthday), this);
        } else if (radioGender.getCheckedRadioButtonId() == -1) {
            Utils.printToast(getResources().getString(R.string.pls_select_gender), this);
        } else if (tvCountry.getText().toString().trim().equals("")) {
            Utils.printToast(getResources().getString(R.string.pls_select_country), this);
        } else if (tvState.getText().toString().trim().equals("")) {
            Utils.printToast(getResources().getString(R.string.pls_select_state), this);
        } else if (tvCity.getText().toString().trim().equals("")) {
            Utils.printToast(getResources().getString(R.string.pls_select_city), this);
        } else if (phoneCode == null || phoneCode.equals("")) {
            Utils.printToast(getResources().getString(R.string.pls_select_country_code), this);
        } else if (edtPhoneNo.getText().toString().trim().equals("")) {
            Utils.printToast(getResources().getString(R.string.phone_no_cant_empty), this);
        } else if (edtPhoneNo.getText().toString().trim().length() < 7) {
            Utils.printToast(getResources().getString(R.string.mobile_character_limit), this);
        } else {
            if (NetworkConnectionCheck.isConnectingToInternet(SignUpActivity.this)) {
                Utils.startLoader(SignUpActivity.this);
                RequestParams params = new RequestParams();
                if (isEditMode()) {
                    // An update identifies the user by the stored id, and a new account by email
                    // and password instead.
                    params.put("userId", "" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
                } else {
                    params.put("email", email);
                    params.put("password", edtPassword.getText().toString().trim());
                }
                params.put("firstName", edtFirstName.getText().toString().trim());
                params.put("lastName", edtLastName.getText().toString().trim());
                params.put("mobileNo", edtPhoneNo.getText().toString().trim());
                params.put("countryCode", phoneCode);
                params.put("dob", dob);
                // Anything other than a checked male radio is sent as Female.
                params.put("gender", male.isChecked() ? GENDER_MALE : GENDER_FEMALE);
                // This may be "", since relationship status is not checked above.
                params.put("relationShipStatus", getRelationShipStatus());
                // Prefixing "" turns a null id into the text "null". That text is sent when a name
                // is shown without an id, as after restoring only from preferences.
                params.put("countryId", "" + countryId);
                params.put("stateId", "" + stateId);
                params.put("cityId", "" + cityId);
                params.put("countryName", tvCountry.getText().toString());
                params.put("stateName", tvState.getText().toString());
                params.put("cityName", tvCity.getText().toString());
                params.put("zipCode", edtZipcode.getText().toString().trim());
                // The photo is optional; without one the server keeps or gives no picture.
                if (photoUrl != null) {
                    try {
                        // This put throws FileNotFoundException when the compressed file is gone;
                        // that is only logged, and the request is sent without a photo.
                        params.put("profilePic", new File(photoUrl));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                Log.e("Sign Up Params", "" + params.toString());
                if (isEditMode()) {
                    // Code 9 routes the reply to the update branch of onResponse.
                    NetworkConnection.getInstance(SignUpActivity.this).multipartServiceHitWithAccessToken(SignUpActivity.this, "https://manage.app.example/api/updateprofile", params, SignUpActivity.this, 9);
                } else {
                    // No token is stored yet, so the request goes without the header.
                    NetworkConnection.getInstance(SignUpActivity.this).multipartServiceHitWithAccessToken(SignUpActivity.this, "https://manage.app.example/api/signup", params, SignUpActivity.this, 8);
                }
            } else {
                Toast.makeText(SignUpActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The profile fields the drawer header reads.
     */
    private void storeUser(LoginResultBean result) {
        // Stored as "first last" with one space, the format setDataFromPreferences splits. A null
        // part is stored as the text "null".
        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.NAME, result.getFirstName() + " " + result.getLastName());
        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.DOB, result.getDob());
        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.STATE, result.getStateName());
        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.COUNTRY, result.getCountryName());
        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.IMAGE_URL, result.getProfilePic());
    }

    //==============================================================================
    //Handle response
    //==============================================================================
    @Override
    public void onResponse(String response, int requestCode) {
        // A null response skips parsing, but the loader is still stopped below.
        if (response != null) {
            Log.e("Response Sign Up", response);
            try {
                if (requestCode == 8) {
                    // A reply that Jackson cannot map to LoginBean throws an IOException subtype,
                    // handled in the catch below.
                    LoginBean loginBean = new ObjectMapper().readValue(response, LoginBean.class);
                    // The server's message is shown whatever code it carries.
                    Utils.printToast(loginBean.getMESSAGE(), SignUpActivity.this);
                    if (loginBean.getCODE() == 200 && loginBean.getRESULT() != null) {
                        LoginResultBean result = loginBean.getRESULT();
                        // USERID is stored first, since later update and fetch requests send it.
                        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.USERID, result.getUserId());
                        storeUser(result);
                        // The OTP screen sends the code and number stored here, not its extras.
                        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.PHONE_NUMBER, result.getMobileNo());
                        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.COUNTRY_PHONE_CODE, result.getCountryCode());
                        Intent intent = new Intent(SignUpActivity.this, OtpVerificationActivity.class);
                        intent.putExtra("mobileNo", result.getMobileNo());
                        intent.putExtra("otp", result.getOtp());
                        intent.putExtra("phoneCode", result.getCountryCode());
                        startActivity(intent);
                        // finish() takes sign-up off the back stack, so going back from OTP does
                        // not return to the form.
                        finish();
                    }
                } else if (requestCode == 9) {
                    LoginBean loginBean = new ObjectMapper().readValue(response, LoginBean.class);
                    Utils.printToast(loginBean.getMESSAGE(), SignUpActivity.this);
                    if (loginBean.getCODE() == 200 && loginBean.getRESULT() != null) {
                        storeUser(loginBean.getRESULT());
                        // The empty Intent only carries RESULT_OK back to the caller.
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }
                } else if (requestCode == 24) {
                    EditProfileBean editProfileBean = new ObjectMapper().readValue(response, EditProfileBean.class);
                    // Only a 200 with VALUES fills the form; otherwise the preference values stay.
                    if (editProfileBean.getCODE() == 200 && editProfileBean.getVALUES() != null) {
                        setData(editProfileBean.getVALUES());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A parse failure shows a generic toast instead of the server message.
                Utils.printToast("Exception Occured", SignUpActivity.this);
            }
        }
        // Runs for every request code and also after a parse failure, so the loader never stays up
        // after a reply.
        Utils.stopLoader(SignUpActivity.this);
    }

    @Override
    public void onError(String error, int requestCode) {
        // A null error shows nothing, but the loader is still stopped.
        if (error != null) {
            Utils.printToast("" + error, SignUpActivity.this);
        }
        Utils.stopLoader(SignUpActivity.this);
    }
}
