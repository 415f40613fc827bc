package unnamed;

import com.solvito.android.festivals.api.ticketpurchase.model.TicketType;

import java.util.List;

/**
 * Answer of the ticket types lookup for a performance.
 */
public interface TicketListCallback {
    void onTickets(List<TicketType> ticketTypes);
}
