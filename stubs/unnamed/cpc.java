package unnamed;

import java.util.List;

/** Stand-in: Realm's RealmResults under the flattened name the app holds them by (see coo). */
public class cpc<E> extends FilterResultList<E> {
    cpc(Realm realm, Class<E> clazz, List<Long> rows) {
        super(realm, clazz, rows);
    }
}
