package com.solvito.android.festivals.api.ticketpurchase;

import com.solvito.android.festivals.api.ticketpurchase.model.AccountInfo;

import unnamed.CustomerDetailsListener;

/**
 * Caches the details on the manager before sending message 5, so later fetchAccountDetails calls
 * answer from the cache.
 */
final class AccountDetailsListener implements CustomerDetailsListener {
   final AccountManager manager;

   private AccountDetailsListener(AccountManager manager) {
      this.manager = manager;
   }

   @Override
   public final void onCustomerDetails(AccountInfo info) {
      this.manager.accountInfo = info;
      this.manager.sendMessageWithObject(5, this.manager.accountInfo);
   }

   /**
    * Errors are message -1, with the text in obj.
    */
   @Override
   public final void onCustomerDetailsError(String message) {
      this.manager.sendMessageWithObject(-1, message);
   }

   AccountDetailsListener(AccountManager manager, byte x) {
      this(manager);
   }
}
