/*
 * Turns the order summary callback into purchase manager messages: a summary becomes message 206
 * with the summary as its object, and an error becomes message -1 with the text.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import com.solvito.android.festivals.api.ticketpurchase.model.OrderSummary;

import unnamed.OrderSummaryCallback;

final class PurchaseSummaryListener implements OrderSummaryCallback {

	PurchaseSummaryListener(PurchaseManager pmgr) {
		super();
		this.purchase = pmgr;
	}

	final PurchaseManager purchase;

	@Override
	public final void onSuccess(OrderSummary summary) {
		this.purchase.sendMessageWithObject(206, summary);
	}

	@Override
	public final void onError(String error) {
		this.purchase.sendMessageWithObject(-1, error);
	}

}
