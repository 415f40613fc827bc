/*
 * Handles account-manager messages for PerformanceListFragment, turning purchased tickets into My
 * Festival entries. Messages count only while the fragment has a logged-in session. Each one first
 * calls startOrderFetch, which starts the order-list request at most once per resume, so a login
 * reply also starts the fetch. An order-list message collects the performances of cached orders
 * and queues the other orders, and each order reply caches its lines. Both then save the
 * performance ids found, reload the list and move on to the next queued order.
 */
package com.solvito.android.festivals.api.fragment;

import android.os.Handler;
import android.os.Message;

import com.solvito.android.database.Condition;
import com.solvito.android.festivals.api.model.ExternalMapping;
import com.solvito.android.festivals.api.model.ExternallyStoredTicket;
import com.solvito.android.festivals.api.ticketpurchase.model.OrderLine;
import com.solvito.android.festivals.api.ticketpurchase.model.OrderSummary;
import com.solvito.android.festivals.api.util.MyFestivalStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class PurchaseResultHandler extends Handler {
  final PerformanceListFragment fragment;

  PurchaseResultHandler(PerformanceListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void handleMessage(Message message) {
    synchronized (this) {
      if (fragment.ticketSession != null && fragment.ticketSession.isLoggedIn()) {
        fragment.startOrderFetch();
        switch (message.what) {
        case 8:
          if (message.obj != null) {
            List<Long> performanceIds = new ArrayList<Long>();
            List<String> orderIds = (List<String>) message.obj;
            // Walked from last to first, so uncached orders are queued in reverse list order.
            for (int ticketIndex = orderIds.size() - 1; ticketIndex >= 0; ticketIndex--) {
              String orderId = orderIds.get(ticketIndex);
              if (!fragment.purchaseModel.hasOrder(orderId)) {
                fragment.pendingOrderIds.add(orderId);
              } else {
                for (ExternallyStoredTicket ticket
                    : fragment.purchaseModel.getTickets(orderId)) {
                  Long oid = PerformanceListFragment.findPerformanceId(ticket);
                  if (oid != null) {
                    performanceIds.add(oid);
                  }
                }
              }
            }
            MyFestivalStore.getInstance();
            // Ids from orders already in the cache are saved before the reload, so they appear at
            // once.
            MyFestivalStore.addIds(performanceIds, fragment.getActivity());
            new PerformanceLoadTask(fragment).execute(
                new Condition[]{fragment.buildPerformanceQuery()});
          }
          // Runs even when obj is null; it sends the first queued fetch, or saves the cache when
          // nothing is queued.
          fragment.fetchNextOrder();
          break;
        // Here obj is the OrderSummary for currentOrderId. Only lines with a performance mapping
        // are cached and saved to My Festival, and none of a refund.
        case 9:
          if (fragment.currentOrderId != null && message.obj != null) {
            OrderSummary orderSummary = (OrderSummary) message.obj;
            Collection<OrderLine> returnedTickets = orderSummary.getOrderLines();

            List<Long> performanceIds = new ArrayList<Long>();
            for (OrderLine ticket : returnedTickets) {
              ExternalMapping mapping = ExternalMapping.find(ticket.externalId, "performance");
              if (mapping != null && !orderSummary.refund) {
                ExternallyStoredTicket meta = new ExternallyStoredTicket(
                    fragment.currentOrderId, ticket, mapping);
                fragment.purchaseModel.addTicket(meta);

                // The id is resolved again through findPerformanceId, which may give null and then
                // adds nothing.
                Long oid = PerformanceListFragment.findPerformanceId(meta);
                if (oid != null) {
                  performanceIds.add(oid);
                }
              }
            }

            MyFestivalStore.getInstance();
            MyFestivalStore.addIds(performanceIds, fragment.getActivity());
            new PerformanceLoadTask(fragment).execute(
                new Condition[]{fragment.buildPerformanceQuery()});
          }

          // Called after every reply, so the queue advances one order at a time until it is empty.
          fragment.fetchNextOrder();
        default:
          break;
        }
      }
    }
  }
}
