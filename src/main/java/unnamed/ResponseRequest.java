/*
 * Shared reply handling for order calls. onResponse reads the status code from the reply and picks
 * one OrderListener callback, and onRequestError sorts failures into timeout, missing cart and
 * connection failure. The timeout is also lengthened to five minutes.
 */
package unnamed;

import android.content.Context;

import org.ksoap2.serialization.SoapObject;

/**
 * Abstract subclass of SoapRequest which handles the OrderResponse
 */
public abstract class ResponseRequest extends SoapRequest {
    private OrderListener listener;

    public ResponseRequest(Context context, String name, boolean async, OrderListener listener){
        super(context, name, async);
        this.listener = listener;
    }

    @Override
    public final void onResponse(final Object response){

        if(response instanceof SoapObject){
            SoapObject bodyIn = (SoapObject) response;
            String message = bodyIn.getPropertyAsString("statusmessage");

            // The status code follows the last colon, e.g. "prefix:-100"
            String code = bodyIn.getPropertyAsString("code");
            // Only the part after the first colon is parsed, so a code with no colon, or with a
            // non-numeric part there, throws.
            int codeInt = Integer.parseInt(code.split(":")[1]);

            // The order of the tests matters: -100 passes both range tests and is reported as a
            // payment error. For example, -50 means tickets unavailable, -150 a payment error, and
            // 0, positive values or -250 fall to success, which receives the full code string.
            if(codeInt == -2){
                listener.onThreeDSecureRequired();
            } else if(codeInt == -302){
                listener.onPaymentUnsuccessful(message);
            } else if(codeInt <= -100 && codeInt >= -200){
                listener.onPaymentError(message);
            } else if(codeInt >= -100 && codeInt < 0){
                listener.onTicketsUnavailable(message);
            } else {
                listener.onPaymentSuccess(code);
            }
        }
    }

    @Override
    public final void onRequestError(final String message){
        // The timeout text is the same string that TimeoutRunnable passes to onError, so a
        // timed-out order reaches onTimeout. A null message goes to onConnectionFailure.
        if(message != null && timedOutMessage.equals(message)){
            listener.onTimeout();
        } else {
            if(message != null && "Cart Not Found".equals(message)){
                listener.onCartNotFound(message);
            } else {
                listener.onConnectionFailure(message);
            }
        }
    }

    /**
     * 300000 ms is five minutes, ten times SoapRequest's default of 30000 ms.
     */
    @Override
    protected final int getTimeoutMs(){
        return 300000;
    }
}
