/*
 * Holds an IBAN and BIC pair that Gson maps to the "iban" and "bic" keys, and that can also be
 * filled from an already parsed JsonElement.
 */
package com.talvenia.selravio.data.entities.transfer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IbanAttributes {

    public static final String IBAN = "iban";
    public static final String BIC = "bic";

    @SerializedName(IBAN)
    @Expose
    private String iban;

    @SerializedName(BIC)
    @Expose
    private String bic;

    public IbanAttributes() {

    }

    /**
     * Only a JsonObject fills the fields; any other element, including null, leaves both fields
     * null. Both keys are read with getAsString.
     */
    public IbanAttributes(JsonElement jsonElement) {

        if (jsonElement instanceof JsonObject) {

            JsonObject jsonObject = jsonElement.getAsJsonObject();

            this.iban = jsonObject.get(IBAN).getAsString();

            this.bic = jsonObject.get(BIC).getAsString();
        }
    }

    public void parse(JsonElement jsonElement) {

    }

    /**
     * @return The iban
     */
    public String getIban() {
        return iban;
    }

    /**
     * @param iban The iban
     */
    public void setIban(String iban) {
        this.iban = iban;
    }

    /**
     * @return The bic
     */
    public String getBic() {
        return bic;
    }

    /**
     * @param bic The bic
     */
    public void setBic(String bic) {
        this.bic = bic;
    }

}
