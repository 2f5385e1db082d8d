/*
 * Holds two reference strings that Gson maps to and from the snake_case JSON keys
 * internal_reference and provider_reference. Either value can be set through the constructor or a
 * setter, and neither is checked, so a null or missing key stays null.
 */
package com.talvenia.selravio.data.models.videoIdent;

import com.google.gson.annotations.SerializedName;

public class VideoIdentResponse {

    @SerializedName("internal_reference")
    private String internalReference;

    @SerializedName("provider_reference")
    private String providerReference;

    public VideoIdentResponse(String internalReference, String providerReference) {
        this.internalReference = internalReference;
        this.providerReference = providerReference;
    }

    public String getInternalReference() {
        return internalReference;
    }

    public String getProviderReference() {
        return providerReference;
    }

    public void setInternalReference(String internalReference) {
        this.internalReference = internalReference;
    }

    public void setProviderReference(String providerReference) {
        this.providerReference = providerReference;
    }
}
