// Stand-in for Twitter Kit's TwitterAuthToken (not served by any registry), so the app's code
// runs here. The app only holds the value.
package com.twitter.sdk.android.core;

public class TwitterAuthToken {
}
