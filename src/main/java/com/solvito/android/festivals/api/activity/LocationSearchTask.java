/*
 * Runs through the AsyncTask steps: dialog 1 is shown first and the background step queries the
 * Geocoder. Then onPostExecute or onCancelled dismisses the dialog, and only onPostExecute passes
 * results on.
 */
package com.solvito.android.festivals.api.activity;

import android.location.Address;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Looks up the addresses of LocationActivity's search query through its Geocoder, with the progress
 * dialog showing meanwhile.
 */
final class LocationSearchTask extends AsyncTask<String, Void, List<Address>> {

	private final LocationActivity activity;

	LocationSearchTask(LocationActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showDialog(1);
	}

	@Override
	protected List<Address> doInBackground(String... params) {
		try {
			// Reads the query from activity.searchQuery rather than from params, and asks for at
			// most 10 matches.
			return activity.geocoder.getFromLocationName(activity.searchQuery, 10);
		} catch (IOException e) {
			// An I/O failure becomes an empty list, so onPostExecute still receives a list rather
			// than null.
			return new ArrayList<Address>();
		}
	}

	@Override
	protected void onPostExecute(List<Address> addresses) {
		activity.dismissProgressDialog();
		activity.resultsAdapter.setResults(addresses);
	}

	@Override
	protected void onCancelled() {
		activity.dismissProgressDialog();
	}
}
