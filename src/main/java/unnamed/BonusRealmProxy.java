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

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

    private BonusColumnInfo columnInfo;
    private ProxyState<Bonus> proxyState;

    public BonusRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Makes an unmanaged copy that goes no deeper than paramInt2 levels. paramInt1 is the current
     * depth. The cache maps each source object to its copy and the depth at which that copy was
     * made, so shared or cyclic links produce a single copy.
     */
    public static Bonus copyWithDepth(Bonus object, int paramInt1, int paramInt2, Map<RealmModel, CacheData<RealmModel>> paramMap) {
        Bonus localBonus1 = null;

        // If the depth is past the limit, or the source is null, this returns null. For example,
        // with a limit of 1 the top Bonus (depth 0) and its details (depth 1) are copied, but
        // links inside the details (depth 2) come back null.
        if ((paramInt1 <= paramInt2) && (object != null)) {
            CacheData localCacheEntry = paramMap.get(object);
            Bonus localBonus2;
            if (localCacheEntry == null) {
                localBonus2 = new Bonus();
                paramMap.put(object, new CacheData<RealmModel>(paramInt1, localBonus2));
            } else {
                // A copy made at the same or a shallower depth already holds at least as many
                // levels, so it is reused as is.
                if (paramInt1 >= localCacheEntry.minDepth) {
                    return (Bonus) localCacheEntry.object;
                }
                // This object is now reached at a shallower depth than before. The existing copy
                // is refilled and its depth lowered, so its links are copied further down than the
                // first time.
                localBonus2 = (Bonus) localCacheEntry.object;
                localCacheEntry.minDepth = paramInt1;
            }
            localBonus1 = localBonus2;
            RewardRedemptionInterface localRewardRedemptionInterface1 = (RewardRedemptionInterface) localBonus1;
            RewardRedemptionInterface localRewardRedemptionInterface2 = (RewardRedemptionInterface) object;
            localRewardRedemptionInterface1.realmSet$id(localRewardRedemptionInterface2.realmGet$id());
            localRewardRedemptionInterface1.realmSet$reward_type(localRewardRedemptionInterface2.realmGet$reward_type());
            localRewardRedemptionInterface1.realmSet$name(localRewardRedemptionInterface2.realmGet$name());
            localRewardRedemptionInterface1.realmSet$granted_at(localRewardRedemptionInterface2.realmGet$granted_at());
            localRewardRedemptionInterface1.realmSet$createdAt(localRewardRedemptionInterface2.realmGet$createdAt());
            localRewardRedemptionInterface1.realmSet$subType(localRewardRedemptionInterface2.realmGet$subType());
            localRewardRedemptionInterface1.realmSet$amount(localRewardRedemptionInterface2.realmGet$amount());
            localRewardRedemptionInterface1.realmSet$unit(localRewardRedemptionInterface2.realmGet$unit());
            localRewardRedemptionInterface1.realmSet$availability(localRewardRedemptionInterface2.realmGet$availability());
            localRewardRedemptionInterface1.realmSet$state(localRewardRedemptionInterface2.realmGet$state());
            localRewardRedemptionInterface1.realmSet$size(localRewardRedemptionInterface2.realmGet$size());
            // Linked objects are copied one level deeper and share the same cache, so the depth
            // limit and cycle handling hold across the whole graph.
            localRewardRedemptionInterface1.realmSet$redemptionDetails(RewardRedemptionDetailsRealmProxy.createDetachedCopy(localRewardRedemptionInterface2.realmGet$redemptionDetails(), paramInt1 + 1, paramInt2, paramMap));
            localRewardRedemptionInterface1.realmSet$subtitle(localRewardRedemptionInterface2.realmGet$subtitle());
            localRewardRedemptionInterface1.realmSet$icon(localRewardRedemptionInterface2.realmGet$icon());
            localRewardRedemptionInterface1.realmSet$metadata(RewardRedemptionDetailsRealmProxy.createDetachedCopy(localRewardRedemptionInterface2.realmGet$metadata(), paramInt1 + 1, paramInt2, paramMap));
            localRewardRedemptionInterface1.realmSet$rawCreatedAt(localRewardRedemptionInterface2.realmGet$rawCreatedAt());
            localRewardRedemptionInterface1.realmSet$selfRedemption(localRewardRedemptionInterface2.realmGet$selfRedemption());
            localRewardRedemptionInterface1.realmSet$instantRewards(localRewardRedemptionInterface2.realmGet$instantRewards());
            localRewardRedemptionInterface1.realmSet$sequence(localRewardRedemptionInterface2.realmGet$sequence());
            localRewardRedemptionInterface1.realmSet$txCleared(localRewardRedemptionInterface2.realmGet$txCleared());
            localRewardRedemptionInterface1.realmSet$reversed(localRewardRedemptionInterface2.realmGet$reversed());
            localRewardRedemptionInterface1.realmSet$target(localRewardRedemptionInterface2.realmGet$target());
        }

        return localBonus1;
    }

    /**
     * Overwrites every field of the managed object except id. id is the primary key and was
     * already used to find this row.
     */
    static Bonus updateExisting(Realm paramRealm, Bonus user, Bonus paramBonus, Map<RealmModel, RealmObjectProxy> map) {
        RewardRedemptionInterface localRewardRedemptionInterface1 = (RewardRedemptionInterface) user;
        RewardRedemptionInterface localRewardRedemptionInterface2 = (RewardRedemptionInterface) paramBonus;

        localRewardRedemptionInterface1.realmSet$reward_type(localRewardRedemptionInterface2.realmGet$reward_type());
        localRewardRedemptionInterface1.realmSet$name(localRewardRedemptionInterface2.realmGet$name());
        localRewardRedemptionInterface1.realmSet$granted_at(localRewardRedemptionInterface2.realmGet$granted_at());
        localRewardRedemptionInterface1.realmSet$createdAt(localRewardRedemptionInterface2.realmGet$createdAt());
        localRewardRedemptionInterface1.realmSet$subType(localRewardRedemptionInterface2.realmGet$subType());
        localRewardRedemptionInterface1.realmSet$amount(localRewardRedemptionInterface2.realmGet$amount());
        localRewardRedemptionInterface1.realmSet$unit(localRewardRedemptionInterface2.realmGet$unit());
        localRewardRedemptionInterface1.realmSet$availability(localRewardRedemptionInterface2.realmGet$availability());
        localRewardRedemptionInterface1.realmSet$state(localRewardRedemptionInterface2.realmGet$state());
        localRewardRedemptionInterface1.realmSet$size(localRewardRedemptionInterface2.realmGet$size());

        RewardRedemptionDetails localRewardRedemptionDetails = localRewardRedemptionInterface2.realmGet$redemptionDetails();
        if (localRewardRedemptionDetails == null) {
            localRewardRedemptionInterface1.realmSet$redemptionDetails(null);
        } else {
            // A details object already copied in this operation is reused through the map instead
            // of being copied again. This keeps shared references as one row and stops cycles.
            RewardRedemptionDetails localRewardRedemptionDetails1 = (RewardRedemptionDetails) map.get(localRewardRedemptionDetails);
            if (localRewardRedemptionDetails1 != null) {
                localRewardRedemptionInterface1.realmSet$redemptionDetails(localRewardRedemptionDetails1);
            } else {
                // The update flag is passed as true here because this method only runs in update
                // mode.
                localRewardRedemptionInterface1.realmSet$redemptionDetails(RewardRedemptionDetailsRealmProxy.copyOrUpdate(paramRealm, localRewardRedemptionDetails, true, map));
            }
        }
        localRewardRedemptionInterface1.realmSet$subtitle(localRewardRedemptionInterface2.realmGet$subtitle());
        localRewardRedemptionInterface1.realmSet$icon(localRewardRedemptionInterface2.realmGet$icon());

        localRewardRedemptionDetails = localRewardRedemptionInterface2.realmGet$metadata();
        if (localRewardRedemptionDetails == null) {
            localRewardRedemptionInterface1.realmSet$metadata(null);
        } else {
            RewardRedemptionDetails localRewardRedemptionDetails1 = (RewardRedemptionDetails) map.get(localRewardRedemptionDetails);
            if (localRewardRedemptionDetails1 != null) {
                localRewardRedemptionInterface1.realmSet$metadata(localRewardRedemptionDetails1);
            } else {
                localRewardRedemptionInterface1.realmSet$metadata(RewardRedemptionDetailsRealmProxy.copyOrUpdate(paramRealm, localRewardRedemptionDetails, true, map));
            }
        }
        localRewardRedemptionInterface1.realmSet$rawCreatedAt(localRewardRedemptionInterface2.realmGet$rawCreatedAt());
        localRewardRedemptionInterface1.realmSet$selfRedemption(localRewardRedemptionInterface2.realmGet$selfRedemption());
        localRewardRedemptionInterface1.realmSet$instantRewards(localRewardRedemptionInterface2.realmGet$instantRewards());
        localRewardRedemptionInterface1.realmSet$sequence(localRewardRedemptionInterface2.realmGet$sequence());
        localRewardRedemptionInterface1.realmSet$txCleared(localRewardRedemptionInterface2.realmGet$txCleared());
        localRewardRedemptionInterface1.realmSet$reversed(localRewardRedemptionInterface2.realmGet$reversed());
        localRewardRedemptionInterface1.realmSet$target(localRewardRedemptionInterface2.realmGet$target());
        return user;
    }

    /**
     * Returns the managed counterpart of paramBonus. In update mode an existing row with the same
     * id is overwritten; otherwise a new row is inserted.
     */
    public static Bonus copyOrUpdate(Realm realm, Bonus paramBonus, boolean paramBoolean, Map<RealmModel, RealmObjectProxy> paramMap) {
        // An object already managed by a Realm on another thread is rejected. An object already in
        // this Realm, compared by path, is returned unchanged without copying.
        if ((paramBonus instanceof RealmObjectProxy) && (((RealmObjectProxy) paramBonus).getProxyState().getRealm() != null)) {
            BaseRealm localBaseRealm = ((RealmObjectProxy) paramBonus).getProxyState().getRealm();
            if (localBaseRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (localBaseRealm.getPath().equals(realm.getPath())) {
                return paramBonus;
            }
        }
        BaseRealm.RealmObjectContext localContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // An object already handled earlier in this operation returns its earlier result, so a
        // graph with cycles is copied only once.
        RealmObjectProxy localRealmObjectProxy1 = paramMap.get(paramBonus);
        if (localRealmObjectProxy1 != null) {
            return (Bonus) localRealmObjectProxy1;
        }
        BonusRealmProxy localObject = null;
        boolean bool;
        if (paramBoolean) {
            Table localTable = realm.getTable(Bonus.class);
            long l = ((BonusColumnInfo) realm.getSchema().getColumnInfo(Bonus.class)).idColumn;
            String str = ((RewardRedemptionInterface) paramBonus).realmGet$id();
            long l2;
            // A null id is looked up as the null primary key instead of as a string.
            if (str == null)
                l2 = localTable.findFirstNull(l);
            else {
                l2 = localTable.findFirstString(l, str);
            }
            // -1 means no row has this id, so the object falls through to insert even in update
            // mode.
            if (l2 == -1L) {
                bool = false;
            } else {
                // wrap the existing row with the same primary key in a new proxy
                try {
                    // The thread-local object context must be filled before the proxy is
                    // constructed, because injectObjectContext() reads the realm, row and column info from it. The
                    // finally block clears it even if construction throws, so a stale context is
                    // never left behind.
                    localContext.set(realm, localTable.getUncheckedRow(l2), realm.getSchema().getColumnInfo(Bonus.class), false, Collections.emptyList());
                    localObject = new BonusRealmProxy();
                    // The source is recorded before its fields are copied, so links that lead back
                    // to it resolve to this proxy.
                    paramMap.put(paramBonus, localObject);
                } finally {
                    localContext.clear();
                }
                bool = paramBoolean;
            }
        } else {
            bool = paramBoolean;
        }
        // localObject is non-null only when bool is true, so updateExisting never receives a null
        // target.
        return bool ? updateExisting(realm, localObject, paramBonus, paramMap) : insert(realm, paramBonus, paramBoolean, paramMap);
    }

    public static BonusColumnInfo createColumnInfo(OsSchemaInfo paramOsSchemaInfo) {
        return new BonusColumnInfo(paramOsSchemaInfo);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static Bonus insert(Realm realm, Bonus user, boolean param, Map<RealmModel, RealmObjectProxy> map) {
        RealmObjectProxy localRealmObjectProxy = map.get(user);
        if (localRealmObjectProxy != null)
            return (Bonus) localRealmObjectProxy;
        // The row is created with its primary key set at creation, which is why the field copies
        // below skip id.
        Bonus localUser = realm.createObjectInternal(Bonus.class, ((RewardRedemptionInterface) user).realmGet$id(), false, Collections.emptyList());
        // The source is mapped to its new row before any links are followed, so a cycle back to
        // this Bonus finds the row instead of inserting a duplicate.
        map.put(user, (RealmObjectProxy) localUser);
        RewardRedemptionInterface localRewardRedemptionInterface1 = (RewardRedemptionInterface) user, localRewardRedemptionInterface2 = (RewardRedemptionInterface) localUser;

        localRewardRedemptionInterface2.realmSet$reward_type(localRewardRedemptionInterface1.realmGet$reward_type());
        localRewardRedemptionInterface2.realmSet$name(localRewardRedemptionInterface1.realmGet$name());
        localRewardRedemptionInterface2.realmSet$granted_at(localRewardRedemptionInterface1.realmGet$granted_at());
        localRewardRedemptionInterface2.realmSet$createdAt(localRewardRedemptionInterface1.realmGet$createdAt());
        localRewardRedemptionInterface2.realmSet$subType(localRewardRedemptionInterface1.realmGet$subType());
        localRewardRedemptionInterface2.realmSet$amount(localRewardRedemptionInterface1.realmGet$amount());
        localRewardRedemptionInterface2.realmSet$unit(localRewardRedemptionInterface1.realmGet$unit());
        localRewardRedemptionInterface2.realmSet$availability(localRewardRedemptionInterface1.realmGet$availability());
        localRewardRedemptionInterface2.realmSet$state(localRewardRedemptionInterface1.realmGet$state());
        localRewardRedemptionInterface2.realmSet$size(localRewardRedemptionInterface1.realmGet$size());

        RewardRedemptionDetails localRewardRedemptionDetails1 = localRewardRedemptionInterface1.realmGet$redemptionDetails();
        if (localRewardRedemptionDetails1 == null) {
            localRewardRedemptionInterface2.realmSet$redemptionDetails(null);
        } else {
            RewardRedemptionDetails localRewardRedemptionDetails2 = (RewardRedemptionDetails) map.get(localRewardRedemptionDetails1);
            if (localRewardRedemptionDetails2 != null) {
                localRewardRedemptionInterface2.realmSet$redemptionDetails(localRewardRedemptionDetails2);
            } else {
                localRewardRedemptionInterface2.realmSet$redemptionDetails(RewardRedemptionDetailsRealmProxy.copyOrUpdate(realm, localRewardRedemptionDetails1, param, map));
            }
        }
        localRewardRedemptionInterface2.realmSet$subtitle(localRewardRedemptionInterface1.realmGet$subtitle());
        localRewardRedemptionInterface2.realmSet$icon(localRewardRedemptionInterface1.realmGet$icon());

        localRewardRedemptionDetails1 = localRewardRedemptionInterface1.realmGet$metadata();
        if (localRewardRedemptionDetails1 == null) {
            localRewardRedemptionInterface2.realmSet$metadata(null);
        } else {
            RewardRedemptionDetails localRewardRedemptionDetails2 = (RewardRedemptionDetails) map.get(localRewardRedemptionDetails1);
            if (localRewardRedemptionDetails2 != null) {
                localRewardRedemptionInterface2.realmSet$metadata(localRewardRedemptionDetails2);
            } else {
                localRewardRedemptionInterface2.realmSet$metadata(RewardRedemptionDetailsRealmProxy.copyOrUpdate(realm, localRewardRedemptionDetails1, param, map));
            }
        }
        localRewardRedemptionInterface2.realmSet$rawCreatedAt(localRewardRedemptionInterface1.realmGet$rawCreatedAt());
        localRewardRedemptionInterface2.realmSet$selfRedemption(localRewardRedemptionInterface1.realmGet$selfRedemption());
        localRewardRedemptionInterface2.realmSet$instantRewards(localRewardRedemptionInterface1.realmGet$instantRewards());
        localRewardRedemptionInterface2.realmSet$sequence(localRewardRedemptionInterface1.realmGet$sequence());
        localRewardRedemptionInterface2.realmSet$txCleared(localRewardRedemptionInterface1.realmGet$txCleared());
        localRewardRedemptionInterface2.realmSet$reversed(localRewardRedemptionInterface1.realmGet$reversed());
        localRewardRedemptionInterface2.realmSet$target(localRewardRedemptionInterface1.realmGet$target());
        return localUser;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        // There are 22 fields, matching super(22) in BonusColumnInfo and the 22 column fields. The
        // order here must stay in line with the column lookups.
        OsObjectSchemaInfo.Builder localBuilder = new OsObjectSchemaInfo.Builder(NativeBridge.lookup(6733), 22, 0);
        // Only the first field is flagged as primary key and indexed. It is a nullable STRING,
        // which is why copyOrUpdate handles a null id.
        localBuilder.addPersistedProperty(NativeBridge.lookup(6734), RealmFieldType.STRING, true, true, false);
        localBuilder.addPersistedProperty(NativeBridge.lookup(6735), RealmFieldType.STRING, false, false, false);
        localBuilder.addPersistedProperty(NativeBridge.lookup(6736), RealmFieldType.STRING, false, false, false);
        localBuilder.addPersistedProperty(NativeBridge.lookup(6737), RealmFieldType.DATE, false, false, false);
        localBuilder.addPersistedProperty(NativeBridge.lookup(6738), RealmFieldType.DATE, false, false, false);
        localBuilder.addPersistedProperty(NativeBridge.lookup(6739), RealmFieldType.STRING, false, false, false);
        localBuilder.addPersistedProperty(NativeBridge.lookup(6740), RealmFieldType.DOUBLE, false, false, false);
        localBuilder.addPersistedProperty(NativeBridge.lookup(6741), RealmFieldType.STRING, false, false, false);
        localBuilder.addPersistedProperty(NativeBridge.lookup(6742), RealmFieldType.STRING, false, false, false);
        localBuilder.addPersistedProperty(NativeBridge.lookup(6743), RealmFieldType.STRING, false, false, false);
        // INTEGER and BOOLEAN fields are marked required because their accessors use primitive int
        // and boolean, which cannot hold null. The DOUBLE field is nullable, matching the Double
        // accessor.
        localBuilder.addPersistedProperty(NativeBridge.lookup(6744), RealmFieldType.INTEGER, false, false, true);
        // Link fields name their target class instead of carrying the nullable and index flags.
        localBuilder.addPersistedLinkProperty(NativeBridge.lookup(6745), RealmFieldType.OBJECT, NativeBridge.lookup(6746));
        localBuilder.addPersistedProperty(NativeBridge.lookup(6747), RealmFieldType.STRING, false, false, false);
        localBuilder.addPersistedProperty(NativeBridge.lookup(6748), RealmFieldType.INTEGER, false, false, true);
        localBuilder.addPersistedLinkProperty(NativeBridge.lookup(6749), RealmFieldType.OBJECT, NativeBridge.lookup(6750));
        localBuilder.addPersistedProperty(NativeBridge.lookup(6751), RealmFieldType.STRING, false, false, false);
        localBuilder.addPersistedProperty(NativeBridge.lookup(6752), RealmFieldType.BOOLEAN, false, false, true);
        localBuilder.addPersistedProperty(NativeBridge.lookup(6753), RealmFieldType.BOOLEAN, false, false, true);
        localBuilder.addPersistedProperty(NativeBridge.lookup(6754), RealmFieldType.STRING, false, false, false);
        localBuilder.addPersistedProperty(NativeBridge.lookup(6755), RealmFieldType.BOOLEAN, false, false, true);
        localBuilder.addPersistedProperty(NativeBridge.lookup(6756), RealmFieldType.BOOLEAN, false, false, true);
        localBuilder.addPersistedProperty(NativeBridge.lookup(6757), RealmFieldType.STRING, false, false, false);
        return localBuilder.build();
    }

    @Override
    public void injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext localContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = ((BonusColumnInfo) localContext.getColumnInfo());
        proxyState = new ProxyState<>(this);
        proxyState.setRealm(localContext.getRealm());
        proxyState.setRow(localContext.getRow());
        proxyState.setAcceptDefaultValue(localContext.getAcceptDefaultValue());
        proxyState.setExcludeFields(localContext.getExcludeFields());
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    @Override
    public boolean equals(Object paramObject) {
        boolean bool = true;
        if (this == paramObject) {
            return true;
        }
        if ((paramObject == null) || (getClass() != paramObject.getClass())) {
            return false;
        }
        BonusRealmProxy localBonusRealmProxy = (BonusRealmProxy) paramObject;

        String str1 = proxyState.getRealm().getPath();
        String str2 = localBonusRealmProxy.proxyState.getRealm().getPath();
        if (str1 != null ? !str1.equals(str2) : str2 != null) {
            return false;
        }
        str1 = proxyState.getRow().getTable().getName();
        str2 = localBonusRealmProxy.proxyState.getRow().getTable().getName();
        if (str1 != null ? !str1.equals(str2) : str2 != null) {
            return false;
        }
        if (proxyState.getRow().getIndex() != localBonusRealmProxy.proxyState.getRow().getIndex()) {
            bool = false;
        }
        return bool;
    }

    @Override
    public int hashCode() {
        String str1 = proxyState.getRealm().getPath();
        String str2 = proxyState.getRow().getTable().getName();
        long l = proxyState.getRow().getIndex();
        int i = 17;
        i = 31 * i + (str1 != null ? str1.hashCode() : 0);
        i = (31 * i + (str2 != null ? str2.hashCode() : 0));
        return i = 31 * i + (int) (l ^ l >>> 32);
    }

    @Override
    public Double realmGet$amount() {
        // Each getter runs this realm check before it touches the row.
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().isNull(columnInfo.amountColumn) ? null : proxyState.getRow().getDouble(columnInfo.amountColumn);
    }

    @Override
    public String realmGet$availability() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.availabilityColumn);
    }

    @Override
    public Date realmGet$createdAt() {
        proxyState.getRealm().checkIfValid();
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
        // The column stores a long. The cast keeps only its low 32 bits.
        return (int) proxyState.getRow().getLong(columnInfo.iconColumn);
    }

    @Override
    public String realmGet$id() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.idColumn);
    }

    @Override
    public boolean realmGet$instantRewards() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.instantRewardsColumn);
    }

    @Override
    public RewardRedemptionDetails realmGet$metadata() {
        proxyState.getRealm().checkIfValid();
        // A null link returns null instead of resolving a row.
        if (proxyState.getRow().isNullLink(columnInfo.metadataColumn)) {
            return null;
        }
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
    public void realmSet$amount(Double paramDouble) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row localRow = proxyState.getRow();
                if (paramDouble == null) {
                    localRow.getTable().setNull(columnInfo.amountColumn, localRow.getIndex(), true);
                } else {
                    localRow.getTable().setDouble(columnInfo.amountColumn, localRow.getIndex(), paramDouble.doubleValue(), true);
                }
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (paramDouble == null) {
                proxyState.getRow().setNull(columnInfo.amountColumn);
            } else {
                proxyState.getRow().setDouble(columnInfo.amountColumn, paramDouble.doubleValue());
            }
        }
    }

    @Override
    public void realmSet$availability(String paramString) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row localRow = proxyState.getRow();
                if (paramString == null) {
                    localRow.getTable().setNull(columnInfo.availabilityColumn, localRow.getIndex(), true);
                } else {
                    localRow.getTable().setString(columnInfo.availabilityColumn, localRow.getIndex(), paramString, true);
                }
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (paramString == null) {
                proxyState.getRow().setNull(columnInfo.availabilityColumn);
            } else {
                proxyState.getRow().setString(columnInfo.availabilityColumn, paramString);
            }
        }
    }

    @Override
    public void realmSet$createdAt(Date paramDate) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row localRow = proxyState.getRow();
                if (paramDate == null) {
                    localRow.getTable().setNull(columnInfo.createdAtColumn, localRow.getIndex(), true);
                } else {
                    localRow.getTable().setDate(columnInfo.createdAtColumn, localRow.getIndex(), paramDate, true);
                }
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (paramDate == null) {
                proxyState.getRow().setNull(columnInfo.createdAtColumn);
            } else {
                proxyState.getRow().setDate(columnInfo.createdAtColumn, paramDate);
            }
        }
    }

    @Override
    public void realmSet$granted_at(Date paramDate) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row localRow = proxyState.getRow();
                if (paramDate == null) {
                    localRow.getTable().setNull(columnInfo.grantedAtColumn, localRow.getIndex(), true);
                } else {
                    localRow.getTable().setDate(columnInfo.grantedAtColumn, localRow.getIndex(), paramDate, true);
                }
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (paramDate == null) {
                proxyState.getRow().setNull(columnInfo.grantedAtColumn);
            } else {
                proxyState.getRow().setDate(columnInfo.grantedAtColumn, paramDate);
            }
        }
    }

    @Override
    public void realmSet$icon(int paramInt) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row localRow = proxyState.getRow();
                localRow.getTable().setLong(columnInfo.iconColumn, localRow.getIndex(), paramInt, true);
            }

        } else {

            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.iconColumn, paramInt);
        }
    }

    @Override
    public void realmSet$id(String paramString) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm().checkIfValid();

            throw new RealmException(NativeBridge.lookup(6758));
        }
    }

    @Override
    public void realmSet$instantRewards(boolean paramBoolean) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row localRow = proxyState.getRow();
                localRow.getTable().setBoolean(columnInfo.instantRewardsColumn, localRow.getIndex(), paramBoolean, true);
            }

        } else {

            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.instantRewardsColumn, paramBoolean);
        }
    }

    @Override
    public void realmSet$metadata(RewardRedemptionDetails paramRewardRedemptionDetails) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                // The field is skipped if its name is in the excluded list held by proxyState.
                if ((proxyState.getExcludeFields().contains(NativeBridge.lookup(6759))))
                    return;
                RewardRedemptionDetails localObject = paramRewardRedemptionDetails;
                // An unmanaged target is first copied into this Realm, because a link can only
                // point at a managed row.
                if ((paramRewardRedemptionDetails != null) && (!RealmObject.isManaged(paramRewardRedemptionDetails))) {
                    localObject = ((Realm) proxyState.getRealm()).copyToRealm(paramRewardRedemptionDetails);
                }
                Row localRow = proxyState.getRow();
                if (localObject == null)
                    localRow.nullifyLink(columnInfo.metadataColumn);
                else {
                    // The target is checked against this proxy's realm before its row index is
                    // stored as the link.
                    proxyState.checkValidObject(localObject);
                    localRow.getTable().setLink(columnInfo.metadataColumn, localRow.getIndex(), ((RealmObjectProxy) localObject).getProxyState().getRow().getIndex(), true);
                }
            }

        } else {

            proxyState.getRealm().checkIfValid();
            if (paramRewardRedemptionDetails == null) {
                proxyState.getRow().nullifyLink(columnInfo.metadataColumn);
            } else {
                proxyState.checkValidObject(paramRewardRedemptionDetails);
                proxyState.getRow().setLink(columnInfo.metadataColumn, ((RealmObjectProxy) paramRewardRedemptionDetails).getProxyState().getRow().getIndex());
            }
        }
    }

    @Override
    public void realmSet$name(String paramString) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row localRow = proxyState.getRow();
                if (paramString == null) {
                    localRow.getTable().setNull(columnInfo.nameColumn, localRow.getIndex(), true);
                } else {
                    localRow.getTable().setString(columnInfo.nameColumn, localRow.getIndex(), paramString, true);
                }
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (paramString == null) {
                proxyState.getRow().setNull(columnInfo.nameColumn);
            } else {
                proxyState.getRow().setString(columnInfo.nameColumn, paramString);
            }
        }
    }

    @Override
    public void realmSet$rawCreatedAt(String paramString) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row localRow = proxyState.getRow();
                if (paramString == null) {
                    localRow.getTable().setNull(columnInfo.rawCreatedAtColumn, localRow.getIndex(), true);
                } else {
                    localRow.getTable().setString(columnInfo.rawCreatedAtColumn, localRow.getIndex(), paramString, true);
                }
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (paramString == null) {
                proxyState.getRow().setNull(columnInfo.rawCreatedAtColumn);
            } else {
                proxyState.getRow().setString(columnInfo.rawCreatedAtColumn, paramString);
            }
        }
    }

    @Override
    public void realmSet$redemptionDetails(RewardRedemptionDetails paramRewardRedemptionDetails) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                if ((proxyState.getExcludeFields().contains(NativeBridge.lookup(6760))))
                    return;
                RewardRedemptionDetails localObject = paramRewardRedemptionDetails;
                if ((paramRewardRedemptionDetails != null) && (!RealmObject.isManaged(paramRewardRedemptionDetails))) {
                    localObject = ((Realm) proxyState.getRealm()).copyToRealm(paramRewardRedemptionDetails);
                }
                Row localRow = proxyState.getRow();
                if (localObject == null)
                    localRow.nullifyLink(columnInfo.redemptionDetailsColumn);
                else {
                    proxyState.checkValidObject(localObject);
                    localRow.getTable().setLink(columnInfo.redemptionDetailsColumn, localRow.getIndex(), ((RealmObjectProxy) localObject).getProxyState().getRow().getIndex(), true);
                }
            }

        } else {

            proxyState.getRealm().checkIfValid();
            if (paramRewardRedemptionDetails == null) {
                proxyState.getRow().nullifyLink(columnInfo.redemptionDetailsColumn);
            } else {
                proxyState.checkValidObject(paramRewardRedemptionDetails);
                proxyState.getRow().setLink(columnInfo.redemptionDetailsColumn, ((RealmObjectProxy) paramRewardRedemptionDetails).getProxyState().getRow().getIndex());
            }
        }
    }

    @Override
    public void realmSet$reversed(boolean paramBoolean) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row localRow = proxyState.getRow();
                localRow.getTable().setBoolean(columnInfo.reversedColumn, localRow.getIndex(), paramBoolean, true);
            }

        } else {

            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.reversedColumn, paramBoolean);
        }
    }

    @Override
    public void realmSet$reward_type(String paramString) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row localRow = proxyState.getRow();
                if (paramString == null) {
                    localRow.getTable().setNull(columnInfo.rewardTypeColumn, localRow.getIndex(), true);
                } else {
                    localRow.getTable().setString(columnInfo.rewardTypeColumn, localRow.getIndex(), paramString, true);
                }
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (paramString == null) {
                proxyState.getRow().setNull(columnInfo.rewardTypeColumn);
            } else {
                proxyState.getRow().setString(columnInfo.rewardTypeColumn, paramString);
            }
        }
    }

    @Override
    public void realmSet$selfRedemption(boolean paramBoolean) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row localRow = proxyState.getRow();
                localRow.getTable().setBoolean(columnInfo.selfRedemptionColumn, localRow.getIndex(), paramBoolean, true);
            }

        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.selfRedemptionColumn, paramBoolean);
        }
    }

    @Override
    public void realmSet$sequence(String paramString) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row localRow = proxyState.getRow();
                if (paramString == null) {
                    localRow.getTable().setNull(columnInfo.sequenceColumn, localRow.getIndex(), true);
                } else {
                    localRow.getTable().setString(columnInfo.sequenceColumn, localRow.getIndex(), paramString, true);
                }
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (paramString == null) {
                proxyState.getRow().setNull(columnInfo.sequenceColumn);
            } else {
                proxyState.getRow().setString(columnInfo.sequenceColumn, paramString);
            }
        }
    }

    @Override
    public void realmSet$size(int paramInt) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row localRow = proxyState.getRow();
                localRow.getTable().setLong(columnInfo.sizeColumn, localRow.getIndex(), paramInt, true);
            }

        } else {

            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.sizeColumn, paramInt);
        }
    }

    @Override
    public void realmSet$state(String paramString) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row localRow = proxyState.getRow();
                if (paramString == null) {
                    localRow.getTable().setNull(columnInfo.stateColumn, localRow.getIndex(), true);
                } else {
                    localRow.getTable().setString(columnInfo.stateColumn, localRow.getIndex(), paramString, true);
                }
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (paramString == null) {
                proxyState.getRow().setNull(columnInfo.stateColumn);
            } else {
                proxyState.getRow().setString(columnInfo.stateColumn, paramString);
            }
        }
    }

    @Override
    public void realmSet$subType(String paramString) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row localRow = proxyState.getRow();
                if (paramString == null) {
                    localRow.getTable().setNull(columnInfo.subTypeColumn, localRow.getIndex(), true);
                } else {
                    localRow.getTable().setString(columnInfo.subTypeColumn, localRow.getIndex(), paramString, true);
                }
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (paramString == null) {
                proxyState.getRow().setNull(columnInfo.subTypeColumn);
            } else {
                proxyState.getRow().setString(columnInfo.subTypeColumn, paramString);
            }
        }
    }

    @Override
    public void realmSet$subtitle(String paramString) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row localRow = proxyState.getRow();
                if (paramString == null) {
                    localRow.getTable().setNull(columnInfo.subtitleColumn, localRow.getIndex(), true);
                } else {
                    localRow.getTable().setString(columnInfo.subtitleColumn, localRow.getIndex(), paramString, true);
                }
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (paramString == null) {
                proxyState.getRow().setNull(columnInfo.subtitleColumn);
            } else {
                proxyState.getRow().setString(columnInfo.subtitleColumn, paramString);
            }
        }
    }

    @Override
    public void realmSet$target(String paramString) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row localRow = proxyState.getRow();
                if (paramString == null) {
                    localRow.getTable().setNull(columnInfo.targetColumn, localRow.getIndex(), true);
                } else {
                    localRow.getTable().setString(columnInfo.targetColumn, localRow.getIndex(), paramString, true);
                }
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (paramString == null) {
                proxyState.getRow().setNull(columnInfo.targetColumn);
            } else {
                proxyState.getRow().setString(columnInfo.targetColumn, paramString);
            }
        }
    }

    @Override
    public void realmSet$txCleared(boolean paramBoolean) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row localRow = proxyState.getRow();
                localRow.getTable().setBoolean(columnInfo.txClearedColumn, localRow.getIndex(), paramBoolean, true);
            }

        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.txClearedColumn, paramBoolean);
        }
    }

    @Override
    public void realmSet$unit(String paramString) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row localRow = proxyState.getRow();
                if (paramString == null) {
                    localRow.getTable().setNull(columnInfo.unitColumn, localRow.getIndex(), true);
                } else {
                    localRow.getTable().setString(columnInfo.unitColumn, localRow.getIndex(), paramString, true);
                }
            }

        } else {
            proxyState.getRealm().checkIfValid();
            if (paramString == null) {
                proxyState.getRow().setNull(columnInfo.unitColumn);
            } else {
                proxyState.getRow().setString(columnInfo.unitColumn, paramString);
            }
        }
    }

    @Override
    public String toString() {
        // An invalid, for example deleted, object returns fixed text without reading any column.
        if (!RealmObject.isValid(this)) {
            return NativeBridge.lookup(6761);
        }
        StringBuilder localStringBuilder = new StringBuilder(NativeBridge.lookup(6762));
        localStringBuilder.append(NativeBridge.lookup(6763));
        localStringBuilder.append(realmGet$id() != null ? realmGet$id() : NativeBridge.lookup(6831));
        localStringBuilder.append(NativeBridge.lookup(6764));
        localStringBuilder.append(NativeBridge.lookup(6765));
        localStringBuilder.append(NativeBridge.lookup(6766));
        localStringBuilder.append(realmGet$reward_type() != null ? realmGet$reward_type() : NativeBridge.lookup(6832));
        localStringBuilder.append(NativeBridge.lookup(6767));
        localStringBuilder.append(NativeBridge.lookup(6768));
        localStringBuilder.append(NativeBridge.lookup(6769));
        localStringBuilder.append(realmGet$name() != null ? realmGet$name() : NativeBridge.lookup(6833));
        localStringBuilder.append(NativeBridge.lookup(6770));
        localStringBuilder.append(NativeBridge.lookup(6771));
        localStringBuilder.append(NativeBridge.lookup(6772));
        localStringBuilder.append(realmGet$granted_at() != null ? realmGet$granted_at() : NativeBridge.lookup(6834));
        localStringBuilder.append(NativeBridge.lookup(6773));
        localStringBuilder.append(NativeBridge.lookup(6774));


        localStringBuilder.append(NativeBridge.lookup(6775));
        localStringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : NativeBridge.lookup(6835));
        localStringBuilder.append(NativeBridge.lookup(6776));
        localStringBuilder.append(NativeBridge.lookup(6777));
        localStringBuilder.append(NativeBridge.lookup(6778));
        localStringBuilder.append(realmGet$subType() != null ? realmGet$subType() : NativeBridge.lookup(6836));
        localStringBuilder.append(NativeBridge.lookup(6779));
        localStringBuilder.append(NativeBridge.lookup(6780));
        localStringBuilder.append(NativeBridge.lookup(6781));
        localStringBuilder.append(realmGet$amount() != null ? realmGet$amount() : NativeBridge.lookup(6837));
        localStringBuilder.append(NativeBridge.lookup(6782));
        localStringBuilder.append(NativeBridge.lookup(6783));
        localStringBuilder.append(NativeBridge.lookup(6784));
        localStringBuilder.append(realmGet$unit() != null ? realmGet$unit() : NativeBridge.lookup(6838));
        localStringBuilder.append(NativeBridge.lookup(6785));
        localStringBuilder.append(NativeBridge.lookup(6786));
        localStringBuilder.append(NativeBridge.lookup(6787));
        localStringBuilder.append(realmGet$availability() != null ? realmGet$availability() : NativeBridge.lookup(6839));
        localStringBuilder.append(NativeBridge.lookup(6788));
        localStringBuilder.append(NativeBridge.lookup(6789));
        localStringBuilder.append(NativeBridge.lookup(6790));
        localStringBuilder.append(realmGet$state() != null ? realmGet$state() : NativeBridge.lookup(6840));
        localStringBuilder.append(NativeBridge.lookup(6791));
        localStringBuilder.append(NativeBridge.lookup(6792));
        localStringBuilder.append(NativeBridge.lookup(6793));
        localStringBuilder.append(realmGet$size());
        localStringBuilder.append(NativeBridge.lookup(6794));
        localStringBuilder.append(NativeBridge.lookup(6795));
        localStringBuilder.append(NativeBridge.lookup(6796));
        // Linked objects are shown only as present or absent, not by their contents, so printing
        // never recurses into the linked rows.
        localStringBuilder.append(realmGet$redemptionDetails() != null ? NativeBridge.lookup(6797) : NativeBridge.lookup(6841));
        localStringBuilder.append(NativeBridge.lookup(6798));
        localStringBuilder.append(NativeBridge.lookup(6799));
        localStringBuilder.append(NativeBridge.lookup(6800));
        localStringBuilder.append(realmGet$subtitle() != null ? realmGet$subtitle() : NativeBridge.lookup(6842));
        localStringBuilder.append(NativeBridge.lookup(6801));
        localStringBuilder.append(NativeBridge.lookup(6802));
        localStringBuilder.append(NativeBridge.lookup(6803));
        localStringBuilder.append(realmGet$icon());
        localStringBuilder.append(NativeBridge.lookup(6804));
        localStringBuilder.append(NativeBridge.lookup(6805));
        localStringBuilder.append(NativeBridge.lookup(6806));
        localStringBuilder.append(realmGet$metadata() != null ? NativeBridge.lookup(6807) : NativeBridge.lookup(6843));
        localStringBuilder.append(NativeBridge.lookup(6808));
        localStringBuilder.append(NativeBridge.lookup(6809));
        localStringBuilder.append(NativeBridge.lookup(6810));
        localStringBuilder.append(realmGet$rawCreatedAt() != null ? realmGet$rawCreatedAt() : NativeBridge.lookup(6844));
        localStringBuilder.append(NativeBridge.lookup(6811));
        localStringBuilder.append(NativeBridge.lookup(6812));
        localStringBuilder.append(NativeBridge.lookup(6813));
        localStringBuilder.append(realmGet$selfRedemption());
        localStringBuilder.append(NativeBridge.lookup(6814));
        localStringBuilder.append(NativeBridge.lookup(6815));
        localStringBuilder.append(NativeBridge.lookup(6816));
        localStringBuilder.append(realmGet$instantRewards());
        localStringBuilder.append(NativeBridge.lookup(6817));
        localStringBuilder.append(NativeBridge.lookup(6818));
        localStringBuilder.append(NativeBridge.lookup(6819));
        localStringBuilder.append(realmGet$sequence() != null ? realmGet$sequence() : NativeBridge.lookup(6845));
        localStringBuilder.append(NativeBridge.lookup(6820));
        localStringBuilder.append(NativeBridge.lookup(6821));
        localStringBuilder.append(NativeBridge.lookup(6822));
        localStringBuilder.append(realmGet$txCleared());
        localStringBuilder.append(NativeBridge.lookup(6823));
        localStringBuilder.append(NativeBridge.lookup(6824));
        localStringBuilder.append(NativeBridge.lookup(6825));
        localStringBuilder.append(realmGet$reversed());
        localStringBuilder.append(NativeBridge.lookup(6826));
        localStringBuilder.append(NativeBridge.lookup(6827));
        localStringBuilder.append(NativeBridge.lookup(6828));
        localStringBuilder.append(realmGet$target() != null ? realmGet$target() : NativeBridge.lookup(6846));
        localStringBuilder.append(NativeBridge.lookup(6829));
        localStringBuilder.append(NativeBridge.lookup(6830));
        return localStringBuilder.toString();
    }

    /**
     * Holds the column index of each of the 22 fields, looked up by name in the schema.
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

        BonusColumnInfo(OsSchemaInfo paramOsSchemaInfo) {
            super(22);
            OsObjectSchemaInfo localOsObjectSchemaInfo = paramOsSchemaInfo.getObjectSchemaInfo(NativeBridge.lookup(14966));
            idColumn = addColumnDetails(NativeBridge.lookup(14967), NativeBridge.lookup(14968), localOsObjectSchemaInfo);

            rewardTypeColumn = addColumnDetails(NativeBridge.lookup(14969), NativeBridge.lookup(14970), localOsObjectSchemaInfo);

            nameColumn = addColumnDetails(NativeBridge.lookup(14971), NativeBridge.lookup(14972), localOsObjectSchemaInfo);

            grantedAtColumn = addColumnDetails(NativeBridge.lookup(14973), NativeBridge.lookup(14974), localOsObjectSchemaInfo);

            createdAtColumn = addColumnDetails(NativeBridge.lookup(14975), NativeBridge.lookup(14976), localOsObjectSchemaInfo);

            subTypeColumn = addColumnDetails(NativeBridge.lookup(14977), NativeBridge.lookup(14978), localOsObjectSchemaInfo);

            amountColumn = addColumnDetails(NativeBridge.lookup(14979), NativeBridge.lookup(14980), localOsObjectSchemaInfo);

            unitColumn = addColumnDetails(NativeBridge.lookup(14981), NativeBridge.lookup(14982), localOsObjectSchemaInfo);

            availabilityColumn = addColumnDetails(NativeBridge.lookup(14983), NativeBridge.lookup(14984), localOsObjectSchemaInfo);

            stateColumn = addColumnDetails(NativeBridge.lookup(14985), NativeBridge.lookup(14986), localOsObjectSchemaInfo);

            sizeColumn = addColumnDetails(NativeBridge.lookup(14987), NativeBridge.lookup(14988), localOsObjectSchemaInfo);

            redemptionDetailsColumn = addColumnDetails(NativeBridge.lookup(14989), NativeBridge.lookup(14990), localOsObjectSchemaInfo);

            subtitleColumn = addColumnDetails(NativeBridge.lookup(14991), NativeBridge.lookup(14992), localOsObjectSchemaInfo);

            iconColumn = addColumnDetails(NativeBridge.lookup(14993), NativeBridge.lookup(14994), localOsObjectSchemaInfo);

            metadataColumn = addColumnDetails(NativeBridge.lookup(14995), NativeBridge.lookup(14996), localOsObjectSchemaInfo);

            rawCreatedAtColumn = addColumnDetails(NativeBridge.lookup(14997), NativeBridge.lookup(14998), localOsObjectSchemaInfo);

            selfRedemptionColumn = addColumnDetails(NativeBridge.lookup(14999), NativeBridge.lookup(15000), localOsObjectSchemaInfo);

            instantRewardsColumn = addColumnDetails(NativeBridge.lookup(15001), NativeBridge.lookup(15002), localOsObjectSchemaInfo);

            sequenceColumn = addColumnDetails(NativeBridge.lookup(15003), NativeBridge.lookup(15004), localOsObjectSchemaInfo);

            txClearedColumn = addColumnDetails(NativeBridge.lookup(15005), NativeBridge.lookup(15006), localOsObjectSchemaInfo);

            reversedColumn = addColumnDetails(NativeBridge.lookup(15007), NativeBridge.lookup(15008), localOsObjectSchemaInfo);

            targetColumn = addColumnDetails(NativeBridge.lookup(15009), NativeBridge.lookup(15010), localOsObjectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo paramColumnInfo1, ColumnInfo paramColumnInfo2) {
            BonusColumnInfo localBonusColumnInfo1 = (BonusColumnInfo) paramColumnInfo1;
            BonusColumnInfo localBonusColumnInfo2 = (BonusColumnInfo) paramColumnInfo2;
            localBonusColumnInfo2.idColumn = localBonusColumnInfo1.idColumn;
            localBonusColumnInfo2.rewardTypeColumn = localBonusColumnInfo1.rewardTypeColumn;
            localBonusColumnInfo2.nameColumn = localBonusColumnInfo1.nameColumn;
            localBonusColumnInfo2.grantedAtColumn = localBonusColumnInfo1.grantedAtColumn;
            localBonusColumnInfo2.createdAtColumn = localBonusColumnInfo1.createdAtColumn;
            localBonusColumnInfo2.subTypeColumn = localBonusColumnInfo1.subTypeColumn;
            localBonusColumnInfo2.amountColumn = localBonusColumnInfo1.amountColumn;
            localBonusColumnInfo2.unitColumn = localBonusColumnInfo1.unitColumn;
            localBonusColumnInfo2.availabilityColumn = localBonusColumnInfo1.availabilityColumn;
            localBonusColumnInfo2.stateColumn = localBonusColumnInfo1.stateColumn;
            localBonusColumnInfo2.sizeColumn = localBonusColumnInfo1.sizeColumn;
            localBonusColumnInfo2.redemptionDetailsColumn = localBonusColumnInfo1.redemptionDetailsColumn;
            localBonusColumnInfo2.subtitleColumn = localBonusColumnInfo1.subtitleColumn;
            localBonusColumnInfo2.iconColumn = localBonusColumnInfo1.iconColumn;
            localBonusColumnInfo2.metadataColumn = localBonusColumnInfo1.metadataColumn;
            localBonusColumnInfo2.rawCreatedAtColumn = localBonusColumnInfo1.rawCreatedAtColumn;
            localBonusColumnInfo2.selfRedemptionColumn = localBonusColumnInfo1.selfRedemptionColumn;
            localBonusColumnInfo2.instantRewardsColumn = localBonusColumnInfo1.instantRewardsColumn;
            localBonusColumnInfo2.sequenceColumn = localBonusColumnInfo1.sequenceColumn;
            localBonusColumnInfo2.txClearedColumn = localBonusColumnInfo1.txClearedColumn;
            localBonusColumnInfo2.reversedColumn = localBonusColumnInfo1.reversedColumn;
            localBonusColumnInfo2.targetColumn = localBonusColumnInfo1.targetColumn;
        }
    }
}
