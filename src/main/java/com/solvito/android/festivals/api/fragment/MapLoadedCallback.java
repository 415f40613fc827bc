/*
 * Fits the map camera around a fixed list of positions once the map has finished loading.
 */
package com.solvito.android.festivals.api.fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

final class MapLoadedCallback implements GoogleMap.OnMapLoadedCallback {
  final FestivalMapFragment fragment;
  /**
   * Holds every marker position plus the user location. It is never empty, because the fragment
   * registers this callback only when points exist.
   */
  final List points;

  MapLoadedCallback(FestivalMapFragment fragment, List points) {
    this.fragment = fragment;
    this.points = points;
  }

  // Moves the camera to fit all points, then unregisters this callback.
  @Override
  public final void onMapLoaded() {
    GoogleMap map = fragment.getMap();
    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    for (LatLng position : (List<LatLng>)points) {
      boundsBuilder.include(position);
    }
    // The padding is 0, so the outermost markers sit on the edges of the map.
    map.a(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 0));
    fragment.getMap().setOnMapLoadedCallback(null);
  }
}
