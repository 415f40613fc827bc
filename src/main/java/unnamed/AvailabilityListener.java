package unnamed;

/**
 * Answer of a ticket availability check: available or not, with the text to show.
 */
public interface AvailabilityListener {
    void onAvailabilityResult(boolean available, String message);
    void onError(String message);
}
