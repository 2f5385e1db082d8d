package com.talvenia.selravio.data.models.card;

import com.google.gson.annotations.SerializedName;

/** A card's PIN as the bank answers it after the security question. */
public class ResultCreditCardPin {
    /**
     * Kept as text, so any leading zeros of the PIN survive.
     */
    @SerializedName("pin")
    private String pin;

    public String getPin() {
        return pin;
    }
}
