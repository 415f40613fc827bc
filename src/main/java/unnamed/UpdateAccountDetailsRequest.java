package unnamed;

import android.content.Context;

/**
 * Child of CreateAccountRequest sending a name, first address line, postcode and phone; the answer
 * is the customer id.
 */
public final class UpdateAccountDetailsRequest extends CreateAccountRequest {

    private final BasketCallback listener;

    public UpdateAccountDetailsRequest(Context context, boolean async, BasketCallback listener){
        super(context, async);
        this.listener = listener;
    }

    public final void setPhone(String phone){
        this.dayPhone = phone;
    }

    @Override
    protected final void onResponse(final Object response){
        try {
            listener.onSuccess(Integer.parseInt(String.valueOf(response)));
        } catch(NumberFormatException e){
            listener.onError("The box office returned an unknown message.");
        }
    }

    @Override
    protected final void onError2(final String message){
        listener.onError(message);
    }
}
