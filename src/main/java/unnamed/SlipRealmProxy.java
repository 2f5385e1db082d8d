/*
 * Binds the Slip model to a Realm table: each accessor reads or writes one column of the row this
 * proxy wraps, found through the indices in SlipColumnInfo. An instance takes its realm, row and
 * column info from the thread-local object context in realm$injectObjectContext, and that must
 * happen before any accessor runs. Setters take one branch while the object is under construction
 * and another after it. The static copyOrUpdate, copy, update and createDetachedCopy move field
 * values between managed and unmanaged Slip objects through the SlipRealmInterface accessors. They
 * use a cache keyed by source object so each source is handled once.
 */
package unnamed;

import com.talvenia.selravio.data.models.slip.Slip;

import app.strings.NativeBridge;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

public class SlipRealmProxy extends Slip
    implements RealmObjectProxy, SlipRealmInterface {

    /**
     * Holds the column index of each Slip field for one open schema; super(7) matches the seven
     * fields registered in the constructor.
     */
    public static final class SlipColumnInfo extends ColumnInfo {

        long idIndex;
        long kindIndex;
        long expiresAtIndex;
        long createAtIndex;
        long barcodeImageIndex;
        long barcodeEan13Index;
        long amountIndex;

        SlipColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            // Each addColumnDetails call below resolves one field in this object schema and
            // returns its column index, which the accessors later pass to the row.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.lookupString(1795));
            idIndex = addColumnDetails(NativeBridge.lookupString(1796), NativeBridge.lookupString(1797), objectSchemaInfo);
            kindIndex = addColumnDetails(NativeBridge.lookupString(1798), NativeBridge.lookupString(1799), objectSchemaInfo);
            expiresAtIndex = addColumnDetails(NativeBridge.lookupString(1800), NativeBridge.lookupString(1801), objectSchemaInfo);
            createAtIndex = addColumnDetails(NativeBridge.lookupString(1802), NativeBridge.lookupString(1803), objectSchemaInfo);
            barcodeImageIndex = addColumnDetails(NativeBridge.lookupString(1804), NativeBridge.lookupString(1805), objectSchemaInfo);
            barcodeEan13Index = addColumnDetails(NativeBridge.lookupString(1806), NativeBridge.lookupString(1807), objectSchemaInfo);
            amountIndex = addColumnDetails(NativeBridge.lookupString(1808), NativeBridge.lookupString(1809), objectSchemaInfo);
        }

        /**
         * Copies every index from src to dst; both must really be SlipColumnInfo, or the casts
         * throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final SlipColumnInfo srcInfo = (SlipColumnInfo) src;
            final SlipColumnInfo dstInfo = (SlipColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.kindIndex = srcInfo.kindIndex;
            dstInfo.expiresAtIndex = srcInfo.expiresAtIndex;
            dstInfo.createAtIndex = srcInfo.createAtIndex;
            dstInfo.barcodeImageIndex = srcInfo.barcodeImageIndex;
            dstInfo.barcodeEan13Index = srcInfo.barcodeEan13Index;
            dstInfo.amountIndex = srcInfo.amountIndex;
        }
    }

    /**
     * Index table for this proxy's columns; null until realm$injectObjectContext assigns it.
     */
    private SlipColumnInfo columnInfo;
    /**
     * Realm, row and construction state of this object; also null until injection, and every
     * accessor dereferences it.
     */
    private ProxyState<Slip> proxyState;

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchema();

    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        // Sized for seven persisted and zero computed properties; each addPersistedProperty gives
        // name and type, then the primary-key, indexed and required flags. Only the first string
        // property is primary key and indexed, and only the integer one is required, so every
        // other column may hold null.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.lookupString(8510), 7, 0);
        builder.addPersistedProperty(NativeBridge.lookupString(8511), RealmFieldType
            .STRING, true, true, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8512), RealmFieldType
            .STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8513), RealmFieldType
            .DATE, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8514), RealmFieldType
            .DATE, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8515), RealmFieldType
            .STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8516), RealmFieldType
            .STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8517), RealmFieldType
            .INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Ends the under-construction phase, so from here on setters write through the row with a
     * realm validity check instead of the default-value branch.
     */
    public SlipRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Builds a new SlipColumnInfo against the given schema, resolving every index again on each
     * call.
     */
    public static SlipColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SlipColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Copies realm, row, column info and the default-value and excluded-field settings out of
     * BaseRealm.objectContext, the thread-local that copyOrUpdate fills with context.set before
     * constructing a proxy. Returns early once proxyState exists, so a second call keeps the first
     * binding.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SlipColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Slip>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * checkIfValid throws if the realm is closed or used from another thread; only then is the
     * primary-key string read from the bound row.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * During construction the call is ignored, because the id is supplied when the row is created.
     * Afterwards it validates the realm and always throws RealmException, so a stored Slip's
     * primary key cannot be changed through this setter.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is ignored while the object is being constructed
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException(NativeBridge.lookupString(8518));
    }

    @Override
    public String realmGet$kind() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.kindIndex);
    }

    /**
     * During construction the value is written only if the context accepts default values,
     * straight through the table with the default flag set; otherwise initial values are dropped.
     * After construction the realm is validated and the cell set, with null stored as a null cell.
     * The other nullable setters below follow the same two branches.
     */
    @Override
    public void realmSet$kind(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.kindIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.kindIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.kindIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.kindIndex, value);
            }
        }
    }

    /**
     * Checks the null flag before getDate, so an unset date column comes back as null.
     */
    @Override
    public Date realmGet$expiresAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.expiresAtIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.expiresAtIndex);
    }

    @Override
    public void realmSet$expiresAt(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expiresAtIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.expiresAtIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.expiresAtIndex);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.expiresAtIndex, value);
            }
        }
    }

    /**
     * Same null check as realmGet$expiresAt, applied to the creation date column.
     */
    @Override
    public Date realmGet$createAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createAtIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.createAtIndex);
    }

    @Override
    public void realmSet$createAt(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createAtIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.createAtIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.createAtIndex);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.createAtIndex, value);
            }
        }
    }

    @Override
    public String realmGet$barcodeImage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.barcodeImageIndex);
    }

    @Override
    public void realmSet$barcodeImage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.barcodeImageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.barcodeImageIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.barcodeImageIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.barcodeImageIndex, value);
            }
        }
    }

    @Override
    public String realmGet$barcodeEan13() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.barcodeEan13Index);
    }

    @Override
    public void realmSet$barcodeEan13(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.barcodeEan13Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.barcodeEan13Index, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.barcodeEan13Index);
            } else {
                proxyState.getRow$realm().setString(columnInfo.barcodeEan13Index, value);
            }
        }
    }

    /**
     * The column stores a long and is narrowed to int here; values written through realmSet$amount
     * always fit, since that setter only widens an int.
     */
    @Override
    public int realmGet$amount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.amountIndex);
    }

    /**
     * Same two branches as the other setters, but with no null case: the column is required and
     * the parameter is a primitive int.
     */
    @Override
    public void realmSet$amount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.amountIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.amountIndex, (long) value);
        }
    }

    /**
     * Returns newObject unchanged when it already belongs to a realm at this path on this thread,
     * and throws when it belongs to a realm on another thread. Otherwise a cached result wins.
     * With update set, the primary key picks an existing row, which gets a new proxy that update
     * then overwrites. When no row matches, or update is false, copy inserts a new row.
     */
    public static Slip copyOrUpdate(Realm realm, Slip newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (newObject instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) newObject;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                // A managed object may only be copied on the thread that owns this realm.
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file as this realm, so the object is already stored here and needs no copy.
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return newObject;
                }
            }
        }
        // Fetched now but filled only when a matching row is found, just before its proxy is
        // constructed.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Slip) cachedRealmObject;
        } else {
            Slip realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Slip.class);
                final SlipColumnInfo columnInfo = (SlipColumnInfo) realm.getSchema().getColumnInfo(Slip.class);
                long pkColumnIndex = columnInfo.idIndex;
                long rowIndex = Table.NO_MATCH;
                // The id column is not required, so a null id is a valid key and is looked up with
                // findFirstNull.
                if (((SlipRealmInterface) newObject).realmGet$id() == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, ((SlipRealmInterface) newObject).realmGet$id());
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The context must be set before new SlipRealmProxy() so injection binds
                        // the found row; false turns off default values. The finally clears it so
                        // a later construction on this thread does not pick up this row.
                        context.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Slip.class), false, Collections.emptyList());
                        realmObject = new SlipRealmProxy();
                        cache.put(newObject, (RealmObjectProxy) realmObject);
                    } finally {
                        context.clear();
                    }
                } else {
                    // No stored row has this key, so control falls through to inserting a new one.
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                return update(realm, realmObject, newObject, cache);
            } else {
                return copy(realm, newObject, update, cache);
            }
        }
    }

    /**
     * Creates a row keyed by newObject's id and caches it before the other six fields are copied,
     * so a repeated lookup of newObject returns this row. The id is not set again afterwards,
     * because realmSet$id on a finished proxy throws.
     */
    public static Slip copy(Realm realm, Slip newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Slip) cachedRealmObject;
        } else {
            Slip realmObject = realm.createObjectInternal(Slip.class, ((SlipRealmInterface) newObject).realmGet$id(), false, Collections.emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((SlipRealmInterface) realmObject).realmSet$kind(((SlipRealmInterface) newObject).realmGet$kind());
            ((SlipRealmInterface) realmObject).realmSet$expiresAt(((SlipRealmInterface) newObject).realmGet$expiresAt());
            ((SlipRealmInterface) realmObject).realmSet$createAt(((SlipRealmInterface) newObject).realmGet$createAt());
            ((SlipRealmInterface) realmObject).realmSet$barcodeImage(((SlipRealmInterface) newObject).realmGet$barcodeImage());
            ((SlipRealmInterface) realmObject).realmSet$barcodeEan13(((SlipRealmInterface) newObject).realmGet$barcodeEan13());
            ((SlipRealmInterface) realmObject).realmSet$amount(((SlipRealmInterface) newObject).realmGet$amount());
            return realmObject;
        }
    }

    /**
     * Returns null when realmObject is null or currentDepth exceeds maxDepth. The cache maps each
     * managed object to its copy and the smallest depth it was filled at. Example: a copy made at
     * depth 2 and met again at depth 1 has its fields refilled and minDepth set to 1; met again at
     * depth 3, it is returned as it is.
     */
    public static Slip createDetachedCopy(Slip realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        Slip unmanagedObject = null;
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<RealmModel> cachedObject = cache.get(realmObject);
            if (cachedObject == null) {
                unmanagedObject = new Slip();
                cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                // Reuse cached object or recreate it because it was encountered at a lower depth.
                if (currentDepth >= cachedObject.minDepth) {
                    return (Slip) cachedObject.object;
                }
                unmanagedObject = (Slip) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
            ((SlipRealmInterface) unmanagedObject).realmSet$id(((SlipRealmInterface) realmObject).realmGet$id());
            ((SlipRealmInterface) unmanagedObject).realmSet$kind(((SlipRealmInterface) realmObject).realmGet$kind());
            ((SlipRealmInterface) unmanagedObject).realmSet$expiresAt(((SlipRealmInterface) realmObject).realmGet$expiresAt());
            ((SlipRealmInterface) unmanagedObject).realmSet$createAt(((SlipRealmInterface) realmObject).realmGet$createAt());
            ((SlipRealmInterface) unmanagedObject).realmSet$barcodeImage(((SlipRealmInterface) realmObject).realmGet$barcodeImage());
            ((SlipRealmInterface) unmanagedObject).realmSet$barcodeEan13(((SlipRealmInterface) realmObject).realmGet$barcodeEan13());
            ((SlipRealmInterface) unmanagedObject).realmSet$amount(((SlipRealmInterface) realmObject).realmGet$amount());
        }
        return unmanagedObject;
    }

    /**
     * Overwrites every field except id on the proxy found by primary key, so the key stays exactly
     * as matched.
     */
    static Slip update(Realm realm, Slip realmObject, Slip newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((SlipRealmInterface) realmObject).realmSet$kind(((SlipRealmInterface) newObject).realmGet$kind());
        ((SlipRealmInterface) realmObject).realmSet$expiresAt(((SlipRealmInterface) newObject).realmGet$expiresAt());
        ((SlipRealmInterface) realmObject).realmSet$createAt(((SlipRealmInterface) newObject).realmGet$createAt());
        ((SlipRealmInterface) realmObject).realmSet$barcodeImage(((SlipRealmInterface) newObject).realmGet$barcodeImage());
        ((SlipRealmInterface) realmObject).realmSet$barcodeEan13(((SlipRealmInterface) newObject).realmGet$barcodeEan13());
        ((SlipRealmInterface) realmObject).realmSet$amount(((SlipRealmInterface) newObject).realmGet$amount());
        return realmObject;
    }

    /**
     * Returns a fixed looked-up string for an invalid object. Otherwise it joins looked-up labels
     * and separators with each field's value, putting a looked-up placeholder in place of any null
     * string or date; amount has no null case because it is an int.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return NativeBridge.lookupString(8519);
        }
        StringBuilder stringBuilder = new StringBuilder(NativeBridge.lookupString(8520));
        stringBuilder.append(NativeBridge.lookupString(8521));
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : NativeBridge.lookupString(8542));
        stringBuilder.append(NativeBridge.lookupString(8522));
        stringBuilder.append(NativeBridge.lookupString(8523));
        stringBuilder.append(NativeBridge.lookupString(8524));
        stringBuilder.append(realmGet$kind() != null ? realmGet$kind() : NativeBridge.lookupString(8543));
        stringBuilder.append(NativeBridge.lookupString(8525));
        stringBuilder.append(NativeBridge.lookupString(8526));
        stringBuilder.append(NativeBridge.lookupString(8527));
        stringBuilder.append(realmGet$expiresAt() != null ? realmGet$expiresAt() : NativeBridge.lookupString(8544));
        stringBuilder.append(NativeBridge.lookupString(8528));
        stringBuilder.append(NativeBridge.lookupString(8529));
        stringBuilder.append(NativeBridge.lookupString(8530));
        stringBuilder.append(realmGet$createAt() != null ? realmGet$createAt() : NativeBridge.lookupString(8545));
        stringBuilder.append(NativeBridge.lookupString(8531));
        stringBuilder.append(NativeBridge.lookupString(8532));
        stringBuilder.append(NativeBridge.lookupString(8533));
        stringBuilder.append(realmGet$barcodeImage() != null ? realmGet$barcodeImage() : NativeBridge.lookupString(8546));
        stringBuilder.append(NativeBridge.lookupString(8534));
        stringBuilder.append(NativeBridge.lookupString(8535));
        stringBuilder.append(NativeBridge.lookupString(8536));
        stringBuilder.append(realmGet$barcodeEan13() != null ? realmGet$barcodeEan13() : NativeBridge.lookupString(8547));
        stringBuilder.append(NativeBridge.lookupString(8537));
        stringBuilder.append(NativeBridge.lookupString(8538));
        stringBuilder.append(NativeBridge.lookupString(8539));
        stringBuilder.append(realmGet$amount());
        stringBuilder.append(NativeBridge.lookupString(8540));
        stringBuilder.append(NativeBridge.lookupString(8541));
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three things equals compares: realm path, table name and row index, combined
     * with the usual 17 and 31 multipliers. The long index is folded as index XOR (index >>> 32);
     * for index 5 the high half is 0, so 5 is added.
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
     * Two proxies are equal when they point at the same row index of a same-named table in a realm
     * at the same path. Field values are not compared, and an object of any other class, a plain
     * Slip included, never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SlipRealmProxy aSlip = (SlipRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSlip.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSlip.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aSlip.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
