package com.briretra.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.activities.HomeActivity;

import org.robolectric.Robolectric;

/**
 * Test helpers for the drawer screens: Bob's invite to Alice, the Home screen with its drawer, and a
 * row of a list.
 */
final class StubCalls {

    private StubCalls() {
    }

    /** Bob plans a visit to the venue on the day and invites Alice; returns the plan id. */
    static String bobInvitesAlice(String venueId, int dayOffset) {
        String planned = Harness.post("api/planvisit", "token-bob", "userId", "2", "venueId", venueId, "planDate", VenueRun.day(dayOffset));
        String planId = planned.replaceAll("(?s).*\"RESULT\":\"(\\d+)\".*", "$1");
        Harness.post("api/planvisit", "token-bob", "userId", "2", "planId", planId, "friendId", "1,");
        return planId;
    }

    /** Home as the logged-in user first sees it. */
    static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Harness.settle(300);
        return home;
    }

    /** A tap on the drawer row at the list position (the header is position 0). */
    static void drawer(HomeActivity home, int position) {
        ListView list = home.findViewById(R.id.left_drawer_list);
        list.performItemClick(list, position, position);
        Harness.settle(100);
    }

    /** A tap, then the main looper runs what it posted (ButterKnife re-arms its click debouncing there). */
    static void tap(View view) {
        view.performClick();
        Harness.settle(0);
    }

    /** The row view at the adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Harness.settle(100);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
