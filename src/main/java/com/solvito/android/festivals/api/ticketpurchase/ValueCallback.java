/*
 * Callback taking either a result object or an error message.
 */
package com.solvito.android.festivals.api.ticketpurchase;

public interface ValueCallback {
   void onResult(Object data);
   void onError(String msg);
}
