/*
 * Holds search results for a list, mixing entity rows with section headers from the fragment's
 * sections strategy. When a search comes back empty, a single no-results cell replaces all the
 * rows. A search stores the filter and sort order here, clears the rows and starts a
 * SearchLoadTask. That task reads the filter and sort order back, adds each page through
 * addEntities and then notifies the list. Binding the last row asks for the next page unless the
 * configuration loads all results. The lock guards the rows while they are added, cleared or read.
 */
package com.solvito.android.festivals.api.fragment;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solvito.android.database.Entity;
import com.solvito.android.database.Condition;
import com.solvito.android.database.SortOrder;
import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.exception.InterfaceConstructionException;
import com.solvito.android.festivals.api.util.SectionsStrategy;
import com.solvito.android.festivals.api.view.BaseResultCell;
import com.solvito.android.festivals.api.view.HeaderCell;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import unnamed.ViewEntity;

/**
 * Each entry in items is either a Header or an Entity. View types are 0 for a
 * header, 1 for an entity and 2 for the no-results footer, which replaces all rows.
 */
public class BaseSearchAdapter extends BaseAdapter {

	final SearchFragment fragment;
	/**
	 * addEntities adds each header directly before the entity that opens its section, so after it
	 * runs the last row is an entity. It relies on this when reading the last section id.
	 */
	public List<Object> items = new ArrayList<Object>();

	private SortOrder sortOrder;
	private Condition filter;

	protected final Object lock = new Object();
	/**
	 * Set only when a search returns no rows at all. Together with a no-results cell from the
	 * fragment, it makes the footer the only row.
	 */
	protected boolean empty = false;
	protected boolean loadingMore = false;
	protected Constructor cellConstructor;

	public BaseSearchAdapter(SearchFragment searchFragment, Constructor cellConstructor) {
		fragment = searchFragment;
		this.cellConstructor = cellConstructor;
	}

	public boolean isLoadingMore() {
		return loadingMore;
	}
	
	public void setLoadingMore(Boolean isLoadingMore) {
		loadingMore = isLoadingMore;
	}
	
	public SortOrder getSortOrder() {
		return sortOrder;
	}
	
	public void setSortOrder(SortOrder sortOrder) {
		this.sortOrder = sortOrder;
	}
	
	public Condition getFilter() {
		return filter;
	}
	
	public void setFilter(Condition filter) {
		this.filter = filter;
	}
	
	/**
	 * getCount, getItemViewType and getItemId all switch to the single footer row when this is
	 * true.
	 */
	protected final boolean isShowingFooter() {
		return empty && fragment.createNoResultsCell() != null;
	}

	protected final void addEntities(List<Entity> entities) {
		SectionsStrategy strategy = fragment.searchConfig.getSectionsStrategy();
		if (!entities.isEmpty()) {
			synchronized (lock) {
				empty = false;
				// Starting at -1 gives an empty sectioned list a header before its first entity
				// unless that entity's section id is itself -1. For example, entities in sections
				// 2, 2 and 5 become header 2, entity, entity, header 5, entity.
				int lastSectionId = strategy.isSectioned() ? -1 : 0;
				if (items.size() > 0) {
					// Continuing from the last row's section means a page that starts in the
					// section where the previous page ended adds no duplicate header.
					lastSectionId = strategy.getSectionId(items.get(items.size() - 1));
				}
				for (Entity entity : entities) {
					if (strategy.isSectioned()) {
						int currentSectionId = strategy.getSectionId(entity);
						if (currentSectionId != lastSectionId) {
							lastSectionId = currentSectionId;
							items.add(new Header(strategy.getSectionTitle(currentSectionId)));
						}
					}
					items.add(entity);
				}
			}
		} else {
			// An empty page marks the adapter empty only when it holds no rows yet, so a final
			// empty page leaves earlier results on screen. The non-empty path issues no notify;
			// SearchLoadTask notifies after calling this.
			if (this.isEmpty()) {
				empty = true;
				this.notifyDataSetChanged();
			}
		}
	}

	public ArrayList<Entity> getEntities() {
		synchronized (lock) {
			final ArrayList<Entity> entities = new ArrayList<Entity>();
			// While the footer shows, the count is 1 and its type is 2, so the returned list is
			// empty.
			for (int i = 0; i < getCount(); i++) {
				if (getItemViewType(i) == 1) {
					entities.add((Entity) getItem(i));
				}
			}
			return entities;
		}
	}

	public void clearResults() {
		synchronized (lock) {
			if (fragment.optionsMenu != null) {
				final MenuItem map = fragment.optionsMenu.findItem(FestivalViewIds.map);
				if (map != null) {
					map.setEnabled(false);
				}
			}
			// Resetting empty and canLoadMore lets the next loadMore start a task. The map menu
			// item stays disabled until a load finds rows.
			items.clear();
			empty = false;
			notifyDataSetChanged();
			fragment.canLoadMore = true;
		}
	}

	public void loadMore() {
		if (!fragment.isDetached()) {
			// Once paging has ended, no task starts and only showLoadingRow(false) is called.
			if (fragment.canLoadMore) {
				SearchFragment.executeTask(new SearchLoadTask(fragment), new String[0]);
			} else {
				fragment.showLoadingRow(false);
			}
		}
	}

	@Override
	public int getCount() {
		return this.isShowingFooter() ? 1 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public boolean isEmpty() {
		return super.isEmpty() || empty;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}
	
	@Override
	public int getItemViewType(int position) {
		return this.isShowingFooter() ? 2 : getItem(position) instanceof Header ? 0 : 1;
	}

	@Override
	public boolean isEnabled(int position) {
		return getItemViewType(position) == 1;
	}

	protected Entity getEntity(int position) {
		return (Entity) items.get(position);
	}

	@Override
	public long getItemId(final int position) {
		// The footer has no entity behind it, so it reports id 0.
		return this.isShowingFooter() ? 0 : getEntity(position).oid;
	}

	@Override
	public View getView(final int position, final View convertViewParam, final ViewGroup parent) {
		View convertView = convertViewParam;
		if (this.isShowingFooter()) {
			if (convertView == null) {
				convertView = fragment.createNoResultsCell();
			}
		} else {
			int typeView = getItemViewType(position);
			// Check the types of the convert view and the new view
			// They must match, or we make a new view (headers and cells only)
			boolean bothAlike = convertView != null
					&& (typeView == 0 && convertView instanceof HeaderCell || typeView == 1 && !(convertView instanceof HeaderCell));
			
			if (bothAlike) {
				// reuse the convert view
			} else if (getItemViewType(position) == 0) {
				convertView = new HeaderCell(fragment.getActivity());
			} else {
				convertView = createCell();
			}
			((BaseResultCell) convertView).setViewEntity((ViewEntity) getEntity(position));
		}
		onItemBound(position);
		return convertView;
	}

	/**
	 * Called on successful binding of an item to a view
	 * 
	 * @param position
	 *            position of item.
	 */
	protected void onItemBound(final int position) {
		// Load more results.
		if (position == this.getCount() - 1) {
			// When the configuration loads all results, SearchLoadTask requests each next page
			// itself, so binding the last row must not start another one.
			if (!fragment.searchConfig.loadsAllResults()) {
				loadMore();
			}
		}
	}

	private BaseResultCell createCell() {
		try {
			// The cell class needs a constructor taking the activity. Any reflection failure is
			// printed and then turned into InterfaceConstructionException.
			return (BaseResultCell) cellConstructor.newInstance(fragment.getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
		throw new InterfaceConstructionException("Failed to construct resultCell");
	}
	
	protected void search(Condition filter, SortOrder sortOrder) {
		loadingMore = true;
		// The filter and sort order must be stored before loadMore, because the task reads them
		// back from the adapter and drops its result if they change meanwhile. clearResults runs
		// first so canLoadMore is true when loadMore checks it.
		this.setSortOrder(sortOrder);
		this.setFilter(filter);
		fragment.showList();
		clearResults();
		loadMore();
		fragment.showLoadingRow(true);
		return;
	}
}
