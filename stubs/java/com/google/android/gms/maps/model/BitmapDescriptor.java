// Stand-in for Google Maps' BitmapDescriptor (not served by any registry), so the app's code runs
// here. Names the drawable resource a marker icon comes from.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Stand-in only: the drawable resource id. */
    public int getResourceId() {
        return resourceId;
    }
}
