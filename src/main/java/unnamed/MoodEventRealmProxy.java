/*
 * Backs a Realm-managed MoodEvent: each accessor reads or writes one column of the row held in
 * proxyState, using column indices that MoodEventColumnInfo resolves from the schema described by
 * createExpectedObjectSchemaInfo. injectObjectContext must run before any accessor, since it fills
 * columnInfo and proxyState from the thread-local object context. copyOrUpdate and copy bring an
 * outside MoodEvent into a Realm, and when updating they look up an existing row by the typeMod
 * primary key. createDetachedCopy goes the other way and fills plain objects from managed ones.
 * The identity cache passed to these methods maps each source object to a single result.
 */
package unnamed;

import com.talvenia.selravio.data.entities.customer.MoodEvent;

import app.strings.NativeBridge;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

public class MoodEventRealmProxy extends com.talvenia.selravio.data.entities.customer.MoodEvent
    implements RealmObjectProxy, MoodEventRealmProxyInterface {

    /**
     * Holds the column index of each of the four MoodEvent properties within a schema, so
     * accessors pass a number to the row instead of looking columns up by name.
     */
    public static final class MoodEventColumnInfo extends ColumnInfo {
        long typeModIndex;
        long typeBannerIndex;
        long dateIndex;
        long versionCodeIndex;

        MoodEventColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for four columns, one per persisted property.
            super(4);
            // Each addColumnDetails call registers one column of this object schema and returns
            // the index that the accessors later pass to the row.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.lookupString(17823));
            this.typeModIndex = addColumnDetails(NativeBridge.lookupString(17824), NativeBridge.lookupString(17825), objectSchemaInfo);
            this.typeBannerIndex = addColumnDetails(NativeBridge.lookupString(17826), NativeBridge.lookupString(17827), objectSchemaInfo);
            this.dateIndex = addColumnDetails(NativeBridge.lookupString(17828), NativeBridge.lookupString(17829), objectSchemaInfo);
            this.versionCodeIndex = addColumnDetails(NativeBridge.lookupString(17830), NativeBridge.lookupString(17831), objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be MoodEventColumnInfo, or the casts throw ClassCastException.
            // All four indices are copied so that dst resolves the same columns as src.
            final MoodEventColumnInfo srcInfo = (MoodEventColumnInfo) src;
            final MoodEventColumnInfo dstInfo = (MoodEventColumnInfo) dst;
            dstInfo.typeModIndex = srcInfo.typeModIndex;
            dstInfo.typeBannerIndex = srcInfo.typeBannerIndex;
            dstInfo.dateIndex = srcInfo.dateIndex;
            dstInfo.versionCodeIndex = srcInfo.versionCodeIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every instance; getSchemaInfo hands out this
     * same object.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Both stay null until injectObjectContext runs, and the accessors dereference them without
     * checks.
     */
    private MoodEventColumnInfo columnInfo;
    private ProxyState<com.talvenia.selravio.data.entities.customer.MoodEvent> proxyState;

    public MoodEventRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void injectObjectContext() {
        // Runs at most once per object: a later call keeps the existing state.
        if (proxyState != null) {
            return;
        }
        // Takes the realm, row, column info and flags that the caller placed in this thread's
        // context, as copyOrUpdate does with threadState.set before it creates a proxy.
        final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
        this.columnInfo = (MoodEventColumnInfo) threadState.getColumnInfo();
        this.proxyState = new ProxyState<com.talvenia.selravio.data.entities.customer.MoodEvent>(this);
        proxyState.setRealm(threadState.getRealm());
        proxyState.setRow(threadState.getRow());
        proxyState.setAcceptDefaultValue(threadState.getAcceptDefaultValue());
        proxyState.setExcludeFields(threadState.getExcludeFields());
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$typeMod() {
        // checkIfValid fails if the realm can no longer be used, before the row is touched.
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.typeModIndex);
    }

    @Override
    public void realmSet$typeMod(String value) {
        // During construction the call is ignored, because the key comes from object creation.
        // Afterwards any attempt to change typeMod throws a RealmException, which is why update
        // and copy never call this setter on managed objects.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm().checkIfValid();
        throw new RealmException(NativeBridge.lookupString(5850));
    }

    @Override
    public String realmGet$typeBanner() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.typeBannerIndex);
    }

    @Override
    public void realmSet$typeBanner(String value) {
        if (proxyState.isUnderConstruction()) {
            // During creation, the value is written only when proxyState.getAcceptDefaultValue() allows it. It goes
            // through the table with the row index instead of through the row accessor.
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeBannerIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.typeBannerIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.typeBannerIndex);
        } else {
            proxyState.getRow().setString(columnInfo.typeBannerIndex, value);
        }
    }

    @Override
    public java.util.Date realmGet$date() {
        proxyState.getRealm().checkIfValid();
        // A null column yields null rather than reaching getDate.
        return proxyState.getRow().isNull(columnInfo.dateIndex) ? null : proxyState.getRow().getDate(columnInfo.dateIndex);
    }

    @Override
    public void realmSet$date(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            // Follows the same creation-time rule as realmSet$typeBanner: the write is skipped
            // unless default values are accepted.
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.dateIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Outside creation, null clears the column and any other date is stored through the row.
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.dateIndex);
        } else {
            proxyState.getRow().setDate(columnInfo.dateIndex, value);
        }
    }

    @Override
    public int realmGet$versionCode() {
        proxyState.getRealm().checkIfValid();
        // The column is read as a long, and the cast keeps only the low 32 bits, so a stored
        // 4294967297 reads back as 1.
        return (int) proxyState.getRow().getLong(columnInfo.versionCodeIndex);
    }

    @Override
    public void realmSet$versionCode(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.versionCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.versionCodeIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the class with four persisted properties and no computed ones. Each
        // addPersistedProperty passes the name and type, then the primary-key, indexed and
        // required flags.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.lookupString(5845), 4, 0);
        // The first property is a STRING primary key that is indexed and may be null.
        builder.addPersistedProperty(NativeBridge.lookupString(5846), RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty(NativeBridge.lookupString(5847), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(5848), RealmFieldType.DATE, false, false, false);
        // The integer property is the only required one, which matches the primitive int accessor
        // that cannot hold null.
        builder.addPersistedProperty(NativeBridge.lookupString(5849), RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Resolves the four column indices against the given schema.
     */
    public static MoodEventColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MoodEventColumnInfo(schemaInfo);
    }

    // Makes an unmanaged copy, reusing cached copies made at the same or a shallower depth.
    public static MoodEvent createDetachedCopy(MoodEvent realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        MoodEvent unmanagedObject;
        // A null source, or a depth beyond maxDepth, gives null. For a cached source, minDepth
        // decides: if it was cached at depth 2 and is reached again at depth 3, the cached copy is
        // returned unchanged. If it is reached at depth 1, the same object is refilled and
        // minDepth drops to 1.
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<RealmModel> cachedObject = cache.get(realmObject);
            if (cachedObject == null) {
                unmanagedObject = new MoodEvent();
                // The copy is cached before its fields are filled, so any later lookup of the same
                // source finds it.
                cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                if (currentDepth >= cachedObject.minDepth) {
                    return (MoodEvent) cachedObject.object;
                }
                unmanagedObject = (MoodEvent) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
            MoodEventRealmProxyInterface unmanagedCopy = (MoodEventRealmProxyInterface) unmanagedObject;
            MoodEventRealmProxyInterface realmSource = (MoodEventRealmProxyInterface) realmObject;
            // All four fields are copied, including the typeMod key.
            unmanagedCopy.realmSet$typeMod(realmSource.realmGet$typeMod());
            unmanagedCopy.realmSet$typeBanner(realmSource.realmGet$typeBanner());
            unmanagedCopy.realmSet$date(realmSource.realmGet$date());
            unmanagedCopy.realmSet$versionCode(realmSource.realmGet$versionCode());
        } else {
            unmanagedObject = null;
        }
        return unmanagedObject;
    }

    /**
     * Overwrites the three non-key columns of the existing row with newObject's values. typeMod is
     * left alone because the row was found by it and its setter throws on managed objects.
     */
    static MoodEvent update(Realm realm, MoodEvent realmObject, MoodEvent newObject, Map<RealmModel, RealmObjectProxy> cache) {
        MoodEventRealmProxyInterface realmObjectTarget = (MoodEventRealmProxyInterface) realmObject;
        MoodEventRealmProxyInterface realmObjectSource = (MoodEventRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$typeBanner(realmObjectSource.realmGet$typeBanner());
        realmObjectTarget.realmSet$date(realmObjectSource.realmGet$date());
        realmObjectTarget.realmSet$versionCode(realmObjectSource.realmGet$versionCode());
        return realmObject;
    }

    public static MoodEvent copyOrUpdate(Realm realm, MoodEvent object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already managed on this thread by a Realm with the same path is returned
        // unchanged. One from a Realm on another thread is rejected.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().getRealm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).getProxyState().getRealm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
        // A source that was already handled with this cache returns the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            object = (MoodEvent) cachedRealmObject;
        } else {
            boolean canUpdate;
            MoodEventRealmProxy realmObject;
            if (update) {
                // Look up an existing row by the typeMod primary key
                Table table = realm.getTable(MoodEvent.class);
                long pkColumnIndex = ((MoodEventColumnInfo) realm.getSchema().getColumnInfo(MoodEvent.class)).typeModIndex;
                String value = ((MoodEventRealmProxyInterface) object).realmGet$typeMod();
                long rowIndex;
                // A null key is matched with findFirstNull. A result of -1 means no row has that
                // key, so a fresh copy is made instead.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    canUpdate = false;
                    realmObject = null;
                } else {
                    try {
                        // The context holds this row only while the proxy is created. It is
                        // cleared in finally, so a failure cannot leave a stale row behind for the
                        // next object on this thread.
                        threadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MoodEvent.class), false, Collections.emptyList());
                        realmObject = new MoodEventRealmProxy();
                        cache.put(object, realmObject);
                    } finally {
                        threadState.clear();
                    }
                    canUpdate = update;
                }
            } else {
                canUpdate = update;
                realmObject = null;
            }
            // canUpdate is true only when update was requested and a row with the key was found.
            object = canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
        return object;
    }

    public static MoodEvent copy(Realm realm, MoodEvent newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A cached source returns its existing managed object without copying the fields again.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        MoodEvent realmObject;
        if (cachedRealmObject != null) {
            realmObject = (MoodEvent) cachedRealmObject;
        } else {
            // The row is created with the key value up front, because typeMod cannot be set later.
            // The result is cached before the other fields are written.
            realmObject = realm.createObjectInternal(MoodEvent.class, ((MoodEventRealmProxyInterface) newObject).realmGet$typeMod(), false, Collections.emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            MoodEventRealmProxyInterface realmObjectSource = (MoodEventRealmProxyInterface) newObject;
            MoodEventRealmProxyInterface realmObjectCopy = (MoodEventRealmProxyInterface) realmObject;
            realmObjectCopy.realmSet$typeBanner(realmObjectSource.realmGet$typeBanner());
            realmObjectCopy.realmSet$date(realmObjectSource.realmGet$date());
            realmObjectCopy.realmSet$versionCode(realmObjectSource.realmGet$versionCode());
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object yields a fixed string without reading any column.
        if (!RealmObjectUtils.isValid(this)) {
            return NativeBridge.lookupString(5851);
        }
        // Each field is written between fixed lookup strings. A null string or date is replaced by
        // its own placeholder, while versionCode, an int, is appended directly.
        StringBuilder stringBuilder = new StringBuilder(NativeBridge.lookupString(5852));
        stringBuilder.append(NativeBridge.lookupString(5853));
        stringBuilder.append(realmGet$typeMod() != null ? realmGet$typeMod() : NativeBridge.lookupString(5865));
        stringBuilder.append(NativeBridge.lookupString(5854));
        stringBuilder.append(NativeBridge.lookupString(5855));
        stringBuilder.append(NativeBridge.lookupString(5856));
        stringBuilder.append(realmGet$typeBanner() != null ? realmGet$typeBanner() : NativeBridge.lookupString(5866));
        stringBuilder.append(NativeBridge.lookupString(5857));
        stringBuilder.append(NativeBridge.lookupString(5858));
        stringBuilder.append(NativeBridge.lookupString(5859));
        stringBuilder.append(realmGet$date() != null ? (Object) realmGet$date() : (Object) NativeBridge.lookupString(5867));
        stringBuilder.append(NativeBridge.lookupString(5860));
        stringBuilder.append(NativeBridge.lookupString(5861));
        stringBuilder.append(NativeBridge.lookupString(5862));
        stringBuilder.append(realmGet$versionCode());
        stringBuilder.append(NativeBridge.lookupString(5863));
        stringBuilder.append(NativeBridge.lookupString(5864));
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the realm path, table name and row index, the same three values that equals
        // compares. For row index 5 the last step adds 5, since the high 32 bits are zero.
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another MoodEventRealmProxy can be equal, and a pair of null paths or null table
        // names counts as a match.
        if (o == null || getClass() != o.getClass()) return false;

        MoodEventRealmProxy aMoodEvent = (MoodEventRealmProxy) o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aMoodEvent.proxyState.getRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aMoodEvent.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm path, same table and same row index mean the same stored object.
        if (proxyState.getRow().getIndex() != aMoodEvent.proxyState.getRow().getIndex()) return false;

        return true;
    }

}
