/*
 * Runs a BackgroundTask with the client object it is given.
 */
package com.solvito.android.festivals.api.ticketpurchase;

public interface TaskRunner {
   void execute(BackgroundTask task, Object client);
}
