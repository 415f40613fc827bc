/*
 * Places an order paid with a saved card, identified by its repeat-payment token instead of a full
 * card number, with the card's expiry date and cv2 sent alongside. Reply codes and timeouts are
 * handled by ResponseRequest in the same way as for card orders.
 */
package unnamed;

import android.content.Context;

import org.ksoap2.serialization.SoapObject;

/**
 * Child of SoapRequest for the CreateRepeatPaymentOrder API call
 */
public final class CreateRepeatPaymentOrderRequest extends ResponseRequest {
    private int customerId;
    private String sessionId;
    private String repeatPaymentToken;
    private String expiryDate;
    private String cv2;

    public CreateRepeatPaymentOrderRequest(Context context, boolean async, OrderListener listener, int customerId, String sessionId,
                                           String repeatPaymentToken, String expiryDate, String cv2){
        super(context, "apiCreateRepeatPaymentOrder", async, listener);
        this.repeatPaymentToken = repeatPaymentToken;
        this.customerId = customerId;
        this.sessionId = sessionId;
        this.expiryDate = expiryDate;
        this.cv2 = cv2;
    }

    @Override
    protected final SoapObject buildRequest(){
        final SoapObject request = super.buildRequest();

        request.addProperty("repeatPaymentToken", this.repeatPaymentToken);
        request.addProperty("expiryDate", this.expiryDate);
        request.addProperty("cv2", this.cv2);
        request.addProperty("workstationId", "");
        // Unlike the card order call, deliveryOption is sent here as the string "0". The other
        // fixed values are the same: empty workstationId, userAgent and acceptHeaders, and
        // browserType -1.
        request.addProperty("deliveryOption", "0");
        request.addProperty("customerId", this.customerId);
        request.addProperty("sessionId", this.sessionId);
        request.addProperty("browserType", -1);
        request.addProperty("userAgent", "");
        request.addProperty("acceptHeaders", "");
        return request;
    }
}
