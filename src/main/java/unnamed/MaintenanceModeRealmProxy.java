package unnamed;

import com.talvenia.selravio.data.models.minimumVersion.MaintenanceMode;

import app.strings.NativeBridge;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

/**
 * Managed view of one MaintenanceMode row. Every getter and setter reads or writes the row through
 * columnInfo rather than the inherited fields.
 */
public class MaintenanceModeRealmProxy extends MaintenanceMode
  implements MaintenanceModeInterface, RealmObjectProxy
{
  private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
  private MaintenanceModeColumnInfo columnInfo;
  private ProxyState<MaintenanceMode> proxyState;

  /**
   * proxyState is set up by initProxyState from the thread-local state before this runs. Marking
   * construction finished ends the phase in which setters write defaults or ignore the id.
   */
  public MaintenanceModeRealmProxy()
  {
    this.proxyState.setConstructionFinished();
  }

  @Override
  public String realmGet$appStatus()
  {
    // Checks that the owning Realm is still usable before the row is touched, so reads on a closed
    // instance fail here.
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getString(this.columnInfo.appStatusIndex);
  }

  @Override
  public int realmGet$id()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    // The column is stored as a long and narrowed to int. Values outside the int range would wrap.
    return (int)this.proxyState.getRow$realm().getLong(this.columnInfo.idIndex);
  }

  @Override
  public String realmGet$message()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getString(this.columnInfo.messageIndex);
  }

  @Override
  public String realmGet$title()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getString(this.columnInfo.titleIndex);
  }

  @Override
  public void realmSet$appStatus(String paramString)
  {
    // While under construction, a write happens only if default values are accepted. Otherwise it
    // is dropped, so the row keeps what the creation call already wrote.
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      Row localRow = this.proxyState.getRow$realm();
      // A null value is stored as a null cell, because the schema marks this column as nullable.
      if (paramString == null)
        localRow.getTable().setNull(this.columnInfo.appStatusIndex, localRow.getIndex(), true);
      else
        localRow.getTable().setString(this.columnInfo.appStatusIndex, localRow.getIndex(), paramString, true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    if (paramString == null)
    {
      this.proxyState.getRow$realm().setNull(this.columnInfo.appStatusIndex);
      return;
    }
    this.proxyState.getRow$realm().setString(this.columnInfo.appStatusIndex, paramString);
  }

  @Override
  public void realmSet$id(int paramInt)
  {
    // The id is the primary key and cannot change once construction is over. During construction
    // the call is silently ignored, because the key was already given to createObjectInternal.
    if (!this.proxyState.isUnderConstruction())
    {
      this.proxyState.getRealm$realm().checkIfValid();
      throw new RealmException(NativeBridge.getString(8067));
    }
  }

  @Override
  public void realmSet$message(String paramString)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      Row localRow = this.proxyState.getRow$realm();
      if (paramString == null)
        localRow.getTable().setNull(this.columnInfo.messageIndex, localRow.getIndex(), true);
      else
        localRow.getTable().setString(this.columnInfo.messageIndex, localRow.getIndex(), paramString, true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    if (paramString == null)
    {
      this.proxyState.getRow$realm().setNull(this.columnInfo.messageIndex);
      return;
    }
    this.proxyState.getRow$realm().setString(this.columnInfo.messageIndex, paramString);
  }

  @Override
  public void realmSet$title(String paramString)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      Row localRow = this.proxyState.getRow$realm();
      if (paramString == null)
        localRow.getTable().setNull(this.columnInfo.titleIndex, localRow.getIndex(), true);
      else
        localRow.getTable().setString(this.columnInfo.titleIndex, localRow.getIndex(), paramString, true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    if (paramString == null)
    {
      this.proxyState.getRow$realm().setNull(this.columnInfo.titleIndex);
      return;
    }
    this.proxyState.getRow$realm().setString(this.columnInfo.titleIndex, paramString);
  }

  /**
   * Creates a new managed row keyed by the source id and copies the other fields into it. The
   * cache is checked first, so the same source object maps to only one managed copy.
   */
  public static MaintenanceMode copy(Realm paramRealm, MaintenanceMode paramMaintenanceMode, boolean paramBoolean, Map<RealmModel, RealmObjectProxy> paramMap)
  {
    RealmObjectProxy localRealmObjectProxy = paramMap.get(paramMaintenanceMode);
    if (localRealmObjectProxy != null)
    {
      return (MaintenanceMode)localRealmObjectProxy;
    }
    // The primary key must be passed at creation time, because realmSet$id rejects it afterwards.
    MaintenanceMode localMaintenanceMode = paramRealm.createObjectInternal(MaintenanceMode.class, Integer.valueOf(((MaintenanceModeInterface)paramMaintenanceMode).realmGet$id()), false, Collections.emptyList());
    // The new object is recorded in the cache before its fields are copied. Any later lookup of
    // the same source object during this copy then returns it.
    paramMap.put(paramMaintenanceMode, (RealmObjectProxy)localMaintenanceMode);
    MaintenanceModeInterface localMaintenanceModeInterface1 = (MaintenanceModeInterface)paramMaintenanceMode;
    MaintenanceModeInterface localMaintenanceModeInterface2 = (MaintenanceModeInterface)localMaintenanceMode;
    localMaintenanceModeInterface2.realmSet$appStatus(localMaintenanceModeInterface1.realmGet$appStatus());
    localMaintenanceModeInterface2.realmSet$title(localMaintenanceModeInterface1.realmGet$title());
    localMaintenanceModeInterface2.realmSet$message(localMaintenanceModeInterface1.realmGet$message());
    return localMaintenanceMode;
  }

  // When updating is allowed, an existing row with the same primary key is reused instead of a new copy
  public static MaintenanceMode copyOrUpdate(Realm paramRealm, MaintenanceMode paramMaintenanceMode, boolean paramBoolean, Map<RealmModel, RealmObjectProxy> paramMap)
  {
    // An object already managed by this same Realm is returned unchanged. One managed on another
    // thread is rejected, because it cannot be read there.
    if ((paramMaintenanceMode instanceof RealmObjectProxy) && (((RealmObjectProxy)paramMaintenanceMode).getProxyState().getRealm$realm() != null))
    {
      BaseRealm localBaseRealm = ((RealmObjectProxy)paramMaintenanceMode).getProxyState().getRealm$realm();
      if (localBaseRealm.threadId != paramRealm.threadId)
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      if (localBaseRealm.getPath().equals(paramRealm.getPath()))
        return paramMaintenanceMode;
    }
    BaseRealm.ThreadState localThreadState = (BaseRealm.ThreadState)BaseRealm.threadLocalState.get();
    RealmObjectProxy localRealmObjectProxy = paramMap.get(paramMaintenanceMode);
    if (localRealmObjectProxy != null)
    {
      return (MaintenanceMode)localRealmObjectProxy;
    }
    boolean bool;
    MaintenanceModeRealmProxy localMaintenanceModeRealmProxy;
    // When updating is allowed, the existing row with this id is looked up. If no row has that id,
    // the lookup gives -1 and the code falls back to copy.
    if (paramBoolean)
    {
      Table localTable = paramRealm.getTable(MaintenanceMode.class);
      long l = localTable.findFirstLong(((MaintenanceModeColumnInfo)paramRealm.getSchema().getColumnInfo(MaintenanceMode.class)).idIndex, ((MaintenanceModeInterface)paramMaintenanceMode).realmGet$id());
      if (l == -1L)
      {
        bool = false;
        localMaintenanceModeRealmProxy = null;
      }
      else
      {
        try
        {
          // The thread-local state carries the Realm, row and column info to the new proxy's
          // initProxyState. It is cleared in finally so that no later proxy picks up this row.
          localThreadState.begin(paramRealm, localTable.getUncheckedRow(l), paramRealm.getSchema().getColumnInfo(MaintenanceMode.class), false, Collections.emptyList());
          localMaintenanceModeRealmProxy = new MaintenanceModeRealmProxy();
          paramMap.put(paramMaintenanceMode, localMaintenanceModeRealmProxy);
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
      localMaintenanceModeRealmProxy = null;
    }
    if (bool)
      return updateUnmanaged(paramRealm, localMaintenanceModeRealmProxy, paramMaintenanceMode, paramMap);
    return copy(paramRealm, paramMaintenanceMode, paramBoolean, paramMap);
  }

  /**
   * Writes every non-key field of the second object onto the first, managed, object, which keeps
   * its own id. The Realm and cache arguments are unused here.
   */
  static MaintenanceMode updateUnmanaged(Realm paramRealm, MaintenanceMode paramMaintenanceMode1, MaintenanceMode paramMaintenanceMode2, Map<RealmModel, RealmObjectProxy> paramMap)
  {
    MaintenanceModeInterface localMaintenanceModeInterface1 = (MaintenanceModeInterface)paramMaintenanceMode1;
    MaintenanceModeInterface localMaintenanceModeInterface2 = (MaintenanceModeInterface)paramMaintenanceMode2;
    String str = localMaintenanceModeInterface2.realmGet$appStatus();
    localMaintenanceModeInterface1.realmSet$appStatus(str);
    str = localMaintenanceModeInterface2.realmGet$title();
    localMaintenanceModeInterface1.realmSet$title(str);
    str = localMaintenanceModeInterface2.realmGet$message();
    localMaintenanceModeInterface1.realmSet$message(str);
    return paramMaintenanceMode1;
  }

  public static MaintenanceModeColumnInfo createColumnInfo(OsSchemaInfo paramOsSchemaInfo)
  {
    return new MaintenanceModeColumnInfo(paramOsSchemaInfo);
  }

  /**
   * Builds an unmanaged copy for the current depth. It returns null past the maximum depth or for
   * a null input.
   */
  public static MaintenanceMode createDetachedCopy(MaintenanceMode paramMaintenanceMode, int paramInt1, int paramInt2, Map<RealmModel, CacheData<RealmModel>> paramMap)
  {
    if ((paramInt1 > paramInt2) || (paramMaintenanceMode == null))
    {
      return null;
    }
    MaintenanceMode localMaintenanceMode;
    CacheData<RealmModel> localCacheEntry = paramMap.get(paramMaintenanceMode);
    if (localCacheEntry == null)
    {
      localMaintenanceMode = new MaintenanceMode();
      paramMap.put(paramMaintenanceMode, new CacheData<>(paramInt1, localMaintenanceMode));
    }
    else
    {
      // The cache already holds a copy made at this depth or a shallower one, so that copy is
      // reused. A shallower request refills the cached object and lowers its recorded depth.
      if (paramInt1 >= localCacheEntry.minDepth)
      {
        return (MaintenanceMode)localCacheEntry.object;
      }
      localMaintenanceMode = (MaintenanceMode)localCacheEntry.object;
      localCacheEntry.minDepth = paramInt1;
    }
    MaintenanceModeInterface localMaintenanceModeInterface1 = (MaintenanceModeInterface)localMaintenanceMode;
    MaintenanceModeInterface localMaintenanceModeInterface2 = (MaintenanceModeInterface)paramMaintenanceMode;
    int i = localMaintenanceModeInterface2.realmGet$id();
    // The copy is a plain unmanaged object, so setting its id here does not reach the primary-key
    // guard in the proxy.
    localMaintenanceModeInterface1.realmSet$id(i);
    String str = localMaintenanceModeInterface2.realmGet$appStatus();
    localMaintenanceModeInterface1.realmSet$appStatus(str);
    str = localMaintenanceModeInterface2.realmGet$title();
    localMaintenanceModeInterface1.realmSet$title(str);
    str = localMaintenanceModeInterface2.realmGet$message();
    localMaintenanceModeInterface1.realmSet$message(str);
    return localMaintenanceMode;
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
  {
    return schemaInfo;
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    // The schema has 4 properties and no computed properties. The order and the flags here must
    // match the indices looked up in MaintenanceModeColumnInfo.
    OsObjectSchemaInfo.Builder localBuilder = new OsObjectSchemaInfo.Builder(NativeBridge.getString(8062), 4, 0);
    // This is the integer primary-key column, indexed and non-nullable. The three string columns
    // after it are nullable and unindexed.
    localBuilder.addPersistedProperty(NativeBridge.getString(8063), RealmFieldType.INTEGER, true, true, true);
    localBuilder.addPersistedProperty(NativeBridge.getString(8064), RealmFieldType.STRING, false, false, false);
    localBuilder.addPersistedProperty(NativeBridge.getString(8065), RealmFieldType.STRING, false, false, false);
    localBuilder.addPersistedProperty(NativeBridge.getString(8066), RealmFieldType.STRING, false, false, false);
    return localBuilder.build();
  }

  @Override
  public void initProxyState()
  {
    // Runs only once, taking the Realm, row, column info and flags that were staged in the
    // thread-local state by the caller that created this proxy.
    if (this.proxyState == null)
    {
      BaseRealm.ThreadState localThreadState = (BaseRealm.ThreadState)BaseRealm.threadLocalState.get();
      this.columnInfo = (MaintenanceModeColumnInfo)localThreadState.getColumnInfo();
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
   * Two proxies are equal when they point to the same row: same Realm path, same table name and
   * same row index. Field values are not compared.
   */
  @Override
  public boolean equals(Object paramObject)
  {
    if (this == paramObject)
      return true;
    if ((paramObject == null) || (getClass() != paramObject.getClass()))
      return false;
    MaintenanceModeRealmProxy localMaintenanceModeRealmProxy = (MaintenanceModeRealmProxy)paramObject;
    String str1 = this.proxyState.getRealm$realm().getPath();
    String str2 = localMaintenanceModeRealmProxy.proxyState.getRealm$realm().getPath();
    if (str1 != null ? !str1.equals(str2) : str2 != null)
      return false;
    str1 = this.proxyState.getRow$realm().getTable().getName();
    str2 = localMaintenanceModeRealmProxy.proxyState.getRow$realm().getTable().getName();
    if (str1 != null ? !str1.equals(str2) : str2 != null)
      return false;
    return this.proxyState.getRow$realm().getIndex() == localMaintenanceModeRealmProxy.proxyState.getRow$realm().getIndex();
  }

  @Override
  public int hashCode()
  {
    String str1 = this.proxyState.getRealm$realm().getPath();
    String str2 = this.proxyState.getRow$realm().getTable().getName();
    long l = this.proxyState.getRow$realm().getIndex();
    // 527 is 17 × 31, which seeds the usual 31-multiplier hash. For example, a path hash of 0, a
    // table hash of 0 and row index 5 give (527 × 31 + 0) × 31 + 5 = 506452.
    int i = (str1 != null ? str1.hashCode() : 0) + 527;
    i = (i * 31 + (str2 != null ? str2.hashCode() : 0)) * 31;
    // The upper and lower 32 bits of the row index are folded together, so indices above the int
    // range still affect the hash.
    return i + (int)(l >>> 32 ^ l);
  }

  @Override
  public String toString()
  {
    // A deleted or closed object gives a fixed marker string instead of reading columns that are
    // no longer valid.
    if (!RealmObjectUtils.isValid(this))
      return NativeBridge.getString(8068);
    return new StringBuilder(NativeBridge.getString(8069)).append(NativeBridge.getString(8070)).append(realmGet$id())
      .append(NativeBridge.getString(8071)).append(NativeBridge.getString(8072)).append(NativeBridge.getString(8073))
      .append(realmGet$appStatus() != null ? realmGet$appStatus() : NativeBridge.getString(8082))
      .append(NativeBridge.getString(8074)).append(NativeBridge.getString(8075)).append(NativeBridge.getString(8076))
      .append(realmGet$title() != null ? realmGet$title() : NativeBridge.getString(8083))
      .append(NativeBridge.getString(8077)).append(NativeBridge.getString(8078)).append(NativeBridge.getString(8079))
      .append(realmGet$message() != null ? realmGet$message() : NativeBridge.getString(8084))
      .append(NativeBridge.getString(8080)).append(NativeBridge.getString(8081)).toString();
  }

  /**
   * Column indices for the four MaintenanceMode properties, resolved from the schema of the opened
   * Realm.
   */
  public static final class MaintenanceModeColumnInfo extends ColumnInfo
  {
    long appStatusIndex;
    long idIndex;
    long messageIndex;
    long titleIndex;

    MaintenanceModeColumnInfo(OsSchemaInfo paramOsSchemaInfo)
    {
      // 4 is the number of columns this info tracks. It matches the property count given to the
      // schema builder.
      super(4);
      OsObjectSchemaInfo localObject = paramOsSchemaInfo.getObjectSchemaInfo(NativeBridge.getString(11698));
      this.idIndex = getValidColumnIndex(NativeBridge.getString(11699), NativeBridge.getString(11700), localObject);
      this.appStatusIndex = getValidColumnIndex(NativeBridge.getString(11701), NativeBridge.getString(11702), localObject);
      this.titleIndex = getValidColumnIndex(NativeBridge.getString(11703), NativeBridge.getString(11704), localObject);
      this.messageIndex = getValidColumnIndex(NativeBridge.getString(11705), NativeBridge.getString(11706), localObject);
    }

    @Override
    protected final void copyColumnInfo(ColumnInfo paramColumnInfo1, ColumnInfo paramColumnInfo2)
    {
      MaintenanceModeColumnInfo localColumnInfo1 = (MaintenanceModeColumnInfo)paramColumnInfo1;
      MaintenanceModeColumnInfo localColumnInfo2 = (MaintenanceModeColumnInfo)paramColumnInfo2;
      // Copies every index so that another column-info instance can be refreshed in place after
      // the schema changes.
      localColumnInfo2.idIndex = localColumnInfo1.idIndex;
      localColumnInfo2.appStatusIndex = localColumnInfo1.appStatusIndex;
      localColumnInfo2.titleIndex = localColumnInfo1.titleIndex;
      localColumnInfo2.messageIndex = localColumnInfo1.messageIndex;
    }
  }
}
