/*
 * Sends purchased tickets as message 8 only while a user is logged in, so a list arriving after
 * logout is dropped; errors become message -1 with a fixed text.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import java.util.List;

import unnamed.PurchasedTicketsCallback;

final class PurchasedTicketsListener implements PurchasedTicketsCallback {
   final AccountManager manager;

   PurchasedTicketsListener(AccountManager manager) {
      this.manager = manager;
   }

   @Override
   public final void onPurchasedTickets(List ticketDetails) {
      if(this.manager.isLoggedIn()) {
         this.manager.sendMessageWithObject(8, ticketDetails);
      }

   }

   @Override
   public final void onError() {
      this.manager.sendMessageWithObject(-1,"Could not retrieve your purchased tickets from the box office.");
   }
}
