package unnamed;

/**
 * Opens and closes the app's Realm: RealmSetup registers the models through it, and the
 * repositories take their instance from it.
 */
public class RealmManager {

    static final String REALM_PATH = "default.realm";

    public static coq getRealm() {
        return new coq(REALM_PATH);
    }

    public static coq getRealmInstance() {
        return getRealm();
    }

    public static void closeRealmSafely(Realm realm) {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    public static void closeRealm(Realm realm) {
        closeRealmSafely(realm);
    }
}
