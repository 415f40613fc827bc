package com.solvito.android.festivals.api.activity;

import android.content.DialogInterface;

import com.solvito.android.festivals.api.fragment.LoginFragment;

/**
 * Login failure dialog of the login screen, positive button: looks up the account of a user about
 * to be barred.
 */
final class LoginScreenLoginFailureListener implements DialogInterface.OnClickListener {

	private final LoginScreenActivity activity;

	LoginScreenLoginFailureListener(LoginScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		((LoginFragment) activity.contentFragment).attemptLogin();
	}
}
