package unnamed;

import android.content.Context;

import com.solvito.android.festivals.api.ticketpurchase.model.AccountInfo;

import org.ksoap2.htc_namespace_fix.serialization.h;

/**
 * Child class of SoapRequest for the GetCustomerDetails API call
 */
public final class GetCustomerDetailsRequest extends SoapRequest {

    private int customerId;
    private CustomerDetailsListener listener;

    public GetCustomerDetailsRequest(Context context, boolean async, CustomerDetailsListener listener, int customerId){
        super(context, "apiGetCustomerDetails", async);
        this.customerId = customerId;
        this.listener = listener;
    }

    @Override
    public final h buildRequest(){
        final h request = super.buildRequest();
        request.b("customerId", this.customerId);
        return request;
    }

    @Override
    public final void onResponse(final Object response){
        // A non-null response that is not an h throws ClassCastException here.
        final h customer = (h) response;

        // A null response goes through onError2, so the listener gets "Failed to get customer
        // details: Could not get your account details from the server."
        if(customer == null){
            onError2("Could not get your account details from the server.");
        } else {
            AccountInfo accountInfo = new AccountInfo();

            accountInfo.setTitle(SoapUtils.getString(customer, "title"));
            accountInfo.setForename(SoapUtils.getString(customer, "firstname"));
            accountInfo.setSurname(SoapUtils.getString(customer, "surname"));
            accountInfo.setInitial(SoapUtils.getString(customer, "initial"));
            accountInfo.setAddressLine1(SoapUtils.getString(customer, "street1"));
            accountInfo.setAddressLine2(SoapUtils.getString(customer, "street2"));
            accountInfo.setStreet3(SoapUtils.getString(customer, "street3"));
            accountInfo.setCity(SoapUtils.getString(customer, "city"));
            accountInfo.setCounty(SoapUtils.getString(customer, "county"));
            accountInfo.setCountry(SoapUtils.getString(customer, "country"));
            accountInfo.setPoBox(SoapUtils.getString(customer, "poBox"));
            accountInfo.setPostcode(SoapUtils.getString(customer, "postcode"));

            // Email comes from the nested otherdetails node; when that is absent or not an h, no
            // email is set.
            final Object otherDetails = customer.d("otherdetails");
            if(otherDetails instanceof h){
                accountInfo.setEmail(SoapUtils.getString(((h) otherDetails), "email"));
            }

            this.listener.onCustomerDetails(accountInfo);
        }
    }

    @Override
    public final void onError2(final String message){
        this.listener.onCustomerDetailsError("Failed to get customer details: " + message);
    }
}
