/*
 * Drives the notification list opened from the Home toolbar against the stub server, logged in as
 * Alice. Setup seeds three notifications and waits for all three rows, so each test can pick rows
 * by adapter position. The tests answer a friend request and invites and check the server side,
 * open a profile or a venue from a row, and page through more notifications. Every server check
 * polls with Harness.waitFor, because the fragment's calls finish asynchronously.
 */
package com.briretra.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.activities.FriendProfileActivity;
import com.briretra.activities.HomeActivity;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Notifications from the Home toolbar's notify icon. */
@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {

    /**
     * The Home screen built in setUp; every test looks up its views and fragments through it.
     */
    private HomeActivity home;
    /**
     * The notification RecyclerView. Its adapter starts null, so row counts go through
     * StubCalls.count.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        Harness.server();
        Harness.logIn("1", "Alice Adams", "token-alice");
        // Newest first: Bob's new invite (Hauz Khas Social), Bob's seeded invite, Carol's friend request.
        StubCalls.bobInvitesAlice("2", 3);
        home = StubCalls.home();
        StubCalls.tap(home.findViewById(R.id.img_notify));
        list = home.findViewById(R.id.rv_notification_list);
        // Row positions in the tests rely on exactly these three rows in newest-first order: 0 is
        // the new invite, 1 the seeded invite and 2 Carol's request.
        Harness.waitFor(() -> StubCalls.count(list) == 3);
    }

    @Test
    public void answersFriendRequestAndInvitesAndMarksThemRead() {
        View request = StubCalls.row(list, 2);
        assertTrue(Harness.texts(request).contains("Carol Clark sent you a friend request"));
        StubCalls.tap(request.findViewById(R.id.tv_accept));
        // Hiding the button bar is the first visible sign that the accept call came back. Only
        // after that does checking the server make sense.
        Harness.waitFor(() -> StubCalls.row(list, 2).findViewById(R.id.ll_btns).getVisibility() == View.GONE);
        assertTrue(Harness.get("api/friendlist?userId=1", "token-alice").contains("Carol"));
        // Accepting is checked on both sides: Carol joins Alice's friend list, and Carol gets an
        // acceptance notification, read with Carol's own token.
        assertTrue(Harness.get("api/getnotification?userId=3", "token-carol").contains("Alice Adams accepted your friend request"));
        Harness.waitFor(() -> isRead("Carol Clark sent you a friend request"));

        // Reject on an invite does not call the server at once. It opens a confirmation dialog,
        // whose text is checked before Yes is tapped.
        StubCalls.tap(StubCalls.row(list, 0).findViewById(R.id.tv_reject));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Harness.texts(dialog.getWindow().getDecorView()).contains(home.getString(R.string.invite_cancel)));
        StubCalls.tap(dialog.findViewById(R.id.tv_yes));
        Harness.waitFor(() -> Harness.get("api/getnotification?userId=2", "token-bob").contains("Alice Adams declined your invite to Hauz Khas Social"));

        // Maybe on the older invite (row 1) is reported to Bob for the Connaught Plaza Hotel
        // visit. Its buttons must then hide like the accepted request's.
        StubCalls.tap(StubCalls.row(list, 1).findViewById(R.id.tv_maybe));
        Harness.waitFor(() -> Harness.get("api/getnotification?userId=2", "token-bob").contains("Alice Adams may join your visit to Connaught Plaza Hotel"));
        Harness.waitFor(() -> StubCalls.row(list, 1).findViewById(R.id.ll_btns).getVisibility() == View.GONE);
    }

    @Test
    public void opensTheVenueOrTheProfile() {
        // The friend request row starts FriendProfileActivity for a result with the sender's id
        // "3". The invite row instead swaps in the venue details fragment inside Home.
        StubCalls.tap(StubCalls.row(list, 2).findViewById(R.id.ll_row));
        Intent profile = Shadows.shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(FriendProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("3", profile.getStringExtra("userId"));

        StubCalls.tap(StubCalls.row(list, 0).findViewById(R.id.ll_row));
        Harness.waitFor(() -> details() != null && details().getView() != null
                && Harness.texts(details().getView()).contains("Bar and lounge by the lake."));
    }

    @Test
    public void laterPagesComeAfterAFailedOneAndWithoutANextCount() {
        // Adds eleven invites to venue 3 on days 4 to 14, which with the three from setup makes 14
        // notifications. The reload below shows only the first 10.
        for (int day = 4; day <= 14; day++) {
            StubCalls.bobInvitesAlice("3", day);
        }
        NotificationFragment screen = (NotificationFragment) home.getSupportFragmentManager().findFragmentByTag(NotificationFragment.class.toString());
        screen.hitNotificationService(true);
        Harness.waitFor(() -> StubCalls.count(list) == 10);
        // the next page fails once (404), the next scroll asks again
        String server = System.getProperty("briretra.server");
        // From here on, every request goes to an unknown path on the stub server. The property
        // must be restored before the retries, or they would fail too.
        System.setProperty("briretra.server", server + "/gone");
        list.scrollBy(0, 100000);
        Harness.settle(500);
        System.setProperty("briretra.server", server);
        // Each poll scrolls up and back to the end so the list reaches its bottom again and asks
        // for the next page once more. Polling stops only when the missing four rows arrive,
        // giving 14.
        Harness.waitFor(() -> {
            list.scrollBy(0, -100000);
            list.scrollBy(0, 100000);
            return StubCalls.count(list) == 14;
        });
        // a page that gives no next_count still adds its rows
        screen.onResponse(Harness.get("api/getnotification?userId=1", "token-alice").replaceAll("\"next_count\":-?\\d+,\"next_url\":\"[^\"]*\",", ""), 44);
        // The page fed by hand has its paging fields cut out. Expecting 24 means its 10 rows were
        // appended after the 14 shown, not that they replaced them.
        assertEquals(24, StubCalls.count(list));
    }

    /**
     * Asks the server for Alice's notifications and returns the read flag of the first row whose
     * message matches exactly. An unknown message gives false, so a waitFor on it keeps polling.
     */
    private static boolean isRead(String message) throws Exception {
        JsonNode rows = new ObjectMapper().readTree(Harness.get("api/getnotification?userId=1", "token-alice")).path("RESULT");
        for (JsonNode row : rows) {
            if (message.equals(row.path("notificationMessage").asText())) return "1".equals(row.path("notificationIsRead").asText());
        }
        return false;
    }

    /**
     * Null until the venue details fragment has been added under its class-name tag.
     */
    private Fragment details() {
        return home.getSupportFragmentManager().findFragmentByTag(HomeVenueDetailsFragment.class.toString());
    }
}
