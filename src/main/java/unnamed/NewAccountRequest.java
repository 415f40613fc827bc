package unnamed;

import android.content.Context;

/**
 * Child of CreateAccountRequest whose answer is the customer id: a new customer (from a name,
 * e-mail address and password) when no customer id is set, else that customer's details saved.
 */
public class NewAccountRequest extends CreateAccountRequest {

    private final CustomerIdListener listener;

    public NewAccountRequest(Context context, boolean async, CustomerIdListener listener){
        super(context, async);
        this.listener = listener;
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
    protected final void onRequestError(final String message){
        listener.onError(message);
    }
}
