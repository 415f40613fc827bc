/*
 * Writes analytics sessions and events to the app log through Logger under one tag; session calls
 * record only the simple class name of the context given.
 */
package com.solvito.android.festivals.api.configurator;

import android.content.Context;

import com.solvito.util.Logger;

import java.util.Map;

/**
 * The app's own analytics: sessions and events are written to the log, nothing is sent.
 */
public final class Analytics {

    private static final String TAG = Logger.makeTag("festivals-lib", Analytics.class);

    private Analytics() {
    }

    public static void startSession(Context context) {
        Logger.logMessage(TAG, "Session started: " + context.getClass().getSimpleName());
    }

    public static void endSession(Context context) {
        Logger.logMessage(TAG, "Session ended: " + context.getClass().getSimpleName());
    }

    public static void logEvent(String event) {
        Logger.logMessage(TAG, "Event: " + event);
    }

    /**
     * String concatenation prints the map through its toString, and a null map as null.
     */
    public static void logEvent(String event, Map<String, ?> parameters) {
        Logger.logMessage(TAG, "Event: " + event + " " + parameters);
    }
}
