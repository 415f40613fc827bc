package com.solvito.android.festivals.api;

/**
 * Provide symbolic constant interfaces for animations.
 *
 */
public final class AnimationResourceIds
{
	/**
	 * Holds the constants for defined animations.
	 */
	public static final int	abc_fade_in				= 0x7f050000;

	/**
	 * Holds the constants for defined animations.
	 */
	public static final int	abc_fade_out				= 0x7f050001;

	/**
	 * Holds the constants for defined animations.
	 */
	public static final int	abc_slide_in_bottom		= 0x7f050002;

	/**
	 * Holds the constants for defined animations.
	 */
	public static final int	abc_slide_in_top			= 0x7f050003;

	/**
	 * Holds the constants for defined animations.
	 */
	public static final int	abc_slide_out_bottom		= 0x7f050004;

	/**
	 * Holds the constants for defined animations.
	 */
	public static final int	abc_slide_out_top			= 0x7f050005;

	/**
	 * Holds the constants for defined animations.
	 */
	public static final int	categoryselector_cover_in	= 0x7f050006;
	/**
	 * Holds the constants for defined animations.
	 */
	public static final int	categoryselector_cover_out	= 0x7f050007;
	/**
	 * Holds the constants for defined animations.
	 */
	public static final int	refine_dropdown_hide		= 0x7f050008;

	/**
	 * Holds the constants for defined animations.
	 */
	public static final int	refine_dropdown_show		= 0x7f050009;
	
	
}
