/*
 * A dialog button listener that only dismisses the dialog it belongs to.
 */
package com.solvito.android.festivals.api.activity;

import android.content.DialogInterface;

/**
 * Closes the box office number dialog.
 */
final class CallDialogClickListener implements DialogInterface.OnClickListener {
    final DetailCommonListingActivity activity;

    CallDialogClickListener(DetailCommonListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any button wired to this listener closes the dialog
        // the same way.
        dialog.dismiss();
    }
}
