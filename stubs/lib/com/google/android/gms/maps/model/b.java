package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' marker icon factory (Google Play services can't be had here).
 */
public final class b {
    private b() {
    }

    /** The default marker icon. */
    public static a a() {
        return new a();
    }
}
