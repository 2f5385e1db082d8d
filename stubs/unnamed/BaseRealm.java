/*
 * Closing here only sets the flag. Realm's close throws when it is called from a thread other than
 * the one that opened the instance, and it releases the shared native Realm once the last instance
 * on that path is closed. This stub checks no thread and releases nothing.
 */
package unnamed;

import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.util.List;

/**
 * Stand-in for Realm's common base of Realm instances (io.realm.BaseRealm, flattened here; the
 * engine is native and not served). Instances on one path share one configuration and its
 * in-memory SharedRealm: the tables and the write transaction. The thread-local object context that a proxy reads while it is built
 * is one ThreadLocal under every name the proxies use (objectContext, threadState ...).
 */
public abstract class BaseRealm {

    /** The object context: the Realm, row, column info and defaults a proxy takes while it is built. */
    public static class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public void init(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            set(realm, row, columnInfo, acceptDefaultValue, excludeFields);
        }

        public void begin(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            set(realm, row, columnInfo, acceptDefaultValue, excludeFields);
        }

        public BaseRealm getRealm() { return realm; }
        public Row getRow() { return row; }
        public ColumnInfo getColumnInfo() { return columnInfo; }
        public boolean getAcceptDefaultValue() { return acceptDefaultValue; }
        public boolean acceptDefaultValue() { return acceptDefaultValue; }
        public List<String> getExcludeFields() { return excludeFields; }
        public List<String> getExcludedFields() { return excludeFields; }

        public void clear() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludeFields = null;
        }

        public void end() { clear(); }
    }

    public static class ThreadState extends RealmObjectContext {
    }

    public static class ContextData extends ThreadState {
    }

    public static final ThreadLocal<ContextData> objectContext = ThreadLocal.withInitial(ContextData::new);
    public static final ThreadLocal<ContextData> threadState = objectContext;
    public static final ThreadLocal<ContextData> localThreadState = objectContext;
    public static final ThreadLocal<ContextData> threadLocal = objectContext;
    public static final ThreadLocal<ContextData> threadLocalState = objectContext;
    public static final ThreadLocal<ContextData> contextHolder = objectContext;

    /** The id of the thread that opened this instance. */
    public final long threadId;
    /** What the instances of one path share: two instances with the same one are of the same file. */
    public final RealmConfiguration configuration;
    private final RealmSchema schema;
    private boolean closed;

    protected BaseRealm(String path) {
        this.threadId = Thread.currentThread().getId();
        this.configuration = RealmConfiguration.forPath(path);
        this.schema = new RealmSchema(this);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public SharedRealm getSharedRealm() {
        return configuration.sharedRealm;
    }

    public String getPath() {
        return configuration.getPath();
    }

    /** Throws when this instance is closed or used from another thread than the one that opened it. */
    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (Thread.currentThread().getId() != threadId) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public boolean isInTransaction() {
        return getSharedRealm().isInTransaction();
    }

    public void beginTransaction() {
        checkIfValid();
        getSharedRealm().beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        getSharedRealm().commitTransaction();
    }

    /** Gives every table back the rows it had when the transaction began. */
    public void cancelTransaction() {
        checkIfValid();
        getSharedRealm().cancelTransaction();
    }

    void checkInTransaction() {
        getSharedRealm().checkInTransaction();
    }

    /** The table of a model class, through the schema's cache. */
    public Table getTable(Class<? extends RealmModel> clazz) {
        return schema.getTableForClass(clazz);
    }

    /** A proxy of the class on an existing row (a link's or a list's target). */
    public <E extends RealmModel> E createObjectFromRow(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        return newProxy(clazz, getTable(clazz).getUncheckedRow(rowIndex), acceptDefaultValue, excludeFields);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        return createObjectFromRow(clazz, rowIndex, acceptDefaultValue, excludeFields);
    }

    /** Builds the proxy with the object context filled, as each proxy's constructor reads it. */
    <E extends RealmModel> E newProxy(Class<E> clazz, Row row, boolean acceptDefaultValue, List<String> excludeFields) {
        RealmProxyMediator.Proxy proxy = RealmProxyMediator.proxyOf(clazz);
        ContextData context = objectContext.get();
        try {
            context.set(this, row, schema.getColumnInfo(clazz), acceptDefaultValue, excludeFields);
            return clazz.cast(proxy.newInstance());
        } finally {
            context.clear();
        }
    }
}
