package unnamed;

import java.util.Date;

/**
 * Accessor contract of a transaction as the list shows it (TransactionDisplayModel): the managed
 * proxy and the unmanaged model read and write its fields through these.
 */
public interface TransactionRealmInterface {
    /**
     * Each getter has a setter of the same field and type. Names must stay exactly as written,
     * updatet_at included, since they are the stored field names the proxy reads and writes.
     */
    String realmGet$account_id();
    /**
     * amount is a whole number, held as long rather than a floating value.
     */
    long realmGet$amount();
    String realmGet$bic();
    String realmGet$bonusRewardsAmount();
    String realmGet$booking_date();
    /**
     * categoryPFM is held as an int.
     */
    int realmGet$categoryPFM();
    String realmGet$cc_category();
    long realmGet$cc_foreign_amount();
    String realmGet$cc_foreign_currency();
    String realmGet$cc_foreign_exchange_rate();
    String realmGet$cc_merchant_category();
    String realmGet$cc_merchant_name();
    String realmGet$cc_sequence();
    String realmGet$cc_type();
    String realmGet$created_at();
    String realmGet$currency();
    String realmGet$details();
    String realmGet$displayType();
    String realmGet$headerDetails();
    String realmGet$iban();
    String realmGet$icon();
    String realmGet$id();
    /**
     * is_preauth is the only boolean field.
     */
    boolean realmGet$is_preauth();
    /**
     * orderAt is the only Date; the other date fields are kept as strings as they come.
     */
    Date realmGet$orderAt();
    String realmGet$order_date();
    String realmGet$p2p_recipient();
    String realmGet$remote_name();
    String realmGet$remote_nick();
    String realmGet$subject();
    String realmGet$subtitle();
    /**
     * timestamp is a long, apart from the string dates.
     */
    long realmGet$timestamp();
    String realmGet$title();
    String realmGet$transaction_id();
    String realmGet$transaction_type();
    String realmGet$updatet_at();
    String realmGet$value_date();
    void realmSet$account_id(String account_id);
    void realmSet$amount(long amount);
    void realmSet$bic(String bic);
    void realmSet$bonusRewardsAmount(String bonusRewardsAmount);
    void realmSet$booking_date(String booking_date);
    void realmSet$categoryPFM(int categoryPFM);
    void realmSet$cc_category(String cc_category);
    void realmSet$cc_foreign_amount(long cc_foreign_amount);
    void realmSet$cc_foreign_currency(String cc_foreign_currency);
    void realmSet$cc_foreign_exchange_rate(String cc_foreign_exchange_rate);
    void realmSet$cc_merchant_category(String cc_merchant_category);
    void realmSet$cc_merchant_name(String cc_merchant_name);
    void realmSet$cc_sequence(String cc_sequence);
    void realmSet$cc_type(String cc_type);
    void realmSet$created_at(String created_at);
    void realmSet$currency(String currency);
    void realmSet$details(String details);
    void realmSet$displayType(String displayType);
    void realmSet$headerDetails(String headerDetails);
    void realmSet$iban(String iban);
    void realmSet$icon(String icon);
    void realmSet$id(String id);
    void realmSet$is_preauth(boolean is_preauth);
    void realmSet$orderAt(Date orderAt);
    void realmSet$order_date(String order_date);
    void realmSet$p2p_recipient(String p2p_recipient);
    void realmSet$remote_name(String remote_name);
    void realmSet$remote_nick(String remote_nick);
    void realmSet$subject(String subject);
    void realmSet$subtitle(String subtitle);
    void realmSet$timestamp(long timestamp);
    void realmSet$title(String title);
    void realmSet$transaction_id(String transaction_id);
    void realmSet$transaction_type(String transaction_type);
    void realmSet$updatet_at(String updatet_at);
    void realmSet$value_date(String value_date);
}
