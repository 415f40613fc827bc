/*
 * Sends the fragment's email and password to the service's AccountManager once
 * FringeServiceConnection supplies the service. The result comes back as messages to the handlers
 * registered on that manager.
 */
package com.solvito.android.festivals.api.fragment;

import com.solvito.android.festivals.api.ticketpurchase.AccountManager;
import com.solvito.android.festivals.api.ticketpurchase.FringeService;
import com.solvito.android.festivals.api.ticketpurchase.FringeServiceConnection;
import com.solvito.android.festivals.api.ticketpurchase.FringeServiceTask;

/**
 * Obtains a service reference, and runs a log in.
 */
final class LoginServiceTask extends FringeServiceTask {
    LoginServiceTask(
            LoginFragment loginFragment, FringeServiceConnection fringeServiceConnection) {
        super(fringeServiceConnection);
        this.fragment = loginFragment;
    }

    @Override
    public final void onServiceAvailable(
            FringeService fringeService) {
        AccountManager manager = fringeService.getAccountManager();
        // The field text is read at this point, not when the task was created.
        manager.login(
                this.fragment.emailField.getText().toString(),
                this.fragment.passwordField.getText().toString());
    }

    final LoginFragment fragment;
}
