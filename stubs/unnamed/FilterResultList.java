package unnamed;

import java.util.List;

/** Stand-in: Realm's query results under the name the app's managers hand them out by (see RealmResults, Observable). */
public class FilterResultList<E> extends Observable<E> {
    FilterResultList(Realm realm, Class<E> clazz, List<Long> rows) {
        super(realm, clazz, rows);
    }
}
