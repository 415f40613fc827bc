package com.solvito.android.festivals.api.activity;

import android.view.View;

/**
 * Hides the availability overlay once tickets are found for a waiting purchase.
 */
final class TicketsAvailableRunnable implements Runnable {
    final PerformanceDetailActivity activity;

    TicketsAvailableRunnable(PerformanceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.ticketAvailabilityView.setVisibility(View.GONE);
    }
}
