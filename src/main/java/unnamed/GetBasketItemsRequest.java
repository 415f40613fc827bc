/*
 * Fetches the contents of a basket session and turns the reply into a Basket. Totals come from the
 * summary node, and each tickets entry under events/performances becomes a BasketTicket. Success
 * and failure both go to the BasketItemsListener, with errors given a prefixed message.
 */
package unnamed;

import android.content.Context;

import com.solvito.android.festivals.api.ticketpurchase.model.Basket;
import com.solvito.android.festivals.api.ticketpurchase.model.BasketTicket;

import org.ksoap2.serialization.SoapObject;

import java.util.List;

/**
 * Child class of SoapRequest for the GetBasketItems API call
 */
public final class GetBasketItemsRequest extends SoapRequest {

    private String sessionId;
    private BasketItemsListener listener;

    public GetBasketItemsRequest(Context context, boolean async, BasketItemsListener listener, String sessionId){
        super(context, "apiGetBasketItems", async);
        this.sessionId = sessionId;
        this.listener = listener;
    }

    @Override
    public final SoapObject buildRequest(){
        final SoapObject request = super.buildRequest();
        request.addProperty("sessionId", this.sessionId);
        return request;
    }

    @Override
    protected final void onResponse(final Object response){
        // A response that is not a SoapObject, including null, is reported as an error rather than as an
        // empty basket.
        if(!(response instanceof SoapObject)){
            this.listener.onBasketItemsError("The box office returned an unknown message.");
        } else {
            final SoapObject bodyIn = (SoapObject) response;
            // The summary node is read without a presence check, so every reply is expected to
            // carry one; its five values are kept as the server's strings.
            final SoapObject summary = (SoapObject) bodyIn.getProperty("summary");

            final String feeTotal = summary.getPropertyAsString("feeTotal");
            final String total = summary.getPropertyAsString("total");
            final String subTotal = summary.getPropertyAsString("subtotal");
            final String discountValue = summary.getPropertyAsString("discountValue");
            final String noTickets = summary.getPropertyAsString("notickets");

            final Basket basket = new Basket(feeTotal, total, subTotal, discountValue, noTickets);

            // A reply with no events node yields a Basket with its totals and an empty ticket
            // list.
            if(bodyIn.hasProperty("events")){
                final SoapObject events = (SoapObject) bodyIn.getProperty("events");

                // Only properties named tickets are gathered from the performances node; other
                // children are skipped.
                final List<SoapObject> performances =
                        SoapUtils.getPropertiesNamed((SoapObject)events.getProperty("performances"), "tickets");

                for(final SoapObject ticket : performances){
                    // A price band title reading "anyType{}" is shown as an empty name, and the
                    // server's "FULL PRICE" concession code is relabelled "Full Price". Other
                    // codes pass through unchanged.
                    String pricebandName = ticket.getPropertyAsString("pricebandTitle").equals("anyType{}") ? "" : ticket.getPropertyAsString("pricebandTitle");
                    String priceBandPrice = ticket.getPropertyAsString("finalprice");
                    int quantity = SoapUtils.getInt(ticket, "quantity");
                    String concessionCode = ticket.getPropertyAsString("concessionCode").equals("FULL PRICE") ? "Full Price" : ticket.getPropertyAsString("concessionCode");
                    int concessionId = SoapUtils.getInt(ticket, "priceband_concessionid");

                    // A concession id of 0 sets the first flag: a line with priceband_concessionid
                    // 0 is marked true, and one with 5 is marked false.
                    final BasketTicket ticketBand = new BasketTicket(concessionId == 0, pricebandName,
                            priceBandPrice, concessionCode, concessionId, quantity);

                    basket.tickets.add(ticketBand);
                }
            }
            this.listener.onBasketItems(basket);
        }
    }

    @Override
    protected final void onRequestError(final String message){
        this.listener.onBasketItemsError("Could not get order information: " + message);
    }
}
