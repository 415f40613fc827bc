/*
 * Continues a purchase once a basket session id arrives. It stores the id as the basket id, sends
 * device details, and adds the ticket's items to the basket; AddToBasketListener then fetches the
 * contents. If getting the id fails, the flow ends with a localized basket error and a "BOError"
 * event.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import android.os.Build;

import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.model.Ticket;

import java.util.HashMap;
import java.util.Map;

import unnamed.AddTicketsToBasketRequest;
import unnamed.DeviceInfoRequest;
import unnamed.SessionIdListener;

final class NewBasketListener implements SessionIdListener {
	
	final PurchaseManager purchase;

	NewBasketListener(PurchaseManager pmgr) {
		super();
		this.purchase = pmgr;
	}

	@Override
	public final void onSessionId(String sessionId) {
		// This must be stored first, because AddToBasketListener.onTicketsAdded reads basketId to
		// fetch the basket items.
		this.purchase.purchaseState.basketId = sessionId;
		
		Ticket ticket = this.purchase.purchaseState.getTicket();

		// SDK level, manufacturer and model joined by "|" characters.
		String deviceInfo = Build.VERSION.SDK
				+ "|" + Build.MANUFACTURER + "|"
				+ Build.MODEL;
		this.purchase.addRequest(new DeviceInfoRequest(this.purchase.service, deviceInfo,
			sessionId, this.purchase.serviceActive));

		// With no items there is nothing to add, so the success path is called directly and the
		// basket is fetched at once.
		if (ticket.hasItems()) {
			this.purchase.addRequest(new AddTicketsToBasketRequest(this.purchase.service, this.purchase.accountManager.getUserId(),
				sessionId, ticket, new AddToBasketListener(this.purchase), 
				this.purchase.serviceActive));
		}
		else
			new AddToBasketListener(this.purchase).onTicketsAdded(true);
	}

	@Override
	public final void onSessionIdError(String error) {
		this.purchase.purchaseState.paymentSuccessful = false;
		// The user sees a fixed localized message; the raw error goes only into the analytics
		// reason.
		PurchaseManager.sendBasketError(this.purchase, this.purchase.service
				.getString(StringIds.purchase_dialog_create_basket_failed));
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("Reason", "newBasketFailure - " + error);
		Analytics.logEvent("BOError", properties);
	}
	
}
