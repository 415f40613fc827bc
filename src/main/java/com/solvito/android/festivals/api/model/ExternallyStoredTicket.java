package com.solvito.android.festivals.api.model;

import com.solvito.android.festivals.api.ticketpurchase.model.OrderLine;
import com.solvito.android.festivals.api.ticketpurchase.model.OrderSummary.TicketInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Purchased tickets for one performance from one box office order, as kept on the device: the
 * order, the performance's box office id, name and time, and the tickets.
 */
public final class ExternallyStoredTicket implements Serializable {

    private final String orderId;
    private final String externalId;
    private final String name;
    private final Date showTime;
    private final List<TicketInfo> ticketInfos;

    public ExternallyStoredTicket(String orderId, OrderLine line, ExternalMapping mapping) {
        this.orderId = orderId;
        this.externalId = mapping.externalId;
        this.name = line.name;
        this.showTime = line.showTime;
        this.ticketInfos = line.tickets;
    }

    public String getOrderId() { return orderId; }
    public String getExternalId() { return externalId; }
    public String getName() { return name; }
    public Date getShowTime() { return showTime; }
    public List<TicketInfo> getTicketInfos() { return ticketInfos; }

    /** Expired once the performance has begun. */
    public boolean isExpired(Date now) {
        return showTime.before(now);
    }

    public boolean isBefore(ExternallyStoredTicket other) {
        return showTime.before(other.showTime);
    }
}
