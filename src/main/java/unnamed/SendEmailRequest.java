/*
 * Sends the apiSendOrderEmail SOAP call for one transaction id and tells a SendEmailListener
 * whether it worked. The constructor names the operation for SoapRequest, buildRequest adds the id
 * to the base request, and each answer or error ends in exactly one listener call.
 */
package unnamed;

import android.content.Context;

import org.ksoap2.serialization.SoapObject;

/**
 * Child class of SoapRequest asking the box office to e-mail the confirmation of a paid order.
 */
public final class SendEmailRequest extends SoapRequest {

    private final SendEmailListener listener;
    private final String transactionId;

    public SendEmailRequest(Context context, SendEmailListener listener, boolean async, String transactionId){
        super(context, "apiSendOrderEmail", async);
        this.listener = listener;
        this.transactionId = transactionId;
    }

    @Override
    protected final SoapObject buildRequest(){
        final SoapObject request = super.buildRequest();
        request.addProperty("transactionId", this.transactionId);
        return request;
    }

    @Override
    protected final void onResponse(final Object response){
        // Only text that Boolean.parseBoolean reads as true, such as "true" or "TRUE", counts as
        // success; null or any other answer goes to onFailure.
        if(response != null && Boolean.parseBoolean(response.toString())){
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }

    @Override
    protected final void onRequestError(final String message){
        // The error message is dropped; the listener sees only failure.
        listener.onFailure();
    }
}
