package unnamed;

import android.content.Context;

import org.ksoap2.serialization.SoapObject;

/**
 * Child class of SoapRequest telling the box office which device a basket session comes from.
 * Results and errors are ignored.
 */
public final class DeviceInfoRequest extends SoapRequest {

    private final String deviceInfo;
    private final String sessionId;

    public DeviceInfoRequest(Context context, String deviceInfo, String sessionId, boolean async){
        super(context, "apiSetDeviceInfo", async);
        this.deviceInfo = deviceInfo;
        this.sessionId = sessionId;
    }

    @Override
    protected final SoapObject buildRequest(){
        final SoapObject request = super.buildRequest();
        request.addProperty("sessionId", this.sessionId);
        request.addProperty("deviceInfo", this.deviceInfo);
        return request;
    }

    @Override
    protected final void onResponse(final Object response){
    }

    @Override
    protected final void onRequestError(final String message){
    }
}
