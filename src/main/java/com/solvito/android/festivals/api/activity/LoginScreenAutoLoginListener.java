package com.solvito.android.festivals.api.activity;

import android.content.DialogInterface;

import com.solvito.android.festivals.api.fragment.LoginFragment;

/**
 * Auto-login prompt of the login screen, positive button: logs in with the entered details, which
 * are saved once the login succeeds.
 */
final class LoginScreenAutoLoginListener implements DialogInterface.OnClickListener {

	private final LoginScreenActivity activity;

	LoginScreenAutoLoginListener(LoginScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		((LoginFragment) activity.contentFragment).retryLogin();
	}
}
