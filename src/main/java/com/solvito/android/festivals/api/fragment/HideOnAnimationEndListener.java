/*
 * Keeps the fragment's updating flag set while the refine dropdown animates, then hides the
 * dropdown and clears the flag when the animation ends.
 */
package com.solvito.android.festivals.api.fragment;

import android.view.View;
import android.view.animation.Animation;

/**
 * Simple animation listener to hide the refinement dropdown after animating
 */
final class HideOnAnimationEndListener implements Animation.AnimationListener {

	final SearchFragment fragment;
	HideOnAnimationEndListener(SearchFragment searchFragment) {
		fragment = searchFragment;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		// GONE also removes the dropdown from the layout, so it takes no space.
		fragment.refineDropdown.setVisibility(View.GONE);
		fragment.updating = false;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		fragment.updating = true;
	}

}
