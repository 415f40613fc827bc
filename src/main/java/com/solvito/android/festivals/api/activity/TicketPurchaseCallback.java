package com.solvito.android.festivals.api.activity;

import com.solvito.android.festivals.api.model.CardSelectionStore;
import com.solvito.android.festivals.api.ticketpurchase.AccountManager;
import com.solvito.android.festivals.api.ticketpurchase.FringeServiceConnection;

/**
 * Goes on to the purchase when the account is logged in; otherwise logs in with the saved details,
 * and the account manager's answer reaches the screen's AvailabilityHandler.
 */
final class TicketPurchaseCallback implements Runnable {
    final PerformanceDetailActivity activity;
    final FringeServiceConnection connection;

    TicketPurchaseCallback(PerformanceDetailActivity activity, FringeServiceConnection connection) {
        this.activity = activity;
        this.connection = connection;
    }

    @Override
    public final void run() {
        AccountManager account = connection.getService().getAccountManager();
        if (account.isLoggedIn()) {
            PerformanceDetailActivity.removeLoginDialog(activity);
            activity.showYourPurchase();
        } else {
            CardSelectionStore store = new CardSelectionStore(activity);
            account.login(store.getSavedEmail(), store.getSavedPassword());
        }
    }
}
