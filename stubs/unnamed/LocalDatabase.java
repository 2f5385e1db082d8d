package unnamed;

/**
 * Stand-in: Realm's Realm (through the app's DataStore) under the name the app's screens and services hold it by (see Realm; the
 * coq that RealmSetup.getRealm() opens is one), with the readable names they call it by.
 */
public class LocalDatabase extends DataStore {

    protected LocalDatabase(String path) {
        super(path);
    }

    /** Deletes every object of a class. */
    public void delete(Class<? extends RealmModel> clazz) {
        b(clazz);
    }

    public <E extends RealmModel> E saveOrUpdate(E object) {
        return copyToRealmOrUpdate(object);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        return c(object);
    }
}
