/*
 * Covers editing the logged-in user's own profile: home's drawer photo opens the own profile, its
 * edit icon starts SignUpActivity in edit mode, and saving updates the server, the stored name and
 * the profile. openEditForm() walks that path and keeps the edit intent in editRequest. form() can
 * then build the form from it any number of times and waits until the server's data has filled it.
 * After a save, the form's result is handed back to the profile by hand, since the activities are
 * built separately.
 */
package com.briretra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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

/** The own profile opens the profile form in edit mode; a change goes to the server, the stored user and the profile. */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityEditTest {

    /**
     * Set by openEditForm(); form() and the result hand-back both need this exact intent.
     */
    private Intent editRequest;

    @Before
    public void setUp() throws Exception {
        Harness.server();
        Harness.logIn("1", "Alice Adams", "token-alice");
    }

    private static void tap(View view) {
        view.performClick();
        // Each tap is followed by Harness.settle(0) before the test goes on.
        Harness.settle(0);
    }

    /** Home, the drawer header's photo (own profile), then the edit icon; returns the profile. */
    private FriendProfileActivity openEditForm() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.profile_image));
        Intent own = Shadows.shadowOf(home).getNextStartedActivity();
        final FriendProfileActivity profile = Robolectric.buildActivity(FriendProfileActivity.class, own).setup().get();
        // "Single" is Alice's relationship status, so its appearance shows the profile has loaded
        // from the server.
        Harness.waitFor(() -> Harness.texts(profile).contains("Single"));
        tap(profile.findViewById(R.id.img_search));
        // The edit icon's intent is kept rather than started, so form() can build the form from it
        // later.
        editRequest = Shadows.shadowOf(profile).getNextStartedActivity();
        return profile;
    }

    private SignUpActivity form() {
        final SignUpActivity form = Robolectric.buildActivity(SignUpActivity.class, editRequest).setup().get();
        // The email appears only once the form has been filled from the server, so this wait marks
        // the form as ready.
        Harness.waitFor(() -> Harness.texts(form).contains("alice@example.com"));
        return form;
    }

    @Test
    public void editedProfileIsSavedStoredAndShown() {
        final FriendProfileActivity profile = openEditForm();
        assertEquals(SignUpActivity.class.getName(), editRequest.getComponent().getClassName());
        assertEquals("Edit", editRequest.getStringExtra("editProfile"));
        final SignUpActivity form = form();
        // Every listed value must be on screen: the edit title plus the server's first name, last
        // name, city and phone.
        assertTrue(Harness.texts(form).containsAll(java.util.Arrays.asList("Edit Profile", "Alice", "Adams", "New Delhi", "9876543210")));

        ((EditText) form.findViewById(R.id.edt_first_name)).setText("Alicia");
        // Married is chosen so that the change can be seen later on the profile.
        tap(form.findViewById(R.id.rd_rl_married));
        tap(form.findViewById(R.id.tv_signup));
        // Saving is asynchronous, and the form finishes once the server accepts the change.
        Harness.waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(form).getResultCode());
        // The stored full name is rebuilt from the new first name and the old last name.
        assertEquals("Alicia Adams", AppSharedPreferences.getString(PREF_KEY.NAME));

        // back on the profile, which asks the server again
        Shadows.shadowOf(profile).receiveResult(editRequest, Activity.RESULT_OK, Shadows.shadowOf(form).getResultIntent());
        Harness.waitFor(() -> Harness.texts(profile).contains("Married"));
        // The old status must be gone, so the profile shows fresh data rather than both.
        assertFalse(Harness.texts(profile).contains("Single"));
        // and the next edit form reads the saved name back from the server
        AppSharedPreferences.putString(PREF_KEY.NAME, "");
        // A fresh form built from the same intent must show "Alicia", which can only come from the
        // server now that the stored name is blank.
        assertEquals("Alicia", ((EditText) form().findViewById(R.id.edt_first_name)).getText().toString());
    }

    @Test
    public void emptyNameIsRefusedAndNothingIsSaved() {
        openEditForm();
        SignUpActivity form = form();
        ((EditText) form.findViewById(R.id.edt_first_name)).setText("");
        tap(form.findViewById(R.id.tv_signup));
        // Validation stops the save: the form stays open and the stored name keeps its old value.
        assertEquals("First name can't be empty", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals("Alice Adams", AppSharedPreferences.getString(PREF_KEY.NAME));
    }
}
