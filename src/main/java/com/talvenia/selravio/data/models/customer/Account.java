/*
 * Holds one bank account's amounts, identifiers, flags and transfer settings as a Realm-style
 * model object. Each public getter and setter forwards to a matching realmGet$ or realmSet$ method
 * from AccountRealmInterface, and only those methods touch the private fields, so every stored
 * value passes through one overridable layer. The customers list is the exception: its getter and
 * setter use the field directly. A new instance starts with transfers enabled, a transfer limit of
 * 0 and the role "full". parse then fills a subset of fields in one call and overwrites those
 * defaults.
 */
package com.talvenia.selravio.data.models.customer;

import java.util.List;

import unnamed.AccountRealmInterface;
import unnamed.RealmObjectProxy;
import unnamed.RealmObjectUtils;

public class Account extends RealmObjectUtils implements AccountRealmInterface {

    public enum ACCOUNT_TYPE { RETAIL, CORPORATE };

    private String account_number;
    private long balance;
    private long balance_available;
    private String bic;
    private long cash_flow_per_year;
    private String created_at;
    private String currency;
    private String iban;

    private String id;
    /**
     * Kept as a whole-number long. getOverdraft divides it by 100, while getOverdraftLong returns
     * it unchanged.
     */
    private long overdraft;
    private long preauth_amount;
    private String updated_at;
    private boolean is_debit_note_enabled;
    private boolean is_locked;
    private boolean is_trusted;

    /**
     * These three get their starting values in the constructor through realmSet$ calls rather than
     * from field initializers, so the writes dispatch to any subclass override of those setters.
     */
    private boolean isTransferEnabled;
    private int transferLimit;
    private String role;

    /**
     * Sits outside the realmGet$/realmSet$ layer. The getter returns the very reference the setter
     * stored, so changes a caller makes to that list are seen by this object.
     */
    private List<Customer> customers;

    /**
     * When the instance is a RealmObjectProxy, its object context is injected before anything
     * else, so the default writes that follow happen after injection. A plain instance skips
     * straight to the defaults.
     */
    public Account() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
        realmSet$isTransferEnabled(true);
        realmSet$transferLimit(0);
        realmSet$role("full");
    }

    public String getAccount_number() {
        return realmGet$account_number();
    }

    public long getBalance() {
        return realmGet$balance();
    }

    public long getBalance_available() {
        return realmGet$balance_available();
    }

    public String getBic() {
        return realmGet$bic();
    }

    public long getCash_flow_per_year() {
        return realmGet$cash_flow_per_year();
    }

    public String getCreated_at() {
        return realmGet$created_at();
    }

    public String getCurrency() {
        return realmGet$currency();
    }

    public List<Customer> getCustomers() {
        return customers;
    }

    public String getIban() {
        return realmGet$iban();
    }

    public String getId() {
        return realmGet$id();
    }

    /**
     * The cast to float applies to the stored long before the division, so the fractional part
     * survives: a stored 12345 returns about 123.45, and -500 returns -5.0. Float keeps only about
     * seven significant digits, so very large stored values come back rounded; getOverdraftLong
     * gives the exact figure.
     */
    public float getOverdraft() {
        return (float)realmGet$overdraft() / 100f;
    }

    /**
     * Exact stored overdraft with no scaling. It is the counterpart to getOverdraft.
     */
    public long getOverdraftLong(){
        return realmGet$overdraft();
    }

    public long getPreauth_amount() {
        return realmGet$preauth_amount();
    }

    public String getRole() {
        return realmGet$role();
    }

    public int getTransferLimit() {
        return realmGet$transferLimit();
    }

    public String getUpdated_at() {
        return realmGet$updated_at();
    }

    public boolean is_debit_note_enabled() {
        return realmGet$is_debit_note_enabled();
    }

    public boolean is_locked() {
        return realmGet$is_locked();
    }

    public boolean is_trusted() {
        return realmGet$is_trusted();
    }

    public boolean isTransferEnabled() {
        return realmGet$isTransferEnabled();
    }

    /**
     * Writes eight fields in one call, replacing the constructor defaults for transfer limit,
     * transfer flag and role. The int balance and balanceAvailable arguments widen to long on
     * assignment. Fields it does not write, such as account_number, bic, overdraft and the three
     * is_ flags, keep what the instance held before, so on a fresh instance they stay null, 0 or
     * false.
     */
    public void parse(String id, String iban, int balance, int balanceAvailable, String currency, String createdAt, int transferLimit, boolean isTransferEnabled, String role) {
        realmSet$id(id);
        realmSet$iban(iban);
        realmSet$balance(balance);
        realmSet$balance_available(balanceAvailable);
        realmSet$currency(currency);
        realmSet$transferLimit(transferLimit);
        realmSet$isTransferEnabled(isTransferEnabled);
        realmSet$role(role);
    }

    public void setAccount_number(String account_number) {
        realmSet$account_number(account_number);
    }

    public void setBalance(long balance) {
        realmSet$balance(balance);
    }

    public void setBalance_available(long balance_available) {
        realmSet$balance_available(balance_available);
    }

    public void setBic(String bic) {
        realmSet$bic(bic);
    }

    public void setCash_flow_per_year(long cash_flow_per_year) {
        realmSet$cash_flow_per_year(cash_flow_per_year);
    }

    public void setCreated_at(String created_at) {
        realmSet$created_at(created_at);
    }

    public void setCurrency(String currency) {
        realmSet$currency(currency);
    }

    /**
     * Stores the reference as given with no copy. Passing null makes getCustomers return null.
     */
    public void setCustomers(List<Customer> customers) {
        this.customers = customers;
    }

    public void setIban(String iban) {
        realmSet$iban(iban);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setIs_debit_note_enabled(boolean is_debit_note_enabled) {
        realmSet$is_debit_note_enabled(is_debit_note_enabled);
    }

    public void setIs_locked(boolean is_locked) {
        realmSet$is_locked(is_locked);
    }

    public void setIs_trusted(boolean is_trusted) {
        realmSet$is_trusted(is_trusted);
    }

    /**
     * Takes the raw long: a value of 250 reads back as 2.5 from getOverdraft and as 250 from
     * getOverdraftLong.
     */
    public void setOverdraft(long overdraft) {
        realmSet$overdraft(overdraft);
    }

    public void setPreauth_amount(long preauth_amount) {
        realmSet$preauth_amount(preauth_amount);
    }

    public void setRole(String role) {
        realmSet$role(role);
    }

    /**
     * Writes the isTransferEnabled field, the same flag read by isTransferEnabled().
     */
    public void setTransferEnabled(boolean transferEnabled) {
        realmSet$isTransferEnabled(transferEnabled);
    }

    public void setTransferLimit(int transferLimit) {
        realmSet$transferLimit(transferLimit);
    }

    public void setUpdated_at(String updated_at) {
        realmSet$updated_at(updated_at);
    }

    /**
     * From here on, the realmGet$ and realmSet$ methods are the only code that reads or writes the
     * stored fields. Each one returns or assigns its field with no checks, so null strings and any
     * numeric value pass through unchanged.
     */
    @Override
    public String realmGet$account_number() {
        return account_number;
    }

    @Override
    public long realmGet$balance() {
        return balance;
    }

    @Override
    public long realmGet$balance_available() {
        return balance_available;
    }

    @Override
    public String realmGet$bic() {
        return bic;
    }

    @Override
    public long realmGet$cash_flow_per_year() {
        return cash_flow_per_year;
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
    public String realmGet$iban() {
        return iban;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isTransferEnabled() {
        return isTransferEnabled;
    }

    @Override
    public boolean realmGet$is_debit_note_enabled() {
        return is_debit_note_enabled;
    }

    @Override
    public boolean realmGet$is_locked() {
        return is_locked;
    }

    @Override
    public boolean realmGet$is_trusted() {
        return is_trusted;
    }

    @Override
    public long realmGet$overdraft() {
        return overdraft;
    }

    @Override
    public long realmGet$preauth_amount() {
        return preauth_amount;
    }

    @Override
    public String realmGet$role() {
        return role;
    }

    @Override
    public int realmGet$transferLimit() {
        return transferLimit;
    }

    @Override
    public String realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public void realmSet$account_number(String account_number) {
        this.account_number = account_number;
    }

    @Override
    public void realmSet$balance(long balance) {
        this.balance = balance;
    }

    @Override
    public void realmSet$balance_available(long balance_available) {
        this.balance_available = balance_available;
    }

    @Override
    public void realmSet$bic(String bic) {
        this.bic = bic;
    }

    @Override
    public void realmSet$cash_flow_per_year(long cash_flow_per_year) {
        this.cash_flow_per_year = cash_flow_per_year;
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
    public void realmSet$iban(String iban) {
        this.iban = iban;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    /**
     * The constructor calls this with true, so the flag reads true until parse or
     * setTransferEnabled changes it.
     */
    @Override
    public void realmSet$isTransferEnabled(boolean isTransferEnabled) {
        this.isTransferEnabled = isTransferEnabled;
    }

    @Override
    public void realmSet$is_debit_note_enabled(boolean is_debit_note_enabled) {
        this.is_debit_note_enabled = is_debit_note_enabled;
    }

    @Override
    public void realmSet$is_locked(boolean is_locked) {
        this.is_locked = is_locked;
    }

    @Override
    public void realmSet$is_trusted(boolean is_trusted) {
        this.is_trusted = is_trusted;
    }

    @Override
    public void realmSet$overdraft(long overdraft) {
        this.overdraft = overdraft;
    }

    @Override
    public void realmSet$preauth_amount(long preauth_amount) {
        this.preauth_amount = preauth_amount;
    }

    /**
     * The constructor calls this with "full". Later calls replace it, including with null.
     */
    @Override
    public void realmSet$role(String role) {
        this.role = role;
    }

    /**
     * The constructor calls this with 0. Any int, negative ones included, is stored as given.
     */
    @Override
    public void realmSet$transferLimit(int transferLimit) {
        this.transferLimit = transferLimit;
    }

    @Override
    public void realmSet$updated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
