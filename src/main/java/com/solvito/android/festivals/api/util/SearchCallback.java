package com.solvito.android.festivals.api.util;

import com.solvito.android.festivals.api.model.Category;

/**
 * Receives the category a search is narrowed to.
 */
public interface SearchCallback {
    void setCategory(Category category);
}
