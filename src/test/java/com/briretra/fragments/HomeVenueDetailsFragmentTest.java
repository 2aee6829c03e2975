/*
 * Opens a venue's details from the home feed and checks each action the screen offers. Results are
 * read from the intents the activity starts, from the fragment's shown texts and from the server's
 * replies. setUp stores a current position and grants location, so the phone tap leads only to the
 * call-permission request and the directions link has a start point. The second test feeds the
 * fragment an edited server reply and a late error directly through onResponse and onError, then
 * recreates the activity. It passes as long as none of this throws.
 */
package com.briretra.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.activities.HomeActivity;
import com.briretra.activities.ImageViewerActivity;
import com.briretra.activities.WebsiteAccess;
import com.briretra.utils.AppSharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** A venue's details opened from the home feed: info, photos, map and directions, call, website, reviews, events, favourite. */
@RunWith(RobolectricTestRunner.class)
public class HomeVenueDetailsFragmentTest {

    /**
     * Runs before each test: the server and a logged-in user 1 must exist before the feed loads.
     */
    @Before
    public void setUp() {
        Harness.server();
        Harness.logIn("1", "Alice Adams", "token-alice");
        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.CURRENT_LAT, "28.6139");
        // The two stored coordinates become the start point of the directions link checked later.
        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.CURRENT_LNG, "77.209");
        // location was granted at the first start, so the phone permission is the only request
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void detailsPhotosMapCallWebsiteReviewsEventsAndFavourite() throws Exception {
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final RecyclerView feed = home.findViewById(R.id.rv_venue_list);
        // Waits for at least one feed row before clicking the first one.
        Harness.waitFor(() -> feed.getChildCount() > 0);
        feed.getChildAt(0).findViewById(R.id.rl_venue_row).performClick();
        // The pause lets the fragment transaction commit, so the tag lookup below finds the
        // details fragment.
        Harness.settle(100);
        final HomeVenueDetailsFragment details = (HomeVenueDetailsFragment) home.getSupportFragmentManager().findFragmentByTag(HomeVenueDetailsFragment.class.toString());
        // Waiting for the phone number to appear shows that the venue reply has been applied to
        // the views.
        Harness.waitFor(() -> Harness.texts(details.getView()).contains("+91 11 2341 0001"));

        List<String> shown = Harness.texts(details.getView());
        // The venue's name appears in the activity toolbar, not inside the fragment's views.
        assertEquals("Connaught Plaza Hotel", ((TextView) home.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(shown.contains("Central hotel with a rooftop cafe."));
        assertTrue(shown.contains("Block A, Connaught Place, New Delhi"));
        // The label holds two spaces before the rating in brackets.
        assertTrue(shown.contains("Rate And Reviews  (4.5)"));
        assertTrue(shown.contains("Lovely rooms and a great view."));
        assertTrue(shown.contains("Best rooftop in town."));
        assertTrue(shown.contains("Jazz Evening"));

        // a photo opens the full-screen viewer with all three photos
        ViewPager photos = details.getView().findViewById(R.id.view_pager);
        // The pager's adapter holds one page per photo.
        assertEquals(3, photos.getAdapter().getCount());
        photos.getChildAt(0).performClick();
        // The intent is read right after the click that starts it, so each intent belongs to that
        // action.
        Intent viewer = VenueRun.started(home);
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the whole photo list as a serializable extra named list, not only the
        // tapped photo.
        assertEquals(3, ((List<?>) viewer.getSerializableExtra("list")).size());

        // a map tap asks for directions from here to the venue
        details.getView().findViewById(R.id.mv_location).performClick();
        Intent directions = VenueRun.started(home);
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The start of the route is the stored position from setUp. The end is the venue's
        // coordinates from the server reply.
        assertEquals("http://maps.google.com/maps?saddr=28.6139,77.209&daddr=28.6315,77.2167", directions.getDataString());

        // the phone number asks for the phone permission; once it is granted the call starts
        details.getView().findViewById(R.id.tv_phone).performClick();
        // The click only requests the permission. The test then grants it and replays the result
        // with the request's own code and permissions, and that result is what starts the call.
        ShadowActivity.PermissionsRequest ask = Shadows.shadowOf(home).getLastRequestedPermission();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        home.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = VenueRun.started(home);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call URI carries the number exactly as shown, spaces included.
        assertEquals("tel:+91 11 2341 0001", call.getDataString());

        // the website opens in the app's web view
        details.getView().findViewById(R.id.tv_website).performClick();
        Intent website = VenueRun.started(home);
        assertEquals(WebsiteAccess.class.getName(), website.getComponent().getClassName());
        // The website intent is fed to a fresh WebsiteAccess to check that its web view loads the
        // venue's site address.
        WebsiteAccess page = Robolectric.buildActivity(WebsiteAccess.class, website).setup().get();
        assertEquals("http://hotel.example/connaught", Shadows.shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        // the heart takes the venue out of Alice's favourites and puts it back
        details.getView().findViewById(R.id.tv_venue_rating).performClick();
        // The favourite heart on this screen has the id tv_venue_rating. The favourites call
        // answers with CODE 402 once user 1 no longer has the venue as a favourite.
        Harness.waitFor(() -> Harness.post("api/favouritevenue", "token-alice", "userId", "1").contains("\"CODE\":402"));
        // The pause lets the first toggle finish before the second tap reverses it.
        Harness.settle(200);
        details.getView().findViewById(R.id.tv_venue_rating).performClick();
        // The second tap puts the venue back, so the venue's name shows in the favourites reply
        // again.
        Harness.waitFor(() -> Harness.post("api/favouritevenue", "token-alice", "userId", "1").contains("Connaught Plaza Hotel"));

        // an event card opens the guest list of the event's day, also for an event without an end day
        Harness.post("api/planvisit", "token-bob", "userId", "2", "venueId", "2", "planDate", VenueRun.day(7));
        // Going back returns to the feed, so another venue can be opened.
        home.onBackPressed();
        Harness.waitFor(() -> home.findViewById(R.id.rv_venue_list) != null);
        VenueRun.row(home, "Hauz Khas Social").findViewById(R.id.rl_venue_row).performClick();
        // Waits until the venue's upcoming events include Retro Night, which has a start day but
        // no end day.
        Harness.waitFor(() -> Harness.texts(home.findViewById(R.id.rv_upcomng_evnts)).contains("Retro Night"));
        ((RecyclerView) home.findViewById(R.id.rv_upcomng_evnts)).getChildAt(0).performClick();
        // The pause lets the guest fragment's transaction commit before the tag lookup.
        Harness.settle(100);
        GuestFragment guests = (GuestFragment) home.getSupportFragmentManager().findFragmentByTag(GuestFragment.class.toString());
        // The second user's plan on day 7 shows in the guest list opened from the event card.
        Harness.waitFor(() -> Harness.texts(guests.getView()).contains("Bob Brown"));
    }

    @Test
    public void replyWithoutPositionOrStartTimeLateErrorAndRotation() {
        // The controller is kept for the recreate at the end of the test.
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        final HomeActivity home = screen.get();
        Harness.waitFor(() -> ((RecyclerView) home.findViewById(R.id.rv_venue_list)).getChildCount() > 0);
        VenueRun.row(home, "Connaught Plaza Hotel").findViewById(R.id.rl_venue_row).performClick();
        Harness.settle(100);
        final HomeVenueDetailsFragment details = (HomeVenueDetailsFragment) home.getSupportFragmentManager().findFragmentByTag(HomeVenueDetailsFragment.class.toString());
        // After this wait the fragment is handed the venue reply again, with an empty latitude and
        // no startTime field, using 17 as the second argument, the same value the onError call
        // below uses.
        Harness.waitFor(() -> Harness.texts(details.getView()).contains("+91 11 2341 0001"));
        // the venue's answer with an empty latitude and no start time still shows, and its guest list opens
        details.onResponse(Harness.post("api/venue", "token-alice", "userId", "1", "venueId", "1", "venueType", "1")
                .replace("\"venueLatitude\":\"28.6315\"", "\"venueLatitude\":\"\"").replace("\"startTime\":\"0000-00-00\",", ""), 17);
        // The guest list still opens from a reply that has no position and no start time.
        VenueRun.tap(details.getView().findViewById(R.id.tv_view_guest));
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(GuestFragment.class.toString()));
        // an error that arrives after the user left the venue
        home.onBackPressed();
        // Two back presses leave the guest list and then the details, so the fragment is no longer
        // shown.
        home.onBackPressed();
        Harness.settle(100);
        // The error arrives, with a null first argument, after the user has left the venue.
        // Nothing is asserted: the test fails only if an exception is thrown.
        details.onError(null, 17);
        // a rotation while a venue is open
        VenueRun.row(home, "Connaught Plaza Hotel").findViewById(R.id.rl_venue_row).performClick();
        Harness.settle(100);
        // Recreation happens while the details are open. Nothing is asserted, so the test fails
        // only if an exception is thrown.
        screen.recreate();
    }
}
