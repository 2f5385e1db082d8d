/*
 * Maps a FreePeriod model onto a row of a Realm table, so reading or writing any of its eight
 * fields goes to the database row rather than to a Java field. FreePeriodColumnInfo resolves each
 * field's column index once from the schema. injectObjectContext moves that info, the realm and
 * the row from the current thread's object context into proxyState, which every accessor reads.
 * Static helpers describe the expected schema, copy an object into a realm, and make detached
 * copies back out of it. Identity in equals and hashCode comes from the realm path, table name and
 * row index, not from field values.
 */
package unnamed;

import com.talvenia.selravio.data.models.card.FreePeriod;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.Map;

import app.strings.NativeBridge;

@SuppressWarnings("all")
public class FreePeriodProxy extends FreePeriod
    implements RealmObjectProxy, FreePeriodRealmAccess {

  /**
   * Holds one column index per persisted property, so accessors can reach a column by index and
   * need no name lookup on each call.
   */
  public static final class FreePeriodColumnInfo extends ColumnInfo {
    long rangeIndex;
    long beginningAtIndex;
    long endingAtIndex;
    long recurringIndex;
    long freeOccurrencesIndex;
    long occurrencesIndex;
    long cardTemplateMonthlyFreeOccurrencesIndex;
    long unusedFreeAtmWithdrawalsIndex;

    /**
     * Finds this model's object schema by a looked-up name, then registers each of the eight
     * columns from a pair of looked-up strings and keeps the returned index. super(8) sizes the
     * base for exactly these eight columns.
     */
    FreePeriodColumnInfo(OsSchemaInfo schemaInfo) {
      super(8);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.lookupString(17750));
      this.rangeIndex = addColumnDetails(NativeBridge.lookupString(17751), NativeBridge.lookupString(17752), objectSchemaInfo);
      this.beginningAtIndex = addColumnDetails(NativeBridge.lookupString(17753), NativeBridge.lookupString(17754), objectSchemaInfo);
      this.endingAtIndex = addColumnDetails(NativeBridge.lookupString(17755), NativeBridge.lookupString(17756), objectSchemaInfo);
      this.recurringIndex = addColumnDetails(NativeBridge.lookupString(17757), NativeBridge.lookupString(17758), objectSchemaInfo);
      this.freeOccurrencesIndex = addColumnDetails(NativeBridge.lookupString(17759), NativeBridge.lookupString(17760), objectSchemaInfo);
      this.occurrencesIndex = addColumnDetails(NativeBridge.lookupString(17761), NativeBridge.lookupString(17762), objectSchemaInfo);
      this.cardTemplateMonthlyFreeOccurrencesIndex = addColumnDetails(NativeBridge.lookupString(17763), NativeBridge.lookupString(17764), objectSchemaInfo);
      this.unusedFreeAtmWithdrawalsIndex = addColumnDetails(NativeBridge.lookupString(17765), NativeBridge.lookupString(17766), objectSchemaInfo);
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
      final FreePeriodColumnInfo srcInfo = (FreePeriodColumnInfo) src;
      final FreePeriodColumnInfo dstInfo = (FreePeriodColumnInfo) dst;
      dstInfo.rangeIndex = srcInfo.rangeIndex;
      dstInfo.beginningAtIndex = srcInfo.beginningAtIndex;
      dstInfo.endingAtIndex = srcInfo.endingAtIndex;
      dstInfo.recurringIndex = srcInfo.recurringIndex;
      dstInfo.freeOccurrencesIndex = srcInfo.freeOccurrencesIndex;
      dstInfo.occurrencesIndex = srcInfo.occurrencesIndex;
      dstInfo.cardTemplateMonthlyFreeOccurrencesIndex = srcInfo.cardTemplateMonthlyFreeOccurrencesIndex;
      dstInfo.unusedFreeAtmWithdrawalsIndex = srcInfo.unusedFreeAtmWithdrawalsIndex;
    }
  }

  /**
   * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  private FreePeriodColumnInfo columnInfo;
  /**
   * Stays null until injectObjectContext runs; every accessor, equals and hashCode dereference it.
   */
  private ProxyState<FreePeriod> proxyState;

  public FreePeriodProxy() {
    // The proxy state is only created later in injectObjectContext(), so when this constructor runs the field is
    // still null and this call dereferences null.
    proxyState.setConstructionFinished();
  }

  @Override
  public void injectObjectContext() {
    // Returns early so that a second call keeps the existing state instead of rebinding the proxy
    // to whatever row the thread context now holds.
    if (this.proxyState != null) {
      return;
    }
    // Per-thread context is read here, so injectObjectContext() must run on the thread that is building the object,
    // before it reads or writes any field.
    final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
    // The cast assumes the context was filled for this model; column info for another model fails
    // here with ClassCastException.
    this.columnInfo = (FreePeriodColumnInfo) threadState.getColumnInfo();
    this.proxyState = new ProxyState<FreePeriod>(this);
    proxyState.setRealm(threadState.getRealm());
    proxyState.setRow(threadState.getRow());
    proxyState.setAcceptDefaultValue(threadState.getAcceptDefaultValue());
    proxyState.setExcludeFields(threadState.getExcludeFields());
  }

  @Override
  public ProxyState<?> getProxyState() {
    return proxyState;
  }

  @SuppressWarnings("cast")
  public String realmGet$range() {
    // Throws if the realm is closed or used on the wrong thread, before any row access. Every
    // getter below starts with the same check.
    proxyState.getRealm().checkIfValid();
    return (java.lang.String) proxyState.getRow().getString(columnInfo.rangeIndex);
  }

  public void realmSet$range(String value) {
    // While the object is still being built, writes go through the table with the trailing true
    // flag, and only when the context accepts default values. Otherwise the value is dropped
    // without an error.
    if (proxyState.isUnderConstruction()) {
      if (proxyState.getAcceptDefaultValue()) {
        Row row = proxyState.getRow();
        if (value == null) {
          row.getTable().setNull(columnInfo.rangeIndex, row.getIndex(), true);
        } else {
          row.getTable().setString(columnInfo.rangeIndex, row.getIndex(), value, true);
        }
      }
    } else {
      proxyState.getRealm().checkIfValid();
      // A null clears the column instead of storing a value, so the getter returns null
      // afterwards.
      if (value == null) {
        proxyState.getRow().setNull(columnInfo.rangeIndex);
      } else {
        proxyState.getRow().setString(columnInfo.rangeIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public java.util.Date realmGet$beginningAt() {
    proxyState.getRealm().checkIfValid();
    // The column is nullable, so null is returned explicitly instead of reading a date from an
    // empty cell.
    if (proxyState.getRow().isNull(columnInfo.beginningAtIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow().getDate(columnInfo.beginningAtIndex);
  }

  public void realmSet$beginningAt(java.util.Date value) {
    // Follows the same construction and default-value rules as realmSet$range, with setDate for
    // non-null values.
    if (proxyState.isUnderConstruction()) {
      if (proxyState.getAcceptDefaultValue()) {
        Row row = proxyState.getRow();
        if (value == null) {
          row.getTable().setNull(columnInfo.beginningAtIndex, row.getIndex(), true);
        } else {
          row.getTable().setDate(columnInfo.beginningAtIndex, row.getIndex(), value, true);
        }
      }
    } else {
      proxyState.getRealm().checkIfValid();
      if (value == null) {
        proxyState.getRow().setNull(columnInfo.beginningAtIndex);
      } else {
        proxyState.getRow().setDate(columnInfo.beginningAtIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public java.util.Date realmGet$endingAt() {
    proxyState.getRealm().checkIfValid();
    if (proxyState.getRow().isNull(columnInfo.endingAtIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow().getDate(columnInfo.endingAtIndex);
  }

  public void realmSet$endingAt(java.util.Date value) {
    // Same two paths as the other setters: a table write during construction, a row write with a
    // validity check afterwards.
    if (proxyState.isUnderConstruction()) {
      if (proxyState.getAcceptDefaultValue()) {
        Row row = proxyState.getRow();
        if (value == null) {
          row.getTable().setNull(columnInfo.endingAtIndex, row.getIndex(), true);
        } else {
          row.getTable().setDate(columnInfo.endingAtIndex, row.getIndex(), value, true);
        }
      }
    } else {
      proxyState.getRealm().checkIfValid();
      if (value == null) {
        proxyState.getRow().setNull(columnInfo.endingAtIndex);
      } else {
        proxyState.getRow().setDate(columnInfo.endingAtIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public Boolean realmGet$recurring() {
    proxyState.getRealm().checkIfValid();
    // A null cell becomes a null Boolean, so callers must not unbox the result without checking
    // it.
    if (proxyState.getRow().isNull(columnInfo.recurringIndex)) {
      return null;
    }
    return (java.lang.Boolean) proxyState.getRow().getBoolean(columnInfo.recurringIndex);
  }

  public void realmSet$recurring(Boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (proxyState.getAcceptDefaultValue()) {
        Row row = proxyState.getRow();
        if (value == null) {
          row.getTable().setNull(columnInfo.recurringIndex, row.getIndex(), true);
        } else {
          row.getTable().setBoolean(columnInfo.recurringIndex, row.getIndex(), value, true);
        }
      }
    } else {
      proxyState.getRealm().checkIfValid();
      if (value == null) {
        proxyState.getRow().setNull(columnInfo.recurringIndex);
      } else {
        proxyState.getRow().setBoolean(columnInfo.recurringIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public Integer realmGet$freeOccurrences() {
    proxyState.getRealm().checkIfValid();
    if (proxyState.getRow().isNull(columnInfo.freeOccurrencesIndex)) {
      return null;
    }
    // The stored long is narrowed to int, so a value outside int range keeps only its low 32 bits.
    // For example, 4294967301 (2^32 + 5) comes back as 5.
    return (int) proxyState.getRow().getLong(columnInfo.freeOccurrencesIndex);
  }

  public void realmSet$freeOccurrences(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (proxyState.getAcceptDefaultValue()) {
        Row row = proxyState.getRow();
        if (value == null) {
          row.getTable().setNull(columnInfo.freeOccurrencesIndex, row.getIndex(), true);
        } else {
          // The Integer is unboxed and widened to long for storage. The null case is handled
          // above, so unboxing cannot throw here.
          row.getTable().setLong(columnInfo.freeOccurrencesIndex, row.getIndex(), value, true);
        }
      }
    } else {
      proxyState.getRealm().checkIfValid();
      if (value == null) {
        proxyState.getRow().setNull(columnInfo.freeOccurrencesIndex);
      } else {
        proxyState.getRow().setLong(columnInfo.freeOccurrencesIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public Integer realmGet$occurrences() {
    proxyState.getRealm().checkIfValid();
    if (proxyState.getRow().isNull(columnInfo.occurrencesIndex)) {
      return null;
    }
    // Narrowed from long to int in the same way as freeOccurrences.
    return (int) proxyState.getRow().getLong(columnInfo.occurrencesIndex);
  }

  public void realmSet$occurrences(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (proxyState.getAcceptDefaultValue()) {
        Row row = proxyState.getRow();
        if (value == null) {
          row.getTable().setNull(columnInfo.occurrencesIndex, row.getIndex(), true);
        } else {
          row.getTable().setLong(columnInfo.occurrencesIndex, row.getIndex(), value, true);
        }
      }
    } else {
      proxyState.getRealm().checkIfValid();
      if (value == null) {
        proxyState.getRow().setNull(columnInfo.occurrencesIndex);
      } else {
        proxyState.getRow().setLong(columnInfo.occurrencesIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public Integer realmGet$cardTemplateMonthlyFreeOccurrences() {
    proxyState.getRealm().checkIfValid();
    // Returns null for an empty cell rather than zero, so "unset" and 0 stay distinct.
    if (proxyState.getRow().isNull(columnInfo.cardTemplateMonthlyFreeOccurrencesIndex)) {
      return null;
    }
    return (int) proxyState.getRow().getLong(columnInfo.cardTemplateMonthlyFreeOccurrencesIndex);
  }

  public void realmSet$cardTemplateMonthlyFreeOccurrences(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (proxyState.getAcceptDefaultValue()) {
        Row row = proxyState.getRow();
        if (value == null) {
          row.getTable().setNull(columnInfo.cardTemplateMonthlyFreeOccurrencesIndex, row.getIndex(), true);
        } else {
          row.getTable().setLong(columnInfo.cardTemplateMonthlyFreeOccurrencesIndex, row.getIndex(), value, true);
        }
      }
    } else {
      proxyState.getRealm().checkIfValid();
      if (value == null) {
        proxyState.getRow().setNull(columnInfo.cardTemplateMonthlyFreeOccurrencesIndex);
      } else {
        proxyState.getRow().setLong(columnInfo.cardTemplateMonthlyFreeOccurrencesIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public Integer realmGet$unusedFreeAtmWithdrawals() {
    proxyState.getRealm().checkIfValid();
    if (proxyState.getRow().isNull(columnInfo.unusedFreeAtmWithdrawalsIndex)) {
      return null;
    }
    // Same narrowing as the other integer getters: only the low 32 bits of the stored long
    // survive.
    return (int) proxyState.getRow().getLong(columnInfo.unusedFreeAtmWithdrawalsIndex);
  }

  public void realmSet$unusedFreeAtmWithdrawals(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (proxyState.getAcceptDefaultValue()) {
        Row row = proxyState.getRow();
        if (value == null) {
          row.getTable().setNull(columnInfo.unusedFreeAtmWithdrawalsIndex, row.getIndex(), true);
        } else {
          // As in the other integer setters, this write is skipped entirely when the context does
          // not accept default values.
          row.getTable().setLong(columnInfo.unusedFreeAtmWithdrawalsIndex, row.getIndex(), value, true);
        }
      }
    } else {
      proxyState.getRealm().checkIfValid();
      if (value == null) {
        proxyState.getRow().setNull(columnInfo.unusedFreeAtmWithdrawalsIndex);
      } else {
        proxyState.getRow().setLong(columnInfo.unusedFreeAtmWithdrawalsIndex, value);
      }
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares eight persisted properties and no computed ones. That count must match the
    // properties added below and the super(8) in the column info.
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.lookupString(9245), 8, 0);
    // All three boolean flags are false for every property, so none is a primary key, indexed or
    // required. This is why every getter allows null.
    builder.addPersistedProperty(NativeBridge.lookupString(9246), RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NativeBridge.lookupString(9247), RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty(NativeBridge.lookupString(9248), RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty(NativeBridge.lookupString(9249), RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty(NativeBridge.lookupString(9250), RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty(NativeBridge.lookupString(9251), RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty(NativeBridge.lookupString(9252), RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty(NativeBridge.lookupString(9253), RealmFieldType.INTEGER, false, false, false);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Called once per schema to build the column index table that injectObjectContext later receives
   * through the thread context.
   */
  public static FreePeriodColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new FreePeriodColumnInfo(schemaInfo);
  }

  @SuppressWarnings("cast")
  public static FreePeriod copyOrUpdate(Realm realm, FreePeriod object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // An object already managed by a realm on another thread is rejected. One managed by a realm
    // at the same path is returned as is, with no copy.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().getRealm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).getProxyState().getRealm();
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException(NativeBridge.lookupString(9244));
      }
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
    // The cache maps source objects to their managed copies, so one source reached twice in a
    // graph yields a single copy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (FreePeriod) cachedRealmObject;
    } else {
      return copy(realm, object, update, cache);
    }
  }

  public static FreePeriod copy(Realm realm, FreePeriod newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (FreePeriod) cachedRealmObject;
    } else {
      // The new object is created with no primary key and an empty list of excluded columns.
      FreePeriod realmObject = realm.createObjectInternal(FreePeriod.class, false, Collections.emptyList());
      // The copy is cached before its fields are filled, so a cycle back to newObject finds this
      // copy instead of recursing again.
      cache.put(newObject, (RealmObjectProxy) realmObject);
      // The cast requires newObject to implement FreePeriodRealmAccess; fields are read through it
      // so that managed and unmanaged sources behave the same.
      FreePeriodRealmAccess realmObjectSource = (FreePeriodRealmAccess) newObject;
      FreePeriodRealmAccess realmObjectCopy = (FreePeriodRealmAccess) realmObject;

      realmObjectCopy.realmSet$range(realmObjectSource.realmGet$range());
      realmObjectCopy.realmSet$beginningAt(realmObjectSource.realmGet$beginningAt());
      realmObjectCopy.realmSet$endingAt(realmObjectSource.realmGet$endingAt());
      realmObjectCopy.realmSet$recurring(realmObjectSource.realmGet$recurring());
      realmObjectCopy.realmSet$freeOccurrences(realmObjectSource.realmGet$freeOccurrences());
      realmObjectCopy.realmSet$occurrences(realmObjectSource.realmGet$occurrences());
      realmObjectCopy.realmSet$cardTemplateMonthlyFreeOccurrences(realmObjectSource.realmGet$cardTemplateMonthlyFreeOccurrences());
      realmObjectCopy.realmSet$unusedFreeAtmWithdrawals(realmObjectSource.realmGet$unusedFreeAtmWithdrawals());
      return realmObject;
    }
  }

  public static FreePeriod createDetachedCopy(FreePeriod realmObject, int
      currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    FreePeriod unmanagedObject;
    // Depth limits the detached graph. For example, with maxDepth 1 a call at depth 2 returns null
    // instead of an object.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    if (cachedObject == null) {
      unmanagedObject = new FreePeriod();
      cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Return the cached copy, or refill it when it was first reached at a greater depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (FreePeriod) cachedObject.object;
      }
      unmanagedObject = (FreePeriod) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    FreePeriodRealmAccess unmanagedCopy = (FreePeriodRealmAccess) unmanagedObject;
    FreePeriodRealmAccess realmSource = (FreePeriodRealmAccess) realmObject;
    // Each getter here reads the managed row, so the realm must still be valid while the detached
    // copy is made.
    unmanagedCopy.realmSet$range(realmSource.realmGet$range());
    unmanagedCopy.realmSet$beginningAt(realmSource.realmGet$beginningAt());
    unmanagedCopy.realmSet$endingAt(realmSource.realmGet$endingAt());
    unmanagedCopy.realmSet$recurring(realmSource.realmGet$recurring());
    unmanagedCopy.realmSet$freeOccurrences(realmSource.realmGet$freeOccurrences());
    unmanagedCopy.realmSet$occurrences(realmSource.realmGet$occurrences());
    unmanagedCopy.realmSet$cardTemplateMonthlyFreeOccurrences(realmSource.realmGet$cardTemplateMonthlyFreeOccurrences());
    unmanagedCopy.realmSet$unusedFreeAtmWithdrawals(realmSource.realmGet$unusedFreeAtmWithdrawals());

    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // A deleted or otherwise invalid object yields a fixed looked-up string instead of reading its
    // row.
    if (!RealmObjectUtils.isValid(this)) {
      return NativeBridge.lookupString(9254);
    }
    StringBuilder stringBuilder = new StringBuilder(NativeBridge.lookupString(9255));
    stringBuilder.append(NativeBridge.lookupString(9256));
    // Each field is appended between looked-up separator strings, and a null field is shown by its
    // own looked-up placeholder.
    stringBuilder.append(realmGet$range() != null ? realmGet$range() : NativeBridge.lookupString(9280));
    stringBuilder.append(NativeBridge.lookupString(9257));
    stringBuilder.append(NativeBridge.lookupString(9258));
    stringBuilder.append(NativeBridge.lookupString(9259));
    stringBuilder.append(realmGet$beginningAt() != null ? realmGet$beginningAt() : NativeBridge.lookupString(9281));
    stringBuilder.append(NativeBridge.lookupString(9260));
    stringBuilder.append(NativeBridge.lookupString(9261));
    stringBuilder.append(NativeBridge.lookupString(9262));
    stringBuilder.append(realmGet$endingAt() != null ? realmGet$endingAt() : NativeBridge.lookupString(9282));
    stringBuilder.append(NativeBridge.lookupString(9263));
    stringBuilder.append(NativeBridge.lookupString(9264));
    stringBuilder.append(NativeBridge.lookupString(9265));
    stringBuilder.append(realmGet$recurring() != null ? realmGet$recurring() : NativeBridge.lookupString(9283));
    stringBuilder.append(NativeBridge.lookupString(9266));
    stringBuilder.append(NativeBridge.lookupString(9267));
    stringBuilder.append(NativeBridge.lookupString(9268));
    stringBuilder.append(realmGet$freeOccurrences() != null ? realmGet$freeOccurrences() : NativeBridge.lookupString(9284));
    stringBuilder.append(NativeBridge.lookupString(9269));
    stringBuilder.append(NativeBridge.lookupString(9270));
    stringBuilder.append(NativeBridge.lookupString(9271));
    stringBuilder.append(realmGet$occurrences() != null ? realmGet$occurrences() : NativeBridge.lookupString(9285));
    stringBuilder.append(NativeBridge.lookupString(9272));
    stringBuilder.append(NativeBridge.lookupString(9273));
    stringBuilder.append(NativeBridge.lookupString(9274));
    stringBuilder.append(realmGet$cardTemplateMonthlyFreeOccurrences() != null ? realmGet$cardTemplateMonthlyFreeOccurrences() : NativeBridge.lookupString(9286));
    stringBuilder.append(NativeBridge.lookupString(9275));
    stringBuilder.append(NativeBridge.lookupString(9276));
    stringBuilder.append(NativeBridge.lookupString(9277));
    stringBuilder.append(realmGet$unusedFreeAtmWithdrawals() != null ? realmGet$unusedFreeAtmWithdrawals() : NativeBridge.lookupString(9287));
    stringBuilder.append(NativeBridge.lookupString(9278));
    stringBuilder.append(NativeBridge.lookupString(9279));
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // The hash uses only the realm path, table name and row index, the same three values that
    // equals compares, so equal proxies hash alike.
    String realmName = proxyState.getRealm().getPath();
    String tableName = proxyState.getRow().getTable().getName();
    long rowIndex = proxyState.getRow().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the high 32 bits of the row index into the low ones. For row index 5 the high half is
    // 0, so this adds 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another FreePeriodProxy can be equal, so an unmanaged FreePeriod with identical field
    // values is never equal to a proxy.
    if (o == null || getClass() != o.getClass()) return false;

    FreePeriodProxy aFreePeriod = (FreePeriodProxy)o;

    String path = proxyState.getRealm().getPath();
    String otherPath = aFreePeriod.proxyState.getRealm().getPath();
    // Null-safe comparison: two null paths count as equal, and one null path against a non-null
    // path does not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow().getTable().getName();
    String otherTableName = aFreePeriod.proxyState.getRow().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Proxies at the same path and table are equal only when they point at the same row index,
    // whatever their field values.
    if (proxyState.getRow().getIndex() != aFreePeriod.proxyState.getRow().getIndex()) return false;

    return true;
  }

}
