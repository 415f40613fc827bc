package com.solvito.android.festivals.api.activity;

import android.content.DialogInterface;

/**
 * Connection error dialog of the login screen, cancel button: leaves the screen.
 */
final class ConnectionErrorCancelListener2 implements DialogInterface.OnClickListener {

	private final LoginScreenActivity activity;

	ConnectionErrorCancelListener2(LoginScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
