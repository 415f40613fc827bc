/*
 * Receives a manager's idle notice and supplies the Android Service.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import android.app.Service;

public interface ServiceHost {
   void onIdle();

   Service getService();
}
