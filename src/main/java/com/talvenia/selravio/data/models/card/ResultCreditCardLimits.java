package com.talvenia.selravio.data.models.card;

import com.google.gson.annotations.SerializedName;
import com.talvenia.selravio.data.entities.card.Limits;

/** A card's limits as the bank answers them. */
public class ResultCreditCardLimits {
    /**
     * Null when the answer has no "limits" key.
     */
    @SerializedName("limits")
    private Limits limits;

    public Limits getLimits() {
        return limits;
    }
}
