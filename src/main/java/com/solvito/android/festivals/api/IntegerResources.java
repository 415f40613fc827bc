/*
 * Holds integer resource identifiers as public static final int fields, with nine values running
 * from 2131230720 to 2131230728. The four fields assigned in the static block are read at run time
 * rather than inlined, and none of them can be a switch case label.
 */
package com.solvito.android.festivals.api;

/**
 * Integer resource identifiers.
 */
public final class IntegerResources {
    public static final int PagedListDefaultItemsToLoad = 2131230720;
    public static final int PagedListMaxItemsToLoad = 2131230721;
    public static final int abc_max_action_buttons = 2131230728;
    public static final int categoryselector_text_case;
    public static final int google_play_services_version = 2131230722;
    public static final int search_status_category_text_case;
    public static final int text_lowercase;
    public static final int text_normal = 2131230723;
    public static final int text_uppercase;

    // These ids are assigned at class initialisation, so they are not compile-time constants.
    static {
        // The two text-case fields get 2131230726 and 727, after text_lowercase (724) and
        // text_uppercase (725).
        categoryselector_text_case = 2131230726;
        search_status_category_text_case = 2131230727;
        text_lowercase = 2131230724;
        text_uppercase = 2131230725;
    }
}
