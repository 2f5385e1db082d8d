/*
 * Binds a model with a string primary key and three boolean flags to a row in a Realm database.
 * The static schema and the column-info class define and resolve the four columns. Each proxy
 * reads and writes its row through a ProxyState that injectObjectContext fills from the
 * thread-local object context. When asked to update, copyOrUpdate first looks for an existing row
 * by primary key and overwrites its flags through updateFields; otherwise copy inserts a new row
 * keyed by the source's id. createDetachedCopy builds unmanaged copies, and equals and hashCode
 * identify a proxy by Realm path, table name and row index.
 */
package unnamed;

import com.talvenia.selravio.data.models.transaction.UserSessionData;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

import app.strings.NativeBridge;

public class UserSessionDataRealmProxy extends UserSessionData
        implements RealmObjectProxy, UserSessionDataRealmProxyInterface {

    /**
     * Built once at class load; getSchemaInfo returns this shared instance.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    /**
     * Holds the resolved indices of the four columns; super(4) matches the four addColumnDetails
     * calls below.
     */
    public static final class UserSessionDataColumnInfo extends ColumnInfo {
        long idUserIndex;
        long allRewardsDownloadedIndex;
        long festgeldViewDownloadedIndex;
        long weltinvestViewDownloadedIndex;

        UserSessionDataColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.lookupString(17736));
            // Each call resolves one column by name in the object schema; the resulting indices
            // are what the accessors and the key lookup in copyOrUpdate use.
            this.idUserIndex = addColumnDetails(NativeBridge.lookupString(17737), NativeBridge.lookupString(17738), objectSchemaInfo);
            this.allRewardsDownloadedIndex = addColumnDetails(NativeBridge.lookupString(17739), NativeBridge.lookupString(17740), objectSchemaInfo);
            this.festgeldViewDownloadedIndex = addColumnDetails(NativeBridge.lookupString(17741), NativeBridge.lookupString(17742), objectSchemaInfo);
            this.weltinvestViewDownloadedIndex = addColumnDetails(NativeBridge.lookupString(17743), NativeBridge.lookupString(17744), objectSchemaInfo);
        }

        /**
         * Copies all four indices from one column-info object to another, after casting both to
         * this type.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final UserSessionDataColumnInfo src_obj = (UserSessionDataColumnInfo) src;
            final UserSessionDataColumnInfo dst_obj = (UserSessionDataColumnInfo) dst;
            dst_obj.idUserIndex = src_obj.idUserIndex;
            dst_obj.allRewardsDownloadedIndex = src_obj.allRewardsDownloadedIndex;
            dst_obj.festgeldViewDownloadedIndex = src_obj.festgeldViewDownloadedIndex;
            dst_obj.weltinvestViewDownloadedIndex = src_obj.weltinvestViewDownloadedIndex;
        }
    }

    /**
     * Unset until injectObjectContext runs, and every accessor depends on both.
     */
    private UserSessionDataColumnInfo columnInfo;
    private ProxyState<UserSessionData> proxyState;

    /**
     * Needs proxyState already set by injectObjectContext. After this line, setters stop treating
     * writes as defaults.
     */
    public UserSessionDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * A no-op once proxyState exists. Otherwise it takes the Realm, row, column info and settings
     * from the thread-local context, which copyOrUpdate fills just before it constructs a proxy
     * for an existing row.
     */
    @Override
    public void injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
        this.columnInfo = (UserSessionDataColumnInfo) threadState.getColumnInfo();
        this.proxyState = new ProxyState<UserSessionData>(this);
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
     * Reads the flag from the bound row after checking that the Realm can be used; the column is
     * required, so there is no null case.
     */
    @Override
    public boolean realmGet$allRewardsDownloaded() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.allRewardsDownloadedIndex);
    }

    /**
     * Two-phase rule shared by the boolean setters. During construction the value is written as a
     * default only if the context accepts defaults, and is ignored otherwise. After construction
     * it is written directly once the Realm is checked.
     */
    @Override
    public void realmSet$allRewardsDownloaded(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                row.getTable().setBoolean(columnInfo.allRewardsDownloadedIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.allRewardsDownloadedIndex, value);
        }
    }

    @Override
    public boolean realmGet$festgeldViewDownloaded() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.festgeldViewDownloadedIndex);
    }

    @Override
    public void realmSet$festgeldViewDownloaded(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                row.getTable().setBoolean(columnInfo.festgeldViewDownloadedIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.festgeldViewDownloadedIndex, value);
        }
    }

    /**
     * Reads the primary-key column; the column is not required, so null may be returned.
     */
    @Override
    public String realmGet$idUser() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.idUserIndex);
    }

    /**
     * During construction the call returns without writing, because copy passes the key to
     * createObjectInternal and the row already has it. After construction, the Realm check runs
     * before the throw, so an unusable Realm reports that error instead of the RealmException.
     */
    @Override
    public void realmSet$idUser(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        // The primary key cannot be changed on a managed object.
        proxyState.getRealm().checkIfValid();
        throw new RealmException(NativeBridge.lookupString(10883));
    }

    @Override
    public boolean realmGet$weltinvestViewDownloaded() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.weltinvestViewDownloadedIndex);
    }

    @Override
    public void realmSet$weltinvestViewDownloaded(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                row.getTable().setBoolean(columnInfo.weltinvestViewDownloadedIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.weltinvestViewDownloadedIndex, value);
        }
    }

    /**
     * Declares four persisted and no computed properties. The string is the primary key and
     * indexed but not required, so null is an allowed key. The three booleans are required and are
     * neither keyed nor indexed.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.lookupString(10878), 4 , 0);
        builder.addPersistedProperty(NativeBridge.lookupString(10879), RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty(NativeBridge.lookupString(10880), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(10881), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(10882), RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static UserSessionDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserSessionDataColumnInfo(schemaInfo);
    }

    /**
     * An object from another thread throws, an object already in a Realm at this path comes back
     * unchanged, and an object copied earlier in this call comes from cache.
     */
    public static UserSessionData copyOrUpdate(Realm realm, UserSessionData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).getProxyState().getRealm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).getProxyState().getRealm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        UserSessionData realmObject = null;
        final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserSessionData) cachedRealmObject;
        }
        // With update set, the key is looked up in the table; a null key is matched with
        // findFirstNull because the column allows null. Example: a source id stored in row 7 gives
        // rowIndex 7 and an update. No match gives -1, canUpdate becomes false, and the call falls
        // through to copy, which inserts.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(UserSessionData.class);
            final UserSessionDataColumnInfo columnInfo = (UserSessionDataColumnInfo) realm.getSchema().getColumnInfo(UserSessionData.class);
            long pkColumnIndex = columnInfo.idUserIndex;
            String value = ((UserSessionDataRealmProxyInterface) object).realmGet$idUser();
            long rowIndex;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != -1L) {
                try {
                    // The context must be set before the proxy is constructed, because
                    // injectObjectContext reads the row and column info from it. The new proxy is
                    // cached against the source so repeats in this call reuse it.
                    threadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(UserSessionData.class), false, Collections.<String> emptyList());
                    realmObject = new UserSessionDataRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally so that a thrown error cannot leave this row in the
                    // context for the next proxy built on this thread.
                    threadState.clear();
                }
            } else {
                canUpdate = false;
            }
        }
        if (canUpdate) {
            // updateFields leaves the key alone and overwrites only the three flags.
            return updateFields(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Inserts a row with the source's id as primary key and caches it before the flags are copied,
     * so repeats of the same source in one call map to this row. The id is not passed to
     * realmSet$idUser here, because that setter throws on a managed object.
     */
    public static UserSessionData copy(Realm realm, UserSessionData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserSessionData) cachedRealmObject;
        } else {
            final UserSessionData realmObject = realm.createObjectInternal(UserSessionData.class, ((UserSessionDataRealmProxyInterface) newObject).realmGet$idUser(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            final UserSessionDataRealmProxyInterface realmObjectSource = (UserSessionDataRealmProxyInterface) newObject;
            final UserSessionDataRealmProxyInterface realmObjectCopy = (UserSessionDataRealmProxyInterface) realmObject;
            realmObjectCopy.realmSet$allRewardsDownloaded(realmObjectSource.realmGet$allRewardsDownloaded());
            realmObjectCopy.realmSet$festgeldViewDownloaded(realmObjectSource.realmGet$festgeldViewDownloaded());
            realmObjectCopy.realmSet$weltinvestViewDownloaded(realmObjectSource.realmGet$weltinvestViewDownloaded());
            return realmObject;
        }
    }

    /**
     * Returns null past maxDepth or for a null input. It returns the cached copy if that copy was
     * already filled at the same or a shallower depth; otherwise it refills the copy and lowers
     * minDepth. Example with maxDepth 1: seen at depth 1, the copy is cached with minDepth 1; seen
     * again at depth 0, it is refilled and minDepth becomes 0.
     */
    public static UserSessionData createDetachedCopy(UserSessionData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        UserSessionData unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new UserSessionData();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, (RealmModel) unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (UserSessionData) cachedObject.object;
            }
            unmanagedObject = (UserSessionData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final UserSessionDataRealmProxyInterface unmanagedCopy = (UserSessionDataRealmProxyInterface) unmanagedObject;
        final UserSessionDataRealmProxyInterface realmSource = (UserSessionDataRealmProxyInterface) realmObject;
        // The id is set here, unlike in copy, because the target is a plain UserSessionData built
        // with new, not this proxy, so this proxy's throwing setter is not called.
        unmanagedCopy.realmSet$idUser(realmSource.realmGet$idUser());
        unmanagedCopy.realmSet$allRewardsDownloaded(realmSource.realmGet$allRewardsDownloaded());
        unmanagedCopy.realmSet$festgeldViewDownloaded(realmSource.realmGet$festgeldViewDownloaded());
        unmanagedCopy.realmSet$weltinvestViewDownloaded(realmSource.realmGet$weltinvestViewDownloaded());
        return unmanagedObject;
    }

    /**
     * copyOrUpdate calls this after its key lookup found a row, so both objects already share a
     * key and only the flags are copied.
     */
    static UserSessionData updateFields(Realm realm, UserSessionData realmObject, UserSessionData newObject, Map<RealmModel, RealmObjectProxy> cache) {
        final UserSessionDataRealmProxyInterface realmObjectProxy = (UserSessionDataRealmProxyInterface) realmObject;
        final UserSessionDataRealmProxyInterface realmObjectSource = (UserSessionDataRealmProxyInterface) newObject;
        realmObjectProxy.realmSet$allRewardsDownloaded(realmObjectSource.realmGet$allRewardsDownloaded());
        realmObjectProxy.realmSet$festgeldViewDownloaded(realmObjectSource.realmGet$festgeldViewDownloaded());
        realmObjectProxy.realmSet$weltinvestViewDownloaded(realmObjectSource.realmGet$weltinvestViewDownloaded());
        return realmObject;
    }

    /**
     * An invalid object gets a fixed string. Otherwise the output is assembled from looked-up
     * fragments around each field, with a null id replaced by its own fragment.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return NativeBridge.lookupString(10884);
        }
        StringBuilder stringBuilder = new StringBuilder(NativeBridge.lookupString(10885));
        stringBuilder.append(NativeBridge.lookupString(10886));
        stringBuilder.append(realmGet$idUser() != null ? realmGet$idUser() : NativeBridge.lookupString(10898));
        stringBuilder.append(NativeBridge.lookupString(10887));
        stringBuilder.append(NativeBridge.lookupString(10888));
        stringBuilder.append(NativeBridge.lookupString(10889));
        stringBuilder.append(realmGet$allRewardsDownloaded());
        stringBuilder.append(NativeBridge.lookupString(10890));
        stringBuilder.append(NativeBridge.lookupString(10891));
        stringBuilder.append(NativeBridge.lookupString(10892));
        stringBuilder.append(realmGet$festgeldViewDownloaded());
        stringBuilder.append(NativeBridge.lookupString(10893));
        stringBuilder.append(NativeBridge.lookupString(10894));
        stringBuilder.append(NativeBridge.lookupString(10895));
        stringBuilder.append(realmGet$weltinvestViewDownloaded());
        stringBuilder.append(NativeBridge.lookupString(10896));
        stringBuilder.append(NativeBridge.lookupString(10897));
        return stringBuilder.toString();
    }

    /**
     * Identity hash of Realm path, table name and row index, consistent with equals. The 64-bit
     * index is folded by XOR of its halves, so index 4294967297 (2^32+1) gives 0x100000000, which
     * casts to int 0.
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
     * Equal only for the same proxy class bound to the same path, table and row; the stored id and
     * flags are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserSessionDataRealmProxy aUserSessionData = (UserSessionDataRealmProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aUserSessionData.proxyState.getRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aUserSessionData.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow().getIndex() != aUserSessionData.proxyState.getRow().getIndex()) return false;

        return true;
    }
}
