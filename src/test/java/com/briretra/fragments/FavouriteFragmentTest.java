/*
 * Checks the favourites list opened from drawer row 4 for user 1, after setUp marks venue 2 as a
 * second favourite on the server. The test removes the first row's favourite and confirms the
 * server no longer lists it. It then opens the remaining row and checks the details view shows the
 * venue as favoured.
 */
package com.briretra.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.activities.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** My favourite venues from the drawer (row 4). */
@RunWith(RobolectricTestRunner.class)
public class FavouriteFragmentTest {

    @Before
    public void setUp() {
        Harness.server();
        Harness.logIn("1", "Alice Adams", "token-alice");
        // Alice's seeded favourite is Connaught Plaza Hotel; she also likes Hauz Khas Social.
        Harness.post("api/favourite", "token-alice", "userId", "1", "venueId", "2", "favouriteStatus", "1");
    }

    @Test
    public void unfavouriteRemovesTheRowAndARowOpensItsVenue() {
        HomeActivity home = StubCalls.home();
        StubCalls.drawer(home, 4);
        RecyclerView list = home.findViewById(R.id.rv_favrt_venue_list);
        // Two rows are expected: the seeded favourite plus the one added in setUp.
        Harness.waitFor(() -> StubCalls.count(list) == 2);

        StubCalls.tap(StubCalls.row(list, 0).findViewById(R.id.tv_fav_icon));
        Harness.waitFor(() -> StubCalls.count(list) == 1);
        assertFalse(Harness.get("api/favouritevenue?userId=1", "token-alice").contains("Connaught Plaza Hotel"));

        // After the removal, row 0 is the venue added in setUp.
        StubCalls.tap(StubCalls.row(list, 0).findViewById(R.id.rl_venue_row));
        Harness.waitFor(() -> details(home) != null && details(home).getView() != null
                && Harness.texts(details(home).getView()).contains("Bar and lounge by the lake."));
        TextView heart = details(home).getView().findViewById(R.id.tv_venue_rating);
        // Index 1 of getCompoundDrawables is the top drawable. It must have been created from the
        // filled heart, so the details screen shows the venue as still a favourite.
        assertEquals(R.drawable.ic_home_filled_heart, Shadows.shadowOf(heart.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    private static Fragment details(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentByTag(HomeVenueDetailsFragment.class.toString());
    }
}
