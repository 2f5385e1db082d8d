/*
 * Two-field JSON body: Gson writes kind and amount under matching keys, with amount as a plain
 * integer.
 */
package com.talvenia.selravio.data.models.slip;

import com.google.gson.annotations.SerializedName;

public class CreateSlipBodyDTO {

    @SerializedName("kind")
    public String kind;

    @SerializedName("amount")
    public int amount;

    public CreateSlipBodyDTO(String kind, int amount) {
        this.kind = kind;
        this.amount = amount;
    }
}
