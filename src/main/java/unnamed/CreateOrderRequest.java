/*
 * Places a card payment order for a customer's basket session. The constructor stores the card
 * details, and buildRequest sends them along with fixed values for workstation, delivery option,
 * browser type, user agent and accept headers. ResponseRequest turns the reply's status code into
 * an OrderListener callback and allows five minutes before timing out.
 */
package unnamed;

import android.content.Context;

import org.ksoap2.serialization.SoapObject;

/**
 * Child class of SoapRequest for the Create Order API call
 */
public final class CreateOrderRequest extends ResponseRequest {

    private int customerId;
    private String sessionId;
    private String ccName;
    private String ccNumber;
    private String startDate;
    private String expiryDate;
    private String issue;
    private String cv2;
    private boolean saveCardDetails;

    public CreateOrderRequest(Context context, boolean async, int customerId, String sessionId, String ccName,
                              String ccNumber, String startDate, String expiryDate, String issue,
                              String cv2, boolean saveCardDetails, OrderListener listener){
        super(context, "apiCreateOrder", async, listener);
        this.customerId = customerId;
        this.sessionId = sessionId;
        this.ccName = ccName;
        this.ccNumber = ccNumber;
        this.startDate = startDate;
        this.expiryDate = expiryDate;
        this.issue = issue;
        this.cv2 = cv2;
        this.saveCardDetails = saveCardDetails;
    }

    @Override
    protected final SoapObject buildRequest(){
        final SoapObject request = super.buildRequest();

        // Card fields are sent as given, with no checks on their format or presence here.
        request.addProperty("ccName", this.ccName);
        request.addProperty("ccNumber", this.ccNumber);
        request.addProperty("startDate", this.startDate);
        request.addProperty("expiryDate", this.expiryDate);
        request.addProperty("issue", this.issue);
        request.addProperty("cv2", cv2);
        // These fixed values go with every order: empty workstationId, userAgent and
        // acceptHeaders, deliveryOption 0 as a number, and browserType -1.
        request.addProperty("workstationId", "");
        request.addProperty("deliveryOption", 0);
        request.addProperty("customerId", this.customerId);
        request.addProperty("sessionId", this.sessionId);
        request.addProperty("browserType", -1);
        request.addProperty("userAgent", "");
        request.addProperty("acceptHeaders", "");
        request.addProperty("saveCardDetails", saveCardDetails);

        return request;
    }
}
