package com.solvito.android.festivals.api.activity;

import com.solvito.android.festivals.api.ticketpurchase.FringeServiceConnection;

/**
 * Asks the box office for the performance's ticket types; the answer (available or not, with its
 * text) reaches the screen's AvailabilityHandler as message 102.
 */
final class TicketAvailabilityCallback implements Runnable {
    final PerformanceDetailActivity activity;
    final FringeServiceConnection connection;

    TicketAvailabilityCallback(PerformanceDetailActivity activity, FringeServiceConnection connection) {
        this.activity = activity;
        this.connection = connection;
    }

    @Override
    public final void run() {
        connection.getService().getPerformanceManager().fetchTicketTypes(activity.performance);
    }
}
