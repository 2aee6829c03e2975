package com.briretra.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.activities.AllFriendChatActivity;
import com.briretra.activities.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The home feed of featured venues and events, refresh, favourites, event dialog and guests, unread badge. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() {
        Harness.server();
        Harness.logIn("1", "Alice Adams", "token-alice");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void feedRefreshFavouriteEventDialogGuestsAndBadge() throws Exception {
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final HomeFragment feed = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.toString());
        Harness.waitFor(() -> Harness.texts(feed.getView()).contains("Connaught Plaza Hotel"));
        assertTrue(Harness.texts(feed.getView()).contains("Jazz Evening"));
        assertFalse(Harness.texts(feed.getView()).contains("Marine Bay Hotel"));
        // Bob's unread message shows on the chat button
        TextView badge = home.findViewById(R.id.tv_message_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        // the heart on Alice's favourite removes it on the server and the feed reloads
        assertEquals("1", text(VenueRun.row(home, "Connaught Plaza Hotel"), R.id.tv_venue_likes));
        VenueRun.row(home, "Connaught Plaza Hotel").findViewById(R.id.tv_fav_icon).performClick();
        Harness.waitFor(() -> "0".equals(text(VenueRun.row(home, "Connaught Plaza Hotel"), R.id.tv_venue_likes)));
        assertTrue(Harness.post("api/favouritevenue", "token-alice", "userId", "1").contains("\"CODE\":402"));

        // pull to refresh shows what changed on the server since: Bob plans the food festival today
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
        Harness.post("api/planvisit", "token-bob", "userId", "2", "venueId", "3", "planDate", today);
        feed.onRefresh();
        Harness.waitFor(() -> VenueRun.row(home, "Winter Food Festival").findViewById(R.id.p22).getVisibility() == View.VISIBLE);
        assertFalse(((SwipeRefreshLayout) home.findViewById(R.id.swiperefresh)).isRefreshing());

        // an event row opens the event dialog
        VenueRun.row(home, "Jazz Evening").findViewById(R.id.rl_venue_row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Jazz Evening", ((TextView) dialog.findViewById(R.id.tv_event_name)).getText().toString());
        assertEquals("Live jazz on the rooftop.", ((TextView) dialog.findViewById(R.id.tv_event_description)).getText().toString());
        dialog.findViewById(R.id.img_cross).performClick();
        assertFalse(dialog.isShowing());

        // the attendees strip opens the guest list of the event's day, also for an event without an end day
        Harness.post("api/planvisit", "token-bob", "userId", "2", "venueId", "2", "planDate", VenueRun.day(7));
        feed.onRefresh();
        Harness.waitFor(() -> VenueRun.row(home, "Retro Night").findViewById(R.id.p22).getVisibility() == View.VISIBLE);
        VenueRun.row(home, "Retro Night").findViewById(R.id.rl_people_attending2).performClick();
        Harness.settle(100);
        final GuestFragment2 guests = (GuestFragment2) home.getSupportFragmentManager().findFragmentByTag(GuestFragment2.class.toString());
        assertNotNull(guests);
        Harness.waitFor(() -> Harness.texts(guests.getView()).contains("Bob Brown"));
        // and its date filter
        VenueRun.tap(guests.getView().findViewById(R.id.tv_filter));
        VenueRun.pickDay(8);
        Harness.waitFor(() -> !Harness.texts(guests.getView()).contains("Bob Brown"));
        home.onBackPressed();
        Harness.settle(100);

        // the chat button opens the chats; coming back with result 10 clears the badge
        home.findViewById(R.id.fab_message).performClick();
        Intent chats = VenueRun.started(home);
        assertEquals(AllFriendChatActivity.class.getName(), chats.getComponent().getClassName());
        Shadows.shadowOf(home).receiveResult(chats, 10, null);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void refusedLocationUpdateIsSentAgainOnlyOnce() {
        // an expired token: the server refuses the feed and the location update, which goes once more, not without end
        Harness.logIn("1", "Alice Adams", "token-expired");
        Robolectric.buildActivity(HomeActivity.class).setup();
        Harness.waitFor(() -> ShadowLog.getLogsForTag("REsponse").size() >= 3);
        Harness.settle(1000);
        assertEquals(3, ShadowLog.getLogsForTag("REsponse").size());
    }
}
