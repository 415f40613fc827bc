/*
 * Adds performance ids, written as decimal strings, to a string set kept in the SharedPreferences
 * "ticket_history" under "performances"; an id saved twice is kept only once.
 */
package com.solvito.android.festivals.api.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers, across runs, the performances for which the user has filled a box office basket.
 */
public final class TicketHistory {

    private static final String PREFERENCES = "ticket_history";
    private static final String KEY = "performances";
    private static final TicketHistory INSTANCE = new TicketHistory();

    private TicketHistory() {
    }

    public static TicketHistory getInstance() {
        return INSTANCE;
    }

    public static synchronized void save(long performanceId, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // The set that getStringSet returns must not be modified, so a copy is changed and written
        // back.
        Set<String> ids = new HashSet<String>(preferences.getStringSet(KEY, new HashSet<String>()));
        ids.add(Long.toString(performanceId));
        preferences.edit().putStringSet(KEY, ids).apply();
    }
}
