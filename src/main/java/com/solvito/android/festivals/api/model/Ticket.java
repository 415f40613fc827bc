package com.solvito.android.festivals.api.model;

import com.solvito.android.festivals.api.ticketpurchase.model.Basket;
import com.solvito.android.festivals.api.ticketpurchase.model.TicketType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The tickets one purchase is for: a performance, a price band and how many of each concession,
 * then the basket the box office made of them, the transaction that paid for it and whether the
 * confirmation went out.
 */
public final class Ticket {

    private Performance performance;
    private TicketType priceBand;
    private final List<TicketGroup> ticketGroups = new ArrayList<TicketGroup>();
    private Basket basket;
    private String transactionId;
    private boolean checkedOut;

    public Performance getPerformance() { return performance; }
    public void setPerformance(Performance performance) { this.performance = performance; }
    public TicketType getPriceBand() { return priceBand; }
    public void setPriceBand(TicketType priceBand) { this.priceBand = priceBand; }

    public Collection<TicketGroup> getTicketGroups() {
        return ticketGroups;
    }

    public void addTicketGroup(TicketGroup group) {
        ticketGroups.add(group);
    }

    /** True when some group holds at least one ticket. */
    public boolean hasItems() {
        for (TicketGroup group : ticketGroups) {
            if (group.getQuantity() > 0) {
                return true;
            }
        }
        return false;
    }

    /** The performance's oid, 0 without a performance. */
    public long getId() {
        return performance == null ? 0 : performance.oid;
    }

    public Basket getBasket() { return basket; }
    public void setBasket(Basket basket) { this.basket = basket; }
    public String getTransactionId() { return transactionId; }
    public void setTransactionId(String transactionId) { this.transactionId = transactionId; }
    public boolean isCheckedOut() { return checkedOut; }

    public void markCheckedOut() {
        checkedOut = true;
    }

    /** Drops what the box office made of the tickets (basket, transaction); the choice stays. */
    public void reset() {
        basket = null;
        transactionId = null;
        checkedOut = false;
    }
}
