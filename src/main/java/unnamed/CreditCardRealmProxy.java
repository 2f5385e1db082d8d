/*
 * Binds the card model to a Realm table. A nested column-index class resolves each field's column
 * from the schema. Static methods copy a card into a realm, reusing the row with the same string
 * id when updating, or out of it into a detached object. Instance methods read and write the bound
 * row. A proxy is bound through injectObjectContext, which takes realm, row and column info from
 * the thread-local context that copyOrUpdate fills around construction. Linked AtmDetails, CardNfc
 * and Renewal objects go through their own proxies, with a cache map shared across one pass.
 */
package unnamed;

import com.talvenia.selravio.data.entities.card.AtmDetails;
import com.talvenia.selravio.data.models.card.CardNfc;
import com.talvenia.selravio.data.models.card.CreditCard;
import com.talvenia.selravio.data.models.card.Renewal;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

import app.strings.NativeBridge;

/**
 * The accessors read or write through proxyState's row at column indices cached in columnInfo, so
 * both fields must be set by injectObjectContext before the first accessor call. Setters work in
 * two modes, chosen by proxyState.isUnderConstruction(), as the comments on realmSet$account_id
 * and realmSet$atm_details describe.
 */
public class CreditCardRealmProxy extends com.talvenia.selravio.data.models.card.CreditCard
    implements RealmObjectProxy, CardRealmInterface {

    /**
     * Holds one column index per persisted field, 27 in all, matching the 27 properties the
     * expected schema declares. The static methods fetch column info from realm.getSchema() and
     * cast it to this class, so the object held there for the card class must be an instance of
     * it, such as the one createColumnInfo returns.
     */
    public static final class CreditCardColumnInfo extends ColumnInfo {
        /**
         * Column of the string primary key; copyOrUpdate searches it with findFirstNull or
         * findFirstString to find a row that already holds the card's id.
         */
        long idIndex;
        long accountIdIndex;
        long inscriptionIndex;
        long typeIndex;
        long designIndex;
        long currencyIndex;
        long physicalIndex;
        long validUntilIndex;
        long balanceIndex;
        long atmLimitIndex;
        long transactionSingleLimitIndex;
        long transactionVolumeLimitIndex;
        long emailNotificationIndex;
        long smsNotificationIndex;
        long payedIndex;
        long stateIndex;
        long lockReasonIndex;
        long disabledIndex;
        long createdAtIndex;
        long updatedAtIndex;
        long pinIndex;
        long panIndex;
        long cvcIndex;
        /**
         * This index, cardNfcIndex and renewalIndex address link columns, which the accessors
         * handle with isNullLink, getLink, setLink and nullifyLink rather than value getters and
         * setters.
         */
        long atmDetailsIndex;
        long inRenewalIndex;
        long cardNfcIndex;
        long renewalIndex;

        /**
         * super(27) matches the 27 addColumnDetails calls made here. Each call takes a pair of
         * names from NativeBridge.lookupString together with the object schema, and returns the
         * index that the matching field keeps. Adding a field to the model means adding a field
         * and a call here, a line in copy, and keeping the count passed to super equal to the
         * number of calls.
         */
        CreditCardColumnInfo(OsSchemaInfo schemaInfo) {
            super(27);
            // The object schema is looked up once and passed to each addColumnDetails call, so all
            // 27 indices come from the same class entry in schemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.lookupString(13304));
            this.idIndex = addColumnDetails(NativeBridge.lookupString(13305), NativeBridge.lookupString(13306), objectSchemaInfo);
            this.accountIdIndex = addColumnDetails(NativeBridge.lookupString(13307), NativeBridge.lookupString(13308), objectSchemaInfo);
            this.inscriptionIndex = addColumnDetails(NativeBridge.lookupString(13309), NativeBridge.lookupString(13310), objectSchemaInfo);
            this.typeIndex = addColumnDetails(NativeBridge.lookupString(13311), NativeBridge.lookupString(13312), objectSchemaInfo);
            this.designIndex = addColumnDetails(NativeBridge.lookupString(13313), NativeBridge.lookupString(13314), objectSchemaInfo);
            this.currencyIndex = addColumnDetails(NativeBridge.lookupString(13315), NativeBridge.lookupString(13316), objectSchemaInfo);
            this.physicalIndex = addColumnDetails(NativeBridge.lookupString(13317), NativeBridge.lookupString(13318), objectSchemaInfo);
            this.validUntilIndex = addColumnDetails(NativeBridge.lookupString(13319), NativeBridge.lookupString(13320), objectSchemaInfo);
            this.balanceIndex = addColumnDetails(NativeBridge.lookupString(13321), NativeBridge.lookupString(13322), objectSchemaInfo);
            this.atmLimitIndex = addColumnDetails(NativeBridge.lookupString(13323), NativeBridge.lookupString(13324), objectSchemaInfo);
            this.transactionSingleLimitIndex = addColumnDetails(NativeBridge.lookupString(13325), NativeBridge.lookupString(13326), objectSchemaInfo);
            this.transactionVolumeLimitIndex = addColumnDetails(NativeBridge.lookupString(13327), NativeBridge.lookupString(13328), objectSchemaInfo);
            this.emailNotificationIndex = addColumnDetails(NativeBridge.lookupString(13329), NativeBridge.lookupString(13330), objectSchemaInfo);
            this.smsNotificationIndex = addColumnDetails(NativeBridge.lookupString(13331), NativeBridge.lookupString(13332), objectSchemaInfo);
            this.payedIndex = addColumnDetails(NativeBridge.lookupString(13333), NativeBridge.lookupString(13334), objectSchemaInfo);
            this.stateIndex = addColumnDetails(NativeBridge.lookupString(13335), NativeBridge.lookupString(13336), objectSchemaInfo);
            this.lockReasonIndex = addColumnDetails(NativeBridge.lookupString(13337), NativeBridge.lookupString(13338), objectSchemaInfo);
            this.disabledIndex = addColumnDetails(NativeBridge.lookupString(13339), NativeBridge.lookupString(13340), objectSchemaInfo);
            this.createdAtIndex = addColumnDetails(NativeBridge.lookupString(13341), NativeBridge.lookupString(13342), objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails(NativeBridge.lookupString(13343), NativeBridge.lookupString(13344), objectSchemaInfo);
            this.pinIndex = addColumnDetails(NativeBridge.lookupString(13345), NativeBridge.lookupString(13346), objectSchemaInfo);
            this.panIndex = addColumnDetails(NativeBridge.lookupString(13347), NativeBridge.lookupString(13348), objectSchemaInfo);
            this.cvcIndex = addColumnDetails(NativeBridge.lookupString(13349), NativeBridge.lookupString(13350), objectSchemaInfo);
            this.atmDetailsIndex = addColumnDetails(NativeBridge.lookupString(13351), NativeBridge.lookupString(13352), objectSchemaInfo);
            this.inRenewalIndex = addColumnDetails(NativeBridge.lookupString(13353), NativeBridge.lookupString(13354), objectSchemaInfo);
            this.cardNfcIndex = addColumnDetails(NativeBridge.lookupString(13355), NativeBridge.lookupString(13356), objectSchemaInfo);
            this.renewalIndex = addColumnDetails(NativeBridge.lookupString(13357), NativeBridge.lookupString(13358), objectSchemaInfo);
        }

        /**
         * Overwrites each index in dst with the one in src, field by field. Both arguments are
         * cast, so a ColumnInfo of any other subclass throws ClassCastException. A field added to
         * the class but left out here keeps its old index in dst after a copy.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final CreditCardColumnInfo srcInfo = (CreditCardColumnInfo) src;
            final CreditCardColumnInfo dstInfo = (CreditCardColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.accountIdIndex = srcInfo.accountIdIndex;
            dstInfo.inscriptionIndex = srcInfo.inscriptionIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.designIndex = srcInfo.designIndex;
            dstInfo.currencyIndex = srcInfo.currencyIndex;
            dstInfo.physicalIndex = srcInfo.physicalIndex;
            dstInfo.validUntilIndex = srcInfo.validUntilIndex;
            dstInfo.balanceIndex = srcInfo.balanceIndex;
            dstInfo.atmLimitIndex = srcInfo.atmLimitIndex;
            dstInfo.transactionSingleLimitIndex = srcInfo.transactionSingleLimitIndex;
            dstInfo.transactionVolumeLimitIndex = srcInfo.transactionVolumeLimitIndex;
            dstInfo.emailNotificationIndex = srcInfo.emailNotificationIndex;
            dstInfo.smsNotificationIndex = srcInfo.smsNotificationIndex;
            dstInfo.payedIndex = srcInfo.payedIndex;
            dstInfo.stateIndex = srcInfo.stateIndex;
            dstInfo.lockReasonIndex = srcInfo.lockReasonIndex;
            dstInfo.disabledIndex = srcInfo.disabledIndex;
            dstInfo.createdAtIndex = srcInfo.createdAtIndex;
            dstInfo.updatedAtIndex = srcInfo.updatedAtIndex;
            dstInfo.pinIndex = srcInfo.pinIndex;
            dstInfo.panIndex = srcInfo.panIndex;
            dstInfo.cvcIndex = srcInfo.cvcIndex;
            dstInfo.atmDetailsIndex = srcInfo.atmDetailsIndex;
            dstInfo.inRenewalIndex = srcInfo.inRenewalIndex;
            dstInfo.cardNfcIndex = srcInfo.cardNfcIndex;
            dstInfo.renewalIndex = srcInfo.renewalIndex;
        }
    }

    /**
     * Assigned only in injectObjectContext, from the thread's object context; the getters and
     * setters read their column indices from here.
     */
    private CreditCardColumnInfo columnInfo;
    /**
     * Created in injectObjectContext; it carries the realm, the bound row, the construction flag,
     * the default-value flag and the excluded field names that the setters consult.
     */
    private ProxyState<CreditCard> proxyState;

    public CreditCardRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Builds an unmanaged CreditCard from card. Value fields are copied directly, and links go
     * through the linked proxies' createDetachedCopy with depth + 1. Returns null when card is
     * null or depth exceeds maxDepth. With maxDepth 0, for example, the top card is copied at
     * depth 0 and each nested call receives depth 1. The cache maps each source to its copy and
     * the shallowest depth at which it was reached, so an object reached twice yields one copy.
     */
    public static CreditCard copy(CreditCard card, int depth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        CreditCard copy;
        if (depth <= maxDepth && card != null) {
            CacheData cacheEntry = cache.get(card);
            // First visit: the new copy is cached before its fields are filled, so a lookup of
            // card in the cache during the nested calls finds this entry instead of starting
            // another copy.
            if (cacheEntry == null) {
                copy = new CreditCard();
                cache.put(card, new CacheData<>(depth, copy));
            } else if (depth < cacheEntry.minDepth) {
                copy = (CreditCard) cacheEntry.object;
                cacheEntry.minDepth = depth;
            } else {
                return (CreditCard) cacheEntry.object;
            }
            CardRealmInterface proxy = (CardRealmInterface) copy;
            CardRealmInterface realmSource = (CardRealmInterface) card;
            // The id is copied here, unlike in copyNonKeyFields, because the target is a new
            // unmanaged object rather than a row already found by that key.
            proxy.realmSet$id(realmSource.realmGet$id());
            proxy.realmSet$account_id(realmSource.realmGet$account_id());
            proxy.realmSet$inscription(realmSource.realmGet$inscription());
            proxy.realmSet$type(realmSource.realmGet$type());
            proxy.realmSet$design(realmSource.realmGet$design());
            proxy.realmSet$currency(realmSource.realmGet$currency());
            proxy.realmSet$physical(realmSource.realmGet$physical());
            proxy.realmSet$valid_until(realmSource.realmGet$valid_until());
            proxy.realmSet$balance(realmSource.realmGet$balance());
            proxy.realmSet$atm_limit(realmSource.realmGet$atm_limit());
            proxy.realmSet$transaction_single_limit(realmSource.realmGet$transaction_single_limit());
            proxy.realmSet$transaction_volume_limit(realmSource.realmGet$transaction_volume_limit());
            proxy.realmSet$email_notification(realmSource.realmGet$email_notification());
            proxy.realmSet$sms_notification(realmSource.realmGet$sms_notification());
            proxy.realmSet$payed(realmSource.realmGet$payed());
            proxy.realmSet$state(realmSource.realmGet$state());
            proxy.realmSet$lock_reason(realmSource.realmGet$lock_reason());
            proxy.realmSet$disabled(realmSource.realmGet$disabled());
            proxy.realmSet$created_at(realmSource.realmGet$created_at());
            proxy.realmSet$updated_at(realmSource.realmGet$updated_at());
            proxy.realmSet$pin(realmSource.realmGet$pin());
            proxy.realmSet$pan(realmSource.realmGet$pan());
            proxy.realmSet$cvc(realmSource.realmGet$cvc());
            // Each link is copied one level deeper through the shared cache, so a linked object
            // reached from several places in the tree maps to a single copy.
            proxy.realmSet$atm_details(AtmDetailsProxy.createDetachedCopy(realmSource.realmGet$atm_details(), depth + 1, maxDepth, cache));
            proxy.realmSet$in_renewal(realmSource.realmGet$in_renewal());
            proxy.realmSet$cardNfc(CardNfcRealmProxy.createDetachedCopy(realmSource.realmGet$cardNfc(), depth + 1, maxDepth, cache));
            proxy.realmSet$renewal(RenewalRealmProxy.createDetachedCopy(realmSource.realmGet$renewal(), depth + 1, maxDepth, cache));
        } else {
            // A null card, or a depth past maxDepth, yields null; at a nested level that null is
            // what the parent stores for the link.
            copy = null;
        }
        return copy;
    }

    /**
     * Writes each field except id from card onto newCard, a proxy already bound to the row whose
     * key equals card's id, and returns newCard. The key is skipped because the row was found by
     * it and realmSet$id refuses writes outside construction. Within this class it is called only
     * from the update branch of copyOrUpdate, which is why linked objects missing from the cache
     * are passed update set to true.
     */
    static com.talvenia.selravio.data.models.card.CreditCard copyNonKeyFields(
            Realm realm, com.talvenia.selravio.data.models.card.CreditCard newCard,
            com.talvenia.selravio.data.models.card.CreditCard card,
            Map<RealmModel, RealmObjectProxy> cache) {
        CardRealmInterface target = (CardRealmInterface) newCard;
        CardRealmInterface source = (CardRealmInterface) card;
        target.realmSet$account_id(source.realmGet$account_id());
        target.realmSet$inscription(source.realmGet$inscription());
        target.realmSet$type(source.realmGet$type());
        target.realmSet$design(source.realmGet$design());
        target.realmSet$currency(source.realmGet$currency());
        target.realmSet$physical(source.realmGet$physical());
        target.realmSet$valid_until(source.realmGet$valid_until());
        target.realmSet$balance(source.realmGet$balance());
        target.realmSet$atm_limit(source.realmGet$atm_limit());
        target.realmSet$transaction_single_limit(source.realmGet$transaction_single_limit());
        target.realmSet$transaction_volume_limit(source.realmGet$transaction_volume_limit());
        target.realmSet$email_notification(source.realmGet$email_notification());
        target.realmSet$sms_notification(source.realmGet$sms_notification());
        target.realmSet$payed(source.realmGet$payed());
        target.realmSet$state(source.realmGet$state());
        target.realmSet$lock_reason(source.realmGet$lock_reason());
        target.realmSet$disabled(source.realmGet$disabled());
        target.realmSet$created_at(source.realmGet$created_at());
        target.realmSet$updated_at(source.realmGet$updated_at());
        target.realmSet$pin(source.realmGet$pin());
        target.realmSet$pan(source.realmGet$pan());
        target.realmSet$cvc(source.realmGet$cvc());
        // A null link on the source clears the link on the target rather than leaving it alone, so
        // updating with a card that has no atm_details removes a link the stored row had.
        AtmDetails atm_details = source.realmGet$atm_details();
        if (atm_details == null) {
            target.realmSet$atm_details(null);
        } else {
            // A cache hit is the proxy already produced for this same source object earlier in the
            // pass, and it is linked as it is instead of being copied again.
            AtmDetails cachedatm_details = (AtmDetails) cache.get(atm_details);
            if (cachedatm_details != null) {
                target.realmSet$atm_details(cachedatm_details);
            } else {
                target.realmSet$atm_details(AtmDetailsProxy.copyOrUpdate(realm, atm_details, true, cache));
            }
        }
        target.realmSet$in_renewal(source.realmGet$in_renewal());
        CardNfc cardNfc = source.realmGet$cardNfc();
        if (cardNfc == null) {
            target.realmSet$cardNfc(null);
        } else {
            CardNfc cachedcardNfc = (CardNfc) cache.get(cardNfc);
            if (cachedcardNfc != null) {
                target.realmSet$cardNfc(cachedcardNfc);
            } else {
                target.realmSet$cardNfc(CardNfcRealmProxy.copyOrUpdate(realm, cardNfc, true, cache));
            }
        }
        Renewal renewal = source.realmGet$renewal();
        if (renewal == null) {
            target.realmSet$renewal(null);
        } else {
            Renewal cachedrenewal = (Renewal) cache.get(renewal);
            if (cachedrenewal != null) {
                target.realmSet$renewal(cachedrenewal);
            } else {
                target.realmSet$renewal(RenewalRealmProxy.copyOrUpdate(realm, renewal, true, cache));
            }
        }
        return newCard;
    }

    /**
     * Returns a managed card in realm for card. A card managed on another thread throws. A card
     * already in cache returns its proxy. With update true, a row whose id matches is reused and
     * overwritten by copyNonKeyFields. Every other case goes to insert, which creates a new row.
     */
    public static com.talvenia.selravio.data.models.card.CreditCard copyOrUpdate(
            Realm realm, com.talvenia.selravio.data.models.card.CreditCard card, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        if (card instanceof RealmObjectProxy
                && ((RealmObjectProxy) card).getProxyState().getRealm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) card).getProxyState().getRealm();
            // Realm objects are confined to their thread, so a card managed on a different thread
            // is rejected before any of its fields are read.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // When the realm's getPath() value matches the target's, card is returned unchanged and no
            // copy is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return card;
            }
        }
        // The thread-local object context is fetched up front; it is filled just before a proxy is
        // built for a found row and cleared right after.
        final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
        // The cache is keyed by source object, so the same unmanaged card reached twice in one
        // pass, for example through two links, maps to one managed proxy.
        RealmObjectProxy cachedRealmObject = cache.get(card);
        if (cachedRealmObject != null) {
            return (com.talvenia.selravio.data.models.card.CreditCard) cachedRealmObject;
        } else {
            com.talvenia.selravio.data.models.card.CreditCard realmObject = null;
            // canUpdate starts as the caller's update flag and drops to false when no row holds
            // the card's id, which sends the card to insert.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.talvenia.selravio.data.models.card.CreditCard.class);
                // The key column index comes from the realm's column info for the card class, not
                // from this class's columnInfo field, because this static method runs without a
                // bound proxy.
                long pkColumnIndex = ((CreditCardColumnInfo) realm.getSchema().getColumnInfo(com.talvenia.selravio.data.models.card.CreditCard.class)).idIndex;
                long rowIndex;
                String primaryKeyValue = ((CardRealmInterface) card).realmGet$id();
                // The key column is nullable, so a null id is matched against a row whose key is
                // null instead of being rejected. The code treats -1 from either search as no
                // match.
                if (primaryKeyValue == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex != -1L) {
                    try {
                        // The context carries the realm, the found row, the card's column info,
                        // false for accepting default values and no excluded fields, and
                        // injectObjectContext reads these same values. With false here, any setter
                        // called while the proxy is still under construction writes nothing.
                        threadState.set(realm, table.getUncheckedRow(rowIndex),
                                realm.getSchema().getColumnInfo(com.talvenia.selravio.data.models.card.CreditCard.class), false, Collections.<String>emptyList());
                        realmObject = new CreditCardRealmProxy();
                        // The new proxy is cached before copyNonKeyFields runs, so a lookup of
                        // card during the field copy finds it instead of creating a second row.
                        cache.put(card, (RealmObjectProxy) realmObject);
                    } finally {
                        // clear runs in finally, so the context does not outlive this construction
                        // even if building the proxy throws, and a later construction on this
                        // thread cannot pick up this row by mistake.
                        threadState.clear();
                    }
                } else {
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                return copyNonKeyFields(realm, realmObject, card, cache);
            } else {
                // insert receives the caller's original update flag, which it passes on to the
                // linked objects it copies.
                return insert(realm, card, update, cache);
            }
        }
    }

    /**
     * Each call builds a new CreditCardColumnInfo by resolving all 27 column indices against the
     * given schema.
     */
    public static CreditCardColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CreditCardColumnInfo(schemaInfo);
    }

    /**
     * Returns the single static description built when the class is initialized; the same instance
     * is returned on each call.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Creates a new row keyed by card's id, copies each other field onto it and returns its proxy.
     * Unlike copyNonKeyFields, linked objects missing from the cache are passed the caller's
     * update flag rather than true.
     */
    public static com.talvenia.selravio.data.models.card.CreditCard insert(Realm realm,
                                                                   com.talvenia.selravio.data.models.card.CreditCard card, boolean update, Map<RealmModel,
                                                                           RealmObjectProxy> cache) {
        // The cache check repeats the one in copyOrUpdate, so a direct call to insert still
        // returns one proxy per source card within a pass.
        RealmObjectProxy cachedRealmObject = cache.get(card);
        if (cachedRealmObject != null) {
            return (com.talvenia.selravio.data.models.card.CreditCard) cachedRealmObject;
        } else {
            // createObjectInternal receives the id so the row is created with its primary key
            // already set; id is not written again afterwards, and realmSet$id would refuse it
            // outside construction.
            com.talvenia.selravio.data.models.card.CreditCard realmObject = realm.createObjectInternal(com.talvenia.selravio.data.models.card.CreditCard.class, ((CardRealmInterface) card).realmGet$id(), false, Collections.<String>emptyList());
            // Caching comes before the links are handled, so a lookup of card during the nested
            // copies returns this row instead of inserting another row with the same id.
            cache.put(card, (RealmObjectProxy) realmObject);
            CardRealmInterface cardRealmObject = (CardRealmInterface) realmObject;
            CardRealmInterface cardCard = (CardRealmInterface) card;
            cardRealmObject.realmSet$account_id(cardCard.realmGet$account_id());
            cardRealmObject.realmSet$inscription(cardCard.realmGet$inscription());
            cardRealmObject.realmSet$type(cardCard.realmGet$type());
            cardRealmObject.realmSet$design(cardCard.realmGet$design());
            cardRealmObject.realmSet$currency(cardCard.realmGet$currency());
            cardRealmObject.realmSet$physical(cardCard.realmGet$physical());
            cardRealmObject.realmSet$valid_until(cardCard.realmGet$valid_until());
            cardRealmObject.realmSet$balance(cardCard.realmGet$balance());
            cardRealmObject.realmSet$atm_limit(cardCard.realmGet$atm_limit());
            cardRealmObject.realmSet$transaction_single_limit(cardCard.realmGet$transaction_single_limit());
            cardRealmObject.realmSet$transaction_volume_limit(cardCard.realmGet$transaction_volume_limit());
            cardRealmObject.realmSet$email_notification(cardCard.realmGet$email_notification());
            cardRealmObject.realmSet$sms_notification(cardCard.realmGet$sms_notification());
            cardRealmObject.realmSet$payed(cardCard.realmGet$payed());
            cardRealmObject.realmSet$state(cardCard.realmGet$state());
            cardRealmObject.realmSet$lock_reason(cardCard.realmGet$lock_reason());
            cardRealmObject.realmSet$disabled(cardCard.realmGet$disabled());
            cardRealmObject.realmSet$created_at(cardCard.realmGet$created_at());
            cardRealmObject.realmSet$updated_at(cardCard.realmGet$updated_at());
            cardRealmObject.realmSet$pin(cardCard.realmGet$pin());
            cardRealmObject.realmSet$pan(cardCard.realmGet$pan());
            cardRealmObject.realmSet$cvc(cardCard.realmGet$cvc());
            // The three links follow the same rule as in copyNonKeyFields: null clears the link, a
            // cached proxy is reused, and anything else is copied or updated into this realm.
            AtmDetails atm_details = cardCard.realmGet$atm_details();
            if (atm_details == null) {
                cardRealmObject.realmSet$atm_details(null);
            } else {
                AtmDetails cachedatm_details = (AtmDetails) cache.get(atm_details);
                if (cachedatm_details != null) {
                    cardRealmObject.realmSet$atm_details(cachedatm_details);
                } else {
                    cardRealmObject.realmSet$atm_details(AtmDetailsProxy.copyOrUpdate(realm, atm_details, update, cache));
                }
            }
            cardRealmObject.realmSet$in_renewal(cardCard.realmGet$in_renewal());
            CardNfc cardNfc = cardCard.realmGet$cardNfc();
            if (cardNfc == null) {
                cardRealmObject.realmSet$cardNfc(null);
            } else {
                CardNfc cachedcardNfc = (CardNfc) cache.get(cardNfc);
                if (cachedcardNfc != null) {
                    cardRealmObject.realmSet$cardNfc(cachedcardNfc);
                } else {
                    cardRealmObject.realmSet$cardNfc(CardNfcRealmProxy.copyOrUpdate(realm, cardNfc, update, cache));
                }
            }
            Renewal renewal = cardCard.realmGet$renewal();
            if (renewal == null) {
                cardRealmObject.realmSet$renewal(null);
            } else {
                Renewal cachedrenewal = (Renewal) cache.get(renewal);
                if (cachedrenewal != null) {
                    cardRealmObject.realmSet$renewal(cachedrenewal);
                } else {
                    cardRealmObject.realmSet$renewal(RenewalRealmProxy.copyOrUpdate(realm, renewal, update, cache));
                }
            }
            return realmObject;
        }
    }

    /**
     * Declares the class with 27 persisted properties and no computed ones. Each
     * addPersistedProperty call passes type, primary-key flag, indexed flag and required flag, in
     * that order. The strings are optional and the booleans and integers are required, which fits
     * their primitive getters. Link properties name their target class instead of taking flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.lookupString(9315), 27, 0);
        // Only this property is flagged as primary key and indexed, and it is not required; that
        // nullable key is why copyOrUpdate handles a null id with findFirstNull.
        builder.addPersistedProperty(NativeBridge.lookupString(9316), RealmFieldType.STRING, true, true, false);
        // In builder order the types line up with the accessors as declared: id, then five
        // strings, a boolean, a string, four integers, three booleans, two strings, a boolean,
        // five strings, a link, a boolean and two links.
        builder.addPersistedProperty(NativeBridge.lookupString(9317), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9318), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9319), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9320), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9321), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9322), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(9323), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9324), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(9325), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(9326), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(9327), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(9328), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(9329), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(9330), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(9331), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9332), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9333), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(9334), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9335), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9336), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9337), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(9338), RealmFieldType.STRING, false, false, false);
        // Each of the three link properties is cleared with nullifyLink by its setter and read
        // back as null by its getter when empty.
        builder.addPersistedLinkProperty(NativeBridge.lookupString(9339), RealmFieldType.OBJECT, NativeBridge.lookupString(9340));
        builder.addPersistedProperty(NativeBridge.lookupString(9341), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty(NativeBridge.lookupString(9342), RealmFieldType.OBJECT, NativeBridge.lookupString(9343));
        builder.addPersistedLinkProperty(NativeBridge.lookupString(9344), RealmFieldType.OBJECT, NativeBridge.lookupString(9345));
        return builder.build();
    }

    /**
     * Shared by getSchemaInfo across calls and built when the class is first initialized, so an
     * exception in createExpectedObjectSchemaInfo surfaces as an ExceptionInInitializerError.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    @Override
    public void injectObjectContext() {
        if (this.proxyState == null) {
            final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
            this.columnInfo = (CreditCardColumnInfo) threadState.getColumnInfo();
            this.proxyState = new ProxyState<com.talvenia.selravio.data.models.card.CreditCard>(this);
            // The realm and row set here are the ones that checkIfValid and each getRow call in
            // the accessors later use.
            proxyState.setRealm(threadState.getRealm());
            proxyState.setRow(threadState.getRow());
            // These two values decide setter behaviour during construction: acceptDefaultValue
            // gates each write on that path, and excludeFields lets the link setters skip named
            // links.
            proxyState.setAcceptDefaultValue(threadState.getAcceptDefaultValue());
            proxyState.setExcludeFields(threadState.getExcludeFields());
        }
    }

    @Override
    public String realmGet$id() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.idIndex);
    }

    /**
     * The key column is never written on this path. The call throws unless proxyState.isUnderConstruction() is true,
     * and when it is true the call does nothing, so id cannot be changed through this setter.
     */
    @Override
    public void realmSet$id(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm().checkIfValid();
            // checkIfValid runs before the throw, so if the realm check itself fails, that failure
            // is what the caller sees instead of this RealmException.
            throw new RealmException(NativeBridge.lookupString(9348));
        }
    }

    /**
     * Every getter calls proxyState.getRealm().checkIfValid() before reading the row, as every setter does before
     * writing on its direct path.
     */
    @Override
    public String realmGet$account_id() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.accountIdIndex);
    }

    /**
     * This is the pattern all value setters follow. When proxyState.isUnderConstruction() is true, the row is
     * written through its table, and only if proxyState.getAcceptDefaultValue() is also true. Otherwise
     * proxyState.getRealm().checkIfValid() runs first and the row is written directly. A null string clears the
     * column instead of storing a value.
     */
    @Override
    public void realmSet$account_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.accountIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.accountIdIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.accountIdIndex);
            } else {
                proxyState.getRow().setString(columnInfo.accountIdIndex, value);
            }
        }
    }

    @Override
    public String realmGet$inscription() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.inscriptionIndex);
    }

    @Override
    public void realmSet$inscription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.inscriptionIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.inscriptionIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.inscriptionIndex);
            } else {
                proxyState.getRow().setString(columnInfo.inscriptionIndex, value);
            }
        }
    }

    @Override
    public String realmGet$type() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.typeIndex);
            } else {
                proxyState.getRow().setString(columnInfo.typeIndex, value);
            }
        }
    }

    @Override
    public String realmGet$design() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.designIndex);
    }

    @Override
    public void realmSet$design(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.designIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.designIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.designIndex);
            } else {
                proxyState.getRow().setString(columnInfo.designIndex, value);
            }
        }
    }

    @Override
    public String realmGet$currency() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.currencyIndex);
    }

    @Override
    public void realmSet$currency(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.currencyIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.currencyIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.currencyIndex);
            } else {
                proxyState.getRow().setString(columnInfo.currencyIndex, value);
            }
        }
    }

    @Override
    public boolean realmGet$physical() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.physicalIndex);
    }

    @Override
    public void realmSet$physical(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setBoolean(columnInfo.physicalIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.physicalIndex, value);
        }
    }

    @Override
    public String realmGet$valid_until() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.validUntilIndex);
    }

    @Override
    public void realmSet$valid_until(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.validUntilIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.validUntilIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.validUntilIndex);
            } else {
                proxyState.getRow().setString(columnInfo.validUntilIndex, value);
            }
        }
    }

    @Override
    public long realmGet$balance() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getLong(columnInfo.balanceIndex);
    }

    @Override
    public void realmSet$balance(long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setLong(columnInfo.balanceIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.balanceIndex, value);
        }
    }

    @Override
    public long realmGet$atm_limit() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getLong(columnInfo.atmLimitIndex);
    }

    @Override
    public void realmSet$atm_limit(long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setLong(columnInfo.atmLimitIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.atmLimitIndex, value);
        }
    }

    @Override
    public long realmGet$transaction_single_limit() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getLong(columnInfo.transactionSingleLimitIndex);
    }

    @Override
    public void realmSet$transaction_single_limit(long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setLong(columnInfo.transactionSingleLimitIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.transactionSingleLimitIndex, value);
        }
    }

    @Override
    public long realmGet$transaction_volume_limit() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getLong(columnInfo.transactionVolumeLimitIndex);
    }

    @Override
    public void realmSet$transaction_volume_limit(long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setLong(columnInfo.transactionVolumeLimitIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.transactionVolumeLimitIndex, value);
        }
    }

    @Override
    public boolean realmGet$email_notification() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.emailNotificationIndex);
    }

    @Override
    public void realmSet$email_notification(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setBoolean(columnInfo.emailNotificationIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.emailNotificationIndex, value);
        }
    }

    @Override
    public boolean realmGet$sms_notification() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.smsNotificationIndex);
    }

    @Override
    public void realmSet$sms_notification(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setBoolean(columnInfo.smsNotificationIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.smsNotificationIndex, value);
        }
    }

    @Override
    public boolean realmGet$payed() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.payedIndex);
    }

    @Override
    public void realmSet$payed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setBoolean(columnInfo.payedIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.payedIndex, value);
        }
    }

    @Override
    public String realmGet$state() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.stateIndex);
    }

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

    @Override
    public String realmGet$lock_reason() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.lockReasonIndex);
    }

    @Override
    public void realmSet$lock_reason(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.lockReasonIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.lockReasonIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.lockReasonIndex);
            } else {
                proxyState.getRow().setString(columnInfo.lockReasonIndex, value);
            }
        }
    }

    @Override
    public boolean realmGet$disabled() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.disabledIndex);
    }

    @Override
    public void realmSet$disabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setBoolean(columnInfo.disabledIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.disabledIndex, value);
        }
    }

    @Override
    public String realmGet$created_at() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.createdAtIndex);
    }

    @Override
    public void realmSet$created_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.createdAtIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.createdAtIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.createdAtIndex);
            } else {
                proxyState.getRow().setString(columnInfo.createdAtIndex, value);
            }
        }
    }

    @Override
    public String realmGet$updated_at() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.updatedAtIndex);
    }

    @Override
    public void realmSet$updated_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.updatedAtIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.updatedAtIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.updatedAtIndex);
            } else {
                proxyState.getRow().setString(columnInfo.updatedAtIndex, value);
            }
        }
    }

    @Override
    public String realmGet$pin() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.pinIndex);
    }

    @Override
    public void realmSet$pin(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.pinIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.pinIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.pinIndex);
            } else {
                proxyState.getRow().setString(columnInfo.pinIndex, value);
            }
        }
    }

    @Override
    public String realmGet$pan() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.panIndex);
    }

    @Override
    public void realmSet$pan(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.panIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.panIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.panIndex);
            } else {
                proxyState.getRow().setString(columnInfo.panIndex, value);
            }
        }
    }

    @Override
    public String realmGet$cvc() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.cvcIndex);
    }

    @Override
    public void realmSet$cvc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.cvcIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.cvcIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.cvcIndex);
            } else {
                proxyState.getRow().setString(columnInfo.cvcIndex, value);
            }
        }
    }

    @Override
    public AtmDetails realmGet$atm_details() {
        proxyState.getRealm().checkIfValid();
        if (proxyState.getRow().isNullLink(columnInfo.atmDetailsIndex)) {
            return null;
        } else {
            return proxyState.getRealm().createObjectFromRow(
                    AtmDetails.class, proxyState.getRow().getLink(
                            columnInfo.atmDetailsIndex), false, Collections.<String>emptyList());
        }
    }

    /**
     * This is the pattern the three link setters follow. On the proxyState.isUnderConstruction() path, the call
     * returns early when proxyState.getExcludeFields() lists this field. A value not yet stored is first copied
     * into the realm, so the link always points at a stored row.
     */
    @Override
    public void realmSet$atm_details(AtmDetails value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                // The excluded name comes from NativeBridge.lookupString by index, and the link is
                // skipped only if excludeFields holds a string equal to it.
                if (proxyState.getExcludeFields().contains(NativeBridge.lookupString(9346))) {
                    return;
                }
                AtmDetails obj = null;
                if (value != null) {
                    // copyToRealm is reached through a cast to Realm, so the realm held by
                    // proxyState must be a Realm rather than another BaseRealm subclass, or the
                    // cast throws ClassCastException.
                    boolean isManagedAtmDetails = RealmObjectUtils.isManaged(value);
                    if (!isManagedAtmDetails) {
                        value = ((Realm) proxyState.getRealm()).copyToRealm(value);
                    }
                    obj = value;
                }
                Row row = proxyState.getRow();
                if (obj == null) {
                    row.nullifyLink(columnInfo.atmDetailsIndex);
                } else {
                    // proxyState.checkValidObject(obj) runs before the link is written, with the object being
                    // linked.
                    proxyState.checkValidObject(obj);
                    row.getTable().setLink(columnInfo.atmDetailsIndex, row.getIndex(), ((RealmObjectProxy) obj).getProxyState().getRow().getIndex(), true);
                }
            }
        } else {
            // No copy is made on this path: value must already be a managed RealmObjectProxy,
            // because its row index is read through that cast after checkValidObject.
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().nullifyLink(columnInfo.atmDetailsIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow().setLink(columnInfo.atmDetailsIndex, ((RealmObjectProxy) value).getProxyState().getRow().getIndex());
            }
        }
    }

    @Override
    public boolean realmGet$in_renewal() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.inRenewalIndex);
    }

    @Override
    public void realmSet$in_renewal(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setBoolean(columnInfo.inRenewalIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.inRenewalIndex, value);
        }
    }

    @Override
    public CardNfc realmGet$cardNfc() {
        proxyState.getRealm().checkIfValid();
        if (proxyState.getRow().isNullLink(columnInfo.cardNfcIndex)) {
            return null;
        } else {
            return proxyState.getRealm().createObjectFromRow(
                    CardNfc.class, proxyState.getRow().getLink(columnInfo.cardNfcIndex),
                    false, Collections.<String>emptyList());
        }
    }

    @Override
    public void realmSet$cardNfc(CardNfc value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                if (proxyState.getExcludeFields().contains(NativeBridge.lookupString(9347))) {
                    return;
                }
                CardNfc obj = null;
                if (value != null) {
                    boolean isManagedCardNfc = RealmObjectUtils.isManaged(value);
                    if (!isManagedCardNfc) {
                        value = ((Realm) proxyState.getRealm()).copyToRealm(value);
                    }
                    obj = value;
                }
                Row row = proxyState.getRow();
                if (obj == null) {
                    row.nullifyLink(columnInfo.cardNfcIndex);
                } else {
                    proxyState.checkValidObject(obj);
                    row.getTable().setLink(columnInfo.cardNfcIndex, row.getIndex(), ((RealmObjectProxy) obj).getProxyState().getRow().getIndex(), true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().nullifyLink(columnInfo.cardNfcIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow().setLink(columnInfo.cardNfcIndex, ((RealmObjectProxy) value).getProxyState().getRow().getIndex());
            }
        }
    }

    @Override
    public Renewal realmGet$renewal() {
        proxyState.getRealm().checkIfValid();
        if (proxyState.getRow().isNullLink(columnInfo.renewalIndex)) {
            return null;
        } else {
            return proxyState.getRealm().createObjectFromRow(
                    Renewal.class, proxyState.getRow().getLink(columnInfo.renewalIndex),
                    false, Collections.<String>emptyList());
        }
    }

    @Override
    public void realmSet$renewal(Renewal value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                if (proxyState.getExcludeFields().contains(NativeBridge.lookupString(9349))) {
                    return;
                }
                Renewal obj = null;
                if (value != null) {
                    boolean isManagedRenewal = RealmObjectUtils.isManaged(value);
                    if (!isManagedRenewal) {
                        value = ((Realm) proxyState.getRealm()).copyToRealm(value);
                    }
                    obj = value;
                }
                Row row = proxyState.getRow();
                if (obj == null) {
                    row.nullifyLink(columnInfo.renewalIndex);
                } else {
                    proxyState.checkValidObject(obj);
                    row.getTable().setLink(columnInfo.renewalIndex, row.getIndex(), ((RealmObjectProxy) obj).getProxyState().getRow().getIndex(), true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().nullifyLink(columnInfo.renewalIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow().setLink(columnInfo.renewalIndex, ((RealmObjectProxy) value).getProxyState().getRow().getIndex());
            }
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
        CreditCardRealmProxy aCredit_card = (CreditCardRealmProxy) o;

        String realmName = proxyState.getRealm().getPath();
        String otherRealmName = aCredit_card.proxyState.getRealm().getPath();
        // A null path or table name counts as equal only to another null, so neither comparison
        // throws when a side is null.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null)
            return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aCredit_card.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        if (proxyState.getRow().getIndex() != aCredit_card.proxyState.getRow().getIndex()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The index is folded to an int by XOR of its high and low halves: for rowIndex
        // 0x100000002, rowIndex >>> 32 is 1, the XOR gives 0x100000003 and the cast keeps 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        if (!RealmObjectUtils.isValid(this)) {
            return NativeBridge.lookupString(9350);
        }
        StringBuilder stringBuilder = new StringBuilder(NativeBridge.lookupString(9351));
        stringBuilder.append(NativeBridge.lookupString(9352));
        // Each nullable string column is read twice, once for the null test and once to append,
        // and a null is replaced by its own looked-up string.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : NativeBridge.lookupString(9436));
        stringBuilder.append(NativeBridge.lookupString(9353));
        stringBuilder.append(NativeBridge.lookupString(9354));
        stringBuilder.append(NativeBridge.lookupString(9355));
        stringBuilder.append(realmGet$account_id() != null ? realmGet$account_id() : NativeBridge.lookupString(9437));
        stringBuilder.append(NativeBridge.lookupString(9356));
        stringBuilder.append(NativeBridge.lookupString(9357));
        stringBuilder.append(NativeBridge.lookupString(9358));
        stringBuilder.append(realmGet$inscription() != null ? realmGet$inscription() : NativeBridge.lookupString(9438));
        stringBuilder.append(NativeBridge.lookupString(9359));
        stringBuilder.append(NativeBridge.lookupString(9360));
        stringBuilder.append(NativeBridge.lookupString(9361));
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : NativeBridge.lookupString(9439));
        stringBuilder.append(NativeBridge.lookupString(9362));
        stringBuilder.append(NativeBridge.lookupString(9363));
        stringBuilder.append(NativeBridge.lookupString(9364));
        stringBuilder.append(realmGet$design() != null ? realmGet$design() : NativeBridge.lookupString(9440));
        stringBuilder.append(NativeBridge.lookupString(9365));
        stringBuilder.append(NativeBridge.lookupString(9366));
        stringBuilder.append(NativeBridge.lookupString(9367));
        stringBuilder.append(realmGet$currency() != null ? realmGet$currency() : NativeBridge.lookupString(9441));
        stringBuilder.append(NativeBridge.lookupString(9368));
        stringBuilder.append(NativeBridge.lookupString(9369));
        stringBuilder.append(NativeBridge.lookupString(9370));
        // Primitive columns go straight through StringBuilder.append, so booleans print as true or
        // false and longs in decimal.
        stringBuilder.append(realmGet$physical());
        stringBuilder.append(NativeBridge.lookupString(9371));
        stringBuilder.append(NativeBridge.lookupString(9372));
        stringBuilder.append(NativeBridge.lookupString(9373));
        stringBuilder.append(realmGet$valid_until() != null ? realmGet$valid_until() : NativeBridge.lookupString(9442));
        stringBuilder.append(NativeBridge.lookupString(9374));
        stringBuilder.append(NativeBridge.lookupString(9375));
        stringBuilder.append(NativeBridge.lookupString(9376));
        stringBuilder.append(realmGet$balance());
        stringBuilder.append(NativeBridge.lookupString(9377));
        stringBuilder.append(NativeBridge.lookupString(9378));
        stringBuilder.append(NativeBridge.lookupString(9379));
        stringBuilder.append(realmGet$atm_limit());
        stringBuilder.append(NativeBridge.lookupString(9380));
        stringBuilder.append(NativeBridge.lookupString(9381));
        stringBuilder.append(NativeBridge.lookupString(9382));
        stringBuilder.append(realmGet$transaction_single_limit());
        stringBuilder.append(NativeBridge.lookupString(9383));
        stringBuilder.append(NativeBridge.lookupString(9384));
        stringBuilder.append(NativeBridge.lookupString(9385));
        stringBuilder.append(realmGet$transaction_volume_limit());
        stringBuilder.append(NativeBridge.lookupString(9386));
        stringBuilder.append(NativeBridge.lookupString(9387));
        stringBuilder.append(NativeBridge.lookupString(9388));
        stringBuilder.append(realmGet$email_notification());
        stringBuilder.append(NativeBridge.lookupString(9389));
        stringBuilder.append(NativeBridge.lookupString(9390));
        stringBuilder.append(NativeBridge.lookupString(9391));
        stringBuilder.append(realmGet$sms_notification());
        stringBuilder.append(NativeBridge.lookupString(9392));
        stringBuilder.append(NativeBridge.lookupString(9393));
        stringBuilder.append(NativeBridge.lookupString(9394));
        stringBuilder.append(realmGet$payed());
        stringBuilder.append(NativeBridge.lookupString(9395));
        stringBuilder.append(NativeBridge.lookupString(9396));
        stringBuilder.append(NativeBridge.lookupString(9397));
        stringBuilder.append(realmGet$state() != null ? realmGet$state() : NativeBridge.lookupString(9443));
        stringBuilder.append(NativeBridge.lookupString(9398));
        stringBuilder.append(NativeBridge.lookupString(9399));
        stringBuilder.append(NativeBridge.lookupString(9400));
        stringBuilder.append(realmGet$lock_reason() != null ? realmGet$lock_reason() : NativeBridge.lookupString(9444));
        stringBuilder.append(NativeBridge.lookupString(9401));
        stringBuilder.append(NativeBridge.lookupString(9402));
        stringBuilder.append(NativeBridge.lookupString(9403));
        stringBuilder.append(realmGet$disabled());
        stringBuilder.append(NativeBridge.lookupString(9404));
        stringBuilder.append(NativeBridge.lookupString(9405));
        stringBuilder.append(NativeBridge.lookupString(9406));
        stringBuilder.append(realmGet$created_at() != null ? realmGet$created_at() : NativeBridge.lookupString(9445));
        stringBuilder.append(NativeBridge.lookupString(9407));
        stringBuilder.append(NativeBridge.lookupString(9408));
        stringBuilder.append(NativeBridge.lookupString(9409));
        stringBuilder.append(realmGet$updated_at() != null ? realmGet$updated_at() : NativeBridge.lookupString(9446));
        stringBuilder.append(NativeBridge.lookupString(9410));
        stringBuilder.append(NativeBridge.lookupString(9411));
        stringBuilder.append(NativeBridge.lookupString(9412));
        stringBuilder.append(realmGet$pin() != null ? realmGet$pin() : NativeBridge.lookupString(9447));
        stringBuilder.append(NativeBridge.lookupString(9413));
        stringBuilder.append(NativeBridge.lookupString(9414));
        stringBuilder.append(NativeBridge.lookupString(9415));
        stringBuilder.append(realmGet$pan() != null ? realmGet$pan() : NativeBridge.lookupString(9448));
        stringBuilder.append(NativeBridge.lookupString(9416));
        stringBuilder.append(NativeBridge.lookupString(9417));
        stringBuilder.append(NativeBridge.lookupString(9418));
        stringBuilder.append(realmGet$cvc() != null ? realmGet$cvc() : NativeBridge.lookupString(9449));
        stringBuilder.append(NativeBridge.lookupString(9419));
        stringBuilder.append(NativeBridge.lookupString(9420));
        stringBuilder.append(NativeBridge.lookupString(9421));
        // For a link, only one of two looked-up strings is appended, depending on whether the link
        // is set; the linked object's toString is not called, so the output does not grow with
        // linked rows.
        stringBuilder.append(realmGet$atm_details() != null ? NativeBridge.lookupString(9422) : NativeBridge.lookupString(9450));
        stringBuilder.append(NativeBridge.lookupString(9423));
        stringBuilder.append(NativeBridge.lookupString(9424));
        stringBuilder.append(NativeBridge.lookupString(9425));
        stringBuilder.append(realmGet$in_renewal());
        stringBuilder.append(NativeBridge.lookupString(9426));
        stringBuilder.append(NativeBridge.lookupString(9427));
        stringBuilder.append(NativeBridge.lookupString(9428));
        stringBuilder.append(realmGet$cardNfc() != null ? NativeBridge.lookupString(9429) : NativeBridge.lookupString(9451));
        stringBuilder.append(NativeBridge.lookupString(9430));
        stringBuilder.append(NativeBridge.lookupString(9431));
        stringBuilder.append(NativeBridge.lookupString(9432));
        stringBuilder.append(realmGet$renewal() != null ? NativeBridge.lookupString(9433) : NativeBridge.lookupString(9452));
        stringBuilder.append(NativeBridge.lookupString(9434));
        stringBuilder.append(NativeBridge.lookupString(9435));
        return stringBuilder.toString();
    }
}
