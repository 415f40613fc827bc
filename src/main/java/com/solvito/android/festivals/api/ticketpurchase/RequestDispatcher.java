/*
 * Base of the managers: it tracks started SOAP requests and delivers numbered results to Android
 * Handlers. addRequest starts a request and keeps it in pendingRequests until it stops waiting.
 * Messages sent with no handler attached are queued and handed to the next handler added. hasWork
 * combines both. After each dispatch the host is told when nothing is active or queued, which lets
 * the mediator stop an idle service.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import android.os.Handler;
import android.os.Message;

import com.solvito.util.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import unnamed.SoapRequest;

public class RequestDispatcher {
   private static final String LOG_TAG = Logger.makeTag("FestivalsAPI", RequestDispatcher.class);

   /**
    * Guarded by synchronizing on the set; hasActiveRequests prunes requests that stopped waiting.
    */
   Set pendingRequests;
   private List handlers;
   /**
    * Messages with a null target, held until addHandler attaches one.
    */
   private LinkedList pendingMessages;
   public ServiceHost host;

   public RequestDispatcher(ServiceHost host) {
      this.pendingRequests = new HashSet();
      this.handlers = new ArrayList();
      this.pendingMessages = new LinkedList();
      this.host = host;
   }

   public final SoapRequest addRequest(SoapRequest request) {
      // The request starts before it is stored; one that finishes at once stays in the set until
      // the next hasActiveRequests prunes it.
      request.start();
      synchronized(this.pendingRequests) {
         this.pendingRequests.add(request);
      }
      return request;
   }

   public boolean hasWork() {
      return this.hasActiveRequests() || this.hasPendingMessages();
   }

   public final boolean hasActiveRequests() {
      boolean active;
      synchronized(this.pendingRequests) {
         // drop requests that are no longer waiting
         List finishedRequests = new ArrayList();
         // Finished requests are collected first because removing from the HashSet while iterating
         // it would throw ConcurrentModificationException.
         for (Object entry : this.pendingRequests) {
            SoapRequest soapRequest = (SoapRequest) entry;
            if (!soapRequest.isWaiting()) {
               finishedRequests.add(soapRequest);
            }
         }
         this.pendingRequests.removeAll(finishedRequests);
         active = this.pendingRequests.size() > 0;
      }
      return active;
   }

   public final void addHandler(Handler handler) {
      this.handlers.add(handler);

      // All queued messages go to this first handler added; handlers added later do not see them.
      while(!this.pendingMessages.isEmpty()) {
         Message message = (Message)this.pendingMessages.remove();
         message.setTarget(handler);
         handler.sendMessage(message);
      }

   }

   public final void removeHandler(Handler handler) {
      this.handlers.remove(handler);
   }

   public final boolean hasPendingMessages() {
      return this.pendingMessages.size() > 0;
   }

   protected final void sendMessage(int what) {
      // Zero arg1 and null object, e.g. sendMessage(4) gives what 4, arg1 0.
      this.dispatchMessage(what, 0, null);
   }

   protected final void sendMessageWithArg(int what, int arg) {
      this.dispatchMessage(what, arg, null);
   }

   public final void sendMessageWithObject(int what, Object object) {
      this.dispatchMessage(what, 0, object);
   }

   /**
    * With handlers, each one gets its own Message. With none, a single Message with a null target
    * waits for addHandler. In both cases the host is told once no request is active and the
    * queue is empty.
    */
   protected final void dispatchMessage(int what, int arg1, Object object) {
      if(!this.handlers.isEmpty()) {
         for (Object entry : this.handlers) {
            Handler handler = (Handler) entry;

            Message message = handler.obtainMessage(what, arg1, 0, object);
            handler.sendMessage(message);
         }

      } else {
         this.pendingMessages.add(Message.obtain(null, what, arg1, 0, object));
      }
      // With no handler, the message just queued keeps the queue non-empty, so the host is not
      // told until addHandler drains it and a later dispatch runs.
      if (!this.hasActiveRequests() && this.pendingMessages.size() == 0 && this.host != null) {
         this.host.onIdle();
      }
   }
}
