/*
 * Wraps the activity's startTicketPurchase call in a Runnable, so the purchase can be posted for
 * later instead of started directly.
 */
package com.solvito.android.festivals.api.activity;

final class DelayedPurchaseRunnable implements Runnable {
    final PerformanceDetailActivity activity;

    DelayedPurchaseRunnable(PerformanceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startTicketPurchase();
    }
}
