/*
 * Stores a user id, a token and the login flag, then checks that clearing all preferences makes
 * the strings read back as null and the flag as false.
 */
package com.briretra.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logout clears every stored value; the screens then read them back as null. */
@RunWith(RobolectricTestRunner.class)
public class AppSharedPreferencesTest {

    @Test
    public void clearedValuesReadBackAsNull() {
        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.USERID, "1");
        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.ACCESS_TOKEN, "token-alice");
        AppSharedPreferences.putBoolean(AppSharedPreferences.PREF_KEY.LOGIN, true);
        assertEquals("1", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));

        AppSharedPreferences.clearAllPrefs(RuntimeEnvironment.getApplication());
        assertNull(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
        assertNull(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.ACCESS_TOKEN));
        // A cleared boolean reads back as false, so after logout the login flag looks the same as
        // on a fresh install.
        assertEquals(false, AppSharedPreferences.getBoolean(AppSharedPreferences.PREF_KEY.LOGIN));
    }
}
