/*
 * Asks the box office for a performance's ticket types. The request carries the performance's
 * external reference, and the answer is turned into TicketType objects handed to the callback.
 * buildTicketTypesRequest and toTicketTypes are static and package-visible, so other code in the
 * package can build and read the same call.
 */
package unnamed;

import android.content.Context;

import com.solvito.android.festivals.api.model.ExternalMapping;
import com.solvito.android.festivals.api.model.Performance;
import com.solvito.android.festivals.api.ticketpurchase.model.TicketType;

import org.ksoap2.serialization.SoapObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Child class of SoapRequest for the GetTicketTypes API call: the kinds of ticket on sale for a
 * performance. Errors are ignored.
 */
public final class PerformanceTicketsRequest extends SoapRequest {

    private final Performance performance;
    private final TicketListCallback listener;

    public PerformanceTicketsRequest(Context context, boolean async, Performance performance, TicketListCallback listener){
        super(context, "apiGetTicketTypes", async);
        this.performance = performance;
        this.listener = listener;
    }

    @Override
    protected final SoapObject buildRequest(){
        return buildTicketTypesRequest(super.buildRequest(), performance);
    }

    static SoapObject buildTicketTypesRequest(SoapObject request, Performance performance){
        // The performance's oid is translated into the box office reference through
        // ExternalMapping, looked up under the kind "Performance".
        final ExternalMapping map = ExternalMapping.lookup(performance.oid, "Performance");
        request.addProperty("performanceRef", map.externalId);
        return request;
    }

    /**
     * Several ticket types come as a Vector, one as a SoapObject, none as no value.
     */
    static List<TicketType> toTicketTypes(final Object response){
        final List<SoapObject> nodes = new ArrayList<SoapObject>();
        // The sender gives a Vector when the response has several children, so each element here
        // is one ticket-type node.
        if(response instanceof Vector){
            for(final Object node : (Vector) response){
                nodes.add((SoapObject) node);
            }
        } else if(response instanceof SoapObject){
            nodes.add((SoapObject) response);
        }
        // Anything else, including null when there are no ticket types, leaves nodes empty, so the
        // callback gets an empty list rather than null.
        final List<TicketType> types = new ArrayList<TicketType>(nodes.size());
        for(final SoapObject node : nodes){
            // The price is read as text and parsed as a BigDecimal, so "12.50" keeps its exact
            // value and scale; the ids and the available count are read as ints.
            types.add(new TicketType(SoapUtils.getInt(node, "priceBandId"), SoapUtils.getInt(node, "concessionId"),
                    SoapUtils.getString(node, "concessionCode"), SoapUtils.getString(node, "pricebandTitle"),
                    new BigDecimal(SoapUtils.getString(node, "price")), SoapUtils.getInt(node, "available")));
        }
        return types;
    }

    @Override
    protected final void onResponse(final Object response){
        // Called only for answers that carry no error; the result list is created fresh on each
        // answer.
        listener.onTickets(toTicketTypes(response));
    }

    @Override
    protected final void onRequestError(final String message){
    }
}
