package com.solvito.android.festivals.api.ticketpurchase.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A box office order: its lines, one per performance. A refund order cancels earlier tickets.
 */
public final class OrderSummary implements Serializable {

    public String orderId;
    public boolean refund;
    private final List<OrderLine> orderLines = new ArrayList<OrderLine>();

    public Collection<OrderLine> getOrderLines() {
        return orderLines;
    }

    /**
     * One ticket of an order line.
     */
    public static final class TicketInfo implements Serializable {
        public String priceBand;
        public String concession;
        public String price;
        public boolean refunded;
    }
}
