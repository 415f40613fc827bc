package com.google.android.gms.maps;

import com.google.android.gms.maps.model.e;

/**
 * Stand-in for Google Maps' marker click listener (Google Play services can't be had here): returns
 * true when it handled the click, false to let the map open the info window.
 */
public interface i {
    boolean a(e marker);
}
