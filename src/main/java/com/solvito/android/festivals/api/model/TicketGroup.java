package com.solvito.android.festivals.api.model;

import java.io.Serializable;

/**
 * A number of tickets of one concession within a ticket's price band.
 */
public final class TicketGroup implements Serializable {

    public final int concessionId;
    private final int quantity;

    public TicketGroup(int concessionId, int quantity) {
        this.concessionId = concessionId;
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }
}
