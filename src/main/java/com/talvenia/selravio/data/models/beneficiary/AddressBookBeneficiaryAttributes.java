package com.talvenia.selravio.data.models.beneficiary;

import com.google.gson.annotations.SerializedName;

/** A beneficiary of the address book: name and IBAN. */
public class AddressBookBeneficiaryAttributes {
    @SerializedName("name")
    private String name;
    @SerializedName("iban")
    private String iban;

    public String getName() {
        return name;
    }

    public String getIban() {
        return iban;
    }
}
