/*
 * Saves a customer and a list of transactions through the repositories and reads them back by the
 * same routes the screens use: CustomerStore's getters, a newly opened session and
 * TransactionRepository. Saves go to a background writer, so the test waits for that writer before
 * each read. The realm is cleared first, so the logged-out state is checked before any data
 * exists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel;
import com.talvenia.selravio.data.models.customer.Customer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Data saved through the app's repositories (CachedRepository and its subclasses) and read back as
 * the screens read it. MyApplication stops at the hidden key-store type with the string stand-in,
 * so the tests' AppContextApplication hosts the test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class AppRepositoriesTest {

    /** Waits until the background writes handed over so far are done. */
    private static void awaitWrites() throws Exception {
        // Submits an empty task to RealmManager.WRITER and blocks on its future. The test relies
        // on that writer running the earlier writes before this task, so returning means they are
        // done.
        RealmManager.WRITER.submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get();
    }

    private static TransactionDisplayModel transaction(String id, long amount) {
        TransactionDisplayModel t = new TransactionDisplayModel();
        t.setId(id);
        t.setAmount(amount);
        return t;
    }

    @Test
    public void customerAndTransactionsSavedThroughTheRepositoriesAreReadBack() throws Exception {
        // the logout's clearing of the realm
        RealmSetup.clearRealm();

        // With the realm cleared and no customer saved yet, the store reports neither logged in
        // nor verified.
        CustomerStore customers = new CustomerStore();
        assertFalse(customers.isLoggedIn());
        assertFalse(customers.isCustomerVerified());

        Customer customer = new Customer();
        customer.setId("C-7");
        customer.setEmail("ana@example.org");
        customer.setFirstName("Ana");
        customer.setIs_verified(true);
        // saveOne hands the write to the background writer, so awaitWrites is needed before the
        // store is read.
        customers.saveOne(customer);
        awaitWrites();

        // Being logged in follows from a stored customer, and being verified follows from the
        // saved is_verified flag.
        assertTrue(customers.isLoggedIn());
        assertTrue(customers.isCustomerVerified());
        Customer stored = customers.getCustomer();
        assertEquals("C-7", stored.getId());
        assertEquals("ana@example.org", stored.getEmail());
        assertEquals("Ana", stored.getFirstName());
        // the session that LoginActivity.onCreate opens sees it too
        DatabaseSession session = RealmSetup.openSession();
        // The first stored customer is copied out of the realm before the session is closed, so
        // its id can still be read afterwards.
        assertEquals("C-7", session.copyFromRealm(session.where(Customer.class).findFirst()).getId());
        RealmManager.closeRealmSafely(session);

        // the transaction loaders store their list through a CachedRepository, and
        // TransactionRepository reads it back
        CachedRepository<TransactionDisplayModel> transactions = new CachedRepository<>();
        // The list holds one negative and one positive amount, to show that the sign survives the
        // round trip.
        transactions.saveList(Arrays.asList(transaction("t1", -500), transaction("t2", 1200)));
        awaitWrites();

        List<Long> amounts = new ArrayList<>();
        for (TransactionDisplayModel t : new TransactionRepository().loadTransactionsFromDb()) {
            amounts.add(t.getAmount());
        }
        // The read order is not checked, so the amounts are sorted; a null comparator means
        // natural order, which puts -500 before 1200.
        amounts.sort(null);
        assertEquals(Arrays.asList(-500L, 1200L), amounts);
    }
}
