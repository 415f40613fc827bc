/*
 * Click listener for LocationActivity's results list: it reads the tapped row's item from the
 * adapter and hands it to the activity.
 */
package com.solvito.android.festivals.api.activity;

import android.location.Address;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped search result of LocationActivity becomes the custom location.
 */
final class LocationItemClickListener implements AdapterView.OnItemClickListener {

	private final LocationActivity activity;

	LocationItemClickListener(LocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast expects the list's adapter to hold Address items; any other item type throws
		// ClassCastException.
		activity.setCustomLocationValue((Address) parent.getItemAtPosition(position));
	}
}
