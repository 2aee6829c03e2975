// Stand-in for Google Maps' UiSettings (not served by any registry), so the app's code runs here.
// Only what the app calls: setMyLocationButtonEnabled.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    /** There is no location button here. */
    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
