// Stand-in for Google Maps' MapView (not served by any registry), so the app's code runs here.
// A plain FrameLayout that shows a solid placeholder colour instead of map tiles. getMapAsync
// answers on the main thread with a GoogleMap that records what the app does with it; a click on
// the view is a map tap at the camera target.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private static final int PLACEHOLDER_COLOR = Color.rgb(0xC8, 0xE6, 0xC9);

    private final GoogleMap map = new GoogleMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(PLACEHOLDER_COLOR);
        setClickable(true);
    }

    /** A tap reaches the map even when the app sets its own click listener on this view. */
    @Override
    public boolean performClick() {
        boolean mapTapped = map.click();
        return super.performClick() || mapTapped;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }
}
