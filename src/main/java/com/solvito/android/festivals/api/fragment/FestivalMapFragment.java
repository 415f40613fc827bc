/*
 * Builds a Google map of the entities passed in the fragment arguments, plus a marker for the
 * user's position. onCreate reads the map options and the item list from the arguments.
 * onCreateView applies the options, adds one marker per located entity and records each in
 * markerItems, so the info-window listener can find the entity behind a clicked marker. Every
 * marker position is also collected so that MapLoadedCallback can fit the camera around them once
 * the map has loaded. The three map listeners are registered only when at least one position
 * exists.
 */
package com.solvito.android.festivals.api.fragment;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.maps.GeoPoint;
import com.solvito.android.festivals.api.map.EntityMapItem;
import com.solvito.android.festivals.api.model.CardSelectionStore;

import java.util.ArrayList;
import java.util.HashMap;

public final class FestivalMapFragment extends SupportMapFragment {

  private GoogleMapOptions mapOptions;
  private ArrayList mapItems;
  /**
   * Maps each entity marker to its EntityMapItem and is read by InfoWindowClickListener. The
   * location marker is never added, so a lookup for it returns null.
   */
  final HashMap markerItems = new HashMap();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle extras = getArguments();
    if (extras != null) {
      // Both values stay null when the arguments are missing, so the map keeps its default UI
      // settings.
      mapOptions = (GoogleMapOptions) extras.getParcelable("ARGS_MAP_OPTIONS");
      mapItems = (ArrayList) extras.getSerializable("ARGS_MAP_ITEMS");
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    GoogleMap mapView = getMap();
    // When getMap gives no map, no markers or listeners are set up and the bare view is returned.
    if (mapView != null) {
      if (mapOptions != null) {
        UiSettings uiSettings = mapView.getUiSettings();
        // Each value read from the passed options goes to the matching UI settings call.
        uiSettings.b(mapOptions.m());
        uiSettings.d(mapOptions.o());
        uiSettings.e(mapOptions.p());
        uiSettings.a(mapOptions.l());
        uiSettings.c(mapOptions.n());
      }
      ArrayList latLngObjects = new ArrayList();
      // Items whose location equals 0,0 get no marker and are left out of the camera bounds.
      GeoPoint nullPoint = new GeoPoint(0,0);
      for (EntityMapItem entity : (ArrayList<EntityMapItem>) mapItems) {
        if (!entity.getLocation().equals(nullPoint)) {
          // GeoPoint stores microdegrees, so dividing by one million gives degrees; for example, a
          // latitude of 55950000 becomes 55.95.
          LatLng position = new LatLng(entity.getLocation().getLatitudeE6() / 1000000D,
              entity.getLocation().getLongitudeE6() / 1000000D);
          latLngObjects.add(position);
          MarkerOptions markerOptions = new MarkerOptions().position(position);
          markerOptions.title(entity.getTitle());
          markerOptions.snippet(entity.getSnippet());
          Marker marker = mapView.addMarker(markerOptions);
          markerItems.put(marker, entity);
        }
      }
      CardSelectionStore cardStore = new CardSelectionStore(getActivity());
      LatLng savedPostcodePosition = null;
      // A saved address takes priority over the device position. The network provider's last fix
      // may be null, and in that case no location marker is shown.
      if (cardStore.hasSavedAddress()) {
        Address savedPostcodeAddress = cardStore.getSavedAddress();
        savedPostcodePosition = new LatLng(savedPostcodeAddress.getLatitude(),
            savedPostcodeAddress.getLongitude());
      } else {
        LocationManager locationManager =
          (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        Location lastKnownLocation =
          locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (lastKnownLocation != null) {
          savedPostcodePosition = new LatLng(lastKnownLocation.getLatitude(),
              lastKnownLocation.getLongitude());
        }
      }
      if (savedPostcodePosition != null) {
        latLngObjects.add(savedPostcodePosition);
        MarkerOptions locationOptions = new MarkerOptions().position(savedPostcodePosition)
            .icon(BitmapDescriptorFactory.defaultMarker());
        locationOptions.title("Your Location");
        // This marker is not put in markerItems, so clicking its info window opens nothing.
        mapView.addMarker(locationOptions);
      }
      // MapLoadedCallback builds bounds from these points and needs at least one, so nothing is
      // registered for an empty list.
      if (latLngObjects.size() > 0) {
        getMap().setOnMapLoadedCallback(new MapLoadedCallback(this, latLngObjects));
        getMap().setOnMarkerClickListener(new MarkerClickListener(this));
        getMap().setOnInfoWindowClickListener(new InfoWindowClickListener(this));
      }
    }
    return view;
  }
}
