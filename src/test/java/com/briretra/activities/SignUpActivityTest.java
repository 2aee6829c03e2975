/*
 * Drives sign-up from a blank form to the OTP screen and checks each validation refusal. The full
 * test fills the form through the real screens: typed fields, three trips through
 * CountrySelectionActivity via pick(), the birthday dialog and a gallery-plus-crop photo via
 * photo(). It then reads the created account back from the server. signUpWith() fills a valid form
 * except for one named field and returns the last toast. To be quick it delivers the country,
 * state and city as activity results directly. The last two tests show that state needs a country
 * and city needs a state before the picker opens.
 */
package com.briretra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.bean.ListingBean;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.AppSharedPreferences.PREF_KEY;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Sign up, with country, state and city from the picker, birthday, gender, relationship and photo. */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @Before
    public void setUp() {
        Harness.server();
    }

    private static void click(View v) {
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text of the EditText with the given id in the given activity.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the place field, picks the named row in the picker it opens and hands the choice back. */
    private static void pick(SignUpActivity signUp, int field, final String name) {
        click(signUp.findViewById(field));
        // The tap starts the picker for a result; that intent is taken from the queue so it can
        // start the picker here and later route its answer.
        Intent request = Shadows.shadowOf(signUp).getNextStartedActivity();
        CountrySelectionActivity picker = Robolectric.buildActivity(CountrySelectionActivity.class, request).setup().get();
        final ListView rows = picker.findViewById(R.id.suggestion_list_view);
        final int[] at = {-1};
        Harness.waitFor(() -> {
            // The adapter may not exist yet, so it is checked on every pass; if two rows share the
            // name, the last one found wins.
            for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
                if (name.equals(((ListingBean) rows.getAdapter().getItem(i)).getName())) at[0] = i;
            }
            // at[0] stays -1 until the wanted row is listed, so the wait ends only once it is
            // found.
            return at[0] >= 0;
        });
        Shadows.shadowOf(rows).performItemClick(at[0]);
        ShadowActivity shadow = Shadows.shadowOf(picker);
        // Picking a row must finish the picker at once.
        assertTrue(picker.isFinishing());
        // The picker's result is handed back by hand, with the original request intent so it
        // reaches the right field.
        Shadows.shadowOf(signUp).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
    }

    private static void birthday(SignUpActivity signUp) {
        click(signUp.findViewById(R.id.tv_bday));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months count from zero, so (1995, 2, 4) is 4 March 1995 and is expected on the
        // server as "1995-03-04".
        dialog.updateDate(1995, 2, 4);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Gallery, then the crop screen writing its picture where it was told to. */
    private static void photo(SignUpActivity signUp) throws Exception {
        click(signUp.findViewById(R.id.img_camera_open));
        Dialog choose = ShadowDialog.getLatestDialog();
        // Choosing the gallery starts a gallery request, which is answered with a made-up media
        // URI.
        click(choose.findViewById(R.id.tv_gallery));
        Intent gallery = Shadows.shadowOf(signUp).getNextStartedActivity();
        Shadows.shadowOf(signUp).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // Answering the gallery makes the form start a crop request.
        Intent crop = Shadows.shadowOf(signUp).getNextStartedActivity();
        // The crop request names the file it wants written in EXTRA_OUTPUT, and the test writes a
        // 64×64 JPEG there.
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3F51B5);
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The crop result brings no data; the form reads the picture from the file it named.
        Shadows.shadowOf(signUp).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void newAccountWithPlacesBirthdayAndPhotoGoesOnToOtp() throws Exception {
        // Storage and camera permissions are granted to the application before the form is built,
        // for the photo step.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        final SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.edt_first_name, "Eve");
        type(signUp, R.id.edt_last_name, "Evans");
        type(signUp, R.id.edt_email_address, "eve@example.com");
        type(signUp, R.id.edt_password, "secret123");
        type(signUp, R.id.edt_confirm_password, "secret123");
        type(signUp, R.id.edt_phone_no, "5551234567");
        // Country, state and city are picked in that order, because state needs a country and city
        // needs a state (see the last two tests).
        pick(signUp, R.id.tv_country, "India");
        pick(signUp, R.id.tv_state, "Karnataka");
        pick(signUp, R.id.tv_city, "Bengaluru");
        birthday(signUp);
        click(signUp.findViewById(R.id.male));
        click(signUp.findViewById(R.id.rd_rl_married));
        photo(signUp);
        click(signUp.findViewById(R.id.tv_signup));

        final Intent[] otp = new Intent[1];
        Harness.waitFor(() -> (otp[0] = Shadows.shadowOf(signUp).getNextStartedActivity()) != null);
        assertEquals(OtpVerificationActivity.class.getName(), otp[0].getComponent().getClassName());
        assertEquals("5551234567", otp[0].getStringExtra("mobileNo"));
        // The phone code "91" comes from the India pick and travels with the number to the OTP
        // screen.
        assertEquals("91", otp[0].getStringExtra("phoneCode"));
        assertEquals("5551234567", AppSharedPreferences.getString(PREF_KEY.PHONE_NUMBER));
        assertEquals("91", AppSharedPreferences.getString(PREF_KEY.COUNTRY_PHONE_CODE));
        assertTrue(signUp.isFinishing());

        // the server holds the account as entered, unverified until the OTP, with the uploaded photo
        String account = Harness.post("api/login", null, "email", "eve@example.com", "password", "secret123");
        // The code the server stored must equal the one handed to the OTP screen.
        assertTrue(account, account.contains("\"otp\":\"" + otp[0].getStringExtra("otp") + "\""));
        assertTrue(account, account.contains("\"dob\":\"1995-03-04\"") && account.contains("\"gender\":\"Male\"")
                && account.contains("\"relationShipStatus\":\"Married\"") && account.contains("\"countryId\":\"IN\"")
                && account.contains("\"stateId\":\"KA\"") && account.contains("\"cityName\":\"Bengaluru\""));
        // The uploaded photo's address must end in /images/u, digits, a dash, digits and .jpg.
        assertTrue(account, account.matches(".*\"profilePic\":\"[^\"]*/images/u\\d+-\\d+\\.jpg\".*"));
    }

    /** Fills the form validly except one field ("" leaves it empty or unpicked), taps sign up, returns the toast. */
    private static String signUpWith(String field, String value) {
        // Each call builds a new form; the field name picks which input gets the test's value and
        // which get the valid defaults.
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.edt_first_name, field.equals("first") ? value : "Eve");
        type(signUp, R.id.edt_last_name, field.equals("last") ? value : "Evans");
        type(signUp, R.id.edt_email_address, field.equals("email") ? value : "eve@example.com");
        type(signUp, R.id.edt_password, field.equals("password") ? value : "secret123");
        type(signUp, R.id.edt_confirm_password, field.equals("confirm") ? value : "secret123");
        type(signUp, R.id.edt_phone_no, field.equals("phone") ? value : "5551234567");
        if (!field.equals("country")) {
            // The country choice is delivered straight to onActivityResult with request code 6 and
            // result code 10, skipping the picker screen.
            signUp.onActivityResult(6, 10, new Intent().putExtra("CountryName", "India").putExtra("CountryId", "IN").putExtra("CountryPhoneCode", "91"));
        }
        if (!field.equals("state")) {
            // The state arrives the same way with request code 7 and result code 11.
            signUp.onActivityResult(7, 11, new Intent().putExtra("StateName", "Karnataka").putExtra("StateId", "KA"));
        }
        if (!field.equals("city")) {
            // The city arrives the same way with request code 8 and result code 12.
            signUp.onActivityResult(8, 12, new Intent().putExtra("CityName", "Bengaluru").putExtra("CityId", "5"));
        }
        if (!field.equals("birthday")) {
            birthday(signUp);
        }
        if (!field.equals("gender")) {
            // Female is tapped here, so only the "gender" case leaves gender unset.
            click(signUp.findViewById(R.id.female));
        }
        click(signUp.findViewById(R.id.tv_signup));
        // The latest toast is returned without waiting, which suits the refusals made on the
        // device.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void emptyFirstNameIsRefused() {
        assertEquals("First name can't be empty", signUpWith("first", ""));
    }

    @Test
    public void emptyLastNameIsRefused() {
        assertEquals("Last name can't be empty", signUpWith("last", ""));
    }

    @Test
    public void emptyEmailIsRefused() {
        assertEquals("Email can't be empty", signUpWith("email", ""));
    }

    @Test
    public void invalidEmailIsRefused() {
        assertEquals("Please enter a valid email address", signUpWith("email", "eve@example"));
    }

    @Test
    public void emptyPasswordIsRefused() {
        assertEquals("Password can't be empty", signUpWith("password", ""));
    }

    @Test
    public void shortPasswordIsRefused() {
        // "abc12" is five characters, one short of the six required.
        assertEquals("Password must be at least 6 characters", signUpWith("password", "abc12"));
    }

    @Test
    public void emptyConfirmPasswordIsRefused() {
        assertEquals("Confirm password can't be empty", signUpWith("confirm", ""));
    }

    @Test
    public void differentConfirmPasswordIsRefused() {
        // "secret124" differs from the password "secret123" only in its last digit, which is
        // enough to be refused.
        assertEquals("Password and confirm password must be the same", signUpWith("confirm", "secret124"));
    }

    @Test
    public void missingBirthdayIsRefused() {
        assertEquals("Please select your birthday", signUpWith("birthday", ""));
    }

    @Test
    public void missingGenderIsRefused() {
        assertEquals("Please select your gender", signUpWith("gender", ""));
    }

    @Test
    public void missingCountryIsRefused() {
        assertEquals("Please select your country", signUpWith("country", ""));
    }

    @Test
    public void missingStateIsRefused() {
        assertEquals("Please select your state", signUpWith("state", ""));
    }

    @Test
    public void missingCityIsRefused() {
        assertEquals("Please select your city", signUpWith("city", ""));
    }

    @Test
    public void emptyPhoneIsRefused() {
        assertEquals("Phone number can't be empty", signUpWith("phone", ""));
    }

    @Test
    public void shortPhoneIsRefused() {
        // "555123" has six digits, one short of the seven required.
        assertEquals("Phone number must have at least 7 digits", signUpWith("phone", "555123"));
    }

    @Test
    public void takenEmailShowsTheServersMessage() {
        signUpWith("email", "bob@example.com");
        // A taken email passes local checks and is refused by the server, whose asynchronous
        // answer the test waits for.
        Harness.waitFor(() -> "Email already registered".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void stateBeforeCountryIsRefused() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        click(signUp.findViewById(R.id.tv_state));
        assertEquals("Please select your country", ShadowToast.getTextOfLatestToast());
        // The refused tap must not start the picker at all.
        assertEquals(null, Shadows.shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void cityBeforeStateIsRefused() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // Only the country is set, so the city field still lacks a state.
        signUp.onActivityResult(6, 10, new Intent().putExtra("CountryName", "India").putExtra("CountryId", "IN").putExtra("CountryPhoneCode", "91"));
        click(signUp.findViewById(R.id.tv_city));
        assertEquals("Please select your state", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Shadows.shadowOf(signUp).getNextStartedActivity());
    }
}
