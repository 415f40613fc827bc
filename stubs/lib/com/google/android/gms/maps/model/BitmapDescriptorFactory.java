package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' marker icon factory (Google Play services can't be had here).
 */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** The default marker icon. */
    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor();
    }
}
