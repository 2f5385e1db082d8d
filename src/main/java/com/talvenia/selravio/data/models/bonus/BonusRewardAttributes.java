/*
 * Carries the attribute block of a bonus reward: an amount, creation and grant timestamps kept as
 * raw strings, a sequence string, a name, a tx_cleared flag and a type. Gson fills each field from
 * the JSON key named in its @SerializedName.
 */
package com.talvenia.selravio.data.models.bonus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Bonus reward item attributes object.
 */

public class BonusRewardAttributes {
    /**
     * amount is a boxed Integer, so a missing or null JSON amount leaves it null and getAmount
     * returns null. Unboxing that result into an int then throws NullPointerException.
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
    @SerializedName("sequence")
    private String sequence;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * txCleared is a primitive boolean, so an absent tx_cleared key reads as false.
     */
    @Expose
    @SerializedName("tx_cleared")
    private boolean txCleared;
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

    public String getSequence() {
        return sequence;
    }

    public String getType() {
        return type;
    }

    public boolean isTxCleared() {
        return txCleared;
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

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setTxCleared(boolean txCleared) {
        this.txCleared = txCleared;
    }

    public void setType(String type) {
        this.type = type;
    }
    //endregion
}
