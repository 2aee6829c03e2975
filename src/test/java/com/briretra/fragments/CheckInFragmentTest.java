/*
 * Checks the check-in form opened from venue details. openCheckIn reaches the venue through
 * VenueRun and taps check-in. The first test picks "Friends" in the share dialog, adds a message,
 * turns on the Facebook post and submits. It then confirms the check-in is visible to a friend,
 * hidden from another user, and followed by a FacebookActivity start. The second test submits with
 * defaults and expects a public check-in and a return to the venue. The third test recreates a
 * search-hosted form and checks the venue survives.
 */
package com.briretra.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.activities.HomeActivity;
import com.briretra.activities.SearchActivity;
import com.facebook.FacebookActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Checking in at a venue from its details, then sharing or going back. */
@RunWith(RobolectricTestRunner.class)
public class CheckInFragmentTest {

    @Before
    public void setUp() {
        Harness.server();
    }

    private static HomeActivity openCheckIn() {
        HomeActivity home = VenueRun.openVenueDetails();
        VenueRun.tap(home.findViewById(R.id.tv_checkin));
        return home;
    }

    /** The day of the latest check-in of Alice at venue 1 that the viewer may see. */
    private static String latestCheckInSeenBy(String viewerId, String token) throws Exception {
        String json = Harness.get("api/checkinvenues?frndId=1&userId=" + viewerId, token);
        // The greedy leading .* makes the capture take the last chkinDate in the response. If no
        // date matches, replaceAll returns the whole JSON unchanged, and the equality check then
        // fails.
        return json.replaceAll(".*\"chkinDate\":\"([0-9-]+)\".*", "$1");
    }

    @Test
    public void checksInForFriendsAndStartsTheFacebookShare() throws Exception {
        HomeActivity home = openCheckIn();
        VenueRun.tap(home.findViewById(R.id.rel_share_with));
        Dialog shareWith = ShadowDialog.getLatestDialog();
        ListView choices = shareWith.findViewById(R.id.listview_share);
        // The share dialog lists three choices; position 1 is the one the form then shows as
        // "Friends".
        assertEquals(3, choices.getChildCount());
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        assertEquals("Friends", ((TextView) home.findViewById(R.id.tv_share_type)).getText().toString());
        ((EditText) home.findViewById(R.id.et_message)).setText("Dinner with friends");
        VenueRun.tap(home.findViewById(R.id.rl_post_fb));
        VenueRun.tap(home.findViewById(R.id.tv_post));

        // The check-in is posted in the background, so the test waits for its confirmation toast
        // before querying the server.
        Harness.waitFor(() -> "Checked in at Connaught Plaza Hotel".equals(ShadowToast.getTextOfLatestToast()));
        // shared with friends: Bob sees today's check-in, Carol only the public one of three days ago
        assertEquals(VenueRun.day(0), latestCheckInSeenBy("2", "token-bob"));
        assertEquals(VenueRun.day(-3), latestCheckInSeenBy("3", "token-carol"));
        Intent facebook = Shadows.shadowOf(home).getNextStartedActivity();
        while (facebook != null && facebook.getComponent() == null) facebook = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());
    }

    @Test
    public void checkingInWithoutSharingGoesBackToTheVenue() throws Exception {
        HomeActivity home = openCheckIn();
        VenueRun.tap(home.findViewById(R.id.tv_post));
        Harness.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(CheckInFragment.class.toString()) == null);
        // shared with the public by default
        assertEquals(VenueRun.day(0), latestCheckInSeenBy("3", "token-carol"));
        Harness.waitFor(() -> "Connaught Plaza Hotel".equals(((TextView) home.findViewById(R.id.toolbar_title)).getText().toString()));
    }

    @Test
    public void aRotationKeepsTheVenueAndItsCheckInForm() {
        ActivityController<SearchActivity> screen = VenueRun.openVenueDetailsInSearch();
        VenueRun.tap(screen.get().findViewById(R.id.tv_checkin));
        // recreate runs the activity through a configuration change. The form is then found again
        // by tag and must still name the venue.
        screen.recreate();
        View form = screen.get().getSupportFragmentManager().findFragmentByTag(CheckInFragment.class.toString()).getView();
        assertEquals("Hauz Khas Social", ((TextView) form.findViewById(R.id.tv_venue_name)).getText().toString());
    }
}
