package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Realm's per-object state (io.realm.ProxyState, flattened here; the engine is not
 * served): the Realm and row a proxy reads and writes, whether it is still being built, whether
 * default values are then written, and the fields left out. The proxies call each member under
 * several names (getRow, getRow$realm ...); all of them are the same member here.
 */
public final class ProxyState<E extends RealmModel> {
    private final E model;
    private BaseRealm realm;
    private Row row;
    private boolean acceptDefaultValue;
    private List<String> excludeFields = Collections.emptyList();
    private boolean underConstruction = true;

    public ProxyState(E model) {
        this.model = model;
    }

    public ProxyState() {
        this.model = null;
    }

    public BaseRealm getRealm() { return realm; }
    public BaseRealm getRealm$realm() { return realm; }

    public Row getRow() { return row; }
    public Row getRow$realm() { return row; }

    /** True from construction until setConstructionFinished: writes then go through the table as defaults. */
    public boolean isUnderConstruction() { return underConstruction; }

    public boolean acceptDefaultValue() { return acceptDefaultValue; }
    public boolean getAcceptDefaultValue() { return acceptDefaultValue; }
    public boolean getAcceptDefaultValue$realm() { return acceptDefaultValue; }
    public boolean isAcceptDefaultValue() { return acceptDefaultValue; }

    public List<String> getExcludeFields() { return excludeFields; }

    public void setConstructionFinished() { underConstruction = false; }
    public void finishConstruction() { underConstruction = false; }

    public void setRealm(BaseRealm realm) { this.realm = realm; }
    public void setRealm$realm(BaseRealm realm) { this.realm = realm; }

    public void setRow(Row row) { this.row = row; }
    public void setRow$realm(Row row) { this.row = row; }

    public void setAcceptDefaultValue(boolean value) { this.acceptDefaultValue = value; }
    public void setAcceptDefaultValue$realm(boolean value) { this.acceptDefaultValue = value; }

    public void setExcludeFields(List<String> excludeFields) { this.excludeFields = excludeFields; }
    public void setExcludeFields$realm(List<String> excludeFields) { this.excludeFields = excludeFields; }

    /**
     * Always true in this stub, whereas Realm's ProxyState reports false while its row is still a
     * pending row from an async query.
     */
    public boolean isLoaded() { return true; }

    public boolean isUnmanaged() { return realm == null; }

    public boolean isValid() {
        return realm != null && !realm.isClosed() && row != null && row.isAttached();
    }

    /**
     * A linked or listed object must be managed, valid and in the same Realm file as this one:
     * an object of another file or a deleted one is refused.
     */
    public void checkValidObject(RealmModel value) {
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).getProxyState().getRealm() != realm
                && !((RealmObjectProxy) value).getProxyState().getRealm().getPath().equals(realm.getPath())) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
    }

    public void addLinkedObject(RealmModel value) { checkValidObject(value); }
    public void addRelation(RealmModel value) { checkValidObject(value); }
}
