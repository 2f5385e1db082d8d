package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: Realm's query results under the name the app's managers return them by (see
 * RealmResults, Observable); the kind that queries make.
 */
public class QueryResults<E> extends FilterResultList<E> {
    QueryResults(Realm realm, Class<E> clazz, List<Long> rows) {
        super(realm, clazz, rows);
    }

    /** A query over these results' rows (RealmResults.where()). */
    public RealmQuery<E> where() {
        realm.checkIfValid();
        return new RealmQuery<E>(realm, clazz).within(new ArrayList<Long>(source != null ? source.get() : rows));
    }
}
