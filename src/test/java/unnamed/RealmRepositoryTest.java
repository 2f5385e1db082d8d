/*
 * Saves models through PiranhaCustomerRepositoryImpl and the generic RealmRepository, then reads
 * them back. The tests cover keyed updates, detached copies, sorted and filtered queries, deletes
 * and live results. Writes are handed to RealmManager.WRITER and finish on another thread, so each
 * test calls awaitWrites before reading on the test thread. Every test starts from an empty store,
 * because clear() deletes all rows first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.data.models.customer.PiranhaCustomer;
import com.talvenia.selravio.data.models.transaction.Transaction;

import app.strings.NativeBridge;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.os.Looper;

import static org.robolectric.Shadows.shadowOf;

/** Saving and reading back through the repositories, as the app's stores do on its main thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class RealmRepositoryTest {

    @Before
    public void clear() {
        // The store is cleared in its own transaction and the instance is then closed, so it is
        // not held open while the repositories open theirs.
        LocalDatabase realm = RealmManager.getRealm();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        RealmManager.closeRealmSafely(realm);
    }

    /** Waits until the background writes handed over so far are done. */
    private static void awaitWrites() throws Exception {
        // get() returns once this empty task has run. That covers every earlier write as long as
        // WRITER runs its tasks one at a time, in the order given.
        RealmManager.WRITER.submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get();
    }

    @Test
    public void customerSavedThroughItsStoreIsReadBackEqual() throws Exception {
        PiranhaCustomerRepository store = new PiranhaCustomerRepositoryImpl();
        // An empty store gives null, not an exception.
        assertNull(store.findFirst(PiranhaCustomer.class));

        PiranhaCustomer customer = new PiranhaCustomer();
        customer.setEmail("ana@example.org");
        customer.setFirst_name("Ana");
        customer.setLast_name("Silva");
        customer.setAdr_city("Berlin");
        // saveOne returns before the write is done, so reading straight away could still see the
        // empty store.
        store.saveOne(customer);
        awaitWrites();

        PiranhaCustomer stored = store.findFirst(PiranhaCustomer.class);
        assertEquals("ana@example.org", stored.getEmail());
        assertEquals("Ana", stored.getFirst_name());
        assertEquals("Silva", stored.getLast_name());
        assertEquals("Berlin", stored.getAdr_city());

        // saved again under the same key, the row is updated, not added
        customer.setAdr_city("Hamburg");
        store.saveOne(customer);
        awaitWrites();
        assertEquals(1, store.findAll(PiranhaCustomer.class).size());
        assertEquals("Hamburg", store.findFirst(PiranhaCustomer.class).getAdr_city());
    }

    @Test
    public void accountSavedThroughTheRepositoryIsReadBackAndCopiedOut() throws Exception {
        RealmRepository<Account> accounts = new RealmRepository<>();
        Account account = new Account();
        account.setId("A1");
        account.setIban("DE02120300000000202051");
        account.setBalance(9900);
        accounts.saveOne(account);
        awaitWrites();

        Account stored = accounts.findFirst(Account.class);
        assertEquals("DE02120300000000202051", stored.getIban());
        assertEquals(9900, stored.getBalance());

        // The returned object is not managed by the store, as the next line checks, yet it carries
        // the stored id and balance.
        Account copy = accounts.copyToRealm(stored);
        assertFalse(RealmObject.isManaged(copy));
        assertEquals("A1", copy.getId());
        assertEquals(9900, copy.getBalance());
    }

    private static Transaction transaction(String id, String accountId, long amount) {
        Transaction t = new Transaction();
        t.setId(id);
        t.setAccount_id(accountId);
        t.setAmount(amount);
        return t;
    }

    @Test
    public void transactionsAreSavedQueriedSortedAndDeletedThroughTheRepository() throws Exception {
        // the field names the transaction proxy's column info registers, through the same bridge
        String amount = NativeBridge.lookupString(5284);
        String accountId = NativeBridge.lookupString(5270);
        RealmRepository<Transaction> transactions = new RealmRepository<>();
        transactions.saveList(Arrays.asList(transaction("1", "acc-1", -500), transaction("2", "acc-2", 1200),
                transaction("3", "acc-1", 40)), Transaction.class);
        awaitWrites();

        // The order comes out as 1200, 40, -500, so the sort is numeric and descending, with
        // negatives last.
        List<Transaction> sorted = transactions.findAllSortedDesc(Transaction.class, amount);
        assertEquals(3, sorted.size());
        assertEquals(1200, sorted.get(0).getAmount());
        assertEquals(40, sorted.get(1).getAmount());
        assertEquals(-500, sorted.get(2).getAmount());

        // The first row whose field matches is returned detached from the store.
        Transaction second = transactions.findFirstWhere(Transaction.class, accountId, "acc-2");
        assertFalse(RealmObject.isManaged(second));
        assertEquals("2", second.getId());

        // This removes both acc-1 rows, ids 1 and 3, leaving id 2. The count is read straight
        // after with no awaitWrites, so the delete is finished when the call returns.
        transactions.deleteAllWhere(Transaction.class, accountId, "acc-1");
        assertEquals(1, transactions.findAll(Transaction.class).size());

        // a list saved again replaces what was there
        transactions.saveList(Arrays.asList(transaction("4", "acc-3", 7)), Transaction.class);
        awaitWrites();
        // Id 2 from before is gone even though the new list did not mention it, so the save
        // replaced the whole table.
        assertEquals("4", transactions.findFirst(Transaction.class).getId());
        assertEquals(1, transactions.findAll(Transaction.class).size());
    }

    @Test
    public void liveResultsTellTheirListenerOfEachCommittedWriteOnTheMainLooper() throws Exception {
        RealmRepository<Transaction> transactions = new RealmRepository<>();
        // The live results are made on the test thread, which is the main Looper's thread under
        // Robolectric, and their listener is called there.
        Observable<Transaction> results = transactions.findAllLive(Transaction.class);
        final List<Integer> heard = new java.util.ArrayList<>();
        ChangeListener<Observable<Transaction>> listener = new ChangeListener<Observable<Transaction>>() {
            @Override
            public void onChanged(Observable<Transaction> value) {
                heard.add(value.size());
            }
        };
        results.addListener(listener);

        transactions.saveList(Arrays.asList(transaction("1", "acc-1", 5), transaction("2", "acc-1", 6)), Transaction.class);
        awaitWrites();
        // written on the writer thread, heard on the looper of the thread that listens
        assertEquals(0, heard.size());
        // Idling the main Looper delivers the pending change. Both rows of one saveList arrive as
        // a single notification of size 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(2), heard);
        // getValue gives the first row, id 1.
        assertEquals("1", results.getValue().getId());

        // Once removed, the listener hears nothing more, while the results still grow to three
        // rows.
        results.removeListener(listener);
        transactions.saveOne(transaction("3", "acc-1", 7));
        awaitWrites();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());
        assertEquals(3, results.size());
    }
}
