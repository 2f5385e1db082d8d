/*
 * Binds the UserData model to a Realm database row, so that each property read or write goes to a
 * column of that row instead of to a Java field. A proxy gets its realm, row and column indices
 * from `injectObjectContext`, which reads the thread-local context that `copyOrUpdate` fills just
 * before it constructs the proxy. `copyOrUpdate` and `insert` store a UserData: they either reuse
 * the row that already has the same `idUser` key and overwrite it through `copyFields`, or they
 * create a new row keyed by `idUser`. `createDetachedCopy` goes the other way and copies a row's
 * values into a plain UserData, using a depth-aware cache. The schema description,
 * `UserDataColumnInfo` and the copy methods each cover the same 16 columns, so a column added to
 * one has to be added to all of them.
 */
package unnamed;

import com.talvenia.selravio.data.models.transaction.UserData;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

import app.strings.NativeBridge;

/**
 * A proxy is identified by its realm path, table name and row index, not by its field values,
 * which is why `equals` and `hashCode` never read a column.
 */
public class UserDataProxy extends UserData implements RealmObjectProxy, UserPreferencesRealmInterface {

    /**
     * Built once when the class loads and shared by every caller of `getSchemaInfo`, so each
     * caller sees the same 16-property description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Maps each property to its column index in the current table. It is set once by
     * `injectObjectContext`, and every getter and setter reads its index from here.
     */
    private UserDataColumnInfo columnInfo;
    /**
     * Stays null until `injectObjectContext` runs. After that it carries the realm, the row, the
     * construction flag and the accept-default flag that the setters branch on.
     */
    private ProxyState<UserData> proxyState;

    /**
     * This needs `proxyState` to be non-null, so `injectObjectContext` must already have run for
     * this instance. After this call `isUnderConstruction` is false, so later setter calls take
     * the normal write branch.
     */
    public UserDataProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void injectObjectContext() {
        // Returning early keeps the first context. A later call could otherwise read a
        // thread-local that `copyOrUpdate` has since cleared or refilled for another row.
        if (proxyState != null) {
            return;
        }

        // This reads whatever context the current thread holds right now. In `copyOrUpdate` that
        // context is the row and column info passed to `objectContext.set`, and its `finally`
        // block clears it straight after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (UserDataColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<UserData>(this);
        proxyState.setRealm(context.getRealm());
        proxyState.setRow(context.getRow());
        proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
        proxyState.setExcludeFields(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Each getter first checks that the realm is still valid and then reads by the column index
     * from `columnInfo`. Primitive columns are declared required in the schema, so these reads
     * need no null check.
     */
    @Override
    public boolean realmGet$allTransactionsDownloaded() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.allTransactionsDownloadedIndex);
    }

    @Override
    public boolean realmGet$atmExplanationCollapsed() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.atmExplanationCollapsedIndex);
    }

    @Override
    public boolean realmGet$bonusTutorialAnimationShown() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.bonusTutorialAnimationShownIndex);
    }

    @Override
    public boolean realmGet$deviceEligibleForMobilePayments() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.deviceEligibleForMobilePaymentsIndex);
    }

    /**
     * The key column is declared nullable in the schema, so this can return null. `copyOrUpdate`
     * handles that case by searching with `findFirstNull`.
     */
    @Override
    public String realmGet$idUser() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.idUserIndex);
    }

    @Override
    public String realmGet$lastTimeBonusWereRetrievedFromAPI() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.lastTimeBonusWereRetrievedFromAPIIndex);
    }

    @Override
    public String realmGet$lastTimeTransactionsWereRetrievedFromAPI() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.lastTimeTransactionsWereRetrievedFromAPIIndex);
    }

    @Override
    public boolean realmGet$meritExplanationCollapsed() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.meritExplanationCollapsedIndex);
    }

    @Override
    public boolean realmGet$notification() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.notificationIndex);
    }

    @Override
    public double realmGet$oldBonusBalance() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getDouble(columnInfo.oldBonusBalanceIndex);
    }

    /**
     * The date column is not required, so an empty cell is checked with `isNull` before `getDate`
     * and comes back as null.
     */
    @Override
    public Date realmGet$sessionExpirationStartTime() {
        proxyState.getRealm().checkIfValid();
        return (proxyState.getRow().isNull(columnInfo.sessionExpirationStartTimeIndex) ? null : proxyState.getRow().getDate(columnInfo.sessionExpirationStartTimeIndex));
    }

    /**
     * The column is read as a long and narrowed to int. A stored value outside int range keeps
     * only its low 32 bits; for example, 4294967297 (2^32 + 1) reads back as 1.
     */
    @Override
    public int realmGet$sessionExpirationTime() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.sessionExpirationTimeIndex);
    }

    @Override
    public boolean realmGet$starAnim() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.starAnimIndex);
    }

    @Override
    public boolean realmGet$taxIdClosed() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.taxIdClosedIndex);
    }

    /**
     * The full long is returned with no narrowing, unlike `sessionExpirationTime`.
     */
    @Override
    public long realmGet$timestamp() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getLong(columnInfo.timestampIndex);
    }

    @Override
    public boolean realmGet$videoIdentSuccessful() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.videoIdentSuccessfulIndex);
    }

    @Override
    public void realmSet$allTransactionsDownloaded(boolean value) {
        // When proxyState.isUnderConstruction() is true, the value goes straight to the table through the row's
        // index, and only if proxyState.getAcceptDefaultValue() also holds. If it does not, nothing is written. Every
        // other setter below follows the same two-branch pattern.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                row.getTable().setBoolean(columnInfo.allTransactionsDownloadedIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            // Outside construction the write goes through the row object after the validity check,
            // so a closed realm is reported before any column is touched.
            proxyState.getRow().setBoolean(columnInfo.allTransactionsDownloadedIndex, value);
        }
    }

    @Override
    public void realmSet$atmExplanationCollapsed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                row.getTable().setBoolean(columnInfo.atmExplanationCollapsedIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.atmExplanationCollapsedIndex, value);
        }
    }

    @Override
    public void realmSet$bonusTutorialAnimationShown(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                row.getTable().setBoolean(columnInfo.bonusTutorialAnimationShownIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.bonusTutorialAnimationShownIndex, value);
        }
    }

    @Override
    public void realmSet$deviceEligibleForMobilePayments(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                row.getTable().setBoolean(columnInfo.deviceEligibleForMobilePaymentsIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.deviceEligibleForMobilePaymentsIndex, value);
        }
    }

    /**
     * When proxyState.isUnderConstruction() is true this setter writes nothing at all, so the idUser value passed in
     * is dropped without error. Otherwise it always throws, even when the new value equals the
     * stored one, so the key can never be changed on an existing row.
     */
    @Override
    public void realmSet$idUser(String idUser) {
        // The primary key can only be set while the object is under construction
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm().checkIfValid();
            throw new RealmException(NativeBridge.getString(8676));
        }
    }

    @Override
    public void realmSet$lastTimeBonusWereRetrievedFromAPI(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                // A null string is written with `setNull` and not passed to `setString`. The
                // column accepts this because the schema does not mark it as required.
                if (value == null) {
                    row.getTable().setNull(columnInfo.lastTimeBonusWereRetrievedFromAPIIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.lastTimeBonusWereRetrievedFromAPIIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            // Same null split as in the construction branch, applied through the row instead of
            // through the table.
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.lastTimeBonusWereRetrievedFromAPIIndex);
            } else {
                proxyState.getRow().setString(columnInfo.lastTimeBonusWereRetrievedFromAPIIndex, value);
            }
        }
    }

    @Override
    public void realmSet$lastTimeTransactionsWereRetrievedFromAPI(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.lastTimeTransactionsWereRetrievedFromAPIIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.lastTimeTransactionsWereRetrievedFromAPIIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.lastTimeTransactionsWereRetrievedFromAPIIndex);
            } else {
                proxyState.getRow().setString(columnInfo.lastTimeTransactionsWereRetrievedFromAPIIndex, value);
            }
        }
    }

    @Override
    public void realmSet$meritExplanationCollapsed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                row.getTable().setBoolean(columnInfo.meritExplanationCollapsedIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.meritExplanationCollapsedIndex, value);
        }
    }

    @Override
    public void realmSet$notification(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                row.getTable().setBoolean(columnInfo.notificationIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.notificationIndex, value);
        }
    }

    @Override
    public void realmSet$oldBonusBalance(double value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                row.getTable().setDouble(columnInfo.oldBonusBalanceIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setDouble(columnInfo.oldBonusBalanceIndex, value);
        }
    }

    @Override
    public void realmSet$sessionExpirationStartTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                // Dates follow the same rule as strings: a null value becomes `setNull`, so
                // `realmGet$sessionExpirationStartTime` later returns null.
                if (value == null) {
                    row.getTable().setNull(columnInfo.sessionExpirationStartTimeIndex, row.getIndex(), true);
                } else {
                    row.getTable().setDate(columnInfo.sessionExpirationStartTimeIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.sessionExpirationStartTimeIndex);
            } else {
                proxyState.getRow().setDate(columnInfo.sessionExpirationStartTimeIndex, value);
            }
        }
    }

    @Override
    public void realmSet$sessionExpirationTime(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                // The int is widened to long for storage, so any int value round-trips exactly
                // through `realmGet$sessionExpirationTime`.
                row.getTable().setLong(columnInfo.sessionExpirationTimeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.sessionExpirationTimeIndex, value);
        }
    }

    @Override
    public void realmSet$starAnim(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                row.getTable().setBoolean(columnInfo.starAnimIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.starAnimIndex, value);
        }
    }

    @Override
    public void realmSet$taxIdClosed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                row.getTable().setBoolean(columnInfo.taxIdClosedIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.taxIdClosedIndex, value);
        }
    }

    @Override
    public void realmSet$timestamp(long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                row.getTable().setLong(columnInfo.timestampIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.timestampIndex, value);
        }
    }

    @Override
    public void realmSet$videoIdentSuccessful(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                row.getTable().setBoolean(columnInfo.videoIdentSuccessfulIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.videoIdentSuccessfulIndex, value);
        }
    }

    /**
     * Returns the shared description built at class load, not a fresh one per call.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is told to expect 16 persisted properties and 0 computed ones. This matches
        // the 16 `addPersistedProperty` calls below and the `super(16)` in `UserDataColumnInfo`.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.getString(8659), 16, 0);
        // The first property is the only one flagged as primary key and indexed. It is left not
        // required, which is what lets a null `idUser` be stored and later found with
        // `findFirstNull`.
        builder.addPersistedProperty(NativeBridge.getString(8660), RealmFieldType.STRING, true, true, false);
        // From here on, the primitive columns (INTEGER, BOOLEAN, DOUBLE) are required. The DATE
        // and STRING columns are not, which is why only their getters and setters deal with null.
        builder.addPersistedProperty(NativeBridge.getString(8661), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeBridge.getString(8662), RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(8663), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(8664), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.getString(8665), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.getString(8666), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeBridge.getString(8667), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(8668), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.getString(8669), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.getString(8670), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.getString(8671), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.getString(8672), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.getString(8673), RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NativeBridge.getString(8674), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.getString(8675), RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Each call resolves fresh column indices against the given schema. The result is what
     * `realm.getSchema().getColumnInfo(UserData.class)` hands back and what `injectObjectContext`
     * casts.
     */
    public static UserDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserDataColumnInfo(schemaInfo);
    }

    /**
     * Returns null for a null source or once `currentDepth` exceeds `maxDepth`. The cache makes
     * repeated visits to the same managed object share one unmanaged copy, and a copy is refilled
     * only when it is reached at a shallower depth than before.
     */
    public static UserData createDetachedCopy(UserData realmObject, int currentDepth, int
            maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        UserData unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        final CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new UserData();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: an object first copied at depth 3 and met again at depth 1 takes the else
            // branch, so its fields are recopied and `minDepth` drops to 1. Met again at depth 2,
            // it is returned as is, because 2 >= 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserData) cachedObject.object;
            } else {
                unmanagedObject = (UserData) cachedObject.object;
                // The existing unmanaged object is reused, so references already handed out keep
                // pointing at the same instance while its fields are refreshed below.
                cachedObject.minDepth = currentDepth;
            }
        }

        final UserPreferencesRealmInterface unmanagedCopy = (UserPreferencesRealmInterface) unmanagedObject;
        final UserPreferencesRealmInterface realmSource = (UserPreferencesRealmInterface) realmObject;

        // Unlike `copyFields`, this copies the key as well, because the target is a fresh
        // unmanaged UserData and not a constructed proxy whose key setter throws.
        unmanagedCopy.realmSet$idUser(realmSource.realmGet$idUser());
        unmanagedCopy.realmSet$sessionExpirationTime(realmSource.realmGet$sessionExpirationTime());
        unmanagedCopy.realmSet$sessionExpirationStartTime(realmSource.realmGet$sessionExpirationStartTime());
        unmanagedCopy.realmSet$lastTimeBonusWereRetrievedFromAPI(realmSource.realmGet$lastTimeBonusWereRetrievedFromAPI());
        unmanagedCopy.realmSet$videoIdentSuccessful(realmSource.realmGet$videoIdentSuccessful());
        unmanagedCopy.realmSet$notification(realmSource.realmGet$notification());
        unmanagedCopy.realmSet$timestamp(realmSource.realmGet$timestamp());
        unmanagedCopy.realmSet$lastTimeTransactionsWereRetrievedFromAPI(realmSource.realmGet$lastTimeTransactionsWereRetrievedFromAPI());
        unmanagedCopy.realmSet$bonusTutorialAnimationShown(realmSource.realmGet$bonusTutorialAnimationShown());
        unmanagedCopy.realmSet$allTransactionsDownloaded(realmSource.realmGet$allTransactionsDownloaded());
        unmanagedCopy.realmSet$atmExplanationCollapsed(realmSource.realmGet$atmExplanationCollapsed());
        unmanagedCopy.realmSet$meritExplanationCollapsed(realmSource.realmGet$meritExplanationCollapsed());
        unmanagedCopy.realmSet$starAnim(realmSource.realmGet$starAnim());
        unmanagedCopy.realmSet$oldBonusBalance(realmSource.realmGet$oldBonusBalance());
        unmanagedCopy.realmSet$deviceEligibleForMobilePayments(realmSource.realmGet$deviceEligibleForMobilePayments());
        unmanagedCopy.realmSet$taxIdClosed(realmSource.realmGet$taxIdClosed());

        return unmanagedObject;
    }

    /**
     * With `update` false this always goes to `insert`. With `update` true it first looks for an
     * existing row with the same key. The cache maps each source object to one managed result
     * across repeated calls that share it.
     */
    public static UserData copyOrUpdate(Realm realm, UserData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().getRealm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).getProxyState().getRealm();
            // Managed objects from a realm on another thread are rejected outright, before any
            // lookup, with an IllegalArgumentException.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object already managed by a realm with the same getPath() is returned as is, without
            // copying.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // If this source object was already stored during the same run, the earlier managed result
        // is returned, so one source never produces two rows or proxies.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserData) cachedRealmObject;
        }

        UserData realmObject = null;
        // `canUpdate` starts as the caller's flag but becomes false when no row has the key. So
        // `update` true with a new key still ends in `insert`.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(UserData.class);
            long pkColumnIndex = ((UserDataColumnInfo) realm.getSchema().getColumnInfo(UserData.class)).idUserIndex;
            long rowIndex;
            String primaryKeyValue = ((UserPreferencesRealmInterface) object).realmGet$idUser();
            // A null key cannot be searched with `findFirstString`, so it is looked up with
            // `findFirstNull` against the nullable key column.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
            }
            // -1 is the not-found result of both searches. It switches this call to the insert
            // path.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The finally block runs objectContext.clear() even if building the proxy throws, so
                // the thread-local context filled by objectContext.set is not left holding this row.
                try {
                    // `acceptDefaultValue` is false and no fields are excluded. Because the
                    // constructor finishes construction, the later setters in `copyFields` take
                    // the normal write branch, not the construction branch.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(UserData.class), false, Collections.emptyList());
                    realmObject = new UserDataProxy();
                    // The proxy is cached before its fields are copied, so a repeated lookup of
                    // this source during the copy returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // On the update path the existing row keeps its key, and every other column is overwritten
        // from the source. On the insert path a new row is created.
        return (canUpdate) ? copyFields(realm, realmObject, object, cache)
                : insert(realm, object, update, cache);
    }

    /**
     * `object` is the managed target and `newObject` is the source. `idUser` is skipped because
     * the target is a constructed proxy whose key setter throws, and the row was found by that
     * same key anyway.
     */
    static UserData copyFields(Realm realm, UserData object, UserData newObject, Map<RealmModel, RealmObjectProxy> cache) {
        final UserPreferencesRealmInterface objectProxy = (UserPreferencesRealmInterface) object;
        final UserPreferencesRealmInterface newObjectProxy = (UserPreferencesRealmInterface) newObject;
        objectProxy.realmSet$sessionExpirationTime(newObjectProxy.realmGet$sessionExpirationTime());
        objectProxy.realmSet$sessionExpirationStartTime(newObjectProxy.realmGet$sessionExpirationStartTime());
        objectProxy.realmSet$lastTimeBonusWereRetrievedFromAPI(newObjectProxy.realmGet$lastTimeBonusWereRetrievedFromAPI());
        objectProxy.realmSet$videoIdentSuccessful(newObjectProxy.realmGet$videoIdentSuccessful());
        objectProxy.realmSet$notification(newObjectProxy.realmGet$notification());
        objectProxy.realmSet$timestamp(newObjectProxy.realmGet$timestamp());
        objectProxy.realmSet$lastTimeTransactionsWereRetrievedFromAPI(newObjectProxy.realmGet$lastTimeTransactionsWereRetrievedFromAPI());
        objectProxy.realmSet$bonusTutorialAnimationShown(newObjectProxy.realmGet$bonusTutorialAnimationShown());
        objectProxy.realmSet$allTransactionsDownloaded(newObjectProxy.realmGet$allTransactionsDownloaded());
        objectProxy.realmSet$atmExplanationCollapsed(newObjectProxy.realmGet$atmExplanationCollapsed());
        objectProxy.realmSet$meritExplanationCollapsed(newObjectProxy.realmGet$meritExplanationCollapsed());
        objectProxy.realmSet$starAnim(newObjectProxy.realmGet$starAnim());
        objectProxy.realmSet$oldBonusBalance(newObjectProxy.realmGet$oldBonusBalance());
        objectProxy.realmSet$deviceEligibleForMobilePayments(newObjectProxy.realmGet$deviceEligibleForMobilePayments());
        objectProxy.realmSet$taxIdClosed(newObjectProxy.realmGet$taxIdClosed());
        return object;
    }

    /**
     * The cache is checked again because `insert` is public and can be reached without going
     * through `copyOrUpdate`.
     */
    public static UserData insert(Realm realm, UserData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserData) cachedRealmObject;
        }

        // The row is created with the source's `idUser` as its key up front, since the key cannot
        // be set afterwards through `realmSet$idUser` on the returned proxy.
        UserData realmObject = realm.createObjectInternal(UserData.class, ((UserPreferencesRealmInterface) object).realmGet$idUser(), false, Collections.emptyList());
        // Cached immediately after creation, before the field copies, just as on the update path.
        cache.put(object, (RealmObjectProxy) realmObject);
        UserPreferencesRealmInterface objectProxy = (UserPreferencesRealmInterface) object;
        UserPreferencesRealmInterface realmObjectProxy = (UserPreferencesRealmInterface) realmObject;
        // Only the 15 non-key fields are copied here, in the same order and with the same set as
        // `copyFields`.
        realmObjectProxy.realmSet$sessionExpirationTime(objectProxy.realmGet$sessionExpirationTime());
        realmObjectProxy.realmSet$sessionExpirationStartTime(objectProxy.realmGet$sessionExpirationStartTime());
        realmObjectProxy.realmSet$lastTimeBonusWereRetrievedFromAPI(objectProxy.realmGet$lastTimeBonusWereRetrievedFromAPI());
        realmObjectProxy.realmSet$videoIdentSuccessful(objectProxy.realmGet$videoIdentSuccessful());
        realmObjectProxy.realmSet$notification(objectProxy.realmGet$notification());
        realmObjectProxy.realmSet$timestamp(objectProxy.realmGet$timestamp());
        realmObjectProxy.realmSet$lastTimeTransactionsWereRetrievedFromAPI(objectProxy.realmGet$lastTimeTransactionsWereRetrievedFromAPI());
        realmObjectProxy.realmSet$bonusTutorialAnimationShown(objectProxy.realmGet$bonusTutorialAnimationShown());
        realmObjectProxy.realmSet$allTransactionsDownloaded(objectProxy.realmGet$allTransactionsDownloaded());
        realmObjectProxy.realmSet$atmExplanationCollapsed(objectProxy.realmGet$atmExplanationCollapsed());
        realmObjectProxy.realmSet$meritExplanationCollapsed(objectProxy.realmGet$meritExplanationCollapsed());
        realmObjectProxy.realmSet$starAnim(objectProxy.realmGet$starAnim());
        realmObjectProxy.realmSet$oldBonusBalance(objectProxy.realmGet$oldBonusBalance());
        realmObjectProxy.realmSet$deviceEligibleForMobilePayments(objectProxy.realmGet$deviceEligibleForMobilePayments());
        realmObjectProxy.realmSet$taxIdClosed(objectProxy.realmGet$taxIdClosed());
        return realmObject;
    }

    @Override
    public String toString() {
        // An object whose row is no longer valid gets a fixed string, so none of the getters below
        // run and none of their validity checks fire.
        if (!RealmObjectUtils.isValid(this)) {
            return NativeBridge.getString(8677);
        }
        // The text is assembled from `NativeBridge.getString` pieces: a separator pair around each
        // field's label and value.
        final StringBuilder stringBuilder = new StringBuilder(NativeBridge.getString(8678));
        // The nullable fields (`idUser`, `sessionExpirationStartTime` and both retrieval strings)
        // each have their own placeholder string, used when their value is null.
        stringBuilder.append(NativeBridge.getString(8679)).append(((realmGet$idUser() != null) ? realmGet$idUser() : NativeBridge.getString(8727))).append(NativeBridge.getString(8680));
        stringBuilder.append(NativeBridge.getString(8681)).append(NativeBridge.getString(8682));
        // Primitive values are appended directly, since their columns are required and cannot be
        // null.
        stringBuilder.append(realmGet$sessionExpirationTime());
        stringBuilder.append(NativeBridge.getString(8683));
        stringBuilder.append(NativeBridge.getString(8684)).append(NativeBridge.getString(8685));
        stringBuilder.append(((realmGet$sessionExpirationStartTime() != null) ? realmGet$sessionExpirationStartTime() : NativeBridge.getString(8728)));
        stringBuilder.append(NativeBridge.getString(8686));
        stringBuilder.append(NativeBridge.getString(8687)).append(NativeBridge.getString(8688));
        stringBuilder.append(((realmGet$lastTimeBonusWereRetrievedFromAPI() != null) ? realmGet$lastTimeBonusWereRetrievedFromAPI() : NativeBridge.getString(8729)));
        stringBuilder.append(NativeBridge.getString(8689));
        stringBuilder.append(NativeBridge.getString(8690)).append(NativeBridge.getString(8691));
        stringBuilder.append(realmGet$videoIdentSuccessful());
        stringBuilder.append(NativeBridge.getString(8692));
        stringBuilder.append(NativeBridge.getString(8693)).append(NativeBridge.getString(8694));
        stringBuilder.append(realmGet$notification());
        stringBuilder.append(NativeBridge.getString(8695));
        stringBuilder.append(NativeBridge.getString(8696)).append(NativeBridge.getString(8697));
        stringBuilder.append(realmGet$timestamp());
        stringBuilder.append(NativeBridge.getString(8698));
        stringBuilder.append(NativeBridge.getString(8699)).append(NativeBridge.getString(8700));
        stringBuilder.append(((realmGet$lastTimeTransactionsWereRetrievedFromAPI() != null) ? realmGet$lastTimeTransactionsWereRetrievedFromAPI() : NativeBridge.getString(8730)));
        stringBuilder.append(NativeBridge.getString(8701));
        stringBuilder.append(NativeBridge.getString(8702)).append(NativeBridge.getString(8703));
        stringBuilder.append(realmGet$bonusTutorialAnimationShown());
        stringBuilder.append(NativeBridge.getString(8704));
        stringBuilder.append(NativeBridge.getString(8705)).append(NativeBridge.getString(8706));
        stringBuilder.append(realmGet$allTransactionsDownloaded());
        stringBuilder.append(NativeBridge.getString(8707));
        stringBuilder.append(NativeBridge.getString(8708)).append(NativeBridge.getString(8709));
        stringBuilder.append(realmGet$atmExplanationCollapsed());
        stringBuilder.append(NativeBridge.getString(8710));
        stringBuilder.append(NativeBridge.getString(8711)).append(NativeBridge.getString(8712));
        stringBuilder.append(realmGet$meritExplanationCollapsed());
        stringBuilder.append(NativeBridge.getString(8713));
        stringBuilder.append(NativeBridge.getString(8714)).append(NativeBridge.getString(8715));
        stringBuilder.append(realmGet$starAnim());
        stringBuilder.append(NativeBridge.getString(8716));
        stringBuilder.append(NativeBridge.getString(8717)).append(NativeBridge.getString(8718));
        stringBuilder.append(realmGet$oldBonusBalance());
        stringBuilder.append(NativeBridge.getString(8719));
        stringBuilder.append(NativeBridge.getString(8720)).append(NativeBridge.getString(8721));
        stringBuilder.append(realmGet$deviceEligibleForMobilePayments());
        stringBuilder.append(NativeBridge.getString(8722));
        stringBuilder.append(NativeBridge.getString(8723)).append(NativeBridge.getString(8724));
        stringBuilder.append(realmGet$taxIdClosed());
        stringBuilder.append(NativeBridge.getString(8725));
        // Closes the whole text after the last field's closing piece.
        stringBuilder.append(NativeBridge.getString(8726));

        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses only the row's location, so two proxies for the same row in the same realm
        // file hash alike even if they are separate instances.
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        // Example: with path hash p, table-name hash t and row index 5, the result is ((17 * 31 +
        // p) * 31 + t) * 31 + 5. For an index below 2^32, `rowIndex >>> 32` is 0, so the index
        // itself is added.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR-ing the high half into the low half folds the 64-bit index into an int, so indices
        // that differ only above bit 31 still differ.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another `UserDataProxy` can be equal. A plain unmanaged UserData never equals a
        // proxy, even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;
        UserDataProxy aUserData = (UserDataProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aUserData.proxyState.getRealm().getPath();
        // Null-safe comparison: two null paths count as equal, and null against non-null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aUserData.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After the path and table match, the row index decides. This uses the same three parts as
        // `hashCode`, so equal proxies always hash equally.
        if (proxyState.getRow().getIndex() != aUserData.proxyState.getRow().getIndex()) return false;

        return true;
    }

    /**
     * Holds one long column index per persisted property. It is filled by name lookup against a
     * live schema, so the indices follow the actual table layout and not the declaration order.
     */
    public static final class UserDataColumnInfo extends ColumnInfo {
        long idUserIndex;
        long sessionExpirationTimeIndex;
        long sessionExpirationStartTimeIndex;
        long lastTimeBonusWereRetrievedFromAPIIndex;
        long videoIdentSuccessfulIndex;
        long notificationIndex;
        long timestampIndex;
        long lastTimeTransactionsWereRetrievedFromAPIIndex;
        long bonusTutorialAnimationShownIndex;
        long allTransactionsDownloadedIndex;
        long atmExplanationCollapsedIndex;
        long meritExplanationCollapsedIndex;
        long starAnimIndex;
        long oldBonusBalanceIndex;
        long deviceEligibleForMobilePaymentsIndex;
        long taxIdClosedIndex;

        UserDataColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity passed to the superclass matches the 16 `addColumnDetails` calls below.
            super(16);
            // Looks up the object schema by its class-name string. Each column's index is then
            // resolved from a pair of strings and stored in its field.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.getString(13182));
            idUserIndex = addColumnDetails(NativeBridge.getString(13183), NativeBridge.getString(13184), objectSchemaInfo);
            sessionExpirationTimeIndex = addColumnDetails(NativeBridge.getString(13185), NativeBridge.getString(13186), objectSchemaInfo);
            sessionExpirationStartTimeIndex = addColumnDetails(NativeBridge.getString(13187), NativeBridge.getString(13188), objectSchemaInfo);
            lastTimeBonusWereRetrievedFromAPIIndex = addColumnDetails(NativeBridge.getString(13189), NativeBridge.getString(13190), objectSchemaInfo);
            videoIdentSuccessfulIndex = addColumnDetails(NativeBridge.getString(13191), NativeBridge.getString(13192), objectSchemaInfo);
            notificationIndex = addColumnDetails(NativeBridge.getString(13193), NativeBridge.getString(13194), objectSchemaInfo);
            timestampIndex = addColumnDetails(NativeBridge.getString(13195), NativeBridge.getString(13196), objectSchemaInfo);
            lastTimeTransactionsWereRetrievedFromAPIIndex = addColumnDetails(NativeBridge.getString(13197), NativeBridge.getString(13198), objectSchemaInfo);
            bonusTutorialAnimationShownIndex = addColumnDetails(NativeBridge.getString(13199), NativeBridge.getString(13200), objectSchemaInfo);
            allTransactionsDownloadedIndex = addColumnDetails(NativeBridge.getString(13201), NativeBridge.getString(13202), objectSchemaInfo);
            atmExplanationCollapsedIndex = addColumnDetails(NativeBridge.getString(13203), NativeBridge.getString(13204), objectSchemaInfo);
            meritExplanationCollapsedIndex = addColumnDetails(NativeBridge.getString(13205), NativeBridge.getString(13206), objectSchemaInfo);
            starAnimIndex = addColumnDetails(NativeBridge.getString(13207), NativeBridge.getString(13208), objectSchemaInfo);
            oldBonusBalanceIndex = addColumnDetails(NativeBridge.getString(13209), NativeBridge.getString(13210), objectSchemaInfo);
            deviceEligibleForMobilePaymentsIndex = addColumnDetails(NativeBridge.getString(13211), NativeBridge.getString(13212), objectSchemaInfo);
            taxIdClosedIndex = addColumnDetails(NativeBridge.getString(13213), NativeBridge.getString(13214), objectSchemaInfo);
        }

        // Copies every column index from the source info into the destination info
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Each field must appear here. An index left out would keep the destination's old
            // value and send that property's reads and writes to a stale column.
            final UserDataColumnInfo src = (UserDataColumnInfo) rawSrc;
            final UserDataColumnInfo dst = (UserDataColumnInfo) rawDst;
            dst.idUserIndex = src.idUserIndex;
            dst.sessionExpirationTimeIndex = src.sessionExpirationTimeIndex;
            dst.sessionExpirationStartTimeIndex = src.sessionExpirationStartTimeIndex;
            dst.lastTimeBonusWereRetrievedFromAPIIndex = src.lastTimeBonusWereRetrievedFromAPIIndex;
            dst.videoIdentSuccessfulIndex = src.videoIdentSuccessfulIndex;
            dst.notificationIndex = src.notificationIndex;
            dst.timestampIndex = src.timestampIndex;
            dst.lastTimeTransactionsWereRetrievedFromAPIIndex = src.lastTimeTransactionsWereRetrievedFromAPIIndex;
            dst.bonusTutorialAnimationShownIndex = src.bonusTutorialAnimationShownIndex;
            dst.allTransactionsDownloadedIndex = src.allTransactionsDownloadedIndex;
            dst.atmExplanationCollapsedIndex = src.atmExplanationCollapsedIndex;
            dst.meritExplanationCollapsedIndex = src.meritExplanationCollapsedIndex;
            dst.starAnimIndex = src.starAnimIndex;
            dst.oldBonusBalanceIndex = src.oldBonusBalanceIndex;
            dst.deviceEligibleForMobilePaymentsIndex = src.deviceEligibleForMobilePaymentsIndex;
            dst.taxIdClosedIndex = src.taxIdClosedIndex;
        }
    }
}
