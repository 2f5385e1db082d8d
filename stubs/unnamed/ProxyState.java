package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Realm's per-object state (io.realm.ProxyState, flattened here; the engine is not
 * served): the Realm and row a proxy reads and writes, whether it is still being built, whether
 * default values are then written, and the fields left out. The proxies call each member under
 * several names (b, getRow, getRow$realm ...); all of them are the same member here.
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

    public BaseRealm a() { return realm; }
    public BaseRealm getRealm() { return realm; }
    public BaseRealm getRealm$realm() { return realm; }

    public Row b() { return row; }
    public Row getRow() { return row; }
    public Row getRow$realm() { return row; }

    /** True from construction until setConstructionFinished: writes then go through the table as defaults. */
    public boolean f() { return underConstruction; }
    public boolean isUnderConstruction() { return underConstruction; }

    public boolean c() { return acceptDefaultValue; }
    public boolean acceptDefaultValue() { return acceptDefaultValue; }
    public boolean getAcceptDefaultValue() { return acceptDefaultValue; }
    public boolean getAcceptDefaultValue$realm() { return acceptDefaultValue; }
    public boolean isAcceptDefaultValue() { return acceptDefaultValue; }

    public List<String> d() { return excludeFields; }
    public List<String> getExcludeFields() { return excludeFields; }

    public void g() { underConstruction = false; }
    public void setConstructionFinished() { underConstruction = false; }
    public void finishConstruction() { underConstruction = false; }

    public void a(BaseRealm realm) { this.realm = realm; }
    public void setRealm(BaseRealm realm) { this.realm = realm; }
    public void setRealm$realm(BaseRealm realm) { this.realm = realm; }

    public void a(Row row) { this.row = row; }
    public void setRow(Row row) { this.row = row; }
    public void setRow$realm(Row row) { this.row = row; }

    public void a(boolean acceptDefaultValue) { this.acceptDefaultValue = acceptDefaultValue; }
    public void setAcceptDefaultValue(boolean value) { this.acceptDefaultValue = value; }
    public void setAcceptDefaultValue$realm(boolean value) { this.acceptDefaultValue = value; }

    public void a(List<String> excludeFields) { this.excludeFields = excludeFields; }
    public void setExcludeFields(List<String> excludeFields) { this.excludeFields = excludeFields; }
    public void setExcludeFields$realm(List<String> excludeFields) { this.excludeFields = excludeFields; }

    /**
     * Always true here. Realm gives false while an async query's row is still pending.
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
    public void a(RealmModel value) {
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).d().a() != realm
                && !((RealmObjectProxy) value).d().a().g().equals(realm.g())) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
    }

    public void checkValidObject(RealmModel value) { a(value); }
    public void addLinkedObject(RealmModel value) { a(value); }
    public void addRelation(RealmModel value) { a(value); }
}
