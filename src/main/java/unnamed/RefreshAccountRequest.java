package unnamed;

import android.content.Context;

import com.solvito.android.festivals.api.ticketpurchase.model.AccountInfo;

/**
 * Child of CreateAccountRequest that writes the account's held details back to the box office
 * customer; the answer is the customer id.
 */
public final class RefreshAccountRequest extends CreateAccountRequest {

    private final RefreshListener listener;

    public RefreshAccountRequest(Context context, boolean async, RefreshListener listener, int customerId, AccountInfo info){
        super(context, async);
        this.listener = listener;
        setCustomerId(customerId);
        if(info != null){
            setTitle(info.getTitle());
            setForename(info.getForename());
            setSurname(info.getSurname());
            setAddress1(info.getAddressLine1());
            setAddress2(info.getAddressLine2());
            setCity(info.getCity());
            setCounty(info.getCounty());
            setPostcode(info.getPostcode());
            setCountry(info.getCountry());
            setEmail(info.getEmail());
        }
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
