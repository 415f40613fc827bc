package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' UI settings (Google Play services can't be had here): keeps the five
 * switches the map options give (a to e, as in {@link GoogleMapOptions}).
 */
public final class UiSettings {
    private final boolean[] settings = new boolean[5];

    public void a(boolean on) {
        settings[0] = on;
    }

    public void b(boolean on) {
        settings[1] = on;
    }

    public void c(boolean on) {
        settings[2] = on;
    }

    public void d(boolean on) {
        settings[3] = on;
    }

    public void e(boolean on) {
        settings[4] = on;
    }
}
