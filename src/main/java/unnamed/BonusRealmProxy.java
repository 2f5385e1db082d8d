/*
 * Binds the Bonus model to rows of a Realm table: each managed instance holds a ProxyState with
 * its realm and row, plus a BonusColumnInfo of column keys, and its accessors read and write that
 * row instead of Java fields. The static methods move data across the managed boundary.
 * copyOrUpdate returns the object as is, reuses an earlier result from the cache map, overwrites a
 * row found by its id through updateExisting, or creates a row through insert; copyWithDepth goes
 * the other way and builds unmanaged Bonus copies. Linked RewardRedemptionDetails values are
 * handed to RewardRedemptionDetailsRealmProxy with the same cache map. A proxy must get its
 * context from injectObjectContext before its constructor body runs, and copyOrUpdate fills the
 * thread-local object context for that step.
 */
package unnamed;

import com.talvenia.selravio.data.models.bonus.Bonus;
import com.talvenia.selravio.data.models.bonus.RewardRedemptionDetails;

import app.strings.NativeBridge;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

public class BonusRealmProxy extends Bonus
        implements RewardRedemptionInterface, RealmObjectProxy {

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

    /**
     * Column keys for the bound row. Assigned only in injectObjectContext and read by every
     * accessor, so it stays null until that call has run.
     */
    private BonusColumnInfo columnInfo;
    /**
     * Holds the realm, row, construction flag, default-value flag and excluded field names for
     * this proxy. Only injectObjectContext assigns it, and every accessor as well as equals and
     * hashCode dereference it.
     */
    private ProxyState<Bonus> proxyState;

    /**
     * proxyState has no initializer, so injectObjectContext must already have run when this body
     * executes. Marking construction finished moves every setter from the default-value branch to
     * the checked branch used for normal writes.
     */
    public BonusRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Makes an unmanaged copy that goes no deeper than maxDepth levels. currentDepth is the current
     * depth. The cache maps each source object to its copy and the depth at which that copy was
     * made, so shared or cyclic links produce a single copy.
     */
    public static Bonus copyWithDepth(Bonus object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        Bonus result = null;

        // A null source or a depth past maxDepth yields null; this is how a chain of links is cut
        // off at the depth limit.
        if ((currentDepth <= maxDepth) && (object != null)) {
            CacheData cachedObject = cache.get(object);
            Bonus unmanagedObject;
            // First visit: the empty copy goes into the cache before any field is copied. A link
            // that leads back to this same source then finds the entry and stops, instead of
            // recursing without end.
            if (cachedObject == null) {
                unmanagedObject = new Bonus();
                cache.put(object, new CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                // An earlier copy made at the same or a shallower depth already reached at least
                // as far, so it is returned untouched. Example: with maxDepth 1, a source first
                // copied at depth 1 asked for its links at depth 2, past the limit. If it is
                // reached again at depth 0, then 0 < 1, so its fields are copied again and its
                // links are now requested at depth 1.
                if (currentDepth >= cachedObject.minDepth) {
                    return (Bonus) cachedObject.object;
                }
                unmanagedObject = (Bonus) cachedObject.object;
                // Lowering minDepth records that this copy now reaches from the shallower depth.
                // In the example above minDepth drops from 1 to 0, so any later visit at depth 0
                // or deeper returns the copy directly.
                cachedObject.minDepth = currentDepth;
            }
            result = unmanagedObject;
            // Both sides are viewed through RewardRedemptionInterface. On a managed source these
            // getters read the row; on the plain Bonus copy the setters fill Java fields.
            RewardRedemptionInterface unmanagedCopy = (RewardRedemptionInterface) result;
            RewardRedemptionInterface realmSource = (RewardRedemptionInterface) object;
            // The id is copied like any other value here, because the target is unmanaged and has
            // no row whose key could clash.
            unmanagedCopy.realmSet$id(realmSource.realmGet$id());
            unmanagedCopy.realmSet$reward_type(realmSource.realmGet$reward_type());
            unmanagedCopy.realmSet$name(realmSource.realmGet$name());
            unmanagedCopy.realmSet$granted_at(realmSource.realmGet$granted_at());
            unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
            unmanagedCopy.realmSet$subType(realmSource.realmGet$subType());
            unmanagedCopy.realmSet$amount(realmSource.realmGet$amount());
            unmanagedCopy.realmSet$unit(realmSource.realmGet$unit());
            unmanagedCopy.realmSet$availability(realmSource.realmGet$availability());
            unmanagedCopy.realmSet$state(realmSource.realmGet$state());
            unmanagedCopy.realmSet$size(realmSource.realmGet$size());
            // Links go one level deeper: the nested copier receives currentDepth + 1 together with
            // this same cache.
            unmanagedCopy.realmSet$redemptionDetails(RewardRedemptionDetailsRealmProxy.createDetachedCopy(realmSource.realmGet$redemptionDetails(), currentDepth + 1, maxDepth, cache));
            unmanagedCopy.realmSet$subtitle(realmSource.realmGet$subtitle());
            unmanagedCopy.realmSet$icon(realmSource.realmGet$icon());
            // Same depth step and shared cache as the redemptionDetails link above.
            unmanagedCopy.realmSet$metadata(RewardRedemptionDetailsRealmProxy.createDetachedCopy(realmSource.realmGet$metadata(), currentDepth + 1, maxDepth, cache));
            unmanagedCopy.realmSet$rawCreatedAt(realmSource.realmGet$rawCreatedAt());
            unmanagedCopy.realmSet$selfRedemption(realmSource.realmGet$selfRedemption());
            unmanagedCopy.realmSet$instantRewards(realmSource.realmGet$instantRewards());
            unmanagedCopy.realmSet$sequence(realmSource.realmGet$sequence());
            unmanagedCopy.realmSet$txCleared(realmSource.realmGet$txCleared());
            unmanagedCopy.realmSet$reversed(realmSource.realmGet$reversed());
            unmanagedCopy.realmSet$target(realmSource.realmGet$target());
        }

        // Null when the null check or the depth check failed; otherwise the copy, whose link
        // fields hold whatever the nested copier returned for the next level.
        return result;
    }

    /**
     * Overwrites every field of the managed target user with the values of newObject, then returns
     * user. The id is not copied: in copyOrUpdate the target was found by that id, and realmSet$id
     * on a finished proxy throws. For each link field, map is consulted first so that a
     * RewardRedemptionDetails that already has a managed counterpart is reused.
     */
    static Bonus updateExisting(Realm realm, Bonus user, Bonus newObject, Map<RealmModel, RealmObjectProxy> map) {
        RewardRedemptionInterface realmObjectTarget = (RewardRedemptionInterface) user;
        RewardRedemptionInterface realmObjectSource = (RewardRedemptionInterface) newObject;

        realmObjectTarget.realmSet$reward_type(realmObjectSource.realmGet$reward_type());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$granted_at(realmObjectSource.realmGet$granted_at());
        realmObjectTarget.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
        realmObjectTarget.realmSet$subType(realmObjectSource.realmGet$subType());
        realmObjectTarget.realmSet$amount(realmObjectSource.realmGet$amount());
        realmObjectTarget.realmSet$unit(realmObjectSource.realmGet$unit());
        realmObjectTarget.realmSet$availability(realmObjectSource.realmGet$availability());
        realmObjectTarget.realmSet$state(realmObjectSource.realmGet$state());
        realmObjectTarget.realmSet$size(realmObjectSource.realmGet$size());

        // A null link clears the target's link rather than leaving the old one in place.
        RewardRedemptionDetails detailsObj = realmObjectSource.realmGet$redemptionDetails();
        if (detailsObj == null) {
            realmObjectTarget.realmSet$redemptionDetails(null);
        } else {
            // map is keyed by source object, so a hit means this details object already has a
            // managed counterpart that can be linked directly.
            RewardRedemptionDetails cachedDetails = (RewardRedemptionDetails) map.get(detailsObj);
            if (cachedDetails != null) {
                realmObjectTarget.realmSet$redemptionDetails(cachedDetails);
            } else {
                // Not seen yet: the nested proxy stores it with update fixed to true, since
                // copyOrUpdate only calls updateExisting when update is true.
                realmObjectTarget.realmSet$redemptionDetails(RewardRedemptionDetailsRealmProxy.copyOrUpdate(realm, detailsObj, true, map));
            }
        }
        realmObjectTarget.realmSet$subtitle(realmObjectSource.realmGet$subtitle());
        realmObjectTarget.realmSet$icon(realmObjectSource.realmGet$icon());

        // detailsObj is reused for the second link, which goes through the same null, cached and
        // copy steps.
        detailsObj = realmObjectSource.realmGet$metadata();
        if (detailsObj == null) {
            realmObjectTarget.realmSet$metadata(null);
        } else {
            RewardRedemptionDetails cachedDetails = (RewardRedemptionDetails) map.get(detailsObj);
            if (cachedDetails != null) {
                realmObjectTarget.realmSet$metadata(cachedDetails);
            } else {
                realmObjectTarget.realmSet$metadata(RewardRedemptionDetailsRealmProxy.copyOrUpdate(realm, detailsObj, true, map));
            }
        }
        realmObjectTarget.realmSet$rawCreatedAt(realmObjectSource.realmGet$rawCreatedAt());
        realmObjectTarget.realmSet$selfRedemption(realmObjectSource.realmGet$selfRedemption());
        realmObjectTarget.realmSet$instantRewards(realmObjectSource.realmGet$instantRewards());
        realmObjectTarget.realmSet$sequence(realmObjectSource.realmGet$sequence());
        realmObjectTarget.realmSet$txCleared(realmObjectSource.realmGet$txCleared());
        realmObjectTarget.realmSet$reversed(realmObjectSource.realmGet$reversed());
        realmObjectTarget.realmSet$target(realmObjectSource.realmGet$target());
        // The result is the managed target, never newObject.
        return user;
    }

    /**
     * Returns the managed counterpart of object. In update mode an existing row with the same
     * id is overwritten; otherwise a new row is inserted.
     */
    public static Bonus copyOrUpdate(Realm realm, Bonus object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy that already belongs to a realm needs no copy if that realm is this one. The
        // thread test runs first, so an object from another thread is rejected even when the paths
        // match.
        if ((object instanceof RealmObjectProxy) && (((RealmObjectProxy) object).getProxyState().getRealm() != null)) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).getProxyState().getRealm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread and same file: the object is already managed here and is returned
            // unchanged. A managed object from a different file on this thread falls through and
            // is copied like an unmanaged one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // Fetched up front, but written only when an existing row is wrapped below.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache holds sources already handled in this call tree; returning the earlier result
        // keeps one managed object per source.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Bonus) cachedRealmObject;
        }
        BonusRealmProxy realmObject = null;
        boolean bool;
        if (update) {
            Table table = realm.getTable(Bonus.class);
            // The id column key comes from the schema's BonusColumnInfo. findFirstNull is used for
            // a null id because createExpectedObjectSchema declares the primary key as not
            // required, so null is a valid key.
            long l = ((BonusColumnInfo) realm.getSchema().getColumnInfo(Bonus.class)).idColumn;
            String str = ((RewardRedemptionInterface) object).realmGet$id();
            long rowIndex;
            if (str == null)
                rowIndex = table.findFirstNull(l);
            else {
                rowIndex = table.findFirstString(l, str);
            }
            // -1 means no row has this id. The object is then inserted even though update was
            // requested, and insert receives update = true and passes it on to the linked objects.
            if (rowIndex == -1L) {
                bool = false;
            } else {
                // wrap the existing row with the same primary key in a new proxy
                try {
                    // The thread-local object context must be filled before the proxy is
                    // constructed, because injectObjectContext() reads the realm, row and column info from it. The
                    // finally block clears it even if construction throws, so a stale context is
                    // never left behind.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Bonus.class), false, Collections.emptyList());
                    realmObject = new BonusRealmProxy();
                    // Caching the proxy before updateExisting runs means that a link cycle back to
                    // this source resolves to this same proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
                // This branch is only reached with update true, so bool is true here and
                // updateExisting runs.
                bool = update;
            }
        } else {
            // Without update no lookup happens and bool is false, so insert runs and never looks
            // for an existing row.
            bool = update;
        }
        // realmObject is non-null only when bool is true, so updateExisting never receives a null
        // target.
        return bool ? updateExisting(realm, realmObject, object, cache) : insert(realm, object, update, cache);
    }

    /**
     * Builds a new BonusColumnInfo whose keys are resolved from the given schema; each call
     * returns a separate instance.
     */
    public static BonusColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BonusColumnInfo(schemaInfo);
    }

    /**
     * Describes the 22 persisted properties this proxy expects the table to have.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a new managed row for user and copies every field into it. If user was already
     * handled, the cached result is returned instead. The id goes to createObjectInternal as the
     * primary key value, which is why the setters below start after id. param becomes the update
     * flag of the nested copyOrUpdate calls, so a linked RewardRedemptionDetails may overwrite an
     * existing row even while this Bonus is freshly inserted.
     */
    public static Bonus insert(Realm realm, Bonus user, boolean param, Map<RealmModel, RealmObjectProxy> map) {
        RealmObjectProxy cachedRealmObject = map.get(user);
        if (cachedRealmObject != null)
            return (Bonus) cachedRealmObject;
        Bonus managedObject = realm.createObjectInternal(Bonus.class, ((RewardRedemptionInterface) user).realmGet$id(), false, Collections.emptyList());
        // Registered in map before any field is copied, so a link from a nested object back to
        // user resolves to this managed object instead of inserting a second row.
        map.put(user, (RealmObjectProxy) managedObject);
        // Two views through RewardRedemptionInterface: the source getters supply values, and the
        // copy's setters write them into the new row.
        RewardRedemptionInterface realmObjectSource = (RewardRedemptionInterface) user, realmObjectCopy = (RewardRedemptionInterface) managedObject;

        realmObjectCopy.realmSet$reward_type(realmObjectSource.realmGet$reward_type());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$granted_at(realmObjectSource.realmGet$granted_at());
        realmObjectCopy.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
        realmObjectCopy.realmSet$subType(realmObjectSource.realmGet$subType());
        realmObjectCopy.realmSet$amount(realmObjectSource.realmGet$amount());
        realmObjectCopy.realmSet$unit(realmObjectSource.realmGet$unit());
        realmObjectCopy.realmSet$availability(realmObjectSource.realmGet$availability());
        realmObjectCopy.realmSet$state(realmObjectSource.realmGet$state());
        realmObjectCopy.realmSet$size(realmObjectSource.realmGet$size());

        // Each link is handled in one of three ways: null clears it, a source already in map
        // reuses its managed counterpart, and anything else is stored through the nested proxy
        // with this call's update flag.
        RewardRedemptionDetails detailsObj = realmObjectSource.realmGet$redemptionDetails();
        if (detailsObj == null) {
            realmObjectCopy.realmSet$redemptionDetails(null);
        } else {
            RewardRedemptionDetails cachedDetails = (RewardRedemptionDetails) map.get(detailsObj);
            if (cachedDetails != null) {
                realmObjectCopy.realmSet$redemptionDetails(cachedDetails);
            } else {
                realmObjectCopy.realmSet$redemptionDetails(RewardRedemptionDetailsRealmProxy.copyOrUpdate(realm, detailsObj, param, map));
            }
        }
        realmObjectCopy.realmSet$subtitle(realmObjectSource.realmGet$subtitle());
        realmObjectCopy.realmSet$icon(realmObjectSource.realmGet$icon());

        // The second link follows the same three cases as redemptionDetails.
        detailsObj = realmObjectSource.realmGet$metadata();
        if (detailsObj == null) {
            realmObjectCopy.realmSet$metadata(null);
        } else {
            RewardRedemptionDetails cachedDetails = (RewardRedemptionDetails) map.get(detailsObj);
            if (cachedDetails != null) {
                realmObjectCopy.realmSet$metadata(cachedDetails);
            } else {
                realmObjectCopy.realmSet$metadata(RewardRedemptionDetailsRealmProxy.copyOrUpdate(realm, detailsObj, param, map));
            }
        }
        realmObjectCopy.realmSet$rawCreatedAt(realmObjectSource.realmGet$rawCreatedAt());
        realmObjectCopy.realmSet$selfRedemption(realmObjectSource.realmGet$selfRedemption());
        realmObjectCopy.realmSet$instantRewards(realmObjectSource.realmGet$instantRewards());
        realmObjectCopy.realmSet$sequence(realmObjectSource.realmGet$sequence());
        realmObjectCopy.realmSet$txCleared(realmObjectSource.realmGet$txCleared());
        realmObjectCopy.realmSet$reversed(realmObjectSource.realmGet$reversed());
        realmObjectCopy.realmSet$target(realmObjectSource.realmGet$target());
        // Returns the managed object, not user.
        return managedObject;
    }

    /**
     * Declares the table's shape: the builder is sized for 22 persisted properties and no computed
     * ones. Each addPersistedProperty call passes the name and type, then the primary-key, indexed
     * and required flags. Only the first property is primary key and indexed, and it is not
     * required, so it may hold null. Every INTEGER and BOOLEAN property is required, matching the
     * int and boolean accessors. Every STRING, DATE and DOUBLE property allows null, matching the
     * String, Date and Double accessors.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.lookup(6733), 22, 0);
        // The primary key that copyOrUpdate searches with findFirstString or findFirstNull.
        builder.addPersistedProperty(NativeBridge.lookup(6734), RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty(NativeBridge.lookup(6735), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(6736), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(6737), RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(6738), RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(6739), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(6740), RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(6741), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(6742), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(6743), RealmFieldType.STRING, false, false, false);
        // Required: no null can be stored here, so a primitive accessor can read the column
        // without an isNull check.
        builder.addPersistedProperty(NativeBridge.lookup(6744), RealmFieldType.INTEGER, false, false, true);
        // Link properties take no flags; the second lookup names the class whose table the link
        // points into. Read in order, the types in this list line up with the field order of
        // BonusColumnInfo: this first OBJECT link, for example, sits where redemptionDetailsColumn
        // sits.
        builder.addPersistedLinkProperty(NativeBridge.lookup(6745), RealmFieldType.OBJECT, NativeBridge.lookup(6746));
        builder.addPersistedProperty(NativeBridge.lookup(6747), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(6748), RealmFieldType.INTEGER, false, false, true);
        // The second OBJECT link, at the position of metadataColumn.
        builder.addPersistedLinkProperty(NativeBridge.lookup(6749), RealmFieldType.OBJECT, NativeBridge.lookup(6750));
        builder.addPersistedProperty(NativeBridge.lookup(6751), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(6752), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookup(6753), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookup(6754), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(6755), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookup(6756), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookup(6757), RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Binds this proxy to the realm, row, column info and flags that the caller put into the
     * thread-local object context, as copyOrUpdate does right before new BonusRealmProxy(). A
     * second call returns at once, so the first binding is never replaced.
     */
    @Override
    public void injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The column info held by the context must be a BonusColumnInfo, or this cast throws.
        columnInfo = ((BonusColumnInfo) objectContext.getColumnInfo());
        proxyState = new ProxyState<>(this);
        proxyState.setRealm(objectContext.getRealm());
        proxyState.setRow(objectContext.getRow());
        // The default-value flag and the excluded field names steer the setters while the object
        // is still under construction.
        proxyState.setAcceptDefaultValue(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields(objectContext.getExcludeFields());
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when they are of the same class and point at the same realm path,
     * table name and row index. Field values are never compared, so two rows holding identical
     * data are not equal. Both proxies must have their proxyState set.
     */
    @Override
    public boolean equals(Object other) {
        boolean bool = true;
        if (this == other) {
            return true;
        }
        // Comparing getClass() rather than using instanceof means a plain Bonus never equals a
        // proxy.
        if ((other == null) || (getClass() != other.getClass())) {
            return false;
        }
        BonusRealmProxy otherProxy = (BonusRealmProxy) other;

        String ownPart = proxyState.getRealm().getPath();
        String otherPart = otherProxy.proxyState.getRealm().getPath();
        // Two null paths count as equal; a null on only one side makes the objects unequal.
        if (ownPart != null ? !ownPart.equals(otherPart) : otherPart != null) {
            return false;
        }
        ownPart = proxyState.getRow().getTable().getName();
        otherPart = otherProxy.proxyState.getRow().getTable().getName();
        // Table names use the same null-tolerant comparison as the paths.
        if (ownPart != null ? !ownPart.equals(otherPart) : otherPart != null) {
            return false;
        }
        // The last test is the row index within that table.
        if (proxyState.getRow().getIndex() != otherProxy.proxyState.getRow().getIndex()) {
            bool = false;
        }
        return bool;
    }

    /**
     * Combines the same three values that equals compares, starting from 17 and multiplying by 31
     * at each step, so equal proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long l = proxyState.getRow().getIndex();
        int i = 17;
        i = 31 * i + (realmName != null ? realmName.hashCode() : 0);
        i = (31 * i + (tableName != null ? tableName.hashCode() : 0));
        // The 64-bit row index is folded into an int by XOR-ing its high half into its low half;
        // the shift binds tighter than the XOR. Index 0x1_00000002 gives 0x1_00000003 before the
        // cast and 3 after it, while any index below 2^32 passes through unchanged.
        return i = 31 * i + (int) (l ^ l >>> 32);
    }

    @Override
    public Double realmGet$amount() {
        // Every getter first runs checkIfValid on the realm, then reads the bound row using the
        // column key from columnInfo.
        proxyState.getRealm().checkIfValid();
        // getDouble returns a primitive, so the isNull test is what lets an empty cell come back
        // as null instead of a number.
        return proxyState.getRow().isNull(columnInfo.amountColumn) ? null : proxyState.getRow().getDouble(columnInfo.amountColumn);
    }

    @Override
    public String realmGet$availability() {
        proxyState.getRealm().checkIfValid();
        // Strings are read without an isNull test; getString itself returns the stored value.
        return proxyState.getRow().getString(columnInfo.availabilityColumn);
    }

    @Override
    public Date realmGet$createdAt() {
        proxyState.getRealm().checkIfValid();
        // Date columns are nullable, so the same isNull test guards getDate.
        return proxyState.getRow().isNull(columnInfo.createdAtColumn) ? null : proxyState.getRow().getDate(columnInfo.createdAtColumn);
    }

    @Override
    public Date realmGet$granted_at() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().isNull(columnInfo.grantedAtColumn) ? null : proxyState.getRow().getDate(columnInfo.grantedAtColumn);
    }

    @Override
    public int realmGet$icon() {
        proxyState.getRealm().checkIfValid();
        // Reads the 64-bit integer cell and narrows it to int. The column is required, so no null
        // test is needed.
        return (int) proxyState.getRow().getLong(columnInfo.iconColumn);
    }

    @Override
    public String realmGet$id() {
        proxyState.getRealm().checkIfValid();
        // The primary key column, read like any other string column.
        return proxyState.getRow().getString(columnInfo.idColumn);
    }

    @Override
    public boolean realmGet$instantRewards() {
        proxyState.getRealm().checkIfValid();
        // Boolean columns are required, so getBoolean reads them without a null test.
        return proxyState.getRow().getBoolean(columnInfo.instantRewardsColumn);
    }

    @Override
    public RewardRedemptionDetails realmGet$metadata() {
        proxyState.getRealm().checkIfValid();
        // An unset link reads as null.
        if (proxyState.getRow().isNullLink(columnInfo.metadataColumn)) {
            return null;
        }
        // Otherwise the realm builds a RewardRedemptionDetails for the row index stored in the
        // link, with default values off and no excluded fields.
        return proxyState.getRealm().createObjectFromRow(RewardRedemptionDetails.class, proxyState.getRow().getLink(columnInfo.metadataColumn), false, Collections.emptyList());
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.nameColumn);
    }

    @Override
    public String realmGet$rawCreatedAt() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.rawCreatedAtColumn);
    }

    @Override
    public RewardRedemptionDetails realmGet$redemptionDetails() {
        proxyState.getRealm().checkIfValid();
        if (proxyState.getRow().isNullLink(columnInfo.redemptionDetailsColumn)) {
            return null;
        }
        // The same link read as realmGet$metadata, on redemptionDetailsColumn.
        return proxyState.getRealm().createObjectFromRow(RewardRedemptionDetails.class, proxyState.getRow().getLink(columnInfo.redemptionDetailsColumn), false, Collections.emptyList());
    }

    @Override
    public boolean realmGet$reversed() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.reversedColumn);
    }

    @Override
    public String realmGet$reward_type() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.rewardTypeColumn);
    }

    @Override
    public boolean realmGet$selfRedemption() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.selfRedemptionColumn);
    }

    @Override
    public String realmGet$sequence() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.sequenceColumn);
    }

    @Override
    public int realmGet$size() {
        proxyState.getRealm().checkIfValid();
        // Narrows the long cell to int, as realmGet$icon does.
        return (int) proxyState.getRow().getLong(columnInfo.sizeColumn);
    }

    @Override
    public String realmGet$state() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.stateColumn);
    }

    @Override
    public String realmGet$subType() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.subTypeColumn);
    }

    @Override
    public String realmGet$subtitle() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.subtitleColumn);
    }

    @Override
    public String realmGet$target() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.targetColumn);
    }

    @Override
    public boolean realmGet$txCleared() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.txClearedColumn);
    }

    @Override
    public String realmGet$unit() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.unitColumn);
    }


    @Override
    public void realmSet$amount(Double value) {
        // While the proxy is under construction, a value is written only if the context accepts
        // default values. The write then goes through the Table, with the trailing true marking it
        // as a default; otherwise the value is dropped. After construction, the realm is checked
        // and the row is written directly.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                // A null Double clears the cell; any other value is unboxed and stored.
                if (value == null) {
                    row.getTable().setNull(columnInfo.amountColumn, row.getIndex(), true);
                } else {
                    row.getTable().setDouble(columnInfo.amountColumn, row.getIndex(), value.doubleValue(), true);
                }
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.amountColumn);
            } else {
                proxyState.getRow().setDouble(columnInfo.amountColumn, value.doubleValue());
            }
        }
    }

    @Override
    public void realmSet$availability(String value) {
        // Same two-branch pattern as realmSet$amount; a null String is stored with setNull, not
        // setString.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.availabilityColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.availabilityColumn, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.availabilityColumn);
            } else {
                proxyState.getRow().setString(columnInfo.availabilityColumn, value);
            }
        }
    }

    @Override
    public void realmSet$createdAt(Date value) {
        // Dates follow the same split between null and non-null values in both branches.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.createdAtColumn, row.getIndex(), true);
                } else {
                    row.getTable().setDate(columnInfo.createdAtColumn, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.createdAtColumn);
            } else {
                proxyState.getRow().setDate(columnInfo.createdAtColumn, value);
            }
        }
    }

    @Override
    public void realmSet$granted_at(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.grantedAtColumn, row.getIndex(), true);
                } else {
                    row.getTable().setDate(columnInfo.grantedAtColumn, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.grantedAtColumn);
            } else {
                proxyState.getRow().setDate(columnInfo.grantedAtColumn, value);
            }
        }
    }

    @Override
    public void realmSet$icon(int value) {
        // An int cannot be null, so both branches call setLong with no null case; the value widens
        // to long.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setLong(columnInfo.iconColumn, row.getIndex(), value, true);
            }

        } else {

            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.iconColumn, value);
        }
    }

    @Override
    public void realmSet$id(String value) {
        // During construction the call is ignored, because insert has already given the row its id
        // through createObjectInternal. After construction the realm is checked and a
        // RealmException is always thrown, so the id of a finished proxy cannot be changed here.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm().checkIfValid();

            throw new RealmException(NativeBridge.lookup(6758));
        }
    }

    @Override
    public void realmSet$instantRewards(boolean value) {
        // Booleans cannot be null, so only the construction test and the default-value test
        // remain.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setBoolean(columnInfo.instantRewardsColumn, row.getIndex(), value, true);
            }

        } else {

            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.instantRewardsColumn, value);
        }
    }

    @Override
    public void realmSet$metadata(RewardRedemptionDetails value) {
        // During construction the value may be unmanaged, so it is first copied into the realm
        // with copyToRealm and then linked by its row index. After construction no copy is made:
        // value must already be a managed object, because it is passed to checkValidObject and
        // cast to RealmObjectProxy to read its row index.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                // Returning here leaves the link untouched when the context excludes this field by
                // name.
                if ((proxyState.getExcludeFields().contains(NativeBridge.lookup(6759))))
                    return;
                RewardRedemptionDetails managedValue = value;
                // Only unmanaged values are copied; a value that is already managed is linked as
                // it is.
                if ((value != null) && (!RealmObject.isManaged(value))) {
                    managedValue = ((Realm) proxyState.getRealm()).copyToRealm(value);
                }
                Row row = proxyState.getRow();
                // A null value clears the link instead of storing a row index.
                if (managedValue == null)
                    row.nullifyLink(columnInfo.metadataColumn);
                else {
                    proxyState.checkValidObject(managedValue);
                    // The link stores the target's row index, taken from the target's own proxy
                    // state, with true marking it as a default write.
                    row.getTable().setLink(columnInfo.metadataColumn, row.getIndex(), ((RealmObjectProxy) managedValue).getProxyState().getRow().getIndex(), true);
                }
            }

        } else {

            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().nullifyLink(columnInfo.metadataColumn);
            } else {
                proxyState.checkValidObject(value);
                // Outside construction, the row index comes straight from the caller's managed
                // value.
                proxyState.getRow().setLink(columnInfo.metadataColumn, ((RealmObjectProxy) value).getProxyState().getRow().getIndex());
            }
        }
    }

    @Override
    public void realmSet$name(String value) {
        // The String pattern again, on nameColumn.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.nameColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.nameColumn, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.nameColumn);
            } else {
                proxyState.getRow().setString(columnInfo.nameColumn, value);
            }
        }
    }

    @Override
    public void realmSet$rawCreatedAt(String value) {
        // The same null and non-null split as the other String setters, on rawCreatedAtColumn.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.rawCreatedAtColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.rawCreatedAtColumn, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.rawCreatedAtColumn);
            } else {
                proxyState.getRow().setString(columnInfo.rawCreatedAtColumn, value);
            }
        }
    }

    @Override
    public void realmSet$redemptionDetails(RewardRedemptionDetails value) {
        // Mirrors realmSet$metadata on redemptionDetailsColumn, with its own name checked against
        // the exclude list.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                if ((proxyState.getExcludeFields().contains(NativeBridge.lookup(6760))))
                    return;
                RewardRedemptionDetails managedValue = value;
                if ((value != null) && (!RealmObject.isManaged(value))) {
                    managedValue = ((Realm) proxyState.getRealm()).copyToRealm(value);
                }
                Row row = proxyState.getRow();
                if (managedValue == null)
                    row.nullifyLink(columnInfo.redemptionDetailsColumn);
                else {
                    proxyState.checkValidObject(managedValue);
                    // Links the row to the managed copy's row index; before this, checkValidObject
                    // is run on managedValue.
                    row.getTable().setLink(columnInfo.redemptionDetailsColumn, row.getIndex(), ((RealmObjectProxy) managedValue).getProxyState().getRow().getIndex(), true);
                }
            }

        } else {

            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().nullifyLink(columnInfo.redemptionDetailsColumn);
            } else {
                proxyState.checkValidObject(value);
                // Outside construction the value is not copied, so it must already be managed.
                proxyState.getRow().setLink(columnInfo.redemptionDetailsColumn, ((RealmObjectProxy) value).getProxyState().getRow().getIndex());
            }
        }
    }

    @Override
    public void realmSet$reversed(boolean value) {
        // The boolean pattern: a default write during construction, and a checked direct write
        // afterwards.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setBoolean(columnInfo.reversedColumn, row.getIndex(), value, true);
            }

        } else {

            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.reversedColumn, value);
        }
    }

    @Override
    public void realmSet$reward_type(String value) {
        // Null is kept as null in both branches, on rewardTypeColumn.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.rewardTypeColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.rewardTypeColumn, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.rewardTypeColumn);
            } else {
                proxyState.getRow().setString(columnInfo.rewardTypeColumn, value);
            }
        }
    }

    @Override
    public void realmSet$selfRedemption(boolean value) {
        // The same boolean pattern as realmSet$reversed, on selfRedemptionColumn.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setBoolean(columnInfo.selfRedemptionColumn, row.getIndex(), value, true);
            }

        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.selfRedemptionColumn, value);
        }
    }

    @Override
    public void realmSet$sequence(String value) {
        // The String pattern on sequenceColumn; after construction, checkIfValid runs before the
        // write.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.sequenceColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.sequenceColumn, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.sequenceColumn);
            } else {
                proxyState.getRow().setString(columnInfo.sequenceColumn, value);
            }
        }
    }

    @Override
    public void realmSet$size(int value) {
        // The int is widened to long, as in realmSet$icon, on sizeColumn.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setLong(columnInfo.sizeColumn, row.getIndex(), value, true);
            }

        } else {

            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.sizeColumn, value);
        }
    }

    @Override
    public void realmSet$state(String value) {
        // The String pattern on stateColumn.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.stateColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.stateColumn, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.stateColumn);
            } else {
                proxyState.getRow().setString(columnInfo.stateColumn, value);
            }
        }
    }

    @Override
    public void realmSet$subType(String value) {
        // The String pattern on subTypeColumn.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.subTypeColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.subTypeColumn, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.subTypeColumn);
            } else {
                proxyState.getRow().setString(columnInfo.subTypeColumn, value);
            }
        }
    }

    @Override
    public void realmSet$subtitle(String value) {
        // The String pattern on subtitleColumn.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.subtitleColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.subtitleColumn, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.subtitleColumn);
            } else {
                proxyState.getRow().setString(columnInfo.subtitleColumn, value);
            }
        }
    }

    @Override
    public void realmSet$target(String value) {
        // The String pattern on targetColumn, the last property declared in the schema.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.targetColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.targetColumn, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.targetColumn);
            } else {
                proxyState.getRow().setString(columnInfo.targetColumn, value);
            }
        }
    }

    @Override
    public void realmSet$txCleared(boolean value) {
        // The boolean pattern on txClearedColumn.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setBoolean(columnInfo.txClearedColumn, row.getIndex(), value, true);
            }

        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.txClearedColumn, value);
        }
    }

    @Override
    public void realmSet$unit(String value) {
        // The String pattern on unitColumn.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.unitColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.unitColumn, row.getIndex(), value, true);
                }
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.unitColumn);
            } else {
                proxyState.getRow().setString(columnInfo.unitColumn, value);
            }
        }
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed looked-up string instead of reading its fields.
        if (!RealmObject.isValid(this)) {
            return NativeBridge.lookup(6761);
        }
        // The text is assembled entirely from looked-up pieces placed around each field value,
        // following the field order of BonusColumnInfo.
        StringBuilder stringBuilder = new StringBuilder(NativeBridge.lookup(6762));
        stringBuilder.append(NativeBridge.lookup(6763));
        // Each nullable field appears as its value or, when null, a placeholder looked up for that
        // field. Each getter here runs checkIfValid, and a non-null field's getter is called
        // twice.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : NativeBridge.lookup(6831));
        stringBuilder.append(NativeBridge.lookup(6764));
        stringBuilder.append(NativeBridge.lookup(6765));
        stringBuilder.append(NativeBridge.lookup(6766));
        stringBuilder.append(realmGet$reward_type() != null ? realmGet$reward_type() : NativeBridge.lookup(6832));
        stringBuilder.append(NativeBridge.lookup(6767));
        stringBuilder.append(NativeBridge.lookup(6768));
        stringBuilder.append(NativeBridge.lookup(6769));
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : NativeBridge.lookup(6833));
        stringBuilder.append(NativeBridge.lookup(6770));
        stringBuilder.append(NativeBridge.lookup(6771));
        stringBuilder.append(NativeBridge.lookup(6772));
        stringBuilder.append(realmGet$granted_at() != null ? realmGet$granted_at() : NativeBridge.lookup(6834));
        stringBuilder.append(NativeBridge.lookup(6773));
        stringBuilder.append(NativeBridge.lookup(6774));


        stringBuilder.append(NativeBridge.lookup(6775));
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : NativeBridge.lookup(6835));
        stringBuilder.append(NativeBridge.lookup(6776));
        stringBuilder.append(NativeBridge.lookup(6777));
        stringBuilder.append(NativeBridge.lookup(6778));
        stringBuilder.append(realmGet$subType() != null ? realmGet$subType() : NativeBridge.lookup(6836));
        stringBuilder.append(NativeBridge.lookup(6779));
        stringBuilder.append(NativeBridge.lookup(6780));
        stringBuilder.append(NativeBridge.lookup(6781));
        stringBuilder.append(realmGet$amount() != null ? realmGet$amount() : NativeBridge.lookup(6837));
        stringBuilder.append(NativeBridge.lookup(6782));
        stringBuilder.append(NativeBridge.lookup(6783));
        stringBuilder.append(NativeBridge.lookup(6784));
        stringBuilder.append(realmGet$unit() != null ? realmGet$unit() : NativeBridge.lookup(6838));
        stringBuilder.append(NativeBridge.lookup(6785));
        stringBuilder.append(NativeBridge.lookup(6786));
        stringBuilder.append(NativeBridge.lookup(6787));
        stringBuilder.append(realmGet$availability() != null ? realmGet$availability() : NativeBridge.lookup(6839));
        stringBuilder.append(NativeBridge.lookup(6788));
        stringBuilder.append(NativeBridge.lookup(6789));
        stringBuilder.append(NativeBridge.lookup(6790));
        stringBuilder.append(realmGet$state() != null ? realmGet$state() : NativeBridge.lookup(6840));
        stringBuilder.append(NativeBridge.lookup(6791));
        stringBuilder.append(NativeBridge.lookup(6792));
        stringBuilder.append(NativeBridge.lookup(6793));
        // Primitive fields are appended directly, with no placeholder.
        stringBuilder.append(realmGet$size());
        stringBuilder.append(NativeBridge.lookup(6794));
        stringBuilder.append(NativeBridge.lookup(6795));
        stringBuilder.append(NativeBridge.lookup(6796));
        // A link field never prints the linked object; whether the link is set only chooses
        // between two looked-up strings.
        stringBuilder.append(realmGet$redemptionDetails() != null ? NativeBridge.lookup(6797) : NativeBridge.lookup(6841));
        stringBuilder.append(NativeBridge.lookup(6798));
        stringBuilder.append(NativeBridge.lookup(6799));
        stringBuilder.append(NativeBridge.lookup(6800));
        stringBuilder.append(realmGet$subtitle() != null ? realmGet$subtitle() : NativeBridge.lookup(6842));
        stringBuilder.append(NativeBridge.lookup(6801));
        stringBuilder.append(NativeBridge.lookup(6802));
        stringBuilder.append(NativeBridge.lookup(6803));
        stringBuilder.append(realmGet$icon());
        stringBuilder.append(NativeBridge.lookup(6804));
        stringBuilder.append(NativeBridge.lookup(6805));
        stringBuilder.append(NativeBridge.lookup(6806));
        // metadata is shown the same way, by whether the link is set and not by its contents.
        stringBuilder.append(realmGet$metadata() != null ? NativeBridge.lookup(6807) : NativeBridge.lookup(6843));
        stringBuilder.append(NativeBridge.lookup(6808));
        stringBuilder.append(NativeBridge.lookup(6809));
        stringBuilder.append(NativeBridge.lookup(6810));
        stringBuilder.append(realmGet$rawCreatedAt() != null ? realmGet$rawCreatedAt() : NativeBridge.lookup(6844));
        stringBuilder.append(NativeBridge.lookup(6811));
        stringBuilder.append(NativeBridge.lookup(6812));
        stringBuilder.append(NativeBridge.lookup(6813));
        stringBuilder.append(realmGet$selfRedemption());
        stringBuilder.append(NativeBridge.lookup(6814));
        stringBuilder.append(NativeBridge.lookup(6815));
        stringBuilder.append(NativeBridge.lookup(6816));
        stringBuilder.append(realmGet$instantRewards());
        stringBuilder.append(NativeBridge.lookup(6817));
        stringBuilder.append(NativeBridge.lookup(6818));
        stringBuilder.append(NativeBridge.lookup(6819));
        stringBuilder.append(realmGet$sequence() != null ? realmGet$sequence() : NativeBridge.lookup(6845));
        stringBuilder.append(NativeBridge.lookup(6820));
        stringBuilder.append(NativeBridge.lookup(6821));
        stringBuilder.append(NativeBridge.lookup(6822));
        stringBuilder.append(realmGet$txCleared());
        stringBuilder.append(NativeBridge.lookup(6823));
        stringBuilder.append(NativeBridge.lookup(6824));
        stringBuilder.append(NativeBridge.lookup(6825));
        stringBuilder.append(realmGet$reversed());
        stringBuilder.append(NativeBridge.lookup(6826));
        stringBuilder.append(NativeBridge.lookup(6827));
        stringBuilder.append(NativeBridge.lookup(6828));
        stringBuilder.append(realmGet$target() != null ? realmGet$target() : NativeBridge.lookup(6846));
        stringBuilder.append(NativeBridge.lookup(6829));
        stringBuilder.append(NativeBridge.lookup(6830));
        // The result is one string holding every field in schema order.
        return stringBuilder.toString();
    }

    /**
     * Holds the column key of each of the 22 properties. The keys are resolved once from the
     * schema and then read by every accessor through columnInfo.
     */
    public static final class BonusColumnInfo extends ColumnInfo {
        long idColumn;
        long rewardTypeColumn;
        long nameColumn;
        long grantedAtColumn;
        long createdAtColumn;
        long subTypeColumn;
        long amountColumn;
        long unitColumn;
        long availabilityColumn;
        long stateColumn;
        long sizeColumn;
        long redemptionDetailsColumn;
        long subtitleColumn;
        long iconColumn;
        long metadataColumn;
        long rawCreatedAtColumn;
        long selfRedemptionColumn;
        long instantRewardsColumn;
        long sequenceColumn;
        long txClearedColumn;
        long reversedColumn;
        long targetColumn;

        BonusColumnInfo(OsSchemaInfo schemaInfo) {
            // 22 slots, one for each addColumnDetails call below.
            super(22);
            // Looks up this class's table schema by a looked-up name; each addColumnDetails call
            // then returns one property's column key from it, which is stored in the matching
            // field.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.lookup(14966));
            idColumn = addColumnDetails(NativeBridge.lookup(14967), NativeBridge.lookup(14968), objectSchemaInfo);

            rewardTypeColumn = addColumnDetails(NativeBridge.lookup(14969), NativeBridge.lookup(14970), objectSchemaInfo);

            nameColumn = addColumnDetails(NativeBridge.lookup(14971), NativeBridge.lookup(14972), objectSchemaInfo);

            grantedAtColumn = addColumnDetails(NativeBridge.lookup(14973), NativeBridge.lookup(14974), objectSchemaInfo);

            createdAtColumn = addColumnDetails(NativeBridge.lookup(14975), NativeBridge.lookup(14976), objectSchemaInfo);

            subTypeColumn = addColumnDetails(NativeBridge.lookup(14977), NativeBridge.lookup(14978), objectSchemaInfo);

            amountColumn = addColumnDetails(NativeBridge.lookup(14979), NativeBridge.lookup(14980), objectSchemaInfo);

            unitColumn = addColumnDetails(NativeBridge.lookup(14981), NativeBridge.lookup(14982), objectSchemaInfo);

            availabilityColumn = addColumnDetails(NativeBridge.lookup(14983), NativeBridge.lookup(14984), objectSchemaInfo);

            stateColumn = addColumnDetails(NativeBridge.lookup(14985), NativeBridge.lookup(14986), objectSchemaInfo);

            sizeColumn = addColumnDetails(NativeBridge.lookup(14987), NativeBridge.lookup(14988), objectSchemaInfo);

            redemptionDetailsColumn = addColumnDetails(NativeBridge.lookup(14989), NativeBridge.lookup(14990), objectSchemaInfo);

            subtitleColumn = addColumnDetails(NativeBridge.lookup(14991), NativeBridge.lookup(14992), objectSchemaInfo);

            iconColumn = addColumnDetails(NativeBridge.lookup(14993), NativeBridge.lookup(14994), objectSchemaInfo);

            metadataColumn = addColumnDetails(NativeBridge.lookup(14995), NativeBridge.lookup(14996), objectSchemaInfo);

            rawCreatedAtColumn = addColumnDetails(NativeBridge.lookup(14997), NativeBridge.lookup(14998), objectSchemaInfo);

            selfRedemptionColumn = addColumnDetails(NativeBridge.lookup(14999), NativeBridge.lookup(15000), objectSchemaInfo);

            instantRewardsColumn = addColumnDetails(NativeBridge.lookup(15001), NativeBridge.lookup(15002), objectSchemaInfo);

            sequenceColumn = addColumnDetails(NativeBridge.lookup(15003), NativeBridge.lookup(15004), objectSchemaInfo);

            txClearedColumn = addColumnDetails(NativeBridge.lookup(15005), NativeBridge.lookup(15006), objectSchemaInfo);

            reversedColumn = addColumnDetails(NativeBridge.lookup(15007), NativeBridge.lookup(15008), objectSchemaInfo);

            targetColumn = addColumnDetails(NativeBridge.lookup(15009), NativeBridge.lookup(15010), objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Copies every column key from src to dst. Both must be BonusColumnInfo instances, or
            // these casts throw ClassCastException.
            BonusColumnInfo src = (BonusColumnInfo) rawSrc;
            BonusColumnInfo dst = (BonusColumnInfo) rawDst;
            dst.idColumn = src.idColumn;
            dst.rewardTypeColumn = src.rewardTypeColumn;
            dst.nameColumn = src.nameColumn;
            dst.grantedAtColumn = src.grantedAtColumn;
            dst.createdAtColumn = src.createdAtColumn;
            dst.subTypeColumn = src.subTypeColumn;
            dst.amountColumn = src.amountColumn;
            dst.unitColumn = src.unitColumn;
            dst.availabilityColumn = src.availabilityColumn;
            dst.stateColumn = src.stateColumn;
            dst.sizeColumn = src.sizeColumn;
            dst.redemptionDetailsColumn = src.redemptionDetailsColumn;
            dst.subtitleColumn = src.subtitleColumn;
            dst.iconColumn = src.iconColumn;
            dst.metadataColumn = src.metadataColumn;
            dst.rawCreatedAtColumn = src.rawCreatedAtColumn;
            dst.selfRedemptionColumn = src.selfRedemptionColumn;
            dst.instantRewardsColumn = src.instantRewardsColumn;
            dst.sequenceColumn = src.sequenceColumn;
            dst.txClearedColumn = src.txClearedColumn;
            dst.reversedColumn = src.reversedColumn;
            dst.targetColumn = src.targetColumn;
        }
    }
}
