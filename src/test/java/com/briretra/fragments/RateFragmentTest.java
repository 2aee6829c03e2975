/*
 * Covers rating a venue from its details screen and reading all its reviews, with Alice logged in
 * through VenueRun. One test posts a review and checks the average, the full review list and the
 * prefilled form when it is opened again. Another checks the form's two refusals and that nothing
 * reaches the server. The last rebuilds a search screen showing all reviews, then hands the
 * fragment an error after the user has left it.
 */
package com.briretra.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.activities.HomeActivity;
import com.briretra.activities.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Rating and reviewing a venue from its details, and the list of all its reviews. */
@RunWith(RobolectricTestRunner.class)
public class RateFragmentTest {

    @Before
    public void setUp() {
        Harness.server();
    }

    @Test
    public void ratesTheVenueAndAllReviewsListIt() throws Exception {
        // Dave verifies his number and reviews the venue too, so that with Alice's it has four reviews
        String dave = VenueRun.result(Harness.post("api/otp", null, "otp", "123456", "countryCode", "44", "mobileNo", "7700900123"), "accessToken");
        // Dave's review is posted straight to the API with the token from his OTP login, so it
        // exists before the screen loads.
        Harness.post("api/rating", dave, "userId", "4", "venueId", "1", "rating", "3", "userReview", "Too busy at night.");
        final HomeActivity home = VenueRun.openVenueDetails();
        // Before Alice posts, the venue's reviews do not show the view-all link. Her review makes
        // it appear, which the later tap depends on.
        assertEquals(View.GONE, home.findViewById(R.id.tv_view_all).getVisibility());

        VenueRun.tap(home.findViewById(R.id.tv_rate));
        ((RatingBar) home.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) home.findViewById(R.id.et_review)).setText("Nice place");
        VenueRun.tap(home.findViewById(R.id.cv_post));
        // Posting closes the form, so et_review disappears. The header then shows the venue's new
        // average.
        Harness.waitFor(() -> home.findViewById(R.id.et_review) == null
                && Harness.texts(home).contains("Rate And Reviews  (4.0)"));

        VenueRun.tap(home.findViewById(R.id.tv_view_all));
        Harness.waitFor(() -> {
            RecyclerView reviews = home.findViewById(R.id.rv_venue_guest_list);
            // Waiting for an adapter with four items covers the list being created and its data
            // arriving separately.
            return reviews != null && reviews.getAdapter() != null && reviews.getAdapter().getItemCount() == 4;
        });
        // Lets the rows bind their texts before they are read.
        Harness.settle(200);
        RecyclerView reviews = home.findViewById(R.id.rv_venue_guest_list);
        assertTrue(Harness.texts(reviews).containsAll(java.util.Arrays.asList("Alice Adams", "Nice place", "Dave Davis", "Too busy at night.")));

        // opened again, the form holds Alice's rating
        home.onBackPressed();
        // After going back, the rate form loads Alice's saved rating and review from the server,
        // hence the wait on the stars.
        VenueRun.tap(home.findViewById(R.id.tv_rate));
        Harness.waitFor(() -> ((RatingBar) home.findViewById(R.id.ratingBar)).getRating() == 4f);
        assertEquals("Nice place", ((EditText) home.findViewById(R.id.et_review)).getText().toString());
    }

    @Test
    public void postingNeedsARatingAndAReview() throws Exception {
        HomeActivity home = VenueRun.openVenueDetails();
        VenueRun.tap(home.findViewById(R.id.tv_rate));
        ((EditText) home.findViewById(R.id.et_review)).setText("Nice place");
        VenueRun.tap(home.findViewById(R.id.cv_post));
        // The rating is checked before the review, so an empty rating gives its own message even
        // when a review is written.
        assertEquals("Please give a rating", ShadowToast.getTextOfLatestToast());

        ((RatingBar) home.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) home.findViewById(R.id.et_review)).setText("   ");
        VenueRun.tap(home.findViewById(R.id.cv_post));
        // A review of only spaces counts as empty.
        assertEquals("Please write a review", ShadowToast.getTextOfLatestToast());

        Harness.settle(300);
        // The settle lets any post that slipped through finish first. The lookup for Alice's
        // rating must then answer CODE 402.
        assertTrue(Harness.post("api/rating", "token-alice", "userId", "1", "venueId", "1", "action", "User Rating").contains("\"CODE\":402"));
    }

    @Test
    public void aRotationKeepsAllReviews() {
        ActivityController<SearchActivity> screen = VenueRun.openVenueDetailsInSearch();
        VenueRun.tap(screen.get().findViewById(R.id.tv_view_all));
        // recreate destroys and rebuilds the activity. The reviews fragment is found again by its
        // tag in the new activity, and it must reload the reviews into its view.
        screen.recreate();
        final ViewAllVenueReviewFragment all = (ViewAllVenueReviewFragment) screen.get().getSupportFragmentManager().findFragmentByTag(ViewAllVenueReviewFragment.class.toString());
        Harness.waitFor(() -> Harness.texts(all.getView()).contains("Good music, slow service."));
        // an error that arrives after the user left the reviews
        screen.get().onBackPressed();
        Harness.settle(100);
        // The test passes only if this late error on a fragment the user has left does not throw.
        all.onError(null, 19);
    }
}
