package com.solvito.android.festivals.api;

/** Drawable resource ids, one per drawable the code names; each equals its R.drawable id. */
public final class DrawableResources {

	public static final int info_about_fringe_time = R.drawable.info_about_fringe_time;
	public static final int info_how_to_buy_tickets = R.drawable.info_how_to_buy_tickets;
	public static final int info_how_to_myfest = R.drawable.info_how_to_myfest;
	public static final int info_viewing_performance_by_date_and_time = R.drawable.info_viewing_performance_by_date_and_time;
	public static final int wheel_highlight_leftarrow = R.drawable.wheel_highlight_leftarrow;
	public static final int refine_down_arrow = R.drawable.refine_down_arrow;
	public static final int refine_up_arrow = R.drawable.refine_up_arrow;
}
