/*
 * Every getter returns a fresh LocalDatabase on the same path, so each caller owns the instance it
 * receives and must close it. The three save methods differ only in the transaction they queue
 * through write.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Opens and closes the app's Realm: RealmSetup registers the models through it, and the
 * repositories take their instance from it. Saves "in background" run one after another on one
 * writer thread, each with its own instance and write transaction.
 */
public class RealmManager {

    static final String REALM_PATH = "default.realm";

    /**
     * A single thread means a later save always starts after an earlier one has finished. The
     * executor is never shut down here.
     */
    static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

    public static LocalDatabase getRealm() {
        return new LocalDatabase(REALM_PATH);
    }

    public static LocalDatabase getRealmInstance() {
        return getRealm();
    }

    public static LocalDatabase getDatabase() {
        return getRealm();
    }

    public static void closeRealmSafely(Realm realm) {
        // Null and already-closed instances are skipped, so closing the same realm twice is
        // harmless.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    public static void closeRealm(Realm realm) {
        closeRealmSafely(realm);
    }

    private static void write(final Realm.Transaction transaction) {
        WRITER.execute(new Runnable() {
            @Override
            public void run() {
                LocalDatabase realm = getRealm();
                try {
                    realm.executeTransaction(transaction);
                } finally {
                    // finally closes the instance even if the transaction throws. The exception
                    // then ends only this task, and later queued saves still run.
                    closeRealmSafely(realm);
                }
            }
        });
    }

    /** Saves the object, over the stored one with the same key. */
    public static <E extends RealmModel> void saveInBackground(final E object) {
        write(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(object);
            }
        });
    }

    public static <E extends RealmModel> void saveAllInBackground(final List<E> objects) {
        write(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The list is read when the task runs, not when it is queued, so changes made to
                // it in between are what gets saved.
                for (E object : objects) {
                    realm.copyToRealmOrUpdate(object);
                }
            }
        });
    }

    /** Deletes every stored object of the class, then saves the list. */
    public static <E extends RealmModel> void replaceAllInBackground(final List<E> objects, final Class<E> type) {
        write(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Deletion and saving share one transaction, so readers see either the old rows or
                // the new list, never an empty table in between.
                realm.delete(type);
                for (E object : objects) {
                    realm.copyToRealmOrUpdate(object);
                }
            }
        });
    }
}
