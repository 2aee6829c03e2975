package com.briretra.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.activities.HomeActivity;
import com.briretra.activities.SearchActivity;
import com.briretra.bean.FriendCheckIn.RESULT;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Test support for the venue jobs: Alice on the home feed opening a venue, and plain calls to the stub server. */
public final class VenueRun {

    private VenueRun() {
    }

    /** Starts HomeActivity as the logged-in Alice and opens the first feed row (Connaught Plaza Hotel, venue 1). */
    public static HomeActivity openVenueDetails() {
        Harness.logIn("1", "Alice Smith", "token-alice");
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final RecyclerView feed = home.findViewById(R.id.rv_venue_list);
        Harness.waitFor(() -> feed.getAdapter() != null && feed.getChildCount() > 0);
        feed.getChildAt(0).findViewById(R.id.rl_venue_row).performClick();
        Harness.waitFor(() -> {
            Fragment details = home.getSupportFragmentManager().findFragmentByTag(HomeVenueDetailsFragment.class.toString());
            return details != null && details.getView() != null
                    && ((TextView) details.getView().findViewById(R.id.tv_venue_info)).getText().length() > 0;
        });
        return home;
    }

    /** Starts SearchActivity as the logged-in Alice and opens venue 2 (Hauz Khas Social) there. */
    public static ActivityController<SearchActivity> openVenueDetailsInSearch() {
        Harness.logIn("1", "Alice Adams", "token-alice");
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class).setup();
        RESULT venue = new RESULT();
        venue.setVenueId("2");
        venue.setVenueName("Hauz Khas Social");
        screen.get().showVenueDetailFragment(venue);
        Harness.waitFor(() -> Harness.texts(screen.get()).contains("Bar and lounge by the lake."));
        return screen;
    }

    /** The feed row showing this venue or event name, scrolled into view. */
    public static View row(HomeActivity home, String name) {
        RecyclerView list = home.findViewById(R.id.rv_venue_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Harness.settle(50);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && name.equals(((TextView) holder.itemView.findViewById(R.id.tv_venue_name)).getText().toString())) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The next screen the activity started, past the system's permission prompts. */
    public static Intent started(Activity activity) {
        Harness.settle(50);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** A tap: the click, then the main looper runs (ButterKnife ignores a second click until it has). */
    public static void tap(View view) {
        view.performClick();
        Harness.settle(0);
    }

    /** Picks the day offset days from today in the date picker that is showing and confirms it. */
    public static void pickDay(int offset) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Waits until a dialog other than the one given (and other than the loader) shows, and returns it. */
    public static Dialog nextDialog(final Dialog before) {
        Harness.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return ShadowDialog.getLatestDialog();
    }

    /** The visible texts of a dialog. */
    public static List<String> texts(Dialog dialog) {
        return Harness.texts(dialog.getWindow().getDecorView());
    }

    /** The day offset days from today, as yyyy-MM-dd. */
    public static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /** The text of RESULT's member name in a server answer (of RESULT itself when name is ""). */
    public static String result(String json, String name) throws Exception {
        JsonNode result = new ObjectMapper().readTree(json).path("RESULT");
        return (name.isEmpty() ? result : result.path(name)).asText();
    }
}
