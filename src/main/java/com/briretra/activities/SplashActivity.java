/*
 * Shows the splash layout and, when no country list is cached, requests it once. A background
 * thread then waits three seconds and opens HomeActivity if the login flag is stored, or
 * LoginActivity otherwise. The country reply comes back through onResponse under request code 5
 * and is cached in shared preferences, so later launches skip the request. Meanwhile printKeyHash
 * stores the Firebase token and logs a Base64 hash of each package signature.
 */
package com.briretra.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.loopj.android.http.RequestParams;
import com.briretra.R;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.network.NetworkConstants;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.AppSharedPreferences;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SplashActivity extends BaseActivity implements NetworkResponseListener {

    private Thread background;

    /**
     * Saves the current FCM token first, then hashes each signing certificate of the app's own
     * package with MessageDigest "SHA" and Base64-encodes the result. It returns the encoding from
     * the last loop pass, or null when any step throws, because every exception is only logged.
     */
    public String printKeyHash(Activity context) {
        PackageInfo packageInfo;

        String key = null;
        try {
            String packageName = context.getApplicationContext().getPackageName();
            String fcmToken = FirebaseInstanceId.getInstance().getToken();
            AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.FCM_DEVICE_TOKEN, fcmToken);

            //Get all package signatures for the current package
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Log.e("Package Name=", packageName);
            //For each package signature create a new key hash
            for (Signature signature : packageInfo.signatures) {
                MessageDigest digest = MessageDigest.getInstance("SHA");
                digest.update(signature.toByteArray());
                // Base64.DEFAULT ends the string with a line break.
                key = new String(Base64.encode(digest.digest(), Base64.DEFAULT));
                Log.e("Key Hash=", key);
            }
        } catch (PackageManager.NameNotFoundException e1) {
            Log.e("Name not found", e1.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("No such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        return key;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The request is sent only while no country response is cached, and onResponse fills that
        // cache, so one successful reply stops later launches from calling again.
        if (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.COUNTRY_RESPONSE) == null) {
            getCountryListService();
        }

        // Waits 3 s, then opens the next screen and closes the splash from this background thread;
        // onDestroy interrupts the wait, so a splash left early opens nothing.
        background = new Thread() {
            public void run() {
                try {
                    sleep(3 * 1000);
                    Intent i;
                    if (AppSharedPreferences.getBoolean(AppSharedPreferences.PREF_KEY.LOGIN)) {
                        i = new Intent(SplashActivity.this, HomeActivity.class);

                        // A launch from a link forwards the data URI's venueType and venueId query
                        // parameters to HomeActivity with FromLink "Yes", and sets the shared
                        // NetworkConstants.ISFROMURL flag. This happens only for a logged-in user;
                        // the LoginActivity branch carries no link extras.
                        if (getIntent().getData() != null) {

                            NetworkConstants.ISFROMURL = true;
                            Uri data = getIntent().getData();
                            String VenueType = data.getQueryParameter("venueType");
                            String VenueId = data.getQueryParameter("venueId");
                            // The raw venueId query value goes through HomeActivity.fromBase64
                            // before it is put in the extra.
                            VenueId = HomeActivity.fromBase64(VenueId);
                            i.putExtra("FromLink", "Yes");
                            i.putExtra("VenueType", VenueType);
                            i.putExtra("VenueId", VenueId);
                        }
                    } else
                        i = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(i);
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        };
        background.start();
        // This runs on the main thread while the background thread sleeps, so the token is stored
        // and the hashes are logged during the splash delay.
        printKeyHash(this);
    }


    @Override
    protected void onDestroy() {
        // The interrupt wakes sleep with InterruptedException, which run catches before
        // startActivity and finish are reached.
        background.interrupt();
        super.onDestroy();
    }

    private void getCountryListService() {

        // Without a connection the method only shows a toast and the cache stays empty, so the
        // next launch tries again.
        if (NetworkConnectionCheck.isConnectingToInternet(SplashActivity.this)) {

            RequestParams countryListParams = new RequestParams();
            countryListParams.put("action", "country");
            // The trailing 5 is the request code that onResponse checks to recognise the country
            // reply.
            NetworkConnection.getInstance(SplashActivity.this).serviceHit(this, "https://manage.venues.example/api/country", countryListParams, this, 5);
        } else {
            Toast.makeText(this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }

    }

    /*Country List Method*/
    @Override
    public void onResponse(String response, int responseCode) {

        // Only a non-null reply tagged 5 overwrites the cache; for other codes the stored value is
        // kept, though it is still logged.
        if ((null != response) && (responseCode == 5)) {
            AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.COUNTRY_RESPONSE, response);
        }
        Log.e("Country  Response", "" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.COUNTRY_RESPONSE));
    }

    @Override
    public void onError(String response, int responseCode) {

    }
}
