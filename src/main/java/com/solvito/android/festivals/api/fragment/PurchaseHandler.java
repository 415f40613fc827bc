/*
 * Re-checks the purchase fragment's login state on any account manager message, without looking at
 * the message content.
 */
package com.solvito.android.festivals.api.fragment;

import android.os.Handler;
import android.os.Message;

final class PurchaseHandler extends Handler {
        PurchaseHandler(PurchaseFragment fragment) {
            this.fragment = fragment;
        }

        /*
         * (non-Javadoc)
         *@see android.os.Handler#handleMessage(android.os.Message)
         */
        @Override
        public final void handleMessage(Message msg) {
            // Messages after onStop, or while requests are still pending, are dropped. The first
            // message after the requests finish chooses between onPurchaseDataReady and showLogin.
            if (this.fragment.session == null) { return; }
            if (this.fragment.session.hasActiveRequests()) { return; }
            if (this.fragment.session.isLoggedIn()) {
                this.fragment.dataLoaded = true;
                if (this.fragment.listener != null) {
                    this.fragment.listener.onPurchaseDataReady();
                }
            }
            else {
                this.fragment.notifyNotLoggedIn();
            }
        }

        final PurchaseFragment fragment;
    }
