/*
 * Reports a login to AccountManager: failure as message -1; success stores the user id and sends
 * message 3, or only message 4 if reset cancelled it.
 */
package com.solvito.android.festivals.api.ticketpurchase;

final class LoginResultHandler implements LoginResultListener {
    final AccountManager manager;

    LoginResultHandler(AccountManager accountManager) {
        this.manager = accountManager;
    }

    @Override
    public final void onLoggedIn(int userId) {
        if (this.manager.cancelled) {
            this.manager.sendMessage(4);
            return;
        }
        this.manager.userId = userId;
        this.manager.sendMessageWithArg(3, this.manager.userId);
    }

    @Override
    public final void onLoginFailed(String str) {
        this.manager.sendMessageWithObject(-1, str);
    }
}
