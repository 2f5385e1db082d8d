/*
 * Holds six yes/no consent and status flags for a customer, read from and written to JSON by Gson
 * and persisted as a Realm object. Each public is/set accessor calls a realmGet$/realmSet$ method,
 * and only those methods touch the fields, so a proxy subclass that overrides them takes over
 * every read and write. All flags stay false until set.
 */
package com.talvenia.selravio.data.models.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import unnamed.RealmObject;
import unnamed.LegalRealmProxyInterface;
import unnamed.RealmObjectProxy;

public class Legal extends RealmObject implements LegalRealmProxyInterface {
    @Expose
    @SerializedName("community_terms_and_conditions")
    private boolean communityTermsAndConditions;
    @Expose
    @SerializedName("own_interest")
    private boolean ownInterest;
    @Expose
    @SerializedName("privacy_policy")
    private boolean privacyPolicy;
    @Expose
    @SerializedName("tos")
    private boolean tos;
    @Expose
    @SerializedName("us_citizen")
    private boolean usCitizen;
    @Expose
    @SerializedName("us_tax_payer")
    private boolean usTaxPayer;

    /**
     * Sets no flags, so a fresh unmanaged instance reads false for all six.
     */
    public Legal() {
        // a managed proxy subclass binds itself to its Realm here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The public getters never read fields directly; calling realmGet$ lets a managed proxy's
     * override supply the stored value instead of the plain field.
     */
    public boolean isCommunityTermsAndConditions() {
        return realmGet$communityTermsAndConditions();
    }

    public boolean isOwnInterest() {
        return realmGet$ownInterest();
    }

    public boolean isPrivacyPolicy() {
        return realmGet$privacyPolicy();
    }

    public boolean isTos() {
        return realmGet$tos();
    }

    public boolean isUsCitizen() {
        return realmGet$usCitizen();
    }

    public boolean isUsTaxPayer() {
        return realmGet$usTaxPayer();
    }

    /**
     * Plain field reads that serve unmanaged instances; a proxy subclass overrides these methods.
     */
    @Override
    public boolean realmGet$communityTermsAndConditions() {
        return communityTermsAndConditions;
    }

    @Override
    public boolean realmGet$ownInterest() {
        return ownInterest;
    }

    @Override
    public boolean realmGet$privacyPolicy() {
        return privacyPolicy;
    }

    @Override
    public boolean realmGet$tos() {
        return tos;
    }

    @Override
    public boolean realmGet$usCitizen() {
        return usCitizen;
    }

    @Override
    public boolean realmGet$usTaxPayer() {
        return usTaxPayer;
    }

    /**
     * Plain field writes with no checks; any boolean is accepted.
     */
    @Override
    public void realmSet$communityTermsAndConditions(boolean communityTermsAndConditions) {
        this.communityTermsAndConditions = communityTermsAndConditions;
    }

    @Override
    public void realmSet$ownInterest(boolean ownInterest) {
        this.ownInterest = ownInterest;
    }

    @Override
    public void realmSet$privacyPolicy(boolean privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    @Override
    public void realmSet$tos(boolean tos) {
        this.tos = tos;
    }

    @Override
    public void realmSet$usCitizen(boolean usCitizen) {
        this.usCitizen = usCitizen;
    }

    @Override
    public void realmSet$usTaxPayer(boolean usTaxPayer) {
        this.usTaxPayer = usTaxPayer;
    }

    /**
     * The public setters go through realmSet$ for the same reason the getters go through
     * realmGet$.
     */
    public void setCommunityTermsAndConditions(boolean communityTermsAndConditions) {
        realmSet$communityTermsAndConditions(communityTermsAndConditions);
    }

    public void setOwnInterest(boolean ownInterest) {
        realmSet$ownInterest(ownInterest);
    }

    public void setPrivacyPolicy(boolean privacyPolicy) {
        realmSet$privacyPolicy(privacyPolicy);
    }

    public void setTos(boolean tos) {
        realmSet$tos(tos);
    }

    public void setUsCitizen(boolean usCitizen) {
        realmSet$usCitizen(usCitizen);
    }

    public void setUsTaxPayer(boolean usTaxPayer) {
        realmSet$usTaxPayer(usTaxPayer);
    }
}
