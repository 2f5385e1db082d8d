/*
 * Stores booking restriction parameters: an amount and a currency kept as strings, and a monthly
 * limit as an int. Gson maps them from the keys amount, currency and monthly_limit. Public
 * accessors forward to realmGet$ and realmSet$ methods, and only those methods touch the fields,
 * so an overriding proxy subclass controls where the values live.
 */
package com.talvenia.selravio.data.models.bonus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import unnamed.ParamsRealmProxyInterface;
import unnamed.RealmObject;
import unnamed.RealmObjectProxy;

/**
 * Model to parcing all information about restriction params for booking reward.
 */
public class Params extends RealmObject implements ParamsRealmProxyInterface {
//region Fields - Private
    @Expose @SerializedName("amount") private String amount;
    /**
     * currency is stored as received, and its format is not checked.
     */
    @Expose @SerializedName("currency") private String currency;
    /**
     * monthlyLimit defaults to 0 when monthly_limit is absent, so 0 and a missing limit look the
     * same.
     */
    @Expose @SerializedName("monthly_limit") private int monthlyLimit;
//endregion

    public Params() {
        // Realm proxy subclasses set up their object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

//region Public methods
    public String getAmount() {
        // Returns the amount as the raw string; any numeric parsing is left to the caller.
        return realmGet$amount();
    }

    public void setAmount(String amount) {
        realmSet$amount(amount);
    }

    public String getCurrency() {
        return realmGet$currency();
    }

    public void setCurrency(String currency) {
        realmSet$currency(currency);
    }

    public int getMonthlyLimit() {
        return realmGet$monthlyLimit();
    }

    public void setMonthlyLimit(int monthlyLimit) {
        realmSet$monthlyLimit(monthlyLimit);
    }

    @Override
    public String realmGet$amount() {
        return amount;
    }

    @Override
    public void realmSet$amount(String amount) {
        this.amount = amount;
    }

    @Override
    public String realmGet$currency() {
        return currency;
    }

    @Override
    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    @Override
    public int realmGet$monthlyLimit() {
        return monthlyLimit;
    }

    @Override
    public void realmSet$monthlyLimit(int monthlyLimit) {
        this.monthlyLimit = monthlyLimit;
    }
    //endregion
}
