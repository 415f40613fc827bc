/*
 * Notified by FringeServiceConnection when bound, before queued actions run.
 */
package com.solvito.android.festivals.api.ticketpurchase;

public interface ConnectedListener {
   void onConnected();
}
