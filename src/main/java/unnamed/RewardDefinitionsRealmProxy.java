/*
 * Binds the RewardDefinitions model to a table row: each realmGet$ and realmSet$ accessor reads or
 * writes one column of the row in proxyState, located by an index in RewardDefinitionsColumnInfo.
 * initProxyState takes the realm, row and column info from the thread-local BaseRealm.ThreadState,
 * so copyOrUpdate fills that state before constructing a proxy and clears it afterwards.
 * copyOrUpdate, copy and update move values from a plain object into a managed row keyed by id,
 * while createDetachedCopy copies a managed row into a new unmanaged object. equals and hashCode
 * identify a proxy by Realm path, table name and row index.
 */
package unnamed;

import com.talvenia.selravio.data.models.bonus.RewardDefinitions;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

import strings.StringTable;

public class RewardDefinitionsRealmProxy extends RewardDefinitions
        implements RewardDefinitionsInterface, RealmObjectProxy {

    /**
     * Holds the column index of each of the five persisted properties, resolved against the schema
     * of the opened Realm, so accessors index the row directly instead of resolving a column per
     * call.
     */
    public static final class RewardDefinitionsColumnInfo extends ColumnInfo {
        long idIndex;
        long amountIndex;
        long rewardTypeIndex;
        long nameIndex;
        long unitIndex;

        RewardDefinitionsColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the five columns registered below.
            super(5);
            // Each addColumnDetails call below resolves one property in this object schema and
            // stores the returned index in the matching field.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(StringTable.lookup(1810));
            this.idIndex = addColumnDetails(StringTable.lookup(1811), StringTable.lookup(1812), objectSchemaInfo);
            this.amountIndex = addColumnDetails(StringTable.lookup(1813), StringTable.lookup(1814), objectSchemaInfo);
            this.rewardTypeIndex = addColumnDetails(StringTable.lookup(1815), StringTable.lookup(1816), objectSchemaInfo);
            this.nameIndex = addColumnDetails(StringTable.lookup(1817), StringTable.lookup(1818), objectSchemaInfo);
            this.unitIndex = addColumnDetails(StringTable.lookup(1819), StringTable.lookup(1820), objectSchemaInfo);
        }

        @Override
        protected final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
            final RewardDefinitionsColumnInfo srcInfo = (RewardDefinitionsColumnInfo) src;
            final RewardDefinitionsColumnInfo dstInfo = (RewardDefinitionsColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.amountIndex = srcInfo.amountIndex;
            dstInfo.rewardTypeIndex = srcInfo.rewardTypeIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.unitIndex = srcInfo.unitIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every instance; it describes the table this
     * proxy expects and needs no open Realm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

    /**
     * Assigned only in initProxyState; until then every accessor that reads an index from it fails
     * with a NullPointerException.
     */
    private RewardDefinitionsColumnInfo columnInfo;
    private ProxyState<RewardDefinitions> proxyState;

    /**
     * proxyState must already be non-null here. Marking construction finished moves every setter
     * from the default-value branch to the checked row write.
     */
    public RewardDefinitionsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void initProxyState() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.ThreadState realmThreadState = BaseRealm.threadLocal.get();
        this.columnInfo = (RewardDefinitionsColumnInfo) realmThreadState.getColumnInfo();
        this.proxyState = new ProxyState<RewardDefinitions>(this);
        proxyState.setRealm$realm(realmThreadState.getRealm());
        proxyState.setRow$realm(realmThreadState.getRow());
        proxyState.setAcceptDefaultValue$realm(realmThreadState.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(realmThreadState.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$amount() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.amountIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public String realmGet$reward_type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rewardTypeIndex);
    }

    @Override
    public String realmGet$unit() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.unitIndex);
    }

    @Override
    public void realmSet$amount(double value) {
        if (proxyState.isUnderConstruction()) {
            // While under construction, only default values are written, straight to the table.
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.amountIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.amountIndex, value);
    }

    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key is ignored while under construction and can't be changed afterwards.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException(StringTable.lookup(8966));
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // While under construction, only default values are written, straight to the table.
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.nameIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.nameIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    @Override
    public void realmSet$reward_type(String value) {
        if (proxyState.isUnderConstruction()) {
            // While under construction, only default values are written, straight to the table.
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.rewardTypeIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.rewardTypeIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rewardTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.rewardTypeIndex, value);
        }
    }

    @Override
    public void realmSet$unit(String value) {
        if (proxyState.isUnderConstruction()) {
            // While under construction, only default values are written, straight to the table.
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.unitIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.unitIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.unitIndex, value);
        }
    }

    /**
     * The Builder is told five persisted and zero computed properties, and five are added. The
     * flags after each type are primary key, indexed and required. The integer property is the
     * required, indexed primary key. The double is required. The three strings accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(StringTable.lookup(8960), 5, 0);
        builder.addPersistedProperty(StringTable.lookup(8961), RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty(StringTable.lookup(8962), RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(StringTable.lookup(8963), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(StringTable.lookup(8964), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(StringTable.lookup(8965), RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * The indices depend on the schema passed in, so a ColumnInfo built for one schema must not be
     * used with another.
     */
    public static RewardDefinitionsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RewardDefinitionsColumnInfo(schemaInfo);
    }

    /**
     * Rejects an object managed by a Realm on another thread with IllegalArgumentException. It
     * returns an object already managed by a Realm at the same path as is, and returns the mapped
     * proxy for an object already in cache. Otherwise, with update true, the id is searched: id 42
     * found at row 7 yields a proxy bound to row 7 whose other fields update overwrites. If id 42
     * is absent, findFirstLong returns -1 and copy inserts a new row with id 42.
     */
    public static RewardDefinitions copyOrUpdate(Realm realm, RewardDefinitions object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).getProxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.ThreadState threadState = BaseRealm.threadLocal.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RewardDefinitions) cachedRealmObject;
        }
        RewardDefinitionsRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // Look for an existing row with the same primary key
            Table table = realm.getTable(RewardDefinitions.class);
            long rowIndex = table.findFirstLong(((RewardDefinitionsColumnInfo) realm.getSchema().getColumnInfo(RewardDefinitions.class)).idIndex, ((RewardDefinitionsInterface) object).realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The thread state is filled right before the constructor because initProxyState
                // reads its realm, row and column info from it. The finally clear stops this row
                // from leaking into the next proxy built on this thread, even if construction
                // throws.
                try {
                    threadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RewardDefinitions.class), false, Collections.emptyList());
                    realmObject = new RewardDefinitionsRealmProxy();
                    // Cached before update runs, so the same source met again in this call maps to
                    // this proxy instead of triggering another lookup.
                    cache.put(object, realmObject);
                } finally {
                    threadState.clear();
                }
            }
        }
        // canUpdate is still true only when a matching row was found and a proxy was bound to it.
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates the row with its primary key already set, then copies the four other fields through
     * the new proxy's setters. The id is not set again because realmSet$id throws once
     * construction is finished. The cache entry is made before the fields are copied, so a repeat
     * of newObject returns this same row.
     */
    public static RewardDefinitions copy(Realm realm, RewardDefinitions newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RewardDefinitions) cachedRealmObject;
        }
        RewardDefinitions realmObject = realm.createObjectWithPrimaryKey(RewardDefinitions.class, ((RewardDefinitionsInterface) newObject).realmGet$id(), false, Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        RewardDefinitionsInterface realmObjectSource = (RewardDefinitionsInterface) newObject;
        RewardDefinitionsInterface realmObjectCopy = (RewardDefinitionsInterface) realmObject;
        realmObjectCopy.realmSet$amount(realmObjectSource.realmGet$amount());
        realmObjectCopy.realmSet$reward_type(realmObjectSource.realmGet$reward_type());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$unit(realmObjectSource.realmGet$unit());
        return realmObject;
    }

    /**
     * Returns an unmanaged RewardDefinitions with all five values, id included. With maxDepth 0,
     * depth 0 copies and depth 1 returns null. The cache maps each managed object to its copy and
     * the shallowest depth at which it was filled. Reached at depth 3 after depth 2, the cached
     * copy is returned untouched. Reached at depth 1 after depth 2, it is filled again and
     * minDepth becomes 1.
     */
    public static RewardDefinitions createDetachedCopy(RewardDefinitions realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        RewardDefinitions unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new RewardDefinitions();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (RewardDefinitions) cachedObject.object;
            }
            unmanagedObject = (RewardDefinitions) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        RewardDefinitionsInterface objProxy = (RewardDefinitionsInterface) unmanagedObject;
        RewardDefinitionsInterface objProxyCopy = (RewardDefinitionsInterface) realmObject;
        objProxy.realmSet$id(objProxyCopy.realmGet$id());
        objProxy.realmSet$amount(objProxyCopy.realmGet$amount());
        objProxy.realmSet$reward_type(objProxyCopy.realmGet$reward_type());
        objProxy.realmSet$name(objProxyCopy.realmGet$name());
        objProxy.realmSet$unit(objProxyCopy.realmGet$unit());
        return unmanagedObject;
    }

    /**
     * Overwrites amount, reward_type, name and unit on the managed target from newObject. id is
     * skipped because it is the key that matched and realmSet$id throws on a finished proxy.
     */
    static RewardDefinitions update(Realm realm, RewardDefinitions realmObject, RewardDefinitions newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RewardDefinitionsInterface realmObjectTarget = (RewardDefinitionsInterface) realmObject;
        RewardDefinitionsInterface realmObjectSource = (RewardDefinitionsInterface) newObject;
        realmObjectTarget.realmSet$amount(realmObjectSource.realmGet$amount());
        realmObjectTarget.realmSet$reward_type(realmObjectSource.realmGet$reward_type());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$unit(realmObjectSource.realmGet$unit());
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObjectUtils.isValid(this)) {
            return StringTable.lookup(8967);
        }
        StringBuilder stringBuilder = new StringBuilder(StringTable.lookup(8968));
        stringBuilder.append(StringTable.lookup(8969));
        stringBuilder.append(realmGet$id());
        stringBuilder.append(StringTable.lookup(8970));
        stringBuilder.append(StringTable.lookup(8971));
        stringBuilder.append(StringTable.lookup(8972));
        stringBuilder.append(realmGet$amount());
        stringBuilder.append(StringTable.lookup(8973));
        stringBuilder.append(StringTable.lookup(8974));
        stringBuilder.append(StringTable.lookup(8975));
        stringBuilder.append(realmGet$reward_type() != null ? realmGet$reward_type() : StringTable.lookup(8984));
        stringBuilder.append(StringTable.lookup(8976));
        stringBuilder.append(StringTable.lookup(8977));
        stringBuilder.append(StringTable.lookup(8978));
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : StringTable.lookup(8985));
        stringBuilder.append(StringTable.lookup(8979));
        stringBuilder.append(StringTable.lookup(8980));
        stringBuilder.append(StringTable.lookup(8981));
        stringBuilder.append(realmGet$unit() != null ? realmGet$unit() : StringTable.lookup(8986));
        stringBuilder.append(StringTable.lookup(8982));
        stringBuilder.append(StringTable.lookup(8983));
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RewardDefinitionsRealmProxy aRewardDefinitions = (RewardDefinitionsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRewardDefinitions.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRewardDefinitions.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aRewardDefinitions.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String path = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
