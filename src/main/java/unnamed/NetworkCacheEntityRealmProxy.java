/*
 * Binds a model object's five fields (a string key, three strings and a long timestamp) to the
 * columns of a stored row, implementing CachedRequestRealmInterface by reading and writing those
 * columns. copyOrUpdate either reuses the row that already holds the same key, overwriting its
 * non-key fields through updateUnmanaged, or creates a new row through copy. createDetachedCopy
 * turns a managed object back into a plain one. Proxies take their realm, row and column indexes
 * from the thread-local context in initProxyState, so that context has to be begun before a proxy
 * is constructed.
 */
package unnamed;

import com.talvenia.selravio.data.models.network.NetworkCacheEntity;

import app.strings.NativeBridge;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

public class NetworkCacheEntityRealmProxy extends NetworkCacheEntity
  implements CachedRequestRealmInterface, RealmObjectProxy
{
  /**
   * Built once at class load and returned unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Column indexes for all five fields; null until initProxyState has run.
   */
  private NetworkCacheEntityColumnInfo columnInfo;
  /**
   * Realm, row and construction flags; assigned only in initProxyState.
   */
  private ProxyState<NetworkCacheEntity> proxyState;

  /**
   * proxyState has no initializer, so initProxyState must have run before this line; after it, the
   * setters write to the row directly instead of taking the default-value path.
   */
  public NetworkCacheEntityRealmProxy()
  {
    this.proxyState.setConstructionFinished();
  }

  /**
   * Creates a managed row keyed by the source's string id, then copies endpoint, parameters,
   * method and timestamp across through the managed setters; the cache keeps one copy per source.
   */
  public static NetworkCacheEntity copy(Realm realm, NetworkCacheEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache)
  {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null)
    {
      return (NetworkCacheEntity)cachedRealmObject;
    }
    CachedRequestRealmInterface source = (CachedRequestRealmInterface)newObject;
    // The id is passed as the key value even when null, which the schema allows because the key
    // column is not flagged required.
    NetworkCacheEntity realmObject = realm.createObjectInternal(NetworkCacheEntity.class, source.realmGet$id(), false, Collections.emptyList());
    // Cached before the fields are copied, so a repeated lookup of this source during the same
    // call finds the new row.
    cache.put(newObject, (RealmObjectProxy)realmObject);
    CachedRequestRealmInterface realmObjectSource = (CachedRequestRealmInterface)newObject;
    CachedRequestRealmInterface realmObjectCopy = (CachedRequestRealmInterface)realmObject;
    String fieldValue = realmObjectSource.realmGet$endpoint();
    realmObjectCopy.realmSet$endpoint(fieldValue);
    fieldValue = realmObjectSource.realmGet$parameters();
    realmObjectCopy.realmSet$parameters(fieldValue);
    fieldValue = realmObjectSource.realmGet$method();
    realmObjectCopy.realmSet$method(fieldValue);
    long l = realmObjectSource.realmGet$timestampLastRetrievedFromAPI();
    realmObjectCopy.realmSet$timestampLastRetrievedFromAPI(l);
    return realmObject;
  }

  // When updating is allowed, an existing row with the same primary key (null included) is reused instead of a new copy
  public static NetworkCacheEntity copyOrUpdate(Realm realm, NetworkCacheEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache)
  {
    // A managed source in a realm with the same path is returned unchanged; one managed on another
    // thread is rejected; one from a different path on this thread is copied.
    if ((object instanceof RealmObjectProxy) && (((RealmObjectProxy)object).getProxyState().getRealm$realm() != null))
    {
      BaseRealm otherRealm = ((RealmObjectProxy)object).getProxyState().getRealm$realm();
      if (otherRealm.threadId != realm.threadId)
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      if (otherRealm.getPath().equals(realm.getPath()))
        return object;
    }
    // Thread-local context through which the proxy constructed below learns its realm, row and
    // column info.
    BaseRealm.ThreadState objectContext = (BaseRealm.ThreadState)BaseRealm.threadLocalState.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null)
    {
      return (NetworkCacheEntity)cachedRealmObject;
    }
    boolean bool;
    NetworkCacheEntityRealmProxy realmObject;
    if (update)
    {
      Table table = realm.getTable(NetworkCacheEntity.class);
      // The key's column index comes from the realm's schema column info, since no proxy exists
      // yet to supply it.
      long pkColumn = ((NetworkCacheEntityColumnInfo)realm.getSchema().getColumnInfo(NetworkCacheEntity.class)).idIndex;
      String str = ((CachedRequestRealmInterface)object).realmGet$id();
      long rowIndex;
      // findFirstString cannot match a null key, so a null id is searched with findFirstNull; both
      // give -1 when no row matches. Example: a null id with one stored row whose key is null
      // returns that row's index.
      if (str == null)
        rowIndex = table.findFirstNull(pkColumn);
      else
        rowIndex = table.findFirstString(pkColumn, str);
      if (rowIndex == -1L)
      {
        bool = false;
        realmObject = null;
      }
      else
      {
        try
        {
          // begin must come before the constructor so that initProxyState binds this row, and
          // clear in the finally block resets the context even if construction throws.
          objectContext.begin(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(NetworkCacheEntity.class), false, Collections.emptyList());
          realmObject = new NetworkCacheEntityRealmProxy();
          cache.put(object, realmObject);
        }
        finally
        {
          objectContext.clear();
        }
        bool = update;
      }
    }
    else
    {
      bool = update;
      realmObject = null;
    }
    // bool is true only when update was requested and a matching row exists. Example: update true
    // and id "a" at row 5 rewrites row 5's fields; id "a" absent or update false leads to copy and
    // a new row.
    if (bool)
      return updateUnmanaged(realm, realmObject, object, cache);
    return copy(realm, object, update, cache);
  }

  /**
   * Overwrites endpoint, parameters, method and timestamp of realmObject with the values of
   * newObject and returns realmObject; the key is left as is, and realm and cache are not read.
   */
  static NetworkCacheEntity updateUnmanaged(Realm realm, NetworkCacheEntity realmObject, NetworkCacheEntity newObject, Map<RealmModel, RealmObjectProxy> cache)
  {
    CachedRequestRealmInterface realmObjectTarget = (CachedRequestRealmInterface)realmObject;
    CachedRequestRealmInterface realmObjectSource = (CachedRequestRealmInterface)newObject;
    String str = realmObjectSource.realmGet$endpoint();
    realmObjectTarget.realmSet$endpoint(str);
    str = realmObjectSource.realmGet$parameters();
    realmObjectTarget.realmSet$parameters(str);
    str = realmObjectSource.realmGet$method();
    realmObjectTarget.realmSet$method(str);
    long l = realmObjectSource.realmGet$timestampLastRetrievedFromAPI();
    realmObjectTarget.realmSet$timestampLastRetrievedFromAPI(l);
    return realmObject;
  }

  public static NetworkCacheEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo)
  {
    return new NetworkCacheEntityColumnInfo(schemaInfo);
  }

  /**
   * Builds a plain object from a managed one, one per source through cache. Example: cached first
   * at depth 2, a later visit at depth 3 returns it untouched, while a visit at depth 1 refills
   * the same object and lowers minDepth to 1. A null source or a depth above maxDepth returns
   * null.
   */
  public static NetworkCacheEntity createDetachedCopy(NetworkCacheEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache)
  {
    if ((currentDepth > maxDepth) || (realmObject == null))
    {
      return null;
    }
    NetworkCacheEntity unmanagedObject;
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    if (cachedObject == null)
    {
      unmanagedObject = new NetworkCacheEntity();
      cache.put(realmObject, new CacheData<>(currentDepth, unmanagedObject));
    }
    else
    {
      if (currentDepth >= cachedObject.minDepth)
      {
        return (NetworkCacheEntity)cachedObject.object;
      }
      unmanagedObject = (NetworkCacheEntity)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    CachedRequestRealmInterface unmanagedCopy = (CachedRequestRealmInterface)unmanagedObject;
    CachedRequestRealmInterface realmSource = (CachedRequestRealmInterface)realmObject;
    String str = realmSource.realmGet$id();
    // The plain object takes the key through its own setter, which the managed copy path never
    // does.
    unmanagedCopy.realmSet$id(str);
    str = realmSource.realmGet$endpoint();
    unmanagedCopy.realmSet$endpoint(str);
    str = realmSource.realmGet$parameters();
    unmanagedCopy.realmSet$parameters(str);
    str = realmSource.realmGet$method();
    unmanagedCopy.realmSet$method(str);
    long l = realmSource.realmGet$timestampLastRetrievedFromAPI();
    unmanagedCopy.realmSet$timestampLastRetrievedFromAPI(l);
    return unmanagedObject;
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
  {
    return schemaInfo;
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    // The counts size the builder for five persisted and no computed properties. The string key is
    // flagged primary key and indexed but not required, so it may be null; the three strings carry
    // no flags; the integer timestamp is flagged required only, so it never holds null.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.getString(8183), 5, 0);
    builder.addPersistedProperty(NativeBridge.getString(8184), RealmFieldType.STRING, true, true, false);
    builder.addPersistedProperty(NativeBridge.getString(8185), RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NativeBridge.getString(8186), RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NativeBridge.getString(8187), RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NativeBridge.getString(8188), RealmFieldType.INTEGER, false, false, true);
    return builder.build();
  }

  @Override
  public void initProxyState()
  {
    // Only the first call binds state; later calls change nothing.
    if (this.proxyState == null)
    {
      BaseRealm.ThreadState objectContext = (BaseRealm.ThreadState)BaseRealm.threadLocalState.get();
      this.columnInfo = (NetworkCacheEntityColumnInfo)objectContext.getColumnInfo();
      this.proxyState = new ProxyState<>(this);
      this.proxyState.setRealm(objectContext.getRealm());
      this.proxyState.setRow(objectContext.getRow());
      this.proxyState.setAcceptDefaultValue(objectContext.getAcceptDefaultValue());
      this.proxyState.setExcludeFields(objectContext.getExcludeFields());
    }
  }

  @Override
  public ProxyState<?> getProxyState()
  {
    return this.proxyState;
  }

  @Override
  public boolean equals(Object other)
  {
    // Equal means same class, same realm path, same table name and same row index, with the path
    // and the name compared null-safely.
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    NetworkCacheEntityRealmProxy otherProxy = (NetworkCacheEntityRealmProxy)other;
    String ownPart = this.proxyState.getRealm$realm().getPath();
    String otherPart = otherProxy.proxyState.getRealm$realm().getPath();
    if (ownPart != null ? !ownPart.equals(otherPart) : otherPart != null)
      return false;
    ownPart = this.proxyState.getRow$realm().getTable().getName();
    otherPart = otherProxy.proxyState.getRow$realm().getTable().getName();
    if (ownPart != null ? !ownPart.equals(otherPart) : otherPart != null)
      return false;
    return this.proxyState.getRow$realm().getIndex() == otherProxy.proxyState.getRow$realm().getIndex();
  }

  @Override
  public int hashCode()
  {
    String realmName = this.proxyState.getRealm$realm().getPath();
    String tableName = this.proxyState.getRow$realm().getTable().getName();
    long l = this.proxyState.getRow$realm().getIndex();
    // Uses the same three parts as equals: seed 527 (17 times 31), path and table hashes mixed by
    // factor 31, and the row index folded by xoring its two 32-bit halves, so row 7 adds 7.
    int i = (realmName != null ? realmName.hashCode() : 0) + 527;
    i = (i * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31;
    return i + (int)(l >>> 32 ^ l);
  }

  @Override
  public String toString()
  {
    // An object that is no longer valid prints a fixed NativeBridge string; otherwise the fields
    // are joined with NativeBridge separators, each null string field being replaced by its own
    // NativeBridge placeholder.
    if (!RealmObjectUtils.isValid(this))
      return NativeBridge.getString(8190);
    return new StringBuilder(NativeBridge.getString(8191)).append(NativeBridge.getString(8192))
      .append(realmGet$id() != null ? realmGet$id() : NativeBridge.getString(8207)).append(NativeBridge.getString(8193))
      .append(NativeBridge.getString(8194)).append(NativeBridge.getString(8195))
      .append(realmGet$endpoint() != null ? realmGet$endpoint() : NativeBridge.getString(8208))
      .append(NativeBridge.getString(8196)).append(NativeBridge.getString(8197)).append(NativeBridge.getString(8198))
      .append(realmGet$parameters() != null ? realmGet$parameters() : NativeBridge.getString(8209))
      .append(NativeBridge.getString(8199)).append(NativeBridge.getString(8200)).append(NativeBridge.getString(8201))
      .append(realmGet$method() != null ? realmGet$method() : NativeBridge.getString(8210))
      .append(NativeBridge.getString(8202)).append(NativeBridge.getString(8203)).append(NativeBridge.getString(8204))
      .append(realmGet$timestampLastRetrievedFromAPI()).append(NativeBridge.getString(8205))
      .append(NativeBridge.getString(8206)).toString();
  }

  @Override
  public String realmGet$endpoint()
  {
    // Each getter checks the realm first, then reads its column at the index from columnInfo.
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getString(this.columnInfo.endpointIndex);
  }

  @Override
  public String realmGet$id()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    // The key is read as a string and can be null.
    return this.proxyState.getRow$realm().getString(this.columnInfo.idIndex);
  }

  @Override
  public String realmGet$method()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getString(this.columnInfo.methodIndex);
  }

  @Override
  public String realmGet$parameters()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getString(this.columnInfo.parametersIndex);
  }

  @Override
  public long realmGet$timestampLastRetrievedFromAPI()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    // The timestamp column is required, so the value is read as a plain long with no null case.
    return this.proxyState.getRow$realm().getLong(this.columnInfo.timestampIndex);
  }

  @Override
  public void realmSet$endpoint(String value)
  {
    // During construction the value is written only if the thread context accepted defaults, by
    // column and row index with the final flag true; afterwards the realm is checked and the row
    // is written, with null stored as an explicit null.
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      Row row = this.proxyState.getRow$realm();
      if (value == null)
        row.getTable().setNull(this.columnInfo.endpointIndex, row.getIndex(), true);
      else
        row.getTable().setString(this.columnInfo.endpointIndex, row.getIndex(), value, true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      this.proxyState.getRow$realm().setNull(this.columnInfo.endpointIndex);
      return;
    }
    this.proxyState.getRow$realm().setString(this.columnInfo.endpointIndex, value);
  }

  @Override
  public void realmSet$id(String value)
  {
    // The key is set only when the row is created: during construction the call is ignored, and
    // afterwards it checks the realm and always throws a RealmException with a NativeBridge
    // message.
    if (!this.proxyState.isUnderConstruction())
    {
      this.proxyState.getRealm$realm().checkIfValid();
      throw new RealmException(NativeBridge.getString(8189));
    }
  }

  @Override
  public void realmSet$method(String value)
  {
    // Same two-path scheme as realmSet$endpoint, applied to the method column.
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      Row row = this.proxyState.getRow$realm();
      if (value == null)
        row.getTable().setNull(this.columnInfo.methodIndex, row.getIndex(), true);
      else
        row.getTable().setString(this.columnInfo.methodIndex, row.getIndex(), value, true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      this.proxyState.getRow$realm().setNull(this.columnInfo.methodIndex);
      return;
    }
    this.proxyState.getRow$realm().setString(this.columnInfo.methodIndex, value);
  }

  @Override
  public void realmSet$parameters(String value)
  {
    // Same two-path scheme as realmSet$endpoint, applied to the parameters column.
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      Row row = this.proxyState.getRow$realm();
      if (value == null)
        row.getTable().setNull(this.columnInfo.parametersIndex, row.getIndex(), true);
      else
        row.getTable().setString(this.columnInfo.parametersIndex, row.getIndex(), value, true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      this.proxyState.getRow$realm().setNull(this.columnInfo.parametersIndex);
      return;
    }
    this.proxyState.getRow$realm().setString(this.columnInfo.parametersIndex, value);
  }

  @Override
  public void realmSet$timestampLastRetrievedFromAPI(long value)
  {
    // As in the string setters but with no null branch, since the parameter is a primitive long;
    // during construction the write goes through the table by column and row index with the flag
    // true.
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      Row row = this.proxyState.getRow$realm();
      Table table = row.getTable();
      long l = this.columnInfo.timestampIndex;
      long k = row.getIndex();
      table.setLong(l, k, value, true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    this.proxyState.getRow$realm().setLong(this.columnInfo.timestampIndex, value);
  }

  /**
   * Holds the column index of each of the five fields for one schema; copyColumnInfo moves them
   * into another instance.
   */
  public static final class NetworkCacheEntityColumnInfo extends ColumnInfo
  {
    long endpointIndex;
    long idIndex;
    long methodIndex;
    long parametersIndex;
    long timestampIndex;

    NetworkCacheEntityColumnInfo(OsSchemaInfo schemaInfo)
    {
      // The argument is the column count, five, matching the indexes resolved below.
      super(5);
      // Finds the object schema by a class name from NativeBridge, then resolves each column index
      // from it.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.getString(16899));
      this.idIndex = getValidColumnIndex(NativeBridge.getString(16900), NativeBridge.getString(16901), objectSchemaInfo);
      this.endpointIndex = getValidColumnIndex(NativeBridge.getString(16902), NativeBridge.getString(16903), objectSchemaInfo);
      this.parametersIndex = getValidColumnIndex(NativeBridge.getString(16904), NativeBridge.getString(16905), objectSchemaInfo);
      this.methodIndex = getValidColumnIndex(NativeBridge.getString(16906), NativeBridge.getString(16907), objectSchemaInfo);
      this.timestampIndex = getValidColumnIndex(NativeBridge.getString(16908), NativeBridge.getString(16909), objectSchemaInfo);
    }

    @Override
    protected final void copyColumnInfo(ColumnInfo rawSrc, ColumnInfo rawDst)
    {
      // Both arguments must be this class, or the casts throw; all five indexes are copied.
      NetworkCacheEntityColumnInfo src = (NetworkCacheEntityColumnInfo)rawSrc;
      NetworkCacheEntityColumnInfo dst = (NetworkCacheEntityColumnInfo)rawDst;
      dst.idIndex = src.idIndex;
      dst.endpointIndex = src.endpointIndex;
      dst.parametersIndex = src.parametersIndex;
      dst.methodIndex = src.methodIndex;
      dst.timestampIndex = src.timestampIndex;
    }
  }
}
