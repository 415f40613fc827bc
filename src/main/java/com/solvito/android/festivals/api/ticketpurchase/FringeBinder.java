/*
 * Binder that hands the FringeService itself to clients in the same process.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import android.os.Binder;

public final class FringeBinder extends Binder {
   final FringeService service;

   public FringeBinder(FringeService service) {
      this.service = service;
   }
}
