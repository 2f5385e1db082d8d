package com.talvenia.selravio.data.repository.api.card.dto;

import com.google.gson.annotations.SerializedName;

/** A card order: the account, the card type and the PIN chosen for it. */
public class CreditCardOrderDTO {
    /**
     * The annotation alone fixes the key "account_id", so renaming the field or setter leaves the
     * request body unchanged.
     */
    @SerializedName("account_id")
    private String account_id;
    @SerializedName("type")
    private String type;
    @SerializedName("pin")
    private String pin;

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
