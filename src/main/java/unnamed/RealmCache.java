package unnamed;

import io.realm.internal.Table;
import io.realm.internal.Util;

import java.util.HashMap;
import java.util.Map;

import app.strings.NativeBridge;

/**
 * Caches the tables and object schemas of a realm by model class and by name.
 */
public abstract class RealmCache {
    /**
     * All four maps are filled on first lookup and emptied only by clear(). The name-keyed maps
     * use the name after Table.getTableNameForClass, so a class name and its internal table name share one entry.
     */
    private final Map<String, Table> tablesByName = new HashMap<String, Table>();
    private final Map<Class<? extends RealmModel>, Table> tablesByClass = new HashMap<Class<? extends RealmModel>, Table>();
    private final Map<Class<? extends RealmModel>, ObjectSchemaAccessor> objectStoresByClass = new HashMap<Class<? extends RealmModel>, ObjectSchemaAccessor>();
    private final Map<String, ObjectSchemaAccessor> objectStoresByName = new HashMap<String, ObjectSchemaAccessor>();

    final BaseRealm realm;
    /**
     * May be null. hasSchema() reports this, and the column-info lookups throw
     * IllegalStateException when it is absent.
     */
    private final SchemaInfo schema;

    private boolean isSameClass(Class<? extends RealmModel> clazz1, Class<? extends RealmModel> clazz2) {
        return clazz1.equals(clazz2);
    }

    private void checkSchemaNotNull() {
        if (!hasSchema()) {
            throw new IllegalStateException(NativeBridge.lookupString(7669));
        }
    }

    RealmCache(BaseRealm realm, SchemaInfo schema) {
        this.realm = realm;
        this.schema = schema;
    }

    /**
     * Returns the same Table instance for a class until clear() runs. Only a cache miss queries
     * the shared realm.
     */
    Table getTableForClass(Class<? extends RealmModel> clazz) {
        Table table = tablesByClass.get(clazz);
        if (table == null) {
            // Tables are cached under the class Util.a resolves as well as under the requested class.
            Class<? extends RealmModel> originalClass = Util.getOriginalModelClass(clazz);
            if (!isSameClass(originalClass, clazz)) {
                table = tablesByClass.get(originalClass);
            }
            if (table == null) {
                String tableName = Table.getTableNameForClass(realm.getConfiguration().getSchemaMediator().getSimpleClassName(originalClass));
                table = realm.getSharedRealm().getTable(tableName);
                tablesByClass.put(originalClass, table);
            }
            if (!isSameClass(originalClass, clazz)) {
                tablesByClass.put(clazz, table);
            }
        }
        return table;
    }

    /**
     * Takes a class name and converts it with Table.getTableNameForClass before the lookup, so the cache key is
     * always the internal table name.
     */
    Table getTableForName(String tableName) {
        String internalTableName = Table.getTableNameForClass(tableName);
        Table table = tablesByName.get(internalTableName);
        if (table == null) {
            table = realm.getSharedRealm().getTable(internalTableName);
            tablesByName.put(internalTableName, table);
        }
        return table;
    }

    final boolean hasSchema() {
        return schema != null;
    }

    /**
     * Builds the accessor with column info for the resolved class. Without a schema this throws
     * IllegalStateException through getColumnInfo.
     */
    ObjectSchemaAccessor getObjectStoreForClass(Class<? extends RealmModel> clazz) {
        ObjectSchemaAccessor objectStore = objectStoresByClass.get(clazz);
        if (objectStore == null) {
            Class<? extends RealmModel> originalClass = Util.getOriginalModelClass(clazz);
            if (!isSameClass(originalClass, clazz)) {
                objectStore = objectStoresByClass.get(originalClass);
            }
            if (objectStore == null) {
                Table table = getTableForClass(clazz);
                objectStore = new ObjectSchemaAccessorImpl(realm, this, table, getColumnInfo(originalClass));
                objectStoresByClass.put(originalClass, objectStore);
            }
            if (!isSameClass(originalClass, clazz)) {
                objectStoresByClass.put(clazz, objectStore);
            }
        }
        return objectStore;
    }

    ObjectSchemaAccessor getObjectStoreForName(String className) {
        String internalTableName = Table.getTableNameForClass(className);

        ObjectSchemaAccessor objectStore = objectStoresByName.get(internalTableName);

        // A cached accessor is reused only while its table is valid and it was made for the same name.
        if (objectStore == null || !objectStore.getTable().isValid() || !objectStore.getClassName().equals(className)) {
            // An unknown name fails here with IllegalArgumentException naming the class, before
            // any table is fetched.
            if (!realm.getSharedRealm().hasTable(internalTableName)) {
                throw new IllegalArgumentException(NativeBridge.lookupString(7670) + className + NativeBridge.lookupString(7671));
            }
            // Accessors made by name carry no column info, unlike those made by class.
            objectStore = new ObjectSchemaAccessorImpl(realm, this, realm.getSharedRealm().getTable(internalTableName));
            objectStoresByName.put(internalTableName, objectStore);
        }
        return objectStore;
    }

    /**
     * Refreshes the schema first when there is one, then drops every cached table and accessor.
     * The next lookup then fetches fresh tables and rebuilds accessors.
     */
    void clear() {
        if (schema != null) {
            schema.refresh();
        }
        tablesByName.clear();
        tablesByClass.clear();
        objectStoresByClass.clear();
        objectStoresByName.clear();
    }

    /**
     * Throws IllegalStateException when this cache has no schema.
     */
    public final ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        checkSchemaNotNull();
        return schema.getColumnInfo(clazz);
    }

    protected final ColumnInfo getColumnInfoForName(String className) {
        checkSchemaNotNull();
        return schema.getColumnInfoForName(className);
    }
}
