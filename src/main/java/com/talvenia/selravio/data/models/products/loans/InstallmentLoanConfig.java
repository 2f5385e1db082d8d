/*
 * Wraps one nested LoanConfig and a list of loan purposes parsed from JSON, and exposes the nested
 * config's limits and preview interest as if they were its own. The limit getters and setters
 * forward to the object held in loanConfig, so that object must be non-null. The id is written
 * both to this object and to the nested config, but getId() reads it back only from the nested
 * config.
 */
package com.talvenia.selravio.data.models.products.loans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import unnamed.LoanRealmInterface;
import unnamed.RealmList;
import unnamed.RealmObject;
import unnamed.RealmObjectProxy;

public class InstallmentLoanConfig extends RealmObject implements LoanRealmInterface, Serializable {

    private String id;

    @SerializedName("loan_purposes")
    private RealmList<InstallmentLoanPurpose> purposes;
    @SerializedName("loan_config")
    private LoanConfig loanConfig;

    public InstallmentLoanConfig() {
        // proxy subclasses initialise themselves here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
        // The constructor creates a LoanConfig and an empty RealmList up front, so the forwarding
        // accessors do not hit null on a fresh instance. Gson can still replace either one with
        // null when the JSON holds a null value.
        realmSet$loanConfig(new LoanConfig());
        realmSet$purposes(new RealmList<>());
    }


    public String getId() {
        // A missing nested config yields the fixed id "1" instead of a NullPointerException.
        // Otherwise the nested config's id is returned, even when it differs from this object's
        // own id field.
        if(realmGet$loanConfig() == null){
            return "1";
        }
        return realmGet$loanConfig().getId();
    }

    public List<InstallmentLoanPurpose> getPurposes() {
        // In this class this returns the stored RealmList itself, so adding to the result changes
        // this object's purposes.
        return realmGet$purposes();
    }

    public int getDurationMonthsMax() {
        // Unlike getId(), these forwarders do not check for null, so a loanConfig that JSON has
        // set to null makes them throw NullPointerException.
        return realmGet$loanConfig().getDurationMonthsMax();
    }

    public int getDurationMonthsMin() {
        return realmGet$loanConfig().getDurationMonthsMin();
    }

    public int getAmountMax() {
        return realmGet$loanConfig().getAmountMax();
    }

    public int getAmountMin() {
        return realmGet$loanConfig().getAmountMin();
    }

    public float getPreviewInterest() {
        return realmGet$loanConfig().getPreviewInterest();
    }


    public void setId(String id){
        // Writing both copies keeps realmGet$id() and getId() equal afterwards. If loanConfig is
        // null, the second call throws after the own id has already changed.
        realmSet$id(id);
        realmGet$loanConfig().setId(id);
    }

    public void setPurposes(RealmList<InstallmentLoanPurpose> purposes) {
        realmSet$purposes(purposes);
    }

    public void setDurationMonthsMax(int durationMonthsMax) {
        realmGet$loanConfig().setDurationMonthsMax(durationMonthsMax);
    }

    public void setDurationMonthsMin(int durationMonthsMin) {
        realmGet$loanConfig().setDurationMonthsMin(durationMonthsMin);
    }

    public void setAmountMax(int amountMax) {
        realmGet$loanConfig().setAmountMax(amountMax);
    }

    public void setAmountMin(int amountMin) {
        realmGet$loanConfig().setAmountMin(amountMin);
    }

    public void setPreviewInterest(int previewInterest) {
        // The int is widened into the float field, so 5 becomes 5.0f, and a fractional rate cannot
        // be set through this method.
        realmGet$loanConfig().setPreviewInterest(previewInterest);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public LoanConfig realmGet$loanConfig() {
        return loanConfig;
    }

    @Override
    public RealmList realmGet$purposes() {
        return purposes;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$loanConfig(LoanConfig loanConfig) {
        this.loanConfig = loanConfig;
    }

    @Override
    public void realmSet$purposes(RealmList purposes) {
        this.purposes = purposes;
    }
}
