/*
 * Clears focus when the user starts dragging the list, and hides the soft keyboard when the list
 * scrolls away from the top. A scroll to the top started by the fragment is finished once row 0
 * becomes visible.
 */
package com.solvito.android.festivals.api.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

/**
 * Hide soft keyboard when scroll occurs
 */
final class KeyboardHidingScrollListener implements AbsListView.OnScrollListener {

	final SearchFragment fragment;
	KeyboardHidingScrollListener(SearchFragment searchFragment) {
		fragment = searchFragment;
	}
	
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState)
	{
		if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
			View currentFocus = fragment.getActivity().getWindow().getCurrentFocus();
			if (currentFocus != null) {
				currentFocus.clearFocus();
			}
		}
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// nothing is visible yet
		if (visibleItemCount == 0)
		{
			return;
		}
		boolean hide = false;
		// During that scroll to the top the keyboard is left alone, and finishScrollToTop runs
		// only once the first row shows.
		if (fragment.scrollingToTop) {
			if (firstVisibleItem == 0) {
				fragment.finishScrollToTop();
			}
		} else {
			hide = fragment.getResources().getConfiguration().keyboardHidden == Configuration.KEYBOARDHIDDEN_NO;
		}
		// Hiding needs keyboardHidden to be reported as KEYBOARDHIDDEN_NO and a first visible row
		// other than 0.
		if (!fragment.scrollingToTop && firstVisibleItem != 0 && hide) {
			InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(fragment.getList().getWindowToken(), 0);
		}
	}
	
}
