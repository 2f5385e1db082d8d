/*
 * Holds an active flag, two pairs of numeric bounds (amount and duration in months) and a preview
 * interest value, all read by Gson from snake_case JSON keys. Each public accessor makes one call
 * to the matching realmGet$ or realmSet$ method, which in this class only reads or writes the
 * field. InstallmentLoanConfig keeps one instance and forwards its limit getters and setters here,
 * so changes made through it land in this object.
 */
package com.talvenia.selravio.data.models.products.loans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.LoanConfigRealmInterface;
import unnamed.RealmObject;
import unnamed.RealmObjectProxy;

public class LoanConfig extends RealmObject implements LoanConfigRealmInterface, Serializable {
    @SerializedName("id")
    private String id;
    /**
     * active stays false when the JSON omits it, because the constructor sets nothing.
     */
    @SerializedName("active")
    private boolean active;
    /**
     * No check relates the min and max pairs, so amount_min 500 with amount_max 100 is stored as
     * given, and callers must not assume min is at most max.
     */
    @SerializedName("amount_min")
    private int amountMin;
    @SerializedName("amount_max")
    private int amountMax;
    @SerializedName("duration_months_min")
    private int durationMonthsMin;
    @SerializedName("duration_months_max")
    private int durationMonthsMax;
    /**
     * The value is stored as a float, which holds about seven significant digits, so a JSON value
     * of 0.123456789 is kept as roughly 0.12345679.
     */
    @SerializedName("preview_interest")
    private float previewInterest;
    /**
     * Timestamps are kept as the raw JSON strings and are not parsed to Date, so no date format
     * applies and any text is accepted.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Gson calls this no-argument constructor, so every field starts at its Java default until a
     * matching key is read.
     */
    public LoanConfig() {
        // proxy subclasses initialise themselves here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public boolean isActive() {
        return realmGet$active();
    }

    /**
     * Getters pass realmGet$ values through unchanged: the ints and the float read 0 when unset,
     * and the strings read null.
     */
    public int getAmountMin() {
        return realmGet$amountMin();
    }

    public int getAmountMax() {
        return realmGet$amountMax();
    }

    public int getDurationMonthsMin() {
        return realmGet$durationMonthsMin();
    }

    public int getDurationMonthsMax() {
        return realmGet$durationMonthsMax();
    }

    public float getPreviewInterest() {
        return realmGet$previewInterest();
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setActive(boolean active) {
        realmSet$active(active);
    }

    public void setAmountMin(int amountMin) {
        realmSet$amountMin(amountMin);
    }

    public void setAmountMax(int amountMax) {
        realmSet$amountMax(amountMax);
    }

    public void setDurationMonthsMin(int durationMonthsMin) {
        realmSet$durationMonthsMin(durationMonthsMin);
    }

    public void setDurationMonthsMax(int durationMonthsMax) {
        realmSet$durationMonthsMax(durationMonthsMax);
    }

    /**
     * Any float is accepted, including negatives and NaN, and nothing clamps or validates it.
     */
    public void setPreviewInterest(float previewInterest) {
        realmSet$previewInterest(previewInterest);
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    /**
     * This is the override point for RealmObjectProxy subclasses. The public getters must keep calling it.
     */
    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public int realmGet$amountMax() {
        return amountMax;
    }

    @Override
    public int realmGet$amountMin() {
        return amountMin;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public int realmGet$durationMonthsMax() {
        return durationMonthsMax;
    }

    @Override
    public int realmGet$durationMonthsMin() {
        return durationMonthsMin;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public float realmGet$previewInterest() {
        return previewInterest;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    /**
     * RealmObjectProxy subclasses override this and the other realmSet$ methods. Setting the field directly
     * skips them.
     */
    @Override
    public void realmSet$active(boolean active) {
        this.active = active;
    }

    @Override
    public void realmSet$amountMax(int amountMax) {
        this.amountMax = amountMax;
    }

    @Override
    public void realmSet$amountMin(int amountMin) {
        this.amountMin = amountMin;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$durationMonthsMax(int durationMonthsMax) {
        this.durationMonthsMax = durationMonthsMax;
    }

    @Override
    public void realmSet$durationMonthsMin(int durationMonthsMin) {
        this.durationMonthsMin = durationMonthsMin;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$previewInterest(float previewInterest) {
        this.previewInterest = previewInterest;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
