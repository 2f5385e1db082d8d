package unnamed;

import io.realm.internal.Table;

/** Stand-in for Realm's schema of one class of an open Realm (see ObjectSchemaAccessor). */
final class ObjectSchemaAccessorImpl extends ObjectSchemaAccessor {

    ObjectSchemaAccessorImpl(BaseRealm realm, RealmCache schema, Table table, ColumnInfo columnInfo) {
        super(realm, schema, table, columnInfo);
    }

    ObjectSchemaAccessorImpl(BaseRealm realm, RealmCache schema, Table table) {
        super(realm, schema, table, null);
    }
}
