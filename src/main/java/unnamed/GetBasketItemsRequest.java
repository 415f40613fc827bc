package unnamed;

import android.content.Context;

import com.solvito.android.festivals.api.ticketpurchase.model.Basket;
import com.solvito.android.festivals.api.ticketpurchase.model.BasketTicket;

import org.ksoap2.htc_namespace_fix.serialization.h;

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
    public final h buildRequest(){
        final h request = super.buildRequest();
        request.b("sessionId", this.sessionId);
        return request;
    }

    @Override
    protected final void onResponse(final Object response){
        // A response that is not an h, including null, is reported as an error rather than as an
        // empty basket.
        if(!(response instanceof h)){
            this.listener.onBasketItemsError("The box office returned an unknown message.");
        } else {
            final h bodyIn = (h) response;
            final h summary = (h) bodyIn.a("summary");

            final String feeTotal = summary.b("feeTotal");
            final String total = summary.b("total");
            final String subTotal = summary.b("subtotal");
            final String discountValue = summary.b("discountValue");
            final String noTickets = summary.b("notickets");

            final Basket basket = new Basket(feeTotal, total, subTotal, discountValue, noTickets);

            // Without events no tickets are added, and the basket carries only the summary values.
            if(bodyIn.c("events")){
                final h events = (h) bodyIn.a("events");

                final List<h> performances =
                        SoapUtils.getPropertiesNamed((h)events.a("performances"), "tickets");

                for(final h ticket : performances){
                    // A title of "anyType{}" becomes an empty string; a concession code of "FULL
                    // PRICE" becomes "Full Price", and any other code is kept as given.
                    String pricebandName = ticket.b("pricebandTitle").equals("anyType{}") ? "" : ticket.b("pricebandTitle");
                    String priceBandPrice = ticket.b("finalprice");
                    int quantity = SoapUtils.getInt(ticket, "quantity");
                    String concessionCode = ticket.b("concessionCode").equals("FULL PRICE") ? "Full Price" : ticket.b("concessionCode");
                    int concessionId = SoapUtils.getInt(ticket, "priceband_concessionid");

                    // The first argument is true exactly when the concession id is 0.
                    final BasketTicket ticketBand = new BasketTicket(concessionId == 0, pricebandName,
                            priceBandPrice, concessionCode, concessionId, quantity);

                    basket.tickets.add(ticketBand);
                }
            }
            this.listener.onBasketItems(basket);
        }
    }

    @Override
    protected final void onError2(final String message){
        // The box office message is prefixed, e.g. "Could not get order information: " followed by
        // it.
        this.listener.onBasketItemsError("Could not get order information: " + message);
    }
}
