// Stand-in for Twitter Kit's TwitterException (not served by any registry), so the app's code
// runs here.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {

    public TwitterException(String message) {
        super(message);
    }
}
