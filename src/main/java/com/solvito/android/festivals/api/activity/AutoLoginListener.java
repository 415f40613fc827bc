package com.solvito.android.festivals.api.activity;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.solvito.android.festivals.api.fragment.LoginFragment;

/**
 * Auto-login prompt of a screen holding the login form under the tag "tickets", positive button:
 * logs in with the entered details, which are saved once the login succeeds.
 */
final class AutoLoginListener implements DialogInterface.OnClickListener {

	private final FragmentActivity activity;

	AutoLoginListener(FragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		((LoginFragment) activity.getSupportFragmentManager().findFragmentByTag("tickets")).retryLogin();
	}
}
