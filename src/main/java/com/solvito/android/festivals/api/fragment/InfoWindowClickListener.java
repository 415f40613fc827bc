/*
 * Opens the detail screen for the entity whose marker info window was tapped, finding the entity
 * through the fragment's marker-to-item map.
 */
package com.solvito.android.festivals.api.fragment;

import android.content.Intent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.solvito.android.festivals.api.ScreenClassLocator;
import com.solvito.android.festivals.api.map.EntityMapItem;

final class InfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {
  final FestivalMapFragment fragment;

  InfoWindowClickListener(FestivalMapFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onInfoWindowClick(Marker marker) {
    EntityMapItem clickedEntity = (EntityMapItem) fragment.markerItems.get(marker);
    // A marker with no entry, such as the user-location marker, is ignored.
    if (clickedEntity != null) {
      // The viewer screen is chosen by the simple class name of the entity, and the entity itself
      // travels in the intent extra.
      Class viewerClass = ScreenClassLocator.getViewerClass(
          clickedEntity.getEntityClass().getSimpleName());
      Intent viewEntityIntent = new Intent(fragment.getActivity(), viewerClass);
      viewEntityIntent.putExtra("VIEW_ENTITY_EXTRA", clickedEntity.getEntity());
      fragment.startActivity(viewEntityIntent);
    }
  }
}
