/*
 * Receives a customer's AccountInfo, or an error message instead.
 */
package unnamed;

import com.solvito.android.festivals.api.ticketpurchase.model.AccountInfo;

public interface CustomerDetailsListener {
    void onCustomerDetails(AccountInfo accountInfo);
    void onCustomerDetailsError(String message);
}
