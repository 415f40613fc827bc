/*
 * Checks whether tickets can still be had for a performance through an HTTP GET to a signed URL
 * rather than a SOAP call, so start is replaced and buildRequest, onResponse and onRequestError
 * stay empty. A performance that is already over is answered at once without any request.
 * Otherwise the reply text, fetched sync or async through AvailabilityHttpCallback, goes through
 * handleResponse to the AvailabilityListener.
 */
package unnamed;

import android.content.Context;

import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.configurator.Configurator;
import com.solvito.android.festivals.api.model.Performance;
import com.solvito.android.keystone.UrlSigner;
import com.solvito.util.Logger;

import org.ksoap2.serialization.SoapObject;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;

/**
 * Child class of the SoapRequest class for the ticket availability API call
 */
public class TicketAvailabilityRequest extends SoapRequest {

    private static final String TAG = Logger.makeTag("HedoutTicketsAvailabilityRequest", TicketAvailabilityRequest.class);

    AvailabilityListener listener;
    private Performance performance;

    public TicketAvailabilityRequest(Context context,  Performance performance, AvailabilityListener listener, boolean async){
        super(context, "", async);
        this.listener = listener;
        this.performance = performance;
    }

    @Override
    public final SoapRequest start(){
        boolean performanceFinished = false;

        // The end date decides when it is present. The start date is used only when there is no
        // end date, and a performance with neither date is checked online.
        if(performance.getEndDate() != null){
            if(performance.getEndDate().before(new Date())){
                performanceFinished = true;
            }
        } else if(performance.getStartDate() != null){
            if(performance.getStartDate().before(new Date())){
                performanceFinished = true;
            }
        }

        if(performanceFinished){
            listener.onAvailabilityResult(false,
                    context.getResources().getString(StringIds.boxoffice_response_performance_finished));
        } else {
            Configurator config = Configurator.getInstance();
            String baseUrl = config.getString("configuration.check_tickets_url");
            // The URL is the configured check_tickets_url with the performance oid appended, and
            // it is signed before use.
            String url = baseUrl + performance.oid;
            UrlSigner keystone = new UrlSigner("YOUR_KEYSTONE_KEY");
            try {
                URI uri = keystone.sign(url).toURI();

                // This start sends no SOAP request and arms no timeout, so started and waiting
                // stay false and start may run again.
                if(async){
                    HttpUtils.getAsync(uri, new AvailabilityHttpCallback(this));
                } else {
                    // The blocking path waits up to 30000 ms and runs on the calling thread.
                    String result = HttpUtils.get(uri, 30000);
                    handleResponse(result, listener);
                }

            } catch (com.solvito.android.database.Exception e){
                Logger.logError(TAG, "Ticket availability check failed as the check tickets url could not be obtained");
                e.printStackTrace();
                listener.onAvailabilityResult(false, "Unable to check at this time");
            } catch (URISyntaxException e){
                Logger.logError(TAG, "Ticket availability check failed due to malformed URL");
                listener.onAvailabilityResult(false, "Unable to check at this time");
            } catch (IOException e){
                Logger.logError(TAG, "Ticket availability check failed due to a server error");
                listener.onAvailabilityResult(false, "Unable to check at this time");
            }
        }

        return this;
    }

    static void handleResponse(final String result, AvailabilityListener listener){
        // Both branches report false as the flag. A reply of 140 or more characters is replaced by
        // a generic message, while a shorter one, such as a 40-character notice, is passed on as
        // the message.
        if(result.length() >= 140){
            listener.onAvailabilityResult(false, "Unable to check at this time");
        } else {
            listener.onAvailabilityResult(false, result);
        }
    }

    @Override
    protected final SoapObject buildRequest(){
        return null;
    }

    @Override
    public final void onResponse(final Object response){
    }

    @Override
    public final void onRequestError(final String message){
    }
}
