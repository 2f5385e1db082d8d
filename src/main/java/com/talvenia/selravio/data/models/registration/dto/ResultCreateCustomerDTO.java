/*
 * Holds the customer record that Gson reads into the data field of ResultDataCreateCustomerDTO.
 * Unlike ResultConfirmMail, its timestamps are parsed into Date and several fields are primitives,
 * so missing keys give false or 0 rather than null. The nested legal object is read into a
 * LegalModel.
 */
package com.talvenia.selravio.data.models.registration.dto;

import com.talvenia.selravio.data.models.registration.LegalModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ResultCreateCustomerDTO {

    @SerializedName("account_type")
    @Expose
    private String accountType;

    /**
     * The field keeps the JSON spelling adr_mobile, and its accessors follow it as getAdr_mobile
     * and setAdr_mobile.
     */
    @SerializedName("adr_mobile")
    @Expose
    private String adr_mobile;

    @SerializedName("affiliate_uid")
    @Expose
    private String affiliateUID;

    @SerializedName("community_user_picture")
    @Expose
    private String communityUserPicture;

    /**
     * Gson turns the JSON string into a Date with the date format set on the Gson instance, or
     * with its default format if none is set. A string it can't parse fails the whole read with a
     * JsonSyntaxException.
     */
    @SerializedName("created_at")
    @Expose
    private Date createdAt;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @Expose
    private String id;

    /**
     * The field is named isVerified and the key is is_verified; a missing key leaves false.
     */
    @SerializedName("is_verified")
    @Expose
    private boolean isVerified;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    /**
     * The key is legal, taken from the field name; the nested JSON object is parsed into a
     * LegalModel, and the field stays null when the key is absent.
     */
    @Expose
    private LegalModel legal;

    @SerializedName("nick")
    @Expose
    private String nickName;

    @SerializedName("preferred_language")
    @Expose
    private String preferredLanguage;

    /**
     * Primitive int, so a missing religion key reads as 0, which can't be told apart from a real
     * 0; a number with a fractional part fails the parse.
     */
    @SerializedName("religion")
    @Expose
    private int religion;

    /**
     * Follows the same Date parsing rule as createdAt.
     */
    @SerializedName("updated_at")
    @Expose
    private Date updatedAt;

    public String getAccountType() {
        return accountType;
    }

    public String getAdr_mobile() {
        return adr_mobile;
    }

    public String getAffiliateUID() {
        return affiliateUID;
    }

    public String getCommunityUserPicture() {
        return communityUserPicture;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public LegalModel getLegal() {
        return legal;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public int getReligion() {
        return religion;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAdr_mobile(String adr_mobile) {
        this.adr_mobile = adr_mobile;
    }

    public void setAffiliateUID(String affiliateUID) {
        this.affiliateUID = affiliateUID;
    }

    public void setCommunityUserPicture(String communityUserPicture) {
        this.communityUserPicture = communityUserPicture;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLegal(LegalModel legal) {
        this.legal = legal;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public void setReligion(int religion) {
        this.religion = religion;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Assigns the field without this., which works because the parameter is named verified and so
     * doesn't hide the field isVerified.
     */
    public void setVerified(boolean verified) {
        isVerified = verified;
    }
}
