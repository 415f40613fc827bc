package com.google.android.gms.maps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' map (Google Play services can't be had here). It keeps the markers it is
 * given, each shown as a button: tapping one calls the marker click listener (by default it opens the
 * marker's info window), tapping the info window calls the info window listener. The map counts as
 * loaded once its view is attached; the camera is the bounds it was last moved to.
 */
public final class c {
    private final ViewGroup view;
    private final r uiSettings = new r();
    private final List<e> markers = new ArrayList<e>();
    private final Button infoWindow;
    private g loadedCallback;
    private i markerClickListener;
    private h infoWindowClickListener;
    private LatLngBounds camera;

    c(ViewGroup view) {
        this.view = view;
        infoWindow = new Button(view.getContext());
        infoWindow.setVisibility(View.GONE);
        view.addView(infoWindow);
    }

    public r b() {
        return uiSettings;
    }

    public e a(MarkerOptions options) {
        final e marker = new e(this, options);
        markers.add(marker);
        Button button = new Button(view.getContext());
        button.setText(marker.getTitle());
        button.setOnClickListener(v -> {
            if (markerClickListener == null || !markerClickListener.a(marker)) {
                marker.a();
            }
        });
        view.addView(button, markers.size() - 1);
        return marker;
    }

    /** Called by {@link e#a()}. */
    public void showInfoWindow(final e marker) {
        infoWindow.setText(marker.getSnippet() == null ? marker.getTitle()
                : marker.getTitle() + "\n" + marker.getSnippet());
        infoWindow.setOnClickListener(v -> {
            if (infoWindowClickListener != null) {
                infoWindowClickListener.a(marker);
            }
        });
        infoWindow.setVisibility(View.VISIBLE);
    }

    public void a(final g callback) {
        loadedCallback = callback;
        if (callback != null) {
            view.post(() -> {
                if (loadedCallback == callback) {
                    callback.a();
                }
            });
        }
    }

    public void a(i listener) {
        markerClickListener = listener;
    }

    public void a(h listener) {
        infoWindowClickListener = listener;
    }

    public void a(a update) {
        camera = update.bounds;
    }

    public List<e> getMarkers() {
        return markers;
    }

    public LatLngBounds getCameraBounds() {
        return camera;
    }
}
