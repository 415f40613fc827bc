/*
 * Gathers customer account fields through setters and sends them as one account call that either
 * creates a new customer or updates an existing one, chosen by customerId. Subclasses supply the
 * reply and error handling and may refine isValid. Fields default to empty strings, except the
 * names and passwords, which stay null until set.
 */
package unnamed;

import android.content.Context;

import org.ksoap2.serialization.SoapObject;

public abstract class CreateAccountRequest extends SoapRequest
{
    protected String forename = null;
    protected String surname = null;
    protected String address1 = "";
    protected String address2 = "";
    protected String city = "";
    protected String county = "";
    protected String postcode = "";
    protected String country = "";
    /**
     * The phone numbers and preferredContactMethod have no setters here, so they are sent as empty
     * strings unless a subclass assigns them.
     */
    protected String dayPhone = "";
    protected String eveningPhone = "";
    protected String mobile = "";
    protected String email = "";
    protected String address3 = "";
    protected String preferredContactMethod = "";
    protected String password = null;
    protected String passwordConfirm = null;
    protected boolean organisationMailingPermission = false;
    protected boolean thirdPartyMailingPermission = false;
    /**
     * Zero means there is no existing customer: buildRequest then asks for a create and leaves
     * customerId out of the request.
     */
    protected int customerId = 0;

    protected boolean enabled = true;

    protected String title = "";

    /**
     * The method name is fixed, so every subclass sends the same call; only the reply handling
     * differs.
     */
    public CreateAccountRequest(Context context, boolean async)
    {
        super(context, "apiCreateAccount", async);
    }

    public final void setForename(String forename){
        this.forename = forename;
    }

    public final void setSurname(String surname){
        this.surname = surname;
    }

    public final void setAddress1(String address1){
        this.address1 = address1;
    }

    public final void setAddress2(String address2){
        this.address2 = address2;
    }

    public final void setCity(String city){
        this.city = city;
    }

    public final void setCounty(String county){
        this.county = county;
    }

    public final void setPostcode(String postcode){
        this.postcode = postcode;
    }

    public final void setCountry(String country){
        this.country = country;
    }

    public final void setEmail(String email){
        this.email = email;
    }

    public final void setPassword(String password){
        this.password = password;
    }

    public final void setPasswordConfirm(String confirm){
        this.passwordConfirm = confirm;
    }

    public final void setTitle(String title){
        this.title = title;
    }

    /**
     * Allows the subclass to define if all the required parameters are provided.
     * @return  true if all required parameters are present
     */
    protected boolean isValid()
    {
        // Email starts as an empty string, so it fails this check only if it is set to null.
        // Forename and surname fail until their setters are called with non-null values.
        return (forename != null && surname != null && email != null);
    }

    public final void setCustomerId(int customerId){
        this.customerId = customerId;
    }

    @Override
    protected final SoapObject buildRequest(){
        final SoapObject request = super.buildRequest();

        final boolean create;
        // For example, customerId 0 sends create=true with no customerId, while customerId 1234
        // sends create=false plus customerId=1234.
        if(customerId == 0){
            create = true;
        } else {
            create = false;
        }
        request.addProperty("create", create);
        if(!create){
            request.addProperty("customerId", customerId);
        }
        // Properties are added in a fixed order, and unset fields that are still null are added
        // with null values rather than left out.
        request.addProperty("title", title);
        request.addProperty("forename",forename);
        request.addProperty("surname", surname);
        request.addProperty("address1",address1);
        request.addProperty("address2",address2);
        request.addProperty("address3","");
        request.addProperty("city", city);
        request.addProperty("county", county);
        request.addProperty("postcode", postcode);
        request.addProperty("country", country);
        request.addProperty("dayPhone", dayPhone);
        request.addProperty("eveningPhone", eveningPhone);
        request.addProperty("mobile", mobile);
        request.addProperty("email", email);
        request.addProperty("preferredContactMethod", preferredContactMethod);
        request.addProperty("password", password);
        request.addProperty("passwordConfirm", passwordConfirm);
        request.addProperty("organisationMailingPermission", organisationMailingPermission);
        request.addProperty("thirdPartyMailingPermission", thirdPartyMailingPermission);
        return request;
    }
}
