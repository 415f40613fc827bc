/*
 * Ends checkout after the confirmation email request: finishCheckout runs on both outcomes, but
 * the ticket is marked checked out only on success.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import unnamed.SendEmailListener;

final class CheckoutListener implements SendEmailListener {
	
	final PurchaseManager purchase;

	CheckoutListener(PurchaseManager pmgr) {
		super();
		this.purchase = pmgr;
	}

	@Override
	public final void onSuccess() {
		this.purchase.purchaseState.getTicket().markCheckedOut();
		PurchaseManager.finishCheckout(this.purchase);
	}

	@Override
	public final void onFailure() {
		PurchaseManager.finishCheckout(this.purchase);
	}

}
