/*
 * Tests the settings screen, reached as drawer row 8 with Alice logged in: saved switches and
 * privacy, links and the rate-app page, feedback, logout, deactivation and changing the location.
 * Geocoder lookups are served by PlaceGeocoder, so the location picker finds exactly one place
 * without a network. Helpers find the top fragment by its class tag, confirm the latest dialog and
 * search started activities for the login screen. Server effects are checked with direct API
 * calls, often with another user's token.
 */
package com.briretra.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.activities.ChoosseLocationActivity;
import com.briretra.activities.HomeActivity;
import com.briretra.activities.LoginActivity;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.AppSharedPreferences.PREF_KEY;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Settings from the drawer (row 8), with feedback, rate app, links, logout, deactivate and the location change. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsFragmentTest.PlaceGeocoder.class)
public class SettingsFragmentTest {

    /** The device's geocoder: knows one place of the picker's list. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Only a name beginning "Bandra West, Mumbai" gets an address, with fixed coordinates.
         * Every other name gets an empty list, so the picker shows only that one suggestion.
         */
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            List<Address> found = new ArrayList<>();
            if (name.startsWith("Bandra West, Mumbai")) {
                Address a = new Address(Locale.US);
                a.setLatitude(19.0596);
                a.setLongitude(72.8295);
                found.add(a);
            }
            return found;
        }
    }

    /**
     * Home with the settings screen open, rebuilt in setUp for each test.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        Harness.server();
        Harness.logIn("1", "Alice Adams", "token-alice");
        home = StubCalls.home();
        // Position 8 counts the drawer header as position 0.
        StubCalls.drawer(home, 8);
        Harness.settle(200);
    }

    /**
     * Screens are added under their class's toString() as tag. A screen that has been removed
     * gives null.
     */
    private Fragment top(Class<? extends Fragment> type) {
        return home.getSupportFragmentManager().findFragmentByTag(type.toString());
    }

    /**
     * Requires a dialog with btn_ok to be the latest one shown. Logout and deactivate both ask for
     * this confirmation first.
     */
    private void confirm() {
        StubCalls.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
    }

    /**
     * Drains the queue of started activities and returns true at the first LoginActivity. Drained
     * intents are gone, so each later poll sees only newer starts. Intents with no component, such
     * as link views, are skipped.
     */
    private boolean loginStarted() {
        for (Intent next; (next = Shadows.shadowOf(home).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(LoginActivity.class.getName())) return true;
        }
        return false;
    }

    @Test
    public void pushAndPrivacyAreSaved() {
        SwitchCompat push = home.findViewById(R.id.switch_push);
        // Push starts on, so one click turns it off and stores the string "false".
        assertTrue(push.isChecked());
        push.performClick();
        Harness.waitFor(() -> "false".equals(AppSharedPreferences.getString(PREF_KEY.PUSH_NOTIFICATION)));

        StubCalls.tap(home.findViewById(R.id.rl_privacy_settings));
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.listview_share);
        // Choice 2 stores privacy "0" and shows "Only Me". Bob then sees Alice's profile as not
        // public.
        choices.performItemClick(choices, 2, 2);
        Harness.waitFor(() -> "0".equals(AppSharedPreferences.getString(PREF_KEY.PRIVACY_KEY)));
        assertEquals("Only Me", ((TextView) home.findViewById(R.id.tv_selected)).getText().toString());
        assertTrue(Harness.get("api/Frienddetails?userId=2&frndId=1", "token-bob").contains("\"isProfilePublic\":\"0\""));
    }

    @Test
    public void linksAndRateApp() {
        ShadowActivity shadow = Shadows.shadowOf(home);
        StubCalls.tap(home.findViewById(R.id.tv_terms_cond));
        // Each link starts an activity whose data is the page's URL, taken in order from the
        // shadow's queue.
        assertEquals("http://www.app.example/terms-and-conditions/", shadow.getNextStartedActivity().getDataString());
        StubCalls.tap(home.findViewById(R.id.tv_about_us));
        assertEquals("http://www.app.example/about-us/", shadow.getNextStartedActivity().getDataString());
        StubCalls.tap(home.findViewById(R.id.tv_privacy_policy));
        assertEquals("http://www.app.example/privacy-policy/", shadow.getNextStartedActivity().getDataString());

        StubCalls.tap(home.findViewById(R.id.tv_rate));
        Harness.settle(100);
        // Rate-now starts the store URI. The page stays open until tv_later removes it, which the
        // null lookup confirms.
        StubCalls.tap(top(RateAppFragment.class).getView().findViewById(R.id.tv_rate_now));
        assertEquals("market://details?id=com.briretra", shadow.getNextStartedActivity().getDataString());
        StubCalls.tap(top(RateAppFragment.class).getView().findViewById(R.id.tv_later));
        Harness.settle(100);
        assertNull(top(RateAppFragment.class));
    }

    @Test
    public void feedbackIsSent() {
        StubCalls.tap(home.findViewById(R.id.tv_send_feedback));
        Harness.settle(100);
        View feedback = top(FeedbackFragment.class).getView();
        ((EditText) feedback.findViewById(R.id.et_message)).setText("Lovely app");
        StubCalls.tap(feedback.findViewById(R.id.tv_send_feedback));
        // The feedback page closes itself once the send succeeds, so its disappearance marks the
        // end of the call.
        Harness.waitFor(() -> top(FeedbackFragment.class) == null);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        StubCalls.tap(home.findViewById(R.id.tv_send_feedback));
        Harness.settle(100);
        View feedback = top(FeedbackFragment.class).getView();
        ((EditText) feedback.findViewById(R.id.et_message)).setText("   ");
        StubCalls.tap(feedback.findViewById(R.id.tv_send_feedback));
        assertEquals(home.getString(R.string.tv_pls_enter_feedback), ShadowToast.getTextOfLatestToast());
        // Blank feedback shows a message and leaves the page open.
        assertTrue(top(FeedbackFragment.class).isAdded());
    }

    @Test
    public void logoutClearsTheUserAndOpensLogin() {
        StubCalls.tap(home.findViewById(R.id.tv_logout));
        confirm();
        Harness.waitFor(this::loginStarted);
        // Logging out finishes Home and clears the stored user id. The server also answers Alice's
        // old token with 401.
        assertTrue(home.isFinishing());
        assertNull(AppSharedPreferences.getString(PREF_KEY.USERID));
        assertTrue(Harness.get("api/friendlist?userId=1", "token-alice").contains("\"CODE\":401"));
    }

    @Test
    public void deactivateLogsOutAndHidesTheAccount() {
        StubCalls.tap(home.findViewById(R.id.tv_deactivate));
        confirm();
        Harness.waitFor(this::loginStarted);
        assertNull(AppSharedPreferences.getString(PREF_KEY.USERID));
        // Deactivating logs out like logout does, and it also drops Alice from Bob's friend list
        // on the server.
        assertFalse(Harness.get("api/friendlist?userId=2", "token-bob").contains("Alice"));
    }

    @Test
    public void aPlacePickedFromSettingsIsSentAndTheScreenGoesBack() throws Exception {
        StubCalls.tap(home.findViewById(R.id.tv_loc));
        // The location row opens ChoosseLocationActivity for a result, and the same intent is
        // later used to deliver it.
        Intent pick = Shadows.shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ChoosseLocationActivity.class.getName(), pick.getComponent().getClassName());

        // The picker is built from the intent Home started, so it runs as it would when launched
        // from settings.
        Activity picker = Robolectric.buildActivity(ChoosseLocationActivity.class, pick).setup().get();
        ((EditText) picker.findViewById(R.id.edt_enter_search)).setText("Bandra");
        ListView places = picker.findViewById(R.id.suggestion_list_view);
        Harness.waitFor(() -> places.getAdapter().getCount() == 1);
        places.performItemClick(places, 0, 0);
        // Picking a suggestion sets result code 10, which Home is handed unchanged.
        assertEquals(10, Shadows.shadowOf(picker).getResultCode());

        Shadows.shadowOf(home).receiveResult(pick, 10, Shadows.shadowOf(picker).getResultIntent());
        Harness.waitFor(() -> ShadowToast.showedToast("Location updated"));
        // The label shows the full name of the picked place.
        assertEquals("Bandra West, Mumbai, Maharashtra, India", ((TextView) home.findViewById(R.id.tv_loc)).getText().toString());
        // Settings is the root screen, so going back is the first back press.
        assertEquals(home.getString(R.string.tap_back_button), ShadowToast.getTextOfLatestToast());
        // The server measures venue distances from the stored location, so a first favourite more
        // than 1000 away shows the Bandra West coordinates reached it.
        double km = new ObjectMapper().readTree(Harness.get("api/favouritevenue?userId=1", "token-alice"))
                .path("RESULT").get(0).path("distance").asDouble();
        assertTrue("distance from Bandra West " + km, km > 1000);
    }
}
