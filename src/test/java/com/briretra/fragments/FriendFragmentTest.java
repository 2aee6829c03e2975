/*
 * Checks the friends screen from drawer row 5 for user 1: paging, the count label, search, the
 * empty-search and no-match messages, and opening a friend's profile. newFriendOfAlice creates
 * extra friends through the server API before the screen opens, since the count and first page are
 * read once the screen loads. Paging is checked by scrolling to the last row, once while requests
 * are pointed at a failing path and again after restoring it. The profile check follows the first
 * row to FriendProfileActivity and waits for its details to load.
 */
package com.briretra.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.activities.FriendProfileActivity;
import com.briretra.activities.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** My friends from the drawer: the list with its count, the next page, search and a friend's profile. */
@RunWith(RobolectricTestRunner.class)
public class FriendFragmentTest {

    @Before
    public void setUp() {
        Harness.server();
    }

    /** A new verified user who becomes Alice's friend (request, then Alice accepts). */
    private static void newFriendOfAlice(int n) {
        // For n from 0 to 10 this gives distinct numbers 9000000010 to 9000000020. Each signup
        // therefore uses a different mobile number and email.
        String mobile = "90000000" + (10 + n);
        String signedUp = Harness.post("api/signup", null, "email", "friend" + n + "@example.com", "password", "secret123",
                "firstName", "Fred" + n, "lastName", "Friend", "mobileNo", mobile, "countryCode", "91");
        // (?s) lets . match newlines, so the id and the OTP are pulled from a response spread over
        // several lines.
        String id = signedUp.replaceAll("(?s).*\"userId\":\"(\\d+)\".*", "$1");
        String otp = signedUp.replaceAll("(?s).*\"otp\":\"(\\d+)\".*", "$1");
        // Verifying the OTP returns the new user's access token, which the friend request below is
        // sent with.
        String token = Harness.post("api/otp", null, "otp", otp, "countryCode", "91", "mobileNo", mobile)
                .replaceAll("(?s).*\"accessToken\":\"([^\"]+)\".*", "$1");
        Harness.post("api/friend", token, "userId", id, "friendId", "1", "requestStatus", "1");
        // The new user sends status 1 and user 1 answers with status 2 to the same pair, which
        // leaves them as friends.
        Harness.post("api/friend", "token-alice", "userId", "1", "friendId", id, "requestStatus", "2");
    }

    private static HomeActivity myFriends() {
        Harness.logIn("1", "Alice Adams", "token-alice");
        HomeActivity home = StubCalls.home();
        StubCalls.drawer(home, 5);
        return home;
    }

    private static void search(HomeActivity home, String text) {
        EditText box = home.findViewById(R.id.edt_search_friend);
        box.setText(text);
        // Fires the keyboard's search action directly, as pressing search on the keyboard would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void friendsPageSearchAndProfile() {
        // Bob plus eleven new friends: more than one page of ten
        for (int i = 0; i < 11; i++) {
            newFriendOfAlice(i);
        }
        HomeActivity home = myFriends();
        final ListView list = home.findViewById(R.id.lv_friend_list);
        // The first page holds ten of the twelve friends, while the label shows the full count.
        Harness.waitFor(() -> list.getCount() == 10);
        assertEquals("12 FRIENDS", ((TextView) home.findViewById(R.id.no_of_frined)).getText().toString());

        // scrolling to the end brings the next page, also after it failed once (404)
        String server = System.getProperty("briretra.server");
        // The briretra.server property is pointed at a path under /gone while the list scrolls to
        // its last row, so that next-page request fails. The original value is restored before
        // retrying.
        System.setProperty("briretra.server", server + "/gone");
        list.setSelection(9);
        Harness.settle(500);
        System.setProperty("briretra.server", server);
        // Each poll scrolls to the top and back to row 9 to trigger the end-of-list load again,
        // until all twelve friends are listed.
        Harness.waitFor(() -> {
            list.setSelection(0);
            list.setSelection(9);
            return list.getCount() == 12;
        });

        // the toolbar's search icon opens the search box
        StubCalls.tap(home.findViewById(R.id.img_search));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_search_friend).getVisibility());
        search(home, "bob");
        Harness.waitFor(() -> list.getCount() == 1);
        // clearing the search brings back the first page
        StubCalls.tap(home.findViewById(R.id.img_delete_text));
        // Clearing the search reloads the list from the start, giving the ten-row first page
        // again.
        Harness.waitFor(() -> list.getCount() == 10);

        StubCalls.tap(list.getChildAt(0).findViewById(R.id.rl_row));
        Intent profile = Shadows.shadowOf(home).getNextStartedActivity();
        // Intents without a component are skipped until the explicit profile start.
        while (profile != null && profile.getComponent() == null) {
            profile = Shadows.shadowOf(home).getNextStartedActivity();
        }
        assertEquals(FriendProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("2", profile.getStringExtra("userId"));
        assertEquals("Bob Brown", profile.getStringExtra("fullName"));
        FriendProfileActivity bob = Robolectric.buildActivity(FriendProfileActivity.class, profile).setup().get();
        Harness.waitFor(() -> Harness.texts(bob).contains("In a relationship"));
    }

    @Test
    public void emptySearchIsRefusedAndNoMatchSaysSo() {
        HomeActivity home = myFriends();
        final ListView list = home.findViewById(R.id.lv_friend_list);
        // Only the seeded friend exists in this test, so the list settles at one row.
        Harness.waitFor(() -> list.getCount() == 1);
        StubCalls.tap(home.findViewById(R.id.img_search));

        search(home, "");
        // An empty query stops at a toast without starting a search.
        assertEquals("Please enter text to search", ShadowToast.getTextOfLatestToast());

        search(home, "zed");
        final View none = home.findViewById(R.id.tv_friend_found);
        // A query with no match shows the no-friends view and hides the list. The test also checks
        // that the message text is rendered on screen.
        Harness.waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(Harness.texts(home).contains(((TextView) none).getText().toString()));
    }
}
