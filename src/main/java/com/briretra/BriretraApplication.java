package com.briretra;

import android.app.Application;

import com.bumptech.glide.request.target.ViewTarget;
import com.facebook.FacebookSdk;
import com.briretra.utils.AppSharedPreferences;

/**
 * Gives the preferences their context and initialises the SDKs the screens use.
 */
public class BriretraApplication extends Application {

    static {
        // Glide keeps its request under its own id (once per process), so the photo slots keep
        // their layout tags.
        ViewTarget.setTagId(R.id.glide_tag);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppSharedPreferences.init(this);

        // LoginManager and ShareDialog need the Facebook SDK initialised.
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        FacebookSdk.sdkInitialize(getApplicationContext());
    }
}
