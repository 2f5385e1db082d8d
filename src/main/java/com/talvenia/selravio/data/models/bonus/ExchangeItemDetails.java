/*
 * Holds the amount and target that sit under details in an exchange request.
 */
package com.talvenia.selravio.data.models.bonus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Details information for exchanging of bonuses.
 */

public class ExchangeItemDetails {
    /**
     * amount is a boxed Integer, so if it is left unset, default Gson settings send no amount key
     * instead of sending 0.
     */
    @Expose
    @SerializedName("amount")
    private Integer amount;
    @Expose
    @SerializedName("target")
    private String target;

    //region Getters
    public Integer getAmount() {
        return amount;
    }

    public String getTarget() {
        return target;
    }
    //endregion

    //region Setters
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setTarget(String target) {
        this.target = target;
    }
    //endregion
}
