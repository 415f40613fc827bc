/*
 * A TextWatcher that ignores the before and during callbacks and acts only after an edit. By then
 * the field already holds its new text, so the activity checks the finished contents.
 */
package com.solvito.android.festivals.api.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks BillingDetailsActivity's Continue button after each edit of a required field.
 */
final class RequiredFieldWatcher implements TextWatcher {

    private final BillingDetailsActivity activity;

    RequiredFieldWatcher(BillingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once per edit, including deletions, so clearing a required field can turn the
        // button off again.
        activity.updateContinueButton();
    }
}
