package com.solvito.android.festivals.api.ticketpurchase;

import com.solvito.android.festivals.api.ticketpurchase.model.AccountInfo;

import unnamed.CustomerDetailsListener;

/**
 * Caches the details on the manager before sending message 5, so later fetchAccountDetails calls
 * answer from the cache. An answer for another user than the one now logged in is dropped.
 */
final class AccountDetailsListener implements CustomerDetailsListener {
   final AccountManager manager;
   private final int userId;

   AccountDetailsListener(AccountManager manager) {
      this.manager = manager;
      this.userId = manager.userId;
   }

   @Override
   public final void onCustomerDetails(AccountInfo info) {
      if(this.manager.userId == this.userId) {
         this.manager.accountInfo = info;
         this.manager.sendMessageWithObject(5, this.manager.accountInfo);
      }
   }

   /**
    * Errors are message -1, with the text in obj.
    */
   @Override
   public final void onCustomerDetailsError(String message) {
      this.manager.sendMessageWithObject(-1, message);
   }
}
