/*
 * Holds the attributes of a reward redemption. These are an amount, timestamps as raw strings, the
 * exchangeable item's numeric id and string identifier, a self-redemption flag, a target, a type,
 * a uuid and a nested RewardRedemptionDetails. Gson fills each field from the key in its
 * @SerializedName. It builds the details object through the public no-argument constructor of
 * RewardRedemptionDetails, where the proxy check does nothing because the result is a plain
 * instance.
 */
package com.talvenia.selravio.data.models.bonus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Class for redemption object attributes.
 */

public class BonusRewardRedemptionAttributes {
    /**
     * amount is a primitive int, so a missing key gives 0 rather than null. BonusRewardAttributes,
     * by contrast, uses an Integer amount.
     */
    @Expose
    @SerializedName("amount")
    private int amount;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("details")
    private RewardRedemptionDetails details;
    /**
     * exchangeableItemId also defaults to 0 when absent, so 0 cannot be told apart from a missing
     * id.
     */
    @Expose
    @SerializedName("exchangeable_item_id")
    private int exchangeableItemId;
    @Expose
    @SerializedName("exchangeable_item_identifier")
    private String exchangeableItemIdentifier;
    @Expose
    @SerializedName("granted_at")
    private String grantedAt;
    /**
     * selfRedemption reads as false when self_redemption is missing from the JSON.
     */
    @Expose
    @SerializedName("self_redemption")
    private boolean selfRedemption;
    @Expose
    @SerializedName("target")
    private String target;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * uuid is kept as a string and is neither parsed nor checked here.
     */
    @Expose
    @SerializedName("uuid")
    private String uuid;

    //region Getters
    public int getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public RewardRedemptionDetails getDetails() {
        return details;
    }

    public int getExchangeableItemId() {
        return exchangeableItemId;
    }

    public String getExchangeableItemIdentifier() {
        return exchangeableItemIdentifier;
    }

    public String getGrantedAt() {
        return grantedAt;
    }

    public boolean getSelfRedemption() {
        return selfRedemption;
    }

    public String getTarget() {
        return target;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }
    //endregion

    //region Setters
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDetails(RewardRedemptionDetails details) {
        this.details = details;
    }

    public void setExchangeableItemId(int exchangeableItemId) {
        this.exchangeableItemId = exchangeableItemId;
    }

    public void setExchangeableItemIdentifier(String exchangeableItemIdentifier) {
        this.exchangeableItemIdentifier = exchangeableItemIdentifier;
    }

    public void setGrantedAt(String grantedAt) {
        this.grantedAt = grantedAt;
    }

    public void setSelfRedemption(boolean selfRedemption) {
        this.selfRedemption = selfRedemption;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
    //endregion
}
