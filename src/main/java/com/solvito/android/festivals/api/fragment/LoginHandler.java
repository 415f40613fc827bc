/*
 * Turns AccountManager status messages into login outcomes for LoginFragment. Each handled outcome
 * first dismisses the progress dialog if there is one. A failure logs analytics, counts an attempt
 * and tells the activity. A success logs analytics, clears the attempts, saves preferences and
 * signals onPurchaseDataReady, then hides the keyboard, opens the terms screen or calls
 * proceedToPurchase. The handler reads the fragment's package-private views directly, so they must
 * exist when a message arrives.
 */
package com.solvito.android.festivals.api.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import com.solvito.android.festivals.api.activity.TermsAndCondActivity;
import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.festivals.api.model.CardSelectionStore;

import java.util.HashMap;
import java.util.Map;

final class LoginHandler extends Handler {
        LoginHandler(LoginFragment fragment) {
            this.fragment = fragment;
        }

        /*
         * (non-Javadoc)
         *@see android.os.Handler#handleMessage(android.os.Message)
         */
        @Override
        public final void handleMessage(Message msg) {
            // Unpackage a string error message passed to the handler.
            int status = msg.what == -1
                    ? Integer.parseInt((String) msg.obj)
                    : msg.what;

            // When what is -1, obj must be a numeric string whose value replaces it: what -1 with
            // obj "4" runs the failure branch, and non-numeric text makes parseInt throw. Codes
            // other than -1, 3 and 4 are ignored.
            switch (status) {
                // Reaching -1 here means the obj string itself was "-1". The login is abandoned
                // without counting an attempt.
                case -1:
                    if (this.fragment.progressDialog != null) {
                        this.fragment.progressDialog.dismiss();
                    }
                    if (this.fragment.getActivity() instanceof LoginListener) {
                        ((LoginListener) this.fragment.getActivity()).onLoginAborted();
                    }
                    break;
                case 4:
                    if (this.fragment.progressDialog != null) {
                        this.fragment.progressDialog.dismiss();
                    }
                    Map<String, String> eventAttributes = new HashMap<String, String>();
                    eventAttributes.put("AutologinState", this.fragment.autoLoginBox.isChecked() ? "YES" : "NO");
                    Analytics.logEvent("BOLoginWithCredentialsFailure", eventAttributes);
                    // Only this branch feeds the lockout that LoginAttemptLimiter enforces in
                    // performLogin.
                    this.fragment.accountHelper.recordLoginAttempt(this.fragment.emailField.getText().toString());
                    if (this.fragment.getActivity() instanceof LoginListener) {
                        ((LoginListener) this.fragment.getActivity()).onLoginFailed();
                    }
                    break;
                case 3:
                    if (this.fragment.progressDialog != null) {
                        this.fragment.progressDialog.dismiss();
                    }
                    Map<String, String> successAttributes = new HashMap<String, String>();
                    successAttributes.put("AutologinState", this.fragment.autoLoginBox.isChecked() ? "YES" : "NO");
                    Analytics.logEvent("BOLoginWithCredentialsSuccess", successAttributes);
                    this.fragment.accountHelper.clearAttempts(this.fragment.emailField.getText().toString());

                    // Preferences are saved before any navigation, so the auto-login choice
                    // persists even when the login activity is finished afterwards.
                    this.fragment.saveLoginPreferences();
                    CardSelectionStore store = new CardSelectionStore(this.fragment.getActivity());

                    if (this.fragment.getActivity() instanceof LoginListener) {
                        ((LoginListener) this.fragment.getActivity()).onPurchaseDataReady();
                    }

                    // Lightweight logins stop here. Otherwise a loginCallback means only the
                    // keyboard is hidden, and without one the terms check chooses between
                    // TermsAndCondActivity and proceedToPurchase.
                    if (!this.fragment.lightweight) {
                        if (this.fragment.loginCallback != null) {
                            InputMethodManager imm = (InputMethodManager) this.fragment
                                    .getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(
                                    this.fragment.passwordField.getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        else {
                            // Terms acceptance is checked for the typed email. The reply returns
                            // under request code 3277 to LoginFragment.onActivityResult.
                            if (!store.hasAcceptedTerms(this.fragment.emailField.getText().toString())) {
                                Intent terms =
                                        new Intent(
                                                this.fragment.getActivity(),
                                                TermsAndCondActivity.class);
                                terms.putExtra("EXTRA_EMAIL",
                                        this.fragment.emailField.getText().toString());

                                this.fragment.startActivityForResult(terms,
                                        3277);

                            }
                            else {
                                this.fragment.proceedToPurchase();
                            }
                        }
                    }

                    break;

            }
        }

        final LoginFragment fragment;
    }
