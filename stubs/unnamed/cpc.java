package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: Realm's RealmResults under the flattened name the app holds them by (see coo). */
public class cpc<E> extends QueryResults<E> {
    cpc(Realm realm, Class<E> clazz, List<Long> rows) {
        super(realm, clazz, rows);
    }

    /** A query over these results' rows (RealmResults.where()). */
    public cpb<E> f() {
        realm.f();
        return new cpb<E>(realm, clazz).within(new ArrayList<Long>(source != null ? source.get() : rows));
    }
}
