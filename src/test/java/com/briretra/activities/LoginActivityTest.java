/*
 * Drives the log-in screen end to end and checks where each outcome leads. The helper logIn builds
 * LoginActivity, types an email and password, taps log in and drains the main looper. For the two
 * server-answered cases, next() then polls until the activity has started another screen. The
 * tests read back what log in left behind: the started intent, the stored AppSharedPreferences
 * values and, for a verified user, the stored token used on a second server call through Harness.
 * Validation cases assert the toast right after the tap.
 */
package com.briretra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.AppSharedPreferences.PREF_KEY;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Log in with email and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test starts against the server set up by Harness that
        // Harness.post also reaches.
        Harness.server();
    }

    private static LoginActivity logIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_email_address)).setText(email);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        // The click only queues the work; idling the main looper right after runs the handlers, so
        // local validation toasts exist by the time logIn returns.
        login.findViewById(R.id.tv_login).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    private static Intent next(final LoginActivity login) {
        // A one-slot array lets the lambda store its result, because a lambda may only capture
        // effectively final locals.
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the shadow's queue, so the value is kept
        // in the same poll that finds it instead of being fetched again later.
        Harness.waitFor(() -> (next[0] = Shadows.shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void verifiedUserIsStoredAndHomeOpens() throws Exception {
        LoginActivity login = logIn("alice@example.com", "secret123");
        Intent next = next(login);

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(AppSharedPreferences.getBoolean(PREF_KEY.LOGIN));
        assertEquals("1", AppSharedPreferences.getString(PREF_KEY.USERID));
        assertEquals("Alice Adams", AppSharedPreferences.getString(PREF_KEY.NAME));
        assertEquals("1994-05-12", AppSharedPreferences.getString(PREF_KEY.DOB));
        assertEquals("Delhi", AppSharedPreferences.getString(PREF_KEY.STATE));
        assertEquals("India", AppSharedPreferences.getString(PREF_KEY.COUNTRY));
        assertTrue(AppSharedPreferences.getString(PREF_KEY.IMAGE_URL).endsWith("/images/user1.png"));
        String token = AppSharedPreferences.getString(PREF_KEY.ACCESS_TOKEN);
        // The stored token is proven by using it: an authenticated image request for user 1 must
        // answer with CODE 200 in its JSON.
        assertTrue(Harness.post("api/getimage", token, "userId", "1").contains("\"CODE\":200"));
    }

    @Test
    public void unverifiedUserGetsTheOtpScreen() {
        LoginActivity login = logIn("dave@example.com", "secret123");
        Intent next = next(login);

        assertEquals(OtpVerificationActivity.class.getName(), next.getComponent().getClassName());
        // An unverified account hands its code to the OTP screen as the "otp" extra, here
        // "123456".
        assertEquals("123456", next.getStringExtra("otp"));
        // The number and country code passed on must equal the ones stored in preferences, because
        // the OTP screen and the stored user have to agree.
        assertEquals(next.getStringExtra("mobileNo"), AppSharedPreferences.getString(PREF_KEY.PHONE_NUMBER));
        assertEquals(next.getStringExtra("phoneCode"), AppSharedPreferences.getString(PREF_KEY.COUNTRY_PHONE_CODE));
        // The LOGIN flag stays false until the OTP is confirmed.
        assertFalse(AppSharedPreferences.getBoolean(PREF_KEY.LOGIN));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = logIn("alice@example.com", "secret124");
        // The server's refusal arrives asynchronously, so the test waits for any toast before
        // comparing its text.
        Harness.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(AppSharedPreferences.getBoolean(PREF_KEY.LOGIN));
    }

    @Test
    public void emptyEmailIsRefused() {
        logIn("", "secret123");
        // No wait is needed: the refusal toast is already there once logIn's click and looper idle
        // are done.
        assertEquals("Email can't be empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invalidEmailIsRefused() {
        // "alice@example" has no dot in its domain, so the format check rejects it.
        logIn("alice@example", "secret123");
        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyPasswordIsRefused() {
        logIn("alice@example.com", "");
        assertEquals("Password can't be empty", ShadowToast.getTextOfLatestToast());
    }
}
