package com.talvenia.selravio.data.models.beneficiary;

import com.google.gson.annotations.SerializedName;

/** A beneficiary of the address book: name and IBAN, with the amount, currency and description of a saved transfer. */
public class AddressBookBeneficiaryAttributes {
    @SerializedName("name")
    private String name;
    @SerializedName("iban")
    private String iban;
    /**
     * This field is boxed. When the key is absent Gson leaves it null rather than 0, so unboxing
     * it without a check throws.
     */
    @SerializedName("amount")
    private Integer amount;
    @SerializedName("currency")
    private String currency;
    @SerializedName("description")
    private String description;

    public String getName() {
        return name;
    }

    /**
     * This is the only setter. The other fields are filled only by Gson.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getIban() {
        return iban;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }
}
