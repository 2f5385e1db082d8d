/*
 * Binds a Renewal model to one table row with an integer primary key and four nullable string
 * columns, each read and written through the row in proxyState at an index held by
 * RenewalColumnInfo. copyOrUpdate is the entry point for putting an object into a Realm. With
 * update set, it looks up an existing row by the source's id and overwrites that row's string
 * fields through update; otherwise copy creates a new row keyed by that id. A shared cache map
 * keeps one managed object per source within an operation, and createDetachedCopy builds plain
 * Renewal copies bounded by a depth limit. Identity in equals and hashCode is Realm path, table
 * name and row index.
 */
package unnamed;

import com.talvenia.selravio.data.models.card.Renewal;

import app.strings.NativeBridge;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

public class RenewalRealmProxy extends Renewal
    implements RealmObjectProxy, RenewalRealmProxyInterface {

    /**
     * Holds the five column indexes; each comes from the schema lookup in the constructor, not
     * from the order the fields are declared or resolved.
     */
    public static final class RenewalColumnInfo extends ColumnInfo {
        long stateIndex;
        long validUntilIndex;
        long createdAtIndex;
        long updatedAtIndex;
        /**
         * Primary key column; copyOrUpdate also reads it through realm.getSchema() to search the
         * table for an existing row.
         */
        long idIndex;

        /**
         * super(5) sizes the base for the five columns resolved below; adding a column means
         * raising this count and resolving and copying the new index too.
         */
        RenewalColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.getString(3758));
            this.idIndex = addColumnDetails(NativeBridge.getString(3759),
                    NativeBridge.getString(3760), objectSchemaInfo);
            this.stateIndex = addColumnDetails(NativeBridge.getString(3761),
                    NativeBridge.getString(3762), objectSchemaInfo);
            this.validUntilIndex = addColumnDetails(NativeBridge.getString(3763),
                    NativeBridge.getString(3764), objectSchemaInfo);
            this.createdAtIndex = addColumnDetails(NativeBridge.getString(3765),
                    NativeBridge.getString(3766), objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails(NativeBridge.getString(3767),
                    NativeBridge.getString(3768), objectSchemaInfo);
        }

        /**
         * All five indexes must be copied; one left out would keep dst reading an old column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RenewalColumnInfo src = (RenewalColumnInfo) rawSrc;
            final RenewalColumnInfo dst = (RenewalColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.stateIndex = src.stateIndex;
            dst.validUntilIndex = src.validUntilIndex;
            dst.createdAtIndex = src.createdAtIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
        }
    }

    private RenewalColumnInfo columnInfo;
    private ProxyState<Renewal> proxyState;
    /**
     * Built once at class load by createExpectedObjectSchemaInfo and handed out by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public RenewalRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per instance: later calls return early, so the first context read from
     * BaseRealm.objectContext wins.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local and must be filled in by the caller before the proxy is
        // built, as copyOrUpdate does with threadState.set(...) before new RenewalRealmProxy().
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RenewalColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Renewal>(this);
        proxyState.setRealm(context.getRealm());
        proxyState.setRow(context.getRow());
        proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
        proxyState.setExcludeFields(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$state() {
        // Every string getter validates the Realm before reading, and a null cell comes back as
        // null because none of these columns is required.
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.stateIndex);
    }

    @Override
    public void realmSet$state(String value) {
        // When proxyState.isUnderConstruction() is true, the write goes straight to the table with the row index,
        // and it is skipped entirely unless proxyState.getAcceptDefaultValue() is also true.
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

    @Override
    @SuppressWarnings("cast")
    public String realmGet$valid_until() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.validUntilIndex);
    }

    @Override
    public void realmSet$valid_until(String value) {
        // Same two-path write as realmSet$state, aimed at the validUntilIndex column.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.validUntilIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.validUntilIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.validUntilIndex);
            } else {
                proxyState.getRow().setString(columnInfo.validUntilIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$created_at() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.createdAtIndex);
    }

    @Override
    public void realmSet$created_at(String value) {
        // Same two-path write as realmSet$state, aimed at the createdAtIndex column.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.createdAtIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.createdAtIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.createdAtIndex);
            } else {
                proxyState.getRow().setString(columnInfo.createdAtIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$updated_at() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.updatedAtIndex);
    }

    @Override
    public void realmSet$updated_at(String value) {
        // Same two-path write as realmSet$state, aimed at the updatedAtIndex column.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.updatedAtIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.updatedAtIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.updatedAtIndex);
            } else {
                proxyState.getRow().setString(columnInfo.updatedAtIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$id() {
        proxyState.getRealm().checkIfValid();
        // The id column is nullable, so a null key must come back as null before getLong is asked
        // for a number.
        if (proxyState.getRow().isNull(columnInfo.idIndex)) {
            return null;
        }
        // The long is narrowed to int, so a stored 2147483648 would come back as -2147483648.
        return (int) proxyState.getRow().getLong(columnInfo.idIndex);
    }

    /**
     * id is the primary key and cannot be changed on a managed object: the isUnderConstruction() branch ignores the
     * write, and the other branch always throws.
     */
    @Override
    public void realmSet$id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // Primary key
            return;
        } else {
            // Validation comes before the throw, so an unusable Realm fails there rather than with
            // the primary key message.
            proxyState.getRealm().checkIfValid();
            throw new RealmException(NativeBridge.getString(9526));
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The INTEGER property is flagged primary key and indexed, and the four STRING properties
        // are neither. None is required, which is why realmGet$id and the string getters can
        // return null; the 5 passed to the builder matches the five properties added.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.getString(9520), 5, 0);
        builder.addPersistedProperty(NativeBridge.getString(9521), RealmFieldType.INTEGER, true, true, false);
        builder.addPersistedProperty(NativeBridge.getString(9522), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(9523), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(9524), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(9525), RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RenewalColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RenewalColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static com.talvenia.selravio.data.models.card.Renewal copyOrUpdate(Realm realm, com.talvenia.selravio.data.models.card.Renewal object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A managed source on another thread throws IllegalArgumentException, and one in a Realm
        // at the same path is already in place and comes back unchanged. A managed source from a
        // Realm at another path continues and is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // Thread-local context used below to bind a new proxy to an existing row.
        BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.talvenia.selravio.data.models.card.Renewal) cachedRealmObject;
        } else {
            com.talvenia.selravio.data.models.card.Renewal realmObject = null;
            boolean canUpdate = update;
            // Only with update set is the table searched for a row keyed by the source's id; a
            // null id looks for the first row whose key is null.
            if (canUpdate) {
                Table table = realm.getTable(com.talvenia.selravio.data.models.card.Renewal.class);
                long pkColumnIndex = ((RenewalColumnInfo) realm.getSchema().getColumnInfo(com.talvenia.selravio.data.models.card.Renewal.class)).idIndex;
                long rowIndex = -1L;
                Number value = ((RenewalRealmProxyInterface) object).realmGet$id();
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
                }
                // -1 means no row with this primary key exists yet
                if (rowIndex != -1L) {
                    try {
                        // The context must be set before new RenewalRealmProxy() so injection
                        // binds the proxy to the found row with default values not accepted. The
                        // finally clears it, so a failed construction leaves nothing behind for
                        // the next proxy built on this thread.
                        threadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.talvenia.selravio.data.models.card.Renewal.class), false, Collections.<String> emptyList());
                        realmObject = new RenewalRealmProxy();
                        // Caching before update means the same source met again in this operation
                        // resolves to this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        threadState.clear();
                    }
                } else {
                    // Example: update true, source id 7, no row keyed 7. rowIndex stays -1,
                    // canUpdate turns false, and copy inserts a new row with key 7.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                // The existing row keeps its key and gets the source's four string values.
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    public static com.talvenia.selravio.data.models.card.Renewal copy(Realm realm, com.talvenia.selravio.data.models.card.Renewal newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.talvenia.selravio.data.models.card.Renewal) cachedRealmObject;
        } else {
            // The primary key is given at row creation from the source's id, which is why only the
            // four string fields are copied after. Calling realmSet$id on this managed object
            // would throw.
            com.talvenia.selravio.data.models.card.Renewal realmObject = realm.createObjectInternal(com.talvenia.selravio.data.models.card.Renewal.class, ((RenewalRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // The cache entry is stored before the fields are copied, so a lookup of newObject
            // during the rest of this operation returns this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            RenewalRealmProxyInterface realmObjectSource = (RenewalRealmProxyInterface) newObject;
            RenewalRealmProxyInterface realmObjectCopy = (RenewalRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$state(realmObjectSource.realmGet$state());
            realmObjectCopy.realmSet$valid_until(realmObjectSource.realmGet$valid_until());
            realmObjectCopy.realmSet$created_at(realmObjectSource.realmGet$created_at());
            realmObjectCopy.realmSet$updated_at(realmObjectSource.realmGet$updated_at());
            return realmObject;
        }
    }

    public static com.talvenia.selravio.data.models.card.Renewal createDetachedCopy(com.talvenia.selravio.data.models.card.Renewal realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        com.talvenia.selravio.data.models.card.Renewal unmanagedObject;
        // Example with maxDepth 2: currentDepth 3 returns null. An object cached at depth 2 and
        // met again at depth 0 is refilled, and its minDepth is set to 0; a later visit at depth 1
        // returns it as it is.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new com.talvenia.selravio.data.models.card.Renewal();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (com.talvenia.selravio.data.models.card.Renewal)cachedObject.object;
            }
            unmanagedObject = (com.talvenia.selravio.data.models.card.Renewal)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        RenewalRealmProxyInterface unmanagedCopy = (RenewalRealmProxyInterface) unmanagedObject;
        RenewalRealmProxyInterface realmSource = (RenewalRealmProxyInterface) realmObject;

        // Unlike copy and update, id is carried over here, because the target was built with new
        // Renewal() and so is not a proxy; its realmSet$id is not this class's throwing one.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$state(realmSource.realmGet$state());
        unmanagedCopy.realmSet$valid_until(realmSource.realmGet$valid_until());
        unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());
        unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());
        return unmanagedObject;
    }

    /**
     * Overwrites the four string columns of the found row with the source's values, nulls
     * included. The key is left as is, since the row was found by that key.
     */
    static com.talvenia.selravio.data.models.card.Renewal update(Realm realm, com.talvenia.selravio.data.models.card.Renewal realmObject, com.talvenia.selravio.data.models.card.Renewal newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RenewalRealmProxyInterface realmObjectTarget = (RenewalRealmProxyInterface) realmObject;
        RenewalRealmProxyInterface realmObjectSource = (RenewalRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$state(realmObjectSource.realmGet$state());
        realmObjectTarget.realmSet$valid_until(realmObjectSource.realmGet$valid_until());
        realmObjectTarget.realmSet$created_at(realmObjectSource.realmGet$created_at());
        realmObjectTarget.realmSet$updated_at(realmObjectSource.realmGet$updated_at());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // With an invalid object no getter runs, and the fixed string is returned instead.
        if (!RealmObject.isValid(this)) {
            return NativeBridge.getString(9527);
        }
        StringBuilder stringBuilder = new StringBuilder(NativeBridge.getString(9528));
        stringBuilder.append(NativeBridge.getString(9529));
        // Each field is read twice, once for the null test and once to append. A null becomes a
        // placeholder string, and an id prints in decimal.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : NativeBridge.getString(9544));
        stringBuilder.append(NativeBridge.getString(9530));
        stringBuilder.append(NativeBridge.getString(9531));
        stringBuilder.append(NativeBridge.getString(9532));
        stringBuilder.append(realmGet$state() != null ? realmGet$state() : NativeBridge.getString(9545));
        stringBuilder.append(NativeBridge.getString(9533));
        stringBuilder.append(NativeBridge.getString(9534));
        stringBuilder.append(NativeBridge.getString(9535));
        stringBuilder.append(realmGet$valid_until() != null ? realmGet$valid_until() : NativeBridge.getString(9546));
        stringBuilder.append(NativeBridge.getString(9536));
        stringBuilder.append(NativeBridge.getString(9537));
        stringBuilder.append(NativeBridge.getString(9538));
        stringBuilder.append(realmGet$created_at() != null ? realmGet$created_at() : NativeBridge.getString(9547));
        stringBuilder.append(NativeBridge.getString(9539));
        stringBuilder.append(NativeBridge.getString(9540));
        stringBuilder.append(NativeBridge.getString(9541));
        stringBuilder.append(realmGet$updated_at() != null ? realmGet$updated_at() : NativeBridge.getString(9548));
        stringBuilder.append(NativeBridge.getString(9542));
        stringBuilder.append(NativeBridge.getString(9543));
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long index = proxyState.getRow().getIndex();

        // Same 17/31 mix of path, table name and folded row index as equals compares. Index -1
        // folds to 0: -1 XOR 4294967295 leaves only the high 32 bits set, and the int cast keeps
        // the zero low half.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means a RenewalRealmProxy is never equal to a plain Renewal, even one
        // with the same id.
        if (o == null || getClass() != o.getClass()) return false;;

        RenewalRealmProxy aRenewal = (RenewalRealmProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aRenewal.proxyState.getRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aRenewal.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared only after path and table match, so two Realm files with a row
        // at the same index stay distinct.
        if (proxyState.getRow().getIndex() != aRenewal.proxyState.getRow().getIndex()) return false;

        return true;
    }
}
