// Stand-in for Google Maps' OnMapReadyCallback (not served by any registry), so the app's code
// runs here.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
