package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' map-loaded callback (Google Play services can't be had here).
 */
public interface g {
    void a();
}
