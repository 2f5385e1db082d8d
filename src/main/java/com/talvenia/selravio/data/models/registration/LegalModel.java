/*
 * Holds six yes/no legal consents and declarations for a registration, which Gson writes under
 * snake_case keys such as tos, privacy_policy and us_tax_payer. It is built either empty, with
 * every flag false, and then set flag by flag, or filled from a customer Legal object through that
 * object's is-getters. Being Serializable, it can travel inside a RegistrationRequest, which keeps
 * one in its legal field.
 */
package com.talvenia.selravio.data.models.registration;

import com.talvenia.selravio.data.models.customer.Legal;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LegalModel implements Serializable {

    @SerializedName("tos") @Expose private boolean tos;
    @SerializedName("privacy_policy") @Expose private boolean privacyPolicy;
    @SerializedName("own_interest") @Expose private boolean ownInterest;
    @SerializedName("community_terms_and_conditions") @Expose private boolean communityTermsAndConditions;
    @SerializedName("us_citizen") @Expose private boolean usCitizen;
    @SerializedName("us_tax_payer") @Expose private boolean usTaxPayer;


    /**
     * All six flags start false.
     */
    public LegalModel() {
    }

    /**
     * Needs a non-null legal, since a null argument throws NullPointerException at the first
     * getter call. Each flag is copied once, so later changes to the Legal object do not show up
     * here.
     */
    public LegalModel(Legal legal) {
        this.tos = legal.isTos();
        this.privacyPolicy = legal.isPrivacyPolicy();
        this.ownInterest = legal.isOwnInterest();
        this.communityTermsAndConditions = legal.isCommunityTermsAndConditions();
        this.usCitizen = legal.isUsCitizen();
        this.usTaxPayer = legal.isUsTaxPayer();
    }

    public boolean isCommunityTermsAndConditions() {
        return communityTermsAndConditions;
    }

    public boolean isOwnInterest() {
        return ownInterest;
    }

    public boolean isPrivacyPolicy() {
        return privacyPolicy;
    }

    public boolean isTos() {
        return tos;
    }

    public boolean isUsCitizen() {
        return usCitizen;
    }

    public boolean isUsTaxPayer() {
        return usTaxPayer;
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

    public void setUsCitizen(boolean usCitizen) {
        this.usCitizen = usCitizen;
    }

    public void setUsTaxPayer(boolean usTaxPayer) {
        this.usTaxPayer = usTaxPayer;
    }
}
