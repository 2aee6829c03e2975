/*
 * Checks the change-password fragment, reached by opening drawer row 8 and then tapping the
 * change-password entry. Before each test the fragment's view is cached in screen. submit fills
 * the old, new and confirm fields and taps submit. A successful change is judged by the fragment
 * being removed, a toast, and a server login with the new password. Each rejected input is judged
 * by its toast, and afterwards the fragment must still be shown and the old password must still
 * log in.
 */
package com.briretra.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.activities.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Change password, opened from Settings. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFragmentTest {

    private HomeActivity home;
    private View screen;

    @Before
    public void setUp() {
        Harness.server();
        Harness.logIn("1", "Alice Adams", "token-alice");
        home = StubCalls.home();
        StubCalls.drawer(home, 8);
        Harness.settle(200);
        StubCalls.tap(home.findViewById(R.id.tv_change_pswd));
        Harness.settle(100);
        // screen holds the view of the fragment found by tag; submit writes into it, so it stays
        // valid only while that fragment is attached.
        screen = fragment().getView();
    }

    private ChangePasswordFragment fragment() {
        return (ChangePasswordFragment) home.getSupportFragmentManager().findFragmentByTag(ChangePasswordFragment.class.toString());
    }

    private void submit(String old, String newPassword, String confirm) {
        ((EditText) screen.findViewById(R.id.edt_old_password)).setText(old);
        ((EditText) screen.findViewById(R.id.edt_new_password)).setText(newPassword);
        ((EditText) screen.findViewById(R.id.edt_confirm_password)).setText(confirm);
        StubCalls.tap(screen.findViewById(R.id.tv_submit));
    }

    private static String login(String password) {
        // The raw login response is returned, and callers look for "CODE":200 in it. A null token
        // means the request is sent without one.
        return Harness.post("api/login", null, "email", "alice@example.com", "password", password);
    }

    @Test
    public void changesThePassword() {
        submit("secret123", "newpass1", "newpass1");
        Harness.waitFor(() -> fragment() == null);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(login("newpass1").contains("\"CODE\":200"));
    }

    @Test
    public void eachCheckStopsWithItsMessage() {
        // Each row holds old, new and confirm values plus the toast expected, and breaks exactly
        // one rule. Two spaces as the new password are expected to count as empty. A short confirm
        // value that would also mismatch gets the length message, so length is checked before the
        // match.
        String[][] cases = {
                {"", "newpass1", "newpass1", home.getString(R.string.generated_password_cant_empty)},
                {"abc", "newpass1", "newpass1", home.getString(R.string.generated_password_length)},
                {"secret123", "  ", "newpass1", home.getString(R.string.password_cant_empty)},
                {"secret123", "abc", "abc", home.getString(R.string.password_length)},
                {"secret123", "newpass1", "", home.getString(R.string.confirm_password_cant_empty)},
                {"secret123", "newpass1", "abc", home.getString(R.string.password_length)},
                {"secret123", "newpass1", "newpass2", home.getString(R.string.password_and_confirm_password_same)},
        };
        for (String[] c : cases) {
            submit(c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // After every rejected submit, the fragment must still be added and the old password must
        // still log in. Together these show no rejected input changed the password.
        Harness.settle(300);
        assertTrue(fragment().isAdded());
        assertTrue(login("secret123").contains("\"CODE\":200"));
    }
}
