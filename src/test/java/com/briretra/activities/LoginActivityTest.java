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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** J3: log in with email and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        Harness.server();
    }

    private static LoginActivity logIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_email_address)).setText(email);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    private static Intent next(final LoginActivity login) {
        final Intent[] next = new Intent[1];
        Harness.waitFor(() -> (next[0] = Shadows.shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A form POST to the stub server with the token; returns the body. */
    static String post(String path, String token, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("briretra.server") + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("accessToken", token);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        }
        return body.toString("UTF-8");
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
        assertTrue(post("api/getimage", token, "userId=1").contains("\"CODE\":200"));
    }

    @Test
    public void unverifiedUserGetsTheOtpScreen() {
        LoginActivity login = logIn("dave@example.com", "secret123");
        Intent next = next(login);

        assertEquals(OtpVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("123456", next.getStringExtra("otp"));
        assertEquals(next.getStringExtra("mobileNo"), AppSharedPreferences.getString(PREF_KEY.PHONE_NUMBER));
        assertEquals(next.getStringExtra("phoneCode"), AppSharedPreferences.getString(PREF_KEY.COUNTRY_PHONE_CODE));
        assertFalse(AppSharedPreferences.getBoolean(PREF_KEY.LOGIN));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = logIn("alice@example.com", "secret124");
        Harness.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(AppSharedPreferences.getBoolean(PREF_KEY.LOGIN));
    }

    @Test
    public void emptyEmailIsRefused() {
        logIn("", "secret123");
        assertEquals("Email can't be empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invalidEmailIsRefused() {
        logIn("alice@example", "secret123");
        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyPasswordIsRefused() {
        logIn("alice@example.com", "");
        assertEquals("Password can't be empty", ShadowToast.getTextOfLatestToast());
    }
}
