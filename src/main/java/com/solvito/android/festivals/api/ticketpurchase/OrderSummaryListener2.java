package com.solvito.android.festivals.api.ticketpurchase;

import com.solvito.android.festivals.api.ticketpurchase.model.OrderSummary;

import unnamed.OrderSummaryListener;

final class OrderSummaryListener2 implements OrderSummaryListener {

	OrderSummaryListener2(PurchaseManager pmgr) {
		super();
		this.purchase = pmgr;
	}

	final PurchaseManager purchase;

	@Override
	public final void onOrderSummary(OrderSummary summary) {
		this.purchase.sendMessageWithObject(206, summary);
	}

	@Override
	public final void onFailure(String error) {
		this.purchase.sendMessageWithObject(-1, error);
	}

}
