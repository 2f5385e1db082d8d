package unnamed;

/**
 * Stand-in: Realm's Realm (through the app's DataStore) under the name the app opens it by and its
 * screens and services hold it by (see Realm; RealmManager.getRealm() opens one), with the readable
 * names they call it by.
 */
public class LocalDatabase extends DataStore {

    /** A block run inside a write transaction. */
    public interface Transaction {
        void execute(LocalDatabase realm);
    }

    public LocalDatabase(String path) {
        super(path);
    }

    public void executeTransaction(final Transaction transaction) {
        executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                transaction.execute(LocalDatabase.this);
            }
        });
    }

    public void executeTransactionAsync(Transaction transaction) {
        // Runs the block at once on the calling thread and returns when it is done. Realm's
        // executeTransactionAsync runs the block on a background thread instead.
        executeTransaction(transaction);
    }

    /** Writes an object (insert, or update by primary key) inside the open transaction. */
    public <E extends RealmModel> void saveObject(E object) {
        copyToRealmOrUpdate(object);
    }

    public <E extends RealmModel> E saveOrUpdate(E object) {
        return copyToRealmOrUpdate(object);
    }
}
