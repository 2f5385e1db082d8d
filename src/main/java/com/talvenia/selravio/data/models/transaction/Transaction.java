/*
 * Holds one transaction record as a flat set of string, long and boolean fields, plus two
 * enum-typed fields. Every public getter and setter for a stored field goes through a matching
 * realmGet$ or realmSet$ method, so a RealmObjectProxy subclass that overrides those methods
 * receives all reads and writes, while the base versions just use the plain fields. Only
 * cc_priority and transaction_type_enum skip that path and are read and written directly. Both
 * constructors first let a proxy instance inject its object context, then mark the record as new.
 * The id is kept twice, as the given string and as its parsed long.
 */
package com.talvenia.selravio.data.models.transaction;

import unnamed.RealmObjectProxy;
import unnamed.RealmObjectUtils;
import unnamed.TransactionRealmProxyInterface;

public class Transaction extends RealmObjectUtils implements TransactionRealmProxyInterface {
    /**
     * Private, so getAlwaysShow is the only way to reach it from outside; with ALWAYS_HIDE it
     * marks the two ends of the non-negative int range.
     */
    private static final int ALWAYS_SHOW = 0;
    /**
     * Public and also returned by getAlwaysHide, so callers can reach it either way; no int value
     * is larger.
     */
    public static final int ALWAYS_HIDE = Integer.MAX_VALUE;
    /**
     * Kept apart from the transaction_type string; nothing in this class derives one from the
     * other, so a caller that needs both must set each itself.
     */
    private TransactionType transaction_type_enum;

    /**
     * Package-private, so only this package can name its constants, though the public getter and
     * setter still pass its values to any caller.
     */
    enum CC_PRIORITY {
        CC_PRIORITY_PAYOUT,
        CC_PRIORITY_RELEASE,
        CC_PRIORITY_PREAUTH,
        CC_PRIORITY_OTHER
    }

    /**
     * ordinal() follows declaration order, so inserting a constant in the middle shifts the
     * ordinal of every constant after it, which matters to any code that stores or compares
     * ordinals.
     */
    public enum TransactionType {
        TRANSACTION_CREDITCARD_PAYOUT,
        TRANSACTION_CREDITCARD_PREAUTH,
        TRANSACTION_CREDITCARD_RELEASE,
        TRANSACTION_CREDITCARD_PAYIN,
        TRANSACTION_CREDITCARD_ANNUAL_FEE,
        TRANSACTION_CREDITCARD_FOREIGN_EXCHANGE_FEE,
        TRANSACTION_CREDITCARD_ATM_FEE,
        TRANSACTION_CREDITCARD_NOTIFICATION_FEE,
        TRANSACTION_CREDITCARD_ORDER_CANCELLATION,
        TRANSACTION_CREDITCARD_ORDER_FEE,
        TRANSACTION_CREDITCARD_ORDER_WITHDRAWAL_FEE,

        TRANSACTION_FIDORPAY_PAYIN,
        TRANSACTION_FIDORPAY_PAYOUT,

        TRANSACTION_EMONEY_PAYIN,

        TRANSACTION_PAYOUT,
        TRANSACTION_SEPA_PAYIN,
        TRANSACTION_SEPA_CORE_DIRECT_DEBIT,
        TRANSACTION_SEPA_B2B_DIRECT_DEBIT,
        TRANSACTION_BONUS,
        TRANSACTION_CREDIT_INTEREST,
        TRANSACTION_DEBIT_INTEREST,
        TRANSACTION_FEE,
        TRANSACTION_FEE_GIROPAY,
        TRANSACTION_PREPAID_MOBILE_TOPUP,

        TRANSACTION_GMT_FEE,
        TRANSACTION_GMT_PAYOUT,
        TRANSACTION_GMT_REFUND,
        TRANSACTION_PRECIOUS_METAL
    }

    /**
     * Numeric form of id, written by setId through Long.valueOf or directly by setId_string; 0
     * until either runs.
     */
    private long id_string;
    /**
     * All default to null; no setter here validates or trims them, and only the two-arg
     * constructor fills created_at and value_date at construction.
     */
    private String id,
            value_date,
            booking_date,
            cc_merchant_name,
            cc_merchant_category,
            created_at,
            cc_category,
            cc_sequence,
            cc_type,
            account_id,
            updated_at,
            transaction_type,
            transaction_type_details,
            subject,
            currency,
            expires_at,
            remote_bic,
            remote_iban,
            remote_account_id,
            remote_name,
            preauth_type,
            preauth_type_details,
            remote_subject,
            remote_nick,
            return_transaction_id,
            internal_transfer_id,
            booking_code,
            jsonResponse,
            contact_name;
    /**
     * Defaults to 0 and is stored as given, with no sign or range check.
     */
    private long amount;
    /**
     * Defaults to null; no realmGet$ or realmSet$ hook exists for it, so a proxy override cannot
     * intercept it.
     */
    private CC_PRIORITY cc_priority;
    /**
     * Both constructors set it to true; only setIs_new or realmSet$is_new can clear it.
     */
    private boolean is_new;

    /**
     * Leaves every field other than is_new at its default (null, 0), so a record built this way
     * has is_new true and nothing else set.
     */
    public Transaction() {
        // a managed proxy sets up its object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
        // Runs after the context injection, so a proxy's overriding realmSet$is_new already has
        // its context when it receives the write.
        realmSet$is_new(true);
    }

    /**
     * Stores both strings as given, without parsing, so any text or null is accepted for the two
     * dates.
     */
    public Transaction(String created_at, String value_date) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
        // Same order as the no-arg constructor: context first, then each write through the
        // realmSet$ methods.
        this.realmSet$is_new(true);
        realmSet$created_at(created_at);
        realmSet$value_date(value_date);
    }

    /**
     * Returns the same value as reading ALWAYS_HIDE directly.
     */
    public static int getAlwaysHide() {
        return ALWAYS_HIDE;
    }

    public static int getAlwaysShow() {
        return ALWAYS_SHOW;
    }

    /**
     * Like every getter for a stored field, this reads through realmGet$ rather than the field, so
     * an overriding proxy supplies the value.
     */
    public String getAccount_id() {
        return realmGet$account_id();
    }

    public long getAmount() {
        return realmGet$amount();
    }

    public String getBooking_code() {
        return realmGet$booking_code();
    }

    public String getBooking_date() {
        return realmGet$booking_date();
    }

    public String getCc_category() {
        return realmGet$cc_category();
    }

    public String getCc_merchant_category() {
        return realmGet$cc_merchant_category();
    }

    public String getCc_merchant_name() {
        return realmGet$cc_merchant_name();
    }

    /**
     * Reads the field directly; the result is null until setCc_priority is called.
     */
    public CC_PRIORITY getCc_priority() {
        return cc_priority;
    }

    public String getCc_sequence() {
        return realmGet$cc_sequence();
    }

    public String getCc_type() {
        return realmGet$cc_type();
    }

    public String getContact_name() {
        return realmGet$contact_name();
    }

    public String getCreated_at() {
        return realmGet$created_at();
    }

    public String getCurrency() {
        return realmGet$currency();
    }

    public String getExpires_at() {
        return realmGet$expires_at();
    }

    public String getId() {
        return realmGet$id();
    }

    /**
     * Returns the long written by setId or setId_string, or 0 if neither ran.
     */
    public long getId_string() {
        return realmGet$id_string();
    }

    public String getInternal_transfer_id() {
        return realmGet$internal_transfer_id();
    }

    public String getJsonResponse() {
        return realmGet$jsonResponse();
    }

    public String getPreauth_type() {
        return realmGet$preauth_type();
    }

    public String getPreauth_type_details() {
        return realmGet$preauth_type_details();
    }

    public String getRemote_account_id() {
        return realmGet$remote_account_id();
    }

    public String getRemote_bic() {
        return realmGet$remote_bic();
    }

    public String getRemote_iban() {
        return realmGet$remote_iban();
    }

    public String getRemote_name() {
        return realmGet$remote_name();
    }

    public String getRemote_nick() {
        return realmGet$remote_nick();
    }

    public String getRemote_subject() {
        return realmGet$remote_subject();
    }

    public String getReturn_transaction_id() {
        return realmGet$return_transaction_id();
    }

    public String getSubject() {
        return realmGet$subject();
    }

    public String getTransaction_type() {
        return realmGet$transaction_type();
    }

    public String getTransaction_type_details() {
        return realmGet$transaction_type_details();
    }

    /**
     * Reads the field directly; setTransaction_type does not fill it, so it can be null while
     * getTransaction_type returns text.
     */
    public TransactionType getTransaction_type_enum() {
        return transaction_type_enum;
    }

    public String getUpdated_at() {
        return realmGet$updated_at();
    }

    public String getValue_date() {
        return realmGet$value_date();
    }

    /**
     * True on every newly constructed instance until setIs_new(false) is called.
     */
    public boolean is_new() {
        return realmGet$is_new();
    }

    /**
     * Every setter for a stored field writes through realmSet$, so an overriding proxy receives
     * the write.
     */
    public void setAccount_id(String account_id) {
        realmSet$account_id(account_id);
    }

    public void setAmount(long amount) {
        realmSet$amount(amount);
    }

    public void setBooking_code(String booking_code) {
        realmSet$booking_code(booking_code);
    }

    public void setBooking_date(String booking_date) {
        realmSet$booking_date(booking_date);
    }

    public void setCc_category(String cc_category) {
        realmSet$cc_category(cc_category);
    }

    public void setCc_merchant_category(String cc_merchant_category) {
        realmSet$cc_merchant_category(cc_merchant_category);
    }

    public void setCc_merchant_name(String cc_merchant_name) {
        realmSet$cc_merchant_name(cc_merchant_name);
    }

    /**
     * Writes the field directly, with no realmSet$ hook in between.
     */
    public void setCc_priority(CC_PRIORITY cc_priority) {
        this.cc_priority = cc_priority;
    }

    public void setCc_sequence(String cc_sequence) {
        realmSet$cc_sequence(cc_sequence);
    }

    public void setCc_type(String cc_type) {
        realmSet$cc_type(cc_type);
    }

    public void setContact_name(String contact_name) {
        realmSet$contact_name(contact_name);
    }

    public void setCreated_at(String created_at) {
        realmSet$created_at(created_at);
    }

    public void setCurrency(String currency) {
        realmSet$currency(currency);
    }

    public void setExpires_at(String expires_at) {
        realmSet$expires_at(expires_at);
    }

    /**
     * Stores the string, then parses it as a signed decimal long into id_string; for example
     * "10452" gives id_string 10452.
     */
    public void setId(String id) {
        realmSet$id(id);
        // A null, empty or non-numeric string, or a number outside the long range, makes
        // Long.valueOf throw NumberFormatException after id has already been replaced, leaving
        // id_string at its previous value.
        realmSet$id_string(Long.valueOf(id));
    }

    /**
     * Sets only the long; id is left as is, so the two can disagree after this call.
     */
    public void setId_string(long id_string) {
        realmSet$id_string(id_string);
    }

    public void setInternal_transfer_id(String internal_transfer_id) {
        realmSet$internal_transfer_id(internal_transfer_id);
    }

    public void setIs_new(boolean is_new) {
        realmSet$is_new(is_new);
    }

    public void setJsonResponse(String jsonResponse) {
        realmSet$jsonResponse(jsonResponse);
    }

    public void setPreauth_type(String preauth_type) {
        realmSet$preauth_type(preauth_type);
    }

    public void setPreauth_type_details(String preauth_type_details) {
        realmSet$preauth_type_details(preauth_type_details);
    }

    public void setRemote_account_id(String remote_account_id) {
        realmSet$remote_account_id(remote_account_id);
    }

    public void setRemote_bic(String remote_bic) {
        realmSet$remote_bic(remote_bic);
    }

    public void setRemote_iban(String remote_iban) {
        realmSet$remote_iban(remote_iban);
    }

    public void setRemote_name(String remote_name) {
        realmSet$remote_name(remote_name);
    }

    public void setRemote_nick(String remote_nick) {
        realmSet$remote_nick(remote_nick);
    }

    public void setRemote_subject(String remote_subject) {
        realmSet$remote_subject(remote_subject);
    }

    public void setReturn_transaction_id(String return_transaction_id) {
        realmSet$return_transaction_id(return_transaction_id);
    }

    public void setSubject(String subject) {
        realmSet$subject(subject);
    }

    /**
     * Stores only the string; the enum set by setTransaction_type_enum is not touched.
     */
    public void setTransaction_type(String transaction_type) {
        realmSet$transaction_type(transaction_type);
    }

    public void setTransaction_type_details(String transaction_type_details) {
        realmSet$transaction_type_details(transaction_type_details);
    }

    /**
     * Writes the field directly, with no realmSet$ hook in between.
     */
    public void setTransaction_type_enum(TransactionType transaction_type_enum) {
        this.transaction_type_enum = transaction_type_enum;
    }

    public void setUpdated_at(String updated_at) {
        realmSet$updated_at(updated_at);
    }

    public void setValue_date(String value_date) {
        realmSet$value_date(value_date);
    }

    /**
     * Each realmGet$ method below returns its plain field; a RealmObjectProxy subclass can
     * override them, and the public getters then return the overridden result.
     */
    @Override
    public String realmGet$account_id() {
        return account_id;
    }

    @Override
    public long realmGet$amount() {
        return amount;
    }

    @Override
    public String realmGet$booking_code() {
        return booking_code;
    }

    @Override
    public String realmGet$booking_date() {
        return booking_date;
    }

    @Override
    public String realmGet$cc_category() {
        return cc_category;
    }

    @Override
    public String realmGet$cc_merchant_category() {
        return cc_merchant_category;
    }

    @Override
    public String realmGet$cc_merchant_name() {
        return cc_merchant_name;
    }

    @Override
    public String realmGet$cc_sequence() {
        return cc_sequence;
    }

    @Override
    public String realmGet$cc_type() {
        return cc_type;
    }

    @Override
    public String realmGet$contact_name() {
        return contact_name;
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
    public String realmGet$expires_at() {
        return expires_at;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    /**
     * Independent of realmGet$id; returns 0 until set.
     */
    @Override
    public long realmGet$id_string() {
        return id_string;
    }

    @Override
    public String realmGet$internal_transfer_id() {
        return internal_transfer_id;
    }

    @Override
    public boolean realmGet$is_new() {
        return is_new;
    }

    @Override
    public String realmGet$jsonResponse() {
        return jsonResponse;
    }

    @Override
    public String realmGet$preauth_type() {
        return preauth_type;
    }

    @Override
    public String realmGet$preauth_type_details() {
        return preauth_type_details;
    }

    @Override
    public String realmGet$remote_account_id() {
        return remote_account_id;
    }

    @Override
    public String realmGet$remote_bic() {
        return remote_bic;
    }

    @Override
    public String realmGet$remote_iban() {
        return remote_iban;
    }

    @Override
    public String realmGet$remote_name() {
        return remote_name;
    }

    @Override
    public String realmGet$remote_nick() {
        return remote_nick;
    }

    @Override
    public String realmGet$remote_subject() {
        return remote_subject;
    }

    @Override
    public String realmGet$return_transaction_id() {
        return return_transaction_id;
    }

    @Override
    public String realmGet$subject() {
        return subject;
    }

    @Override
    public String realmGet$transaction_type() {
        return transaction_type;
    }

    @Override
    public String realmGet$transaction_type_details() {
        return transaction_type_details;
    }

    @Override
    public String realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public String realmGet$value_date() {
        return value_date;
    }

    /**
     * Each realmSet$ method below assigns its parameter as given, with no checks; constructors and
     * public setters route every stored-field write through them.
     */
    @Override
    public void realmSet$account_id(String account_id) {
        this.account_id = account_id;
    }

    @Override
    public void realmSet$amount(long amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$booking_code(String booking_code) {
        this.booking_code = booking_code;
    }

    @Override
    public void realmSet$booking_date(String booking_date) {
        this.booking_date = booking_date;
    }

    @Override
    public void realmSet$cc_category(String cc_category) {
        this.cc_category = cc_category;
    }

    @Override
    public void realmSet$cc_merchant_category(String cc_merchant_category) {
        this.cc_merchant_category = cc_merchant_category;
    }

    @Override
    public void realmSet$cc_merchant_name(String cc_merchant_name) {
        this.cc_merchant_name = cc_merchant_name;
    }

    @Override
    public void realmSet$cc_sequence(String cc_sequence) {
        this.cc_sequence = cc_sequence;
    }

    @Override
    public void realmSet$cc_type(String cc_type) {
        this.cc_type = cc_type;
    }

    @Override
    public void realmSet$contact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    /**
     * Also called by the two-arg constructor with its first argument.
     */
    @Override
    public void realmSet$created_at(String created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    @Override
    public void realmSet$expires_at(String expires_at) {
        this.expires_at = expires_at;
    }

    /**
     * Stores only the string; the parse into id_string happens in setId, so calling this directly
     * leaves the two out of step.
     */
    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$id_string(long id_string) {
        this.id_string = id_string;
    }

    @Override
    public void realmSet$internal_transfer_id(String internal_transfer_id) {
        this.internal_transfer_id = internal_transfer_id;
    }

    /**
     * Both constructors call this with true.
     */
    @Override
    public void realmSet$is_new(boolean is_new) {
        this.is_new = is_new;
    }

    @Override
    public void realmSet$jsonResponse(String jsonResponse) {
        this.jsonResponse = jsonResponse;
    }

    @Override
    public void realmSet$preauth_type(String preauth_type) {
        this.preauth_type = preauth_type;
    }

    @Override
    public void realmSet$preauth_type_details(String preauth_type_details) {
        this.preauth_type_details = preauth_type_details;
    }

    @Override
    public void realmSet$remote_account_id(String remote_account_id) {
        this.remote_account_id = remote_account_id;
    }

    @Override
    public void realmSet$remote_bic(String remote_bic) {
        this.remote_bic = remote_bic;
    }

    @Override
    public void realmSet$remote_iban(String remote_iban) {
        this.remote_iban = remote_iban;
    }

    @Override
    public void realmSet$remote_name(String remote_name) {
        this.remote_name = remote_name;
    }

    @Override
    public void realmSet$remote_nick(String remote_nick) {
        this.remote_nick = remote_nick;
    }

    @Override
    public void realmSet$remote_subject(String remote_subject) {
        this.remote_subject = remote_subject;
    }

    @Override
    public void realmSet$return_transaction_id(String return_transaction_id) {
        this.return_transaction_id = return_transaction_id;
    }

    @Override
    public void realmSet$subject(String subject) {
        this.subject = subject;
    }

    @Override
    public void realmSet$transaction_type(String transaction_type) {
        this.transaction_type = transaction_type;
    }

    @Override
    public void realmSet$transaction_type_details(String transaction_type_details) {
        this.transaction_type_details = transaction_type_details;
    }

    @Override
    public void realmSet$updated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Also called by the two-arg constructor with its second argument.
     */
    @Override
    public void realmSet$value_date(String value_date) {
        this.value_date = value_date;
    }
}
