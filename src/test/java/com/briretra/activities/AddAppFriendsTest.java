/*
 * Tests the screen that lists the app's users. setUp starts a fresh stub server, logs in as user
 * 1, opens her own profile and taps its add icon. It then builds AddAppFriends from the intent
 * that tap started and waits for three rows. The tests search, send a request, accept one, and
 * open a profile. They check both the screen texts and the friendship status the server reports
 * through FriendProfileActivityTest.serverStatus.
 */
package com.briretra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.briretra.Harness;
import com.briretra.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** App users: list, search, friend request, profile. */
@RunWith(RobolectricTestRunner.class)
public class AddAppFriendsTest {

    /**
     * Both fields are set by open() during setUp and are used by every test.
     */
    private AddAppFriends users;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        // A fresh server brings back the seed state, so requests sent in one test do not change
        // the next.
        Harness.server();
        Harness.logIn("1", "Alice Smith", "token-alice");
        open();
    }

    /**
     * Idling the main looper runs the work the click handler posted before the test reads the
     * screen.
     */
    private static void click(View v) {
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The own profile shows the add icon, which opens the app users. */
    private void open() {
        // With "myProfile" set to "me", the profile is Alice's own, which is why the add icon is
        // checked as visible below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendProfileActivity.class);
        intent.putExtra("userId", "1");
        intent.putExtra("fullName", "Alice Smith");
        intent.putExtra("myProfile", "me");
        FriendProfileActivity profile = Robolectric.buildActivity(FriendProfileActivity.class, intent).setup().get();
        // "Friend" appears once the profile has loaded, so the icon is not tapped too early.
        Harness.waitFor(() -> Harness.texts(profile).contains("Friend"));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.img_notify).getVisibility());
        click(profile.findViewById(R.id.img_notify));
        Intent next = Shadows.shadowOf(profile).getNextStartedActivity();
        users = Robolectric.buildActivity(AddAppFriends.class, next).setup().get();
        list = users.findViewById(R.id.lv_app_users);
        // The adapter is null until the first answer arrives, so the check tests it before
        // counting.
        Harness.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
    }

    /**
     * Robolectric does not lay out on its own, so the list is measured and laid out to create its
     * row views. getChildAt counts only the created rows.
     */
    private View row(int i) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.getChildAt(i);
    }

    @Test
    public void searchSendFriendRequestAndOpenTheProfile() throws Exception {
        click(users.findViewById(R.id.img_search));
        EditText search = users.findViewById(R.id.edt_search_friend);
        search.setText("dav");
        // Sending IME_ACTION_SEARCH stands in for the keyboard's search key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Harness.waitFor(() -> list.getAdapter().getCount() == 1);
        assertTrue(Harness.texts(users).contains("Dave Davis"));

        click(row(0).findViewById(R.id.tv_add_friend));
        // The pending text shows at once, before the server confirms; the next line then waits for
        // user 4's status to become "1".
        assertTrue(Harness.texts(users).contains(users.getString(R.string.pending_guest)));
        Harness.waitFor(() -> FriendProfileActivityTest.serverStatus("4").equals("1"));

        // the profile, loaded from the server, shows the request as pending
        click(row(0).findViewById(R.id.rl_row_person));
        // The profile is opened for result with request code 101, and that result is passed back
        // below.
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(users).getNextStartedActivityForResult();
        assertEquals(101, opened.requestCode);
        FriendProfileActivity dave = Robolectric.buildActivity(FriendProfileActivity.class, opened.intent).setup().get();
        Harness.waitFor(() -> Harness.texts(dave).contains(users.getString(R.string.pending_guest)));
        // Back on the profile sets its result, which receiveResult hands to the users screen; the
        // row must still read as pending afterwards.
        dave.onBackPressed();
        Shadows.shadowOf(users).receiveResult(opened.intent, Shadows.shadowOf(dave).getResultCode(), Shadows.shadowOf(dave).getResultIntent());
        assertTrue(Harness.texts(users).contains(users.getString(R.string.pending_guest)));
    }

    @Test
    public void acceptingCarolsRequestMakesUsFriends() {
        // Rows are scanned in order until one contains Carol Clark's name.
        int i = 0;
        while (!Harness.texts(row(i)).contains("Carol Clark")) i++;
        click(row(i).findViewById(R.id.tv_accept));
        // Accepting changes user 3's status on the server to "2".
        Harness.waitFor(() -> FriendProfileActivityTest.serverStatus("3").equals("2"));
    }

    @Test
    public void emptySearchAsksForText() {
        click(users.findViewById(R.id.img_search));
        EditText search = users.findViewById(R.id.edt_search_friend);
        // Searching with no text only shows a toast; the list keeps its three rows.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(users.getString(R.string.search_data), ShadowToast.getTextOfLatestToast());
        assertEquals(3, list.getAdapter().getCount());
    }
}
