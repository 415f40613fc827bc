package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' marker options (Google Play services can't be had here): position, title,
 * snippet and icon of a marker to add.
 */
public final class MarkerOptions {
    LatLng position;
    String title;
    String snippet;
    a icon;

    public MarkerOptions a(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions a(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions b(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions a(a icon) {
        this.icon = icon;
        return this;
    }
}
