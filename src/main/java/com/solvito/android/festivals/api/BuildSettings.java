/*
 * Loads build flags from the "configuration" resource bundle into public static fields once, when
 * the class is first initialized.
 */
package com.solvito.android.festivals.api;

import java.util.ResourceBundle;

public final class BuildSettings {

    /**
     * Debug mode
     */
    public static boolean debugMode;

    /**
     * Whether the configured server is the live server.
     */
    public static boolean liveServer;

    /**
     * Whether the configured server is the QA server.
     */
    public static boolean qaServer;

    @Deprecated
    public static final String legacyKey = null;

    public static String flurryKey;

    static {
        // A missing bundle or key throws MissingResourceException here, which fails class
        // initialization.
        final ResourceBundle configuration = ResourceBundle.getBundle("configuration");
        debugMode = Boolean.parseBoolean(configuration.getString("debug"));
        final String server = configuration.getString("fringe.server");
        // Any server value other than "live" or "qa7" leaves both flags false.
        liveServer = server.equals("live");
        qaServer = server.equals("qa7");
        // Relies on debugMode having been set above.
        if(debugMode)
            flurryKey = configuration.getString("flurryKeyDev");
        else
            flurryKey = configuration.getString("flurryKeyRelease");
    }


}
