package com.solvito.android.festivals.api.activity;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

/**
 * Cancelling the login status check of a screen holding the login form leaves the screen.
 */
final class LoginCancelListener implements DialogInterface.OnCancelListener {

	private final FragmentActivity activity;

	LoginCancelListener(FragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.finish();
	}
}
