/*
 * Android service that hosts the ticket-purchase managers through one FringeServiceMediator and
 * decides when to stop. A static connectionCount tracks bound FringeServiceConnection clients.
 * releaseConnection lowers it and, at zero, asks the mediator to stop the service if nothing has
 * work. Started commands may carry a logout or a sync-if-required action, after which the same
 * idle check runs. The getters hand out the mediator's managers, which it creates lazily.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.solvito.util.Logger;

import unnamed.SyncManager;

public class FringeService extends Service {
    /**
     * Static, so its value outlives any one service instance; raised in
     * FringeServiceConnection.onServiceConnected and lowered by releaseConnection.
     */
    public static int connectionCount = 0;

    public static void incrementConnections() {
        FringeService.connectionCount++;
    }

    /**
     * Not changed anywhere in this class; each manager reads it once when created.
     */
    private boolean active = true;
    private FringeServiceMediator mediator = new FringeServiceMediator(this);
    private static final String LOG_TAG = Logger.makeTag("FringeService", FringeService.class);

    public final void releaseConnection() {
        FringeService.connectionCount--;
        if (FringeService.connectionCount == 0) {
            this.mediator.stopIfIdle();
        }
    }

    public final FringeServiceMediator getMediator() {
        return this.mediator;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new FringeBinder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A null intent, as after a sticky restart, or one with no action skips both actions and
        // the idle check.
        if (!(intent == null || intent.getAction() == null)) {
            if (intent.getAction().equals("INTENT_ACTION_PERFORM_LOGOUT")) {
                this.mediator.resetManagers();
            } else if (intent.getAction().equals("INTENT_ACTION_PERFORM_FULL_SYNC_IF_REQUIRED")) {
                this.mediator.syncIfRequired();
            }
            // Runs after either action or an unknown one, stopping the service only if nothing has
            // work and nobody is logged in.
            this.mediator.stopIfIdle();
        }
        // START_STICKY: the system restarts the service after a kill and passes a null
        // intent.
        return START_STICKY;
    }

    /**
     * The action string is what onStartCommand compares with its two action names.
     */
    public static void start(Context context, String str) {
        Intent intent = new Intent(context, FringeService.class);
        intent.setAction(str);
        context.startService(intent);
    }

    public final void clearSession() {
        this.mediator.resetManagers();
    }

    public final boolean isActive() {
        return this.active;
    }

    public final PurchaseManager getPurchaseManager() {
        return this.mediator.getPurchaseManager();
    }

    public final AccountManager getAccountManager() {
        return this.mediator.getAccountManager();
    }

    public final PerformanceManager getPerformanceManager() {
        return this.mediator.getPerformanceManager();
    }

    public final SyncManager getSyncManager() {
        return this.mediator.getSyncManager();
    }
}
