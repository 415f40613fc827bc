package com.solvito.android.festivals.api.activity;

import android.content.DialogInterface;

import com.solvito.android.festivals.api.fragment.LoginFragment;

/**
 * Debug button of the login failure dialog of the login screen: saves the entered login details as
 * after a login.
 */
final class LoginScreenForceSaveDataListener implements DialogInterface.OnClickListener {

	private final LoginScreenActivity activity;

	LoginScreenForceSaveDataListener(LoginScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		((LoginFragment) activity.contentFragment).refreshPreferences();
	}
}
