package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Stand-in for Google Maps' camera update factory (Google Play services can't be had here).
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /** Fits the camera to the bounds; the stand-in map has no pixels, so the padding is not kept. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds);
    }
}
