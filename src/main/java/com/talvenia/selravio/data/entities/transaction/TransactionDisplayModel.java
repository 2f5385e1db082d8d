/*
 * Holds one transaction as the screen consumes it: raw API fields such as ids, amount, dates,
 * counterparty and card data, together with the title, subtitle, details, header and icon strings
 * to show. Nearly every public getter and setter forwards to a realmGet$ or realmSet$ method, and
 * those implement TransactionRealmInterface by touching the private fields. A subclass that
 * overrides the accessors therefore sees those reads and writes. transaction_type_enum bypasses
 * this path, and getIcon adds a lookup in PFMHelper before falling back to the stored icon.
 */
package com.talvenia.selravio.data.entities.transaction;

import com.talvenia.selravio.controllers.helpers.PFMHelper;
import com.talvenia.selravio.data.models.transaction.Transaction;

import java.util.Date;

import unnamed.RealmObjectProxy;
import unnamed.RealmObjectUtils;
import unnamed.TransactionRealmInterface;

/**
 * This class is used for show the transaction in the display.
 * The class inherits from the RealmObjectUtils.
 *
 * @see com.talvenia.selravio.data.models.transaction.Transaction
 */
public class TransactionDisplayModel extends RealmObjectUtils implements TransactionRealmInterface {
    /**
     * The transaction id.
     */
    private String id;

    /**
     * The account ID for this transaction.
     */
    private String account_id;

    /**
     * The transaction's display type.
     */
    private String displayType;

    /**
     * Transaction type.
     *
     * @see Transaction.TransactionType
     */
    private String transaction_type;

    /**
     * Transaction type as an enum value.
     *
     * @see Transaction.TransactionType
     */
    private Transaction.TransactionType transaction_type_enum;

    /**
     * The transaction amount.
     */
    private long amount;

    /**
     * The currency.
     */
    private String currency;

    /**
     * The transaction's booking date.
     */
    private String booking_date;

    /**
     * The transaction's value date.
     */
    private String value_date;

    /**
     * The transaction subject.
     */
    private String subject;

    /**
     * When this object was created.
     */
    private String created_at;

    /**
     * When this object was updated.
     */
    private String updatet_at;

    /**
     * The IBAN of the remote account, if applicable
     */
    private String iban;

    /**
     * The BIC of the remote account, if applicable
     */
    private String bic;

    /**
     * The recipient of a person-to-person payment.
     */
    private String p2p_recipient;

    /**
     * The recipient name if available.
     */
    private String remote_name;

    /**
     * The nick name of the remote user.
     */
    private String remote_nick;

    /**
     * The card merchant name.
     */
    private String cc_merchant_name;

    /**
     * The card transaction category.
     */
    private String cc_category;

    /**
     * The merchant category code if available.
     */
    private String cc_merchant_category;

    /**
     * The card transaction type.
     */
    private String cc_type;

    /**
     * The foreign currency.
     */
    private String cc_foreign_currency;

    /**
     * The foreign exchange rate.
     */
    private String cc_foreign_exchange_rate;

    /**
     * The foreign transaction amount.
     */
    private long cc_foreign_amount;

    /**
     * The card transaction sequence.
     */
    private String cc_sequence;

    /**
     * The related transaction id.
     */
    private String transaction_id;

    /**
     * True if this is a pre-auth transaction.
     */
    private boolean is_preauth;

    /**
     * Reference for day and time.
     */
    private String order_date;

    /**
     * The PFM category id.
     *
     * @see com.talvenia.selravio.controllers.helpers.PFMHelper.PFMDetails.CATEGORY
     */
    private int categoryPFM;

    /**
     * The time for this transaction.
     */
    private long timestamp;

    /**
     * Kept separately from the order_date string and the timestamp long; nothing in the class
     * keeps the three in step, so each must be set on its own.
     */
    private Date orderAt;

    /**
     * The title for this transaction.
     */
    private String title;

    /**
     * The subtitle for this transaction.
     */
    private String subtitle;

    /**
     * The details for this transaction. This contains the details of the transaction.
     */
    private String details;

    /**
     * The headerDetails for this transaction. This contains the header that show on the details screen.
     */
    private String headerDetails;

    /**
     * The stored icon name. getIcon returns it only when the merchant-category lookup yields
     * nothing.
     */
    private String icon;
    /**
     * Reached through getBonusRewardsAmonut and setBonusRewardsAmonut, whose spelling differs from
     * the field's, so search for both spellings when changing it.
     */
    private String bonusRewardsAmount;

    /**
     * Constructor of the class.
     * Set the value of the is_preauth attribute to false.
     */
    public TransactionDisplayModel() {
        // Context injection runs only when this instance is itself a RealmObjectProxy. It happens
        // before the realmSet$ call below, so that setter is dispatched on an object that has
        // already been injected.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }

        // A plain instance already has false by Java default. Going through realmSet$ instead of
        // the field matters when an overriding setter receives the value.
        realmSet$is_preauth(false);
    }

    /**
     * This getter and those after it read through realmGet$, never the field directly, so
     * overrides of the realmGet$ methods decide what callers see.
     */
    public String getAccount_id() {
        return realmGet$account_id();
    }

    /**
     * Held as a long; this class applies no scaling to it.
     */
    public long getAmount() {
        return realmGet$amount();
    }

    public String getBic() {
        return realmGet$bic();
    }

    /**
     * Returns the bonusRewardsAmount value despite the different spelling in the method name.
     */
    public String getBonusRewardsAmonut() {
        return realmGet$bonusRewardsAmount();
    }

    public String getBooking_date() {
        return realmGet$booking_date();
    }

    public int getCategoryPFM() {
        return realmGet$categoryPFM();
    }

    public String getCc_category() {
        return realmGet$cc_category();
    }

    public long getCc_foreign_amount() {
        return realmGet$cc_foreign_amount();
    }

    public String getCc_foreign_currency() {
        return realmGet$cc_foreign_currency();
    }

    public String getCc_foreign_exchange_rate() {
        return realmGet$cc_foreign_exchange_rate();
    }

    public String getCc_merchant_category() {
        return realmGet$cc_merchant_category();
    }

    public String getCc_merchant_name() {
        return realmGet$cc_merchant_name();
    }

    public String getCc_sequence() {
        return realmGet$cc_sequence();
    }

    public String getCc_type() {
        return realmGet$cc_type();
    }

    public String getCreated_at() {
        return realmGet$created_at();
    }

    public String getCurrency() {
        return realmGet$currency();
    }

    public String getDetails() {
        return realmGet$details();
    }

    public String getDisplayType() {
        return realmGet$displayType();
    }

    public String getHeaderDetails() {
        return realmGet$headerDetails();
    }

    public String getIban() {
        return realmGet$iban();
    }

    /**
     * Prefers the icon from the merchant category. If cc_merchant_category is non-null and
     * PFMHelper.detailsForCategoryIdText returns details, their icon is returned. If the category
     * is null or the lookup returns null, the stored icon is returned instead. Setting an icon
     * therefore has no visible effect while the merchant category resolves.
     */
    public String getIcon() {
        if (getCc_merchant_category() != null) {
            PFMHelper.PFMDetails pfmDetails = PFMHelper.detailsForCategoryIdText(getCc_merchant_category());
            if (pfmDetails != null) {
                return pfmDetails.getIcon();
            }
        }
        return realmGet$icon();
    }

    public String getId() {
        return realmGet$id();
    }

    public Date getOrderAt() {
        return realmGet$orderAt();
    }

    public String getOrder_date() {
        return realmGet$order_date();
    }

    public String getP2p_recipient() {
        return realmGet$p2p_recipient();
    }

    public String getRemote_name() {
        return realmGet$remote_name();
    }

    public String getRemote_nick() {
        return realmGet$remote_nick();
    }

    public String getSubject() {
        return realmGet$subject();
    }

    public String getSubtitle() {
        return realmGet$subtitle();
    }

    public long getTimestamp() {
        return realmGet$timestamp();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getTransaction_id() {
        return realmGet$transaction_id();
    }

    public String getTransaction_type() {
        return realmGet$transaction_type();
    }

    /**
     * Reads the field directly with no realmGet$ counterpart, so it lives only on this instance
     * and is independent of the transaction_type string.
     */
    public Transaction.TransactionType getTransaction_type_enum() {
        return transaction_type_enum;
    }

    /**
     * The accessor keeps the field's spelling, updatet_at.
     */
    public String getUpdatet_at() {
        return realmGet$updatet_at();
    }

    public String getValue_date() {
        return realmGet$value_date();
    }

    /**
     * The only boolean getter, and it is named is_preauth instead of get... or is....
     */
    public boolean is_preauth() {
        return realmGet$is_preauth();
    }

    /**
     * Each setter writes through realmSet$, so overrides of the realmSet$ methods receive every
     * value set here.
     */
    public void setAccount_id(String account_id) {
        realmSet$account_id(account_id);
    }

    public void setAmount(long amount) {
        realmSet$amount(amount);
    }

    public void setBic(String bic) {
        realmSet$bic(bic);
    }

    /**
     * Stores into bonusRewardsAmount; only the parameter and method names use the other spelling.
     */
    public void setBonusRewardsAmonut(String bonusRewardsAmonut) {
        realmSet$bonusRewardsAmount(bonusRewardsAmonut);
    }

    public void setBooking_date(String booking_date) {
        realmSet$booking_date(booking_date);
    }

    public void setCategoryPFM(int categoryPFM) {
        realmSet$categoryPFM(categoryPFM);
    }

    public void setCc_category(String cc_category) {
        realmSet$cc_category(cc_category);
    }

    public void setCc_foreign_amount(long cc_foreign_amount) {
        realmSet$cc_foreign_amount(cc_foreign_amount);
    }

    public void setCc_foreign_currency(String cc_foreign_currency) {
        realmSet$cc_foreign_currency(cc_foreign_currency);
    }

    public void setCc_foreign_exchange_rate(String cc_foreign_exchange_rate) {
        realmSet$cc_foreign_exchange_rate(cc_foreign_exchange_rate);
    }

    /**
     * Also changes what getIcon returns, because that method looks up the merchant category first.
     */
    public void setCc_merchant_category(String cc_merchant_category) {
        realmSet$cc_merchant_category(cc_merchant_category);
    }

    public void setCc_merchant_name(String cc_merchant_name) {
        realmSet$cc_merchant_name(cc_merchant_name);
    }

    public void setCc_sequence(String cc_sequence) {
        realmSet$cc_sequence(cc_sequence);
    }

    public void setCc_type(String cc_type) {
        realmSet$cc_type(cc_type);
    }

    public void setCreated_at(String created_at) {
        realmSet$created_at(created_at);
    }

    public void setCurrency(String currency) {
        realmSet$currency(currency);
    }

    public void setDetails(String details) {
        realmSet$details(details);
    }

    public void setDisplayType(String displayType) {
        realmSet$displayType(displayType);
    }

    public void setHeaderDetails(String headerDetails) {
        realmSet$headerDetails(headerDetails);
    }

    public void setIban(String iban) {
        realmSet$iban(iban);
    }

    /**
     * May not change getIcon's result when the merchant category resolves through PFMHelper.
     */
    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setIs_preauth(boolean is_preauth) {
        realmSet$is_preauth(is_preauth);
    }

    public void setOrderAt(Date orderAt) {
        realmSet$orderAt(orderAt);
    }

    public void setOrder_date(String order_date) {
        realmSet$order_date(order_date);
    }

    public void setP2p_recipient(String p2p_recipient) {
        realmSet$p2p_recipient(p2p_recipient);
    }

    public void setRemote_name(String remote_name) {
        realmSet$remote_name(remote_name);
    }

    public void setRemote_nick(String remote_nick) {
        realmSet$remote_nick(remote_nick);
    }

    public void setSubject(String subject) {
        realmSet$subject(subject);
    }

    public void setSubtitle(String subtitle) {
        realmSet$subtitle(subtitle);
    }

    public void setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public void setTransaction_id(String transaction_id) {
        realmSet$transaction_id(transaction_id);
    }

    /**
     * Updates only the string form; transaction_type_enum is not derived from it and must be set
     * separately if needed.
     */
    public void setTransaction_type(String transaction_type) {
        realmSet$transaction_type(transaction_type);
    }

    /**
     * Writes the field directly, outside the realmSet$ path, and leaves the transaction_type
     * string untouched.
     */
    public void setTransaction_type_enum(Transaction.TransactionType transaction_type_enum) {
        this.transaction_type_enum = transaction_type_enum;
    }

    public void setUpdatet_at(String updatet_at) {
        realmSet$updatet_at(updatet_at);
    }

    public void setValue_date(String value_date) {
        realmSet$value_date(value_date);
    }

    /**
     * The realmGet$ and realmSet$ methods below satisfy TransactionRealmInterface and are the only
     * code that touches the private fields other than transaction_type_enum. Each one is a plain
     * read or a plain assignment.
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
    public String realmGet$bic() {
        return bic;
    }

    @Override
    public String realmGet$bonusRewardsAmount() {
        return bonusRewardsAmount;
    }

    @Override
    public String realmGet$booking_date() {
        return booking_date;
    }

    @Override
    public int realmGet$categoryPFM() {
        return categoryPFM;
    }

    @Override
    public String realmGet$cc_category() {
        return cc_category;
    }

    @Override
    public long realmGet$cc_foreign_amount() {
        return cc_foreign_amount;
    }

    @Override
    public String realmGet$cc_foreign_currency() {
        return cc_foreign_currency;
    }

    @Override
    public String realmGet$cc_foreign_exchange_rate() {
        return cc_foreign_exchange_rate;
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
    public String realmGet$created_at() {
        return created_at;
    }

    @Override
    public String realmGet$currency() {
        return currency;
    }

    @Override
    public String realmGet$details() {
        return details;
    }

    @Override
    public String realmGet$displayType() {
        return displayType;
    }

    @Override
    public String realmGet$headerDetails() {
        return headerDetails;
    }

    @Override
    public String realmGet$iban() {
        return iban;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$is_preauth() {
        return is_preauth;
    }

    @Override
    public Date realmGet$orderAt() {
        return orderAt;
    }

    @Override
    public String realmGet$order_date() {
        return order_date;
    }

    @Override
    public String realmGet$p2p_recipient() {
        return p2p_recipient;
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
    public String realmGet$subject() {
        return subject;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$transaction_id() {
        return transaction_id;
    }

    @Override
    public String realmGet$transaction_type() {
        return transaction_type;
    }

    @Override
    public String realmGet$updatet_at() {
        return updatet_at;
    }

    @Override
    public String realmGet$value_date() {
        return value_date;
    }

    @Override
    public void realmSet$account_id(String account_id) {
        this.account_id = account_id;
    }

    @Override
    public void realmSet$amount(long amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$bic(String bic) {
        this.bic = bic;
    }

    @Override
    public void realmSet$bonusRewardsAmount(String bonusRewardsAmount) {
        this.bonusRewardsAmount = bonusRewardsAmount;
    }

    @Override
    public void realmSet$booking_date(String booking_date) {
        this.booking_date = booking_date;
    }

    @Override
    public void realmSet$categoryPFM(int categoryPFM) {
        this.categoryPFM = categoryPFM;
    }

    @Override
    public void realmSet$cc_category(String cc_category) {
        this.cc_category = cc_category;
    }

    @Override
    public void realmSet$cc_foreign_amount(long cc_foreign_amount) {
        this.cc_foreign_amount = cc_foreign_amount;
    }

    @Override
    public void realmSet$cc_foreign_currency(String cc_foreign_currency) {
        this.cc_foreign_currency = cc_foreign_currency;
    }

    @Override
    public void realmSet$cc_foreign_exchange_rate(String cc_foreign_exchange_rate) {
        this.cc_foreign_exchange_rate = cc_foreign_exchange_rate;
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
    public void realmSet$created_at(String created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    @Override
    public void realmSet$details(String details) {
        this.details = details;
    }

    @Override
    public void realmSet$displayType(String displayType) {
        this.displayType = displayType;
    }

    @Override
    public void realmSet$headerDetails(String headerDetails) {
        this.headerDetails = headerDetails;
    }

    @Override
    public void realmSet$iban(String iban) {
        this.iban = iban;
    }

    /**
     * Backs setIcon; getIcon reads this value only as its fallback.
     */
    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    /**
     * The constructor calls this one to start every instance with is_preauth false.
     */
    @Override
    public void realmSet$is_preauth(boolean is_preauth) {
        this.is_preauth = is_preauth;
    }

    @Override
    public void realmSet$orderAt(Date orderAt) {
        this.orderAt = orderAt;
    }

    @Override
    public void realmSet$order_date(String order_date) {
        this.order_date = order_date;
    }

    @Override
    public void realmSet$p2p_recipient(String p2p_recipient) {
        this.p2p_recipient = p2p_recipient;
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
    public void realmSet$subject(String subject) {
        this.subject = subject;
    }

    @Override
    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$transaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    @Override
    public void realmSet$transaction_type(String transaction_type) {
        this.transaction_type = transaction_type;
    }

    @Override
    public void realmSet$updatet_at(String updatet_at) {
        this.updatet_at = updatet_at;
    }

    @Override
    public void realmSet$value_date(String value_date) {
        this.value_date = value_date;
    }
}
