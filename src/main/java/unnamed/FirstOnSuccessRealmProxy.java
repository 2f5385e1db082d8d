/*
 * Binds a FirstOnSuccess model to one row of a Realm table and reads and writes ten integer
 * columns through resolved column indices. The nested column-info class resolves those indices
 * from the live schema. initProxy takes the realm, row and column info from the per-thread
 * BaseRealm context, which copyOrUpdate fills just before it constructs a proxy and clears
 * afterwards. Getters and setters check that the realm is valid and then go straight to the row.
 * The static copy, update and detached-copy routines move fields between managed and unmanaged
 * objects, with id acting as the primary key. Identity for equals and hashCode comes from realm
 * path, table name and row index.
 */
package unnamed;

import com.talvenia.selravio.data.entities.FirstOnSuccess;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

import app.strings.NativeBridge;

public class FirstOnSuccessRealmProxy
        extends FirstOnSuccess
        implements RealmObjectProxy, FirstOnSuccessRealmInterface {

    /**
     * Holds the native column index of each of the ten properties, resolved by name from the
     * object schema. Every accessor reaches its column through one of these fields, so a stale
     * index would read or write the wrong column.
     */
    public static final class FirstOnSuccessColumnInfo extends ColumnInfo {
        long idColumnIndex;
        long onSuccessTransactionsColumnIndex;
        long onSuccessBonusColumnIndex;
        long onSuccessCustomerColumnIndex;
        long onSuccessCreditCardColumnIndex;
        long allTransactionsRetrievedColumnIndex;
        long onSuccessShortTermLoansColumnIndex;
        long onSuccessOverdraftsColumnIndex;
        long onSuccessAccountColumnIndex;
        long onSuccessInAppColumnIndex;

        FirstOnSuccessColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 10 matches the ten addColumnDetails calls below and the ten
            // properties in createExpectedObjectSchema, so adding a column means changing all
            // three.
            super(10);
            // Each addColumnDetails call looks up one property in this object schema and returns
            // its column index, which the field keeps for all later row access.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.lookupString(16928));
            this.idColumnIndex = addColumnDetails(NativeBridge.lookupString(16929), NativeBridge.lookupString(16930), objectSchemaInfo);
            this.onSuccessTransactionsColumnIndex = addColumnDetails(NativeBridge.lookupString(16931), NativeBridge.lookupString(16932), objectSchemaInfo);
            this.onSuccessBonusColumnIndex = addColumnDetails(NativeBridge.lookupString(16933), NativeBridge.lookupString(16934), objectSchemaInfo);
            this.onSuccessCustomerColumnIndex = addColumnDetails(NativeBridge.lookupString(16935), NativeBridge.lookupString(16936), objectSchemaInfo);
            this.onSuccessCreditCardColumnIndex = addColumnDetails(NativeBridge.lookupString(16937), NativeBridge.lookupString(16938), objectSchemaInfo);
            this.allTransactionsRetrievedColumnIndex = addColumnDetails(NativeBridge.lookupString(16939), NativeBridge.lookupString(16940), objectSchemaInfo);
            this.onSuccessShortTermLoansColumnIndex = addColumnDetails(NativeBridge.lookupString(16941), NativeBridge.lookupString(16942), objectSchemaInfo);
            this.onSuccessOverdraftsColumnIndex = addColumnDetails(NativeBridge.lookupString(16943), NativeBridge.lookupString(16944), objectSchemaInfo);
            this.onSuccessAccountColumnIndex = addColumnDetails(NativeBridge.lookupString(16945), NativeBridge.lookupString(16946), objectSchemaInfo);
            this.onSuccessInAppColumnIndex = addColumnDetails(NativeBridge.lookupString(16947), NativeBridge.lookupString(16948), objectSchemaInfo);
        }

        /**
         * Copies every index field from src to dst. Both must be this subclass, or the casts throw
         * ClassCastException. A column added in the constructor must also be copied here, or dst
         * keeps its old index for it.
         */
        @Override
        protected final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
            final FirstOnSuccessColumnInfo srcInfo = (FirstOnSuccessColumnInfo) src;
            final FirstOnSuccessColumnInfo dstInfo = (FirstOnSuccessColumnInfo) dst;
            dstInfo.idColumnIndex = srcInfo.idColumnIndex;
            dstInfo.onSuccessTransactionsColumnIndex = srcInfo.onSuccessTransactionsColumnIndex;
            dstInfo.onSuccessBonusColumnIndex = srcInfo.onSuccessBonusColumnIndex;
            dstInfo.onSuccessCustomerColumnIndex = srcInfo.onSuccessCustomerColumnIndex;
            dstInfo.onSuccessCreditCardColumnIndex = srcInfo.onSuccessCreditCardColumnIndex;
            dstInfo.allTransactionsRetrievedColumnIndex = srcInfo.allTransactionsRetrievedColumnIndex;
            dstInfo.onSuccessShortTermLoansColumnIndex = srcInfo.onSuccessShortTermLoansColumnIndex;
            dstInfo.onSuccessOverdraftsColumnIndex = srcInfo.onSuccessOverdraftsColumnIndex;
            dstInfo.onSuccessAccountColumnIndex = srcInfo.onSuccessAccountColumnIndex;
            dstInfo.onSuccessInAppColumnIndex = srcInfo.onSuccessInAppColumnIndex;
        }
    }

    /**
     * Built once when the class is initialised and then returned unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

    /**
     * Both fields stay null until initProxy assigns them, and every accessor, equals and hashCode
     * dereferences them.
     */
    private FirstOnSuccessColumnInfo columnInfo;
    private ProxyState<FirstOnSuccess> proxyState;

    /**
     * Marks the proxy state as finished constructing. Every setter branches on
     * isUnderConstruction, so writes made before this point take the default-value branch and
     * later writes go to the row after a validity check.
     */
    public FirstOnSuccessRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns early once proxyState is set, so only the first call binds the proxy. Otherwise it
     * copies the realm, row, column info, default-value flag and excluded fields from the
     * per-thread context. The caller must fill that context with threadState.set beforehand, as
     * copyOrUpdate does around constructing a proxy.
     */
    @Override
    public void initProxy() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.ThreadState threadState = BaseRealm.objectContext.get();
        this.columnInfo = (FirstOnSuccessColumnInfo) threadState.getColumnInfo();
        this.proxyState = new ProxyState<FirstOnSuccess>(this);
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
     * Checks that the owning realm is still valid, then reads the column as a long and narrows it
     * to int. A stored value outside int range keeps only its low 32 bits, e.g. 4294967297 reads
     * back as 1. The other nine getters follow the same pattern.
     */
    @Override
    public int realmGet$id() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.idColumnIndex);
    }

    /**
     * During construction the call does nothing, so the id handed to createObjectInternal stays in
     * place. Once construction has finished it checks the realm and always throws, so the id of a
     * managed object can never be changed. This is why copy and update leave id out of their field
     * copies.
     */
    @Override
    public void realmSet$id(int value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm().checkIfValid();
            // Primary Key
            throw new RealmException(NativeBridge.lookupString(5629));
        }
    }

    @Override
    public int realmGet$onSuccessTransactions() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.onSuccessTransactionsColumnIndex);
    }

    /**
     * While under construction, it writes only if default values are accepted and otherwise drops
     * the value. After construction it checks the realm and writes the int, widened to long,
     * straight to the row. The remaining eight setters work the same way on their own columns.
     */
    @Override
    public void realmSet$onSuccessTransactions(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                // Writes through the table with the row's index and true as the last argument,
                // whereas the branch below writes through the row with no such flag.
                row.getTable().setLong(columnInfo.onSuccessTransactionsColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.onSuccessTransactionsColumnIndex, value);
        }
    }

    @Override
    public int realmGet$onSuccessBonus() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.onSuccessBonusColumnIndex);
    }

    @Override
    public void realmSet$onSuccessBonus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setLong(columnInfo.onSuccessBonusColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.onSuccessBonusColumnIndex, value);
        }
    }

    @Override
    public int realmGet$onSuccessCustomer() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.onSuccessCustomerColumnIndex);
    }

    @Override
    public void realmSet$onSuccessCustomer(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setLong(columnInfo.onSuccessCustomerColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.onSuccessCustomerColumnIndex, value);
        }
    }

    @Override
    public int realmGet$onSuccessCreditCard() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.onSuccessCreditCardColumnIndex);
    }

    @Override
    public void realmSet$onSuccessCreditCard(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setLong(columnInfo.onSuccessCreditCardColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.onSuccessCreditCardColumnIndex, value);
        }
    }

    @Override
    public int realmGet$allTransactionsRetrieved() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.allTransactionsRetrievedColumnIndex);
    }

    @Override
    public void realmSet$allTransactionsRetrieved(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setLong(columnInfo.allTransactionsRetrievedColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.allTransactionsRetrievedColumnIndex, value);
        }
    }

    @Override
    public int realmGet$onSuccessShortTermLoans() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.onSuccessShortTermLoansColumnIndex);
    }

    @Override
    public void realmSet$onSuccessShortTermLoans(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setLong(columnInfo.onSuccessShortTermLoansColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.onSuccessShortTermLoansColumnIndex, value);
        }
    }

    @Override
    public int realmGet$onSuccessOverdrafts() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.onSuccessOverdraftsColumnIndex);
    }

    @Override
    public void realmSet$onSuccessOverdrafts(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setLong(columnInfo.onSuccessOverdraftsColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.onSuccessOverdraftsColumnIndex, value);
        }
    }

    @Override
    public int realmGet$onSuccessAccount() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.onSuccessAccountColumnIndex);
    }

    @Override
    public void realmSet$onSuccessAccount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setLong(columnInfo.onSuccessAccountColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.onSuccessAccountColumnIndex, value);
        }
    }

    @Override
    public int realmGet$onSuccessInApp() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.onSuccessInAppColumnIndex);
    }

    @Override
    public void realmSet$onSuccessInApp(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setLong(columnInfo.onSuccessInAppColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.onSuccessInAppColumnIndex, value);
        }
    }

    /**
     * Describes the table the proxy expects: ten persisted INTEGER properties and no computed
     * ones. The first property is the only one with all three flags true, which matches the id
     * column whose setter rejects changes as a primary key. The other nine are true only in the
     * last flag. The count here must stay equal to the one in FirstOnSuccessColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.lookupString(5618), 10, 0);
        builder.addPersistedProperty(NativeBridge.lookupString(5619), RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty(NativeBridge.lookupString(5620), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(5621), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(5622), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(5623), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(5624), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(5625), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(5626), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(5627), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(5628), RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info, so the indices come from the given schema rather than from
     * expectedObjectSchemaInfo.
     */
    public static FirstOnSuccessColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FirstOnSuccessColumnInfo(schemaInfo);
    }

    /**
     * Returns null when currentDepth exceeds maxDepth or the source is null. The cache maps each
     * source to its unmanaged copy and the smallest depth at which it was reached, so one source
     * yields one copy per call. Example: a source first copied at depth 2 and met again at depth 3
     * returns the cached copy untouched, since 3 >= 2. Met again at depth 1, it reuses the same
     * copy, lowers minDepth to 1 and copies all ten fields into it again.
     */
    public static FirstOnSuccess createDetachedCopy(FirstOnSuccess realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        FirstOnSuccess unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new FirstOnSuccess();
            // Cached before the fields are filled, so a later visit to the same source finds this
            // copy instead of making a second one.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                FirstOnSuccess cachedUnmanagedObject = (FirstOnSuccess) cachedObject.object;
                return cachedUnmanagedObject;
            }
            unmanagedObject = (FirstOnSuccess) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // All ten fields are copied, id included. The target is a plain FirstOnSuccess rather than
        // this proxy, so the setters called are the unmanaged object's own.
        FirstOnSuccessRealmInterface unmanagedCopy = (FirstOnSuccessRealmInterface) unmanagedObject;
        FirstOnSuccessRealmInterface realmSource = (FirstOnSuccessRealmInterface) realmObject;

        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$onSuccessTransactions(realmSource.realmGet$onSuccessTransactions());
        unmanagedCopy.realmSet$onSuccessBonus(realmSource.realmGet$onSuccessBonus());
        unmanagedCopy.realmSet$onSuccessCustomer(realmSource.realmGet$onSuccessCustomer());
        unmanagedCopy.realmSet$onSuccessCreditCard(realmSource.realmGet$onSuccessCreditCard());
        unmanagedCopy.realmSet$allTransactionsRetrieved(realmSource.realmGet$allTransactionsRetrieved());
        unmanagedCopy.realmSet$onSuccessShortTermLoans(realmSource.realmGet$onSuccessShortTermLoans());
        unmanagedCopy.realmSet$onSuccessOverdrafts(realmSource.realmGet$onSuccessOverdrafts());
        unmanagedCopy.realmSet$onSuccessAccount(realmSource.realmGet$onSuccessAccount());
        unmanagedCopy.realmSet$onSuccessInApp(realmSource.realmGet$onSuccessInApp());

        return unmanagedObject;
    }

    /**
     * A managed object from another thread's realm raises IllegalArgumentException. An object
     * already managed by a realm with the same path is returned as is. One from a realm at a
     * different path falls through and is copied like an unmanaged object. A cache hit returns the
     * proxy already made for this source during the current operation.
     */
    public static FirstOnSuccess copyOrUpdate(Realm realm, FirstOnSuccess object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.getProxyState().getRealm() != null) {
                BaseRealm otherRealm = proxy.getProxyState().getRealm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.ThreadState threadState = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FirstOnSuccess) cachedRealmObject;
        }

        FirstOnSuccess realmObject = null;
        boolean canUpdate = update;
        // With update requested, it looks for an existing row whose primary key equals the source
        // id. A result of -1 from findFirstLong means there is no such row, and the call falls
        // back to copy, which inserts a new one.
        if (canUpdate) {
            Table table = realm.getTable(FirstOnSuccess.class);
            long pkColumnIndex = ((FirstOnSuccessColumnInfo) realm.getSchema().getColumnInfo(FirstOnSuccess.class)).idColumnIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((FirstOnSuccessRealmInterface) object).realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The context set here supplies the found row, the column info and a false
                // default-value flag to the proxy constructed next. The finally block clears the
                // context even if construction throws, so no later proxy picks up this row.
                try {
                    threadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FirstOnSuccess.class), false, Collections.<String> emptyList());
                    realmObject = new FirstOnSuccessRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    threadState.clear();
                }
            }
        }

        // update overwrites fields of the row that was found, while copy creates a new row.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Returns the existing proxy for a source already in the cache, so the same object is inserted
     * only once per operation. Otherwise it creates a managed row with the source id as its
     * primary key and caches the new proxy before filling fields. It then copies the nine other
     * fields. The id is set only through createObjectInternal, because realmSet$id on a managed
     * proxy throws.
     */
    public static FirstOnSuccess copy(Realm realm, FirstOnSuccess newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FirstOnSuccess) cachedRealmObject;
        }

        FirstOnSuccess realmObject = realm.createObjectInternal(FirstOnSuccess.class, ((FirstOnSuccessRealmInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        FirstOnSuccessRealmInterface realmObjectSource = (FirstOnSuccessRealmInterface) newObject;
        FirstOnSuccessRealmInterface realmObjectCopy = (FirstOnSuccessRealmInterface) realmObject;

        realmObjectCopy.realmSet$onSuccessTransactions(realmObjectSource.realmGet$onSuccessTransactions());
        realmObjectCopy.realmSet$onSuccessBonus(realmObjectSource.realmGet$onSuccessBonus());
        realmObjectCopy.realmSet$onSuccessCustomer(realmObjectSource.realmGet$onSuccessCustomer());
        realmObjectCopy.realmSet$onSuccessCreditCard(realmObjectSource.realmGet$onSuccessCreditCard());
        realmObjectCopy.realmSet$allTransactionsRetrieved(realmObjectSource.realmGet$allTransactionsRetrieved());
        realmObjectCopy.realmSet$onSuccessShortTermLoans(realmObjectSource.realmGet$onSuccessShortTermLoans());
        realmObjectCopy.realmSet$onSuccessOverdrafts(realmObjectSource.realmGet$onSuccessOverdrafts());
        realmObjectCopy.realmSet$onSuccessAccount(realmObjectSource.realmGet$onSuccessAccount());
        realmObjectCopy.realmSet$onSuccessInApp(realmObjectSource.realmGet$onSuccessInApp());

        return realmObject;
    }

    /**
     * Overwrites the nine non-id fields of an existing managed object with the source's values and
     * returns that object. The id is skipped because it is the key the row was found by, and its
     * setter throws on a managed object. There is no cache check here, because copyOrUpdate has
     * already cached realmObject.
     */
    static FirstOnSuccess update(Realm realm, FirstOnSuccess realmObject, FirstOnSuccess newObject, Map<RealmModel, RealmObjectProxy> cache) {
        FirstOnSuccessRealmInterface realmObjectTarget = (FirstOnSuccessRealmInterface) realmObject;
        FirstOnSuccessRealmInterface realmObjectSource = (FirstOnSuccessRealmInterface) newObject;
        realmObjectTarget.realmSet$onSuccessTransactions(realmObjectSource.realmGet$onSuccessTransactions());
        realmObjectTarget.realmSet$onSuccessBonus(realmObjectSource.realmGet$onSuccessBonus());
        realmObjectTarget.realmSet$onSuccessCustomer(realmObjectSource.realmGet$onSuccessCustomer());
        realmObjectTarget.realmSet$onSuccessCreditCard(realmObjectSource.realmGet$onSuccessCreditCard());
        realmObjectTarget.realmSet$allTransactionsRetrieved(realmObjectSource.realmGet$allTransactionsRetrieved());
        realmObjectTarget.realmSet$onSuccessShortTermLoans(realmObjectSource.realmGet$onSuccessShortTermLoans());
        realmObjectTarget.realmSet$onSuccessOverdrafts(realmObjectSource.realmGet$onSuccessOverdrafts());
        realmObjectTarget.realmSet$onSuccessAccount(realmObjectSource.realmGet$onSuccessAccount());
        realmObjectTarget.realmSet$onSuccessInApp(realmObjectSource.realmGet$onSuccessInApp());
        return realmObject;
    }

    /**
     * An object that RealmObjectUtils reports as invalid gets a fixed looked-up string, and no
     * getter is called. Otherwise it joins looked-up text pieces with the current value of each of
     * the ten fields, in declaration order.
     */
    @Override
    public String toString() {
        if (!RealmObjectUtils.isValid(this)) {
            return NativeBridge.lookupString(5630);
        }
        StringBuilder stringBuilder = new StringBuilder(NativeBridge.lookupString(5631));
        stringBuilder.append(NativeBridge.lookupString(5632)).append(realmGet$id()).append(NativeBridge.lookupString(5633));
        stringBuilder.append(NativeBridge.lookupString(5634)).append(NativeBridge.lookupString(5635)).append(realmGet$onSuccessTransactions()).append(NativeBridge.lookupString(5636));
        stringBuilder.append(NativeBridge.lookupString(5637)).append(NativeBridge.lookupString(5638)).append(realmGet$onSuccessBonus()).append(NativeBridge.lookupString(5639));
        stringBuilder.append(NativeBridge.lookupString(5640)).append(NativeBridge.lookupString(5641)).append(realmGet$onSuccessCustomer()).append(NativeBridge.lookupString(5642));
        stringBuilder.append(NativeBridge.lookupString(5643)).append(NativeBridge.lookupString(5644)).append(realmGet$onSuccessCreditCard()).append(NativeBridge.lookupString(5645));
        stringBuilder.append(NativeBridge.lookupString(5646)).append(NativeBridge.lookupString(5647)).append(realmGet$allTransactionsRetrieved()).append(NativeBridge.lookupString(5648));
        stringBuilder.append(NativeBridge.lookupString(5649)).append(NativeBridge.lookupString(5650)).append(realmGet$onSuccessShortTermLoans()).append(NativeBridge.lookupString(5651));
        stringBuilder.append(NativeBridge.lookupString(5652)).append(NativeBridge.lookupString(5653)).append(realmGet$onSuccessOverdrafts()).append(NativeBridge.lookupString(5654));
        stringBuilder.append(NativeBridge.lookupString(5655)).append(NativeBridge.lookupString(5656)).append(realmGet$onSuccessAccount()).append(NativeBridge.lookupString(5657));
        stringBuilder.append(NativeBridge.lookupString(5658)).append(NativeBridge.lookupString(5659)).append(realmGet$onSuccessInApp()).append(NativeBridge.lookupString(5660));
        stringBuilder.append(NativeBridge.lookupString(5661));
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's identity rather than its field values: realm path, table name and row
     * index, combined with the 17/31 scheme. The long row index is folded to int by XOR-ing its
     * high and low halves, e.g. row 5 gives 5 and row 4294967296 gives 1. Objects that are equal
     * under equals therefore hash alike, and changing a field leaves the hash unchanged.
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
     * Two proxies are equal when they are of the same class and point at the same row index, in a
     * table with the same name, in a realm with the same path. Field values are not compared, and
     * a null path or table name matches only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FirstOnSuccessRealmProxy aFirstOnSuccess = (FirstOnSuccessRealmProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aFirstOnSuccess.proxyState.getRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aFirstOnSuccess.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow().getIndex() != aFirstOnSuccess.proxyState.getRow().getIndex()) return false;

        return true;
    }

}
