/*
 * Represents one bonus reward redemption resource: an id, a type and a nested
 * BonusRewardRedemptionAttributes, read from the JSON keys given by @SerializedName. As an
 * AccountItem it reports its type string as the resource type, so getResourceType and getType
 * always return the same value.
 */
package com.talvenia.selravio.data.models.bonus;

import com.google.gson.annotations.SerializedName;

import unnamed.AccountItem;

/**
 * Model for bonus reward redemption object.
 */

public class BonusRewardRedemption implements AccountItem {
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("attributes")
    private BonusRewardRedemptionAttributes attributes;

    //region Getters
    public BonusRewardRedemptionAttributes getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
    //endregion

    //region Setters
    public void setAttributes(BonusRewardRedemptionAttributes attributes) {
        this.attributes = attributes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
    //endregion

    //region AccountItem implementation
    @Override
    public String getResourceType() {
        return type;
    }
    //endregion
}
