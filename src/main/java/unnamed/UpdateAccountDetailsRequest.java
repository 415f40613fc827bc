package unnamed;

import android.content.Context;

/**
 * Child of NewAccountRequest sending a name, first address line, postcode and phone; the answer
 * is the customer id.
 */
public final class UpdateAccountDetailsRequest extends NewAccountRequest {

    public UpdateAccountDetailsRequest(Context context, boolean async, CustomerIdListener listener){
        super(context, async, listener);
    }

    public final void setPhone(String phone){
        this.dayPhone = phone;
    }
}
