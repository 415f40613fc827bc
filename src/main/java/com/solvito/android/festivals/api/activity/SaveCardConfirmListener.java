package com.solvito.android.festivals.api.activity;

import android.content.DialogInterface;

/**
 * The positive button of the save-card dialog: returns the new card to the caller.
 */
final class SaveCardConfirmListener implements DialogInterface.OnClickListener {

    private final CardDetailsCreationActivity activity;

    SaveCardConfirmListener(CardDetailsCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.returnNewCard();
    }
}
