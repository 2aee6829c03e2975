/*
 * Wraps one private SharedPreferences file behind static getters and setters keyed by PREF_KEY
 * names. The file is looked up on each call through the context stored by init, so any call before
 * init throws a NullPointerException. Missing values read as null, 0 or false. Puts are written
 * with apply, asynchronously, while clearAllPrefs writes with commit before it returns.
 */
package com.briretra.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, reached through static calls. The Application sets the context with
 * init before any screen runs.
 */
public class AppSharedPreferences {

    private static final String PREF_NAME = "BriretraPreferences";

    /**
     * Holds the application context, so keeping it in a static field never keeps an activity
     * alive.
     */
    private static Context mContext;

    /**
     * Values are stored under each constant's name(), so renaming a constant leaves its old value
     * unreachable.
     */
    public enum PREF_KEY {
        ACCESS_TOKEN,
        ADDRESS,
        COUNTRY,
        COUNTRY_PHONE_CODE,
        COUNTRY_RESPONSE,
        CURRENT_LAT,
        CURRENT_LNG,
        DOB,
        FCM_DEVICE_TOKEN,
        FEATUREDVENUE,
        IMAGE_URL,
        LOGIN,
        NAME,
        NOTIFICATION_COUNT,
        PHONE_NUMBER,
        PRIVACY_KEY,
        PRIVACY_POLICY,
        PUSH_NOTIFICATION,
        STATE,
        USERID,
        VENUE_LOCATION_ADDRESS
    }

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    private static SharedPreferences getPreferences() {
        return mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored string, or null when none is stored.
     */
    public static String getString(PREF_KEY key) {
        return getPreferences().getString(key.name(), null);
    }

    public static void putString(PREF_KEY key, String value) {
        getPreferences().edit().putString(key.name(), value).apply();
    }

    public static int getInt(PREF_KEY key) {
        return getPreferences().getInt(key.name(), 0);
    }

    public static void putInt(PREF_KEY key, int value) {
        getPreferences().edit().putInt(key.name(), value).apply();
    }

    public static boolean getBoolean(PREF_KEY key) {
        return getPreferences().getBoolean(key.name(), false);
    }

    public static void putBoolean(PREF_KEY key, boolean value) {
        getPreferences().edit().putBoolean(key.name(), value).apply();
    }

    /**
     * Removes every stored value.
     */
    public static void clearAllPrefs(Context context) {
        // commit writes synchronously, so every value is gone by the time this returns.
        getPreferences().edit().clear().commit();
    }
}
