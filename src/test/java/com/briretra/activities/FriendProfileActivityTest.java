/*
 * Covers FriendProfileActivity for Alice's own profile and for Bob's and Carol's, each opened with
 * the extras its callers pass and treated as ready once an "Age - " text appears. Actions go
 * through click, which idles the main looper, and their effect is confirmed on screen and in the
 * stub server's friendStatus via serverStatus. The sub-lists (check-ins, friends, planned visits)
 * open in place of the profile and are closed with onBackPressed, which also hands friendStatus
 * and the row position back to the caller. The photo viewer, chat launch, paging and empty-search
 * refusals are checked too.
 */
package com.briretra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.fragments.VenueRun;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Profile: own and another's, privacy, friend actions, recent places, its lists, photo viewer, message. */
@RunWith(RobolectricTestRunner.class)
public class FriendProfileActivityTest {

    @Before
    public void setUp() throws Exception {
        Harness.server();
        Harness.logIn("1", "Alice Smith", "token-alice");
    }

    static void click(View v) {
        // Idling after the click runs work the click posted, so the next assertion sees its UI
        // changes.
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The friend status of user frndId as Alice, asked from the stub server. */
    static String serverStatus(String frndId) throws Exception {
        // The reply's VALUES object holds friendStatus as a string, and the tests compare it as
        // text.
        return new JSONObject(Harness.get("api/Frienddetails?userId=1&frndId=" + frndId, "token-alice"))
                .getJSONObject("VALUES").getString("friendStatus");
    }

    /** Opens a profile with the extras its callers send (own: the drawer header; others: a list row). */
    private static FriendProfileActivity open(String userId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendProfileActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("fullName", name);
        // Only other users' profiles get a pos extra, the list row they came from, which comes
        // back in the result on leaving.
        if (!userId.equals("1")) {
            intent.putExtra("pos", "0");
        }
        FriendProfileActivity profile = Robolectric.buildActivity(FriendProfileActivity.class, intent).setup().get();
        // The age line is filled only after the profile details load, so waiting for it means the
        // screen is populated.
        Harness.waitFor(() -> Harness.texts(profile).toString().contains("Age - "));
        return profile;
    }

    private static View firstRow(RecyclerView list) {
        // RecyclerView creates children only after measure and layout; a 480 by 2000 box is enough
        // to bind the first row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(0);
    }

    private static String likes(View row) {
        return ((TextView) row.findViewById(R.id.tv_venue_likes)).getText().toString();
    }

    @Test
    public void ownProfileFavouriteListsPhotosAndEdit() {
        FriendProfileActivity me = open("1", "Alice Smith");
        RecyclerView recent = me.findViewById(R.id.rv_recent_list);
        assertTrue(Harness.texts(me).contains("Connaught Plaza Hotel"));
        // The first recent venue starts with 1 like, and toggling the favourite icon takes it to
        // 0, so that like was Alice's.
        assertEquals("1", likes(firstRow(recent)));
        click(firstRow(recent).findViewById(R.id.tv_fav_icon));
        // The row is looked up again on each check because the adapter may rebind a different view
        // after the change.
        Harness.waitFor(() -> likes(firstRow(recent)).equals("0"));

        // its check-ins, loaded from the server, show the favourite gone
        click(me.findViewById(R.id.rl_checkins));
        View container = me.findViewById(R.id.rl_fragment_container);
        // The check-ins fragment loads from the server; its likes view exists only once loaded,
        // and it must also read 0.
        Harness.waitFor(() -> container.findViewById(R.id.tv_venue_likes) != null);
        assertEquals("0", ((TextView) container.findViewById(R.id.tv_venue_likes)).getText().toString());
        me.onBackPressed();
        click(me.findViewById(R.id.rl_friends));
        Harness.waitFor(() -> Harness.texts(me).contains("Bob Brown"));
        me.onBackPressed();
        // Idling lets the back-stack pop finish before the toolbar icon is clicked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // back on the profile, the edit icon opens the profile form, not the closed list's search
        click(me.findViewById(R.id.img_search));
        Intent edit = Shadows.shadowOf(me).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), edit.getComponent().getClassName());
        // The edit form is SignUpActivity with editProfile set to "Edit".
        assertEquals("Edit", edit.getStringExtra("editProfile"));

        ViewPager pager = me.findViewById(R.id.view_pager);
        pager.measure(0, 0);
        // Laying out the pager creates its first page so that page can be clicked.
        pager.layout(0, 0, 480, 300);
        click(pager.getChildAt(0));
        Intent viewer = Shadows.shadowOf(me).getNextStartedActivity();
        ImageViewerActivity photos = Robolectric.buildActivity(ImageViewerActivity.class, viewer).setup().get();
        ViewPager pages = photos.findViewById(R.id.view_pager);
        assertEquals(2, pages.getAdapter().getCount());
        // The viewer receives 2 photos and starts on index 1, even though page 0 was tapped.
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void anotherProfileFollowsPrivacyAndFriendActions() throws Exception {
        FriendProfileActivity carol = open("3", "Carol Clark");
        // friends-only profile, not yet friends: only the header and the request buttons
        assertEquals(View.GONE, carol.findViewById(R.id.rl_checkins).getVisibility());
        // The button is relabelled unfriend at once, before the server's status becomes "2".
        click(carol.findViewById(R.id.tv_add_friend));
        assertTrue(Harness.texts(carol).contains(carol.getString(R.string.unfriend)));
        Harness.waitFor(() -> serverStatus("3").equals("2"));

        // Reopening refetches the profile, and the check-ins row is now visible after the status
        // change.
        carol = open("3", "Carol Clark");
        assertEquals(View.VISIBLE, carol.findViewById(R.id.rl_checkins).getVisibility());
        click(carol.findViewById(R.id.tv_message));
        Intent chat = Shadows.shadowOf(carol).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened for Carol's id "3".
        assertEquals("3", chat.getStringExtra("fiendId"));

        // The same button cycles: this click moves the server status to "5", and the next one
        // moves it to "1" and shows the pending label.
        click(carol.findViewById(R.id.tv_add_friend));
        Harness.waitFor(() -> serverStatus("3").equals("5"));
        click(carol.findViewById(R.id.tv_add_friend));
        assertTrue(Harness.texts(carol).contains(carol.getString(R.string.pending_guest)));
        Harness.waitFor(() -> serverStatus("3").equals("1"));
        carol.onBackPressed();
        // Leaving returns the last status, "1", and the row pos "0" given at open.
        assertEquals("1", Shadows.shadowOf(carol).getResultIntent().getStringExtra("friendStatus"));
        assertEquals("0", Shadows.shadowOf(carol).getResultIntent().getStringExtra("pos"));
    }

    @Test
    public void leavingOverAnotherFragmentStillHandsBackTheRow() {
        FriendProfileActivity bob = open("2", "Bob Brown");
        // An empty fragment on the back stack means back has something else to pop, yet the result
        // intent must still be set.
        bob.getSupportFragmentManager().beginTransaction().add(new android.support.v4.app.Fragment(), "other").addToBackStack("other").commit();
        bob.getSupportFragmentManager().executePendingTransactions();
        bob.onBackPressed();
        assertEquals("0", Shadows.shadowOf(bob).getResultIntent().getStringExtra("pos"));
        // Bob's status, "2", comes back unchanged.
        assertEquals("2", Shadows.shadowOf(bob).getResultIntent().getStringExtra("friendStatus"));
    }

    @Test
    public void declineClosesTheRequest() throws Exception {
        FriendProfileActivity carol = open("3", "Carol Clark");
        // Declining shows the add-friend label again and sets status "3" on the server.
        click(carol.findViewById(R.id.tv_accept));
        assertTrue(Harness.texts(carol).contains(carol.getString(R.string.add_friend_guest)));
        Harness.waitFor(() -> serverStatus("3").equals("3"));
    }

    @Test
    public void anotherUsersCheckInsFriendsAndPlannedVisits() {
        FriendProfileActivity bob = open("2", "Bob Brown");
        click(bob.findViewById(R.id.rl_planned_visit));
        Harness.waitFor(() -> Harness.texts(bob).contains("Connaught Plaza Hotel"));
        bob.onBackPressed();
        click(bob.findViewById(R.id.rl_checkins));
        // Bob's check-ins must show his venue while his name is gone from the visible texts, so
        // the list has replaced the profile view.
        Harness.waitFor(() -> Harness.texts(bob).contains("Hauz Khas Social") && !Harness.texts(bob).contains("Bob Brown"));
        bob.onBackPressed();
        click(bob.findViewById(R.id.rl_friends));
        Harness.waitFor(() -> Harness.texts(bob).contains("Alice Adams"));
    }

    @Test
    public void plannedVisitsComePageByPage() {
        // Bob's seeded visit and twenty more: pages of 10, 10 and 1
        for (int i = 0; i < 20; i++) {
            // Venue ids cycle 1 to 3 and the day moves on every three posts from day 5, so no two
            // posts share a venue and day; with the seeded visit that makes 21.
            Harness.post("api/planvisit", "token-bob", "userId", "2", "venueId", "" + (i % 3 + 1), "planDate", VenueRun.day(5 + i / 3));
        }
        FriendProfileActivity bob = open("2", "Bob Brown");
        click(bob.findViewById(R.id.rl_planned_visit));
        RecyclerView visits = bob.findViewById(R.id.rv_check_in_list);
        Harness.waitFor(() -> {
            // Scrolling to the end on each round lets the next page load; 21 items means all three
            // pages arrived.
            visits.scrollBy(0, 100000);
            return visits.getAdapter() != null && visits.getAdapter().getItemCount() == 21;
        });
    }

    @Test
    public void emptyListsAndEmptySearchesAreRefused() {
        FriendProfileActivity me = open("1", "Alice Smith");
        click(me.findViewById(R.id.rl_planned_visit));
        // Alice has no planned visits, so no list opens: a toast appears and the main scroll view
        // stays visible.
        assertEquals(me.getString(R.string.no_pv), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, me.findViewById(R.id.sv_main).getVisibility());

        click(me.findViewById(R.id.rl_friends));
        Harness.waitFor(() -> Harness.texts(me).contains("Bob Brown"));
        click(me.findViewById(R.id.img_search));
        EditText search = me.findViewById(R.id.edt_search_list);
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_search_friend).getVisibility());
        // An IME search action on an empty field is refused with the search_data toast.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(me.getString(R.string.search_data), ShadowToast.getTextOfLatestToast());
    }
}
