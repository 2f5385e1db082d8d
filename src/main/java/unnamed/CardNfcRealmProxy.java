/*
 * Maps a CardNfc onto a Realm-managed table row. A schema description built once at class load
 * declares seven nullable columns, and CardNfcColumnInfo resolves their indices against an opened
 * schema. Each realmGet$/realmSet$ pair then reads or writes one cell through the ProxyState that
 * injectObjectContext installs from the thread's object context. The static copy and copyOrUpdate
 * move an object into a Realm through setter calls, and createDetachedCopy goes the other way into
 * a plain CardNfc. The accessors, hashCode and the field checks in equals all dereference
 * proxyState and columnInfo, so they depend on injectObjectContext having run first.
 */
package unnamed;

import com.talvenia.selravio.data.models.card.CardNfc;

import app.strings.NativeBridge;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

/**
 * Extends CardNfc, so a managed proxy can be used wherever a CardNfc is expected. The
 * CardNfcRealmInterface methods are what the static copy helpers cast to when they move values.
 */
public class CardNfcRealmProxy extends CardNfc
    implements RealmObjectProxy, CardNfcRealmInterface {

    /**
     * Caches the column index of each of the seven fields, so accessors use a stored long instead
     * of looking a column up by name on every read or write.
     */
    public static final class CardNfcColumnInfo extends ColumnInfo {
        long idIndex;
        long registeredAtIndex;
        long removedAtIndex;
        long masterCardIdIndex;
        long identifierIndex;
        long createdAtIndex;
        long updatedAtIndex;

        CardNfcColumnInfo(OsSchemaInfo schemaInfo) {
            // Seven is the capacity passed to the base class, one per addColumnDetails call below.
            // Adding a field means raising it and adding an index field.
            super(7);
            // The class name and every column name are fetched from NativeBridge by numeric key.
            // Each addColumnDetails call takes two such strings and returns the index that the
            // matching accessor reads later.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.getString(5248));
            this.idIndex = addColumnDetails(NativeBridge.getString(5249), NativeBridge.getString(5250), objectSchemaInfo);
            this.registeredAtIndex = addColumnDetails(NativeBridge.getString(5251), NativeBridge.getString(5252), objectSchemaInfo);
            this.removedAtIndex = addColumnDetails(NativeBridge.getString(5253), NativeBridge.getString(5254), objectSchemaInfo);
            this.masterCardIdIndex = addColumnDetails(NativeBridge.getString(5255), NativeBridge.getString(5256), objectSchemaInfo);
            this.identifierIndex = addColumnDetails(NativeBridge.getString(5257), NativeBridge.getString(5258), objectSchemaInfo);
            this.createdAtIndex = addColumnDetails(NativeBridge.getString(5259), NativeBridge.getString(5260), objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails(NativeBridge.getString(5261), NativeBridge.getString(5262), objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrcColumnInfo, ColumnInfo rawDstColumnInfo) {
            final CardNfcColumnInfo src = (CardNfcColumnInfo) rawSrcColumnInfo;
            final CardNfcColumnInfo dst = (CardNfcColumnInfo) rawDstColumnInfo;
            dst.idIndex = src.idIndex;
            dst.registeredAtIndex = src.registeredAtIndex;
            dst.removedAtIndex = src.removedAtIndex;
            dst.masterCardIdIndex = src.masterCardIdIndex;
            dst.identifierIndex = src.identifierIndex;
            dst.createdAtIndex = src.createdAtIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
        }
    }

    /**
     * Built once when the class is initialized and shared by every instance. getSchemaInfo hands
     * out this same object.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();
    /**
     * Stays null until injectObjectContext runs. It is the only source of the realm and row that
     * the accessors use.
     */
    private ProxyState<CardNfc> proxyState;
    /**
     * Assigned in the same step as proxyState from the same thread context, so both are null until
     * then.
     */
    private CardNfcColumnInfo columnInfo;
    
    public CardNfcRealmProxy() {
        // Runs in the constructor, so proxyState must already be set by the time this line
        // executes; injectObjectContext() is where it gets assigned.
        proxyState.setConstructionFinished();
    }
    
    @Override
    public void injectObjectContext() {
        if (proxyState == null) {
            final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
            columnInfo = (CardNfcColumnInfo) threadState.getColumnInfo();
            proxyState = new ProxyState<CardNfc>(this);
            proxyState.setRealm(threadState.getRealm());
            proxyState.setRow(threadState.getRow());
            // Copied so the setters can check, while construction is still in progress, whether
            // assignments should reach the table at all.
            proxyState.setAcceptDefaultValue(threadState.getAcceptDefaultValue());
            proxyState.setExcludeFields(threadState.getExcludeFields());
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$id() {
        proxyState.getRealm().checkIfValid();
        // The null test has to come first because getLong returns a primitive and cannot signal an
        // empty cell.
        if (proxyState.getRow().isNull(columnInfo.idIndex)) { return null; }
        return (int) proxyState.getRow().getLong(columnInfo.idIndex);
    }

    public void realmSet$id(Integer value) {
        // While the object is still being constructed, writes go straight to the table, and only
        // if default values are accepted. Otherwise the assignment is dropped without error. Every
        // setter in this class follows the same two phases.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                if (value == null) {
                    // The trailing true marks this write as a default value rather than an
                    // explicit set.
                    row.getTable().setNull(columnInfo.idIndex, row.getIndex(), true);
                } else {
                    row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value.intValue(), true);
                }
            }
            // Returning here keeps construction-time writes off the ordinary row path and its
            // validity check below.
            return;
        }

        // After construction, each write first confirms the Realm is usable. It then stores null,
        // or the int widened to long, such as 7 becoming 7L.
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.idIndex);
        } else {
            proxyState.getRow().setLong(columnInfo.idIndex, value.intValue());
        }
    }

    /**
     * Same pattern as the integer getters, except the row's date read already yields an object.
     * The isNull test still decides the null case explicitly.
     */
    public Date realmGet$registeredAt() {
        proxyState.getRealm().checkIfValid();
        if (proxyState.getRow().isNull(columnInfo.registeredAtIndex)) { return null; }
        return proxyState.getRow().getDate(columnInfo.registeredAtIndex);
    }

    public void realmSet$registeredAt(Date value) {
        // Date setters mirror realmSet$id and use setDate for non-null values.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.registeredAtIndex, row.getIndex(), true);
                } else {
                    row.getTable().setDate(columnInfo.registeredAtIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.registeredAtIndex);
        } else {
            proxyState.getRow().setDate(columnInfo.registeredAtIndex, value);
        }
    }

    /**
     * Reads its own column, removedAtIndex, but otherwise behaves like realmGet$registeredAt.
     */
    public Date realmGet$removedAt() {
        proxyState.getRealm().checkIfValid();
        if (proxyState.getRow().isNull(columnInfo.removedAtIndex)) { return null; }
        return proxyState.getRow().getDate(columnInfo.removedAtIndex);
    }

    public void realmSet$removedAt(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.removedAtIndex, row.getIndex(), true);
                } else {
                    row.getTable().setDate(columnInfo.removedAtIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.removedAtIndex);
        } else {
            proxyState.getRow().setDate(columnInfo.removedAtIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$masterCardId() {
        proxyState.getRealm().checkIfValid();
        if (proxyState.getRow().isNull(columnInfo.masterCardIdIndex)) { return null; }
        return (int) proxyState.getRow().getLong(columnInfo.masterCardIdIndex);
    }

    public void realmSet$masterCardId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.masterCardIdIndex, row.getIndex(), true);
                } else {
                    // value.intValue() is widened back to long for the INTEGER column.
                    row.getTable().setLong(columnInfo.masterCardIdIndex, row.getIndex(), value.intValue(), true);
                }
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.masterCardIdIndex);
        } else {
            proxyState.getRow().setLong(columnInfo.masterCardIdIndex, value.intValue());
        }
    }

    public String realmGet$identifier() {
        // Unlike the other getters there is no isNull check. The String from getString is returned
        // as is.
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.identifierIndex);
    }

    public void realmSet$identifier(String value) {
        // Strings go through setString when non-null and setNull otherwise, inside the same
        // construction-time branch as the other setters.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.identifierIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.identifierIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.identifierIndex);
        } else {
            proxyState.getRow().setString(columnInfo.identifierIndex, value);
        }
    }

    public Date realmGet$createdAt() {
        proxyState.getRealm().checkIfValid();
        if (proxyState.getRow().isNull(columnInfo.createdAtIndex)) { return null; }
        return proxyState.getRow().getDate(columnInfo.createdAtIndex);
    }

    public void realmSet$createdAt(Date value) {
        // Same two-phase write as the other date setters, targeting createdAtIndex.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.createdAtIndex, row.getIndex(), true);
                } else {
                    row.getTable().setDate(columnInfo.createdAtIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.createdAtIndex);
        } else {
            proxyState.getRow().setDate(columnInfo.createdAtIndex, value);
        }
    }

    public Date realmGet$updatedAt() {
        proxyState.getRealm().checkIfValid();
        if (proxyState.getRow().isNull(columnInfo.updatedAtIndex)) { return null; }
        return proxyState.getRow().getDate(columnInfo.updatedAtIndex);
    }

    public void realmSet$updatedAt(Date value) {
        // Same two-phase write as the other date setters, targeting updatedAtIndex.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.updatedAtIndex, row.getIndex(), true);
                } else {
                    row.getTable().setDate(columnInfo.updatedAtIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.updatedAtIndex);
        } else {
            proxyState.getRow().setDate(columnInfo.updatedAtIndex, value);
        }
    }

    /**
     * Returns the shared description built by createSchemaInfo rather than building a new one.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    private static OsObjectSchemaInfo createSchemaInfo() {
        // The builder is sized for seven persisted and zero computed properties, and the class
        // name comes from NativeBridge.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.getString(9154), 7, 0);
        // Each property is added with its primary-key, indexed and required flags all false, so no
        // column is a key or indexed and every column accepts null. The type order INTEGER, DATE,
        // DATE, INTEGER, STRING, DATE, DATE matches the accessor types from id through updatedAt.
        builder.addPersistedProperty(NativeBridge.getString(9155),
                RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(9156),
                RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(9157),
                RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(9158),
                RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(9159),
                RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(9160),
                RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(9161),
                RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    /**
     * Called with an opened schema to resolve the column indices that every proxy of this type
     * then reads.
     */
    public static CardNfcColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CardNfcColumnInfo(schemaInfo);
    }

    /**
     * Returns the copy already recorded in cache for newObject if there is one. Otherwise it
     * creates a new managed CardNfc in realm and fills its seven fields from newObject through the
     * interface accessors.
     */
    public static CardNfc copy(Realm realm, CardNfc newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (CardNfc) realmObjectProxy;
        } else {
            // Passing false and an empty list creates the row without accepting defaults and with
            // no excluded fields. Setter calls made during construction are therefore dropped, and
            // the copied values below are the ones stored.
            CardNfc realmObject = realm.createObjectInternal(CardNfc.class, false, Collections.<String>emptyList());
            // Caching before the fields are copied means a later lookup of the same source during
            // this copy pass finds this object instead of creating a second row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            // Both sides are cast to CardNfcRealmInterface, so values move only through the
            // realmGet$ and realmSet$ methods.
            CardNfcRealmInterface realmObjectSource = (CardNfcRealmInterface) newObject;
            CardNfcRealmInterface realmObjectCopy = (CardNfcRealmInterface) realmObject;

            realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
            realmObjectCopy.realmSet$registeredAt(realmObjectSource.realmGet$registeredAt());
            realmObjectCopy.realmSet$removedAt(realmObjectSource.realmGet$removedAt());
            realmObjectCopy.realmSet$masterCardId(realmObjectSource.realmGet$masterCardId());
            realmObjectCopy.realmSet$identifier(realmObjectSource.realmGet$identifier());
            realmObjectCopy.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
            realmObjectCopy.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());
            return realmObject;
        }
    }

    /**
     * A managed object on another thread is rejected with IllegalArgumentException. A managed
     * object in a Realm with the same path is returned unchanged, and one from a different path on
     * this thread falls through to be copied. After that, a copy already in cache is reused;
     * otherwise copy makes one.
     */
    public static CardNfc copyOrUpdate(Realm realm, CardNfc object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = realmObjectProxy.getProxyState().getRealm();
            if (otherRealm != null) {
                // Thread is compared before path, so an object from another thread fails even when
                // the paths match.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException(NativeBridge.getString(9153));
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CardNfc) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Builds an unmanaged CardNfc with the same values. It returns null when realmObject is null
     * or currentDepth exceeds maxDepth, for example depth 2 with maxDepth 1.
     */
    public static CardNfc createDetachedCopy(CardNfc realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        CardNfc unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache records the smallest depth at which each source was copied. A source first reached
        // at depth 2 and met again at depth 1 has its same unmanaged object refilled, and minDepth
        // becomes 1. Met again at depth 3, the cached object is returned untouched.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            // The new object is registered before its fields are filled, so later visits in this
            // pass find it.
            unmanagedObject = new CardNfc();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (CardNfc) cachedObject.object;
            }
            unmanagedObject = (CardNfc) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        CardNfcRealmInterface unmanagedCopy = (CardNfcRealmInterface) unmanagedObject;
        CardNfcRealmInterface realmSource = (CardNfcRealmInterface) realmObject;

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of registeredAt
        unmanagedCopy.realmSet$registeredAt(realmSource.realmGet$registeredAt());

        // Deep copy of removedAt
        unmanagedCopy.realmSet$removedAt(realmSource.realmGet$removedAt());

        // Deep copy of masterCardId
        unmanagedCopy.realmSet$masterCardId(realmSource.realmGet$masterCardId());

        // Deep copy of identifier
        unmanagedCopy.realmSet$identifier(realmSource.realmGet$identifier());

        // Deep copy of createdAt
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());

        // Deep copy of updatedAt
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return NativeBridge.getString(9162);
        }
        StringBuilder stringBuilder = new StringBuilder(NativeBridge.getString(9163));
        stringBuilder.append(NativeBridge.getString(9164));
        // Each getter runs twice, once for the null test and once for the value, and both calls go
        // through checkIfValid.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : NativeBridge.getString(9185));
        stringBuilder.append(NativeBridge.getString(9165));
        stringBuilder.append(NativeBridge.getString(9166));
        stringBuilder.append(NativeBridge.getString(9167));
        stringBuilder.append(realmGet$registeredAt() != null ? realmGet$registeredAt() : NativeBridge.getString(9186));
        stringBuilder.append(NativeBridge.getString(9168));
        stringBuilder.append(NativeBridge.getString(9169));
        stringBuilder.append(NativeBridge.getString(9170));
        stringBuilder.append(realmGet$removedAt() != null ? realmGet$removedAt() : NativeBridge.getString(9187));
        stringBuilder.append(NativeBridge.getString(9171));
        stringBuilder.append(NativeBridge.getString(9172));
        stringBuilder.append(NativeBridge.getString(9173));
        stringBuilder.append(realmGet$masterCardId() != null ? realmGet$masterCardId() : NativeBridge.getString(9188));
        stringBuilder.append(NativeBridge.getString(9174));
        stringBuilder.append(NativeBridge.getString(9175));
        stringBuilder.append(NativeBridge.getString(9176));
        stringBuilder.append(realmGet$identifier() != null ? realmGet$identifier() : NativeBridge.getString(9189));
        stringBuilder.append(NativeBridge.getString(9177));
        stringBuilder.append(NativeBridge.getString(9178));
        stringBuilder.append(NativeBridge.getString(9179));
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : NativeBridge.getString(9190));
        stringBuilder.append(NativeBridge.getString(9180));
        stringBuilder.append(NativeBridge.getString(9181));
        stringBuilder.append(NativeBridge.getString(9182));
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : NativeBridge.getString(9191));
        stringBuilder.append(NativeBridge.getString(9183));
        stringBuilder.append(NativeBridge.getString(9184));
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
        long currentRowIndex = proxyState.getRow().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (currentRowIndex ^ (currentRowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CardNfcRealmProxy aCardNfc = (CardNfcRealmProxy)o;
        
        String realmName = proxyState.getRealm().getPath();
        String otherRealmName = aCardNfc.proxyState.getRealm().getPath();
        // Two null paths count as equal, while one null and one non-null path do not. The
        // table-name check below uses the same rule.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;
        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aCardNfc.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        
        return proxyState.getRow().getIndex() == aCardNfc.proxyState.getRow().getIndex();
    }
}
