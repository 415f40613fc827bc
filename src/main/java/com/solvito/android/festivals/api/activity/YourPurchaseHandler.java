package com.solvito.android.festivals.api.activity;

import android.os.Handler;
import android.os.Message;

import com.solvito.android.festivals.api.ticketpurchase.model.AccountInfo;
import com.solvito.android.festivals.api.ticketpurchase.model.OrderSummary;

import java.util.List;

/**
 * Answers of the ticket service for YourPurchaseActivity. PerformanceManager: 101 ticket types.
 * AccountManager: 5 account, 7 saved cards, 8 countries, -1 error. PurchaseManager: 200 basket
 * error, 201 and 203 progress, 202 basket ready, 204 paid, 205 payment error, 206 order summary,
 * 207 cart lost (obj null on a timeout), -1 no summary.
 */
final class YourPurchaseHandler extends Handler {

    private final YourPurchaseActivity activity;

    YourPurchaseHandler(YourPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 101:
            activity.showTicketTypes((List) msg.obj);
            break;
        case 5:
            activity.showBillingDetails((AccountInfo) msg.obj);
            break;
        case 7:
            activity.setSavedCards((List) msg.obj);
            break;
        case 8:
            activity.setCountries((List) msg.obj);
            break;
        case 200:
        case 205:
            activity.showPurchaseError((String) msg.obj);
            break;
        case 201:
        case 203:
            activity.showProgress((String) msg.obj);
            break;
        case 202:
            activity.onBasketReady();
            break;
        case 204:
            activity.onPaymentCompleted();
            break;
        case 206:
            activity.showOrderSummary((OrderSummary) msg.obj);
            break;
        case 207:
            activity.onCartLost((String) msg.obj);
            break;
        case -1:
            activity.onRequestFailed((String) msg.obj);
            break;
        default:
            break;
        }
    }
}
