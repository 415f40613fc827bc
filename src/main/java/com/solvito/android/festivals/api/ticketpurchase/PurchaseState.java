/*
 * Holds one purchase's progress: basket id, the ticket, starting as an empty Ticket, and the
 * basket-created and payment flags set by PurchaseManager.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import com.solvito.android.festivals.api.model.Ticket;

public final class PurchaseState {
    String basketId;
    Ticket ticket = new Ticket();
    boolean basketCreated = false;
    boolean paymentSuccessful = false;

    public final Ticket getTicket() {
        return this.ticket;
    }

    public final boolean isBasketCreated() {
        return this.basketCreated;
    }

    public final boolean isPaymentCompleted() {
        return this.paymentSuccessful;
    }
}
