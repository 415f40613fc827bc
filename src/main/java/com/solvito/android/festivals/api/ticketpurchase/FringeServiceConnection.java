/*
 * Binds a client context to FringeService, both starting and binding it, and holds Runnables that
 * arrive before the binding completes. runWhenConnected runs an action at once when the service is
 * known, else queues it. onServiceConnected counts the connection, syncs if required, notifies the
 * listener and drains the queue in order. unbind clears the queue and, if connected, releases the
 * count and unbinds; otherwise it clears keepBound so the connection is dropped as soon as it
 * arrives.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.solvito.util.Logger;

import java.util.LinkedList;

public class FringeServiceConnection implements ServiceConnection {
   private static final String LOG_TAG = Logger.makeTag("FringeServiceConnection", FringeServiceConnection.class);
   private FringeService service;
   /**
    * Guarded by synchronizing on the list itself.
    */
   private LinkedList pendingActions;
   private Context context;
   private ConnectedListener listener;
   /**
    * Cleared by an unbind that comes before the connection; onServiceConnected then releases at
    * once and sets it back to true.
    */
   private boolean keepBound = true;

   public FringeServiceConnection() {
      this.pendingActions = new LinkedList();
   }

   /**
    * Starting as well as binding keeps the service alive after unbind until stopIfIdle stops it.
    */
   public final void bind(Context context, ConnectedListener listener) {
      this.context = context;
      Intent intent = new Intent(context, FringeService.class);
      context.startService(intent);
      context.bindService(intent, this, Context.BIND_AUTO_CREATE);
      this.listener = listener;
   }

   public final FringeService getService() {
      return this.service;
   }

   public final void runWhenConnected(Runnable runnable) {
      // service is set only in onServiceConnected and cleared by unbind, so after unbind actions
      // queue again until a new bind connects.
      if (this.service == null) {
         synchronized(this.pendingActions) {
            this.pendingActions.add(runnable);
         }
      } else {
         runnable.run();
      }
   }

   public final void unbind() {
      synchronized(this.pendingActions) {
         if(!this.pendingActions.isEmpty()) {
            this.pendingActions.clear();
         }

         if (this.service != null) {
            // Lowering the count first lets releaseConnection run the idle check when this was the
            // last client.
            this.service.releaseConnection();
            this.context.unbindService(this);
            this.service = null;
         } else {
            // not connected yet: drop the service as soon as it connects
            keepBound = false;
         }
      }
   }

   @Override
   public void onServiceConnected(ComponentName name, IBinder binder) {
      this.service = ((FringeBinder)binder).service;
      // Counted even when keepBound is false, so the releaseConnection below balances it.
      FringeService.incrementConnections();
      this.service.getMediator().syncIfRequired();
      // Unbind came first: the connection is released and unbound, the reference is dropped and
      // the flag is re-armed for the next bind.
      if (!keepBound) {
         this.service.releaseConnection();
         this.context.unbindService(this);
         this.service = null;
         keepBound = true;
      } else {
         if (this.listener != null) {
            this.listener.onConnected();
         }
         // Each action is removed and run under the list lock, so an action queued meanwhile from
         // another thread waits and is then picked up by this loop.
         while (!this.pendingActions.isEmpty()) {
            synchronized (this.pendingActions) {
               ((Runnable) this.pendingActions.remove()).run();
            }
         }
         this.pendingActions.clear();
      }
   }

   @Override
   public void onServiceDisconnected(ComponentName name) {

   }
}
