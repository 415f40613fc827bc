/*
 * Login callback: a user id on success, else a message.
 */
package com.solvito.android.festivals.api.ticketpurchase;

public interface LoginResultListener {
   void onLoggedIn(int user);
   void onLoginFailed(String message);
}
