/*
 * Marks events as favourites by their oid in MyFestivalStore under the Event type, and reads the
 * saved ids afresh on each check. Adding an event that is already a favourite moves it to the end
 * instead of duplicating it. Every method is static, so the instance from getInstance holds no
 * state.
 */
package com.solvito.android.festivals.api.util;

import android.content.Context;

import com.solvito.android.festivals.api.model.Event;

/**
 * Favourite events, kept in MyFestivalStore (My Festival's favourites tab).
 */
public final class FavouritesManager {

    private static final FavouritesManager instance = new FavouritesManager();

    private FavouritesManager() {
    }

    public static FavouritesManager getInstance() {
        return instance;
    }

    public static boolean isFavourite(Event event, Context context) {
        return MyFestivalStore.getSavedIds(Event.class, context).contains(event.oid);
    }

    public static void addFavourite(Event event, Context context) {
        MyFestivalStore.setSaved(Event.class, event.oid, true, context);
    }

    public static void removeFavourite(Event event, Context context) {
        MyFestivalStore.setSaved(Event.class, event.oid, false, context);
    }
}
