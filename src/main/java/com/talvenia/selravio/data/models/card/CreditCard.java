/*
 * Stores one card's account link, display attributes, limit amounts, notification flags, state,
 * nested NFC, ATM, limits and renewal objects, and its PIN, PAN and CVC as strings. Every field
 * except limits has a realmGet$/realmSet$ pair, and the public getters, setters and copy
 * constructor go through those pairs, so overriding them in a subclass redirects those reads and
 * writes; limits alone is read and written directly. Only cardNfc carries Gson annotations; the
 * other fields have none, so Gson by default matches them to JSON keys by their own snake_case
 * names. The three constructors share the same injection step and differ only in how much they
 * fill in afterwards.
 */
package com.talvenia.selravio.data.models.card;

import com.talvenia.selravio.data.entities.card.AtmDetails;
import com.talvenia.selravio.data.entities.card.Limits;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import unnamed.CardRealmInterface;
import unnamed.RealmObjectProxy;
import unnamed.RealmObjectUtils;
import unnamed.TextFormatUtils;

/**
 * Model which contains data about credit card.
 */

public class CreditCard extends RealmObjectUtils implements CardRealmInterface {

    /**
     * Card identifier kept as a String, unlike the Integer ids of CardNfc and Renewal; the
     * single-argument constructor sets only this field.
     */
    private String id;
    private String account_id;
    private String inscription;
    private String type;
    private String design;
    private String currency;

    /**
     * The primitive flags and amounts below default to false and 0 when never set or absent from
     * JSON, so a missing value cannot be told apart from an explicit false or 0.
     */
    private boolean physical;
    /**
     * Expiry, creation and update times are kept as raw strings; nothing in this class parses or
     * validates their format.
     */
    private String valid_until;
    private boolean in_renewal;
    private long balance;
    private long atm_limit;
    private long transaction_single_limit;
    private long transaction_volume_limit;
    private boolean email_notification;
    private boolean sms_notification;
    private boolean payed;
    /**
     * Plain string; setState accepts any value, null included, and this class defines no set of
     * allowed states.
     */
    private String state;
    private String lock_reason;
    private boolean disabled;
    private String created_at;
    private String updated_at;

    /**
     * The only annotated field, mapping the JSON key card_nfc onto the camelCase field name.
     */
    @SerializedName("card_nfc")
    @Expose
    private CardNfc cardNfc;

    // sensitive information
    private String pin;
    private String pan;
    private String cvc;

    /**
     * Limits has no realmGet$/realmSet$ pair, so getLimits, setLimits and the copy constructor
     * touch this field directly.
     */
    private Limits limits;
    private AtmDetails atm_details;
    /**
     * Renewal is the one accessor-backed field the copy constructor does not copy.
     */
    private Renewal renewal;

    /**
     * No-argument form: after the optional injection every field keeps its Java default of null,
     * false or 0.
     */
    public CreditCard() {
        // The cast and injectObjectContext call happen only when the runtime object implements
        // RealmObjectProxy; the other constructors repeat this same check.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
    }

    /**
     * Creates a card carrying only an id; for example new CreditCard("42") gives getId() equal to
     * "42" with every other field at its default.
     */
    public CreditCard(String id) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
        // Placed after the injection block, so an overridden realmSet$id always runs after
        // injectObjectContext.
        realmSet$id(id);
    }

    /**
     * Builds a field-by-field copy by reading src through its public getters and writing through
     * this object's realmSet$ accessors; src must not be null, since the first getter call on it
     * would throw NullPointerException.
     */
    public CreditCard(CreditCard src) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
        // The constructor itself makes no copies of nested objects: atm_details, cardNfc and
        // limits are stored as the references the getters return, so in the base class both cards
        // share the same nested instances.
        realmSet$id(src.getId());
        realmSet$account_id(src.getAccount_id());
        realmSet$inscription(src.getInscription());
        realmSet$type(src.getType());
        realmSet$design(src.getDesign());
        realmSet$currency(src.getCurrency());
        realmSet$physical(src.isPhysical());
        realmSet$valid_until(src.getValid_until());
        realmSet$balance(src.getBalance());
        realmSet$atm_limit(src.getAtm_limit());
        realmSet$transaction_single_limit(src.getTransaction_single_limit());
        realmSet$transaction_volume_limit(src.getTransaction_volume_limit());
        realmSet$email_notification(src.isEmail_notification());
        realmSet$sms_notification(src.isSms_notification());
        realmSet$payed(src.isPayed());
        realmSet$state(src.getState());
        realmSet$lock_reason(src.getLock_reason());
        realmSet$disabled(src.isDisabled());
        realmSet$created_at(src.getCreated_at());
        realmSet$updated_at(src.getUpdated_at());
        // PIN, PAN and CVC are copied along with every other value.
        realmSet$pin(src.getPin());
        realmSet$pan(src.getPan());
        realmSet$cvc(src.getCvc());
        realmSet$atm_details(src.getAtm_details());
        // Assigned to the field directly because limits has no realmSet$ accessor.
        this.limits = src.getLimits();
        realmSet$cardNfc(src.getCardNfc());
        // The in_renewal flag is copied but the renewal object is not, so the new card's
        // getRenewal returns null.
        realmSet$in_renewal(src.isIn_renewal());
    }

    public String getDesign() {
        return realmGet$design();
    }

    public void setDesign(String design) {
        realmSet$design(design);
    }

    public String getCurrency() {
        return realmGet$currency();
    }

    public void setCurrency(String currency) {
        realmSet$currency(currency);
    }

    public String getUpdated_at() {
        return realmGet$updated_at();
    }

    public void setUpdated_at(String updated_at) {
        realmSet$updated_at(updated_at);
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    public boolean isDisabled() {
        return realmGet$disabled();
    }

    public void setDisabled(boolean disabled) {
        realmSet$disabled(disabled);
    }

    public String getType() {
        return realmGet$type();
    }

    /**
     * Inscription text as formatted by TextFormatUtils, which receives null when no inscription is
     * set.
     */
    public String getFormatInscription() {
        return TextFormatUtils.formatInscription(realmGet$inscription());
    }

    /**
     * Returned as stored; this class does no arithmetic or scaling on the balance.
     */
    public long getBalance() {
        return realmGet$balance();
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getValid_until() {
        return realmGet$valid_until();
    }

    public String getInscription() {
        return realmGet$inscription();
    }

    public void setInscription(String inscription) {
        realmSet$inscription(inscription);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getLock_reason() {
        return realmGet$lock_reason();
    }

    public long getTransaction_volume_limit() {
        return realmGet$transaction_volume_limit();
    }

    public long getAtm_limit() {
        return realmGet$atm_limit();
    }

    public long getTransaction_single_limit() {
        return realmGet$transaction_single_limit();
    }

    public AtmDetails getAtm_details() {
        return realmGet$atm_details();
    }

    public void setAtm_details(AtmDetails atm_details) {
        realmSet$atm_details(atm_details);
    }

    public boolean isSms_notification() {
        return realmGet$sms_notification();
    }

    public void setSms_notification(boolean sms_notification) {
        realmSet$sms_notification(sms_notification);
    }

    public boolean isEmail_notification() {
        return realmGet$email_notification();
    }

    public void setEmail_notification(boolean email_notification) {
        realmSet$email_notification(email_notification);
    }

    /**
     * Reads the field directly, so an override of the realmGet$ methods has no effect on this
     * value.
     */
    public Limits getLimits() {
        return limits;
    }

    public void setLimits(Limits limits) {
        this.limits = limits;
    }

    public String getState() {
        return realmGet$state();
    }

    /**
     * The balance and limit setters accept any long, negatives included; nothing here checks
     * ranges or the relation between the three limits.
     */
    public void setBalance(long balance) {
        realmSet$balance(balance);
    }

    public void setTransaction_single_limit(long transaction_single_limit) {
        realmSet$transaction_single_limit(transaction_single_limit);
    }

    public void setTransaction_volume_limit(long transaction_volume_limit) {
        realmSet$transaction_volume_limit(transaction_volume_limit);
    }

    public void setAtm_limit(long atm_limit) {
        realmSet$atm_limit(atm_limit);
    }

    public boolean isPhysical() {
        return realmGet$physical();
    }

    public void setPhysical(boolean physical) {
        realmSet$physical(physical);
    }

    public String getCreated_at() {
        return realmGet$created_at();
    }

    public void setCreated_at(String created_at) {
        realmSet$created_at(created_at);
    }

    public void setValid_until(String valid_until) {
        realmSet$valid_until(valid_until);
    }

    public void setLock_reason(String lock_reason) {
        realmSet$lock_reason(lock_reason);
    }

    /**
     * Null until set or supplied under the card_nfc key in JSON.
     */
    public CardNfc getCardNfc() {
        return realmGet$cardNfc();
    }

    public void setCardNfc(CardNfc cardNfc) {
        realmSet$cardNfc(cardNfc);
    }

    public String getAccount_id() {
        return realmGet$account_id();
    }

    public void setAccount_id(String account_id) {
        realmSet$account_id(account_id);
    }

    /**
     * Stored separately from the renewal object; nothing here keeps this flag in step with whether
     * getRenewal returns null.
     */
    public boolean isIn_renewal() {
        return realmGet$in_renewal();
    }

    public void setIn_renewal(boolean in_renewal) {
        realmSet$in_renewal(in_renewal);
    }

    public Renewal getRenewal() {
        return realmGet$renewal();
    }

    public void setRenewal(Renewal renewal) {
        realmSet$renewal(renewal);
    }

    /////////////////////////// PIN, PAN, CVC ////////////////////////////////

    public String getPin() {
        return realmGet$pin();
    }

    /**
     * Any string, null included, is stored unchanged; no format or length is checked for PIN, PAN
     * or CVC.
     */
    public void setPin(String pin) {
        realmSet$pin(pin);
    }

    public String getPan() {
        return realmGet$pan();
    }

    public void setPan(String pan) {
        realmSet$pan(pan);
    }

    public String getCvc() {
        return realmGet$cvc();
    }

    public void setCvc(String cvc) {
        realmSet$cvc(cvc);
    }

    /**
     * Spelled payed throughout, so with the default name matching the JSON key is payed as well.
     */
    public boolean isPayed() {
        return realmGet$payed();
    }

    public void setPayed(boolean payed) {
        realmSet$payed(payed);
    }

    /**
     * Base accessors: each realmGet$ returns its field and each realmSet$ assigns it with no other
     * effect, and every public getter and setter above except getLimits and setLimits delegates to
     * them.
     */
    @Override
    public String realmGet$account_id() {
        return account_id;
    }

    @Override
    public AtmDetails realmGet$atm_details() {
        return atm_details;
    }

    @Override
    public long realmGet$atm_limit() {
        return atm_limit;
    }

    @Override
    public long realmGet$balance() {
        return balance;
    }

    @Override
    public CardNfc realmGet$cardNfc() {
        return cardNfc;
    }

    @Override
    public String realmGet$created_at() {
        return created_at;
    }

    @Override
    public String realmGet$currency() {
        return currency;
    }

    @Override
    public String realmGet$cvc() {
        return cvc;
    }

    @Override
    public String realmGet$design() {
        return design;
    }

    @Override
    public boolean realmGet$disabled() {
        return disabled;
    }

    @Override
    public boolean realmGet$email_notification() {
        return email_notification;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$in_renewal() {
        return in_renewal;
    }

    @Override
    public String realmGet$inscription() {
        return inscription;
    }

    @Override
    public String realmGet$lock_reason() {
        return lock_reason;
    }

    @Override
    public String realmGet$pan() {
        return pan;
    }

    @Override
    public boolean realmGet$payed() {
        return payed;
    }

    @Override
    public boolean realmGet$physical() {
        return physical;
    }

    @Override
    public String realmGet$pin() {
        return pin;
    }

    @Override
    public Renewal realmGet$renewal() {
        return renewal;
    }

    @Override
    public boolean realmGet$sms_notification() {
        return sms_notification;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public long realmGet$transaction_single_limit() {
        return transaction_single_limit;
    }

    @Override
    public long realmGet$transaction_volume_limit() {
        return transaction_volume_limit;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public String realmGet$valid_until() {
        return valid_until;
    }

    /**
     * Base setters overwrite the field without checks, so null is accepted for every reference
     * field.
     */
    @Override
    public void realmSet$account_id(String account_id) {
        this.account_id = account_id;
    }

    @Override
    public void realmSet$atm_details(AtmDetails atm_details) {
        this.atm_details = atm_details;
    }

    @Override
    public void realmSet$atm_limit(long atm_limit) {
        this.atm_limit = atm_limit;
    }

    @Override
    public void realmSet$balance(long balance) {
        this.balance = balance;
    }

    @Override
    public void realmSet$cardNfc(CardNfc cardNfc) {
        this.cardNfc = cardNfc;
    }

    @Override
    public void realmSet$created_at(String created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    @Override
    public void realmSet$cvc(String cvc) {
        this.cvc = cvc;
    }

    @Override
    public void realmSet$design(String design) {
        this.design = design;
    }

    @Override
    public void realmSet$disabled(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public void realmSet$email_notification(boolean email_notification) {
        this.email_notification = email_notification;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$in_renewal(boolean in_renewal) {
        this.in_renewal = in_renewal;
    }

    @Override
    public void realmSet$inscription(String inscription) {
        this.inscription = inscription;
    }

    @Override
    public void realmSet$lock_reason(String lock_reason) {
        this.lock_reason = lock_reason;
    }

    @Override
    public void realmSet$pan(String pan) {
        this.pan = pan;
    }

    @Override
    public void realmSet$payed(boolean payed) {
        this.payed = payed;
    }

    @Override
    public void realmSet$physical(boolean physical) {
        this.physical = physical;
    }

    @Override
    public void realmSet$pin(String pin) {
        this.pin = pin;
    }

    /**
     * The only place renewal is written; the copy constructor never calls it.
     */
    @Override
    public void realmSet$renewal(Renewal renewal) {
        this.renewal = renewal;
    }

    @Override
    public void realmSet$sms_notification(boolean sms_notification) {
        this.sms_notification = sms_notification;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$transaction_single_limit(long transaction_single_limit) {
        this.transaction_single_limit = transaction_single_limit;
    }

    @Override
    public void realmSet$transaction_volume_limit(long transaction_volume_limit) {
        this.transaction_volume_limit = transaction_volume_limit;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$updated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public void realmSet$valid_until(String valid_until) {
        this.valid_until = valid_until;
    }
}
