/*
 * Backs a Limits object with a Realm table row holding three long limits and a String card id that
 * serves as the primary key. injectObjectContext() takes the Realm, row and column indexes from
 * the per-thread context, and each setter either writes a default value during construction or
 * writes through the row after checking the Realm. With update set, copyOrUpdate looks up an
 * existing row by card id and overwrites its three limits through update(); otherwise copy()
 * creates a new row keyed by the source's card id. createDetachedCopy goes the other way, filling
 * a plain Limits from a managed one, with caches keyed by the source object.
 */
package unnamed;

import com.talvenia.selravio.data.entities.card.Limits;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

import app.strings.NativeBridge;

public class LimitsProxy extends Limits
    implements RealmObjectProxy, LimitsInterface {

  /**
   * Resolves the four column indexes once from this type's object schema; copy() transfers exactly
   * these four, so a field added here must be added there too.
   */
  public static final class LimitsColumnInfo extends ColumnInfo {
    long atmIndex;
    long singleIndex;
    long volumeIndex;
    long cardIdIndex;

    LimitsColumnInfo(OsSchemaInfo schemaInfo) {
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.lookupString(5421));
      this.atmIndex = addColumnDetails(NativeBridge.lookupString(5422), NativeBridge.lookupString(5423), objectSchemaInfo);
      this.singleIndex = addColumnDetails(NativeBridge.lookupString(5424), NativeBridge.lookupString(5425), objectSchemaInfo);
      this.volumeIndex = addColumnDetails(NativeBridge.lookupString(5426), NativeBridge.lookupString(5427), objectSchemaInfo);
      this.cardIdIndex = addColumnDetails(NativeBridge.lookupString(5428), NativeBridge.lookupString(5429), objectSchemaInfo);
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
      final LimitsColumnInfo srcInfo = (LimitsColumnInfo) src;
      final LimitsColumnInfo dstInfo = (LimitsColumnInfo) dst;
      dstInfo.atmIndex = srcInfo.atmIndex;
      dstInfo.singleIndex = srcInfo.singleIndex;
      dstInfo.volumeIndex = srcInfo.volumeIndex;
      dstInfo.cardIdIndex = srcInfo.cardIdIndex;
    }
  }

  private LimitsColumnInfo columnInfo;
  private ProxyState<Limits> proxyState;
  /**
   * Built once when the class loads and returned by getSchemaInfo().
   */
  private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchema();

  /**
   * Relies on injectObjectContext() having set proxyState from the thread context, which
   * copyOrUpdate arranges just before it calls new LimitsProxy().
   */
  public LimitsProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
    // The thread context must hold a LimitsColumnInfo, or this cast throws.
    this.columnInfo = (LimitsColumnInfo) threadState.getColumnInfo();
    this.proxyState = new ProxyState<Limits>(this);
    proxyState.setRealm(threadState.getRealm());
    proxyState.setRow(threadState.getRow());
    proxyState.setAcceptDefaultValue(threadState.getAcceptDefaultValue());
    proxyState.setExcludeFields(threadState.getExcludeFields());
  }

  @SuppressWarnings("cast")
  @Override
  public long realmGet$atm() {
    proxyState.getRealm().checkIfValid();
    return (long) proxyState.getRow().getLong(columnInfo.atmIndex);
  }

  @Override
  public void realmSet$atm(long value) {
    if (proxyState.isUnderConstruction()) {
       // During construction the value is written as a default (the trailing true) and is dropped
       // entirely when defaults are not accepted; after construction it is written through the row
       // once the Realm has been checked.
       if (proxyState.getAcceptDefaultValue()) {
        final Row row = proxyState.getRow();
        row.getTable().setLong(columnInfo.atmIndex, row.getIndex(), value, true);
      }

    } else {
      proxyState.getRealm().checkIfValid();
      proxyState.getRow().setLong(columnInfo.atmIndex, value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public long realmGet$single() {
    proxyState.getRealm().checkIfValid();
    return (long) proxyState.getRow().getLong(columnInfo.singleIndex);
  }

  @Override
  public void realmSet$single(long value) {
    if (proxyState.isUnderConstruction()) {
       // Follows the same two paths as realmSet$atm, for the single column.
       if (proxyState.getAcceptDefaultValue()) {
        final Row row = proxyState.getRow();
        row.getTable().setLong(columnInfo.singleIndex, row.getIndex(), value, true);
      }

    } else {
      proxyState.getRealm().checkIfValid();
      proxyState.getRow().setLong(columnInfo.singleIndex, value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public long realmGet$volume() {
    proxyState.getRealm().checkIfValid();
    return (long) proxyState.getRow().getLong(columnInfo.volumeIndex);
  }

  @Override
  public void realmSet$volume(long value) {
    if (proxyState.isUnderConstruction()) {
       // Follows the same two paths as realmSet$atm, for the volume column.
       if (proxyState.getAcceptDefaultValue()) {
        final Row row = proxyState.getRow();
        row.getTable().setLong(columnInfo.volumeIndex, row.getIndex(), value, true);
      }

    } else {
      proxyState.getRealm().checkIfValid();
      proxyState.getRow().setLong(columnInfo.volumeIndex, value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$cardId() {
    proxyState.getRealm().checkIfValid();
    // Returns null when the nullable card id column holds null.
    return (java.lang.String) proxyState.getRow().getString(columnInfo.cardIdIndex);
  }

  @Override
  public void realmSet$cardId(String value) {
    // The card id is the primary key: on a live object the call checks the Realm and then always
    // throws RealmException, and during construction it does nothing because copy() already set
    // the key when it created the row.
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm().checkIfValid();
      throw new RealmException(NativeBridge.lookupString(5679));
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchema() {
    // Makes room for 4 persisted properties and 0 computed ones.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.lookupString(5674), 4, 0);
    // Each limit is a required INTEGER column that is neither a primary key nor indexed.
    builder.addPersistedProperty(NativeBridge.lookupString(5675),
        RealmFieldType.INTEGER,
        false, false, true);
    builder.addPersistedProperty(NativeBridge.lookupString(5676),
        RealmFieldType.INTEGER,
        false, false, true);
    builder.addPersistedProperty(NativeBridge.lookupString(5677),
        RealmFieldType.INTEGER,
        false, false, true);
    // The card id is a STRING primary key, indexed and not required, so it may hold null, which
    // copyOrUpdate handles with findFirstNull.
    builder.addPersistedProperty(NativeBridge.lookupString(5678),
        RealmFieldType.STRING,
        true, true, false);
    return builder.build();
  }

  public static OsObjectSchemaInfo getSchemaInfo() {
    return schemaInfo;
  }

  public static LimitsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new LimitsColumnInfo(schemaInfo);
  }

  @Override
  @SuppressWarnings("cast")
  public String toString() {
    if (!RealmObjectUtils.isValid(this)) {
      return NativeBridge.lookupString(5680);
    }
    StringBuilder stringBuilder = new StringBuilder(NativeBridge.lookupString(5681));
    stringBuilder.append(NativeBridge.lookupString(5682));
    stringBuilder.append(realmGet$atm());
    stringBuilder.append(NativeBridge.lookupString(5683));
    stringBuilder.append(NativeBridge.lookupString(5684));
    stringBuilder.append(NativeBridge.lookupString(5685));
    stringBuilder.append(realmGet$single());
    stringBuilder.append(NativeBridge.lookupString(5686));
    stringBuilder.append(NativeBridge.lookupString(5687));
    stringBuilder.append(NativeBridge.lookupString(5688));
    stringBuilder.append(realmGet$volume());
    stringBuilder.append(NativeBridge.lookupString(5689));
    stringBuilder.append(NativeBridge.lookupString(5690));
    stringBuilder.append(NativeBridge.lookupString(5691));
    // A null card id is printed as a fixed placeholder string.
    stringBuilder.append(realmGet$cardId() != null ? realmGet$cardId() : NativeBridge.lookupString(5694));
    stringBuilder.append(NativeBridge.lookupString(5692));
    stringBuilder.append(NativeBridge.lookupString(5693));
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> getProxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm().getPath();
    String tableName = proxyState.getRow().getTable().getName();
    long rowIndex = proxyState.getRow().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the row index into 32 bits; for example, index 4294967296 gives 4294967296 XOR 1 and
    // then truncates to 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires an exact class match, so a proxy never equals a plain Limits.
    if (o == null || getClass() != o.getClass()) return false;

    LimitsProxy aLimits = (LimitsProxy)o;

    String path = proxyState.getRealm().getPath();
    String otherPath = aLimits.proxyState.getRealm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow().getTable().getName();
    String otherTableName = aLimits.proxyState.getRow().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow().getIndex() != aLimits.proxyState.getRow().getIndex()) return false;

    return true;
  }

  public static Limits createDetachedCopy(Limits realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    Limits unmanagedObject;
    // Returns null beyond maxDepth or for a null source, and uses the same depth-aware cache rules
    // as AtmDetailsProxy.createDetachedCopy.
    if (currentDepth <= maxDepth && realmObject != null) {
      CacheData<RealmModel> cachedObject = cache.get(realmObject);
      if (cachedObject == null) {
        unmanagedObject = new Limits();
        cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
      } else if (currentDepth >= cachedObject.minDepth) {
        return (Limits) cachedObject.object;
      } else {
        // Reached at a shallower depth, so the earlier copy is refilled and its recorded depth is
        // lowered.
        unmanagedObject = (Limits) cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
      LimitsInterface unmanagedCopy = (LimitsInterface) unmanagedObject;
      LimitsInterface realmSource = (LimitsInterface) realmObject;

      // Attribute
      unmanagedCopy.realmSet$atm(realmSource.realmGet$atm());
      unmanagedCopy.realmSet$single(realmSource.realmGet$single());
      unmanagedCopy.realmSet$volume(realmSource.realmGet$volume());
      // The card id is copied through the plain Limits setter, because unmanagedObject comes from
      // new Limits(), not from a LimitsProxy.
      unmanagedCopy.realmSet$cardId(realmSource.realmGet$cardId());

    } else {
      unmanagedObject = null;
    }

    return unmanagedObject;
  }

  /**
   * Copies only the three limits onto the existing row; the card id is left alone because it is
   * the key the row was matched on, and its proxy setter throws on a live object.
   */
  static Limits update(Realm realm, Limits realmObject, Limits newObject, Map<RealmModel, RealmObjectProxy> cache) {
    LimitsInterface realmObjectTarget = (LimitsInterface) realmObject;
    LimitsInterface realmObjectSource = (LimitsInterface) newObject;

    // Attribute
    realmObjectTarget.realmSet$atm(realmObjectSource.realmGet$atm());
    realmObjectTarget.realmSet$single(realmObjectSource.realmGet$single());
    realmObjectTarget.realmSet$volume(realmObjectSource.realmGet$volume());

    return realmObject;
  }

  public static Limits copyOrUpdate(Realm realm, Limits realmObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    // A source already in a live Realm is either rejected when owned by another thread or returned
    // as it is when stored in this Realm's file.
    if (realmObject instanceof RealmObjectProxy && ((RealmObjectProxy)realmObject).getProxyState().getRealm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy)realmObject).getProxyState().getRealm();
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.getPath().equals(realm.getPath())) {
        return realmObject;
      }
    }
    final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
    RealmModel result = (RealmObjectProxy) cache.get(realmObject);
    if (result != null) {
      return (Limits) result;
    } else {
      Limits realmObject_ = null;
      // canUpdate starts as the caller's flag and drops to false when no row has this card id,
      // which turns the call into an insert.
      boolean canUpdate = update;
      if (canUpdate) {
        Table table = realm.getTable(Limits.class);
        // The key column index comes from the target Realm's schema, because realmObject is not a
        // proxy of this Realm.
        long pkColumnIndex = ((LimitsColumnInfo) realm.getSchema().getColumnInfo(Limits.class)).cardIdIndex;
        String value = ((LimitsInterface) realmObject).realmGet$cardId();
        long rowIndex;
        // A null card id is matched with findFirstNull, and a non-null one such as c1 goes through
        // findFirstString.
        if (value == null) {
          rowIndex = table.findFirstNull(pkColumnIndex);
        } else {
          rowIndex = table.findFirstString(pkColumnIndex, value);
        }
        // -1 means that no row holds this card id.
        if (rowIndex == -1L) {
          canUpdate = false;
        } else {
          try {
            // The thread state holds the row for the duration of the constructor, which reads it
            // in injectObjectContext(); the finally clears it even if the constructor throws.
            threadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Limits.class), false, Collections.<String> emptyList());
            realmObject_ = new LimitsProxy();
            // Cached before update() runs, so a later reference to realmObject in the same
            // operation resolves to this existing row.
            cache.put(realmObject, (RealmObjectProxy) realmObject_);
          } finally {
            threadState.clear();
          }
        }
      }
      // For example, with update true and the card id found at row 7, update() rewrites that row's
      // limits; with update false or no match, copy() inserts a new row.
      return (canUpdate) ? update(realm, realmObject_, realmObject, cache) : copy(realm, realmObject, update, cache);
    }
  }

  public static Limits copy(Realm realm, Limits newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Limits) cachedRealmObject;
    }

    // Creates the row with the card id as its primary key in one step, which is why
    // realmSet$cardId is not called below.
    Limits realmObject = realm.createObjectInternal(Limits.class, ((LimitsInterface) newObject).realmGet$cardId(), false, Collections.<String>emptyList());
    // Cached before the fields are copied, so a repeat of newObject during this operation maps to
    // the same row.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    LimitsInterface realmObjectSource = (LimitsInterface) newObject;
    LimitsInterface realmObjectCopy = (LimitsInterface) realmObject;

    // Attribute
    realmObjectCopy.realmSet$atm(realmObjectSource.realmGet$atm());
    realmObjectCopy.realmSet$single(realmObjectSource.realmGet$single());
    realmObjectCopy.realmSet$volume(realmObjectSource.realmGet$volume());

    // Returns the managed proxy; newObject is only read.
    return realmObject;
  }
}
