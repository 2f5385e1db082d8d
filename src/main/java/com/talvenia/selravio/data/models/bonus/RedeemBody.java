/*
 * Request body holding an amount and a target as public fields.
 */
package com.talvenia.selravio.data.models.bonus;

import com.google.gson.annotations.SerializedName;

public class RedeemBody {
    @SerializedName("amount") public int amount;
    @SerializedName("target") public String target;
}
