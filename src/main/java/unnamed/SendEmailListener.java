/*
 * Callback with two outcomes, success or failure, neither carrying data.
 */
package unnamed;

public interface SendEmailListener {
    void onSuccess();
    void onFailure();
}
