// Stand-in for Twitter Kit's Result (not served by any registry), so the app's code runs here.
// The app only names the type in Callback.success.
package com.twitter.sdk.android.core;

public class Result<T> {
}
