/*
 * Loads categories ordered by name in the background, limited to children of the configured parent
 * category when one is set. On the UI thread it then appends them to the fragment's category list
 * and hands that whole list to the category selector.
 */
package com.solvito.android.festivals.api.fragment;

import android.os.AsyncTask;

import com.solvito.android.database.Condition;
import com.solvito.android.database.ComplexCondition;
import com.solvito.android.database.SortOrder;
import com.solvito.android.database.DatabaseHelper;
import com.solvito.android.festivals.api.model.Category;

import java.util.List;

import unnamed.SyncHelper;

/**
 * Load categories
 */
final class CategoryLoadTask extends AsyncTask {
	
	List<Category> categories;
	final SearchFragment fragment;

	CategoryLoadTask(SearchFragment searchFragment) {
		fragment = searchFragment;
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		SortOrder sortOrder = DatabaseHelper.orderBy(0, "name");
		Condition filter = null;
		if (fragment.searchConfig.getParentCategory() != null) {
			filter = ComplexCondition.compare("parentCategory", "=", fragment.searchConfig.getParentCategory());
		}
		// Kept in a field because doInBackground returns null and onPostExecute reads the field
		// instead.
		categories = SyncHelper.getInstance().query(Category.class, filter, sortOrder, null);
		return null;
	}

	@Override
	protected final void onPostExecute(final Object pageResult) {
		fragment.categories.addAll(categories);
		fragment.categorySelector.setCategories(fragment.categories);
	}
}
