package com.solvito.android.festivals.api.activity;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.solvito.android.festivals.api.fragment.LoginFragment;

/**
 * Debug button of the login failure dialog of a screen holding the login form under the tag
 * "tickets": saves the entered login details as after a login.
 */
final class ForceSaveDataListener implements DialogInterface.OnClickListener {

	private final FragmentActivity activity;

	ForceSaveDataListener(FragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		((LoginFragment) activity.getSupportFragmentManager().findFragmentByTag("tickets")).refreshPreferences();
	}
}
