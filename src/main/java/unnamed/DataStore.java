/*
 * Wraps the base class's transaction and copy calls so callers work with DataStore: a
 * DataStoreCallback runs inside a Transaction, and insertOrUpdate copies one object or each item
 * of a collection.
 */
package unnamed;

import java.util.Collection;

/**
 * The realm under the name the registration task and the overdraft loader hold it by: runs a
 * block in a write transaction and stores lists by primary key.
 */
public abstract class DataStore extends Realm {

    /** A block run inside a write transaction. */
    public interface DataStoreCallback {
        void execute(DataStore store);
    }

    protected DataStore(String path) {
        super(path);
    }

    public void executeTransaction(final DataStoreCallback callback) {
        executeTransaction(new Transaction() {
            @Override
            public void execute(Realm realm) {
                // Hands the block this DataStore, not the realm argument the Transaction receives.
                callback.execute(DataStore.this);
            }
        });
    }

    public void runTransaction(DataStoreCallback callback) {
        executeTransaction(callback);
    }

    public <E extends RealmModel> void insertOrUpdate(E object) {
        copyToRealmOrUpdate(object);
    }

    public <E extends RealmModel> void insertOrUpdate(Collection<E> objects) {
        // Copies one at a time; an empty collection does nothing.
        for (E object : objects) {
            copyToRealmOrUpdate(object);
        }
    }
}
