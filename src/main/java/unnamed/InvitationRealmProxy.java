/*
 * Binds an Invitation to one row of a Realm table and reads and writes each of its ten fields
 * through column indices found at runtime. InvitationColumnInfo maps the fields to those indices,
 * and buildSchemaInfo declares the table layout with the id as primary key. Each proxy takes its
 * column info, realm and row from the thread-local BaseRealm.objectContext when
 * injectObjectContext runs. copyOrUpdate sends an object either to update, which overwrites a row
 * found by primary key, or to copy, which creates a new row. createDetachedCopy goes the other way
 * and builds an unmanaged Invitation; equals and hashCode compare row locations, not field values.
 */
package unnamed;

import com.talvenia.selravio.data.models.invitefriend.Invitation;

import app.strings.NativeBridge;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

public class InvitationRealmProxy extends Invitation
    implements RealmObjectProxy, InvitationRealmInterface {

    /**
     * Holds one column index per persisted field, and every accessor in the proxy reads or writes
     * through these indices rather than through fixed positions.
     */
    public static final class InvitationColumnInfo extends ColumnInfo {
        /**
         * Each index below is set once by the constructor and is otherwise changed only by copy.
         */
        long idIndex;
        long invitationTypeIndex;
        long valueIndex;
        long nameIndex;
        long messageIndex;
        long stateIndex;
        long expiresAtIndex;
        long createdAtIndex;
        long updatedAtIndex;
        long activatedAtIndex;

        InvitationColumnInfo(OsSchemaInfo schemaInfo) {
            // Ten matches the number of columns registered below and the property count given to
            // the schema builder.
            super(10);
            // Fetches the table's schema, then each addColumnDetails call takes two names for one
            // property, looks it up in that schema and returns the column's index.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.lookup(14898));
            this.idIndex = this.addColumnDetails(NativeBridge.lookup(14899), NativeBridge.lookup(14900), objectSchemaInfo);
            this.invitationTypeIndex = this.addColumnDetails(NativeBridge.lookup(14901), NativeBridge.lookup(14902), objectSchemaInfo);
            this.valueIndex = this.addColumnDetails(NativeBridge.lookup(14903), NativeBridge.lookup(14904), objectSchemaInfo);
            this.nameIndex = this.addColumnDetails(NativeBridge.lookup(14905), NativeBridge.lookup(14906), objectSchemaInfo);
            this.messageIndex = this.addColumnDetails(NativeBridge.lookup(14907), NativeBridge.lookup(14908), objectSchemaInfo);
            this.stateIndex = this.addColumnDetails(NativeBridge.lookup(14909), NativeBridge.lookup(14910), objectSchemaInfo);
            this.expiresAtIndex = this.addColumnDetails(NativeBridge.lookup(14911), NativeBridge.lookup(14912), objectSchemaInfo);
            this.createdAtIndex = this.addColumnDetails(NativeBridge.lookup(14913), NativeBridge.lookup(14914), objectSchemaInfo);
            this.updatedAtIndex = this.addColumnDetails(NativeBridge.lookup(14915), NativeBridge.lookup(14916), objectSchemaInfo);
            this.activatedAtIndex = this.addColumnDetails(NativeBridge.lookup(14917), NativeBridge.lookup(14918), objectSchemaInfo);
        }

        /**
         * Transfers all ten indices from src to dst. Both must be InvitationColumnInfo, or the
         * casts throw ClassCastException. A field added to the class needs a line here too, or the
         * copied info keeps that index unset.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final InvitationColumnInfo srcInfo = (InvitationColumnInfo) src;
            final InvitationColumnInfo dstInfo = (InvitationColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.invitationTypeIndex = srcInfo.invitationTypeIndex;
            dstInfo.valueIndex = srcInfo.valueIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.messageIndex = srcInfo.messageIndex;
            dstInfo.stateIndex = srcInfo.stateIndex;
            dstInfo.expiresAtIndex = srcInfo.expiresAtIndex;
            dstInfo.createdAtIndex = srcInfo.createdAtIndex;
            dstInfo.updatedAtIndex = srcInfo.updatedAtIndex;
            dstInfo.activatedAtIndex = srcInfo.activatedAtIndex;
        }
    }

    /**
     * Set together with proxyState in injectObjectContext and used by every accessor to find its
     * column.
     */
    private InvitationColumnInfo columnInfo;
    /**
     * Carries the realm, the row and the construction flag that each setter branches on.
     */
    private ProxyState<Invitation> proxyState;
    /**
     * Built once when the class loads and handed out unchanged by getSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    /**
     * The constructor calls setConstructionFinished() on proxyState, so proxyState must already be set by the time it
     * runs; injectObjectContext() creates it only when it is still null.
     */
    public InvitationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the context held in the thread-local BaseRealm.objectContext. The null check makes
     * repeated calls no-ops, so column info and state are taken once per instance.
     */
    @Override
    public void injectObjectContext() {
        if (proxyState == null) {
            // The context must already have been filled with objectContext.set, as copyOrUpdate
            // does before constructing a proxy. Its column info is cast to InvitationColumnInfo.
            final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
            this.columnInfo = (InvitationColumnInfo) context.getColumnInfo();
            // The row, the default-value flag and the excluded fields are copied from the context
            // as they stand, and the setters later consult the default-value flag.
            this.proxyState = new ProxyState<>(this);
            proxyState.setRealm(context.getRealm());
            proxyState.setRow(context.getRow());
            proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
            proxyState.setExcludeFields(context.getExcludeFields());
        }
    }

    /**
     * Every getter first calls checkIfValid() on the owning realm before touching the row, so reads go
     * through that check on each access.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.idIndex);
    }

    /**
     * The id is the primary key. While the proxy is under construction this call does nothing.
     * Once construction has finished, it checks the realm and then always throws RealmException,
     * so the key of a managed object can't be changed this way. copy supplies the id to
     * createObjectInternal instead.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
        } else {
            proxyState.getRealm().checkIfValid();
            throw new RealmException(NativeBridge.lookup(8106));
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$invitationType() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.invitationTypeIndex);
    }

    /**
     * Two write paths. When proxyState.isUnderConstruction() is true, the value is written straight to the table
     * only if getAcceptDefaultValue() also holds; otherwise it is silently dropped. When isUnderConstruction() is false, the row's own
     * setters are used after the realm check.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$invitationType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                // A null value becomes an explicit null in the column on both paths, in line with
                // this property not being marked required in buildSchemaInfo.
                if (value == null) {
                    row.getTable().setNull(columnInfo.invitationTypeIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.invitationTypeIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.invitationTypeIndex);
            } else {
                proxyState.getRow().setString(columnInfo.invitationTypeIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$value() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.valueIndex);
    }

    /**
     * Same branching as realmSet$invitationType, aimed at valueIndex.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$value(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.valueIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.valueIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.valueIndex);
            } else {
                proxyState.getRow().setString(columnInfo.valueIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.nameIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.nameIndex);
            } else {
                proxyState.getRow().setString(columnInfo.nameIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$message() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.messageIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$message(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.messageIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.messageIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.messageIndex);
            } else {
                proxyState.getRow().setString(columnInfo.messageIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$state() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.stateIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$state(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.stateIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.stateIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.stateIndex);
            } else {
                proxyState.getRow().setString(columnInfo.stateIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$expiresAt() {
        proxyState.getRealm().checkIfValid();
        // The null test comes before getDate, so an empty column yields null instead of being read
        // as a date.
        if (proxyState.getRow().isNull(columnInfo.expiresAtIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow().getDate(columnInfo.expiresAtIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$expiresAt(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.expiresAtIndex, row.getIndex(), true);
                } else {
                    // Date fields go through setDate on both paths, matching the DATE type these
                    // columns get in buildSchemaInfo.
                    row.getTable().setDate(columnInfo.expiresAtIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.expiresAtIndex);
            } else {
                proxyState.getRow().setDate(columnInfo.expiresAtIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$createdAt() {
        proxyState.getRealm().checkIfValid();
        // Same null guard as realmGet$expiresAt, applied to createdAtIndex.
        if (proxyState.getRow().isNull(columnInfo.createdAtIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow().getDate(columnInfo.createdAtIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$createdAt(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.createdAtIndex, row.getIndex(), true);
                } else {
                    row.getTable().setDate(columnInfo.createdAtIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.createdAtIndex);
            } else {
                proxyState.getRow().setDate(columnInfo.createdAtIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$updatedAt() {
        proxyState.getRealm().checkIfValid();
        if (proxyState.getRow().isNull(columnInfo.updatedAtIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow().getDate(columnInfo.updatedAtIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$updatedAt(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.updatedAtIndex, row.getIndex(), true);
                } else {
                    row.getTable().setDate(columnInfo.updatedAtIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.updatedAtIndex);
            } else {
                proxyState.getRow().setDate(columnInfo.updatedAtIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$activatedAt() {
        proxyState.getRealm().checkIfValid();
        if (proxyState.getRow().isNull(columnInfo.activatedAtIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow().getDate(columnInfo.activatedAtIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$activatedAt(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.activatedAtIndex, row.getIndex(), true);
                } else {
                    row.getTable().setDate(columnInfo.activatedAtIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.activatedAtIndex);
            } else {
                proxyState.getRow().setDate(columnInfo.activatedAtIndex, value);
            }
        }
    }

    /**
     * Declares the table under a class name with 10 persisted and 0 computed properties. Only the
     * first property, the id, is flagged as primary key and indexed. None is flagged as required,
     * so every column accepts null. The six STRING properties followed by four DATE ones follow
     * the same type pattern as the accessors.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.lookup(8095), 10, 0);
        builder.addPersistedProperty(NativeBridge.lookup(8096), RealmFieldType.STRING,true, true,false);
        builder.addPersistedProperty(NativeBridge.lookup(8097),RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(8098),RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(8099),RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(8100),RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(8101),RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(8102), RealmFieldType.DATE,false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(8103), RealmFieldType.DATE,false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(8104), RealmFieldType.DATE,false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(8105), RealmFieldType.DATE,false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class load, so callers get the same object each time.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Creates fresh column info for the given schema; the indices come from that schema, not from
     * the static schemaInfo.
     */
    public static InvitationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InvitationColumnInfo(schemaInfo);
    }

    /**
     * Chooses between four outcomes: return the object as it is, return a cached copy, update the
     * row whose primary key matches, or create a new row. An object managed by a realm on another
     * thread is rejected with IllegalArgumentException. One managed by a realm at the same path is
     * returned unchanged.
     */
    public static Invitation copyOrUpdate(Realm realm, Invitation object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().getRealm() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).getProxyState().getRealm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object on the same thread whose realm has a different path falls through here and
            // is copied into this realm like an unmanaged object.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already made for them during this
        // operation, so a source seen twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Invitation) cachedRealmObject;
        }

        InvitationRealmProxy realmObject = null;
        boolean canUpdate = update;
        // Example: with update true and id "abc" and no matching row, rowIndex is -1 and canUpdate
        // is cleared, so the call ends in copy. With a match, the existing row is wrapped and then
        // overwritten by update.
        if (canUpdate) {
            // Look for an existing row with the same primary key
            Table table = realm.getTable(Invitation.class);
            // The primary key column index comes from the realm's schema, not from any proxy's
            // columnInfo.
            long pkColumnIndex = ((InvitationColumnInfo) realm.getSchema().getColumnInfo(Invitation.class)).idIndex;
            String value = ((InvitationRealmInterface) object).realmGet$id();
            long rowIndex;
            // A null key is looked up with findFirstNull, since the id column accepts null.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // -1 means that no row holds this key.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The thread-local context must be filled before the constructor runs, because
                    // injectObjectContext reads it. The finally block clears it even if
                    // construction throws, so the next proxy built on this thread doesn't pick up
                    // this row. The default-value flag is passed as false.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Invitation.class), false, Collections.emptyList());
                    realmObject = new InvitationRealmProxy();
                    // Cached before update runs, so the mapping already exists while the fields
                    // are being copied.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is false both when no update was asked for and when no row matched.
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row with the source's id as primary key and then fills the other nine fields
     * from the source. The id has to be given at creation because realmSet$id throws once the
     * proxy is constructed.
     */
    public static Invitation copy(Realm realm, Invitation newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Invitation) cachedRealmObject;
        }

        Invitation realmObject = realm.createObjectInternal(Invitation.class, ((InvitationRealmInterface) newObject).realmGet$id(), false, Collections.emptyList());
        // Registered before the fields are copied, so a later lookup of newObject in this
        // operation returns this row instead of creating a second one.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        InvitationRealmInterface realmObjectSource = (InvitationRealmInterface) newObject;
        InvitationRealmInterface realmObjectCopy = (InvitationRealmInterface) realmObject;
        // The id is absent from this list because createObjectInternal has already set it.
        realmObjectCopy.realmSet$invitationType(realmObjectSource.realmGet$invitationType());
        realmObjectCopy.realmSet$value(realmObjectSource.realmGet$value());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$message(realmObjectSource.realmGet$message());
        realmObjectCopy.realmSet$state(realmObjectSource.realmGet$state());
        realmObjectCopy.realmSet$expiresAt(realmObjectSource.realmGet$expiresAt());
        realmObjectCopy.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
        realmObjectCopy.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());
        realmObjectCopy.realmSet$activatedAt(realmObjectSource.realmGet$activatedAt());
        return realmObject;
    }

    /**
     * Builds an unmanaged Invitation from a managed one and stops at maxDepth. It returns null
     * when currentDepth exceeds maxDepth or the input is null. The cache records the shallowest
     * depth at which each source was copied.
     */
    public static Invitation createDetachedCopy(Invitation realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        Invitation unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new Invitation();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, (RealmModel) unmanagedObject));
        } else {
            // Meeting a cached object at the same or a deeper level reuses it as it is. Meeting it
            // at a shallower level refills it and lowers minDepth. Example: an object cached at
            // depth 3 and met again at depth 1 gives 1 < 3, so its fields are copied again and
            // minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (Invitation) cachedObject.object;
            }
            unmanagedObject = (Invitation) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        InvitationRealmInterface unmanagedCopy = (InvitationRealmInterface) unmanagedObject;
        InvitationRealmInterface realmSource = (InvitationRealmInterface) realmObject;
        // Unlike copy and update, this routine also copies the id.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$invitationType(realmSource.realmGet$invitationType());
        unmanagedCopy.realmSet$value(realmSource.realmGet$value());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$message(realmSource.realmGet$message());
        unmanagedCopy.realmSet$state(realmSource.realmGet$state());
        unmanagedCopy.realmSet$expiresAt(realmSource.realmGet$expiresAt());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$activatedAt(realmSource.realmGet$activatedAt());
        return unmanagedObject;
    }

    /**
     * Overwrites the nine non-key fields of realmObject with those of newObject and returns
     * realmObject. The id is skipped because the row was found by that key.
     */
    static Invitation update(Realm realm, Invitation realmObject, Invitation newObject, Map<RealmModel, RealmObjectProxy> cache) {
        InvitationRealmInterface realmObjectTarget = (InvitationRealmInterface) realmObject;
        InvitationRealmInterface realmObjectSource = (InvitationRealmInterface) newObject;
        realmObjectTarget.realmSet$invitationType(realmObjectSource.realmGet$invitationType());
        realmObjectTarget.realmSet$value(realmObjectSource.realmGet$value());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$message(realmObjectSource.realmGet$message());
        realmObjectTarget.realmSet$state(realmObjectSource.realmGet$state());
        realmObjectTarget.realmSet$expiresAt(realmObjectSource.realmGet$expiresAt());
        realmObjectTarget.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
        realmObjectTarget.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());
        realmObjectTarget.realmSet$activatedAt(realmObjectSource.realmGet$activatedAt());
        return realmObject;
    }

    /**
     * Returns a fixed string, before any getter is called, when RealmObjectUtils.isValid reports
     * false. Otherwise it appends each of the ten fields between fixed pieces, with a per-field
     * placeholder when a getter returns null. Each non-null field is read twice: once for the test
     * and once to append it.
     */
    @Override
    public String toString() {
        if (!RealmObjectUtils.isValid(this)) {
            return NativeBridge.lookup(8107);
        }
        StringBuilder stringBuilder = new StringBuilder(NativeBridge.lookup(8108));
        stringBuilder.append(NativeBridge.lookup(8109));
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : NativeBridge.lookup(8139));
        stringBuilder.append(NativeBridge.lookup(8110));
        stringBuilder.append(NativeBridge.lookup(8111));
        stringBuilder.append(NativeBridge.lookup(8112));
        stringBuilder.append(realmGet$invitationType() != null ? realmGet$invitationType() : NativeBridge.lookup(8140));
        stringBuilder.append(NativeBridge.lookup(8113));
        stringBuilder.append(NativeBridge.lookup(8114));
        stringBuilder.append(NativeBridge.lookup(8115));
        stringBuilder.append(realmGet$value() != null ? realmGet$value() : NativeBridge.lookup(8141));
        stringBuilder.append(NativeBridge.lookup(8116));
        stringBuilder.append(NativeBridge.lookup(8117));
        stringBuilder.append(NativeBridge.lookup(8118));
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : NativeBridge.lookup(8142));
        stringBuilder.append(NativeBridge.lookup(8119));
        stringBuilder.append(NativeBridge.lookup(8120));
        stringBuilder.append(NativeBridge.lookup(8121));
        stringBuilder.append(realmGet$message() != null ? realmGet$message() : NativeBridge.lookup(8143));
        stringBuilder.append(NativeBridge.lookup(8122));
        stringBuilder.append(NativeBridge.lookup(8123));
        stringBuilder.append(NativeBridge.lookup(8124));
        stringBuilder.append(realmGet$state() != null ? realmGet$state() : NativeBridge.lookup(8144));
        stringBuilder.append(NativeBridge.lookup(8125));
        stringBuilder.append(NativeBridge.lookup(8126));
        stringBuilder.append(NativeBridge.lookup(8127));
        stringBuilder.append(realmGet$expiresAt() != null ? realmGet$expiresAt() : NativeBridge.lookup(8145));
        stringBuilder.append(NativeBridge.lookup(8128));
        stringBuilder.append(NativeBridge.lookup(8129));
        stringBuilder.append(NativeBridge.lookup(8130));
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : NativeBridge.lookup(8146));
        stringBuilder.append(NativeBridge.lookup(8131));
        stringBuilder.append(NativeBridge.lookup(8132));
        stringBuilder.append(NativeBridge.lookup(8133));
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : NativeBridge.lookup(8147));
        stringBuilder.append(NativeBridge.lookup(8134));
        stringBuilder.append(NativeBridge.lookup(8135));
        stringBuilder.append(NativeBridge.lookup(8136));
        stringBuilder.append(realmGet$activatedAt() != null ? realmGet$activatedAt() : NativeBridge.lookup(8148));
        stringBuilder.append(NativeBridge.lookup(8137));
        stringBuilder.append(NativeBridge.lookup(8138));

        return stringBuilder.toString();
    }

    /**
     * Returns the state set by injectObjectContext, or null if that hasn't run yet.
     */
    @Override
    public ProxyState<?> getProxyState() { return proxyState; }

    /**
     * Derived from where the row lives, not from its field values: the realm path, the table name
     * and the row index, combined with the usual 17 and 31 multipliers, in line with equals. The
     * long index is folded into an int by XORing its high and low halves. For index 5 the high
     * half is 0, so it contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long index = proxyState.getRow().getIndex();

        int result = 17;
        // A null path or table name contributes 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have exactly the same class and point at the same row
     * index, in a table of the same name, in a realm at the same path. Field contents are not
     * compared, so two separate proxies for one row are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InvitationRealmProxy aInvitation = (InvitationRealmProxy)o;

        String realmName = proxyState.getRealm().getPath();
        String otherRealmName = aInvitation.proxyState.getRealm().getPath();
        // Two null paths count as equal, and a null against a non-null as unequal; the table-name
        // test below follows the same rule.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null)
            return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aInvitation.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        if (proxyState.getRow().getIndex() != aInvitation.proxyState.getRow().getIndex())
            return false;

        return true;
    }
}
