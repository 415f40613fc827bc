/*
 * Runs a BackgroundTask inside a LoginTask on an AsyncTask, casting the given client to
 * HttpClient.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import org.apache.http.client.HttpClient;

final class AsyncTaskRunner implements TaskRunner {
   AsyncTaskRunner() {
   }

   @Override
   public final void execute(BackgroundTask task, Object client) {
      HttpClient httpClient = (HttpClient)client;
      (new LoginTask(this, task)).execute(new HttpClient[]{httpClient});
   }
}
