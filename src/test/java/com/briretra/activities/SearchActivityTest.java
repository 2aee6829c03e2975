/*
 * Drives SearchActivity as a logged-in user through people search, venue search, the date and
 * location pickers, venue details and a friend profile. open() builds the activity with or without
 * the extra that preselects People and caches the result list and search field. Searches are typed
 * into the field and fired with the keyboard's search action, and the test then waits for the
 * adapter count to settle. Screens started for a result are built separately, driven, and their
 * result is handed back by hand through receiveResult. row() forces a layout so list rows exist
 * and can be tapped.
 */
package com.briretra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.fragments.HomeVenueDetailsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Search: people near me and by name, venues by category, the date, the location, details, a profile. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Set by open() at the start of each test; list is the shared result list and text is the
     * search field.
     */
    private SearchActivity search;
    private ListView list;
    private EditText text;

    @Before
    public void setUp() throws Exception {
        Harness.server();
        // Each test runs as the logged-in user "1" with token "token-alice", set through Harness.
        Harness.logIn("1", "Alice Smith", "token-alice");
    }

    /** Opens search the way HomeActivity does (toolbar search, or drawer "friends" with People preselected). */
    private void open(boolean people) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        if (people) {
            // This key and value are how the activity is told to open with People already
            // selected, as the friends entry in the drawer does.
            intent.putExtra("ShowPeopleSelected", "FromSideMenuFriend");
        }
        search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        list = search.findViewById(R.id.venue_list);
        text = search.findViewById(R.id.edt_search_venue);
    }

    private static void click(View v) {
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int i) {
        // A ListView only creates child rows when laid out, so the list is measured and laid out
        // at 480×800 before getChildAt; without this the row would be null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.getChildAt(i);
    }

    @Test
    public void peopleByNameOpensProfileAndItsAnswerUpdatesTheRow() {
        open(true);
        // People mode loads three people by itself before any text is typed; the wait makes sure
        // the adapter exists before its count is read.
        Harness.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        text.setText("car");
        // The search runs from the keyboard's search action, not from a button.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "car" narrows the three people to one, Carol Clark.
        Harness.waitFor(() -> list.getAdapter().getCount() == 1);
        assertTrue(Harness.texts(search).contains("Carol Clark"));

        click(row(0).findViewById(R.id.rl_row_person));
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(search).getNextStartedActivityForResult();
        // The profile is started for a result with request code 101; the same code routes its
        // answer back to the search list.
        assertEquals(101, opened.requestCode);
        FriendProfileActivity profile = Robolectric.buildActivity(FriendProfileActivity.class, opened.intent).setup().get();
        // Carol's profile first offers "Accept", and tapping the friend button turns it into
        // "Unfriend".
        Harness.waitFor(() -> Harness.texts(profile).contains("Accept"));
        click(profile.findViewById(R.id.tv_add_friend));
        Harness.waitFor(() -> Harness.texts(profile).contains("Unfriend"));
        profile.onBackPressed();
        // Robolectric does not pass results between separately built activities, so the profile's
        // result code and intent are delivered to search by hand.
        Shadows.shadowOf(search).receiveResult(opened.intent, Shadows.shadowOf(profile).getResultCode(), Shadows.shadowOf(profile).getResultIntent());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The search row must show the new friendship state from the returned result, with no new
        // search.
        assertTrue(Harness.texts(search).contains("Unfriend"));
    }

    @Test
    public void venuesByCategoryAndTextOpenDetailsWithTheChosenDate() {
        open(false);
        click(search.findViewById(R.id.tv_night_life));
        // The night-life category holds two venues, and "lake" narrows them to one.
        Harness.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        text.setText("lake");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Harness.waitFor(() -> list.getAdapter().getCount() == 1);

        click(search.findViewById(R.id.ll_date_click));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // The chosen date is two days after today, so the test does not depend on the calendar
        // date it runs on.
        day.add(Calendar.DAY_OF_MONTH, 2);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Calling the dialog's own OnClickListener with BUTTON_POSITIVE acts like pressing OK and
        // sends the date to the activity.
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        // %tF formats the calendar as year-month-day with dashes, the form the date label is
        // expected to show.
        String date = String.format("%tF", day);
        assertEquals(date, ((TextView) search.findViewById(R.id.date)).getText().toString());

        click(row(0).findViewById(R.id.rel_venue_detail));
        Harness.waitFor(() -> Harness.texts(search).contains("Bar and lounge by the lake."));
        // The details fragment is looked up by its class's toString(), the tag it is added under.
        HomeVenueDetailsFragment details = (HomeVenueDetailsFragment) search.getSupportFragmentManager()
                .findFragmentByTag(HomeVenueDetailsFragment.class.toString());
        // The venue details fragment receives the chosen date in its arguments under
        // "datePreselected".
        assertEquals(date, details.getArguments().getString("datePreselected"));

        // all reviews, then back one level to the details, not out of search
        click(search.findViewById(R.id.tv_view_all));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The first back press closes the reviews and leaves search open.
        search.onBackPressed();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(search.isFinishing());
        search.onBackPressed();
        // Two more presses close the details and then the activity itself.
        search.onBackPressed();
        assertTrue(search.isFinishing());
        // Leaving search sets result code 2 for the caller.
        assertEquals(2, Shadows.shadowOf(search).getResultCode());
    }

    @Test
    public void changeOfLocationComesFromPlacesSuggestions() {
        open(false);
        click(search.findViewById(R.id.ll_loc_change));
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(search).getNextStartedActivityForResult();
        // The activity class name is used as it is declared.
        ChoosseLocationActivity choose = Robolectric.buildActivity(ChoosseLocationActivity.class, opened.intent).setup().get();
        ((EditText) choose.findViewById(R.id.edt_enter_search)).setText("Khan");
        ListView suggestions = choose.findViewById(R.id.suggestion_list_view);
        // Typing "Khan" fetches place suggestions asynchronously, so the test waits until at least
        // one is listed.
        Harness.waitFor(() -> suggestions.getAdapter().getCount() > 0);
        // No row view is needed; position 0 picks the first suggestion.
        suggestions.performItemClick(null, 0, 0);
        // The location screen answers with result code 10, and the same code is forwarded to
        // search below.
        assertEquals(10, Shadows.shadowOf(choose).getResultCode());

        Shadows.shadowOf(search).receiveResult(opened.intent, 10, Shadows.shadowOf(choose).getResultIntent());
        // The location label shows the chosen place's full description.
        assertEquals("Khan Market, New Delhi, Delhi, India", ((TextView) search.findViewById(R.id.edt_location)).getText().toString());
    }

    @Test
    public void searchTextNeedsACategoryAndSomeText() {
        open(false);
        text.setText("lake");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching text with no category chosen opens a dialog that asks for one, instead of
        // searching.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Harness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(search.getString(R.string.pls_select_category_txt)));
        // The dialog's OK is tapped so that the next step starts with no dialog open.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));

        text.setText("");
        click(search.findViewById(R.id.tv_people));
        Harness.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With People chosen but an empty field, the search action refuses with the search_data
        // toast.
        assertEquals(search.getString(R.string.search_data), ShadowToast.getTextOfLatestToast());
    }
}
