/*
 * Fetches one page of results off the UI thread, using the filter and sort order stored in the
 * adapter. Back on the UI thread it appends them and ends paging when a page comes back short. It
 * also selects the first row after a new search and updates the empty state. When the
 * configuration loads all results, each finished page requests the next one.
 */
package com.solvito.android.festivals.api.fragment;

import android.os.AsyncTask;
import android.view.MenuItem;
import android.view.View;

import com.solvito.android.database.Entity;
import com.solvito.android.database.Condition;
import com.solvito.android.database.Join;
import com.solvito.android.database.JoinBuilder;
import com.solvito.android.database.SortOrder;
import com.solvito.android.festivals.api.FestivalViewIds;

import java.util.List;

import unnamed.SyncHelper;

/**
 * Async task to perform an incremental search for results, and adds them to the list.
 */
public final class SearchLoadTask extends AsyncTask {

	private SortOrder sortOrder;
	final SearchFragment fragment;

	protected SearchLoadTask(SearchFragment searchFragment) {
		fragment = searchFragment;
	}

	@Override
	protected final Object doInBackground(final Object[] params) {
		return loadResults();
	}

	@Override
	protected final void onPostExecute(final Object pageResult) {
		List<Entity> entities = (List<Entity>) pageResult;
		super.onPostExecute(entities);
		// A null result, meaning the filter or sort order changed, and an empty page both hide the
		// loading rows.
		if (entities == null || entities.size() == 0) {
			fragment.hideLoadingRows();
		} else {
			fragment.showLoadingRow(false);
		}
		if (!isCancelled() && entities != null) {
			fragment.adapter.addEntities(entities);
			// loadingMore follows whether this was the first page, so only a first page triggers
			// the row selection below.
			fragment.adapter.setLoadingMore(sortOrder.isFirstPage());				
			// A page shorter than the limit is the last one. With a limit of 20 and 12 results,
			// canLoadMore becomes false and later loadMore calls start no task.
			if (sortOrder.getLimit() > entities.size()) {
				fragment.canLoadMore = false;
			}
			
			// addEntities does not notify for non-empty pages, so this call is what makes the new
			// rows appear.
			fragment.adapter.notifyDataSetChanged();

			MenuItem map = fragment.optionsMenu == null ? null : fragment.optionsMenu.findItem(FestivalViewIds.map);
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
					// Row 1 skips the search box row when the box sits in the list and no query
					// was typed.
					item = 1;
				}

				fragment.getList().setSelection(item);
			}
			if (fragment.searchCell != null) {
				fragment.searchCell.setVisibility(View.VISIBLE);
			}

			// add more results to the list
			if (fragment.searchConfig.loadsAllResults()) {
				fragment.adapter.loadMore();
			}
		}
		if (!isCancelled()) {
			fragment.updateEmptyState();
		}
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		
		// A task started after paging has ended is cancelled before it queries.
		if (!fragment.canLoadMore) {
			fragment.hideLoadingRows();
			this.cancel(true);
		} else {
			fragment.showLoadingRow(false);
		}
	}
	
	/**
	 * Loads the next results, or returns null if the sort order or filter changed meanwhile.
	 */
	private List<Entity> loadResults()
	{
		sortOrder = fragment.adapter.getSortOrder();
		Condition filter = fragment.adapter.getFilter();

		List<Entity> entities;
		synchronized (fragment.lock) {

			// Make sure the sort order hasn't changed since we started
			if (sortOrder != fragment.adapter.getSortOrder() || filter != fragment.adapter.getFilter()) {
				cancel(true);
				return null;
			}
			Join localJoin = null;
			if (fragment.searchConfig.needsPlaceJoin()) {
				localJoin = new JoinBuilder().join("Place", "latitude", "l");
			}

			entities = SyncHelper.getInstance().query(fragment.searchConfig.getEntityClass(), filter, sortOrder, localJoin);

			if (!sortOrder.equals(fragment.adapter.getSortOrder()) || filter != fragment.adapter.getFilter()) {
				cancel(true);
				return null;
			}
		}

		return entities;
	}
}
