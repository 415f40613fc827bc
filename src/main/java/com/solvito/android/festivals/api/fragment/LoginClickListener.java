/*
 * Handles the continue button. It logs an analytics tap carrying the auto-login checkbox state.
 * With the box checked it hands the login to the activity's onAutoLoginRequested; otherwise it
 * starts a credential login through LoginFragment.performLogin.
 */
package com.solvito.android.festivals.api.fragment;

import android.view.View;

import com.solvito.android.festivals.api.configurator.Analytics;

import java.util.HashMap;
import java.util.Map;

final class LoginClickListener implements View.OnClickListener {
        LoginClickListener(LoginFragment fragment) {
            this.fragment = fragment;
        }

        public final void onClick(View view) {
            Map<String, String> eventAttributes = new HashMap<String, String>();
            eventAttributes.put("AutologinState", this.fragment.autoLoginBox.isChecked() ? "YES" : "NO");
            Analytics.logEvent("BOLoginWithCredentialsTap", eventAttributes);

            // With the box checked and an activity that is not a LoginListener, the tap does
            // nothing beyond the analytics event.
            if (this.fragment.autoLoginBox.isChecked()) {
                if (this.fragment.getActivity() instanceof LoginListener) {
                    ((LoginListener) this.fragment.getActivity()).onAutoLoginRequested();
                }
            }
            else {
                this.fragment.performLogin();
            }
        }

        final LoginFragment fragment;
    }
