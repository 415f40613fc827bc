/*
 * Sends an order summary from AccountManager as message 9; on failure it sends message -1 with a
 * fixed text instead of the error passed in.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import com.solvito.android.festivals.api.ticketpurchase.model.OrderSummary;

import unnamed.OrderSummaryCallback;

final class OrderSummaryListener implements OrderSummaryCallback {
    final AccountManager manager;

    OrderSummaryListener(AccountManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess(OrderSummary orderSummary) {
        this.manager.sendMessageWithObject(9, orderSummary);
    }

    @Override
    public final void onError(String message) {
        this.manager.sendMessageWithObject(-1, "Could not retrieve information about your order.");
    }
}
