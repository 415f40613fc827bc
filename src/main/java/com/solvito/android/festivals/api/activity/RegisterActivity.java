/*
 * The continue button's click checks the form in a fixed order and stops at the first failure,
 * shown in a plain dialog. A form that passes shows a progress dialog and starts a
 * NewAccountRequest with this activity as its CustomerIdListener. The request answers through
 * onSuccess or onError, and both dismiss that progress dialog first. The email and password fields
 * carry values between these steps: they are first filled from the launching Intent, then replaced
 * by the submitted values, which onSuccess returns.
 */
package com.solvito.android.festivals.api.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.festivals.api.util.LoadingProgressDialog;
import com.solvito.android.ui.activity.SolvitoBaseActivity;

import unnamed.CustomerIdListener;
import unnamed.NewAccountRequest;

/**
 * The register form: name, e-mail address and password, each address and password twice. A valid
 * form creates the customer at the box office; once it is created the screen returns the e-mail
 * address and password (EMAIL_EXTRA, PASSWORD_EXTRA) to the login screen.
 */
public class RegisterActivity extends SolvitoBaseActivity implements CustomerIdListener {

    /**
     * Surnames shorter than 2 characters after trimming are rejected: a one-letter surname fails,
     * a two-letter one passes.
     */
    private static final int MIN_SURNAME_LENGTH = 2;
    /**
     * Passwords shorter than 6 characters are rejected; the password is not trimmed, so spaces
     * count toward the length.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    private EditText forenameField;
    private EditText surnameField;
    private EditText emailField;
    private EditText emailConfirmField;
    private EditText passwordField;
    private EditText passwordConfirmField;
    private LoadingProgressDialog progressDialog;
    /**
     * Values from the launching Intent until the form is submitted, then the submitted values that
     * onSuccess returns.
     */
    private String email;
    private String password;

    @Override
    protected final String getActionBarTitle() {
        return getString(StringIds.register_screen_title);
    }

    @Override
    protected final void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        // Either extra may be absent, which leaves the field null.
        email = getIntent().getStringExtra("EMAIL_EXTRA");
        password = getIntent().getStringExtra("PASSWORD_EXTRA");
    }

    @Override
    protected final void initViews() {
        super.initViews();
        setContentView(LayoutIds.register_user_details_activity);

        forenameField = (EditText) findViewById(FestivalViewIds.register_screen_forname);
        surnameField = (EditText) findViewById(FestivalViewIds.register_screen_surname);
        emailField = (EditText) findViewById(FestivalViewIds.register_screen_email);
        emailConfirmField = (EditText) findViewById(FestivalViewIds.register_screen_email_confirm);
        passwordField = (EditText) findViewById(FestivalViewIds.register_screen_password);
        passwordConfirmField = (EditText) findViewById(FestivalViewIds.register_screen_password_confirm);
        // Prefills the form with the values read in initialize.
        emailField.setText(email);
        passwordField.setText(password);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with endSession in onStop, so each start and stop of the screen opens and closes
        // one analytics session.
        Analytics.startSession(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Analytics.endSession(this);
    }

    public void continueButtonClicked(View v) {
        // Stored in fields rather than locals because the success dialog's click listener reads
        // them after the request answers.
        email = emailField.getText().toString().trim();
        password = passwordField.getText().toString();
        String surname = surnameField.getText().toString().trim();

        // Checks run in this order and only the first failure is shown: a one-letter surname is
        // reported even when the e-mail addresses also differ. The forename has no check.
        if (surname.length() < MIN_SURNAME_LENGTH) {
            showMessage(StringIds.register_screen_dialog_surname_too_short);
        } else if (!email.equals(emailConfirmField.getText().toString().trim())) {
            // Reached when the trimmed e-mail and its trimmed confirmation differ; the comparison
            // is case-sensitive.
            showMessage(StringIds.register_billing_screen_details_must_match);
        } else if (password.length() < MIN_PASSWORD_LENGTH) {
            showMessage(StringIds.register_screen_dialog_password_too_short);
        } else if (!password.equals(passwordConfirmField.getText().toString())) {
            // Reached when the password and its confirmation differ; they are compared untrimmed
            // and case-sensitively.
            showMessage(StringIds.register_screen_dialog_password_mismatch);
        } else {
            Analytics.logEvent("BORegisterContinueTap");
            // Kept in a field so that onSuccess or onError can dismiss it when the request
            // answers.
            progressDialog = new LoadingProgressDialog(this,
                    getString(StringIds.register_screen_dialog_registering_details_title),
                    getString(StringIds.register_screen_dialog_registering_details_message));
            progressDialog.show();

            // This activity is both the first and the last argument; the last one is the
            // CustomerIdListener that receives onSuccess or onError.
            NewAccountRequest request = new NewAccountRequest(this, true, this);
            request.setForename(forenameField.getText().toString().trim());
            request.setSurname(surname);
            request.setEmail(email);
            request.setPassword(password);
            // The confirmation is sent untrimmed as well, next to the password it was checked to
            // match.
            request.setPasswordConfirm(passwordConfirmField.getText().toString());
            request.start();
        }
    }

    @Override
    public final void onSuccess(int customerId) {
        // Relies on continueButtonClicked having created progressDialog before starting the
        // request.
        progressDialog.dismiss();
        // Not cancelable, so the user can leave only through OK, which always sets RESULT_OK with
        // the data.
        new AlertDialog.Builder(this)
                .setTitle(StringIds.register_screen_dialog_registration_successful_title)
                .setMessage(StringIds.register_screen_dialog_registration_successful_message)
                .setCancelable(false)
                .setPositiveButton(StringIds.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent data = new Intent();
                        // These are the values captured at submit time: the trimmed e-mail and the
                        // raw password.
                        data.putExtra("EMAIL_EXTRA", email);
                        data.putExtra("PASSWORD_EXTRA", password);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                })
                .show();
    }

    @Override
    public final void onError(String message) {
        // On failure the screen stays open with the form unchanged, so the user can correct it and
        // submit again; the message text comes from the request.
        progressDialog.dismiss();
        new AlertDialog.Builder(this)
                .setTitle(StringIds.boxoffice_response_could_not_sign_up)
                .setMessage(message)
                .setPositiveButton(StringIds.ok, null)
                .show();
    }

    /**
     * Validation messages use the screen's title and a plain OK button that only closes the
     * dialog.
     */
    private void showMessage(int message) {
        new AlertDialog.Builder(this)
                .setTitle(StringIds.register_screen_title)
                .setMessage(message)
                .setPositiveButton(StringIds.ok, null)
                .show();
    }
}
