/*
 * Receives a loaded Basket, or an error message when loading fails.
 */
package unnamed;

import com.solvito.android.festivals.api.ticketpurchase.model.Basket;

public interface BasketItemsListener {
    void onBasketItems(Basket basket);
    void onBasketItemsError(String message);
}
