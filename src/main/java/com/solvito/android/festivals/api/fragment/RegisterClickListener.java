/*
 * Opens the registration screen pre-filled with whatever email and password are typed, after
 * logging an analytics tap.
 */
package com.solvito.android.festivals.api.fragment;

import android.content.Intent;
import android.view.View;

import com.solvito.android.festivals.api.activity.RegisterActivity;
import com.solvito.android.festivals.api.configurator.Analytics;

final class RegisterClickListener implements View.OnClickListener {
        RegisterClickListener(LoginFragment fragment) {
            this.fragment = fragment;
        }

        public final void onClick(View view) {
            Analytics.logEvent("BOLoginDontHaveAccountTap");

            Intent regScreen = new Intent(this.fragment.getActivity(), RegisterActivity.class);
            regScreen.putExtra("EMAIL_EXTRA", this.fragment.emailField.getText().toString());
            regScreen.putExtra("PASSWORD_EXTRA", this.fragment.passwordField.getText().toString());
            // REGISTER_REQUEST routes the result back to LoginFragment.onActivityResult, which
            // copies the returned credentials into the fields on RESULT_OK.
            this.fragment.startActivityForResult(regScreen, LoginFragment.REGISTER_REQUEST);
        }

        final LoginFragment fragment;
    }
