/*
 * Copies drawable ids into constants under the names callers use, one field per drawable, each
 * read from the R.drawable field of the same name. The class holds no other state and no logic.
 */
package com.solvito.android.festivals.api;

/** Drawable resource ids, one per drawable the code names; each equals its R.drawable id. */
public final class DrawableResources {

	/**
	 * The four info_* fields are independent ids, and nothing here links one to another.
	 */
	public static final int info_about_fringe_time = R.drawable.info_about_fringe_time;
	public static final int info_how_to_buy_tickets = R.drawable.info_how_to_buy_tickets;
	public static final int info_how_to_myfest = R.drawable.info_how_to_myfest;
	public static final int info_viewing_performance_by_date_and_time = R.drawable.info_viewing_performance_by_date_and_time;
	public static final int wheel_highlight_leftarrow = R.drawable.wheel_highlight_leftarrow;
	/**
	 * refine_down_arrow and refine_up_arrow are separate ids, so a caller that flips between them
	 * must swap the id itself.
	 */
	public static final int refine_down_arrow = R.drawable.refine_down_arrow;
	public static final int refine_up_arrow = R.drawable.refine_up_arrow;
	public static final int tab_faves = R.drawable.tab_faves;
	public static final int tab_planner = R.drawable.tab_planner;
	public static final int tab_purchased_tickets = R.drawable.tab_purchased_tickets;
	public static final int info_screens_bg = R.drawable.info_screens_bg;
	public static final int detail_listing_button_ic_venue = R.drawable.detail_listing_button_ic_venue;
	public static final int detail_listing_button_ic_perfs = R.drawable.detail_listing_button_ic_perfs;
	public static final int detail_listing_button_ic_call = R.drawable.detail_listing_button_ic_call;
	public static final int detail_listing_button_ic_buy = R.drawable.detail_listing_button_ic_buy;
	/**
	 * These are two distinct ids for the favourites action. The caller decides which one to show,
	 * because this class keeps no state.
	 */
	public static final int actionbar_add_to_faves = R.drawable.actionbar_add_to_faves;
	public static final int actionbar_added_to_faves = R.drawable.actionbar_added_to_faves;
	public static final int half_price_hut_about = R.drawable.half_price_hut_about;
}
