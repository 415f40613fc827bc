package com.solvito.android.festivals.api.activity;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.solvito.android.festivals.api.fragment.LoginFragment;

/**
 * Login failure dialog of a screen holding the login form under the tag "tickets", positive
 * button: looks up the account of a user about to be barred.
 */
final class LoginFailureListener implements DialogInterface.OnClickListener {

	private final FragmentActivity activity;

	LoginFailureListener(FragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		((LoginFragment) activity.getSupportFragmentManager().findFragmentByTag("tickets")).attemptLogin();
	}
}
