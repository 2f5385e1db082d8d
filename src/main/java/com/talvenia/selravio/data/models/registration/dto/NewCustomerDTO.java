/*
 * Carries the same four boolean flags, under the same JSON keys as MigrateCommunityUserDTO, on top
 * of the fields inherited from CreateCustomerDTO, so both classes write matching keys for these
 * flags.
 */
package com.talvenia.selravio.data.models.registration.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewCustomerDTO extends CreateCustomerDTO implements Serializable {

    @SerializedName("community_terms_and_conditions")
    @Expose
    private boolean communityTC;
    @SerializedName("own_interest")
    @Expose
    private boolean ownInterest;
    @SerializedName("privacy_policy")
    @Expose
    private boolean privacyPolicy;
    /**
     * A primitive, so an unset flag is written as false, never as null.
     */
    @SerializedName("tos")
    @Expose
    private boolean tos;

    public boolean getOwnInterest() {
        return ownInterest;
    }
    public boolean isCommunityTC() {
        return communityTC;
    }

    public boolean isPrivacyPolicy() {
        return privacyPolicy;
    }

    public boolean isTos() {
        return tos;
    }

    public void setCommunityTC(boolean communityTermsAndConditions) {
        this.communityTC = communityTermsAndConditions;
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
