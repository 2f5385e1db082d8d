/*
 * Holds one loan request as Gson reads it from JSON: identifiers, an amount, a duration in months,
 * a state, timestamps, and two extra fields that have no JSON key annotation. Gson writes the
 * private fields directly by reflection, so parsing never passes through the setters or the
 * realmSet$ methods. Code that reads or changes the record later goes through the public
 * accessors, and each accessor makes one call to the matching realmGet$ or realmSet$ method. The
 * state lives only in the eleven fields, and nothing here is derived or validated.
 */
package com.talvenia.selravio.data.models.products.loans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

import unnamed.LoanRequestRealmInterface;
import unnamed.RealmObject;
import unnamed.RealmObjectProxy;

/**
 * Loan request record that is persisted through RealmObject and filled from JSON by Gson. Every public
 * accessor goes through the realmGet$/realmSet$ methods, so a RealmObjectProxy subclass can override those and
 * serve the values from its own store instead of these fields.
 */
public class InstallmentLoan extends RealmObject implements LoanRequestRealmInterface, Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("user_type")
    private String userType;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("loan_purpose_id")
    private String loanPurposeId;
    /**
     * amount and durationMonths are plain ints, so a missing key leaves 0 rather than null, and
     * callers cannot tell an absent value from a real zero.
     */
    @SerializedName("amount")
    private int amount;
    @SerializedName("duration_months")
    private int durationMonths;
    @SerializedName("state")
    private String state;
    /**
     * Gson turns these JSON values into Date objects using its configured date format, and a
     * string it cannot parse fails the whole parse.
     */
    @SerializedName("created_at")
    private Date createdAt;
    @SerializedName("updated_at")
    private Date updatedAt;

    private String installmentAmount;

    private String debitDay;

    /**
     * When the object is a RealmObjectProxy subclass, injectObjectContext() runs before any field is touched.
     */
    public InstallmentLoan() {
        // proxy subclasses initialise themselves here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
    }

    /**
     * Getters return whatever realmGet$ yields. The String and Date getters give null for unset
     * values, and the int getters give 0.
     */
    public String getId() {
        return realmGet$id();
    }

    public String getUserType() {
        return realmGet$userType();
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public String getLoanPurposeId() {
        return realmGet$loanPurposeId();
    }

    public int getAmount() {
        return realmGet$amount();
    }

    public int getDurationMonths() {
        return realmGet$durationMonths();
    }

    public String getState() {
        return realmGet$state();
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public Date getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public String getInstallmentAmount() {
        return realmGet$installmentAmount();
    }

    public String getDebitDay() {
        return realmGet$debitDay();
    }

    /**
     * Setters store the value as given, with no range or null checks, so a negative amount or a
     * null id is accepted.
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    public void setUserType(String userType) {
        realmSet$userType(userType);
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public void setLoanPurposeId(String loanPurposeId) {
        realmSet$loanPurposeId(loanPurposeId);
    }

    public void setAmount(int amount) {
        realmSet$amount(amount);
    }

    public void setDurationMonths(int durationMonths) {
        realmSet$durationMonths(durationMonths);
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    public void setUpdatedAt(Date updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public void setInstallmentAmount(String installmentAmount) {
        realmSet$installmentAmount(installmentAmount);
    }

    public void setDebitDay(String debitDay) {
        realmSet$debitDay(debitDay);
    }

    /**
     * This is the override point for RealmObjectProxy subclasses. Public getters must keep calling it instead
     * of reading the field directly.
     */
    @Override
    public int realmGet$amount() {
        // In this class the realmGet$ methods just return the backing field, so on a plain
        // instance the getter and the field agree.
        return amount;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$debitDay() {
        return debitDay;
    }

    @Override
    public int realmGet$durationMonths() {
        return durationMonths;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$installmentAmount() {
        return installmentAmount;
    }

    @Override
    public String realmGet$loanPurposeId() {
        return loanPurposeId;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$userType() {
        return userType;
    }

    /**
     * Like the other realmSet$ methods, this is overridden by RealmObjectProxy subclasses. Callers should go
     * through the public setter.
     */
    @Override
    public void realmSet$amount(int amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$debitDay(String debitDay) {
        this.debitDay = debitDay;
    }

    @Override
    public void realmSet$durationMonths(int durationMonths) {
        this.durationMonths = durationMonths;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$installmentAmount(String installmentAmount) {
        this.installmentAmount = installmentAmount;
    }

    @Override
    public void realmSet$loanPurposeId(String loanPurposeId) {
        this.loanPurposeId = loanPurposeId;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$updatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$userType(String userType) {
        this.userType = userType;
    }
}
