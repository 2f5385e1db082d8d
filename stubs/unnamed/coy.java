package unnamed;

/**
 * Stand-in for Realm's base class of stored models (io.realm.RealmObject, flattened here as coy;
 * the engine is not served). The models extend it under the names coy, RealmObject,
 * RealmObjectUtils and StoredModel, and the stores bound their types by coy.
 */
public abstract class coy implements RealmModel {

    public static boolean isManaged(RealmModel object) {
        return object instanceof RealmObjectProxy && ((RealmObjectProxy) object).d().a() != null;
    }

    /** An unmanaged object is always valid; a managed one while its Realm is open and its row is there. */
    public static boolean isValid(RealmModel object) {
        if (object instanceof RealmObjectProxy) {
            return ((RealmObjectProxy) object).d().isValid();
        }
        return object != null;
    }

    public static void deleteFromRealm(RealmModel object) {
        if (!isManaged(object)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ProxyState<?> state = ((RealmObjectProxy) object).d();
        state.a().f();
        state.b().getTable().removeRow(state.b().getIndex());
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }
}
