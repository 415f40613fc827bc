package unnamed;

/**
 * Answer of saving the account's details: the customer id, or an error text.
 */
public interface RefreshListener extends CustomerIdListener {
}
