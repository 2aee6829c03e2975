package com.briretra;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.briretra.utils.AppSharedPreferences;

/**
 * Gives the preferences their context and initialises the SDKs the screens use.
 */
public class BriretraApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppSharedPreferences.init(this);

        // LoginManager and ShareDialog need the Facebook SDK initialised.
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        FacebookSdk.sdkInitialize(getApplicationContext());
    }
}
