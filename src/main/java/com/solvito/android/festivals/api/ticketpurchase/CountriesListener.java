/*
 * Hands the list from the callback to the account manager unchanged, without checking login state
 * or copying it.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import java.util.ArrayList;

import unnamed.CountryListListener;

/**
 * Forwards the country list as message 8.
 */
final class CountriesListener implements CountryListListener {
   final AccountManager manager;

   CountriesListener(AccountManager manager) {
      this.manager = manager;
   }

   @Override
   public final void onCountries(ArrayList list) {
      this.manager.sendMessageWithObject(8, list);
   }
}
