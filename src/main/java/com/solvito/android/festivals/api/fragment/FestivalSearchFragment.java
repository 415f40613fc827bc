/*
 * Sets the festival search to load without paging and to use FestivalListAdapter. It holds the
 * per-row lists that the adapter reads and fills.
 */
package com.solvito.android.festivals.api.fragment;

import android.os.Bundle;

import com.solvito.android.database.Entity;
import com.solvito.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class FestivalSearchFragment extends SearchFragment {

	static final String logTag = Logger.makeTag("festival-api", FestivalSearchFragment.class);

	/**
	 * Per-row lists index-aligned with the adapter's items: the section key, the entity id (null
	 * for headers) and the loaded entity.
	 */
	List<Long> sectionKeys = new ArrayList<Long>();
	List<Long> entityIds = new ArrayList<Long>();
	List<Entity> cachedEntities = new ArrayList<Entity>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		searchConfig.setPagingEnabled(false);
		searchConfig.applySettings();
	}

	@Override
	protected final void createAdapter() {
		adapter = new FestivalListAdapter(this,getResultCellConstructor());
	}

}
