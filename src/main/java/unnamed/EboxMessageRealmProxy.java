/*
 * Backs a message model with a row in a Realm table. Each getter checks that the Realm is still
 * valid and then reads the row at a column index; each setter writes to that row.
 * EboxMessageColumnInfo resolves the eight column indices from the live schema.
 * realm$injectObjectContext pulls the Realm, row, column info and flags from a thread-local
 * context that a caller sets just before constructing a proxy and clears afterwards. The static
 * helpers copy unmanaged objects in (copy, copyOrUpdate, update), copy managed ones out
 * (createDetachedCopy) and describe the expected schema.
 */
package unnamed;

import com.talvenia.selravio.data.models.customer.EboxMessage;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

import app.strings.NativeBridge;

public class EboxMessageRealmProxy extends EboxMessage
        implements RealmObjectProxy, EboxMessageRealmInterface {

    /**
     * Holds one column index per property, resolved by name against the live schema, so that the
     * accessors address cells by index.
     */
    public static final class EboxMessageColumnInfo extends ColumnInfo {

        long idIndex;
        long subjectIndex;
        long typeIndex;
        long openedAtIndex;
        long createdAtIndex;
        long updatedAtIndex;
        long archivedAtIndex;
        long categoryIndex;

        EboxMessageColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 passed up equals the number of addColumnDetails calls below and the property
            // count in createExpectedObjectSchemaInfo. Adding a property means changing all three
            // places.
            super(8);
            // Table and column names come from NativeBridge.getString lookups. Each
            // addColumnDetails call takes two of them and returns the index that is stored in the
            // matching field.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.getString(14857));
            this.idIndex = addColumnDetails(NativeBridge.getString(14858), NativeBridge.getString(14859), objectSchemaInfo);
            this.subjectIndex = addColumnDetails(NativeBridge.getString(14860), NativeBridge.getString(14861), objectSchemaInfo);
            this.typeIndex = addColumnDetails(NativeBridge.getString(14862), NativeBridge.getString(14863), objectSchemaInfo);
            this.openedAtIndex = addColumnDetails(NativeBridge.getString(14864), NativeBridge.getString(14865), objectSchemaInfo);
            this.createdAtIndex = addColumnDetails(NativeBridge.getString(14866), NativeBridge.getString(14867), objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails(NativeBridge.getString(14868), NativeBridge.getString(14869), objectSchemaInfo);
            this.archivedAtIndex = addColumnDetails(NativeBridge.getString(14870), NativeBridge.getString(14871), objectSchemaInfo);
            this.categoryIndex = addColumnDetails(NativeBridge.getString(14872), NativeBridge.getString(14873), objectSchemaInfo);
        }

        /**
         * Copies every index field from src to dst. Both arguments must be EboxMessageColumnInfo,
         * or the casts throw ClassCastException. A new index field has to be added here too, or
         * dst keeps its old value for it.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final EboxMessageColumnInfo realmInfo = (EboxMessageColumnInfo) src;
            final EboxMessageColumnInfo copyRealmInfo = (EboxMessageColumnInfo) dst;
            copyRealmInfo.idIndex = realmInfo.idIndex;
            copyRealmInfo.subjectIndex = realmInfo.subjectIndex;
            copyRealmInfo.typeIndex = realmInfo.typeIndex;
            copyRealmInfo.openedAtIndex = realmInfo.openedAtIndex;
            copyRealmInfo.createdAtIndex = realmInfo.createdAtIndex;
            copyRealmInfo.updatedAtIndex = realmInfo.updatedAtIndex;
            copyRealmInfo.archivedAtIndex = realmInfo.archivedAtIndex;
            copyRealmInfo.categoryIndex = realmInfo.categoryIndex;
        }
    }

    /**
     * Built once when the class loads, and then returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor, as well as
     * hashCode and equals, dereferences them, so they all require a proxy that has already been
     * injected.
     */
    private EboxMessageColumnInfo columnInfo;
    private ProxyState<EboxMessage> proxyState;

    /**
     * proxyState must already be set here by realm$injectObjectContext. Marking construction
     * finished moves the setters from their construction-time branch to direct row writes, and
     * makes realmSet$id throw from then on.
     */
    public EboxMessageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext threadState = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (EboxMessageColumnInfo) threadState.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(threadState.getRealm());
        proxyState.setRow$realm(threadState.getRow());
        proxyState.setAcceptDefaultValue$realm(threadState.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(threadState.getExcludedFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * The id is the primary key. Once construction is finished, any write throws a RealmException
     * after the validity check. During construction the value is ignored, because copy passes the
     * id to createObjectInternal when the row is created.
     */
    public void realmSet$id(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            // Primary Key
            throw new RealmException(NativeBridge.getString(10103));
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$subject() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.subjectIndex);
    }

    /**
     * All setters share this two-way shape. During construction, the value is written only if the
     * context allowed default values, and it goes through the row's table with a trailing true
     * argument. After construction, the Realm is checked for validity and the row is written
     * directly. In both branches, null goes to setNull and any other value goes to setString.
     */
    public void realmSet$subject(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.subjectIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.subjectIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.subjectIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.subjectIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.typeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$opened_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.openedAtIndex);
    }

    public void realmSet$opened_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.openedAtIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.openedAtIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.openedAtIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.openedAtIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$created_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.createdAtIndex);
    }

    public void realmSet$created_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.createdAtIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.createdAtIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.createdAtIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.createdAtIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$updated_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.updatedAtIndex);
    }

    public void realmSet$updated_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.updatedAtIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.updatedAtIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.updatedAtIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.updatedAtIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$archived_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.archivedAtIndex);
    }

    public void realmSet$archived_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.archivedAtIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.archivedAtIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.archivedAtIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.archivedAtIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$category() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.categoryIndex);
    }

    public void realmSet$category(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.categoryIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.categoryIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.categoryIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.categoryIndex, value);
            }
        }
    }

    /**
     * Describes the schema this proxy expects: eight persisted String properties and zero computed
     * ones. The three flags after the type are primary key, indexed and required. The first
     * property is therefore an indexed, nullable primary key, and the other seven are plain
     * nullable strings.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.getString(10094), 8, 0);
        builder.addPersistedProperty(NativeBridge.getString(10095), RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty(NativeBridge.getString(10096), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(10097), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(10098), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(10099), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(10100), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(10101), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(10102), RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return EXPECTED_OBJECT_SCHEMA_INFO;
    }

    public static EboxMessageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EboxMessageColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed counterpart for object. A proxy already bound to a Realm is returned
     * unchanged when that Realm has the same path. Otherwise the cache is consulted, so each
     * source maps to one result. With update set, the row whose primary key equals the object's id
     * is looked up; if it is found, its fields are overwritten in place. Otherwise, or when update
     * is false, copy creates a new row.
     */
    public static EboxMessage copyOrUpdate(Realm realm, EboxMessage object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Thread ids are compared before paths, so a proxy from a Realm on another thread
            // throws IllegalArgumentException even if the path matches.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext threadState = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EboxMessage) cachedRealmObject;
        }

        EboxMessage realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(EboxMessage.class);
            long pkColumnIndex = ((EboxMessageColumnInfo)realm.getSchema().getColumnInfo(EboxMessage.class)).idIndex;
            long rowIndex;
            String value = ((EboxMessageRealmInterface) object).realmGet$id();
            // A null id is matched against a null primary-key cell, so an object without an id can
            // still update the single row whose key is null.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // A result of -1 means no row has that key; canUpdate is cleared and the call falls
            // through to copy, which inserts a new row.
            if (rowIndex != -1L) {
                try {
                    // The context is set only around the constructor call, so
                    // realm$injectObjectContext binds the new proxy to the found row. The finally
                    // block clears it even if construction throws, so a later proxy on this thread
                    // does not pick up this row.
                    threadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(EboxMessage.class), false, Collections.<String> emptyList());
                    realmObject = new EboxMessageRealmProxy();
                    // The proxy is cached before update runs, so meeting the same source object
                    // again maps to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    threadState.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a row keyed by the source's id and copies the other seven properties onto it. The id
     * goes only to createObjectInternal, because realmSet$id on the finished proxy would throw.
     */
    public static EboxMessage copy(Realm realm, EboxMessage newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EboxMessage) cachedRealmObject;
        }

        EboxMessage realmObject = realm.createObjectInternal(EboxMessage.class, ((EboxMessageRealmInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // The cache entry is added before the fields are copied, so a later lookup of newObject
        // returns this object rather than creating a second row.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        EboxMessageRealmInterface realmObjectSource = (EboxMessageRealmInterface) newObject;
        EboxMessageRealmInterface realmObjectCopy = (EboxMessageRealmInterface) realmObject;

        realmObjectCopy.realmSet$subject(realmObjectSource.realmGet$subject());
        realmObjectCopy.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectCopy.realmSet$opened_at(realmObjectSource.realmGet$opened_at());
        realmObjectCopy.realmSet$created_at(realmObjectSource.realmGet$created_at());
        realmObjectCopy.realmSet$updated_at(realmObjectSource.realmGet$updated_at());
        realmObjectCopy.realmSet$archived_at(realmObjectSource.realmGet$archived_at());
        realmObjectCopy.realmSet$category(realmObjectSource.realmGet$category());

        return realmObject;
    }

    /**
     * Returns null past maxDepth or for a null input. A cached copy is reused as is when it is
     * reached at the same or a deeper level; when reached at a shallower level, it is refilled and
     * its minDepth is lowered. Example: an object first copied at depth 3 and met again at depth 1
     * is refilled with minDepth 1. A third visit at depth 2 returns it unchanged, since 2 >= 1.
     */
    public static EboxMessage createDetachedCopy(EboxMessage realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        EboxMessage unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new EboxMessage();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (EboxMessage) cachedObject.object;
            }
            unmanagedObject = (EboxMessage) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        EboxMessageRealmInterface unmanagedCopy = (EboxMessageRealmInterface) unmanagedObject;
        EboxMessageRealmInterface realmSource = (EboxMessageRealmInterface) realmObject;
        // Unlike copy, this sets the id as well, because the target is a plain EboxMessage and not
        // this proxy, so the primary-key throw in realmSet$id does not apply.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$subject(realmSource.realmGet$subject());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$opened_at(realmSource.realmGet$opened_at());
        unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());
        unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());
        unmanagedCopy.realmSet$archived_at(realmSource.realmGet$archived_at());
        unmanagedCopy.realmSet$category(realmSource.realmGet$category());

        return unmanagedObject;
    }

    /**
     * Overwrites the seven non-key properties of the managed realmObject with newObject's values,
     * null values included. The id is left alone because it is what matched the row, and its
     * setter would throw.
     */
    static EboxMessage update(Realm realm, EboxMessage realmObject, EboxMessage newObject, Map<RealmModel, RealmObjectProxy> cache) {
        EboxMessageRealmInterface realmObjectTarget = (EboxMessageRealmInterface) realmObject;
        EboxMessageRealmInterface realmObjectSource = (EboxMessageRealmInterface) newObject;
        realmObjectTarget.realmSet$subject(realmObjectSource.realmGet$subject());
        realmObjectTarget.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectTarget.realmSet$opened_at(realmObjectSource.realmGet$opened_at());
        realmObjectTarget.realmSet$created_at(realmObjectSource.realmGet$created_at());
        realmObjectTarget.realmSet$updated_at(realmObjectSource.realmGet$updated_at());
        realmObjectTarget.realmSet$archived_at(realmObjectSource.realmGet$archived_at());
        realmObjectTarget.realmSet$category(realmObjectSource.realmGet$category());
        return realmObject;
    }

    /**
     * Combines the Realm path, the table name and the row index, which are the same three things
     * equals compares, so equal proxies hash alike. The 64-bit index is folded to 32 bits by
     * XOR-ing its high half into its low half. For example, index 2^32 + 7 becomes (2^32 + 7) ^ 1
     * and casts to 6.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EboxMessageRealmProxy aEboxMessage = (EboxMessageRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aEboxMessage.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEboxMessage.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aEboxMessage.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }


    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return NativeBridge.getString(10104);
        }
        StringBuilder stringBuilder = new StringBuilder(NativeBridge.getString(10105));
        stringBuilder.append(NativeBridge.getString(10106));
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : NativeBridge.getString(10130));
        stringBuilder.append(NativeBridge.getString(10107));
        stringBuilder.append(NativeBridge.getString(10108));
        stringBuilder.append(NativeBridge.getString(10109));
        stringBuilder.append(realmGet$subject() != null ? realmGet$subject() : NativeBridge.getString(10131));
        stringBuilder.append(NativeBridge.getString(10110));
        stringBuilder.append(NativeBridge.getString(10111));
        stringBuilder.append(NativeBridge.getString(10112));
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : NativeBridge.getString(10132));
        stringBuilder.append(NativeBridge.getString(10113));
        stringBuilder.append(NativeBridge.getString(10114));
        stringBuilder.append(NativeBridge.getString(10115));
        stringBuilder.append(realmGet$opened_at() != null ? realmGet$opened_at() : NativeBridge.getString(10133));
        stringBuilder.append(NativeBridge.getString(10116));
        stringBuilder.append(NativeBridge.getString(10117));
        stringBuilder.append(NativeBridge.getString(10118));
        stringBuilder.append(realmGet$created_at() != null ? realmGet$created_at() : NativeBridge.getString(10134));
        stringBuilder.append(NativeBridge.getString(10119));
        stringBuilder.append(NativeBridge.getString(10120));
        stringBuilder.append(NativeBridge.getString(10121));
        stringBuilder.append(realmGet$updated_at() != null ? realmGet$updated_at() : NativeBridge.getString(10135));
        stringBuilder.append(NativeBridge.getString(10122));
        stringBuilder.append(NativeBridge.getString(10123));
        stringBuilder.append(NativeBridge.getString(10124));
        stringBuilder.append(realmGet$archived_at() != null ? realmGet$archived_at() : NativeBridge.getString(10136));
        stringBuilder.append(NativeBridge.getString(10125));
        stringBuilder.append(NativeBridge.getString(10126));
        stringBuilder.append(NativeBridge.getString(10127));
        stringBuilder.append(realmGet$category() != null ? realmGet$category() : NativeBridge.getString(10137));
        stringBuilder.append(NativeBridge.getString(10128));
        stringBuilder.append(NativeBridge.getString(10129));

        return stringBuilder.toString();
    }
}
