/*
 * Handles the outcome of placing an order. On success it shows the send-email text, records the
 * transaction id, clears the stored card selection and queues the confirmation email, whose reply
 * goes to CheckoutListener. Most failures go through PurchaseManager.showError and log an
 * analytics event; a missing cart or a timeout sends message 207 instead.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.festivals.api.model.CardSelectionStore;

import java.util.HashMap;
import java.util.Map;

import unnamed.SendEmailRequest;
import unnamed.OrderListener;

final class PaymentListener implements OrderListener {
		PaymentListener(PurchaseManager pmgr) {
			super();
			this.purchase = pmgr;
		}

		final PurchaseManager purchase;
		
		@Override
		public final void onPaymentSuccess(String transId) {
			// Message 201 carries the localized send-email text before the email request is
			// queued.
			this.purchase.sendMessageWithObject(201, this.purchase.service.
					getString(StringIds.purchase_dialog_send_email));
			// The transaction id is kept on the ticket and also passed to SendEmailRequest.
			this.purchase.purchaseState.getTicket().setTransactionId(transId);
			// The stored card selection is cleared only here; the failure handlers in this class
			// leave it untouched.
			new CardSelectionStore(this.purchase.service).clear();
			this.purchase.addRequest(new SendEmailRequest(this.purchase.service, new CheckoutListener(this.purchase),
					this.purchase.serviceActive, transId));
		}

		@Override
		public final void onConnectionFailure(String error) {
			PurchaseManager.showError(this.purchase, error);
			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("Reason", error);
			Analytics.logEvent("BOPaymentConnectionFailure", properties);
		}

		@Override
		public final void onTicketsUnavailable(String error) {
			PurchaseManager.showError(this.purchase, error);
			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("Reason", "tickets unavailable - " + error);
			Analytics.logEvent("BOPaymentUnsuccessful", properties);
		}

		@Override
		public final void onPaymentUnsuccessful(String error) {
			PurchaseManager.showError(this.purchase, error);
			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("Reason", error);
			Analytics.logEvent("BOPaymentUnsuccessful", properties);
		}

		@Override
		public final void onThreeDSecureRequired() {
			// No server text arrives in this case, so a localized message is shown and a fixed
			// reason is logged.
			PurchaseManager.showError(this.purchase, this.purchase.service.
					getString(StringIds.purchase_dialog_buy_tickets_3d_secure));
			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("Reason", "3DSecure required");
			Analytics.logEvent("BOPaymentUnsuccessful", properties);
		}

		@Override
		public final void onCartNotFound(String error) {
			// Unlike the other failures, a missing cart goes to the handler as message 207 with
			// the error text instead of through showError.
			this.purchase.sendMessageWithObject(207, error);
			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("Reason", error);
			Analytics.logEvent("BOCartNotFound", properties);
		}

		@Override
		public final void onPaymentError(String error) {
			PurchaseManager.showError(this.purchase, error);
			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("Reason", error);
			Analytics.logEvent("BOPaymentUnsuccessful", properties);
		}

		@Override
		public final void onTimeout() {
			// Uses the same message 207, but with no error text, and logs an event with no
			// properties.
			this.purchase.sendMessage(207);
			Analytics.logEvent("BORequestTimeout");
		}
	}
