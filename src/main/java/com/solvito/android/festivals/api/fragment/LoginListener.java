/*
 * Login-screen callbacks for the host activity; callers skip them when the activity does not
 * implement this interface.
 */
package com.solvito.android.festivals.api.fragment;

public interface LoginListener {
    void onAutoLoginRequested();

    void onLoginFailed();

    void onForgotPassword();

    void onLoginAborted();

    void onLoginStarted();

    void onPurchaseDataReady();

    void onAccountLookupStarted();
}
