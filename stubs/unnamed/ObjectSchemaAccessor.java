package unnamed;

import io.realm.internal.Table;

/**
 * Stand-in for Realm's schema of one class (the engine is native and not served): its table and
 * name, as RealmCache keeps them.
 */
public abstract class ObjectSchemaAccessor {
    final BaseRealm realm;
    final RealmCache schema;
    final Table table;
    final ColumnInfo columnInfo;

    ObjectSchemaAccessor(BaseRealm realm, RealmCache schema, Table table, ColumnInfo columnInfo) {
        this.realm = realm;
        this.schema = schema;
        this.table = table;
        this.columnInfo = columnInfo;
    }

    Table getTable() {
        return table;
    }

    public String getClassName() {
        return table.getName();
    }
}
