// Stand-in for Google Maps' Marker (not served by any registry), so the app's code runs here.
// GoogleMap.addMarker returns one; the app doesn't use it further.
package com.google.android.gms.maps.model;

public final class Marker {
}
