package com.solvito.android.festivals.api.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvito.android.festivals.api.model.Listing;
import com.solvito.android.festivals.api.model.Performance;

import java.util.ArrayList;
import java.util.List;

import unnamed.HttpUtils;

/**
 * What the user keeps in My Festival, kept across restarts in the SharedPreferences "my_festival":
 * the oids saved per entity type, favourite events under Event and planned performances under
 * Performance.
 */
public final class MyFestivalStore {

    private static final MyFestivalStore instance = new MyFestivalStore();

    private MyFestivalStore() {
    }

    public static MyFestivalStore getInstance() {
        return instance;
    }

    /**
     * The saved oids of the type, in the order they were saved.
     */
    public static synchronized List<Long> getSavedIds(Class<?> type, Context context) {
        List<Long> ids = new ArrayList<Long>();
        for (String id : Listing.splitIds(preferences(context).getString(type.getSimpleName(), null))) {
            ids.add(Long.valueOf(id));
        }
        return ids;
    }

    /**
     * Adds the performances to the planner.
     */
    public static void addIds(List<Long> performanceIds, Context context) {
        for (Long oid : performanceIds) {
            setSaved(Performance.class, oid, true, context);
        }
    }

    public static synchronized void setSaved(Class<?> type, long oid, boolean saved, Context context) {
        List<Long> ids = getSavedIds(type, context);
        ids.remove(Long.valueOf(oid));
        if (saved) {
            ids.add(oid);
        }
        preferences(context).edit().putString(type.getSimpleName(), HttpUtils.join(ids, ",")).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("my_festival", Context.MODE_PRIVATE);
    }
}
