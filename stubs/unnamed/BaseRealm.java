package unnamed;

import io.realm.internal.Table;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm's common base of Realm instances (io.realm.BaseRealm, flattened here; the
 * engine is native and not served). Instances on one path share one in-memory store: its tables
 * and its write transaction. The thread-local object context that a proxy reads while it is built
 * is one ThreadLocal under every name the proxies use (f, objectContext, threadState ...).
 */
public abstract class BaseRealm {

    /** The object context: the Realm, row, column info and defaults a proxy takes while it is built. */
    public static class a {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void a(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            a(realm, row, columnInfo, acceptDefaultValue, excludeFields);
        }

        public void init(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            a(realm, row, columnInfo, acceptDefaultValue, excludeFields);
        }

        public void begin(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            a(realm, row, columnInfo, acceptDefaultValue, excludeFields);
        }

        public BaseRealm a() { return realm; }
        public BaseRealm getRealm() { return realm; }
        public Row b() { return row; }
        public Row getRow() { return row; }
        public ColumnInfo c() { return columnInfo; }
        public ColumnInfo getColumnInfo() { return columnInfo; }
        public boolean d() { return acceptDefaultValue; }
        public boolean getAcceptDefaultValue() { return acceptDefaultValue; }
        public boolean acceptDefaultValue() { return acceptDefaultValue; }
        public List<String> e() { return excludeFields; }
        public List<String> getExcludeFields() { return excludeFields; }
        public List<String> getExcludedFields() { return excludeFields; }

        public void f() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludeFields = null;
        }

        public void clear() { f(); }
        public void end() { f(); }
    }

    public static class RealmObjectContext extends a {
    }

    public static class ThreadState extends RealmObjectContext {
    }

    public static class ContextData extends ThreadState {
    }

    public static final ThreadLocal<ContextData> f = ThreadLocal.withInitial(ContextData::new);
    public static final ThreadLocal<ContextData> objectContext = f;
    public static final ThreadLocal<ContextData> threadState = f;
    public static final ThreadLocal<ContextData> localThreadState = f;
    public static final ThreadLocal<ContextData> threadLocal = f;
    public static final ThreadLocal<ContextData> threadLocalState = f;
    public static final ThreadLocal<ContextData> contextHolder = f;

    /** The shared state of one path: its tables by class and its write transaction. */
    static final class Store implements Table.Store {
        final Map<Class<?>, Table> tables = new HashMap<>();
        Thread writer;
        Map<Table, List<Object[]>> snapshots;

        @Override
        public boolean isInTransaction() {
            return writer == Thread.currentThread();
        }
    }

    private static final Map<String, Store> STORES = new HashMap<>();

    /** The id of the thread that opened this instance. */
    public final long c;
    public final long threadId;
    final Store store;
    /** What the instances of one path share: two instances with the same one are of the same file. */
    public final Object configuration;
    private final String path;
    private final RealmSchema schema;
    private boolean closed;

    protected BaseRealm(String path) {
        this.path = path;
        this.c = Thread.currentThread().getId();
        this.threadId = c;
        synchronized (STORES) {
            Store s = STORES.get(path);
            if (s == null) {
                s = new Store();
                STORES.put(path, s);
            }
            this.store = s;
        }
        this.configuration = store;
        this.schema = new RealmSchema(this);
    }

    public String g() {
        return path;
    }

    public String getPath() {
        return path;
    }

    /** Throws when this instance is closed or used from another thread than the one that opened it. */
    public void f() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (Thread.currentThread().getId() != threadId) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public void checkIfValid() {
        f();
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    public RealmSchema k() {
        return schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public boolean isInTransaction() {
        return store.isInTransaction();
    }

    public void beginTransaction() {
        f();
        synchronized (store) {
            if (store.writer != null) {
                throw new IllegalStateException("The Realm is already in a write transaction.");
            }
            store.writer = Thread.currentThread();
            store.snapshots = new HashMap<>();
            for (Table t : store.tables.values()) {
                store.snapshots.put(t, t.snapshot());
            }
        }
    }

    public void commitTransaction() {
        f();
        checkInTransaction();
        store.writer = null;
        store.snapshots = null;
    }

    /** Gives every table back the rows it had when the transaction began. */
    public void cancelTransaction() {
        f();
        checkInTransaction();
        for (Map.Entry<Table, List<Object[]>> e : store.snapshots.entrySet()) {
            e.getKey().restore(e.getValue());
        }
        for (Table t : store.tables.values()) {
            if (!store.snapshots.containsKey(t)) {
                t.restore(java.util.Collections.<Object[]>emptyList());
            }
        }
        store.writer = null;
        store.snapshots = null;
    }

    void checkInTransaction() {
        if (!store.isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** The table of a model class, made from its proxy's schema the first time. */
    public Table getTable(Class<? extends RealmModel> clazz) {
        synchronized (store) {
            Table t = store.tables.get(clazz);
            if (t == null) {
                t = new Table(RealmSchema.proxyOf(clazz).objectSchema, store);
                store.tables.put(clazz, t);
            }
            return t;
        }
    }

    /** A proxy of the class on an existing row (a link's or a list's target). */
    public <E extends RealmModel> E a(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        return newProxy(clazz, getTable(clazz).getUncheckedRow(rowIndex), acceptDefaultValue, excludeFields);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        return a(clazz, rowIndex, acceptDefaultValue, excludeFields);
    }

    public <E extends RealmModel> E createObjectFromRow(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        return a(clazz, rowIndex, acceptDefaultValue, excludeFields);
    }

    /** Builds the proxy with the object context filled, as each proxy's constructor reads it. */
    <E extends RealmModel> E newProxy(Class<E> clazz, Row row, boolean acceptDefaultValue, List<String> excludeFields) {
        RealmSchema.Proxy proxy = RealmSchema.proxyOf(clazz);
        ContextData context = f.get();
        try {
            context.a(this, row, schema.c(clazz), acceptDefaultValue, excludeFields);
            return clazz.cast(proxy.newInstance());
        } finally {
            context.f();
        }
    }
}
