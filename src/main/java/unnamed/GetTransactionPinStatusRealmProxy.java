/*
 * Binds a model with one string column to a row in a Realm database. A static schema describes the
 * table, a column-info object resolves the column index, and each proxy reads and writes its row
 * through a ProxyState. injectObjectContext must run before the constructor body, because it pulls
 * the Realm, row and column info from the thread-local object context. copyOrUpdate and copy turn
 * an object into a managed row, and createDetachedCopy builds an unmanaged copy from one. equals
 * and hashCode identify a proxy by Realm path, table name and row index.
 */
package unnamed;

import com.talvenia.selravio.data.models.transaction.pin.GetTransactionPinStatus;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.Map;

import app.strings.NativeBridge;

public class GetTransactionPinStatusRealmProxy extends GetTransactionPinStatus
        implements RealmObjectProxy, GetTransactionPinStatusRealmProxyInterface {

    /**
     * Built once when the class loads and shared by every instance; getSchemaInfo hands out this
     * same object.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    /**
     * Holds the resolved index of the state column for one schema; super(1) sizes it for that
     * single column.
     */
    public static final class GetTransactionPinStatusColumnInfo extends ColumnInfo {
        long stateIndex;

        GetTransactionPinStatusColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.lookupString(3688));
            // addColumnDetails resolves the column by name in the object schema and returns the
            // index that the getter and setter below use.
            this.stateIndex = addColumnDetails(NativeBridge.lookupString(3689), NativeBridge.lookupString(3690), objectSchemaInfo);
        }

        /**
         * Copies the resolved index from one column-info object into another. Both arguments are
         * cast to this type, so passing any other ColumnInfo subtype throws ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final GetTransactionPinStatusColumnInfo src_obj = (GetTransactionPinStatusColumnInfo) src;
            final GetTransactionPinStatusColumnInfo dst_obj = (GetTransactionPinStatusColumnInfo) dst;
            dst_obj.stateIndex = src_obj.stateIndex;
        }
    }

    /**
     * Both fields start null and are filled together by injectObjectContext; until then any
     * accessor throws NullPointerException.
     */
    private GetTransactionPinStatusColumnInfo columnInfo;
    private ProxyState<GetTransactionPinStatus> proxyState;

    /**
     * Requires injectObjectContext to have run before this body, since proxyState would otherwise
     * be null. Marking construction finished switches the setters from default-value writes to
     * normal row writes.
     */
    public GetTransactionPinStatusRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns at once if proxyState is already set, so a second call keeps the first row binding.
     * Otherwise it reads the Realm, row, column info and the default-value and excluded-field
     * settings from the thread-local context, which must already hold them for this object.
     */
    @Override
    public void injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
        this.columnInfo = (GetTransactionPinStatusColumnInfo) threadState.getColumnInfo();
        this.proxyState = new ProxyState<GetTransactionPinStatus>(this);
        proxyState.setRealm(threadState.getRealm());
        proxyState.setRow(threadState.getRow());
        proxyState.setAcceptDefaultValue(threadState.getAcceptDefaultValue());
        proxyState.setExcludeFields(threadState.getExcludeFields());
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Checks that the Realm is usable on this thread, then reads the string straight from the
     * bound row; a null column value comes back as null.
     */
    @Override
    public String realmGet$state() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.stateIndex);
    }

    /**
     * While under construction, the value is written only if the context accepts defaults, and
     * then through the table with the trailing true marking it as a default; otherwise it is
     * dropped. After construction the Realm is checked and the value is written through the row,
     * with null mapped to setNull because the column is nullable.
     */
    @Override
    public void realmSet$state(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.stateIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.stateIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.stateIndex);
            } else {
                proxyState.getRow().setString(columnInfo.stateIndex, value);
            }
        }
    }

    /**
     * Declares the table with room for one persisted and zero computed properties: one string that
     * is not the primary key, not indexed and not required, so it can hold null.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.lookupString(10835), 1 , 0);
        builder.addPersistedProperty(NativeBridge.lookupString(10836), RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static GetTransactionPinStatusColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GetTransactionPinStatusColumnInfo(schemaInfo);
    }

    /**
     * Rejects an object managed by a Realm on another thread with IllegalArgumentException. It
     * returns the object unchanged if it is already managed by a Realm at the same path. Otherwise
     * it returns a copy already made in this call, found in cache, or creates a new one through
     * copy.
     */
    public static GetTransactionPinStatus copyOrUpdate(Realm realm, GetTransactionPinStatus object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).getProxyState().getRealm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).getProxyState().getRealm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException(NativeBridge.lookupString(10834));
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GetTransactionPinStatus) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row with no primary key and registers it in cache before copying, so the same
     * source met again in one call maps to this row instead of a second one. The state value is
     * then copied through the proxy interface.
     */
    public static GetTransactionPinStatus copy(Realm realm, GetTransactionPinStatus newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GetTransactionPinStatus) cachedRealmObject;
        } else {
            final GetTransactionPinStatus realmObject = realm.createObjectInternal(GetTransactionPinStatus.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            final GetTransactionPinStatusRealmProxyInterface realmObjectSource = (GetTransactionPinStatusRealmProxyInterface) newObject;
            final GetTransactionPinStatusRealmProxyInterface realmObjectCopy = (GetTransactionPinStatusRealmProxyInterface) realmObject;
            realmObjectCopy.realmSet$state(realmObjectSource.realmGet$state());
            return realmObject;
        }
    }

    /**
     * Builds an unmanaged copy and tracks depth, so that an object reached by several paths is
     * copied once and filled at its shallowest depth. Example with maxDepth 2: first seen at depth
     * 2, it is cached with minDepth 2. Seen again at depth 1, 1 is below 2, so the same copy is
     * refilled and minDepth becomes 1. Seen at depth 3, it returns null because 3 exceeds 2.
     */
    public static GetTransactionPinStatus createDetachedCopy(GetTransactionPinStatus realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        GetTransactionPinStatus unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new GetTransactionPinStatus();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, (RealmModel) unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (GetTransactionPinStatus) cachedObject.object;
            }
            unmanagedObject = (GetTransactionPinStatus) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final GetTransactionPinStatusRealmProxyInterface unmanagedCopy = (GetTransactionPinStatusRealmProxyInterface) unmanagedObject;
        final GetTransactionPinStatusRealmProxyInterface realmSource = (GetTransactionPinStatusRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$state(realmSource.realmGet$state());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An object that is no longer valid gets a fixed string, and its row is not read.
        if (!RealmObject.isValid(this)) {
            return NativeBridge.lookupString(10837);
        }
        StringBuilder stringBuilder = new StringBuilder(NativeBridge.lookupString(10838));
        stringBuilder.append(NativeBridge.lookupString(10839));
        // A null state is replaced by a separate looked-up fragment, so StringBuilder does not
        // append the literal null.
        stringBuilder.append(realmGet$state() != null ? realmGet$state() : NativeBridge.lookupString(10842));
        stringBuilder.append(NativeBridge.lookupString(10840));
        stringBuilder.append(NativeBridge.lookupString(10841));
        return stringBuilder.toString();
    }

    /**
     * Combines Realm path, table name and row index with the 17/31 scheme, folding the 64-bit
     * index by XOR of its halves, so proxies equal under equals hash alike. With both names null
     * and row 5: 17*31=527, 527*31=16337, 16337*31+5=506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for the same class pointing at the same Realm path, table name and row index.
     * Field values are never compared, so two different rows holding the same state are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetTransactionPinStatusRealmProxy aGetTransactionPinStatus = (GetTransactionPinStatusRealmProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aGetTransactionPinStatus.proxyState.getRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aGetTransactionPinStatus.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow().getIndex() != aGetTransactionPinStatus.proxyState.getRow().getIndex()) return false;

        return true;
    }
}
