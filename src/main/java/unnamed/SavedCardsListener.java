/*
 * Callback through which a caller receives a list of SavedCardInfo cards.
 */
package unnamed;

import com.solvito.android.festivals.api.ticketpurchase.model.SavedCardInfo;

import java.util.List;

public interface SavedCardsListener {
    void onSavedCards(List<SavedCardInfo> cards);
}
