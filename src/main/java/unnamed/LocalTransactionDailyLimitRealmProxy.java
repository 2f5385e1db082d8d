/*
 * Binds a LocalTransactionDailyLimit subclass to a Realm table row. The nested column-info class
 * resolves six column indices from the schema, and the accessors read and write those columns of
 * the row held in the proxy state. initProxyState takes the proxy state and column info from the
 * thread-local ThreadState, so that state must be set before a proxy is wired up, as copyOrUpdate
 * does around construction. copyOrUpdate sends a source object either to update, which overwrites
 * a row found by id, or to copy, which creates a new row. createDetachedCopy goes the other way,
 * into a plain object.
 */
package unnamed;

import com.talvenia.selravio.data.entities.limits.LocalTransactionDailyLimit;

import app.strings.NativeBridge;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

public class LocalTransactionDailyLimitRealmProxy extends LocalTransactionDailyLimit
        implements RealmObjectProxy, LocalTransactionDailyLimitRealmInterface {

    /**
     * Holds the table column index of each property, resolved once from the schema, so accessors
     * index into the row without a name lookup on every call.
     */
    public static final class LocalTransactionDailyLimitColumnInfo extends ColumnInfo {

        /**
         * Each index is meaningful only for the schema it was resolved from; copyColumnInfo moves
         * all six together.
         */
        long idIndex;
        long maxLimitIndex;
        long defaultLimitIndex;
        long customLimitIndex;
        long spentTodayIndex;
        long dateTodayIndex;

        LocalTransactionDailyLimitColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 passed to the base constructor matches the six columns registered below.
            super(6);
            // Every addColumnDetails call below reads from this one object schema, so all six
            // indices describe the same table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(
                    NativeBridge.lookupString(3698));
            // Each call registers a column under two looked-up names and returns its index, which
            // the field keeps.
            this.idIndex = addColumnDetails(NativeBridge.lookupString(3699),
                    NativeBridge.lookupString(3700), objectSchemaInfo);
            this.maxLimitIndex = addColumnDetails(NativeBridge.lookupString(3701),
                    NativeBridge.lookupString(3702), objectSchemaInfo);
            this.defaultLimitIndex = addColumnDetails(NativeBridge.lookupString(3703),
                    NativeBridge.lookupString(3704), objectSchemaInfo);
            this.customLimitIndex = addColumnDetails(NativeBridge.lookupString(3705),
                    NativeBridge.lookupString(3706), objectSchemaInfo);
            this.spentTodayIndex = addColumnDetails(NativeBridge.lookupString(3707),
                    NativeBridge.lookupString(3708), objectSchemaInfo);
            this.dateTodayIndex = addColumnDetails(NativeBridge.lookupString(3709),
                    NativeBridge.lookupString(3710), objectSchemaInfo);
        }

        /**
         * Copies all six indices from one column-info object to another. Both casts throw
         * ClassCastException if either argument is a different ColumnInfo subclass, and a new
         * property needs its own line here.
         */
        @Override
        protected final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
            final LocalTransactionDailyLimitColumnInfo srcInfo =
                    (LocalTransactionDailyLimitColumnInfo) src;
            final LocalTransactionDailyLimitColumnInfo dstInfo =
                    (LocalTransactionDailyLimitColumnInfo) dst;

            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.maxLimitIndex = srcInfo.maxLimitIndex;
            dstInfo.defaultLimitIndex = srcInfo.defaultLimitIndex;
            dstInfo.customLimitIndex = srcInfo.customLimitIndex;
            dstInfo.spentTodayIndex = srcInfo.spentTodayIndex;
            dstInfo.dateTodayIndex = srcInfo.dateTodayIndex;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until initProxyState assigns them, and every accessor dereferences
     * them.
     */
    private LocalTransactionDailyLimitColumnInfo columnInfo;
    private ProxyState<LocalTransactionDailyLimit> proxyState;

    public LocalTransactionDailyLimitRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The null check makes repeat calls no-ops, so the realm, row and column info bound the first
     * time are kept. The values are copied out of the thread-local ThreadState, which must still
     * hold them at this point, as between set and clear in copyOrUpdate.
     */
    @Override
    public void initProxyState() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.ThreadState threadState = BaseRealm.threadState.get();
        columnInfo = (LocalTransactionDailyLimitColumnInfo) threadState.getColumnInfo();
        proxyState = new ProxyState<LocalTransactionDailyLimit>(this);
        proxyState.setRealm(threadState.getRealm());
        proxyState.setRow(threadState.getRow());
        proxyState.setAcceptDefaultValue(threadState.getAcceptDefaultValue());
        proxyState.setExcludeFields(threadState.getExcludeFields());
    }

    /**
     * Checks the realm first so an invalid realm fails before the row is read. The stored long is
     * narrowed to int, so a value outside int range keeps only its low 32 bits: 4294967303 reads
     * back as 7.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        // The id column is the primary key and is only written while the object is being set up.
        if (!proxyState.isUnmanaged()) {
            // Validity is checked before throwing, so an invalid realm reports that error rather
            // than the primary-key message.
            proxyState.getRealm().checkIfValid();
            throw new RealmException(NativeBridge.lookupString(6149));
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$maxLimit() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.maxLimitIndex);
    }

    /**
     * Takes one of two paths by isUnmanaged. In that branch it returns without writing when the
     * state is not valid, and otherwise writes through the row's table with a final true argument.
     * In the other branch it validates the realm and writes the row directly. The defaultLimit,
     * customLimit and spentToday setters follow the same pattern.
     */
    @Override
    public void realmSet$maxLimit(int value) {
        if (proxyState.isUnmanaged()) {
            if (!proxyState.isValid()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.maxLimitIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.maxLimitIndex, value);
    }

    /**
     * Same realm check and int narrowing as realmGet$maxLimit.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$defaultLimit() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.defaultLimitIndex);
    }

    @Override
    public void realmSet$defaultLimit(int value) {
        if (proxyState.isUnmanaged()) {
            if (!proxyState.isValid()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.defaultLimitIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.defaultLimitIndex, value);
    }

    /**
     * Same realm check and int narrowing as realmGet$maxLimit.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$customLimit() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.customLimitIndex);
    }

    @Override
    public void realmSet$customLimit(int value) {
        if (proxyState.isUnmanaged()) {
            if (!proxyState.isValid()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.customLimitIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.customLimitIndex, value);
    }

    /**
     * Same realm check and int narrowing as realmGet$maxLimit.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$spentToday() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.spentTodayIndex);
    }

    @Override
    public void realmSet$spentToday(int value) {
        if (proxyState.isUnmanaged()) {
            if (!proxyState.isValid()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.spentTodayIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.spentTodayIndex, value);
    }

    /**
     * The date column is nullable, so isNull is tested first and null is returned instead of
     * calling getDate on an empty cell.
     */
    @Override
    public Date realmGet$dateToday() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().isNull(columnInfo.dateTodayIndex) ? null : proxyState.getRow().getDate(columnInfo.dateTodayIndex);
    }

    /**
     * On both paths null goes through setNull rather than setDate, matching the nullable date
     * property in the schema and the isNull check in the getter.
     */
    @Override
    public void realmSet$dateToday(java.util.Date value) {
        if (proxyState.isUnmanaged()) {
            if (!proxyState.isValid()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateTodayIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.dateTodayIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.dateTodayIndex);
        } else {
            proxyState.getRow().setDate(columnInfo.dateTodayIndex, value);
        }
    }

    /**
     * Declares the six properties and their types as this class expects them. The first two
     * arguments to the builder are the table name and the property count; the count must stay
     * equal to the number of builder.addPersistedProperty calls that follow. The id property is the only one with the
     * first two flags set; the date property is the only one with the last flag false, which
     * matches the null handling in its accessors.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(
                NativeBridge.lookupString(6142),
                6, 0);
        builder.addPersistedProperty(NativeBridge.lookupString(6143),
                RealmFieldType.INTEGER, true, true, true);

        builder.addPersistedProperty(NativeBridge.lookupString(6144),
                RealmFieldType.INTEGER, false, false, true);

        builder.addPersistedProperty(NativeBridge.lookupString(6145),
                RealmFieldType.INTEGER, false, false, true);

        builder.addPersistedProperty(NativeBridge.lookupString(6146),
                RealmFieldType.INTEGER, false, false, true);

        builder.addPersistedProperty(NativeBridge.lookupString(6147),
                RealmFieldType.INTEGER, false, false, true);

        builder.addPersistedProperty(NativeBridge.lookupString(6148),
                RealmFieldType.DATE, false, false, false);

        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a fresh one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column-info object against the given schema; each call resolves all six indices
     * again.
     */
    public static LocalTransactionDailyLimitColumnInfo createColumnInfo(OsSchemaInfo
                                                                                schemaInfo) {
        return new LocalTransactionDailyLimitColumnInfo(schemaInfo);
    }

    /**
     * Returns an object bound to this realm for the given source. A proxy from another thread is
     * rejected with IllegalArgumentException, and one already in a realm with the same path is
     * returned unchanged. The cache maps each source to its result, so a source seen before gets
     * the earlier result instead of a second row.
     */
    public static LocalTransactionDailyLimit copyOrUpdate(Realm realm,
                                                          LocalTransactionDailyLimit object,
                                                          boolean update,
                                                          Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.getProxyState().getRealm() != null) {
                BaseRealm otherRealm = proxy.getProxyState().getRealm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException(
                            "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.ThreadState threadState = BaseRealm.threadState.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LocalTransactionDailyLimit) cachedRealmObject;
        } else {
            LocalTransactionDailyLimit realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                // Look up an existing row with the same id to update in place
                Table table = realm.getTable(LocalTransactionDailyLimit.class);
                LocalTransactionDailyLimitColumnInfo columnInfo =
                        (LocalTransactionDailyLimitColumnInfo) realm.getSchema().getColumnInfo
                                (LocalTransactionDailyLimit.class);
                // findFirstLong returns -1 when no row has this id. canUpdate then becomes false
                // and the source is copied as a new row even though update was requested. Example:
                // with rows for ids 1 and 2, a source with id 3 takes the copy path.
                long rowIndex = table.findFirstLong(columnInfo.idIndex,
                        ((LocalTransactionDailyLimitRealmInterface) object).realmGet$id());
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The thread state is filled before the proxy is built so it can be bound
                        // to the found row. The finally block clears the state even if
                        // construction throws, so later proxies on this thread do not pick up this
                        // row.
                        threadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(LocalTransactionDailyLimit.class), false, Collections.<String>emptyList());
                        realmObject = new LocalTransactionDailyLimitRealmProxy();
                        // Caching before update runs lets a later call with the same source and
                        // cache return this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        threadState.clear();
                    }
                }
            }
            // Chooses update only when a matching row was found; copy receives the caller's
            // original update flag.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source id and copies the other five properties into it. The
     * id is not set again because createObjectInternal already took it. If the cache already maps
     * this source, the cached result is returned and no row is created.
     */
    public static LocalTransactionDailyLimit copy(Realm realm,
                                                  LocalTransactionDailyLimit newObject,
                                                  boolean update,
                                                  Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LocalTransactionDailyLimit) cachedRealmObject;
        } else {
            LocalTransactionDailyLimit realmObject =
                    realm.createObjectInternal(LocalTransactionDailyLimit.class,
                            ((LocalTransactionDailyLimitRealmInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // The result is cached before any field is copied, so the mapping exists while the
            // copy is still in progress.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            LocalTransactionDailyLimitRealmInterface realmObjectSource = (LocalTransactionDailyLimitRealmInterface) newObject;
            LocalTransactionDailyLimitRealmInterface realmObjectCopy = (LocalTransactionDailyLimitRealmInterface) realmObject;

            realmObjectCopy.realmSet$maxLimit(realmObjectSource.realmGet$maxLimit());
            realmObjectCopy.realmSet$defaultLimit(realmObjectSource.realmGet$defaultLimit());
            realmObjectCopy.realmSet$customLimit(realmObjectSource.realmGet$customLimit());
            realmObjectCopy.realmSet$spentToday(realmObjectSource.realmGet$spentToday());
            realmObjectCopy.realmSet$dateToday(realmObjectSource.realmGet$dateToday());
            return realmObject;
        }
    }

    /**
     * Overwrites the five non-id properties of an existing row with the source values and returns
     * the same target. The id is left alone because it is the key the row was found by. The date
     * is copied as is, so a null source date clears the row's date.
     */
    static LocalTransactionDailyLimit update(Realm realm,
                                             LocalTransactionDailyLimit realmObject,
                                             LocalTransactionDailyLimit newObject,
                                             Map<RealmModel, RealmObjectProxy> cache) {
        LocalTransactionDailyLimitRealmInterface realmObjectTarget = (LocalTransactionDailyLimitRealmInterface) realmObject;
        LocalTransactionDailyLimitRealmInterface realmObjectSource = (LocalTransactionDailyLimitRealmInterface) newObject;
        realmObjectTarget.realmSet$maxLimit(realmObjectSource.realmGet$maxLimit());
        realmObjectTarget.realmSet$defaultLimit(realmObjectSource.realmGet$defaultLimit());
        realmObjectTarget.realmSet$customLimit(realmObjectSource.realmGet$customLimit());
        realmObjectTarget.realmSet$spentToday(realmObjectSource.realmGet$spentToday());
        realmObjectTarget.realmSet$dateToday(realmObjectSource.realmGet$dateToday());
        return realmObject;
    }

    /**
     * Builds a plain LocalTransactionDailyLimit holding the same values. It returns null when
     * currentDepth exceeds maxDepth: with maxDepth 0, a call at depth 0 copies and a call at depth
     * 1 returns null. The cache keeps one plain object per source, together with the shallowest
     * depth at which it was reached.
     */
    public static LocalTransactionDailyLimit createDetachedCopy(LocalTransactionDailyLimit
                                                                        realmObject, int currentDepth, int maxDepth,
                                                                Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LocalTransactionDailyLimit standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new LocalTransactionDailyLimit();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Example: an object cached at minDepth 2 and reached again at depth 3 is returned as
            // is. Reached again at depth 1, the same instance is refilled below and minDepth drops
            // to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (LocalTransactionDailyLimit) cachedObject.object;
            }
            standaloneObject = (LocalTransactionDailyLimit) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        LocalTransactionDailyLimitRealmInterface standaloneRealmObject = (LocalTransactionDailyLimitRealmInterface) standaloneObject;
        LocalTransactionDailyLimitRealmInterface realmObjectSource = (LocalTransactionDailyLimitRealmInterface) realmObject;
        // Unlike copy and update, all six values are copied here, the id included.
        standaloneRealmObject.realmSet$id(realmObjectSource.realmGet$id());
        standaloneRealmObject.realmSet$maxLimit(realmObjectSource.realmGet$maxLimit());
        standaloneRealmObject.realmSet$defaultLimit(realmObjectSource.realmGet$defaultLimit());
        standaloneRealmObject.realmSet$customLimit(realmObjectSource.realmGet$customLimit());
        standaloneRealmObject.realmSet$spentToday(realmObjectSource.realmGet$spentToday());
        standaloneRealmObject.realmSet$dateToday(realmObjectSource.realmGet$dateToday());
        return standaloneObject;
    }

    /**
     * Returns a fixed looked-up string when the object is not valid, so no column is read from an
     * invalid row. Otherwise it appends each value between looked-up strings, reading through the
     * same getters, and uses a looked-up placeholder for a null date.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObjectUtils.isValid(this)) {
            return NativeBridge.lookupString(6150);
        }
        StringBuilder stringBuilder = new StringBuilder(NativeBridge.lookupString(6151));
        stringBuilder.append(NativeBridge.lookupString(6152));
        stringBuilder.append(realmGet$id());
        stringBuilder.append(NativeBridge.lookupString(6153));
        stringBuilder.append(NativeBridge.lookupString(6154));
        stringBuilder.append(NativeBridge.lookupString(6155));
        stringBuilder.append(realmGet$maxLimit());
        stringBuilder.append(NativeBridge.lookupString(6156));
        stringBuilder.append(NativeBridge.lookupString(6157));
        stringBuilder.append(NativeBridge.lookupString(6158));
        stringBuilder.append(realmGet$defaultLimit());
        stringBuilder.append(NativeBridge.lookupString(6159));
        stringBuilder.append(NativeBridge.lookupString(6160));
        stringBuilder.append(NativeBridge.lookupString(6161));
        stringBuilder.append(realmGet$customLimit());
        stringBuilder.append(NativeBridge.lookupString(6162));
        stringBuilder.append(NativeBridge.lookupString(6163));
        stringBuilder.append(NativeBridge.lookupString(6164));
        stringBuilder.append(realmGet$spentToday());
        stringBuilder.append(NativeBridge.lookupString(6165));
        stringBuilder.append(NativeBridge.lookupString(6166));
        stringBuilder.append(NativeBridge.lookupString(6167));
        stringBuilder.append(realmGet$dateToday() != null ? realmGet$dateToday() : NativeBridge.lookupString(6170));
        stringBuilder.append(NativeBridge.lookupString(6168));
        stringBuilder.append(NativeBridge.lookupString(6169));

        return stringBuilder.toString();
    }

    /**
     * Returns null until initProxyState has assigned the field.
     */
    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Identifies the row, not its values. Realm path, table name and row index are combined with
     * 17 and 31, and the 64-bit index is folded to an int by XOR of its halves. Example: index 5
     * folds to 5, so with null path and table name the result is 31*(31*(31*17))+5 = 506452.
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
     * Two proxies are equal when they share class, realm path, table name and row index. These are
     * the same three values hashCode combines, so equal proxies hash alike, and property values
     * are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalTransactionDailyLimitRealmProxy aLocalTransactionDailyLimit = (LocalTransactionDailyLimitRealmProxy) o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aLocalTransactionDailyLimit.proxyState.getRealm().getPath();
        // Null-aware comparison: two null paths count as equal, while one null and one non-null
        // count as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aLocalTransactionDailyLimit.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow().getIndex() != aLocalTransactionDailyLimit.proxyState.getRow().getIndex()) return false;

        return true;
    }

}
