/*
 * Holds dimension resource identifiers as public static final int fields, so other code can use
 * names instead of literal numbers. Its 52 fields take every value from 2131296256 to 2131296307
 * exactly once. The two list_thumbnail fields are blank finals set in the static block, so other
 * classes read them at run time rather than inlining them.
 */
package com.solvito.android.festivals.api;

/**
 * Dimension resource identifiers.
 */
public final class DimensionResources {
    /**
     * The 37 abc_ fields hold the consecutive ids 2131296263 to 2131296299 in the same order as
     * their names, so this block sorts the same way by name and by value.
     */
    public static final int abc_action_bar_default_height_material = 2131296263;
    public static final int abc_action_bar_default_padding_material = 2131296264;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131296265;
    public static final int abc_action_bar_progress_bar_size = 2131296266;
    public static final int abc_action_bar_stacked_max_height = 2131296267;
    public static final int abc_action_bar_stacked_tab_max_width = 2131296268;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296269;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131296270;
    public static final int abc_action_button_min_height_material = 2131296271;
    public static final int abc_action_button_min_width_material = 2131296272;
    public static final int abc_action_button_min_width_overflow_material = 2131296273;
    public static final int abc_config_prefDialogWidth = 2131296274;
    public static final int abc_control_inset_material = 2131296275;
    public static final int abc_control_padding_material = 2131296276;
    public static final int abc_dropdownitem_icon_width = 2131296277;
    public static final int abc_dropdownitem_text_padding_left = 2131296278;
    public static final int abc_dropdownitem_text_padding_right = 2131296279;
    public static final int abc_panel_menu_list_width = 2131296280;
    public static final int abc_search_view_preferred_width = 2131296281;
    public static final int abc_search_view_text_min_width = 2131296282;
    public static final int abc_text_size_body_1_material = 2131296283;
    public static final int abc_text_size_body_2_material = 2131296284;
    public static final int abc_text_size_button_material = 2131296285;
    public static final int abc_text_size_caption_material = 2131296286;
    public static final int abc_text_size_display_1_material = 2131296287;
    public static final int abc_text_size_display_2_material = 2131296288;
    public static final int abc_text_size_display_3_material = 2131296289;
    public static final int abc_text_size_display_4_material = 2131296290;
    public static final int abc_text_size_headline_material = 2131296291;
    public static final int abc_text_size_large_material = 2131296292;
    public static final int abc_text_size_medium_material = 2131296293;
    public static final int abc_text_size_menu_material = 2131296294;
    public static final int abc_text_size_small_material = 2131296295;
    public static final int abc_text_size_subhead_material = 2131296296;
    public static final int abc_text_size_subtitle_material_toolbar = 2131296297;
    public static final int abc_text_size_title_material = 2131296298;
    public static final int abc_text_size_title_material_toolbar = 2131296299;
    /**
     * The activity margins hold the two highest ids, 2131296306 and 307, after the dialog sizes
     * (300 to 303) and the disabled alphas (304, 305).
     */
    public static final int activity_horizontal_margin = 2131296306;
    public static final int activity_vertical_margin = 2131296307;
    /**
     * cell_image_margin_right (2131296257) and cell_top_bottom_padding (258) come straight after
     * the lowest id in this class.
     */
    public static final int cell_image_margin_right = 2131296257;
    public static final int cell_top_bottom_padding = 2131296258;
    public static final int dialog_fixed_height_major = 2131296300;
    public static final int dialog_fixed_height_minor = 2131296301;
    public static final int dialog_fixed_width_major = 2131296302;
    public static final int dialog_fixed_width_minor = 2131296303;
    public static final int disabled_alpha_material_dark = 2131296304;
    public static final int disabled_alpha_material_light = 2131296305;
    /**
     * solvito_action_bar_title_text_size has the lowest id, 2131296256, even though name ordering
     * places it after all the abc_ and other fields above.
     */
    public static final int solvito_action_bar_title_text_size = 2131296256;
    /**
     * list_cell_height (2131296262) is one below the first abc_ id, 263.
     */
    public static final int list_cell_height = 2131296262;
    /**
     * list_thumbnail_height gets 2131296261 and list_thumbnail_width gets 260 in the static block,
     * so neither can be a switch case label.
     */
    public static final int list_thumbnail_height;
    public static final int list_thumbnail_width;
    /**
     * search_divider_height (2131296259) sits just below the two thumbnail ids.
     */
    public static final int search_divider_height = 2131296259;

    // These ids are assigned at class initialisation, so they are not compile-time constants.
    static {
        list_thumbnail_height = 2131296261;
        list_thumbnail_width = 2131296260;
    }
}
