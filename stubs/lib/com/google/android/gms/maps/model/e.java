package com.google.android.gms.maps.model;

import com.google.android.gms.maps.c;

/**
 * Stand-in for Google Maps' marker (Google Play services can't be had here): a marker the stand-in
 * map {@link c} keeps, with the options it was added with.
 */
public final class e {
    private final c map;
    private final MarkerOptions options;

    public e(c map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    /** Shows the marker's info window. */
    public void a() {
        map.showInfoWindow(this);
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }
}
