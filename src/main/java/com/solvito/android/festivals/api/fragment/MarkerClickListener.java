package com.solvito.android.festivals.api.fragment;

/**
 * Treats every marker the same way, whether or not it maps to an entity.
 */
final class MarkerClickListener implements com.google.android.gms.maps.i {
  final FestivalMapFragment fragment;

  MarkerClickListener(FestivalMapFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean a(com.google.android.gms.maps.model.e marker) {
    marker.a();
    return true;
  }
}
