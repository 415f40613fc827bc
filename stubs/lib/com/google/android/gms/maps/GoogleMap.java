package com.google.android.gms.maps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' map (Google Play services can't be had here). It keeps the markers it is
 * given, each shown as a button: tapping one calls the marker click listener (by default it opens the
 * marker's info window), tapping the info window calls the info window listener. The map counts as
 * loaded once its view is attached; the camera is the bounds it was last moved to.
 */
public final class GoogleMap {
    private final ViewGroup view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    private final Button infoWindow;
    private OnMapLoadedCallback loadedCallback;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private LatLngBounds camera;

    GoogleMap(ViewGroup view) {
        this.view = view;
        infoWindow = new Button(view.getContext());
        infoWindow.setVisibility(View.GONE);
        view.addView(infoWindow);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(this, options);
        markers.add(marker);
        Button button = new Button(view.getContext());
        button.setText(marker.getTitle());
        button.setOnClickListener(v -> {
            if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                marker.showInfoWindow();
            }
        });
        view.addView(button, markers.size() - 1);
        return marker;
    }

    /** Called by {@link Marker#showInfoWindow()}. */
    public void showInfoWindow(final Marker marker) {
        infoWindow.setText(marker.getSnippet() == null ? marker.getTitle()
                : marker.getTitle() + "\n" + marker.getSnippet());
        infoWindow.setOnClickListener(v -> {
            if (infoWindowClickListener != null) {
                infoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        infoWindow.setVisibility(View.VISIBLE);
    }

    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (callback != null) {
            view.post(() -> {
                if (loadedCallback == callback) {
                    callback.onMapLoaded();
                }
            });
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void a(CameraUpdate update) {
        camera = update.bounds;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public LatLngBounds getCameraBounds() {
        return camera;
    }

    /** Told once the map has loaded. */
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    /**
     * Told when a marker is tapped: returns true when it handled the tap, false to let the map open
     * the info window.
     */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** Told when a marker's info window is tapped. */
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }
}
