/*
 * Loads a customer's saved payment cards and hands them to a SavedCardsListener as SavedCardInfo
 * entries, whether the reply holds many cards, one card or none. toSavedCardInfo maps each card
 * node. Request errors are dropped, so the listener hears nothing when the call fails.
 */
package unnamed;

import android.content.Context;

import com.solvito.android.festivals.api.ticketpurchase.model.SavedCardInfo;

import org.ksoap2.serialization.SoapObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Child class of SoapRequest for the GetCustomerSavedCards API call
 */
public final class GetCustomerSavedCardsRequest extends SoapRequest {

    private SavedCardsListener listener;
    private int customerId;

    public GetCustomerSavedCardsRequest(Context context, boolean async, SavedCardsListener listener, int customerId){
        super(context, "apiGetCustomerSavedCards", async);
        this.listener = listener;
        this.customerId = customerId;
    }

    @Override
    protected final SoapObject buildRequest(){
        final SoapObject request = super.buildRequest();
        request.addProperty("customerId", this.customerId);
        return request;
    }

    @Override
    public final void onResponse(final Object response){
        final List<SavedCardInfo> list = new ArrayList<SavedCardInfo>();
        // A Vector holds several cards and a single SoapObject is one card; anything else, including null,
        // gives an empty list. The listener is always called.
        if(response instanceof Vector){
            Vector vector = (Vector)response;
            for(int i = 0; i < vector.size(); i++){
                // Elements are cast to SoapObject, so an element of any other type throws
                // ClassCastException and the listener is not called.
                final SoapObject card = (SoapObject) vector.get(i);
                list.add(toSavedCardInfo(card));
            }
        } else {
            if(response instanceof SoapObject){
                final SoapObject resultNode = (SoapObject) response;
                list.add(toSavedCardInfo(resultNode));
            }
        }

        this.listener.onSavedCards(list);
    }

    /**
     * The node's id is stored as the card's token. Title and expiry date are copied as strings,
     * and cv2Required is read as a boolean.
     */
    private static SavedCardInfo toSavedCardInfo(final SoapObject resultNode){
        final SavedCardInfo card = new SavedCardInfo();
        card.setTitle(resultNode.getPropertyAsString("title"));
        card.setToken(resultNode.getPropertyAsString("id"));
        card.setExpiryDate(resultNode.getPropertyAsString("expiryDate"));
        card.setCv2Required(SoapUtils.getBoolean(resultNode, "cv2Required"));
        return card;
    }

    @Override
    public final void onRequestError(final String message){

    }
}
