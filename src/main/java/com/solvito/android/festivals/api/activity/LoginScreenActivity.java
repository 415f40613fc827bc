/*
 * Hosts a LoginFragment and turns its LoginListener callbacks into managed dialogs chosen by id.
 * onLoginStarted shows the loading dialog 6, which is dismissed when purchase data is ready or the
 * login fails, and a failure then shows dialog 2. Auto-login, aborted logins, password reset and
 * account lookup map to dialogs 1, 3, 4 and 5. Button actions go to listeners built with this
 * activity, and loginDialog holds the loading dialog so hideLoginDialog can close it.
 */
package com.solvito.android.festivals.api.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.Fragment;

import com.solvito.android.festivals.api.BuildSettings;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.fragment.LoginFragment;
import com.solvito.android.festivals.api.fragment.LoginListener;
import com.solvito.android.festivals.api.util.LoadingProgressDialog;

public class LoginScreenActivity extends FestivalsDefaultFragmentActivity implements LoginListener {

	/**
	 * Set only when dialog 6 is first created, so it stays null until onLoginStarted has shown it.
	 */
	private LoadingProgressDialog loginDialog;

	@Override
	protected final Fragment createFragment() {
		return new LoginFragment();
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder;
		Dialog dialog;
		switch (id) {
			case 1: {
				builder = new AlertDialog.Builder(this)
						.setTitle(StringIds.login_screen_auto_login_dialog_title)
					    .setMessage(StringIds.login_screen_auto_login_dialog_message)
					    .setPositiveButton(StringIds.login_screen_auto_login_dialog_positive, new LoginScreenAutoLoginListener(this))
					    .setNegativeButton(StringIds.cancel, new AutoLoginCancelListener(this));
				dialog = builder.create();
				break;
			}

			case 2: {
				builder = new AlertDialog.Builder(this)
						.setTitle(StringIds.login_screen_dialog_login_failure_title)
						.setMessage(StringIds.login_screen_dialog_login_failure_message)
						.setCancelable(false)
						.setPositiveButton(StringIds.login_screen_dialog_login_failure_positive, new LoginScreenLoginFailureListener(this));
				// In debug builds the failure dialog gets an extra button whose action goes to
				// LoginScreenForceSaveDataListener.
				if (BuildSettings.debugMode) {
					builder.setNegativeButton("ForceSaveDataTest", new LoginScreenForceSaveDataListener(this));
				}
				dialog = builder.create();
				break;
			}

			case 3: {
				builder = new AlertDialog.Builder(this)
						.setTitle(StringIds.login_screen_dialog_error_title)
						.setMessage(StringIds.boxoffice_response_connection_error)
						.setPositiveButton(StringIds.login_screen_dialog_login_failure_positive, null)
						.setNegativeButton(StringIds.cancel, new ConnectionErrorCancelListener(this));
				dialog = builder.create();
				break;
			}

			case 4: {
				builder = new AlertDialog.Builder(this)
						.setTitle(StringIds.login_screen_dialog_password_reset_title)
						.setMessage(StringIds.login_screen_dialog_password_reset_message)
						.setCancelable(false)
						.setPositiveButton(StringIds.login_screen_dialog_password_reset_open_link, new PasswordResetListener(this))
						.setNegativeButton(StringIds.login_screen_dialog_password_reset_cancel, null);
				dialog = builder.create();
				break;
			}

			case 5: {
				builder = new AlertDialog.Builder(this)
						.setTitle(StringIds.login_screen_dialog_fringe_info_title)
						.setMessage(StringIds.login_screen_dialog_fringe_info_message)
						.setCancelable(false)
						.setPositiveButton(StringIds.login_screen_dialog_fringe_info_positive, null);
				dialog = builder.create();
				break;
			}
		
			case 6: {
				// The loading dialog comes from the fragment, so contentFragment must already be
				// the LoginFragment from createFragment when dialog 6 is first shown.
				loginDialog = ((LoginFragment)contentFragment).createLoadingDialog();
				dialog = loginDialog;
				break;
			}

			default: {
				dialog = super.onCreateDialog(id);
				break;
			}
		}
		return dialog;
	}

	// fills the login dialog's message with the entered e-mail address
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		
		switch (id) {
		// Runs on every showDialog(6), unlike onCreateDialog, so the message picks up the e-mail
		// entered for this attempt; it relies on the dialog being an AlertDialog.
		case 6: {
			LoginFragment loginFragment = ((LoginFragment)contentFragment);
			String message = 
					loginFragment.getString(StringIds.login_screen_dialog_logging_you_in, 
							loginFragment.getEmail());
			((AlertDialog)dialog).setMessage(message);
			
			break;
		}
	}
	}

	@Override
	public final void onPurchaseDataReady() {
		hideLoginDialog();
	}

	private void hideLoginDialog() {
		// Checks isShowing so a dialog never created or already closed is left alone.
		if ((loginDialog != null) && loginDialog.isShowing()) {
			loginDialog.dismiss();
		}
	}

	@Override
	public final void onAutoLoginRequested() {
		showDialog(1);
	}

	@Override
	public final void onLoginFailed() {
		hideLoginDialog();
		// The loading dialog is hidden first so it does not sit beneath the failure dialog.
		showDialog(2);
	}

	@Override
	public final void onForgotPassword() {
		showDialog(4);
	}

	@Override
	public final void onAccountLookupStarted() {
		showDialog(5);
	}

	@Override
	public final void onLoginAborted() {
		showDialog(3);
	}
	
	@Override
	public final void onLoginStarted() {
		showDialog(6);
	}
}
