package com.briretra.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.activities.HomeActivity;

import org.robolectric.Robolectric;


import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

/**
 * Test helpers for the drawer screens: another user's calls to the stub server (as that user's app
 * would send them), the Home screen with its drawer, and a row of a list.
 */
final class StubCalls {

    private StubCalls() {
    }

    /** GET on the stub server with the user's token; returns the body. */
    static String get(String pathAndQuery, String token) {
        return call("GET", pathAndQuery, token, null);
    }

    /** Form POST on the stub server with the user's token (null for none); kv = name, value, ... */
    static String post(String path, String token, String... kv) {
        StringBuilder form = new StringBuilder();
        try {
            for (int i = 0; i + 1 < kv.length; i += 2) {
                if (form.length() > 0) form.append('&');
                form.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return call("POST", path, token, form.toString());
    }

    private static String call(String method, String path, String token, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("briretra.server") + "/" + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) c.setRequestProperty("accessToken", token);
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                return buf.toString("UTF-8");
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** yyyy-MM-dd, days from today. */
    static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    /** Bob plans a visit to the venue on the day and invites Alice; returns the plan id. */
    static String bobInvitesAlice(String venueId, int dayOffset) {
        String planned = post("api/planvisit", "token-bob", "userId", "2", "venueId", venueId, "planDate", day(dayOffset));
        String planId = planned.replaceAll("(?s).*\"RESULT\":\"(\\d+)\".*", "$1");
        post("api/planvisit", "token-bob", "userId", "2", "planId", planId, "friendId", "1,");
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
