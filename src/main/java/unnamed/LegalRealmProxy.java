/*
 * Maps the Legal model, which has six required boolean flags, onto a row of a Realm table.
 * realm$injectObjectContext binds each instance to a realm, a row and column indexes taken from
 * the current thread's object context. Every getter and setter then reads or writes that row
 * through the columnInfo indexes. The static methods build the schema description and create the
 * LegalColumnInfo that resolves those indexes. They also copy an unmanaged Legal into a new row
 * and copy a managed one back into a plain Legal. equals and hashCode use the realm path, table
 * name and row index, never the flag values.
 */
package unnamed;

import com.talvenia.selravio.data.models.customer.Legal;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.Map;

import app.strings.NativeBridge;

@SuppressWarnings("all")
public class LegalRealmProxy extends Legal
        implements RealmObjectProxy, LegalRealmProxyInterface {
    /**
     * Built once when the class loads and handed out unchanged by getSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();
    /**
     * Assigned only in realm$injectObjectContext, and every accessor reads its indexes, so no
     * accessor works before that method has run.
     */
    private LegalColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields of this instance; it stays null
     * until realm$injectObjectContext assigns it.
     */
    private ProxyState<Legal> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have bound this
     * instance when it runs. Marking construction finished moves every setter off the
     * default-value branch and onto the validated row write.
     */
    public LegalRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies its state from the context stored for the current thread, so BaseRealm.objectContext
     * must be filled before the instance is built. The null check lets repeated calls keep the
     * first binding.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState == null) {
            BaseRealm.RealmObjectContext threadState = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            columnInfo = (LegalColumnInfo) threadState.getColumnInfo();
            proxyState = new ProxyState<Legal>(this);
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
     * Validates the realm, then reads the boolean at this flag's resolved column of the bound row.
     * The other five getters follow the same path with their own index.
     */
    @Override
    public boolean realmGet$communityTermsAndConditions() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.communityTermsAndConditionsIndex);
    }

    /**
     * There are three outcomes. During construction with default values accepted, the value goes
     * through the table and the trailing true marks it as a default. During construction without
     * that acceptance, the value is dropped. After construction, the realm is validated and the
     * row cell is overwritten. The other five setters repeat this pattern.
     */
    @Override
    public void realmSet$communityTermsAndConditions(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.communityTermsAndConditionsIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.communityTermsAndConditionsIndex, value);
        }
    }

    @Override
    public boolean realmGet$ownInterest() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.ownInterestIndex);
    }

    @Override
    public void realmSet$ownInterest(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.ownInterestIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.ownInterestIndex, value);
        }
    }

    @Override
    public boolean realmGet$privacyPolicy() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.privacyPolicyIndex);
    }

    @Override
    public void realmSet$privacyPolicy(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.privacyPolicyIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.privacyPolicyIndex, value);
        }
    }

    @Override
    public boolean realmGet$tos() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.tosIndex);
    }

    @Override
    public void realmSet$tos(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.tosIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.tosIndex, value);
        }
    }

    @Override
    public boolean realmGet$usCitizen() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.usCitizenIndex);
    }

    @Override
    public void realmSet$usCitizen(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.usCitizenIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.usCitizenIndex, value);
        }
    }

    @Override
    public boolean realmGet$usTaxPayer() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.usTaxPayerIndex);
    }

    @Override
    public void realmSet$usTaxPayer(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.usTaxPayerIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.usTaxPayerIndex, value);
        }
    }

    /**
     * Declares the type with 6 persisted and 0 computed properties. Each flag is a BOOLEAN; the
     * three trailing arguments make it not a primary key, not indexed and required, so none of
     * these columns holds null. The names come from NativeBridge.getString, and LegalColumnInfo
     * looks columns up by names fetched from a separate id range.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.getString(10053), 6, 0);
        builder.addPersistedProperty(NativeBridge.getString(10054), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.getString(10055), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.getString(10056), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.getString(10057), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.getString(10058), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.getString(10059), RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Takes the whole OsSchemaInfo; the LegalColumnInfo constructor picks a single object schema
     * out of it by a fetched name.
     */
    public static LegalColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LegalColumnInfo(schemaInfo);
    }

    /**
     * A proxy managed by a realm on another thread is rejected. A proxy managed by a realm at the
     * same path is returned as it is. Otherwise, a copy cached earlier in the same operation is
     * reused, and failing that, copy creates a new row. No existing row is searched for, and
     * update is only passed on to copy, which does not read it.
     */
    public static Legal copyOrUpdate(Realm realm, Legal object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so even the same file opened on another
                // thread throws instead of being returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException(NativeBridge.getString(10052));
                }
                // Only a different path on the same thread falls through to copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext threadState = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps each source to the managed object already made for it, so a source passed
        // twice in one operation yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Legal) cachedRealmObject;
        } else {
            Legal realmObject = copy(realm, object, update, cache);

            return realmObject;
        }
    }

    /**
     * Creates the row and caches it before copying the fields, then copies all six flags through
     * the proxy interface. The casts require both the source and the new object to implement
     * LegalRealmProxyInterface.
     */
    public static Legal copy(Realm realm, Legal newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Legal) cachedRealmObject;
        } else {
            // No primary key is passed, because createSchemaInfo declares none for this type.
            Legal realmObject = realm.createObjectInternal(Legal.class, false, Collections.emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            LegalRealmProxyInterface realmObjectSource = (LegalRealmProxyInterface) newObject;
            LegalRealmProxyInterface realmObjectCopy = (LegalRealmProxyInterface) realmObject;

            // The new proxy has finished construction, so each setter here takes its validated
            // row-write branch.
            realmObjectCopy.realmSet$tos(realmObjectSource.realmGet$tos());
            realmObjectCopy.realmSet$privacyPolicy(realmObjectSource.realmGet$privacyPolicy());
            realmObjectCopy.realmSet$ownInterest(realmObjectSource.realmGet$ownInterest());
            realmObjectCopy.realmSet$communityTermsAndConditions(realmObjectSource.realmGet$communityTermsAndConditions());
            realmObjectCopy.realmSet$usCitizen(realmObjectSource.realmGet$usCitizen());
            realmObjectCopy.realmSet$usTaxPayer(realmObjectSource.realmGet$usTaxPayer());
            return realmObject;
        }
    }

    /**
     * Returns null when currentDepth exceeds maxDepth or the object is null; with maxDepth 0,
     * depth 0 is copied and depth 1 gives null. The cache records the shallowest depth at which
     * each source was copied. A hit at that depth or deeper returns the earlier copy untouched. A
     * hit at a shallower depth refills the same instance and lowers minDepth: a copy made at depth
     * 2 and revisited at depth 1 is refilled, and minDepth becomes 1.
     */
    public static Legal createDetachedCopy(Legal realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedEntry = cache.get(realmObject);
        Legal unmanagedObject;
        if (cachedEntry == null) {
            unmanagedObject = new Legal();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedEntry.minDepth) {
                return (Legal) cachedEntry.object;
            }
            unmanagedObject = (Legal) cachedEntry.object;
            cachedEntry.minDepth = currentDepth;
        }

        // The target is a plain Legal, not a proxy, so its own setters run rather than this
        // class's row writes.
        LegalRealmProxyInterface realmObjectSource = (LegalRealmProxyInterface) realmObject;
        LegalRealmProxyInterface realmObjectCopy = (LegalRealmProxyInterface) unmanagedObject;

        realmObjectCopy.realmSet$tos(realmObjectSource.realmGet$tos());
        realmObjectCopy.realmSet$privacyPolicy(realmObjectSource.realmGet$privacyPolicy());
        realmObjectCopy.realmSet$ownInterest(realmObjectSource.realmGet$ownInterest());
        realmObjectCopy.realmSet$communityTermsAndConditions(realmObjectSource.realmGet$communityTermsAndConditions());
        realmObjectCopy.realmSet$usCitizen(realmObjectSource.realmGet$usCitizen());
        realmObjectCopy.realmSet$usTaxPayer(realmObjectSource.realmGet$usTaxPayer());

        return unmanagedObject;
    }

    /**
     * An object that is no longer valid gets a fixed fetched string, and the row is never read.
     * Otherwise, fetched fragments are interleaved with the flags in the order tos, privacyPolicy,
     * ownInterest, communityTermsAndConditions, usCitizen, usTaxPayer.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return NativeBridge.getString(10060);
        }
        StringBuilder stringBuilder = new StringBuilder(NativeBridge.getString(10061));
        stringBuilder.append(NativeBridge.getString(10062)).append(realmGet$tos());
        stringBuilder.append(NativeBridge.getString(10063));
        stringBuilder.append(NativeBridge.getString(10064)).append(NativeBridge.getString(10065)).append(realmGet$privacyPolicy());
        stringBuilder.append(NativeBridge.getString(10066));
        stringBuilder.append(NativeBridge.getString(10067)).append(NativeBridge.getString(10068)).append(realmGet$ownInterest());
        stringBuilder.append(NativeBridge.getString(10069));
        stringBuilder.append(NativeBridge.getString(10070)).append(NativeBridge.getString(10071)).append(realmGet$communityTermsAndConditions());
        stringBuilder.append(NativeBridge.getString(10072));
        stringBuilder.append(NativeBridge.getString(10073)).append(NativeBridge.getString(10074)).append(realmGet$usCitizen());
        stringBuilder.append(NativeBridge.getString(10075));
        stringBuilder.append(NativeBridge.getString(10076)).append(NativeBridge.getString(10077)).append(realmGet$usTaxPayer());
        stringBuilder.append(NativeBridge.getString(10078));
        stringBuilder.append(NativeBridge.getString(10079));
        return stringBuilder.toString();
    }

    /**
     * Combines the same three values that equals compares, with 17 and 31 as multipliers and null
     * names counting as 0. The long row index is folded by xoring its two halves: row 5
     * contributes 5, while row 4294967299 (2^32 + 3) contributes 3 ^ 1 = 2.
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
     * Equal only for the same class pointing at the same row index of a same-named table in a
     * realm with the same path. Two rows holding identical flags are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LegalRealmProxy aLegal = (LegalRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLegal.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLegal.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aLegal.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Resolved column index of each flag, shared by every accessor of the proxy.
     */
    public static final class LegalColumnInfo extends ColumnInfo {
        long tosIndex;
        long privacyPolicyIndex;
        long ownInterestIndex;
        long communityTermsAndConditionsIndex;
        long usCitizenIndex;
        long usTaxPayerIndex;

        /**
         * Reserves room for 6 columns. It then records the index that addColumnDetails returns for
         * each pair of fetched names, all resolved against the one object schema.
         */
        LegalColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.getString(11677));
            this.tosIndex = addColumnDetails(NativeBridge.getString(11678), NativeBridge.getString(11679), objectSchemaInfo);
            this.privacyPolicyIndex = addColumnDetails(NativeBridge.getString(11680), NativeBridge.getString(11681), objectSchemaInfo);
            this.ownInterestIndex = addColumnDetails(NativeBridge.getString(11682), NativeBridge.getString(11683), objectSchemaInfo);
            this.communityTermsAndConditionsIndex = addColumnDetails(NativeBridge.getString(11684), NativeBridge.getString(11685), objectSchemaInfo);
            this.usCitizenIndex = addColumnDetails(NativeBridge.getString(11686), NativeBridge.getString(11687), objectSchemaInfo);
            this.usTaxPayerIndex = addColumnDetails(NativeBridge.getString(11688), NativeBridge.getString(11689), objectSchemaInfo);
        }

        /**
         * Overwrites every index in dst with the value from src; both arguments must be
         * LegalColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final LegalColumnInfo srcInfo = (LegalColumnInfo) src;
            final LegalColumnInfo dstInfo = (LegalColumnInfo) dst;

            dstInfo.tosIndex = srcInfo.tosIndex;
            dstInfo.privacyPolicyIndex = srcInfo.privacyPolicyIndex;
            dstInfo.ownInterestIndex = srcInfo.ownInterestIndex;
            dstInfo.communityTermsAndConditionsIndex = srcInfo.communityTermsAndConditionsIndex;
            dstInfo.usCitizenIndex = srcInfo.usCitizenIndex;
            dstInfo.usTaxPayerIndex = srcInfo.usTaxPayerIndex;
        }
    }
}
