/*
 * Binds a ContactData model to one Realm table row that has a single nullable string column,
 * reading and writing that column through the row held in proxyState. realm$injectObjectContext
 * must run before any accessor, because it fills columnInfo and proxyState from the thread-local
 * BaseRealm.objectContext. ContactDataColumnInfo supplies the one column index the accessors use.
 * copyOrUpdate and copy move an outside object into a Realm, and a cache map gives each source
 * object one managed copy per operation. createDetachedCopy goes the other way, into a plain
 * ContactData, while equals and hashCode identify a proxy by Realm path, table name and row index
 * rather than by its data.
 */
package unnamed;

import com.talvenia.selravio.data.models.contact.ContactData;

import app.strings.NativeBridge;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.Map;

public class ContactDataRealmProxy extends ContactData
    implements RealmObjectProxy, ContactDataRealmProxyInterface {

    /**
     * Holds the index of the single persisted column; super(1) sizes the base for exactly one
     * column.
     */
    public static final class ContactDataColumnInfo extends ColumnInfo {
        long dataIndex;

        ContactDataColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            // The index is resolved from the object schema found under the NativeBridge name, so
            // it follows the table in the file rather than any order in this class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.getString(1357));
            this.dataIndex = addColumnDetails(NativeBridge.getString(1358),
                    NativeBridge.getString(1359), objectSchemaInfo);
        }

        /**
         * Overwrites dst's index with src's; an index field added to this class must also be
         * copied here, or dst keeps pointing at an old column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ContactDataColumnInfo src = (ContactDataColumnInfo) rawSrc;
            final ContactDataColumnInfo dst = (ContactDataColumnInfo) rawDst;
            dst.dataIndex = src.dataIndex;
        }
    }

    /**
     * Both stay null until realm$injectObjectContext runs, and every accessor, toString, equals
     * and hashCode dereferences them, so none of these may be called before it.
     */
    private ContactDataColumnInfo columnInfo;
    private ProxyState<ContactData> proxyState;
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public ContactDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The early return makes this run at most once, so the context present on this thread at the
     * first call decides the realm, row and column info for the proxy's whole life.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ContactDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ContactData>(this);
        proxyState.setRealm(context.getRealm());
        proxyState.setRow(context.getRow());
        proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
        proxyState.setExcludeFields(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$data() {
        // The Realm is validated before the row is read, so a Realm that cannot be used here fails
        // before any column is touched.
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.dataIndex);
    }

    @Override
    public void realmSet$data(String value) {
        // When isUnderConstruction() is true, the write is made on the table and only if getAcceptDefaultValue() is also true; otherwise
        // it goes to the row directly.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.dataIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.dataIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.dataIndex);
            } else {
                proxyState.getRow().setString(columnInfo.dataIndex, value);
            }
        }
    }

    /**
     * A single STRING property, flagged neither primary key, indexed nor required, so a null data
     * value is allowed in the row.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.getString(9456), 1, 0);
        builder.addPersistedProperty(NativeBridge.getString(9457), RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ContactDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ContactDataColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static com.talvenia.selravio.data.models.contact.ContactData copyOrUpdate(Realm realm, com.talvenia.selravio.data.models.contact.ContactData object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A source already managed on another thread is rejected, and one in a Realm at the same
        // path is returned unchanged with no new row; a managed source from a Realm at another
        // path falls through and is copied like an unmanaged one.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException(NativeBridge.getString(9455));
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
        // A hit means this source was already copied earlier in the same operation, so the same
        // managed object is returned instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.talvenia.selravio.data.models.contact.ContactData) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row with no primary key and records it in cache before copying data, so any later
     * lookup of newObject in this operation finds this object; the update flag is not read here.
     */
    public static com.talvenia.selravio.data.models.contact.ContactData copy(Realm realm, com.talvenia.selravio.data.models.contact.ContactData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.talvenia.selravio.data.models.contact.ContactData) cachedRealmObject;
        } else {
            com.talvenia.selravio.data.models.contact.ContactData realmObject = realm.createObjectInternal(com.talvenia.selravio.data.models.contact.ContactData.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ContactDataRealmProxyInterface realmObjectSource = (ContactDataRealmProxyInterface) newObject;
            ContactDataRealmProxyInterface realmObjectCopy = (ContactDataRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$data(realmObjectSource.realmGet$data());
            return realmObject;
        }
    }

    public static com.talvenia.selravio.data.models.contact.ContactData createDetachedCopy(com.talvenia.selravio.data.models.contact.ContactData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        com.talvenia.selravio.data.models.contact.ContactData unmanagedObject;
        // Returns null for a null object or once currentDepth passes maxDepth, which bounds how
        // far a detached copy reaches.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new com.talvenia.selravio.data.models.contact.ContactData();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Trace: first met at depth 3, the copy is cached with minDepth 3; met again at depth
            // 1, 1 < 3, so data is copied again and minDepth drops to 1; met later at depth 2, 2
            // >= 1, so the cached copy returns untouched.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.talvenia.selravio.data.models.contact.ContactData)cachedObject.object;
            }
            unmanagedObject = (com.talvenia.selravio.data.models.contact.ContactData)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ContactDataRealmProxyInterface unmanagedCopy = (ContactDataRealmProxyInterface) unmanagedObject;
        ContactDataRealmProxyInterface realmSource = (ContactDataRealmProxyInterface) realmObject;

        unmanagedCopy.realmSet$data(realmSource.realmGet$data());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object yields a fixed string without any column being read.
        if (!RealmObject.isValid(this)) {
            return NativeBridge.getString(9458);
        }
        StringBuilder stringBuilder = new StringBuilder(NativeBridge.getString(9459));
        stringBuilder.append(NativeBridge.getString(9460));
        stringBuilder.append(realmGet$data() != null ? realmGet$data() : NativeBridge.getString(9463));
        stringBuilder.append(NativeBridge.getString(9461));
        stringBuilder.append(NativeBridge.getString(9462));
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long index = proxyState.getRow().getIndex();

        // Mixes path, table name and row index with the 17/31 scheme, a null name counting as 0,
        // so proxies that equals treats as equal hash alike. The index is folded to 32 bits: index
        // 5 gives 5; index 4294967296 gives 4294967297 after the XOR, and the int cast keeps the
        // low bits, 1.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means a plain ContactData holding the same data is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;;

        ContactDataRealmProxy aContactData = (ContactDataRealmProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aContactData.proxyState.getRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aContactData.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table but another row index means another object, even when data matches.
        if (proxyState.getRow().getIndex() != aContactData.proxyState.getRow().getIndex()) return false;

        return true;
    }
}
