package com.solvito.android.festivals.api.activity;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

/**
 * Connection error dialog of a screen holding the login form, cancel button: leaves the screen.
 */
final class ConnectionErrorCancelListener implements DialogInterface.OnClickListener {

	private final FragmentActivity activity;

	ConnectionErrorCancelListener(FragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
