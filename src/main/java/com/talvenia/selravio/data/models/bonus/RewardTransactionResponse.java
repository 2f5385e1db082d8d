/*
 * Wraps one reward transaction resource as an id, a type and an attributes object, which is parsed
 * into a RewardTransaction.
 */
package com.talvenia.selravio.data.models.bonus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class defining the structure of bonus transaction response object.
 */

public class RewardTransactionResponse {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("attributes")
    private RewardTransaction rewardTransaction;

    //region Getters
    public RewardTransaction getRewardTransaction() {
        return rewardTransaction;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
    //endregion

    //region Setters
    public void setId(String id) {
        this.id = id;
    }

    public void setRewardTransaction(RewardTransaction rewardTransaction) {
        this.rewardTransaction = rewardTransaction;
    }

    public void setType(String type) {
        this.type = type;
    }
    //endregion
}
