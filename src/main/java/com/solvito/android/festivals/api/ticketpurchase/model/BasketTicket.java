/*
 * An immutable basket line that records whether it is full price, the price band's name, the price
 * as text, the concession's code and id, and how many tickets it covers. The constructor sets
 * every field once, and only getters read them.
 */
package com.solvito.android.festivals.api.ticketpurchase.model;

import java.io.Serializable;

/**
 * One line of a basket: a quantity of tickets of one price band and concession.
 */
public final class BasketTicket implements Serializable {

    private final boolean fullPrice;
    private final String priceBandName;
    /**
     * The price is kept as the text it was given; nothing in this class parses it or does sums
     * with it.
     */
    private final String price;
    private final String concessionCode;
    private final int concessionId;
    private final int quantity;

    public BasketTicket(boolean fullPrice, String priceBandName, String price, String concessionCode,
                        int concessionId, int quantity) {
        this.fullPrice = fullPrice;
        this.priceBandName = priceBandName;
        this.price = price;
        this.concessionCode = concessionCode;
        this.concessionId = concessionId;
        this.quantity = quantity;
    }

    public boolean isFullPrice() { return fullPrice; }
    public String getPriceBandName() { return priceBandName; }
    public String getPrice() { return price; }
    public String getConcessionCode() { return concessionCode; }
    public int getConcessionId() { return concessionId; }
    public int getQuantity() { return quantity; }
}
