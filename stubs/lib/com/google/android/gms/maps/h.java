package com.google.android.gms.maps;

import com.google.android.gms.maps.model.e;

/**
 * Stand-in for Google Maps' info window click listener (Google Play services can't be had here).
 */
public interface h {
    void a(e marker);
}
