package com.solvito.android.festivals.api;

/**
 * Provide symbolic constants for boolean resources.
 */
public final class BoolIds
{
	/**
	 * Holds the constants for defined boolean resources.
	 */
	public static final int	abc_action_bar_embed_tabs	= 0x7f0c0001;

	/**
	 * Holds the constants for defined boolean resources.
	 */
	public static final int	abc_action_bar_embed_tabs_pre_jb	= 0x7f0c0002;

	/**
	 * Holds the constants for defined boolean resources.
	 */
	public static final int	abc_action_bar_expanded_action_views_exclusive	= 0x7f0c0003;

	/**
	 * Holds the constants for defined boolean resources.
	 */
	public static final int	abc_config_actionMenuItemAllCaps			= 0x7f0c0004;

	/**
	 * Holds the constants for defined boolean resources.
	 */
	public static final int	abc_config_allowActionMenuItemTextWithIcon			= 0x7f0c0005;

	/**
	 * Holds the constants for defined boolean resources.
	 */
	public static final int	abc_config_showMenuShortcutsWhenKeyboardPresent			= 0x7f0c0006;

	/**
	 * Holds the constants for defined boolean resources.
	 */
	public static final int	search_results_search_box_in_list			= 0x7f0c0000;
}
