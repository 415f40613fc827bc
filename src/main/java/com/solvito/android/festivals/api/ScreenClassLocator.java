package com.solvito.android.festivals.api;

import com.solvito.android.festivals.api.configurator.Configurator;

/**
 * ScreenClassLocator returns the appropriate viewer and cell classes for a search type by
 * looking up the configured controller names and resolving them with {@link ClassNameResolver#resolveClass(String)}.
 * 
 */
public final class ScreenClassLocator {
    
    /**
     * Viewer names resolve into the activity package with an "Activity" suffix.
     */
    private static ClassNameResolver activityResolver = new ClassNameResolver("com.solvito.android.festivals.api.activity.", "Activity");
    
    /**
     * Cell names resolve into the view package with no suffix.
     */
    private static ClassNameResolver viewResolver = new ClassNameResolver("com.solvito.android.festivals.api.view.", "");

    public static Class getCellClass(final String aSearchTypeName) {
        // For search type "shows" the key is "configuration.search_types.shows.cell".
        final String keyName = "configuration.search_types." + aSearchTypeName + ".cell";
        final String cellName = Configurator.getInstance().getString(keyName);
        return viewResolver.resolveClass(cellName);
    }
    
    public static Class getViewerClass(final String aKey) {
        final String keyName = "configuration.search_types." + aKey + ".viewer";
        final String viewerName = Configurator.getInstance().getString(keyName);
        return activityResolver.resolveClass(viewerName);
    }

}
