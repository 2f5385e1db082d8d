/*
 * Maps BonusLevel onto a Realm table row. BonusLevelColumnInfo caches each field's column index,
 * the static schema describes six persisted properties with id as primary key, and the accessors
 * read or write the row held in proxyState. copyOrUpdate either finds a row by id and overwrites
 * it through applyValues or creates one through insert. Both share a cache keyed by source object
 * and pass list items to RewardDefinitionsRealmProxy. copyWithDepth goes the other way, building
 * unmanaged copies down to a depth limit. A proxy takes its Realm, row and column info from the
 * thread-local object context, which must be filled before it is constructed.
 */
package unnamed;

import com.talvenia.selravio.data.models.bonus.BonusLevel;
import com.talvenia.selravio.data.models.bonus.RewardDefinitions;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

import static app.strings.NativeBridge.lookupString;

/**
 * this is a proxy of BonusLevel class
 */
public class BonusLevelProxy extends BonusLevel
  implements RealmObjectProxy, BonusLevelInterface {

  /**
   * Column indices for one schema, looked up once by field name so the accessors can address
   * columns by number.
   */
  public static final class BonusLevelColumnInfo extends ColumnInfo {
    long idIndex;
    long minTransactionAmountIndex;
    long nameIndex;
    long identIndex;
    long freeAtmWithdrawalsIndex;
    long rewardDefinitionsIndex;

    BonusLevelColumnInfo(OsSchemaInfo schemaInfo) {
      // Six matches the six addColumnDetails calls below; the table and column names all come from
      // lookupString.
      super(6);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(lookupString(8494));
      this.idIndex = this.addColumnDetails(lookupString(8495), lookupString(8496), objectSchemaInfo);
      this.minTransactionAmountIndex = this.addColumnDetails(lookupString(8497), lookupString(8498), objectSchemaInfo);
      this.nameIndex = this.addColumnDetails(lookupString(8499), lookupString(8500), objectSchemaInfo);
      this.identIndex = this.addColumnDetails(lookupString(8501), lookupString(8502), objectSchemaInfo);
      this.freeAtmWithdrawalsIndex = this.addColumnDetails(lookupString(8503), lookupString(8504), objectSchemaInfo);
      this.rewardDefinitionsIndex = this.addColumnDetails(lookupString(8505), lookupString(8506), objectSchemaInfo);
    }

    /**
     * copy moves every index field, so an index added to this class must also be added here or the
     * destination keeps its old value.
     */
    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
      BonusLevelColumnInfo srcInfo = (BonusLevelColumnInfo) src;
      BonusLevelColumnInfo dstInfo = (BonusLevelColumnInfo) dst;
      dstInfo.idIndex = srcInfo.idIndex;
      dstInfo.minTransactionAmountIndex = srcInfo.minTransactionAmountIndex;
      dstInfo.nameIndex = srcInfo.nameIndex;
      dstInfo.identIndex = srcInfo.identIndex;
      dstInfo.freeAtmWithdrawalsIndex = srcInfo.freeAtmWithdrawalsIndex;
      dstInfo.rewardDefinitionsIndex = srcInfo.rewardDefinitionsIndex;
    }
  }

  /**
   * Built once when the class loads and shared by every caller of getSchemaInfo.
   */
  private static final OsObjectSchemaInfo schemaInfo;

  static {
    schemaInfo = buildSchemaInfo();
  }

  /**
   * columnInfo and proxyState stay null until injectObjectContext fills them from the thread-local
   * context.
   */
  private BonusLevelColumnInfo columnInfo;
  private ProxyState<BonusLevel> proxyState;
  /**
   * Wrapper over the row's link list, created on the first realmGet$reward_definitions call and
   * reused afterwards.
   */
  private RealmList<RewardDefinitions> rewardDefinitionsList;

  /**
   * proxyState must already be non-null here, and in this class only injectObjectContext assigns
   * it. Once construction is marked finished, every setter takes its direct-write branch.
   */
  public BonusLevelProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Builds an unmanaged BonusLevel from a managed one. The cache maps each source to its copy and
   * to the shallowest depth it was copied at, so shared or cyclic references yield one copy per
   * source.
   */
  public static BonusLevel copyWithDepth(BonusLevel realmObject, final int currentDepth, final int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {

    final BonusLevel standaloneObject;

    // A null source, or a depth beyond maxDepth, yields null.
    if (currentDepth <= maxDepth && realmObject != null) {
      CacheData<RealmModel> cachedInfo = cache.get(realmObject);
      if (cachedInfo == null) {
        standaloneObject = new BonusLevel();
        // The copy is cached before its fields are filled, so a path that leads back to this
        // source reuses it instead of recursing again.
        cache.put(realmObject, new CacheData<>(currentDepth, standaloneObject));
      } else {
        // A copy made at the same or a shallower depth is returned as is. Example: cached with
        // minDepth 2 and now reached at depth 1, the test 1 >= 2 fails, so the copy is refilled
        // and its list can reach one level deeper.
        if (currentDepth >= cachedInfo.minDepth) {
          return (BonusLevel) cachedInfo.object;
        }
        standaloneObject = (BonusLevel) cachedInfo.object;
        cachedInfo.minDepth = currentDepth;
      }

      ((BonusLevelInterface) standaloneObject).realmSet$id(((BonusLevelInterface) realmObject).realmGet$id());
      ((BonusLevelInterface) standaloneObject).realmSet$min_transaction_amount(((BonusLevelInterface) realmObject).realmGet$min_transaction_amount());
      ((BonusLevelInterface) standaloneObject).realmSet$name(((BonusLevelInterface) realmObject).realmGet$name());
      ((BonusLevelInterface) standaloneObject).realmSet$ident(((BonusLevelInterface) realmObject).realmGet$ident());
      ((BonusLevelInterface) standaloneObject).realmSet$free_atm_withdrawals(((BonusLevelInterface) realmObject).realmGet$free_atm_withdrawals());

      // At the depth limit the list is set to null, not to an empty list; items are copied only
      // below the limit.
      if (currentDepth == maxDepth) {
        ((BonusLevelInterface) standaloneObject).realmSet$reward_definitions(null);
      } else {
        final RealmList<RewardDefinitions> managedrewardDefinitionsList = ((BonusLevelInterface) realmObject).realmGet$reward_definitions();
        final RealmList<RewardDefinitions> standalonerewardDefinitionsList = new RealmList<>();
        ((BonusLevelInterface) standaloneObject).realmSet$reward_definitions(standalonerewardDefinitionsList);
        // Items are copied at currentDepth + 1 with the same cache. With maxDepth 1, a copy
        // started at depth 0 holds items copied at depth 1.
        final int nextDepth = currentDepth + 1;
        int size = managedrewardDefinitionsList.size();
        for (int i = 0; i < size; i++) {
          RewardDefinitions item = RewardDefinitionsRealmProxy.createDetachedCopy(managedrewardDefinitionsList.get(i), nextDepth, maxDepth, cache);
          standalonerewardDefinitionsList.add(item);
        }
      }
    } else {
      standaloneObject = null;
    }

    return standaloneObject;
  }

  /**
   * Overwrites an existing managed row with newObject's values. id is left alone because the row
   * was found by that id and the primary key cannot change.
   */
  static BonusLevel applyValues(Realm realm, BonusLevel realmObject, BonusLevel newObject, Map<RealmModel, RealmObjectProxy> cache) {
    ((BonusLevelInterface) realmObject).realmSet$min_transaction_amount(((BonusLevelInterface) newObject).realmGet$min_transaction_amount());
    ((BonusLevelInterface) realmObject).realmSet$name(((BonusLevelInterface) newObject).realmGet$name());
    ((BonusLevelInterface) realmObject).realmSet$ident(((BonusLevelInterface) newObject).realmGet$ident());
    ((BonusLevelInterface) realmObject).realmSet$free_atm_withdrawals(((BonusLevelInterface) newObject).realmGet$free_atm_withdrawals());

    RealmList<RewardDefinitions> rewardDefinitionsList = ((BonusLevelInterface) newObject).realmGet$reward_definitions();
    RealmList<RewardDefinitions> rewardDefinitionsRealmList = ((BonusLevelInterface) realmObject).realmGet$reward_definitions();
    // A null list or a size mismatch clears the stored list and rebuilds it, and a null list
    // leaves it empty. Example: 3 new items against 2 stored clears the list and adds 3.
    if (rewardDefinitionsList == null || rewardDefinitionsList.size() != rewardDefinitionsRealmList.size()) {
      rewardDefinitionsRealmList.clear();
      if (rewardDefinitionsList != null) {
        for (int i = 0; i < rewardDefinitionsList.size(); i++) {
          RewardDefinitions rewardDefinitionsItem = rewardDefinitionsList.get(i);
          // An item already handled in this pass is reused from the cache; otherwise it is copied
          // or updated, with update forced to true.
          RewardDefinitions cacherewardDefinitions = (RewardDefinitions) cache.get(rewardDefinitionsItem);
          if (cacherewardDefinitions != null) {
            rewardDefinitionsRealmList.add(cacherewardDefinitions);
          } else {
            rewardDefinitionsRealmList.add(RewardDefinitionsRealmProxy.copyOrUpdate(realm, rewardDefinitionsItem, true, cache));
          }
        }
      }
    } else {
      // Equal sizes replace each position in place. Example: 2 new items against 2 stored set
      // positions 0 and 1.
      int objects = rewardDefinitionsList.size();
      for (int i = 0; i < objects; i++) {
        RewardDefinitions rewardDefinitionsItem = rewardDefinitionsList.get(i);
        RewardDefinitions cacherewardDefinitions = (RewardDefinitions) cache.get(rewardDefinitionsItem);
        if (cacherewardDefinitions != null) {
          rewardDefinitionsRealmList.set(i, cacherewardDefinitions);
        } else {
          rewardDefinitionsRealmList.set(i, RewardDefinitionsRealmProxy.copyOrUpdate(realm, rewardDefinitionsItem, true, cache));
        }
      }
    }
    return realmObject;
  }

  public static BonusLevel copyOrUpdate(final Realm realm, final BonusLevel object, final boolean update, final Map<RealmModel, RealmObjectProxy> cache) {
    // An object tied to a Realm on another thread is rejected.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().getRealm() != null && ((RealmObjectProxy) object).getProxyState().getRealm().threadId != realm.threadId) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    // An object already managed by a Realm with the same path is returned unchanged, with no copy.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().getRealm() != null && ((RealmObjectProxy) object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
      return object;
    }
    final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
    // A source already handled in this pass returns its managed counterpart, which also stops
    // cycles.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (BonusLevel) cachedRealmObject;
    } else {
      BonusLevel realmObject = null;
      boolean canUpdate = update;
      if (canUpdate) {
        Table table = realm.getTable(BonusLevel.class);
        long pkColumnIndex = ((BonusLevelColumnInfo) realm.getSchema().getColumnInfo(BonusLevel.class)).idIndex;
        // Update mode looks for the row whose primary key equals the source id. A result of -1
        // means no such row, so the call falls through to insert.
        long rowIndex = table.findFirstLong(pkColumnIndex, ((BonusLevelInterface) object).realmGet$id());
        if (rowIndex == -1L) {
          canUpdate = false;
        } else {
          try {
            // The thread context is filled only long enough for the new proxy's injectObjectContext() to read it.
            // The finally block clears it even if construction throws.
            threadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(BonusLevel.class), false, Collections.<String>emptyList());
            realmObject = new BonusLevelProxy();
            // The source is cached before applyValues runs, so links that lead back to it resolve
            // to this proxy.
            cache.put(object, (RealmObjectProxy) realmObject);
          } finally {
            threadState.clear();
          }
        }
      }
      return (canUpdate) ? applyValues(realm, realmObject, object, cache) : insert(realm, object, update, cache);
    }
  }

  public static BonusLevelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new BonusLevelColumnInfo(schemaInfo);
  }

  /**
   * Returns the shared static instance, not a new one.
   */
  public static OsObjectSchemaInfo getSchemaInfo() {
    return schemaInfo;
  }

  /**
   * Creates a new row keyed by the source id and copies every other field into it.
   */
  public static BonusLevel insert(Realm realm, BonusLevel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (BonusLevel) cachedRealmObject;
    } else {
      BonusLevel realmObject = realm.createObjectInternal(BonusLevel.class, (Object) ((BonusLevelInterface) object).realmGet$id(), false, Collections.<String>emptyList());
      // Caching right after the row exists lets links that come back to this source reuse the row.
      cache.put(object, (RealmObjectProxy) realmObject);
      ((BonusLevelInterface) realmObject).realmSet$min_transaction_amount(((BonusLevelInterface) object).realmGet$min_transaction_amount());
      ((BonusLevelInterface) realmObject).realmSet$name(((BonusLevelInterface) object).realmGet$name());
      ((BonusLevelInterface) realmObject).realmSet$ident(((BonusLevelInterface) object).realmGet$ident());
      ((BonusLevelInterface) realmObject).realmSet$free_atm_withdrawals(((BonusLevelInterface) object).realmGet$free_atm_withdrawals());

      RealmList<RewardDefinitions> rewardDefinitionsList = ((BonusLevelInterface) object).realmGet$reward_definitions();
      // A null source list leaves the new row's list as created. Otherwise the list is cleared and
      // refilled in order, and unlike applyValues each item receives the caller's update flag.
      if (rewardDefinitionsList != null) {
        RealmList<RewardDefinitions> rewardDefinitionsRealmList = ((BonusLevelInterface) realmObject).realmGet$reward_definitions();
        rewardDefinitionsRealmList.clear();
        for (int i = 0; i < rewardDefinitionsList.size(); i++) {
          RewardDefinitions rewardDefinitionsItem = rewardDefinitionsList.get(i);
          RewardDefinitions cacherewardDefinitions = (RewardDefinitions) cache.get(rewardDefinitionsItem);
          if (cacherewardDefinitions != null) {
            rewardDefinitionsRealmList.add(cacherewardDefinitions);
          } else {
            rewardDefinitionsRealmList.add(RewardDefinitionsRealmProxy.copyOrUpdate(realm, rewardDefinitionsItem, update, cache));
          }
        }
      }

      return realmObject;
    }
  }

  private static OsObjectSchemaInfo buildSchemaInfo() {
    // The builder is sized for 6 persisted and 0 computed properties, matching the six add calls
    // below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(lookupString(6552), 6, 0);
    // The booleans are primary key, indexed and required: id is all three, the two STRING columns
    // are nullable, and the other INTEGER columns are required.
    builder.addPersistedProperty(lookupString(6553), RealmFieldType.INTEGER, true, true, true);
    builder.addPersistedProperty(lookupString(6554), RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty(lookupString(6555), RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(lookupString(6556), RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(lookupString(6557), RealmFieldType.INTEGER, false, false, true);
    // A list of links to another class, whose name is also resolved through lookupString.
    builder.addPersistedLinkProperty(lookupString(6558), RealmFieldType.LIST, lookupString(6559));
    return builder.build();
  }

  @Override
  public void injectObjectContext() {
    // Runs at most once per proxy. It copies the Realm, row, column info, default-value flag and
    // excluded fields from the thread-local context, which copyOrUpdate fills just before it
    // constructs a proxy.
    if (proxyState == null) {
      final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
      columnInfo = (BonusLevelColumnInfo) threadState.getColumnInfo();
      proxyState = new ProxyState<>(this);
      proxyState.setRealm(threadState.getRealm());
      proxyState.setRow(threadState.getRow());
      proxyState.setAcceptDefaultValue(threadState.getAcceptDefaultValue());
      proxyState.setExcludeFields(threadState.getExcludeFields());
    }
  }

  @Override
  public ProxyState<?> getProxyState() {
    return proxyState;
  }

  /**
   * Two proxies are equal when they point at the same row index of the same table in Realm files
   * with the same path; field values are not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    // The cast holds because getClass matched above.
    BonusLevelProxy aBonusLevel = (BonusLevelProxy) o;

    String realmName = proxyState.getRealm().getPath();
    String otherRealmName = aBonusLevel.proxyState.getRealm().getPath();
    if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

    String tableName = proxyState.getRow().getTable().getName();
    String otherTableName = aBonusLevel.proxyState.getRow().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow().getIndex() != aBonusLevel.proxyState.getRow().getIndex()) return false;

    return true;
  }

  /**
   * Uses the same three inputs as equals, so equal proxies hash alike.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm().getPath();
    String tableName = proxyState.getRow().getTable().getName();
    long index = proxyState.getRow().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into 32 bits by XOR of its two halves.
    result = 31 * result + (int) (index ^ (index >>> 32));
    return result;
  }

  @Override
  public int realmGet$free_atm_withdrawals() {
    // Each getter checks that the Realm is still valid before reading. Integer columns are read as
    // long and cast, so a stored value outside the int range is truncated.
    proxyState.getRealm().checkIfValid();
    return (int) proxyState.getRow().getLong(columnInfo.freeAtmWithdrawalsIndex);
  }

  @Override
  public int realmGet$id() {
    proxyState.getRealm().checkIfValid();
    return (int) proxyState.getRow().getLong(columnInfo.idIndex);
  }

  @Override
  public String realmGet$ident() {
    proxyState.getRealm().checkIfValid();
    return proxyState.getRow().getString(columnInfo.identIndex);
  }

  @Override
  public int realmGet$min_transaction_amount() {
    proxyState.getRealm().checkIfValid();
    return (int) proxyState.getRow().getLong(columnInfo.minTransactionAmountIndex);
  }

  @Override
  public String realmGet$name() {
    proxyState.getRealm().checkIfValid();
    return proxyState.getRow().getString(columnInfo.nameIndex);
  }

  @Override
  public RealmList<RewardDefinitions> realmGet$reward_definitions() {
    proxyState.getRealm().checkIfValid();
    if (rewardDefinitionsList != null) {
      return rewardDefinitionsList;
    } else {
      // The wrapper is built over the row's link list and kept in the field, so later calls skip
      // this lookup.
      OsList modelList = proxyState.getRow().getModelList(columnInfo.rewardDefinitionsIndex);
      rewardDefinitionsList = new RealmList<RewardDefinitions>(RewardDefinitions.class, modelList, proxyState.getRealm());
      return rewardDefinitionsList;
    }
  }

  /**
   * When construction is not under way, the value is written straight to the row. During
   * construction the value goes through the table call, and only when proxyState.getAcceptDefaultValue() holds.
   */
  @Override
  public void realmSet$free_atm_withdrawals(int value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm().checkIfValid();
      proxyState.getRow().setLong(columnInfo.freeAtmWithdrawalsIndex, value);
    } else if (proxyState.getAcceptDefaultValue()) {
      Row row = proxyState.getRow();
      row.getTable().setLong(columnInfo.freeAtmWithdrawalsIndex, row.getIndex(), value, true);
    }
  }

  @Override
  public void realmSet$id(int value) {
    // Outside construction, a write to the primary key throws after the validity check. During
    // construction the call does nothing, because insert passes id to createObjectInternal.
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm().checkIfValid();
      throw new RealmException(lookupString(6560));
    }
    // ignore primary key
  }

  @Override
  public void realmSet$ident(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm().checkIfValid();
      // A null value clears the column, which the schema marks as nullable.
      if (value == null) {
        proxyState.getRow().setNull(columnInfo.identIndex);
      } else {
        proxyState.getRow().setString(columnInfo.identIndex, value);
      }
    } else if (proxyState.getAcceptDefaultValue()) {
      Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.identIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.identIndex, row.getIndex(), value, true);
      }
    }
  }

  @Override
  public void realmSet$min_transaction_amount(int value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm().checkIfValid();
      proxyState.getRow().setLong(columnInfo.minTransactionAmountIndex, value);
    } else if (proxyState.getAcceptDefaultValue()) {
      Row row = proxyState.getRow();
      row.getTable().setLong(columnInfo.minTransactionAmountIndex, row.getIndex(), value, true);
    }
  }

  @Override
  public void realmSet$name(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm().checkIfValid();
      if (value == null) {
        proxyState.getRow().setNull(columnInfo.nameIndex);
      } else {
        proxyState.getRow().setString(columnInfo.nameIndex, value);
      }
    } else if (proxyState.getAcceptDefaultValue()) {
      Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
      }
    }
  }

  @Override
  public void realmSet$reward_definitions(RealmList<RewardDefinitions> value) {
    // During construction the call returns early when proxyState.getAcceptDefaultValue() is false or the
    // excluded-field list holds this field. Otherwise unmanaged items are copied into the Realm
    // first, because a link needs a stored row.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue() || proxyState.getExcludeFields().contains(lookupString(6561))) {
        return;
      }
      // unmanaged items are copied into the Realm before linking
      if (value != null && !value.isManaged()) {
        // copyToRealm stores each unmanaged item, and the rebuilt list keeps the original order,
        // mixing the new managed copies with items that were already managed.
        final Realm realm = (Realm) proxyState.getRealm();
        final RealmList<RewardDefinitions> original = value;
        value = new RealmList<>();
        for (RewardDefinitions item : original) {
          if (item != null && !RealmObject.isManaged(item)) {
            value.add(realm.copyToRealm(item));
          } else {
            value.add(item);
          }
        }
      }
    }
    proxyState.getRealm().checkIfValid();
    OsList links = proxyState.getRow().getModelList(columnInfo.rewardDefinitionsIndex);
    // Equal sizes overwrite each link slot in place. Otherwise every link is removed and the list
    // is rebuilt, and a null value leaves it empty.
    if (value != null && value.size() == links.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RewardDefinitions linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        // A link stores the target's row index, so each item must pass checkValidObject before its
        // row is read.
        links.setRow(i, ((RealmObjectProxy) linkedObject).getProxyState().getRow().getIndex());
      }
    } else {
      links.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RewardDefinitions linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        links.addRow(((RealmObjectProxy) linkedObject).getProxyState().getRow().getIndex());
      }
    }
  }

  @Override
  public String toString() {
    // An invalid object returns fixed text without reading the row.
    if (!RealmObject.isValid(this)) {
      return lookupString(6562);
    }
    StringBuilder stringBuilder = new StringBuilder(lookupString(6563));
    stringBuilder.append(lookupString(6564)).append(realmGet$id()).append(lookupString(6565));
    stringBuilder.append(lookupString(6566)).append(lookupString(6567)).append(realmGet$min_transaction_amount()).append(lookupString(6568));
    // A null name or ident is replaced by looked-up text, and the reward list appears only as its
    // size.
    stringBuilder.append(lookupString(6569)).append(lookupString(6570)).append(realmGet$name() != null ? realmGet$name() : lookupString(6584)).append(lookupString(6571));
    stringBuilder.append(lookupString(6572)).append(lookupString(6573)).append(realmGet$ident() != null ? realmGet$ident() : lookupString(6585)).append(lookupString(6574));
    stringBuilder.append(lookupString(6575)).append(lookupString(6576)).append(realmGet$free_atm_withdrawals()).append(lookupString(6577));
    stringBuilder.append(lookupString(6578)).append(lookupString(6579)).append(lookupString(6580)).append(realmGet$reward_definitions().size()).append(lookupString(6581));
    stringBuilder.append(lookupString(6582)).append(lookupString(6583));
    return stringBuilder.toString();
  }
}
