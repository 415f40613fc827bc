package unnamed;

import android.content.Context;

import org.ksoap2.htc_namespace_fix.serialization.h;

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
    protected final h buildRequest(){
        final h request = super.buildRequest();
        request.b("transactionId", this.transactionId);
        return request;
    }

    @Override
    protected final void onResponse(final Object response){
        if(response != null && Boolean.parseBoolean(response.toString())){
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }

    @Override
    protected final void onError2(final String message){
        listener.onFailure();
    }
}
