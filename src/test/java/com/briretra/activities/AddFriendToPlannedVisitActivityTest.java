/*
 * Tests planning a venue visit and inviting friends to it, with a fresh stub server for each test.
 * The VenueRun helpers open the venue details in HomeActivity, tap views, pick a day in the date
 * dialog and collect the dialog that follows. Some server state is prepared directly through
 * Harness.post on the api paths, such as existing plans, new users, OTP confirmation and
 * friendships. Results are checked both on screen and through Harness.get on Bob's invites. The
 * tests cover the invite flow and the result handed back to the venue details, the visit limits
 * per day, an invite with nobody checked, the checkbox itself, paging and a search after an empty
 * load.
 */
package com.briretra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.fragments.GuestFragment;
import com.briretra.fragments.VenueRun;
import com.briretra.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Planning a visit from the venue details and the guest list, and inviting friends to it. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendToPlannedVisitActivityTest {

    /**
     * Each test starts from the seed state, so plans and friendships added by one test do not
     * reach another.
     */
    @Before
    public void setUp() {
        Harness.server();
    }

    /**
     * The picker is captured before a day is picked so that nextDialog gets the dialog shown after
     * it, not the picker again.
     */
    private static Dialog planVisit(HomeActivity home, int dayOffset) {
        VenueRun.tap(home.findViewById(R.id.tv_plan_visit));
        Dialog picker = ShadowDialog.getLatestDialog();
        VenueRun.pickDay(dayOffset);
        return VenueRun.nextDialog(picker);
    }

    @Test
    public void plansAVisitInvitesTheCheckedFriendAndShowsTheGuests() throws Exception {
        final HomeActivity home = VenueRun.openVenueDetails();
        // The same day string drives the pick, the expected dialog text and the server check of
        // Bob's invite.
        final String tomorrow = VenueRun.day(1);
        Dialog planned = planVisit(home, 1);
        assertTrue(VenueRun.texts(planned).contains("Planned Date :  " + Utils.displayDate(tomorrow)));

        VenueRun.tap(planned.findViewById(R.id.tv_add_friends));
        ShadowActivity.IntentForResult started = Shadows.shadowOf(home).getNextStartedActivityForResult();
        // The invite screen is started for a result, which is relayed back to home later in this
        // test.
        assertEquals(AddFriendToPlannedVisitActivity.class.getName(), started.intent.getComponent().getClassName());
        final AddFriendToPlannedVisitActivity invite = Robolectric.buildActivity(AddFriendToPlannedVisitActivity.class, started.intent).setup().get();
        final ListView friends = invite.findViewById(R.id.lv_add_friend);
        // Friends load asynchronously, so the test waits for the single row, Bob Brown.
        Harness.waitFor(() -> friends.getChildCount() == 1);
        assertEquals("Bob Brown", Harness.texts(friends).get(0));
        // Tapping the row, not the checkbox, marks Bob for the invite.
        VenueRun.tap(friends.getChildAt(0).findViewById(R.id.rl_row));
        VenueRun.tap(invite.findViewById(R.id.tv_plan_visit));
        Dialog invited = VenueRun.nextDialog(planned);
        assertTrue(VenueRun.texts(invited).contains("Your 1 friends successfully invited to your visit"));
        // Bob's invites on the server must now include a plan for tomorrow.
        assertTrue(Harness.get("api/invites?userId=2", "token-bob").contains("\"planDate\":\"" + tomorrow + "\""));

        // OK hands the day back to the venue details, which open its guest list
        VenueRun.tap(invited.findViewById(R.id.tv_submit));
        ShadowActivity result = Shadows.shadowOf(invite);
        // OK ends the invite screen with result code 101, which is passed to home so the guest
        // list is opened.
        assertEquals(101, result.getResultCode());
        Shadows.shadowOf(home).receiveResult(started.intent, result.getResultCode(), result.getResultIntent());
        Harness.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(GuestFragment.class.toString()) != null
                && Harness.texts(home.findViewById(R.id.lv_guest)).contains("Alice Adams"));
    }

    @Test
    public void aSecondVisitThatDayOrAFourthVisitInADayIsRefused() throws Exception {
        // Three plans for day 3 at venues 2, 3 and 4 are made on the server, so a fourth from the
        // screen hits the limit of three a day.
        for (String venue : new String[]{"2", "3", "4"}) {
            Harness.post("api/planvisit", "token-alice", "userId", "1", "venueId", venue, "planDate", VenueRun.day(3));
        }
        HomeActivity home = VenueRun.openVenueDetails();
        Dialog refused = planVisit(home, 3);
        assertTrue(VenueRun.texts(refused).contains("Sorry !! You can't create more than 3 visits in a day."));
        // tv_yes closes the refusal before the next plan is made.
        VenueRun.tap(refused.findViewById(R.id.tv_yes));

        // planned for tomorrow, then, from the guest list of that day, planned again
        Dialog planned = planVisit(home, 1);
        // tv_later plans the visit without inviting anyone, and the guest list for that day then
        // opens.
        VenueRun.tap(planned.findViewById(R.id.tv_later));
        Harness.waitFor(() -> home.findViewById(R.id.lv_guest) != null
                && Harness.texts(home.findViewById(R.id.lv_guest)).contains("Alice Adams"));
        // The current dialog is captured so the one that follows the guest list's plan button can
        // be told apart from it.
        Dialog before = ShadowDialog.getLatestDialog();
        VenueRun.tap(home.getSupportFragmentManager().findFragmentByTag(GuestFragment.class.toString()).getView().findViewById(R.id.tv_plan_visit));
        Dialog again = VenueRun.nextDialog(before);
        // The dialog texts are the failure message, so a wrong dialog shows what it said.
        assertTrue(VenueRun.texts(again).toString(), VenueRun.texts(again).contains("You have already planned a visit to Connaught Plaza Hotel on this day"));
    }

    /** Alice's invite screen for her plan of tomorrow, as the venue details open it. */
    private static AddFriendToPlannedVisitActivity invite(String planId) {
        Harness.logIn("1", "Alice Smith", "token-alice");
        // These extras give the screen an existing plan and tomorrow's date, as the venue details
        // pass them.
        Intent intent = new Intent().putExtra("planId", planId).putExtra("planneddate", VenueRun.day(1)).putExtra("From", "Home Detail");
        return Robolectric.buildActivity(AddFriendToPlannedVisitActivity.class, intent).setup().get();
    }

    @Test
    public void invitingWithNoFriendCheckedAsksForFriends() throws Exception {
        // The plan is created on the server first so the invite screen has a real plan id.
        String planId = VenueRun.result(Harness.post("api/planvisit", "token-alice", "userId", "1", "venueId", "1",
                "planDate", VenueRun.day(1)), "");
        AddFriendToPlannedVisitActivity invite = invite(planId);
        Harness.waitFor(() -> ((ListView) invite.findViewById(R.id.lv_add_friend)).getChildCount() == 1);
        VenueRun.tap(invite.findViewById(R.id.tv_plan_visit));
        // With no friend checked, only a toast appears; after a 300 ms settle Bob's invites must
        // still lack this plan.
        assertEquals("Please add some friends", ShadowToast.getTextOfLatestToast());
        Harness.settle(300);
        assertFalse(Harness.get("api/invites?userId=2", "token-bob").contains("\"planId\":\"" + planId + "\""));
    }

    @Test
    public void aTapOnTheCheckBoxItselfInvitesTheFriend() throws Exception {
        String planId = VenueRun.result(Harness.post("api/planvisit", "token-alice", "userId", "1", "venueId", "1",
                "planDate", VenueRun.day(1)), "");
        AddFriendToPlannedVisitActivity invite = invite(planId);
        ListView friends = invite.findViewById(R.id.lv_add_friend);
        Harness.waitFor(() -> friends.getChildCount() == 1);
        android.widget.CheckBox box = friends.getChildAt(0).findViewById(R.id.cb_select);
        VenueRun.tap(box);
        // A tap on the checkbox itself must check it as well, and the invite that follows reaches
        // Bob.
        assertTrue(box.isChecked());
        VenueRun.tap(invite.findViewById(R.id.tv_plan_visit));
        Harness.waitFor(() -> Harness.get("api/invites?userId=2", "token-bob").contains("\"planId\":\"" + planId + "\""));
    }

    @Test
    public void scrollingToTheEndLoadsEveryPage() throws Exception {
        // Bob and twenty new friends of Alice: three pages
        for (int n = 0; n < 20; n++) {
            // Each mobile number is unique: 9110000010 to 9110000029.
            String mobile = "91100000" + (10 + n);
            String user = Harness.post("api/signup", null, "email", "pal" + n + "@example.com", "password", "secret123",
                    "firstName", "Pal", "lastName", "N" + n, "mobileNo", mobile, "countryCode", "91");
            String id = VenueRun.result(user, "userId");
            // Each new user confirms the OTP to get an access token, then sends Alice a request
            // with status 1. Alice accepts with status 2, so she ends with 21 friends.
            Harness.post("api/friend", VenueRun.result(Harness.post("api/otp", null, "otp", VenueRun.result(user, "otp"),
                    "countryCode", "91", "mobileNo", mobile), "accessToken"), "userId", id, "friendId", "1", "requestStatus", "1");
            Harness.post("api/friend", "token-alice", "userId", "1", "friendId", id, "requestStatus", "2");
        }
        Harness.logIn("1", "Alice Adams", "token-alice");
        ListView friends = Robolectric.buildActivity(AddFriendToPlannedVisitActivity.class, new Intent()).setup().get().findViewById(R.id.lv_add_friend);
        // Friends come in pages of ten. Selecting the last loaded row asks for the next page, so
        // the count goes from 10 to 20, then to 21.
        Harness.waitFor(() -> friends.getCount() == 10);
        friends.setSelection(9);
        Harness.waitFor(() -> friends.getCount() == 20);
        friends.setSelection(19);
        Harness.waitFor(() -> friends.getCount() == 21);
    }

    @Test
    public void aSearchAfterAnEmptyFirstLoadShowsItsResults() {
        Harness.logIn("3", "Carol Clark", "token-carol");
        AddFriendToPlannedVisitActivity invite = Robolectric.buildActivity(AddFriendToPlannedVisitActivity.class, new Intent()).setup().get();
        // Carol starts with no friends, so the first load shows the no-friend message.
        Harness.waitFor(() -> invite.findViewById(R.id.tv_no_friend_found).getVisibility() == android.view.View.VISIBLE);
        // The friendship is made on the server only after that empty load; the search must still
        // show Bob's row.
        Harness.post("api/friend", "token-carol", "userId", "3", "friendId", "2", "requestStatus", "1");
        Harness.post("api/friend", "token-bob", "userId", "2", "friendId", "3", "requestStatus", "2");
        android.widget.EditText search = invite.findViewById(R.id.edt_search_friend);
        search.setText("bob");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        ListView friends = invite.findViewById(R.id.lv_add_friend);
        Harness.waitFor(() -> friends.getChildCount() == 1);
        assertEquals("Bob Brown", Harness.texts(friends).get(0));
    }
}
