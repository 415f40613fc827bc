/*
 * Shows every matching festival at once. FestivalLoadTask fetches all ids, resetItemCaches sizes
 * the fragment's lists to match, and prepareItem fills rows lazily when getItem, getItemId or
 * getView asks for them. The fragment's entityIds, sectionKeys and cachedEntities lists stay
 * index-aligned with this adapter's items, one entry per row. A header row has a null id and
 * entity and holds its section key. Sections come from the initial-letter strategy, computed for
 * each entity as it is loaded.
 */
package com.solvito.android.festivals.api.fragment;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.solvito.android.database.Entity;
import com.solvito.android.database.Condition;
import com.solvito.android.database.SortOrder;
import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.util.SectionsStrategies.Sqlite3InitialLetterSection;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.SyncHelper;

/**
 * Rows come from the fragment's entityIds. Each entity is loaded only when its row is first requested,
 * and a section header inserted at that moment shifts every later row down by one.
 */
public final class FestivalListAdapter extends BaseSearchAdapter {

	final FestivalSearchFragment festivalFragment;

	public FestivalListAdapter(FestivalSearchFragment fragment, Constructor cellConstructor) {
		super(fragment, cellConstructor);
		festivalFragment = fragment;
		this.cellConstructor = cellConstructor;
	}

	@Override
	public final ArrayList<Entity> getEntities() {
		synchronized (lock) {
			return new ArrayList<Entity>();
		}
	}

	@Override
	public final long getItemId(final int position) {
		prepareItem(position);
		// A header row has no id, so it reports its section key negated; for example, a header
		// with key 7 reports -7.
		return this.isShowingFooter() || festivalFragment.entityIds.isEmpty() ? 0
				: festivalFragment.entityIds.get(position) != null ? festivalFragment.entityIds.get(position) : -festivalFragment.sectionKeys
						.get(position);
	}

	@Override
	public final int getCount() {
		return this.isShowingFooter() ? 1 : festivalFragment.entityIds.size();
	}

	@Override
	protected final Entity getEntity(int position) {
		return (Entity) getItem(position);
	}

	@Override
	public final Object getItem(final int position) {
		prepareItem(position);
		return position < items.size() ? items.get(position) : null;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		prepareItem(position);
		return super.getView(position, convertView, parent);
	}

	private void prepareItem(int position) {
		// Only rows not yet prepared are processed. Placeholders from resetItemCaches are null, so
		// each row is loaded once.
		if (!this.isShowingFooter() && (position >= items.size() || position < 0 || items.get(position) == null)) {
			// prepare previous item for sections if required
			if (position > 0 && festivalFragment.cachedEntities.get(position - 1) == null) {
				Entity prevItem = loadEntity(position - 1);
				festivalFragment.cachedEntities.set(position - 1, prevItem);
				long prevSectionKey = new Sqlite3InitialLetterSection().sectionIdOf(prevItem);
				festivalFragment.sectionKeys.set(position - 1, prevSectionKey);

			}

			// load requested item
			Entity item = festivalFragment.cachedEntities.get(position);
			if (item == null) {
				item = loadEntity(position);
			}

			// check if there is a header to insert
			Long key = festivalFragment.sectionKeys.get(position);
			// Row 0 is compared against -1, so it gets a header unless its key is -1. Keys 3, 3, 4
			// end up as header, entity, entity, header, entity, since each inserted header shifts
			// later rows down.
			if (!key.equals(position > 0 ? festivalFragment.sectionKeys.get(position - 1) : new Long(-1))) {
				final Header header = new Header(
						new Sqlite3InitialLetterSection().getSectionTitle((int) (long) key));
				// Inserting at this position in all four lists keeps them aligned and grows
				// getCount by one. The entity's placeholder, now at position + 1, receives the
				// loaded item, and the list is notified because rows shifted.
				festivalFragment.sectionKeys.add(position, key);
				festivalFragment.cachedEntities.add(position, null);
				festivalFragment.entityIds.add(position, null);
				items.add(position, header);
				items.set(position + 1, item);
				this.notifyDataSetChanged();
			} else {
				items.set(position, item);
			}
		}
	}

	private Entity loadEntity(int position) {
		// Loads one entity by its id in entityIds and caches it, with its initial-letter section
		// key, at the same index.
		Entity item = SyncHelper.getInstance().load(festivalFragment.searchConfig.getEntityClass(), festivalFragment.entityIds.get(position));

		// save loaded item to cache
		festivalFragment.cachedEntities.set(position, item);
		long sectionKey = new Sqlite3InitialLetterSection().sectionIdOf(item);
		festivalFragment.sectionKeys.set(position, sectionKey);
		return item;
	}

	/**
	 * The whole id list arrives in one load, so no further pages are requested here.
	 */
	@Override
	protected final void onItemBound(int position) {
		// no loading of more results at the end of the list
	}

	@Override
	public final void clearResults() {
		synchronized (lock) {

			if (festivalFragment.optionsMenu != null) {
				final MenuItem map = festivalFragment.optionsMenu.findItem(FestivalViewIds.map);
				if (map != null) {
					map.setEnabled(false);
				}
			}

			// All four row lists are emptied together to keep them aligned.
			festivalFragment.entityIds.clear();
			festivalFragment.sectionKeys.clear();
			festivalFragment.cachedEntities.clear();
			items.clear();

			empty = false;
			notifyDataSetChanged();
			festivalFragment.canLoadMore = true;
		}
	}

	public final void resetItemCaches() {
		// Must run after entityIds is replaced. It resets the other three lists to the same
		// length, using key 0 and nulls as placeholders that prepareItem fills on demand.
		festivalFragment.sectionKeys = new ArrayList<Long>(Collections.nCopies(festivalFragment.entityIds.size(), (long) 0));
		festivalFragment.cachedEntities = new ArrayList<Entity>(Collections.nCopies(festivalFragment.entityIds.size(), (Entity) null));
		items = new ArrayList<Object>(Collections.nCopies(festivalFragment.entityIds.size(), (Object) null));
		super.notifyDataSetChanged();
	}

	@Override
	public final void search(final Condition filter, final SortOrder sortOrder) {
		// Unlike the base search, no SearchLoadTask starts. FestivalLoadTask loads every matching
		// id and then calls resetItemCaches.
		loadingMore = true;
		super.setSortOrder(sortOrder);
		super.setFilter(filter);
		this.clearResults();
		SearchFragment.executeTask(new FestivalLoadTask(festivalFragment), new String[0]);
		return;
	}
}
