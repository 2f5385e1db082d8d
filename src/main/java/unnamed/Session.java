package unnamed;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.models.customer.Customer;

/**
 * The signed-in customer, as the contact lists ask for it (RecentContactsFragment leaves the
 * customer's own nick out of the recent recipients).
 */
public final class Session {

    private Session() {
    }

    /**
     * Builds a new CustomerController on every call, so each call reads the customer afresh and no
     * instance is kept.
     */
    public static Customer get() {
        return new CustomerController(MyApplication.getAppContext()).getCustomer();
    }
}
