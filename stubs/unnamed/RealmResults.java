package unnamed;

import java.util.List;

/** Stand-in for Realm's query results (io.realm.RealmResults, flattened here): see coo. */
public class RealmResults<E> extends coo<E> {
    RealmResults(Realm realm, Class<E> clazz, List<Long> rows) {
        super(realm, clazz, rows);
    }
}
