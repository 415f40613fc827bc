package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' bounds builder (Google Play services can't be had here): the smallest
 * bounds holding every point given.
 */
public final class d {
    private double south = 90;
    private double west = 180;
    private double north = -90;
    private double east = -180;

    public d a(LatLng point) {
        south = Math.min(south, point.latitude);
        north = Math.max(north, point.latitude);
        west = Math.min(west, point.longitude);
        east = Math.max(east, point.longitude);
        return this;
    }

    public LatLngBounds a() {
        return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }
}
