package unnamed;

import android.content.Context;

import org.ksoap2.htc_namespace_fix.serialization.h;

/**
 * Child class of SoapRequest for calling ClearBasket on the box office.
 */
public final class ClearBasketRequest extends SoapRequest {

    final String sessionId;

    public ClearBasketRequest(final Context context, final String sessionId){
        // Always asynchronous. Results and errors are ignored, so callers get no word of success
        // or failure.
        super(context, "apiClearBasket", true);
        this.sessionId = sessionId;
    }

    @Override
    protected final h buildRequest(){
        final h request = super.buildRequest();

        request.b("sessionId", sessionId);
        request.b("removeBasket", true);

        return request;
    }

    @Override
    protected final void onResponse(final Object response){

    }

    @Override
    protected final void onError2(final String message){

    }
}
