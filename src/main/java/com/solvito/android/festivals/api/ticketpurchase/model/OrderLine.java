package com.solvito.android.festivals.api.ticketpurchase.model;

import com.solvito.android.festivals.api.ticketpurchase.model.OrderSummary.TicketInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The tickets of one order for one performance, known to the box office by externalId.
 */
public final class OrderLine implements Serializable {

    public String externalId;
    public String name;
    public Date showTime;
    public final List<TicketInfo> tickets = new ArrayList<TicketInfo>();
}
