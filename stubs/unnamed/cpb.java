package unnamed;

/** Stand-in: Realm's RealmQuery under the flattened name the app holds it by (see RealmQuery). */
public class cpb<E> extends RealmQuery<E> {
    cpb(Realm realm, Class<E> clazz) {
        super(realm, clazz);
    }
}
