/*
 * Gson-mapped holder for a single activation token string.
 */
package com.talvenia.selravio.client.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationToken {

    /**
     * Serialized under the key activation_token, and stays null when the JSON lacks that key.
     */
    @Expose
    @SerializedName("activation_token")
    private String activation_token;

    public String getActivation_token() {
        return this.activation_token;
    }

    public void setActivation_token(String type) {
        this.activation_token = type;
    }

}
