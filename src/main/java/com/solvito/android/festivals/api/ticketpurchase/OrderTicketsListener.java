package com.solvito.android.festivals.api.ticketpurchase;

import java.util.ArrayList;

import unnamed.CountryListListener;

/**
 * Forwards the country list as message 8.
 */
final class OrderTicketsListener implements CountryListListener {
   final AccountManager manager;

   private OrderTicketsListener(AccountManager manager) {
      this.manager = manager;
   }

   @Override
   public final void onCountries(ArrayList list) {
      this.manager.sendMessageWithObject(8, list);
   }

   OrderTicketsListener(AccountManager manager, byte x) {
      this(manager);
   }
}
