package com.solvito.android.festivals.api.activity;

import android.content.DialogInterface;

/**
 * The auto-login failure dialog's button: on to the login screen.
 */
final class AutoLoginFailureListener implements DialogInterface.OnClickListener {
    final PerformanceDetailActivity activity;

    AutoLoginFailureListener(PerformanceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.goToLogin();
    }
}
