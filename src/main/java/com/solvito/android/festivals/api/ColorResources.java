/*
 * Holds colour resource identifiers as public static final int fields, so other code can pass a
 * named field instead of a literal number. Most fields get their value from an initializer and are
 * inlined into callers at compile time. Thirteen fields are blank finals assigned in the static
 * block at the end, so other classes read them at run time, and the first such read runs that
 * block. Fields are sorted by name, not by value, and every value lies between 2131165184 and
 * 2131165444.
 */
package com.solvito.android.festivals.api;

/**
 * Colour resource identifiers.
 */
public final class ColorResources {
    /**
     * The abc_ fields ending in _dark and _light pair up with ids that differ by one, dark first:
     * 2131165424 and 2131165425 here, then 426/427, 428/429 and 431/432 further down.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131165424;
    public static final int abc_background_cache_hint_selector_material_light = 2131165425;
    /**
     * abc_input_method_navigation_guard sits at 2131165363, just below the three
     * abc_search_url_text_ state ids (364 to 366), not in the 2131165424 and up run that most
     * other abc_ fields use.
     */
    public static final int abc_input_method_navigation_guard = 2131165363;
    public static final int abc_primary_text_disable_only_material_dark = 2131165426;
    public static final int abc_primary_text_disable_only_material_light = 2131165427;
    public static final int abc_primary_text_material_dark = 2131165428;
    public static final int abc_primary_text_material_light = 2131165429;
    /**
     * abc_search_url_text (2131165430) has its own id, apart from its _normal, _pressed and
     * _selected siblings (2131165364 to 2131165366), so choosing the bare name or a suffixed one
     * gives a different resource.
     */
    public static final int abc_search_url_text = 2131165430;
    public static final int abc_search_url_text_normal = 2131165364;
    public static final int abc_search_url_text_pressed = 2131165365;
    public static final int abc_search_url_text_selected = 2131165366;
    public static final int abc_secondary_text_material_dark = 2131165431;
    public static final int abc_secondary_text_material_light = 2131165432;
    /**
     * The four about_solvito gradient ids run start_normal 2131165209, end_normal 210,
     * start_focused 211, end_focused 212, so the name order here (end before start, focused before
     * normal) is not the id order.
     */
    public static final int about_solvito_actionbar_gradient_end_focused = 2131165212;
    public static final int about_solvito_actionbar_gradient_end_normal = 2131165210;
    public static final int about_solvito_actionbar_gradient_start_focused = 2131165211;
    public static final int about_solvito_actionbar_gradient_start_normal = 2131165209;
    public static final int accent_material_dark = 2131165367;
    public static final int accent_material_light = 2131165368;
    /**
     * actionbar_background_border_top (2131165187) has the lower id of the two borders, though
     * bottom is listed first by name.
     */
    public static final int actionbar_background_border_bottom = 2131165188;
    public static final int actionbar_background_border_top = 2131165187;
    /**
     * The actionbar background gradient starts take 2131165189 to 2131165191 and the ends take
     * 2131165192 to 2131165194, each group in the order focussed, disabled, normal; the spelling
     * focussed is part of the field names and must be used as written.
     */
    public static final int actionbar_background_gradient_end_disabled = 2131165193;
    public static final int actionbar_background_gradient_end_focussed = 2131165192;
    public static final int actionbar_background_gradient_end_normal = 2131165194;
    public static final int actionbar_background_gradient_start_disabled = 2131165190;
    public static final int actionbar_background_gradient_start_focussed = 2131165189;
    public static final int actionbar_background_gradient_start_normal = 2131165191;
    /**
     * actionbar_button_text (2131165433) is separate from the four actionbar_button_text_color_
     * ids below it (2131165199 to 2131165202, in the order default, disabled, focussed, pressed).
     */
    public static final int actionbar_button_text = 2131165433;
    public static final int actionbar_button_text_color_default = 2131165199;
    public static final int actionbar_button_text_color_disabled = 2131165200;
    public static final int actionbar_button_text_color_focussed = 2131165201;
    public static final int actionbar_button_text_color_pressed = 2131165202;
    public static final int actionbar_home_divider_color = 2131165196;
    public static final int actionbar_title = 2131165197;
    public static final int actionbar_title_text = 2131165195;
    /**
     * These _material _dark/_light pairs also sit at adjacent ids, dark first, from
     * background_floating (2131165369/370) through button_material (379/380).
     */
    public static final int background_floating_material_dark = 2131165369;
    public static final int background_floating_material_light = 2131165370;
    public static final int background_material_dark = 2131165371;
    public static final int background_material_light = 2131165372;
    public static final int bright_foreground_disabled_material_dark = 2131165373;
    public static final int bright_foreground_disabled_material_light = 2131165374;
    public static final int bright_foreground_inverse_material_dark = 2131165375;
    public static final int bright_foreground_inverse_material_light = 2131165376;
    public static final int bright_foreground_material_dark = 2131165377;
    public static final int bright_foreground_material_light = 2131165378;
    /**
     * button_gradient_ follows the same layout as the actionbar gradients: starts at 2131165347 to
     * 349 and ends at 350 to 352, each in the order focussed, disabled, normal.
     */
    public static final int button_gradient_end_disabled = 2131165351;
    public static final int button_gradient_end_focussed = 2131165350;
    public static final int button_gradient_end_normal = 2131165352;
    public static final int button_gradient_start_disabled = 2131165348;
    public static final int button_gradient_start_focussed = 2131165347;
    public static final int button_gradient_start_normal = 2131165349;
    public static final int button_material_dark = 2131165379;
    public static final int button_material_light = 2131165380;
    /**
     * Blank final set to 2131165359 in the static block; because it is not a constant expression,
     * it cannot be a switch case label or an annotation value, and callers read it at run time.
     */
    public static final int buy_tickets_button_text;
    /**
     * The calendar ids are adjacent, 2131165203 to 2131165208, with the nav bar gradient start
     * (206) one below its end (207).
     */
    public static final int calendar_background = 2131165203;
    public static final int calendar_cell_background_normal = 2131165204;
    public static final int calendar_cell_background_selected = 2131165205;
    public static final int calendar_nav_bar_gradient_end = 2131165207;
    public static final int calendar_nav_bar_gradient_start = 2131165206;
    public static final int calendar_row_days_background = 2131165208;
    public static final int categoryselector_background_gradient_end = 2131165260;
    public static final int categoryselector_background_gradient_start = 2131165259;
    /**
     * These two categoryselector blank finals get 2131165257 and 2131165258 in the static block,
     * right after the cover text ids 255 and 256.
     */
    public static final int categoryselector_category_color;
    public static final int categoryselector_category_selected_color;
    public static final int categoryselector_cover_change_text_color = 2131165256;
    public static final int categoryselector_cover_text_color = 2131165255;
    /**
     * Blank final set to 2131165342 in the static block, well away from the 2131165248 to 254 run
     * that holds the cell_text_ fields.
     */
    public static final int cell_background;
    /**
     * cell_distance (2131165283) and cell_text_distance (2131165251) are two separate fields with
     * different ids.
     */
    public static final int cell_distance = 2131165283;
    /**
     * The cell_text group takes 2131165248 to 254 in the order plain, category, venue, distance,
     * datetime, cancelled, no_results; cancelled (253) is filled in by the static block.
     */
    public static final int cell_text = 2131165248;
    public static final int cell_text_cancelled;
    public static final int cell_text_category = 2131165249;
    public static final int cell_text_datetime = 2131165252;
    public static final int cell_text_distance = 2131165251;
    public static final int cell_text_no_results = 2131165254;
    public static final int cell_text_venue = 2131165250;
    public static final int checkable_list_item_text = 2131165185;
    /**
     * The collecting_ and collection_ prefixes name two separate fields (2131165434 and
     * 2131165313); a lookup has to use the exact spelling.
     */
    public static final int collecting_purchased_tickets_button_text_selector = 2131165434;
    public static final int collection_purchased_tickets_button_selected_color = 2131165313;
    public static final int common_action_bar_splitter = 2131165223;
    /**
     * Dark sign-in text ids run default 2131165214, pressed 215, disabled 216, focused 217, and
     * the light ones repeat that order at 218 to 221, so the name order here differs from the id
     * order.
     */
    public static final int common_signin_btn_dark_text_default = 2131165214;
    public static final int common_signin_btn_dark_text_disabled = 2131165216;
    public static final int common_signin_btn_dark_text_focused = 2131165217;
    public static final int common_signin_btn_dark_text_pressed = 2131165215;
    public static final int common_signin_btn_default_background = 2131165222;
    public static final int common_signin_btn_light_text_default = 2131165218;
    public static final int common_signin_btn_light_text_disabled = 2131165220;
    public static final int common_signin_btn_light_text_focused = 2131165221;
    public static final int common_signin_btn_light_text_pressed = 2131165219;
    /**
     * The two combined sign-in text ids, 2131165435 and 2131165436, sit far from the per-state ids
     * 214 to 221 above.
     */
    public static final int common_signin_btn_text_dark = 2131165435;
    public static final int common_signin_btn_text_light = 2131165436;
    /**
     * date_picker_textview (2131165437) has its own id. Its _pressed (361) is one below _normal
     * (362), and date_picker_action_text is at 290.
     */
    public static final int date_picker_action_text = 2131165290;
    public static final int date_picker_textview = 2131165437;
    public static final int date_picker_textview_normal = 2131165362;
    public static final int date_picker_textview_pressed = 2131165361;
    /**
     * The four dim_foreground_ ids are adjacent, 2131165381 to 384, in dark/light pairs with dark
     * first.
     */
    public static final int dim_foreground_disabled_material_dark = 2131165381;
    public static final int dim_foreground_disabled_material_light = 2131165382;
    public static final int dim_foreground_material_dark = 2131165383;
    public static final int dim_foreground_material_light = 2131165384;
    /**
     * Blank final set to 2131165360 in the static block, one above buy_tickets_button_text (359).
     */
    public static final int free_non_ticketed;
    public static final int fringe_about_background = 2131165295;
    public static final int general_user_background_gradient_end = 2131165294;
    public static final int general_user_background_gradient_start = 2131165293;
    public static final int general_white = 2131165246;
    public static final int highlighted_text_material_dark = 2131165385;
    public static final int highlighted_text_material_light = 2131165386;
    public static final int hint_foreground_material_dark = 2131165387;
    public static final int hint_foreground_material_light = 2131165388;
    public static final int info_about_fringe_heading_text_color = 2131165297;
    public static final int info_about_fringe_text_color = 2131165296;
    public static final int info_screen_text_color = 2131165333;
    public static final int link_text_material_dark = 2131165389;
    public static final int link_text_material_light = 2131165390;
    /**
     * The listing_detail_ fields fill every id from 2131165272 to 2131165282: background, title,
     * dates, price, button subtext, button text, button distance, offer price, then description
     * text, link and visited link. Price and the three description ids come from the static block.
     */
    public static final int listing_detail_background = 2131165272;
    public static final int listing_detail_button_distance = 2131165278;
    public static final int listing_detail_button_subtext = 2131165276;
    public static final int listing_detail_button_text = 2131165277;
    public static final int listing_detail_dates = 2131165274;
    public static final int listing_detail_description_link_color;
    public static final int listing_detail_description_link_visited_color;
    public static final int listing_detail_description_text_color;
    public static final int listing_detail_offer_price = 2131165279;
    public static final int listing_detail_price;
    public static final int listing_detail_title = 2131165273;
    public static final int login_info_text = 2131165314;
    /**
     * The map circle ids are gray 2131165339, black 340, blue 341, so the name order and id order
     * differ.
     */
    public static final int map_my_location_circle_black = 2131165340;
    public static final int map_my_location_circle_blue = 2131165341;
    public static final int map_my_location_circle_gray = 2131165339;
    /**
     * The material_blue_grey_ and material_deep_teal_ ids follow on from each other, 2131165391 to
     * 395.
     */
    public static final int material_blue_grey_800 = 2131165391;
    public static final int material_blue_grey_900 = 2131165392;
    public static final int material_blue_grey_950 = 2131165393;
    public static final int material_deep_teal_200 = 2131165394;
    public static final int material_deep_teal_500 = 2131165395;
    public static final int my_festival_ticket_cell_checkbox = 2131165316;
    public static final int my_festival_ticket_cell_title = 2131165315;
    public static final int overlay_on_touch_frame_background_pressed = 2131165198;
    /**
     * The palette ids run orange 2131165237, orange_light 238, blue 239, dark_blue 240, yellow
     * 241, yellow_dark 242, yellow_pressed 243, yellow_dark_pressed 244. medium_grey (247) sits
     * after transparent_white (245) and general_white (246).
     */
    public static final int palette_blue = 2131165239;
    public static final int palette_dark_blue = 2131165240;
    public static final int palette_medium_grey = 2131165247;
    public static final int palette_orange = 2131165237;
    public static final int palette_orange_light = 2131165238;
    public static final int palette_yellow = 2131165241;
    public static final int palette_yellow_dark = 2131165242;
    public static final int palette_yellow_dark_pressed = 2131165244;
    public static final int palette_yellow_pressed = 2131165243;
    public static final int picker_text_color = 2131165184;
    /**
     * The place_cell_ ids run name 2131165284, address1 285, distance 286, which differs from the
     * name order here.
     */
    public static final int place_cell_address1 = 2131165285;
    public static final int place_cell_distance = 2131165286;
    public static final int place_cell_name = 2131165284;
    public static final int placeholder_message_background_end = 2131165358;
    public static final int placeholder_message_background_start = 2131165357;
    public static final int placeholder_message_border = 2131165356;
    public static final int placeholderscreen_background_gradient_end = 2131165292;
    public static final int placeholderscreen_background_gradient_start = 2131165291;
    /**
     * plugin_enabled_selector (2131165439) falls in the high run from 2131165424 up, next to
     * price_band_row_name_color (440).
     */
    public static final int plugin_enabled_selector = 2131165439;
    /**
     * price_band_row_name_color (2131165440) is separate from its _normal (330) and _disabled
     * (331) variants.
     */
    public static final int price_band_row_name_color = 2131165440;
    public static final int price_band_row_name_color_disabled = 2131165331;
    public static final int price_band_row_name_color_normal = 2131165330;
    /**
     * The primary_ _material fields take 2131165396 to 403 in dark/light pairs, dark first.
     */
    public static final int primary_dark_material_dark = 2131165396;
    public static final int primary_dark_material_light = 2131165397;
    public static final int primary_material_dark = 2131165398;
    public static final int primary_material_light = 2131165399;
    public static final int primary_text_default_material_dark = 2131165400;
    public static final int primary_text_default_material_light = 2131165401;
    public static final int primary_text_disabled_material_dark = 2131165402;
    public static final int primary_text_disabled_material_light = 2131165403;
    public static final int purchase_confirmed_grey_text = 2131165334;
    public static final int ripple_material_dark = 2131165404;
    public static final int ripple_material_light = 2131165405;
    /**
     * save_card_details_validation_failure (2131165328) and _success (329) are adjacent, with
     * failure first.
     */
    public static final int save_card_details_validation_failure = 2131165328;
    public static final int save_card_details_validation_success = 2131165329;
    /**
     * The search_ ids from 2131165261 to 271 run background, divider, then the cell gradient
     * (start 263, end 264, start pressed 265, end pressed 266), then the header (start 267, end
     * 268, topline 269, underline 270, text 271).
     */
    public static final int search_background = 2131165261;
    public static final int search_cell_background_gradient_end = 2131165264;
    public static final int search_cell_background_gradient_end_pressed = 2131165266;
    public static final int search_cell_background_gradient_start = 2131165263;
    public static final int search_cell_background_gradient_start_pressed = 2131165265;
    public static final int search_divider = 2131165262;
    public static final int search_header_background_gradient_end = 2131165268;
    public static final int search_header_background_gradient_start = 2131165267;
    public static final int search_header_background_gradient_topline = 2131165269;
    public static final int search_header_background_gradient_underline_bottom = 2131165270;
    public static final int search_header_text_color = 2131165271;
    /**
     * search_list_title_ uses start 2131165353, end 354 and text_colour 355; the colour spelling
     * is part of that one name. The search_refine_ ids are dropdown 344, sortby start 345 and
     * sortby end 346.
     */
    public static final int search_list_title_gradient_end = 2131165354;
    public static final int search_list_title_gradient_start = 2131165353;
    public static final int search_list_title_text_colour = 2131165355;
    public static final int search_refine_dropdown_background = 2131165344;
    public static final int search_refine_sortby_button_gradient_end = 2131165346;
    public static final int search_refine_sortby_button_gradient_start = 2131165345;
    /**
     * The secondary_text_ _material ids take 2131165406 to 409 in dark/light pairs, dark first.
     */
    public static final int secondary_text_default_material_dark = 2131165406;
    public static final int secondary_text_default_material_light = 2131165407;
    public static final int secondary_text_disabled_material_dark = 2131165408;
    public static final int secondary_text_disabled_material_light = 2131165409;
    public static final int settings_activity_divider = 2131165335;
    /**
     * The sortindicator ids run text 2131165287, start 288, end 289, which is the reverse of the
     * name order here.
     */
    public static final int sortindicator_background_gradient_end = 2131165289;
    public static final int sortindicator_background_gradient_start = 2131165288;
    public static final int sortindicator_text = 2131165287;
    /**
     * switch_thumb_normal_material_dark and _light are adjacent at 2131165410 and 411.
     */
    public static final int switch_thumb_normal_material_dark = 2131165410;
    public static final int switch_thumb_normal_material_light = 2131165411;
    public static final int tab_divider_background = 2131165213;
    public static final int tab_text = 2131165441;
    public static final int text_clarity_background = 2131165343;
    /**
     * The ticket_collection_ ids are adjacent from 2131165324 to 327: button text, distance text,
     * then location button gradient start and end.
     */
    public static final int ticket_collection_cell_button_text = 2131165324;
    public static final int ticket_collection_cell_distance_text = 2131165325;
    public static final int ticket_collection_location_cell_button_gradient_end = 2131165327;
    public static final int ticket_collection_location_cell_button_gradient_start = 2131165326;
    public static final int ticket_purchase_button_border = 2131165312;
    /**
     * The continue button gradients take pressed start 2131165301, pressed end 302, normal start
     * 303, normal end 304. The continue text ids follow at normal 305, focused 306, disabled 307,
     * and ticket_purchase_button_continue_text_selector has its own id, 442.
     */
    public static final int ticket_purchase_button_continue_normal_gradient_end = 2131165304;
    public static final int ticket_purchase_button_continue_normal_gradient_start = 2131165303;
    public static final int ticket_purchase_button_continue_pressed_gradient_end = 2131165302;
    public static final int ticket_purchase_button_continue_pressed_gradient_start = 2131165301;
    public static final int ticket_purchase_button_continue_text_selector = 2131165442;
    /**
     * ticket_purchase_button_orange (2131165300) sits between the proceed gradient (start 298, end
     * 299) and the continue pressed start (301).
     */
    public static final int ticket_purchase_button_orange = 2131165300;
    public static final int ticket_purchase_button_text_continue_disabled = 2131165307;
    public static final int ticket_purchase_button_text_continue_focused = 2131165306;
    public static final int ticket_purchase_button_text_continue_normal = 2131165305;
    /**
     * These two blank finals get text_required 2131165308 and text_normal 309 in the static block,
     * just after the continue text ids.
     */
    public static final int ticket_purchase_button_text_normal;
    public static final int ticket_purchase_button_text_required;
    public static final int ticket_purchase_costings_background = 2131165323;
    /**
     * The green button gradients take normal start 2131165317, normal end 318, pressed start 319,
     * pressed end 320. The total text (321), the locations background from the static block (322)
     * and the costings background (323) come straight after.
     */
    public static final int ticket_purchase_green_button_normal_gradient_end = 2131165318;
    public static final int ticket_purchase_green_button_normal_gradient_start = 2131165317;
    public static final int ticket_purchase_green_button_pressed_gradient_end = 2131165320;
    public static final int ticket_purchase_green_button_pressed_gradient_start = 2131165319;
    public static final int ticket_purchase_locations_background;
    public static final int ticket_purchase_proceed_button_gradient_end = 2131165299;
    public static final int ticket_purchase_proceed_button_gradient_start = 2131165298;
    /**
     * The screen divider (2131165310), hint text (311) and button border (312) follow the two
     * static-block text ids 308 and 309.
     */
    public static final int ticket_purchase_screen_divider = 2131165310;
    public static final int ticket_purchase_text_color_hint = 2131165311;
    public static final int ticket_purchase_total_text_color = 2131165321;
    public static final int ticket_quantity_two_for_one_text = 2131165332;
    public static final int toolbar_logo_divider = 2131165186;
    public static final int transparent_white = 2131165245;
    public static final int twitter_activity_divider = 2131165336;
    public static final int twitter_cell_date_color = 2131165338;
    public static final int twitter_cell_name_color = 2131165337;
    /**
     * Unlike the abc_ and _material pairs, the wallet_ dark and light ids are not set out as
     * dark/light pairs. For example hint light is 2131165231 and hint dark 232, while highlighted
     * light is 233 and highlighted dark 234, with light first.
     */
    public static final int wallet_bright_foreground_disabled_holo_light = 2131165229;
    public static final int wallet_bright_foreground_holo_dark = 2131165224;
    public static final int wallet_bright_foreground_holo_light = 2131165230;
    public static final int wallet_dim_foreground_disabled_holo_dark = 2131165226;
    public static final int wallet_dim_foreground_holo_dark = 2131165225;
    public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131165228;
    public static final int wallet_dim_foreground_inverse_holo_dark = 2131165227;
    public static final int wallet_highlighted_text_holo_dark = 2131165234;
    public static final int wallet_highlighted_text_holo_light = 2131165233;
    public static final int wallet_hint_foreground_holo_dark = 2131165232;
    public static final int wallet_hint_foreground_holo_light = 2131165231;
    public static final int wallet_holo_blue_light = 2131165235;
    public static final int wallet_link_text_light = 2131165236;
    /**
     * wallet_primary_text_holo_light (2131165443) and wallet_secondary_text_holo_dark (444) hold
     * the two highest ids in this class.
     */
    public static final int wallet_primary_text_holo_light = 2131165443;
    public static final int wallet_secondary_text_holo_dark = 2131165444;

    // These ids are assigned at class initialisation, so they are not compile-time constants.
    static {
        // A blank static final has to be definitely assigned exactly once here, so dropping any of
        // these 13 lines or adding a second assignment stops the class from compiling. Nothing
        // here reads another field, so the order of the lines does not change any value.
        buy_tickets_button_text = 2131165359;
        categoryselector_category_color = 2131165257;
        categoryselector_category_selected_color = 2131165258;
        cell_background = 2131165342;
        cell_text_cancelled = 2131165253;
        free_non_ticketed = 2131165360;
        // The three description ids 2131165280 to 282 continue the listing_detail_ run, with text
        // colour (280) below link (281) and visited link (282).
        listing_detail_description_link_color = 2131165281;
        listing_detail_description_link_visited_color = 2131165282;
        listing_detail_description_text_color = 2131165280;
        listing_detail_price = 2131165275;
        ticket_purchase_button_text_normal = 2131165309;
        ticket_purchase_button_text_required = 2131165308;
        // This last assignment, 2131165322, puts the locations background between the green button
        // ids (317 to 321) and the costings background (323).
        ticket_purchase_locations_background = 2131165322;
    }
}
