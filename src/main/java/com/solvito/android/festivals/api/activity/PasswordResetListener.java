package com.solvito.android.festivals.api.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.solvito.android.festivals.api.StringIds;

/**
 * Password reset dialog of a screen holding the login form, open link button: opens the password
 * reset page in the browser.
 */
final class PasswordResetListener implements DialogInterface.OnClickListener {

	private final FragmentActivity activity;

	PasswordResetListener(FragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse(activity.getString(StringIds.login_screen_dialog_password_reset_link))));
	}
}
