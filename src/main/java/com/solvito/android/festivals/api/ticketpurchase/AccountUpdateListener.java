/*
 * Turns an account update answer into messages on AccountManager: message 1 carrying the integer
 * result on success, message 2 carrying the error text.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import unnamed.CustomerIdListener;

final class AccountUpdateListener implements CustomerIdListener {
   final AccountManager manager;

   AccountUpdateListener(AccountManager manager) {
      this.manager = manager;
   }

   @Override
   public final void onSuccess(int result) {
      this.manager.sendMessageWithArg(1, result);
   }

   @Override
   public final void onError(String message) {
      this.manager.sendMessageWithObject(2, message);
   }
}
