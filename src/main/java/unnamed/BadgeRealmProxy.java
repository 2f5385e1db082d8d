/*
 * Binds Badge objects to a Realm table row: a proxy reads and writes the five badge columns
 * through a ProxyState that holds the realm and row, and through column indexes held in
 * BadgeColumnInfo. The static schema, built once when the class loads, describes the expected
 * table, while BadgeColumnInfo resolves each column's index from the opened realm's schema so
 * accessors can address cells by number. injectObjectContext must run before any accessor, since
 * it fills columnInfo and proxyState from the thread's current object context. copyOrUpdate and
 * copy turn an unmanaged Badge into a managed row, and createDetachedCopy goes the other way; each
 * consults a cache map so an object met twice is copied once.
 */
package unnamed;

import com.talvenia.selravio.data.models.bonus.Badge;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.Map;

import app.strings.NativeBridge;

public class BadgeRealmProxy extends Badge
    implements RealmObjectProxy, BadgeRealmInterface {

    /**
     * Holds the index of each of the five badge columns as found in the opened realm's schema; the
     * indexes are resolved once in the constructor and then read by every getter and setter.
     */
    public static final class BadgeColumnInfo extends ColumnInfo {
        long rewardTypeIndex;
        long nameIndex;
        long occuranceIndex;
        long valueIndex;
        long grantedAtIndex;

        BadgeColumnInfo(OsSchemaInfo schemaInfo) {
            // 5 is the number of columns registered below, so adding a field means changing this
            // count and adding another addColumnDetails call.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.lookupString(14932));
            // Each addColumnDetails call takes the Java field name and the column name, records
            // the pair and returns the column index kept in the matching field.
            this.rewardTypeIndex = addColumnDetails(NativeBridge.lookupString(14933), NativeBridge.lookupString(14934), objectSchemaInfo);
            this.nameIndex = addColumnDetails(NativeBridge.lookupString(14935), NativeBridge.lookupString(14936), objectSchemaInfo);
            this.occuranceIndex = addColumnDetails(NativeBridge.lookupString(14937), NativeBridge.lookupString(14938), objectSchemaInfo);
            this.valueIndex = addColumnDetails(NativeBridge.lookupString(14939), NativeBridge.lookupString(14940), objectSchemaInfo);
            this.grantedAtIndex = addColumnDetails(NativeBridge.lookupString(14941), NativeBridge.lookupString(14942), objectSchemaInfo);
        }

        /**
         * Copies all five indexes one by one, so any new index field must also be copied here; the
         * casts throw ClassCastException if either argument is another ColumnInfo subclass.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final BadgeColumnInfo srcInfo = (BadgeColumnInfo) src;
            final BadgeColumnInfo dstInfo = (BadgeColumnInfo) dst;
            dstInfo.rewardTypeIndex = srcInfo.rewardTypeIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.occuranceIndex = srcInfo.occuranceIndex;
            dstInfo.valueIndex = srcInfo.valueIndex;
            dstInfo.grantedAtIndex = srcInfo.grantedAtIndex;
        }
    }

    /**
     * Created once when the class loads and shared by every instance; getSchemaInfo returns this
     * same object.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchema();

    /**
     * Both this field and proxyState stay null until injectObjectContext runs, and every accessor
     * dereferences them, so calling one earlier throws NullPointerException.
     */
    private BadgeColumnInfo columnInfo;
    private ProxyState<Badge> proxyState;

    public BadgeRealmProxy() {
        // proxyState is still null here because injectObjectContext() creates it, so this constructor throws unless
        // a subclass or injectObjectContext() has set proxyState first.
        proxyState.setConstructionFinished();
    }

    /**
     * Returns null when realmObject is null or currentDepth exceeds maxDepth, for example depth 3
     * with maxDepth 2; otherwise it fills an unmanaged Badge with the five field values and
     * records it in the cache under the source object.
     */
    public static Badge createDetachedCopy(Badge realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        Badge unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        } else {
            CacheData<RealmModel> cachedObject = cache.get(realmObject);
            if (cachedObject == null) {
                unmanagedObject = new Badge();
                cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                // A copy cached at the same or a shallower depth is returned as it is; one cached
                // deeper is reused but refilled and its minDepth lowered, e.g. cached at depth 2
                // and now met at depth 1 gives minDepth 1.
                if (currentDepth >= cachedObject.minDepth) {
                    return (Badge) cachedObject.object;
                } else {
                    unmanagedObject = (Badge) cachedObject.object;
                    cachedObject.minDepth = currentDepth;
                }
            }
            // These casts succeed only when Badge implements BadgeRealmInterface; otherwise they
            // throw ClassCastException.
            BadgeRealmInterface unmanagedCopy = (BadgeRealmInterface) unmanagedObject;
            BadgeRealmInterface realmSource = (BadgeRealmInterface) realmObject;
            unmanagedCopy.realmSet$rewardType(realmSource.realmGet$rewardType());
            unmanagedCopy.realmSet$name(realmSource.realmGet$name());
            unmanagedCopy.realmSet$occurance(realmSource.realmGet$occurance());
            unmanagedCopy.realmSet$value(realmSource.realmGet$value());
            unmanagedCopy.realmSet$grantedAt(realmSource.realmGet$grantedAt());

            return unmanagedObject;
        }
    }

    /**
     * An object already managed by a realm on the same thread with the same path is returned
     * unchanged, while one managed on another thread throws IllegalArgumentException.
     */
    public static Badge copyOrUpdate(Realm realm, Badge object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().getRealm() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).getProxyState().getRealm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException(NativeBridge.lookupString(6177));
            }
            // A managed object from a different realm file on the same thread falls through and is
            // copied into this realm.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit returns the row already made for this object in the current copy pass
        // instead of creating a second one.
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (Badge) realmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Reads indexes from the schema passed in, which is the opened realm's, not from the static
     * expected schema.
     */
    public static BadgeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BadgeColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Returns the cached row if newObject was already copied; otherwise creates a Badge row,
     * caches it under newObject so later lookups reuse it, and copies the five values, with null
     * String or Integer values stored as null cells.
     */
    public static Badge copy(Realm realm, Badge newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (Badge) realmObjectProxy;
        } else {
            Badge realmObject =
                    realm.createObjectInternal(Badge.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            BadgeRealmInterface realmObjectSource = (BadgeRealmInterface) newObject;
            BadgeRealmInterface realmObjectCopy = (BadgeRealmInterface) realmObject;
            realmObjectCopy.realmSet$rewardType(realmObjectSource.realmGet$rewardType());
            realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
            realmObjectCopy.realmSet$occurance(realmObjectSource.realmGet$occurance());
            realmObjectCopy.realmSet$value(realmObjectSource.realmGet$value());
            realmObjectCopy.realmSet$grantedAt(realmObjectSource.realmGet$grantedAt());
            return realmObject;
        }
    }

    /**
     * Describes the expected Badge table with five persisted and 0 computed properties: three
     * STRING and two INTEGER, each not a primary key, not indexed and not required, so every
     * column may hold null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.lookupString(6178), 5, 0);
        builder.addPersistedProperty(NativeBridge.lookupString(6179), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6180), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6181), RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6182), RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6183), RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * The null check makes this take effect once per instance, so a later call cannot replace
     * proxyState; it takes the column indexes, realm, row, default-value flag and excluded fields
     * from the thread-local object context, which must describe this object when the call is made.
     */
    @Override
    public void injectObjectContext() {
        if (proxyState == null) {
            BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
            this.columnInfo = (BadgeColumnInfo) context.getColumnInfo();
            this.proxyState = new ProxyState<Badge>(this);
            proxyState.setRealm(context.getRealm());
            proxyState.setRow(context.getRow());
            proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
            proxyState.setExcludeFields(context.getExcludeFields());
        }
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when realm path, table name and row index all match; both must already
     * be injected, since proxyState is dereferenced without a check, and an object of any other
     * class is never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BadgeRealmProxy aBadge = (BadgeRealmProxy) o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aBadge.proxyState.getRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aBadge.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow().getIndex() != aBadge.proxyState.getRow().getIndex()) return false;

        return true;
    }

    /**
     * Mixes the same three values that equals compares, so equal proxies hash alike; the row index
     * is folded from 64 to 32 bits by XOR of its halves, e.g. index 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String path = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * checkIfValid runs before each read so a closed realm, or one used from the wrong thread,
     * throws instead of the row being read.
     */
    @Override
    public String realmGet$grantedAt() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.grantedAtIndex);
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.nameIndex);
    }

    /**
     * A null cell gives null; otherwise the stored long is narrowed to int, so a value of 2^31
     * would wrap to a negative number.
     */
    @Override
    public Integer realmGet$occurance() {
        proxyState.getRealm().checkIfValid();
        return !proxyState.getRow().isNull(columnInfo.occuranceIndex) ? (int) proxyState.getRow().getLong(columnInfo.occuranceIndex) : null;
    }

    @Override
    public String realmGet$rewardType() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.rewardTypeIndex);
    }

    /**
     * Same null handling and long-to-int narrowing as realmGet$occurance, for the value column.
     */
    @Override
    public Integer realmGet$value() {
        proxyState.getRealm().checkIfValid();
        return !proxyState.getRow().isNull(columnInfo.valueIndex) ? (int) proxyState.getRow().getLong(columnInfo.valueIndex) : null;
    }

    @Override
    public void realmSet$grantedAt(String value) {
        // When not under construction, the row is written at once; while under construction, it is
        // written only if getAcceptDefaultValue() allows it, as a default write on the table.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.grantedAtIndex);
            } else {
                proxyState.getRow().setString(columnInfo.grantedAtIndex, value);
            }
        } else if (proxyState.getAcceptDefaultValue()) {
            Row row = proxyState.getRow();
            if (value == null) {
                // The trailing true marks this table write as a default value rather than an
                // ordinary set.
                row.getTable().setNull(columnInfo.grantedAtIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.grantedAtIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Follows the same two-branch write rule as realmSet$grantedAt, for the name column.
     */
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

    /**
     * The Integer is unboxed and widened to long for storage, and null writes a null cell rather
     * than 0.
     */
    @Override
    public void realmSet$occurance(Integer value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.occuranceIndex);
            } else {
                proxyState.getRow().setLong(columnInfo.occuranceIndex, (long) value);
            }
        } else if (proxyState.getAcceptDefaultValue()) {
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.occuranceIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.occuranceIndex, row.getIndex(), (long) value, true);
            }
        }
    }

    /**
     * Same write rule as the other String setters, for the rewardType column.
     */
    @Override
    public void realmSet$rewardType(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.rewardTypeIndex);
            } else {
                proxyState.getRow().setString(columnInfo.rewardTypeIndex, value);
            }
        } else if (proxyState.getAcceptDefaultValue()) {
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.rewardTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.rewardTypeIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Same pattern as realmSet$occurance for the value column; the parameter named value is that
     * column's new content.
     */
    @Override
    public void realmSet$value(Integer value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.valueIndex);
            } else {
                proxyState.getRow().setLong(columnInfo.valueIndex, (long) value);
            }
        } else if (proxyState.getAcceptDefaultValue()) {
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.valueIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.valueIndex, row.getIndex(), (long) value, true);
            }
        }
    }

    /**
     * An invalid object, such as a deleted row or one from a closed realm, yields a fixed string
     * without reading any column; otherwise each field is appended between fixed separator
     * strings, and a null field is replaced by its own placeholder string.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return NativeBridge.lookupString(6184);
        }
        return new StringBuilder(NativeBridge.lookupString(6185))
                .append(NativeBridge.lookupString(6186)).append(realmGet$rewardType() != null ? realmGet$rewardType() : NativeBridge.lookupString(6201))
                .append(NativeBridge.lookupString(6187))
                .append(NativeBridge.lookupString(6188)).append(NativeBridge.lookupString(6189)).append(realmGet$name() != null ? realmGet$name() : NativeBridge.lookupString(6202))
                .append(NativeBridge.lookupString(6190))
                .append(NativeBridge.lookupString(6191)).append(NativeBridge.lookupString(6192)).append(realmGet$occurance() != null ? realmGet$occurance() : NativeBridge.lookupString(6203))
                .append(NativeBridge.lookupString(6193))
                .append(NativeBridge.lookupString(6194)).append(NativeBridge.lookupString(6195)).append(realmGet$value() != null ? realmGet$value() : NativeBridge.lookupString(6204))
                .append(NativeBridge.lookupString(6196))
                .append(NativeBridge.lookupString(6197)).append(NativeBridge.lookupString(6198)).append(realmGet$grantedAt() != null ? realmGet$grantedAt() : NativeBridge.lookupString(6205))
                .append(NativeBridge.lookupString(6199))
                .append(NativeBridge.lookupString(6200)).toString();
    }
}
