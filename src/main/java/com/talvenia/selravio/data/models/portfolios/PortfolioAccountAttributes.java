/*
 * Gson model of one account's attributes within a portfolio. It holds a type, two int balances, a
 * currency, an IBAN, the last transaction date as raw text and the user's permissions on the
 * account. The _ID constants repeat the JSON keys used in the @SerializedName annotations, so
 * renaming a key means changing both.
 */
package com.talvenia.selravio.data.models.portfolios;

import com.google.gson.annotations.SerializedName;

/**
 * This class contains the attributes retrieved from the backend for the accounts included in a {@link Portfolio}
 */
public class PortfolioAccountAttributes {

    @SerializedName("type")
    private String type;

    /**
     * Balances are ints with no unit fixed here. A key missing from the JSON leaves them 0, which
     * cannot be told apart from a real zero balance.
     */
    @SerializedName("balance_available")
    private int balanceAvailable;

    @SerializedName("balance")
    private int balance;

    @SerializedName("currency")
    private String currency;

    @SerializedName("iban")
    private String iban;

    /**
     * Kept as the string from the JSON; nothing here parses or checks its format.
     */
    @SerializedName("last_transaction_date")
    private String lastTransactionDate;

    /**
     * Null when the JSON has no subscriber_permissions object, so callers must check it before
     * reading permissions.
     */
    @SerializedName("subscriber_permissions")
    private SubscriberPermissions subscriberPermissions;

    public static final String TYPE_ID = "type";

    public static final String BALANCE_AVAILABLE_ID = "balance_available";

    public static final String BALANCE_ID = "balance";

    public static final String IBAN_ID = "iban";

    public static final String CURRENCY_ID = "currency";

    public static final String LAST_TRANSACTION_DATE_ID = "last_transaction_date";

    public static final String SUBSCRIBER_PERMISSIONS_ID = "subscriber_permissions";

    public PortfolioAccountAttributes() {
    }

    /**
     * Leaves type and subscriberPermissions null. The balance argument comes before
     * balanceAvailable, the opposite of the field order, so swapped arguments still compile
     * without warning.
     */
    public PortfolioAccountAttributes(int balance, int balanceAvailable, String currency, String iban, String lastTransactionDate) {
        this.balance = balance;
        this.balanceAvailable = balanceAvailable;

        this.currency = currency;
        this.iban = iban;
        this.lastTransactionDate = lastTransactionDate;
    }

    public int getBalance() {
        return balance;
    }

    public int getBalanceAvailable() {
        return balanceAvailable;
    }

    public String getCurrency() {
        return currency;
    }

    public String getIban() {
        return iban;
    }

    public String getLastTransactionDate() {
        return lastTransactionDate;
    }

    public SubscriberPermissions getSubscriberPermissions() {
        return subscriberPermissions;
    }

    public String getType() {
        return type;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setBalanceAvailable(int balanceAvailable) {
        this.balanceAvailable = balanceAvailable;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setLastTransactionDate(String lastTransactionDate) {
        this.lastTransactionDate = lastTransactionDate;
    }

    public void setSubscriberPermissions(SubscriberPermissions subscriberPermissions) {
        this.subscriberPermissions = subscriberPermissions;
    }

    public void setType(String type) {
        this.type = type;
    }
}
