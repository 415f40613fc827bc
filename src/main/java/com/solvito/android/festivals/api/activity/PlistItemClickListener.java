/*
 * Starts InfoDetailPlistActivity for the tapped row of InfoMenuPlistActivity's list.
 */
package com.solvito.android.festivals.api.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * Opens the plist entry tapped in InfoMenuPlistActivity's list with its title and content.
 */
final class PlistItemClickListener implements OnItemClickListener {

	private final InfoMenuPlistActivity activity;

	PlistItemClickListener(InfoMenuPlistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A new Intent is built on each tap, so extras from an earlier tap never carry over.
		Intent intent = new Intent(activity, InfoDetailPlistActivity.class);
		// titles and contents are read as parallel lists indexed by list position, and the casts
		// expect String elements.
		intent.putExtra("TITLE_EXTRA", (String) activity.titles.get(position));
		intent.putExtra("CONTENT_EXTRA", (String) activity.contents.get(position));
		activity.startActivity(intent);
	}
}
