package com.solvito.util;

import android.util.Log;

/**
 * Log tags and logging for the app, over android.util.Log.
 */
public final class Logger {

    private Logger() {
    }

    /**
     * Builds the tag for a class within a component, e.g. "festivals-lib/MyCardActivity".
     */
    public static String makeTag(String component, Class<?> cls) {
        return component + "/" + cls.getSimpleName();
    }

    public static void logMessage(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
