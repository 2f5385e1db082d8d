/*
 * Request body carrying an updated address and a personal tax number with its country; it has no
 * getters or setters, so its values come from the constructor.
 */
package com.talvenia.selravio.data.models.customer;

import com.google.gson.annotations.SerializedName;

public class UpdateCustomerDetailsBody {

    @SerializedName("adr_street") String adrStreet;
    @SerializedName("adr_street_number") String adrStreetNumber;
    @SerializedName("adr_post_code") String adrPostCode;
    @SerializedName("adr_city") String adrCity;
    @SerializedName("adr_country") String adrCountry;
    @SerializedName("personal_tax_no") String personalTaxNo;
    @SerializedName("personal_tax_no_country") String personalTaxNoCountry;

    public UpdateCustomerDetailsBody(String adrStreet, String adrStreetNumber, String adrPostCode, String adrCity,
                                     String adrCountry, String personalTaxNo, String personalTaxNoCountry) {
        this.adrStreet = adrStreet;
        this.adrStreetNumber = adrStreetNumber;
        this.adrPostCode = adrPostCode;
        this.adrCity = adrCity;
        this.adrCountry = adrCountry;
        this.personalTaxNo = personalTaxNo;
        this.personalTaxNoCountry = personalTaxNoCountry;
    }
}
