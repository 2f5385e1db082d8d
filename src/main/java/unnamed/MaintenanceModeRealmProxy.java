/*
 * Binds a model object's four fields (an int key and three strings) to the columns of a stored
 * row, so each field read or write goes to the row instead of a Java field. The static copy,
 * copyOrUpdate and updateUnmanaged methods move values from a plain object into a managed one, and
 * createDetachedCopy goes the other way. Each proxy takes its realm, row and column indexes from
 * the thread-local context in initProxyState, so that context must be begun before a proxy is
 * constructed. The nested column-info class resolves the index of each of the four persisted
 * columns from the schema.
 */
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

public class MaintenanceModeRealmProxy extends MaintenanceMode
  implements MaintenanceModeInterface, RealmObjectProxy
{
  /**
   * Built once when the class loads; getExpectedObjectSchemaInfo always hands back this same
   * instance.
   */
  private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Column indexes used by every getter and setter; stays null until initProxyState has run.
   */
  private MaintenanceModeColumnInfo columnInfo;
  /**
   * Holds the realm, the row and the construction flags, and is assigned only in initProxyState.
   */
  private ProxyState<MaintenanceMode> proxyState;

  /**
   * The field has no initializer, so initProxyState must already have filled proxyState before
   * this runs; marking construction finished moves the setters from the default-value path to
   * direct row writes.
   */
  public MaintenanceModeRealmProxy()
  {
    this.proxyState.setConstructionFinished();
  }

  @Override
  public String realmGet$appStatus()
  {
    // Each getter first checks that the owning realm is still valid, then reads the column at the
    // index stored in columnInfo.
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getString(this.columnInfo.appStatusIndex);
  }

  @Override
  public int realmGet$id()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    // The key column is read as a 64-bit long and narrowed to int with a plain cast.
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
  public void realmSet$appStatus(String value)
  {
    // While the proxy is under construction, the value is written only if the thread context
    // allowed default values, and it goes to the table by column and row index with the final flag
    // true; after construction the realm is checked and the row is written directly.
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      Row row = this.proxyState.getRow$realm();
      // Null is stored as an explicit null, which the schema permits because the string columns
      // are not flagged required.
      if (value == null)
        row.getTable().setNull(this.columnInfo.appStatusIndex, row.getIndex(), true);
      else
        row.getTable().setString(this.columnInfo.appStatusIndex, row.getIndex(), value, true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      this.proxyState.getRow$realm().setNull(this.columnInfo.appStatusIndex);
      return;
    }
    this.proxyState.getRow$realm().setString(this.columnInfo.appStatusIndex, value);
  }

  @Override
  public void realmSet$id(int value)
  {
    // The key is fixed when the row is created: during construction this call does nothing, and
    // afterwards it checks the realm and then always throws a RealmException whose message comes
    // from NativeBridge.
    if (!this.proxyState.isUnderConstruction())
    {
      this.proxyState.getRealm$realm().checkIfValid();
      throw new RealmException(NativeBridge.getString(8067));
    }
  }

  @Override
  public void realmSet$message(String value)
  {
    // Same two-path scheme as realmSet$appStatus, applied to the message column.
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      Row row = this.proxyState.getRow$realm();
      if (value == null)
        row.getTable().setNull(this.columnInfo.messageIndex, row.getIndex(), true);
      else
        row.getTable().setString(this.columnInfo.messageIndex, row.getIndex(), value, true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      this.proxyState.getRow$realm().setNull(this.columnInfo.messageIndex);
      return;
    }
    this.proxyState.getRow$realm().setString(this.columnInfo.messageIndex, value);
  }

  @Override
  public void realmSet$title(String value)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue())
        return;
      Row row = this.proxyState.getRow$realm();
      if (value == null)
        row.getTable().setNull(this.columnInfo.titleIndex, row.getIndex(), true);
      else
        row.getTable().setString(this.columnInfo.titleIndex, row.getIndex(), value, true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      this.proxyState.getRow$realm().setNull(this.columnInfo.titleIndex);
      return;
    }
    this.proxyState.getRow$realm().setString(this.columnInfo.titleIndex, value);
  }

  /**
   * Creates a new managed row keyed by the source's id and copies the three string fields onto it
   * through the managed setters; the cache maps each source to its copy, so a source met twice
   * yields a single row.
   */
  public static MaintenanceMode copy(Realm realm, MaintenanceMode newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache)
  {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null)
    {
      return (MaintenanceMode)cachedRealmObject;
    }
    // createObjectInternal receives the boxed id as the key value, so realmSet$id is never called
    // on the copy.
    MaintenanceMode realmObject = realm.createObjectInternal(MaintenanceMode.class, Integer.valueOf(((MaintenanceModeInterface)newObject).realmGet$id()), false, Collections.emptyList());
    // The copy is cached before its fields are filled, so any later lookup of the same source
    // during this call finds the new row.
    cache.put(newObject, (RealmObjectProxy)realmObject);
    MaintenanceModeInterface realmObjectSource = (MaintenanceModeInterface)newObject;
    MaintenanceModeInterface realmObjectCopy = (MaintenanceModeInterface)realmObject;
    realmObjectCopy.realmSet$appStatus(realmObjectSource.realmGet$appStatus());
    realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
    realmObjectCopy.realmSet$message(realmObjectSource.realmGet$message());
    return realmObject;
  }

  // When updating is allowed, an existing row with the same primary key is reused instead of a new copy
  public static MaintenanceMode copyOrUpdate(Realm realm, MaintenanceMode object, boolean update, Map<RealmModel, RealmObjectProxy> cache)
  {
    // A managed source is returned unchanged when its realm has the same path; a source managed on
    // another thread is rejected; a source from a different path on this thread falls through and
    // is copied.
    if ((object instanceof RealmObjectProxy) && (((RealmObjectProxy)object).getProxyState().getRealm$realm() != null))
    {
      BaseRealm otherRealm = ((RealmObjectProxy)object).getProxyState().getRealm$realm();
      if (otherRealm.threadId != realm.threadId)
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      if (otherRealm.getPath().equals(realm.getPath()))
        return object;
    }
    // Thread-local context through which the proxy created below picks up its realm, row and
    // column info in initProxyState.
    BaseRealm.ThreadState objectContext = (BaseRealm.ThreadState)BaseRealm.threadLocalState.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null)
    {
      return (MaintenanceMode)cachedRealmObject;
    }
    boolean bool;
    MaintenanceModeRealmProxy realmObject;
    if (update)
    {
      Table table = realm.getTable(MaintenanceMode.class);
      // Searches the key column for the source's id; -1 means no row holds that key.
      long l = table.findFirstLong(((MaintenanceModeColumnInfo)realm.getSchema().getColumnInfo(MaintenanceMode.class)).idIndex, ((MaintenanceModeInterface)object).realmGet$id());
      if (l == -1L)
      {
        bool = false;
        realmObject = null;
      }
      else
      {
        try
        {
          // begin must come before the constructor so that initProxyState sees this row, and clear
          // in the finally block resets the context even if construction throws.
          objectContext.begin(realm, table.getUncheckedRow(l), realm.getSchema().getColumnInfo(MaintenanceMode.class), false, Collections.emptyList());
          realmObject = new MaintenanceModeRealmProxy();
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
    // bool is true only when update was requested and a row was found. Example: with update true
    // and id 7 stored at row 3, row 3 is reused and its strings are overwritten; if id 7 is absent
    // or update is false, copy creates a new row.
    if (bool)
      return updateUnmanaged(realm, realmObject, object, cache);
    return copy(realm, object, update, cache);
  }

  /**
   * Copies the three string fields from newObject onto realmObject through its setters, leaves the
   * key as it is and returns realmObject; realm and cache are not read.
   */
  static MaintenanceMode updateUnmanaged(Realm realm, MaintenanceMode realmObject, MaintenanceMode newObject, Map<RealmModel, RealmObjectProxy> cache)
  {
    MaintenanceModeInterface realmObjectTarget = (MaintenanceModeInterface)realmObject;
    MaintenanceModeInterface realmObjectSource = (MaintenanceModeInterface)newObject;
    String str = realmObjectSource.realmGet$appStatus();
    realmObjectTarget.realmSet$appStatus(str);
    str = realmObjectSource.realmGet$title();
    realmObjectTarget.realmSet$title(str);
    str = realmObjectSource.realmGet$message();
    realmObjectTarget.realmSet$message(str);
    return realmObject;
  }

  public static MaintenanceModeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo)
  {
    return new MaintenanceModeColumnInfo(schemaInfo);
  }

  /**
   * Builds a plain object from a managed one, keeping one plain object per source in cache.
   * Example: first met at depth 2, the object is cached with minDepth 2; met again at depth 3, the
   * cached object is returned as is; met at depth 1, the same object is refilled and minDepth
   * drops to 1. A null source or a depth above maxDepth yields null.
   */
  public static MaintenanceMode createDetachedCopy(MaintenanceMode realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache)
  {
    if ((currentDepth > maxDepth) || (realmObject == null))
    {
      return null;
    }
    MaintenanceMode unmanagedObject;
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    if (cachedObject == null)
    {
      unmanagedObject = new MaintenanceMode();
      cache.put(realmObject, new CacheData<>(currentDepth, unmanagedObject));
    }
    else
    {
      if (currentDepth >= cachedObject.minDepth)
      {
        return (MaintenanceMode)cachedObject.object;
      }
      unmanagedObject = (MaintenanceMode)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    MaintenanceModeInterface unmanagedCopy = (MaintenanceModeInterface)unmanagedObject;
    MaintenanceModeInterface realmSource = (MaintenanceModeInterface)realmObject;
    int i = realmSource.realmGet$id();
    // The plain object's own setter receives the key here, unlike in the managed copy path.
    unmanagedCopy.realmSet$id(i);
    String str = realmSource.realmGet$appStatus();
    unmanagedCopy.realmSet$appStatus(str);
    str = realmSource.realmGet$title();
    unmanagedCopy.realmSet$title(str);
    str = realmSource.realmGet$message();
    unmanagedCopy.realmSet$message(str);
    return unmanagedObject;
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
  {
    return schemaInfo;
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    // The counts size the builder for four persisted and no computed properties and match the
    // calls below. The integer property is flagged primary key, indexed and required; the three
    // strings carry none of these flags and so may hold null.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.getString(8062), 4, 0);
    builder.addPersistedProperty(NativeBridge.getString(8063), RealmFieldType.INTEGER, true, true, true);
    builder.addPersistedProperty(NativeBridge.getString(8064), RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NativeBridge.getString(8065), RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NativeBridge.getString(8066), RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  @Override
  public void initProxyState()
  {
    // Only the first call binds state; later calls keep the realm and row already set.
    if (this.proxyState == null)
    {
      BaseRealm.ThreadState objectContext = (BaseRealm.ThreadState)BaseRealm.threadLocalState.get();
      this.columnInfo = (MaintenanceModeColumnInfo)objectContext.getColumnInfo();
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
    // Two proxies are equal when they share class, realm path, table name and row index; the path
    // and the name are compared null-safely.
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    MaintenanceModeRealmProxy otherProxy = (MaintenanceModeRealmProxy)other;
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
    // Mixes the same three parts that equals compares, so equal proxies hash alike: 527 is the
    // seed 17 times 31, the path and table hashes are combined by factor 31, and the row index is
    // folded by xoring its high and low halves. Example: row 3 adds 3; row 4294967297 (high half
    // 1, low half 1) adds 0.
    int i = (realmName != null ? realmName.hashCode() : 0) + 527;
    i = (i * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31;
    return i + (int)(l >>> 32 ^ l);
  }

  @Override
  public String toString()
  {
    // An object that is no longer valid prints a fixed NativeBridge string; otherwise the fields
    // are joined with NativeBridge separators, and a null string field is replaced by its own
    // NativeBridge placeholder.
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
   * Holds the column index of each persisted field for one schema; copyColumnInfo moves these
   * indexes into another instance.
   */
  public static final class MaintenanceModeColumnInfo extends ColumnInfo
  {
    long appStatusIndex;
    long idIndex;
    long messageIndex;
    long titleIndex;

    MaintenanceModeColumnInfo(OsSchemaInfo schemaInfo)
    {
      // The argument is the column count, four, matching the indexes resolved below.
      super(4);
      // Finds the object schema by the class name from NativeBridge, then resolves each column
      // index from it with getValidColumnIndex.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.getString(11698));
      this.idIndex = getValidColumnIndex(NativeBridge.getString(11699), NativeBridge.getString(11700), objectSchemaInfo);
      this.appStatusIndex = getValidColumnIndex(NativeBridge.getString(11701), NativeBridge.getString(11702), objectSchemaInfo);
      this.titleIndex = getValidColumnIndex(NativeBridge.getString(11703), NativeBridge.getString(11704), objectSchemaInfo);
      this.messageIndex = getValidColumnIndex(NativeBridge.getString(11705), NativeBridge.getString(11706), objectSchemaInfo);
    }

    @Override
    protected final void copyColumnInfo(ColumnInfo rawSrc, ColumnInfo rawDst)
    {
      // Both arguments must be this class, or the casts throw ClassCastException; all four indexes
      // are copied.
      MaintenanceModeColumnInfo src = (MaintenanceModeColumnInfo)rawSrc;
      MaintenanceModeColumnInfo dst = (MaintenanceModeColumnInfo)rawDst;
      dst.idIndex = src.idIndex;
      dst.appStatusIndex = src.appStatusIndex;
      dst.titleIndex = src.titleIndex;
      dst.messageIndex = src.messageIndex;
    }
  }
}
