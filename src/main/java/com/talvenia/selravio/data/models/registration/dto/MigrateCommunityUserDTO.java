/*
 * Adds four boolean flags to the fields it inherits from CreateCustomerDTO. Gson writes inherited
 * fields together with these, so one object gives the full JSON, and Serializable lets it also
 * pass through Java serialization.
 */
package com.talvenia.selravio.data.models.registration.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MigrateCommunityUserDTO extends CreateCustomerDTO implements Serializable {

    /**
     * Primitive booleans start as false and are always written as true or false, never dropped as
     * null, so a flag that is never set goes out as false.
     */
    @SerializedName("community_terms_and_conditions")
    @Expose
    private boolean communityTermsAndConditions;
    @SerializedName("own_interest")
    @Expose
    private boolean ownInterest;
    @SerializedName("privacy_policy")
    @Expose
    private boolean privacyPolicy;
    @SerializedName("tos")
    @Expose
    private boolean tos;

    /**
     * Named getOwnInterest rather than isOwnInterest; Gson reads the field itself, so getter names
     * have no effect on the JSON keys.
     */
    public boolean getOwnInterest() {
        return ownInterest;
    }
    public boolean isCommunityTermsAndConditions() {
        return communityTermsAndConditions;
    }

    public boolean isPrivacyPolicy() {
        return privacyPolicy;
    }

    public boolean isTos() {
        return tos;
    }

    public void setCommunityTermsAndConditions(boolean communityTermsAndConditions) {
        this.communityTermsAndConditions = communityTermsAndConditions;
    }
    public void setOwnInterest(boolean ownInterest) {
        this.ownInterest = ownInterest;
    }

    public void setPrivacyPolicy(boolean privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public void setTos(boolean tos) {
        this.tos = tos;
    }
}
