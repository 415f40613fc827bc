/*
 * Shows one order's tickets for one performance in a vertical row: the show name, the show time, a
 * ticket count from the number of ticket infos, and the order number, each written into a text
 * view of the inflated layout.
 */
package com.solvito.android.festivals.api.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvito.android.festivals.api.Configuration;
import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.model.ExternallyStoredTicket;

/**
 * The purchased tickets of one order for one performance: the show, its day and time, how many
 * tickets and the order number.
 */
public class TicketCell extends LinearLayout {

    public TicketCell(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(LayoutIds.my_festival_ticket_cell, this, true);
    }

    public void setTicket(ExternallyStoredTicket ticket) {
        // setTicket can be called again on the same cell; each call overwrites all four texts.
        setText(FestivalViewIds.ticket_cell_title, ticket.getName());
        setText(FestivalViewIds.ticket_cell_date,
                Configuration.createDateFormat("EEE d MMM, HH:mm").format(ticket.getShowTime()));
        // The count given to the summary string is the number of entries in getTicketInfos, so two
        // infos give 2.
        setText(FestivalViewIds.ticket_cell_ticket_details,
                getContext().getString(StringIds.my_festival_ticket_summary, ticket.getTicketInfos().size()));
        // The order id is formatted into the string resource rather than shown raw.
        setText(FestivalViewIds.ticket_cell_order_id,
                getContext().getString(StringIds.ticket_purchase_orderid, ticket.getOrderId()));
    }

    private void setText(int viewId, CharSequence text) {
        ((TextView) findViewById(viewId)).setText(text);
    }
}
