/*
 * Runs one ticket purchase. createBasket stores the ticket and asks for a basket session,
 * setPaymentCard picks the card, and submitPurchase places the order with either a new card or a
 * saved one. Progress goes to handlers as messages in the 200 range. Some are sent here when a
 * step starts, others through the static helpers when it ends. The purchase state, holding the
 * basket id, ticket and flags, is replaced by reset, which also asks the service to clear a basket
 * that still exists.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.model.CardDetailsNew;
import com.solvito.android.festivals.api.model.Ticket;
import com.solvito.android.festivals.api.ticketpurchase.model.SavedCardInfo;
import com.solvito.android.festivals.api.util.TicketHistory;

import unnamed.ClearBasketRequest;
import unnamed.CreateOrderRequest;
import unnamed.CreateRepeatPaymentOrderRequest;
import unnamed.GetBasketSessionIdRequest;
import unnamed.HttpUtils;
import unnamed.OrderSummaryRequest;
import unnamed.SoapRequest;

public final class PurchaseManager extends RequestDispatcher {
    /**
     * Null until setPaymentCard; submitPurchase throws IllegalStateException while it is null.
     */
    private SavedCardInfo savedCard;
    PurchaseState purchaseState = new PurchaseState();
    FringeService service;
    AccountManager accountManager;
    boolean serviceActive;
    /**
     * Used only for repeat-payment orders with a saved card; a CardDetailsNew carries its own
     * security code.
     */
    private String cardSecurityCode;

    static void sendBasketError(PurchaseManager manager, String message) {
        manager.sendMessageWithObject(200, message);
    }

    static void showError(PurchaseManager manager, String message) {
        manager.sendMessageWithObject(205, message);
    }

    static void finishCheckout(PurchaseManager manager) {
        // The flag is set before message 204 so a handler reading isPaymentCompleted then sees
        // true.
        manager.purchaseState.paymentSuccessful = true;
        manager.sendMessage(204);
    }

    static void onBasketLoaded(PurchaseManager manager) {
        // The ticket id is saved to TicketHistory and stored card details cleared before message
        // 202 goes out.
        manager.purchaseState.basketCreated = true;
        TicketHistory.getInstance();
        TicketHistory.save(manager.purchaseState.getTicket().getId(), manager.service);
        CardDetailsNew.clearStoredDetails();
        manager.sendMessage(202);
    }

    public PurchaseManager(FringeServiceMediator fringeServiceMediator) {
        super(fringeServiceMediator);
        this.service = fringeServiceMediator.getFringeService();
        this.accountManager = fringeServiceMediator.getAccountManager();
        this.serviceActive = this.service.isActive();
    }

    public final PurchaseState getPurchaseState() {
        return this.purchaseState;
    }

    public final boolean isPaymentCompleted() {
        return this.purchaseState.isPaymentCompleted();
    }

    public final void reset() {
        if (hasBasket()) {
            // ClearBasketRequest has no listener but still goes through addRequest, so it counts
            // as work for the idle check.
            this.addRequest(new ClearBasketRequest(this.service, this.purchaseState.basketId));
        }
        // The new state has no basket id, so hasBasket is false until one is stored again.
        this.purchaseState = new PurchaseState();
        this.savedCard = null;
        this.cardSecurityCode = null;
    }

    public final void setPaymentCard(SavedCardInfo savedCardInfo, String str) {
        this.savedCard = savedCardInfo;
        this.cardSecurityCode = str;
    }

    public final void createBasket(Ticket ticket) {
        this.purchaseState.ticket = ticket;
        // An earlier basket is cleared before the new session request starts; message 203 then
        // carries the progress text.
        if (hasBasket()) {
            this.addRequest(new ClearBasketRequest(this.service, this.purchaseState.basketId));
        }
        this.addRequest(new GetBasketSessionIdRequest(this.service, new NewBasketListener(this), this.serviceActive));
        this.sendMessageWithObject(203, this.service.getString(StringIds.purchase_dialog_create_basket));
    }

    private boolean hasBasket() {
        return this.purchaseState != null && !HttpUtils.isEmpty(this.purchaseState.basketId);
    }

    public final void submitPurchase() {
        if (this.savedCard == null) {
            throw new IllegalStateException("No card set");
        } else if (this.savedCard instanceof CardDetailsNew) {
            CardDetailsNew cardDetailsNew = (CardDetailsNew) this.savedCard;
            CreateOrderRequest createOrderRequest = new CreateOrderRequest(this.service, this.serviceActive, this.accountManager.getUserId(), this.purchaseState.basketId, cardDetailsNew.getNameOnCard(), cardDetailsNew.getCardNumber(), cardDetailsNew.getStartDate(), cardDetailsNew.getExpiryDate(), cardDetailsNew.hasIssueNumber() ? cardDetailsNew.getIssueNumber() : "", cardDetailsNew.getSecurityCode(), cardDetailsNew.isSaveDetails(), new PaymentListener(this));
            this.addRequest(createOrderRequest);
        } else {
            // Any other card is paid by its token and expiry with the security code from
            // setPaymentCard.
            CreateRepeatPaymentOrderRequest createRepeatPaymentOrderRequest = new CreateRepeatPaymentOrderRequest(this.service, this.serviceActive, new PaymentListener(this), this.accountManager.getUserId(), this.purchaseState.basketId, this.savedCard.getToken(), this.savedCard.getExpiryDate(), this.cardSecurityCode);
            this.addRequest(createRepeatPaymentOrderRequest);
        }
        // Sent after the order request has started, carrying the progress text.
        this.sendMessageWithObject(201, this.service.getString(StringIds.purchase_dialog_buy_tickets));
    }

    public final SoapRequest fetchOrderSummary(String orderId) {
        // Results go to PurchaseSummaryListener, not to OrderSummaryListener as in
        // AccountManager.fetchOrder.
        return addRequest(new OrderSummaryRequest(service, serviceActive, new PurchaseSummaryListener(this), orderId));
    }
}
