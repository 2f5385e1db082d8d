/*
 * Maps the Customer model onto a Realm table of 50 persisted columns, so that managed instances
 * read and write that table directly. The static schema declares the columns once.
 * CustomerColumnInfo resolves each column to a key, and every realmGet$ and realmSet$ accessor
 * combines those keys with the per-instance ProxyState, which holds the realm and the row.
 * copyOrUpdate stores an unmanaged Customer: it either finds the row with the same string primary
 * key and overwrites it through copyInto, or creates a row through insert. copy goes the other way
 * and builds a detached in-memory copy, limited by depth. The cache maps passed through these
 * methods keep each source object stored or copied once, and they resolve the nested Legal link
 * through LegalRealmProxy.
 */
package unnamed;

import com.talvenia.selravio.data.models.customer.Customer;
import com.talvenia.selravio.data.models.customer.Legal;

import app.strings.NativeBridge;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

/**
 * Subclasses Customer, so a managed row can be used wherever a Customer is expected. The accessors
 * below read and write the row through proxyState and columnInfo rather than any inherited field,
 * so the values live in the database, not in this object.
 */
public class CustomerRealmProxy extends Customer implements CustomerRealmInterface, RealmObjectProxy {
    /**
     * Built once when the class loads, returned by getSchemaInfo, and shared by every instance.
     * Its property list has to stay in step with the fields of CustomerColumnInfo and with the
     * accessors, or column lookups and types will not line up.
     */
    private static final OsObjectSchemaInfo schemaInfo;

    static {
        // Runs createExpectedObjectSchema exactly once per class load, so every later
        // getSchemaInfo call returns the same instance without rebuilding the builder chain.
        schemaInfo = createExpectedObjectSchema();
    }

    /**
     * Column keys for this object's table, taken from the thread-local object context in
     * injectProxyState. Every accessor indexes the row with one of these keys, so it must be set
     * before any getter or setter runs.
     */
    private CustomerColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the default-value flag and the excluded field names for this
     * instance. It is null until injectProxyState fills it, and injectProxyState treats a non-null
     * value as already initialised.
     */
    private ProxyState<Customer> proxyState;

    /**
     * Ends the construction phase. While isUnderConstruction is true, the setters either write
     * defaults through the table or drop them. After this call they take the managed path, which
     * checks the realm first. The call dereferences proxyState, so injectProxyState must already
     * have run for this instance.
     */
    public CustomerRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Builds a detached, unmanaged Customer that holds the values of newObject, following the
     * legal link down to at most maxDepth levels. It returns null when newObject is null or when
     * currentDepth exceeds maxDepth, so a link beyond the limit is left null in its parent. The
     * cache maps each source to its copy and to the shallowest depth at which it was copied, so an
     * object reached twice shares one copy and a cycle stops at the cached entry.
     */
    public static Customer copy(Customer newObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        Customer copiedObject;
        if (currentDepth > maxDepth || newObject == null) return null;
        // Example with maxDepth 2: a customer first met at depth 2 is cached with minDepth 2, and
        // its Legal copy is requested at depth 3, past the limit. If the same customer is met
        // again at depth 1, then 1 < 2, so the cached copy is refilled and the Legal copy is
        // requested at depth 2.
        CacheData<RealmModel> cachedObject = cache.get(newObject);
        // On a first visit, a fresh plain Customer is created and registered before any field is
        // copied, so a link that leads back here finds this entry instead of recursing without
        // end.
        if (cachedObject == null) {
            copiedObject = new Customer();
            cache.put(newObject, new CacheData<RealmModel>(currentDepth, copiedObject));
        } else {
            // A cached copy made at the same or a shallower depth already carries at least as many
            // linked levels, so it is returned unchanged without copying again.
            if (currentDepth >= cachedObject.minDepth) {
                return (Customer) cachedObject.object;
            }
            // Otherwise the existing copy is reused and refilled below. minDepth is lowered before
            // the refill, so a cycle back to this object during the refill returns the copy
            // instead of descending again.
            copiedObject = (Customer) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Both casts rely on Customer and this proxy implementing CustomerRealmInterface, so the
        // same accessor names work on the plain copy and on the managed source.
        CustomerRealmInterface copiedObjectProxy = (CustomerRealmInterface) copiedObject;
        CustomerRealmInterface newObjectProxy = (CustomerRealmInterface) newObject;
        // The id is copied here as well. copyInto leaves it out and insert passes it to
        // createObjectInternal instead, because on a managed row the key is fixed when the row is
        // created.
        copiedObjectProxy.realmSet$id(newObjectProxy.realmGet$id());
        copiedObjectProxy.realmSet$first_name(newObjectProxy.realmGet$first_name());
        copiedObjectProxy.realmSet$last_name(newObjectProxy.realmGet$last_name());
        copiedObjectProxy.realmSet$gender(newObjectProxy.realmGet$gender());
        copiedObjectProxy.realmSet$title(newObjectProxy.realmGet$title());
        copiedObjectProxy.realmSet$nick(newObjectProxy.realmGet$nick());
        copiedObjectProxy.realmSet$maiden_name(newObjectProxy.realmGet$maiden_name());
        copiedObjectProxy.realmSet$adr_street(newObjectProxy.realmGet$adr_street());
        copiedObjectProxy.realmSet$adr_street_number(newObjectProxy.realmGet$adr_street_number());
        copiedObjectProxy.realmSet$adr_post_code(newObjectProxy.realmGet$adr_post_code());
        copiedObjectProxy.realmSet$adr_city(newObjectProxy.realmGet$adr_city());
        copiedObjectProxy.realmSet$adr_country(newObjectProxy.realmGet$adr_country());
        copiedObjectProxy.realmSet$adr_phone(newObjectProxy.realmGet$adr_phone());
        copiedObjectProxy.realmSet$adr_mobile(newObjectProxy.realmGet$adr_mobile());
        copiedObjectProxy.realmSet$adr_fax(newObjectProxy.realmGet$adr_fax());
        copiedObjectProxy.realmSet$adr_businessphone(newObjectProxy.realmGet$adr_businessphone());
        copiedObjectProxy.realmSet$birthday(newObjectProxy.realmGet$birthday());
        copiedObjectProxy.realmSet$creditor_identifier(newObjectProxy.realmGet$creditor_identifier());
        // is_verified, marital_status, religion and newsletter are primitives, so no null reaches
        // the setter. An empty Boolean or Date source stays null in the copy.
        copiedObjectProxy.realmSet$is_verified(newObjectProxy.realmGet$is_verified());
        copiedObjectProxy.realmSet$nationality(newObjectProxy.realmGet$nationality());
        copiedObjectProxy.realmSet$personal_tax_no(newObjectProxy.realmGet$personal_tax_no());
        copiedObjectProxy.realmSet$personal_tax_no_country(newObjectProxy.realmGet$personal_tax_no_country());
        copiedObjectProxy.realmSet$marital_status(newObjectProxy.realmGet$marital_status());
        copiedObjectProxy.realmSet$religion(newObjectProxy.realmGet$religion());
        copiedObjectProxy.realmSet$id_card_registration_city(newObjectProxy.realmGet$id_card_registration_city());
        copiedObjectProxy.realmSet$id_card_number(newObjectProxy.realmGet$id_card_number());
        copiedObjectProxy.realmSet$id_card_valid_until(newObjectProxy.realmGet$id_card_valid_until());
        copiedObjectProxy.realmSet$created_at(newObjectProxy.realmGet$created_at());
        copiedObjectProxy.realmSet$updated_at(newObjectProxy.realmGet$updated_at());
        copiedObjectProxy.realmSet$newsletter(newObjectProxy.realmGet$newsletter());
        copiedObjectProxy.realmSet$account_type(newObjectProxy.realmGet$account_type());
        // legal is the only field copied recursively. Its depth is one more than this object's,
        // and that growing depth is what ends the descent at maxDepth.
        copiedObjectProxy.realmSet$legal(LegalRealmProxy.createDetachedCopy(newObjectProxy.realmGet$legal(), currentDepth + 1, maxDepth, cache));
        copiedObjectProxy.realmSet$additional_first_name(newObjectProxy.realmGet$additional_first_name());
        copiedObjectProxy.realmSet$saludation(newObjectProxy.realmGet$saludation());
        // firstName, lastName and maritalStatus below are separate columns from first_name,
        // last_name and marital_status above, and all of them are copied. maritalStatus is a
        // string, while marital_status is an int.
        copiedObjectProxy.realmSet$firstName(newObjectProxy.realmGet$firstName());
        copiedObjectProxy.realmSet$additionalFirtsName(newObjectProxy.realmGet$additionalFirtsName());
        copiedObjectProxy.realmSet$lastName(newObjectProxy.realmGet$lastName());
        copiedObjectProxy.realmSet$email(newObjectProxy.realmGet$email());
        copiedObjectProxy.realmSet$adress(newObjectProxy.realmGet$adress());
        copiedObjectProxy.realmSet$street(newObjectProxy.realmGet$street());
        copiedObjectProxy.realmSet$streetNumber(newObjectProxy.realmGet$streetNumber());
        copiedObjectProxy.realmSet$postalCode(newObjectProxy.realmGet$postalCode());
        copiedObjectProxy.realmSet$city(newObjectProxy.realmGet$city());
        copiedObjectProxy.realmSet$birthDate(newObjectProxy.realmGet$birthDate());
        copiedObjectProxy.realmSet$birthPlace(newObjectProxy.realmGet$birthPlace());
        copiedObjectProxy.realmSet$birthName(newObjectProxy.realmGet$birthName());
        copiedObjectProxy.realmSet$usCitizien(newObjectProxy.realmGet$usCitizien());
        copiedObjectProxy.realmSet$usTaxtPayer(newObjectProxy.realmGet$usTaxtPayer());
        copiedObjectProxy.realmSet$occupation(newObjectProxy.realmGet$occupation());
        copiedObjectProxy.realmSet$maritalStatus(newObjectProxy.realmGet$maritalStatus());
        return copiedObject;
    }

    /**
     * Overwrites every non-key field of the already managed realmObject with the values of
     * newObject, and returns realmObject itself. copyOrUpdate calls it once the row with the
     * matching id has been found, so the id is left as it is; setting it on a finished proxy
     * throws. The setters run on the managed path, so a write transaction must be open, as for any
     * Realm write.
     */
    static Customer copyInto(Realm realm, Customer realmObject, Customer newObject, Map<RealmModel, RealmObjectProxy> cache) {
        CustomerRealmInterface realmObjectCopy = (CustomerRealmInterface) realmObject;
        CustomerRealmInterface newObjectProxy = (CustomerRealmInterface) newObject;
        // The order of field writes does not matter for the result, because each setter touches
        // only its own column. The one exception is legal, which may also store a Legal object in
        // the realm.
        realmObjectCopy.realmSet$first_name(newObjectProxy.realmGet$first_name());
        realmObjectCopy.realmSet$last_name(newObjectProxy.realmGet$last_name());
        realmObjectCopy.realmSet$gender(newObjectProxy.realmGet$gender());
        realmObjectCopy.realmSet$title(newObjectProxy.realmGet$title());
        realmObjectCopy.realmSet$nick(newObjectProxy.realmGet$nick());
        realmObjectCopy.realmSet$maiden_name(newObjectProxy.realmGet$maiden_name());
        realmObjectCopy.realmSet$adr_street(newObjectProxy.realmGet$adr_street());
        realmObjectCopy.realmSet$adr_street_number(newObjectProxy.realmGet$adr_street_number());
        realmObjectCopy.realmSet$adr_post_code(newObjectProxy.realmGet$adr_post_code());
        realmObjectCopy.realmSet$adr_city(newObjectProxy.realmGet$adr_city());
        realmObjectCopy.realmSet$adr_country(newObjectProxy.realmGet$adr_country());
        realmObjectCopy.realmSet$adr_phone(newObjectProxy.realmGet$adr_phone());
        realmObjectCopy.realmSet$adr_mobile(newObjectProxy.realmGet$adr_mobile());
        realmObjectCopy.realmSet$adr_fax(newObjectProxy.realmGet$adr_fax());
        realmObjectCopy.realmSet$adr_businessphone(newObjectProxy.realmGet$adr_businessphone());
        realmObjectCopy.realmSet$birthday(newObjectProxy.realmGet$birthday());
        realmObjectCopy.realmSet$creditor_identifier(newObjectProxy.realmGet$creditor_identifier());
        realmObjectCopy.realmSet$is_verified(newObjectProxy.realmGet$is_verified());
        realmObjectCopy.realmSet$nationality(newObjectProxy.realmGet$nationality());
        realmObjectCopy.realmSet$personal_tax_no(newObjectProxy.realmGet$personal_tax_no());
        realmObjectCopy.realmSet$personal_tax_no_country(newObjectProxy.realmGet$personal_tax_no_country());
        realmObjectCopy.realmSet$marital_status(newObjectProxy.realmGet$marital_status());
        realmObjectCopy.realmSet$religion(newObjectProxy.realmGet$religion());
        realmObjectCopy.realmSet$id_card_registration_city(newObjectProxy.realmGet$id_card_registration_city());
        realmObjectCopy.realmSet$id_card_number(newObjectProxy.realmGet$id_card_number());
        realmObjectCopy.realmSet$id_card_valid_until(newObjectProxy.realmGet$id_card_valid_until());
        realmObjectCopy.realmSet$created_at(newObjectProxy.realmGet$created_at());
        realmObjectCopy.realmSet$updated_at(newObjectProxy.realmGet$updated_at());
        realmObjectCopy.realmSet$newsletter(newObjectProxy.realmGet$newsletter());
        realmObjectCopy.realmSet$account_type(newObjectProxy.realmGet$account_type());
        // A null link clears the column. A Legal already stored during this same call is found in
        // the cache and reused, so one source object maps to one row. Otherwise the Legal is
        // copied or updated, with update forced to true because this path only runs when updating.
        Legal legalObj = newObjectProxy.realmGet$legal();
        if (legalObj == null) {
            realmObjectCopy.realmSet$legal(null);
        } else {
            Legal cachelegal = (Legal) cache.get(legalObj);
            if (cachelegal != null) {
                realmObjectCopy.realmSet$legal(cachelegal);
            } else {
                realmObjectCopy.realmSet$legal(LegalRealmProxy.copyOrUpdate(realm, legalObj, true, cache));
            }
        }
        // The remaining fields are copied after legal, in schema order. If the Legal copy above
        // throws, these columns keep their previous values.
        realmObjectCopy.realmSet$additional_first_name(newObjectProxy.realmGet$additional_first_name());
        realmObjectCopy.realmSet$saludation(newObjectProxy.realmGet$saludation());
        realmObjectCopy.realmSet$firstName(newObjectProxy.realmGet$firstName());
        realmObjectCopy.realmSet$additionalFirtsName(newObjectProxy.realmGet$additionalFirtsName());
        realmObjectCopy.realmSet$lastName(newObjectProxy.realmGet$lastName());
        realmObjectCopy.realmSet$email(newObjectProxy.realmGet$email());
        realmObjectCopy.realmSet$adress(newObjectProxy.realmGet$adress());
        realmObjectCopy.realmSet$street(newObjectProxy.realmGet$street());
        realmObjectCopy.realmSet$streetNumber(newObjectProxy.realmGet$streetNumber());
        realmObjectCopy.realmSet$postalCode(newObjectProxy.realmGet$postalCode());
        realmObjectCopy.realmSet$city(newObjectProxy.realmGet$city());
        realmObjectCopy.realmSet$birthDate(newObjectProxy.realmGet$birthDate());
        realmObjectCopy.realmSet$birthPlace(newObjectProxy.realmGet$birthPlace());
        realmObjectCopy.realmSet$birthName(newObjectProxy.realmGet$birthName());
        realmObjectCopy.realmSet$usCitizien(newObjectProxy.realmGet$usCitizien());
        realmObjectCopy.realmSet$usTaxtPayer(newObjectProxy.realmGet$usTaxtPayer());
        realmObjectCopy.realmSet$occupation(newObjectProxy.realmGet$occupation());
        realmObjectCopy.realmSet$maritalStatus(newObjectProxy.realmGet$maritalStatus());
        // Returns the same managed object that was passed in, not a new proxy, so callers that
        // cached it in copyOrUpdate keep a valid reference.
        return realmObject;
    }

    /**
     * Returns a managed Customer in realm for object. That is the object itself if it already
     * belongs to a realm at the same path; otherwise it is the row found by its id and overwritten
     * when update is true, or a newly created row. The cache is shared with the Legal copy, so a
     * whole object graph is stored once per call.
     */
    public static Customer copyOrUpdate(Realm realm, Customer object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A Customer managed by a realm on another thread is rejected. One managed by a realm at
        // the same path is returned as is. One managed by a realm at a different path falls
        // through and is copied like an unmanaged object.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().getRealm() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).getProxyState().getRealm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The thread-local context carries the realm, the row and the column info to a proxy while
        // the proxy is being built. It is fetched before the cache check but used only on the
        // update path.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.localThreadState.get();
        // An object already stored earlier in this call, for example one reached again through a
        // link, returns the stored proxy. This keeps shared references and cycles from producing
        // duplicate rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Customer) cachedRealmObject;
        } else {
            Customer realmObject = null;
            // canUpdate starts as the caller's request and is turned off when no row holds the id,
            // which routes the object to insert instead.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Customer.class);
                // The id column is the primary key declared in the schema, so at most one row can
                // match the lookup below.
                long pkColumnIndex = ((CustomerColumnInfo) realm.getSchema().getColumnInfo(Customer.class)).idColumn;
                long rowIndex;
                String value = ((CustomerRealmInterface) object).realmGet$id();
                // A null id is a possible key value because the key column is not marked required.
                // It is searched with findFirstNull, since a string match cannot find a null cell.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                // A result of -1 means no row has this id, so the object is inserted even though
                // update was requested.
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The row and the column info are placed in the context before the proxy
                        // is created, because injectProxyState reads them from there.
                        // acceptDefaultValue false makes setters called during construction drop
                        // their values. The finally block clears the context, so a failure cannot
                        // leave this row attached for the next proxy built on this thread.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Customer.class), false, Collections.<String>emptyList());
                        realmObject = new CustomerRealmProxy();
                        // The source is cached before copyInto copies its fields, so a link that
                        // leads back to it resolves to this proxy instead of being stored again.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // With a matching row, the fields are overwritten in place; otherwise insert creates a
            // row keyed by the object's id. Example: with update true and an id that is not
            // present, rowIndex is -1, canUpdate becomes false, and insert runs with update still
            // true.
            return (canUpdate) ? copyInto(realm, realmObject, object, cache) : insert(realm, object, update, cache);
        }
    }

    /**
     * Resolves column keys against the schema passed in, returning a fresh CustomerColumnInfo each
     * time rather than sharing one.
     */
    public static CustomerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CustomerColumnInfo(schemaInfo);
    }

    /**
     * Returns the single schema built by the static initializer; callers receive the same instance
     * on every call.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Creates a new row for object, keyed by its id, copies every other field into the row, and
     * returns the managed proxy. copyOrUpdate reaches it when no update is wanted or when no row
     * holds the id. The update flag is used only for the nested Legal.
     */
    public static Customer insert(Realm realm, Customer object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A source already stored during this call returns its existing proxy, so shared or cyclic
        // references produce a single row.
        if (cache.get(object) != null) {
            return (Customer) cache.get(object);
        }
        // The id is passed at creation because it cannot be set afterwards: realmSet$id throws
        // once construction has finished. acceptDefaultValue is false and no fields are excluded,
        // so defaults from the constructor are not written.
        Customer realmObject = realm.createObjectInternal(Customer.class, ((CustomerRealmInterface) object).realmGet$id(), false, Collections.<String>emptyList());
        // Cached before the fields are filled, so a Legal that links back to this customer
        // resolves to the new proxy.
        cache.put(object, (RealmObjectProxy) realmObject);
        CustomerRealmInterface realmObjectCopy = (CustomerRealmInterface) realmObject;
        CustomerRealmInterface newObjectProxy = (CustomerRealmInterface) object;
        realmObjectCopy.realmSet$first_name(newObjectProxy.realmGet$first_name());
        realmObjectCopy.realmSet$last_name(newObjectProxy.realmGet$last_name());
        realmObjectCopy.realmSet$gender(newObjectProxy.realmGet$gender());
        realmObjectCopy.realmSet$title(newObjectProxy.realmGet$title());
        realmObjectCopy.realmSet$nick(newObjectProxy.realmGet$nick());
        realmObjectCopy.realmSet$maiden_name(newObjectProxy.realmGet$maiden_name());
        realmObjectCopy.realmSet$adr_street(newObjectProxy.realmGet$adr_street());
        realmObjectCopy.realmSet$adr_street_number(newObjectProxy.realmGet$adr_street_number());
        realmObjectCopy.realmSet$adr_post_code(newObjectProxy.realmGet$adr_post_code());
        realmObjectCopy.realmSet$adr_city(newObjectProxy.realmGet$adr_city());
        realmObjectCopy.realmSet$adr_country(newObjectProxy.realmGet$adr_country());
        realmObjectCopy.realmSet$adr_phone(newObjectProxy.realmGet$adr_phone());
        realmObjectCopy.realmSet$adr_mobile(newObjectProxy.realmGet$adr_mobile());
        realmObjectCopy.realmSet$adr_fax(newObjectProxy.realmGet$adr_fax());
        realmObjectCopy.realmSet$adr_businessphone(newObjectProxy.realmGet$adr_businessphone());
        realmObjectCopy.realmSet$birthday(newObjectProxy.realmGet$birthday());
        realmObjectCopy.realmSet$creditor_identifier(newObjectProxy.realmGet$creditor_identifier());
        realmObjectCopy.realmSet$is_verified(newObjectProxy.realmGet$is_verified());
        realmObjectCopy.realmSet$nationality(newObjectProxy.realmGet$nationality());
        realmObjectCopy.realmSet$personal_tax_no(newObjectProxy.realmGet$personal_tax_no());
        realmObjectCopy.realmSet$personal_tax_no_country(newObjectProxy.realmGet$personal_tax_no_country());
        realmObjectCopy.realmSet$marital_status(newObjectProxy.realmGet$marital_status());
        realmObjectCopy.realmSet$religion(newObjectProxy.realmGet$religion());
        realmObjectCopy.realmSet$id_card_registration_city(newObjectProxy.realmGet$id_card_registration_city());
        realmObjectCopy.realmSet$id_card_number(newObjectProxy.realmGet$id_card_number());
        realmObjectCopy.realmSet$id_card_valid_until(newObjectProxy.realmGet$id_card_valid_until());
        realmObjectCopy.realmSet$created_at(newObjectProxy.realmGet$created_at());
        realmObjectCopy.realmSet$updated_at(newObjectProxy.realmGet$updated_at());
        realmObjectCopy.realmSet$newsletter(newObjectProxy.realmGet$newsletter());
        realmObjectCopy.realmSet$account_type(newObjectProxy.realmGet$account_type());
        // legal is handled as in copyInto, except that the caller's update flag is passed on to
        // LegalRealmProxy.copyOrUpdate instead of being forced to true.
        Legal legalObj = newObjectProxy.realmGet$legal();
        if (legalObj == null) {
            realmObjectCopy.realmSet$legal(null);
        } else {
            Legal cachelegal = (Legal) cache.get(legalObj);
            if (cachelegal != null) {
                realmObjectCopy.realmSet$legal(cachelegal);
            } else {
                realmObjectCopy.realmSet$legal(LegalRealmProxy.copyOrUpdate(realm, legalObj, update, cache));
            }
        }
        realmObjectCopy.realmSet$additional_first_name(newObjectProxy.realmGet$additional_first_name());
        realmObjectCopy.realmSet$saludation(newObjectProxy.realmGet$saludation());
        realmObjectCopy.realmSet$firstName(newObjectProxy.realmGet$firstName());
        realmObjectCopy.realmSet$additionalFirtsName(newObjectProxy.realmGet$additionalFirtsName());
        realmObjectCopy.realmSet$lastName(newObjectProxy.realmGet$lastName());
        realmObjectCopy.realmSet$email(newObjectProxy.realmGet$email());
        realmObjectCopy.realmSet$adress(newObjectProxy.realmGet$adress());
        realmObjectCopy.realmSet$street(newObjectProxy.realmGet$street());
        realmObjectCopy.realmSet$streetNumber(newObjectProxy.realmGet$streetNumber());
        realmObjectCopy.realmSet$postalCode(newObjectProxy.realmGet$postalCode());
        realmObjectCopy.realmSet$city(newObjectProxy.realmGet$city());
        realmObjectCopy.realmSet$birthDate(newObjectProxy.realmGet$birthDate());
        realmObjectCopy.realmSet$birthPlace(newObjectProxy.realmGet$birthPlace());
        realmObjectCopy.realmSet$birthName(newObjectProxy.realmGet$birthName());
        realmObjectCopy.realmSet$usCitizien(newObjectProxy.realmGet$usCitizien());
        realmObjectCopy.realmSet$usTaxtPayer(newObjectProxy.realmGet$usTaxtPayer());
        realmObjectCopy.realmSet$occupation(newObjectProxy.realmGet$occupation());
        realmObjectCopy.realmSet$maritalStatus(newObjectProxy.realmGet$maritalStatus());
        // Returns the newly created managed proxy, not the unmanaged source, which stays detached
        // and unchanged.
        return realmObject;
    }

    /**
     * Describes the Customer table: a class name, 50 persisted properties and 0 computed ones.
     * These counts must match the 50 calls below and the 50 columns of CustomerColumnInfo. Each
     * addPersistedProperty call takes a name, a type, and then the primary-key, indexed and
     * required flags, in that order.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.lookupString(9738), 50, 0);
        // The first property is the only one flagged as primary key. It is indexed but not
        // required, which is why copyOrUpdate has to handle a null id.
        builder.addPersistedProperty(NativeBridge.lookupString(9739), RealmFieldType.STRING, true, true, false);
        // Optional string properties like this one accept null, which the string setters store
        // through setNull rather than as an empty string.
        builder.addPersistedProperty(NativeBridge.lookupString(9740), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9741), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9742), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9743), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9744), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9745), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9746), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9747), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9748), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9749), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9750), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9751), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9752), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9753), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9754), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9755), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9756), RealmFieldType.STRING, false, false, false);
        // The 19th entry is a required boolean. By position it lines up with isVerifiedColumn,
        // whose getter returns a primitive boolean without a null check.
        builder.addPersistedProperty(NativeBridge.lookupString(9757), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(9758), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9759), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9760), RealmFieldType.STRING, false, false, false);
        // The 23rd and 24th entries are required integers. By position they line up with
        // marital_status and religion, whose int getters narrow the stored long.
        builder.addPersistedProperty(NativeBridge.lookupString(9761), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(9762), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(9763), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9764), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9765), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9766), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9767), RealmFieldType.STRING, false, false, false);
        // The 30th entry is another required boolean. By position it lines up with
        // newsletterColumn, also read as a primitive boolean.
        builder.addPersistedProperty(NativeBridge.lookupString(9768), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(9769), RealmFieldType.STRING, false, false, false);
        // The only link property is an OBJECT link to another class. It is read with getLink and
        // written with setLink through legalColumn, and it has no required flag.
        builder.addPersistedLinkProperty(NativeBridge.lookupString(9770), RealmFieldType.OBJECT, NativeBridge.lookupString(9771));
        builder.addPersistedProperty(NativeBridge.lookupString(9772), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9773), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9774), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9775), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9776), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9777), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9778), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9779), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9780), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9781), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9782), RealmFieldType.STRING, false, false, false);
        // The only DATE property is optional. By position it lines up with birthDate, whose getter
        // returns null for an empty cell.
        builder.addPersistedProperty(NativeBridge.lookupString(9783), RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9784), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9785), RealmFieldType.STRING, false, false, false);
        // Two optional booleans, which by position line up with usCitizien and usTaxtPayer. Their
        // Boolean accessors map an empty cell to null.
        builder.addPersistedProperty(NativeBridge.lookupString(9786), RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9787), RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9788), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9789), RealmFieldType.STRING, false, false, false);
        // The built info is immutable from here on. Changing the declaration means changing the
        // static field's contents for every realm that uses this class.
        return builder.build();
    }

    /**
     * Attaches this proxy to the realm, row and column info that the creating code left in the
     * thread-local context; copyOrUpdate, for example, sets the context before new
     * CustomerRealmProxy(). The early return makes repeated calls harmless, so the first injected
     * row is kept.
     */
    @Override
    public void injectProxyState() {
        if (proxyState != null) return;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.localThreadState.get();
        // The column info comes from the context, which copyOrUpdate fills from
        // realm.getSchema().getColumnInfo(Customer.class). It is not recomputed from the static
        // schema.
        columnInfo = (CustomerColumnInfo) objectContext.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.setRealm(objectContext.getRealm());
        proxyState.setRow(objectContext.getRow());
        // The default flag and the excluded fields are copied into the proxy state, because the
        // setters consult them only while isUnderConstruction is true.
        proxyState.setAcceptDefaultValue(objectContext.acceptDefaultValue());
        proxyState.setExcludeFields(objectContext.getExcludeFields());
    }

    /**
     * Exposes the state that copyOrUpdate and realmSet$legal read to find another object's realm
     * and row index.
     */
    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in a realm at
     * the same path, whatever their field values are. The getClass check means a plain Customer is
     * never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CustomerRealmProxy object = (CustomerRealmProxy) o;
        String path = proxyState.getRealm().getPath();
        String otherPath = object.proxyState.getRealm().getPath();
        // A null-safe comparison: two null paths count as equal, and a null path compared with a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = object.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Row identity is decided by index alone, after path and table have matched, so two
        // proxies fetched separately for one row are equal.
        if (proxyState.getRow().getIndex() != object.proxyState.getRow().getIndex()) return false;
        return true;
    }

    /**
     * Combines the same three inputs as equals, so equal proxies hash alike. The row index is
     * folded by XORing its high 32 bits into the low ones; for rowIndex 5 this gives 5, and the
     * result is 31*(31*(31*17+pathHash)+tableHash)+5, with int overflow wrapping.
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
     * Every getter first calls checkIfValid, which throws if the realm is closed or used from
     * another thread, and then reads the current cell from the row. Nothing is cached in this
     * object. This getter reads accountTypeColumn; an empty cell comes back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$account_type() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.accountTypeColumn);
    }

    /**
     * Reads additionalFirstsNameColumn. The accessor name and the column field are spelled
     * differently, and this column is distinct from additionalFirstNameColumn, which
     * realmGet$additional_first_name reads.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$additionalFirtsName() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.additionalFirstsNameColumn);
    }

    /**
     * Reads additionalFirstNameColumn, the snake_case counterpart that sits beside the camelCase
     * additionalFirtsName column. Each is stored and copied on its own.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$additional_first_name() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.additionalFirstNameColumn);
    }

    /**
     * Reads adrBusinessphoneColumn. Like the other adr_ fields it is an optional string, so null
     * is a normal result.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$adr_businessphone() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.adrBusinessphoneColumn);
    }

    /**
     * Reads adrCityColumn. This column is independent of cityColumn, which realmGet$city reads,
     * and copy, copyInto and insert transfer the two separately.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$adr_city() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.adrCityColumn);
    }

    /**
     * Reads adrCountryColumn as a string; no other country column exists in this class besides
     * personal_tax_no_country.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$adr_country() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.adrCountryColumn);
    }

    /**
     * Reads adrFaxColumn after the validity check; null means the cell was never set or was
     * cleared through the setter.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$adr_fax() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.adrFaxColumn);
    }

    /**
     * Reads adrMobileColumn. It is kept apart from adr_phone and adr_businessphone, each in its
     * own column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$adr_mobile() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.adrMobileColumn);
    }

    /**
     * Reads adrPhoneColumn, one of the separate telephone columns alongside adr_mobile, adr_fax
     * and adr_businessphone.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$adr_phone() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.adrPhoneColumn);
    }

    /**
     * Reads adrPostCodeColumn. This column is distinct from postalCodeColumn behind
     * realmGet$postalCode, even though both hold strings.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$adr_post_code() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.adrPostCodeColumn);
    }

    /**
     * Reads adrStreetColumn, which is separate from streetColumn read by realmGet$street.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$adr_street() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.adrStreetColumn);
    }

    /**
     * Reads adrStreetNumberColumn as a string, so non-numeric values are kept as stored. It is
     * separate from streetNumberColumn.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$adr_street_number() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.adrStreetNumberColumn);
    }

    /**
     * Reads adressColumn, a single string column that is stored apart from the adr_ columns and
     * the street, city and postalCode columns.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$adress() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.adressColumn);
    }

    /**
     * Checks isNull before calling getDate, so an empty cell yields null instead of a Date. This
     * DATE column is separate from the string birthday column.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$birthDate() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().isNull(columnInfo.birthDateColumn) ? null : proxyState.getRow().getDate(columnInfo.birthDateColumn);
    }

    /**
     * Reads birthNameColumn, which is independent of maiden_name even where both would hold
     * similar text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$birthName() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.birthNameColumn);
    }

    /**
     * Reads birthPlaceColumn as an optional string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$birthPlace() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.birthPlaceColumn);
    }

    /**
     * Reads birthdayColumn, which is stored as a string. Unlike birthDate, no date conversion
     * happens on read or write.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$birthday() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.birthdayColumn);
    }

    /**
     * Reads cityColumn, the camelCase counterpart that is kept apart from adrCityColumn.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$city() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.cityColumn);
    }

    /**
     * Reads createdAtColumn. The value is stored as a string, so it is returned exactly as
     * written, with no parsing or time zone handling here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$created_at() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.createdAtColumn);
    }

    /**
     * Reads creditorIdentifierColumn as an optional string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$creditor_identifier() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.creditorIdentifierColumn);
    }

    /**
     * Reads emailColumn; there is no format check on either read or write in this class.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$email() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.emailColumn);
    }

    /**
     * Reads firstNameAltColumn. This column is different from firstNameColumn behind
     * realmGet$first_name, so the two can hold different values.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$firstName() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.firstNameAltColumn);
    }

    /**
     * Reads firstNameColumn, which is separate from the firstNameAltColumn behind
     * realmGet$firstName.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$first_name() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.firstNameColumn);
    }

    /**
     * Reads genderColumn as a free-form string; no set of allowed values is enforced here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$gender() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.genderColumn);
    }

    /**
     * Reads the primary key column. It can be null, because the key is not required, and it cannot
     * be changed afterwards, because realmSet$id throws once construction has finished.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.idColumn);
    }

    /**
     * Reads idCardNumberColumn as an optional string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id_card_number() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.idCardNumberColumn);
    }

    /**
     * Reads idCardRegistrationCityColumn as an optional string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id_card_registration_city() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.idCardRegistrationCityColumn);
    }

    /**
     * Reads idCardValidUntilColumn. It is stored as a string, so no date comparison or parsing
     * happens here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id_card_valid_until() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.idCardValidUntilColumn);
    }

    /**
     * Reads isVerifiedColumn. The column is required, so the getter returns a primitive boolean
     * without a null check.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$is_verified() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.isVerifiedColumn);
    }

    /**
     * Reads lastNameAltColumn, which is distinct from lastNameColumn behind realmGet$last_name.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastName() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.lastNameAltColumn);
    }

    /**
     * Reads lastNameColumn, the snake_case last name column, which is stored separately from
     * lastNameAltColumn.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$last_name() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.lastNameColumn);
    }

    /**
     * Returns null when the link is empty. Otherwise it asks the realm to create a Legal object
     * for the linked row index on each call, and keeps no instance in this proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public Legal realmGet$legal() {
        proxyState.getRealm().checkIfValid();
        if (proxyState.getRow().isNullLink(columnInfo.legalColumn)) {
            return null;
        }
        return proxyState.getRealm().createObject(Legal.class, proxyState.getRow().getLink(columnInfo.legalColumn), false, Collections.<String>emptyList());
    }

    /**
     * Reads maidenNameColumn as an optional string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$maiden_name() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.maidenNameColumn);
    }

    /**
     * Reads maritalStatusAltColumn as a string. This is a different column and type from the int
     * marital_status.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$maritalStatus() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.maritalStatusAltColumn);
    }

    /**
     * Narrows the stored long to an int. A value outside the int range written by other means
     * would wrap: 4294967297 reads as 1. Values written through realmSet$marital_status stay in
     * range.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$marital_status() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.maritalStatusColumn);
    }

    /**
     * Reads nationalityColumn as an optional string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$nationality() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.nationalityColumn);
    }

    /**
     * Reads newsletterColumn, a required boolean, so no null check is needed.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$newsletter() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.newsletterColumn);
    }

    /**
     * Reads nickColumn as an optional string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$nick() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.nickColumn);
    }

    /**
     * Reads occupationColumn as an optional string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$occupation() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.occupationColumn);
    }

    /**
     * Reads personalTaxNoColumn as an optional string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$personal_tax_no() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.personalTaxNoColumn);
    }

    /**
     * Reads personalTaxNoCountryColumn, which is kept separate from adrCountryColumn.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$personal_tax_no_country() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.personalTaxNoCountryColumn);
    }

    /**
     * Reads postalCodeColumn, which is distinct from adrPostCodeColumn.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$postalCode() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.postalCodeColumn);
    }

    /**
     * Narrows the stored long to an int, the same way realmGet$marital_status does; values written
     * through the int setter round-trip unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$religion() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.religionColumn);
    }

    /**
     * Reads saludationColumn as an optional string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$saludation() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.saludationColumn);
    }

    /**
     * Reads streetColumn, which is separate from adrStreetColumn.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$street() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.streetColumn);
    }

    /**
     * Reads streetNumberColumn as a string, which is separate from adrStreetNumberColumn.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$streetNumber() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.streetNumberColumn);
    }

    /**
     * Reads titleColumn as an optional string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.titleColumn);
    }

    /**
     * Reads updatedAtColumn. Like created_at, it is stored as a string and returned unparsed.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$updated_at() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.updatedAtColumn);
    }

    /**
     * An empty cell returns null; otherwise the primitive from getBoolean is boxed by the cast.
     * This three-state result follows from the column being optional.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$usCitizien() {
        proxyState.getRealm().checkIfValid();
        return (Boolean) (proxyState.getRow().isNull(columnInfo.usCitizienColumn) ? null : proxyState.getRow().getBoolean(columnInfo.usCitizienColumn));
    }

    /**
     * Three-state read of usTaxtPayerColumn: null, true or false, in the same way as
     * realmGet$usCitizien.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$usTaxtPayer() {
        proxyState.getRealm().checkIfValid();
        return (Boolean) (proxyState.getRow().isNull(columnInfo.usTaxtPayerColumn) ? null : proxyState.getRow().getBoolean(columnInfo.usTaxtPayerColumn));
    }

    /**
     * Each setter has two paths. While under construction, the value is written only if
     * acceptDefaultValue is set, through Table with the default flag true and without a validity
     * check. With acceptDefaultValue false, as copyOrUpdate and insert request, values assigned
     * during construction are dropped. After construction the realm is checked and the row is
     * written directly. Null becomes setNull, not an empty string.
     */
    @Override
    public void realmSet$account_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.accountTypeColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.accountTypeColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.accountTypeColumn);
        } else {
            proxyState.getRow().setString(columnInfo.accountTypeColumn, value);
        }
    }

    /**
     * Writes additionalFirstsNameColumn on both paths. Null clears the cell, and the
     * additional_first_name column is left untouched.
     */
    @Override
    public void realmSet$additionalFirtsName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.additionalFirstsNameColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.additionalFirstsNameColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.additionalFirstsNameColumn);
        } else {
            proxyState.getRow().setString(columnInfo.additionalFirstsNameColumn, value);
        }
    }

    /**
     * Writes additionalFirstNameColumn, leaving the camelCase additionalFirtsName column alone.
     */
    @Override
    public void realmSet$additional_first_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.additionalFirstNameColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.additionalFirstNameColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.additionalFirstNameColumn);
        } else {
            proxyState.getRow().setString(columnInfo.additionalFirstNameColumn, value);
        }
    }

    /**
     * Writes adrBusinessphoneColumn. During construction the write happens only when default
     * values are accepted.
     */
    @Override
    public void realmSet$adr_businessphone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.adrBusinessphoneColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adrBusinessphoneColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.adrBusinessphoneColumn);
        } else {
            proxyState.getRow().setString(columnInfo.adrBusinessphoneColumn, value);
        }
    }

    /**
     * Writes adrCityColumn; cityColumn is not affected.
     */
    @Override
    public void realmSet$adr_city(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.adrCityColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adrCityColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.adrCityColumn);
        } else {
            proxyState.getRow().setString(columnInfo.adrCityColumn, value);
        }
    }

    /**
     * Writes adrCountryColumn, storing null through setNull on either path.
     */
    @Override
    public void realmSet$adr_country(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.adrCountryColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adrCountryColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.adrCountryColumn);
        } else {
            proxyState.getRow().setString(columnInfo.adrCountryColumn, value);
        }
    }

    /**
     * Writes adrFaxColumn. Outside construction, checkIfValid throws before any write if the realm
     * is closed.
     */
    @Override
    public void realmSet$adr_fax(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.adrFaxColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adrFaxColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.adrFaxColumn);
        } else {
            proxyState.getRow().setString(columnInfo.adrFaxColumn, value);
        }
    }

    /**
     * Writes adrMobileColumn, following the same construction-then-managed order as the other
     * string setters.
     */
    @Override
    public void realmSet$adr_mobile(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.adrMobileColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adrMobileColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.adrMobileColumn);
        } else {
            proxyState.getRow().setString(columnInfo.adrMobileColumn, value);
        }
    }

    /**
     * Writes adrPhoneColumn. The other telephone columns are not changed.
     */
    @Override
    public void realmSet$adr_phone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.adrPhoneColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adrPhoneColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.adrPhoneColumn);
        } else {
            proxyState.getRow().setString(columnInfo.adrPhoneColumn, value);
        }
    }

    /**
     * Writes adrPostCodeColumn; postalCodeColumn keeps its own value.
     */
    @Override
    public void realmSet$adr_post_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.adrPostCodeColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adrPostCodeColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.adrPostCodeColumn);
        } else {
            proxyState.getRow().setString(columnInfo.adrPostCodeColumn, value);
        }
    }

    /**
     * Writes adrStreetColumn. streetColumn is separate and is not updated here.
     */
    @Override
    public void realmSet$adr_street(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.adrStreetColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adrStreetColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.adrStreetColumn);
        } else {
            proxyState.getRow().setString(columnInfo.adrStreetColumn, value);
        }
    }

    /**
     * Writes adrStreetNumberColumn as a string, so the value is stored exactly as given.
     */
    @Override
    public void realmSet$adr_street_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.adrStreetNumberColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adrStreetNumberColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.adrStreetNumberColumn);
        } else {
            proxyState.getRow().setString(columnInfo.adrStreetNumberColumn, value);
        }
    }

    /**
     * Writes adressColumn; no other address column is derived from it.
     */
    @Override
    public void realmSet$adress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.adressColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adressColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.adressColumn);
        } else {
            proxyState.getRow().setString(columnInfo.adressColumn, value);
        }
    }

    /**
     * Writes birthDateColumn with setDate, or with setNull for null. The string birthday column is
     * not touched.
     */
    @Override
    public void realmSet$birthDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.birthDateColumn, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.birthDateColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.birthDateColumn);
        } else {
            proxyState.getRow().setDate(columnInfo.birthDateColumn, value);
        }
    }

    /**
     * Writes birthNameColumn; maiden_name is not kept in sync with it.
     */
    @Override
    public void realmSet$birthName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.birthNameColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.birthNameColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.birthNameColumn);
        } else {
            proxyState.getRow().setString(columnInfo.birthNameColumn, value);
        }
    }

    /**
     * Writes birthPlaceColumn on both paths, clearing it for null.
     */
    @Override
    public void realmSet$birthPlace(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.birthPlaceColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.birthPlaceColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.birthPlaceColumn);
        } else {
            proxyState.getRow().setString(columnInfo.birthPlaceColumn, value);
        }
    }

    /**
     * Writes birthdayColumn as a string. No conversion to or from birthDate takes place.
     */
    @Override
    public void realmSet$birthday(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.birthdayColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.birthdayColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.birthdayColumn);
        } else {
            proxyState.getRow().setString(columnInfo.birthdayColumn, value);
        }
    }

    /**
     * Writes cityColumn, leaving adrCityColumn unchanged.
     */
    @Override
    public void realmSet$city(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.cityColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cityColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.cityColumn);
        } else {
            proxyState.getRow().setString(columnInfo.cityColumn, value);
        }
    }

    /**
     * Writes createdAtColumn as a string. Nothing here fills it in automatically; it holds
     * whatever the caller passes.
     */
    @Override
    public void realmSet$created_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.createdAtColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.createdAtColumn);
        } else {
            proxyState.getRow().setString(columnInfo.createdAtColumn, value);
        }
    }

    /**
     * Writes creditorIdentifierColumn as an optional string.
     */
    @Override
    public void realmSet$creditor_identifier(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.creditorIdentifierColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.creditorIdentifierColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.creditorIdentifierColumn);
        } else {
            proxyState.getRow().setString(columnInfo.creditorIdentifierColumn, value);
        }
    }

    /**
     * Writes emailColumn without validation. Null clears the cell.
     */
    @Override
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.emailColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.emailColumn);
        } else {
            proxyState.getRow().setString(columnInfo.emailColumn, value);
        }
    }

    /**
     * Writes firstNameAltColumn. first_name is stored separately and stays unchanged.
     */
    @Override
    public void realmSet$firstName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.firstNameAltColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.firstNameAltColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.firstNameAltColumn);
        } else {
            proxyState.getRow().setString(columnInfo.firstNameAltColumn, value);
        }
    }

    /**
     * Writes firstNameColumn, the snake_case first name column.
     */
    @Override
    public void realmSet$first_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.firstNameColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.firstNameColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.firstNameColumn);
        } else {
            proxyState.getRow().setString(columnInfo.firstNameColumn, value);
        }
    }

    /**
     * Writes genderColumn as given; no normalisation is applied.
     */
    @Override
    public void realmSet$gender(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.genderColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.genderColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.genderColumn);
        } else {
            proxyState.getRow().setString(columnInfo.genderColumn, value);
        }
    }

    /**
     * Under construction the call is ignored, because the key was already given to
     * createObjectInternal. Afterwards, checkIfValid runs first, so a closed realm reports that
     * error, and then a RealmException is thrown. This is why copyInto leaves the id out.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm().checkIfValid();
        throw new RealmException(NativeBridge.lookupString(9790));
    }

    /**
     * Writes idCardNumberColumn as an optional string.
     */
    @Override
    public void realmSet$id_card_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.idCardNumberColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.idCardNumberColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.idCardNumberColumn);
        } else {
            proxyState.getRow().setString(columnInfo.idCardNumberColumn, value);
        }
    }

    /**
     * Writes idCardRegistrationCityColumn as an optional string.
     */
    @Override
    public void realmSet$id_card_registration_city(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.idCardRegistrationCityColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.idCardRegistrationCityColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.idCardRegistrationCityColumn);
        } else {
            proxyState.getRow().setString(columnInfo.idCardRegistrationCityColumn, value);
        }
    }

    /**
     * Writes idCardValidUntilColumn as a string, with no date check.
     */
    @Override
    public void realmSet$id_card_valid_until(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.idCardValidUntilColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.idCardValidUntilColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.idCardValidUntilColumn);
        } else {
            proxyState.getRow().setString(columnInfo.idCardValidUntilColumn, value);
        }
    }

    /**
     * There is no null branch because the parameter is a primitive and the column is required.
     * During construction the value is written only when defaults are accepted.
     */
    @Override
    public void realmSet$is_verified(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.isVerifiedColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setBoolean(columnInfo.isVerifiedColumn, value);
    }

    /**
     * Writes lastNameAltColumn, leaving lastNameColumn unchanged.
     */
    @Override
    public void realmSet$lastName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastNameAltColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lastNameAltColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.lastNameAltColumn);
        } else {
            proxyState.getRow().setString(columnInfo.lastNameAltColumn, value);
        }
    }

    /**
     * Writes lastNameColumn, the snake_case last name column.
     */
    @Override
    public void realmSet$last_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastNameColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lastNameColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.lastNameColumn);
        } else {
            proxyState.getRow().setString(columnInfo.lastNameColumn, value);
        }
    }

    /**
     * Stores a link to a Legal row, or clears it for null. A link holds a row index, so the target
     * must be managed: during construction an unmanaged value is first copied into this proxy's
     * realm. The linked object is also registered with addLinkedObject on both paths.
     */
    @Override
    public void realmSet$legal(Legal value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            // During construction the link is skipped when its name appears in the excluded fields
            // passed through the object context.
            if (proxyState.getExcludeFields().contains(NativeBridge.lookupString(9791))) {
                return;
            }
            // An unmanaged Legal has no row index to link to, so it is stored or updated in the
            // same realm first, and the managed result replaces value.
            if (value != null && !RealmObjectUtils.isManaged(value)) {
                value = ((Realm) proxyState.getRealm()).copyToRealmOrUpdate(value);
            }
            // The row is fetched only after any copy, so the link write below uses the index of
            // the managed Legal.
            final Row row = proxyState.getRow();
            if (value == null) {
                row.nullifyLink(columnInfo.legalColumn);
            } else {
                proxyState.addLinkedObject(value);
                row.getTable().setLink(columnInfo.legalColumn, row.getIndex(), ((RealmObjectProxy) value).getProxyState().getRow().getIndex(), true);
            }
            return;
        }
        // Outside construction, value is used as given. Its row index comes from its own proxy
        // state, so it has to belong to a realm already.
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().nullifyLink(columnInfo.legalColumn);
        } else {
            proxyState.addLinkedObject(value);
            proxyState.getRow().setLink(columnInfo.legalColumn, ((RealmObjectProxy) value).getProxyState().getRow().getIndex());
        }
    }

    /**
     * Writes maidenNameColumn as an optional string.
     */
    @Override
    public void realmSet$maiden_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.maidenNameColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.maidenNameColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.maidenNameColumn);
        } else {
            proxyState.getRow().setString(columnInfo.maidenNameColumn, value);
        }
    }

    /**
     * Writes maritalStatusAltColumn as a string. The int marital_status column is independent of
     * it.
     */
    @Override
    public void realmSet$maritalStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.maritalStatusAltColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.maritalStatusAltColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.maritalStatusAltColumn);
        } else {
            proxyState.getRow().setString(columnInfo.maritalStatusAltColumn, value);
        }
    }

    /**
     * The int is widened to long for storage, so any int round-trips through
     * realmGet$marital_status. This setter writes maritalStatusColumn, not maritalStatusAltColumn.
     */
    @Override
    public void realmSet$marital_status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.maritalStatusColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.maritalStatusColumn, value);
    }

    /**
     * Writes nationalityColumn as an optional string.
     */
    @Override
    public void realmSet$nationality(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.nationalityColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nationalityColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.nationalityColumn);
        } else {
            proxyState.getRow().setString(columnInfo.nationalityColumn, value);
        }
    }

    /**
     * Writes newsletterColumn. Being a primitive, the value cannot be null, which matches the
     * required column.
     */
    @Override
    public void realmSet$newsletter(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.newsletterColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setBoolean(columnInfo.newsletterColumn, value);
    }

    /**
     * Writes nickColumn as an optional string.
     */
    @Override
    public void realmSet$nick(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.nickColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nickColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.nickColumn);
        } else {
            proxyState.getRow().setString(columnInfo.nickColumn, value);
        }
    }

    /**
     * Writes occupationColumn as an optional string.
     */
    @Override
    public void realmSet$occupation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.occupationColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.occupationColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.occupationColumn);
        } else {
            proxyState.getRow().setString(columnInfo.occupationColumn, value);
        }
    }

    /**
     * Writes personalTaxNoColumn as an optional string.
     */
    @Override
    public void realmSet$personal_tax_no(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.personalTaxNoColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.personalTaxNoColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.personalTaxNoColumn);
        } else {
            proxyState.getRow().setString(columnInfo.personalTaxNoColumn, value);
        }
    }

    /**
     * Writes personalTaxNoCountryColumn; adrCountryColumn is not changed.
     */
    @Override
    public void realmSet$personal_tax_no_country(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.personalTaxNoCountryColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.personalTaxNoCountryColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.personalTaxNoCountryColumn);
        } else {
            proxyState.getRow().setString(columnInfo.personalTaxNoCountryColumn, value);
        }
    }

    /**
     * Writes postalCodeColumn, which is separate from adrPostCodeColumn.
     */
    @Override
    public void realmSet$postalCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.postalCodeColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.postalCodeColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.postalCodeColumn);
        } else {
            proxyState.getRow().setString(columnInfo.postalCodeColumn, value);
        }
    }

    /**
     * Widens the int to long, like realmSet$marital_status, so reading it back gives the same
     * value.
     */
    @Override
    public void realmSet$religion(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.religionColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.religionColumn, value);
    }

    /**
     * Writes saludationColumn as an optional string.
     */
    @Override
    public void realmSet$saludation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.saludationColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.saludationColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.saludationColumn);
        } else {
            proxyState.getRow().setString(columnInfo.saludationColumn, value);
        }
    }

    /**
     * Writes streetColumn; adrStreetColumn keeps its value.
     */
    @Override
    public void realmSet$street(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.streetColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.streetColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.streetColumn);
        } else {
            proxyState.getRow().setString(columnInfo.streetColumn, value);
        }
    }

    /**
     * Writes streetNumberColumn as a string, which is separate from adrStreetNumberColumn.
     */
    @Override
    public void realmSet$streetNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.streetNumberColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.streetNumberColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.streetNumberColumn);
        } else {
            proxyState.getRow().setString(columnInfo.streetNumberColumn, value);
        }
    }

    /**
     * Writes titleColumn as an optional string.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.titleColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.titleColumn);
        } else {
            proxyState.getRow().setString(columnInfo.titleColumn, value);
        }
    }

    /**
     * Writes updatedAtColumn as a string. Other setters do not refresh it, so it changes only when
     * set explicitly.
     */
    @Override
    public void realmSet$updated_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.updatedAtColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.updatedAtColumn);
        } else {
            proxyState.getRow().setString(columnInfo.updatedAtColumn, value);
        }
    }

    /**
     * Null clears the cell, which keeps the three states readable by realmGet$usCitizien. The
     * construction path unboxes explicitly, and the managed path relies on auto-unboxing after the
     * null check.
     */
    @Override
    public void realmSet$usCitizien(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.usCitizienColumn, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.usCitizienColumn, row.getIndex(), value.booleanValue(), true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.usCitizienColumn);
        } else {
            proxyState.getRow().setBoolean(columnInfo.usCitizienColumn, value);
        }
    }

    /**
     * Three-state write of usTaxtPayerColumn, in the same way as realmSet$usCitizien.
     */
    @Override
    public void realmSet$usTaxtPayer(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.usTaxtPayerColumn, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.usTaxtPayerColumn, row.getIndex(), value.booleanValue(), true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.usTaxtPayerColumn);
        } else {
            proxyState.getRow().setBoolean(columnInfo.usTaxtPayerColumn, value);
        }
    }

    /**
     * Returns a looked-up text when the object is no longer valid, instead of reading from an
     * unusable row. Otherwise it builds one string from looked-up fragments around each field, in
     * schema order. Null string, date and Boolean fields are replaced by looked-up placeholders,
     * primitives are appended directly, and legal contributes only a marker for whether the link
     * is set, not the Legal's contents.
     */
    @Override
    public String toString() {
        if (!RealmObjectUtils.isValid(this)) {
            return NativeBridge.lookupString(9792);
        }
        return new StringBuilder(NativeBridge.lookupString(9793)).append(NativeBridge.lookupString(9794)).append(realmGet$id() != null ? realmGet$id() : NativeBridge.lookupString(9945)).append(NativeBridge.lookupString(9795)).append(NativeBridge.lookupString(9796)).append(NativeBridge.lookupString(9797)).append(realmGet$first_name() != null ? realmGet$first_name() : NativeBridge.lookupString(9946)).append(NativeBridge.lookupString(9798)).append(NativeBridge.lookupString(9799)).append(NativeBridge.lookupString(9800)).append(realmGet$last_name() != null ? realmGet$last_name() : NativeBridge.lookupString(9947)).append(NativeBridge.lookupString(9801)).append(NativeBridge.lookupString(9802)).append(NativeBridge.lookupString(9803)).append(realmGet$gender() != null ? realmGet$gender() : NativeBridge.lookupString(9948)).append(NativeBridge.lookupString(9804)).append(NativeBridge.lookupString(9805)).append(NativeBridge.lookupString(9806)).append(realmGet$title() != null ? realmGet$title() : NativeBridge.lookupString(9949)).append(NativeBridge.lookupString(9807)).append(NativeBridge.lookupString(9808)).append(NativeBridge.lookupString(9809)).append(realmGet$nick() != null ? realmGet$nick() : NativeBridge.lookupString(9950)).append(NativeBridge.lookupString(9810)).append(NativeBridge.lookupString(9811)).append(NativeBridge.lookupString(9812)).append(realmGet$maiden_name() != null ? realmGet$maiden_name() : NativeBridge.lookupString(9951)).append(NativeBridge.lookupString(9813)).append(NativeBridge.lookupString(9814)).append(NativeBridge.lookupString(9815)).append(realmGet$adr_street() != null ? realmGet$adr_street() : NativeBridge.lookupString(9952)).append(NativeBridge.lookupString(9816)).append(NativeBridge.lookupString(9817)).append(NativeBridge.lookupString(9818)).append(realmGet$adr_street_number() != null ? realmGet$adr_street_number() : NativeBridge.lookupString(9953)).append(NativeBridge.lookupString(9819)).append(NativeBridge.lookupString(9820)).append(NativeBridge.lookupString(9821)).append(realmGet$adr_post_code() != null ? realmGet$adr_post_code() : NativeBridge.lookupString(9954)).append(NativeBridge.lookupString(9822)).append(NativeBridge.lookupString(9823)).append(NativeBridge.lookupString(9824)).append(realmGet$adr_city() != null ? realmGet$adr_city() : NativeBridge.lookupString(9955)).append(NativeBridge.lookupString(9825)).append(NativeBridge.lookupString(9826)).append(NativeBridge.lookupString(9827)).append(realmGet$adr_country() != null ? realmGet$adr_country() : NativeBridge.lookupString(9956)).append(NativeBridge.lookupString(9828)).append(NativeBridge.lookupString(9829)).append(NativeBridge.lookupString(9830)).append(realmGet$adr_phone() != null ? realmGet$adr_phone() : NativeBridge.lookupString(9957)).append(NativeBridge.lookupString(9831)).append(NativeBridge.lookupString(9832)).append(NativeBridge.lookupString(9833)).append(realmGet$adr_mobile() != null ? realmGet$adr_mobile() : NativeBridge.lookupString(9958)).append(NativeBridge.lookupString(9834)).append(NativeBridge.lookupString(9835)).append(NativeBridge.lookupString(9836)).append(realmGet$adr_fax() != null ? realmGet$adr_fax() : NativeBridge.lookupString(9959)).append(NativeBridge.lookupString(9837)).append(NativeBridge.lookupString(9838)).append(NativeBridge.lookupString(9839)).append(realmGet$adr_businessphone() != null ? realmGet$adr_businessphone() : NativeBridge.lookupString(9960)).append(NativeBridge.lookupString(9840)).append(NativeBridge.lookupString(9841)).append(NativeBridge.lookupString(9842)).append(realmGet$birthday() != null ? realmGet$birthday() : NativeBridge.lookupString(9961)).append(NativeBridge.lookupString(9843)).append(NativeBridge.lookupString(9844)).append(NativeBridge.lookupString(9845)).append(realmGet$creditor_identifier() != null ? realmGet$creditor_identifier() : NativeBridge.lookupString(9962)).append(NativeBridge.lookupString(9846)).append(NativeBridge.lookupString(9847)).append(NativeBridge.lookupString(9848)).append(realmGet$is_verified()).append(NativeBridge.lookupString(9849)).append(NativeBridge.lookupString(9850)).append(NativeBridge.lookupString(9851)).append(realmGet$nationality() != null ? realmGet$nationality() : NativeBridge.lookupString(9963)).append(NativeBridge.lookupString(9852)).append(NativeBridge.lookupString(9853)).append(NativeBridge.lookupString(9854)).append(realmGet$personal_tax_no() != null ? realmGet$personal_tax_no() : NativeBridge.lookupString(9964)).append(NativeBridge.lookupString(9855)).append(NativeBridge.lookupString(9856)).append(NativeBridge.lookupString(9857)).append(realmGet$personal_tax_no_country() != null ? realmGet$personal_tax_no_country() : NativeBridge.lookupString(9965)).append(NativeBridge.lookupString(9858)).append(NativeBridge.lookupString(9859)).append(NativeBridge.lookupString(9860)).append(realmGet$marital_status()).append(NativeBridge.lookupString(9861)).append(NativeBridge.lookupString(9862)).append(NativeBridge.lookupString(9863)).append(realmGet$religion()).append(NativeBridge.lookupString(9864)).append(NativeBridge.lookupString(9865)).append(NativeBridge.lookupString(9866)).append(realmGet$id_card_registration_city() != null ? realmGet$id_card_registration_city() : NativeBridge.lookupString(9966)).append(NativeBridge.lookupString(9867)).append(NativeBridge.lookupString(9868)).append(NativeBridge.lookupString(9869)).append(realmGet$id_card_number() != null ? realmGet$id_card_number() : NativeBridge.lookupString(9967)).append(NativeBridge.lookupString(9870)).append(NativeBridge.lookupString(9871)).append(NativeBridge.lookupString(9872)).append(realmGet$id_card_valid_until() != null ? realmGet$id_card_valid_until() : NativeBridge.lookupString(9968)).append(NativeBridge.lookupString(9873)).append(NativeBridge.lookupString(9874)).append(NativeBridge.lookupString(9875)).append(realmGet$created_at() != null ? realmGet$created_at() : NativeBridge.lookupString(9969)).append(NativeBridge.lookupString(9876)).append(NativeBridge.lookupString(9877)).append(NativeBridge.lookupString(9878)).append(realmGet$updated_at() != null ? realmGet$updated_at() : NativeBridge.lookupString(9970)).append(NativeBridge.lookupString(9879)).append(NativeBridge.lookupString(9880)).append(NativeBridge.lookupString(9881)).append(realmGet$newsletter()).append(NativeBridge.lookupString(9882)).append(NativeBridge.lookupString(9883)).append(NativeBridge.lookupString(9884)).append(realmGet$account_type() != null ? realmGet$account_type() : NativeBridge.lookupString(9971)).append(NativeBridge.lookupString(9885)).append(NativeBridge.lookupString(9886)).append(NativeBridge.lookupString(9887)).append(realmGet$legal() != null ? NativeBridge.lookupString(9888) : NativeBridge.lookupString(9972)).append(NativeBridge.lookupString(9889)).append(NativeBridge.lookupString(9890)).append(NativeBridge.lookupString(9891)).append(realmGet$additional_first_name() != null ? realmGet$additional_first_name() : NativeBridge.lookupString(9973)).append(NativeBridge.lookupString(9892)).append(NativeBridge.lookupString(9893)).append(NativeBridge.lookupString(9894)).append(realmGet$saludation() != null ? realmGet$saludation() : NativeBridge.lookupString(9974)).append(NativeBridge.lookupString(9895)).append(NativeBridge.lookupString(9896)).append(NativeBridge.lookupString(9897)).append(realmGet$firstName() != null ? realmGet$firstName() : NativeBridge.lookupString(9975)).append(NativeBridge.lookupString(9898)).append(NativeBridge.lookupString(9899)).append(NativeBridge.lookupString(9900)).append(realmGet$additionalFirtsName() != null ? realmGet$additionalFirtsName() : NativeBridge.lookupString(9976)).append(NativeBridge.lookupString(9901)).append(NativeBridge.lookupString(9902)).append(NativeBridge.lookupString(9903)).append(realmGet$lastName() != null ? realmGet$lastName() : NativeBridge.lookupString(9977)).append(NativeBridge.lookupString(9904)).append(NativeBridge.lookupString(9905)).append(NativeBridge.lookupString(9906)).append(realmGet$email() != null ? realmGet$email() : NativeBridge.lookupString(9978)).append(NativeBridge.lookupString(9907)).append(NativeBridge.lookupString(9908)).append(NativeBridge.lookupString(9909)).append(realmGet$adress() != null ? realmGet$adress() : NativeBridge.lookupString(9979)).append(NativeBridge.lookupString(9910)).append(NativeBridge.lookupString(9911)).append(NativeBridge.lookupString(9912)).append(realmGet$street() != null ? realmGet$street() : NativeBridge.lookupString(9980)).append(NativeBridge.lookupString(9913)).append(NativeBridge.lookupString(9914)).append(NativeBridge.lookupString(9915)).append(realmGet$streetNumber() != null ? realmGet$streetNumber() : NativeBridge.lookupString(9981)).append(NativeBridge.lookupString(9916)).append(NativeBridge.lookupString(9917)).append(NativeBridge.lookupString(9918)).append(realmGet$postalCode() != null ? realmGet$postalCode() : NativeBridge.lookupString(9982)).append(NativeBridge.lookupString(9919)).append(NativeBridge.lookupString(9920)).append(NativeBridge.lookupString(9921)).append(realmGet$city() != null ? realmGet$city() : NativeBridge.lookupString(9983)).append(NativeBridge.lookupString(9922)).append(NativeBridge.lookupString(9923)).append(NativeBridge.lookupString(9924)).append(realmGet$birthDate() != null ? (Object) realmGet$birthDate() : (Object) NativeBridge.lookupString(9984)).append(NativeBridge.lookupString(9925)).append(NativeBridge.lookupString(9926)).append(NativeBridge.lookupString(9927)).append(realmGet$birthPlace() != null ? realmGet$birthPlace() : NativeBridge.lookupString(9985)).append(NativeBridge.lookupString(9928)).append(NativeBridge.lookupString(9929)).append(NativeBridge.lookupString(9930)).append(realmGet$birthName() != null ? realmGet$birthName() : NativeBridge.lookupString(9986)).append(NativeBridge.lookupString(9931)).append(NativeBridge.lookupString(9932)).append(NativeBridge.lookupString(9933)).append(realmGet$usCitizien() != null ? (Object) realmGet$usCitizien() : (Object) NativeBridge.lookupString(9987)).append(NativeBridge.lookupString(9934)).append(NativeBridge.lookupString(9935)).append(NativeBridge.lookupString(9936)).append(realmGet$usTaxtPayer() != null ? (Object) realmGet$usTaxtPayer() : (Object) NativeBridge.lookupString(9988)).append(NativeBridge.lookupString(9937)).append(NativeBridge.lookupString(9938)).append(NativeBridge.lookupString(9939)).append(realmGet$occupation() != null ? realmGet$occupation() : NativeBridge.lookupString(9989)).append(NativeBridge.lookupString(9940)).append(NativeBridge.lookupString(9941)).append(NativeBridge.lookupString(9942)).append(realmGet$maritalStatus() != null ? realmGet$maritalStatus() : NativeBridge.lookupString(9990)).append(NativeBridge.lookupString(9943)).append(NativeBridge.lookupString(9944)).toString();
    }

    /**
     * Holds the column key of each of the 50 Customer properties for one realm's schema. Proxies
     * index rows with these keys, so there must be a field here for every column declared in
     * createExpectedObjectSchema.
     */
    public static final class CustomerColumnInfo extends ColumnInfo {
        long idColumn;
        long firstNameColumn;
        long lastNameColumn;
        long genderColumn;
        long titleColumn;
        long nickColumn;
        long maidenNameColumn;
        long adrStreetColumn;
        long adrStreetNumberColumn;
        long adrPostCodeColumn;
        long adrCityColumn;
        long adrCountryColumn;
        long adrPhoneColumn;
        long adrMobileColumn;
        long adrFaxColumn;
        long adrBusinessphoneColumn;
        long birthdayColumn;
        long creditorIdentifierColumn;
        long isVerifiedColumn;
        long nationalityColumn;
        long personalTaxNoColumn;
        long personalTaxNoCountryColumn;
        long maritalStatusColumn;
        long religionColumn;
        long idCardRegistrationCityColumn;
        long idCardNumberColumn;
        long idCardValidUntilColumn;
        long createdAtColumn;
        long updatedAtColumn;
        long newsletterColumn;
        long accountTypeColumn;
        long legalColumn;
        long additionalFirstNameColumn;
        long saludationColumn;
        long firstNameAltColumn;
        long additionalFirstsNameColumn;
        long lastNameAltColumn;
        long emailColumn;
        long adressColumn;
        long streetColumn;
        long streetNumberColumn;
        long postalCodeColumn;
        long cityColumn;
        long birthDateColumn;
        long birthPlaceColumn;
        long birthNameColumn;
        long usCitizienColumn;
        long usTaxtPayerColumn;
        long occupationColumn;
        long maritalStatusAltColumn;

        /**
         * super(50) sizes the base class for 50 columns. Each addColumnDetails call looks up a
         * property of the object schema by name and returns its key, which is stored in the
         * matching field.
         */
        CustomerColumnInfo(OsSchemaInfo schemaInfo) {
            super(50);
            // The object schema is fetched by class name from the schema info that was passed in,
            // not from the proxy's static schemaInfo, so the keys reflect the realm being opened.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.lookupString(8548));
            this.idColumn = addColumnDetails(NativeBridge.lookupString(8549), NativeBridge.lookupString(8550), objectSchemaInfo);
            this.firstNameColumn = addColumnDetails(NativeBridge.lookupString(8551), NativeBridge.lookupString(8552), objectSchemaInfo);
            this.lastNameColumn = addColumnDetails(NativeBridge.lookupString(8553), NativeBridge.lookupString(8554), objectSchemaInfo);
            this.genderColumn = addColumnDetails(NativeBridge.lookupString(8555), NativeBridge.lookupString(8556), objectSchemaInfo);
            this.titleColumn = addColumnDetails(NativeBridge.lookupString(8557), NativeBridge.lookupString(8558), objectSchemaInfo);
            this.nickColumn = addColumnDetails(NativeBridge.lookupString(8559), NativeBridge.lookupString(8560), objectSchemaInfo);
            this.maidenNameColumn = addColumnDetails(NativeBridge.lookupString(8561), NativeBridge.lookupString(8562), objectSchemaInfo);
            this.adrStreetColumn = addColumnDetails(NativeBridge.lookupString(8563), NativeBridge.lookupString(8564), objectSchemaInfo);
            this.adrStreetNumberColumn = addColumnDetails(NativeBridge.lookupString(8565), NativeBridge.lookupString(8566), objectSchemaInfo);
            this.adrPostCodeColumn = addColumnDetails(NativeBridge.lookupString(8567), NativeBridge.lookupString(8568), objectSchemaInfo);
            this.adrCityColumn = addColumnDetails(NativeBridge.lookupString(8569), NativeBridge.lookupString(8570), objectSchemaInfo);
            this.adrCountryColumn = addColumnDetails(NativeBridge.lookupString(8571), NativeBridge.lookupString(8572), objectSchemaInfo);
            this.adrPhoneColumn = addColumnDetails(NativeBridge.lookupString(8573), NativeBridge.lookupString(8574), objectSchemaInfo);
            this.adrMobileColumn = addColumnDetails(NativeBridge.lookupString(8575), NativeBridge.lookupString(8576), objectSchemaInfo);
            this.adrFaxColumn = addColumnDetails(NativeBridge.lookupString(8577), NativeBridge.lookupString(8578), objectSchemaInfo);
            this.adrBusinessphoneColumn = addColumnDetails(NativeBridge.lookupString(8579), NativeBridge.lookupString(8580), objectSchemaInfo);
            this.birthdayColumn = addColumnDetails(NativeBridge.lookupString(8581), NativeBridge.lookupString(8582), objectSchemaInfo);
            this.creditorIdentifierColumn = addColumnDetails(NativeBridge.lookupString(8583), NativeBridge.lookupString(8584), objectSchemaInfo);
            this.isVerifiedColumn = addColumnDetails(NativeBridge.lookupString(8585), NativeBridge.lookupString(8586), objectSchemaInfo);
            this.nationalityColumn = addColumnDetails(NativeBridge.lookupString(8587), NativeBridge.lookupString(8588), objectSchemaInfo);
            this.personalTaxNoColumn = addColumnDetails(NativeBridge.lookupString(8589), NativeBridge.lookupString(8590), objectSchemaInfo);
            this.personalTaxNoCountryColumn = addColumnDetails(NativeBridge.lookupString(8591), NativeBridge.lookupString(8592), objectSchemaInfo);
            this.maritalStatusColumn = addColumnDetails(NativeBridge.lookupString(8593), NativeBridge.lookupString(8594), objectSchemaInfo);
            this.religionColumn = addColumnDetails(NativeBridge.lookupString(8595), NativeBridge.lookupString(8596), objectSchemaInfo);
            this.idCardRegistrationCityColumn = addColumnDetails(NativeBridge.lookupString(8597), NativeBridge.lookupString(8598), objectSchemaInfo);
            this.idCardNumberColumn = addColumnDetails(NativeBridge.lookupString(8599), NativeBridge.lookupString(8600), objectSchemaInfo);
            this.idCardValidUntilColumn = addColumnDetails(NativeBridge.lookupString(8601), NativeBridge.lookupString(8602), objectSchemaInfo);
            this.createdAtColumn = addColumnDetails(NativeBridge.lookupString(8603), NativeBridge.lookupString(8604), objectSchemaInfo);
            this.updatedAtColumn = addColumnDetails(NativeBridge.lookupString(8605), NativeBridge.lookupString(8606), objectSchemaInfo);
            this.newsletterColumn = addColumnDetails(NativeBridge.lookupString(8607), NativeBridge.lookupString(8608), objectSchemaInfo);
            this.accountTypeColumn = addColumnDetails(NativeBridge.lookupString(8609), NativeBridge.lookupString(8610), objectSchemaInfo);
            // The link column is resolved the same way as the value columns. Its key is what
            // getLink, setLink and nullifyLink use in the legal accessors.
            this.legalColumn = addColumnDetails(NativeBridge.lookupString(8611), NativeBridge.lookupString(8612), objectSchemaInfo);
            this.additionalFirstNameColumn = addColumnDetails(NativeBridge.lookupString(8613), NativeBridge.lookupString(8614), objectSchemaInfo);
            this.saludationColumn = addColumnDetails(NativeBridge.lookupString(8615), NativeBridge.lookupString(8616), objectSchemaInfo);
            this.firstNameAltColumn = addColumnDetails(NativeBridge.lookupString(8617), NativeBridge.lookupString(8618), objectSchemaInfo);
            this.additionalFirstsNameColumn = addColumnDetails(NativeBridge.lookupString(8619), NativeBridge.lookupString(8620), objectSchemaInfo);
            this.lastNameAltColumn = addColumnDetails(NativeBridge.lookupString(8621), NativeBridge.lookupString(8622), objectSchemaInfo);
            this.emailColumn = addColumnDetails(NativeBridge.lookupString(8623), NativeBridge.lookupString(8624), objectSchemaInfo);
            this.adressColumn = addColumnDetails(NativeBridge.lookupString(8625), NativeBridge.lookupString(8626), objectSchemaInfo);
            this.streetColumn = addColumnDetails(NativeBridge.lookupString(8627), NativeBridge.lookupString(8628), objectSchemaInfo);
            this.streetNumberColumn = addColumnDetails(NativeBridge.lookupString(8629), NativeBridge.lookupString(8630), objectSchemaInfo);
            this.postalCodeColumn = addColumnDetails(NativeBridge.lookupString(8631), NativeBridge.lookupString(8632), objectSchemaInfo);
            this.cityColumn = addColumnDetails(NativeBridge.lookupString(8633), NativeBridge.lookupString(8634), objectSchemaInfo);
            this.birthDateColumn = addColumnDetails(NativeBridge.lookupString(8635), NativeBridge.lookupString(8636), objectSchemaInfo);
            this.birthPlaceColumn = addColumnDetails(NativeBridge.lookupString(8637), NativeBridge.lookupString(8638), objectSchemaInfo);
            this.birthNameColumn = addColumnDetails(NativeBridge.lookupString(8639), NativeBridge.lookupString(8640), objectSchemaInfo);
            this.usCitizienColumn = addColumnDetails(NativeBridge.lookupString(8641), NativeBridge.lookupString(8642), objectSchemaInfo);
            this.usTaxtPayerColumn = addColumnDetails(NativeBridge.lookupString(8643), NativeBridge.lookupString(8644), objectSchemaInfo);
            this.occupationColumn = addColumnDetails(NativeBridge.lookupString(8645), NativeBridge.lookupString(8646), objectSchemaInfo);
            this.maritalStatusAltColumn = addColumnDetails(NativeBridge.lookupString(8647), NativeBridge.lookupString(8648), objectSchemaInfo);
        }

        /**
         * Copies every key from src to dst, field by field. A column added to the class must also
         * be added here, or dst keeps a stale key for it.
         */
        @Override
        protected final void copyColumnInfo(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CustomerColumnInfo src = (CustomerColumnInfo) rawSrc;
            final CustomerColumnInfo dst = (CustomerColumnInfo) rawDst;
            dst.idColumn = src.idColumn;
            dst.firstNameColumn = src.firstNameColumn;
            dst.lastNameColumn = src.lastNameColumn;
            dst.genderColumn = src.genderColumn;
            dst.titleColumn = src.titleColumn;
            dst.nickColumn = src.nickColumn;
            dst.maidenNameColumn = src.maidenNameColumn;
            dst.adrStreetColumn = src.adrStreetColumn;
            dst.adrStreetNumberColumn = src.adrStreetNumberColumn;
            dst.adrPostCodeColumn = src.adrPostCodeColumn;
            dst.adrCityColumn = src.adrCityColumn;
            dst.adrCountryColumn = src.adrCountryColumn;
            dst.adrPhoneColumn = src.adrPhoneColumn;
            dst.adrMobileColumn = src.adrMobileColumn;
            dst.adrFaxColumn = src.adrFaxColumn;
            dst.adrBusinessphoneColumn = src.adrBusinessphoneColumn;
            dst.birthdayColumn = src.birthdayColumn;
            dst.creditorIdentifierColumn = src.creditorIdentifierColumn;
            dst.isVerifiedColumn = src.isVerifiedColumn;
            dst.nationalityColumn = src.nationalityColumn;
            dst.personalTaxNoColumn = src.personalTaxNoColumn;
            dst.personalTaxNoCountryColumn = src.personalTaxNoCountryColumn;
            dst.maritalStatusColumn = src.maritalStatusColumn;
            dst.religionColumn = src.religionColumn;
            dst.idCardRegistrationCityColumn = src.idCardRegistrationCityColumn;
            dst.idCardNumberColumn = src.idCardNumberColumn;
            dst.idCardValidUntilColumn = src.idCardValidUntilColumn;
            dst.createdAtColumn = src.createdAtColumn;
            dst.updatedAtColumn = src.updatedAtColumn;
            dst.newsletterColumn = src.newsletterColumn;
            dst.accountTypeColumn = src.accountTypeColumn;
            dst.legalColumn = src.legalColumn;
            dst.additionalFirstNameColumn = src.additionalFirstNameColumn;
            dst.saludationColumn = src.saludationColumn;
            dst.firstNameAltColumn = src.firstNameAltColumn;
            dst.additionalFirstsNameColumn = src.additionalFirstsNameColumn;
            dst.lastNameAltColumn = src.lastNameAltColumn;
            dst.emailColumn = src.emailColumn;
            dst.adressColumn = src.adressColumn;
            dst.streetColumn = src.streetColumn;
            dst.streetNumberColumn = src.streetNumberColumn;
            dst.postalCodeColumn = src.postalCodeColumn;
            dst.cityColumn = src.cityColumn;
            dst.birthDateColumn = src.birthDateColumn;
            dst.birthPlaceColumn = src.birthPlaceColumn;
            dst.birthNameColumn = src.birthNameColumn;
            dst.usCitizienColumn = src.usCitizienColumn;
            dst.usTaxtPayerColumn = src.usTaxtPayerColumn;
            dst.occupationColumn = src.occupationColumn;
            dst.maritalStatusAltColumn = src.maritalStatusAltColumn;
        }
    }
}
