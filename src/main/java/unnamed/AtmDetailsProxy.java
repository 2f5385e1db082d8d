/*
 * Backs an AtmDetails object with a Realm table row, reading and writing it through column indexes
 * held in AtmDetailsColumnInfo, with the FreePeriod stored as a link to another row.
 * injectObjectContext() takes the Realm, row and column info from the per-thread object context,
 * and it must run before any accessor because every accessor dereferences proxyState. Each setter
 * takes one of two paths: while the proxy is under construction it writes default values straight
 * into the table if defaults are accepted, and afterwards it checks the Realm and writes through
 * the row. The static methods copy objects into a Realm (copyOrUpdate, copy) or out of it into a
 * plain AtmDetails (createDetachedCopy), with caches keyed by the source object so each source is
 * copied at most once per call chain.
 */
package unnamed;

import com.talvenia.selravio.data.entities.card.AtmDetails;
import com.talvenia.selravio.data.models.card.FreePeriod;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.Map;

import app.strings.NativeBridge;

public class AtmDetailsProxy extends AtmDetails
    implements RealmObjectProxy, AtmDetailsInterface {

  /**
   * Holds the column index of each of the two persisted fields, resolved once by looking each
   * field up in this type's object schema; super(2) passes the number of columns this class
   * registers.
   */
  public static final class AtmDetailsColumnInfo extends ColumnInfo {
    long freePeriodIndex;
    long feeFixedIndex;

    AtmDetailsColumnInfo(OsSchemaInfo schemaInfo) {
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.lookupString(11414));
      this.freePeriodIndex = addColumnDetails(NativeBridge.lookupString(11415), NativeBridge.lookupString(11416), objectSchemaInfo);
      this.feeFixedIndex = addColumnDetails(NativeBridge.lookupString(11417), NativeBridge.lookupString(11418), objectSchemaInfo);
    }

    /**
     * Overwrites dst's two indexes with src's; both arguments must be AtmDetailsColumnInfo, or the
     * casts throw ClassCastException.
     */
    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
      final AtmDetailsColumnInfo srcInfo = (AtmDetailsColumnInfo) src;
      final AtmDetailsColumnInfo dstInfo = (AtmDetailsColumnInfo) dst;
      dstInfo.freePeriodIndex = srcInfo.freePeriodIndex;
      dstInfo.feeFixedIndex = srcInfo.feeFixedIndex;
    }
  }

  /**
   * Set only by injectObjectContext(); it stays null until then.
   */
  private AtmDetailsColumnInfo columnInfo;
  private ProxyState<AtmDetails> proxyState;
  /**
   * Built once when the class loads and shared by every instance through getSchemaInfo().
   */
  private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchema();

  /**
   * proxyState is still null here unless something sets it before the body runs, so this call
   * depends on injectObjectContext() having been run first.
   */
  public AtmDetailsProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void injectObjectContext() {
    // Returns early on a second call, so the context read on the first call is kept even if the
    // thread context changes later.
    if (this.proxyState != null) {
      return;
    }
    // The thread-local context must already hold this object's Realm, row and column info, as
    // LimitsProxy.copyOrUpdate arranges before it constructs a proxy; otherwise the proxy takes
    // whatever the context holds.
    final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
    this.columnInfo = (AtmDetailsColumnInfo) threadState.getColumnInfo();
    this.proxyState = new ProxyState<AtmDetails>(this);
    proxyState.setRealm(threadState.getRealm());
    proxyState.setRow(threadState.getRow());
    // These two values steer the under-construction branch of the setters below.
    proxyState.setAcceptDefaultValue(threadState.getAcceptDefaultValue());
    proxyState.setExcludeFields(threadState.getExcludeFields());
  }

  @SuppressWarnings("cast")
  @Override
  public FreePeriod realmGet$freePeriod() {
    // Runs before every read so that a read on an unusable Realm fails before the row is touched.
    proxyState.getRealm().checkIfValid();
    // An empty link maps to null instead of producing a FreePeriod object.
    if (proxyState.getRow().isNullLink(columnInfo.freePeriodIndex)) {
      return null;
    }
    // Turns the linked row index into a FreePeriod object, with default values off and no fields
    // excluded.
    return proxyState.getRealm().createObjectFromRow(FreePeriod.class, proxyState.getRow().getLink(columnInfo.freePeriodIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$freePeriod(FreePeriod value) {
    if (proxyState.isUnderConstruction()) {
       // The field is skipped without error when defaults are off or when the exclude list names
       // it.
       if (!proxyState.getAcceptDefaultValue() || proxyState.getExcludeFields().contains(NativeBridge.lookupString(5825))) {
        return;
      }
      FreePeriod freePeriod = value;
      // An unmanaged FreePeriod is first copied into this Realm so that the link can point at a
      // stored row; a managed one is linked as it is.
      if (value != null && !RealmObjectUtils.isManaged(value)) {
        freePeriod = ((Realm) proxyState.getRealm()).copyToRealm(value);

      }
      final Row row = proxyState.getRow();
      if (freePeriod == null) {
        row.nullifyLink(columnInfo.freePeriodIndex);
      } else {
        // Validates freePeriod against this proxy's state before its row index is used for the
        // link.
        proxyState.checkValidObject(freePeriod);
        // The trailing true marks this as a default-value write on the table, using the linked
        // object's row index.
        row.getTable().setLink(columnInfo.freePeriodIndex, row.getIndex(), ((RealmObjectProxy) freePeriod).getProxyState().getRow().getIndex(), true);
      }

    } else {
      // Unlike the construction branch, an unmanaged value is not copied in here: value goes to
      // checkValidObject and is then cast to RealmObjectProxy, so it must already be a proxy.
      proxyState.getRealm().checkIfValid();
      if (value == null) {
        proxyState.getRow().nullifyLink(columnInfo.freePeriodIndex);
        return;
      }
      proxyState.checkValidObject(value);
      proxyState.getRow().setLink(columnInfo.freePeriodIndex, ((RealmObjectProxy) value).getProxyState().getRow().getIndex());
    }
  }

  @Override
  public int realmGet$feeFixed() {
    proxyState.getRealm().checkIfValid();
    // The column holds a long, and the int cast keeps only the low 32 bits, so 4294967297 would
    // read back as 1.
    return (int) proxyState.getRow().getLong(columnInfo.feeFixedIndex);
  }

  @Override
  public void realmSet$feeFixed(int value) {
    // In the first branch the write happens only when proxyState.getAcceptDefaultValue() allows it; otherwise it is
    // skipped without error.
    if (proxyState.isUnderConstruction()) {
       if (proxyState.getAcceptDefaultValue()) {
        final Row row = proxyState.getRow();
        row.getTable().setLong(columnInfo.feeFixedIndex, row.getIndex(), value, true);
      }

    } else {
      proxyState.getRealm().checkIfValid();
      proxyState.getRow().setLong(columnInfo.feeFixedIndex, value);
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchema() {
    // Describes the expected table as a type name with room for 2 persisted properties and 0
    // computed ones.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.lookupString(5821), 2, 0);
    // The FreePeriod field is an OBJECT link, and the third argument names the class it links to.
    builder.addPersistedLinkProperty(NativeBridge.lookupString(5822),
        RealmFieldType.OBJECT,
        NativeBridge.lookupString(5823));
    // The fee is an INTEGER column; the three flags mark it as not a primary key, not indexed and
    // required, so it cannot hold null.
    builder.addPersistedProperty(NativeBridge.lookupString(5824),
        RealmFieldType.INTEGER,
        false, false, true);
    return builder.build();
  }

  public static OsObjectSchemaInfo getSchemaInfo() {
    return schemaInfo;
  }

  public static AtmDetailsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new AtmDetailsColumnInfo(schemaInfo);
  }

  @Override
  @SuppressWarnings("cast")
  public String toString() {
    // An invalid object, such as a deleted row, yields a fixed string instead of its fields,
    // because the getters would throw.
    if (!RealmObjectUtils.isValid(this)) {
      return NativeBridge.lookupString(5826);
    }
    StringBuilder stringBuilder = new StringBuilder(NativeBridge.lookupString(5827));
    stringBuilder.append(NativeBridge.lookupString(5828));
    // Shows only whether the link is set, not the linked FreePeriod's own fields.
    stringBuilder.append(realmGet$freePeriod() != null ? NativeBridge.lookupString(5829) : NativeBridge.lookupString(5835));
    stringBuilder.append(NativeBridge.lookupString(5830));
    stringBuilder.append(NativeBridge.lookupString(5831));
    stringBuilder.append(NativeBridge.lookupString(5832));
    stringBuilder.append(realmGet$feeFixed());
    stringBuilder.append(NativeBridge.lookupString(5833));
    stringBuilder.append(NativeBridge.lookupString(5834));
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> getProxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Hashes the same three values that equals() compares, so two proxies for the same stored row
    // hash alike.
    String realmName = proxyState.getRealm().getPath();
    String tableName = proxyState.getRow().getTable().getName();
    long rowIndex = proxyState.getRow().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into 32 bits by XOR-ing its high and low halves, so index 5
    // contributes 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires an exact class match, so a proxy never equals a plain AtmDetails.
    if (o == null || getClass() != o.getClass()) return false;

    AtmDetailsProxy aAtmDetails = (AtmDetailsProxy)o;

    String path = proxyState.getRealm().getPath();
    String otherPath = aAtmDetails.proxyState.getRealm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow().getTable().getName();
    String otherTableName = aAtmDetails.proxyState.getRow().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Same path, table and row index means the same stored object, whatever its field values.
    if (proxyState.getRow().getIndex() != aAtmDetails.proxyState.getRow().getIndex()) return false;

    return true;
  }

  public static AtmDetails createDetachedCopy(AtmDetails realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    AtmDetails unmanagedObject;
    // Returns null once currentDepth passes maxDepth or the source is null, which cuts off long
    // link chains.
    if (currentDepth <= maxDepth && realmObject != null) {
      // The cache maps each managed source to its unmanaged copy and to the shallowest depth at
      // which it was reached.
      CacheData<RealmModel> cachedObject = cache.get(realmObject);
      if (cachedObject == null) {
        unmanagedObject = new AtmDetails();
        cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
      } else if (currentDepth >= cachedObject.minDepth) {
        return (AtmDetails) cachedObject.object;
      } else {
        // When the source is reached at a shallower depth, the existing copy is refilled from here
        // so that deeper links fit within the larger remaining depth; for example, first seen at
        // depth 3 with maxDepth 3, a later visit at depth 1 lets freePeriod be copied at depth 2.
        unmanagedObject = (AtmDetails) cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
      AtmDetailsInterface unmanagedCopy = (AtmDetailsInterface) unmanagedObject;
      AtmDetailsInterface realmSource = (AtmDetailsInterface) realmObject;

      // Deep copy of freePeriod
      unmanagedCopy.realmSet$freePeriod(FreePeriodProxy.createDetachedCopy(realmSource.realmGet$freePeriod(), currentDepth + 1, maxDepth, cache));

      // Attribute
      unmanagedCopy.realmSet$feeFixed(realmSource.realmGet$feeFixed());

    } else {
      unmanagedObject = null;
    }

    return unmanagedObject;
  }

  public static AtmDetails copyOrUpdate(Realm realm, AtmDetails realmObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    // A source that already belongs to a live Realm is checked first, and it is either rejected or
    // returned as it is.
    if (realmObject instanceof RealmObjectProxy && ((RealmObjectProxy)realmObject).getProxyState().getRealm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy)realmObject).getProxyState().getRealm();
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException(NativeBridge.lookupString(5820));
      }
      // A matching file path means the object is already stored in this Realm, so nothing is
      // copied.
      if (otherRealm.getPath().equals(realm.getPath())) {
        return realmObject;
      }
    }
    final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
    // An object already copied earlier in the same operation is returned from the cache, so shared
    // references and cycles end up pointing at one row.
    RealmModel result = (RealmObjectProxy) cache.get(realmObject);
    if (result != null) {
      return (AtmDetails) result;
    } else {
      // The schema declares no primary key for this type, so no existing row is looked up; the
      // update flag only reaches the FreePeriod copy.
      return copy(realm, realmObject, update, cache);
    }
  }

  public static AtmDetails copy(Realm realm, AtmDetails newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (AtmDetails) cachedRealmObject;
    }

    // The new empty row is created and cached before any fields are copied, so a reference back to
    // newObject met during the copy resolves to this row instead of recursing.
    AtmDetails realmObject = realm.createObjectInternal(AtmDetails.class, false, Collections.<String>emptyList());
    cache.put(newObject, (RealmObjectProxy) realmObject);
    AtmDetailsInterface realmObjectSource = (AtmDetailsInterface) newObject;
    AtmDetailsInterface realmObjectCopy = (AtmDetailsInterface) realmObject;

    // Deep copy of freePeriod
    FreePeriod freePeriodObj = realmObjectSource.realmGet$freePeriod();
    // A null link stays null on the copy.
    if (freePeriodObj == null) {
      realmObjectCopy.realmSet$freePeriod(null);
    } else {
      // A FreePeriod already copied in this operation is reused instead of being copied again.
      FreePeriod cachefreePeriod = (FreePeriod) cache.get(freePeriodObj);
      if (cachefreePeriod != null) {
          realmObjectCopy.realmSet$freePeriod(cachefreePeriod);
      } else {
          // Otherwise the FreePeriod goes through FreePeriodProxy.copyOrUpdate, which gets the
          // same cache and update flag.
          realmObjectCopy.realmSet$freePeriod(FreePeriodProxy.copyOrUpdate(realm, freePeriodObj, update, cache));
      }
    }

    // Attribute
    realmObjectCopy.realmSet$feeFixed(realmObjectSource.realmGet$feeFixed());

    // Returns the managed proxy; newObject is only read, never changed.
    return realmObject;
  }
}
