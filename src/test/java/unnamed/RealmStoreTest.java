/*
 * Works directly with the Realm store and the generated proxies, without the repositories. The
 * tests cover copyToRealm and copyToRealmOrUpdate, transactions, detached copies by depth, lists
 * of linked objects and saving a list. Each test runs on a store emptied in open(). close()
 * cancels any transaction a failed test left open before closing the instance. Managed-state
 * checks show which objects belong to the store and which are copies.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.talvenia.selravio.data.models.bonus.BonusLevel;
import com.talvenia.selravio.data.models.bonus.RewardDefinitions;
import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.data.models.customer.Customer;
import com.talvenia.selravio.data.models.customer.Legal;
import com.talvenia.selravio.data.models.transaction.Transaction;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The models saved through their proxies into the app's Realm and read back. */
public class RealmStoreTest {
    /**
     * One store instance per test, opened in open() and closed in close().
     */
    private LocalDatabase realm;

    @Before
    public void open() {
        realm = RealmManager.getRealm();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
    }

    @After
    public void close() {
        // A test that fails inside a transaction leaves it open. Cancelling it drops the half-done
        // writes before the instance is closed.
        if (realm.isInTransaction()) {
            realm.cancelTransaction();
        }
        RealmManager.closeRealmSafely(realm);
    }

    private static Account account(String id, String iban, long balance) {
        Account a = new Account();
        a.setId(id);
        a.setIban(iban);
        a.setBalance(balance);
        return a;
    }

    @Test
    public void accountAndCustomerAreSavedAndReadBackEqual() {
        Account account = account("A1", "DE02120300000000202051", 12345);
        account.setTransferLimit(500);
        Customer customer = new Customer();
        customer.setId("C1");
        customer.setFirst_name("Ana");
        customer.setEmail("ana@example.org");

        realm.beginTransaction();
        realm.copyToRealmOrUpdate(account);
        realm.copyToRealmOrUpdate(customer);
        realm.commitTransaction();

        // read back from a second instance on the same store, then detached from it
        LocalDatabase other = RealmManager.getRealm();
        Account storedAccount = other.copyFromRealm(other.where(Account.class).findFirst());
        Customer storedCustomer = other.copyFromRealm(other.where(Customer.class).findFirst());
        RealmManager.closeRealmSafely(other);

        // The copy is of the plain model class, not of its proxy subclass.
        assertEquals(Account.class, storedAccount.getClass());
        assertEquals("A1", storedAccount.getId());
        assertEquals("DE02120300000000202051", storedAccount.getIban());
        assertEquals(12345, storedAccount.getBalance());
        assertEquals(500, storedAccount.getTransferLimit());
        // The role was never set, yet it reads back as "full", so that value comes from the
        // model's own default and survives the save.
        assertEquals("full", storedAccount.getRole());
        assertEquals("C1", storedCustomer.getId());
        assertEquals("Ana", storedCustomer.getFirst_name());
        assertEquals("ana@example.org", storedCustomer.getEmail());
    }

    @Test
    public void copyOrUpdateUpdatesTheRowOfItsKeyAndCopyRefusesATakenKey() {
        realm.beginTransaction();
        Account first = realm.copyToRealmOrUpdate(account("A1", "DE01", 1));
        // Both calls run in one transaction. The second finds the row of key A1 and overwrites it.
        Account updated = realm.copyToRealmOrUpdate(account("A1", "DE02", 2));
        realm.commitTransaction();

        assertEquals(1, realm.where(Account.class).findAll().size());
        // The two managed objects are equal because they point at the same row, and first already
        // shows the new IBAN.
        assertEquals(first, updated);
        assertEquals("DE02", first.getIban());

        // a managed object of the same store comes back as it is
        realm.beginTransaction();
        assertSame(first, realm.copyToRealmOrUpdate(first));
        try {
            // copyToRealm refuses a key that already has a row with IllegalArgumentException. The
            // transaction stays open and is committed afterwards.
            realm.copyToRealm(account("A1", "DE03", 3));
            fail("a second row with the same key was made");
        } catch (IllegalArgumentException expected) {
        }
        realm.commitTransaction();
    }

    @Test
    public void writesOutsideATransactionAreRefusedAndACancelledOneLeavesNothing() {
        realm.beginTransaction();
        Account managed = realm.copyToRealmOrUpdate(account("A1", "DE01", 1));
        realm.commitTransaction();
        try {
            // A managed object can only be changed inside a transaction. Outside one, the setter
            // throws IllegalStateException.
            managed.setIban("DE99");
            fail("written outside a transaction");
        } catch (IllegalStateException expected) {
        }

        realm.beginTransaction();
        managed.setIban("DE99");
        realm.copyToRealmOrUpdate(account("A2", "DE02", 2));
        // Cancelling rolls back both the changed IBAN on the existing row and the new A2 row.
        realm.cancelTransaction();

        assertEquals("DE01", managed.getIban());
        assertEquals(1, realm.where(Account.class).findAll().size());
    }

    @Test
    public void detachedCopyKeepsItsDepthAndCycleRules() {
        Customer customer = new Customer();
        customer.setId("C1");
        Legal legal = new Legal();
        customer.setLegal(legal);
        realm.beginTransaction();
        Customer managed = realm.copyToRealmOrUpdate(customer);
        realm.commitTransaction();
        // Saving the customer also saved its linked Legal as a managed object.
        assertTrue(RealmObject.isManaged(managed.getLegal()));

        // depth 0 stops before the link; a full copy follows it
        assertNull(realm.copyFromRealm(managed, 0).getLegal());
        Legal copiedLegal = realm.copyFromRealm(managed).getLegal();
        assertFalse(RealmObject.isManaged(copiedLegal));

        // past maxDepth there is no copy; an object met again at a greater depth is the cached copy
        HashMap<RealmModel, CacheData<RealmModel>> cache = new HashMap<>();
        Account account;
        realm.beginTransaction();
        account = realm.copyToRealmOrUpdate(account("A1", "DE01", 1));
        realm.commitTransaction();
        // A depth of 2 with a limit of 1 is past the limit, so no copy is made.
        assertNull(AccountRealmProxy.createDetachedCopy(account, 2, 1, cache));
        Account once = AccountRealmProxy.createDetachedCopy(account, 1, 1, cache);
        // At the same depth, the cached copy is returned as it is.
        assertSame(once, AccountRealmProxy.createDetachedCopy(account, 1, 1, cache));
        // met again nearer the root: the same copy, filled again and its depth lowered
        assertSame(once, AccountRealmProxy.createDetachedCopy(account, 0, 1, cache));
        // The cache entry now records depth 0, the nearest depth at which the account was met.
        assertEquals(0, cache.get(account).minDepth);
        // The copy is a separate object from the managed account.
        assertNotSame(account, once);
    }

    private static RewardDefinitions reward(int id, String name) {
        RewardDefinitions r = new RewardDefinitions();
        r.setId(id);
        r.setName(name);
        return r;
    }

    @Test
    public void listsAreStoredAsRowsAndCopiedOutToTheirDepth() {
        RewardDefinitions cashback = reward(7, "cashback");
        BonusLevel level = new BonusLevel();
        level.setId(2);
        level.setName("silver");
        RealmList<RewardDefinitions> rewards = new RealmList<>();
        rewards.add(cashback);
        rewards.add(reward(8, "voucher"));
        // cashback is added twice as the same instance.
        rewards.add(cashback);
        level.setReward_definitions(rewards);

        realm.beginTransaction();
        BonusLevel managed = realm.copyToRealmOrUpdate(level);
        realm.commitTransaction();

        // the object met twice in the list is one row, listed twice
        assertEquals(2, realm.where(RewardDefinitions.class).findAll().size());
        RealmList<RewardDefinitions> stored = managed.getReward_definitions();
        assertTrue(stored.isManaged());
        // The list keeps all three entries in order, and entries 0 and 2 are the same row.
        assertEquals(3, stored.size());
        assertEquals("voucher", stored.get(1).getName());
        assertEquals(stored.get(0), stored.get(2));

        realm.beginTransaction();
        // An unmanaged object added to a managed list inside a transaction is stored as a new row,
        // giving 4 entries over 3 rows.
        stored.add(reward(9, "points"));
        realm.commitTransaction();
        assertEquals(4, managed.getReward_definitions().size());
        assertEquals(3, realm.where(RewardDefinitions.class).findAll().size());

        // at the depth limit the list is left out; one level deeper it is copied
        assertNull(realm.copyFromRealm(managed, 0).getReward_definitions());
        // Depth 1 copies the list and its entries. The twice-listed reward comes out as one copied
        // object, as the assertSame below checks.
        BonusLevel copy = realm.copyFromRealm(managed, 1);
        assertEquals(4, copy.getReward_definitions().size());
        assertEquals("points", copy.getReward_definitions().get(3).getName());
        assertFalse(RealmObject.isManaged(copy.getReward_definitions().get(0)));
        assertSame(copy.getReward_definitions().get(0), copy.getReward_definitions().get(2));
    }

    @Test
    public void transactionsAreSavedAndReadInTheirOrder() {
        Transaction t1 = new Transaction();
        t1.setId("41");
        t1.setAmount(-500);
        Transaction t2 = new Transaction();
        t2.setId("42");
        t2.setAmount(1200);
        List<Transaction> list = Arrays.asList(t1, t2);

        realm.beginTransaction();
        // copyToRealm takes the whole list in one call, and the two distinct ids cause no key
        // clash.
        realm.copyToRealm(list);
        realm.commitTransaction();

        // Read without a sort, the rows come back in the order they were saved, 41 then 42.
        List<Transaction> stored = realm.copyFromRealm(realm.where(Transaction.class).findAll());
        assertEquals(2, stored.size());
        assertEquals("41", stored.get(0).getId());
        assertEquals(-500, stored.get(0).getAmount());
        assertEquals(1200, stored.get(1).getAmount());
    }
}
