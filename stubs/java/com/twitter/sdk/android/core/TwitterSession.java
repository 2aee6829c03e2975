// Stand-in for Twitter Kit's TwitterSession (not served by any registry), so the app's code runs
// here. Only what the app calls: getAuthToken().
package com.twitter.sdk.android.core;

public class TwitterSession {

    private final TwitterAuthToken authToken;

    public TwitterSession(TwitterAuthToken authToken) {
        this.authToken = authToken;
    }

    public TwitterAuthToken getAuthToken() {
        return authToken;
    }
}
