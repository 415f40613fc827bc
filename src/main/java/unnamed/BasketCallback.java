package unnamed;

/**
 * Answer of an account details update: the customer id, or an error text.
 */
public interface BasketCallback {
    void onSuccess(int result);
    void onError(String message);
}
