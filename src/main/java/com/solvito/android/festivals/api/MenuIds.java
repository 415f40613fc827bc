/*
 * Declares the integer ids of the app's menu resources as fifteen public static final int fields.
 * Their values are consecutive, from 2131558400 to 2131558414. Eleven of the fields are blank
 * finals set in the static block, so they are not compile-time constants and cannot be switch case
 * labels.
 */
package com.solvito.android.festivals.api;

/** Menu resource ids. */
public final class MenuIds {

	public static final int add_to_planner;

	public static final int checkable_list_menu = 2131558401;

	public static final int date_picker_menu = 2131558402;

	public static final int grid;

	public static final int info;

	public static final int map;
	
	public static final int menu_add_to_favourites;

	public static final int ok_button;
	
	public static final int places_menu;

	public static final int search;

	public static final int share;

	public static final int sort_order_alpha = 2131558411;

	public static final int sort_order_nearby = 2131558412;

	public static final int ticket_check;

	public static final int use_device_gps;

	static {
		add_to_planner = 2131558400;
		grid = 2131558403;
		info = 2131558404;
		map = 2131558405;
		menu_add_to_favourites = 2131558406;
		ok_button = 2131558407;
		places_menu = 2131558408;
		search = 2131558409;
		share = 2131558410;
		ticket_check = 2131558413;
		use_device_gps = 2131558414;
	}
}
