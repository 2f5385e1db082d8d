/*
 * Defines the stored short-term loan entity, whose fields Gson fills by the serialized names and
 * which is persisted through the realm base types. Each public getter and setter goes through the
 * matching realmGet$ or realmSet$ method instead of touching the field, and in this class those
 * methods read and write the plain fields directly. Because the public accessors route through
 * them, a subclass that overrides the realm accessors changes what every public getter and setter
 * sees. The normalized getters scale the stored integers by 1/100, and ParcelableLoan copies an
 * instance through these getters.
 */
package com.talvenia.selravio.data.entities.products.loans;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import unnamed.RealmEntity;
import unnamed.RealmProxy;
import unnamed.ShortTermLoanRealmInterface;

public class ShortTermLoan extends RealmEntity implements ShortTermLoanRealmInterface {

    @SerializedName("account_id")
    private String accountId;

    @SerializedName("currency")
    private String currency;

    @SerializedName("duration")
    private int duration;

    @SerializedName("fee_amount")
    private int feeAmount;

    @SerializedName("id")
    private String id;

    @SerializedName("loan_amount")
    private int loanAmount;

    @SerializedName("redemption_amount")
    private int redemptionAmount;

    @SerializedName("redemption_at")
    private Date redemptionAt;

    @SerializedName("state")
    private String state;

    @SerializedName("total_amount")
    private int totalAmount;

    /**
     * With no arguments every int field starts at 0 and every reference at null until a setter or
     * Gson fills it; the proxy step runs only for instances that are also RealmProxy.
     */
    public ShortTermLoan() {
        // Managed proxies need their Realm context attached on creation
        if (this instanceof RealmProxy) {
            ((RealmProxy) this).injectContext();
        }
    }

    /**
     * Reads through realmGet$accountId rather than the field so that an overriding accessor
     * supplies the value; each plain getter below follows the same pattern.
     */
    public String getAccountId() {
        return this.realmGet$accountId();
    }

    public String getCurrency() {
        return this.realmGet$currency();
    }

    public int getDuration() {
        return this.realmGet$duration();
    }

    public int getFeeAmount() {
        return this.realmGet$feeAmount();
    }

    /**
     * Calls realmGet$feeAmount directly instead of getFeeAmount, but both reach the same accessor;
     * a stored 250 yields 2.5.
     */
    public double getFeeAmountNormalized() {
        return (double)this.realmGet$feeAmount()/100.0;
    }

    public String getId() {
        return this.realmGet$id();
    }

    public int getLoanAmount() {
        return this.realmGet$loanAmount();
    }

    public double getLoanAmountNormalized() {
        return (double)this.realmGet$loanAmount()/100.0;
    }

    public int getRedemptionAmount() {
        return this.realmGet$redemptionAmount();
    }

    public double getRedemptionAmountNormalized() {
        return (double)this.realmGet$redemptionAmount()/100.0;
    }

    public Date getRedemptionAt() {
        return this.realmGet$redemptionAt();
    }

    public String getState() {
        return this.realmGet$state();
    }

    public int getTotalAmount() {
        return this.realmGet$totalAmount();
    }

    /**
     * Combines the three normalized getters and does not read the stored totalAmount: loan 5000,
     * fee 300 and redemption 0 give 50.0 + 3.0 - 0.0 = 53.0.
     */
    public double getTotalAmountNormalized() {
        return this.getLoanAmountNormalized()+this.getFeeAmountNormalized()-this.getRedemptionAmountNormalized();
    }

    /**
     * Backing accessor from ShortTermLoanRealmInterface; this and the other realmGet$ methods
     * return the raw field and are where every public getter reads from.
     */
    @Override
    public String realmGet$accountId() {
        return this.accountId;
    }

    @Override
    public String realmGet$currency() {
        return this.currency;
    }

    @Override
    public int realmGet$duration() {
        return this.duration;
    }

    @Override
    public int realmGet$feeAmount() {
        return this.feeAmount;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public int realmGet$loanAmount() {
        return this.loanAmount;
    }

    @Override
    public int realmGet$redemptionAmount() {
        return this.redemptionAmount;
    }

    @Override
    public Date realmGet$redemptionAt() {
        return this.redemptionAt;
    }

    @Override
    public String realmGet$state() {
        return this.state;
    }

    @Override
    public int realmGet$totalAmount() {
        return this.totalAmount;
    }

    /**
     * Backing mutator paired with setAccountId; like each realmSet$ method here it assigns without
     * any check, so null strings and negative amounts are stored as given.
     */
    @Override
    public void realmSet$accountId(String accountId) {
        this.accountId = accountId;
    }

    @Override
    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    @Override
    public void realmSet$duration(int duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$feeAmount(int feeAmount) {
        this.feeAmount = feeAmount;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$loanAmount(int loanAmount) {
        this.loanAmount = loanAmount;
    }

    @Override
    public void realmSet$redemptionAmount(int redemptionAmount) {
        this.redemptionAmount = redemptionAmount;
    }

    @Override
    public void realmSet$redemptionAt(Date redemptionAt) {
        this.redemptionAt = redemptionAt;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$totalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Writes through realmSet$accountId, matching the getters, so an override of the realm
     * mutators sees every change made through the public setters.
     */
    public void setAccountId(String accountId) {
        this.realmSet$accountId(accountId);
    }

    public void setCurrency(String currency) {
        this.realmSet$currency(currency);
    }

    public void setDuration(int duration) {
        this.realmSet$duration(duration);
    }

    public void setFeeAmount(int feeAmount) {
        this.realmSet$feeAmount(feeAmount);
    }

    public void setId(String id) {
        this.realmSet$id(id);
    }

    public void setLoanAmount(int loanAmount) {
        this.realmSet$loanAmount(loanAmount);
    }

    public void setRedemptionAmount(int redemptionAmount) {
        this.realmSet$redemptionAmount(redemptionAmount);
    }

    public void setRedemptionAt(Date redemptionAt) {
        this.realmSet$redemptionAt(redemptionAt);
    }

    public void setState(String state) {
        this.realmSet$state(state);
    }

    public void setTotalAmount(int totalAmount) {
        this.realmSet$totalAmount(totalAmount);
    }
}
