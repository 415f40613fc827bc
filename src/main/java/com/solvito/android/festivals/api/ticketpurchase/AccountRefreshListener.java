/*
 * Reports a refresh result to AccountManager: an error text as message -1, or, while a user is
 * still logged in, message 6 carrying the account number and the cached account info.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import unnamed.RefreshListener;

final class AccountRefreshListener implements RefreshListener {
   final AccountManager manager;

   AccountRefreshListener(AccountManager manager) {
      this.manager = manager;
   }

   @Override
   public final void onSuccess(int account) {
      if(!this.manager.isLoggedIn()) {
         this.manager.sendMessageWithObject(-1, "You are not currently logged in");
      } else {
         this.manager.accountLoaded = false;
         this.manager.dispatchMessage(6, account, this.manager.accountInfo);
      }

   }

   @Override
   public final void onError(String message) {
      this.manager.sendMessageWithObject(-1, message);
   }
}
