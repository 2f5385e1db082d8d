package io.realm.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for Realm's shared native Realm (the engine is native and not served): what every
 * instance on one path shares, in memory: its tables by internal name and its write transaction,
 * which a snapshot taken at its start lets cancel.
 */
public final class SharedRealm {
    private final Map<String, Table> tables = new HashMap<>();
    private final Function<String, OsObjectSchemaInfo> schemaForTable;
    private Thread writer;
    private Map<Table, List<Object[]>> snapshots;
    private final List<Runnable> commitListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** schemaForTable gives the object schema of an internal table name, or null for none. */
    public SharedRealm(Function<String, OsObjectSchemaInfo> schemaForTable) {
        this.schemaForTable = schemaForTable;
    }

    public synchronized boolean isInTransaction() {
        return writer == Thread.currentThread();
    }

    public synchronized boolean hasTable(String name) {
        return tables.containsKey(name) || schemaForTable.apply(name) != null;
    }

    /** The table of that name, made empty from its schema the first time. */
    public synchronized Table getTable(String name) {
        Table t = tables.get(name);
        if (t == null) {
            OsObjectSchemaInfo schema = schemaForTable.apply(name);
            if (schema == null) {
                throw new IllegalArgumentException("The class " + name + " doesn't exist in this Realm.");
            }
            t = new Table(schema, this);
            tables.put(name, t);
        }
        return t;
    }

    public synchronized Collection<Table> getTables() {
        return new ArrayList<>(tables.values());
    }

    public synchronized void beginTransaction() {
        // This throws even when another thread holds the transaction, unlike Realm, which makes
        // that thread wait for the write lock.
        if (writer != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writer = Thread.currentThread();
        snapshots = new HashMap<>();
        for (Table t : tables.values()) {
            snapshots.put(t, t.snapshot());
        }
    }

    public void commitTransaction() {
        synchronized (this) {
            checkInTransaction();
            writer = null;
            snapshots = null;
        }
        for (Runnable listener : commitListeners) {
            listener.run();
        }
    }

    /** Run after each committed write transaction on this path (results' change listeners). */
    public void addCommitListener(Runnable listener) {
        commitListeners.add(listener);
    }

    public void removeCommitListener(Runnable listener) {
        commitListeners.remove(listener);
    }

    /** Gives every table back the rows it had when the transaction began. */
    public synchronized void cancelTransaction() {
        checkInTransaction();
        for (Table t : tables.values()) {
            List<Object[]> saved = snapshots.get(t);
            t.restore(saved != null ? saved : new ArrayList<Object[]>());
        }
        writer = null;
        snapshots = null;
    }

    public void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
