/*
 * Represents one bonus reward resource as an id, a type and a nested BonusRewardAttributes, each
 * filled from the JSON key in its @SerializedName. It satisfies AccountItem by returning its type
 * string as the resource type, so getResourceType and getType always give the same value.
 */
package com.talvenia.selravio.data.models.bonus;

import com.google.gson.annotations.SerializedName;

import unnamed.AccountItem;

/**
 * Model for bonus reward item.
 */

public class BonusReward implements AccountItem {
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("attributes")
    private BonusRewardAttributes attributes;

    //region Getters
    public BonusRewardAttributes getAttributes() {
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
    public void setAttributes(BonusRewardAttributes attributes) {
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
