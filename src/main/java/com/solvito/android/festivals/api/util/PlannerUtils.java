/*
 * Puts performances into the planner, takes them out and checks for them by oid, all stored in
 * MyFestivalStore under the Performance type.
 */
package com.solvito.android.festivals.api.util;

import android.content.Context;

import com.solvito.android.festivals.api.model.Performance;

/**
 * Planned performances, kept in MyFestivalStore (My Festival's planner tab).
 */
public final class PlannerUtils {

    private PlannerUtils() {
    }

    /**
     * Nothing to prepare: each call reads MyFestivalStore.
     */
    public static void init() {
    }

    public static boolean isInPlanner(Performance performance, Context context) {
        // Reads the stored ids on each call, so it also sees performances added through
        // MyFestivalStore.addIds.
        return MyFestivalStore.getSavedIds(Performance.class, context).contains(performance.oid);
    }

    public static void addToPlanner(Performance performance, Context context) {
        // Adding a performance that is already planned moves its oid to the end of the saved order
        // instead of duplicating it.
        MyFestivalStore.setSaved(Performance.class, performance.oid, true, context);
    }

    public static void removeFromPlanner(Performance performance, Context context) {
        MyFestivalStore.setSaved(Performance.class, performance.oid, false, context);
    }
}
