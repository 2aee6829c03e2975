package com.briretra.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.activities.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J11: the guest list of a venue, opened from its details. */
@RunWith(RobolectricTestRunner.class)
public class GuestFragmentTest {

    @Before
    public void setUp() {
        Harness.server();
    }

    /** Signs up, verifies and logs in a new user through the server, who plans a visit to venue 1 on the day. */
    private static void newGuestPlanning(int n, String day) throws Exception {
        String mobile = "55500000" + (10 + n);
        String user = Harness.post("api/signup", null, "email", "guest" + n + "@example.com", "password", "secret123",
                "firstName", "Guest", "lastName", "N" + n, "mobileNo", mobile, "countryCode", "91");
        String token = VenueRun.result(Harness.post("api/otp", null, "otp", VenueRun.result(user, "otp"),
                "countryCode", "91", "mobileNo", mobile), "accessToken");
        Harness.post("api/planvisit", token, "userId", VenueRun.result(user, "userId"), "venueId", "1", "planDate", day);
    }

    @Test
    public void listsPagesSearchesFiltersByDateAndSendsAFriendRequest() throws Exception {
        for (int n = 0; n < 11; n++) newGuestPlanning(n, VenueRun.day(0));
        final HomeActivity home = VenueRun.openVenueDetails();
        VenueRun.tap(home.findViewById(R.id.tv_view_guest));
        final ListView guests = home.findViewById(R.id.lv_guest);
        Harness.waitFor(() -> guests.getAdapter() != null && guests.getChildCount() > 0);
        assertEquals(10, guests.getAdapter().getCount());

        // the end of the list loads the next page: the last guest and Bob, who checked in today
        guests.setSelection(guests.getAdapter().getCount() - 1);
        Harness.waitFor(() -> guests.getAdapter().getCount() == 12);
        guests.setSelection(11);
        Harness.settle(200);
        assertTrue(Harness.texts(guests).contains("Bob Brown"));

        // a friend request from a guest's row
        guests.setSelection(0);
        Harness.settle(200);
        assertTrue(Harness.texts(guests.getChildAt(0)).contains("Guest N0"));
        VenueRun.tap(guests.getChildAt(0).findViewById(R.id.tv_add_friend));
        Harness.waitFor(() -> Harness.get("api/guestlist?userId=1&venueId=1&count=0&search=N0", "token-alice").contains("\"friendStatus\":\"1\""));
        assertTrue(Harness.texts(guests.getChildAt(0)).contains("Pending"));

        // search from the toolbar's search icon
        VenueRun.tap(home.findViewById(R.id.img_search));
        EditText search = home.findViewById(R.id.edt_search_list);
        search.setText("N10");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Harness.waitFor(() -> guests.getAdapter().getCount() == 1);
        Harness.settle(200);
        assertTrue(Harness.texts(guests).contains("Guest N10"));

        // the date filter: Bob plans to come in two days
        VenueRun.tap(home.findViewById(R.id.tv_filter));
        VenueRun.pickDay(2);
        Harness.waitFor(() -> Harness.texts(guests).contains("Bob Brown"));
        assertEquals(1, guests.getAdapter().getCount());
    }

    @Test
    public void searchWithNoTextAsksForText() {
        HomeActivity home = VenueRun.openVenueDetails();
        VenueRun.tap(home.findViewById(R.id.tv_view_guest));
        Harness.waitFor(() -> ((ListView) home.findViewById(R.id.lv_guest)).getAdapter() != null);
        VenueRun.tap(home.findViewById(R.id.img_search));
        ((EditText) home.findViewById(R.id.edt_search_list)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Please enter text to search", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((ListView) home.findViewById(R.id.lv_guest)).getAdapter().getCount());
    }
}
