/*
 * Runnable for runWhenConnected that looks up the service when run and skips onServiceAvailable if
 * it is null by then.
 */
package com.solvito.android.festivals.api.ticketpurchase;

public abstract class FringeServiceTask implements Runnable {
   private final FringeServiceConnection connection;

   public FringeServiceTask(FringeServiceConnection connection) {
      this.connection = connection;
   }

   @Override
   public void run() {
      FringeService service = this.connection.getService();
      if(service != null) {
         this.onServiceAvailable(service);
      }

   }

   public abstract void onServiceAvailable(FringeService fringe);
}
