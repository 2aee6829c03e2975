/*
 * Exercises the OTP screen that an unverified account reaches after log in: submitting a code,
 * resending one and replacing the phone number. otpScreen() logs Dave in and starts
 * OtpVerificationActivity with the exact intent log in produced, so the screen gets the real otp,
 * mobileNo and phoneCode extras. submit() spreads a code over the six digit boxes and taps submit.
 * Outcomes are read from the started intent, toasts, AppSharedPreferences and Dave's account as
 * the server returns it through daveOnServer(). A few tests build the screen from a hand-made
 * intent to reach states that log in cannot produce.
 */
package com.briretra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.AppSharedPreferences.PREF_KEY;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The OTP screen an unverified user reaches from log in: verify, resend, change number. */
@RunWith(RobolectricTestRunner.class)
public class OtpVerificationActivityTest {

    /**
     * The six digit boxes in screen order; submit() fills box i with character i of the code.
     */
    private static final int[] BOXES = {R.id.otp_one, R.id.otp_two, R.id.otp_three, R.id.otp_four, R.id.otp_five, R.id.otp_six};

    @Before
    public void setUp() {
        Harness.server();
    }

    private static void click(View v) {
        // performClick only queues handlers, and idling the main looper runs them before the test
        // looks at the screen.
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Dave (unverified) logs in and lands on the OTP screen. */
    private static OtpVerificationActivity otpScreen() {
        // The same steps as the log-in test, with Dave's credentials, because Dave is the
        // unverified account whose log in leads to the OTP screen.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_email_address)).setText("dave@example.com");
        ((EditText) login.findViewById(R.id.edt_password)).setText("secret123");
        click(login.findViewById(R.id.tv_login));
        final Intent[] next = new Intent[1];
        Harness.waitFor(() -> (next[0] = Shadows.shadowOf(login).getNextStartedActivity()) != null);
        // Starting the activity from log in's own intent passes along the real extras rather than
        // hand-written ones.
        return Robolectric.buildActivity(OtpVerificationActivity.class, next[0]).setup().get();
    }

    private static void submit(OtpVerificationActivity otp, String code) {
        for (int i = 0; i < BOXES.length; i++) {
            ((EditText) otp.findViewById(BOXES[i])).setText(i < code.length() ? code.substring(i, i + 1) : "");
        }
        click(otp.findViewById(R.id.tv_submit_otp));
    }

    /** Dave's account as the server now holds it (log in answers with it). */
    private static String daveOnServer() throws Exception {
        // Logging in again with a null token is how the tests read Dave's current server record,
        // including otp, isVerified, mobileNo and countryCode.
        return Harness.post("api/login", null, "email", "dave@example.com", "password", "secret123");
    }

    @Test
    public void rightCodeStoresTheTokenAndOpensHome() throws Exception {
        final OtpVerificationActivity otp = otpScreen();
        submit(otp, "123456");
        final Intent[] home = new Intent[1];
        Harness.waitFor(() -> (home[0] = Shadows.shadowOf(otp).getNextStartedActivity()) != null);

        assertEquals(HomeActivity.class.getName(), home[0].getComponent().getClassName());
        // The test compares with equality, not a bit test, so the home intent must carry exactly
        // NEW_TASK and CLEAR_TASK and nothing else.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home[0].getFlags());
        assertEquals("Mobile number verified successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(AppSharedPreferences.getBoolean(PREF_KEY.LOGIN));
        // The token stored after verification must be accepted on an authenticated request for
        // user 4, Dave's id here.
        assertTrue(Harness.post("api/getimage", AppSharedPreferences.getString(PREF_KEY.ACCESS_TOKEN), "userId", "4").contains("\"CODE\":200"));
        // The server must now mark Dave as verified, which log in reports as isVerified "1".
        assertTrue(daveOnServer().contains("\"isVerified\":\"1\""));
    }

    @Test
    public void resendIssuesANewCode() throws Exception {
        OtpVerificationActivity otp = otpScreen();
        click(otp.findViewById(R.id.tv_resend_code));
        // The resend reply is asynchronous, so the test waits for its toast before checking the
        // server.
        Harness.waitFor(() -> "OTP has been resent".equals(ShadowToast.getTextOfLatestToast()));
        // After a resend the server's stored code must differ from the original "123456".
        assertFalse(daveOnServer().contains("\"otp\":\"123456\""));
    }

    @Test
    public void changedNumberAndCodeReachTheServer() throws Exception {
        // The country list is fetched from api/country and cached in preferences before the screen
        // opens; the country-code picker builds its rows from this cache.
        AppSharedPreferences.putString(PREF_KEY.COUNTRY_RESPONSE, Harness.post("api/country", null, "action", "country"));
        final OtpVerificationActivity otp = otpScreen();
        click(otp.findViewById(R.id.tv_wrong_number));
        assertEquals(View.VISIBLE, otp.findViewById(R.id.ll_change_number).getVisibility());

        click(otp.findViewById(R.id.ll_code_spinner));
        Dialog codes = ShadowDialog.getLatestDialog();
        ListView list = codes.findViewById(R.id.listview);
        // Clicks the second row (index 0 is the first), whose code the next assertion expects to
        // be "1".
        Shadows.shadowOf(list).performItemClick(1);
        assertEquals("1", ((TextView) otp.findViewById(R.id.country_code)).getText().toString());
        ((EditText) otp.findViewById(R.id.edt_mobile_number)).setText("2025550143");
        click(otp.findViewById(R.id.edt_ok));

        // The change-number panel is hidden once the server's answer is handled, so that marks the
        // point where the new number is stored.
        Harness.waitFor(() -> otp.findViewById(R.id.ll_change_number).getVisibility() == View.GONE);
        // The waiting text is built as "+", the country code, a space, the number and a period,
        // e.g. "+1 2025550143.".
        assertEquals("+1 2025550143.", ((TextView) otp.findViewById(R.id.tv_waiting_number_change)).getText().toString());
        assertEquals("2025550143", AppSharedPreferences.getString(PREF_KEY.PHONE_NUMBER));
        assertEquals("1", AppSharedPreferences.getString(PREF_KEY.COUNTRY_PHONE_CODE));
        String dave = daveOnServer();
        // The account JSON is the failure message, so a failed match shows what the server
        // actually holds.
        assertTrue(dave, dave.contains("\"mobileNo\":\"2025550143\"") && dave.contains("\"countryCode\":\"1\""));
    }

    @Test
    public void emptyCodeIsRefused() {
        submit(otpScreen(), "");
        assertEquals("Please enter the OTP", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortCodeIsRefused() {
        submit(otpScreen(), "12345");
        assertEquals("Please enter a valid 6 digit OTP", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() throws Exception {
        OtpVerificationActivity otp = otpScreen();
        submit(otp, "654321");
        Harness.waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, Shadows.shadowOf(otp).getNextStartedActivity());
        assertFalse(AppSharedPreferences.getBoolean(PREF_KEY.LOGIN));
    }

    @Test
    public void newNumberWithoutCountryCodeIsRefused() {
        // The intent carries only mobileNo and no phoneCode, so the screen opens with no country
        // code selected.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OtpVerificationActivity.class).putExtra("mobileNo", "7700900123");
        OtpVerificationActivity otp = Robolectric.buildActivity(OtpVerificationActivity.class, start).setup().get();
        click(otp.findViewById(R.id.tv_wrong_number));
        ((EditText) otp.findViewById(R.id.edt_mobile_number)).setText("2025550143");
        click(otp.findViewById(R.id.edt_ok));
        assertEquals("Please select a country code", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadableCachedCountriesAreDropped() {
        // A cached country response that cannot be parsed is planted before the screen starts.
        AppSharedPreferences.putString(PREF_KEY.COUNTRY_RESPONSE, "<html>Service unavailable</html>");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OtpVerificationActivity.class).putExtra("mobileNo", "7700900123");
        OtpVerificationActivity otp = Robolectric.buildActivity(OtpVerificationActivity.class, start).setup().get();
        // Creating the screen must delete the unreadable cache, so the key reads back as null.
        assertEquals(null, AppSharedPreferences.getString(PREF_KEY.COUNTRY_RESPONSE));
        click(otp.findViewById(R.id.ll_code_spinner));
        // With no usable cache, the code picker opens with an empty list rather than failing.
        assertEquals(0, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).getCount());
    }

    @Test
    public void emptyNewNumberIsRefused() {
        OtpVerificationActivity otp = otpScreen();
        click(otp.findViewById(R.id.tv_wrong_number));
        click(otp.findViewById(R.id.edt_ok));
        assertEquals("Phone number can't be empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortNewNumberIsRefused() {
        OtpVerificationActivity otp = otpScreen();
        click(otp.findViewById(R.id.tv_wrong_number));
        ((EditText) otp.findViewById(R.id.edt_mobile_number)).setText(" 555014 ");
        click(otp.findViewById(R.id.edt_ok));
        assertEquals("Phone number must have at least 7 digits", ShadowToast.getTextOfLatestToast());
    }
}
