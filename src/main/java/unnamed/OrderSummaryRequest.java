/*
 * Sends GetOrderSummary for one order id and turns the answer into an OrderSummary. The summary
 * gets the order's id and refund flag, then one OrderLine per "lines" element with its performance
 * reference, title, show time and tickets. An answer that is not a single SoapObject, or a show
 * time that does not parse, gives the generic error text instead; transport errors reach the
 * callback unchanged.
 */
package unnamed;

import android.content.Context;

import com.solvito.android.festivals.api.ticketpurchase.model.OrderLine;
import com.solvito.android.festivals.api.ticketpurchase.model.OrderSummary;
import com.solvito.android.festivals.api.ticketpurchase.model.OrderSummary.TicketInfo;

import org.ksoap2.serialization.SoapObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Child class of SoapRequest for the GetOrderSummary API call: one order's lines and tickets.
 */
public final class OrderSummaryRequest extends SoapRequest {

    private final OrderSummaryCallback listener;
    private final String orderId;

    public OrderSummaryRequest(Context context, boolean async, OrderSummaryCallback listener, String orderId){
        super(context, "apiGetOrderSummary", async);
        this.listener = listener;
        this.orderId = orderId;
    }

    @Override
    protected final SoapObject buildRequest(){
        final SoapObject request = super.buildRequest();
        // The order id is added after the base properties from super.buildRequest, as a child of
        // the request element.
        request.addProperty("orderId", this.orderId);
        return request;
    }

    @Override
    protected final void onResponse(final Object response){
        // The sender hands over a Vector when the response holds several values and null when it
        // holds none, so both cases end here as errors.
        if(!(response instanceof SoapObject)){
            listener.onError("The box office returned an unknown message.");
            return;
        }
        final SoapObject order = (SoapObject) response;
        final OrderSummary summary = new OrderSummary();
        summary.orderId = SoapUtils.getString(order, "orderId");
        summary.refund = SoapUtils.getBoolean(order, "refund");
        // Performance times come as yyyy-MM-dd'T'HH:mm:ss in the box office's local time.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK);
        // Parsing in the configured time zone means the same text gives the same instant whatever
        // zone the device is in.
        format.setTimeZone(com.solvito.android.festivals.api.Configuration.getTimeZone());
        try {
            for(final SoapObject line : SoapUtils.getPropertiesNamed(order, "lines")){
                final OrderLine orderLine = new OrderLine();
                orderLine.externalId = SoapUtils.getString(line, "performanceRef");
                orderLine.name = SoapUtils.getString(line, "title");
                orderLine.showTime = format.parse(SoapUtils.getString(line, "performanceDate"));
                // Each line's tickets are read from its own "tickets" elements, so one line's
                // tickets never mix with another's.
                for(final SoapObject ticket : SoapUtils.getPropertiesNamed(line, "tickets")){
                    final TicketInfo info = new TicketInfo();
                    info.priceBand = SoapUtils.getString(ticket, "pricebandTitle");
                    info.concession = SoapUtils.getString(ticket, "concessionCode");
                    info.price = SoapUtils.getString(ticket, "price");
                    info.refunded = SoapUtils.getBoolean(ticket, "refunded");
                    orderLine.tickets.add(info);
                }
                summary.getOrderLines().add(orderLine);
            }
        } catch(ParseException e){
            // One bad date drops the whole summary: lines already parsed are discarded and
            // onSuccess is not called.
            listener.onError("The box office returned an unknown message.");
            return;
        }
        listener.onSuccess(summary);
    }

    @Override
    protected final void onRequestError(final String message){
        listener.onError(message);
    }
}
