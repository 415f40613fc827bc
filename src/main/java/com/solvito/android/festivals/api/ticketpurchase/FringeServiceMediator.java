/*
 * Owns the managers of one FringeService and decides when the service may stop. The purchase,
 * account and performance managers are created lazily per mediator. The SyncManager sits in a
 * static field and is shared by every mediator. Each manager reports to this mediator as its
 * ServiceHost. onIdle runs stopIfIdle, which stops the service only when no manager has work, no
 * client is bound and no user is logged in.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import android.app.Service;

import com.solvito.android.festivals.api.model.CardDetailsNew;
import com.solvito.util.Logger;

import unnamed.SyncManager;

public class FringeServiceMediator implements ServiceHost {
   private static final String LOG_TAG = Logger.makeTag("FringeServiceMediator", FringeServiceMediator.class);

   /**
    * Static: created once and kept after a service stops, unlike the other managers.
    */
   private static SyncManager syncManager;
   private FringeService service;
   private PurchaseManager purchaseManager;
   private AccountManager accountManager;
   private PerformanceManager performanceManager;

   @Override
   public final Service getService() {
      return this.service;
   }

   public FringeServiceMediator(FringeService fringeService) {
      this.service = fringeService;
   }

   public final AccountManager getAccountManager() {
      if(this.accountManager == null) {
         this.accountManager = new AccountManager(this);
      }

      return this.accountManager;
   }

   public final PurchaseManager getPurchaseManager() {
      if(this.purchaseManager == null) {
         this.purchaseManager = new PurchaseManager(this);
      }

      return this.purchaseManager;
   }

   public final PerformanceManager getPerformanceManager() {
      if(this.performanceManager == null) {
         this.performanceManager = new PerformanceManager(this);
      }

      return this.performanceManager;
   }

   /**
    * Drops the purchase manager but keeps the account manager instance, only resetting it, so
    * getAccountManager later returns it logged out; performance and sync managers are left
    * untouched.
    */
   public final void resetManagers() {
      CardDetailsNew.clearStoredDetails();
      if(this.purchaseManager != null) {
         this.purchaseManager.reset();
      }

      this.purchaseManager = null;
      if(this.accountManager != null) {
         this.accountManager.reset();
      }
   }

   public final SyncManager getSyncManager() {
      if(syncManager == null) {
         syncManager = new SyncManager(this);
      }

      return syncManager;
   }

   public final void stopIfIdle() {
      boolean idle = false;
      // A manager never created counts as idle; with one bound client connectionCount is 1 and
      // nothing stops.
      if (isIdle(this.purchaseManager) && isIdle(this.accountManager) && isIdle(this.performanceManager) && isIdle(syncManager)) {
         if (FringeService.connectionCount <= 0) {
            idle = true;
         }
      }
      // getAccountManager creates the account manager if absent, and a new one starts logged out,
      // so that case does not block the stop.
      if (idle && !this.service.getAccountManager().isLoggedIn()) {
         this.resetManagers();
         this.service.stopSelf();
      }
   }

   private static boolean isIdle(RequestDispatcher dispatcher) {
      return dispatcher == null || !dispatcher.hasWork();
   }

   public final void syncIfRequired() {
      SyncManager manager = this.getSyncManager();
      if(manager.isSyncRequired()) {
         manager.sync();
      }

   }

   @Override
   public void onIdle() {
      this.stopIfIdle();
   }

   public final FringeService getFringeService() {
      return this.service;
   }
}
