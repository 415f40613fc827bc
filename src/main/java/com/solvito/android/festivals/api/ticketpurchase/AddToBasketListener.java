/*
 * Handles the reply to adding tickets to the basket. Any failure clears paymentSuccessful and
 * reports a basket error through PurchaseManager. Success queues a request for the basket
 * contents, and BasketItemsHandler receives the reply.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.festivals.api.model.Ticket;

import java.util.HashMap;
import java.util.Map;

import unnamed.BasketListener;
import unnamed.GetBasketItemsRequest;

final class AddToBasketListener implements BasketListener {

	AddToBasketListener(PurchaseManager pmgr) {
		super();
		this.purchase = pmgr;
	}

	final PurchaseManager purchase;
	
	@Override
	public final void onAddTicketsFailed(String error) {
		PurchaseState state = this.purchase.purchaseState;
		state.paymentSuccessful = false;
		Ticket ticket = state.getTicket();
		// The ticket may be absent at this point, so it is reset only when one exists.
		if (ticket != null)
			ticket.reset();
		PurchaseManager.sendBasketError(this.purchase, error);
	}

	@Override
	public final void onTicketsAdded(boolean success) {
		if (!success) {
			PurchaseState state = this.purchase.purchaseState;
			state.paymentSuccessful = false;
			// A false result carries no server text, so a localized message is used both for the
			// error the user sees and for the "BOError" analytics reason.
			String message = this.purchase.service.getString(StringIds.purchase_dialog_add_tickets_failed);
			PurchaseManager.sendBasketError(this.purchase, message);
			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("Reason", "addToBasketFailure - " + message);
			Analytics.logEvent("BOError", properties);
			return;
		}
		else {
			// On success, fetch the basket contents using the basket id stored by
			// NewBasketListener. The result is handled by BasketItemsHandler.
			this.purchase.addRequest(new GetBasketItemsRequest(this.purchase.service, this.purchase.serviceActive,
					new BasketItemsHandler(this.purchase), this.purchase.purchaseState.basketId));
		}
	}

}
