package com.solvito.android.festivals.api.view;

/**
 * Told of the text entered in a SearchCell.
 */
public interface SearchViewListener {
    void setSearchText(String text);

    void clearSearch();
}
