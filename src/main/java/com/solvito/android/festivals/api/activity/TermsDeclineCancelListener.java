package com.solvito.android.festivals.api.activity;

import android.content.DialogInterface;

/**
 * Decline confirmation of the terms screen, cancel button: closes the question and stays on the
 * terms.
 */
final class TermsDeclineCancelListener implements DialogInterface.OnClickListener {

	private final TermsAndCondActivity activity;

	TermsDeclineCancelListener(TermsAndCondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
