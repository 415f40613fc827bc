/*
 * Handles the basket-contents reply. An error clears paymentSuccessful and forwards the message as
 * a basket error. A basket is attached to the current ticket before PurchaseManager.onBasketLoaded
 * runs.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import com.solvito.android.festivals.api.ticketpurchase.model.Basket;

import unnamed.BasketItemsListener;

final class BasketItemsHandler implements BasketItemsListener {
	
	BasketItemsHandler(PurchaseManager pmgr) {
		super();
		this.purchase = pmgr;
	}

	final PurchaseManager purchase;
	
	@Override
	public final void onBasketItemsError(String error) {
		this.purchase.purchaseState.paymentSuccessful = false;
		PurchaseManager.sendBasketError(this.purchase, error);
	}

	@Override
	public final void onBasketItems(Basket basket) {
		// getTicket() is used without a null check, so a ticket must be in the purchase state by
		// now.
		this.purchase.purchaseState.getTicket().setBasket(basket);
		PurchaseManager.onBasketLoaded(this.purchase);
	}

}
