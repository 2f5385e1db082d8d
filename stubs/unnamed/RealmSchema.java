package unnamed;

/**
 * Stand-in for Realm's schema of an open Realm (the engine is native and not served): the app's
 * RealmCache with the column infos of SchemaInfo, under the name the proxies call it by.
 */
public final class RealmSchema extends RealmCache {

    RealmSchema(BaseRealm realm) {
        super(realm, new SchemaInfo(realm.getConfiguration().getSchemaMediator()));
    }
}
