package unnamed;

import java.util.List;

/** Stand-in: Realm's query results under the name the app's managers return them by (see coo, Observable). */
public class QueryResults<E> extends FilterResultList<E> {
    QueryResults(Realm realm, Class<E> clazz, List<Long> rows) {
        super(realm, clazz, rows);
    }
}
