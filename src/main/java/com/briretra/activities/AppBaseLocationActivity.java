package com.briretra.activities;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.briretra.utils.Utils;

import java.util.List;

/**
 * Location base of HomeActivity. It asks for the fine location permission (request code 4) and,
 * once it is granted, receives updates from the GPS and network providers while the screen is in
 * the foreground. Each fix arrives in onLocationChanged, which subclasses override.
 */
public class AppBaseLocationActivity extends HelperActivity implements LocationListener {

    // Minimum time and distance between updates.
    private static final long MIN_TIME_BW_UPDATES = 10 * 1000;
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

    private LocationManager locationManager;
    private boolean requestingUpdates = false;
    private boolean locationSettingChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        requestLocationPermission();
    }

    /**
     * The permission answer is not awaited here: a subclass may take over
     * onRequestPermissionsResult, and onResume runs again once the dialog closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (hasLocationPermission()) {
            startLocationUpdates();
        }
    }

    @Override
    protected void onPause() {
        stopLocationUpdates();
        super.onPause();
    }

    private boolean hasLocationPermission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestLocationPermission() {
        if (!hasLocationPermission() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 4);
        }
    }

    private void startLocationUpdates() {
        if (requestingUpdates || locationManager == null) {
            return;
        }
        // Asks once per screen to switch the location service on; the settings screen comes back
        // with request code 1.
        if (!locationSettingChecked) {
            locationSettingChecked = true;
            Utils.checkLocation(this);
        }
        try {
            List<String> providers = locationManager.getAllProviders();
            Location lastKnown = null;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (providers.contains(provider)) {
                    locationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    requestingUpdates = true;
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null && (lastKnown == null || location.getTime() > lastKnown.getTime())) {
                        lastKnown = location;
                    }
                }
            }
            // The newest stored fix is handed on at once, so the screen need not wait for the
            // first update.
            if (lastKnown != null) {
                onLocationChanged(lastKnown);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private void stopLocationUpdates() {
        if (requestingUpdates && locationManager != null) {
            locationManager.removeUpdates(this);
            requestingUpdates = false;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            Log.e("Location", location.getLatitude() + "," + location.getLongitude());
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
