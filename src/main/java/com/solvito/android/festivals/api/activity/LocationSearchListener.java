package com.solvito.android.festivals.api.activity;

import com.solvito.android.festivals.api.view.SearchViewListener;

/**
 * LocationActivity's search box: entered text starts an address search, an emptied box clears the
 * results.
 */
final class LocationSearchListener implements SearchViewListener {

	private final LocationActivity activity;

	LocationSearchListener(LocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void setSearchText(String text) {
		activity.performSearch(text);
	}

	@Override
	public void clearSearch() {
		activity.resultsAdapter.clearResults();
	}
}
