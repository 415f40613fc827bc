package unnamed;

/**
 * Outcome of a payment (see ResponseRequest for which box office code gives which call).
 */
public interface OrderListener {
    void onThreeDSecureRequired();
    void onPaymentUnsuccessful(String message);
    void onPaymentError(String message);
    void onTicketsUnavailable(String message);
    void onPaymentSuccess(String transactionId);
    void onTimeout();
    void onCartNotFound(String message);
    void onConnectionFailure(String message);
}
