/*
 * Caches the saved-card list on the account manager and forwards it as message 7, but only while
 * logged in; a list arriving otherwise is dropped.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import java.util.List;

import unnamed.SavedCardsListener;

final class AccountSavedCardsListener implements SavedCardsListener {
   final AccountManager manager;

   AccountSavedCardsListener(AccountManager manager) {
      this.manager = manager;
   }

   @Override
   public final void onSavedCards(List list) {
      if(this.manager.isLoggedIn()) {
         // The list is stored before the message goes out, so receivers can read
         // manager.savedCards.
         this.manager.savedCards = list;
         this.manager.sendMessageWithObject(7, list);
      }

   }
}
