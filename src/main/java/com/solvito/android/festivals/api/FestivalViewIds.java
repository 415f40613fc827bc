/*
 * Holds one fixed int per view name so other classes can refer to a view by field instead of by a
 * bare number. There are two kinds of field. Fields given a literal in their declaration are
 * compile-time constants, which javac copies into every class that reads them. Blank finals get
 * their value once, from the static block at the end, when the class is initialised. No method
 * exists, so nothing here changes after initialisation and there is no call order to keep.
 */
package com.solvito.android.festivals.api;

/**
 * View ids used by the app's layouts and menus.
 */
public final class FestivalViewIds {
	/**
	 * Declared first because the fields are ordered mostly by name, and a capital letter sorts
	 * ahead of every lower-case one. The order says nothing about the values: this one is
	 * 2131427455, while the next line holds 2131427438.
	 */
	public static final int CalendarTableView = 2131427455;
	/**
	 * The five about_solvito ids fill 2131427434 to 2131427438 with no gap. Their numeric order is
	 * text, buttons, web, contact, actionbar_title, not the alphabetical order they are declared
	 * in.
	 */
	public static final int about_solvito_actionbar_title = 2131427438;
	public static final int about_solvito_buttons = 2131427435;
	public static final int about_solvito_contact = 2131427437;
	public static final int about_solvito_text = 2131427434;
	public static final int about_solvito_web = 2131427436;
	/**
	 * Every action_* field here has a literal, so each is a constant expression and may serve as a
	 * switch case label. A class that compares against one holds a copied value and sees a change
	 * only after it is recompiled.
	 */
	public static final int action_bar = 2131427419;
	public static final int action_bar_activity_content = 2131427349;
	public static final int action_bar_container = 2131427418;
	public static final int action_bar_root = 2131427414;
	public static final int action_bar_spinner = 2131427350;
	public static final int action_bar_subtitle = 2131427401;
	public static final int action_bar_title = 2131427400;
	public static final int action_context_bar = 2131427420;
	public static final int action_menu_divider = 2131427351;
	public static final int action_menu_presenter = 2131427352;
	public static final int action_mode_bar = 2131427416;
	public static final int action_mode_bar_stub = 2131427415;
	public static final int action_mode_close_button = 2131427402;
	/**
	 * actionbar (2131427792) and action_bar (2131427419) are distinct ids that differ in name only
	 * by the underscore. Code must use the one whose value matches the view it means.
	 */
	public static final int actionbar = 2131427792;
	/**
	 * The left, right and center containers are numbered 2131427439, 2131427440 and 2131427441 in
	 * that order, and actionbar_title follows at 2131427442.
	 */
	public static final int actionbar_center_container = 2131427441;
	public static final int actionbar_left_container = 2131427439;
	public static final int actionbar_right_container = 2131427440;
	public static final int actionbar_title = 2131427442;
	public static final int activity_chooser_view_content = 2131427403;
	/**
	 * Blank final with no initializer; the static block gives it 2131427805. Because it is not a
	 * constant expression, code that branches on view ids must test it with if/else rather than a
	 * case label.
	 */
	public static final int add_to_favs;
	public static final int add_to_planner;
	/**
	 * always, collapseActionView, ifRoom, never and withText hold the consecutive values
	 * 2131427393 to 2131427397. They come directly after beginning, end and middle at 2131427390
	 * to 2131427392.
	 */
	public static final int always = 2131427393;
	public static final int any_text = 2131427532;
	/**
	 * The static block numbers the three article_cell ids thumbnail 2131427445, title 2131427446,
	 * datetime 2131427447, so value order differs from declaration order.
	 */
	public static final int article_cell_datetime;
	public static final int article_cell_thumbnail;
	public static final int article_cell_title;
	public static final int beginning = 2131427390;
	public static final int book_now = 2131427376;
	public static final int bookingFeeTitleTextView = 2131427756;
	/**
	 * button1 to button4 take 2131427582 to 2131427585 in the static block, while button5 has the
	 * literal 2131427588. buttonLayout sits between them at 2131427587, and 2131427586 belongs to
	 * info_detail_webview, so the button values are not one unbroken sequence.
	 */
	public static final int button1;
	public static final int button2;
	public static final int button3;
	public static final int button4;
	public static final int button5 = 2131427588;
	public static final int buttonLayout;
	public static final int button_withimage_image = 2131427450;
	public static final int button_withimage_text = 2131427449;
	public static final int buyButton = 2131427372;
	public static final int buy_now = 2131427377;
	public static final int buy_with_google = 2131427378;
	/**
	 * A blank final set to 2131427643, far from the calendar_* literals that follow. Those run
	 * from 2131427451 to 2131427456 around CalendarTableView, so sharing a prefix does not mean
	 * sharing a range.
	 */
	public static final int calendar;
	public static final int calendar_current_date = 2131427453;
	public static final int calendar_go_left = 2131427452;
	public static final int calendar_go_right = 2131427454;
	/**
	 * calendar_row_days (2131427456) is followed directly by week_1 at 2131427457, which opens the
	 * interleaved week and day run.
	 */
	public static final int calendar_row_days = 2131427456;
	public static final int calendar_top_level_layout = 2131427451;
	/**
	 * card1 to card4 are consecutive literals 2131427578 to 2131427581. They lie between pager
	 * (2131427577) and button1 (2131427582).
	 */
	public static final int card1 = 2131427578;
	public static final int card2 = 2131427579;
	public static final int card3 = 2131427580;
	public static final int card4 = 2131427581;
	/**
	 * card_id, card_cvv and card_ok are blank finals set to 2131427526, 2131427527 and 2131427528,
	 * just above ticket_purchase_activity_button at 2131427525.
	 */
	public static final int card_cvv;
	public static final int card_details_card_number;
	/**
	 * The only card_details_* field with a literal. The nine others are blank finals that fill
	 * 2131427504 (name_on_card) to 2131427512 (save_details), so this 2131427513 closes a gap-free
	 * run of ten ids.
	 */
	public static final int card_details_continue = 2131427513;
	public static final int card_details_end_month;
	public static final int card_details_end_year;
	public static final int card_details_issue_number;
	public static final int card_details_name_on_card;
	public static final int card_details_save_details;
	public static final int card_details_secutiry_code;
	public static final int card_details_start_month;
	public static final int card_details_start_year;
	public static final int card_id;
	public static final int card_ok;
	/**
	 * Blank finals and literals interleave under this prefix: container at 2131427515 is followed
	 * by the literals curtain_l 2131427516, curtain_r 2131427517 and cover_change_text 2131427518.
	 * cover and cover_category_text sit far lower, and categoryselector itself far higher at
	 * 2131427731.
	 */
	public static final int categoryselector;
	public static final int categoryselector_container;
	public static final int categoryselector_cover;
	public static final int categoryselector_cover_category_text;
	public static final int categoryselector_cover_change_text = 2131427518;
	public static final int categoryselector_curtain_l = 2131427516;
	public static final int categoryselector_curtain_r = 2131427517;
	public static final int categoryselector_scrollview;
	public static final int cell_menu_item_info_title;
	/**
	 * The three checkable_list menu items are literals 2131427799 to 2131427801. They open a run
	 * up to 2131427815 in which most ids are blank finals from the static block.
	 */
	public static final int checkable_list_clear_all_menuitem = 2131427800;
	/**
	 * The list item check and text ids are 2131427520 and 2131427521, directly after
	 * cell_menu_item_info_title at 2131427519.
	 */
	public static final int checkable_list_item_check = 2131427520;
	public static final int checkable_list_item_text = 2131427521;
	public static final int checkable_list_revert_menuitem = 2131427801;
	public static final int checkable_list_select_all_menuitem = 2131427799;
	public static final int checkbox = 2131427411;
	public static final int classic = 2131427379;
	public static final int collapseActionView = 2131427394;
	public static final int container = 2131427623;
	/**
	 * The date_picker_* ids span 2131427529 to 2131427544 but share that range. any_text takes
	 * 2131427532, month_text 2131427535 and year_text 2131427536, so the picker ids are not
	 * contiguous.
	 */
	public static final int date_picker = 2131427529;
	public static final int date_picker_day_name_text = 2131427531;
	public static final int date_picker_day_number_text = 2131427533;
	public static final int date_picker_day_wheel = 2131427538;
	public static final int date_picker_daymonth_wheel = 2131427542;
	public static final int date_picker_hour_wheel = 2131427543;
	public static final int date_picker_minute_wheel = 2131427544;
	public static final int date_picker_month_text = 2131427534;
	public static final int date_picker_month_wheel = 2131427539;
	/**
	 * The only date_picker_* field left blank; the static block gives it 2131427530, between
	 * date_picker and date_picker_day_name_text.
	 */
	public static final int date_picker_textview;
	public static final int date_picker_time_text = 2131427537;
	public static final int date_picker_year_text = 2131427541;
	public static final int date_picker_year_wheel = 2131427540;
	/**
	 * day_1 to day_41 are all literals whose values interleave with week_1 to week_6. week_1 is
	 * 2131427457, day_1 to day_7 follow at 2131427458 to 2131427464, and week_2 comes next at
	 * 2131427465. After week_3 only six day ids follow, day_15 to day_20 (2131427474 to
	 * 2131427479), before week_4 at 2131427480, so the day ids total 41 across the six week ids.
	 */
	public static final int day_1 = 2131427458;
	/**
	 * Declared after day_1 because names sort as text, which puts day_10 to day_19 ahead of day_2.
	 * By value, day_10 (2131427468) follows day_9 (2131427467).
	 */
	public static final int day_10 = 2131427468;
	public static final int day_11 = 2131427469;
	public static final int day_12 = 2131427470;
	public static final int day_13 = 2131427471;
	public static final int day_14 = 2131427472;
	public static final int day_15 = 2131427474;
	public static final int day_16 = 2131427475;
	public static final int day_17 = 2131427476;
	public static final int day_18 = 2131427477;
	public static final int day_19 = 2131427478;
	public static final int day_2 = 2131427459;
	public static final int day_20 = 2131427479;
	public static final int day_21 = 2131427481;
	public static final int day_22 = 2131427482;
	public static final int day_23 = 2131427483;
	public static final int day_24 = 2131427484;
	public static final int day_25 = 2131427485;
	public static final int day_26 = 2131427486;
	public static final int day_27 = 2131427487;
	public static final int day_28 = 2131427489;
	public static final int day_29 = 2131427490;
	public static final int day_3 = 2131427460;
	public static final int day_30 = 2131427491;
	public static final int day_31 = 2131427492;
	public static final int day_32 = 2131427493;
	public static final int day_33 = 2131427494;
	public static final int day_34 = 2131427495;
	public static final int day_35 = 2131427497;
	public static final int day_36 = 2131427498;
	public static final int day_37 = 2131427499;
	public static final int day_38 = 2131427500;
	public static final int day_39 = 2131427501;
	public static final int day_4 = 2131427461;
	public static final int day_40 = 2131427502;
	public static final int day_41 = 2131427503;
	public static final int day_5 = 2131427462;
	public static final int day_6 = 2131427463;
	public static final int day_7 = 2131427464;
	public static final int day_8 = 2131427466;
	public static final int day_9 = 2131427467;
	/**
	 * A separate id from date_picker_day_wheel (2131427538). day_wheel and month_year_wheel take
	 * 2131427545 and 2131427546, right after date_picker_minute_wheel.
	 */
	public static final int day_wheel = 2131427545;
	public static final int decor_content_parent = 2131427417;
	public static final int default_activity_button = 2131427406;
	/**
	 * description (2131427724) sits between itemContent (2131427723) and itemLoading (2131427725),
	 * far from descriptionTextView (2131427524).
	 */
	public static final int description = 2131427724;
	public static final int descriptionTextView = 2131427524;
	public static final int dialog = 2131427398;
	/**
	 * The four dialog_plugin ids run 2131427547 to 2131427550 in the order text_name, feature_id,
	 * enabled, save.
	 */
	public static final int dialog_plugin_enabled = 2131427549;
	public static final int dialog_plugin_feature_id = 2131427548;
	public static final int dialog_plugin_save = 2131427550;
	public static final int dialog_plugin_text_name = 2131427547;
	public static final int disableHome = 2131427384;
	public static final int dropdown = 2131427399;
	public static final int edit_query = 2131427421;
	public static final int end = 2131427391;
	/**
	 * The eventcell ids are blank finals set to 2131427551 (thumbnail), 2131427552 (category) and
	 * 2131427553 (name).
	 */
	public static final int eventcell_category;
	public static final int eventcell_name;
	public static final int eventcell_thumbnail;
	public static final int expand_activities_button = 2131427404;
	public static final int expanded_menu = 2131427410;
	/**
	 * Assigned 2131427638 in the static block, directly below the four map_balloon literals at
	 * 2131427639 to 2131427642.
	 */
	public static final int festival_api_fragment_map_container;
	public static final int fling = 2131427358;
	/**
	 * The forgotten_password ids are 2131427713 and 2131427714. They sit between
	 * register_billing_details_screen_continue (2131427712) and register_user_details_scroll_view
	 * (2131427715).
	 */
	public static final int forgotten_password_button_continue = 2131427714;
	public static final int forgotten_password_email = 2131427713;
	public static final int fringe_box_office_title;
	public static final int gallery;
	public static final int grayscale = 2131427380;
	public static final int grid;
	public static final int half_price_hut_about;
	public static final int headercell_name;
	public static final int holo_dark = 2131427367;
	public static final int holo_light = 2131427368;
	public static final int home = 2131427353;
	public static final int homeAsUp = 2131427385;
	/**
	 * hybrid, normal, satellite and terrain are consecutive literals 2131427363 to 2131427366.
	 * Just below them, slide, slideLeft and slideRight take 2131427360 to 2131427362.
	 */
	public static final int hybrid = 2131427363;
	public static final int icon = 2131427408;
	public static final int ifRoom = 2131427395;
	public static final int image = 2131427405;
	public static final int imageView1 = 2131427523;
	public static final int image_grid;
	public static final int image_pager;
	/**
	 * info is set to 2131427803 in the static block. The neighbours grid (2131427802) and map
	 * (2131427804) are blank finals as well, so none of the three can be a case label.
	 */
	public static final int info;
	public static final int infoTextView;
	public static final int info_detail_webview;
	public static final int info_help_image;
	public static final int info_help_text;
	public static final int info_help_text_fringe_time;
	public static final int info_help_text_viewing_performance_by_date_and_time;
	/**
	 * The info_menu_button ids run 2131427589 to 2131427596 in the order how_to_buy, collecting,
	 * booking, my_festival, about_fringe_time, viewing_performances_by_date_and_time, about,
	 * solvito.
	 */
	public static final int info_menu_button_about = 2131427595;
	public static final int info_menu_button_about_fringe_time = 2131427593;
	public static final int info_menu_button_booking = 2131427591;
	public static final int info_menu_button_collecting = 2131427590;
	public static final int info_menu_button_how_to_buy = 2131427589;
	public static final int info_menu_button_solvito = 2131427596;
	public static final int info_menu_button_my_festival = 2131427592;
	public static final int info_menu_button_viewing_performances_by_date_and_time = 2131427594;
	public static final int itemContent = 2131427723;
	public static final int itemLoading = 2131427725;
	/**
	 * The layout_collapsible_linear ids run 2131427601 to 2131427606 in the order header, title,
	 * expandicon, expandicon_image, content_container, footer.
	 */
	public static final int layout_collapsible_linear_content_container = 2131427605;
	public static final int layout_collapsible_linear_expandicon = 2131427603;
	public static final int layout_collapsible_linear_expandicon_image = 2131427604;
	public static final int layout_collapsible_linear_footer = 2131427606;
	public static final int layout_collapsible_linear_header = 2131427601;
	public static final int layout_collapsible_linear_title = 2131427602;
	public static final int linearLayout2 = 2131427522;
	public static final int listMode = 2131427382;
	public static final int list_item = 2131427407;
	/**
	 * The listing_detail_* ids form two runs. The lower one is 2131427338 to 2131427348
	 * (header_image to button_overlay) and the upper one is 2131427607 to 2131427622 (category to
	 * header). Only two_for_one and button_overlay in the lower run, and header at the top of the
	 * upper run, have literals.
	 */
	public static final int listing_detail_button_distance;
	public static final int listing_detail_button_icon;
	public static final int listing_detail_button_layout;
	public static final int listing_detail_button_more_indicator;
	public static final int listing_detail_button_overlay = 2131427348;
	public static final int listing_detail_button_subtext;
	public static final int listing_detail_button_text;
	public static final int listing_detail_buy_tickets_from_hph;
	public static final int listing_detail_buy_tickets_now;
	public static final int listing_detail_call_button;
	public static final int listing_detail_category;
	public static final int listing_detail_dates;
	public static final int listing_detail_deal;
	public static final int listing_detail_description_text;
	public static final int listing_detail_duration;
	public static final int listing_detail_header = 2131427622;
	public static final int listing_detail_header_image;
	public static final int listing_detail_location_button;
	public static final int listing_detail_offer_price;
	public static final int listing_detail_offset_dates;
	public static final int listing_detail_performance_times_button;
	public static final int listing_detail_price;
	public static final int listing_detail_suitability;
	public static final int listing_detail_suitability_layout;
	public static final int listing_detail_title;
	public static final int listing_detail_two_for_one = 2131427345;
	public static final int listing_detail_video_cell;
	public static final int location_activity_searchcell;
	public static final int location_cell_address_text;
	/**
	 * The login ids run 2131427627 to 2131427637 with no gap. Only login_screen_checkbox_text
	 * (2131427632) and login_screen_title_divider (2131427634) have literals; the other nine come
	 * from the static block.
	 */
	public static final int login_custom_text;
	public static final int login_screen_checkbox_auto_login;
	public static final int login_screen_checkbox_text = 2131427632;
	public static final int login_screen_continue;
	public static final int login_screen_create_account;
	public static final int login_screen_email;
	public static final int login_screen_header_divider;
	public static final int login_screen_password;
	public static final int login_screen_password_forgotten;
	public static final int login_screen_title_divider = 2131427634;
	public static final int login_with_your_edfringe_account;
	public static final int map;
	public static final int map_balloon_view_inner = 2131427639;
	public static final int map_balloon_view_more = 2131427642;
	public static final int map_balloon_view_snippet = 2131427641;
	public static final int map_balloon_view_title = 2131427640;
	public static final int match_parent = 2131427374;
	public static final int menu_mail;
	public static final int menu_share;
	public static final int message;
	public static final int middle = 2131427392;
	public static final int monochrome = 2131427381;
	public static final int month_text = 2131427535;
	public static final int month_year_wheel = 2131427546;
	/**
	 * Blank final set to 2131427771, while the other my_card ids are the literals 2131427444
	 * (button_done) and 2131427774 (list_header_textview).
	 */
	public static final int my_card_add_new_card;
	public static final int my_card_button_done = 2131427444;
	public static final int my_card_list_header_textview = 2131427774;
	public static final int my_festival_header;
	/**
	 * nearest_collection_button_text (2131427655) and nearest_collection_more_indicator
	 * (2131427659) have literals. The three blank finals fill 2131427656 to 2131427658 between
	 * them.
	 */
	public static final int nearest_collection_button_distance;
	public static final int nearest_collection_button_openinghourstext;
	public static final int nearest_collection_button_subtext;
	public static final int nearest_collection_button_text = 2131427655;
	public static final int nearest_collection_more_indicator = 2131427659;
	public static final int never = 2131427396;
	public static final int no_results_text;
	public static final int none = 2131427359;
	public static final int normal = 2131427364;
	/**
	 * All nine notification_progress ids are literals in the run 2131427661 to 2131427669. The
	 * plain icon, title, message and bar come first, then the indeterminate ones.
	 */
	public static final int notification_progress_bar = 2131427664;
	public static final int notification_progress_bar_indeterminate = 2131427668;
	public static final int notification_progress_icon = 2131427661;
	public static final int notification_progress_indeterminate_icon = 2131427665;
	public static final int notification_progress_indeterminate_message = 2131427667;
	public static final int notification_progress_indeterminate_message_complete = 2131427669;
	public static final int notification_progress_indeterminate_title = 2131427666;
	public static final int notification_progress_message = 2131427663;
	public static final int notification_progress_title = 2131427662;
	public static final int ok_button;
	public static final int orderidTextView;
	public static final int overlay_on_touch_frame_overlay = 2131427670;
	public static final int pager;
	/**
	 * performancecell_thumbnail to performancecell_category fill 2131427671 to 2131427676.
	 * performancecell_date, time and datetime are much lower at 2131427334 to 2131427336, and all
	 * nine are set in the static block.
	 */
	public static final int performancecell_cancelled;
	public static final int performancecell_category;
	public static final int performancecell_date;
	public static final int performancecell_datetime;
	public static final int performancecell_distance;
	public static final int performancecell_name;
	public static final int performancecell_thumbnail;
	public static final int performancecell_time;
	public static final int performancecell_venue;
	public static final int place_cell_address1;
	public static final int place_cell_distance;
	public static final int place_cell_name;
	public static final int place_detail_address_line1;
	public static final int place_detail_address_line2;
	public static final int place_detail_call_button;
	public static final int place_detail_view_on_map;
	public static final int place_detail_whats_on;
	public static final int plugin_cell_view_is_enabled = 2131427686;
	public static final int plugin_cell_view_meta_data = 2131427687;
	public static final int plugin_cell_view_title = 2131427684;
	public static final int plugin_cell_view_title_value = 2131427685;
	/**
	 * The price_band ids run 2131427688 to 2131427693 in the order header_title, full_price_value,
	 * picker, ticket_info_title, ticket_info_details, row_name_id.
	 */
	public static final int priceBandTextView;
	public static final int price_band_full_price_value;
	public static final int price_band_header_title;
	public static final int price_band_picker;
	public static final int price_band_row_name_id;
	public static final int price_band_ticket_info_details;
	public static final int price_band_ticket_info_title;
	public static final int production = 2131427369;
	public static final int progress_circular = 2131427354;
	public static final int progress_horizontal = 2131427355;
	/**
	 * The purchase_confirmed ids are 2131427700 (container), 2131427702 (row_name) and 2131427703
	 * (row_quantity). infoTextView holds 2131427701 between them.
	 */
	public static final int purchase_confirmed_table_row_name;
	public static final int purchase_confirmed_table_row_quantity;
	public static final int purchase_confirmed_ticket_order_line_container;
	public static final int purchase_event_name;
	public static final int purchase_performance_datetime;
	public static final int purchase_performance_place;
	public static final int purchase_performance_room = 2131427794;
	public static final int purchase_place_address;
	public static final int radio = 2131427413;
	public static final int realtabcontent;
	/**
	 * The billing ids run 2131427704 to 2131427712 (forname to continue) and the register_screen
	 * ids 2131427716 to 2131427722. The literal register_user_details_scroll_view (2131427715) and
	 * the forgotten_password pair lie in between.
	 */
	public static final int register_billing_details_screen_addr1;
	public static final int register_billing_details_screen_addr2;
	public static final int register_billing_details_screen_city;
	public static final int register_billing_details_screen_continue;
	public static final int register_billing_details_screen_county;
	public static final int register_billing_details_screen_forname;
	public static final int register_billing_details_screen_list_country;
	public static final int register_billing_details_screen_postcode;
	public static final int register_billing_details_screen_surname;
	public static final int register_screen_continue;
	public static final int register_screen_email;
	public static final int register_screen_email_confirm;
	public static final int register_screen_forname;
	public static final int register_screen_password;
	public static final int register_screen_password_confirm;
	public static final int register_screen_surname;
	public static final int register_user_details_scroll_view = 2131427715;
	public static final int relativeLayout1 = 2131427753;
	public static final int sandbox = 2131427370;
	public static final int satellite = 2131427365;
	public static final int search;
	/**
	 * search_bar through shadow are consecutive literals 2131427422 to 2131427433, ending just
	 * before about_solvito_text. The blank-final search ids, such as search_list_title, sit from
	 * 2131427727 upward.
	 */
	public static final int search_badge = 2131427423;
	public static final int search_bar = 2131427422;
	public static final int search_button = 2131427424;
	public static final int search_cell;
	public static final int search_cell_text;
	public static final int search_close_btn = 2131427429;
	public static final int search_edit_frame = 2131427425;
	public static final int search_empty_list_image;
	public static final int search_empty_list_loaded;
	public static final int search_go_btn = 2131427431;
	public static final int search_list_title;
	public static final int search_loading_row_indicator;
	public static final int search_loading_row_layout;
	public static final int search_mag_icon = 2131427426;
	public static final int search_places_name;
	public static final int search_places_nearby;
	public static final int search_plate = 2131427427;
	public static final int search_refine_button;
	public static final int search_refine_dropdown;
	public static final int search_refine_sort_order_selector;
	/**
	 * The only literal among the search_refine ids, at 2131427739. The blank finals
	 * search_loading_row_indicator (2131427738) and search_status_sort_by (2131427740) lie on
	 * either side of it.
	 */
	public static final int search_refine_sortby = 2131427739;
	public static final int search_src_text = 2131427428;
	public static final int search_status_bar;
	public static final int search_status_category;
	public static final int search_status_refine_container = 2131427333;
	public static final int search_status_sort_by;
	public static final int search_status_sort_by_image;
	public static final int search_status_sort_by_text;
	public static final int search_voice_btn = 2131427432;
	public static final int section_header;
	public static final int selectionDetails = 2131427373;
	public static final int settings_activity_auto_login;
	public static final int settings_activity_button_location;
	public static final int settings_auto_login_group;
	public static final int shadow = 2131427433;
	public static final int shortcut = 2131427412;
	public static final int showCustom = 2131427386;
	public static final int showHome = 2131427387;
	public static final int showTitle = 2131427388;
	public static final int slide = 2131427360;
	public static final int slideLeft = 2131427361;
	public static final int slideRight = 2131427362;
	/**
	 * These two literals, 2131427812 and 2131427813, sit between the blank finals menu_mail
	 * (2131427811) and ticket_check (2131427814). Only these two may be case labels in a switch
	 * over that block.
	 */
	public static final int sort_order_alpha_menuitem = 2131427812;
	public static final int sort_order_nearby_menuitem = 2131427813;
	public static final int split_action_bar = 2131427356;
	public static final int strict_sandbox = 2131427371;
	public static final int subTotalTitleTextView = 2131427757;
	public static final int submit_area = 2131427430;
	public static final int tabMode = 2131427383;
	public static final int tabs_image;
	public static final int tabs_layout = 2131427644;
	public static final int tabs_text;
	/**
	 * The terms ids run 2131427745 to 2131427747 in the order text, dont_accept, accept.
	 */
	public static final int terms_button_accept = 2131427747;
	public static final int terms_button_dont_accept = 2131427746;
	public static final int terms_text = 2131427745;
	public static final int terrain = 2131427366;
	public static final int throbber = 2131427726;
	public static final int ticket_availability_progressbar;
	public static final int ticket_availability_text;
	public static final int ticket_cell_address_line_1;
	public static final int ticket_cell_address_line_2;
	public static final int ticket_cell_date;
	public static final int ticket_cell_order_id;
	public static final int ticket_cell_ticket_details;
	public static final int ticket_cell_title;
	public static final int ticket_check;
	public static final int ticket_collection_cell_address1;
	public static final int ticket_collection_cell_address2;
	public static final int ticket_collection_cell_button;
	public static final int ticket_collection_cell_distance;
	public static final int ticket_collection_cell_nearest_indicator;
	public static final int ticket_collection_cell_times;
	public static final int ticket_collection_cell_title;
	public static final int ticket_collection_locations;
	public static final int ticket_collection_widget = 2131427653;
	public static final int ticket_purchase_activity_button;
	public static final int ticket_purchase_all_locations;
	public static final int ticket_purchase_card_cell_image;
	public static final int ticket_purchase_card_info;
	public static final int ticket_quantity_picker_view_text;
	public static final int ticket_selection_view_title;
	public static final int ticket_selection_view_value;
	public static final int time;
	public static final int title = 2131427409;
	/**
	 * The toolbar ids run 2131427776 to 2131427779 in the order icon, logo_divider, title, done.
	 */
	public static final int toolbar_done = 2131427779;
	public static final int toolbar_icon = 2131427776;
	public static final int toolbar_logo_divider = 2131427777;
	public static final int toolbar_title = 2131427778;
	public static final int totalTitleTextView = 2131427755;
	public static final int up = 2131427357;
	public static final int useLogo = 2131427389;
	public static final int use_device_gps;
	public static final int user;
	public static final int user_message_comeback = 2131427443;
	public static final int video_cell_image;
	public static final int video_cell_metadata;
	public static final int video_cell_play_button;
	public static final int video_cell_screening_times_button;
	public static final int video_cell_title;
	public static final int video_detail_video_view;
	public static final int video_metadata_layout = 2131427784;
	public static final int view_switcher;
	public static final int webview = 2131427793;
	/**
	 * Successive week ids step by 8, 8, 7, 8, 8 (2131427457, 2131427465, 2131427473, 2131427480,
	 * 2131427488, 2131427496). The single step of 7 is where only six day ids lie between two week
	 * ids.
	 */
	public static final int week_1 = 2131427457;
	public static final int week_2 = 2131427465;
	public static final int week_3 = 2131427473;
	public static final int week_4 = 2131427480;
	public static final int week_5 = 2131427488;
	public static final int week_6 = 2131427496;
	public static final int withText = 2131427397;
	public static final int wrap_content = 2131427375;
	public static final int year_text = 2131427536;
	/**
	 * Every your_purchase_* field is a blank final. From 2131427750 to 2131427761 they mix with
	 * the literals relativeLayout1 (2131427753), totalTitleTextView, bookingFeeTitleTextView and
	 * subTotalTitleTextView (2131427755 to 2131427757). The last three your_purchase ids jump to
	 * 2131427795 to 2131427797.
	 */
	public static final int your_purchase_billing_details;
	public static final int your_purchase_booking_fee;
	public static final int your_purchase_card_details;
	public static final int your_purchase_container_ticket_options;
	public static final int your_purchase_discount;
	public static final int your_purchase_discount_title;
	public static final int your_purchase_price_band;
	public static final int your_purchase_sub_total;
	public static final int your_purchase_ticket_cost_details;
	public static final int your_purchase_ticket_quantity_selector;
	public static final int your_purchase_total;

	static {
		// Runs once, when the class is first initialised, and assigns each blank final declared
		// above. Every such field must be assigned exactly once here or the class does not
		// compile, so adding a blank final means adding its line here. Values set here are not
		// copied into callers, so changing one takes effect without recompiling them. No
		// assignment reads another, so their order does not matter.
		add_to_favs = 2131427805;
		add_to_planner = 2131427798;
		article_cell_datetime = 2131427447;
		article_cell_thumbnail = 2131427445;
		article_cell_title = 2131427446;
		// These four values, 2131427582 to 2131427585, continue the run that card1 to card4 start
		// at 2131427578.
		button1 = 2131427582;
		button2 = 2131427583;
		button3 = 2131427584;
		button4 = 2131427585;
		buttonLayout = 2131427587;
		calendar = 2131427643;
		card_cvv = 2131427527;
		// Name_on_card at 2131427504 comes first by value, then card_number, then the start and
		// end month and year pairs, up to save_details at 2131427512.
		card_details_card_number = 2131427505;
		card_details_end_month = 2131427508;
		card_details_end_year = 2131427509;
		card_details_issue_number = 2131427510;
		card_details_name_on_card = 2131427504;
		card_details_save_details = 2131427512;
		card_details_secutiry_code = 2131427511;
		card_details_start_month = 2131427506;
		card_details_start_year = 2131427507;
		card_id = 2131427526;
		card_ok = 2131427528;
		categoryselector = 2131427731;
		categoryselector_container = 2131427515;
		// Together with categoryselector_cover_category_text, the search_status ids,
		// performancecell_date, time, datetime and place_cell_address1, these make up the run
		// 2131427328 to 2131427337. Its only literal is search_status_refine_container at
		// 2131427333.
		categoryselector_cover = 2131427328;
		categoryselector_cover_category_text = 2131427329;
		categoryselector_scrollview = 2131427514;
		cell_menu_item_info_title = 2131427519;
		date_picker_textview = 2131427530;
		eventcell_category = 2131427552;
		eventcell_name = 2131427553;
		eventcell_thumbnail = 2131427551;
		festival_api_fragment_map_container = 2131427638;
		fringe_box_office_title = 2131427626;
		gallery = 2131427448;
		grid = 2131427802;
		half_price_hut_about = 2131427558;
		headercell_name = 2131427559;
		image_grid = 2131427556;
		image_pager = 2131427557;
		info = 2131427803;
		infoTextView = 2131427701;
		info_detail_webview = 2131427586;
		info_help_image = 2131427597;
		info_help_text = 2131427600;
		info_help_text_fringe_time = 2131427598;
		info_help_text_viewing_performance_by_date_and_time = 2131427599;
		// listing_detail_button_layout (2131427615) is numbered ahead of button_icon, subtext,
		// text, distance and more_indicator (2131427616 to 2131427620).
		listing_detail_button_distance = 2131427619;
		listing_detail_button_icon = 2131427616;
		listing_detail_button_layout = 2131427615;
		listing_detail_button_more_indicator = 2131427620;
		listing_detail_button_subtext = 2131427617;
		listing_detail_button_text = 2131427618;
		listing_detail_buy_tickets_from_hph = 2131427347;
		listing_detail_buy_tickets_now = 2131427346;
		listing_detail_call_button = 2131427614;
		listing_detail_category = 2131427607;
		listing_detail_dates = 2131427341;
		listing_detail_deal = 2131427610;
		listing_detail_description_text = 2131427621;
		listing_detail_duration = 2131427342;
		listing_detail_header_image = 2131427338;
		listing_detail_location_button = 2131427612;
		listing_detail_offer_price = 2131427344;
		listing_detail_offset_dates = 2131427611;
		listing_detail_performance_times_button = 2131427613;
		listing_detail_price = 2131427343;
		listing_detail_suitability = 2131427609;
		listing_detail_suitability_layout = 2131427608;
		listing_detail_title = 2131427339;
		listing_detail_video_cell = 2131427340;
		location_activity_searchcell = 2131427624;
		location_cell_address_text = 2131427625;
		login_custom_text = 2131427629;
		// The login values from 2131427627 to 2131427637 continue without gap into
		// festival_api_fragment_map_container at 2131427638.
		login_screen_checkbox_auto_login = 2131427633;
		login_screen_continue = 2131427637;
		login_screen_create_account = 2131427635;
		login_screen_email = 2131427630;
		login_screen_header_divider = 2131427627;
		login_screen_password = 2131427631;
		login_screen_password_forgotten = 2131427636;
		login_with_your_edfringe_account = 2131427628;
		map = 2131427804;
		menu_mail = 2131427811;
		menu_share = 2131427810;
		message = 2131427781;
		my_card_add_new_card = 2131427771;
		my_festival_header = 2131427654;
		nearest_collection_button_distance = 2131427657;
		nearest_collection_button_openinghourstext = 2131427658;
		nearest_collection_button_subtext = 2131427656;
		no_results_text = 2131427660;
		ok_button = 2131427806;
		orderidTextView = 2131427694;
		pager = 2131427577;
		// performancecell_cancelled (2131427673) sits between name (2131427672) and venue
		// (2131427674).
		performancecell_cancelled = 2131427673;
		performancecell_category = 2131427676;
		performancecell_date = 2131427334;
		performancecell_datetime = 2131427336;
		performancecell_distance = 2131427675;
		performancecell_name = 2131427672;
		performancecell_thumbnail = 2131427671;
		performancecell_time = 2131427335;
		performancecell_venue = 2131427674;
		place_cell_address1 = 2131427337;
		place_cell_distance = 2131427678;
		place_cell_name = 2131427677;
		// The place_detail ids run 2131427679 to 2131427683 in the order address_line1,
		// address_line2, view_on_map, whats_on, call_button.
		place_detail_address_line1 = 2131427679;
		place_detail_address_line2 = 2131427680;
		place_detail_call_button = 2131427683;
		place_detail_view_on_map = 2131427681;
		place_detail_whats_on = 2131427682;
		// Sits between purchase_place_address (2131427698) and
		// purchase_confirmed_ticket_order_line_container (2131427700), apart from the price_band_*
		// ids.
		priceBandTextView = 2131427699;
		price_band_full_price_value = 2131427689;
		price_band_header_title = 2131427688;
		price_band_picker = 2131427690;
		price_band_row_name_id = 2131427693;
		price_band_ticket_info_details = 2131427692;
		price_band_ticket_info_title = 2131427691;
		purchase_confirmed_table_row_name = 2131427702;
		purchase_confirmed_table_row_quantity = 2131427703;
		purchase_confirmed_ticket_order_line_container = 2131427700;
		purchase_event_name = 2131427695;
		purchase_performance_datetime = 2131427696;
		purchase_performance_place = 2131427697;
		purchase_place_address = 2131427698;
		realtabcontent = 2131427554;
		register_billing_details_screen_addr1 = 2131427706;
		register_billing_details_screen_addr2 = 2131427707;
		register_billing_details_screen_city = 2131427708;
		register_billing_details_screen_continue = 2131427712;
		register_billing_details_screen_county = 2131427709;
		register_billing_details_screen_forname = 2131427704;
		register_billing_details_screen_list_country = 2131427711;
		register_billing_details_screen_postcode = 2131427710;
		register_billing_details_screen_surname = 2131427705;
		register_screen_continue = 2131427722;
		register_screen_email = 2131427718;
		register_screen_email_confirm = 2131427719;
		register_screen_forname = 2131427716;
		register_screen_password = 2131427720;
		register_screen_password_confirm = 2131427721;
		register_screen_surname = 2131427717;
		// search (2131427809) follows search_places_name and search_places_nearby (2131427807,
		// 2131427808). menu_share and menu_mail come next at 2131427810 and 2131427811.
		search = 2131427809;
		// search_cell (2131427733) and search_cell_text (2131427736) are not adjacent:
		// search_refine_button and search_status_bar take 2131427734 and 2131427735.
		search_cell = 2131427733;
		search_cell_text = 2131427736;
		search_empty_list_image = 2131427729;
		search_empty_list_loaded = 2131427728;
		search_list_title = 2131427727;
		search_loading_row_indicator = 2131427738;
		search_loading_row_layout = 2131427737;
		search_places_name = 2131427807;
		search_places_nearby = 2131427808;
		search_refine_button = 2131427734;
		search_refine_dropdown = 2131427730;
		search_refine_sort_order_selector = 2131427732;
		search_status_bar = 2131427735;
		search_status_category = 2131427330;
		search_status_sort_by = 2131427740;
		search_status_sort_by_image = 2131427332;
		search_status_sort_by_text = 2131427331;
		section_header = 2131427741;
		// settings_auto_login_group is numbered first (2131427742), then
		// settings_activity_auto_login and settings_activity_button_location (2131427743,
		// 2131427744).
		settings_activity_auto_login = 2131427743;
		settings_activity_button_location = 2131427744;
		settings_auto_login_group = 2131427742;
		tabs_image = 2131427645;
		tabs_text = 2131427646;
		ticket_availability_progressbar = 2131427749;
		ticket_availability_text = 2131427748;
		// The ticket_cell ids run 2131427647 (title) to 2131427652 (order_id), right after
		// tabs_image and tabs_text at 2131427645 and 2131427646.
		ticket_cell_address_line_1 = 2131427649;
		ticket_cell_address_line_2 = 2131427650;
		ticket_cell_date = 2131427648;
		ticket_cell_order_id = 2131427652;
		ticket_cell_ticket_details = 2131427651;
		ticket_cell_title = 2131427647;
		ticket_check = 2131427814;
		// The ticket_collection ids run 2131427762 to 2131427769 in the order cell_title,
		// nearest_indicator, address1, address2, times, button, distance, locations.
		ticket_collection_cell_address1 = 2131427764;
		ticket_collection_cell_address2 = 2131427765;
		ticket_collection_cell_button = 2131427767;
		ticket_collection_cell_distance = 2131427768;
		ticket_collection_cell_nearest_indicator = 2131427763;
		ticket_collection_cell_times = 2131427766;
		ticket_collection_cell_title = 2131427762;
		ticket_collection_locations = 2131427769;
		ticket_purchase_activity_button = 2131427525;
		ticket_purchase_all_locations = 2131427770;
		ticket_purchase_card_cell_image = 2131427773;
		ticket_purchase_card_info = 2131427772;
		ticket_quantity_picker_view_text = 2131427775;
		ticket_selection_view_title = 2131427790;
		ticket_selection_view_value = 2131427791;
		time = 2131427782;
		use_device_gps = 2131427815;
		user = 2131427780;
		// The video cell ids start at 2131427783, but 2131427784 is the literal
		// video_metadata_layout. video_cell_play_button therefore begins at 2131427785, and
		// video_detail_video_view ends the group at 2131427789.
		video_cell_image = 2131427783;
		video_cell_metadata = 2131427787;
		video_cell_play_button = 2131427785;
		video_cell_screening_times_button = 2131427788;
		video_cell_title = 2131427786;
		video_detail_video_view = 2131427789;
		view_switcher = 2131427555;
		// your_purchase_billing_details (2131427797) is directly below add_to_planner
		// (2131427798), which opens the blank-final menu run above it.
		your_purchase_billing_details = 2131427797;
		your_purchase_booking_fee = 2131427761;
		your_purchase_card_details = 2131427796;
		your_purchase_container_ticket_options = 2131427751;
		your_purchase_discount = 2131427760;
		your_purchase_discount_title = 2131427758;
		your_purchase_price_band = 2131427750;
		your_purchase_sub_total = 2131427759;
		your_purchase_ticket_cost_details = 2131427752;
		your_purchase_ticket_quantity_selector = 2131427795;
		your_purchase_total = 2131427754;
	}
}
