/*
 * Binds the Account model to a Realm table: each getter and setter reads or writes one column of
 * the row the proxy is bound to, through column indexes held in AccountColumnInfo. The static
 * helpers move data between unmanaged and managed objects. copyOrUpdate finds a row by the string
 * id key and either overwrites it through copyValues or creates one through copy, while
 * createDetachedCopy reads a managed object back into a plain Account. A proxy can be used only
 * after its thread context has been injected. buildSchemaInfo and AccountColumnInfo have to
 * describe the same 18 columns in the same order.
 */
package unnamed;

import com.talvenia.selravio.data.models.customer.Account;

import app.strings.NativeBridge;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

public class AccountRealmProxy extends Account
    implements AccountRealmInterface, RealmObjectProxy {

    /**
     * Built once when the class loads and shared by all instances; getSchemaInfo hands out this
     * same object.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    /**
     * Set by injectObjectContext and not replaced later; every getter and setter takes its column
     * index from here.
     */
    private AccountColumnInfo columnInfo;
    /**
     * Null until injectObjectContext runs; it holds the realm, the row and the construction flags
     * that every field accessor checks.
     */
    private ProxyState<Account> proxyState;

    public AccountRealmProxy() {
        // Marks the end of construction. Before this, setters take the under-construction path;
        // after it, they check validity and write to the row directly.
        proxyState.setConstructionFinished();
    }

    /**
     * Returns at once if already set up, so calling it again keeps the first column info and
     * state. The column info and state come from the per-thread context, which must be filled
     * before this runs.
     */
    @Override
    public void injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // The context is a per-thread holder; copyOrUpdate fills it just before it constructs a
        // proxy and clears it in a finally block.
        final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
        // The cast expects the context to hold Account column info; copyOrUpdate fills it with the
        // info for Account.class.
        columnInfo = (AccountColumnInfo) threadState.getColumnInfo();
        proxyState = new ProxyState<Account>(this);
        proxyState.setRealm(threadState.getRealm());
        // The row set here is the one every accessor of this proxy reads and writes; nothing in
        // this class changes it later.
        proxyState.setRow(threadState.getRow());
        // This flag decides whether setters write anything during construction. copyOrUpdate
        // passes false, so setter calls made while its proxy is still under construction leave the
        // found row unchanged.
        proxyState.setAcceptDefaultValue(threadState.getAcceptDefaultValue());
        // copyOrUpdate passes an empty list here.
        proxyState.setExcludeFields(threadState.getExcludeFields());
    }

    /**
     * Returns an unmanaged Account holding the field values. It returns null when the object is
     * null or currentDepth is greater than maxDepth.
     */
    public static Account createDetachedCopy(Account realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        Account unmanagedObject;
        // Example: with maxDepth 2, calls at depths 0, 1 and 2 produce copies and a call at depth
        // 3 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        } else {
            // The cache is keyed by the managed source object and is shared across one detach run;
            // the depth bookkeeping below depends on entries made earlier in that run.
            CacheData<RealmModel> cachedObject = cache.get(realmObject);
            if (cachedObject == null) {
                unmanagedObject = new Account();
                // The new copy is cached before its fields are set, so a cycle that reaches this
                // object again returns the same instance.
                cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                // Each cache entry keeps the smallest depth at which its object was copied.
                // Example: an object first copied at depth 3 and reached again at depth 1 has its
                // fields copied again and its stored depth lowered to 1. If it is reached again at
                // depth 4, the cached copy is returned unchanged.
                if (currentDepth >= cachedObject.minDepth) {
                    return (Account) cachedObject.object;
                } else {
                    unmanagedObject = (Account) cachedObject.object;
                    // The existing instance is refilled below rather than replaced, so references
                    // already handed out see the refreshed values.
                    cachedObject.minDepth = currentDepth;
                }
            }
            ((AccountRealmInterface) unmanagedObject).realmSet$id(((AccountRealmInterface) realmObject).realmGet$id());
            ((AccountRealmInterface) unmanagedObject).realmSet$account_number(((AccountRealmInterface) realmObject).realmGet$account_number());
            ((AccountRealmInterface) unmanagedObject).realmSet$iban(((AccountRealmInterface) realmObject).realmGet$iban());
            ((AccountRealmInterface) unmanagedObject).realmSet$bic(((AccountRealmInterface) realmObject).realmGet$bic());
            ((AccountRealmInterface) unmanagedObject).realmSet$balance(((AccountRealmInterface) realmObject).realmGet$balance());
            ((AccountRealmInterface) unmanagedObject).realmSet$balance_available(((AccountRealmInterface) realmObject).realmGet$balance_available());
            ((AccountRealmInterface) unmanagedObject).realmSet$overdraft(((AccountRealmInterface) realmObject).realmGet$overdraft());
            ((AccountRealmInterface) unmanagedObject).realmSet$preauth_amount(((AccountRealmInterface) realmObject).realmGet$preauth_amount());
            ((AccountRealmInterface) unmanagedObject).realmSet$cash_flow_per_year(((AccountRealmInterface) realmObject).realmGet$cash_flow_per_year());
            ((AccountRealmInterface) unmanagedObject).realmSet$is_debit_note_enabled(((AccountRealmInterface) realmObject).realmGet$is_debit_note_enabled());
            ((AccountRealmInterface) unmanagedObject).realmSet$is_trusted(((AccountRealmInterface) realmObject).realmGet$is_trusted());
            ((AccountRealmInterface) unmanagedObject).realmSet$is_locked(((AccountRealmInterface) realmObject).realmGet$is_locked());
            ((AccountRealmInterface) unmanagedObject).realmSet$currency(((AccountRealmInterface) realmObject).realmGet$currency());
            ((AccountRealmInterface) unmanagedObject).realmSet$created_at(((AccountRealmInterface) realmObject).realmGet$created_at());
            ((AccountRealmInterface) unmanagedObject).realmSet$isTransferEnabled(((AccountRealmInterface) realmObject).realmGet$isTransferEnabled());
            ((AccountRealmInterface) unmanagedObject).realmSet$transferLimit(((AccountRealmInterface) realmObject).realmGet$transferLimit());
            ((AccountRealmInterface) unmanagedObject).realmSet$role(((AccountRealmInterface) realmObject).realmGet$role());
            ((AccountRealmInterface) unmanagedObject).realmSet$updated_at(((AccountRealmInterface) realmObject).realmGet$updated_at());
            // Returns the same instance that was put in or found in the cache, now holding all 18
            // values, the id included.
            return unmanagedObject;
        }
    }

    /**
     * Every column except id is overwritten from newObject. The existing row keeps its key, since
     * the key is what located it.
     */
    static Account copyValues(Realm realm, Account realmObject, Account newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((AccountRealmInterface) realmObject).realmSet$account_number(((AccountRealmInterface) newObject).realmGet$account_number());
        ((AccountRealmInterface) realmObject).realmSet$iban(((AccountRealmInterface) newObject).realmGet$iban());
        ((AccountRealmInterface) realmObject).realmSet$bic(((AccountRealmInterface) newObject).realmGet$bic());
        ((AccountRealmInterface) realmObject).realmSet$balance(((AccountRealmInterface) newObject).realmGet$balance());
        ((AccountRealmInterface) realmObject).realmSet$balance_available(((AccountRealmInterface) newObject).realmGet$balance_available());
        ((AccountRealmInterface) realmObject).realmSet$overdraft(((AccountRealmInterface) newObject).realmGet$overdraft());
        ((AccountRealmInterface) realmObject).realmSet$preauth_amount(((AccountRealmInterface) newObject).realmGet$preauth_amount());
        ((AccountRealmInterface) realmObject).realmSet$cash_flow_per_year(((AccountRealmInterface) newObject).realmGet$cash_flow_per_year());
        ((AccountRealmInterface) realmObject).realmSet$is_debit_note_enabled(((AccountRealmInterface) newObject).realmGet$is_debit_note_enabled());
        ((AccountRealmInterface) realmObject).realmSet$is_trusted(((AccountRealmInterface) newObject).realmGet$is_trusted());
        ((AccountRealmInterface) realmObject).realmSet$is_locked(((AccountRealmInterface) newObject).realmGet$is_locked());
        ((AccountRealmInterface) realmObject).realmSet$currency(((AccountRealmInterface) newObject).realmGet$currency());
        ((AccountRealmInterface) realmObject).realmSet$created_at(((AccountRealmInterface) newObject).realmGet$created_at());
        ((AccountRealmInterface) realmObject).realmSet$isTransferEnabled(((AccountRealmInterface) newObject).realmGet$isTransferEnabled());
        ((AccountRealmInterface) realmObject).realmSet$transferLimit(((AccountRealmInterface) newObject).realmGet$transferLimit());
        ((AccountRealmInterface) realmObject).realmSet$role(((AccountRealmInterface) newObject).realmGet$role());
        ((AccountRealmInterface) realmObject).realmSet$updated_at(((AccountRealmInterface) newObject).realmGet$updated_at());
        // Only newObject's values are used here; realm and cache are not read by this method, and
        // the same managed object is returned.
        return realmObject;
    }

    /**
     * Returns the argument itself when it already belongs to a Realm with the same path. It throws
     * when the object's Realm field c differs from this Realm's. Otherwise it either updates an
     * existing row or inserts a new one.
     */
    public static Account copyOrUpdate(Realm realm, Account object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A local copy, so a missing row can turn the update into an insert without changing the
        // caller's argument.
        boolean canUpdate = update;
        // Only a proxy already attached to a realm takes this branch; a plain Account, or a proxy
        // with no realm, goes on to be copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).getProxyState().getRealm() != null) {
            BaseRealm otherBaser = ((RealmObjectProxy)object).getProxyState().getRealm();
            // A managed object whose Realm field c differs from this one's is rejected before any
            // row is read or written.
            if (otherBaser.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread and same path means the object is already in this realm, so it is
            // returned without copying, whatever update says.
            if (otherBaser.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // Taken before the cache check but used only when an existing row is found.
        final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
        // A source object that was already copied during this operation maps to the same proxy, so
        // it is not inserted twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Account) cachedRealmObject;
        } else {
            Account realmObject = null;
            // Only an update looks for an existing row; with update false the object always goes
            // to copy.
            if (canUpdate) {
                Table table = realm.getTable(Account.class);
                // The key column index comes from the realm's own column info for Account, since
                // no proxy exists yet to supply columnInfo.
                long pkColumnIndex = ((AccountColumnInfo)realm.getSchema().getColumnInfo(Account.class)).id;
                long rowIndex;
                // The key is read from the source object, which may be a plain Account or a proxy
                // from another realm path.
                String primaryKeyValue = ((AccountRealmInterface) object).realmGet$id();
                // A null key is looked up with its own table call, because the call that takes a
                // key value is only used with a non-null string.
                if (primaryKeyValue == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
                }
                // A row index of -1 means no row has this key, so the object is inserted through
                // copy instead of being updated.
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The thread context is filled before the proxy is created, because the
                        // proxy's injectObjectContext() reads its column info and state from that same context. The
                        // finally block clears it even if construction throws.
                        threadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Account.class), false, Collections.<String> emptyList());
                        // The new proxy is bound to the found row. Because the context was filled
                        // with acceptDefaultValue false, any setter called while it is under
                        // construction leaves that row as it is until copyValues writes the new
                        // values.
                        realmObject = new AccountRealmProxy();
                        // Cached under the source object before the values are copied, as copy
                        // also does.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        threadState.clear();
                    }
                }
            }
            // Both paths share the cache, so nested references to an object already handled
            // resolve to one proxy.
            return (canUpdate) ? copyValues(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the row with its key already set; the key is never written afterwards. The proxy is
     * cached before its fields are filled, so a repeated reference to the same source during the
     * copy gets this proxy back.
     */
    public static Account copy(Realm realm, Account newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Account) cachedRealmObject;
        } else {
            // The key goes in when the row is created. After construction realmSet$id throws, so
            // the id is not among the fields set below.
            Account realmObject = realm.createObjectInternal(Account.class, ((AccountRealmInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((AccountRealmInterface) realmObject).realmSet$account_number(((AccountRealmInterface) newObject).realmGet$account_number());
            ((AccountRealmInterface) realmObject).realmSet$iban(((AccountRealmInterface) newObject).realmGet$iban());
            ((AccountRealmInterface) realmObject).realmSet$bic(((AccountRealmInterface) newObject).realmGet$bic());
            ((AccountRealmInterface) realmObject).realmSet$balance(((AccountRealmInterface) newObject).realmGet$balance());
            ((AccountRealmInterface) realmObject).realmSet$balance_available(((AccountRealmInterface) newObject).realmGet$balance_available());
            ((AccountRealmInterface) realmObject).realmSet$overdraft(((AccountRealmInterface) newObject).realmGet$overdraft());
            ((AccountRealmInterface) realmObject).realmSet$preauth_amount(((AccountRealmInterface) newObject).realmGet$preauth_amount());
            ((AccountRealmInterface) realmObject).realmSet$cash_flow_per_year(((AccountRealmInterface) newObject).realmGet$cash_flow_per_year());
            ((AccountRealmInterface) realmObject).realmSet$is_debit_note_enabled(((AccountRealmInterface) newObject).realmGet$is_debit_note_enabled());
            ((AccountRealmInterface) realmObject).realmSet$is_trusted(((AccountRealmInterface) newObject).realmGet$is_trusted());
            ((AccountRealmInterface) realmObject).realmSet$is_locked(((AccountRealmInterface) newObject).realmGet$is_locked());
            ((AccountRealmInterface) realmObject).realmSet$currency(((AccountRealmInterface) newObject).realmGet$currency());
            ((AccountRealmInterface) realmObject).realmSet$created_at(((AccountRealmInterface) newObject).realmGet$created_at());
            ((AccountRealmInterface) realmObject).realmSet$isTransferEnabled(((AccountRealmInterface) newObject).realmGet$isTransferEnabled());
            ((AccountRealmInterface) realmObject).realmSet$transferLimit(((AccountRealmInterface) newObject).realmGet$transferLimit());
            ((AccountRealmInterface) realmObject).realmSet$role(((AccountRealmInterface) newObject).realmGet$role());
            ((AccountRealmInterface) realmObject).realmSet$updated_at(((AccountRealmInterface) newObject).realmGet$updated_at());
            // Returns the managed proxy from createObjectInternal, not newObject; callers must use
            // the returned object.
            return realmObject;
        }
    }

    public static AccountColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds a new column info on each call; the 18 indexes are resolved from the given schema
        // in the constructor.
        return new AccountColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        // Returns the single schema built by buildSchemaInfo, never a new one.
        return schemaInfo;
    }

    /**
     * Builds the schema for 18 columns; this count must match the 18 passed to the ColumnInfo
     * constructor and the 18 column index fields, and the order here is the order the columns are
     * declared.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        // The 18 has to equal the number of addPersistedProperty calls below; adding or removing a
        // column means changing it here and in AccountColumnInfo.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.lookupString(9583),
            18,
            0);
        // Only this first column gets true for the first two flags, and it is the column that
        // copyOrUpdate looks up rows by and that copy passes when creating the object.
        builder.addPersistedProperty(NativeBridge.lookupString(9584),
            RealmFieldType.STRING,
            true, true, false);
        // The second column lines up by position with accountNumber in AccountColumnInfo and is
        // read and written as a nullable string.
        builder.addPersistedProperty(NativeBridge.lookupString(9585),
            RealmFieldType.STRING,
            false, false, false);
        // The third and fourth columns line up with iban and bic; like every STRING column here
        // they accept null.
        builder.addPersistedProperty(NativeBridge.lookupString(9586),
            RealmFieldType.STRING,
            false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9587),
            RealmFieldType.STRING,
            false, false, false);
        // The last flag is true for every INTEGER and BOOLEAN column and false for every STRING
        // column; the string setters below accept null, while the numeric and boolean setters take
        // primitives.
        builder.addPersistedProperty(NativeBridge.lookupString(9588),
            RealmFieldType.INTEGER,
            false, false, true);
        // Together with the column above, this one and the next three INTEGER columns line up in
        // order with balance, balanceAvailable, overdraft, preauthAmount and cashFlowPerYear, all
        // read with getLong.
        builder.addPersistedProperty(NativeBridge.lookupString(9589),
            RealmFieldType.INTEGER,
            false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(9590),
            RealmFieldType.INTEGER,
            false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(9591),
            RealmFieldType.INTEGER,
            false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(9592),
            RealmFieldType.INTEGER,
            false, false, true);
        // Columns ten to twelve are BOOLEAN and line up in order with isDebitNoteEnabled,
        // isTrusted and isLocked.
        builder.addPersistedProperty(NativeBridge.lookupString(9593),
            RealmFieldType.BOOLEAN,
            false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(9594),
            RealmFieldType.BOOLEAN,
            false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(9595),
            RealmFieldType.BOOLEAN,
            false, false, true);
        // Columns thirteen and fourteen, both STRING, line up with currency and createdAt;
        // createdAt is kept as text, so this class parses no dates.
        builder.addPersistedProperty(NativeBridge.lookupString(9596),
            RealmFieldType.STRING,
            false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9597),
            RealmFieldType.STRING,
            false, false, false);
        // Column fifteen lines up with isTransferEnabled.
        builder.addPersistedProperty(NativeBridge.lookupString(9598),
            RealmFieldType.BOOLEAN,
            false, false, true);
        // Column sixteen lines up with transferLimit; it is stored as an INTEGER column, although
        // its accessors take and return an int.
        builder.addPersistedProperty(NativeBridge.lookupString(9599),
            RealmFieldType.INTEGER,
            false, false, true);
        // The last two STRING columns line up with role and updatedAt, bringing the count to the
        // 18 given to the builder.
        builder.addPersistedProperty(NativeBridge.lookupString(9600),
            RealmFieldType.STRING,
            false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9601),
            RealmFieldType.STRING,
            false, false, false);
        // The built schema is kept in the static schemaInfo field for the life of the class.
        return builder.build();
    }

    @Override
    public String realmGet$id() {
        // Every getter first calls checkIfValid on the realm and then reads one column of the
        // bound row by its stored index.
        proxyState.getRealm().checkIfValid();
        // The key is read like any other string column; only its setter differs from the others.
        return proxyState.getRow().getString(columnInfo.id);
    }

    /**
     * In the branch where proxyState.isUnderConstruction() is true the value is ignored, so the key set at creation
     * stays. In the other branch the call always throws and never changes the key.
     */
    @Override
    public void realmSet$id(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm().checkIfValid();
            // checkIfValid runs first, so an invalid object fails at that check before this
            // exception is built.
            throw new RealmException(NativeBridge.lookupString(9602));
        }
    }

    @Override
    public String realmGet$account_number() {
        proxyState.getRealm().checkIfValid();
        // A string column declared nullable, so null can come back here, unlike the long and
        // boolean getters.
        return proxyState.getRow().getString(columnInfo.accountNumber);
    }

    /**
     * Every setter has two paths. When proxyState.isUnderConstruction() is true, the value is written through the
     * table at this row index, and only if proxyState.getAcceptDefaultValue() is also true. Otherwise the value is
     * written on the row directly, after proxyState.getRealm().checkIfValid() is called.
     */
    @Override
    public void realmSet$account_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                // A null string goes through the table overload without a value argument; the
                // value overload is only used for non-null strings.
                if (value == null) {
                    row.getTable().setNull(columnInfo.accountNumber, row.getIndex(), true);
                } else {
                    // The trailing true on table writes marks them as default values, and it
                    // appears only on the under-construction path.
                    row.getTable().setString(columnInfo.accountNumber, row.getIndex(), value, true);
                }
            }
        } else {
            // Outside construction every write checks validity first, so writing to a closed or
            // deleted object fails before the row is touched.
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.accountNumber);
            } else {
                proxyState.getRow().setString(columnInfo.accountNumber, value);
            }
        }
    }

    @Override
    public String realmGet$iban() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.iban);
    }

    @Override
    public void realmSet$iban(String value) {
        // Same two paths as realmSet$account_number; during copyOrUpdate's construction, with
        // accept-default off, an iban write changes nothing.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.iban, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.iban, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                // Null clears the cell; it is not turned into an empty string.
                proxyState.getRow().setNull(columnInfo.iban);
            } else {
                proxyState.getRow().setString(columnInfo.iban, value);
            }
        }
    }

    @Override
    public String realmGet$bic() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.bic);
    }

    @Override
    public void realmSet$bic(String value) {
        // bic follows the same null handling as iban: null goes through setNull, anything else
        // through setString.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.bic, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.bic, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.bic);
            } else {
                proxyState.getRow().setString(columnInfo.bic, value);
            }
        }
    }

    @Override
    public long realmGet$balance() {
        proxyState.getRealm().checkIfValid();
        // A long column, so this getter has no null case, unlike the string getters.
        return proxyState.getRow().getLong(columnInfo.balance);
    }

    @Override
    public void realmSet$balance(long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                // Primitive setters have no null branch, since a long value can never be null;
                // during construction they still write only when default values are accepted.
                row.getTable().setLong(columnInfo.balance, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            // The value is written as given, with no range check in this class.
            proxyState.getRow().setLong(columnInfo.balance, value);
        }
    }

    @Override
    public long realmGet$balance_available() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getLong(columnInfo.balanceAvailable);
    }

    @Override
    public void realmSet$balance_available(long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                row.getTable().setLong(columnInfo.balanceAvailable, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            // Nothing here ties balance_available to balance; each is written on its own.
            proxyState.getRow().setLong(columnInfo.balanceAvailable, value);
        }
    }

    @Override
    public long realmGet$overdraft() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getLong(columnInfo.overdraft);
    }

    @Override
    public void realmSet$overdraft(long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                row.getTable().setLong(columnInfo.overdraft, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            // Negative values, such as an overdraft of -500, are stored as given; no sign check is
            // made here.
            proxyState.getRow().setLong(columnInfo.overdraft, value);
        }
    }

    @Override
    public long realmGet$preauth_amount() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getLong(columnInfo.preauthAmount);
    }

    @Override
    public void realmSet$preauth_amount(long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                row.getTable().setLong(columnInfo.preauthAmount, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            // Written by the same long path as balance; nothing here checks it against the balance
            // or any other column.
            proxyState.getRow().setLong(columnInfo.preauthAmount, value);
        }
    }

    @Override
    public long realmGet$cash_flow_per_year() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getLong(columnInfo.cashFlowPerYear);
    }

    @Override
    public void realmSet$cash_flow_per_year(long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                row.getTable().setLong(columnInfo.cashFlowPerYear, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            // Takes any long, negatives included, without a range check.
            proxyState.getRow().setLong(columnInfo.cashFlowPerYear, value);
        }
    }

    @Override
    public boolean realmGet$is_debit_note_enabled() {
        proxyState.getRealm().checkIfValid();
        // Booleans are read with getBoolean from a non-nullable column, so there is no null case.
        return proxyState.getRow().getBoolean(columnInfo.isDebitNoteEnabled);
    }

    @Override
    public void realmSet$is_debit_note_enabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                // The boolean under-construction write follows the same rule as the long one: only
                // when default values are accepted.
                row.getTable().setBoolean(columnInfo.isDebitNoteEnabled, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            // Outside construction the flag is written directly to the row after the validity
            // check.
            proxyState.getRow().setBoolean(columnInfo.isDebitNoteEnabled, value);
        }
    }

    @Override
    public boolean realmGet$is_trusted() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.isTrusted);
    }

    @Override
    public void realmSet$is_trusted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                row.getTable().setBoolean(columnInfo.isTrusted, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.isTrusted, value);
        }
    }

    @Override
    public boolean realmGet$is_locked() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.isLocked);
    }

    @Override
    public void realmSet$is_locked(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                row.getTable().setBoolean(columnInfo.isLocked, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.isLocked, value);
        }
    }

    @Override
    public String realmGet$currency() {
        proxyState.getRealm().checkIfValid();
        // Returned as stored text; no format is checked in this class, so any string, or null, may
        // come back.
        return proxyState.getRow().getString(columnInfo.currency);
    }

    @Override
    public void realmSet$currency(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.currency, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.currency, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                // Null clears the currency cell.
                proxyState.getRow().setNull(columnInfo.currency);
            } else {
                proxyState.getRow().setString(columnInfo.currency, value);
            }
        }
    }

    @Override
    public String realmGet$created_at() {
        proxyState.getRealm().checkIfValid();
        // The timestamp is returned as the stored string, unparsed.
        return proxyState.getRow().getString(columnInfo.createdAt);
    }

    @Override
    public void realmSet$created_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.createdAt, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.createdAt, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                // Null clears the cell; no date format is checked before writing.
                proxyState.getRow().setNull(columnInfo.createdAt);
            } else {
                proxyState.getRow().setString(columnInfo.createdAt, value);
            }
        }
    }

    @Override
    public boolean realmGet$isTransferEnabled() {
        proxyState.getRealm().checkIfValid();
        // Read like the other boolean columns, with no null case.
        return proxyState.getRow().getBoolean(columnInfo.isTransferEnabled);
    }

    @Override
    public void realmSet$isTransferEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                row.getTable().setBoolean(columnInfo.isTransferEnabled, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.isTransferEnabled, value);
        }
    }

    /**
     * The column holds a long and is narrowed to int here. Example: a stored value of 4294967301,
     * which is 2^32 + 5, reads back as 5.
     */
    @Override
    public int realmGet$transferLimit() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.transferLimit);
    }

    @Override
    public void realmSet$transferLimit(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                // An int widens to long without loss, so any int, for example -1, is stored as -1
                // and the narrowing getter returns -1 again.
                row.getTable().setLong(columnInfo.transferLimit, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            // Outside construction the int is widened the same way and written to the row.
            proxyState.getRow().setLong(columnInfo.transferLimit, value);
        }
    }

    @Override
    public String realmGet$role() {
        proxyState.getRealm().checkIfValid();
        // Returned as the stored string or null; no set of allowed roles is checked here.
        return proxyState.getRow().getString(columnInfo.role);
    }

    @Override
    public void realmSet$role(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.role, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.role, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                // Null clears the role cell.
                proxyState.getRow().setNull(columnInfo.role);
            } else {
                proxyState.getRow().setString(columnInfo.role, value);
            }
        }
    }

    @Override
    public String realmGet$updated_at() {
        proxyState.getRealm().checkIfValid();
        // Returned as the stored string, unparsed.
        return proxyState.getRow().getString(columnInfo.updatedAt);
    }

    @Override
    public void realmSet$updated_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.updatedAt, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.updatedAt, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.updatedAt);
            } else {
                // Written as given, with no format check.
                proxyState.getRow().setString(columnInfo.updatedAt, value);
            }
        }
    }

    @Override
    public ProxyState<?> getProxyState() {
        // Null until injectObjectContext has run on this instance.
        return proxyState;
    }

    /**
     * Two proxies are equal only if they share the Realm path, the table name and the row index.
     * Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain Account is never equal to a proxy, even with the
        // same values.
        if (o == null || getClass() != o.getClass()) return false;

        AccountRealmProxy
         aAccount = (AccountRealmProxy
             ) o;

        // Both realms are read through proxyState, so both proxies must have had their context
        // injected.
        String path = proxyState.getRealm().getPath();
        String otherPath = aAccount.proxyState.getRealm().getPath();
        // A null-tolerant comparison: two null paths count as equal, one null and one set path do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aAccount.proxyState.getRow().getTable().getName();
        // Table names are compared the same null-tolerant way.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, after path and table name.
        if (proxyState.getRow().getIndex() != aAccount.proxyState.getRow().getIndex()) return false;

        // Reached only when path, table name and row index all match.
        return true;
    }

    /**
     * Uses the same three values as equals so that equal proxies get equal hashes. The row index
     * is folded into the hash by XOR-ing its upper and lower 32 bits. Example: index 5 contributes
     * 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        // Example: a proxy at row index 5 gets 31 * (31 * (31 * 17 + h1) + h2) + 5, where h1 and
        // h2 are the path and table name hashes, or 0 when null.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Example: index 4294967297, which is 2^32 + 1, XORs to 2^32, and the int cast keeps only
        // the low 32 bits, so it contributes 0, the same as index 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // The validity check runs first, so no getter is called on an object that isValid rejects.
        if (!RealmObject.isValid(this)) {
            // An invalid object gives a fixed looked-up text and none of its fields.
            return NativeBridge.lookupString(9603);
        }
        // Each field is appended as a looked-up label, its value and a looked-up closing piece,
        // followed by a looked-up separator.
        StringBuilder stringBuilder = new StringBuilder(NativeBridge.lookupString(9604));
        // For string fields a null value is replaced by a looked-up placeholder; the getter is
        // called twice, once for the test and once for the text.
        stringBuilder.append(NativeBridge.lookupString(9605)).append((realmGet$id() != null) ? realmGet$id() : NativeBridge.lookupString(9659)).append(NativeBridge.lookupString(9606));
        stringBuilder.append(NativeBridge.lookupString(9607));
        stringBuilder.append(NativeBridge.lookupString(9608)).append((realmGet$account_number() != null) ? realmGet$account_number() : NativeBridge.lookupString(9660)).append(NativeBridge.lookupString(9609));
        stringBuilder.append(NativeBridge.lookupString(9610));
        stringBuilder.append(NativeBridge.lookupString(9611)).append((realmGet$iban() != null) ? realmGet$iban() : NativeBridge.lookupString(9661)).append(NativeBridge.lookupString(9612));
        stringBuilder.append(NativeBridge.lookupString(9613));
        stringBuilder.append(NativeBridge.lookupString(9614)).append((realmGet$bic() != null) ? realmGet$bic() : NativeBridge.lookupString(9662)).append(NativeBridge.lookupString(9615));
        stringBuilder.append(NativeBridge.lookupString(9616));
        // Long and boolean fields need no null check, since their getters return primitives.
        stringBuilder.append(NativeBridge.lookupString(9617)).append(realmGet$balance()).append(NativeBridge.lookupString(9618));
        stringBuilder.append(NativeBridge.lookupString(9619));
        stringBuilder.append(NativeBridge.lookupString(9620)).append(realmGet$balance_available()).append(NativeBridge.lookupString(9621));
        stringBuilder.append(NativeBridge.lookupString(9622));
        stringBuilder.append(NativeBridge.lookupString(9623)).append(realmGet$overdraft()).append(NativeBridge.lookupString(9624));
        stringBuilder.append(NativeBridge.lookupString(9625));
        stringBuilder.append(NativeBridge.lookupString(9626)).append(realmGet$preauth_amount()).append(NativeBridge.lookupString(9627));
        stringBuilder.append(NativeBridge.lookupString(9628));
        stringBuilder.append(NativeBridge.lookupString(9629)).append(realmGet$cash_flow_per_year()).append(NativeBridge.lookupString(9630));
        stringBuilder.append(NativeBridge.lookupString(9631));
        stringBuilder.append(NativeBridge.lookupString(9632)).append(realmGet$is_debit_note_enabled()).append(NativeBridge.lookupString(9633));
        stringBuilder.append(NativeBridge.lookupString(9634));
        stringBuilder.append(NativeBridge.lookupString(9635)).append(realmGet$is_trusted()).append(NativeBridge.lookupString(9636));
        stringBuilder.append(NativeBridge.lookupString(9637));
        stringBuilder.append(NativeBridge.lookupString(9638)).append(realmGet$is_locked()).append(NativeBridge.lookupString(9639));
        stringBuilder.append(NativeBridge.lookupString(9640));
        stringBuilder.append(NativeBridge.lookupString(9641)).append((realmGet$currency() != null) ? realmGet$currency() : NativeBridge.lookupString(9663)).append(NativeBridge.lookupString(9642));
        stringBuilder.append(NativeBridge.lookupString(9643));
        stringBuilder.append(NativeBridge.lookupString(9644)).append((realmGet$created_at() != null) ? realmGet$created_at() : NativeBridge.lookupString(9664)).append(NativeBridge.lookupString(9645));
        stringBuilder.append(NativeBridge.lookupString(9646));
        stringBuilder.append(NativeBridge.lookupString(9647)).append(realmGet$isTransferEnabled()).append(NativeBridge.lookupString(9648));
        stringBuilder.append(NativeBridge.lookupString(9649));
        // transferLimit goes through its int getter, so a stored value outside the int range is
        // printed narrowed.
        stringBuilder.append(NativeBridge.lookupString(9650)).append(realmGet$transferLimit()).append(NativeBridge.lookupString(9651));
        stringBuilder.append(NativeBridge.lookupString(9652));
        stringBuilder.append(NativeBridge.lookupString(9653)).append((realmGet$role() != null) ? realmGet$role() : NativeBridge.lookupString(9665)).append(NativeBridge.lookupString(9654));
        stringBuilder.append(NativeBridge.lookupString(9655));
        stringBuilder.append(NativeBridge.lookupString(9656)).append((realmGet$updated_at() != null) ? realmGet$updated_at() : NativeBridge.lookupString(9666)).append(NativeBridge.lookupString(9657));
        stringBuilder.append(NativeBridge.lookupString(9658));
        // All getters ran after the validity check above.
        return stringBuilder.toString();
    }

    /**
     * Holds one column index for each persisted field, and the getters and setters read and write
     * through these indexes.
     */
    public static final class AccountColumnInfo extends ColumnInfo  {

        /**
         * Index of the key column; copyOrUpdate looks rows up by it, and realmSet$id never writes
         * to it after construction.
         */
        long id;
        long accountNumber;
        long iban;
        long bic;
        long balance;
        long balanceAvailable;
        long overdraft;
        long preauthAmount;
        long cashFlowPerYear;
        long isDebitNoteEnabled;
        long isTrusted;
        long isLocked;
        long currency;
        long createdAt;
        long isTransferEnabled;
        /**
         * Index of a long column that is narrowed to int when read.
         */
        long transferLimit;
        long role;
        long updatedAt;

        /**
         * Resolves a column index for each of the 18 fields from the given schema. The order here
         * follows the field order in buildSchemaInfo.
         */
        AccountColumnInfo(OsSchemaInfo schemaInfo) {
            // The 18 is the column count and has to match the count in buildSchemaInfo.
            super(18);
            // The object schema is looked up in the given schema, and each addColumnDetails call
            // below returns the index of one of its columns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.lookupString(3718));
            // Each call passes two looked-up names and stores the returned index in the field that
            // the accessors use.
            this.id = this.addColumnDetails(NativeBridge.lookupString(3719), NativeBridge.lookupString(3720), objectSchemaInfo);
            this.accountNumber = this.addColumnDetails(NativeBridge.lookupString(3721), NativeBridge.lookupString(3722), objectSchemaInfo);
            this.iban = this.addColumnDetails(NativeBridge.lookupString(3723), NativeBridge.lookupString(3724), objectSchemaInfo);
            this.bic = this.addColumnDetails(NativeBridge.lookupString(3725), NativeBridge.lookupString(3726), objectSchemaInfo);
            this.balance = this.addColumnDetails(NativeBridge.lookupString(3727), NativeBridge.lookupString(3728), objectSchemaInfo);
            this.balanceAvailable = this.addColumnDetails(NativeBridge.lookupString(3729), NativeBridge.lookupString(3730), objectSchemaInfo);
            this.overdraft = this.addColumnDetails(NativeBridge.lookupString(3731), NativeBridge.lookupString(3732), objectSchemaInfo);
            this.preauthAmount = this.addColumnDetails(NativeBridge.lookupString(3733), NativeBridge.lookupString(3734), objectSchemaInfo);
            this.cashFlowPerYear = this.addColumnDetails(NativeBridge.lookupString(3735), NativeBridge.lookupString(3736), objectSchemaInfo);
            this.isDebitNoteEnabled = this.addColumnDetails(NativeBridge.lookupString(3737), NativeBridge.lookupString(3738), objectSchemaInfo);
            this.isTrusted = this.addColumnDetails(NativeBridge.lookupString(3739), NativeBridge.lookupString(3740), objectSchemaInfo);
            this.isLocked = this.addColumnDetails(NativeBridge.lookupString(3741), NativeBridge.lookupString(3742), objectSchemaInfo);
            this.currency = this.addColumnDetails(NativeBridge.lookupString(3743), NativeBridge.lookupString(3744), objectSchemaInfo);
            this.createdAt = this.addColumnDetails(NativeBridge.lookupString(3745), NativeBridge.lookupString(3746), objectSchemaInfo);
            this.isTransferEnabled = this.addColumnDetails(NativeBridge.lookupString(3747), NativeBridge.lookupString(3748), objectSchemaInfo);
            this.transferLimit = this.addColumnDetails(NativeBridge.lookupString(3749), NativeBridge.lookupString(3750), objectSchemaInfo);
            this.role = this.addColumnDetails(NativeBridge.lookupString(3751), NativeBridge.lookupString(3752), objectSchemaInfo);
            // The last of the 18; a column added to the schema needs a line here, in copy and in
            // buildSchemaInfo.
            this.updatedAt = this.addColumnDetails(NativeBridge.lookupString(3753), NativeBridge.lookupString(3754), objectSchemaInfo);
        }

        /**
         * Copies every column index from src to dst. A column added to this class has to be added
         * here too, or dst keeps its old index for it.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts throw ClassCastException if either info is not an AccountColumnInfo.
            final AccountColumnInfo srcInfo = (AccountColumnInfo) src;
            final AccountColumnInfo dstInfo = (AccountColumnInfo) dst;
            // Only indexes are copied; dst keeps no reference to src afterwards.
            dstInfo.id = srcInfo.id;
            dstInfo.accountNumber = srcInfo.accountNumber;
            dstInfo.iban = srcInfo.iban;
            dstInfo.bic = srcInfo.bic;
            dstInfo.balance = srcInfo.balance;
            dstInfo.balanceAvailable = srcInfo.balanceAvailable;
            dstInfo.overdraft = srcInfo.overdraft;
            dstInfo.preauthAmount = srcInfo.preauthAmount;
            dstInfo.cashFlowPerYear = srcInfo.cashFlowPerYear;
            dstInfo.isDebitNoteEnabled = srcInfo.isDebitNoteEnabled;
            dstInfo.isTrusted = srcInfo.isTrusted;
            dstInfo.isLocked = srcInfo.isLocked;
            dstInfo.currency = srcInfo.currency;
            dstInfo.createdAt = srcInfo.createdAt;
            dstInfo.isTransferEnabled = srcInfo.isTransferEnabled;
            dstInfo.transferLimit = srcInfo.transferLimit;
            dstInfo.role = srcInfo.role;
            // The 18 assignments match the 18 fields; a field missed here keeps its old index in
            // dst.
            dstInfo.updatedAt = srcInfo.updatedAt;
        }
    }
}
