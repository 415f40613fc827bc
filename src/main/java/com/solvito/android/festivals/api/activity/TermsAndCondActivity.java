/*
 * Shows the terms and conditions and records acceptance for the email passed in the EXTRA_EMAIL
 * intent extra. initialize reads that email before the views are built. Accepting stores it
 * through CardSelectionStore, sets result code 2 and closes the screen. Declining opens a
 * confirmation dialog whose buttons are handled by TermsDeclineConfirmListener and
 * TermsDeclineCancelListener.
 */
package com.solvito.android.festivals.api.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.solvito.android.festivals.api.R;
import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.festivals.api.model.CardSelectionStore;
import com.solvito.android.ui.activity.SolvitoBaseActivity;

public class TermsAndCondActivity extends SolvitoBaseActivity {
    private static final String LOG_TAG =
        com.solvito.util.Logger.makeTag("festivals-lib", TermsAndCondActivity.class);

    private String termsEmail;

    @Override
    protected final String getActionBarTitle() {
        return getString(R.string.terms_title);
    }

    @Override
    protected final void initialize(Bundle extras) {
        super.initialize(extras);

        // Null when the caller supplied no such extra; the value is passed unchanged to
        // acceptTerms.
        termsEmail = getIntent().getStringExtra("EXTRA_EMAIL");
    }

    @Override
    protected final void initViews() {
        super.initViews();

        setContentView(R.layout.terms_and_cond);
    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.startSession(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Analytics.endSession(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog d;

        switch (id) {
            // 7483 must match the id given to showDialog in dontAcceptButtonClicked; any other id
            // falls through to the base class.
            case 7483:
                d = new AlertDialog.Builder(this)
                    .setTitle(R.string.terms_dialog_title)
                    .setMessage(R.string.terms_dialog_text)
                    .setPositiveButton(R.string.ok, new TermsDeclineConfirmListener(this))
                    .setNegativeButton(R.string.cancel, new TermsDeclineCancelListener(this)).create();
                break;
            default:
                d = super.onCreateDialog(id);
        }

        return d;
    }

    public void dontAcceptButtonClicked(View v) {
        Analytics.logEvent("BOTermsConditionsDeclineTap");
        // showDialog reaches onCreateDialog, which builds the decline confirmation for this id.
        showDialog(7483);
    }

    public void acceptButtonClicked(View v) {
        Analytics.logEvent("BOTermsConditionsAcceptTap");

        CardSelectionStore store = new CardSelectionStore(this);
        store.acceptTerms(termsEmail);

        // The caller receives result code 2 when the terms are accepted.
        setResult(2);
        finish();
    }
}
