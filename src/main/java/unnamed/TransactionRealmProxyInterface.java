/*
 * Declares a getter and setter pair for each persisted field of a transaction record, named
 * realmGet$ and realmSet$ plus the field name, the naming Realm uses for its proxy accessors.
 * Reading or writing a field goes through these methods rather than the field itself. The getter
 * and setter of each pair share one type.
 */
package unnamed;

/**
 * Accessor pair per field. Only is_new, amount and id_string are primitives and never null; every
 * other getter returns a String that may be null.
 */
public interface TransactionRealmProxyInterface {
    /**
     * id is a String, unlike id_string below; compare ids with equals, not ==.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * Declared as long even though id is a String. Keep the two types apart when copying values.
     */
    public long realmGet$id_string();
    public void realmSet$id_string(long value);
    public String realmGet$account_id();
    public void realmSet$account_id(String value);
    public String realmGet$transaction_type();
    public void realmSet$transaction_type(String value);
    public String realmGet$transaction_type_details();
    public void realmSet$transaction_type_details(String value);
    public String realmGet$internal_transfer_id();
    public void realmSet$internal_transfer_id(String value);
    /**
     * created_at, updated_at, booking_date, value_date and expires_at are plain Strings with no
     * date type, so ordering or arithmetic on them needs parsing first.
     */
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    public String realmGet$remote_name();
    public void realmSet$remote_name(String value);
    public String realmGet$remote_nick();
    public void realmSet$remote_nick(String value);
    /**
     * A primitive boolean: there is no separate unknown state, only true or false.
     */
    public boolean realmGet$is_new();
    public void realmSet$is_new(boolean value);
    public String realmGet$subject();
    public void realmSet$subject(String value);
    public String realmGet$remote_iban();
    public void realmSet$remote_iban(String value);
    public String realmGet$remote_bic();
    public void realmSet$remote_bic(String value);
    public String realmGet$booking_date();
    public void realmSet$booking_date(String value);
    public String realmGet$value_date();
    public void realmSet$value_date(String value);
    /**
     * Declared as long, unlike the int amount in SlipRealmInterface, so copying between them may
     * need narrowing.
     */
    public long realmGet$amount();
    public void realmSet$amount(long value);
    public String realmGet$contact_name();
    public void realmSet$contact_name(String value);
    public String realmGet$currency();
    public void realmSet$currency(String value);
    public String realmGet$expires_at();
    public void realmSet$expires_at(String value);
    public String realmGet$remote_account_id();
    public void realmSet$remote_account_id(String value);
    /**
     * jsonResponse keeps a whole response as text in one String field; nothing here parses it.
     */
    public String realmGet$jsonResponse();
    public void realmSet$jsonResponse(String value);
    /**
     * The cc_ group and the preauth_ group are plain Strings each, none typed as numbers.
     */
    public String realmGet$cc_category();
    public void realmSet$cc_category(String value);
    public String realmGet$cc_merchant_name();
    public void realmSet$cc_merchant_name(String value);
    public String realmGet$cc_merchant_category();
    public void realmSet$cc_merchant_category(String value);
    public String realmGet$cc_type();
    public void realmSet$cc_type(String value);
    public String realmGet$cc_sequence();
    public void realmSet$cc_sequence(String value);
    /**
     * return_transaction_id and internal_transfer_id are Strings, matching the type of id rather
     * than the long id_string.
     */
    public String realmGet$return_transaction_id();
    public void realmSet$return_transaction_id(String value);
    public String realmGet$booking_code();
    public void realmSet$booking_code(String value);
    public String realmGet$preauth_type();
    public void realmSet$preauth_type(String value);
    public String realmGet$preauth_type_details();
    public void realmSet$preauth_type_details(String value);
    public String realmGet$remote_subject();
    public void realmSet$remote_subject(String value);
}
