/*
 * Sends an add-to-basket call for one Ticket. buildRequest names the performance by its external
 * reference and adds one ticketsList entry for each ticket group. The box office's reply becomes a
 * success flag for the BasketListener, and request failures reach the listener's failure callback
 * with the message unchanged.
 */
package unnamed;

import android.content.Context;

import com.solvito.android.festivals.api.model.ExternalMapping;
import com.solvito.android.festivals.api.model.Performance;
import com.solvito.android.festivals.api.model.Ticket;
import com.solvito.android.festivals.api.model.TicketGroup;

import org.ksoap2.serialization.SoapObject;

import java.util.Collection;

/**
 * Child class of SoapRequest for the ticket-adding call
 */
public final class AddTicketsToBasketRequest extends SoapRequest {

    private Ticket ticket;
    private BasketListener listener;

    private int customerId;
    private String sessionId;

    public AddTicketsToBasketRequest(Context context, int customerId, String sessionId, final Ticket ticket,
                                     final BasketListener listener, boolean async){
        super(context, "apiAddTicketsToBasket", async);
        this.ticket = ticket;
        this.listener = listener;
        this.customerId = customerId;
        this.sessionId = sessionId;
    }

    @Override
    public final SoapObject buildRequest(){
        final SoapObject request = super.buildRequest();

        final Performance performance = ticket.getPerformance();

        // The performance's oid is mapped to the box office's own reference under the
        // "Performance" kind, and the call sends that external id rather than the oid.
        ExternalMapping map = ExternalMapping.lookup(performance.oid, "Performance");


        request.addProperty("performanceRef", map.externalId);
        request.addProperty("customerId", this.customerId);
        request.addProperty("sessionId", this.sessionId);

        Collection<TicketGroup> groups = ticket.getTicketGroups();

        // Each group becomes its own ticketsList child. The price band id comes from the ticket,
        // so every entry shares it while quantity and concession vary: two groups of 2 and 1 give
        // two entries with the same priceBandId. Numbers are sent as strings.
        for(final TicketGroup group : groups){
            SoapObject ticketsList = new SoapObject("", "ticketsList");
            ticketsList.addProperty("quantity", Integer.toString(group.getQuantity()));
            ticketsList.addProperty("priceBandId", Integer.toString(ticket.getPriceBand().getId()));
            ticketsList.addProperty("concessionId", Integer.toString(group.concessionId));
            request.addProperty("ticketsList", ticketsList);
        }

        return request;
    }

    @Override
    public final void onResponse(final Object response){
        boolean success = false;
        // Only a reply whose text is "true", in any letter case, counts as success; null or any
        // other text gives false.
        if(response != null){
            success = new Boolean(response.toString());
        }
        listener.onTicketsAdded(success);
    }

    @Override
    public final void onRequestError(final String message){
        this.listener.onAddTicketsFailed(message);
    }
}
