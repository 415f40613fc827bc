/*
 * Inflates a menu resource into the given menu using the given inflater, and adds nothing else.
 */
package com.solvito.android.festivals.api.util;

import android.view.Menu;
import android.view.MenuInflater;

/**
 * Adds menus to an options menu.
 */
public final class MenuUtil {

    private MenuUtil() {
    }

    public static void inflate(int menuRes, Menu menu, MenuInflater inflater) {
        inflater.inflate(menuRes, menu);
    }
}
