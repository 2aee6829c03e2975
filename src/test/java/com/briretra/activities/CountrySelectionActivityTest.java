/*
 * Checks CountrySelectionActivity both as reached from SignUpActivity's country field and as built
 * directly with its SELECT extra. The first test waits for the stub server's four countries, sees
 * the reply cached under COUNTRY_RESPONSE, filters by a mixed-case substring and reads the result
 * handed back for the tapped row. The second seeds the cache with non-JSON text, expects the first
 * open to clear it, and expects a second open to fetch the list again.
 */
package com.briretra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.bean.ListingBean;
import com.briretra.utils.AppSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The sign-up picker: country list (fetched when none is cached) narrowed by the search field. */
@RunWith(RobolectricTestRunner.class)
public class CountrySelectionActivityTest {

    @Test
    public void searchNarrowsTheCountriesAndTheTappedOneGoesBack() {
        Harness.server();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.findViewById(R.id.tv_country).performClick();
        Intent request = Shadows.shadowOf(signUp).getNextStartedActivity();
        CountrySelectionActivity picker = Robolectric.buildActivity(CountrySelectionActivity.class, request).setup().get();
        final ListView rows = picker.findViewById(R.id.suggestion_list_view);
        // The adapter stays null until the fetch completes, hence the null check before counting
        // the four countries.
        Harness.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 4);
        // The fetched reply is kept in preferences, so a later open can use it instead of
        // fetching.
        assertTrue(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.COUNTRY_RESPONSE).contains("Australia"));

        ((EditText) picker.findViewById(R.id.edt_enter_search)).setText("uNi");
        Harness.waitFor(() -> rows.getAdapter().getCount() == 2);
        assertEquals("United States", ((ListingBean) rows.getAdapter().getItem(0)).getName());
        assertEquals("United Kingdom", ((ListingBean) rows.getAdapter().getItem(1)).getName());
        // Position 1 here is United Kingdom in the filtered adapter, so the click must resolve
        // through the filter, not the full list.
        Shadows.shadowOf(rows).performItemClick(1);

        assertTrue(picker.isFinishing());
        // The picker hands back result code 10 with the name, id and phone code of the tapped
        // country.
        assertEquals(10, Shadows.shadowOf(picker).getResultCode());
        Intent result = Shadows.shadowOf(picker).getResultIntent();
        assertEquals("United Kingdom", result.getStringExtra("CountryName"));
        assertEquals("GB", result.getStringExtra("CountryId"));
        assertEquals("44", result.getStringExtra("CountryPhoneCode"));
    }

    @Test
    public void unreadableCachedCountriesAreDroppedAndFetchedOnTheNextOpen() {
        Harness.server();
        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.COUNTRY_RESPONSE, "<html>Service unavailable</html>");
        // Built directly with the SELECT extra that the sign-up path supplies, skipping
        // SignUpActivity.
        Intent request = new Intent(RuntimeEnvironment.getApplication(), CountrySelectionActivity.class)
                .putExtra("SELECT", RuntimeEnvironment.getApplication().getString(R.string.choose_country_txt));
        // The first open finds the unreadable cache and removes it, which the null check asserts.
        Robolectric.buildActivity(CountrySelectionActivity.class, request).setup();
        assertNull(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.COUNTRY_RESPONSE));
        // A second, separate instance then fetches again because the cache is empty.
        final ListView rows = Robolectric.buildActivity(CountrySelectionActivity.class, request).setup().get().findViewById(R.id.suggestion_list_view);
        Harness.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 4);
    }
}
