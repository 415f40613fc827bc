/*
 * Declares the integer ids of the app's layout resources, one public static final int per layout.
 * Each id is assigned either inline or in the static block at the bottom, and the values rise with
 * the declaration order. Fields assigned only in the static block are not compile-time constants,
 * so other classes read them when the class is initialised rather than inlining them, and they
 * cannot serve as switch case labels.
 */
package com.solvito.android.festivals.api;

/** Layout resource ids. */
public final class LayoutIds {

	/**
	 * The abc_ entries hold the first and lowest value, 2130968576. Each field after it in
	 * declaration order is one higher than the one before, until the first skipped value further
	 * down.
	 */
	public static final int abc_action_bar_title_item = 2130968576;
	public static final int abc_action_bar_up_container = 2130968577;
	public static final int abc_action_bar_view_list_nav_layout = 2130968578;
	public static final int abc_action_menu_item_layout = 2130968579;
	public static final int abc_action_menu_layout = 2130968580;
	public static final int abc_action_mode_bar = 2130968581;
	public static final int abc_action_mode_close_item_material = 2130968582;
	public static final int abc_activity_chooser_view = 2130968583;
	public static final int abc_activity_chooser_view_include = 2130968584;
	public static final int abc_activity_chooser_view_list_item = 2130968585;
	public static final int abc_expanded_menu_layout = 2130968586;
	public static final int abc_list_menu_item_checkbox = 2130968587;
	public static final int abc_list_menu_item_icon = 2130968588;
	public static final int abc_list_menu_item_layout = 2130968589;
	public static final int abc_list_menu_item_radio = 2130968590;
	public static final int abc_popup_menu_item_layout = 2130968591;
	public static final int abc_screen_content_include = 2130968592;
	public static final int abc_screen_simple = 2130968593;
	public static final int abc_screen_simple_overlay_action_mode = 2130968594;
	public static final int abc_screen_toolbar = 2130968595;
	public static final int abc_search_dropdown_item_icons_2line = 2130968596;
	public static final int abc_search_view = 2130968597;
	public static final int abc_simple_dropdown_hint = 2130968598;
	/**
	 * The about_solvito pair sits between the abc_ block and the app's own layouts, and its two
	 * values are consecutive.
	 */
	public static final int about_solvito = 2130968599;
	public static final int about_solvito_actionbar_title = 2130968600;
	public static final int actionbar = 2130968601;
	/**
	 * This is a blank final, and its value, 2130968602, is assigned in the static block. The same
	 * holds for every field declared without an initialiser.
	 */
	public static final int activity_my_card;
	public static final int activity_plugin = 2130968603;
	public static final int article_cell;
	public static final int article_detail;
	public static final int button_withimage = 2130968606;
	public static final int calendar = 2130968607;
	public static final int card_details_creation;
	public static final int category;
	public static final int category_selector;
	public static final int cell_menu_item_info;
	public static final int checkable_list = 2130968612;
	public static final int checkable_list_item = 2130968613;
	/**
	 * The collecting_purchased_tickets button and the four numbered cards take the five
	 * consecutive values 2130968614 to 2130968618, in the order shown.
	 */
	public static final int collecting_purchased_tickets_button = 2130968614;
	public static final int collecting_purchased_tickets_card1 = 2130968615;
	public static final int collecting_purchased_tickets_card2 = 2130968616;
	public static final int collecting_purchased_tickets_card3 = 2130968617;
	public static final int collecting_purchased_tickets_card4 = 2130968618;
	public static final int continue_button = 2130968619;
	public static final int cvv_dialog;
	/**
	 * The date picker fields run from 2130968621 to 2130968630. Only date_picker_actionbar_view
	 * among them gets its value, 2130968622, in the static block.
	 */
	public static final int date_picker_action = 2130968621;
	public static final int date_picker_actionbar_view;
	public static final int date_picker_day_item = 2130968623;
	public static final int date_picker_daymonth_item = 2130968624;
	public static final int date_picker_month_item = 2130968625;
	public static final int date_picker_month_year_item = 2130968626;
	public static final int date_picker_time_item = 2130968627;
	public static final int date_picker_wheels = 2130968628;
	public static final int date_picker_year_item = 2130968629;
	public static final int datetime_picker_wheels = 2130968630;
	public static final int day_month_picker = 2130968631;
	public static final int dialog_fragment_plugin_editor = 2130968632;
	public static final int event_cell;
	public static final int festivals_tabhost;
	public static final int gallery_image;
	public static final int half_price_hut_header;
	public static final int header_cell;
	/**
	 * The static block sets this field to 2130968639, which leaves 2130968638 unassigned, since
	 * header_cell holds 2130968637. No field in the class holds 2130968638.
	 */
	public static final int horizontal_thumbnail_view_thumbnail;
	/**
	 * Set to 2130968641 in the static block, which skips 2130968640. No field holds 2130968640.
	 */
	public static final int info_about;
	public static final int info_collecting_tickets;
	public static final int info_detail_plist;
	public static final int info_footer_section = 2130968644;
	public static final int info_menu;
	public static final int info_menu_plist;
	public static final int info_menu_plist_cell;
	public static final int info_screen;
	public static final int layout_collapsible_linear = 2130968649;
	public static final int list_counties;
	public static final int list_countries_dropdown;
	public static final int listing_detail;
	public static final int listing_detail_button;
	public static final int listing_detail_description = 2130968654;
	public static final int listing_detail_header = 2130968655;
	public static final int location_activity;
	public static final int location_cell;
	public static final int login_main_activity;
	public static final int main = 2130968659;
	/**
	 * Shares its name with MenuIds.map but holds 2130968660, not 2131558405. Qualify it with the
	 * class when both classes are in use; the same applies to search.
	 */
	public static final int map;
	/**
	 * The value sits directly after LayoutIds.map (2130968660), and the planner fields that follow
	 * continue from 2130968662.
	 */
	public static final int map_balloon_view = 2130968661;
	public static final int my_festival_planner;
	public static final int my_festival_tab;
	public static final int my_festival_ticket_cell;
	public static final int my_festival_tickets;
	/**
	 * The static block gives this field 2130968667, while my_festival_tickets holds 2130968665. No
	 * field in the class holds 2130968666.
	 */
	public static final int nearest_collection_button;
	public static final int no_results_cell;
	public static final int notification_progressbar_horizontal = 2130968669;
	public static final int notification_progressbar_indeterminate = 2130968670;
	public static final int notification_progressbar_indeterminate_complete = 2130968671;
	public static final int overlay_on_touch_frame = 2130968672;
	public static final int performance_cell;
	public static final int place_cell;
	public static final int place_detail;
	public static final int plugin_cell_view = 2130968676;
	public static final int price_band;
	public static final int price_band_row;
	public static final int purchase_confirmed;
	public static final int purchase_confirmed_table_row;
	public static final int register_billing_details_activity;
	public static final int register_password_reset = 2130968682;
	public static final int register_user_details_activity;
	public static final int row = 2130968684;
	/**
	 * Gets 2130968685 in the static block, while MenuIds.search is 2131558409. An unqualified
	 * search in code that imports both classes statically is ambiguous and will not compile.
	 */
	public static final int search;
	public static final int search_cell;
	public static final int search_in_list;
	public static final int search_loading_row;
	public static final int search_loading_row_hph;
	public static final int search_loading_row_with_divider;
	public static final int search_refine_sortby_button;
	public static final int search_sort_order_selector;
	public static final int search_status_bar;
	public static final int section_header = 2130968694;
	public static final int settings_activity;
	public static final int simple_list_activity = 2130968696;
	public static final int support_simple_spinner_dropdown_item = 2130968697;
	/**
	 * The plain tab and tabhost layouts (2130968698, 2130968699) are distinct from
	 * festivals_tabhost, which holds 2130968634.
	 */
	public static final int tab = 2130968698;
	public static final int tabhost = 2130968699;
	public static final int terms_and_cond;
	public static final int ticket_availability_view;
	public static final int ticket_band_quantity_selector_view;
	public static final int ticket_collection;
	public static final int ticket_collection_cell;
	public static final int ticket_purchase_locations_layout;
	public static final int ticket_purchase_main_button = 2130968706;
	public static final int ticket_purchase_main_orange_button = 2130968707;
	public static final int ticket_purchase_saved_card_add_footer;
	public static final int ticket_purchase_saved_card_cell;
	public static final int ticket_purchase_saved_card_list_header;
	public static final int ticket_quantity_picker_view;
	public static final int toolbar = 2130968712;
	public static final int tweet_cell;
	public static final int twitter_feed;
	public static final int twitter_feed_tab = 2130968715;
	public static final int video_cell;
	public static final int video_detail;
	public static final int view_ticket_selection_two_part_button;
	public static final int webview = 2130968719;
	public static final int your_purchase;

	static {
		activity_my_card = 2130968602;
		article_cell = 2130968604;
		article_detail = 2130968605;
		card_details_creation = 2130968608;
		category = 2130968609;
		category_selector = 2130968610;
		cell_menu_item_info = 2130968611;
		cvv_dialog = 2130968620;
		date_picker_actionbar_view = 2130968622;
		event_cell = 2130968633;
		festivals_tabhost = 2130968634;
		gallery_image = 2130968635;
		half_price_hut_header = 2130968636;
		header_cell = 2130968637;
		horizontal_thumbnail_view_thumbnail = 2130968639;
		info_about = 2130968641;
		info_collecting_tickets = 2130968642;
		info_detail_plist = 2130968643;
		info_menu = 2130968645;
		info_menu_plist = 2130968646;
		info_menu_plist_cell = 2130968647;
		info_screen = 2130968648;
		list_counties = 2130968650;
		list_countries_dropdown = 2130968651;
		listing_detail = 2130968652;
		listing_detail_button = 2130968653;
		location_activity = 2130968656;
		location_cell = 2130968657;
		login_main_activity = 2130968658;
		map = 2130968660;
		my_festival_planner = 2130968662;
		my_festival_tab = 2130968663;
		my_festival_ticket_cell = 2130968664;
		my_festival_tickets = 2130968665;
		nearest_collection_button = 2130968667;
		no_results_cell = 2130968668;
		performance_cell = 2130968673;
		place_cell = 2130968674;
		place_detail = 2130968675;
		price_band = 2130968677;
		price_band_row = 2130968678;
		purchase_confirmed = 2130968679;
		purchase_confirmed_table_row = 2130968680;
		register_billing_details_activity = 2130968681;
		register_user_details_activity = 2130968683;
		search = 2130968685;
		search_cell = 2130968686;
		search_in_list = 2130968687;
		search_loading_row = 2130968688;
		search_loading_row_hph = 2130968689;
		search_loading_row_with_divider = 2130968690;
		search_refine_sortby_button = 2130968691;
		search_sort_order_selector = 2130968692;
		search_status_bar = 2130968693;
		settings_activity = 2130968695;
		terms_and_cond = 2130968700;
		ticket_availability_view = 2130968701;
		ticket_band_quantity_selector_view = 2130968702;
		ticket_collection = 2130968703;
		ticket_collection_cell = 2130968704;
		ticket_purchase_locations_layout = 2130968705;
		ticket_purchase_saved_card_add_footer = 2130968708;
		ticket_purchase_saved_card_cell = 2130968709;
		ticket_purchase_saved_card_list_header = 2130968710;
		ticket_quantity_picker_view = 2130968711;
		tweet_cell = 2130968713;
		twitter_feed = 2130968714;
		video_cell = 2130968716;
		video_detail = 2130968717;
		view_ticket_selection_two_part_button = 2130968718;
		// Holds 2130968720, which is the highest value in the class and the last one assigned in
		// the static block.
		your_purchase = 2130968720;
	}
}
