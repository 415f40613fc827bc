/*
 * Binds a Place to a result row: name, first address line, and its distance from the device
 * computed from the place's coordinates.
 */
package com.solvito.android.festivals.api.view;

import android.content.Context;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.model.Place;

import unnamed.LocationHelper;
import unnamed.ViewEntity;

/**
 * A venue: name, address and distance from the last known location.
 */
public class PlaceCell extends BaseResultCell {

    public PlaceCell(Context context) {
        super(context, LayoutIds.place_cell);
    }

    @Override
    protected void bind(ViewEntity entity) {
        Place place = (Place) entity;
        setText(FestivalViewIds.place_cell_name, place.name);
        setText(FestivalViewIds.place_cell_address1, place.getAddressLine1());
        // A place without a location gets an empty distance text instead of a computed one.
        setText(FestivalViewIds.place_cell_distance, place.hasLocation()
                ? formatDistance(LocationHelper.computeDistance(getContext(), place.getLatitude(), place.getLongitude()))
                : "");
    }
}
