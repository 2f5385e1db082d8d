/*
 * Holds one overdraft record as Gson fills it from JSON keys such as account_id, line and
 * interest_rate. Each public getter and setter reaches its field only through the matching
 * realmGet$ or realmSet$ method of OverdraftRealmInterface. A subclass that overrides those
 * accessors therefore sees every read and write, while in this class they just return or assign
 * the field. The constructor gives such a subclass, when it is a RealmObjectProxy, the chance to
 * inject its object context first.
 */
package com.talvenia.selravio.data.models.products.overdrafts;

import com.google.gson.annotations.SerializedName;

import unnamed.OverdraftRealmInterface;
import unnamed.RealmObjectProxy;
import unnamed.RealmObjectUtils;

public class Overdraft extends RealmObjectUtils implements OverdraftRealmInterface {

    /**
     * Calls injectObjectContext only when the instance is a RealmObjectProxy; a plain Overdraft
     * skips the call and starts with every field null.
     */
    public Overdraft() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
    }

    @SerializedName("id")
    private String id;
    @SerializedName("account_id")
    private String accountId;
    @SerializedName("active")
    private Boolean active;
    private Boolean current;
    @SerializedName("line")
    private Integer line;
    @SerializedName("interest_rate")
    private Float interestRate;
    @SerializedName("currency")
    private String currency;

    public String getId() {
        return realmGet$id();
    }

    public String getAccountId() {
        return realmGet$accountId();
    }

    public Boolean getActive() {
        return realmGet$active();
    }

    public Boolean getCurrent() {
        return realmGet$current();
    }

    public Integer getLine() {
        return realmGet$line();
    }

    public Float getInterestRate() {
        return realmGet$interestRate();
    }

    public String getCurrency() {
        return realmGet$currency();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setAccountId(String accountId) {
        realmSet$accountId(accountId);
    }

    public void setActive(Boolean active) {
        realmSet$active(active);
    }

    /**
     * Takes a primitive boolean, which is boxed to Boolean for realmSet$current, so this setter
     * can only store true or false, never null.
     */
    public void setCurrent(boolean current) {
        realmSet$current(current);
    }

    public void setLine(Integer line) {
        realmSet$line(line);
    }

    public void setInterestRate(Float interestRate) {
        realmSet$interestRate(interestRate);
    }

    public void setCurrency(String currency) {
        realmSet$currency(currency);
    }


    /**
     * These accessors read and write the fields directly; the public getters and setters above go
     * through them.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$accountId() {
        return accountId;
    }

    @Override
    public Boolean realmGet$active() {
        return active;
    }

    @Override
    public Boolean realmGet$current() {
        return current;
    }

    @Override
    public Integer realmGet$line() {
        return line;
    }

    @Override
    public Float realmGet$interestRate() {
        return interestRate;
    }

    @Override
    public String realmGet$currency() {
        return currency;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$accountId(String accountId) {
        this.accountId = accountId;
    }

    @Override
    public void realmSet$active(Boolean active) {
        this.active = active;
    }

    @Override
    public void realmSet$current(Boolean current) {
        this.current = current;
    }

    @Override
    public void realmSet$line(Integer line) {
        this.line = line;
    }

    @Override
    public void realmSet$interestRate(Float interestRate) {
        this.interestRate = interestRate;
    }

    @Override
    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

}
