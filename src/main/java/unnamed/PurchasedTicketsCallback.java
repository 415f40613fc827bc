package unnamed;

import java.util.List;

/**
 * Answer of the purchased tickets lookup: the account's order ids.
 */
public interface PurchasedTicketsCallback {
    void onPurchasedTickets(List<String> orderIds);
    void onError();
}
