package unnamed;

import com.talvenia.selravio.data.models.customer.Customer;

/**
 * The local database as the customer controller and the recent contacts reach it: an opened
 * realm (the caller closes it), and the customer saved in the background writer.
 */
public final class ApiClient {
    private ApiClient() {
    }

    public static Realm openRealm() {
        return RealmManager.getRealm();
    }

    public static Realm getRealm() {
        return RealmManager.getRealm();
    }

    public static void saveCustomer(Customer customer) {
        RealmManager.saveInBackground(customer);
    }
}
