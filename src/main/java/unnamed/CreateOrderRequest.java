package unnamed;

import android.content.Context;

import org.ksoap2.htc_namespace_fix.serialization.h;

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

    /**
     * Unlike CreateRepeatPaymentOrderRequest, the listener is the last argument here.
     */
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
    protected final h buildRequest(){
        final h request = super.buildRequest();

        request.b("ccName", this.ccName);
        request.b("ccNumber", this.ccNumber);
        request.b("startDate", this.startDate);
        request.b("expiryDate", this.expiryDate);
        request.b("issue", this.issue);
        request.b("cv2", cv2);
        // workstationId, userAgent and acceptHeaders are always empty and browserType always -1;
        // only the card, session, customer and save fields vary.
        request.b("workstationId", "");
        // deliveryOption goes as the int 0 here, but as the string "0" in
        // CreateRepeatPaymentOrderRequest.
        request.b("deliveryOption", 0);
        request.b("customerId", this.customerId);
        request.b("sessionId", this.sessionId);
        request.b("browserType", -1);
        request.b("userAgent", "");
        request.b("acceptHeaders", "");
        request.b("saveCardDetails", saveCardDetails);

        return request;
    }
}
