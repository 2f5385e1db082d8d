/*
 * Middle layer of a nested JSON object: Gson reads the attributes key into a
 * MailSignInAttributesDTO, reached from the outer wrapper as getData().getAttributes(), and either
 * step can yield null.
 */
package com.talvenia.selravio.data.models.registration.dto.community.signin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MailSigningDataDTO {
    @SerializedName("attributes") @Expose
    private MailSignInAttributesDTO attributes;

    public MailSignInAttributesDTO getAttributes() {
        return attributes;
    }

    public void setAttributes(MailSignInAttributesDTO attributes) {
        this.attributes = attributes;
    }
}
