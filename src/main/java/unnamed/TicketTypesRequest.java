/*
 * Sends apiGetTicketTypes for one performance and tells an AvailabilityListener whether any ticket
 * type still has tickets. Building the request body and parsing the answer into TicketType objects
 * are shared with PerformanceTicketsRequest, and request errors go to the listener's onError.
 */
package unnamed;

import android.content.Context;

import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.model.Performance;
import com.solvito.android.festivals.api.ticketpurchase.model.TicketType;

import org.ksoap2.serialization.SoapObject;

/**
 * Child class of SoapRequest that asks the box office for a performance's ticket types and reports
 * whether any ticket is left.
 */
public final class TicketTypesRequest extends SoapRequest {

    private final Performance performance;
    private final AvailabilityListener listener;

    public TicketTypesRequest(Context context, Performance performance, AvailabilityListener listener, boolean async){
        super(context, "apiGetTicketTypes", async);
        this.performance = performance;
        this.listener = listener;
    }

    @Override
    protected final SoapObject buildRequest(){
        return PerformanceTicketsRequest.buildTicketTypesRequest(super.buildRequest(), performance);
    }

    @Override
    protected final void onResponse(final Object response){
        boolean available = false;
        for(final TicketType type : PerformanceTicketsRequest.toTicketTypes(response)){
            // An OR over all types: one type with 2 available among types with 0 gives true, and
            // an answer with no types leaves false.
            available |= type.getAvailable() > 0;
        }
        // The message passed along is a localized string chosen by the same flag.
        listener.onAvailabilityResult(available, context.getString(available
                ? StringIds.boxoffice_response_tickets_available : StringIds.boxoffice_response_tickets_not_available));
    }

    @Override
    protected final void onRequestError(final String message){
        listener.onError(message);
    }
}
