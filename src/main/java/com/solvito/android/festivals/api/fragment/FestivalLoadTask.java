package com.solvito.android.festivals.api.fragment;

import android.os.AsyncTask;
import android.view.MenuItem;
import android.view.View;

import com.solvito.android.database.Condition;
import com.solvito.android.database.Join;
import com.solvito.android.database.JoinBuilder;
import com.solvito.android.database.SortOrder;
import com.solvito.android.festivals.api.FestivalViewIds;

import java.util.List;

import unnamed.SyncHelper;

/**
 * Loads the ids of all matching entities and hands them to the festival list
 */
final class FestivalLoadTask extends AsyncTask {

	private SortOrder sortOrder;
	final FestivalSearchFragment fragment;

	FestivalLoadTask(FestivalSearchFragment searchFragment)
	{
		fragment = searchFragment;
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		return loadItems();
	}

	@Override
	protected final void onPostExecute(final Object pageResult) {
		// A null result means nothing new arrived, so the previous ids and caches are left as they
		// are.
		List<Long> ids = (List<Long>) pageResult;
		super.onPostExecute(pageResult);

		if (ids != null) {
			fragment.entityIds = ids;
			((FestivalListAdapter) fragment.adapter).resetItemCaches(); //update the adapter properties for the new search
		}

		MenuItem map = fragment.optionsMenu == null ? null : fragment.optionsMenu.findItem(FestivalViewIds.map);

 		// The map item is enabled only once there are rows; clearResults disables it at the start
 		// of each search.
 		if (fragment.adapter.getCount() > 0 && map != null) {
 			map.setEnabled(true);
 		}
		// select the top row, or the row below the search box
		if (fragment.searchCell != null && fragment.adapter.isLoadingMore()) {
			fragment.adapter.setLoadingMore(false);
			int item = 0;
			if (fragment.searchController.shouldResetPosition()) {
				fragment.searchController.clearResetPosition();
				item = 0;
			} else if (
				fragment.searchCell.hasQuery() == false
				&& fragment.adapter.getCount() > 0
				&& fragment.searchBoxInList == true) {
				// Row 1 skips the search box when it sits as row 0 of the list and no query has
				// been typed.
				item = 1;
			}
			fragment.getList().setSelection(item);
		}
		if (fragment.searchCell != null) {
			fragment.searchCell.setVisibility(View.VISIBLE);
		}
		if (!isCancelled()) {
			fragment.updateEmptyState();
		}
	}

	/**
	 * Loads the ids of the matching entities, or returns null if the sort order or filter changed meanwhile.
	 */
	private List<Long> loadItems()
	{
		// The sort order and filter are read before taking the lock, so the checks below can spot
		// a search started in the meantime.
		sortOrder = fragment.adapter.getSortOrder();
		Condition filter = fragment.adapter.getFilter();

		List<Long> ids;
		synchronized (fragment.lock) {

			// Make sure the sort order hasn't changed since we started
			if (sortOrder != fragment.adapter.getSortOrder() || filter != fragment.adapter.getFilter()) {
				cancel(true);
				return null;
			}
			Join localJoin = null;
			// localJoin stays null unless the search config asks for the Place join.
			if (fragment.searchConfig.needsPlaceJoin()) {
				localJoin = new JoinBuilder().join("Place", "latitude", "l");
			}

			ids = SyncHelper.getInstance().queryIds(fragment.searchConfig.getEntityClass(), filter, sortOrder, localJoin);

			// This check compares the sort order with equals, so an equal but new SortOrder object
			// does not cancel the load; the filter is still compared by identity.
			if (!sortOrder.equals(fragment.adapter.getSortOrder()) || filter != fragment.adapter.getFilter()) {
				cancel(true);
				return null;
			}
		}
		return ids;
	}
}
