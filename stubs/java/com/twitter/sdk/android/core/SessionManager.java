// Stand-in for Twitter Kit's SessionManager (not served by any registry), so the app's code runs
// here. Only what the app calls: getActiveSession().
package com.twitter.sdk.android.core;

public interface SessionManager<T> {

    T getActiveSession();
}
