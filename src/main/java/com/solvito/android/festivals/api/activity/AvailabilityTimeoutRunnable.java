/*
 * Snapshots the activity's shared counter when built, and when run later hides the availability
 * overlay only if the counter still holds that snapshot.
 */
package com.solvito.android.festivals.api.activity;

import android.view.View;

/**
 * Slides the availability overlay away, unless a later answer has posted another timeout.
 */
final class AvailabilityTimeoutRunnable implements Runnable {
    final PerformanceDetailActivity activity;
    final int count;

    AvailabilityTimeoutRunnable(PerformanceDetailActivity activity) {
        this.activity = activity;
        this.count = activity.counter.get();
    }

    @Override
    public final void run() {
        // Any change to the counter between construction and run turns this run into a no-op, so
        // only the newest timeout hides the view.
        if (count == activity.counter.get()) {
            activity.ticketAvailabilityView.startAnimation(activity.slideAnimation);
            activity.ticketAvailabilityView.setVisibility(View.GONE);
        }
    }
}
