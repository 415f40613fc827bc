/*
 * Fetches the box office's country list and hands it to a CountryListListener as CountryInfo
 * entries built from each item's id and title. Only a Vector reply reaches the listener; any other
 * reply, and any request error, produce no callback.
 */
package unnamed;

import android.content.Context;

import com.solvito.android.festivals.api.ticketpurchase.model.CountryInfo;
import com.solvito.util.Logger;

import org.ksoap2.serialization.SoapObject;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Child for the country list request
 */
public class CountryListRequest extends SoapRequest {

    private static final String TAG = Logger.makeTag("CountryListRequest", CountryListRequest.class);

    CountryListListener listener;

    public CountryListRequest(Context context,  CountryListListener listener, boolean async){
        super(context, "apiGetCountries", async);
        this.listener = listener;
    }

    @Override
    public final void onResponse(final Object response){

        if(!(response instanceof Vector)){

        } else {
            // Each element is cast to SoapObject, so an element of another type throws
            // ClassCastException. The list is sized to the reply up front.
            Vector vector = (Vector)response;
            final ArrayList<CountryInfo> countries = new ArrayList<CountryInfo>(vector.size());

            for(int i = 0; i < vector.size(); i++){
                final SoapObject country = (SoapObject) vector.get(i);
                String id = country.getPropertyAsString("id");
                String title = country.getPropertyAsString("title");
                countries.add(new CountryInfo(id, title));
            }
            listener.onCountries(countries);
        }
    }

    @Override
    public final void onRequestError(final String message){
    }

}
