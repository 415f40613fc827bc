package com.solvito.android.festivals.api.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.solvito.android.festivals.api.ticketpurchase.model.AccountInfo;

/**
 * AccountManager answers for BillingDetailsActivity: 5 the account (fills the form), 1 or 6 the
 * details saved (the screen closes with RESULT_OK), 2 or -1 an error (shown as a toast).
 */
final class AccountInfoHandler extends Handler {

    private final BillingDetailsActivity activity;

    AccountInfoHandler(BillingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 5:
            activity.showAccountInfo((AccountInfo) msg.obj);
            activity.updateContinueButton();
            break;
        case 1:
        case 6:
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            break;
        case 2:
        case -1:
            Toast.makeText(activity, String.valueOf(msg.obj), Toast.LENGTH_LONG).show();
            break;
        default:
            break;
        }
    }
}
