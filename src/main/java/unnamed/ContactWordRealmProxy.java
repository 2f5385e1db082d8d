/*
 * Maps a ContactWord model onto one row of a database table holding a single string column.
 * ContactWordColumnInfo resolves that column's index from the schema, and injectContext binds the
 * proxy to a realm, a row and the column info, which the word accessors then use for every read
 * and write. The static helpers copy a plain ContactWord into the database or back out into an
 * unmanaged object, using a cache map so a source object is handled once. The schema declares no
 * primary key, so incoming objects are never matched against existing rows and each copy creates a
 * new row.
 */
package unnamed;

import com.talvenia.selravio.data.models.contact.ContactWord;

import app.strings.NativeBridge;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.Map;

public class ContactWordRealmProxy extends ContactWord
    implements RealmObjectProxy, ContactWordRealmInterface {

    /**
     * Holds the column index of the word field, resolved once from the schema so the accessors can
     * address the cell by number.
     */
    public static final class ContactWordColumnInfo extends ColumnInfo {
        long wordIndex;

        ContactWordColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.lookupString(8320));
            this.wordIndex = addColumnDetails(NativeBridge.lookupString(8321), NativeBridge.lookupString(8322), objectSchemaInfo);
        }

        @Override
        protected final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
            final ContactWordColumnInfo srcInfo = (ContactWordColumnInfo) src;
            final ContactWordColumnInfo dstInfo = (ContactWordColumnInfo) dst;
            dstInfo.wordIndex = srcInfo.wordIndex;
        }
    }

    private ContactWordColumnInfo columnInfo;
    private ProxyState<ContactWord> proxyState;

    public ContactWordRealmProxy() {
        proxyState.setConstructionFinished();
    }


    /**
     * Binds the proxy to the values that the caller placed in BaseRealm.contextHolder; a second
     * call returns early and leaves the existing binding untouched.
     */
    @Override
    public void injectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.ContextData context = BaseRealm.contextHolder.get();
        this.columnInfo = (ContactWordColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ContactWord>(this);
        proxyState.setRealm(context.getRealm());
        proxyState.setRow(context.getRow());
        proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
        proxyState.setExcludeFields(context.getExcludeFields());
    }

    @Override
    public String realmGet$word() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.wordIndex);
    }

    /**
     * During construction the word is written only if the row is loaded, through the table by
     * column and row index; afterwards the realm's validity is checked and the value goes through
     * the row. A null value is stored as a null cell.
     */
    @Override
    public void realmSet$word(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isLoaded()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.wordIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.wordIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.wordIndex);
        } else {
            proxyState.getRow().setString(columnInfo.wordIndex, value);
        }
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Equality is row identity: same class, realm path, table name and row index, never the stored
     * word itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContactWordRealmProxy aContactWord = (ContactWordRealmProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aContactWord.proxyState.getRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aContactWord.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow().getIndex() == aContactWord.proxyState.getRow().getIndex();
    }

    /**
     * Mixes the same three values as equals, folding the 64-bit row index into 32 bits by XOR-ing
     * its halves.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ?tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    public static ContactWordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ContactWordColumnInfo(schemaInfo);
    }

    /**
     * An invalid proxy yields a fixed marker text; otherwise the word is shown between fixed
     * texts, with a placeholder when it is null.
     */
    @Override
    @SuppressWarnings("cast")
    public String toString() {
        if (!RealmObjectUtils.isValid(this)) {
            return NativeBridge.lookupString(9567);
        }
        StringBuilder stringBuilder = new StringBuilder(NativeBridge.lookupString(9568));
        stringBuilder.append(NativeBridge.lookupString(9569)).append(realmGet$word() != null ? realmGet$word() : NativeBridge.lookupString(9572)).append(NativeBridge.lookupString(9570)).append(NativeBridge.lookupString(9571));
        return stringBuilder.toString();
    }

    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    /**
     * One persisted string property, not a primary key, not indexed and not required, so null
     * words are allowed.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.lookupString(9565), 1, 0);
        builder.addPersistedProperty(NativeBridge.lookupString(9566), RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Rejects a managed object from another thread's realm, returns an object already managed by a
     * realm with the same path unchanged, and otherwise returns the cached copy or creates one.
     * The update flag is only passed on to copy, because without a primary key there is no
     * existing row to update.
     */
    public static ContactWord copyOrUpdate(Realm realm, ContactWord object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).getProxyState().getRealm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).getProxyState().getRealm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException(NativeBridge.lookupString(9564));
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.ContextData contextData = BaseRealm.contextHolder.get();
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (ContactWord) realmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * The new row is created without a key and cached before the word is copied, so the same
     * source object never yields two rows.
     */
    public static ContactWord copy(Realm realm, ContactWord newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (ContactWord) realmObjectProxy;
        } else {
            ContactWord realmObject = realm.createObjectInternal(ContactWord.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((ContactWordRealmInterface) realmObject).realmSet$word(((ContactWordRealmInterface) newObject).realmGet$word());
            return realmObject;
        }
    }

    /**
     * Returns null past maxDepth or for null input; a cached copy made at the same or a shallower
     * depth is reused, and one made deeper gets the word written again and its minDepth lowered to
     * the current depth.
     */
    public static ContactWord createDetachedCopy(ContactWord realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ContactWord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ContactWord();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth){
                return (ContactWord)cachedObject.object;
            }
            unmanagedObject = (ContactWord)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((ContactWordRealmInterface) unmanagedObject).realmSet$word(((ContactWordRealmInterface) realmObject).realmGet$word());
        return unmanagedObject;
    }

}
