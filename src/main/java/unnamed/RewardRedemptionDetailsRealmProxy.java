/*
 * Binds the RewardRedemptionDetails model to a Realm table row. Each accessor reads or writes one
 * column through the indices in RewardRedemptionDetailsColumnInfo and the row held in proxyState.
 * initProxyState takes realm, row and column info from the thread-local BaseRealm.ThreadState, so
 * that state must be filled before a proxy is constructed. The schema declares no primary key, so
 * copyOrUpdate never searches for an existing row; apart from the already-managed and cached cases
 * it inserts a new row through copy. createDetachedCopy builds unmanaged copies, and equals and
 * hashCode identify a proxy by Realm path, table name and row index.
 */
package unnamed;

import com.talvenia.selravio.data.models.bonus.RewardRedemptionDetails;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

import strings.StringTable;

public class RewardRedemptionDetailsRealmProxy extends RewardRedemptionDetails
        implements RewardRedemptionDetailsInterface, RealmObjectProxy {

    /**
     * Column indices for the four persisted properties, resolved against the opened Realm's
     * schema; each accessor addresses its column through one of them.
     */
    public static final class RewardRedemptionDetailsColumnInfo extends ColumnInfo {
        long stateIndex;
        long amountIndex;
        long codeIndex;
        long expirationDateIndex;

        RewardRedemptionDetailsColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the four columns registered below.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(StringTable.lookup(11454));
            this.stateIndex = addColumnDetails(StringTable.lookup(11455), StringTable.lookup(11456), objectSchemaInfo);
            this.amountIndex = addColumnDetails(StringTable.lookup(11457), StringTable.lookup(11458), objectSchemaInfo);
            this.codeIndex = addColumnDetails(StringTable.lookup(11459), StringTable.lookup(11460), objectSchemaInfo);
            this.expirationDateIndex = addColumnDetails(StringTable.lookup(11461), StringTable.lookup(11462), objectSchemaInfo);
        }

        @Override
        protected final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
            final RewardRedemptionDetailsColumnInfo srcInfo = (RewardRedemptionDetailsColumnInfo) src;
            final RewardRedemptionDetailsColumnInfo dstInfo = (RewardRedemptionDetailsColumnInfo) dst;
            dstInfo.stateIndex = srcInfo.stateIndex;
            dstInfo.amountIndex = srcInfo.amountIndex;
            dstInfo.codeIndex = srcInfo.codeIndex;
            dstInfo.expirationDateIndex = srcInfo.expirationDateIndex;
        }
    }

    /**
     * Built once when the class loads and shared by all instances, independent of any open Realm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

    private RewardRedemptionDetailsColumnInfo columnInfo;
    private ProxyState<RewardRedemptionDetails> proxyState;

    @SuppressWarnings("unused")
    public RewardRedemptionDetailsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void initProxyState() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.ThreadState realmThreadState = BaseRealm.threadLocal.get();
        this.columnInfo = (RewardRedemptionDetailsColumnInfo) realmThreadState.getColumnInfo();
        this.proxyState = new ProxyState<RewardRedemptionDetails>(this);
        proxyState.setRealm$realm(realmThreadState.getRealm());
        proxyState.setRow$realm(realmThreadState.getRow());
        proxyState.setAcceptDefaultValue$realm(realmThreadState.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(realmThreadState.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$amount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.amountIndex);
    }

    @Override
    public String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codeIndex);
    }

    @Override
    public Date realmGet$expirationDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.expirationDateIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.expirationDateIndex);
    }

    @Override
    public String realmGet$state() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stateIndex);
    }

    @Override
    public void realmSet$amount(int value) {
        if (proxyState.isUnderConstruction()) {
            // While under construction, only default values are written, straight to the table.
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.amountIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.amountIndex, value);
    }

    @Override
    public void realmSet$code(String value) {
        if (proxyState.isUnderConstruction()) {
            // While under construction, only default values are written, straight to the table.
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.codeIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.codeIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codeIndex, value);
        }
    }

    @Override
    public void realmSet$expirationDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            // While under construction, only default values are written, straight to the table.
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.expirationDateIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setDate(columnInfo.expirationDateIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expirationDateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.expirationDateIndex, value);
        }
    }

    @Override
    public void realmSet$state(String value) {
        if (proxyState.isUnderConstruction()) {
            // While under construction, only default values are written, straight to the table.
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.stateIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.stateIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stateIndex, value);
        }
    }

    /**
     * Four persisted properties and zero computed ones, matching the Builder counts. None is a
     * primary key or indexed; only the integer is required, while both strings and the date accept
     * null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(StringTable.lookup(9210), 4, 0);
        builder.addPersistedProperty(StringTable.lookup(9211), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(StringTable.lookup(9212), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(StringTable.lookup(9213), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(StringTable.lookup(9214), RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * The indices depend on the schema passed in, so build one ColumnInfo per schema.
     */
    public static RewardRedemptionDetailsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RewardRedemptionDetailsColumnInfo(schemaInfo);
    }

    /**
     * An object managed on another thread throws IllegalArgumentException, and one already managed
     * at the same path is returned unchanged. With no primary key there is no row to match, so
     * every other object comes from cache or becomes a new row through copy.
     */
    public static RewardRedemptionDetails copyOrUpdate(Realm realm, RewardRedemptionDetails object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).getProxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException(StringTable.lookup(9209));
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.ThreadState threadState = BaseRealm.threadLocal.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RewardRedemptionDetails) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Inserts a new row and caches it before filling it, so a repeat of newObject in this call
     * maps to the same row, then copies all four fields. Calling copy twice for the same object
     * with separate caches inserts two rows, since nothing identifies a duplicate.
     */
    public static RewardRedemptionDetails copy(Realm realm, RewardRedemptionDetails newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RewardRedemptionDetails) cachedRealmObject;
        }
        RewardRedemptionDetails realmObject = realm.createObjectInternal(RewardRedemptionDetails.class, false, Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        RewardRedemptionDetailsInterface realmObjectSource = (RewardRedemptionDetailsInterface) newObject;
        RewardRedemptionDetailsInterface realmObjectCopy = (RewardRedemptionDetailsInterface) realmObject;
        realmObjectCopy.realmSet$state(realmObjectSource.realmGet$state());
        realmObjectCopy.realmSet$amount(realmObjectSource.realmGet$amount());
        realmObjectCopy.realmSet$code(realmObjectSource.realmGet$code());
        realmObjectCopy.realmSet$expirationDate(realmObjectSource.realmGet$expirationDate());
        return realmObject;
    }

    /**
     * Returns null past maxDepth: with maxDepth 1, depths 0 and 1 copy while depth 2 returns null.
     * A cached copy is returned as is when reached at the same or a greater depth. It is refilled,
     * and minDepth lowered, when reached at a shallower one.
     */
    public static RewardRedemptionDetails createDetachedCopy(RewardRedemptionDetails realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        RewardRedemptionDetails unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new RewardRedemptionDetails();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (RewardRedemptionDetails) cachedObject.object;
            }
            unmanagedObject = (RewardRedemptionDetails) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        RewardRedemptionDetailsInterface objProxy = (RewardRedemptionDetailsInterface) unmanagedObject;
        RewardRedemptionDetailsInterface objProxyCopy = (RewardRedemptionDetailsInterface) realmObject;
        objProxy.realmSet$state(objProxyCopy.realmGet$state());
        objProxy.realmSet$amount(objProxyCopy.realmGet$amount());
        objProxy.realmSet$code(objProxyCopy.realmGet$code());
        objProxy.realmSet$expirationDate(objProxyCopy.realmGet$expirationDate());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObjectUtils.isValid(this)) {
            return StringTable.lookup(9215);
        }
        StringBuilder stringBuilder = new StringBuilder(StringTable.lookup(9216));
        stringBuilder.append(StringTable.lookup(9217));
        stringBuilder.append(realmGet$state() != null ? realmGet$state() : StringTable.lookup(9229));
        stringBuilder.append(StringTable.lookup(9218));
        stringBuilder.append(StringTable.lookup(9219));
        stringBuilder.append(StringTable.lookup(9220));
        stringBuilder.append(realmGet$amount());
        stringBuilder.append(StringTable.lookup(9221));
        stringBuilder.append(StringTable.lookup(9222));
        stringBuilder.append(StringTable.lookup(9223));
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : StringTable.lookup(9230));
        stringBuilder.append(StringTable.lookup(9224));
        stringBuilder.append(StringTable.lookup(9225));
        stringBuilder.append(StringTable.lookup(9226));
        stringBuilder.append(realmGet$expirationDate() != null ? (Object) realmGet$expirationDate() : (Object) StringTable.lookup(9231));
        stringBuilder.append(StringTable.lookup(9227));
        stringBuilder.append(StringTable.lookup(9228));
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

        RewardRedemptionDetailsRealmProxy aRewardRedemptionDetails = (RewardRedemptionDetailsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRewardRedemptionDetails.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRewardRedemptionDetails.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aRewardRedemptionDetails.proxyState.getRow$realm().getIndex()) return false;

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
