/*
 * Answer of OrderSummaryRequest: the parsed summary, or an error text.
 */
package unnamed;

import com.solvito.android.festivals.api.ticketpurchase.model.OrderSummary;

public interface OrderSummaryCallback {
    void onSuccess(OrderSummary orderSummary);
    void onError(String message);
}
