/*
 * Holds a customer record as public fields, each with a getter that returns the field and a setter
 * that assigns it. It implements Serializable for Java serialization. Several fields differ in
 * type from the matching ones in Registration: title is a String here, and occupation and
 * marital_status are nullable Integers. Fields such as created_at, customer_number,
 * additional_nationalities, country_of_birth, community_user_picture and legal have no counterpart
 * there.
 */
package com.talvenia.selravio.data.models.customer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes the stream version from the class's members.
 * Adding, removing or retyping a field then makes earlier serialized instances fail to deserialize
 * with InvalidClassException.
 */
public class ResponseCreateCustomer implements Serializable {

    /**
     * Fields are public and the setters only assign them, so writing a field directly and calling
     * its setter have the same effect.
     */
    public String id;
    public String created_at;
    public String updated_at;
    public String title;
    public String first_name;
    /**
     * The only field with an initializer, so a new instance starts with an empty mutable list
     * rather than null. setAdditional_nationalities can still replace it with null.
     */
    public List<String> additional_nationalities = new ArrayList<>();
    public String last_name;
    public String maiden_name;
    public String nick;
    public String gender;
    public String birthday;
    public String birthplace;
    public String nationality;
    /**
     * Typed as Object, so any value can be stored here. Java serialization writes every
     * non-transient field, so whatever this field, community_user_picture, previous_address and
     * legal hold at that moment must be Serializable, otherwise writeObject throws
     * NotSerializableException.
     */
    public Object country_of_birth;
    public String affiliate_uid;
    public String adr_street;
    public String adr_street_number;
    public String adr_post_code;
    public String adr_city;
    public String adr_country;
    public String adr_phone;
    public String adr_mobile;
    public String email;
    public String preferred_language;
    public String customer_number;
    public Object community_user_picture;
    public String adr_businessphone;
    public String adr_fax;
    public String adr_residence_since;
    public String personal_tax_no;
    public String personal_tax_no_country;
    public String id_card_number;
    public String id_card_valid_until;
    public String id_card_registration_city;
    public Address previous_address;
    /**
     * is_verified and newsletter are primitive booleans that default to false, so an unset value
     * and an explicit false cannot be told apart.
     */
    public boolean is_verified;
    public boolean newsletter;
    public String additional_first_name;
    public String religion;
    public String account_type;
    /**
     * Unlike the int fields in Registration, these can be null, and unboxing a null one into an
     * int throws NullPointerException.
     */
    public Integer occupation;
    public Integer marital_status;
    public Legal legal;

    /**
     * Leaves every field at its Java default except additional_nationalities, which its
     * initializer has already set to an empty list.
     */
    public ResponseCreateCustomer() {
    }

    public String getAccount_type() {
        return account_type;
    }

    public String getAdditional_first_name() {
        return additional_first_name;
    }

    /**
     * Returns the live list, not a copy, so adding to the returned list changes this object's
     * contents.
     */
    public List<String> getAdditional_nationalities() {
        return additional_nationalities;
    }

    public String getAdr_businessphone() {
        return adr_businessphone;
    }

    public String getAdr_city() {
        return adr_city;
    }

    public String getAdr_country() {
        return adr_country;
    }

    public String getAdr_fax() {
        return adr_fax;
    }

    public String getAdr_mobile() {
        return adr_mobile;
    }

    public String getAdr_phone() {
        return adr_phone;
    }

    public String getAdr_post_code() {
        return adr_post_code;
    }

    public String getAdr_residence_since() {
        return adr_residence_since;
    }

    public String getAdr_street() {
        return adr_street;
    }

    public String getAdr_street_number() {
        return adr_street_number;
    }

    public String getAffiliate_uid() {
        return affiliate_uid;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBirthplace() {
        return birthplace;
    }

    public Object getCommunity_user_picture() {
        return community_user_picture;
    }

    public Object getCountry_of_birth() {
        return country_of_birth;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCustomer_number() {
        return customer_number;
    }

    public String getEmail() {
        return email;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getId_card_number() {
        return id_card_number;
    }

    public String getId_card_registration_city() {
        return id_card_registration_city;
    }

    public String getId_card_valid_until() {
        return id_card_valid_until;
    }

    public String getLast_name() {
        return last_name;
    }

    public Legal getLegal() {
        return legal;
    }

    public String getMaiden_name() {
        return maiden_name;
    }

    public Integer getMarital_status() {
        return marital_status;
    }

    public String getNationality() {
        return nationality;
    }

    public String getNick() {
        return nick;
    }

    public Integer getOccupation() {
        return occupation;
    }

    public String getPersonal_tax_no() {
        return personal_tax_no;
    }

    public String getPersonal_tax_no_country() {
        return personal_tax_no_country;
    }

    public String getPreferred_language() {
        return preferred_language;
    }

    public Address getPrevious_address() {
        return previous_address;
    }

    public String getReligion() {
        return religion;
    }

    /**
     * Registration stores title as an int, so moving this String value between the two classes
     * needs an explicit conversion.
     */
    public String getTitle() {
        return title;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public boolean isIs_verified() {
        return is_verified;
    }

    public boolean isNewsletter() {
        return newsletter;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public void setAdditional_first_name(String additional_first_name) {
        this.additional_first_name = additional_first_name;
    }

    /**
     * Stores the caller's list reference, so later changes by the caller show through
     * getAdditional_nationalities. Passing null makes that getter return null.
     */
    public void setAdditional_nationalities(List<String> additional_nationalities) {
        this.additional_nationalities = additional_nationalities;
    }

    public void setAdr_businessphone(String adr_businessphone) {
        this.adr_businessphone = adr_businessphone;
    }

    public void setAdr_city(String adr_city) {
        this.adr_city = adr_city;
    }

    public void setAdr_country(String adr_country) {
        this.adr_country = adr_country;
    }

    public void setAdr_fax(String adr_fax) {
        this.adr_fax = adr_fax;
    }

    public void setAdr_mobile(String adr_mobile) {
        this.adr_mobile = adr_mobile;
    }

    public void setAdr_phone(String adr_phone) {
        this.adr_phone = adr_phone;
    }

    public void setAdr_post_code(String adr_post_code) {
        this.adr_post_code = adr_post_code;
    }

    public void setAdr_residence_since(String adr_residence_since) {
        this.adr_residence_since = adr_residence_since;
    }

    public void setAdr_street(String adr_street) {
        this.adr_street = adr_street;
    }

    public void setAdr_street_number(String adr_street_number) {
        this.adr_street_number = adr_street_number;
    }

    public void setAffiliate_uid(String affiliate_uid) {
        this.affiliate_uid = affiliate_uid;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBirthplace(String birthplace) {
        this.birthplace = birthplace;
    }

    public void setCommunity_user_picture(Object community_user_picture) {
        this.community_user_picture = community_user_picture;
    }

    public void setCountry_of_birth(Object country_of_birth) {
        this.country_of_birth = country_of_birth;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCustomer_number(String customer_number) {
        this.customer_number = customer_number;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_card_number(String id_card_number) {
        this.id_card_number = id_card_number;
    }

    public void setId_card_registration_city(String id_card_registration_city) {
        this.id_card_registration_city = id_card_registration_city;
    }

    public void setId_card_valid_until(String id_card_valid_until) {
        this.id_card_valid_until = id_card_valid_until;
    }

    public void setIs_verified(boolean is_verified) {
        this.is_verified = is_verified;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    /**
     * Keeps the given Legal reference without copying it.
     */
    public void setLegal(Legal legal) {
        this.legal = legal;
    }

    public void setMaiden_name(String maiden_name) {
        this.maiden_name = maiden_name;
    }

    /**
     * Accepts null, which getMarital_status then returns as it is.
     */
    public void setMarital_status(Integer marital_status) {
        this.marital_status = marital_status;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNewsletter(boolean newsletter) {
        this.newsletter = newsletter;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOccupation(Integer occupation) {
        this.occupation = occupation;
    }

    public void setPersonal_tax_no(String personal_tax_no) {
        this.personal_tax_no = personal_tax_no;
    }

    public void setPersonal_tax_no_country(String personal_tax_no_country) {
        this.personal_tax_no_country = personal_tax_no_country;
    }

    public void setPreferred_language(String preferred_language) {
        this.preferred_language = preferred_language;
    }

    public void setPrevious_address(Address previous_address) {
        this.previous_address = previous_address;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Like created_at, the value is held as an unparsed String, and nothing here checks its format
     * or its order relative to created_at.
     */
    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
