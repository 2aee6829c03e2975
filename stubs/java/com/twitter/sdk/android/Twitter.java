// Stand-in for Twitter Kit's com.twitter.sdk.android.Twitter (not served by any registry), so the
// app's code runs here. Only what the app calls: getSessionManager(). No sign-in service can be
// had here, so there is never an active session.
package com.twitter.sdk.android;

import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.TwitterSession;

public class Twitter {

    private static final SessionManager<TwitterSession> SESSION_MANAGER = new SessionManager<TwitterSession>() {
        @Override
        public TwitterSession getActiveSession() {
            return null;
        }
    };

    public static SessionManager<TwitterSession> getSessionManager() {
        return SESSION_MANAGER;
    }
}
