/*
 * Maps the OpenAppTime model onto a Realm table row with four columns: an int primary key id, an
 * int numOpenApp, a nullable date and an int versionApp. realm$injectObjectContext binds each
 * instance to a realm, row and column indexes, after which the accessors read and write that row.
 * Once construction is over, the id setter only throws. copyOrUpdate either rebinds to the
 * existing row with the same id and overwrites the other three fields through updateValues, or
 * makes a new keyed row through copy. createDetachedCopy copies a managed object back into a plain
 * OpenAppTime.
 */
package unnamed;

import com.talvenia.selravio.data.models.customer.OpenAppTime;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

import app.strings.NativeBridge;

@SuppressWarnings("all")
public class OpenAppTimeRealmProxy extends OpenAppTime
        implements RealmObjectProxy, OpenAppTimeRealmProxyInterface {
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();
    private OpenAppTimeColumnInfo columnInfo;
    private ProxyState<OpenAppTime> proxyState;

    /**
     * Needs proxyState already bound by realm$injectObjectContext. After this line, setters stop
     * taking the construction branch.
     */
    public OpenAppTimeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the per-thread context; copyOrUpdate fills it with threadState.set just before it
     * constructs a proxy. An instance that is already bound keeps its first state.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState == null) {
            BaseRealm.RealmObjectContext threadState = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            columnInfo = (OpenAppTimeColumnInfo) threadState.getColumnInfo();
            proxyState = new ProxyState<OpenAppTime>(this);
            proxyState.setRealm$realm(threadState.getRealm());
            proxyState.setRow$realm(threadState.getRow());
            proxyState.setAcceptDefaultValue$realm(threadState.getAcceptDefaultValue());
            proxyState.setExcludeFields$realm(threadState.getExcludeFields());
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The column holds a long, and the cast keeps its low 32 bits, so 4294967297 reads back as 1.
     * numOpenApp and versionApp are read the same way.
     */
    @Override
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * While under construction the value is ignored, because copy hands the key to
     * createObjectInternal. Afterwards the method validates the realm and throws RealmException
     * with a fetched message.
     */
    @Override
    public void realmSet$id(int value) {
        // The primary key is only written while the object is being created
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException(NativeBridge.getString(7802));
        }
    }

    @Override
    public int realmGet$numOpenApp() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.numOpenAppIndex);
    }

    /**
     * Has the same three branches as the other setters: a default-marked table write during
     * construction when defaults are accepted, a dropped value during construction otherwise, and
     * a validated row write afterwards. versionApp repeats this.
     */
    @Override
    public void realmSet$numOpenApp(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.numOpenAppIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.numOpenAppIndex, value);
        }
    }

    /**
     * Checks isNull first, so a null cell returns null rather than being read through getDate.
     */
    @Override
    public Date realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().isNull(columnInfo.dateIndex) ? null : proxyState.getRow$realm().getDate(columnInfo.dateIndex);
    }

    /**
     * Null goes through setNull and any other value through setDate, in both the default-marked
     * construction branch and the validated branch. date is the only column whose schema entry is
     * not required.
     */
    @Override
    public void realmSet$date(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.dateIndex, row.getIndex(), true);
                } else {
                    row.getTable().setDate(columnInfo.dateIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.dateIndex);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.dateIndex, value);
            }
        }
    }

    @Override
    public int realmGet$versionApp() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.versionAppIndex);
    }

    @Override
    public void realmSet$versionApp(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.versionAppIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.versionAppIndex, value);
        }
    }

    /**
     * Declares 4 persisted and 0 computed properties. The first INTEGER is primary key, indexed
     * and required. The DATE is added as not required, which matches the null handling in
     * realmSet$date.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.getString(7797), 4, 0);
        builder.addPersistedProperty(NativeBridge.getString(7798), RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty(NativeBridge.getString(7799), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeBridge.getString(7800), RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(7801), RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static OpenAppTimeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OpenAppTimeColumnInfo(schemaInfo);
    }

    /**
     * Same-path proxies are returned as they are, other-thread proxies throw, and cached sources
     * reuse their earlier result. Only after those checks does update decide between an in-place
     * overwrite and a new row.
     */
    public static OpenAppTime copyOrUpdate(Realm realm, OpenAppTime object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext threadState = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OpenAppTime) cachedRealmObject;
        } else {
            OpenAppTime realmObject = null;
            boolean canUpdate = update;
            // The id column is searched for the source's id. For source id 7 found at row 12, a
            // proxy over row 12 has its other fields overwritten. If there is no match
            // (Table.NO_MATCH), canUpdate turns false and copy creates a new row with id 7.
            if (canUpdate) {
                Table table = realm.getTable(OpenAppTime.class);
                long rowIndex = table.findFirstLong(((OpenAppTimeColumnInfo) realm.getSchema().getColumnInfo(OpenAppTime.class)).idIndex, ((OpenAppTimeRealmProxyInterface) object).realmGet$id());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // The context is set just before the constructor, so
                        // realm$injectObjectContext binds the new proxy to the found row. It is
                        // cleared in finally, so an exception cannot leave it set for the next
                        // object.
                        threadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(OpenAppTime.class), false, Collections.<String> emptyList());
                        realmObject = new OpenAppTimeRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        threadState.clear();
                    }
                }
            }

            if (canUpdate) {
                return updateValues(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Passes the source id to createObjectInternal so the key exists from creation, then copies
     * only the three other fields. id is skipped because its setter throws once construction has
     * finished.
     */
    public static OpenAppTime copy(Realm realm, OpenAppTime newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OpenAppTime) cachedRealmObject;
        } else {
            OpenAppTime realmObject = realm.createObjectInternal(OpenAppTime.class, ((OpenAppTimeRealmProxyInterface) newObject).realmGet$id(), false, Collections.emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            OpenAppTimeRealmProxyInterface realmObjectSource = (OpenAppTimeRealmProxyInterface) newObject;
            OpenAppTimeRealmProxyInterface realmObjectCopy = (OpenAppTimeRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$numOpenApp(realmObjectSource.realmGet$numOpenApp());
            realmObjectCopy.realmSet$date(realmObjectSource.realmGet$date());
            realmObjectCopy.realmSet$versionApp(realmObjectSource.realmGet$versionApp());
            return realmObject;
        }
    }

    /**
     * Returns null past maxDepth or for a null object. A cached copy made at the same or a
     * shallower depth is returned as it is, while one made deeper is refilled and its minDepth
     * lowered to currentDepth.
     */
    public static OpenAppTime createDetachedCopy(OpenAppTime realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedEntry = cache.get(realmObject);
        OpenAppTime unmanagedObject;
        if (cachedEntry == null) {
            unmanagedObject = new OpenAppTime();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedEntry.minDepth) {
                return (OpenAppTime) cachedEntry.object;
            }
            unmanagedObject = (OpenAppTime) cachedEntry.object;
            cachedEntry.minDepth = currentDepth;
        }

        OpenAppTimeRealmProxyInterface realmObjectSource = (OpenAppTimeRealmProxyInterface) realmObject;
        OpenAppTimeRealmProxyInterface realmObjectCopy = (OpenAppTimeRealmProxyInterface) unmanagedObject;

        // Unlike copy, this method copies id, because the target is a plain OpenAppTime whose own
        // setter runs instead of the throwing one in this class.
        realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
        realmObjectCopy.realmSet$numOpenApp(realmObjectSource.realmGet$numOpenApp());
        realmObjectCopy.realmSet$date(realmObjectSource.realmGet$date());
        realmObjectCopy.realmSet$versionApp(realmObjectSource.realmGet$versionApp());

        return unmanagedObject;
    }

    /**
     * Leaves id alone, because the row was located by that same id; only numOpenApp, date and
     * versionApp are overwritten.
     */
    static OpenAppTime updateValues(Realm realm, OpenAppTime realmObject, OpenAppTime newObject, Map<RealmModel, RealmObjectProxy> cache) {
        OpenAppTimeRealmProxyInterface realmObjectTarget = (OpenAppTimeRealmProxyInterface) realmObject;
        OpenAppTimeRealmProxyInterface realmObjectSource = (OpenAppTimeRealmProxyInterface) newObject;

        realmObjectTarget.realmSet$numOpenApp(realmObjectSource.realmGet$numOpenApp());
        realmObjectTarget.realmSet$date(realmObjectSource.realmGet$date());
        realmObjectTarget.realmSet$versionApp(realmObjectSource.realmGet$versionApp());
        return realmObject;
    }

    /**
     * An invalid object returns a fixed fetched string. Otherwise, a null date is replaced by a
     * fetched string before it is appended.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return NativeBridge.getString(7803);
        }
        StringBuilder stringBuilder = new StringBuilder(NativeBridge.getString(7804));
        stringBuilder.append(NativeBridge.getString(7805)).append(realmGet$id());
        stringBuilder.append(NativeBridge.getString(7806));
        stringBuilder.append(NativeBridge.getString(7807)).append(NativeBridge.getString(7808)).append(realmGet$numOpenApp()).append(NativeBridge.getString(7809));
        stringBuilder.append(NativeBridge.getString(7810)).append(NativeBridge.getString(7811));
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : NativeBridge.getString(7817));
        stringBuilder.append(NativeBridge.getString(7812));
        stringBuilder.append(NativeBridge.getString(7813)).append(NativeBridge.getString(7814)).append(realmGet$versionApp());
        stringBuilder.append(NativeBridge.getString(7815));
        stringBuilder.append(NativeBridge.getString(7816));
        return stringBuilder.toString();
    }

    /**
     * Hashes the same realm path, table name and row index that equals compares; the index halves
     * are xored, so 2^32 + 3 contributes 2.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Compares class, realm path, table name and row index only; two rows with the same id in
     * different realm files stay unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OpenAppTimeRealmProxy aOpenAppTime = (OpenAppTimeRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aOpenAppTime.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOpenAppTime.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aOpenAppTime.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Resolved column indexes for the four fields, read by every accessor and by the id lookup in
     * copyOrUpdate.
     */
    public static final class OpenAppTimeColumnInfo extends ColumnInfo {
        long idIndex;
        long numOpenAppIndex;
        long dateIndex;
        long versionAppIndex;

        /**
         * Reserves room for 4 columns and records the index returned for each pair of fetched
         * names from one object schema.
         */
        OpenAppTimeColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.getString(16883));
            this.idIndex = addColumnDetails(NativeBridge.getString(16884), NativeBridge.getString(16885), objectSchemaInfo);
            this.numOpenAppIndex = addColumnDetails(NativeBridge.getString(16886), NativeBridge.getString(16887), objectSchemaInfo);
            this.dateIndex = addColumnDetails(NativeBridge.getString(16888), NativeBridge.getString(16889), objectSchemaInfo);
            this.versionAppIndex = addColumnDetails(NativeBridge.getString(16890), NativeBridge.getString(16891), objectSchemaInfo);
        }

        /**
         * Overwrites all four indexes in dst with those from src; both casts must succeed.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final OpenAppTimeColumnInfo srcInfo = (OpenAppTimeColumnInfo) src;
            final OpenAppTimeColumnInfo dstInfo = (OpenAppTimeColumnInfo) dst;

            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.numOpenAppIndex = srcInfo.numOpenAppIndex;
            dstInfo.dateIndex = srcInfo.dateIndex;
            dstInfo.versionAppIndex = srcInfo.versionAppIndex;
        }
    }
}
