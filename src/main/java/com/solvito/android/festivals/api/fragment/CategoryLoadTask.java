package com.solvito.android.festivals.api.fragment;

import android.os.AsyncTask;

import com.solvito.android.database.Filter;
import com.solvito.android.database.FilterBuilder;
import com.solvito.android.database.Join;
import com.solvito.android.database.SortOrder;
import com.solvito.android.database.SortOrderBuilder;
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
		Join localJoin = null;
		SortOrderBuilder sortBuilder = new SortOrderBuilder();
		// Categories are ordered by name; with no parent category the filter stays null and every
		// category is queried.
		SortOrder sortOrder = sortBuilder.orderBy(0, "name");
		Filter filter = null;
		if (fragment.searchConfig.getParentCategory() != null) {
			FilterBuilder filterBuilder = new FilterBuilder();
			filter = filterBuilder.where("parentCategory", "=", fragment.searchConfig.getParentCategory());
		}
		categories = SyncHelper.getInstance().query(Category.class, filter, sortOrder, localJoin);
		return null;
	}

	@Override
	protected final void onPostExecute(final Object pageResult) {
		// The results are appended to fragment.categories, not swapped in, so running this task
		// twice lists each category twice.
		fragment.categories.addAll(categories);
		fragment.categorySelector.setCategories(fragment.categories);
	}
}
