/*
 * Maps the Overdraft model onto a Realm table row: each accessor goes through proxyState to the
 * bound row, using column indices that OverdraftColumnInfo resolves against the schema. A proxy
 * takes its realm, row and column info from the per-thread object context in
 * realm$injectObjectContext, so that context must hold the right row while the proxy is built, as
 * copyOrUpdate arranges with set and a finally-guarded clear. copyOrUpdate, copy and updateInPlace
 * move data from an Overdraft into the database, matching rows by the id primary key.
 * createDetachedCopy goes the other way, into a plain Overdraft.
 */
package unnamed;

import com.talvenia.selravio.data.models.products.overdrafts.Overdraft;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

import app.strings.NativeBridge;

public class OverdraftRealmProxy extends Overdraft
    implements RealmObjectProxy, OverdraftRealmInterface {
    /**
     * Holds the column index for each of the seven persisted fields, looked up by name in the live
     * schema; every accessor reads its index from here instead of assuming a fixed position.
     */
    public static final class OverdraftColumnInfo extends ColumnInfo {
        long idIndex;
        long accountIdIndex;
        long lineIndex;
        long interestRateIndex;
        long activeIndex;
        long currencyIndex;
        long currentIndex;

        OverdraftColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for seven columns; adding a field means raising this count, adding an
            // addColumnDetails line here and a matching assignment in copy.
            super(7);
            // Each addColumnDetails call below takes two names and returns that column's index
            // within this object schema, which must exist in schemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.lookupString(16910));
            idIndex = addColumnDetails(NativeBridge.lookupString(16911), NativeBridge.lookupString(16912), objectSchemaInfo);
            accountIdIndex = addColumnDetails(NativeBridge.lookupString(16913), NativeBridge.lookupString(16914), objectSchemaInfo);
            lineIndex = addColumnDetails(NativeBridge.lookupString(16915), NativeBridge.lookupString(16916), objectSchemaInfo);
            interestRateIndex = addColumnDetails(NativeBridge.lookupString(16917), NativeBridge.lookupString(16918), objectSchemaInfo);
            activeIndex = addColumnDetails(NativeBridge.lookupString(16919), NativeBridge.lookupString(16920), objectSchemaInfo);
            currencyIndex = addColumnDetails(NativeBridge.lookupString(16921), NativeBridge.lookupString(16922), objectSchemaInfo);
            currentIndex = addColumnDetails(NativeBridge.lookupString(16923), NativeBridge.lookupString(16924), objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrcColumnInfo, ColumnInfo rawDstColumnInfo) {
            final OverdraftColumnInfo src = (OverdraftColumnInfo) rawSrcColumnInfo;
            final OverdraftColumnInfo dst = (OverdraftColumnInfo) rawDstColumnInfo;
            dst.idIndex = src.idIndex;
            dst.accountIdIndex = src.accountIdIndex;
            dst.lineIndex = src.lineIndex;
            dst.interestRateIndex = src.interestRateIndex;
            dst.activeIndex = src.activeIndex;
            dst.currencyIndex = src.currencyIndex;
            dst.currentIndex = src.currentIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext assigns them; every
     * accessor dereferences both.
     */
    private OverdraftColumnInfo columnInfo;
    private ProxyState<Overdraft> proxyState;

    public OverdraftRealmProxy() {
        // proxyState is dereferenced here, so realm$injectObjectContext must already have assigned
        // it; once construction is finished, setters take their normal write path instead of the
        // under-construction branch.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps the original row and column info, so a second call cannot rebind
        // the proxy to whatever the thread context holds at that moment.
        if (proxyState != null) {
            return;
        }
        // The context is per thread and set by the caller just before construction; the cast
        // assumes it carries OverdraftColumnInfo for this table.
        final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
        columnInfo = (OverdraftColumnInfo) threadState.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(threadState.getRealm());
        proxyState.setRow$realm(threadState.getRow());
        proxyState.setAcceptDefaultValue$realm(threadState.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(threadState.getExcludedFields());
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 7 matches the seven addPersistedProperty calls below, whose types follow the
        // interface getters in order: string, string, integer, float, boolean, string, boolean.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.lookupString(8272), 7, 0);
        // The two true flags make this first column the primary key and indexed; none of the seven
        // columns is required, so each accepts null, which the boxed getters depend on.
        builder.addPersistedProperty(NativeBridge.lookupString(8273), RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8274), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8275), RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8276), RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8277), RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8278), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8279), RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static OverdraftColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // The returned indices come from the given schema, which must already contain this class's
        // table.
        return new OverdraftColumnInfo(schemaInfo);
    }


    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$id() {
        // checkIfValid runs before every read in this class, so a closed or otherwise invalid
        // realm fails here before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // The primary key can only be set while the object is under construction.
        if (!proxyState.isUnderConstruction()) {
            // Validity is checked before the exception, so an invalid realm reports that instead;
            // no value is written here even during construction, because copy hands the id to
            // createObjectInternal instead.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException(NativeBridge.lookupString(8280));
        }
    }

    @Override
    public String realmGet$accountId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.accountIdIndex);
    }

    @Override
    public void realmSet$accountId(String value) {
        // While under construction, the write goes through the table by row index rather than
        // through the row accessor.
        if (proxyState.isUnderConstruction()) {
            // When the context's accept-default-value flag is false, calls made before
            // construction finishes leave the column untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The column is nullable, so null is stored as a real null via setNull rather than as
            // some string.
            if (value == null) {
                row.getTable().setNull(columnInfo.accountIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.accountIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        // After construction each write first checks validity, then either clears the column or
        // stores the value.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.accountIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.accountIdIndex, value);
        }
    }

    @Override
    public Integer realmGet$line() {
        proxyState.getRealm$realm().checkIfValid();
        // A null column returns null instead of 0; otherwise the stored long is cast to int,
        // keeping only the low 32 bits, e.g. a stored 4294967301 (2^32 + 5) reads back as 5.
        return proxyState.getRow$realm().isNull(columnInfo.lineIndex) ? null : (int) proxyState.getRow$realm().getLong(columnInfo.lineIndex);
    }

    @Override
    public void realmSet$line(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lineIndex, row.getIndex(), true);
            } else {
                // The int is widened to long for setLong, so any Integer value round-trips
                // unchanged through the getter's int cast.
                row.getTable().setLong(columnInfo.lineIndex, row.getIndex(), value.intValue(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lineIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.lineIndex, value.intValue());
        }
    }

    @Override
    public Float realmGet$interestRate() {
        proxyState.getRealm$realm().checkIfValid();
        // Checking isNull first keeps an absent rate distinguishable from 0.0f; the float from
        // getFloat is then autoboxed.
        return proxyState.getRow$realm().isNull(columnInfo.interestRateIndex) ? null : proxyState.getRow$realm().getFloat(columnInfo.interestRateIndex);
    }

    @Override
    public void realmSet$interestRate(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.interestRateIndex, row.getIndex(), true);
            } else {
                row.getTable().setFloat(columnInfo.interestRateIndex, row.getIndex(), value.floatValue(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.interestRateIndex);
        } else {
            // Unboxing here cannot throw, since the null case was handled just above.
            proxyState.getRow$realm().setFloat(columnInfo.interestRateIndex, value);
        }
    }

    @Override
    public Boolean realmGet$active() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check comes first so an unset flag returns null rather than a primitive
        // boolean.
        return proxyState.getRow$realm().isNull(columnInfo.activeIndex) ? null : proxyState.getRow$realm().getBoolean(columnInfo.activeIndex);
    }

    @Override
    public void realmSet$active(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.activeIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.activeIndex, row.getIndex(), value.booleanValue(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.activeIndex);
        } else {
            // Auto-unboxed after the null branch, so this never sees a null value.
            proxyState.getRow$realm().setBoolean(columnInfo.activeIndex, value);
        }
    }

    @Override
    public String realmGet$currency() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.currencyIndex);
    }

    @Override
    public void realmSet$currency(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.currencyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.currencyIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currencyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.currencyIndex, value);
        }
    }

    @Override
    public Boolean realmGet$current() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null-first read as active, keeping null distinct from false.
        return proxyState.getRow$realm().isNull(columnInfo.currentIndex) ? null : proxyState.getRow$realm().getBoolean(columnInfo.currentIndex);
    }

    @Override
    public void realmSet$current(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.currentIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.currentIndex, row.getIndex(), value.booleanValue(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currentIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.currentIndex, value);
        }
    }

    @Override
    public String toString() {
        // Returns a fixed string before any getter runs, so nothing is read from an object that
        // RealmObjectUtils reports as invalid.
        if (!RealmObjectUtils.isValid(this)) {
            return NativeBridge.lookupString(8281);
        }
        StringBuilder stringBuilder = new StringBuilder(NativeBridge.lookupString(8282));
        // Each field gets a label and closing text, with a placeholder when the getter returns
        // null; every getter here runs twice, once for the check and once for the value.
        stringBuilder.append(NativeBridge.lookupString(8283)).append(realmGet$id() != null ? realmGet$id() : NativeBridge.lookupString(8304)).append(NativeBridge.lookupString(8284));
        stringBuilder.append(NativeBridge.lookupString(8285)).append(NativeBridge.lookupString(8286)).append(realmGet$accountId() != null ? realmGet$accountId() : NativeBridge.lookupString(8305)).append(NativeBridge.lookupString(8287));
        stringBuilder.append(NativeBridge.lookupString(8288)).append(NativeBridge.lookupString(8289)).append(realmGet$line() != null ? realmGet$line() : NativeBridge.lookupString(8306)).append(NativeBridge.lookupString(8290));
        stringBuilder.append(NativeBridge.lookupString(8291)).append(NativeBridge.lookupString(8292)).append(realmGet$interestRate() != null ? realmGet$interestRate() : NativeBridge.lookupString(8307)).append(NativeBridge.lookupString(8293));
        stringBuilder.append(NativeBridge.lookupString(8294)).append(NativeBridge.lookupString(8295)).append(realmGet$active() != null ? realmGet$active() : NativeBridge.lookupString(8308)).append(NativeBridge.lookupString(8296));
        stringBuilder.append(NativeBridge.lookupString(8297)).append(NativeBridge.lookupString(8298)).append(realmGet$currency() != null ? realmGet$currency() : NativeBridge.lookupString(8309)).append(NativeBridge.lookupString(8299));
        stringBuilder.append(NativeBridge.lookupString(8300)).append(NativeBridge.lookupString(8301)).append(realmGet$current() != null ? realmGet$current() : NativeBridge.lookupString(8310)).append(NativeBridge.lookupString(8302));
        stringBuilder.append(NativeBridge.lookupString(8303));
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a plain Overdraft never equals a proxy, even with identical
        // field values.
        if (o == null || getClass() != o.getClass()) return false;
        OverdraftRealmProxy aOverdraft = (OverdraftRealmProxy)o;
        // Equality is identity of storage, not of content: same realm path, same table name and
        // same row index; field values are never compared.
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aOverdraft.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal; a null and a non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOverdraft.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.getRow$realm().getIndex() != aOverdraft.proxyState.getRow$realm().getIndex()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same three parts as equals, so equal proxies always produce equal hash codes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();
        // Seed 17, multiplied by 31 before each part is added.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XORing its high half into its low half; rowIndex
        // 3 contributes 3, while rowIndex 2^32 + 1 gives (2^32 + 1) ^ 1 = 2^32, whose int cast is
        // 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns the managed Overdraft for object: the object itself if this realm already manages
     * it, a cached result, an existing row updated in place when update is true and the id
     * matches, or else a new row from copy.
     */
    public static Overdraft copyOrUpdate(Realm realm, Overdraft object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only proxies carry a proxyState; a plain Overdraft skips this block and goes straight to
        // the cache and the copy or update path.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            ProxyState proxyState = proxy.realmGet$proxyState();
            if (proxyState.getRealm$realm() != null) {
                BaseRealm baseRealm = proxyState.getRealm$realm();
                // A proxy from a realm on another thread is rejected outright rather than copied.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already lives here, so it is returned
                // unchanged and nothing is written; a proxy from a different file falls through
                // and gets copied.
                if (baseRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
        // One source object maps to one managed object per cache, so a repeated visit returns the
        // earlier result instead of creating or updating again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Overdraft) cachedRealmObject;
        }

        Overdraft realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Overdraft.class);
            long pkColumnIndex = ((OverdraftColumnInfo) realm.getSchema().getColumnInfo(Overdraft.class)).idIndex;
            String value = ((OverdraftRealmInterface) object).realmGet$id();
            // The primary key column is nullable, so a null id is looked up with findFirstNull
            // rather than findFirstString.
            long objKey = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
            // -1 means no row has this id, so the call falls back to copy and creates one.
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                // The context points at the found row only while the proxy is constructed; the
                // finally clears it even if construction throws, so a later proxy on this thread
                // cannot pick up this row.
                try {
                    threadState.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(Overdraft.class), false, Collections.<String> emptyList());
                    realmObject = new OverdraftRealmProxy();
                    // Cached before the fields are copied, so a repeated visit during the update
                    // finds this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    threadState.clear();
                }
            }
        }
        if (canUpdate) {
            return updateInPlace(realm, realmObject, object, cache);
        } else {
            // Reached both when update is false and when no row matched the id.
            return copy(realm, object, update, cache);
        }
    }

    public static Overdraft copy(Realm realm, Overdraft newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A source already copied in this operation returns its earlier managed object, so no
        // duplicate row is created.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Overdraft) cachedRealmObject;
        }

        // The id goes in at creation and is never set afterwards, because realmSet$id throws once
        // construction has finished.
        Overdraft realmObject = realm.createObjectInternal(Overdraft.class, ((OverdraftRealmInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Registered before the remaining fields are copied, so any repeat lookup during copying
        // finds this object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        OverdraftRealmInterface realmObjectSource = (OverdraftRealmInterface) newObject;
        OverdraftRealmInterface realmObjectCopy = (OverdraftRealmInterface) realmObject;
        // The six non-key fields are copied through the proxy setters, each storing either the
        // value or null.
        realmObjectCopy.realmSet$accountId(realmObjectSource.realmGet$accountId());
        realmObjectCopy.realmSet$line(realmObjectSource.realmGet$line());
        realmObjectCopy.realmSet$interestRate(realmObjectSource.realmGet$interestRate());
        realmObjectCopy.realmSet$active(realmObjectSource.realmGet$active());
        realmObjectCopy.realmSet$currency(realmObjectSource.realmGet$currency());
        realmObjectCopy.realmSet$current(realmObjectSource.realmGet$current());
        return realmObject;
    }

    public static Overdraft createDetachedCopy(Overdraft realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null for a null input or past the depth limit; e.g. with maxDepth 0, depth 0 is
        // copied and depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Overdraft unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // First visit: a new plain Overdraft is cached together with the depth at which it was
        // reached.
        if (cachedObject == null) {
            unmanagedObject = new Overdraft();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reached again at the same or a deeper level, the cached copy is reused; e.g. cached
            // at minDepth 1 and reached at 2, it is returned as is, while reached at 0 its
            // minDepth drops to 0 and its fields are copied again into the same instance.
            if (currentDepth >= cachedObject.minDepth) {
                return (Overdraft) cachedObject.object;
            }
            Overdraft object = (Overdraft) cachedObject.object;
            cachedObject.minDepth = currentDepth;
            unmanagedObject = object;
        }
        OverdraftRealmInterface unmanagedRealmObject = (OverdraftRealmInterface) unmanagedObject;
        OverdraftRealmInterface realmSource = (OverdraftRealmInterface) realmObject;

        // Unlike copy, the id is set through a setter, since the target here is a plain Overdraft
        // rather than this proxy.
        unmanagedRealmObject.realmSet$id(realmSource.realmGet$id());
        unmanagedRealmObject.realmSet$accountId(realmSource.realmGet$accountId());
        unmanagedRealmObject.realmSet$line(realmSource.realmGet$line());
        unmanagedRealmObject.realmSet$interestRate(realmSource.realmGet$interestRate());
        unmanagedRealmObject.realmSet$active(realmSource.realmGet$active());
        unmanagedRealmObject.realmSet$currency(realmSource.realmGet$currency());
        unmanagedRealmObject.realmSet$current(realmSource.realmGet$current());

        return unmanagedObject;
    }

    static Overdraft updateInPlace(Realm realm, Overdraft realmObject, Overdraft newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // Overwrites the six non-key fields of the managed realmObject with newObject's values,
        // nulls included, so a null in the source clears the stored value; id is left alone
        // because it is what matched the row.
        OverdraftRealmInterface realmObjectTarget = (OverdraftRealmInterface) realmObject;
        OverdraftRealmInterface realmObjectSource = (OverdraftRealmInterface) newObject;
        realmObjectTarget.realmSet$accountId(realmObjectSource.realmGet$accountId());
        realmObjectTarget.realmSet$line(realmObjectSource.realmGet$line());
        realmObjectTarget.realmSet$interestRate(realmObjectSource.realmGet$interestRate());
        realmObjectTarget.realmSet$active(realmObjectSource.realmGet$active());
        realmObjectTarget.realmSet$currency(realmObjectSource.realmGet$currency());
        realmObjectTarget.realmSet$current(realmObjectSource.realmGet$current());
        return realmObject;
    }

}
