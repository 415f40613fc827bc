/*
 * Requests a new basket session id and passes the reply's text to the SessionIdListener; request
 * errors go to its error callback unchanged.
 */
package unnamed;

import android.content.Context;

/**
 * Child of SoapRequest for the GetBasketSessionId call
 */
public final class GetBasketSessionIdRequest extends SoapRequest {
    private SessionIdListener listener;

    public GetBasketSessionIdRequest(Context context, SessionIdListener listener, boolean async){
        super(context, "apiGetBasketSessionId", async);
        this.listener = listener;
    }

    @Override
    public final void onResponse(final Object response){
        // A null reply throws NullPointerException here, before the listener is called.
        String sessionId = response.toString();
        this.listener.onSessionId(sessionId);
    }

    @Override
    public final void onRequestError(final String message){
        this.listener.onSessionIdError(message);
    }
}
