package unnamed;

import android.content.Context;

import com.solvito.android.festivals.api.ticketpurchase.model.AccountInfo;

/**
 * Child of NewAccountRequest that writes the account's held details back to the box office
 * customer; the answer is the customer id.
 */
public final class RefreshAccountRequest extends NewAccountRequest {

    public RefreshAccountRequest(Context context, boolean async, RefreshListener listener, int customerId, AccountInfo info){
        super(context, async, listener);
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
}
