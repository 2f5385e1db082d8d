package unnamed;

import com.talvenia.selravio.data.models.customer.Customer;

/**
 * Customer lookup that never returns null.
 */
public class CustomerStore extends CachedRepository<Customer> {

    public CustomerStore() {

    }

    public boolean isCustomerVerified() {
        return getCustomer().is_verified();
    }

    public Customer getCustomer() {
        // Falls back to an empty Customer when nothing is stored.
        Customer customer = loadOne(new WrappedObject(new Customer()));
        return customer != null ? customer : new Customer();
    }

    /**
     * Whether a customer is stored: the account fetch after the login stores it, the logout
     * clears the realm.
     */
    public boolean isLoaded() {
        return loadOne(new WrappedObject(new Customer())) != null;
    }

    public boolean isLoggedIn() {
        return isLoaded();
    }
}
