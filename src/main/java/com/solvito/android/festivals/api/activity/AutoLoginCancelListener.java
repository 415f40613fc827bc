package com.solvito.android.festivals.api.activity;

import android.content.DialogInterface;

/**
 * Auto-login prompt of the login screen, cancel button: closes the prompt and leaves the form as
 * it is.
 */
final class AutoLoginCancelListener implements DialogInterface.OnClickListener {

	private final LoginScreenActivity activity;

	AutoLoginCancelListener(LoginScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
