/*
 * Finds the ticket collection points, which are the places whose collectionTimes column is not
 * null, through the SyncHelper query, sorted by name without regard to case. It also builds each
 * place's description by putting its collection times into a string resource as the format
 * argument.
 */
package com.solvito.android.festivals.api.util;

import android.content.Context;

import com.solvito.android.database.Condition;
import com.solvito.android.database.DatabaseHelper;
import com.solvito.android.festivals.api.R;
import com.solvito.android.festivals.api.model.Place;

import java.util.List;

import unnamed.SyncHelper;

/**
 * The ticket collection points: the places that have collection times.
 */
public final class CollectionPointHelper {
    private final Context context;

    public CollectionPointHelper(Context context) {
        this.context = context;
    }

    /**
     * The collection points, by name.
     */
    public List<Place> getCollectionPlaces() {
        return SyncHelper.getInstance().query(Place.class, new Condition("collectionTimes IS NOT NULL"),
                DatabaseHelper.orderByIgnoreCase(0, "name"), null);
    }

    public String getDescription(Place place) {
        return context.getString(R.string.ticket_collection_cell_times, place.collectionTimes);
    }
}
