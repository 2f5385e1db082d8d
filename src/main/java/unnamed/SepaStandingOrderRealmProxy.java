/*
 * Maps the SepaStandingOrder model onto an 18-column Realm table. A static schema description
 * declares the columns, the nested ColumnInfo resolves their indices, and each instance is a proxy
 * whose getters and setters read and write one row through proxyState. A proxy gets its realm, row
 * and column indices in initialize() from per-thread state; copyOrUpdate opens that state with
 * threadState.begin, creates a proxy, then closes it with threadState.end. copyOrUpdate then
 * either updates an existing row found by id or inserts a new one, and createDetachedCopy copies a
 * row back into a plain unmanaged object. In each copy method a cache map makes repeated visits to
 * one source object resolve to a single result.
 */
package unnamed;

import com.talvenia.selravio.data.models.standingorders.SepaStandingOrder;

import app.strings.NativeBridge;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

/** Managed proxy for SepaStandingOrder; every accessor reads or writes the backing Realm row. */
public class SepaStandingOrderRealmProxy extends SepaStandingOrder
        implements StandingOrderRealmInterface, RealmObjectProxy {
    /**
     * Column indices for this table, taken from the thread state in initialize(). Every accessor
     * reads its index from here, so accessors fail if initialize() has not run.
     */
    private ColumnInfo columnInfo;
    /**
     * Links this object to its realm and row. It is null until initialize() runs, and it is
     * assigned nowhere else, so the first initialize() call fixes it for good.
     */
    private ProxyState<SepaStandingOrder> proxyState;
    /**
     * Built once when the class is loaded, by createExpectedSchemaInfo(), and returned unchanged
     * by getSchemaInfo().
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedSchemaInfo();

    /**
     * Holds the resolved column index of each of the 18 persisted fields, so accessors use a
     * stored number instead of looking up a column name on every read and write.
     */
    public static final class ColumnInfo extends unnamed.ColumnInfo {
             /**
              * Each field below is filled once by the constructor and later read by the matching
              * accessor or copied by copyColumnInfo.
              */
             long idIndex;
             long accountIdIndex;
             long remoteNameIndex;
             long remoteIbanIndex;
             long amountIndex;
             long subjectIndex;
             long firstRunIndex;
             long lastFailedIndex;
             long errorCodeIndex;
             long ultimateRunIndex;
             long rhythmMonthlyIndex;
             long runtimeDayOfMonthIndex;
             long createdAtIndex;
             long updatedAtIndex;
             long nextRunIndex;
             long periodIndex;
             long expiredIndex;
             long alreadyExecutedIndex;

        /**
         * Passes 18 to the base class, which matches the 18 addColumnDetails calls below. Each
         * call takes a pair of looked-up strings and the object schema found in schemaInfo, and
         * its returned index is stored in the matching field.
         */
        ColumnInfo(OsSchemaInfo schemaInfo) {
            super(18);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.lookupString(11367));
            this.idIndex = addColumnDetails(NativeBridge.lookupString(11368),
                    NativeBridge.lookupString(11369), objectSchemaInfo);
            this.accountIdIndex = addColumnDetails(NativeBridge.lookupString(11370),
                    NativeBridge.lookupString(11371), objectSchemaInfo);
            this.remoteNameIndex = addColumnDetails(NativeBridge.lookupString(11372),
                    NativeBridge.lookupString(11373), objectSchemaInfo);
            this.remoteIbanIndex = addColumnDetails(NativeBridge.lookupString(11374),
                    NativeBridge.lookupString(11375), objectSchemaInfo);
            this.amountIndex = addColumnDetails(NativeBridge.lookupString(11376),
                    NativeBridge.lookupString(11377), objectSchemaInfo);
            this.subjectIndex = addColumnDetails(NativeBridge.lookupString(11378),
                    NativeBridge.lookupString(11379), objectSchemaInfo);
            this.firstRunIndex = addColumnDetails(NativeBridge.lookupString(11380),
                    NativeBridge.lookupString(11381), objectSchemaInfo);
            this.lastFailedIndex = addColumnDetails(NativeBridge.lookupString(11382),
                    NativeBridge.lookupString(11383), objectSchemaInfo);
            this.errorCodeIndex = addColumnDetails(NativeBridge.lookupString(11384),
                    NativeBridge.lookupString(11385), objectSchemaInfo);
            this.ultimateRunIndex = addColumnDetails(NativeBridge.lookupString(11386),
                    NativeBridge.lookupString(11387), objectSchemaInfo);
            this.rhythmMonthlyIndex = addColumnDetails(NativeBridge.lookupString(11388),
                    NativeBridge.lookupString(11389), objectSchemaInfo);
            this.runtimeDayOfMonthIndex = addColumnDetails(NativeBridge.lookupString(11390),
                    NativeBridge.lookupString(11391), objectSchemaInfo);
            this.createdAtIndex = addColumnDetails(NativeBridge.lookupString(11392),
                    NativeBridge.lookupString(11393), objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails(NativeBridge.lookupString(11394),
                    NativeBridge.lookupString(11395), objectSchemaInfo);
            this.nextRunIndex = addColumnDetails(NativeBridge.lookupString(11396),
                    NativeBridge.lookupString(11397), objectSchemaInfo);
            this.periodIndex = addColumnDetails(NativeBridge.lookupString(11398),
                    NativeBridge.lookupString(11399), objectSchemaInfo);
            this.expiredIndex = addColumnDetails(NativeBridge.lookupString(11400),
                    NativeBridge.lookupString(11401), objectSchemaInfo);
            this.alreadyExecutedIndex = addColumnDetails(NativeBridge.lookupString(11402),
                    NativeBridge.lookupString(11403), objectSchemaInfo);
        }

        @Override
        protected final void copyColumnInfo(unnamed.ColumnInfo src,
                                            unnamed.ColumnInfo dst) {
            // Both arguments must be this nested ColumnInfo type, because any other subclass of
            // the base makes these casts throw ClassCastException. All 18 indices are copied, so
            // afterwards dst matches src field for field.
            final ColumnInfo srcInfo = (ColumnInfo) src;
            final ColumnInfo dstInfo = (ColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.accountIdIndex = srcInfo.accountIdIndex;
            dstInfo.remoteNameIndex = srcInfo.remoteNameIndex;
            dstInfo.remoteIbanIndex = srcInfo.remoteIbanIndex;
            dstInfo.amountIndex = srcInfo.amountIndex;
            dstInfo.subjectIndex = srcInfo.subjectIndex;
            dstInfo.firstRunIndex = srcInfo.firstRunIndex;
            dstInfo.lastFailedIndex = srcInfo.lastFailedIndex;
            dstInfo.errorCodeIndex = srcInfo.errorCodeIndex;
            dstInfo.ultimateRunIndex = srcInfo.ultimateRunIndex;
            dstInfo.rhythmMonthlyIndex = srcInfo.rhythmMonthlyIndex;
            dstInfo.runtimeDayOfMonthIndex = srcInfo.runtimeDayOfMonthIndex;
            dstInfo.createdAtIndex = srcInfo.createdAtIndex;
            dstInfo.updatedAtIndex = srcInfo.updatedAtIndex;
            dstInfo.nextRunIndex = srcInfo.nextRunIndex;
            dstInfo.periodIndex = srcInfo.periodIndex;
            dstInfo.expiredIndex = srcInfo.expiredIndex;
            dstInfo.alreadyExecutedIndex = srcInfo.alreadyExecutedIndex;
        }
    }

    /**
     * Only marks construction as finished, which moves every setter from its under-construction
     * branch to normal row writes. proxyState is dereferenced here, so it must already be set, as
     * initialize() does, when this runs.
     */
    public SepaStandingOrderRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills the proxy from the thread state that threadState.begin published. The null check turns
     * later calls into no-ops, so the first call fixes the realm, the row, the column info, the
     * default-value flag and the excluded fields.
     */
    @Override
    public void initialize() {
        if (proxyState == null) {
            // This is the same per-thread object that copyOrUpdate fills with begin and clears
            // with end, so reading it only makes sense between those two calls.
            final BaseRealm.ThreadState threadState = BaseRealm.threadState.get();
            columnInfo = (ColumnInfo) threadState.getColumnInfo();
            proxyState = new ProxyState<SepaStandingOrder>(this);
            proxyState.setRealm(threadState.getRealm());
            proxyState.setRow(threadState.getRow());
            proxyState.setAcceptDefaultValue(threadState.getAcceptDefaultValue());
            proxyState.setExcludeFields(threadState.getExcludeFields());
        }
    }

    /**
     * Returns null if initialize() has not run yet.
     */
    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Declares the expected table with 18 persisted properties and 0 computed ones. In each
     * addPersistedProperty call the three flags are primary key, indexed and required. The string
     * and integer columns are nullable, which fits the Integer accessors that test isNull. The two
     * booleans are required.
     */
    private static OsObjectSchemaInfo createExpectedSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.lookupString(8324), 18, 0);
        // The only property marked as primary key and indexed. It is not required, so a null key
        // is possible, and copyOrUpdate searches for a null key with findFirstNull.
        builder.addPersistedProperty(NativeBridge.lookupString(8325), RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8326), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8327), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8328), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8329), RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8330), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8331), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8332), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8333), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8334), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8335), RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8336), RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8337), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8338), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8339), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8340), RealmFieldType.STRING, false, false, false);
        // The two BOOLEAN columns are the only ones with the required flag set, so they never hold
        // a null cell and their accessors use primitive boolean.
        builder.addPersistedProperty(NativeBridge.lookupString(8341), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(8342), RealmFieldType.BOOLEAN, false, false, true);

        return builder.build();
    }

    /**
     * Creates a fresh ColumnInfo from the given schema. Nothing is cached here, so each call
     * resolves all 18 indices again.
     */
    public static ColumnInfo createColumnInfo(
            OsSchemaInfo schemaInfo) {
        return new ColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Returns a managed SepaStandingOrder for object in realm. A managed object from another
     * thread is rejected, and one already in a realm with the same path is returned as is.
     * Anything else is copied: with update true, an existing row with the same id is overwritten;
     * otherwise, or when no row matches, a new row is inserted. cache maps source objects to their
     * managed copies.
     */
    public static SepaStandingOrder copyOrUpdate(Realm realm, SepaStandingOrder object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only managed objects have a realm. Unmanaged instances fall through to the copy
            // below.
            if (proxy.getProxyState().getRealm() != null) {
                BaseRealm otherRealm = proxy.getProxyState().getRealm();
                // Thread ids are compared before paths, so an object from another thread is
                // rejected even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path on the same thread means the object already lives in this realm,
                // so no copy is made. A different path means the object is copied from that realm
                // into this one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched here but used only when an existing row is found, to hand that row to the new
        // proxy.
        BaseRealm.ThreadState threadState = BaseRealm.threadState.get();
        // A hit means this source object was already copied earlier in the same run. Returning the
        // cached proxy keeps repeated references pointing at one row instead of creating another.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SepaStandingOrder) cachedRealmObject;
        }

        SepaStandingOrder realmObject = null;
        // Starts as the update flag and is cleared if the id lookup finds nothing, so by the
        // return it means that an existing row is to be updated.
        boolean alreadyInCopyQueue = update;

        // Look up an existing row by its primary key so it can be updated in place
        if (alreadyInCopyQueue) {
            Table table = realm.getTable(SepaStandingOrder.class);
            // The id column is the one declared as primary key in the schema, so at most one row
            // should match.
            long pkColumnIndex = ((ColumnInfo) realm.getSchema().getColumnInfo(SepaStandingOrder.class)).idIndex;
            long rowIndex;
            String value = ((StandingOrderRealmInterface) object).realmGet$id();
            // A null id is searched for as a null cell rather than passed to findFirstString.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No row has this id, so the call falls back to insert. Example: update true with the
            // id present gives update on that row; update true with the id absent gives insert;
            // update false always gives insert.
            if (rowIndex == Table.NO_MATCH) {
                alreadyInCopyQueue = false;
            } else {
                // begin publishes the found row and its column info to this thread so that the
                // proxy created next can pick them up in initialize(). The false flag turns
                // default values off, and the empty list excludes no fields. end runs in finally,
                // so the state is cleared even if construction throws.
                try {
                    threadState.begin(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SepaStandingOrder.class), false, Collections.<String>emptyList());
                    realmObject = new SepaStandingOrderRealmProxy();
                    // Cached before update() runs, so a later lookup of the same source object
                    // during this run returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    threadState.end();
                }
            }
        }

        // update overwrites the fields of the found row, and insert creates a new row keyed by the
        // source id.
        return (alreadyInCopyQueue) ?
                update(realm, realmObject, object, cache) :
                insert(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's id and copies each other field onto it through the
     * new object's setters. A cache hit returns the earlier copy instead of creating a second row
     * for the same source.
     */
    public static SepaStandingOrder insert(Realm realm, SepaStandingOrder object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SepaStandingOrder) cachedRealmObject;
        }

        SepaStandingOrder realmObject = null;

        // The id is passed in when the row is created because, on a managed proxy, realmSet$id
        // throws once construction is over.
        realmObject = realm.createObject(SepaStandingOrder.class, ((StandingOrderRealmInterface) object).realmGet$id(), false, Collections.<String>emptyList());
        // Cached right after creation, before the fields are filled, so the source maps to this
        // row from the start.
        cache.put(object, (RealmObjectProxy) realmObject);
        StandingOrderRealmInterface realmObjectSource = (StandingOrderRealmInterface) object;
        StandingOrderRealmInterface realmObjectCopy = (StandingOrderRealmInterface) realmObject;
        // The remaining 17 fields are copied one by one, nulls included. id is left out because
        // the row already carries it from createObject.
        realmObjectCopy.realmSet$accountId(realmObjectSource.realmGet$accountId());
        realmObjectCopy.realmSet$remoteName(realmObjectSource.realmGet$remoteName());
        realmObjectCopy.realmSet$remoteIban(realmObjectSource.realmGet$remoteIban());
        realmObjectCopy.realmSet$amount(realmObjectSource.realmGet$amount());
        realmObjectCopy.realmSet$subject(realmObjectSource.realmGet$subject());
        realmObjectCopy.realmSet$firstRun(realmObjectSource.realmGet$firstRun());
        realmObjectCopy.realmSet$lastFailed(realmObjectSource.realmGet$lastFailed());
        realmObjectCopy.realmSet$errorCode(realmObjectSource.realmGet$errorCode());
        realmObjectCopy.realmSet$ultimateRun(realmObjectSource.realmGet$ultimateRun());
        realmObjectCopy.realmSet$rhythmMonthly(realmObjectSource.realmGet$rhythmMonthly());
        realmObjectCopy.realmSet$runtimeDayOfMonth(realmObjectSource.realmGet$runtimeDayOfMonth());
        realmObjectCopy.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
        realmObjectCopy.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());
        realmObjectCopy.realmSet$nextRun(realmObjectSource.realmGet$nextRun());
        realmObjectCopy.realmSet$period(realmObjectSource.realmGet$period());
        realmObjectCopy.realmSet$expired(realmObjectSource.realmGet$expired());
        realmObjectCopy.realmSet$alreadyExecuted(realmObjectSource.realmGet$alreadyExecuted());
        return realmObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with the values of newObject,
     * nulls included, and returns that same managed object. id is not copied: the row was found by
     * that id, and the id setter on a managed proxy throws outside construction.
     */
    static SepaStandingOrder update(Realm realm, SepaStandingOrder realmObject, SepaStandingOrder newObject, Map<RealmModel, RealmObjectProxy> cache) {
        StandingOrderRealmInterface realmObjectTarget = (StandingOrderRealmInterface) realmObject;
        StandingOrderRealmInterface realmObjectSource = (StandingOrderRealmInterface) newObject;

        realmObjectTarget.realmSet$accountId(realmObjectSource.realmGet$accountId());
        realmObjectTarget.realmSet$remoteName(realmObjectSource.realmGet$remoteName());
        realmObjectTarget.realmSet$remoteIban(realmObjectSource.realmGet$remoteIban());
        realmObjectTarget.realmSet$amount(realmObjectSource.realmGet$amount());
        realmObjectTarget.realmSet$subject(realmObjectSource.realmGet$subject());
        realmObjectTarget.realmSet$firstRun(realmObjectSource.realmGet$firstRun());
        realmObjectTarget.realmSet$lastFailed(realmObjectSource.realmGet$lastFailed());
        realmObjectTarget.realmSet$errorCode(realmObjectSource.realmGet$errorCode());
        realmObjectTarget.realmSet$ultimateRun(realmObjectSource.realmGet$ultimateRun());
        realmObjectTarget.realmSet$rhythmMonthly(realmObjectSource.realmGet$rhythmMonthly());
        realmObjectTarget.realmSet$runtimeDayOfMonth(realmObjectSource.realmGet$runtimeDayOfMonth());
        realmObjectTarget.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
        realmObjectTarget.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());
        realmObjectTarget.realmSet$nextRun(realmObjectSource.realmGet$nextRun());
        realmObjectTarget.realmSet$period(realmObjectSource.realmGet$period());
        realmObjectTarget.realmSet$expired(realmObjectSource.realmGet$expired());
        realmObjectTarget.realmSet$alreadyExecuted(realmObjectSource.realmGet$alreadyExecuted());
        return realmObject;
    }

    /**
     * Builds an unmanaged SepaStandingOrder holding the current values of a managed row. It
     * returns null for a null input or once currentDepth exceeds maxDepth. Example: with maxDepth
     * 0, depth 0 is copied, but depth 1 returns null.
     */
    public static SepaStandingOrder createDetachedCopy(SepaStandingOrder realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        SepaStandingOrder unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache maps each managed source to its unmanaged copy together with the smallest depth at
        // which that copy was made.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new SepaStandingOrder();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else if (currentDepth < cachedObject.minDepth) {
            unmanagedObject = (SepaStandingOrder) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // Seen before at this depth or a shallower one, so its copy is already filled and is
            // returned unchanged.
            return (SepaStandingOrder) cachedObject.object;
        }

        StandingOrderRealmInterface unmanagedCopy = (StandingOrderRealmInterface) unmanagedObject;
        StandingOrderRealmInterface realmSource = (StandingOrderRealmInterface) realmObject;
        // id is copied too, unlike in insert and update, because the target here is an unmanaged
        // object rather than this proxy.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$accountId(realmSource.realmGet$accountId());
        unmanagedCopy.realmSet$remoteName(realmSource.realmGet$remoteName());
        unmanagedCopy.realmSet$remoteIban(realmSource.realmGet$remoteIban());
        unmanagedCopy.realmSet$amount(realmSource.realmGet$amount());
        unmanagedCopy.realmSet$subject(realmSource.realmGet$subject());
        unmanagedCopy.realmSet$firstRun(realmSource.realmGet$firstRun());
        unmanagedCopy.realmSet$lastFailed(realmSource.realmGet$lastFailed());
        unmanagedCopy.realmSet$errorCode(realmSource.realmGet$errorCode());
        unmanagedCopy.realmSet$ultimateRun(realmSource.realmGet$ultimateRun());
        unmanagedCopy.realmSet$rhythmMonthly(realmSource.realmGet$rhythmMonthly());
        unmanagedCopy.realmSet$runtimeDayOfMonth(realmSource.realmGet$runtimeDayOfMonth());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$nextRun(realmSource.realmGet$nextRun());
        unmanagedCopy.realmSet$period(realmSource.realmGet$period());
        unmanagedCopy.realmSet$expired(realmSource.realmGet$expired());
        unmanagedCopy.realmSet$alreadyExecuted(realmSource.realmGet$alreadyExecuted());

        return unmanagedObject;
    }

    /**
     * Two proxies are equal when they point at the same row: same realm path, same table name and
     * same row index. Field values are not compared. Both proxies must be initialized, because
     * proxyState is dereferenced without a check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is used rather than instanceof, so only another proxy of this exact class can
        // match. A plain unmanaged SepaStandingOrder never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        SepaStandingOrderRealmProxy aStandingOrder = (SepaStandingOrderRealmProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aStandingOrder.proxyState.getRealm().getPath();
        // Null-safe comparison: two null paths count as equal, but a null path against a non-null
        // one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aStandingOrder.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index decides last, once realm and table agree.
        if (proxyState.getRow().getIndex() != aStandingOrder.proxyState.getRow().getIndex()) return false;

        return true;
    }

    /**
     * Combines the same three values that equals compares, so equal proxies produce equal hashes.
     * Editing a field does not change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        // Standard 17/31 combination, in which a null path or a null table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high half into its low half before
        // the cast. Example: index 5 gives 5 ^ 0 = 5, while index 4294967296 gives 4294967297,
        // whose low 32 bits are 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * For an invalid object, returns one fixed looked-up string. Otherwise, builds the text from
     * looked-up separators around each field value. A null String or Integer field is replaced by
     * its own looked-up placeholder, while the two boolean fields are appended directly, since
     * primitives cannot be null.
     */
    @Override
    public String toString() {
        // Checked first so that the getters below, which read the row, are reached only for a
        // valid object.
        if (!RealmObjectUtils.isValid(this)) {
            return NativeBridge.lookupString(8344);
        }
        return new StringBuilder(NativeBridge.lookupString(8345))
                .append(NativeBridge.lookupString(8346))
                .append(realmGet$id() != null ? realmGet$id() : NativeBridge.lookupString(8400))
                .append(NativeBridge.lookupString(8347))
                .append(NativeBridge.lookupString(8348))
                .append(NativeBridge.lookupString(8349))
                .append(realmGet$accountId() != null ? realmGet$accountId() : NativeBridge.lookupString(8401))
                .append(NativeBridge.lookupString(8350))
                .append(NativeBridge.lookupString(8351))
                .append(NativeBridge.lookupString(8352))
                .append(realmGet$remoteName() != null ? realmGet$remoteName() : NativeBridge.lookupString(8402))
                .append(NativeBridge.lookupString(8353))
                .append(NativeBridge.lookupString(8354))
                .append(NativeBridge.lookupString(8355))
                .append(realmGet$remoteIban() != null ? realmGet$remoteIban() : NativeBridge.lookupString(8403))
                .append(NativeBridge.lookupString(8356))
                .append(NativeBridge.lookupString(8357))
                .append(NativeBridge.lookupString(8358))
                .append(realmGet$amount() != null ? realmGet$amount() : NativeBridge.lookupString(8404))
                .append(NativeBridge.lookupString(8359))
                .append(NativeBridge.lookupString(8360))
                .append(NativeBridge.lookupString(8361))
                .append(realmGet$subject() != null ? realmGet$subject() : NativeBridge.lookupString(8405))
                .append(NativeBridge.lookupString(8362))
                .append(NativeBridge.lookupString(8363))
                .append(NativeBridge.lookupString(8364))
                .append(realmGet$firstRun() != null ? realmGet$firstRun() : NativeBridge.lookupString(8406))
                .append(NativeBridge.lookupString(8365))
                .append(NativeBridge.lookupString(8366))
                .append(NativeBridge.lookupString(8367))
                .append(realmGet$lastFailed() != null ? realmGet$lastFailed() : NativeBridge.lookupString(8407))
                .append(NativeBridge.lookupString(8368))
                .append(NativeBridge.lookupString(8369))
                .append(NativeBridge.lookupString(8370))
                .append(realmGet$errorCode() != null ? realmGet$errorCode() : NativeBridge.lookupString(8408))
                .append(NativeBridge.lookupString(8371))
                .append(NativeBridge.lookupString(8372))
                .append(NativeBridge.lookupString(8373))
                .append(realmGet$ultimateRun() != null ? realmGet$ultimateRun() : NativeBridge.lookupString(8409))
                .append(NativeBridge.lookupString(8374))
                .append(NativeBridge.lookupString(8375))
                .append(NativeBridge.lookupString(8376))
                .append(realmGet$rhythmMonthly() != null ? realmGet$rhythmMonthly() : NativeBridge.lookupString(8410))
                .append(NativeBridge.lookupString(8377))
                .append(NativeBridge.lookupString(8378))
                .append(NativeBridge.lookupString(8379))
                .append(realmGet$runtimeDayOfMonth() != null ? realmGet$runtimeDayOfMonth() : NativeBridge.lookupString(8411))
                .append(NativeBridge.lookupString(8380))
                .append(NativeBridge.lookupString(8381))
                .append(NativeBridge.lookupString(8382))
                .append(realmGet$createdAt() != null ? realmGet$createdAt() : NativeBridge.lookupString(8412))
                .append(NativeBridge.lookupString(8383))
                .append(NativeBridge.lookupString(8384))
                .append(NativeBridge.lookupString(8385))
                .append(realmGet$updatedAt() != null ? realmGet$updatedAt() : NativeBridge.lookupString(8413))
                .append(NativeBridge.lookupString(8386))
                .append(NativeBridge.lookupString(8387))
                .append(NativeBridge.lookupString(8388))
                .append(realmGet$nextRun() != null ? realmGet$nextRun() : NativeBridge.lookupString(8414))
                .append(NativeBridge.lookupString(8389))
                .append(NativeBridge.lookupString(8390))
                .append(NativeBridge.lookupString(8391))
                .append(realmGet$period() != null ? realmGet$period() : NativeBridge.lookupString(8415))
                .append(NativeBridge.lookupString(8392))
                .append(NativeBridge.lookupString(8393))
                .append(NativeBridge.lookupString(8394))
                .append(realmGet$expired())
                .append(NativeBridge.lookupString(8395))
                .append(NativeBridge.lookupString(8396))
                .append(NativeBridge.lookupString(8397))
                .append(realmGet$alreadyExecuted())
                .append(NativeBridge.lookupString(8398))
                .append(NativeBridge.lookupString(8399))
                .toString();
    }

    /**
     * Every getter first calls checkIfValid on the realm, so a read through an unusable realm
     * fails before the row is touched. This one reads the primary-key column.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.idIndex);
    }

    /**
     * Once construction is over, any call throws RealmException after the realm check, even if
     * value equals the current key. Keys are therefore set only when the row is created, as insert
     * does.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Runs before the throw, so a problem with the realm itself is reported ahead of the key
        // error.
        proxyState.getRealm().checkIfValid();
        // Primary Key
        throw new RealmException(NativeBridge.lookupString(8343));
    }

    /**
     * Plain string read at accountIdIndex after the validity check.
     */
    @Override
    public String realmGet$accountId() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.accountIdIndex);
    }

    /**
     * During construction, the value is written only if acceptDefaultValue is set, going through
     * the table with the final true flag. After construction, the realm is checked and the value
     * goes straight to the row. In both paths null becomes a null cell, since the column is
     * nullable.
     */
    @Override
    public void realmSet$accountId(String value) {
        if (proxyState.isUnderConstruction()) {
            // With defaults turned off, as in the begin call in copyOrUpdate that passes false,
            // the initial value the model sets is discarded and the row cell stays untouched.
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            // Null must go through setNull, because setString is used only for non-null values.
            if (value == null) {
                row.getTable().setNull(columnInfo.accountIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.accountIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.accountIdIndex);
        } else {
            proxyState.getRow().setString(columnInfo.accountIdIndex, value);
        }
    }

    /**
     * Reads remoteNameIndex and returns null for a null cell, like the other string getters.
     */
    @Override
    public String realmGet$remoteName() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.remoteNameIndex);
    }

    /**
     * Same two-path write as the accountId setter, on remoteNameIndex: table writes marked true
     * during construction when defaults are accepted, and direct row writes after construction.
     */
    @Override
    public void realmSet$remoteName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.remoteNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.remoteNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.remoteNameIndex);
        } else {
            proxyState.getRow().setString(columnInfo.remoteNameIndex, value);
        }
    }

    /**
     * Read of the remoteIban column after the realm validity check.
     */
    @Override
    public String realmGet$remoteIban() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.remoteIbanIndex);
    }

    /**
     * Nullable string column: null is stored through setNull in both the construction and the
     * normal path.
     */
    @Override
    public void realmSet$remoteIban(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.remoteIbanIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.remoteIbanIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.remoteIbanIndex);
        } else {
            proxyState.getRow().setString(columnInfo.remoteIbanIndex, value);
        }
    }

    /**
     * Integers are stored as long. The null test comes first so that a null cell returns null
     * instead of reaching getLong. The (int) cast keeps the low 32 bits, so a stored 4294967297
     * reads as 1.
     */
    @Override
    public Integer realmGet$amount() {
        proxyState.getRealm().checkIfValid();
        return (proxyState.getRow().isNull(columnInfo.amountIndex)) ? null : (int) proxyState.getRow().getLong(columnInfo.amountIndex);
    }

    /**
     * The Integer is unboxed and widened to long for setLong. Null is routed to setNull first, so
     * unboxing never sees a null.
     */
    @Override
    public void realmSet$amount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.amountIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.amountIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.amountIndex);
        } else {
            proxyState.getRow().setLong(columnInfo.amountIndex, value);
        }
    }

    /**
     * Reads the subject column, null included.
     */
    @Override
    public String realmGet$subject() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.subjectIndex);
    }

    /**
     * Same default-value handling as the other string setters. Outside construction, each call
     * writes at once to the row in the current realm.
     */
    @Override
    public void realmSet$subject(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.subjectIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subjectIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.subjectIndex);
        } else {
            proxyState.getRow().setString(columnInfo.subjectIndex, value);
        }
    }

    /**
     * Reads the firstRun column as stored text. No parsing happens here.
     */
    @Override
    public String realmGet$firstRun() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.firstRunIndex);
    }

    /**
     * Stores the value as given, without checks or conversion. Null clears the cell.
     */
    @Override
    public void realmSet$firstRun(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.firstRunIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.firstRunIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.firstRunIndex);
        } else {
            proxyState.getRow().setString(columnInfo.firstRunIndex, value);
        }
    }

    /**
     * Reads the lastFailed column as a plain string.
     */
    @Override
    public String realmGet$lastFailed() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.lastFailedIndex);
    }

    /**
     * The construction branch ignores the value unless defaults are accepted. The normal branch
     * writes to the row after the realm check.
     */
    @Override
    public void realmSet$lastFailed(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastFailedIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lastFailedIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.lastFailedIndex);
        } else {
            proxyState.getRow().setString(columnInfo.lastFailedIndex, value);
        }
    }

    /**
     * Reads the errorCode column as a string, null if unset.
     */
    @Override
    public String realmGet$errorCode() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.errorCodeIndex);
    }

    /**
     * Nullable string write, split between construction-time default writes and normal row writes.
     */
    @Override
    public void realmSet$errorCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.errorCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.errorCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.errorCodeIndex);
        } else {
            proxyState.getRow().setString(columnInfo.errorCodeIndex, value);
        }
    }

    /**
     * Reads the ultimateRun column as stored text.
     */
    @Override
    public String realmGet$ultimateRun() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.ultimateRunIndex);
    }

    /**
     * Writes the ultimateRun column. As elsewhere, during construction the value is kept only when
     * defaults are accepted.
     */
    @Override
    public void realmSet$ultimateRun(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.ultimateRunIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ultimateRunIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.ultimateRunIndex);
        } else {
            proxyState.getRow().setString(columnInfo.ultimateRunIndex, value);
        }
    }

    /**
     * Same nullable-integer read as amount: a null check, then a narrowing of the stored long to
     * int.
     */
    @Override
    public Integer realmGet$rhythmMonthly() {
        proxyState.getRealm().checkIfValid();
        return (proxyState.getRow().isNull(columnInfo.rhythmMonthlyIndex)) ? null : (int) proxyState.getRow().getLong(columnInfo.rhythmMonthlyIndex);
    }

    /**
     * Null takes setNull in both branches. A non-null value is widened from int to long before it
     * is stored.
     */
    @Override
    public void realmSet$rhythmMonthly(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.rhythmMonthlyIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.rhythmMonthlyIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.rhythmMonthlyIndex);
        } else {
            proxyState.getRow().setLong(columnInfo.rhythmMonthlyIndex, value);
        }
    }

    /**
     * Nullable integer column, read with an isNull test before getLong, so an unset value comes
     * back as null rather than 0.
     */
    @Override
    public Integer realmGet$runtimeDayOfMonth() {
        proxyState.getRealm().checkIfValid();
        return (proxyState.getRow().isNull(columnInfo.runtimeDayOfMonthIndex)) ? null : (int) proxyState.getRow().getLong(columnInfo.runtimeDayOfMonthIndex);
    }

    /**
     * Same Integer handling as rhythmMonthly: setNull for null, setLong for any other value, with
     * the default flag set only during construction.
     */
    @Override
    public void realmSet$runtimeDayOfMonth(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.runtimeDayOfMonthIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.runtimeDayOfMonthIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.runtimeDayOfMonthIndex);
        } else {
            proxyState.getRow().setLong(columnInfo.runtimeDayOfMonthIndex, value);
        }
    }

    /**
     * Reads the createdAt column as stored text.
     */
    @Override
    public String realmGet$createdAt() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.createdAtIndex);
    }

    /**
     * Writes the createdAt column unchanged. Nothing here sets it automatically, so callers supply
     * the value.
     */
    @Override
    public void realmSet$createdAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.createdAtIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.createdAtIndex);
        } else {
            proxyState.getRow().setString(columnInfo.createdAtIndex, value);
        }
    }

    /**
     * Reads the updatedAt column as stored text.
     */
    @Override
    public String realmGet$updatedAt() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.updatedAtIndex);
    }

    /**
     * Like every other setter, it does not touch updatedAt on other writes. The column changes
     * only when this setter is called.
     */
    @Override
    public void realmSet$updatedAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.updatedAtIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.updatedAtIndex);
        } else {
            proxyState.getRow().setString(columnInfo.updatedAtIndex, value);
        }
    }

    /**
     * Reads the nextRun column as stored text.
     */
    @Override
    public String realmGet$nextRun() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.nextRunIndex);
    }

    /**
     * Writes the nextRun column as given. No date logic runs here.
     */
    @Override
    public void realmSet$nextRun(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.nextRunIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nextRunIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.nextRunIndex);
        } else {
            proxyState.getRow().setString(columnInfo.nextRunIndex, value);
        }
    }

    /**
     * Reads the period column, null if unset.
     */
    @Override
    public String realmGet$period() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.periodIndex);
    }

    /**
     * Nullable string write with the same construction and normal branches as the other string
     * setters.
     */
    @Override
    public void realmSet$period(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.periodIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.periodIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.periodIndex);
        } else {
            proxyState.getRow().setString(columnInfo.periodIndex, value);
        }
    }

    /**
     * The column is required, so there is no null case, and getBoolean reads the value directly.
     */
    @Override
    public boolean realmGet$expired() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.expiredIndex);
    }

    /**
     * There is no null branch, because both the parameter and the column are non-nullable. During
     * construction the value is still written only when defaults are accepted.
     */
    @Override
    public void realmSet$expired(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.expiredIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setBoolean(columnInfo.expiredIndex, value);
    }

    /**
     * Required boolean read, with no null handling needed.
     */
    @Override
    public boolean realmGet$alreadyExecuted() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.alreadyExecutedIndex);
    }

    /**
     * Same pattern as the expired setter: a table write marked as default during construction,
     * otherwise a direct row write after the realm check.
     */
    @Override
    public void realmSet$alreadyExecuted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.alreadyExecutedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setBoolean(columnInfo.alreadyExecutedIndex, value);
    }
}
