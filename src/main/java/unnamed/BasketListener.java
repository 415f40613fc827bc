package unnamed;

/**
 * Answer of adding tickets to a basket.
 */
public interface BasketListener {
    void onTicketsAdded(boolean success);
    void onAddTicketsFailed(String message);
}
