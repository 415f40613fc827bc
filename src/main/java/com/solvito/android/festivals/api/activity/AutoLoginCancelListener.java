package com.solvito.android.festivals.api.activity;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

/**
 * Auto-login prompt of a screen holding the login form, cancel button: closes the prompt and
 * leaves the form as it is.
 */
final class AutoLoginCancelListener implements DialogInterface.OnClickListener {

	private final FragmentActivity activity;

	AutoLoginCancelListener(FragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
