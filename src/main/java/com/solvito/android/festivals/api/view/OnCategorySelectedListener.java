package com.solvito.android.festivals.api.view;

import com.solvito.android.festivals.api.model.Category;

/**
 * Told of the category chosen in a CategorySelector.
 */
public interface OnCategorySelectedListener {
    void onCategorySelected(Category category);
}
