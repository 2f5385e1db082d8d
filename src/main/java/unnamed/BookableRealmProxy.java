/*
 * Backs a managed Bookable with a row in a Realm table: the getters and setters read and write the
 * row's boolean and string columns through column indexes kept in a BookableColumnInfo.
 * injectRealmContext fills the per-object ProxyState from the thread-local realm state, and every
 * accessor dereferences that state, so binding must happen first. The static helpers build the
 * expected two-property schema, create column info, copy objects into a realm through an identity
 * cache, and make unmanaged copies down to a depth limit. Equality and hashing go by realm path,
 * table name and row index, not by field values.
 */
package unnamed;

import com.talvenia.selravio.data.models.bonus.Bookable;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.Map;

import app.strings.NativeBridge;

public class BookableRealmProxy extends Bookable
    implements RealmObjectProxy, BookableRealmProxyInterface {

    /**
     * Holds the column index of each of the two persisted fields, each resolved by name against
     * the schema of the object type looked up below; super(2) sizes the base for exactly two
     * columns.
     */
    public static final class BookableColumnInfo extends ColumnInfo {
        long bookableIndex;
        long reasonIndex;

        BookableColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.lookupString(11693));
            this.bookableIndex = addColumnDetails(NativeBridge.lookupString(11694), NativeBridge.lookupString(11695), objectSchemaInfo);
            this.reasonIndex = addColumnDetails(NativeBridge.lookupString(11696), NativeBridge.lookupString(11697), objectSchemaInfo);
        }

        /**
         * Copies the indexes field by field so that another instance of this column info ends up
         * pointing at the same columns; both arguments must be BookableColumnInfo or the casts
         * throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final BookableColumnInfo srcInfo = (BookableColumnInfo) src;
            final BookableColumnInfo dstInfo = (BookableColumnInfo) dst;

            dstInfo.bookableIndex = srcInfo.bookableIndex;
            dstInfo.reasonIndex = srcInfo.reasonIndex;
        }
    }

    /**
     * Set only in injectRealmContext; every getter and setter indexes the row through it.
     */
    private BookableColumnInfo columnInfo;
    /**
     * Stays null until injectRealmContext runs; the early return there means a proxy is bound at
     * most once.
     */
    private ProxyState<Bookable> proxyState;
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * proxyState is dereferenced here, so injectRealmContext must already have run before this
     * body, or this throws NullPointerException; after this call the setters stop taking the
     * construction path.
     */
    public BookableRealmProxy() {
        proxyState.setConstructionFinished();
    }

    // Binds this proxy to the realm, row and column info prepared for the current thread.
    @Override
    public void injectRealmContext() {
        if (this.proxyState != null) {
            return;
        }

        // The row, realm and column info come from the thread-local slot, so they belong to the
        // object currently being created on this thread; the cast requires that slot to hold
        // Bookable column info.
        final BaseRealm.ThreadState realmThreadState = BaseRealm.localThreadState.get();
        columnInfo = (BookableColumnInfo) realmThreadState.getColumnInfo();
        this.proxyState = new ProxyState<Bookable>(this);
        proxyState.setRealm(realmThreadState.getRealm());
        proxyState.setRow(realmThreadState.getRow());
        // Decides whether setters called while the object is still under construction write to the
        // row or are ignored.
        proxyState.setAcceptDefaultValue(realmThreadState.getAcceptDefaultValue());
        proxyState.setExcludeFields(realmThreadState.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$bookable() {
        // Checks the realm before touching the row, so reading from a realm that can no longer be
        // used fails instead of returning a value.
        proxyState.getRealm().checkIfValid();
        return (boolean) proxyState.getRow().getBoolean(columnInfo.bookableIndex);
    }

    @Override
    public void realmSet$bookable(boolean value) {
        // While under construction, a value is written only if defaults are accepted; it goes
        // straight to the table with the trailing true marking it as a default value, and skips
        // the validity check used afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setBooleanUnchecked(columnInfo.bookableIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setBoolean(columnInfo.bookableIndex, value);
    }

    /**
     * Can return null, since the reason column is declared optional in the expected schema.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$reason() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.reasonIndex);
    }

    @Override
    public void realmSet$reason(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            // A null reason needs its own null setter because the string setter takes a value; the
            // column allows null because its schema entry is not required.
            if (value == null) {
                row.getTable().setNullUnchecked(columnInfo.reasonIndex, row.getIndex(), true);
            } else {
                row.getTable().setStringUnchecked(columnInfo.reasonIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.reasonIndex);
        } else {
            proxyState.getRow().setString(columnInfo.reasonIndex, value);
        }
    }

    /**
     * copyOrUpdate reads this to find which realm, if any, owns an object.
     */
    @Override
    public ProxyState<?> proxyState() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Names the object type and declares two persisted properties and no computed ones; the
        // boolean is marked required and the string is not, which is why only reason may hold
        // null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.lookupString(6705), 2, 0);
        builder.addPersistedProperty(NativeBridge.lookupString(6706), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(6707), RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static BookableColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BookableColumnInfo(schemaInfo);
    }

    /**
     * An object already managed by a realm on this thread with the same path is returned
     * unchanged; one from another thread is rejected; any other object, such as an unmanaged
     * Bookable or one from a different realm file, is looked up in the cache and copied if not
     * found.
     */
    public static Bookable copyOrUpdate(Realm realm, Bookable object, boolean update,
            Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy =  (RealmObjectProxy) object;
            if (realmObjectProxy.proxyState().getRealm() != null) {
                BaseRealm otherRealm = realmObjectProxy.proxyState().getRealm();
                // Objects owned by a realm instance on another thread cannot be copied into this
                // one.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException(NativeBridge.lookupString(6704));
                }
                // Same path on the same thread means the object already lives in this realm file,
                // so no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.ThreadState threadState = BaseRealm.localThreadState.get();
        // The cache maps source objects to their managed copies, so a source met twice within one
        // copy operation yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Bookable) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static Bookable copy(Realm realm, Bookable newObject, boolean update,
            Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Bookable) cachedRealmObject;
        } else {
            // The new object is registered in the cache before its fields are filled, so any later
            // lookup of the same source finds it; its construction has finished, so the setters
            // below take the checked row path.
            Bookable realmObject = realm.createObjectInternal(Bookable.class, false, Collections.emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            // The source must implement BookableRealmProxyInterface, otherwise this cast throws
            // ClassCastException.
            BookableRealmProxyInterface realmObjectSource = (BookableRealmProxyInterface) newObject;
            BookableRealmProxyInterface realmObjectCopy = (BookableRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$bookable(realmObjectSource.realmGet$bookable());
            realmObjectCopy.realmSet$reason(realmObjectSource.realmGet$reason());
            return realmObject;
        }
    }

    /**
     * Copies a managed object into a new plain Bookable, returning null past maxDepth or for null
     * input. The cache records the shallowest depth at which each source was copied: an object
     * first copied at depth 3 and met again at depth 1 gets its fields copied again and minDepth
     * set to 1, while meeting it later at depth 2 returns the cached copy because 2 >= 1.
     */
    public static Bookable createDetachedCopy(Bookable realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        Bookable unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (Bookable) cachedObject.object;
            } else {
                unmanagedObject = (Bookable) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new Bookable();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        BookableRealmProxyInterface unmanagedCopy = (BookableRealmProxyInterface) unmanagedObject;
        BookableRealmProxyInterface realmSource = (BookableRealmProxyInterface) realmObject;

        unmanagedCopy.realmSet$bookable(realmSource.realmGet$bookable());
        unmanagedCopy.realmSet$reason(realmSource.realmGet$reason());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object yields a fixed looked-up string instead of reading fields, since the
        // getters would fail on it.
        if (!RealmObjectUtils.isValid(this)) {
            return NativeBridge.lookupString(6708);
        }
        StringBuilder stringBuilder = new StringBuilder(NativeBridge.lookupString(6709));
        stringBuilder.append(NativeBridge.lookupString(6710));
        stringBuilder.append(realmGet$bookable());
        stringBuilder.append(NativeBridge.lookupString(6711));
        stringBuilder.append(NativeBridge.lookupString(6712));
        stringBuilder.append(NativeBridge.lookupString(6713));
        // A null reason is replaced by a looked-up placeholder string.
        stringBuilder.append(realmGet$reason() != null ? realmGet$reason() : NativeBridge.lookupString(6716));
        stringBuilder.append(NativeBridge.lookupString(6714));
        stringBuilder.append(NativeBridge.lookupString(6715));
        return stringBuilder.toString();
    }

    /**
     * Combines path, table name and row index with the 17 and 31 multipliers, the same three
     * values equals compares, so equal proxies hash alike. The row index is folded into an int by
     * XOR of its high and low halves: 5 stays 5, while 2^32 + 1 gives 2^32 ^ 1 = 2^32, which casts
     * to 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies of the same class are equal when they point at the same row of the same table in
     * the same realm file, even as distinct Java objects; field values are not compared, and null
     * path or table names match only each other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BookableRealmProxy aBookable = (BookableRealmProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aBookable.proxyState.getRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aBookable.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow().getIndex() != aBookable.proxyState.getRow().getIndex()) return false;

        return true;
    }

}
