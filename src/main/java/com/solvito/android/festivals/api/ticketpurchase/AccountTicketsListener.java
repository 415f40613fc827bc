package com.solvito.android.festivals.api.ticketpurchase;

import java.util.List;

import unnamed.SavedCardsListener;

final class AccountTicketsListener implements SavedCardsListener {
   final AccountManager manager;

   private AccountTicketsListener(AccountManager manager) {
      this.manager = manager;
   }

   @Override
   public final void onSavedCards(List list) {
      if(this.manager.isLoggedIn()) {
         this.manager.tickets = list;
         this.manager.sendMessageWithObject(7, list);
      }

   }

   AccountTicketsListener(AccountManager manager, byte x) {
      this(manager);
   }
}
