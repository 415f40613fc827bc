package com.solvito.android.festivals.api.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Receives PerformanceDetailActivity's messages from the performance manager (102: availability,
 * arg1 2 available) and the account manager (3: logged in, 4: login cancelled, -1: failed with
 * code "-1" for no connection).
 */
final class AvailabilityHandler extends Handler {
    final PerformanceDetailActivity activity;

    AvailabilityHandler(PerformanceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 102:
                PerformanceDetailActivity.handleTicketAvailability(activity, message.arg1 == 2, (String) message.obj);
                break;
            case 3:
                PerformanceDetailActivity.removeLoginDialog(activity);
                activity.showYourPurchase();
                break;
            case 4:
                PerformanceDetailActivity.removeLoginDialog(activity);
                break;
            case -1:
                PerformanceDetailActivity.removeLoginDialog(activity);
                activity.showDialog("-1".equals(message.obj) ? 2 : 1);
                break;
            default:
                break;
        }
    }
}
