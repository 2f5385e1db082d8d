/*
 * Holds redemption details: an amount, a code, an expiration date and a state string. Gson fills
 * it from the keys in its @SerializedName annotations when it appears nested in
 * BonusRewardRedemptionAttributes. It is also a RealmObject whose public getters and setters
 * forward to realmGet$ and realmSet$ methods. Only those methods touch the fields, so a proxy
 * subclass that overrides them decides where the values are stored.
 */
package com.talvenia.selravio.data.models.bonus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import unnamed.RealmObject;
import unnamed.RealmObjectProxy;
import unnamed.RewardRedemptionDetailsInterface;

/**
 * Class for building redemption details object.
 */

public class RewardRedemptionDetails extends RealmObject implements RewardRedemptionDetailsInterface {
    /**
     * amount is a primitive int and reads 0 when its key is absent.
     */
    @Expose
    @SerializedName("amount")
    private int amount;
    @Expose
    @SerializedName("code")
    private String code;
    /**
     * expirationDate is a java.util.Date, so the expiration_date string must match the date
     * handling of the Gson instance in use. A value it cannot parse makes deserialization fail.
     */
    @Expose
    @SerializedName("expiration_date")
    private Date expirationDate;
    @Expose
    @SerializedName("state")
    private String state;

    public RewardRedemptionDetails() {
        // Realm proxy subclasses set up their object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    //region Getters
    public int getAmount() {
        return realmGet$amount();
    }

    public String getCode() {
        return realmGet$code();
    }

    /**
     * On the base class this returns the stored Date itself, not a copy, so changing the returned
     * object alters this one.
     */
    public Date getExpirationDate() {
        return realmGet$expirationDate();
    }

    public String getState() {
        return realmGet$state();
    }
    //endregion

    //region Setters
    public void setAmount(int amount) {
        realmSet$amount(amount);
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public void setExpirationDate(Date expirationDate) {
        realmSet$expirationDate(expirationDate);
    }

    public void setState(String state) {
        realmSet$state(state);
    }
    //endregion

    //region RewardRedemptionDetailsInterface implementation
    @Override
    public int realmGet$amount() {
        return amount;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public Date realmGet$expirationDate() {
        return expirationDate;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public void realmSet$amount(int amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$expirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }
//endregion
}
