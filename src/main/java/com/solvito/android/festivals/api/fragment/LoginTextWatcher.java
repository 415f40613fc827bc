/*
 * One watcher is shared by the email and password fields. After any edit it re-runs
 * LoginFragment.updateContinueState, so the continue button follows the current text; the other
 * two callbacks are left empty.
 */
package com.solvito.android.festivals.api.fragment;

import android.text.Editable;
import android.text.TextWatcher;

final class LoginTextWatcher implements TextWatcher {
    LoginTextWatcher(LoginFragment fragment) {
        this.fragment = fragment;
    }

    /* (non-Javadoc)
     * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
     */
    public final void afterTextChanged(Editable s) {
        // Runs after the edit is applied, so both fields already hold the new text.
        this.fragment.updateContinueState();
    }

    /* (non-Javadoc)
     * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int, int, int)
     */
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /* (non-Javadoc)
     * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int, int)
     */
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    final LoginFragment fragment;
}
