package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' marker icon (Google Play services can't be had here); the stand-in map
 * draws every marker alike.
 */
public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
