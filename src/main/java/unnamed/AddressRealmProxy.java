/*
 * Maps an Address model onto one row of a database table, reading and writing each field directly
 * in that row rather than in Java fields. AddressColumnInfo resolves the column index of each
 * field from the schema, and injectContext binds the proxy to a realm, a row and that column info,
 * all of which every accessor uses afterwards. The static helpers copy a plain Address into the
 * database (copyOrUpdate, copy, update) or back out into a plain object (createDetachedCopy),
 * using a cache map so each source object is handled once. The id column is the primary key, so it
 * is fixed when the row is created and cannot be changed later.
 */
package unnamed;

import com.talvenia.selravio.data.models.customer.Address;

import app.strings.NativeBridge;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

public class AddressRealmProxy extends Address
    implements RealmObjectProxy, AddressRealmInterface {

    /**
     * Holds the column index of each of the six address fields, resolved once from the schema so
     * that the accessors can address cells by number instead of by name.
     */
    public static final class AddressColumnInfo extends ColumnInfo {
        long idIndex;
        long streetIndex;
        long streetNrIndex;
        long zipIndex;
        long cityIndex;
        long countryIndex;

        AddressColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 6 matches the six addColumnDetails calls below; each call pairs two
            // names with the object schema and returns the column index stored in the field.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.lookupString(1344));
            this.idIndex = addColumnDetails(NativeBridge.lookupString(1345), NativeBridge.lookupString(1346), objectSchemaInfo);
            this.streetIndex = addColumnDetails(NativeBridge.lookupString(1347), NativeBridge.lookupString(1348), objectSchemaInfo);
            this.streetNrIndex = addColumnDetails(NativeBridge.lookupString(1349), NativeBridge.lookupString(1350), objectSchemaInfo);
            this.zipIndex = addColumnDetails(NativeBridge.lookupString(1351), NativeBridge.lookupString(1352), objectSchemaInfo);
            this.cityIndex = addColumnDetails(NativeBridge.lookupString(1353), NativeBridge.lookupString(1354), objectSchemaInfo);
            this.countryIndex = addColumnDetails(NativeBridge.lookupString(1355), NativeBridge.lookupString(1356), objectSchemaInfo);
        }

        /**
         * Copies every index from one info object into another, so an existing info object can
         * take on new indices in place while proxies keep their reference to it.
         */
        @Override
        protected final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
            final AddressColumnInfo srcInfo = (AddressColumnInfo) src;
            final AddressColumnInfo dstInfo = (AddressColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.streetIndex = srcInfo.streetIndex;
            dstInfo.streetNrIndex = srcInfo.streetNrIndex;
            dstInfo.zipIndex = srcInfo.zipIndex;
            dstInfo.cityIndex = srcInfo.cityIndex;
            dstInfo.countryIndex = srcInfo.countryIndex;
        }
    }

    /**
     * Both fields stay null until injectContext runs, and every accessor dereferences them, so a
     * proxy must be injected before any field is read or written.
     */
    private AddressColumnInfo columnInfo;
    private ProxyState<Address> proxyState;

    public AddressRealmProxy() {
        proxyState.setConstructionFinished();
    }


    /**
     * Binds this proxy to the realm, row, column info and copy options that the caller placed in
     * BaseRealm.contextHolder before creating it; copyOrUpdate sets those values just before
     * constructing a proxy and clears them afterwards. The early return makes a second call a
     * no-op, so an already bound proxy keeps its original row.
     */
    @Override
    public void injectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.ContextData context = BaseRealm.contextHolder.get();
        this.columnInfo = (AddressColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Address>(this);
        proxyState.setRealm(context.getRealm());
        proxyState.setRow(context.getRow());
        proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
        proxyState.setExcludeFields(context.getExcludeFields());
    }

    /**
     * Each getter first checks that the realm is still valid and then reads the cell at the
     * resolved column index of the bound row.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.idIndex);
    }

    /**
     * id is the primary key: while the proxy is under construction the call is ignored, and
     * afterwards it always throws a RealmException once the realm passes its validity check, so
     * the only way to set an id is through createObjectInternal in copy.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // ignored while the proxy is under construction
            return;
        }
        proxyState.getRealm().checkIfValid();
        throw new RealmException(NativeBridge.lookupString(10005));
    }

    @Override
    public String realmGet$street() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.streetIndex);
    }

    /**
     * While under construction the value is written only if the row is already loaded, and then
     * through the row's table by column and row index; once construction has finished the realm is
     * checked for validity and the value goes through the row accessor. In both paths a null value
     * stores a null cell rather than an empty string.
     */
    @Override
    public void realmSet$street(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.streetIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.streetIndex, row.getIndex(), value, true);
            }
            return;
        }

        // This path runs for an ordinary update after construction, such as the calls made from
        // update and copy.
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.streetIndex);
        } else {
            proxyState.getRow().setString(columnInfo.streetIndex, value);
        }
    }

    @Override
    public String realmGet$street_nr() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.streetNrIndex);
    }

    @Override
    public void realmSet$street_nr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.streetNrIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.streetNrIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.streetNrIndex);
        } else {
            proxyState.getRow().setString(columnInfo.streetNrIndex, value);
        }
    }

    @Override
    public String realmGet$zip() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.zipIndex);
    }

    @Override
    public void realmSet$zip(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.zipIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.zipIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.zipIndex);
        } else {
            proxyState.getRow().setString(columnInfo.zipIndex, value);
        }
    }

    @Override
    public String realmGet$city() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.cityIndex);
    }

    @Override
    public void realmSet$city(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.cityIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cityIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.cityIndex);
        } else {
            proxyState.getRow().setString(columnInfo.cityIndex, value);
        }
    }

    @Override
    public String realmGet$country() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.countryIndex);
    }

    @Override
    public void realmSet$country(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.countryIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.countryIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.countryIndex);
        } else {
            proxyState.getRow().setString(columnInfo.countryIndex, value);
        }
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only if they are the same class and point at the same realm path, the
     * same table name and the same row index; field values are never compared, so two rows holding
     * identical addresses are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AddressRealmProxy aAddress = (AddressRealmProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aAddress.proxyState.getRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aAddress.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow().getIndex() == aAddress.proxyState.getRow().getIndex();
    }

    /**
     * Combines the same three values that equals compares, starting at 17 and multiplying by 31 at
     * each step. The row index is folded from 64 to 32 bits by XOR-ing its high and low halves;
     * for row 5 the high half is 0, so the term is 5, giving (17*31 + pathHash)*31 + tableHash,
     * then *31 + 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ?tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    public static AddressColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AddressColumnInfo(schemaInfo);
    }

    /**
     * Returns a fixed marker text for a proxy that is no longer valid; otherwise it appends each
     * field between fixed separator texts, substituting a placeholder text where a field is null.
     */
    @Override
    @SuppressWarnings("cast")
    public String toString() {
        if (!RealmObjectUtils.isValid(this)) {
            return NativeBridge.lookupString(10006);
        }
        StringBuilder stringBuilder = new StringBuilder(NativeBridge.lookupString(10007));
        stringBuilder.append(NativeBridge.lookupString(10008)).append(realmGet$id() != null ? realmGet$id() : NativeBridge.lookupString(10026)).append(NativeBridge.lookupString(10009)).append(NativeBridge.lookupString(10010));
        stringBuilder.append(NativeBridge.lookupString(10011)).append(realmGet$street() != null ? realmGet$street() : NativeBridge.lookupString(10027)).append(NativeBridge.lookupString(10012)).append(NativeBridge.lookupString(10013));
        stringBuilder.append(NativeBridge.lookupString(10014)).append(realmGet$street_nr() != null ? realmGet$street_nr() : NativeBridge.lookupString(10028)).append(NativeBridge.lookupString(10015)).append(NativeBridge.lookupString(10016));
        stringBuilder.append(NativeBridge.lookupString(10017)).append(realmGet$zip() != null ? realmGet$zip() : NativeBridge.lookupString(10029)).append(NativeBridge.lookupString(10018)).append(NativeBridge.lookupString(10019));
        stringBuilder.append(NativeBridge.lookupString(10020)).append(realmGet$city() != null ? realmGet$city() : NativeBridge.lookupString(10030)).append(NativeBridge.lookupString(10021)).append(NativeBridge.lookupString(10022));
        stringBuilder.append(NativeBridge.lookupString(10023)).append(realmGet$country() != null ? realmGet$country() : NativeBridge.lookupString(10031)).append(NativeBridge.lookupString(10024)).append(NativeBridge.lookupString(10025));
        return stringBuilder.toString();
    }

    /**
     * Built once when the class loads and shared by every caller of getSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    /**
     * Describes the class with six persisted string properties and no computed ones. The first
     * property is marked as primary key and indexed; the other five are neither, and none of the
     * six is marked required, which is why null is accepted for every field.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.lookupString(9998), 6, 0);
        builder.addPersistedProperty(NativeBridge.lookupString(9999), RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty(NativeBridge.lookupString(10000), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(10001), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(10002), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(10003), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(10004), RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Returns a managed Address for the given object, either the object itself, a cached result,
     * an updated existing row or a fresh copy. A managed object from a realm on another thread is
     * rejected with IllegalArgumentException.
     */
    public static Address copyOrUpdate(Realm realm, Address object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).getProxyState().getRealm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).getProxyState().getRealm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object already managed by a realm with the same path needs no copy, so it is
            // returned unchanged.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.ContextData contextData = BaseRealm.contextHolder.get();
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Address) cachedRealmObject;
        }

        AddressRealmProxy realmObject = null;
        boolean canUpdate;
        // With update set, the primary key of the incoming object is searched in the table; a null
        // key is looked up with findFirstNull, since a null id is a valid key for this schema.
        if (update) {
            // look up an existing row by primary key
            Table table = realm.getTable(Address.class);
            long pkColumnIndex = ((AddressColumnInfo) realm.getSchema().getColumnInfo(Address.class)).idIndex;
            String primaryKeyValue = ((AddressRealmInterface) object).realmGet$id();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
            }
            // A result of -1 means no row has this key, so the object falls through to copy and a
            // new row is created.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The context data is set before the proxy is created so that injectContext can
                // bind it to the found row, and the finally block clears it even if construction
                // fails, so stale data is not picked up by the next proxy. The new proxy is cached
                // against the source object before update runs.
                try {
                    contextData.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Address.class), false, Collections.<String>emptyList());
                    realmObject = new AddressRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    contextData.clear();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        // canUpdate is true only when update was requested and a matching row exists; in every
        // other case a new row is created through copy.
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row for newObject unless the cache already maps it to a managed object. The
     * result is put in the cache before the fields are copied, so a repeated encounter with the
     * same source returns this object instead of creating a second row.
     */
    public static Address copy(Realm realm, Address newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (Address) realmObjectProxy;
        } else {
            // The id is passed here, at row creation, because realmSet$id throws once a proxy has
            // finished construction; only the five other fields are set afterwards.
            Address realmObject = realm.createObjectInternal(Address.class, ((AddressRealmInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((AddressRealmInterface) realmObject).realmSet$street(((AddressRealmInterface) newObject).realmGet$street());
            ((AddressRealmInterface) realmObject).realmSet$street_nr(((AddressRealmInterface) newObject).realmGet$street_nr());
            ((AddressRealmInterface) realmObject).realmSet$zip(((AddressRealmInterface) newObject).realmGet$zip());
            ((AddressRealmInterface) realmObject).realmSet$city(((AddressRealmInterface) newObject).realmGet$city());
            ((AddressRealmInterface) realmObject).realmSet$country(((AddressRealmInterface) newObject).realmGet$country());
            return realmObject;
        }
    }

    /**
     * Produces an unmanaged Address holding the same field values, or null when the depth limit is
     * exceeded or the input is null. With maxDepth 0 a call at depth 0 copies, while a call at
     * depth 1 returns null.
     */
    public static Address createDetachedCopy(Address realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Address unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Address();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at the same or a shallower depth is reused as is. If it was made
            // deeper, say at depth 2 and now reached at depth 1, its fields are written again and
            // minDepth drops to 1.
            if (currentDepth >= cachedObject.minDepth){
                return (Address)cachedObject.object;
            }
            unmanagedObject = (Address)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((AddressRealmInterface) unmanagedObject).realmSet$id(((AddressRealmInterface) realmObject).realmGet$id());
        ((AddressRealmInterface) unmanagedObject).realmSet$street(((AddressRealmInterface) realmObject).realmGet$street());
        ((AddressRealmInterface) unmanagedObject).realmSet$street_nr(((AddressRealmInterface) realmObject).realmGet$street_nr());
        ((AddressRealmInterface) unmanagedObject).realmSet$zip(((AddressRealmInterface) realmObject).realmGet$zip());
        ((AddressRealmInterface) unmanagedObject).realmSet$city(((AddressRealmInterface) realmObject).realmGet$city());
        ((AddressRealmInterface) unmanagedObject).realmSet$country(((AddressRealmInterface) realmObject).realmGet$country());
        return unmanagedObject;
    }

    /**
     * Overwrites every field of the managed row except id, which already matches because the row
     * was found by that key.
     */
    static Address update(Realm realm, Address realmObject, Address newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((AddressRealmInterface) realmObject).realmSet$street(((AddressRealmInterface) newObject).realmGet$street());
        ((AddressRealmInterface) realmObject).realmSet$street_nr(((AddressRealmInterface) newObject).realmGet$street_nr());
        ((AddressRealmInterface) realmObject).realmSet$zip(((AddressRealmInterface) newObject).realmGet$zip());
        ((AddressRealmInterface) realmObject).realmSet$city(((AddressRealmInterface) newObject).realmGet$city());
        ((AddressRealmInterface) realmObject).realmSet$country(((AddressRealmInterface) newObject).realmGet$country());
        return realmObject;
    }

}
