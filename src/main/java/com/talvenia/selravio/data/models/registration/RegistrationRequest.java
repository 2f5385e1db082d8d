/*
 * Collects everything entered during registration in one mutable, Serializable object filled
 * through setters: identity, address, ID card, account, bank and consent details. Most members are
 * plain getter and setter pairs, but the consent booleans use their own getter names such as
 * tosWasAccepted and hasNewsletterAccepted. The tos, privacyPolicy, ownInterest and communityTC
 * flags sit beside a separate LegalModel in legal that has its own tos, privacy policy,
 * own-interest and community-terms flags, and this class never copies values between the two.
 * getLegal never returns null, because it recreates an empty LegalModel when none is stored.
 */
package com.talvenia.selravio.data.models.registration;

import java.io.Serializable;
import java.util.Date;

public class RegistrationRequest implements Serializable {

    private String id;
    private String customerNumber;
    private String email;
    private String phone;
    private String nickname;
    /**
     * Stored as an int code, as are maritalStatus, occupation and religion; each reads 0 until a
     * setter is called.
     */
    private int salutation;
    private String firstName;
    private String lastname;
    /**
     * Kept as text rather than a Date; this class applies no format or check, and the same holds
     * for idCardValidUntil.
     */
    private String birthday;
    private String street;
    private String streetAdditionalInfo;
    private String streetNumber;
    private String postalCode;
    private String city;
    private String nationality;
    /**
     * Read by isVerified() and written by setVerified; false until set.
     */
    private boolean isVerified;

    private String gender;
    private int maritalStatus;
    private int occupation;
    private int religion;
    private String maidenName;
    private String birthplace;
    private String countryOfBirth;
    private String additionalFirstName;
    private String additionalNationality;
    /**
     * Separate from countryOfBirth; each has its own getter and setter, and this class never
     * copies one into the other.
     */
    private String birthCountry;
    private String affiliateUid;
    private String communityUserPicture;

    private String idCardNumber;
    private String idCardValidUntil;
    private String idCardRegistrationCity;
    private String adrCountry;
    private String adrPhone;
    private String adrFax;
    private String adrBusinessphone;

    private String accountType;
    /**
     * Nothing here marks the field transient, so it is included with the other fields whenever the
     * object is serialized.
     */
    private String password;
    private String preferredLanguage;
    private String iban;
    private String bic;

    /**
     * Read by hasNewsletterAccepted and written by setNewsletterAcceptance, whose names differ
     * from the field's.
     */
    private boolean newsletter;
    /**
     * These consent flags are independent of the flags inside legal; they are read through
     * privacyPolicyWasAccepted, tosWasAccepted, ownInterestWasAccepted and communityTCWasAccepted.
     */
    private boolean privacyPolicy;
    private boolean tos;
    private boolean ownInterest;
    private boolean communityTC;

    /**
     * Both dates are stored by reference, so the getters return, and the setters keep, the
     * caller's own mutable Date objects.
     */
    private Date createdAt;
    private Date updatedAt;

    /**
     * Starts as an empty LegalModel with every flag false; setLegal may later replace it with
     * another instance or with null.
     */
    private LegalModel legal = new LegalModel();

    /**
     * Reads this object's communityTC flag, not the community terms flag inside legal.
     */
    public boolean communityTCWasAccepted() {
        return communityTC;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAdditionalFirstName() {
        return additionalFirstName;
    }

    public String getAdditionalNationality() {
        return additionalNationality;
    }

    public String getAdrBusinessphone() {
        return adrBusinessphone;
    }

    public String getAdrCountry() {
        return adrCountry;
    }

    public String getAdrFax() {
        return adrFax;
    }

    public String getAdrPhone() {
        return adrPhone;
    }

    public String getAffiliateUid() {
        return affiliateUid;
    }

    public String getBic() {
        return bic;
    }

    public String getBirthCountry() {
        return birthCountry;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBirthplace() {
        return birthplace;
    }

    public String getCity() {
        return city;
    }

    public String getCommunityUserPicture() {
        return communityUserPicture;
    }

    public String getCountryOfBirth() {
        return countryOfBirth;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getIban() {
        return iban;
    }

    public String getId() {
        return id;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getIdCardRegistrationCity() {
        return idCardRegistrationCity;
    }

    public String getIdCardValidUntil() {
        return idCardValidUntil;
    }

    public String getLastname() {
        return lastname;
    }

    /**
     * Replaces a null legal with a fresh LegalModel and keeps it, so callers can set flags on the
     * returned object without a null check. For example, after setLegal(null) the first call
     * stores a new all-false model, and a second call returns that same instance with any flags
     * set in between.
     */
    public LegalModel getLegal() {
        if (legal == null) {
            legal = new LegalModel();
        }
        return legal;
    }

    public String getMaidenName() {
        return maidenName;
    }

    public int getMaritalStatus() {
        return maritalStatus;
    }

    public String getNationality() {
        return nationality;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOccupation() {
        return occupation;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public int getReligion() {
        return religion;
    }

    public int getSalutation() {
        return salutation;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetAdditionalInfo() {
        return streetAdditionalInfo;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public boolean hasNewsletterAccepted() {
        return newsletter;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public boolean ownInterestWasAccepted() {
        return ownInterest;
    }

    public boolean privacyPolicyWasAccepted() {
        return privacyPolicy;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAdditionalFirstName(String additionalFirstName) {
        this.additionalFirstName = additionalFirstName;
    }

    public void setAdditionalNationality(String additionalNationality) {
        this.additionalNationality = additionalNationality;
    }

    public void setAdrBusinessphone(String adrBusinessphone) {
        this.adrBusinessphone = adrBusinessphone;
    }

    public void setAdrCountry(String adrCountry) {
        this.adrCountry = adrCountry;
    }

    public void setAdrFax(String adrFax) {
        this.adrFax = adrFax;
    }

    public void setAdrPhone(String adrPhone) {
        this.adrPhone = adrPhone;
    }

    public void setAffiliateUid(String affiliateUid) {
        this.affiliateUid = affiliateUid;
    }

    public void setBic(String bic) {
        this.bic = bic;
    }

    public void setBirthCountry(String birthCountry) {
        this.birthCountry = birthCountry;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBirthplace(String birthplace) {
        this.birthplace = birthplace;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCommunityTC(boolean communityTC) {
        this.communityTC = communityTC;
    }

    public void setCommunityUserPicture(String communityUserPicture) {
        this.communityUserPicture = communityUserPicture;
    }

    public void setCountryOfBirth(String countryOfBirth) {
        this.countryOfBirth = countryOfBirth;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setIdCardRegistrationCity(String idCardRegistrationCity) {
        this.idCardRegistrationCity = idCardRegistrationCity;
    }

    public void setIdCardValidUntil(String idCardValidUntil) {
        this.idCardValidUntil = idCardValidUntil;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    /**
     * Accepts null; the next getLegal call then puts a new empty model in its place.
     */
    public void setLegal(LegalModel legal) {
        this.legal = legal;
    }

    public void setMaidenName(String maidenName) {
        this.maidenName = maidenName;
    }

    public void setMaritalStatus(int maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    /**
     * Setter name differs from its getter hasNewsletterAccepted; both use the newsletter field.
     */
    public void setNewsletterAcceptance(boolean newsletter) {
        this.newsletter = newsletter;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOccupation(int occupation) {
        this.occupation = occupation;
    }

    public void setOwnInterest(boolean ownInterest) {
        this.ownInterest = ownInterest;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    /**
     * Changes only this object's privacyPolicy flag; the privacy policy flag inside legal is set
     * through getLegal().setPrivacyPolicy.
     */
    public void setPrivacyPolicy(boolean privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public void setReligion(int religion) {
        this.religion = religion;
    }

    public void setSalutation(int salutation) {
        this.salutation = salutation;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetAdditionalInfo(String streetAdditionalInfo) {
        this.streetAdditionalInfo = streetAdditionalInfo;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    /**
     * Changes only this object's tos flag, not the one held by legal.
     */
    public void setTos(boolean tos) {
        this.tos = tos;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Parameter isVerified shadows the field of the same name, so this.isVerified is needed to
     * assign the field.
     */
    public void setVerified(boolean isVerified) {
        this.isVerified = isVerified;
    }

    public boolean tosWasAccepted() {
        return tos;
    }
}
