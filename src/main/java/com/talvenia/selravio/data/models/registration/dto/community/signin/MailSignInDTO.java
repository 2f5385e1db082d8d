/*
 * Gson maps the top-level JSON key data onto one nested MailSigningDataDTO, which stays null when
 * the key is missing.
 */
package com.talvenia.selravio.data.models.registration.dto.community.signin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MailSignInDTO {
    @SerializedName("data") @Expose
    private MailSigningDataDTO data;

    public MailSigningDataDTO getData() {
        return data;
    }

    public void setData(MailSigningDataDTO data) {
        this.data = data;
    }
}
