/*
 * Wraps the top-level JSON object so that Gson reads the customer record from its data key into a
 * ResultCreateCustomerDTO; data stays null if the key is absent.
 */
package com.talvenia.selravio.data.models.registration.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultDataCreateCustomerDTO {
    @SerializedName("data")
    @Expose
    private ResultCreateCustomerDTO data;

    public ResultCreateCustomerDTO getData() {
        return data;
    }

    public void setData(ResultCreateCustomerDTO data) {
        this.data = data;
    }
}
