package com.solvito.android.festivals.api.fragment;

import android.os.AsyncTask;

import com.solvito.android.database.Condition;
import com.solvito.android.database.ComplexCondition;
import com.solvito.android.database.Join;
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
		Join localJoin = null;
		DatabaseHelper sortBuilder = new DatabaseHelper();
		// Categories are ordered by name; with no parent category the filter stays null and every
		// category is queried.
		SortOrder sortOrder = sortBuilder.orderBy(0, "name");
		Condition filter = null;
		if (fragment.searchConfig.getParentCategory() != null) {
			ComplexCondition filterBuilder = new ComplexCondition();
			filter = filterBuilder.compare("parentCategory", "=", fragment.searchConfig.getParentCategory());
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
