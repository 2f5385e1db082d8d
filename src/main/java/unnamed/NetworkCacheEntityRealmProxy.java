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

/**
 * Managed view of one NetworkCacheEntity row, keyed by a nullable string id. It also keeps an
 * integer timestamp column that cannot be null.
 */
public class NetworkCacheEntityRealmProxy extends NetworkCacheEntity
  implements CachedRequestRealmInterface, RealmObjectProxy
{
  private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
  private NetworkCacheEntityColumnInfo columnInfo;
  private ProxyState<NetworkCacheEntity> proxyState;

  /**
   * proxyState has already been filled in by initProxyState from the thread-local state. Marking
   * construction finished makes later setters write straight to the row.
   */
  public NetworkCacheEntityRealmProxy()
  {
    this.proxyState.setConstructionFinished();
  }

  /**
   * Creates a new managed row keyed by the source id and copies endpoint, parameters, method and
   * timestamp into it. A cached copy for the same source object is returned instead when there is
   * one.
   */
  public static NetworkCacheEntity copy(Realm paramRealm, NetworkCacheEntity paramNetworkCacheEntity, boolean paramBoolean, Map<RealmModel, RealmObjectProxy> paramMap)
  {
    RealmObjectProxy localRealmObjectProxy = paramMap.get(paramNetworkCacheEntity);
    if (localRealmObjectProxy != null)
    {
      return (NetworkCacheEntity)localRealmObjectProxy;
    }
    CachedRequestRealmInterface localCachedRequestRealmInterface = (CachedRequestRealmInterface)paramNetworkCacheEntity;
    // The id goes into createObjectInternal because realmSet$id throws once construction is over.
    NetworkCacheEntity localNetworkCacheEntity = paramRealm.createObjectInternal(NetworkCacheEntity.class, localCachedRequestRealmInterface.realmGet$id(), false, Collections.emptyList());
    // The new object is cached before its fields are copied, so repeated references to the same
    // source during this copy resolve to one row.
    paramMap.put(paramNetworkCacheEntity, (RealmObjectProxy)localNetworkCacheEntity);
    CachedRequestRealmInterface localCachedRequestRealmInterface1 = (CachedRequestRealmInterface)paramNetworkCacheEntity;
    CachedRequestRealmInterface localCachedRequestRealmInterface2 = (CachedRequestRealmInterface)localNetworkCacheEntity;
    String localObject = localCachedRequestRealmInterface1.realmGet$endpoint();
    localCachedRequestRealmInterface2.realmSet$endpoint(localObject);
    localObject = localCachedRequestRealmInterface1.realmGet$parameters();
    localCachedRequestRealmInterface2.realmSet$parameters(localObject);
    localObject = localCachedRequestRealmInterface1.realmGet$method();
    localCachedRequestRealmInterface2.realmSet$method(localObject);
    long l = localCachedRequestRealmInterface1.realmGet$timestampLastRetrievedFromAPI();
    localCachedRequestRealmInterface2.realmSet$timestampLastRetrievedFromAPI(l);
    return localNetworkCacheEntity;
  }

  // When updating is allowed, an existing row with the same primary key (null included) is reused instead of a new copy
  public static NetworkCacheEntity copyOrUpdate(Realm paramRealm, NetworkCacheEntity paramNetworkCacheEntity, boolean paramBoolean, Map<RealmModel, RealmObjectProxy> paramMap)
  {
    // An object already managed by this Realm is returned as it is. One from a Realm on another
    // thread throws, because managed objects cannot cross threads.
    if ((paramNetworkCacheEntity instanceof RealmObjectProxy) && (((RealmObjectProxy)paramNetworkCacheEntity).getProxyState().getRealm$realm() != null))
    {
      BaseRealm localBaseRealm = ((RealmObjectProxy)paramNetworkCacheEntity).getProxyState().getRealm$realm();
      if (localBaseRealm.threadId != paramRealm.threadId)
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      if (localBaseRealm.getPath().equals(paramRealm.getPath()))
        return paramNetworkCacheEntity;
    }
    BaseRealm.ThreadState localThreadState = (BaseRealm.ThreadState)BaseRealm.threadLocalState.get();
    RealmObjectProxy localRealmObjectProxy = paramMap.get(paramNetworkCacheEntity);
    if (localRealmObjectProxy != null)
    {
      return (NetworkCacheEntity)localRealmObjectProxy;
    }
    boolean bool;
    NetworkCacheEntityRealmProxy localNetworkCacheEntityRealmProxy;
    if (paramBoolean)
    {
      Table localTable = paramRealm.getTable(NetworkCacheEntity.class);
      long l1 = ((NetworkCacheEntityColumnInfo)paramRealm.getSchema().getColumnInfo(NetworkCacheEntity.class)).idIndex;
      String str = ((CachedRequestRealmInterface)paramNetworkCacheEntity).realmGet$id();
      long l2;
      // The primary key may be null, so a null id is found with findFirstNull. A string comparison
      // would never match a null key.
      if (str == null)
        l2 = localTable.findFirstNull(l1);
      else
        l2 = localTable.findFirstString(l1, str);
      // -1 means no row has this key, so the object is inserted through copy instead of being
      // updated.
      if (l2 == -1L)
      {
        bool = false;
        localNetworkCacheEntityRealmProxy = null;
      }
      else
      {
        try
        {
          // The thread-local state hands the row and column info to the proxy constructor. The
          // finally block clears it even if construction throws, so later proxies never see this
          // row.
          localThreadState.begin(paramRealm, localTable.getUncheckedRow(l2), paramRealm.getSchema().getColumnInfo(NetworkCacheEntity.class), false, Collections.emptyList());
          localNetworkCacheEntityRealmProxy = new NetworkCacheEntityRealmProxy();
          paramMap.put(paramNetworkCacheEntity, localNetworkCacheEntityRealmProxy);
        }
        finally
        {
          localThreadState.clear();
        }
        bool = paramBoolean;
      }
    }
    else
    {
      bool = paramBoolean;
      localNetworkCacheEntityRealmProxy = null;
    }
    if (bool)
      return updateUnmanaged(paramRealm, localNetworkCacheEntityRealmProxy, paramNetworkCacheEntity, paramMap);
    return copy(paramRealm, paramNetworkCacheEntity, paramBoolean, paramMap);
  }

  /**
   * Writes the non-key fields of the second object onto the first, managed, one. The id stays as
   * it is. The Realm and cache arguments are unused.
   */
  static NetworkCacheEntity updateUnmanaged(Realm paramRealm, NetworkCacheEntity paramNetworkCacheEntity1, NetworkCacheEntity paramNetworkCacheEntity2, Map<RealmModel, RealmObjectProxy> paramMap)
  {
    CachedRequestRealmInterface localCachedRequestRealmInterface1 = (CachedRequestRealmInterface)paramNetworkCacheEntity1;
    CachedRequestRealmInterface localCachedRequestRealmInterface2 = (CachedRequestRealmInterface)paramNetworkCacheEntity2;
    String str = localCachedRequestRealmInterface2.realmGet$endpoint();
    localCachedRequestRealmInterface1.realmSet$endpoint(str);
    str = localCachedRequestRealmInterface2.realmGet$parameters();
    localCachedRequestRealmInterface1.realmSet$parameters(str);
    str = localCachedRequestRealmInterface2.realmGet$method();
    localCachedRequestRealmInterface1.realmSet$method(str);
    long l = localCachedRequestRealmInterface2.realmGet$timestampLastRetrievedFromAPI();
    localCachedRequestRealmInterface1.realmSet$timestampLastRetrievedFromAPI(l);
    return paramNetworkCacheEntity1;
  }

  public static NetworkCacheEntityColumnInfo createColumnInfo(OsSchemaInfo paramOsSchemaInfo)
  {
    return new NetworkCacheEntityColumnInfo(paramOsSchemaInfo);
  }

  /**
   * Returns an unmanaged copy, or null when the current depth exceeds the maximum or the input is
   * null.
   */
  public static NetworkCacheEntity createDetachedCopy(NetworkCacheEntity paramNetworkCacheEntity, int paramInt1, int paramInt2, Map<RealmModel, CacheData<RealmModel>> paramMap)
  {
    if ((paramInt1 > paramInt2) || (paramNetworkCacheEntity == null))
    {
      return null;
    }
    NetworkCacheEntity localNetworkCacheEntity;
    CacheData<RealmModel> localCacheEntry = paramMap.get(paramNetworkCacheEntity);
    if (localCacheEntry == null)
    {
      localNetworkCacheEntity = new NetworkCacheEntity();
      paramMap.put(paramNetworkCacheEntity, new CacheData<>(paramInt1, localNetworkCacheEntity));
    }
    else
    {
      // A copy already made at this depth or a shallower one is reused as it is. A shallower
      // request refills that same object and records the new depth.
      if (paramInt1 >= localCacheEntry.minDepth)
      {
        return (NetworkCacheEntity)localCacheEntry.object;
      }
      localNetworkCacheEntity = (NetworkCacheEntity)localCacheEntry.object;
      localCacheEntry.minDepth = paramInt1;
    }
    CachedRequestRealmInterface localCachedRequestRealmInterface1 = (CachedRequestRealmInterface)localNetworkCacheEntity;
    CachedRequestRealmInterface localCachedRequestRealmInterface2 = (CachedRequestRealmInterface)paramNetworkCacheEntity;
    String str = localCachedRequestRealmInterface2.realmGet$id();
    // The target is a plain NetworkCacheEntity, so it accepts the id even though the managed proxy
    // would refuse it.
    localCachedRequestRealmInterface1.realmSet$id(str);
    str = localCachedRequestRealmInterface2.realmGet$endpoint();
    localCachedRequestRealmInterface1.realmSet$endpoint(str);
    str = localCachedRequestRealmInterface2.realmGet$parameters();
    localCachedRequestRealmInterface1.realmSet$parameters(str);
    str = localCachedRequestRealmInterface2.realmGet$method();
    localCachedRequestRealmInterface1.realmSet$method(str);
    long l = localCachedRequestRealmInterface2.realmGet$timestampLastRetrievedFromAPI();
    localCachedRequestRealmInterface1.realmSet$timestampLastRetrievedFromAPI(l);
    return localNetworkCacheEntity;
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
  {
    return schemaInfo;
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    // The schema has 5 properties and no computed properties. The order and the flags must line up
    // with the lookups in NetworkCacheEntityColumnInfo.
    OsObjectSchemaInfo.Builder localBuilder = new OsObjectSchemaInfo.Builder(NativeBridge.getString(8183), 5, 0);
    // This is the string primary-key column, indexed and nullable.
    localBuilder.addPersistedProperty(NativeBridge.getString(8184), RealmFieldType.STRING, true, true, false);
    localBuilder.addPersistedProperty(NativeBridge.getString(8185), RealmFieldType.STRING, false, false, false);
    localBuilder.addPersistedProperty(NativeBridge.getString(8186), RealmFieldType.STRING, false, false, false);
    localBuilder.addPersistedProperty(NativeBridge.getString(8187), RealmFieldType.STRING, false, false, false);
    // The timestamp column is an integer and cannot be null, which matches its primitive long
    // accessors.
    localBuilder.addPersistedProperty(NativeBridge.getString(8188), RealmFieldType.INTEGER, false, false, true);
    return localBuilder.build();
  }

  @Override
  public void initProxyState()
  {
    // Initializes only once, copying the Realm, row, column info, default-value flag and excluded
    // fields staged for this proxy on the current thread.
    if (this.proxyState == null)
    {
      BaseRealm.ThreadState localThreadState = (BaseRealm.ThreadState)BaseRealm.threadLocalState.get();
      this.columnInfo = (NetworkCacheEntityColumnInfo)localThreadState.getColumnInfo();
      this.proxyState = new ProxyState<>(this);
      this.proxyState.setRealm(localThreadState.getRealm());
      this.proxyState.setRow(localThreadState.getRow());
      this.proxyState.setAcceptDefaultValue(localThreadState.getAcceptDefaultValue());
      this.proxyState.setExcludeFields(localThreadState.getExcludeFields());
    }
  }

  @Override
  public ProxyState<?> getProxyState()
  {
    return this.proxyState;
  }

  /**
   * Equality means the same row: same Realm path, same table name and same row index. Field values
   * are not compared.
   */
  @Override
  public boolean equals(Object paramObject)
  {
    if (this == paramObject)
      return true;
    if ((paramObject == null) || (getClass() != paramObject.getClass()))
      return false;
    NetworkCacheEntityRealmProxy localNetworkCacheEntityRealmProxy = (NetworkCacheEntityRealmProxy)paramObject;
    String str1 = this.proxyState.getRealm$realm().getPath();
    String str2 = localNetworkCacheEntityRealmProxy.proxyState.getRealm$realm().getPath();
    if (str1 != null ? !str1.equals(str2) : str2 != null)
      return false;
    str1 = this.proxyState.getRow$realm().getTable().getName();
    str2 = localNetworkCacheEntityRealmProxy.proxyState.getRow$realm().getTable().getName();
    if (str1 != null ? !str1.equals(str2) : str2 != null)
      return false;
    return this.proxyState.getRow$realm().getIndex() == localNetworkCacheEntityRealmProxy.proxyState.getRow$realm().getIndex();
  }

  @Override
  public int hashCode()
  {
    String str1 = this.proxyState.getRealm$realm().getPath();
    String str2 = this.proxyState.getRow$realm().getTable().getName();
    long l = this.proxyState.getRow$realm().getIndex();
    // 527 = 17 × 31. For example, hashes of 0 for both strings with row index 2 give (527 × 31) ×
    // 31 + 2 = 506449.
    int i = (str1 != null ? str1.hashCode() : 0) + 527;
    i = (i * 31 + (str2 != null ? str2.hashCode() : 0)) * 31;
    // The two 32-bit halves of the row index are combined with XOR, so large indices still change
    // the result.
    return i + (int)(l >>> 32 ^ l);
  }

  @Override
  public String toString()
  {
    // An invalid object gives a fixed marker string, because reading its columns would fail.
    if (!RealmObjectUtils.isValid(this))
      return NativeBridge.getString(8190);
    // Null string fields are replaced with placeholder text. The timestamp is a primitive and is
    // appended directly.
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
    // Fails fast if the owning Realm is closed or used from the wrong thread, before the row is
    // read.
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getString(this.columnInfo.endpointIndex);
  }

  @Override
  public String realmGet$id()
  {
    this.proxyState.getRealm$realm().checkIfValid();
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
    return this.proxyState.getRow$realm().getLong(this.columnInfo.timestampIndex);
  }

  @Override
  public void realmSet$endpoint(String paramString)
  {
    // During construction, a value is written as a default only when defaults are accepted.
    // Otherwise the call has no effect.
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      Row localRow = this.proxyState.getRow$realm();
      // Null is stored as a null cell, which the nullable string column allows.
      if (paramString == null)
        localRow.getTable().setNull(this.columnInfo.endpointIndex, localRow.getIndex(), true);
      else
        localRow.getTable().setString(this.columnInfo.endpointIndex, localRow.getIndex(), paramString, true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    if (paramString == null)
    {
      this.proxyState.getRow$realm().setNull(this.columnInfo.endpointIndex);
      return;
    }
    this.proxyState.getRow$realm().setString(this.columnInfo.endpointIndex, paramString);
  }

  @Override
  public void realmSet$id(String paramString)
  {
    // The id is the primary key and is fixed after construction, so changing it on a managed
    // object throws. During construction the call does nothing, because the key was set at
    // creation.
    if (!this.proxyState.isUnderConstruction())
    {
      this.proxyState.getRealm$realm().checkIfValid();
      throw new RealmException(NativeBridge.getString(8189));
    }
  }

  @Override
  public void realmSet$method(String paramString)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      Row localRow = this.proxyState.getRow$realm();
      if (paramString == null)
        localRow.getTable().setNull(this.columnInfo.methodIndex, localRow.getIndex(), true);
      else
        localRow.getTable().setString(this.columnInfo.methodIndex, localRow.getIndex(), paramString, true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    if (paramString == null)
    {
      this.proxyState.getRow$realm().setNull(this.columnInfo.methodIndex);
      return;
    }
    this.proxyState.getRow$realm().setString(this.columnInfo.methodIndex, paramString);
  }

  @Override
  public void realmSet$parameters(String paramString)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      Row localRow = this.proxyState.getRow$realm();
      if (paramString == null)
        localRow.getTable().setNull(this.columnInfo.parametersIndex, localRow.getIndex(), true);
      else
        localRow.getTable().setString(this.columnInfo.parametersIndex, localRow.getIndex(), paramString, true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    if (paramString == null)
    {
      this.proxyState.getRow$realm().setNull(this.columnInfo.parametersIndex);
      return;
    }
    this.proxyState.getRow$realm().setString(this.columnInfo.parametersIndex, paramString);
  }

  @Override
  public void realmSet$timestampLastRetrievedFromAPI(long paramLong)
  {
    // During construction the timestamp is written as a default only when defaults are accepted.
    // There is no null branch because the column cannot be null.
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      Row localRow = this.proxyState.getRow$realm();
      Table localTable = localRow.getTable();
      long l = this.columnInfo.timestampIndex;
      long k = localRow.getIndex();
      localTable.setLong(l, k, paramLong, true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    // The validity check comes before the write, so writing to a closed Realm fails here.
    this.proxyState.getRow$realm().setLong(this.columnInfo.timestampIndex, paramLong);
  }

  /**
   * Column indices for the five NetworkCacheEntity properties, resolved against the schema of the
   * opened Realm.
   */
  public static final class NetworkCacheEntityColumnInfo extends ColumnInfo
  {
    long endpointIndex;
    long idIndex;
    long methodIndex;
    long parametersIndex;
    long timestampIndex;

    NetworkCacheEntityColumnInfo(OsSchemaInfo paramOsSchemaInfo)
    {
      // 5 is the number of tracked columns. It matches the property count in
      // createExpectedObjectSchemaInfo.
      super(5);
      OsObjectSchemaInfo localObject = paramOsSchemaInfo.getObjectSchemaInfo(NativeBridge.getString(16899));
      this.idIndex = getValidColumnIndex(NativeBridge.getString(16900), NativeBridge.getString(16901), localObject);
      this.endpointIndex = getValidColumnIndex(NativeBridge.getString(16902), NativeBridge.getString(16903), localObject);
      this.parametersIndex = getValidColumnIndex(NativeBridge.getString(16904), NativeBridge.getString(16905), localObject);
      this.methodIndex = getValidColumnIndex(NativeBridge.getString(16906), NativeBridge.getString(16907), localObject);
      this.timestampIndex = getValidColumnIndex(NativeBridge.getString(16908), NativeBridge.getString(16909), localObject);
    }

    @Override
    protected final void copyColumnInfo(ColumnInfo paramColumnInfo1, ColumnInfo paramColumnInfo2)
    {
      NetworkCacheEntityColumnInfo localColumnInfo1 = (NetworkCacheEntityColumnInfo)paramColumnInfo1;
      NetworkCacheEntityColumnInfo localColumnInfo2 = (NetworkCacheEntityColumnInfo)paramColumnInfo2;
      // Every index is copied so that an existing instance can be refreshed in place after a
      // schema change.
      localColumnInfo2.idIndex = localColumnInfo1.idIndex;
      localColumnInfo2.endpointIndex = localColumnInfo1.endpointIndex;
      localColumnInfo2.parametersIndex = localColumnInfo1.parametersIndex;
      localColumnInfo2.methodIndex = localColumnInfo1.methodIndex;
      localColumnInfo2.timestampIndex = localColumnInfo1.timestampIndex;
    }
  }
}
