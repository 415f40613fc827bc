package unnamed;

/**
 * Answer of an account details update: the customer id, or an error text.
 */
public interface CustomerIdListener {
    void onSuccess(int result);
    void onError(String message);
}
