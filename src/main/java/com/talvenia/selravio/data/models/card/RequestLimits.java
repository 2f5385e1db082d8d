package com.talvenia.selravio.data.models.card;

import com.google.gson.annotations.SerializedName;
import com.talvenia.selravio.data.entities.card.Limits;

/** A change of a card's limits. */
public class RequestLimits {
    /**
     * Sent under "limits", using the same Limits type that ResultCreditCardLimits reads.
     */
    @SerializedName("limits")
    private Limits limits;

    public void setLimits(Limits limits) {
        this.limits = limits;
    }
}
