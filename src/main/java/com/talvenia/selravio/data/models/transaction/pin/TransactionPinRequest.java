package com.talvenia.selravio.data.models.transaction.pin;

import com.google.gson.annotations.SerializedName;

/** Sets the PIN that confirms transactions. */
public class TransactionPinRequest {
    /**
     * Kept as text, so leading zeros of the PIN are kept.
     */
    @SerializedName("pin")
    private String pin;

    public void setPin(String pin) {
        this.pin = pin;
    }
}
