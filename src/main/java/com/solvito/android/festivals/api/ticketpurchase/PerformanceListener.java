/*
 * Passes a performance's ticket list to PerformanceManager as message 101.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import java.util.List;

import unnamed.TicketListCallback;

final class PerformanceListener implements TicketListCallback {
   final PerformanceManager manager;

   PerformanceListener(PerformanceManager manager) {
      this.manager = manager;
   }

   @Override
   public final void onTickets(List list) {
      this.manager.sendMessageWithObject(101, list);
   }
}
