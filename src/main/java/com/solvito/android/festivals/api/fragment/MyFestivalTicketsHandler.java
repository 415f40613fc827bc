/*
 * Processes account-manager messages for MyFestivalTicketsFragment and drives its ticket loading.
 * An order-list message shows the tickets of orders already in the cache and queues the rest. Each
 * single-order message adds that order's tickets; for a refund it instead drops and requeues the
 * affected cached orders. Either kind of message then requests the next queued order. When the
 * queue runs dry or the cache reports that it is finished, the cache is saved, the loading rows
 * are hidden and the no-tickets text is set. Nothing happens once the fragment has dropped its
 * session.
 */
package com.solvito.android.festivals.api.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.solvito.android.festivals.api.model.ExternalMapping;
import com.solvito.android.festivals.api.model.ExternallyStoredTicket;
import com.solvito.android.festivals.api.ticketpurchase.model.OrderLine;
import com.solvito.android.festivals.api.ticketpurchase.model.OrderSummary;
import com.solvito.android.festivals.api.ticketpurchase.model.OrderSummary.TicketInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class MyFestivalTicketsHandler extends Handler {
  final MyFestivalTicketsFragment fragment;

  MyFestivalTicketsHandler(MyFestivalTicketsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void handleMessage(Message message) {
    synchronized (this) {
      if (fragment.ticketSession != null) {
        switch (message.what) {
        // -1 signals a failure; obj, when set, holds the text shown to the user.
        case -1:
          if (message.obj != null) {
            Toast.makeText(fragment.getActivity(), message.obj.toString(),
                Toast.LENGTH_LONG).show();
          }
          fragment.setStatusText(MyFestivalTicketsFragment.STATUS_FAILED);
          fragment.updateLoadingRows(false);
          break;
        case 8:
          if (message.obj != null) {
            boolean ticketAdded = false;
            List<String> orderIds = (List<String>) message.obj;
            Iterator<ExternallyStoredTicket> tickets;
            // The list is walked from last to first, so ids A, B and C, none of them cached, are
            // queued as C, B, A.
            for (int ticketIndex = orderIds.size() - 1; ticketIndex >= 0; ticketIndex--) {
              String orderId = orderIds.get(ticketIndex);
              if (!fragment.purchaseModel.hasOrder(orderId)) {
                fragment.pendingOrderIds.add(orderId);
              } else {
                tickets = fragment.purchaseModel.getTickets(orderId)
                    .iterator();
                while (tickets.hasNext()) {
                  ExternallyStoredTicket ticket = tickets.next();
                  fragment.adapter.addTicket(ticket);
                  ticketAdded = true;
                }
              }
            }
            // The adapter is refreshed once, after all cached tickets are added.
            if (ticketAdded) {
              fragment.adapter.notifyDataSetChanged();
            }

            fragment.updateLoadingRows(true);

            // Only the front order is requested here; each case 9 reply requests the next, so
            // orders are fetched one after another.
            if (!fragment.pendingOrderIds.isEmpty() && !fragment.purchaseModel.isFinished()) {
              fragment.currentOrderId = (String) fragment.pendingOrderIds.remove(0);
              fragment.ticketSession.fetchOrder(fragment.currentOrderId);
            } else {
              // Loading ends here: the cache is persisted, the rows are hidden and the no-tickets
              // text is set.
              fragment.purchaseModel.save();

              fragment.updateLoadingRows(false);
              fragment.setStatusText(MyFestivalTicketsFragment.STATUS_NO_TICKETS);
            }
          }
          break;
        case 9:
          // Here obj is the OrderSummary for currentOrderId. Replies that arrive when no order is
          // awaited are ignored.
          if (fragment.currentOrderId != null && message.obj != null) {
            OrderSummary orderSummary = (OrderSummary) message.obj;
            Collection<OrderLine> returnedTickets = orderSummary.getOrderLines();
            for (OrderLine ticket : returnedTickets) {
              boolean refund = false;
              // A refund adds none of its lines. Instead, every cached ticket that is not yet
              // refunded and has the same external id marks its order for reload.
              if (orderSummary.refund) {
                refund = true;
                ArrayList<String> cancelledOrder = new ArrayList<String>();
                Iterator<ExternallyStoredTicket> tickets =
                  fragment.purchaseModel.getAllTickets()
                    .iterator();
                while (tickets.hasNext()) {
                  ExternallyStoredTicket ticketInOrder = tickets.next();
                  boolean addToCancelled = !isRefunded(ticketInOrder) &&
                    ticketInOrder.getExternalId().equals(ticket.externalId);
                  if (addToCancelled) { cancelledOrder.add(ticketInOrder.getOrderId()); }
                }
                if (cancelledOrder.size() > 0) {
                  Iterator<String> cancelledOrders = cancelledOrder.iterator();
                  while (cancelledOrders.hasNext()) {
                    String receiptNumber = cancelledOrders.next();
                    // Each such order goes back on the queue and is removed from the cache and the
                    // list, so its refetched state replaces the old tickets. An order is queued
                    // once per matching ticket, so several matches queue it more than once.
                    fragment.pendingOrderIds.add(receiptNumber);
                    fragment.purchaseModel.removeOrder(receiptNumber);
                    fragment.adapter.removeOrder(receiptNumber);
                  }
                }
              }
              if (!refund) {
                // Lines with no performance mapping are skipped.
                ExternalMapping mapping = ExternalMapping.find(
                    ticket.externalId, "performance");
                if (mapping != null) {
                  ExternallyStoredTicket meta = new ExternallyStoredTicket(
                      fragment.currentOrderId, ticket, mapping);
                  fragment.adapter.addTicket(meta);
                  fragment.purchaseModel.addTicket(meta);
                }
              }
            }
            // Refreshed after every reply, since tickets may have been both removed and added.
            fragment.adapter.notifyDataSetChanged();

            fragment.updateLoadingRows(true);
            if (!fragment.pendingOrderIds.isEmpty() && !fragment.purchaseModel.isFinished()) {
              fragment.currentOrderId = (String) fragment.pendingOrderIds.remove(0);
              fragment.ticketSession.fetchOrder(fragment.currentOrderId);
            } else {
              fragment.purchaseModel.save();

              fragment.updateLoadingRows(false);
              fragment.setStatusText(MyFestivalTicketsFragment.STATUS_NO_TICKETS);
            }
          }
          break;
        default:
          break;
        }
      }
    }
  }

  /**
   * Returns true as soon as any ticket info is marked refunded; a ticket with no infos counts as
   * not refunded.
   */
  private static boolean isRefunded(ExternallyStoredTicket ticket) {
    boolean refunded = false;
    Iterator<TicketInfo> ticketDetails;
    ticketDetails = ticket.getTicketInfos().iterator();
    while (ticketDetails.hasNext()) {
      TicketInfo receiptTicket = ticketDetails.next();
      if (receiptTicket.refunded) {
        refunded = true;
        break;
      }
    }
    return refunded;
  }
}
