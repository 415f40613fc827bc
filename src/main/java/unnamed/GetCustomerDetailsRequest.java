package unnamed;

import android.content.Context;

import com.solvito.android.festivals.api.ticketpurchase.model.AccountInfo;

import org.ksoap2.serialization.SoapObject;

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
    public final SoapObject buildRequest(){
        final SoapObject request = super.buildRequest();
        request.addProperty("customerId", this.customerId);
        return request;
    }

    @Override
    public final void onResponse(final Object response){
        // A non-null response that is not a SoapObject throws ClassCastException here.
        final SoapObject customer = (SoapObject) response;

        // A null response goes through onRequestError, so the listener gets "Failed to get customer
        // details: Could not get your account details from the server."
        if(customer == null){
            onRequestError("Could not get your account details from the server.");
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

            // Email comes from the nested otherdetails node; when that is absent or not a SoapObject, no
            // email is set.
            final Object otherDetails = customer.getPropertySafely("otherdetails");
            if(otherDetails instanceof SoapObject){
                accountInfo.setEmail(SoapUtils.getString(((SoapObject) otherDetails), "email"));
            }

            this.listener.onCustomerDetails(accountInfo);
        }
    }

    @Override
    public final void onRequestError(final String message){
        this.listener.onCustomerDetailsError("Failed to get customer details: " + message);
    }
}
