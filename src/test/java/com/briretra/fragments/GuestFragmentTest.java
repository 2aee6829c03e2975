/*
 * Drives the venue guest-list screens under Robolectric against the test server that
 * Harness.server() starts before each test. Each test first changes server data through
 * Harness.post, by signing up guests or planning visits. It then opens a screen through
 * HomeActivity or SearchActivity and polls with Harness.waitFor until the list or its adapter
 * shows the expected state. The checks cover paging, where a first page holds ten rows, toolbar
 * search, the date filter, a friend request, refusal of an empty search, and the list surviving an
 * activity recreate.
 */
package com.briretra.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.activities.HomeActivity;
import com.briretra.activities.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The guest list of a venue, opened from its details. */
@RunWith(RobolectricTestRunner.class)
public class GuestFragmentTest {

    /**
     * Every test needs the server running before any Harness.post call or screen load.
     */
    @Before
    public void setUp() {
        Harness.server();
    }

    /** Signs up, verifies and logs in a new user through the server, who plans visits to the venue on the days. */
    private static void newGuestPlanning(int n, String venueId, String... days) throws Exception {
        // Each n gives a distinct number: n = 0 gives 5550000010 and n = 10 gives 5550000020, so
        // the eleven guests a test creates never share a mobile number.
        String mobile = "55500000" + (10 + n);
        String user = Harness.post("api/signup", null, "email", "guest" + n + "@example.com", "password", "secret123",
                "firstName", "Guest", "lastName", "N" + n, "mobileNo", mobile, "countryCode", "91");
        // The OTP is read from the signup reply and posted back with the same number. The access
        // token taken from the reply to that post authorises the plan calls below.
        String token = VenueRun.result(Harness.post("api/otp", null, "otp", VenueRun.result(user, "otp"),
                "countryCode", "91", "mobileNo", mobile), "accessToken");
        // One plan is made per given day, so a call with no days only registers and verifies the
        // guest.
        for (String day : days) {
            Harness.post("api/planvisit", token, "userId", VenueRun.result(user, "userId"), "venueId", venueId, "planDate", day);
        }
    }

    /**
     * findViewById returns the first matching box under the given view. Firing IME_ACTION_SEARCH
     * goes through the same editor-action path as the keyboard's search key.
     */
    private static void searchFor(View screen, String text) {
        EditText box = screen.findViewById(R.id.edt_search_list);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void listsPagesSearchesFiltersByDateAndSendsAFriendRequest() throws Exception {
        // Eleven new guests plus the user who already checked in today make twelve. The first page
        // of ten therefore leaves two rows for the next page.
        for (int n = 0; n < 11; n++) newGuestPlanning(n, "1", VenueRun.day(0));
        final HomeActivity home = VenueRun.openVenueDetails();
        VenueRun.tap(home.findViewById(R.id.tv_view_guest));
        final ListView guests = home.findViewById(R.id.lv_guest);
        // The wait also requires laid-out rows, not just an adapter, because the code below reads
        // rows through getChildAt.
        Harness.waitFor(() -> guests.getAdapter() != null && guests.getChildCount() > 0);
        assertEquals(10, guests.getAdapter().getCount());

        // the end of the list loads the next page: the last guest and Bob, who checked in today
        guests.setSelection(guests.getAdapter().getCount() - 1);
        // Selecting the last row asks for the next page. The wait ends once the two remaining
        // guests are appended: 10 + 2 = 12.
        Harness.waitFor(() -> guests.getAdapter().getCount() == 12);
        guests.setSelection(11);
        // The pause lets the list lay out the rows around the new selection before their texts are
        // read.
        Harness.settle(200);
        assertTrue(Harness.texts(guests).contains("Bob Brown"));

        // a friend request from a guest's row
        guests.setSelection(0);
        Harness.settle(200);
        assertTrue(Harness.texts(guests.getChildAt(0)).contains("Guest N0"));
        VenueRun.tap(guests.getChildAt(0).findViewById(R.id.tv_add_friend));
        // Polls the server's first page (count 0), filtered to N0, until that guest's friendStatus
        // is 1. Only then is the row's Pending label checked, so the check does not race the
        // request.
        Harness.waitFor(() -> Harness.get("api/guestlist?userId=1&venueId=1&count=0&search=N0", "token-alice").contains("\"friendStatus\":\"1\""));
        assertTrue(Harness.texts(guests.getChildAt(0)).contains("Pending"));

        // search from the toolbar's search icon
        VenueRun.tap(home.findViewById(R.id.img_search));
        EditText search = home.findViewById(R.id.edt_search_list);
        search.setText("N10");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // N10 matches only Guest N10 among the guests, so exactly one row remains.
        Harness.waitFor(() -> guests.getAdapter().getCount() == 1);
        Harness.settle(200);
        assertTrue(Harness.texts(guests).contains("Guest N10"));

        // the date filter: Bob plans to come in two days
        VenueRun.tap(home.findViewById(R.id.tv_filter));
        // pickDay(2) picks the day two days ahead. The only plan on that day is the second user's,
        // so the filtered list has one row.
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
        // The empty search is refused with a toast, and the list keeps the single row it had
        // before.
        assertEquals("Please enter text to search", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((ListView) home.findViewById(R.id.lv_guest)).getAdapter().getCount());
    }

    /** Search on a day after venue 3's event (yesterday to day 5) lists its first day, also after a rotation. */
    @Test
    public void aDayAfterTheEventListsAndSearchesItsFirstDayAlsoAfterRotation() {
        Harness.logIn("1", "Alice Smith", "token-alice");
        // The controller is kept so the activity can be recreated later. The current instance is
        // read back through get().
        ActivityController<SearchActivity> activity = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = activity.get();
        VenueRun.tap(search.findViewById(R.id.tv_events));
        ListView venues = search.findViewById(R.id.venue_list);
        // Waits until all three events are listed before picking a date.
        Harness.waitFor(() -> venues.getAdapter() != null && venues.getAdapter().getCount() == 3);
        VenueRun.tap(search.findViewById(R.id.ll_date_click));
        // Day 8 lies after the event's range, so the screen falls back to the event's first day.
        VenueRun.pickDay(8);
        venues.measure(0, 0);
        // Measuring and laying the list out at 480 by 2000 pixels makes it create row views.
        // Without this step getChildAt(1) would have no second row to tap.
        venues.layout(0, 0, 480, 2000);
        VenueRun.tap(venues.getChildAt(1).findViewById(R.id.rel_venue_detail));
        Harness.waitFor(() -> Harness.texts(search).contains("Winter Food Festival"));
        VenueRun.tap(search.findViewById(R.id.tv_view_guest));
        // Nobody plans the fallback day yet, so the guest list first shows its no-item view.
        Harness.waitFor(() -> search.findViewById(R.id.tv_no_item_found).getVisibility() == View.VISIBLE);

        // Bob plans that day meanwhile: a search finds him, and so does the list after a rotation
        Harness.post("api/planvisit", "token-bob", "userId", "2", "venueId", "3", "planDate", VenueRun.day(-1));
        // The decor view is passed so the search box of the guest list now on screen is found.
        searchFor(search.getWindow().getDecorView(), "Bob");
        Harness.waitFor(() -> Harness.texts(search.findViewById(R.id.lv_guest)).contains("Bob Brown"));
        // recreate destroys and rebuilds the activity. From here on its views are read through
        // activity.get(), not through the old instance.
        activity.recreate();
        // The null check guards the moment after recreation, when the list view may not exist yet.
        Harness.waitFor(() -> activity.get().findViewById(R.id.lv_guest) != null
                && Harness.texts(activity.get().findViewById(R.id.lv_guest)).contains("Bob Brown"));
    }

    /** The home feed's event guest list (Retro Night, day 7, no end day). */
    @Test
    public void eventListSearchesAfterAnEmptyLoadAndPagesAndSearchesAFilteredDay() throws Exception {
        Harness.logIn("1", "Alice Smith", "token-alice");
        // The home feed is opened directly, with user 1 logged in, instead of through a venue's
        // details.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Harness.waitFor(() -> ((RecyclerView) home.findViewById(R.id.rv_venue_list)).getChildCount() > 0);
        VenueRun.tap(VenueRun.row(home, "Retro Night").findViewById(R.id.rl_people_attending2));
        // The guest fragment is looked up by a tag equal to its class's toString().
        View screen = home.getSupportFragmentManager().findFragmentByTag(GuestFragment2.class.toString()).getView();
        // With no plans on the event's day, the list starts on its no-item view.
        Harness.waitFor(() -> screen.findViewById(R.id.tv_no_item_found).getVisibility() == View.VISIBLE);

        // eleven guests plan days 7 and 8, Bob day 8: a search, the cleared list to its end
        for (int n = 0; n < 11; n++) newGuestPlanning(n, "2", VenueRun.day(7), VenueRun.day(8));
        // The second user plans only day 8. The guests created above plan both day 7 and day 8.
        Harness.post("api/planvisit", "token-bob", "userId", "2", "venueId", "2", "planDate", VenueRun.day(8));
        ListView guests = screen.findViewById(R.id.lv_guest);
        // N1 matches Guest N1 and Guest N10, so two rows are expected.
        searchFor(screen, "N1");
        Harness.waitFor(() -> guests.getAdapter() != null && guests.getAdapter().getCount() == 2);
        // Clearing the search reloads the unfiltered list of the event's day 7, where only the
        // eleven new guests plan.
        VenueRun.tap(screen.findViewById(R.id.img_delete_text));
        Harness.waitFor(() -> guests.getAdapter().getCount() == 10);
        guests.setSelection(9);
        // Selecting row 9 loads the next page, which adds the eleventh guest.
        Harness.waitFor(() -> guests.getAdapter().getCount() == 11);

        // day 8: its pages, and a search there
        guests.setSelection(0);
        VenueRun.tap(screen.findViewById(R.id.tv_filter));
        VenueRun.pickDay(8);
        // Day 8 has the eleven guests plus the second user, twelve in all: ten on the first page
        // and two more after selecting row 9.
        Harness.waitFor(() -> guests.getAdapter().getCount() == 10);
        guests.setSelection(9);
        Harness.waitFor(() -> guests.getAdapter().getCount() == 12);
        searchFor(screen, "Bob");
        // Only the second user's row matches Bob on the filtered day.
        Harness.waitFor(() -> guests.getAdapter().getCount() == 1);
    }
}
