/*
 * Declares the getter and setter pairs for an account record, one pair per stored field, in the
 * same realmGet$/realmSet$ form that AddressRealmProxy and ContactWordRealmProxy implement for
 * their own interfaces. Identifiers, currency, role and timestamps are strings, the amounts are
 * numbers and the remaining fields are boolean flags.
 */
package unnamed;

public interface AccountRealmInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$iban();
    public void realmSet$iban(String value);
    public String realmGet$bic();
    public void realmSet$bic(String value);
    public String realmGet$account_number();
    public void realmSet$account_number(String value);
    /**
     * The balance, balance_available, overdraft, preauth_amount and cash_flow_per_year fields all
     * use long, so every amount here is a whole number with no fractional part.
     */
    public long realmGet$balance();
    public void realmSet$balance(long value);
    public long realmGet$balance_available();
    public void realmSet$balance_available(long value);
    public long realmGet$overdraft();
    public void realmSet$overdraft(long value);
    public String realmGet$currency();
    public void realmSet$currency(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    public long realmGet$preauth_amount();
    public void realmSet$preauth_amount(long value);
    public boolean realmGet$is_trusted();
    public void realmSet$is_trusted(boolean value);
    public boolean realmGet$is_locked();
    public void realmSet$is_locked(boolean value);
    public boolean realmGet$is_debit_note_enabled();
    public void realmSet$is_debit_note_enabled(boolean value);
    public long realmGet$cash_flow_per_year();
    public void realmSet$cash_flow_per_year(long value);
    public String realmGet$role();
    public void realmSet$role(String value);
    /**
     * transferLimit is the only int field, so it cannot hold values above Integer.MAX_VALUE the
     * way the long amounts can.
     */
    public int realmGet$transferLimit();
    public void realmSet$transferLimit(int value);
    public boolean realmGet$isTransferEnabled();
    public void realmSet$isTransferEnabled(boolean value);
}
