package unnamed;

import io.realm.internal.OsList;

/** Stand-in: Realm's RealmList under its own name (see cou). */
public class RealmList<E extends RealmModel> extends cou<E> {
    public RealmList() {
        super();
    }

    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        super(clazz, osList, realm);
    }
}
