/*
 * Cancel listener for LocationActivity's progress dialog that stops the activity's current
 * searchTask.
 */
package com.solvito.android.festivals.api.activity;

import android.content.DialogInterface;

/**
 * Cancelling LocationActivity's progress dialog cancels the running search.
 */
final class LocationCancelListener implements DialogInterface.OnCancelListener {

	private final LocationActivity activity;

	LocationCancelListener(LocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Passing true allows the task's running thread to be interrupted.
		activity.searchTask.cancel(true);
	}
}
