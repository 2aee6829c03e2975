/*
 * Tests ForgotActivity as reached from the log-in screen's forgot link. submit builds it from
 * LoginActivity's started intent, types an email, taps submit and drains the main looper. A known
 * address closes the screen and changes Bob's password on the stub server, an unknown one shows
 * the server's message and keeps the screen open, and empty or malformed input is refused locally.
 */
package com.briretra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.EditText;

import com.briretra.Harness;
import com.briretra.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Forgot password, opened from the log-in screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgotActivityTest {

    @Before
    public void setUp() {
        Harness.server();
    }

    private static ForgotActivity submit(String email) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forgot_password).performClick();
        ForgotActivity forgot = Robolectric.buildActivity(ForgotActivity.class, Shadows.shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) forgot.findViewById(R.id.edt_email_address)).setText(email);
        forgot.findViewById(R.id.tv_submit).performClick();
        // Idling runs the work the click posted, so the local validation toast is already set for
        // the two refusal tests.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return forgot;
    }

    @Test
    public void registeredEmailGetsANewPassword() throws Exception {
        final ForgotActivity forgot = submit("bob@example.com");
        Harness.waitFor(forgot::isFinishing);
        assertEquals("A new password has been sent to your email", ShadowToast.getTextOfLatestToast());
        assertTrue(Harness.post("api/login", null, "email", "bob@example.com", "password", "secret123").contains("\"CODE\":401"));
    }

    @Test
    public void unregisteredEmailShowsTheServersMessage() {
        ForgotActivity forgot = submit("zoe@example.com");
        Harness.waitFor(() -> "Email is not registered".equals(ShadowToast.getTextOfLatestToast()));
        // A server error keeps the screen open for another try.
        assertFalse(forgot.isFinishing());
    }

    @Test
    public void emptyEmailIsRefused() {
        submit("");
        assertEquals("Email can't be empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invalidEmailIsRefused() {
        submit("bob.example.com");
        // Without an @, the text fails the format check rather than the empty check.
        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast());
    }
}
