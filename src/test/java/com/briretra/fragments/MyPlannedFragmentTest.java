/*
 * Tests the planned-visits screen reached through drawer row 3. In setUp, user 1 gets two plans
 * through the server: it accepts the seeded invite and creates its own visit at venue 2 three days
 * ahead, then invites user 2 to it. The id of that own plan is kept in ownPlanId. The tests cover
 * search, the favourite heart, deleting the own visit through its dialog, the add-friend screen,
 * the attending guest list, leaving before the reply arrives, and refusing an empty search.
 */
package com.briretra.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.activities.AddFriendToPlannedVisitActivity;
import com.briretra.activities.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My planned visits from the drawer (row 3). */
@RunWith(RobolectricTestRunner.class)
public class MyPlannedFragmentTest {

    /**
     * Holds the id of the visit that setUp creates. The add-friend test compares it with the extra
     * in the started intent.
     */
    private String ownPlanId;

    @Before
    public void setUp() {
        Harness.server();
        Harness.logIn("1", "Alice Adams", "token-alice");
        // Alice accepts Bob's seeded invite (Connaught Plaza Hotel) and plans her own visit, inviting Bob.
        Harness.post("api/invites", "token-alice", "userId", "1", "planFriendId", "1001", "inviteStatus", "2");
        // The reply to this plan call holds the new plan's id.
        String planned = Harness.post("api/planvisit", "token-alice", "userId", "1", "venueId", "2", "planDate", VenueRun.day(3));
        // The regex keeps only the digits of the RESULT field. If the reply had no such field,
        // replaceAll would return the whole reply unchanged.
        ownPlanId = planned.replaceAll("(?s).*\"RESULT\":\"(\\d+)\".*", "$1");
        // friendId is a comma-ended list whose only entry is user 2.
        Harness.post("api/planvisit", "token-alice", "userId", "1", "planId", ownPlanId, "friendId", "2,");
    }

    private RecyclerView open(HomeActivity home) {
        StubCalls.drawer(home, 3);
        RecyclerView list = home.findViewById(R.id.rv_planned_list);
        // Two rows are expected: the accepted invite and the own visit.
        Harness.waitFor(() -> StubCalls.count(list) == 2);
        return list;
    }

    @Test
    public void listsSearchesFavouritesAndDeletesAVisit() {
        HomeActivity home = StubCalls.home();
        RecyclerView list = open(home);
        // Bob's invite from Alice reached his invites.
        assertTrue(Harness.get("api/invites?userId=2", "token-bob").contains("Hauz Khas Social"));
        // The texts of the whole activity are searched, because the accepted visit's row can be
        // anywhere on screen.
        String texts = Harness.texts(home).toString();
        assertTrue(texts, texts.contains("You have accepted this visit to Connaught Plaza Hotel"));

        EditText search = home.findViewById(R.id.edt_search_list);
        search.setText("hauz");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The count is checked right away, without waiting, so this search filters the list before
        // the next line runs.
        assertEquals(1, StubCalls.count(list));
        View row = StubCalls.row(list, 0);
        assertTrue(Harness.texts(row).toString().contains("You have created this visit to Hauz Khas Social"));

        StubCalls.tap(row.findViewById(R.id.tv_fav_icon));
        Harness.waitFor(() -> Harness.get("api/favouritevenue?userId=1", "token-alice").contains("Hauz Khas Social"));
        // After the favourite is stored, the list shows both visits again.
        Harness.waitFor(() -> StubCalls.count(list) == 2);

        // The creator's delete: its dialog, then yes.
        View own = StubCalls.row(list, 1);
        // Row 1 is the own visit, whose cancel button deletes it after the dialog's yes.
        StubCalls.tap(own.findViewById(R.id.cancel_visit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Harness.texts(dialog.getWindow().getDecorView()).contains("Are you sure you want to delete this planned visit."));
        StubCalls.tap(dialog.findViewById(R.id.tv_yes));
        Harness.waitFor(() -> StubCalls.count(list) == 1);
        assertFalse(dialog.isShowing());
        // The deleted visit is gone from the server's planned visits of user 1.
        assertFalse(Harness.get("api/friendplanvisit?userId=1&friendId=1", "token-alice").contains("Hauz Khas Social"));
    }

    @Test
    public void addsFriendsAndShowsPeopleAttending() {
        HomeActivity home = StubCalls.home();
        RecyclerView list = open(home);
        View own = StubCalls.row(list, 1);

        StubCalls.tap(own.findViewById(R.id.add_more_friend));
        // The add-friend screen is started for a result, and it gets the own plan's id as the
        // planId extra.
        Intent next = Shadows.shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(AddFriendToPlannedVisitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ownPlanId, next.getStringExtra("planId"));

        StubCalls.tap(own.findViewById(R.id.rl_people_attending));
        // The wait requires the fragment, its view and the user's own name, since the guest list
        // fills in only after its reply arrives.
        Harness.waitFor(() -> guests(home) != null && guests(home).getView() != null
                && Harness.texts(guests(home).getView()).contains("Alice Adams"));
        GuestFragment guests = guests(home);
        assertEquals("2", guests.getArguments().getString("venueId"));
        // The guest list is opened for venue 2 on the visit's day, three days ahead.
        assertEquals(VenueRun.day(3), guests.getArguments().getString("dateSearch"));
    }

    private static GuestFragment guests(HomeActivity home) {
        return (GuestFragment) home.getSupportFragmentManager().findFragmentByTag(GuestFragment.class.toString());
    }

    @Test
    public void leavingBeforeTheListArrives() {
        HomeActivity home = StubCalls.home();
        ListView drawer = home.findViewById(R.id.left_drawer_list);
        drawer.performItemClick(drawer, 3, 3);
        // My invites before the planned visits arrive: their answer finds the screen gone
        drawer.performItemClick(drawer, 6, 6);
        // The pause lets the planned-visits reply arrive after the invites screen has replaced it.
        // The test checks that the invites stay visible.
        Harness.settle(500);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(MyInvite.class.toString()).isVisible());
    }

    @Test
    public void emptySearchIsRefused() {
        HomeActivity home = StubCalls.home();
        RecyclerView list = open(home);
        EditText search = home.findViewById(R.id.edt_search_list);
        // With no text typed, the search action is refused.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(home.getString(R.string.search_data), ShadowToast.getTextOfLatestToast());
        // The refused search leaves both rows in place.
        assertEquals(2, StubCalls.count(list));
    }
}
