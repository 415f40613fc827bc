package unnamed;

import android.content.Context;

import org.ksoap2.serialization.SoapObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Child class of SoapRequest for the GetCustomerOrders API call: the ids of the customer's orders,
 * oldest first.
 */
public final class CustomerProfileRequest extends SoapRequest {

    private final PurchasedTicketsCallback listener;
    private final int customerId;

    public CustomerProfileRequest(Context context, boolean async, PurchasedTicketsCallback listener, int customerId){
        super(context, "apiGetCustomerOrders", async);
        this.listener = listener;
        this.customerId = customerId;
    }

    @Override
    protected final SoapObject buildRequest(){
        final SoapObject request = super.buildRequest();
        request.addProperty("customerId", this.customerId);
        return request;
    }

    @Override
    protected final void onResponse(final Object response){
        // Several orders come as a Vector, one as its id alone, none as no value.
        final List<String> orderIds = new ArrayList<String>();
        if(response instanceof Vector){
            for(final Object orderId : (Vector) response){
                orderIds.add(orderId.toString());
            }
        } else if(response != null){
            orderIds.add(response.toString());
        }
        listener.onPurchasedTickets(orderIds);
    }

    @Override
    protected final void onRequestError(final String message){
        listener.onError();
    }
}
