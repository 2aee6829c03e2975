// Stand-in for Twitter Kit's Callback (not served by any registry), so the app's code runs here.
// The app subclasses it anonymously with success and failure.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
