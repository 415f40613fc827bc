package unnamed;

import android.content.Context;

import org.ksoap2.htc_namespace_fix.serialization.h;

/**
 * Child of SoapRequest for the CreateRepeatPaymentOrder API call
 */
public final class CreateRepeatPaymentOrderRequest extends ResponseRequest {
    private int customerId;
    private String sessionId;
    private String repeatPaymentToken;
    private String expiryDate;
    private String cv2;

    /**
     * The listener comes third here, before the customer id.
     */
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
    protected final h buildRequest(){
        final h request = super.buildRequest();

        // The saved card is identified by repeatPaymentToken, so no card name or number is sent.
        // The fixed fields match CreateOrderRequest apart from deliveryOption.
        request.b("repeatPaymentToken", this.repeatPaymentToken);
        request.b("expiryDate", this.expiryDate);
        request.b("cv2", this.cv2);
        request.b("workstationId", "");
        request.b("deliveryOption", "0");
        request.b("customerId", this.customerId);
        request.b("sessionId", this.sessionId);
        request.b("browserType", -1);
        request.b("userAgent", "");
        request.b("acceptHeaders", "");
        return request;
    }
}
