/*
 * Maps a Registration model onto a Realm table row: each realmGet$ and realmSet$ accessor reads or
 * writes one column of the row bound in proxyState, at the column index held in
 * RegistrationColumnInfo. The static copyOrUpdate decides between overwriting the row that already
 * has the same primary key (update) and creating a new row (insert), and both paths copy every
 * field across and hand the previous_address link to AddressRealmProxy. copy goes the other way
 * and builds a detached Registration graph bounded by a depth limit. A proxy gets its realm, row
 * and column info in initialize, which reads the per-thread state that copyOrUpdate sets just
 * before constructing a proxy and clears right after. Every property appears in the schema
 * builder, RegistrationColumnInfo, copy, update (all but the primary key), insert and toString, so
 * those lists must change together.
 */
package unnamed;

import com.talvenia.selravio.data.models.customer.Address;
import com.talvenia.selravio.data.models.customer.Registration;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

import app.strings.NativeBridge;

/**
 * Extends Registration so a managed proxy can be used wherever a Registration is expected, and
 * implements ProfileFieldAccess so copy, update and insert can reach every field through the
 * realmGet$ and realmSet$ methods.
 */
public class RegistrationRealmProxy extends Registration
        implements ProfileFieldAccess, RealmObjectProxy {

    /**
     * Built once, when the class loads, by createExpectedSchemaInfo, and returned unchanged by
     * getExpectedSchemaInfo; it describes the table layout that this proxy's accessors read and
     * write.
     */
    private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedSchemaInfo();
    /**
     * Column positions for this object's table, assigned in initialize from the thread state.
     * Every accessor takes its column index from here, so it must be set before any realmGet$ or
     * realmSet$ call.
     */
    private RegistrationColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded field names for this proxy. It stays
     * null until initialize runs, and initialize uses that null check so the binding happens only
     * once.
     */
    private ProxyState<Registration> proxyState;

    /**
     * Ends the construction phase that every setter tests with isUnderConstruction; after this
     * line, setters check the realm and write straight to the row instead of writing default
     * values through the table.
     */
    public RegistrationRealmProxy() {
        proxyState.finishConstruction();
    }

    /**
     * Builds an unmanaged Registration from a managed one and follows links with a depth counter.
     * cache maps each source object to its copy and to the shallowest depth it was copied at, so a
     * shared or cyclic reference resolves to one copy. The method returns null when object is null
     * or currentDepth is above maxDepth. For example, copy(x, 2, 1, cache) returns null and leaves
     * cache untouched.
     */
    public static Registration copy(Registration object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        Registration standardValue = null;
        // Check if standard java object has already been cached
        // It will have been cached already if found in an object graph with cycles
        if (currentDepth <= maxDepth && object != null) {
            // A hit means this source was already copied somewhere else in the graph being
            // detached.
            CacheData<RealmModel> cacheEntry = cache.get(object);
            if (cacheEntry == null) {
                // Create the Java parent object, cache it, but leave fields empty
                standardValue = new Registration();
                cache.put(object, new CacheData<RealmModel>(currentDepth, standardValue));
            } else {
                // Reuse the cached copy; it is returned as is unless this path is shallower
                if (currentDepth >= cacheEntry.minDepth) {
                    return (Registration) cacheEntry.object;
                }
                // The same instance is reused, not replaced, so references already handed out to
                // this copy also see the refilled fields.
                standardValue = (Registration) cacheEntry.object;
                cacheEntry.minDepth = currentDepth; // Update cache with lower min Depth
            }

            // Copy field values from the managed object, recursively calling copy for children.
            ProfileFieldAccess standardObject = (ProfileFieldAccess) standardValue;
            // Each value is read through the source's accessors and written into the copy. Unlike
            // update, this includes the primary key id.
            ProfileFieldAccess realmObject = (ProfileFieldAccess) object;
            standardObject.realmSet$id(realmObject.realmGet$id());
            standardObject.realmSet$email(realmObject.realmGet$email());
            standardObject.realmSet$password(realmObject.realmGet$password());
            standardObject.realmSet$adr_mobile(realmObject.realmGet$adr_mobile());
            standardObject.realmSet$first_name(realmObject.realmGet$first_name());
            standardObject.realmSet$last_name(realmObject.realmGet$last_name());
            standardObject.realmSet$additional_first_name(realmObject.realmGet$additional_first_name());
            standardObject.realmSet$gender(realmObject.realmGet$gender());
            standardObject.realmSet$tos(realmObject.realmGet$tos());
            standardObject.realmSet$privacy_policy(realmObject.realmGet$privacy_policy());
            standardObject.realmSet$own_interest(realmObject.realmGet$own_interest());
            standardObject.realmSet$us_citizen(realmObject.realmGet$us_citizen());
            standardObject.realmSet$us_tax_payer(realmObject.realmGet$us_tax_payer());
            standardObject.realmSet$nick(realmObject.realmGet$nick());
            standardObject.realmSet$maiden_name(realmObject.realmGet$maiden_name());
            standardObject.realmSet$adr_street(realmObject.realmGet$adr_street());
            standardObject.realmSet$adr_street_number(realmObject.realmGet$adr_street_number());
            standardObject.realmSet$adr_city(realmObject.realmGet$adr_city());
            standardObject.realmSet$adr_country(realmObject.realmGet$adr_country());
            standardObject.realmSet$adr_phone(realmObject.realmGet$adr_phone());
            standardObject.realmSet$adr_fax(realmObject.realmGet$adr_fax());
            standardObject.realmSet$adr_businessphone(realmObject.realmGet$adr_businessphone());
            standardObject.realmSet$birthday(realmObject.realmGet$birthday());
            standardObject.realmSet$nationality(realmObject.realmGet$nationality());
            standardObject.realmSet$marital_status(realmObject.realmGet$marital_status());
            standardObject.realmSet$religion(realmObject.realmGet$religion());
            standardObject.realmSet$id_card_registration_city(realmObject.realmGet$id_card_registration_city());
            standardObject.realmSet$id_card_number(realmObject.realmGet$id_card_number());
            standardObject.realmSet$id_card_valid_until(realmObject.realmGet$id_card_valid_until());
            standardObject.realmSet$newsletter(realmObject.realmGet$newsletter());
            standardObject.realmSet$title(realmObject.realmGet$title());
            standardObject.realmSet$affiliate_uid(realmObject.realmGet$affiliate_uid());
            standardObject.realmSet$occupation(realmObject.realmGet$occupation());
            standardObject.realmSet$adr_post_code(realmObject.realmGet$adr_post_code());
            standardObject.realmSet$birthplace(realmObject.realmGet$birthplace());
            standardObject.realmSet$verification_token(realmObject.realmGet$verification_token());
            standardObject.realmSet$personal_tax_no(realmObject.realmGet$personal_tax_no());
            standardObject.realmSet$personal_tax_no_country(realmObject.realmGet$personal_tax_no_country());
            standardObject.realmSet$adr_residence_since(realmObject.realmGet$adr_residence_since());
            // The link is the only field copied by recursion. It passes currentDepth + 1, so each
            // link level counts against maxDepth, and it shares the same cache, so an address
            // reached twice yields one copy.
            standardObject.realmSet$previous_address(AddressRealmProxy.createDetachedCopy(realmObject.realmGet$previous_address(), currentDepth + 1, maxDepth, cache));
            standardObject.realmSet$statusOfRegistration(realmObject.realmGet$statusOfRegistration());
        }
        // Null when object was null or the depth limit was exceeded; otherwise the copy, which is
        // also what cache holds for object.
        return standardValue;
    }

    /**
     * Overwrites the managed realmObject with newObject's values and returns realmObject itself.
     * The primary key id is skipped because it is what located the row, and realmSet$id on a
     * managed proxy always throws. copyOrUpdate calls this only after it has found a row with the
     * same id.
     */
    static Registration update(Realm realm, Registration realmObject, Registration newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ProfileFieldAccess realmObjectTarget = (ProfileFieldAccess) realmObject;
        ProfileFieldAccess realmObjectSource = (ProfileFieldAccess) newObject;
        // The copy starts at email, not id, for the reason given above; the remaining fields
        // follow the same order as in the schema.
        realmObjectTarget.realmSet$email(realmObjectSource.realmGet$email());
        realmObjectTarget.realmSet$password(realmObjectSource.realmGet$password());
        realmObjectTarget.realmSet$adr_mobile(realmObjectSource.realmGet$adr_mobile());
        realmObjectTarget.realmSet$first_name(realmObjectSource.realmGet$first_name());
        realmObjectTarget.realmSet$last_name(realmObjectSource.realmGet$last_name());
        realmObjectTarget.realmSet$additional_first_name(realmObjectSource.realmGet$additional_first_name());
        realmObjectTarget.realmSet$gender(realmObjectSource.realmGet$gender());
        realmObjectTarget.realmSet$tos(realmObjectSource.realmGet$tos());
        realmObjectTarget.realmSet$privacy_policy(realmObjectSource.realmGet$privacy_policy());
        realmObjectTarget.realmSet$own_interest(realmObjectSource.realmGet$own_interest());
        realmObjectTarget.realmSet$us_citizen(realmObjectSource.realmGet$us_citizen());
        realmObjectTarget.realmSet$us_tax_payer(realmObjectSource.realmGet$us_tax_payer());
        realmObjectTarget.realmSet$nick(realmObjectSource.realmGet$nick());
        realmObjectTarget.realmSet$maiden_name(realmObjectSource.realmGet$maiden_name());
        realmObjectTarget.realmSet$adr_street(realmObjectSource.realmGet$adr_street());
        realmObjectTarget.realmSet$adr_street_number(realmObjectSource.realmGet$adr_street_number());
        realmObjectTarget.realmSet$adr_city(realmObjectSource.realmGet$adr_city());
        realmObjectTarget.realmSet$adr_country(realmObjectSource.realmGet$adr_country());
        realmObjectTarget.realmSet$adr_phone(realmObjectSource.realmGet$adr_phone());
        realmObjectTarget.realmSet$adr_fax(realmObjectSource.realmGet$adr_fax());
        realmObjectTarget.realmSet$adr_businessphone(realmObjectSource.realmGet$adr_businessphone());
        realmObjectTarget.realmSet$birthday(realmObjectSource.realmGet$birthday());
        realmObjectTarget.realmSet$nationality(realmObjectSource.realmGet$nationality());
        realmObjectTarget.realmSet$marital_status(realmObjectSource.realmGet$marital_status());
        realmObjectTarget.realmSet$religion(realmObjectSource.realmGet$religion());
        realmObjectTarget.realmSet$id_card_registration_city(realmObjectSource.realmGet$id_card_registration_city());
        realmObjectTarget.realmSet$id_card_number(realmObjectSource.realmGet$id_card_number());
        realmObjectTarget.realmSet$id_card_valid_until(realmObjectSource.realmGet$id_card_valid_until());
        realmObjectTarget.realmSet$newsletter(realmObjectSource.realmGet$newsletter());
        realmObjectTarget.realmSet$title(realmObjectSource.realmGet$title());
        realmObjectTarget.realmSet$affiliate_uid(realmObjectSource.realmGet$affiliate_uid());
        realmObjectTarget.realmSet$occupation(realmObjectSource.realmGet$occupation());
        realmObjectTarget.realmSet$adr_post_code(realmObjectSource.realmGet$adr_post_code());
        realmObjectTarget.realmSet$birthplace(realmObjectSource.realmGet$birthplace());
        realmObjectTarget.realmSet$verification_token(realmObjectSource.realmGet$verification_token());
        realmObjectTarget.realmSet$personal_tax_no(realmObjectSource.realmGet$personal_tax_no());
        realmObjectTarget.realmSet$personal_tax_no_country(realmObjectSource.realmGet$personal_tax_no_country());
        realmObjectTarget.realmSet$adr_residence_since(realmObjectSource.realmGet$adr_residence_since());

        // The link is handled separately. A null source clears the link, an address already stored
        // earlier in this pass reuses its managed proxy from cache, and any other address is
        // stored in the realm first.
        Address previous_addressObj = realmObjectSource.realmGet$previous_address();
        if (previous_addressObj == null) {
            realmObjectTarget.realmSet$previous_address(null);
        } else {
            // cache maps source objects to the managed proxies created for them earlier in this
            // pass, so an address shared by several objects is stored only once.
            Address cache_previous_address = (Address) cache.get(previous_addressObj);
            if (cache_previous_address != null) {
                realmObjectTarget.realmSet$previous_address(cache_previous_address);
            } else {
                // The update argument is always true here, whereas insert forwards the caller's
                // flag to the same call.
                realmObjectTarget.realmSet$previous_address(AddressRealmProxy.copyOrUpdate(realm, previous_addressObj, true, cache));
            }
        }
        realmObjectTarget.realmSet$statusOfRegistration(realmObjectSource.realmGet$statusOfRegistration());
        // The same managed object that was passed in, now holding newObject's values.
        return realmObject;
    }

    /**
     * Binds this proxy to whatever the last threadState.set call on this thread chose;
     * copyOrUpdate makes that call just before constructing a proxy. Because of the null check, a
     * second call does nothing, so a proxy never moves to a different row.
     */
    @Override
    public void initialize() {
        // Bind this proxy to the realm, row and column info prepared for the current thread
        if (proxyState == null) {
            BaseRealm.ThreadState threadState = BaseRealm.threadLocal.get();
            // The cast expects the thread state to hold Registration column info; column info of
            // another type throws ClassCastException here.
            this.columnInfo = (RegistrationColumnInfo) threadState.getColumnInfo();
            this.proxyState = new ProxyState<Registration>(this);
            proxyState.setRealm(threadState.getRealm());
            proxyState.setRow(threadState.getRow());
            // acceptDefaultValue and excludeFields only matter while the proxy is under
            // construction. The setters check them to decide whether a value assigned during
            // construction is written.
            proxyState.setAcceptDefaultValue(threadState.acceptDefaultValue());
            proxyState.setExcludeFields(threadState.getExcludeFields());
        }
    }

    /**
     * Returns the realm and row binding. copyOrUpdate uses it to tell whether an object is already
     * managed and by which realm. It is null until initialize has run.
     */
    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Creates a new row keyed by object's id and copies every other field into it through the new
     * proxy's setters. The previous_address link goes through cache or
     * AddressRealmProxy.copyOrUpdate, using the caller's update flag. If object was already
     * handled in this pass, the proxy cached for it is returned and no row is created.
     */
    public static Registration insert(Realm realm, Registration object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Registration) cachedRealmObject;
        }

        Registration realmObject = null;

        // The primary key is passed to createObject, so none of the copying below sets id. The
        // false argument declines default values and the empty list excludes no fields.
        realmObject = realm.createObject(Registration.class, ((ProfileFieldAccess) object).realmGet$id(), false, Collections.<String>emptyList());
        // The proxy is cached before the fields are copied, so a link back to object met during
        // the address recursion reuses this row instead of inserting a second one.
        cache.put(object, (RealmObjectProxy) realmObject);

        // Each value is read into a local and then written through the managed setter, which
        // checks the realm and writes to the row; a null string is stored as null.
        String realmObjectSource$email = ((ProfileFieldAccess) object).realmGet$email();
        ((ProfileFieldAccess) realmObject).realmSet$email(realmObjectSource$email);
        String realmObjectSource$password = ((ProfileFieldAccess) object).realmGet$password();
        ((ProfileFieldAccess) realmObject).realmSet$password(realmObjectSource$password);
        String realmObjectSource$adr_mobile = ((ProfileFieldAccess) object).realmGet$adr_mobile();
        ((ProfileFieldAccess) realmObject).realmSet$adr_mobile(realmObjectSource$adr_mobile);
        String realmObjectSource$first_name = ((ProfileFieldAccess) object).realmGet$first_name();
        ((ProfileFieldAccess) realmObject).realmSet$first_name(realmObjectSource$first_name);
        String realmObjectSource$last_name = ((ProfileFieldAccess) object).realmGet$last_name();
        ((ProfileFieldAccess) realmObject).realmSet$last_name(realmObjectSource$last_name);
        String realmObjectSource$additional_first_name = ((ProfileFieldAccess) object).realmGet$additional_first_name();
        ((ProfileFieldAccess) realmObject).realmSet$additional_first_name(realmObjectSource$additional_first_name);
        String realmObjectSource$gender = ((ProfileFieldAccess) object).realmGet$gender();
        ((ProfileFieldAccess) realmObject).realmSet$gender(realmObjectSource$gender);
        ((ProfileFieldAccess) realmObject).realmSet$tos(((ProfileFieldAccess) object).realmGet$tos());
        ((ProfileFieldAccess) realmObject).realmSet$privacy_policy(((ProfileFieldAccess) object).realmGet$privacy_policy());
        ((ProfileFieldAccess) realmObject).realmSet$own_interest(((ProfileFieldAccess) object).realmGet$own_interest());
        ((ProfileFieldAccess) realmObject).realmSet$us_citizen(((ProfileFieldAccess) object).realmGet$us_citizen());
        ((ProfileFieldAccess) realmObject).realmSet$us_tax_payer(((ProfileFieldAccess) object).realmGet$us_tax_payer());
        // The boolean and int fields above are copied in a single expression each, because their
        // values cannot be null and need no local.
        String realmObjectSource$nick = ((ProfileFieldAccess) object).realmGet$nick();
        ((ProfileFieldAccess) realmObject).realmSet$nick(realmObjectSource$nick);
        String realmObjectSource$maiden_name = ((ProfileFieldAccess) object).realmGet$maiden_name();
        ((ProfileFieldAccess) realmObject).realmSet$maiden_name(realmObjectSource$maiden_name);
        String realmObjectSource$adr_street = ((ProfileFieldAccess) object).realmGet$adr_street();
        ((ProfileFieldAccess) realmObject).realmSet$adr_street(realmObjectSource$adr_street);
        String realmObjectSource$adr_street_number = ((ProfileFieldAccess) object).realmGet$adr_street_number();
        ((ProfileFieldAccess) realmObject).realmSet$adr_street_number(realmObjectSource$adr_street_number);
        String realmObjectSource$adr_city = ((ProfileFieldAccess) object).realmGet$adr_city();
        ((ProfileFieldAccess) realmObject).realmSet$adr_city(realmObjectSource$adr_city);
        String realmObjectSource$adr_country = ((ProfileFieldAccess) object).realmGet$adr_country();
        ((ProfileFieldAccess) realmObject).realmSet$adr_country(realmObjectSource$adr_country);
        String realmObjectSource$adr_phone = ((ProfileFieldAccess) object).realmGet$adr_phone();
        ((ProfileFieldAccess) realmObject).realmSet$adr_phone(realmObjectSource$adr_phone);
        String realmObjectSource$adr_fax = ((ProfileFieldAccess) object).realmGet$adr_fax();
        ((ProfileFieldAccess) realmObject).realmSet$adr_fax(realmObjectSource$adr_fax);
        String realmObjectSource$adr_businessphone = ((ProfileFieldAccess) object).realmGet$adr_businessphone();
        ((ProfileFieldAccess) realmObject).realmSet$adr_businessphone(realmObjectSource$adr_businessphone);
        String realmObjectSource$birthday = ((ProfileFieldAccess) object).realmGet$birthday();
        ((ProfileFieldAccess) realmObject).realmSet$birthday(realmObjectSource$birthday);
        String realmObjectSource$nationality = ((ProfileFieldAccess) object).realmGet$nationality();
        ((ProfileFieldAccess) realmObject).realmSet$nationality(realmObjectSource$nationality);
        ((ProfileFieldAccess) realmObject).realmSet$marital_status(((ProfileFieldAccess) object).realmGet$marital_status());
        String realmObjectSource$religion = ((ProfileFieldAccess) object).realmGet$religion();
        ((ProfileFieldAccess) realmObject).realmSet$religion(realmObjectSource$religion);
        String realmObjectSource$id_card_registration_city = ((ProfileFieldAccess) object).realmGet$id_card_registration_city();
        ((ProfileFieldAccess) realmObject).realmSet$id_card_registration_city(realmObjectSource$id_card_registration_city);
        String realmObjectSource$id_card_number = ((ProfileFieldAccess) object).realmGet$id_card_number();
        ((ProfileFieldAccess) realmObject).realmSet$id_card_number(realmObjectSource$id_card_number);
        String realmObjectSource$id_card_valid_until = ((ProfileFieldAccess) object).realmGet$id_card_valid_until();
        ((ProfileFieldAccess) realmObject).realmSet$id_card_valid_until(realmObjectSource$id_card_valid_until);
        ((ProfileFieldAccess) realmObject).realmSet$newsletter(((ProfileFieldAccess) object).realmGet$newsletter());
        ((ProfileFieldAccess) realmObject).realmSet$title(((ProfileFieldAccess) object).realmGet$title());
        String realmObjectSource$affiliate_uid = ((ProfileFieldAccess) object).realmGet$affiliate_uid();
        ((ProfileFieldAccess) realmObject).realmSet$affiliate_uid(realmObjectSource$affiliate_uid);
        ((ProfileFieldAccess) realmObject).realmSet$occupation(((ProfileFieldAccess) object).realmGet$occupation());
        String realmObjectSource$adr_post_code = ((ProfileFieldAccess) object).realmGet$adr_post_code();
        ((ProfileFieldAccess) realmObject).realmSet$adr_post_code(realmObjectSource$adr_post_code);
        String realmObjectSource$birthplace = ((ProfileFieldAccess) object).realmGet$birthplace();
        ((ProfileFieldAccess) realmObject).realmSet$birthplace(realmObjectSource$birthplace);
        String realmObjectSource$verification_token = ((ProfileFieldAccess) object).realmGet$verification_token();
        ((ProfileFieldAccess) realmObject).realmSet$verification_token(realmObjectSource$verification_token);
        String realmObjectSource$personal_tax_no = ((ProfileFieldAccess) object).realmGet$personal_tax_no();
        ((ProfileFieldAccess) realmObject).realmSet$personal_tax_no(realmObjectSource$personal_tax_no);
        String realmObjectSource$personal_tax_no_country = ((ProfileFieldAccess) object).realmGet$personal_tax_no_country();
        ((ProfileFieldAccess) realmObject).realmSet$personal_tax_no_country(realmObjectSource$personal_tax_no_country);
        String realmObjectSource$adr_residence_since = ((ProfileFieldAccess) object).realmGet$adr_residence_since();
        ((ProfileFieldAccess) realmObject).realmSet$adr_residence_since(realmObjectSource$adr_residence_since);

        // The link is handled in three ways, as in update: an address already in cache is reused,
        // any other address goes to AddressRealmProxy.copyOrUpdate with the caller's update flag,
        // and null clears the link.
        Address previous_addressObj = ((ProfileFieldAccess) object).realmGet$previous_address();
        if (previous_addressObj != null) {
            Address cache_previous_address = (Address) cache.get(previous_addressObj);
            if (cache_previous_address != null) {
                ((ProfileFieldAccess) realmObject).realmSet$previous_address(cache_previous_address);
            } else {
                ((ProfileFieldAccess) realmObject).realmSet$previous_address(AddressRealmProxy.copyOrUpdate(realm, previous_addressObj, update, cache));
            }
        } else {
            ((ProfileFieldAccess) realmObject).realmSet$previous_address(null);
        }
        ((ProfileFieldAccess) realmObject).realmSet$statusOfRegistration(((ProfileFieldAccess) object).realmGet$statusOfRegistration());
        // The new managed proxy, which is also the value now cached for object.
        return realmObject;
    }

    /**
     * Stores object in realm. An object already managed by a realm at the same path is returned
     * unchanged. Anything else is written either by overwriting the row with the same primary key
     * or by inserting a new row. cache is shared across the whole object graph, so each source
     * object becomes exactly one managed object in this call tree.
     */
    public static Registration copyOrUpdate(Realm realm, Registration object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy whose state has a realm is already managed; an unmanaged Registration or an
        // unbound proxy skips these checks.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).getProxyState().getRealm() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy)object).getProxyState().getRealm();
            // An object managed by a Realm instance on another thread is rejected before any of
            // its fields are read.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same file path means the object already lives in this realm, so nothing is
            // copied. A different path falls through, and the object's fields are copied into this
            // realm like those of an unmanaged one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.ThreadState threadState = BaseRealm.threadLocal.get();
        RegistrationRealmProxy realmObject = null;
        // A hit means this object was already stored earlier in the same graph; returning that
        // proxy prevents cycles and shared references from producing duplicate rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Registration) cachedRealmObject;
        }

        // canUpdate starts as the caller's flag and drops to false when no row has the same
        // primary key, so update=true with an unused id still inserts.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Registration.class);
            long pkColumnIndex = ((RegistrationColumnInfo) realm.getSchema().getColumnInfo(Registration.class)).idIndex;
            String value = ((ProfileFieldAccess) object).realmGet$id();
            // A null id is looked up with findFirstNull, because the key column is nullable. -1
            // means no match. Example: if id "A" already sits in row 3, rowIndex is 3 and the
            // update path runs; an unused id gives -1 and the insert path runs.
            long rowIndex = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
            if (rowIndex != -1L) {
                try {
                    // The thread state must name the found row and the column info before the
                    // proxy is constructed, because initialize takes its binding from there. The
                    // false and the empty list mean no default values are accepted and no field is
                    // excluded.
                    threadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Registration.class), false, Collections.<String> emptyList());
                    realmObject = new RegistrationRealmProxy();
                    // The proxy is cached before update runs, so a reference back to object met
                    // while update resolves the address gets this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally, so a failed construction does not leave this row bound
                    // for the next proxy created on this thread.
                    threadState.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // realmObject is non-null here, because canUpdate stays true only when a proxy was
            // built above.
            return update(realm, realmObject, object, cache);
        } else {
            // insert receives the original update flag, not canUpdate, and uses it only when it
            // stores previous_address.
            return insert(realm, object, update, cache);
        }
    }

    /**
     * Resolves this class's column indices against the given schema; the constructor of
     * RegistrationColumnInfo does the lookups.
     */
    public static RegistrationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RegistrationColumnInfo(schemaInfo);
    }

    /**
     * Returns the single instance built when the class loaded, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedSchemaInfo() {
        return expectedSchemaInfo;
    }

    /**
     * Declares the table: its name, then the persisted properties in the order they are added,
     * with no computed properties. The three booleans after each type are primary key, indexed and
     * required. Only the first property is primary key and indexed, every STRING property is
     * optional, and every BOOLEAN and INTEGER property is required.
     */
    private static OsObjectSchemaInfo createExpectedSchemaInfo() {
        // The 41 equals the number of properties added below; RegistrationColumnInfo passes the
        // same count to its superclass.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.lookup(7852), 41, 0);
        // The primary key column is a nullable, indexed STRING, which is why copyOrUpdate can
        // search it with findFirstNull as well as findFirstString.
        builder.addPersistedProperty(NativeBridge.lookup(7853), RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty(NativeBridge.lookup(7854), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(7855), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(7856), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(7857), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(7858), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(7859), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(7860), RealmFieldType.STRING, false, false, false);
        // The required BOOLEAN properties match the primitive boolean accessors, which have no
        // null case.
        builder.addPersistedProperty(NativeBridge.lookup(7861), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookup(7862), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookup(7863), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookup(7864), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookup(7865), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookup(7866), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(7867), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(7868), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(7869), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(7870), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(7871), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(7872), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(7873), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(7874), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(7875), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(7876), RealmFieldType.STRING, false, false, false);
        // The required INTEGER properties back the int accessors, which store the value as a long
        // and narrow it back to int on read.
        builder.addPersistedProperty(NativeBridge.lookup(7877), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookup(7878), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(7879), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(7880), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(7881), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(7882), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookup(7883), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookup(7884), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(7885), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookup(7886), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(7887), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(7888), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(7889), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(7890), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookup(7891), RealmFieldType.STRING, false, false, false);
        // The only link property: an OBJECT link to the table named by the third argument, read
        // and written by the previous_address accessors. A link has no required flag.
        builder.addPersistedLinkProperty(NativeBridge.lookup(7892), RealmFieldType.OBJECT, NativeBridge.lookup(7893));
        builder.addPersistedProperty(NativeBridge.lookup(7894), RealmFieldType.INTEGER, false, false, true);
        // The result is shared by every caller through the static field.
        return builder.build();
    }

    /**
     * Builds a field-by-field description out of fixed strings from NativeBridge.lookup and the
     * field values. An object that fails RealmObjectUtils.isValid gets one fixed string, and none
     * of its fields are read.
     */
    @Override
    public String toString() {
        if (!RealmObjectUtils.isValid(this)) {
            return NativeBridge.lookup(7897);
        }
        StringBuilder stringBuilder = new StringBuilder(NativeBridge.lookup(7898));
        stringBuilder.append(NativeBridge.lookup(7899));
        // Each nullable string field is replaced by a fixed lookup string when it is null. The
        // same pattern repeats for every STRING property below.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : NativeBridge.lookup(8023)).append(NativeBridge.lookup(7900));
        stringBuilder.append(NativeBridge.lookup(7901));
        stringBuilder.append(NativeBridge.lookup(7902));
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : NativeBridge.lookup(8024)).append(NativeBridge.lookup(7903));
        stringBuilder.append(NativeBridge.lookup(7904));
        stringBuilder.append(NativeBridge.lookup(7905));
        stringBuilder.append(realmGet$password() != null ? realmGet$password() : NativeBridge.lookup(8025)).append(NativeBridge.lookup(7906));
        stringBuilder.append(NativeBridge.lookup(7907));
        stringBuilder.append(NativeBridge.lookup(7908));
        stringBuilder.append(realmGet$adr_mobile() != null ? realmGet$adr_mobile() : NativeBridge.lookup(8026)).append(NativeBridge.lookup(7909));
        stringBuilder.append(NativeBridge.lookup(7910));
        stringBuilder.append(NativeBridge.lookup(7911));
        stringBuilder.append(realmGet$first_name() != null ? realmGet$first_name() : NativeBridge.lookup(8027)).append(NativeBridge.lookup(7912));
        stringBuilder.append(NativeBridge.lookup(7913));
        stringBuilder.append(NativeBridge.lookup(7914));
        stringBuilder.append(realmGet$last_name() != null ? realmGet$last_name() : NativeBridge.lookup(8028)).append(NativeBridge.lookup(7915));
        stringBuilder.append(NativeBridge.lookup(7916));
        stringBuilder.append(NativeBridge.lookup(7917));
        stringBuilder.append(realmGet$additional_first_name() != null ? realmGet$additional_first_name() : NativeBridge.lookup(8029)).append(NativeBridge.lookup(7918));
        stringBuilder.append(NativeBridge.lookup(7919));
        stringBuilder.append(NativeBridge.lookup(7920));
        stringBuilder.append(realmGet$gender() != null ? realmGet$gender() : NativeBridge.lookup(8030)).append(NativeBridge.lookup(7921));
        stringBuilder.append(NativeBridge.lookup(7922));
        stringBuilder.append(NativeBridge.lookup(7923));
        // Primitive fields are appended as they are; they have no null case and no substitute
        // string.
        stringBuilder.append(realmGet$tos()).append(NativeBridge.lookup(7924));
        stringBuilder.append(NativeBridge.lookup(7925));
        stringBuilder.append(NativeBridge.lookup(7926));
        stringBuilder.append(realmGet$privacy_policy()).append(NativeBridge.lookup(7927));
        stringBuilder.append(NativeBridge.lookup(7928));
        stringBuilder.append(NativeBridge.lookup(7929));
        stringBuilder.append(realmGet$own_interest()).append(NativeBridge.lookup(7930));
        stringBuilder.append(NativeBridge.lookup(7931));
        stringBuilder.append(NativeBridge.lookup(7932));
        stringBuilder.append(realmGet$us_citizen()).append(NativeBridge.lookup(7933));
        stringBuilder.append(NativeBridge.lookup(7934));
        stringBuilder.append(NativeBridge.lookup(7935));
        stringBuilder.append(realmGet$us_tax_payer()).append(NativeBridge.lookup(7936));
        stringBuilder.append(NativeBridge.lookup(7937));
        stringBuilder.append(NativeBridge.lookup(7938));
        stringBuilder.append(realmGet$nick() != null ? realmGet$nick() : NativeBridge.lookup(8031)).append(NativeBridge.lookup(7939));
        stringBuilder.append(NativeBridge.lookup(7940));
        stringBuilder.append(NativeBridge.lookup(7941));
        stringBuilder.append(realmGet$maiden_name() != null ? realmGet$maiden_name() : NativeBridge.lookup(8032)).append(NativeBridge.lookup(7942));
        stringBuilder.append(NativeBridge.lookup(7943));
        stringBuilder.append(NativeBridge.lookup(7944));
        stringBuilder.append(realmGet$adr_street() != null ? realmGet$adr_street() : NativeBridge.lookup(8033)).append(NativeBridge.lookup(7945));
        stringBuilder.append(NativeBridge.lookup(7946));
        stringBuilder.append(NativeBridge.lookup(7947));
        stringBuilder.append(realmGet$adr_street_number() != null ? realmGet$adr_street_number() : NativeBridge.lookup(8034)).append(NativeBridge.lookup(7948));
        stringBuilder.append(NativeBridge.lookup(7949));
        stringBuilder.append(NativeBridge.lookup(7950));
        stringBuilder.append(realmGet$adr_city() != null ? realmGet$adr_city() : NativeBridge.lookup(8035)).append(NativeBridge.lookup(7951));
        stringBuilder.append(NativeBridge.lookup(7952));
        stringBuilder.append(NativeBridge.lookup(7953));
        stringBuilder.append(realmGet$adr_country() != null ? realmGet$adr_country() : NativeBridge.lookup(8036)).append(NativeBridge.lookup(7954));
        stringBuilder.append(NativeBridge.lookup(7955));
        stringBuilder.append(NativeBridge.lookup(7956));
        stringBuilder.append(realmGet$adr_phone() != null ? realmGet$adr_phone() : NativeBridge.lookup(8037)).append(NativeBridge.lookup(7957));
        stringBuilder.append(NativeBridge.lookup(7958));
        stringBuilder.append(NativeBridge.lookup(7959));
        stringBuilder.append(realmGet$adr_fax() != null ? realmGet$adr_fax() : NativeBridge.lookup(8038)).append(NativeBridge.lookup(7960));
        stringBuilder.append(NativeBridge.lookup(7961));
        stringBuilder.append(NativeBridge.lookup(7962));
        stringBuilder.append(realmGet$adr_businessphone() != null ? realmGet$adr_businessphone() : NativeBridge.lookup(8039)).append(NativeBridge.lookup(7963));
        stringBuilder.append(NativeBridge.lookup(7964));
        stringBuilder.append(NativeBridge.lookup(7965));
        stringBuilder.append(realmGet$birthday() != null ? realmGet$birthday() : NativeBridge.lookup(8040)).append(NativeBridge.lookup(7966));
        stringBuilder.append(NativeBridge.lookup(7967));
        stringBuilder.append(NativeBridge.lookup(7968));
        stringBuilder.append(realmGet$nationality() != null ? realmGet$nationality() : NativeBridge.lookup(8041)).append(NativeBridge.lookup(7969));
        stringBuilder.append(NativeBridge.lookup(7970));
        stringBuilder.append(NativeBridge.lookup(7971));
        stringBuilder.append(realmGet$marital_status()).append(NativeBridge.lookup(7972));
        stringBuilder.append(NativeBridge.lookup(7973));
        stringBuilder.append(NativeBridge.lookup(7974));
        stringBuilder.append(realmGet$religion() != null ? realmGet$religion() : NativeBridge.lookup(8042)).append(NativeBridge.lookup(7975));
        stringBuilder.append(NativeBridge.lookup(7976));
        stringBuilder.append(NativeBridge.lookup(7977));
        stringBuilder.append(realmGet$id_card_registration_city() != null ? realmGet$id_card_registration_city() : NativeBridge.lookup(8043)).append(NativeBridge.lookup(7978));
        stringBuilder.append(NativeBridge.lookup(7979));
        stringBuilder.append(NativeBridge.lookup(7980));
        stringBuilder.append(realmGet$id_card_number() != null ? realmGet$id_card_number() : NativeBridge.lookup(8044)).append(NativeBridge.lookup(7981));
        stringBuilder.append(NativeBridge.lookup(7982));
        stringBuilder.append(NativeBridge.lookup(7983));
        stringBuilder.append(realmGet$id_card_valid_until() != null ? realmGet$id_card_valid_until() : NativeBridge.lookup(8045)).append(NativeBridge.lookup(7984));
        stringBuilder.append(NativeBridge.lookup(7985));
        stringBuilder.append(NativeBridge.lookup(7986));
        stringBuilder.append(realmGet$newsletter()).append(NativeBridge.lookup(7987));
        stringBuilder.append(NativeBridge.lookup(7988));
        stringBuilder.append(NativeBridge.lookup(7989));
        stringBuilder.append(realmGet$title()).append(NativeBridge.lookup(7990));
        stringBuilder.append(NativeBridge.lookup(7991));
        stringBuilder.append(NativeBridge.lookup(7992));
        stringBuilder.append(realmGet$affiliate_uid() != null ? realmGet$affiliate_uid() : NativeBridge.lookup(8046)).append(NativeBridge.lookup(7993));
        stringBuilder.append(NativeBridge.lookup(7994));
        stringBuilder.append(NativeBridge.lookup(7995));
        stringBuilder.append(realmGet$occupation()).append(NativeBridge.lookup(7996));
        stringBuilder.append(NativeBridge.lookup(7997));
        stringBuilder.append(NativeBridge.lookup(7998));
        stringBuilder.append(realmGet$adr_post_code() != null ? realmGet$adr_post_code() : NativeBridge.lookup(8047)).append(NativeBridge.lookup(7999));
        stringBuilder.append(NativeBridge.lookup(8000));
        stringBuilder.append(NativeBridge.lookup(8001));
        stringBuilder.append(realmGet$birthplace() != null ? realmGet$birthplace() : NativeBridge.lookup(8048)).append(NativeBridge.lookup(8002));
        stringBuilder.append(NativeBridge.lookup(8003));
        stringBuilder.append(NativeBridge.lookup(8004));
        stringBuilder.append(realmGet$verification_token() != null ? realmGet$verification_token() : NativeBridge.lookup(8049)).append(NativeBridge.lookup(8005));
        stringBuilder.append(NativeBridge.lookup(8006));
        stringBuilder.append(NativeBridge.lookup(8007));
        stringBuilder.append(realmGet$personal_tax_no() != null ? realmGet$personal_tax_no() : NativeBridge.lookup(8050)).append(NativeBridge.lookup(8008));
        stringBuilder.append(NativeBridge.lookup(8009));
        stringBuilder.append(NativeBridge.lookup(8010));
        stringBuilder.append(realmGet$personal_tax_no_country() != null ? realmGet$personal_tax_no_country() : NativeBridge.lookup(8051)).append(NativeBridge.lookup(8011));
        stringBuilder.append(NativeBridge.lookup(8012));
        stringBuilder.append(NativeBridge.lookup(8013));
        stringBuilder.append(realmGet$adr_residence_since() != null ? realmGet$adr_residence_since() : NativeBridge.lookup(8052)).append(NativeBridge.lookup(8014));
        stringBuilder.append(NativeBridge.lookup(8015));
        stringBuilder.append(NativeBridge.lookup(8016));
        // Only whether the link is set is shown, never the linked address's own fields, so
        // describing a Registration does not read the Address row.
        stringBuilder.append(realmGet$previous_address() != null ? NativeBridge.lookup(8017) : NativeBridge.lookup(8053)).append(NativeBridge.lookup(8018));
        stringBuilder.append(NativeBridge.lookup(8019));
        stringBuilder.append(NativeBridge.lookup(8020));
        stringBuilder.append(realmGet$statusOfRegistration()).append(NativeBridge.lookup(8021));
        stringBuilder.append(NativeBridge.lookup(8022));
        // The text follows the schema's property order, one segment per property.
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, table name and row index, the same three values that equals
     * compares, so equal proxies get equal hashes. Field values play no part, so the hash does not
     * change when fields are written.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. Example: rowIndex 5 contributes (int)(5 ^ 0) =
        // 5, and an index of 2^32 or more has its high half mixed in by the XOR.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same realm
     * file, whatever their field values. Because of the getClass check, a plain Registration never
     * equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RegistrationRealmProxy aRegistration = (RegistrationRealmProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aRegistration.proxyState.getRealm().getPath();
        // Null-safe comparison: two null paths count as equal, and a null path against a non-null
        // path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aRegistration.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after path and table name have matched.
        if (proxyState.getRow().getIndex() != aRegistration.proxyState.getRow().getIndex()) return false;

        return true;
    }

    /**
     * Reads the primary key from the row. checkIfValid runs first, so a closed or invalid realm
     * fails here instead of returning a stale value.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.idIndex);
    }

    /**
     * The primary key cannot be reassigned on a managed row. During construction the call is
     * silently ignored, because insert already gave the key to createObject; after construction it
     * checks the realm and then always throws RealmException.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed once set.
        proxyState.getRealm().checkIfValid();
        // Reached by every call made after construction, whatever the value, including the id the
        // row already holds.
        throw new RealmException(NativeBridge.lookup(7895));
    }

    /**
     * Returns null when the column holds null, because email is an optional STRING column.
     */
    @Override
    public String realmGet$email() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.emailIndex);
    }

    /**
     * Setters have two phases. While the proxy is under construction, the value is written only if
     * acceptDefaultValue is set, through the table with the final true flag marking it as a
     * default value, and the realm is not checked. After construction, the realm is checked and
     * the value is written to the row.
     */
    @Override
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, a value assigned during construction is dropped, and
            // the column keeps what the row already holds.
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            // A null value is stored as a real null, because the column is optional.
            if (value == null) {
                row.getTable().setNull(columnInfo.emailIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.emailIndex, row.getIndex(), value, true);
            }
            return;
        }

        // checkIfValid runs before the write, so writing to a proxy of a closed realm fails
        // without touching the row.
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.emailIndex);
        } else {
            proxyState.getRow().setString(columnInfo.emailIndex, value);
        }
    }

    /**
     * Returns null when the column holds null; the value is read straight from the row on every
     * call, with no caching in the proxy.
     */
    @Override
    public String realmGet$password() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.passwordIndex);
    }

    /**
     * Same two-phase write as the email setter, using passwordIndex; null clears the optional
     * column in both phases.
     */
    @Override
    public void realmSet$password(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.passwordIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.passwordIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction, every write first checks that the realm is still valid.
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.passwordIndex);
        } else {
            proxyState.getRow().setString(columnInfo.passwordIndex, value);
        }
    }

    /**
     * Reads adr_mobile from adrMobileIndex as text, so the stored characters come back exactly as
     * they were written.
     */
    @Override
    public String realmGet$adr_mobile() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.adrMobileIndex);
    }

    /**
     * Writes adr_mobile in either phase; during construction it is skipped entirely when default
     * values are not accepted.
     */
    @Override
    public void realmSet$adr_mobile(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.adrMobileIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adrMobileIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.adrMobileIndex);
        } else {
            proxyState.getRow().setString(columnInfo.adrMobileIndex, value);
        }
    }

    /**
     * Returns the first_name column, or null if it was never set or was cleared.
     */
    @Override
    public String realmGet$first_name() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.firstNameIndex);
    }

    /**
     * Same pattern as the other string setters, using firstNameIndex; a construction-phase write
     * goes through the table with the default flag.
     */
    @Override
    public void realmSet$first_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.firstNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.firstNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.firstNameIndex);
        } else {
            proxyState.getRow().setString(columnInfo.firstNameIndex, value);
        }
    }

    /**
     * Returns last_name from lastNameIndex; a closed realm is reported before the read.
     */
    @Override
    public String realmGet$last_name() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.lastNameIndex);
    }

    /**
     * null clears the optional column in both phases, and any other string replaces the stored
     * one.
     */
    @Override
    public void realmSet$last_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lastNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.lastNameIndex);
        } else {
            proxyState.getRow().setString(columnInfo.lastNameIndex, value);
        }
    }

    /**
     * Reads additional_first_name through additionalFirstNameIndex, an optional STRING column.
     */
    @Override
    public String realmGet$additional_first_name() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.additionalFirstNameIndex);
    }

    /**
     * Construction-phase writes go through row.getTable() with the row's index; later writes go
     * through the row itself.
     */
    @Override
    public void realmSet$additional_first_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.additionalFirstNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.additionalFirstNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.additionalFirstNameIndex);
        } else {
            proxyState.getRow().setString(columnInfo.additionalFirstNameIndex, value);
        }
    }

    /**
     * Returns gender as stored text; no value checking happens in this proxy.
     */
    @Override
    public String realmGet$gender() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.genderIndex);
    }

    /**
     * Any string, including one never seen before, is stored as given; null clears the column.
     */
    @Override
    public void realmSet$gender(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.genderIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.genderIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.genderIndex);
        } else {
            proxyState.getRow().setString(columnInfo.genderIndex, value);
        }
    }

    /**
     * tos is a required BOOLEAN column, so the getter has no null case.
     */
    @Override
    public boolean realmGet$tos() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.tosIndex);
    }

    /**
     * Boolean setters have no null branch; during construction the value is still written only
     * when acceptDefaultValue is set.
     */
    @Override
    public void realmSet$tos(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.tosIndex, row.getIndex(), value, true);
            return;
        }

        // After construction, the realm is checked and the boolean is written directly to the row.
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setBoolean(columnInfo.tosIndex, value);
    }

    /**
     * Reads the required boolean at privacyPolicyIndex.
     */
    @Override
    public boolean realmGet$privacy_policy() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.privacyPolicyIndex);
    }

    /**
     * Same two-phase write as tos, using privacyPolicyIndex.
     */
    @Override
    public void realmSet$privacy_policy(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.privacyPolicyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setBoolean(columnInfo.privacyPolicyIndex, value);
    }

    /**
     * Reads own_interest from its required BOOLEAN column.
     */
    @Override
    public boolean realmGet$own_interest() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.ownInterestIndex);
    }

    /**
     * During construction the value becomes a default write through the table; afterwards it is
     * written through the row.
     */
    @Override
    public void realmSet$own_interest(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.ownInterestIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setBoolean(columnInfo.ownInterestIndex, value);
    }

    /**
     * Returns us_citizen, read from usCitizenIndex after the validity check.
     */
    @Override
    public boolean realmGet$us_citizen() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.usCitizenIndex);
    }

    /**
     * Writes us_citizen; the construction-phase branch skips the realm check, the later branch
     * does not.
     */
    @Override
    public void realmSet$us_citizen(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.usCitizenIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setBoolean(columnInfo.usCitizenIndex, value);
    }

    /**
     * Returns us_tax_payer from the row; a required column, so there is no null case.
     */
    @Override
    public boolean realmGet$us_tax_payer() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.usTaxPayerIndex);
    }

    /**
     * Same two-phase boolean write, using usTaxPayerIndex.
     */
    @Override
    public void realmSet$us_tax_payer(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.usTaxPayerIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setBoolean(columnInfo.usTaxPayerIndex, value);
    }

    /**
     * Reads nick as optional text; null when unset.
     */
    @Override
    public String realmGet$nick() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.nickIndex);
    }

    /**
     * Writes nick. With acceptDefaultValue false, a value assigned during construction is ignored.
     */
    @Override
    public void realmSet$nick(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.nickIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nickIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.nickIndex);
        } else {
            proxyState.getRow().setString(columnInfo.nickIndex, value);
        }
    }

    /**
     * Returns maiden_name from maidenNameIndex; an optional column, so null is possible.
     */
    @Override
    public String realmGet$maiden_name() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.maidenNameIndex);
    }

    /**
     * null clears the column, and any other string is stored verbatim, in both phases.
     */
    @Override
    public void realmSet$maiden_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.maidenNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.maidenNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.maidenNameIndex);
        } else {
            proxyState.getRow().setString(columnInfo.maidenNameIndex, value);
        }
    }

    /**
     * Reads adr_street as text from adrStreetIndex.
     */
    @Override
    public String realmGet$adr_street() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.adrStreetIndex);
    }

    /**
     * Same two-phase string write as the other address fields.
     */
    @Override
    public void realmSet$adr_street(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.adrStreetIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adrStreetIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.adrStreetIndex);
        } else {
            proxyState.getRow().setString(columnInfo.adrStreetIndex, value);
        }
    }

    /**
     * adr_street_number is stored as text, not as a number, so a value such as 12a round-trips
     * unchanged.
     */
    @Override
    public String realmGet$adr_street_number() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.adrStreetNumberIndex);
    }

    /**
     * Writes the street number string; no numeric parsing or validation happens here.
     */
    @Override
    public void realmSet$adr_street_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.adrStreetNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adrStreetNumberIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.adrStreetNumberIndex);
        } else {
            proxyState.getRow().setString(columnInfo.adrStreetNumberIndex, value);
        }
    }

    /**
     * Returns adr_city from the row, or null.
     */
    @Override
    public String realmGet$adr_city() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.adrCityIndex);
    }

    /**
     * Two-phase write to adrCityIndex, with null mapped to a column null.
     */
    @Override
    public void realmSet$adr_city(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.adrCityIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adrCityIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.adrCityIndex);
        } else {
            proxyState.getRow().setString(columnInfo.adrCityIndex, value);
        }
    }

    /**
     * Reads adr_country as stored text.
     */
    @Override
    public String realmGet$adr_country() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.adrCountryIndex);
    }

    /**
     * Writes adr_country; after construction, a closed realm fails at checkIfValid before the
     * write.
     */
    @Override
    public void realmSet$adr_country(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.adrCountryIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adrCountryIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.adrCountryIndex);
        } else {
            proxyState.getRow().setString(columnInfo.adrCountryIndex, value);
        }
    }

    /**
     * Returns adr_phone as text, so formatting characters in the stored value are kept.
     */
    @Override
    public String realmGet$adr_phone() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.adrPhoneIndex);
    }

    /**
     * Two-phase string write to adrPhoneIndex.
     */
    @Override
    public void realmSet$adr_phone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.adrPhoneIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adrPhoneIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.adrPhoneIndex);
        } else {
            proxyState.getRow().setString(columnInfo.adrPhoneIndex, value);
        }
    }

    /**
     * Reads adr_fax from its optional STRING column.
     */
    @Override
    public String realmGet$adr_fax() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.adrFaxIndex);
    }

    /**
     * Writes adr_fax; null clears it in both phases.
     */
    @Override
    public void realmSet$adr_fax(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.adrFaxIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adrFaxIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.adrFaxIndex);
        } else {
            proxyState.getRow().setString(columnInfo.adrFaxIndex, value);
        }
    }

    /**
     * Reads adr_businessphone through adrBusinessPhoneIndex.
     */
    @Override
    public String realmGet$adr_businessphone() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.adrBusinessPhoneIndex);
    }

    /**
     * Same two-phase write, using adrBusinessPhoneIndex.
     */
    @Override
    public void realmSet$adr_businessphone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.adrBusinessPhoneIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adrBusinessPhoneIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.adrBusinessPhoneIndex);
        } else {
            proxyState.getRow().setString(columnInfo.adrBusinessPhoneIndex, value);
        }
    }

    /**
     * birthday is a STRING column, so the value comes back as the exact text that was stored, with
     * no date parsing here.
     */
    @Override
    public String realmGet$birthday() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.birthdayIndex);
    }

    /**
     * Any text is accepted and stored verbatim; no date format is checked in this setter.
     */
    @Override
    public void realmSet$birthday(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.birthdayIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.birthdayIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.birthdayIndex);
        } else {
            proxyState.getRow().setString(columnInfo.birthdayIndex, value);
        }
    }

    /**
     * Returns nationality as optional text.
     */
    @Override
    public String realmGet$nationality() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.nationalityIndex);
    }

    /**
     * Two-phase string write to nationalityIndex.
     */
    @Override
    public void realmSet$nationality(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.nationalityIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nationalityIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.nationalityIndex);
        } else {
            proxyState.getRow().setString(columnInfo.nationalityIndex, value);
        }
    }

    /**
     * marital_status is stored as a required INTEGER, a long in the row, and narrowed to int on
     * read. Values written through the int setter come back unchanged, for example -1 is stored as
     * the long -1 and read back as -1.
     */
    @Override
    public int realmGet$marital_status() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.maritalStatusIndex);
    }

    /**
     * The int value is widened to long for setLong, so every int value is stored exactly; there is
     * no null case.
     */
    @Override
    public void realmSet$marital_status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.maritalStatusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.maritalStatusIndex, value);
    }

    /**
     * Reads religion from its optional STRING column.
     */
    @Override
    public String realmGet$religion() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.religionIndex);
    }

    /**
     * Two-phase string write to religionIndex.
     */
    @Override
    public void realmSet$religion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.religionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.religionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.religionIndex);
        } else {
            proxyState.getRow().setString(columnInfo.religionIndex, value);
        }
    }

    /**
     * Returns id_card_registration_city as stored text.
     */
    @Override
    public String realmGet$id_card_registration_city() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.idCardRegistrationCityIndex);
    }

    /**
     * Writes id_card_registration_city; during construction, without acceptDefaultValue, nothing
     * is written.
     */
    @Override
    public void realmSet$id_card_registration_city(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.idCardRegistrationCityIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.idCardRegistrationCityIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.idCardRegistrationCityIndex);
        } else {
            proxyState.getRow().setString(columnInfo.idCardRegistrationCityIndex, value);
        }
    }

    /**
     * id_card_number is stored as text, so leading zeros in the stored value are kept.
     */
    @Override
    public String realmGet$id_card_number() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.idCardNumberIndex);
    }

    /**
     * Two-phase write to idCardNumberIndex; null clears the column.
     */
    @Override
    public void realmSet$id_card_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.idCardNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.idCardNumberIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.idCardNumberIndex);
        } else {
            proxyState.getRow().setString(columnInfo.idCardNumberIndex, value);
        }
    }

    /**
     * id_card_valid_until is text, not a date column; the stored string is returned as written.
     */
    @Override
    public String realmGet$id_card_valid_until() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.idCardValidUntilIndex);
    }

    /**
     * The string is stored without any date checks; null clears the column.
     */
    @Override
    public void realmSet$id_card_valid_until(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.idCardValidUntilIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.idCardValidUntilIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.idCardValidUntilIndex);
        } else {
            proxyState.getRow().setString(columnInfo.idCardValidUntilIndex, value);
        }
    }

    /**
     * Reads the required boolean at newsletterIndex.
     */
    @Override
    public boolean realmGet$newsletter() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.newsletterIndex);
    }

    /**
     * Same two-phase boolean write as the other flags.
     */
    @Override
    public void realmSet$newsletter(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.newsletterIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setBoolean(columnInfo.newsletterIndex, value);
    }

    /**
     * title is a required INTEGER read as long and narrowed to int, so ints written by the setter
     * round-trip exactly.
     */
    @Override
    public int realmGet$title() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.titleIndex);
    }

    /**
     * Widened to long for storage, written as a default during construction, and written directly
     * after construction.
     */
    @Override
    public void realmSet$title(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.titleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.titleIndex, value);
    }

    /**
     * Returns affiliate_uid as optional text.
     */
    @Override
    public String realmGet$affiliate_uid() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.affiliateUidIndex);
    }

    /**
     * Two-phase string write to affiliateUidIndex.
     */
    @Override
    public void realmSet$affiliate_uid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.affiliateUidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.affiliateUidIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.affiliateUidIndex);
        } else {
            proxyState.getRow().setString(columnInfo.affiliateUidIndex, value);
        }
    }

    /**
     * occupation is an int stored in a required INTEGER column; the (int) cast keeps the low 32
     * bits of the stored long.
     */
    @Override
    public int realmGet$occupation() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.occupationIndex);
    }

    /**
     * Two-phase int write to occupationIndex.
     */
    @Override
    public void realmSet$occupation(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.occupationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.occupationIndex, value);
    }

    /**
     * adr_post_code is text, so a value such as 01234 keeps its leading zero.
     */
    @Override
    public String realmGet$adr_post_code() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.adrPostCodeIndex);
    }

    /**
     * Writes the postal code string; null clears the column.
     */
    @Override
    public void realmSet$adr_post_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.adrPostCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adrPostCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.adrPostCodeIndex);
        } else {
            proxyState.getRow().setString(columnInfo.adrPostCodeIndex, value);
        }
    }

    /**
     * Returns birthplace, or null when unset.
     */
    @Override
    public String realmGet$birthplace() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.birthplaceIndex);
    }

    /**
     * Two-phase string write to birthplaceIndex.
     */
    @Override
    public void realmSet$birthplace(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.birthplaceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.birthplaceIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.birthplaceIndex);
        } else {
            proxyState.getRow().setString(columnInfo.birthplaceIndex, value);
        }
    }

    /**
     * Reads verification_token from its optional STRING column.
     */
    @Override
    public String realmGet$verification_token() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.verificationTokenIndex);
    }

    /**
     * Same two-phase string write, using verificationTokenIndex.
     */
    @Override
    public void realmSet$verification_token(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.verificationTokenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.verificationTokenIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.verificationTokenIndex);
        } else {
            proxyState.getRow().setString(columnInfo.verificationTokenIndex, value);
        }
    }

    /**
     * Returns personal_tax_no as stored text.
     */
    @Override
    public String realmGet$personal_tax_no() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.personalTaxNoIndex);
    }

    /**
     * Two-phase string write to personalTaxNoIndex.
     */
    @Override
    public void realmSet$personal_tax_no(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.personalTaxNoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.personalTaxNoIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.personalTaxNoIndex);
        } else {
            proxyState.getRow().setString(columnInfo.personalTaxNoIndex, value);
        }
    }

    /**
     * Reads personal_tax_no_country as optional text.
     */
    @Override
    public String realmGet$personal_tax_no_country() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.personalTaxNoCountryIndex);
    }

    /**
     * Two-phase string write to personalTaxNoCountryIndex.
     */
    @Override
    public void realmSet$personal_tax_no_country(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.personalTaxNoCountryIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.personalTaxNoCountryIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.personalTaxNoCountryIndex);
        } else {
            proxyState.getRow().setString(columnInfo.personalTaxNoCountryIndex, value);
        }
    }

    /**
     * adr_residence_since is a STRING column, returned exactly as stored.
     */
    @Override
    public String realmGet$adr_residence_since() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.adrResidenceSinceIndex);
    }

    /**
     * Stored as given, without date checks; null clears the column.
     */
    @Override
    public void realmSet$adr_residence_since(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.adrResidenceSinceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adrResidenceSinceIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.adrResidenceSinceIndex);
        } else {
            proxyState.getRow().setString(columnInfo.adrResidenceSinceIndex, value);
        }
    }

    /**
     * Returns null when the link column is empty. Otherwise it asks the realm for an Address
     * object built from the linked row index, with default values declined and no fields excluded.
     */
    @Override
    public Address realmGet$previous_address() {
        proxyState.getRealm().checkIfValid();
        if (proxyState.getRow().isNullLink(columnInfo.previousAddressIndex)) {
            return null;
        }
        return proxyState.getRealm().createObjectFromRow(Address.class, proxyState.getRow().getLink(columnInfo.previousAddressIndex), false, Collections.<String>emptyList());
    }

    /**
     * The link setter adds three steps to the usual two-phase pattern: an excluded field is
     * skipped during construction, an unmanaged address is copied into the realm first, and the
     * link is stored as the target's row index.
     */
    @Override
    public void realmSet$previous_address(Address value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            // If the field's name, from a fixed lookup string, is in excludeFields, the link is
            // left untouched during construction.
            if (proxyState.getExcludeFields().contains(NativeBridge.lookup(7896))) {
                return;
            }
            // An unmanaged address has no row index to link to, so during construction it is
            // copied into this realm first and the managed copy is linked.
            if (value != null && !RealmObjectUtils.isManaged(value)) {
                value = ((Realm) proxyState.getRealm()).copyToRealm(value);
            }

            Row row = proxyState.getRow();
            if (value == null) {
                // null removes the link in the construction phase; the Address row itself is not
                // deleted here.
                row.nullifyLink(columnInfo.previousAddressIndex);
            } else {
                proxyState.addRelation(value);
                // The link stores the target's row index, read through its proxy state, and is
                // written as a default value.
                row.getTable().setLink(columnInfo.previousAddressIndex, row.getIndex(), ((RealmObjectProxy)value).getProxyState().getRow().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        // After construction, null removes the link and returns before any relation is added.
        if (value == null) {
            proxyState.getRow().nullifyLink(columnInfo.previousAddressIndex);
            return;
        }
        // After construction there is no copyToRealm step, so value must already be a managed
        // proxy; its row index is read through RealmObjectProxy.
        proxyState.addRelation(value);
        proxyState.getRow().setLink(columnInfo.previousAddressIndex, ((RealmObjectProxy) value).getProxyState().getRow().getIndex());
    }

    /**
     * statusOfRegistration is a required INTEGER stored as long and narrowed to int on read.
     */
    @Override
    public int realmGet$statusOfRegistration() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.statusOfRegistrationIndex);
    }

    /**
     * Two-phase int write to statusOfRegistrationIndex; the int is widened to long, so every int
     * value is stored exactly.
     */
    @Override
    public void realmSet$statusOfRegistration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.statusOfRegistrationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.statusOfRegistrationIndex, value);
    }

    /**
     * Holds the position of each Registration property in the realm's actual table. The positions
     * are resolved by name once, at construction, so the accessors do not look up columns on each
     * call. A proxy receives its instance through the thread state in initialize.
     */
    public static final class RegistrationColumnInfo extends ColumnInfo {
        /**
         * Position of the primary key column; copyOrUpdate also uses it to search for an existing
         * row.
         */
        long idIndex;
        long emailIndex;
        long passwordIndex;
        long adrMobileIndex;
        long firstNameIndex;
        long lastNameIndex;
        long additionalFirstNameIndex;
        long genderIndex;
        long tosIndex;
        long privacyPolicyIndex;
        long ownInterestIndex;
        long usCitizenIndex;
        long usTaxPayerIndex;
        long nickIndex;
        long maidenNameIndex;
        long adrStreetIndex;
        long adrStreetNumberIndex;
        long adrCityIndex;
        long adrCountryIndex;
        long adrPhoneIndex;
        long adrFaxIndex;
        long adrBusinessPhoneIndex;
        long birthdayIndex;
        long nationalityIndex;
        long maritalStatusIndex;
        long religionIndex;
        long idCardRegistrationCityIndex;
        long idCardNumberIndex;
        long idCardValidUntilIndex;
        long newsletterIndex;
        long titleIndex;
        long affiliateUidIndex;
        long occupationIndex;
        long adrPostCodeIndex;
        long birthplaceIndex;
        long verificationTokenIndex;
        long personalTaxNoIndex;
        long personalTaxNoCountryIndex;
        long adrResidenceSinceIndex;
        /**
         * Position of the link column, used by isNullLink, getLink, setLink and nullifyLink.
         */
        long previousAddressIndex;
        /**
         * Position of the last property declared in the schema.
         */
        long statusOfRegistrationIndex;

        /**
         * Resolves one index per property from schemaInfo. A property added to the schema needs a
         * new field, a line here and a line in copyColumnInfo.
         */
        RegistrationColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the 41 properties resolved below, the same count as the schema builder's.
            super(41);
            // Looks up this class's object schema by its table name, given by a fixed lookup
            // string.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.lookup(11280));
            // Each call passes a property name and a column name, both fixed lookup strings, and
            // the returned index goes into the matching field.
            this.idIndex = addColumnDetails(NativeBridge.lookup(11281), NativeBridge.lookup(11282), objectSchemaInfo);
            this.emailIndex = addColumnDetails(NativeBridge.lookup(11283), NativeBridge.lookup(11284), objectSchemaInfo);
            this.passwordIndex = addColumnDetails(NativeBridge.lookup(11285), NativeBridge.lookup(11286), objectSchemaInfo);
            this.adrMobileIndex = addColumnDetails(NativeBridge.lookup(11287), NativeBridge.lookup(11288), objectSchemaInfo);
            this.firstNameIndex = addColumnDetails(NativeBridge.lookup(11289), NativeBridge.lookup(11290), objectSchemaInfo);
            this.lastNameIndex = addColumnDetails(NativeBridge.lookup(11291), NativeBridge.lookup(11292), objectSchemaInfo);
            this.additionalFirstNameIndex = addColumnDetails(NativeBridge.lookup(11293), NativeBridge.lookup(11294), objectSchemaInfo);
            this.genderIndex = addColumnDetails(NativeBridge.lookup(11295), NativeBridge.lookup(11296), objectSchemaInfo);
            this.tosIndex = addColumnDetails(NativeBridge.lookup(11297), NativeBridge.lookup(11298), objectSchemaInfo);
            this.privacyPolicyIndex = addColumnDetails(NativeBridge.lookup(11299), NativeBridge.lookup(11300), objectSchemaInfo);
            this.ownInterestIndex = addColumnDetails(NativeBridge.lookup(11301), NativeBridge.lookup(11302), objectSchemaInfo);
            this.usCitizenIndex = addColumnDetails(NativeBridge.lookup(11303), NativeBridge.lookup(11304), objectSchemaInfo);
            this.usTaxPayerIndex = addColumnDetails(NativeBridge.lookup(11305), NativeBridge.lookup(11306), objectSchemaInfo);
            this.nickIndex = addColumnDetails(NativeBridge.lookup(11307), NativeBridge.lookup(11308), objectSchemaInfo);
            this.maidenNameIndex = addColumnDetails(NativeBridge.lookup(11309), NativeBridge.lookup(11310), objectSchemaInfo);
            this.adrStreetIndex = addColumnDetails(NativeBridge.lookup(11311), NativeBridge.lookup(11312), objectSchemaInfo);
            this.adrStreetNumberIndex = addColumnDetails(NativeBridge.lookup(11313), NativeBridge.lookup(11314), objectSchemaInfo);
            this.adrCityIndex = addColumnDetails(NativeBridge.lookup(11315), NativeBridge.lookup(11316), objectSchemaInfo);
            this.adrCountryIndex = addColumnDetails(NativeBridge.lookup(11317), NativeBridge.lookup(11318), objectSchemaInfo);
            this.adrPhoneIndex = addColumnDetails(NativeBridge.lookup(11319), NativeBridge.lookup(11320), objectSchemaInfo);
            this.adrFaxIndex = addColumnDetails(NativeBridge.lookup(11321), NativeBridge.lookup(11322), objectSchemaInfo);
            this.adrBusinessPhoneIndex = addColumnDetails(NativeBridge.lookup(11323), NativeBridge.lookup(11324), objectSchemaInfo);
            this.birthdayIndex = addColumnDetails(NativeBridge.lookup(11325), NativeBridge.lookup(11326), objectSchemaInfo);
            this.nationalityIndex = addColumnDetails(NativeBridge.lookup(11327), NativeBridge.lookup(11328), objectSchemaInfo);
            this.maritalStatusIndex = addColumnDetails(NativeBridge.lookup(11329), NativeBridge.lookup(11330), objectSchemaInfo);
            this.religionIndex = addColumnDetails(NativeBridge.lookup(11331), NativeBridge.lookup(11332), objectSchemaInfo);
            this.idCardRegistrationCityIndex = addColumnDetails(NativeBridge.lookup(11333), NativeBridge.lookup(11334), objectSchemaInfo);
            this.idCardNumberIndex = addColumnDetails(NativeBridge.lookup(11335), NativeBridge.lookup(11336), objectSchemaInfo);
            this.idCardValidUntilIndex = addColumnDetails(NativeBridge.lookup(11337), NativeBridge.lookup(11338), objectSchemaInfo);
            this.newsletterIndex = addColumnDetails(NativeBridge.lookup(11339), NativeBridge.lookup(11340), objectSchemaInfo);
            this.titleIndex = addColumnDetails(NativeBridge.lookup(11341), NativeBridge.lookup(11342), objectSchemaInfo);
            this.affiliateUidIndex = addColumnDetails(NativeBridge.lookup(11343), NativeBridge.lookup(11344), objectSchemaInfo);
            this.occupationIndex = addColumnDetails(NativeBridge.lookup(11345), NativeBridge.lookup(11346), objectSchemaInfo);
            this.adrPostCodeIndex = addColumnDetails(NativeBridge.lookup(11347), NativeBridge.lookup(11348), objectSchemaInfo);
            this.birthplaceIndex = addColumnDetails(NativeBridge.lookup(11349), NativeBridge.lookup(11350), objectSchemaInfo);
            this.verificationTokenIndex = addColumnDetails(NativeBridge.lookup(11351), NativeBridge.lookup(11352), objectSchemaInfo);
            this.personalTaxNoIndex = addColumnDetails(NativeBridge.lookup(11353), NativeBridge.lookup(11354), objectSchemaInfo);
            this.personalTaxNoCountryIndex = addColumnDetails(NativeBridge.lookup(11355), NativeBridge.lookup(11356), objectSchemaInfo);
            this.adrResidenceSinceIndex = addColumnDetails(NativeBridge.lookup(11357), NativeBridge.lookup(11358), objectSchemaInfo);
            // The link column is resolved like the value columns; its index is what the link
            // accessors pass to the row.
            this.previousAddressIndex = addColumnDetails(NativeBridge.lookup(11359), NativeBridge.lookup(11360), objectSchemaInfo);
            this.statusOfRegistrationIndex = addColumnDetails(NativeBridge.lookup(11361), NativeBridge.lookup(11362), objectSchemaInfo);
        }

        /**
         * Copies every index from src into dst. Both must be RegistrationColumnInfo, or the casts
         * throw ClassCastException. A new index field must be added here too, or dst keeps its old
         * value for that column.
         */
        @Override
        protected final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
            final RegistrationColumnInfo srcInfo = (RegistrationColumnInfo) src;
            final RegistrationColumnInfo dstInfo = (RegistrationColumnInfo) dst;
            // Assignments follow the field order, one per property, so a field missing here stands
            // out against the field list above.
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.emailIndex = srcInfo.emailIndex;
            dstInfo.passwordIndex = srcInfo.passwordIndex;
            dstInfo.adrMobileIndex = srcInfo.adrMobileIndex;
            dstInfo.firstNameIndex = srcInfo.firstNameIndex;
            dstInfo.lastNameIndex = srcInfo.lastNameIndex;
            dstInfo.additionalFirstNameIndex = srcInfo.additionalFirstNameIndex;
            dstInfo.genderIndex = srcInfo.genderIndex;
            dstInfo.tosIndex = srcInfo.tosIndex;
            dstInfo.privacyPolicyIndex = srcInfo.privacyPolicyIndex;
            dstInfo.ownInterestIndex = srcInfo.ownInterestIndex;
            dstInfo.usCitizenIndex = srcInfo.usCitizenIndex;
            dstInfo.usTaxPayerIndex = srcInfo.usTaxPayerIndex;
            dstInfo.nickIndex = srcInfo.nickIndex;
            dstInfo.maidenNameIndex = srcInfo.maidenNameIndex;
            dstInfo.adrStreetIndex = srcInfo.adrStreetIndex;
            dstInfo.adrStreetNumberIndex = srcInfo.adrStreetNumberIndex;
            dstInfo.adrCityIndex = srcInfo.adrCityIndex;
            dstInfo.adrCountryIndex = srcInfo.adrCountryIndex;
            dstInfo.adrPhoneIndex = srcInfo.adrPhoneIndex;
            dstInfo.adrFaxIndex = srcInfo.adrFaxIndex;
            dstInfo.adrBusinessPhoneIndex = srcInfo.adrBusinessPhoneIndex;
            dstInfo.birthdayIndex = srcInfo.birthdayIndex;
            dstInfo.nationalityIndex = srcInfo.nationalityIndex;
            dstInfo.maritalStatusIndex = srcInfo.maritalStatusIndex;
            dstInfo.religionIndex = srcInfo.religionIndex;
            dstInfo.idCardRegistrationCityIndex = srcInfo.idCardRegistrationCityIndex;
            dstInfo.idCardNumberIndex = srcInfo.idCardNumberIndex;
            dstInfo.idCardValidUntilIndex = srcInfo.idCardValidUntilIndex;
            dstInfo.newsletterIndex = srcInfo.newsletterIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.affiliateUidIndex = srcInfo.affiliateUidIndex;
            dstInfo.occupationIndex = srcInfo.occupationIndex;
            dstInfo.adrPostCodeIndex = srcInfo.adrPostCodeIndex;
            dstInfo.birthplaceIndex = srcInfo.birthplaceIndex;
            dstInfo.verificationTokenIndex = srcInfo.verificationTokenIndex;
            dstInfo.personalTaxNoIndex = srcInfo.personalTaxNoIndex;
            dstInfo.personalTaxNoCountryIndex = srcInfo.personalTaxNoCountryIndex;
            dstInfo.adrResidenceSinceIndex = srcInfo.adrResidenceSinceIndex;
            dstInfo.previousAddressIndex = srcInfo.previousAddressIndex;
            // The last index copied; after this, dst holds the same 41 positions as src.
            dstInfo.statusOfRegistrationIndex = srcInfo.statusOfRegistrationIndex;
        }
    }
}
