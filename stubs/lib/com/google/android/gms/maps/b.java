package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Stand-in for Google Maps' camera update factory (Google Play services can't be had here).
 */
public final class b {
    private b() {
    }

    /** Fits the camera to the bounds. */
    public static a a(LatLngBounds bounds) {
        return new a(bounds);
    }
}
