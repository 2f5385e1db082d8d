/*
 * Holds a user record that Gson fills from JSON. Each field maps to the key in its
 * @SerializedName. Gson writes the fields directly by reflection, so the getters and setters take
 * no part in parsing and only give other code access afterwards. ResultDataConfirmMail carries one
 * of these in its data field. Fields typed Object take any JSON value, so the class a caller gets
 * back depends on the JSON received and not on the declaration.
 */
package com.talvenia.selravio.data.models.registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a reference type and starts as null, so a key missing from the JSON leaves its
 * getter returning null rather than a default such as false or 0.
 */
public class ResultConfirmMail {

    /**
     * Typed Object, so Gson's default handling picks the class: a JSON string becomes a String, a
     * number a Double, true or false a Boolean, an object a LinkedTreeMap, an array an ArrayList,
     * and null stays null. For example, a JSON 12345 here comes back as the Double 12345.0, so
     * callers must check the runtime type before casting.
     */
    @SerializedName("account_number")
    @Expose
    private Object accountNumber;
    @SerializedName("additional_first_name")
    @Expose
    private Object additionalFirstName;
    /**
     * The same Object rule applies to this field and to every other Object field below.
     */
    @SerializedName("additional_nationalities")
    @Expose
    private Object additionalNationalities;
    @SerializedName("adr_city")
    @Expose
    private Object adrCity;
    @SerializedName("adr_country")
    @Expose
    private Object adrCountry;
    /**
     * One of the few address fields typed String; Gson also accepts a JSON number or boolean here
     * and stores its text form.
     */
    @SerializedName("adr_mobile")
    @Expose
    private String adrMobile;
    @SerializedName("adr_post_code")
    @Expose
    private Object adrPostCode;
    @SerializedName("adr_street")
    @Expose
    private Object adrStreet;
    @SerializedName("adr_street_number")
    @Expose
    private Object adrStreetNumber;
    @SerializedName("birthday")
    @Expose
    private Object birthday;
    @SerializedName("birthplace")
    @Expose
    private Object birthplace;
    /**
     * Boolean wrapper, not primitive: a missing or null key leaves null, and unboxing that in a
     * condition throws NullPointerException, so tests are written as Boolean.TRUE.equals(value).
     */
    @SerializedName("community_terms_and_conditions")
    @Expose
    private Boolean communityTermsAndConditions;
    @SerializedName("context")
    @Expose
    private String context;
    @SerializedName("country_of_birth")
    @Expose
    private Object countryOfBirth;
    /**
     * Kept as the raw string from the JSON with no date parsing, unlike the Date fields in
     * ResultCreateCustomerDTO.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("customer_number")
    @Expose
    private Object customerNumber;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("fosid")
    @Expose
    private String fosid;
    @SerializedName("iban")
    @Expose
    private Object iban;
    /**
     * Integer, so an absent id is null rather than 0. Gson reads a JSON number into it and fails
     * the parse if the number has a fractional part or is outside int range.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("marital_status")
    @Expose
    private Object maritalStatus;
    @SerializedName("nationality")
    @Expose
    private Object nationality;
    /**
     * Unlike tos and privacy_policy, this flag is typed Object, so a JSON true still arrives as a
     * Boolean but the compiler gives callers no sign of that.
     */
    @SerializedName("newsletter")
    @Expose
    private Object newsletter;
    @SerializedName("nick")
    @Expose
    private String nick;
    @SerializedName("occupation")
    @Expose
    private Object occupation;
    @SerializedName("own_interest")
    @Expose
    private Boolean ownInterest;
    @SerializedName("privacy_policy")
    @Expose
    private Boolean privacyPolicy;
    @SerializedName("title")
    @Expose
    private Object title;
    @SerializedName("tos")
    @Expose
    private Boolean tos;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("us_citizen")
    @Expose
    private Object usCitizen;
    @SerializedName("us_tax_payer")
    @Expose
    private Object usTaxPayer;

    /**
     * Getters return the stored reference as is. For Object fields the result is whatever class
     * Gson chose, so comparing getAccountNumber() with a String misses a number that came back as
     * a Double.
     */
    public Object getAccountNumber() {
        return accountNumber;
    }

    public Object getAdditionalFirstName() {
        return additionalFirstName;
    }

    public Object getAdditionalNationalities() {
        return additionalNationalities;
    }

    public Object getAdrCity() {
        return adrCity;
    }

    public Object getAdrCountry() {
        return adrCountry;
    }

    public String getAdrMobile() {
        return adrMobile;
    }

    public Object getAdrPostCode() {
        return adrPostCode;
    }

    public Object getAdrStreet() {
        return adrStreet;
    }

    public Object getAdrStreetNumber() {
        return adrStreetNumber;
    }

    public Object getBirthday() {
        return birthday;
    }

    public Object getBirthplace() {
        return birthplace;
    }

    public Boolean getCommunityTermsAndConditions() {
        return communityTermsAndConditions;
    }

    public String getContext() {
        return context;
    }

    public Object getCountryOfBirth() {
        return countryOfBirth;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Object getCustomerNumber() {
        return customerNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFosid() {
        return fosid;
    }

    public Object getIban() {
        return iban;
    }

    public Integer getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public Object getMaritalStatus() {
        return maritalStatus;
    }

    public Object getNationality() {
        return nationality;
    }

    public Object getNewsletter() {
        return newsletter;
    }

    public String getNick() {
        return nick;
    }

    public Object getOccupation() {
        return occupation;
    }

    public Boolean getOwnInterest() {
        return ownInterest;
    }

    public Boolean getPrivacyPolicy() {
        return privacyPolicy;
    }

    public Object getTitle() {
        return title;
    }

    public Boolean getTos() {
        return tos;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Object getUsCitizen() {
        return usCitizen;
    }

    public Object getUsTaxPayer() {
        return usTaxPayer;
    }

    /**
     * Setters only assign and do no checking, so a caller can store a value of a different class
     * from the one Gson would put in an Object field.
     */
    public void setAccountNumber(Object accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAdditionalFirstName(Object additionalFirstName) {
        this.additionalFirstName = additionalFirstName;
    }

    public void setAdditionalNationalities(Object additionalNationalities) {
        this.additionalNationalities = additionalNationalities;
    }

    public void setAdrCity(Object adrCity) {
        this.adrCity = adrCity;
    }

    public void setAdrCountry(Object adrCountry) {
        this.adrCountry = adrCountry;
    }

    public void setAdrMobile(String adrMobile) {
        this.adrMobile = adrMobile;
    }

    public void setAdrPostCode(Object adrPostCode) {
        this.adrPostCode = adrPostCode;
    }

    public void setAdrStreet(Object adrStreet) {
        this.adrStreet = adrStreet;
    }

    public void setAdrStreetNumber(Object adrStreetNumber) {
        this.adrStreetNumber = adrStreetNumber;
    }

    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    public void setBirthplace(Object birthplace) {
        this.birthplace = birthplace;
    }

    /**
     * Null is accepted here, and with Gson's default settings a null field is left out when this
     * object is written back to JSON.
     */
    public void setCommunityTermsAndConditions(Boolean communityTermsAndConditions) {
        this.communityTermsAndConditions = communityTermsAndConditions;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setCountryOfBirth(Object countryOfBirth) {
        this.countryOfBirth = countryOfBirth;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCustomerNumber(Object customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFosid(String fosid) {
        this.fosid = fosid;
    }

    public void setIban(Object iban) {
        this.iban = iban;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMaritalStatus(Object maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setNationality(Object nationality) {
        this.nationality = nationality;
    }

    public void setNewsletter(Object newsletter) {
        this.newsletter = newsletter;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOccupation(Object occupation) {
        this.occupation = occupation;
    }

    public void setOwnInterest(Boolean ownInterest) {
        this.ownInterest = ownInterest;
    }

    public void setPrivacyPolicy(Boolean privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public void setTos(Boolean tos) {
        this.tos = tos;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUsCitizen(Object usCitizen) {
        this.usCitizen = usCitizen;
    }

    public void setUsTaxPayer(Object usTaxPayer) {
        this.usTaxPayer = usTaxPayer;
    }

}
