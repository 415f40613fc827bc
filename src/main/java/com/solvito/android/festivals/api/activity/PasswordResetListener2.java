package com.solvito.android.festivals.api.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.solvito.android.festivals.api.StringIds;

/**
 * Password reset dialog of the login screen, open link button: opens the password reset page in
 * the browser.
 */
final class PasswordResetListener2 implements DialogInterface.OnClickListener {

	private final LoginScreenActivity activity;

	PasswordResetListener2(LoginScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse(activity.getString(StringIds.login_screen_dialog_password_reset_link))));
	}
}
