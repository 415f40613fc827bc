package com.solvito.android.festivals.api.ticketpurchase.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.NumberFormat;

/**
 * A kind of ticket on sale for a performance: a price band (id) with one concession.
 * Concession id 0 is the full price; the code "CONC" the general concession.
 */
public final class TicketType implements Serializable {

    private final int id;
    private final int concessionId;
    private final String code;
    private final String description;
    private final BigDecimal price;
    private final int available;

    public TicketType(int id, int concessionId, String code, String description, BigDecimal price, int available) {
        this.id = id;
        this.concessionId = concessionId;
        this.code = code;
        this.description = description;
        this.price = price;
        this.available = available;
    }

    public int getId() { return id; }
    public int getConcessionId() { return concessionId; }
    public String getCode() { return code; }
    public String getDescription() { return description; }
    public BigDecimal getPrice() { return price; }
    public int getAvailable() { return available; }

    public boolean isFullPrice() {
        return concessionId == 0;
    }

    public boolean isGeneralConcession() {
        return "CONC".equals(code);
    }

    public String formatPrice(NumberFormat format) {
        return format.format(price);
    }
}
