/*
 * Backs a Contact with a row in a Realm table, so reads and writes of its eleven persisted values
 * go straight to that row. ContactColumnInfo resolves the column indexes, createSchemaInfo
 * declares the matching table layout, and each accessor uses those indexes on the row held in
 * proxyState. The static copy, copyOrUpdate and updateFromSource move a Contact and its three
 * linked lists into a Realm, reusing results through a shared cache keyed by source object.
 * copyWithDepth goes the other way and builds a detached copy down to a depth limit. initialize
 * must set proxyState from thread-local state before any accessor is used.
 */
package unnamed;

import com.talvenia.selravio.data.entities.contact.Contact;
import com.talvenia.selravio.data.models.contact.ContactData;
import com.talvenia.selravio.data.models.contact.ContactWord;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

import app.strings.NativeBridge;

/**
 * Extends the model class and implements ContactInterface, so callers holding a Contact reach
 * these overriding accessors. Each proxy is tied to one row and one Realm through proxyState, and
 * the three list fields keep the wrapper for each linked list once it is first read.
 */
public class ContactRealmProxy extends com.talvenia.selravio.data.entities.contact.Contact
        implements ContactInterface, RealmObjectProxy {

    /**
     * Holds the column index of each persisted property. super(11) sizes the base for exactly the
     * eleven addColumnDetails calls in the constructor, so adding a property means changing both
     * the count and the calls.
     */
    public static final class ContactColumnInfo extends ColumnInfo {
        long nameIndex;
        long contactWordIndex;
        long imageIndex;
        long telephonesIndex;
        long emailsIndex;
        long recentIndex;
        long multipleIndex;
        long nameToDisplayIndex;
        long flagValidGermanNumberIndex;
        long flagValidEmailIndex;
        long isHeaderSectionIndex;

        /**
         * Looks up this class's object schema by a string fetched from NativeBridge, then fills
         * each index field in declaration order from that schema.
         */
        ContactColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            // Each addColumnDetails call takes two strings from NativeBridge and the object
            // schema, registers the column with the base class and returns its index, which the
            // accessors later pass to the row.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.getString(13236));
            this.nameIndex = this.addColumnDetails(NativeBridge.getString(13237), NativeBridge.getString(13238), objectSchemaInfo);
            this.contactWordIndex = this.addColumnDetails(NativeBridge.getString(13239), NativeBridge.getString(13240), objectSchemaInfo);
            this.imageIndex = this.addColumnDetails(NativeBridge.getString(13241), NativeBridge.getString(13242), objectSchemaInfo);
            this.telephonesIndex = this.addColumnDetails(NativeBridge.getString(13243), NativeBridge.getString(13244), objectSchemaInfo);
            this.emailsIndex = this.addColumnDetails(NativeBridge.getString(13245), NativeBridge.getString(13246), objectSchemaInfo);
            this.recentIndex = this.addColumnDetails(NativeBridge.getString(13247), NativeBridge.getString(13248), objectSchemaInfo);
            this.multipleIndex = this.addColumnDetails(NativeBridge.getString(13249), NativeBridge.getString(13250), objectSchemaInfo);
            this.nameToDisplayIndex = this.addColumnDetails(NativeBridge.getString(13251), NativeBridge.getString(13252), objectSchemaInfo);
            this.flagValidGermanNumberIndex = this.addColumnDetails(NativeBridge.getString(13253), NativeBridge.getString(13254), objectSchemaInfo);
            this.flagValidEmailIndex = this.addColumnDetails(NativeBridge.getString(13255), NativeBridge.getString(13256), objectSchemaInfo);
            this.isHeaderSectionIndex = this.addColumnDetails(NativeBridge.getString(13257), NativeBridge.getString(13258), objectSchemaInfo);
        }

        @Override
        protected final void copyColumnInfo(ColumnInfo rawSrc, ColumnInfo rawDst) {
            ContactColumnInfo src = (ContactColumnInfo)rawSrc;
            ContactColumnInfo dst = (ContactColumnInfo)rawDst;
            dst.nameIndex = src.nameIndex;
            dst.contactWordIndex = src.contactWordIndex;
            dst.imageIndex = src.imageIndex;
            dst.telephonesIndex = src.telephonesIndex;
            dst.emailsIndex = src.emailsIndex;
            dst.recentIndex = src.recentIndex;
            dst.multipleIndex = src.multipleIndex;
            dst.nameToDisplayIndex = src.nameToDisplayIndex;
            dst.flagValidGermanNumberIndex = src.flagValidGermanNumberIndex;
            dst.flagValidEmailIndex = src.flagValidEmailIndex;
            dst.isHeaderSectionIndex = src.isHeaderSectionIndex;
        }
    }

    /**
     * Built once when the class loads and shared by all proxies; getSchemaInfo hands out this same
     * instance.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();
    /**
     * Column indexes for this proxy's table, taken from the thread state in initialize.
     */
    private ContactColumnInfo columnInfo;
    /**
     * Null until initialize runs; every accessor dereferences it, so none can be used before that.
     */
    private ProxyState<Contact> proxyState;
    /**
     * Holds the RealmList wrapper created on the first read of contactWord, so later reads return
     * the same instance; the next two fields do the same for telephones and emails.
     */
    private RealmList<ContactWord> contactWordCache;
    private RealmList<ContactData> telephonesCache;
    private RealmList<ContactData> emailsCache;

    public ContactRealmProxy() {
        // The field has no initializer, so this line depends on initialize having already set
        // proxyState by the time it runs. Marking construction finished switches the setters from
        // the under-construction path to the normal checked writes.
        this.proxyState.setConstructionFinished();
    }

    /**
     * Builds an unmanaged copy of a Contact, descending into linked lists until maxDepth, and
     * returns null when the object is null or currentDepth is already past maxDepth. The cache
     * maps each source object to its copy and the shallowest depth it was filled at, so shared or
     * cyclic references yield one copy. Example with maxDepth 2: a contact first met at depth 2
     * gets null lists; met again at depth 0, its cached minDepth 2 is greater than 0, so the same
     * copy is refilled with lists and minDepth becomes 0.
     */
    public static Contact copyWithDepth(Contact realmObject, int currentDepth, int maxDepth,
                                        Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<RealmModel> cachedObject = cache.get(realmObject);
            Contact unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new Contact();
                // The copy is cached before its fields are filled, so a nested list that leads
                // back to this contact finds it instead of recursing without end.
                cache.put(realmObject, new CacheData(currentDepth, unmanagedObject));
            } else {
                // A copy made at this depth or shallower already holds at least as much of the
                // graph, so it is returned unchanged.
                if (currentDepth >= cachedObject.minDepth) {
                    return (Contact)cachedObject.object;
                }

                unmanagedObject = (Contact)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }

            // Both casts rely on the model and its proxy implementing ContactInterface, which is
            // how the realmGet$ and realmSet$ accessors are reached on either side.
            ContactInterface unmanagedCopy = (ContactInterface)unmanagedObject;
            ContactInterface realmSource = (ContactInterface)realmObject;
            unmanagedCopy.realmSet$name(realmSource.realmGet$name());
            int nextDepth;
            int size;
            // At the depth limit each list is set to null rather than to an empty list, so a
            // reader can tell an uncopied list from an empty one; the telephones and emails lists
            // below follow the same rule.
            if (currentDepth == maxDepth) {
                unmanagedCopy.realmSet$contactWord(null);
            } else {
                RealmList managedContactWordList = realmSource.realmGet$contactWord();
                RealmList unmanagedContactWordList = new RealmList();
                unmanagedCopy.realmSet$contactWord(unmanagedContactWordList);
                // Items are copied one level deeper than this contact, and the same cache map is
                // passed along with them.
                nextDepth = currentDepth + 1;
                size = managedContactWordList.size();

                for(int i = 0; i < size; ++i) {
                    unmanagedContactWordList.add(ContactWordRealmProxy.createDetachedCopy((ContactWord)managedContactWordList.get(i), nextDepth, maxDepth, cache));
                }
            }

            unmanagedCopy.realmSet$image(realmSource.realmGet$image());
            if (currentDepth == maxDepth) {
                unmanagedCopy.realmSet$telephones(null);
            } else {
                RealmList managedTelephonesList = realmSource.realmGet$telephones();
                RealmList unmanagedTelephonesList = new RealmList();
                unmanagedCopy.realmSet$telephones(unmanagedTelephonesList);
                nextDepth = currentDepth + 1;
                size = managedTelephonesList.size();

                for(int i = 0; i < size; ++i) {
                    unmanagedTelephonesList.add(ContactDataRealmProxy.createDetachedCopy((ContactData)managedTelephonesList.get(i), nextDepth, maxDepth, cache));
                }
            }

            if (currentDepth == maxDepth) {
                unmanagedCopy.realmSet$emails(null);
            } else {
                RealmList managedEmailsList = realmSource.realmGet$emails();
                RealmList unmanagedEmailsList = new RealmList();
                unmanagedCopy.realmSet$emails(unmanagedEmailsList);
                nextDepth = currentDepth + 1;
                size = managedEmailsList.size();

                for(int i = 0; i < size; ++i) {
                    unmanagedEmailsList.add(ContactDataRealmProxy.createDetachedCopy((ContactData)managedEmailsList.get(i), nextDepth, maxDepth, cache));
                }
            }

            // Scalar values are copied at any depth, since only the lists are limited by maxDepth.
            unmanagedCopy.realmSet$recent(realmSource.realmGet$recent());
            unmanagedCopy.realmSet$multiple(realmSource.realmGet$multiple());
            unmanagedCopy.realmSet$nameToDisplay(realmSource.realmGet$nameToDisplay());
            unmanagedCopy.realmSet$flagValidGermanNumber(realmSource.realmGet$flagValidGermanNumber());
            unmanagedCopy.realmSet$flagValidEmail(realmSource.realmGet$flagValidEmail());
            unmanagedCopy.realmSet$isHeaderSection(realmSource.realmGet$isHeaderSection());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    /**
     * Overwrites an existing managed target with the source's values, leaving the key column
     * untouched, and returns the target. For each of the three lists, equal lengths are updated in
     * place by index; otherwise the target list is cleared and refilled, and a null source list
     * just leaves it empty. Items found in the cache are reused, and the others go through
     * copyOrUpdate with update forced to true.
     */
    static Contact updateFromSource(Realm realm, Contact target, Contact source,
                                    Map<RealmModel, RealmObjectProxy> cache) {
        ContactInterface newContact = (ContactInterface)target;
        ContactInterface contact = (ContactInterface)source;
        RealmList<ContactWord> contactWord = contact.realmGet$contactWord();
        RealmList newContactWord = newContact.realmGet$contactWord();
        int contactWordSize;
        int contactWordTargetSize;
        int i;
        ContactWord cacheContactWord;
        // Example: a source with 3 words and a target with 3 sets positions 0 to 2; a source with
        // 3 and a target with 2 clears the target and appends all 3. A null source falls into the
        // clear branch, so its target list ends up empty.
        if (contactWord != null && contactWord.size() == newContactWord.size()) {
            contactWordSize = contactWord.size();

            for(i = 0; i < contactWordSize; ++i) {
                ContactWord contactWordItem = contactWord.get(i);
                cacheContactWord = (ContactWord)cache.get(contactWordItem);
                if (cacheContactWord != null) {
                    newContactWord.set(i, cacheContactWord);
                } else {
                    newContactWord.set(i, ContactWordRealmProxy
                            .copyOrUpdate(realm, contactWordItem, true, cache));
                }
            }
        } else {
            newContactWord.clear();
            if (contactWord != null) {
                for(contactWordTargetSize = 0; contactWordTargetSize < contactWord.size(); ++contactWordTargetSize) {
                    ContactWord contactWordItem = contactWord.get(contactWordTargetSize);
                    cacheContactWord = (ContactWord)cache.get(contactWordItem);
                    if (cacheContactWord != null) {
                        newContactWord.add(cacheContactWord);
                    } else {
                        newContactWord.add(ContactWordRealmProxy
                                .copyOrUpdate(realm, contactWordItem, true, cache));
                    }
                }
            }
        }

        newContact.realmSet$image(contact.realmGet$image());
        RealmList<ContactData> telephones = contact.realmGet$telephones();
        RealmList<ContactData> newTelephones = newContact.realmGet$telephones();
        int telephonesSize;
        int telephonesTargetSize;
        int j;
        ContactData telephone;
        ContactData cacheTelephone;
        if (telephones != null && telephones.size() == newTelephones.size()) {
            telephonesSize = telephones.size();

            for(j = 0; j < telephonesSize; ++j) {
                telephone = telephones.get(j);
                cacheTelephone = (ContactData)cache.get(telephone);
                if (cacheTelephone != null) {
                    newTelephones.set(j, cacheTelephone);
                } else {
                    newTelephones.set(j, ContactDataRealmProxy
                            .copyOrUpdate(realm, telephone, true, cache));
                }
            }
        } else {
            newTelephones.clear();
            if (telephones != null) {
                for(telephonesTargetSize = 0; telephonesTargetSize < telephones.size(); ++telephonesTargetSize) {
                    telephone = telephones.get(telephonesTargetSize);
                    cacheTelephone = (ContactData)cache.get(telephone);
                    if (cacheTelephone != null) {
                        newTelephones.add(cacheTelephone);
                    } else {
                        newTelephones.add(ContactDataRealmProxy
                                .copyOrUpdate(realm, telephone, true, cache));
                    }
                }
            }
        }

        RealmList<ContactData> emails = contact.realmGet$emails();
        RealmList<ContactData> newEmails = newContact.realmGet$emails();
        int emailsSize;
        int emailsTargetSize;
        int emailIndex;
        ContactData emailItem;
        ContactData cacheEmails;
        if (emails != null && emails.size() == newEmails.size()) {
            emailsSize = emails.size();

            for(emailIndex = 0; emailIndex < emailsSize; ++emailIndex) {
                emailItem = emails.get(emailIndex);
                cacheEmails = (ContactData)cache.get(emailItem);
                if (cacheEmails != null) {
                    newEmails.set(emailIndex, cacheEmails);
                } else {
                    newEmails.set(emailIndex, ContactDataRealmProxy
                            .copyOrUpdate(realm, emailItem, true, cache));
                }
            }
        } else {
            newEmails.clear();
            if (emails != null) {
                for(emailsTargetSize = 0; emailsTargetSize < emails.size(); ++emailsTargetSize) {
                    emailItem = emails.get(emailsTargetSize);
                    cacheEmails = (ContactData)cache.get(emailItem);
                    if (cacheEmails != null) {
                        newEmails.add(cacheEmails);
                    } else {
                        newEmails.add(ContactDataRealmProxy
                                .copyOrUpdate(realm, emailItem, true, cache));
                    }
                }
            }
        }

        // The remaining scalar values are copied straight across; name is not, because the target
        // was found by it and the key setter throws outside construction.
        newContact.realmSet$recent(contact.realmGet$recent());
        newContact.realmSet$multiple(contact.realmGet$multiple());
        newContact.realmSet$nameToDisplay(contact.realmGet$nameToDisplay());
        newContact.realmSet$flagValidGermanNumber(contact.realmGet$flagValidGermanNumber());
        newContact.realmSet$flagValidEmail(contact.realmGet$flagValidEmail());
        newContact.realmSet$isHeaderSection(contact.realmGet$isHeaderSection());
        return target;
    }

    /**
     * Returns a managed Contact for the given object in this Realm, creating or overwriting rows
     * as needed. A proxy already in a Realm with the same path is returned as is, and one from a
     * Realm on another thread is rejected with IllegalArgumentException. With update true, the
     * name is looked up as the primary key: a found row is wrapped and overwritten through
     * updateFromSource, and a missing one falls through to copy. With update false, no lookup is
     * done and copy is used unless the cache already has the object.
     */
    public static Contact copyOrUpdate(Realm realm, Contact object, boolean update,
                                       Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.getProxyState().getRealm() != null) {
                BaseRealm otherRealm = proxy.getProxyState().getRealm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // The same path on the same thread means the object already lives in this Realm,
                // so no copy is needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        BaseRealm.ThreadState threadState = (BaseRealm.ThreadState)BaseRealm.localThreadState.get();
        // The cache holds objects already handled in this copy operation, so a source reached
        // twice through links maps to one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Contact)cachedRealmObject;
        } else {
            ContactRealmProxy realmObject = null;
            boolean canUpdate;
            if (update) {
                Table table = realm.getTable(Contact.class);
                // The key column is the one whose index is stored as nameIndex, and the key value
                // is the object's name.
                long pkColumnIndex = ((ContactColumnInfo)realm.getSchema().getColumnInfo(Contact.class)).nameIndex;
                String primaryKey = ((ContactInterface)object).realmGet$name();
                long rowIndex;
                // The key column is declared not required in createSchemaInfo, so a null name is a
                // valid key and is searched with findFirstNull.
                if (primaryKey == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, primaryKey);
                }

                // -1 means no row has this key, so the object is created by copy instead.
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The thread state must be set before the proxy is constructed, because
                        // initialize reads realm, row and column info from it. The finally block
                        // clears it even if construction throws, so a later construction on this
                        // thread does not pick up this row.
                        threadState.init(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Contact.class), false, Collections.emptyList());
                        realmObject = new ContactRealmProxy();
                        // Caching the proxy before updateFromSource lets links that lead back to
                        // this source resolve to this row.
                        cache.put(object, realmObject);
                    } finally {
                        threadState.clear();
                    }

                    // canUpdate becomes true only here, when update was requested and a row with
                    // the key exists.
                    canUpdate = update;
                }
            } else {
                canUpdate = update;
            }

            if (canUpdate) {
                return updateFromSource(realm, realmObject, object, cache);
            }
        }

        return copy(realm, object, update, cache);
    }

    /**
     * Resolves this table's column indexes from the given schema by running the ContactColumnInfo
     * constructor.
     */
    public static ContactColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ContactColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Creates a new row keyed by the object's name and fills it from the source, returning the
     * managed object; a cache hit returns the earlier result instead. update is only passed on to
     * the copyOrUpdate calls for linked items; this row itself is newly created whenever the cache
     * misses.
     */
    public static Contact copy(Realm realm, Contact newObject, boolean update,
                               Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Contact)cachedRealmObject;
        } else {
            Contact realmObject = realm.createObjectInternal(Contact.class,
                    ((ContactInterface)newObject).realmGet$name(), false, Collections.emptyList());
            // Cached right after creation and before the lists are filled, so a list leading back
            // to this source reuses this row instead of creating a second row with the same key.
            cache.put(newObject, (RealmObjectProxy)realmObject);
            ContactInterface source = (ContactInterface)newObject;
            ContactInterface target = (ContactInterface)realmObject;
            RealmList contactWordList = source.realmGet$contactWord();
            int i;
            // A null source list leaves the new row's list as created; a non-null one is cleared
            // and filled in order, with cached items reused and others copied through
            // ContactWordRealmProxy.copyOrUpdate.
            if (contactWordList != null) {
                RealmList contactWordRealmList = target.realmGet$contactWord();
                contactWordRealmList.clear();

                for(i = 0; i < contactWordList.size(); ++i) {
                    ContactWord contactWordItem = (ContactWord)contactWordList.get(i);
                    ContactWord cacheContactWord = (ContactWord)cache.get(contactWordItem);
                    if (cacheContactWord != null) {
                        contactWordRealmList.add(cacheContactWord);
                    } else {
                        contactWordRealmList.add(ContactWordRealmProxy.copyOrUpdate(realm, contactWordItem, update, cache));
                    }
                }
            }

            target.realmSet$image(source.realmGet$image());
            RealmList telephonesList = source.realmGet$telephones();
            // Telephones and emails follow the same rule, with their items copied through
            // ContactDataRealmProxy.
            if (telephonesList != null) {
                RealmList telephonesRealmList = target.realmGet$telephones();
                telephonesRealmList.clear();

                for(i = 0; i < telephonesList.size(); ++i) {
                    ContactData telephoneItem = (ContactData)telephonesList.get(i);
                    ContactData cacheTelephone = (ContactData)cache.get(telephoneItem);
                    if (cacheTelephone != null) {
                        telephonesRealmList.add(cacheTelephone);
                    } else {
                        telephonesRealmList.add(ContactDataRealmProxy.copyOrUpdate(realm, telephoneItem, update, cache));
                    }
                }
            }

            RealmList emailsList = source.realmGet$emails();
            if (emailsList != null) {
                RealmList emailsRealmList = target.realmGet$emails();
                emailsRealmList.clear();

                for(i = 0; i < emailsList.size(); ++i) {
                    ContactData emailItem = (ContactData)emailsList.get(i);
                    ContactData cacheEmail = (ContactData)cache.get(emailItem);
                    if (cacheEmail != null) {
                        emailsRealmList.add(cacheEmail);
                    } else {
                        emailsRealmList.add(ContactDataRealmProxy.copyOrUpdate(realm, emailItem, update, cache));
                    }
                }
            }

            target.realmSet$recent(source.realmGet$recent());
            target.realmSet$multiple(source.realmGet$multiple());
            target.realmSet$nameToDisplay(source.realmGet$nameToDisplay());
            target.realmSet$flagValidGermanNumber(source.realmGet$flagValidGermanNumber());
            target.realmSet$flagValidEmail(source.realmGet$flagValidEmail());
            target.realmSet$isHeaderSection(source.realmGet$isHeaderSection());
            return realmObject;
        }
    }

    /**
     * Declares the table layout: 11 persisted properties and no computed ones, in the same order
     * as the column info. The first is a string that is primary key and indexed but not required;
     * three are lists linking to other classes named by NativeBridge strings; the two other
     * strings are optional; the five booleans are required. These flags must agree with the
     * accessors, for example the string setters that write nulls.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.getString(5994), 11, 0);
        builder.addPersistedProperty(NativeBridge.getString(5995), RealmFieldType.STRING, true, true, false);
        builder.addPersistedLinkProperty(NativeBridge.getString(5996), RealmFieldType.LIST, NativeBridge.getString(5997));
        builder.addPersistedProperty(NativeBridge.getString(5998), RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NativeBridge.getString(5999), RealmFieldType.LIST, NativeBridge.getString(6000));
        builder.addPersistedLinkProperty(NativeBridge.getString(6001), RealmFieldType.LIST, NativeBridge.getString(6002));
        builder.addPersistedProperty(NativeBridge.getString(6003), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.getString(6004), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.getString(6005), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.getString(6006), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.getString(6007), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.getString(6008), RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    @Override
    public void initialize() {
        if (proxyState == null) {
            BaseRealm.ThreadState threadState = (BaseRealm.ThreadState)BaseRealm.localThreadState.get();
            columnInfo = (ContactColumnInfo)threadState.getColumnInfo();
            proxyState = new ProxyState<Contact>(this);
            proxyState.setRealm(threadState.getRealm());
            proxyState.setRow(threadState.getRow());
            proxyState.setAcceptDefaultValue(threadState.getAcceptDefaultValue());
            proxyState.setExcludeFields(threadState.getExcludeFields());
        }
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContactRealmProxy aContact = (ContactRealmProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aContact.proxyState.getRealm().getPath();
        // Null-safe comparison: two null paths count as equal, one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aContact.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow().getIndex() == aContact.proxyState.getRow().getIndex();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the long into an int by XOR of its high and low halves; for row index 5 the high
        // half is 0, so this adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }


    // field accessors

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        // Each getter first checks that the Realm is still usable, then reads the value straight
        // from the row, so the result reflects the stored data rather than a Java field.
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // After construction the key column cannot be changed, so once the Realm is confirmed
        // valid this setter throws a RealmException with a message fetched from NativeBridge.
        proxyState.getRealm().checkIfValid();
        // Primary Key
        throw new RealmException(NativeBridge.getString(6011));
    }

    @Override
    public RealmList<ContactWord> realmGet$contactWord() {
        // The wrapper is built from the row's link list on the first read and kept in
        // contactWordCache, so every later read returns the same RealmList instance over the same
        // stored list.
        proxyState.getRealm().checkIfValid();
        // use the cached value if available
        if (contactWordCache != null) {
            return contactWordCache;
        } else {
            OsList osList = proxyState.getRow().getModelList(columnInfo.contactWordIndex);
            contactWordCache = new RealmList<ContactWord>(ContactWord.class, osList, proxyState.getRealm());
            return contactWordCache;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void realmSet$contactWord(RealmList values) {
        // Contact declares the setter with a raw RealmList; the items are ContactWord.
        RealmList<ContactWord> value = values;
        // While under construction, an invalid proxy, or one whose excluded-field set contains the
        // string fetched from NativeBridge, ignores the call. Otherwise an unmanaged list is
        // rebuilt with each unmanaged item copied into the Realm through copyToRealm, while null
        // and already managed items are kept as they are.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isValid()
                    || proxyState.getExcludeFields().contains(NativeBridge.getString(6009))) {
                return;
            }
            if (value != null && !value.isManagedList()) {
                final Realm realm = (Realm) proxyState.getRealm();
                final RealmList<ContactWord> list = new RealmList<ContactWord>();
                for (ContactWord item : value) {
                    if (item == null || RealmObjectUtils.isManaged(item)) {
                        list.add(item);
                    } else {
                        list.add(realm.copyToRealm(item));
                    }
                }
                value = list;
            }
        }

        // Items must be managed proxies from here on, since each one's row index is read through a
        // cast to RealmObjectProxy.
        proxyState.getRealm().checkIfValid();
        OsList primativeList = proxyState.getRow().getModelList(columnInfo.contactWordIndex);
        // Example: a stored list of 2 links and a value of 2 items overwrites positions 0 and 1
        // with setRow; a value of 3 items instead empties the list and adds 3 rows.
        if (value != null && value.size() == primativeList.size()) {
            // Lists of equal length are overwritten row by row
            for (int i = 0, len = value.size(); i < len; i++) {
                ContactWord item = value.get(i);
                proxyState.checkValidObject(item);
                primativeList.setRow(i, ((RealmObjectProxy)item).getProxyState().getRow().getIndex());
            }
        } else {
            // A null value also lands here, so it leaves the stored list empty.
            primativeList.removeAll();
            if (value != null) {
                for (int i = 0, len = value.size(); i < len; i++) {
                    ContactWord item = value.get(i);
                    proxyState.checkValidObject(item);
                    primativeList.addRow(((RealmObjectProxy)item).getProxyState().getRow().getIndex());
                }
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$image() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.imageIndex);
    }

    @Override
    public void realmSet$image(String value) {
        // Under construction the write goes through the table with a final true argument, marking
        // it as a default value, and returns early; a proxy that is not yet valid skips the write.
        // After construction the Realm is checked and the row is written, with null stored as a
        // null cell.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isValid()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.imageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.imageIndex);
        } else {
            proxyState.getRow().setString(columnInfo.imageIndex, value);
        }
    }

    @Override
    public RealmList<ContactData> realmGet$telephones() {
        // Same first-read caching as contactWord, kept in telephonesCache.
        proxyState.getRealm().checkIfValid();
        // use the cached value if available
        if (telephonesCache != null) {
            return telephonesCache;
        } else {
            OsList osList = proxyState.getRow().getModelList(columnInfo.telephonesIndex);
            telephonesCache = new RealmList<ContactData>(ContactData.class, osList, proxyState.getRealm());
            return telephonesCache;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void realmSet$telephones(RealmList values) {
        // Contact declares the setter with a raw RealmList; the items are ContactData.
        RealmList<ContactData> value = values;
        // Follows the same construction-time copying and write rules as realmSet$contactWord, for
        // ContactData items and the telephones column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isValid()
                    || proxyState.getExcludeFields().contains(NativeBridge.getString(6012))) {
                return;
            }
            if (value != null && !value.isManagedList()) {
                final Realm realm = (Realm) proxyState.getRealm();
                final RealmList<ContactData> list = new RealmList<ContactData>();
                for (ContactData item : value) {
                    if (item == null || RealmObjectUtils.isManaged(item)) {
                        list.add(item);
                    } else {
                        list.add(realm.copyToRealm(item));
                    }
                }
                value = list;
            }
        }

        proxyState.getRealm().checkIfValid();
        OsList primativeList = proxyState.getRow().getModelList(columnInfo.telephonesIndex);
        if (value != null && value.size() == primativeList.size()) {
            // Lists of equal length are overwritten row by row
            for (int i = 0, len = value.size(); i < len; i++) {
                ContactData item = value.get(i);
                proxyState.checkValidObject(item);
                primativeList.setRow(i, ((RealmObjectProxy)item).getProxyState().getRow().getIndex());
            }
        } else {
            primativeList.removeAll();
            if (value != null) {
                for (int i = 0, len = value.size(); i < len; i++) {
                    ContactData item = value.get(i);
                    proxyState.checkValidObject(item);
                    primativeList.addRow(((RealmObjectProxy)item).getProxyState().getRow().getIndex());
                }
            }
        }
    }

    @Override
    public RealmList<ContactData> realmGet$emails() {
        // Kept in emailsCache on the first read, as for the other two lists.
        proxyState.getRealm().checkIfValid();
        // use the cached value if available
        if (emailsCache != null) {
            return emailsCache;
        } else {
            OsList osList = proxyState.getRow().getModelList(columnInfo.emailsIndex);
            emailsCache = new RealmList<ContactData>(ContactData.class, osList, proxyState.getRealm());
            return emailsCache;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void realmSet$emails(RealmList values) {
        // Contact declares the setter with a raw RealmList; the items are ContactData.
        RealmList<ContactData> value = values;
        // Same rules as realmSet$telephones, applied to the emails column and checked against its
        // own excluded-field string.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isValid()
                    || proxyState.getExcludeFields().contains(NativeBridge.getString(6010))) {
                return;
            }
            if (value != null && !value.isManagedList()) {
                final Realm realm = (Realm) proxyState.getRealm();
                final RealmList<ContactData> list = new RealmList<ContactData>();
                for (ContactData item : value) {
                    if (item == null || RealmObjectUtils.isManaged(item)) {
                        list.add(item);
                    } else {
                        list.add(realm.copyToRealm(item));
                    }
                }
                value = list;
            }
        }

        proxyState.getRealm().checkIfValid();
        OsList primativeList = proxyState.getRow().getModelList(columnInfo.emailsIndex);
        if (value != null && value.size() == primativeList.size()) {
            // Lists of equal length are overwritten row by row
            for (int i = 0, len = value.size(); i < len; i++) {
                ContactData item = value.get(i);
                proxyState.checkValidObject(item);
                primativeList.setRow(i, ((RealmObjectProxy)item).getProxyState().getRow().getIndex());
            }
        } else {
            primativeList.removeAll();
            if (value != null) {
                for (int i = 0, len = value.size(); i < len; i++) {
                    ContactData item = value.get(i);
                    proxyState.checkValidObject(item);
                    primativeList.addRow(((RealmObjectProxy)item).getProxyState().getRow().getIndex());
                }
            }
        }
    }

    @Override
    public boolean realmGet$recent() {
        // Boolean columns are declared required, so the row holds a value to return for each of
        // them.
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.recentIndex);
    }

    @Override
    public void realmSet$recent(boolean value) {
        // Boolean setters follow the image setter's pattern without a null case, since a primitive
        // cannot be null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isValid()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.recentIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setBoolean(columnInfo.recentIndex, value);
    }

    @Override
    public boolean realmGet$multiple() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.multipleIndex);
    }

    @Override
    public void realmSet$multiple(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isValid()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.multipleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setBoolean(columnInfo.multipleIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$nameToDisplay() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.nameToDisplayIndex);
    }

    @Override
    public void realmSet$nameToDisplay(String value) {
        // Optional string, written like image: null clears the cell, anything else is stored as
        // given.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isValid()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameToDisplayIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameToDisplayIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.nameToDisplayIndex);
        } else {
            proxyState.getRow().setString(columnInfo.nameToDisplayIndex, value);
        }
    }

    @Override
    public boolean realmGet$flagValidGermanNumber() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.flagValidGermanNumberIndex);
    }

    @Override
    public void realmSet$flagValidGermanNumber(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isValid()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.flagValidGermanNumberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setBoolean(columnInfo.flagValidGermanNumberIndex, value);
    }

    @Override
    public boolean realmGet$flagValidEmail() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.flagValidEmailIndex);
    }

    @Override
    public void realmSet$flagValidEmail(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isValid()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.flagValidEmailIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setBoolean(columnInfo.flagValidEmailIndex, value);
    }

    @Override
    public boolean realmGet$isHeaderSection() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.isHeaderSectionIndex);
    }

    @Override
    public void realmSet$isHeaderSection(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isValid()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.isHeaderSectionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setBoolean(columnInfo.isHeaderSectionIndex, value);
    }

    @Override
    public String toString() {
        // An invalid proxy returns a fixed NativeBridge string without touching the row, since
        // each getter starts with a validity check.
        if (!RealmObjectUtils.isValid(this)) {
            return NativeBridge.getString(6013);
        }
        // The text is assembled from NativeBridge strings around the values; lists appear only by
        // their sizes, and null strings are replaced by separate NativeBridge strings rather than
        // appended as null.
        StringBuilder stringBuilder = new StringBuilder(NativeBridge.getString(6014));
        stringBuilder.append(NativeBridge.getString(6015));
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : NativeBridge.getString(6054));
        stringBuilder.append(NativeBridge.getString(6016));
        stringBuilder.append(NativeBridge.getString(6017));
        stringBuilder.append(NativeBridge.getString(6018));
        stringBuilder.append(NativeBridge.getString(6019)).append(realmGet$contactWord().size()).append(NativeBridge.getString(6020));
        stringBuilder.append(NativeBridge.getString(6021));
        stringBuilder.append(NativeBridge.getString(6022));
        stringBuilder.append(NativeBridge.getString(6023));
        stringBuilder.append(realmGet$image() != null ? realmGet$image() : NativeBridge.getString(6055));
        stringBuilder.append(NativeBridge.getString(6024));
        stringBuilder.append(NativeBridge.getString(6025));
        stringBuilder.append(NativeBridge.getString(6026));
        stringBuilder.append(NativeBridge.getString(6027)).append(realmGet$telephones().size()).append(NativeBridge.getString(6028));
        stringBuilder.append(NativeBridge.getString(6029));
        stringBuilder.append(NativeBridge.getString(6030));
        stringBuilder.append(NativeBridge.getString(6031));
        stringBuilder.append(NativeBridge.getString(6032)).append(realmGet$emails().size()).append(NativeBridge.getString(6033));
        // Reads each scalar through its getter, so every value shown is the one currently stored
        // in the row.
        stringBuilder.append(NativeBridge.getString(6034)).append(NativeBridge.getString(6035)).append(NativeBridge.getString(6036)).append(realmGet$recent()).append(NativeBridge.getString(6037)).append(NativeBridge.getString(6038)).append(NativeBridge.getString(6039)).append(realmGet$multiple()).append(NativeBridge.getString(6040)).append(NativeBridge.getString(6041)).append(NativeBridge.getString(6042)).append(realmGet$nameToDisplay() != null ? realmGet$nameToDisplay() : NativeBridge.getString(6056)).append(NativeBridge.getString(6043)).append(NativeBridge.getString(6044)).append(NativeBridge.getString(6045)).append(realmGet$flagValidGermanNumber()).append(NativeBridge.getString(6046)).append(NativeBridge.getString(6047)).append(NativeBridge.getString(6048)).append(realmGet$flagValidEmail()).append(NativeBridge.getString(6049)).append(NativeBridge.getString(6050)).append(NativeBridge.getString(6051)).append(realmGet$isHeaderSection()).append(NativeBridge.getString(6052)).append(NativeBridge.getString(6053));
        return stringBuilder.toString();
    }

}
