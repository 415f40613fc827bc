package com.solvito.android.festivals.api.activity;

import android.content.DialogInterface;

/**
 * Decline confirmation of the terms screen, OK button: leaves the screen without accepting the
 * terms.
 */
final class TermsDeclineConfirmListener implements DialogInterface.OnClickListener {

	private final TermsAndCondActivity activity;

	TermsDeclineConfirmListener(TermsAndCondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
