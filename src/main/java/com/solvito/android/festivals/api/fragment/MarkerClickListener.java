/*
 * Handles marker taps by showing the tapped marker's info window.
 */
package com.solvito.android.festivals.api.fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
  final FestivalMapFragment fragment;

  MarkerClickListener(FestivalMapFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onMarkerClick(Marker marker) {
    marker.showInfoWindow();
    // Returning true consumes the tap, so the map's default handling, which would also move the
    // camera, does not run.
    return true;
  }
}
