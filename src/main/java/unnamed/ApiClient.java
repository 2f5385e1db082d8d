package unnamed;

import com.talvenia.selravio.data.models.customer.Customer;

/**
 * The local database as the customer controller and the recent contacts reach it: an opened
 * realm (the caller closes it), the customer saved in the background writer, and the e-box
 * message service.
 */
public final class ApiClient {
    private static MessageService messageService;

    private ApiClient() {
    }

    /**
     * Each call hands out a realm from RealmManager, and the caller must close it.
     */
    public static Realm openRealm() {
        return RealmManager.getRealm();
    }

    /**
     * Same source as openRealm, under the other name its callers use.
     */
    public static Realm getRealm() {
        return RealmManager.getRealm();
    }

    public static void saveCustomer(Customer customer) {
        RealmManager.saveInBackground(customer);
    }

    /** The one e-box message service, made at its first use (the stored messages must be open). */
    public static synchronized MessageService getMessageService() {
        // The method is synchronized, so callers on different threads still share one service.
        if (messageService == null) {
            messageService = new MessageService();
        }
        return messageService;
    }
}
