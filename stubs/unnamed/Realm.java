package unnamed;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Realm's Realm (io.realm.Realm, flattened here; the engine is native and not
 * served): write transactions, objects created on new rows, copies into the Realm through each
 * proxy's copyOrUpdate and out of it through its createDetachedCopy, deletes and queries. The app
 * opens it as LocalDatabase (RealmManager); the proxies name it Realm.
 */
public class Realm extends BaseRealm {

    private final Map<ChangeListener<? super Realm>, Runnable> listeners = new ConcurrentHashMap<>();

    /** A block run inside a write transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    protected Realm(String path) {
        super(path);
    }

    /** Adds a row and sets its primary key (the column the proxy declares as such); a taken key is refused. */
    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKey, boolean acceptDefaultValue, List<String> excludeFields) {
        checkIfValid();
        Table table = getTable(clazz);
        List<OsObjectSchemaInfo.Property> properties = table.getSchema().getProperties();
        int key = 0;
        while (key < properties.size() && !properties.get(key).primaryKey) {
            key++;
        }
        if (key == properties.size()) {
            throw new IllegalArgumentException(clazz.getName() + " has no primary key.");
        }
        Object value = primaryKey instanceof Number ? (Object) ((Number) primaryKey).longValue() : primaryKey;
        long existing = value instanceof Long ? table.findFirstLong(key, (long) (Long) value) : value == null ? table.findFirstNull(key) : table.findFirstString(key, (String) value);
        if (existing != -1) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKey);
        }
        long row = table.addEmptyRow();
        table.set(key, row, value);
        return newProxy(clazz, table.getUncheckedRow(row), acceptDefaultValue, excludeFields);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKey, boolean acceptDefaultValue, List<String> excludeFields) {
        return createObjectInternal(clazz, primaryKey, acceptDefaultValue, excludeFields);
    }

    public <E extends RealmModel> E createObjectWithPrimaryKey(Class<E> clazz, Object primaryKey, boolean acceptDefaultValue, List<String> excludeFields) {
        return createObjectInternal(clazz, primaryKey, acceptDefaultValue, excludeFields);
    }

    /** Adds a row to a class without a primary key. */
    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        checkIfValid();
        Table table = getTable(clazz);
        return newProxy(clazz, table.getUncheckedRow(table.addEmptyRow()), acceptDefaultValue, excludeFields);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copy(E object, boolean update) {
        checkIfValid();
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Class<? extends RealmModel> model = RealmProxyMediator.modelClass(object.getClass());
        return (E) RealmProxyMediator.proxyOf(model).copyOrUpdate(this, object, update, new HashMap<RealmModel, RealmObjectProxy>());
    }

    public <E extends RealmModel> E copyToRealm(E object) { return copy(object, false); }

    /** Saves the object, updating the row with its key when one is there. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) { return copy(object, true); }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E o : objects) {
            out.add(copy(o, false));
        }
        return out;
    }

    /** An unmanaged copy of a managed object and everything it links to. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        return copyFromRealm(object, Integer.MAX_VALUE);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object, int maxDepth) {
        checkIfValid();
        if (maxDepth < 0) {
            throw new IllegalArgumentException("maxDepth must be > 0. It was: " + maxDepth);
        }
        if (!RealmObject.isManaged(object) || !RealmObject.isValid(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return (E) RealmProxyMediator.proxyOf(object.getClass()).createDetachedCopy(object, 0, maxDepth, new HashMap<RealmModel, CacheData<RealmModel>>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E o : objects) {
            out.add(copyFromRealm(o));
        }
        return out;
    }

    /**
     * Realm's change listener on the whole realm: the listener hears each write transaction
     * committed on this realm's path, on the looper of the thread that added it (at once on a
     * thread without one).
     */
    public void addListener(final ChangeListener<? super Realm> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        android.os.Looper looper = android.os.Looper.myLooper();
        final android.os.Handler handler = looper != null ? new android.os.Handler(looper) : null;
        final Runnable tell = new Runnable() {
            @Override
            public void run() {
                listener.onNext(Realm.this);
            }
        };
        Runnable hook = new Runnable() {
            @Override
            public void run() {
                if (handler == null) {
                    tell.run();
                } else {
                    handler.post(tell);
                }
            }
        };
        if (listeners.putIfAbsent(listener, hook) == null) {
            getSharedRealm().addCommitListener(hook);
        }
    }

    /** Realm's removeChangeListener: the listener no longer hears this realm's commits. */
    public void removeListener(ChangeListener<? super Realm> listener) {
        Runnable hook = listeners.remove(listener);
        if (hook != null) {
            getSharedRealm().removeCommitListener(hook);
        }
    }

    /** Deletes every object of a class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        checkInTransaction();
        getTable(clazz).clear();
    }

    /** Deletes every object of every class. */
    public void deleteAll() {
        checkIfValid();
        checkInTransaction();
        for (Table t : getSharedRealm().getTables()) {
            t.clear();
        }
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    public <E> RealmQuery<E> query(Class<E> clazz) {
        return where(clazz);
    }

    /** Runs the block in a write transaction, cancelled when it throws. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** The same, at once on this thread (the stand-in has no background writer). */
    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }
}
