/*
 * Holds a customer's personal, identity-card, address and contact data, and maps most fields to
 * snake_case JSON keys through Gson's @SerializedName, so Gson can build it from a response or
 * write it into a request. Fields are read and written through getter and setter pairs, and the
 * newsletter flag has two such pairs over one field. Two fields carry no Gson annotation and one
 * is marked read-only for JSON, so what goes out can differ from what came in. Primitive int and
 * boolean fields read as 0 or false when the JSON lacks their key.
 */
package com.talvenia.selravio.data.models.registration.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization through Serializable writes every non-static, non-transient field whatever
 * its Gson annotations say, so birthCountry and streetAdditionalInfo travel that way even though
 * they have no JSON key.
 */
public class UpdateCustomerDTO implements Serializable {
  public String getAccountType() {
    return accountType;
  }

  public void setAccountType(String accountType) {
    this.accountType = accountType;
  }

  public String getAdditionalFirstName() {
    return additionalFirstName;
  }

  public void setAdditionalFirstName(String additionalFirstName) {
    this.additionalFirstName = additionalFirstName;
  }

  /**
   * Returns the stored list itself, not a copy, so edits made through it show in this object and
   * in any later JSON output; the setter keeps the caller's list in the same way, and the value is
   * null when the JSON had no additional_nationalities key.
   */
  public List<String> getAdditionalNationality() {
    return additionalNationality;
  }

  public void setAdditionalNationality(List<String> additionalNationality) {
    this.additionalNationality = additionalNationality;
  }

  public String getAdrBusinessphone() {
    return adrBusinessphone;
  }

  public void setAdrBusinessphone(String adrBusinessphone) {
    this.adrBusinessphone = adrBusinessphone;
  }

  public String getAdrCountry() {
    return adrCountry;
  }

  public void setAdrCountry(String adrCountry) {
    this.adrCountry = adrCountry;
  }

  public String getAdrFax() {
    return adrFax;
  }

  public void setAdrFax(String adrFax) {
    this.adrFax = adrFax;
  }

  public String getAdrMobile() {
    return adrMobile;
  }

  public void setAdrMobile(String adrMobile) {
    this.adrMobile = adrMobile;
  }

  public String getAffiliateUid() {
    return affiliateUid;
  }

  public void setAffiliateUid(String affiliateUid) {
    this.affiliateUid = affiliateUid;
  }

  public String getBirthCountry() {
    return birthCountry;
  }

  public void setBirthCountry(String birthCountry) {
    this.birthCountry = birthCountry;
  }

  public String getBirthday() {
    return birthday;
  }

  public void setBirthday(String birthday) {
    this.birthday = birthday;
  }

  public String getBirthplace() {
    return birthplace;
  }

  public void setBirthplace(String birthplace) {
    this.birthplace = birthplace;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public String getCommunityUserPicture() {
    return communityUserPicture;
  }

  public void setCommunityUserPicture(String communityUserPicture) {
    this.communityUserPicture = communityUserPicture;
  }

  public String getCountryOfBirth() {
    return countryOfBirth;
  }

  public void setCountryOfBirth(String countryOfBirth) {
    this.countryOfBirth = countryOfBirth;
  }

  /**
   * createdAt, updatedAt, birthday and idCardValidUntil are kept as the raw strings from the JSON;
   * nothing in this class parses or checks their format.
   */
  public String getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(String createdAt) {
    this.createdAt = createdAt;
  }

  public String getCustomerNumber() {
    return customerNumber;
  }

  public void setCustomerNumber(String customerNumber) {
    this.customerNumber = customerNumber;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public String getGender() {
    return gender;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getIdCardNumber() {
    return idCardNumber;
  }

  public void setIdCardNumber(String idCardNumber) {
    this.idCardNumber = idCardNumber;
  }

  public String getIdCardRegistrationCity() {
    return idCardRegistrationCity;
  }

  public void setIdCardRegistrationCity(String idCardRegistrationCity) {
    this.idCardRegistrationCity = idCardRegistrationCity;
  }

  public String getIdCardValidUntil() {
    return idCardValidUntil;
  }

  public void setIdCardValidUntil(String idCardValidUntil) {
    this.idCardValidUntil = idCardValidUntil;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public String getMaidenName() {
    return maidenName;
  }

  public void setMaidenName(String maidenName) {
    this.maidenName = maidenName;
  }

  /**
   * Stored as an int code, so a missing marital_status key leaves 0, which cannot be told apart
   * from a sent 0; religion, occupation and salutation behave the same way.
   */
  public int getMaritalStatus() {
    return maritalStatus;
  }

  public void setMaritalStatus(int maritalStatus) {
    this.maritalStatus = maritalStatus;
  }

  public String getNationality() {
    return nationality;
  }

  public void setNationality(String nationality) {
    this.nationality = nationality;
  }

  /**
   * Reads the same field as hasNewsletterAccepted, and setNewsletter and setNewsletterAcceptance
   * both write it, so whichever setter runs last decides the value.
   */
  public boolean isNewsletter() {
    return newsletter;
  }

  public void setNewsletter(boolean newsletter) {
    this.newsletter = newsletter;
  }

  public int getOccupation() {
    return occupation;
  }

  public void setOccupation(int occupation) {
    this.occupation = occupation;
  }

  /**
   * postalCode maps to adr_post_code; city, street and streetNumber likewise carry the adr_ prefix
   * only on the JSON side.
   */
  public String getPostalCode() {
    return postalCode;
  }

  public void setPostalCode(String postalCode) {
    this.postalCode = postalCode;
  }

  public String getPreferredLanguage() {
    return preferredLanguage;
  }

  public void setPreferredLanguage(String preferredLanguage) {
    this.preferredLanguage = preferredLanguage;
  }

  public int getReligion() {
    return religion;
  }

  public void setReligion(int religion) {
    this.religion = religion;
  }

  /**
   * The salutation field is bound to the JSON key title, so a payload carrying a salutation key
   * leaves it at 0.
   */
  public int getSalutation() {
    return salutation;
  }

  public void setSalutation(int salutation) {
    this.salutation = salutation;
  }

  public String getStreet() {
    return street;
  }

  public void setStreet(String street) {
    this.street = street;
  }

  public String getStreetAdditionalInfo() {
    return streetAdditionalInfo;
  }

  public void setStreetAdditionalInfo(String streetAdditionalInfo) {
    this.streetAdditionalInfo = streetAdditionalInfo;
  }

  public String getStreetNumber() {
    return streetNumber;
  }

  public void setStreetNumber(String streetNumber) {
    this.streetNumber = streetNumber;
  }

  public String getUpdatedAt() {
    return updatedAt;
  }

  public void setUpdatedAt(String updatedAt) {
    this.updatedAt = updatedAt;
  }

  /**
   * A primitive boolean, so a missing us_citizen key reads as false, the same as an explicit
   * false; usTaxPayer works the same way.
   */
  public boolean getUsCitizen() {
    return usCitizen;
  }

  public void setUsCitizen(boolean usCitizen) {
    this.usCitizen = usCitizen;
  }

  public boolean getUsTaxPayer() {
    return usTaxPayer;
  }

  public void setUsTaxPayer(boolean usTaxPayer) {
    this.usTaxPayer = usTaxPayer;
  }

  public boolean hasNewsletterAccepted() {
    return newsletter;
  }

  public void setNewsletterAcceptance(boolean acceptance) {
    this.newsletter = acceptance;
  }

  /**
   * The field itself is named isVerified and bound to is_verified; the setter can assign it
   * without this because its parameter is named verified.
   */
  public boolean isVerified() {
    return isVerified;
  }

  public void setVerified(boolean verified) {
    isVerified = verified;
  }

  /*customer*/
  @SerializedName("id") @Expose private String id;
  @SerializedName("customer_number") @Expose private String customerNumber;
  @SerializedName("is_verified") @Expose private boolean isVerified;
  @SerializedName("created_at") @Expose private String createdAt;
  @SerializedName("updated_at") @Expose private String updatedAt;
  /*customer*/

  /*customer attributes*/
  @SerializedName("title") @Expose private int salutation;
  @SerializedName("gender") @Expose private String gender;
  @SerializedName("nationality") @Expose private String nationality;

  /**
   * The JSON key is plural and the Java name singular; Gson fills the list from a JSON array of
   * strings.
   */
  @SerializedName("additional_nationalities") @Expose private List<String>
      additionalNationality;

  @SerializedName("religion") @Expose private int religion;
  @SerializedName("occupation") @Expose private int occupation;
  @SerializedName("maiden_name") @Expose private String maidenName;
  @SerializedName("id_card_number") @Expose private String idCardNumber;
  @SerializedName("birthplace") @Expose private String birthplace;
  @SerializedName("birthday") @Expose(serialize = false) private String birthday;

  @SerializedName("id_card_valid_until") @Expose private String idCardValidUntil;

  @SerializedName("id_card_registration_city") @Expose private String
      idCardRegistrationCity;

  @SerializedName("adr_country") @Expose private String adrCountry;
  @SerializedName("adr_post_code") @Expose private String postalCode;
  @SerializedName("adr_city") @Expose private String city;
  @SerializedName("adr_street") @Expose private String street;
  @SerializedName("adr_street_number") @Expose private String streetNumber;
  @SerializedName("adr_mobile") @Expose private String adrMobile;
  @SerializedName("adr_fax") @Expose private String adrFax;

  @SerializedName("adr_businessphone") @Expose private String
      adrBusinessphone;

  @SerializedName("us_citizen") @Expose private boolean usCitizen;
  @SerializedName("us_tax_payer") @Expose private boolean usTaxPayer;
  @SerializedName("preferred_language") @Expose private String preferredLanguage;

  @SerializedName("country_of_birth") @Expose private String countryOfBirth;
  /**
   * This field is separate from countryOfBirth: only countryOfBirth is tied to country_of_birth,
   * so a value set here never reaches that JSON key.
   */
  private String birthCountry;

  @SerializedName("community_user_picture") @Expose private String
      communityUserPicture;

  @SerializedName("affiliate_uid") @Expose private String affiliateUid;
  @SerializedName("newsletter") @Expose private boolean newsletter;
  @SerializedName("first_name") @Expose private String firstName;
  @SerializedName("last_name") @Expose private String lastName;
  @SerializedName("account_type") @Expose private String accountType;
  @SerializedName("additional_first_name") @Expose private String additionalFirstName;
  @SerializedName("marital_status") @Expose private int maritalStatus;
  /*customer attributes*/

  private String streetAdditionalInfo;
}
