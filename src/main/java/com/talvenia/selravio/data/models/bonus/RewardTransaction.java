/*
 * Describes one bonus reward transaction as carried in the attributes of a
 * RewardTransactionResponse. It holds an amount, creation and grant timestamps as raw strings, a
 * name, a sequence number and a type.
 */
package com.talvenia.selravio.data.models.bonus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model for bonus reward transaction.
 */

public class RewardTransaction {
    /**
     * amount and sequence are boxed Integers, so either can be null when its key is missing; check
     * for null before unboxing.
     */
    @Expose
    @SerializedName("amount")
    private Integer amount;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("granted_at")
    private String grantedAt;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * sequence is an Integer here, whereas BonusRewardAttributes keeps sequence as a String, so
     * the two values cannot be compared directly.
     */
    @Expose
    @SerializedName("sequence")
    private Integer sequence;
    @Expose
    @SerializedName("type")
    private String type;

    //region Getters
    public Integer getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getGrantedAt() {
        return grantedAt;
    }

    public String getName() {
        return name;
    }

    public Integer getSequence() {
        return sequence;
    }

    public String getType() {
        return type;
    }
    //endregion

    //region Setters
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setGrantedAt(String grantedAt) {
        this.grantedAt = grantedAt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setType(String type) {
        this.type = type;
    }
    //endregion
}
