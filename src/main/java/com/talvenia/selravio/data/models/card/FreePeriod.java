/*
 * Describes a free-usage period: start and end dates, counts of used and free occurrences, a range
 * string, a recurring flag and unused free ATM withdrawals, all mapped from the JSON keys in
 * @SerializedName. The public getters and setters pass through realmGet$/realmSet$ accessors,
 * which in this class read and write the fields directly. Every field is a boxed or reference
 * type, so a key missing from JSON leaves it null. Two getters unbox their value to int, which
 * matters for that null case.
 */
package com.talvenia.selravio.data.models.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import unnamed.FreePeriodRealmAccess;
import unnamed.RealmObjectProxy;
import unnamed.RealmObjectUtils;

/**
 * Represents data about free period request.
 */

public class FreePeriod extends RealmObjectUtils implements FreePeriodRealmAccess {

    @SerializedName("beginning_at")
    @Expose
    private Date beginningAt;

    /**
     * Returned as a boxed Integer by its getter, so callers may receive null, unlike
     * freeOccurrences and occurrences.
     */
    @SerializedName("card_template_monthly_free_occurrences")
    @Expose
    private Integer cardTemplateMonthlyFreeOccurrences;

    @SerializedName("ending_at")
    @Expose
    private Date endingAt;

    @SerializedName("free_occurrences")
    @Expose
    private Integer freeOccurrences;

    @SerializedName("occurrences")
    @Expose
    private Integer occurrences;

    @SerializedName("range")
    @Expose
    private String range;

    /**
     * Boolean object rather than boolean, so three states are possible: true, false, and null when
     * the key is absent.
     */
    @SerializedName("recurring")
    @Expose
    private Boolean recurring;

    @SerializedName("unused_free_atm_withdrawals")
    @Expose
    private Integer unusedFreeAtmWithdrawals;

    /**
     * Injection runs only when the runtime object implements RealmObjectProxy; either way all
     * fields start null.
     */
    public FreePeriod() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
    }

    public Date getBeginningAt() {
        return realmGet$beginningAt();
    }

    public Integer getCardTemplateMonthlyFreeOccurrences() {
        return realmGet$cardTemplateMonthlyFreeOccurrences();
    }

    public Date getEndingAt() {
        return realmGet$endingAt();
    }

    /**
     * Unboxes the Integer from realmGet$freeOccurrences, so this throws NullPointerException when
     * the value is null; a stored 3 returns 3.
     */
    public int getFreeOccurrences() {
        return realmGet$freeOccurrences();
    }

    /**
     * Same unboxing as getFreeOccurrences: a null occurrences value throws NullPointerException
     * instead of returning 0.
     */
    public int getOccurrences() {
        return realmGet$occurrences();
    }

    public String getRange() {
        return realmGet$range();
    }

    public Boolean getRecurring() {
        return realmGet$recurring();
    }

    public Integer getUnusedFreeAtmWithdrawals() {
        return realmGet$unusedFreeAtmWithdrawals();
    }

    public void setBeginningAt(Date beginningAt) {
        realmSet$beginningAt(beginningAt);
    }

    public void setCardTemplateMonthlyFreeOccurrences(Integer cardTemplateMonthlyFreeOccurrences) {
        realmSet$cardTemplateMonthlyFreeOccurrences(cardTemplateMonthlyFreeOccurrences);
    }

    public void setEndingAt(Date endingAt) {
        realmSet$endingAt(endingAt);
    }

    /**
     * The int overload autoboxes its argument and the Integer overload passes its value through,
     * so both reach realmSet$freeOccurrences; only the Integer form can store null.
     */
    public void setFreeOccurrences(int freeOccurrences) {
        realmSet$freeOccurrences(freeOccurrences);
    }

    public void setFreeOccurrences(Integer freeOccurrences) {
        realmSet$freeOccurrences(freeOccurrences);
    }

    /**
     * As with the setFreeOccurrences pair, both overloads end in realmSet$occurrences, and only
     * the Integer one can set the value to null.
     */
    public void setOccurrences(int occurrences) {
        realmSet$occurrences(occurrences);
    }

    public void setOccurrences(Integer occurrences) {
        realmSet$occurrences(occurrences);
    }

    public void setRange(String range) {
        realmSet$range(range);
    }

    public void setRecurring(Boolean recurring) {
        realmSet$recurring(recurring);
    }

    public void setUnusedFreeAtmWithdrawals(Integer unusedFreeAtmWithdrawals) {
        realmSet$unusedFreeAtmWithdrawals(unusedFreeAtmWithdrawals);
    }

    @Override
    public Date realmGet$beginningAt() {
        return beginningAt;
    }

    @Override
    public Integer realmGet$cardTemplateMonthlyFreeOccurrences() {
        return cardTemplateMonthlyFreeOccurrences;
    }

    @Override
    public Date realmGet$endingAt() {
        return endingAt;
    }

    /**
     * Returns the boxed field, possibly null; unboxing happens in the int getter, not here.
     */
    @Override
    public Integer realmGet$freeOccurrences() {
        return freeOccurrences;
    }

    @Override
    public Integer realmGet$occurrences() {
        return occurrences;
    }

    @Override
    public String realmGet$range() {
        return range;
    }

    @Override
    public Boolean realmGet$recurring() {
        return recurring;
    }

    @Override
    public Integer realmGet$unusedFreeAtmWithdrawals() {
        return unusedFreeAtmWithdrawals;
    }

    @Override
    public void realmSet$beginningAt(Date beginningAt) {
        this.beginningAt = beginningAt;
    }

    @Override
    public void realmSet$cardTemplateMonthlyFreeOccurrences(Integer cardTemplateMonthlyFreeOccurrences) {
        this.cardTemplateMonthlyFreeOccurrences = cardTemplateMonthlyFreeOccurrences;
    }

    @Override
    public void realmSet$endingAt(Date endingAt) {
        this.endingAt = endingAt;
    }

    @Override
    public void realmSet$freeOccurrences(Integer freeOccurrences) {
        this.freeOccurrences = freeOccurrences;
    }

    @Override
    public void realmSet$occurrences(Integer occurrences) {
        this.occurrences = occurrences;
    }

    @Override
    public void realmSet$range(String range) {
        this.range = range;
    }

    @Override
    public void realmSet$recurring(Boolean recurring) {
        this.recurring = recurring;
    }

    @Override
    public void realmSet$unusedFreeAtmWithdrawals(Integer unusedFreeAtmWithdrawals) {
        this.unusedFreeAtmWithdrawals = unusedFreeAtmWithdrawals;
    }
}
