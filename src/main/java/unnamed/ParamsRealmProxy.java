/*
 * Backs a managed Params with a Realm row holding two string columns and one integer column, read
 * and written through indexes kept in a ParamsColumnInfo. injectRealmContext binds the per-object
 * ProxyState from the thread-local realm state, and every accessor dereferences that state. The
 * static helpers declare the expected three-property schema, create column info, copy objects into
 * a realm through an identity cache, and build depth-limited unmanaged copies. equals and hashCode
 * identify a proxy by realm path, table name and row index.
 */
package unnamed;

import com.talvenia.selravio.data.models.bonus.Params;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.Map;

import app.strings.NativeBridge;

public class ParamsRealmProxy extends Params
    implements RealmObjectProxy, ParamsRealmProxyInterface {

    /**
     * Holds the column index of each of the three persisted fields, each resolved by name against
     * the schema of the object type looked up below; super(3) sizes the base for three columns.
     */
    public static final class ParamsColumnInfo extends ColumnInfo {
        long currencyIndex;
        long amountIndex;
        long monthlyLimitIndex;

        ParamsColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.lookupString(16989));
            this.currencyIndex = addColumnDetails(NativeBridge.lookupString(16990), NativeBridge.lookupString(16991), objectSchemaInfo);
            this.amountIndex = addColumnDetails(NativeBridge.lookupString(16992), NativeBridge.lookupString(16993), objectSchemaInfo);
            this.monthlyLimitIndex = addColumnDetails(NativeBridge.lookupString(16994), NativeBridge.lookupString(16995), objectSchemaInfo);
        }

        /**
         * Copies all three indexes so that the destination column info targets the same columns;
         * both arguments must be ParamsColumnInfo or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final ParamsColumnInfo srcInfo = (ParamsColumnInfo) src;
            final ParamsColumnInfo dstInfo = (ParamsColumnInfo) dst;

            dstInfo.currencyIndex = srcInfo.currencyIndex;
            dstInfo.amountIndex = srcInfo.amountIndex;
            dstInfo.monthlyLimitIndex = srcInfo.monthlyLimitIndex;
        }
    }

    /**
     * Set only by injectRealmContext; the accessors read their column indexes from it.
     */
    private ParamsColumnInfo columnInfo;
    /**
     * Null until injectRealmContext runs; its early return keeps a proxy bound to the first realm
     * context it received.
     */
    private ProxyState<Params> proxyState;
    /**
     * Created once at class load and returned as is by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Dereferences proxyState, so injectRealmContext must have run before this body or a
     * NullPointerException follows; once finished, setters use the checked row path.
     */
    public ParamsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    // Binds this proxy to the realm, row and column info prepared for the current thread.
    @Override
    public void injectRealmContext() {
        if (this.proxyState != null) {
            return;
        }

        // Pulls the realm, row, column info, default-value flag and excluded fields prepared for
        // the object being built on this thread; the cast requires Params column info in that
        // slot.
        final BaseRealm.ThreadState realmThreadState = BaseRealm.localThreadState.get();
        columnInfo = (ParamsColumnInfo) realmThreadState.getColumnInfo();
        this.proxyState = new ProxyState<Params>(this);
        proxyState.setRealm(realmThreadState.getRealm());
        proxyState.setRow(realmThreadState.getRow());
        proxyState.setAcceptDefaultValue(realmThreadState.getAcceptDefaultValue());
        proxyState.setExcludeFields(realmThreadState.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$currency() {
        // The validity check comes first so a read through an unusable realm fails rather than
        // returning a value.
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.currencyIndex);
    }

    @Override
    public void realmSet$currency(String value) {
        // During construction the value is dropped unless defaults are accepted, and otherwise
        // goes straight to the table with the trailing true marking it as a default; after
        // construction the realm is checked and the row setter is used.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            // Null needs the separate null setter; the currency column allows it because its
            // schema entry is not required.
            if (value == null) {
                row.getTable().setNullUnchecked(columnInfo.currencyIndex, row.getIndex(), true);
            } else {
                row.getTable().setStringUnchecked(columnInfo.currencyIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.currencyIndex);
        } else {
            proxyState.getRow().setString(columnInfo.currencyIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$amount() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.amountIndex);
    }

    @Override
    public void realmSet$amount(String value) {
        // Same two-path rule as currency: under construction, write only when defaults are
        // accepted and skip the validity check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNullUnchecked(columnInfo.amountIndex, row.getIndex(), true);
            } else {
                row.getTable().setStringUnchecked(columnInfo.amountIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.amountIndex);
        } else {
            proxyState.getRow().setString(columnInfo.amountIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$monthlyLimit() {
        proxyState.getRealm().checkIfValid();
        // The column is read as a long and narrowed to int, so only the low 32 bits survive: a
        // stored 4294967297 reads back as 1.
        return (int) proxyState.getRow().getLong(columnInfo.monthlyLimitIndex);
    }

    @Override
    public void realmSet$monthlyLimit(int value) {
        // The int widens to long for the INTEGER column, so every value written here reads back
        // unchanged; a null is never possible because the column is required.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setLongUnchecked(columnInfo.monthlyLimitIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.monthlyLimitIndex, value);
    }

    /**
     * Lets copyOrUpdate find the realm that owns an object.
     */
    @Override
    public ProxyState<?> proxyState() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares three persisted properties and no computed ones, in the same order as the
        // column info; the two strings are optional and only the integer is required.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.lookupString(9121), 3, 0);
        builder.addPersistedProperty(NativeBridge.lookupString(9122), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9123), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9124), RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ParamsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ParamsColumnInfo(schemaInfo);
    }

    /**
     * Returns an object unchanged when a realm on this thread with the same path already manages
     * it, throws for one owned by a realm on another thread, and otherwise reuses a cached copy or
     * calls copy; an unmanaged Params always takes the copy route unless cached.
     */
    public static Params copyOrUpdate(Realm realm, Params object, boolean update,
            Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy =  (RealmObjectProxy) object;
            if (realmObjectProxy.proxyState().getRealm() != null) {
                BaseRealm otherRealm = realmObjectProxy.proxyState().getRealm();
                // Objects owned by a realm instance on another thread cannot be copied into this
                // one.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException(NativeBridge.lookupString(9120));
                }
                // Matching paths on the same thread mean the same realm file, so the object is
                // already managed here.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.ThreadState threadState = BaseRealm.localThreadState.get();
        // The cache is keyed by source object, so repeated references within one operation resolve
        // to a single managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Params) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static Params copy(Realm realm, Params newObject, boolean update,
            Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Params) cachedRealmObject;
        } else {
            // The fresh managed object goes into the cache before its fields are set, so lookups
            // of this source during the copy return it; its setters run past construction and take
            // the checked row path.
            Params realmObject = realm.createObjectInternal(Params.class, false, Collections.emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            // newObject must implement ParamsRealmProxyInterface or this cast throws
            // ClassCastException.
            ParamsRealmProxyInterface realmObjectSource = (ParamsRealmProxyInterface) newObject;
            ParamsRealmProxyInterface realmObjectCopy = (ParamsRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$currency(realmObjectSource.realmGet$currency());
            realmObjectCopy.realmSet$amount(realmObjectSource.realmGet$amount());
            realmObjectCopy.realmSet$monthlyLimit(realmObjectSource.realmGet$monthlyLimit());
            return realmObject;
        }
    }

    /**
     * Builds an unmanaged Params from a managed one, returning null past maxDepth or for null
     * input. A cached copy is reused when met at the same or a greater depth than recorded; met
     * shallower, for example depth 0 after first being copied at depth 2, its fields are copied
     * again and minDepth drops to 0.
     */
    public static Params createDetachedCopy(Params realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        Params unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (Params) cachedObject.object;
            } else {
                unmanagedObject = (Params) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new Params();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ParamsRealmProxyInterface unmanagedCopy = (ParamsRealmProxyInterface) unmanagedObject;
        ParamsRealmProxyInterface realmSource = (ParamsRealmProxyInterface) realmObject;

        unmanagedCopy.realmSet$currency(realmSource.realmGet$currency());
        unmanagedCopy.realmSet$amount(realmSource.realmGet$amount());
        unmanagedCopy.realmSet$monthlyLimit(realmSource.realmGet$monthlyLimit());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Invalid objects get a fixed looked-up string, since reading their fields would fail.
        if (!RealmObjectUtils.isValid(this)) {
            return NativeBridge.lookupString(9125);
        }
        StringBuilder stringBuilder = new StringBuilder(NativeBridge.lookupString(9126));
        stringBuilder.append(NativeBridge.lookupString(9127));
        // Null strings are replaced by looked-up placeholders; monthlyLimit is an int and is
        // appended directly.
        stringBuilder.append(realmGet$currency() != null ? realmGet$currency() : NativeBridge.lookupString(9136));
        stringBuilder.append(NativeBridge.lookupString(9128));
        stringBuilder.append(NativeBridge.lookupString(9129));
        stringBuilder.append(NativeBridge.lookupString(9130));
        stringBuilder.append(realmGet$amount() != null ? realmGet$amount() : NativeBridge.lookupString(9137));
        stringBuilder.append(NativeBridge.lookupString(9131));
        stringBuilder.append(NativeBridge.lookupString(9132));
        stringBuilder.append(NativeBridge.lookupString(9133));
        stringBuilder.append(realmGet$monthlyLimit());
        stringBuilder.append(NativeBridge.lookupString(9134));
        stringBuilder.append(NativeBridge.lookupString(9135));
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three values that equals compares, combined with 17 and 31, so equal proxies
     * share a hash; the long row index is folded by XOR of its halves, so 7 stays 7 and 2^32 + 1
     * becomes 0.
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
     * Equal means the same class and the same row of the same table in the same realm file; field
     * values play no part, and null path or table names match only each other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ParamsRealmProxy aParams = (ParamsRealmProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aParams.proxyState.getRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aParams.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow().getIndex() != aParams.proxyState.getRow().getIndex()) return false;

        return true;
    }

}
