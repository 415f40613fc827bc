/*
 * Holds a flat table of named int constants, one per text entry, so that other code can refer to
 * each entry by a symbolic name instead of a bare number. There are no methods and no mutable
 * state. Every field is public, static, final and set from a literal, so each is a compile-time
 * constant that the Java compiler copies into any class that reads it. Changing a value here
 * therefore has no effect on an already compiled caller until that caller is recompiled.
 * Declaration order has no effect on any value, and the line comments only group names for
 * reading.
 */
package com.solvito.android.festivals.api;

/**
 * Every member is static, so fields are reached through the class name, for example StringIds.ok,
 * without creating an instance. Being final, the class cannot be subclassed to add or shadow
 * entries.
 */
public final class StringIds {

    public static final int abc_action_bar_home_description = 2131362161;
    public static final int abc_action_bar_home_description_format = 2131362162;
    public static final int abc_action_bar_home_subtitle_description_format = 2131362163;
    public static final int abc_action_bar_up_description = 2131362164;
    public static final int abc_action_menu_overflow_description = 2131362165;
    public static final int abc_action_mode_done = 2131362166;
    public static final int abc_activity_chooser_view_see_all = 2131362167;
    public static final int abc_activitychooserview_choose_application = 2131362168;
    public static final int abc_searchview_description_clear = 2131362169;
    public static final int abc_searchview_description_query = 2131362170;
    public static final int abc_searchview_description_search = 2131362171;
    public static final int abc_searchview_description_submit = 2131362172;
    public static final int abc_searchview_description_voice = 2131362173;
    public static final int abc_shareactionprovider_share_with = 2131362174;
    public static final int abc_shareactionprovider_share_with_application = 2131362175;
    public static final int abc_toolbar_collapse_description = 2131362176;
    /**
     * At 2131362149, this value sits far below its neighbours, between the run ending at
     * 2131362176 and the 2131362179 on the next line. Values are not sorted by line, so before
     * choosing a number for a new entry, search the whole class rather than the lines around it.
     */
    public static final int account_checking_login_status = 2131362149;
    /**
     * 2131362179 is the largest value declared here. An int holds at most 2147483647, which leaves
     * 2147483647 - 2131362179 = 16121468 of headroom. A literal above that limit does not compile
     * as an int.
     */
    public static final int action_settings = 2131362179;
	/**
	 * With 2131362177 here and 2131362178 on the next line, every number from 2131362161 through
	 * 2131362179 is in use except 2131362149 to 2131362160, which appear further down. An example
	 * is info_menu_plist_title at 2131362151.
	 */
	public static final int activity_name_plugins = 2131362177;
    public static final int hello_world = 2131362178;
    /**
     * The four page entries run from 2131362102 to 2131362105 in steps of one. That spacing is
     * only a property of these literals, so any code that reaches a page by adding an offset to
     * page1 depends on keeping them consecutive.
     */
    public static final int collecting_your_purchased_tickets_page1 = 2131362102;
    public static final int collecting_your_purchased_tickets_page2 = 2131362103;
    public static final int collecting_your_purchased_tickets_page3 = 2131362104;
    public static final int collecting_your_purchased_tickets_page4 = 2131362105;
    public static final int half_price_hut_loading = 2131362126;
    public static final int half_price_hut_progress_dialog_title = 2131362127;
	/**
	 * 2131361792 is the smallest value in the class. It starts a run of twenty-eight consecutive
	 * values that ends with create_calendar_message at 2131361819.
	 */
	public static final int hello = 2131361792;
	public static final int app_name = 2131361793;
	public static final int checkable_list_select_all = 2131361794;
    public static final int checkable_list_clear_all = 2131361795;
	public static final int checkable_list_revert = 2131361796;	
	public static final int checkable_list_dialog_text = 2131361797;
    public static final int checkable_list_dialog_title = 2131361798;
	/**
	 * Distinct names keep distinct numbers even when their meanings look close, for example ok at
	 * 2131361799 and done_button at 2131361800. Because these are constants, they can serve as
	 * switch case labels. Two constants with equal values used in one switch would be a compile
	 * error for a duplicate case label.
	 */
	public static final int ok = 2131361799;
	public static final int done_button = 2131361800;
	public static final int date_time_set = 2131361801;
	public static final int rate_app_dialog_title = 2131361802;
	public static final int rate_app_dialog_description = 2131361803;
	public static final int rate_app_dialog_yes = 2131361804;
	public static final int rate_app_dialog_later = 2131361805;
	public static final int rate_app_dialog_never = 2131361806;
	public static final int about_solvito_title = 2131361807;
	public static final int about_solvito_text = 2131361808;
	public static final int about_solvito_url = 2131361809;
	public static final int about_solvito_contact = 2131361810;
	public static final int about_solvito_full_url = 2131361811;
	public static final int about_solvito_contact_email = 2131361812;
	public static final int web_view_error_loading_message = 2131361813;
	public static final int store_picture_title = 2131361814;
	public static final int store_picture_message = 2131361815;
	public static final int accept = 2131361816;
	public static final int decline = 2131361817;
	public static final int create_calendar_title = 2131361818;
	public static final int create_calendar_message = 2131361819;
	//Play services text
    public static final int common_google_play_services_notification_ticker = 2131361820;
    public static final int common_google_play_services_notification_needs_installation_title = 2131361821;
    public static final int common_google_play_services_notification_needs_update_title = 2131361822;
    public static final int common_android_wear_notification_needs_update_text = 2131361823;
    public static final int common_google_play_services_needs_enabling_title = 2131361824;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131361825;
    public static final int common_google_play_services_install_title = 2131361826;
    public static final int common_google_play_services_install_text_phone = 2131361827;
    public static final int common_google_play_services_install_text_tablet = 2131361828;
    public static final int common_google_play_services_install_button = 2131361829;
    public static final int common_google_play_services_enable_title = 2131361830;
    public static final int common_google_play_services_enable_text = 2131361831;
    public static final int common_google_play_services_enable_button = 2131361832;
    public static final int common_google_play_services_update_title = 2131361833;
    public static final int common_android_wear_update_title = 2131361834;
    public static final int common_google_play_services_update_text = 2131361835;
    public static final int common_android_wear_update_text = 2131361836;
    public static final int common_google_play_services_network_error_title = 2131361837;
    public static final int common_google_play_services_network_error_text = 2131361838;
    public static final int common_google_play_services_invalid_account_title = 2131361839;
    public static final int common_google_play_services_invalid_account_text = 2131361840;
    public static final int common_google_play_services_unknown_issue = 2131361841;
    public static final int common_google_play_services_unsupported_title = 2131361842;
    public static final int common_google_play_services_unsupported_text = 2131361843;
    public static final int common_google_play_services_update_button = 2131361844;
    public static final int common_signin_button_text = 2131361845;
    public static final int common_signin_button_text_long = 2131361846;
    public static final int common_open_on_phone = 2131361847;
    public static final int wallet_buy_button_place_holder = 2131361848;
    //Action bar content description
    public static final int actionbar_menu_item_search_title = 2131361850;
    public static final int actionbar_menu_item_map_title = 2131361849;
	public static final int actionbar_menu_item_ticket_check_title = 2131361851;
    //Details
    public static final int actionbar_menu_item_add_to_planner = 2131361852;
    public static final int actionbar_menu_item_remove_from_planner = 2131361853;
    //Search options
    public static final int search_all_categories = 2131361854;
    //Event detail
    public static final int detail_call = 2131361855;
    //Venue detail
    public static final int venue_phone_number_title = 2131361857;
    public static final int event_detail_title = 2131361858;
    public static final int event_detail_performance_times = 2131361859;
    public static final int event_detail_box_office_phone_number = 2131361860;
    public static final int performance_detail_other_times = 2131361861;
    public static final int performance_detail_title = 2131361862;
    public static final int place_detail_view_on_map = 2131361863;
    public static final int place_detail_whats_on = 2131361864;
    public static final int place_detail_title = 2131361865;
    public static final int article_detail_title = 2131361866;
    //Search cell for question hint
    public static final int search_cell_performances_hint = 2131361867;
    public static final int search_cell_shows_hint = 2131361868;
    public static final int search_cell_venues_hint = 2131361869;
    //Venue related
    public static final int unknown_venue = 2131361870;
    public static final int free_non_ticketed = 2131361872;
    public static final int all_categories = 2131361873;
    public static final int choose_category = 2131361874;
    public static final int performance_cancelled = 2131361871;
    /**
     * loading_value, 2131362059, is one above the four purchase_confirmed entries that follow it,
     * which run 2131362055 to 2131362058.
     */
    public static final int loading_value = 2131362059;
    public static final int purchase_confirmed_progress = 2131362055;
    public static final int purchase_confirmed_info = 2131362056;
    public static final int purchase_confirmed_info_no_confirmation = 2131362057;
    public static final int purchase_confirmed_quantity = 2131362058;
    public static final int video_screenings = 2131362150;
    /**
     * Values in this group are interleaved. The balloon snippet takes 2131361902 before the
     * balloon title's 2131361901, and cancel's 2131361903 follows error_location_unknown's
     * 2131361904. After boxoffice_soap_namespace at 2131361907, listing_detail_ticket_check skips
     * to 2131361909.
     */
    public static final int map_title = 2131361900;
    public static final int map_group_balloon_snippet = 2131361902;
    public static final int map_group_balloon_title = 2131361901;
    public static final int error_location_unknown = 2131361904;
    public static final int cancel = 2131361903;
    public static final int database_nospace_title = 2131361905;
    public static final int database_nospace_message = 2131361906;
    public static final int boxoffice_soap_namespace = 2131361907;
    /**
     * The skipped 2131361908 belongs to listing_detail_buy_tickets_now in the listing group
     * further down, so 2131361907 to 2131361909 is fully used across two places.
     */
    public static final int listing_detail_ticket_check = 2131361909;
    //Search refinement options
    public static final int search_refine = 2131361889;
    public static final int search_refine_sortby = 2131361890;
    public static final int search_refine_sortby_name = 2131361891;
    public static final int search_refine_sortby_distance = 2131361892;
    public static final int search_refine_sortby_time = 2131361893;
    public static final int search_refine_sortby_nearby = 2131361894;
    public static final int search_refine_sortby_nearby_and_now = 2131361895;
    /**
     * The four sort indicator entries cover 2131361896 to 2131361899. The one declared last,
     * sortindicator_alpha, holds the lowest of them, 2131361896.
     */
    public static final int sortindicator_nearby = 2131361897;
    public static final int sortindicator_nearby_and_now = 2131361898;
    public static final int sortindicator_now = 2131361899;
    public static final int sortindicator_alpha = 2131361896;
    //Search related
    //Titles for result lists
    public static final int search_title_shows = 2131361879;
    public static final int search_title_places = 2131361880;
    public static final int search_title_performances = 2131361881;
    public static final int search_title_nearby_now = 2131361882;
    public static final int search_title_half_price_hut = 2131361883;
    public static final int show_performances_title = 2131361887;
    public static final int other_performances_title = 2131361888;
    public static final int search_title_videos = 2131361884;
    public static final int news_title = 2131361885;
    public static final int nearby_now_welcome_message = 2131361886;
    public static final int search_no_results = 2131361875;
    /**
     * These three consecutive values, 2131361876 to 2131361878, fill the gap between
     * search_no_results at 2131361875 and the first title above at 2131361879.
     */
    public static final int performace_detail_dialog_auto_login_failure_title = 2131361876;
    public static final int performace_detail_dialog_auto_login_failure_message = 2131361877;
    public static final int performace_detail_dialog_auto_login_failure_positive = 2131361878;
    //Half price hut progress
    public static final int half_price_hut_progress_failed_dialog_title = 2131362128;
    public static final int half_price_hut_about = 2131362125;
    //Info Menu
    public static final int info_menu_plist_title = 2131362151;
    public static final int info_menu_viewing_performances_by_date_and_time = 2131362112;
    public static final int info_title = 2131362106;
    public static final int info_menu_how_to_buy = 2131362107;
    public static final int info_menu_collecting = 2131362108;
    public static final int info_menu_booking_advice = 2131362109;
    public static final int info_menu_my_festival = 2131362110;
    public static final int info_menu_about_fringe_time = 2131362111;
    public static final int info_viewing_performance_by_date_and_time_help_text = 2131362158;
    public static final int info_menu_about_solvito = 2131362114;
    public static final int info_menu_about = 2131362113;
    public static final int info_title_how_to_buy = 2131362115;
    /**
     * Line order and value order disagree again: my_festival takes 2131362117 while booking_advice
     * on the next line takes 2131362116.
     */
    public static final int info_title_my_festival = 2131362117;
    public static final int info_title_booking_advice = 2131362116;
    public static final int info_about_fringe_time = 2131362118;
    public static final int info_title_about = 2131362119;
	public static final int info_about_contact_email = 2131362120;
	public static final int info_about_donation_link = 2131362121;
	public static final int info_booking_advice = 2131362122;
    //my purchase info
    public static final int your_purchase_info_collecting_tickets = 2131362123;
    public static final int your_purchase_info_booking_advice = 2131362124;
    //Notification sync
    public static final int notification_sync_title = 2131362129;
    public static final int notification_sync_halfpricehut_message = 2131362130;
    public static final int notification_sync_halfpricehut_ticker = 2131362131;
    public static final int notification_sync_halfpricehut_complete = 2131362132;
    public static final int notification_sync_halfpricehut_complete_ticker = 2131362133;
    public static final int notification_sync_full_message = 2131362134;
    public static final int notification_sync_full_ticker = 2131362135;
    public static final int notification_sync_full_complete = 2131362136;
    public static final int notification_sync_full_complete_ticker = 2131362137;
    public static final int notification_sync_error_code_connection = 2131362138;
    public static final int notification_sync_error_code_integrity = 2131362139;
    //Share intents
    public static final int mail = 2131362141;
    public static final int share = 2131362140;
    public static final int share_event_message = 2131362142;
    public static final int share_long_event_message_body = 2131362143;
    public static final int share_long_event_message_title = 2131362144;
    public static final int share_event_chooser_title = 2131362145;
    public static final int twitter_feed_title = 2131362146;
    public static final int twitter_feed_loading = 2131362147;
    public static final int twitter_activity_empty_message = 2131362148;
    public static final int suitability = 2131362156;
    public static final int fringe_time_help_description = 2131362157;
    //Listing_fragment
    public static final int listing_detail_fringe_time = 2131361913;
    public static final int listing_detail_buy_tickets_from_hph = 2131361914;
    public static final int listing_detail_description_css_text_size = 2131361915;
    public static final int listing_detail_buy_tickets_now = 2131361908;
    public static final int listing_detail_checking_ticket_availability = 2131361910;
    public static final int listing_detail_two_for_one = 2131361911;
    public static final int listing_detail_friends_available = 2131361912;
    public static final int listing_detail_description_html_container = 2131362152;
    /**
     * The location entries take 2131362097, 2131362099 and 2131362098 in that line order. The
     * settings entries that follow start at 2131362091 and then 2131362090.
     */
    public static final int location_activity_actionbar_title = 2131362097;
    public static final int location_activity_search_hint = 2131362099;
    public static final int location_activity_actionbar_button_use_device_gps = 2131362098;
    public static final int settings_activity_title = 2131362091;
    public static final int settings_activity_save_button = 2131362090;
    public static final int settings_activity_auto_login_text = 2131362092;
    public static final int settings_activity_auto_login_label = 2131362093;
    public static final int settings_activity_location_label = 2131362094;
    public static final int settings_activity_location_text_default = 2131362095;
    public static final int settings_activity_location_text_no_location_services = 2131362096;
    public static final int collecting_your_purchased_tickets_action_bar_title = 2131362100;
    public static final int collecting_your_purchased_tickets_subtitle = 2131362101;
    //Tickets check
    public static final int error_dialog_message_card_not_found = 2131362159;
    public static final int error_dialog_title_cart_not_found = 2131362160;
    public static final int my_festivals_tab_title_favourites = 2131362153;
    public static final int my_festivals_tab_title_planner = 2131362154;
    public static final int my_festivals_tab_title_purchased = 2131362155;

    /* Wallet related */
    //Headers
    public static final int register_billing_screen_title = 2131361969;
    public static final int card_details_screen_title = 2131361976;
    public static final int my_card_screen_title = 2131362061;
    public static final int my_card_save_card_details_dialog_title = 2131362070;
    //Input field hints
    public static final int register_screen_text_carholders_name = 2131361949;
    public static final int register_screen_text_hint_forname = 2131361950;
    public static final int register_screen_text_hint_surname = 2131361951;
    public static final int register_screen_text_hint_email = 2131361952;
    public static final int register_screen_text_hint_email_confirm = 2131361953;
    public static final int register_screen_text_hint_password = 2131361954;
    public static final int register_screen_text_hint_password_confirm = 2131361955;
    public static final int register_billing_details_screen_text_hint_addr1 = 2131361964;
    public static final int register_billing_details_screen_text_hint_addr2 = 2131361965;
    public static final int register_billing_details_screen_text_hint_city = 2131361966;
    public static final int register_billing_details_screen_text_hint_county = 2131361967;
    public static final int register_billing_details_screen_text_hint_postcode = 2131361968;
    public static final int register_billing_details_screen_country_prompt = 2131361971;
    public static final int forgotten_password_button_continue = 2131361974;
    public static final int forgotten_password_title = 2131361975;
    /**
     * card_number_hint takes 2131361980 and is declared before name_on_card_hint at 2131361979.
     * The remaining card detail entries then run upward from 2131361981 to 2131361985.
     */
    public static final int card_details_card_number_hint = 2131361980;
    public static final int card_details_name_on_card_hint = 2131361979;
    public static final int card_details_start_date_section = 2131361981;
    public static final int card_details_end_date_section = 2131361982;
    public static final int card_details_issue_number_hint = 2131361983;
    public static final int card_details_security_code_hint = 2131361984;
    public static final int card_details_save_card_details_title = 2131361985;
    /**
     * The two spinner entries jump from the card details range to 2131362074 and 2131362075, next
     * to the my_card save dialog entries at 2131362070 to 2131362073.
     */
    public static final int my_card_spinner_title_month = 2131362074;
    public static final int my_card_spinner_title_year = 2131362075;;
    //Section header headers
    public static final int register_screen_title = 2131361956;
    public static final int register_billing_screen_section_header_address = 2131361970;
    //Description
    public static final int register_billing_screen_indicates_required_field = 2131361972;
    public static final int register_billing_screen_details_must_match = 2131361973;
    public static final int my_cards_user_info_message = 2131362060;
    public static final int card_details_cards_accepted_message = 2131361977;
    public static final int card_details_cards_general_card_info_para = 2131361978;
    public static final int my_card_change_card_text = 2131362065;
    //Terms
    public static final int terms_title = 2131361993;
    public static final int terms_text = 2131361994;
    public static final int terms_dialog_title = 2131361997;
    public static final int terms_dialog_text = 2131361998;
    //Buttons
    public static final int terms_button_accept = 2131361996;
    public static final int terms_button_dont_accept = 2131361995;
    public static final int ticket_purchase_button_text_continue = 2131361932;
    public static final int my_card_add_new_card_text = 2131362063;
    public static final int my_card_continue_button = 2131362064;
    public static final int my_card_save_card_details_dialog_positive = 2131362072;
    public static final int my_card_save_card_details_dialog_negative = 2131362073;
    //Dialog text
    public static final int register_screen_dialog_registering_details_title = 2131361957;
    public static final int register_screen_dialog_registering_details_message = 2131361958;
    public static final int register_screen_dialog_surname_too_short = 2131361959;
    public static final int register_screen_dialog_password_too_short = 2131361960;
    public static final int register_screen_dialog_password_mismatch = 2131361961;
    public static final int register_screen_dialog_registration_successful_title = 2131361962;
    public static final int register_screen_dialog_registration_successful_message = 2131361963;
    public static final int card_details_dialog_validation_title = 2131361991;
    public static final int card_details_dialog_validation_positive = 2131361992;
    /**
     * The login dialog entries form three runs declared in reverse numeric order: 2131361939 to
     * 2131361948 here, then 2131361936 to 2131361938, then 2131361933 to 2131361935. Together they
     * cover 2131361933 through 2131361948 without a gap.
     */
    public static final int login_screen_dialog_password_reset_title = 2131361939;
    public static final int login_screen_dialog_password_reset_message = 2131361940;
    public static final int login_screen_dialog_password_reset_cancel = 2131361941;
    public static final int login_screen_dialog_password_reset_open_link = 2131361942;
    public static final int login_screen_dialog_password_reset_link = 2131361943;
    public static final int login_screen_dialog_fringe_info_title = 2131361944;
    public static final int login_screen_dialog_fringe_info_message = 2131361945;
    public static final int login_screen_dialog_fringe_info_positive = 2131361946;
    public static final int login_screen_dialog_error_title = 2131361947;
    public static final int login_screen_dialog_logging_you_in = 2131361948;
    public static final int login_screen_dialog_login_failure_title = 2131361936;
    public static final int login_screen_dialog_login_failure_message = 2131361937;
    public static final int login_screen_dialog_login_failure_positive = 2131361938;
    public static final int login_screen_auto_login_dialog_title = 2131361933;
    public static final int login_screen_auto_login_dialog_message = 2131361934;
    public static final int login_screen_auto_login_dialog_positive = 2131361935;
    /**
     * The five card error entries run 2131361986 to 2131361990. This joins
     * card_details_save_card_details_title at 2131361985 to the validation dialog entries at
     * 2131361991 and 2131361992.
     */
    public static final int card_details_error_message_card_number = 2131361986;
    public static final int card_details_error_message_name = 2131361987;
    public static final int card_details_error_message_expiry = 2131361988;
    public static final int card_details_error_message_start = 2131361989;
    public static final int card_details_error_message_security_code = 2131361990;
    public static final int my_card_save_card_details_dialog_message = 2131362071;
    public static final int my_card_header_choose_card = 2131362062;
    public static final int my_card_header_verified = 2131362066;
    public static final int my_card_header_non_verified = 2131362067;
    public static final int enter_cvv_dialog_title = 2131362069;
    public static final int enter_cvv_dialog_text = 2131362068;
    //Login screen
    public static final int login_screen_auto_login_checkbox_text = 2131361929;
    public static final int login_screen_title = 2131361926;
    public static final int login_screen_login_with_your_edfringe_account = 2131361928;
    public static final int login_screen_registration_text = 2131361927;
    public static final int login_screen_no_account_text = 2131361931;
    public static final int login_screen_forgotten_password_text = 2131361930;
    //Error dialog texts
    public static final int login_screen_auto_login_message_info = 2131361923;
    public static final int boxoffice_response_timed_out = 2131361922;
    public static final int login_screen_auto_login_popup_title = 2131361924;
    public static final int login_screen_auto_login_popup_confirm = 2131361925;
    public static final int boxoffice_response_login_error = 2131361921;
    public static final int boxoffice_response_performance_finished = 2131361919;
    public static final int boxoffice_response_tickets_not_available = 2131361917;
    public static final int boxoffice_response_tickets_available = 2131361916;
    public static final int boxoffice_response_could_not_sign_up = 2131361920;
    public static final int boxoffice_response_connection_error = 2131361918;
    public static final int detail_call_place_title = 2131361856;
    public static final int your_purchase_tap_to_change = 2131362023;
    public static final int ticket_quantity_full_price_two_for_one = 2131362041;
    public static final int ticket_quantity_full_price = 2131362042;
    public static final int ticket_quantity_concession = 2131362043;
    public static final int ticket_quantity_warning = 2131362054;
    public static final int your_purchase_total = 2131362015;
    public static final int your_purchase_purchase = 2131362019;
    public static final int your_purchase_subtotal = 2131362022;
    public static final int your_purchase_venue = 2131362018;
    /**
     * your_purchase_title, at 2131362008, is the lowest value among the your_purchase names. The
     * others are spread over this block and the purchase flow block below, reaching up to
     * 2131362035.
     */
    public static final int your_purchase_title = 2131362008;
    public static final int your_purchase_discount = 2131362021;
    public static final int your_purchase_dialog_confirm_title = 2131362024;
    public static final int your_purchase_dialog_confirm_message = 2131362025;
    public static final int your_purchase_dialog_confirm_positive = 2131362026;
    public static final int your_purchase_dialog_change_price_band_title = 2131362032;
    public static final int your_purchase_dialog_change_price_band_desc = 2131362033;
    public static final int your_purchase_dialog_change_price_band_positive = 2131362034;
    public static final int your_purchase_dialog_change_price_band_negative = 2131362035;
    public static final int your_purchase_data_error = 2131362027;
    public static final int ticket_collection_cell_view_on_map = 2131362031;
    public static final int my_festival_purchased_tickets = 2131362083;
    public static final int my_festival_purchased_tickets_loading = 2131362084;
    public static final int my_festival_title = 2131362082;
    public static final int my_festival_no_purchased_tickets = 2131362085;
    public static final int my_festival_ticket_summary = 2131362086;
    public static final int my_festival_loading_tickets = 2131362087;
    public static final int my_festival_failed_loading_tickets = 2131362088;
	public static final int my_festival_login_message = 2131362089;
    public static final int ticket_collection_title = 2131362028;
    public static final int ticket_collection_footer_message = 2131362030;
    public static final int ticket_collection_header_message = 2131362029;
    public static final int ticket_purchase_price_band_title = 2131362000;
    public static final int ticket_purchase_done = 2131362003;
    public static final int ticket_purchase_finish = 2131362002;
    public static final int ticket_purchase_orderid = 2131362004;
    public static final int ticket_purchase_progress_getting = 2131362006;
    public static final int ticket_purchase_purchase_confirmed_title = 2131361999;
    //Purchase flow
    public static final int your_purchase_your_tickets = 2131362009;
    /**
     * The nine bottom panel entries are consecutive from 2131362045 to 2131362053.
     * ticket_quantity_each, declared right after them, holds 2131362044, the value just below the
     * run.
     */
    public static final int ticket_quantity_bottom_panel = 2131362045;
    public static final int ticket_quantity_bottom_panel_full_price_title = 2131362046;
    public static final int ticket_quantity_bottom_panel_full_price_description = 2131362047;
    public static final int ticket_quantity_bottom_panel_concession_general_title = 2131362048;
    public static final int ticket_quantity_bottom_panel_concession_general_description = 2131362049;
    public static final int ticket_quantity_bottom_panel_concession_family_ticket_title = 2131362050;
    public static final int ticket_quantity_bottom_panel_concession_family_ticket_description = 2131362051;
    public static final int ticket_quantity_bottom_panel_concession_other_title = 2131362052;
    public static final int ticket_quantity_bottom_panel_concession_other_description = 2131362053;
    public static final int ticket_quantity_each = 2131362044;
    public static final int price_band_available_title = 2131362036;
    public static final int price_band_available_details = 2131362037;
    public static final int price_band_unavailable_title = 2131362038;
    public static final int price_band_unavailable_details = 2131362039;
    public static final int price_band_done = 2131362040;
    public static final int your_purchase_all_locations = 2131362016;
    public static final int your_purchase_nearest_location = 2131362017;
    /**
     * Five consecutive values, 2131362010 to 2131362014. They sit between
     * your_purchase_your_tickets at 2131362009 and your_purchase_total at 2131362015, both
     * declared elsewhere.
     */
    public static final int your_purchase_card_details = 2131362010;
    public static final int your_purchase_billing_details = 2131362011;
    public static final int your_purchase_select_ticket_type = 2131362012;
    public static final int your_purchase_enter_card_details = 2131362013;
    public static final int your_purchase_enter_billing_details = 2131362014;
    public static final int your_purchase_booking_fee = 2131362020;
    public static final int ticket_purchase_ticket_quantity_title = 2131362001;
    public static final int ticket_purchase_progress_loading = 2131362007;
    public static final int ticket_purchase_progress_updating = 2131362005;
    /**
     * The final six entries run 2131362076 to 2131362081. The last declared constant is not the
     * largest value; that is 2131362179 near the top, so appending a new entry after this line
     * gives no hint which number is free.
     */
    public static final int purchase_dialog_create_basket = 2131362076;
    public static final int purchase_dialog_create_basket_failed = 2131362077;
    public static final int purchase_dialog_add_tickets_failed = 2131362078;
    public static final int purchase_dialog_buy_tickets = 2131362079;
    public static final int purchase_dialog_buy_tickets_3d_secure = 2131362080;
    public static final int purchase_dialog_send_email = 2131362081;
}
