/*
 * Asks the box office to clear the basket for a session, with removeBasket sent as true. The call
 * always runs asynchronously, and both the reply and any error are ignored, so callers get no
 * result back.
 */
package unnamed;

import android.content.Context;

import org.ksoap2.serialization.SoapObject;

/**
 * Child class of SoapRequest for calling ClearBasket on the box office.
 */
public final class ClearBasketRequest extends SoapRequest {

    final String sessionId;

    public ClearBasketRequest(final Context context, final String sessionId){
        super(context, "apiClearBasket", true);
        this.sessionId = sessionId;
    }

    @Override
    protected final SoapObject buildRequest(){
        final SoapObject request = super.buildRequest();

        request.addProperty("sessionId", sessionId);
        request.addProperty("removeBasket", true);

        return request;
    }

    @Override
    protected final void onResponse(final Object response){

    }

    @Override
    protected final void onRequestError(final String message){

    }
}
