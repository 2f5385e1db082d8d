package unnamed;

/**
 * Stand-in for Realm's base class of stored models (io.realm.RealmObject, flattened here; the
 * engine is not served). The models extend it under the names RealmObject, RealmObjectUtils and
 * StoredModel, and the stores bound their types by RealmObject.
 */
public abstract class RealmObject implements RealmModel {

    public static boolean isManaged(RealmModel object) {
        return object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().getRealm() != null;
    }

    /** An unmanaged object is always valid; a managed one while its Realm is open and its row is there. */
    public static boolean isValid(RealmModel object) {
        if (object instanceof RealmObjectProxy) {
            return ((RealmObjectProxy) object).getProxyState().isValid();
        }
        return object != null;
    }

    public final boolean isValid() {
        return isValid(this);
    }
}
