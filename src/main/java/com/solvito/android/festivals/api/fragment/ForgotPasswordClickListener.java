/*
 * Forwards a tap on the forgotten-password button to the host activity's onForgotPassword, and
 * does nothing when the activity does not implement LoginListener.
 */
package com.solvito.android.festivals.api.fragment;

import android.view.View;

final class ForgotPasswordClickListener implements View.OnClickListener {
     ForgotPasswordClickListener(LoginFragment fragment) {
         this.fragment = fragment;
     }

     public final void onClick(View view) {
         if (this.fragment.getActivity() instanceof LoginListener) {
             ((LoginListener) this.fragment.getActivity()).onForgotPassword();
         }
     }

     final LoginFragment fragment;

     }
