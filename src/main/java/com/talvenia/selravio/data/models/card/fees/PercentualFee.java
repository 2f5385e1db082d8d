package com.talvenia.selravio.data.models.card.fees;

import com.google.gson.annotations.SerializedName;

/** A fee or rate given as a percentage, as the bank writes it. */
public class PercentualFee {
    /**
     * Kept as text exactly as sent and never parsed here. Parse it before doing any arithmetic.
     */
    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }
}
