/*
 * Keeps the box office's totals and ticket count as strings, unparsed, so callers parse or format
 * them. These five values are fixed by the constructor and cannot change afterwards.
 */
package com.solvito.android.festivals.api.ticketpurchase.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A box office basket: its totals as the box office gives them and the tickets in it.
 */
public final class Basket implements Serializable {

    /**
     * The list is public, final and mutable: it starts empty, nothing here adds to it, and its
     * size is not tied to ticketCount.
     */
    public final List<BasketTicket> tickets = new ArrayList<BasketTicket>();
    private final String feeTotal;
    private final String total;
    private final String subTotal;
    private final String discountValue;
    private final String ticketCount;

    public Basket(String feeTotal, String total, String subTotal, String discountValue, String ticketCount) {
        this.feeTotal = feeTotal;
        this.total = total;
        this.subTotal = subTotal;
        this.discountValue = discountValue;
        this.ticketCount = ticketCount;
    }

    public String getFeeTotal() { return feeTotal; }
    public String getTotal() { return total; }
    public String getSubTotal() { return subTotal; }
    public String getDiscountValue() { return discountValue; }
    public String getTicketCount() { return ticketCount; }
}
