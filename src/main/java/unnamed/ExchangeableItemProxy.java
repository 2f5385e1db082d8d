/*
 * Binds an ExchangeableItem to a Realm database row: each realmGet$/realmSet$ accessor reads or
 * writes one column through proxyState, at the column index that ExchangeableItemColumnInfo
 * resolved from the schema. A proxy cannot be used until injectObjectContext has copied the realm,
 * row and column info out of the thread-local BaseRealm.objectContext. copyOrUpdate therefore sets
 * that state, constructs a proxy and clears the state again. copyOrUpdate either finds an existing
 * row by identifier and overwrites it through update, or creates a row through copy; both recurse
 * into the Params and Bookable proxies and share one cache map, so a source object is copied once
 * per pass. createDetachedCopy goes the other way and builds unmanaged objects down to a depth
 * limit.
 */
package unnamed;

import com.talvenia.selravio.data.entities.bonus.ExchangeableItem;
import com.talvenia.selravio.data.models.bonus.Bookable;
import com.talvenia.selravio.data.models.bonus.Params;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

import app.strings.NativeBridge;

public class ExchangeableItemProxy extends ExchangeableItem
    implements RealmObjectProxy, ExchangeableItemInterface {

  /**
   * Holds the column index of each of the nine fields for one schema, so every accessor reads a
   * stored index instead of looking a column up by name.
   */
  public static final class ExchangeableItemColumnInfo extends ColumnInfo {
    long identifierIndex;
    long nameIndex;
    long costPerUnitIndex;
    long fixedPriceIndex;
    long typeIndex;
    long paramsIndex;
    long bookableIndex;
    long createdAtIndex;
    long updatedAtIndex;

    /**
     * Resolves each field's index against the object schema taken from schemaInfo. super(9) sizes
     * the map for the nine fields registered below, and each addColumnDetails call returns the
     * index kept in the matching field.
     */
    ExchangeableItemColumnInfo(OsSchemaInfo schemaInfo) {
      super(9);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.getString(1859));
      this.identifierIndex = addColumnDetails(NativeBridge.getString(1860), NativeBridge.getString(1861), objectSchemaInfo);
      this.nameIndex = addColumnDetails(NativeBridge.getString(1862), NativeBridge.getString(1863), objectSchemaInfo);
      this.costPerUnitIndex = addColumnDetails(NativeBridge.getString(1864), NativeBridge.getString(1865), objectSchemaInfo);
      this.fixedPriceIndex = addColumnDetails(NativeBridge.getString(1866), NativeBridge.getString(1867), objectSchemaInfo);
      this.typeIndex = addColumnDetails(NativeBridge.getString(1868), NativeBridge.getString(1869), objectSchemaInfo);
      this.paramsIndex = addColumnDetails(NativeBridge.getString(1870), NativeBridge.getString(1871), objectSchemaInfo);
      this.bookableIndex = addColumnDetails(NativeBridge.getString(1872), NativeBridge.getString(1873), objectSchemaInfo);
      this.createdAtIndex = addColumnDetails(NativeBridge.getString(1874), NativeBridge.getString(1875), objectSchemaInfo);
      this.updatedAtIndex = addColumnDetails(NativeBridge.getString(1876), NativeBridge.getString(1877), objectSchemaInfo);
    }

    /**
     * Overwrites every index in dst with the one in src, so an existing instance can take on
     * another schema's indices in place; both arguments must be this subclass or the casts throw
     * ClassCastException.
     */
    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
      final ExchangeableItemColumnInfo srcInfo = (ExchangeableItemColumnInfo) src;
      final ExchangeableItemColumnInfo dstInfo = (ExchangeableItemColumnInfo) dst;
      dstInfo.identifierIndex = srcInfo.identifierIndex;
      dstInfo.nameIndex = srcInfo.nameIndex;
      dstInfo.costPerUnitIndex = srcInfo.costPerUnitIndex;
      dstInfo.fixedPriceIndex = srcInfo.fixedPriceIndex;
      dstInfo.typeIndex = srcInfo.typeIndex;
      dstInfo.paramsIndex = srcInfo.paramsIndex;
      dstInfo.bookableIndex = srcInfo.bookableIndex;
      dstInfo.createdAtIndex = srcInfo.createdAtIndex;
      dstInfo.updatedAtIndex = srcInfo.updatedAtIndex;
    }
  }

  /**
   * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
   * gets the same schema description.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both stay null until injectObjectContext runs, and every accessor dereferences them, so no
   * accessor may be called before the proxy is bound.
   */
  private ExchangeableItemColumnInfo columnInfo;
  private ProxyState<ExchangeableItem> proxyState;

  public ExchangeableItemProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Lazily binds this proxy to the Realm, row and column info that the caller placed in the
   * thread-local BaseRealm.objectContext state. It must run while that state is set, which is why copyOrUpdate
   * fills the state before constructing the proxy. Later calls return early.
   */
  @Override
  public void injectObjectContext() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext threadState = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    columnInfo = (ExchangeableItemColumnInfo) threadState.getColumnInfo();
    proxyState = new ProxyState<ExchangeableItem>(this);
    proxyState.setRealm(threadState.getRealm());
    proxyState.setRow(threadState.getRow());
    proxyState.setAcceptDefaultValue(threadState.getAcceptDefaultValue());
    proxyState.setExcludeFields(threadState.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$identifier() {
    // Each getter checks the Realm first and then reads from the bound row at the index cached in
    // columnInfo.
    proxyState.getRealm().checkIfValid();
    return (java.lang.String) proxyState.getRow().getString(columnInfo.identifierIndex);
  }

  /**
   * The identifier is the primary key. Outside the isUnderConstruction() path, any attempt to change it throws, so a
   * key can only be given when the row is created.
   */
  @Override
  public void realmSet$identifier(String value) {
    // During construction the value is ignored, because copy has already passed the identifier to
    // createObjectInternal as the key of the new row.
    if (proxyState.isUnderConstruction()) {
      // Primary Key
      return;
    }
    proxyState.getRealm().checkIfValid();
    throw new RealmException(NativeBridge.getString(5526));
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$name() {
    proxyState.getRealm().checkIfValid();
    return (java.lang.String) proxyState.getRow().getString(columnInfo.nameIndex);
  }

  @Override
  public void realmSet$name(String value) {
    // With isUnderConstruction() true, the value is written through the table with the trailing true flag, and
    // dropped when getAcceptDefaultValue() is false. Otherwise the Realm is checked first and the row is written
    // directly. Null clears the column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue()) {
        return;
      }
      final Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getRealm().checkIfValid();
      if (value == null) {
        proxyState.getRow().setNull(columnInfo.nameIndex);
      } else {
        proxyState.getRow().setString(columnInfo.nameIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$costPerUnit() {
    proxyState.getRealm().checkIfValid();
    // The column holds a long and the cast keeps only its low 32 bits, so a stored 4294967297
    // reads back as 1.
    return (int) proxyState.getRow().getLong(columnInfo.costPerUnitIndex);
  }

  @Override
  public void realmSet$costPerUnit(int value) {
    // Uses the same two paths as realmSet$name, but a primitive int cannot be null, so there is no
    // null branch and the value is widened to long for storage.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue()) {
        return;
      }
      final Row row = proxyState.getRow();
      row.getTable().setLong(columnInfo.costPerUnitIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm().checkIfValid();
      proxyState.getRow().setLong(columnInfo.costPerUnitIndex, (long) value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$fixedPrice() {
    proxyState.getRealm().checkIfValid();
    return (boolean) proxyState.getRow().getBoolean(columnInfo.fixedPriceIndex);
  }

  @Override
  public void realmSet$fixedPrice(boolean value) {
    // Same pattern as realmSet$costPerUnit: no null case, and construction writes go through the
    // table with the trailing true flag.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue()) {
        return;
      }
      final Row row = proxyState.getRow();
      row.getTable().setBoolean(columnInfo.fixedPriceIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm().checkIfValid();
      proxyState.getRow().setBoolean(columnInfo.fixedPriceIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$type() {
    proxyState.getRealm().checkIfValid();
    return (java.lang.String) proxyState.getRow().getString(columnInfo.typeIndex);
  }

  @Override
  public void realmSet$type(String value) {
    // Mirrors realmSet$name against typeIndex; null clears the column in both paths.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue()) {
        return;
      }
      final Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getRealm().checkIfValid();
      if (value == null) {
        proxyState.getRow().setNull(columnInfo.typeIndex);
      } else {
        proxyState.getRow().setString(columnInfo.typeIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Params realmGet$params() {
    proxyState.getRealm().checkIfValid();
    // An unset link returns null rather than an empty object; otherwise createObjectFromRow wraps
    // the linked row as a Params object with no excluded fields.
    if (proxyState.getRow().isNullLink(columnInfo.paramsIndex)) {
      return null;
    }
    return (Params) proxyState.getRealm().createObjectFromRow(Params.class, proxyState.getRow().getLink(columnInfo.paramsIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$params(Params value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue()) {
        return;
      }
      // Fields listed in getExcludeFields() are left untouched in this path.
      if (proxyState.getExcludeFields().contains(NativeBridge.getString(5527))) {
        return;
      }
      // A link can only point at a row, so an unmanaged Params is first copied into the Realm with
      // copyToRealm and the managed result is linked instead.
      if (value != null && !(RealmObject.isManaged(value))) {
        value = ((Realm) proxyState.getRealm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow();
      if (value == null) {
        row.nullifyLink(columnInfo.paramsIndex);
      } else {
        // The target is checked with proxyState.checkValidObject(value) before its row index is stored in the
        // link.
        proxyState.checkValidObject(value);
        // The link stores the target's row index, read through its RealmObjectProxy state; the
        // cast relies on value being a managed proxy at this point.
        row.getTable().setLink(columnInfo.paramsIndex, row.getIndex(), ((RealmObjectProxy) value).getProxyState().getRow().getIndex(), true);
      }
    } else {
      // This path has no copyToRealm step, so the value is passed to checkValidObject exactly as
      // the caller gave it.
      proxyState.getRealm().checkIfValid();
      if (value == null) {
        proxyState.getRow().nullifyLink(columnInfo.paramsIndex);
      } else {
        proxyState.checkValidObject(value);
        proxyState.getRow().setLink(columnInfo.paramsIndex, ((RealmObjectProxy) value).getProxyState().getRow().getIndex());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Bookable realmGet$bookable() {
    proxyState.getRealm().checkIfValid();
    if (proxyState.getRow().isNullLink(columnInfo.bookableIndex)) {
      return null;
    }
    // Same lookup as realmGet$params, against bookableIndex and the Bookable class.
    return (Bookable) proxyState.getRealm().createObjectFromRow(Bookable.class, proxyState.getRow().getLink(columnInfo.bookableIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$bookable(Bookable value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue()) {
        return;
      }
      // The bookable field follows the same exclusion rule as realmSet$params. After that check,
      // an unmanaged Bookable is copied into the Realm before it is linked.
      if (proxyState.getExcludeFields().contains(NativeBridge.getString(5525))) {
        return;
      }
      if (value != null && !(RealmObject.isManaged(value))) {
        value = ((Realm) proxyState.getRealm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow();
      if (value == null) {
        row.nullifyLink(columnInfo.bookableIndex);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.bookableIndex, row.getIndex(), ((RealmObjectProxy) value).getProxyState().getRow().getIndex(), true);
      }
    } else {
      proxyState.getRealm().checkIfValid();
      if (value == null) {
        proxyState.getRow().nullifyLink(columnInfo.bookableIndex);
      } else {
        proxyState.checkValidObject(value);
        proxyState.getRow().setLink(columnInfo.bookableIndex, ((RealmObjectProxy) value).getProxyState().getRow().getIndex());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$createdAt() {
    proxyState.getRealm().checkIfValid();
    return (java.lang.String) proxyState.getRow().getString(columnInfo.createdAtIndex);
  }

  @Override
  public void realmSet$createdAt(String value) {
    // Same null-aware two-path write as realmSet$name, against createdAtIndex.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue()) {
        return;
      }
      final Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.createdAtIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.createdAtIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getRealm().checkIfValid();
      if (value == null) {
        proxyState.getRow().setNull(columnInfo.createdAtIndex);
      } else {
        proxyState.getRow().setString(columnInfo.createdAtIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$updatedAt() {
    proxyState.getRealm().checkIfValid();
    return (java.lang.String) proxyState.getRow().getString(columnInfo.updatedAtIndex);
  }

  @Override
  public void realmSet$updatedAt(String value) {
    // Same write for updatedAtIndex; copy and update both set this field last, after the links.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue()) {
        return;
      }
      final Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.updatedAtIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.updatedAtIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getRealm().checkIfValid();
      if (value == null) {
        proxyState.getRow().setNull(columnInfo.updatedAtIndex);
      } else {
        proxyState.getRow().setString(columnInfo.updatedAtIndex, value);
      }
    }
  }

  /**
   * Describes the table this proxy expects: nine persisted properties and no computed ones. The
   * kinds follow the accessor types in order: string, string, integer, boolean, string, two object
   * links, two strings. The boolean flags are primary key, indexed and required. Only the first
   * property is a primary key and indexed, and only the integer and boolean ones are required,
   * because their accessors use primitives that cannot hold null.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.getString(5513), 9, 0);
    builder.addPersistedProperty(NativeBridge.getString(5514), RealmFieldType.STRING, true, true, false);
    builder.addPersistedProperty(NativeBridge.getString(5515), RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NativeBridge.getString(5516), RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty(NativeBridge.getString(5517), RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty(NativeBridge.getString(5518), RealmFieldType.STRING, false, false, false);
    // Link properties take the target class name as the third argument instead of the three flags.
    builder.addPersistedLinkProperty(NativeBridge.getString(5519), RealmFieldType.OBJECT, NativeBridge.getString(5520));
    builder.addPersistedLinkProperty(NativeBridge.getString(5521), RealmFieldType.OBJECT, NativeBridge.getString(5522));
    builder.addPersistedProperty(NativeBridge.getString(5523), RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NativeBridge.getString(5524), RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds a fresh index map for one schema; copyOrUpdate casts the result of
   * realm.getSchema().getColumnInfo(ExchangeableItem.class) to this type.
   */
  public static ExchangeableItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ExchangeableItemColumnInfo(schemaInfo);
  }

  /**
   * Returns a managed ExchangeableItem for object. A managed object already in a Realm with the
   * same path is returned unchanged, and one from a Realm on another thread is rejected. With
   * update true, an existing row with the same identifier is reused and overwritten by update;
   * otherwise, or when no row matches, copy inserts a new row. Example: with update true and
   * identifier "a" stored at row 4, the result is a proxy on row 4; identifier "b" gives rowIndex
   * -1, canUpdate becomes false and copy runs.
   */
  public static ExchangeableItem copyOrUpdate(Realm realm, ExchangeableItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    boolean canUpdate = update;
    if (object instanceof RealmObjectProxy) {
      BaseRealm otherRealm = ((RealmObjectProxy) object).getProxyState().getRealm();
      // A proxy whose state has no Realm is not returned here and falls through to be copied like
      // an unmanaged object.
      if (otherRealm != null) {
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext threadState = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // The cache maps each source object to the managed object made from it in this pass, so a
    // source reached twice, or through a cycle, yields the same managed object.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ExchangeableItem) cachedRealmObject;
    }

    ExchangeableItem realmObject = null;

    if (canUpdate) {
      Table table = realm.getTable(ExchangeableItem.class);
      ExchangeableItemColumnInfo columnInfo = (ExchangeableItemColumnInfo) realm.getSchema().getColumnInfo(ExchangeableItem.class);
      String value = ((ExchangeableItemInterface) object).realmGet$identifier();
      long rowIndex;
      // A null identifier is looked up with findFirstNull, which matches the first row whose key
      // column is null.
      if (value == null) {
        rowIndex = table.findFirstNull(columnInfo.identifierIndex);
      } else {
        rowIndex = table.findFirstString(columnInfo.identifierIndex, value);
      }
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // The proxy constructor binds itself from threadState, so the realm, the found row and
          // the column info must be set before it runs; acceptDefaultValue false and an empty
          // exclude list are passed for this binding.
          threadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ExchangeableItem.class), false, Collections.<String> emptyList());
          realmObject = new ExchangeableItemProxy();
          // Cached before update runs, so nested copies that lead back to object resolve to this
          // proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // Clearing in finally keeps this row's state from carrying over to the next proxy built
          // on this thread, even when construction throws.
          threadState.clear();
        }
      }
    }

    return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
  }

  /**
   * Creates a new row keyed by the source identifier and fills every other field from newObject;
   * the update flag is only passed on to the nested Params and Bookable copies.
   */
  public static ExchangeableItem copy(Realm realm, ExchangeableItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ExchangeableItem) cachedRealmObject;
    }

    // The identifier has to go in here, because realmSet$identifier ignores writes during
    // construction and throws afterwards.
    ExchangeableItem realmObject = realm.createObjectInternal(ExchangeableItem.class, ((ExchangeableItemInterface) newObject).realmGet$identifier(), false, Collections.<String>emptyList());
    // Cached right after creation and before the links are copied, so a link graph that leads back
    // to newObject reuses this row instead of inserting the same key again.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    ((ExchangeableItemInterface) realmObject).realmSet$name(((ExchangeableItemInterface) newObject).realmGet$name());
    ((ExchangeableItemInterface) realmObject).realmSet$costPerUnit(((ExchangeableItemInterface) newObject).realmGet$costPerUnit());
    ((ExchangeableItemInterface) realmObject).realmSet$fixedPrice(((ExchangeableItemInterface) newObject).realmGet$fixedPrice());
    ((ExchangeableItemInterface) realmObject).realmSet$type(((ExchangeableItemInterface) newObject).realmGet$type());

    Params parms = ((ExchangeableItemInterface) newObject).realmGet$params();
    if (parms == null) {
      ((ExchangeableItemInterface) realmObject).realmSet$params(null);
    } else {
      // A Params already copied in this pass is linked directly; otherwise
      // ParamsRealmProxy.copyOrUpdate copies it, sharing the same cache.
      Params parmsObj = (Params) cache.get(parms);
      if (parmsObj != null) {
        ((ExchangeableItemInterface) realmObject).realmSet$params(parmsObj);
      } else {
        ((ExchangeableItemInterface) realmObject).realmSet$params(ParamsRealmProxy.copyOrUpdate(realm, parms, update, cache));
      }
    }

    Bookable bookable = ((ExchangeableItemInterface) newObject).realmGet$bookable();
    if (bookable == null) {
      ((ExchangeableItemInterface) realmObject).realmSet$bookable(null);
    } else {
      // The bookable link follows the same cache-first rule, through
      // BookableRealmProxy.copyOrUpdate.
      Bookable bookableObj = (Bookable) cache.get(bookable);
      if (bookableObj != null) {
        ((ExchangeableItemInterface) realmObject).realmSet$bookable(bookableObj);
      } else {
        ((ExchangeableItemInterface) realmObject).realmSet$bookable(BookableRealmProxy.copyOrUpdate(realm, bookable, update, cache));
      }
    }

    ((ExchangeableItemInterface) realmObject).realmSet$createdAt(((ExchangeableItemInterface) newObject).realmGet$createdAt());
    ((ExchangeableItemInterface) realmObject).realmSet$updatedAt(((ExchangeableItemInterface) newObject).realmGet$updatedAt());
    return realmObject;
  }

  /**
   * Overwrites every field of the managed realmObject except identifier, which is the row key and
   * was matched against newObject's. Nested objects not yet in the cache are copied with update
   * fixed to true, so nested copies also take the update path.
   */
  static ExchangeableItem update(Realm realm, ExchangeableItem realmObject, ExchangeableItem newObject, Map<RealmModel, RealmObjectProxy> cache) {
    ((ExchangeableItemInterface) realmObject).realmSet$name(((ExchangeableItemInterface) newObject).realmGet$name());
    ((ExchangeableItemInterface) realmObject).realmSet$costPerUnit(((ExchangeableItemInterface) newObject).realmGet$costPerUnit());
    ((ExchangeableItemInterface) realmObject).realmSet$fixedPrice(((ExchangeableItemInterface) newObject).realmGet$fixedPrice());
    ((ExchangeableItemInterface) realmObject).realmSet$type(((ExchangeableItemInterface) newObject).realmGet$type());

    Params parms = ((ExchangeableItemInterface) newObject).realmGet$params();
    // A null params in newObject clears the existing link, so a link is replaced and never kept
    // from the old row.
    if (parms == null) {
      ((ExchangeableItemInterface) realmObject).realmSet$params(null);
    } else {
      Params parmsObj = (Params) cache.get(parms);
      if (parmsObj != null) {
        ((ExchangeableItemInterface) realmObject).realmSet$params(parmsObj);
      } else {
        ((ExchangeableItemInterface) realmObject).realmSet$params(ParamsRealmProxy.copyOrUpdate(realm, parms, true, cache));
      }
    }

    Bookable bookable = ((ExchangeableItemInterface) newObject).realmGet$bookable();
    if (bookable == null) {
      ((ExchangeableItemInterface) realmObject).realmSet$bookable(null);
    } else {
      Bookable bookableObj = (Bookable) cache.get(bookable);
      if (bookableObj != null) {
        ((ExchangeableItemInterface) realmObject).realmSet$bookable(bookableObj);
      } else {
        ((ExchangeableItemInterface) realmObject).realmSet$bookable(BookableRealmProxy.copyOrUpdate(realm, bookable, true, cache));
      }
    }

    ((ExchangeableItemInterface) realmObject).realmSet$createdAt(((ExchangeableItemInterface) newObject).realmGet$createdAt());
    ((ExchangeableItemInterface) realmObject).realmSet$updatedAt(((ExchangeableItemInterface) newObject).realmGet$updatedAt());
    return realmObject;
  }
  /**
   * Builds an unmanaged copy of realmObject, following links until currentDepth exceeds maxDepth,
   * where null is returned. The cache maps each managed object to its copy and the shallowest
   * depth at which it was filled. Example: maxDepth 1 from depth 0 copies this item, copies params
   * and bookable at depth 1, and their own links at depth 2 become null.
   */
  public static ExchangeableItem createDetachedCopy(ExchangeableItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    final CacheData<RealmModel> cachedObject = cache.get(realmObject);
    final ExchangeableItem unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ExchangeableItem();
      cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // An object already copied at this depth or a shallower one is reused as is. If it is
      // reached at a shallower depth than before, for example first at 2 and then at 1, the same
      // instance is refilled and minDepth is lowered to 1, so its links are followed one level
      // deeper.
      if (currentDepth >= cachedObject.minDepth) {
        return (ExchangeableItem) cachedObject.object;
      }
      unmanagedObject = (ExchangeableItem) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    ((ExchangeableItemInterface) unmanagedObject).realmSet$identifier(((ExchangeableItemInterface) realmObject).realmGet$identifier());
    ((ExchangeableItemInterface) unmanagedObject).realmSet$name(((ExchangeableItemInterface) realmObject).realmGet$name());
    ((ExchangeableItemInterface) unmanagedObject).realmSet$costPerUnit(((ExchangeableItemInterface) realmObject).realmGet$costPerUnit());
    ((ExchangeableItemInterface) unmanagedObject).realmSet$fixedPrice(((ExchangeableItemInterface) realmObject).realmGet$fixedPrice());
    ((ExchangeableItemInterface) unmanagedObject).realmSet$type(((ExchangeableItemInterface) realmObject).realmGet$type());

    // Deep copy of params
    ((ExchangeableItemInterface) unmanagedObject).realmSet$params(ParamsRealmProxy.createDetachedCopy(((ExchangeableItemInterface) realmObject).realmGet$params(), currentDepth + 1, maxDepth, cache));

    // Deep copy of bookable
    ((ExchangeableItemInterface) unmanagedObject).realmSet$bookable(BookableRealmProxy.createDetachedCopy(((ExchangeableItemInterface) realmObject).realmGet$bookable(), currentDepth + 1, maxDepth, cache));
    ((ExchangeableItemInterface) unmanagedObject).realmSet$createdAt(((ExchangeableItemInterface) realmObject).realmGet$createdAt());
    ((ExchangeableItemInterface) unmanagedObject).realmSet$updatedAt(((ExchangeableItemInterface) realmObject).realmGet$updatedAt());

    return unmanagedObject;
  }

  @Override
  public String toString() {
    // RealmObject.isValid is false for a deleted or closed object, and then a fixed string is
    // returned without reading any column.
    if (!RealmObject.isValid(this)) {
      return NativeBridge.getString(5528);
    }
    StringBuilder stringBuilder = new StringBuilder(NativeBridge.getString(5529));
    stringBuilder.append(NativeBridge.getString(5530));
    // A null string field is shown as a fixed placeholder string for that field.
    stringBuilder.append(realmGet$identifier() != null ? realmGet$identifier() : NativeBridge.getString(5559));
    stringBuilder.append(NativeBridge.getString(5531));
    stringBuilder.append(NativeBridge.getString(5532));
    stringBuilder.append(NativeBridge.getString(5533));
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : NativeBridge.getString(5560));
    stringBuilder.append(NativeBridge.getString(5534));
    stringBuilder.append(NativeBridge.getString(5535));
    stringBuilder.append(NativeBridge.getString(5536));
    stringBuilder.append(realmGet$costPerUnit());
    stringBuilder.append(NativeBridge.getString(5537));
    stringBuilder.append(NativeBridge.getString(5538));
    stringBuilder.append(NativeBridge.getString(5539));
    stringBuilder.append(realmGet$fixedPrice());
    stringBuilder.append(NativeBridge.getString(5540));
    stringBuilder.append(NativeBridge.getString(5541));
    stringBuilder.append(NativeBridge.getString(5542));
    stringBuilder.append(realmGet$type() != null ? realmGet$type() : NativeBridge.getString(5561));
    stringBuilder.append(NativeBridge.getString(5543));
    stringBuilder.append(NativeBridge.getString(5544));
    stringBuilder.append(NativeBridge.getString(5545));
    // Each linked object adds only one of two fixed strings, depending on whether the link is
    // null; its contents are not printed, so toString does not recurse into Params or Bookable.
    stringBuilder.append(realmGet$params() != null ? NativeBridge.getString(5546) : NativeBridge.getString(5562));
    stringBuilder.append(NativeBridge.getString(5547));
    stringBuilder.append(NativeBridge.getString(5548));
    stringBuilder.append(NativeBridge.getString(5549));
    stringBuilder.append(realmGet$bookable() != null ? NativeBridge.getString(5550) : NativeBridge.getString(5563));
    stringBuilder.append(NativeBridge.getString(5551));
    stringBuilder.append(NativeBridge.getString(5552));
    stringBuilder.append(NativeBridge.getString(5553));
    stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : NativeBridge.getString(5564));
    stringBuilder.append(NativeBridge.getString(5554));
    stringBuilder.append(NativeBridge.getString(5555));
    stringBuilder.append(NativeBridge.getString(5556));
    stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : NativeBridge.getString(5565));
    stringBuilder.append(NativeBridge.getString(5557));
    stringBuilder.append(NativeBridge.getString(5558));
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> getProxyState() {
    return proxyState;
  }

  /**
   * Two proxies are equal only when they are the same class and point at the same row index of the
   * same-named table in a Realm with the same path. Field values are not compared, so two rows
   * with equal contents are still unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ExchangeableItemProxy aExchangeableItem = (ExchangeableItemProxy)o;

    String realmName = proxyState.getRealm().getPath();
    String otherRealmName = aExchangeableItem.proxyState.getRealm().getPath();
    if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

    String tableName = proxyState.getRow().getTable().getName();
    String otherTableName = aExchangeableItem.proxyState.getRow().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow().getIndex() != aExchangeableItem.proxyState.getRow().getIndex()) return false;

    return true;
  }

  /**
   * Combines the same three values that equals compares, so equal proxies hash alike; 17 is the
   * seed and each step multiplies by 31 before adding the next value.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm().getPath();
    String tableName = proxyState.getRow().getTable().getName();
    long rowIndex = proxyState.getRow().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into 32 bits by xoring its upper half into its lower half; row 5
    // gives 5 ^ 0 = 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }
}
