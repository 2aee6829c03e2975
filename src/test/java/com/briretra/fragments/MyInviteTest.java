/*
 * Tests the invites screen reached through drawer row 6 against the test server. setUp adds a
 * second invite from user 2 beside the seeded one. Each test opens the screen with open, which
 * waits until the list shows the expected number of rows. The test then acts on rows and checks
 * both the list and the server's replies. The checks cover reject with confirmation, maybe and
 * accept, the favourite heart, the attending dialog, paging after a failed page, search with its
 * clear button, and refusing an empty search.
 */
package com.briretra.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.activities.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My invites from the drawer (row 6). */
@RunWith(RobolectricTestRunner.class)
public class MyInviteTest {

    @Before
    public void setUp() {
        // The server and login must be in place before the extra invite is posted.
        Harness.server();
        Harness.logIn("1", "Alice Adams", "token-alice");
        // Besides the seeded invite (Connaught Plaza Hotel in 2 days), Bob invites Alice to Hauz Khas Social in 3 days.
        StubCalls.bobInvitesAlice("2", 3);
    }

    /**
     * Callers must pass the exact row count the server will list, or the wait never ends.
     */
    private RecyclerView open(HomeActivity home, int rows) {
        StubCalls.drawer(home, 6);
        RecyclerView list = home.findViewById(R.id.rv_invites);
        Harness.waitFor(() -> StubCalls.count(list) == rows);
        return list;
    }

    @Test
    public void answersTheTappedInviteAndShowsItsPeople() {
        HomeActivity home = StubCalls.home();
        RecyclerView list = open(home, 2);

        // Row 1 is the invite added in setUp, placed after the seeded one, which is two days
        // nearer. Reject first shows a confirmation dialog, and only its yes button sends the
        // answer.
        StubCalls.tap(StubCalls.row(list, 1).findViewById(R.id.tv_reject));
        Dialog sure = ShadowDialog.getLatestDialog();
        assertTrue(Harness.texts(sure.getWindow().getDecorView()).contains(home.getString(R.string.invite_cancel)));
        StubCalls.tap(sure.findViewById(R.id.tv_yes));
        // The rejected row leaves the list, and the dialog closes.
        Harness.waitFor(() -> StubCalls.count(list) == 1);
        assertFalse(sure.isShowing());
        String kept = Harness.texts(StubCalls.row(list, 0)).toString();
        assertTrue(kept, kept.contains("Connaught Plaza Hotel"));
        // The declined invite is gone from user 1's invites on the server, and user 2 receives a
        // notification about it.
        assertFalse(Harness.get("api/invites?userId=1", "token-alice").contains("Hauz Khas Social"));
        assertTrue(Harness.get("api/getnotification?userId=2", "token-bob").contains("Alice Adams declined your invite to Hauz Khas Social"));

        StubCalls.tap(StubCalls.row(list, 0).findViewById(R.id.tv_maybe));
        // A maybe is stored as inviteStatus 4 in user 2's list of planned users.
        Harness.waitFor(() -> Harness.get("api/commonlist?userId=2&planId=1&action=plannedUserList", "token-bob").contains("\"inviteStatus\":\"4\""));
        StubCalls.tap(StubCalls.row(list, 0).findViewById(R.id.tv_accept));
        // Accepting puts the visit into user 1's planned visits, and user 2 is notified.
        Harness.waitFor(() -> Harness.get("api/friendplanvisit?userId=1&friendId=1", "token-alice").contains("Connaught Plaza Hotel"));
        assertTrue(Harness.get("api/getnotification?userId=2", "token-bob").contains("Alice Adams accepted your invite to Connaught Plaza Hotel"));

        // Alice's favourite venue: the heart takes it off and the count drops.
        TextView likes = StubCalls.row(list, 0).findViewById(R.id.tv_venue_likes);
        assertEquals("1", likes.getText().toString());
        StubCalls.tap(StubCalls.row(list, 0).findViewById(R.id.tv_fav_icon));
        // The like count drops from 1 to 0 on the same row without the row being replaced.
        Harness.waitFor(() -> "0".equals(((TextView) StubCalls.row(list, 0).findViewById(R.id.tv_venue_likes)).getText().toString()));
        assertTrue(Harness.get("api/favouritevenue?userId=1", "token-alice").contains("No favourite venues"));

        StubCalls.tap(StubCalls.row(list, 0).findViewById(R.id.rl_people_attending));
        // The wait requires the dialog to be showing and to hold its list view before the list is
        // read.
        Harness.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.lv_list) != null);
        Dialog people = ShadowDialog.getLatestDialog();
        ListView users = people.findViewById(R.id.lv_list);
        assertEquals(1, users.getAdapter().getCount());
        // getView builds the first row straight from the adapter, so no layout of the dialog is
        // needed.
        assertTrue(Harness.texts(users.getAdapter().getView(0, null, users)).contains("Alice Adams"));
    }

    @Test
    public void searchesAndLoadsTheNextPage() {
        // Eleven invites for days 4 to 14 plus the two from setUp make thirteen. That is more than
        // the first page of ten.
        for (int day = 4; day <= 14; day++) {
            StubCalls.bobInvitesAlice("3", day);
        }
        HomeActivity home = StubCalls.home();
        RecyclerView list = open(home, 10);
        // the next page fails once (404): a message, and the next scroll asks again
        String server = System.getProperty("briretra.server");
        // The original server address is saved first, so it can be restored once the failure has
        // shown its toast.
        System.setProperty("briretra.server", server + "/gone");
        list.scrollBy(0, 100000);
        // The failed page shows a toast and leaves the ten rows in place.
        Harness.waitFor(() -> "Something went wrong. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty("briretra.server", server);
        // Scrolling back up and down again reaches the list's end once more, which asks for the
        // next page again.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        // All thirteen rows are present after the retried page: 10 + 3.
        Harness.waitFor(() -> StubCalls.count(list) == 13);

        // the heart on a first-page row changes that row and keeps all pages
        String likes = ((TextView) StubCalls.row(list, 0).findViewById(R.id.tv_venue_likes)).getText().toString();
        StubCalls.tap(StubCalls.row(list, 0).findViewById(R.id.tv_fav_icon));
        Harness.waitFor(() -> !likes.equals(((TextView) StubCalls.row(list, 0).findViewById(R.id.tv_venue_likes)).getText().toString()));
        // The favourite change updates that row without dropping the second page.
        assertEquals(13, StubCalls.count(list));

        EditText search = home.findViewById(R.id.edt_search_friend);
        // The lower-case text still matches the venue name, so the search ignores case.
        search.setText("hauz");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Harness.waitFor(() -> StubCalls.count(list) == 1);
        StubCalls.tap(home.findViewById(R.id.img_delete_text));
        // Clearing the search reloads the first page of ten and empties the box.
        Harness.waitFor(() -> StubCalls.count(list) == 10);
        assertEquals("", search.getText().toString());
    }

    @Test
    public void emptySearchIsRefused() {
        HomeActivity home = StubCalls.home();
        RecyclerView list = open(home, 2);
        EditText search = home.findViewById(R.id.edt_search_friend);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The empty search is refused with the search_data text, and the two rows stay.
        assertEquals(home.getString(R.string.search_data), ShadowToast.getTextOfLatestToast());
        assertEquals(2, StubCalls.count(list));
    }
}
