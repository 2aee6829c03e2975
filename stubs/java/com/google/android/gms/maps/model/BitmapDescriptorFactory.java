// Stand-in for Google Maps' BitmapDescriptorFactory (not served by any registry), so the app's
// code runs here. Only what the app calls: fromResource.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
