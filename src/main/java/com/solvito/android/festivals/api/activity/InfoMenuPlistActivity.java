/*
 * Lists the titles from a property-list asset named by INFO_PLIST_FILENAME_EXTRA. initialize
 * parses the file and turns its Titles and Content dictionaries into lists in index order before
 * initViews binds the titles to the list view. Item taps go to a PlistItemClickListener built with
 * this activity.
 */
package com.solvito.android.festivals.api.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.ui.activity.SolvitoListActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.PlistParser;

public class InfoMenuPlistActivity extends SolvitoListActivity {

	/**
	 * titles and contents are parallel: position n of each comes from key "n" of its dictionary.
	 */
	List titles;
	List contents;

	@Override
	protected final String getActionBarTitle() {
		return getString(StringIds.info_menu_plist_title);
	}	

	@Override
	protected final void initialize(Bundle savedInstanceState) {
		super.initialize(savedInstanceState);
		
		String path = getIntent().getStringExtra("INFO_PLIST_FILENAME_EXTRA");

		PlistParser parser = new PlistParser();
		try {
			// getAssets().open reads the path relative to the app's assets folder.
			parser.load(getAssets().open(path));
			titles = mapToList(parser.getDictionary("Titles"));
			contents = mapToList(parser.getDictionary("Content"));
		} catch (IOException e) {
			e.printStackTrace();
			// a missing plist shows an empty list
			titles = new ArrayList<String>();
		}
	}

	@Override
	protected final void initViews() {
		super.initViews();
		setContentView(LayoutIds.info_menu_plist);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, LayoutIds.info_menu_plist_cell, titles);
		setAdapter(adapter);

		ListView lv = getList();
		lv.setOnItemClickListener(new PlistItemClickListener(this));
	}

	// the dictionary is keyed by each entry's position ("0", "1", ...)
	@SuppressWarnings("unchecked")
	private static ArrayList mapToList(Map map) {
		// Looks up keys "0" to size-1, so a dictionary of 3 entries is read as "0", "1", "2"; a
		// key missing from that range adds null at its position.
		int size = map.size();
		ArrayList list = new ArrayList<String>(size);
		for (int i = 0; i < size; i++) {
			list.add((String) map.get(Integer.toString(i)));
		}
		return list;
	}
}
