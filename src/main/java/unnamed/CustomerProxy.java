/*
 * Binds a PiranhaCustomer to one row of a Realm table: each accessor reads or writes one string
 * column of the row held in proxyState, at the column index that CustomerColumnInfo resolved from
 * the schema. The static helpers move data between unmanaged and managed objects. copyOrUpdate
 * either updates the row whose email matches or falls back to copy, which creates a new row keyed
 * by email. createDetachedCopy goes the other way, into a plain object. A cache map passed through
 * each operation makes every source map to a single counterpart, and email serves as the primary
 * key, so a managed proxy refuses to change it.
 */
package unnamed;

import com.talvenia.selravio.data.models.customer.PiranhaCustomer;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

import app.strings.NativeBridge;

public class CustomerProxy extends PiranhaCustomer
        implements CustomerFieldAccess, RealmObjectProxy {

    /**
     * Holds the column number of each of the nine customer fields, looked up once per schema so
     * the accessors can address columns by index instead of by name.
     */
    public static final class CustomerColumnInfo extends ColumnInfo {
        long firstNameIndex;
        long birthdayIndex;
        long emailIndex;
        long adrStreetIndex;
        long adrStreetNumberIndex;
        long adrCityIndex;
        long lastNameIndex;
        long adrPostCodeIndex;
        long targetUrlIndex;

        /**
         * super(9) sizes the base for nine columns. Each getColumnIndex call takes a pair of names
         * plus the customer object schema and stores the resulting column number in the matching
         * field.
         */
        CustomerColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.getString(1770));
            this.firstNameIndex = this.getColumnIndex(NativeBridge.getString(1771), NativeBridge.getString(1772), objectSchemaInfo);
            this.birthdayIndex = this.getColumnIndex(NativeBridge.getString(1773), NativeBridge.getString(1774), objectSchemaInfo);
            this.emailIndex = this.getColumnIndex(NativeBridge.getString(1775), NativeBridge.getString(1776), objectSchemaInfo);
            this.adrStreetIndex = this.getColumnIndex(NativeBridge.getString(1777), NativeBridge.getString(1778), objectSchemaInfo);
            this.adrStreetNumberIndex = this.getColumnIndex(NativeBridge.getString(1779), NativeBridge.getString(1780), objectSchemaInfo);
            this.adrCityIndex = this.getColumnIndex(NativeBridge.getString(1781), NativeBridge.getString(1782), objectSchemaInfo);
            this.lastNameIndex = this.getColumnIndex(NativeBridge.getString(1783), NativeBridge.getString(1784), objectSchemaInfo);
            this.adrPostCodeIndex = this.getColumnIndex(NativeBridge.getString(1785), NativeBridge.getString(1786), objectSchemaInfo);
            this.targetUrlIndex = this.getColumnIndex(NativeBridge.getString(1787), NativeBridge.getString(1788), objectSchemaInfo);
        }

        /**
         * Copies every one of the nine indices from src to dst. Both arguments must be
         * CustomerColumnInfo instances, otherwise the casts throw ClassCastException.
         */
        @Override
        protected final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
            CustomerColumnInfo srcInfo = (CustomerColumnInfo) src;
            CustomerColumnInfo dstInfo = (CustomerColumnInfo) dst;
            dstInfo.firstNameIndex = srcInfo.firstNameIndex;
            dstInfo.birthdayIndex = srcInfo.birthdayIndex;
            dstInfo.emailIndex = srcInfo.emailIndex;
            dstInfo.adrStreetIndex = srcInfo.adrStreetIndex;
            dstInfo.adrStreetNumberIndex = srcInfo.adrStreetNumberIndex;
            dstInfo.adrCityIndex = srcInfo.adrCityIndex;
            dstInfo.lastNameIndex = srcInfo.lastNameIndex;
            dstInfo.adrPostCodeIndex = srcInfo.adrPostCodeIndex;
            dstInfo.targetUrlIndex = srcInfo.targetUrlIndex;
        }
    }

    /**
     * Built once when the class loads and returned by getSchemaInfo, so every caller shares one
     * expected schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for this object's table, taken from the thread-local state in injectContext;
     * every getter and setter dereferences it.
     */
    private CustomerColumnInfo columnInfo;
    /**
     * Holds the owning realm, the row, the construction flag and the default-value settings. It
     * stays null until injectContext fills it, which is the condition injectContext tests.
     */
    private ProxyState<PiranhaCustomer> proxyState;

    /**
     * Marks construction finished, so later setter calls write straight to the row instead of
     * taking the under-construction path. proxyState must already be non-null here, or this call
     * throws NullPointerException.
     */
    public CustomerProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns an unmanaged PiranhaCustomer holding realmObject's values, or null when realmObject
     * is null or currentDepth exceeds maxDepth. The cache records each source's copy and the
     * shallowest depth at which it was reached. Reached first at depth 3, the copy is stored with
     * minDepth 3. Reached again at depth 1, 1 < 3, so its fields are refilled and minDepth becomes
     * 1. Reached later at depth 2, 2 >= 1, so the cached copy is returned untouched.
     */
    public static PiranhaCustomer createDetachedCopy(PiranhaCustomer realmObject,
            int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        PiranhaCustomer unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        CacheData<RealmModel> cachedObjectEntry = cache.get(realmObject);
        if (cachedObjectEntry == null) {
            unmanagedObject = new PiranhaCustomer();
            // The new copy is cached before its fields are filled, so a later lookup of the same
            // source finds this copy instead of building another.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObjectEntry.minDepth) {
                return (PiranhaCustomer) cachedObjectEntry.object;
            }
            unmanagedObject = (PiranhaCustomer) cachedObjectEntry.object;
            cachedObjectEntry.minDepth = currentDepth;
        }
        // All nine fields are copied, email included: the target is a new PiranhaCustomer, not a
        // CustomerProxy, so the proxy's throwing email setter is never involved.
        CustomerFieldAccess uc = (CustomerFieldAccess) unmanagedObject;
        CustomerFieldAccess rc = (CustomerFieldAccess) realmObject;
        uc.realmSet$first_name(rc.realmGet$first_name());
        uc.realmSet$birthday(rc.realmGet$birthday());
        uc.realmSet$email(rc.realmGet$email());
        uc.realmSet$adr_street(rc.realmGet$adr_street());
        uc.realmSet$adr_street_number(rc.realmGet$adr_street_number());
        uc.realmSet$adr_city(rc.realmGet$adr_city());
        uc.realmSet$last_name(rc.realmGet$last_name());
        uc.realmSet$adr_post_code(rc.realmGet$adr_post_code());
        uc.realmSet$target_url(rc.realmGet$target_url());

        return unmanagedObject;
    }

    /**
     * Here newObject is the target and realmObject the source. The source's eight non-key fields
     * overwrite the target's, the target is returned, and realm and cache are not read. Email is
     * left alone because copyOrUpdate calls this on a row found by that same email, and
     * realmSet$email throws on a constructed proxy.
     */
    static PiranhaCustomer copyFields(Realm realm, PiranhaCustomer newObject, PiranhaCustomer realmObject, Map<RealmModel, RealmObjectProxy> cache) {
        CustomerFieldAccess object = (CustomerFieldAccess) newObject;
        CustomerFieldAccess objectSource = (CustomerFieldAccess) realmObject;

        object.realmSet$first_name(objectSource.realmGet$first_name());
        object.realmSet$birthday(objectSource.realmGet$birthday());
        object.realmSet$adr_street(objectSource.realmGet$adr_street());
        object.realmSet$adr_street_number(objectSource.realmGet$adr_street_number());
        object.realmSet$adr_city(objectSource.realmGet$adr_city());
        object.realmSet$last_name(objectSource.realmGet$last_name());
        object.realmSet$adr_post_code(objectSource.realmGet$adr_post_code());
        object.realmSet$target_url(objectSource.realmGet$target_url());
        return newObject;
    }

    /**
     * Stores newObject in realm and returns the managed result. When update is true and a row
     * already holds the same email, that row's proxy receives the other eight fields through
     * copyFields; in every other case copy inserts a new row.
     */
    public static PiranhaCustomer copyOrUpdate(Realm realm, PiranhaCustomer newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object managed by a realm on another thread is rejected, and one managed by a realm
        // at the same path is already stored, so it is returned unchanged. A managed object from a
        // realm at a different path on the same thread falls through and gets copied.
        if (newObject instanceof RealmObjectProxy && ((RealmObjectProxy) newObject).getProxyState().getRealm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) newObject).getProxyState().getRealm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return newObject;
            }
        }
        final BaseRealm.ThreadState threadState = BaseRealm.threadLocalState.get();
        // A source already handled in this operation returns its earlier managed counterpart
        // instead of being written again.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PiranhaCustomer) cachedRealmObject;
        }

        CustomerProxy existingObject = null;
        if (update) {
            Table table = realm.getTable(PiranhaCustomer.class);
            long pkColumnIndex = ((CustomerColumnInfo) realm.getSchema().getColumnInfo(PiranhaCustomer.class)).emailIndex;
            long rowIndex;
            CustomerFieldAccess object = (CustomerFieldAccess) newObject;
            Object primaryKeyValue = object.realmGet$email();
            // A null email is matched as a null cell, since findFirstString needs a string. A
            // result of -1 means no row matched.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, (String) primaryKeyValue);
            }
            if (rowIndex != -1L) {
                try {
                    // The thread-local state hands the realm, row, column info, acceptDefaultValue
                    // false and an empty exclusion list to injectContext for the proxy built next.
                    // The finally block clears it even if construction throws.
                    threadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PiranhaCustomer.class), false, Collections.<String> emptyList());
                    existingObject = new CustomerProxy();
                    cache.put(newObject, existingObject);
                } finally {
                    threadState.clear();
                }
            } else {
                // No row has this email, so the update request falls back to inserting a new row
                // through copy.
                update = false;
            }
        }

        // If update is still true, existingObject is non-null, because only a found row leaves
        // update set.
        return update ? CustomerProxy.copyFields(realm, existingObject, newObject, cache)
                : copy(realm, newObject, update, cache);
    }

    /**
     * Resolves the customer column indices against schemaInfo by delegating to the
     * CustomerColumnInfo constructor.
     */
    public static CustomerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CustomerColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a managed row keyed by newObject's email and copies the other eight fields into it,
     * or returns the cached counterpart if newObject was already copied. The update argument is
     * not read.
     */
    public static PiranhaCustomer copy(Realm realm, PiranhaCustomer newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedObject = cache.get(newObject);
        if (cachedObject != null) {
            return (PiranhaCustomer) cachedObject;
        } else {
            // Email goes in as the primary key value at row creation, which is why it is not set
            // again below. Default values are not accepted and no fields are excluded.
            PiranhaCustomer realmObject = realm.createObjectInternal(PiranhaCustomer.class, ((CustomerFieldAccess) newObject).realmGet$email(), false, Collections.<String>emptyList());
            // Caching before the field copies means that any further lookup of newObject in this
            // operation reuses this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            CustomerFieldAccess cpObject = (CustomerFieldAccess) realmObject;
            CustomerFieldAccess defObject = (CustomerFieldAccess) newObject;
            {
                cpObject.realmSet$first_name((defObject.realmGet$first_name()));
                cpObject.realmSet$birthday((defObject.realmGet$birthday()));
            }
            {
                cpObject.realmSet$adr_street((defObject.realmGet$adr_street()));
                cpObject.realmSet$adr_street_number((defObject.realmGet$adr_street_number()));
            }
            {
                cpObject.realmSet$adr_city((defObject.realmGet$adr_city()));
            }
            {
                cpObject.realmSet$last_name((defObject.realmGet$last_name()));
                cpObject.realmSet$adr_post_code((defObject.realmGet$adr_post_code()));
            }
            {
                cpObject.realmSet$target_url((defObject.realmGet$target_url()));
            }
            return realmObject;
        }
    }

    /**
     * Declares nine persisted string properties and no computed ones, all with isRequired false,
     * so each may hold null. Only the third, email in the order used by CustomerColumnInfo, is
     * flagged as primary key and indexed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.getString(7727), 9, 0);
        builder.addPersistedProperty(NativeBridge.getString(7728), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(7729), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(7730), RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty(NativeBridge.getString(7731), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(7732), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(7733), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(7734), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(7735), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(7736), RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Does its work only while proxyState is null, so repeated calls keep the first binding. It
     * copies the column info, realm, row, default-value flag and excluded fields from the
     * thread-local state, of the kind copyOrUpdate sets just before constructing a proxy.
     */
    @Override
    public void injectContext() {
        if (proxyState == null) {
            final BaseRealm.ThreadState threadState = BaseRealm.threadLocalState.get();
            columnInfo = (CustomerColumnInfo) threadState.getColumnInfo();
            proxyState = new ProxyState<PiranhaCustomer>(this);
            proxyState.setRealm(threadState.getRealm());
            proxyState.setRow(threadState.getRow());
            proxyState.setAcceptDefaultValue(threadState.getAcceptDefaultValue());
            proxyState.setExcludeFields(threadState.getExcludeFields());
        }
    }

    /**
     * Exposes the row binding, which copyOrUpdate reads to find which realm and thread a managed
     * object belongs to.
     */
    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }


    /**
     * Two proxies are equal only when they share the realm path, table name and row index. Two
     * separate proxies over one row therefore compare equal, field values are never compared, and
     * any other class, including a plain PiranhaCustomer, is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CustomerProxy aPiranhaCustomer = (CustomerProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aPiranhaCustomer.proxyState.getRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aPiranhaCustomer.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        return proxyState.getRow().getIndex() == aPiranhaCustomer.proxyState.getRow().getIndex();

    }

    /**
     * Combines the same three values that equals compares, so equal proxies hash alike. The row
     * index is folded to 32 bits by XOR of its halves: index 5 contributes 5, while 4294967297
     * gives 4294967297 ^ 1 = 4294967296, whose int cast is 0.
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
     * checkIfValid runs before the row is touched, so a read through an invalid realm fails
     * instead of returning stale data. A null cell comes back as null.
     */
    @Override
    public String realmGet$first_name() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.firstNameIndex);
    }

    /**
     * Under construction, the value is written only if defaults are accepted, through the table
     * with the final true flag marking it as a default; otherwise the call is ignored. After
     * construction, the realm is checked and the row written directly. Null clears the cell with
     * setNull rather than being stored as text.
     */
    @Override
    public void realmSet$first_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.firstNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.firstNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.firstNameIndex);
            } else {
                proxyState.getRow().setString(columnInfo.firstNameIndex, value);
            }
        }
    }

    /**
     * Same validity check and read as realmGet$first_name, applied to the birthday column.
     */
    @Override
    public String realmGet$birthday() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.birthdayIndex);
    }

    /**
     * Same construction and null handling as realmSet$first_name, on the birthday column.
     */
    @Override
    public void realmSet$birthday(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.birthdayIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.birthdayIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.birthdayIndex);
            } else {
                proxyState.getRow().setString(columnInfo.birthdayIndex, value);
            }
        }
    }

    /**
     * Reads the primary-key column; this read is allowed at any time, unlike the write.
     */
    @Override
    public String realmGet$email() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.emailIndex);
    }

    /**
     * Under construction, the call does nothing. On a constructed proxy it always throws
     * RealmException once the realm check passes, so a stored email can never be changed through
     * this proxy; copyFields skips email for this reason.
     */
    @Override
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            // nothing is written while the object is under construction
        } else {
            proxyState.getRealm().checkIfValid();
            throw new RealmException(NativeBridge.getString(7737));
        }
    }

    /**
     * Validity check, then the street column read; null if unset.
     */
    @Override
    public String realmGet$adr_street() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.adrStreetIndex);
    }

    /**
     * Same default-value and null handling as realmSet$first_name, on the street column.
     */
    @Override
    public void realmSet$adr_street(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.adrStreetIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adrStreetIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.adrStreetIndex);
            } else {
                proxyState.getRow().setString(columnInfo.adrStreetIndex, value);
            }
        }
    }

    /**
     * Validity check, then the street-number column read.
     */
    @Override
    public String realmGet$adr_street_number() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.adrStreetNumberIndex);
    }

    /**
     * Same two write paths as realmSet$first_name, on the street-number column.
     */
    @Override
    public void realmSet$adr_street_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.adrStreetNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adrStreetNumberIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.adrStreetNumberIndex);
            } else {
                proxyState.getRow().setString(columnInfo.adrStreetNumberIndex, value);
            }
        }
    }

    /**
     * Validity check, then the city column read.
     */
    @Override
    public String realmGet$adr_city() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.adrCityIndex);
    }

    /**
     * Same two write paths as realmSet$first_name, on the city column.
     */
    @Override
    public void realmSet$adr_city(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.adrCityIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adrCityIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.adrCityIndex);
            } else {
                proxyState.getRow().setString(columnInfo.adrCityIndex, value);
            }
        }
    }

    /**
     * Validity check, then the last-name column read.
     */
    @Override
    public String realmGet$last_name() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.lastNameIndex);
    }

    /**
     * Same two write paths as realmSet$first_name, on the last-name column.
     */
    @Override
    public void realmSet$last_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lastNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.lastNameIndex);
            } else {
                proxyState.getRow().setString(columnInfo.lastNameIndex, value);
            }
        }
    }

    /**
     * Validity check, then the post-code column read.
     */
    @Override
    public String realmGet$adr_post_code() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.adrPostCodeIndex);
    }

    /**
     * Same two write paths as realmSet$first_name, on the post-code column.
     */
    @Override
    public void realmSet$adr_post_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.adrPostCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adrPostCodeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.adrPostCodeIndex);
            } else {
                proxyState.getRow().setString(columnInfo.adrPostCodeIndex, value);
            }
        }
    }

    /**
     * Validity check, then the target URL column read.
     */
    @Override
    public String realmGet$target_url() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.targetUrlIndex);
    }

    /**
     * Same two write paths as realmSet$first_name, on the target URL column.
     */
    @Override
    public void realmSet$target_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.targetUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.targetUrlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.targetUrlIndex);
            } else {
                proxyState.getRow().setString(columnInfo.targetUrlIndex, value);
            }
        }
    }

    /**
     * Returns a fixed marker string, without reading any field, when the object is no longer
     * valid.
     */
    @Override
    public String toString() {
        if (!RealmObjectUtils.isValid(this)) {
            return NativeBridge.getString(7738);
        }
        // Appends the nine fields in column order, each between constant separators, with a
        // constant in place of a null value. Each non-null field is read twice, once for the test
        // and once to append it.
        StringBuilder stringBuilder = new StringBuilder(NativeBridge.getString(7739));
        stringBuilder.append(NativeBridge.getString(7740));
        stringBuilder.append(realmGet$first_name() != null ? realmGet$first_name() : NativeBridge.getString(7767));
        stringBuilder.append(NativeBridge.getString(7741));
        stringBuilder.append(NativeBridge.getString(7742));
        stringBuilder.append(NativeBridge.getString(7743));
        stringBuilder.append(realmGet$birthday() != null ? realmGet$birthday() : NativeBridge.getString(7768));
        stringBuilder.append(NativeBridge.getString(7744));
        stringBuilder.append(NativeBridge.getString(7745));
        stringBuilder.append(NativeBridge.getString(7746));
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : NativeBridge.getString(7769));
        stringBuilder.append(NativeBridge.getString(7747));
        stringBuilder.append(NativeBridge.getString(7748));
        stringBuilder.append(NativeBridge.getString(7749));
        stringBuilder.append(realmGet$adr_street() != null ? realmGet$adr_street() : NativeBridge.getString(7770));
        stringBuilder.append(NativeBridge.getString(7750));
        stringBuilder.append(NativeBridge.getString(7751));
        stringBuilder.append(NativeBridge.getString(7752));
        stringBuilder.append(realmGet$adr_street_number() != null ? realmGet$adr_street_number() : NativeBridge.getString(7771));
        stringBuilder.append(NativeBridge.getString(7753));
        stringBuilder.append(NativeBridge.getString(7754));
        stringBuilder.append(NativeBridge.getString(7755));
        stringBuilder.append(realmGet$adr_city() != null ? realmGet$adr_city() : NativeBridge.getString(7772));
        stringBuilder.append(NativeBridge.getString(7756));
        stringBuilder.append(NativeBridge.getString(7757));
        stringBuilder.append(NativeBridge.getString(7758));
        stringBuilder.append(realmGet$last_name() != null ? realmGet$last_name() : NativeBridge.getString(7773));
        stringBuilder.append(NativeBridge.getString(7759));
        stringBuilder.append(NativeBridge.getString(7760));
        stringBuilder.append(NativeBridge.getString(7761));
        stringBuilder.append(realmGet$adr_post_code() != null ? realmGet$adr_post_code() : NativeBridge.getString(7774));
        stringBuilder.append(NativeBridge.getString(7762));
        stringBuilder.append(NativeBridge.getString(7763));
        stringBuilder.append(NativeBridge.getString(7764));
        stringBuilder.append(realmGet$target_url() != null ? realmGet$target_url() : NativeBridge.getString(7775));
        stringBuilder.append(NativeBridge.getString(7765));
        stringBuilder.append(NativeBridge.getString(7766));
        return stringBuilder.toString();
    }

}
