/*
 * Logs Alice in, opens the first venue of the home feed, waits for its info text, then taps the
 * img_notify toolbar icon. The started intent must be a chooser wrapping a plain-text ACTION_SEND
 * whose text includes the app's store link.
 */
package com.briretra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.briretra.Harness;
import com.briretra.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The share icon offers the app's link through the chooser. */
@RunWith(RobolectricTestRunner.class)
public class HelperActivityTest {

    @Test
    public void shareIconOffersTheAppLinkThroughTheChooser() {
        Harness.server();
        Harness.logIn("1", "Alice Smith", "token-alice");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView feed = home.findViewById(R.id.rv_venue_list);
        // Feed rows exist only after the adapter is set and laid out, so both are awaited before
        // row 0 is clicked.
        Harness.waitFor(() -> feed.getAdapter() != null && feed.getChildCount() > 0);
        feed.getChildAt(0).findViewById(R.id.rl_venue_row).performClick();
        // The venue screen counts as ready once its info text is non-empty, and the icon is
        // clicked only then.
        Harness.waitFor(() -> home.findViewById(R.id.tv_venue_info) != null
                && ((TextView) home.findViewById(R.id.tv_venue_info)).getText().length() > 0);

        home.findViewById(R.id.img_notify).performClick();
        Intent chooser = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.briretra"));
    }
}
