/*
 * Reports availability as message 102: arg1 is 2 when available, 1 when not or on error, and the
 * object is the text.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import unnamed.AvailabilityListener;

final class PerformanceStatusListener implements AvailabilityListener {
   final PerformanceManager manager;

   PerformanceStatusListener(PerformanceManager manager) {
      this.manager = manager;
   }

   @Override
   public final void onAvailabilityResult(boolean available, String message) {
      byte status;
      if(available) {
         status = 2;
      } else {
         status = 1;
      }
      this.manager.dispatchMessage(102, status, message);
   }

   @Override
   public final void onError(String message) {
      this.manager.dispatchMessage(102, 1, message);
   }
}
