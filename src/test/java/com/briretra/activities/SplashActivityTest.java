/*
 * Checks how SplashActivity hands off to the next screen on a normal launch, on a venue deep link,
 * and when back is pressed on it. The launch helper first asks the package manager which activity
 * the intent resolves to, so each launch test also checks the manifest routing. It then builds the
 * splash and polls until the splash has both started a next intent and begun finishing. That
 * intent is built as its own activity to check its content. The back test checks that destroying
 * the splash early leaves no pending start.
 */
package com.briretra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.widget.TextView;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.fragments.HomeVenueDetailsFragment;
import com.briretra.utils.AppSharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** Launch and a venue link, through SplashActivity as the manifest starts it. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        Harness.server();
    }

    /** Starts the activity the manifest names for the intent and returns the screen it opens next. */
    private static Intent launch(Intent intent) {
        // resolveActivity with flags 0 returns the single best match, so the assertion fails if
        // another activity's filter takes over the launcher or link intent.
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        assertEquals(SplashActivity.class.getName(), name);
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        final Intent[] next = new Intent[1];
        // the splash's own thread starts the next screen, then finishes
        Harness.waitFor(() -> (next[0] != null || (next[0] = Shadows.shadowOf(splash).getNextStartedActivity()) != null) && splash.isFinishing());
        return next[0];
    }

    @Test
    public void launchCachesTheCountriesThenOpensLogin() {
        Intent main = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.briretra");
        Intent next = launch(main);

        // The country list is written to preferences in the background, so the test waits for it
        // before reading the cached response.
        Harness.waitFor(() -> AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.COUNTRY_RESPONSE) != null);
        assertTrue(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.COUNTRY_RESPONSE).contains("\"name\":\"United Kingdom\""));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertTrue(Harness.texts(login).containsAll(Arrays.asList("Log In", "Forgot Password?", "LOG IN")));
    }

    @Test
    public void backOnTheSplashOpensNothingLater() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Lets 3500 ms of pending work run, so any start posted after the back press would be
        // recorded before the null check.
        Harness.settle(3500);
        assertNull(Shadows.shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void venueLinkOfALoggedInUserOpensHomeAndTheVenue() {
        Harness.logIn("1", "Alice Adams", "token-alice");
        // NO_WRAP keeps Base64 from appending a newline, which would otherwise end up inside the
        // link's query value.
        String venueId = Base64.encodeToString("2".getBytes(), Base64.NO_WRAP);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("briretra://venue?venueType=1&venueId=" + venueId));
        Intent next = launch(link);

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // The details fragment fills in after its venue request returns, so the test polls by the
        // fragment's tag (its class's toString) until the description text appears.
        Harness.waitFor(() -> {
            Fragment details = home.getSupportFragmentManager().findFragmentByTag(HomeVenueDetailsFragment.class.toString());
            return details != null && Harness.texts(details.getView()).contains("Bar and lounge by the lake.");
        });
        assertEquals("Hauz Khas Social", ((TextView) home.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
