package com.solvito.android.festivals.api.view;

import com.solvito.android.festivals.api.configurator.SearchConfig;

/**
 * Told of the sort option chosen in a SortOrderSelector.
 */
public interface OnSortOptionSelectedListener {
    void onSortOptionSelected(SearchConfig.SortOption option);
}
