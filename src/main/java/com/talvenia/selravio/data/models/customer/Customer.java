/*
 * Keeps one customer's profile in private fields that only paired realmGet$ and realmSet$ methods
 * read or write. Each public getter and setter delegates to its pair instead of touching the
 * field, so a subclass that overrides a pair receives every access made through the public API.
 * Several values are stored twice under different names or types, such as firstName and
 * first_name, city and adr_city, birthday and birthDate, and the class never copies one into the
 * other. Nothing here validates, parses or formats a value; in this class's own pairs, what a
 * setter receives is what the matching getter returns.
 */
package com.talvenia.selravio.data.models.customer;

import java.util.Date;

import unnamed.CustomerRealmInterface;
import unnamed.RealmObjectProxy;
import unnamed.RealmObjectUtils;

public class Customer extends RealmObjectUtils implements CustomerRealmInterface{

    /**
     * A primitive, so it reads false until setIs_verified is called; unlike the Boolean fields
     * below it can never be null.
     */
    private boolean is_verified;
    private String id;
    private String email;
    /**
     * Boxed Boolean, so usCitizien and usTaxtPayer start as null; a caller that unboxes
     * getUsCitizien() or getUsTaxtPayer() into a boolean before either is set gets a
     * NullPointerException.
     */
    private Boolean usCitizien;
    private Boolean usTaxtPayer;

    /**
     * city and postalCode are stored apart from adr_city and adr_post_code; setting one of a pair
     * leaves the other as it was.
     */
    private String city;
    private String postalCode;
    private String occupation;

    /**
     * These three camelCase names have snake_case twins further down (additional_first_name,
     * first_name, last_name), each with its own accessors, so a value set through one name is not
     * visible through the other.
     */
    private String additionalFirtsName;
    private String firstName;
    private String lastName;
    /**
     * The adr_ contact strings here and below are stored exactly as given, with no check on their
     * format.
     */
    private String adr_mobile;
    private String adr_post_code;
    /**
     * personal_tax_no and personal_tax_no_country have separate setters, and nothing requires both
     * to be set together.
     */
    private String personal_tax_no;

    private String adr_fax;
    private String adr_street_number;
    /**
     * Kept as an opaque string; no part of this class reads or checks its content.
     */
    private String creditor_identifier;
    private String adr_businessphone;
    private String nick;

    private String gender;
    /**
     * birthName and maiden_name are two independent fields with separate accessors.
     */
    private String birthName;
    /**
     * maritalStatus is a String while marital_status further down is an int; the two are never
     * converted into each other.
     */
    private String maritalStatus;
    private String nationality;
    private String adr_phone;


    private String birthPlace;
    /**
     * birthday holds a String and birthDate holds a java.util.Date; setting either one does not
     * update the other.
     */
    private String birthday;
    private String maiden_name;
    /**
     * street and streetNumber are stored apart from adr_street and adr_street_number, each pair
     * with its own accessors.
     */
    private String street;
    private String streetNumber;

    private String adr_street;
    private String adr_city;
    private String adr_country;
    private String account_type;
    /**
     * Unlike the String fields, a Date is mutable: this class keeps and returns the same Date
     * reference it was given, so a caller changing that Date changes the stored value too.
     */
    private Date birthDate;
    /**
     * Holds a reference to a Legal object, null until setLegal is called.
     */
    private Legal legal;
    private boolean newsletter;
    /**
     * marital_status and religion are ints that default to 0, so a stored 0 cannot be told apart
     * from a value that was never set.
     */
    private int marital_status;
    private int religion;


    /**
     * The id card fields are strings; id_card_valid_until in particular is never parsed, so its
     * format is whatever the setter received.
     */
    private String id_card_number;
    private String id_card_valid_until;
    private String id_card_registration_city;
    private String personal_tax_no_country;

    /**
     * title and saludation are free strings with no fixed set of allowed values in this class.
     */
    private String title;
    private String saludation;
    private String first_name;
    private String last_name;
    private String additional_first_name;

    /**
     * The timestamps are kept as strings, not dates, so this class neither parses nor compares
     * them.
     */
    private String updated_at;
    private String created_at;
    /**
     * adress is written by setAdress and read by getAdress, which sit apart from each other among
     * the accessors below.
     */
    private String adress;

    /**
     * Customer itself does not implement RealmObjectProxy, so the check is true only for a
     * subclass that does; because it runs inside this constructor, injectObjectContext is called
     * before that subclass's own field initializers and constructor body.
     */
    public Customer() {
        // a managed proxy instance sets up its own state here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
    }

    /**
     * Public getters go through realmGet$ rather than the private field: a subclass cannot reach
     * the field, so overriding realmGet$ is the only way for it to supply the value, and returning
     * the field here would bypass that override.
     */
    public boolean is_verified() {
        return realmGet$is_verified();
    }

    /**
     * Setters route through realmSet$ for the same reason, so an overriding subclass sees every
     * write made through this public API.
     */
    public void setIs_verified(boolean is_verified) {
        realmSet$is_verified(is_verified);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    /**
     * May return null until setUsCitizien is called with a non-null value.
     */
    public Boolean getUsCitizien() {
        return realmGet$usCitizien();
    }

    public void setUsCitizien(Boolean usCitizien) {
        realmSet$usCitizien(usCitizien);
    }

    /**
     * May return null as well; the field is a Boolean, not a boolean.
     */
    public Boolean getUsTaxtPayer() {
        return realmGet$usTaxtPayer();
    }

    public void setUsTaxtPayer(Boolean usTaxtPayer) {
        realmSet$usTaxtPayer(usTaxtPayer);
    }

    /**
     * Reads firstName only; a name stored through setFirst_name is returned by getFirst_name, not
     * here.
     */
    public String getFirstName() {
        return realmGet$firstName();
    }

    public void setFirstName(String firstName) {
        realmSet$firstName(firstName);
    }

    public String getLastName() {
        return realmGet$lastName();
    }

    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }

    /**
     * Returns adr_street, which is separate from the street field returned by getStreet.
     */
    public String getAdr_street() {
        return realmGet$adr_street();
    }

    public void setAdr_street(String adr_street) {
        realmSet$adr_street(adr_street);
    }

    public String getAdr_city() {
        return realmGet$adr_city();
    }

    public void setAdr_city(String adr_city) {
        realmSet$adr_city(adr_city);
    }

    public String getAdr_country() {
        return realmGet$adr_country();
    }

    public void setAdr_country(String adr_country) {
        realmSet$adr_country(adr_country);
    }

    public String getAccount_type() {
        return realmGet$account_type();
    }

    public void setAccount_type(String account_type) {
        realmSet$account_type(account_type);
    }

    /**
     * Returns the stored Date itself in this class, not a copy.
     */
    public Date getBirthDate() {
        return realmGet$birthDate();
    }

    public void setBirthDate(Date birthDate) {
        realmSet$birthDate(birthDate);
    }

    /**
     * Returns the stored Legal reference, or null when none has been set.
     */
    public Legal getLegal() {
        return realmGet$legal();
    }

    public void setLegal(Legal legal) {
        realmSet$legal(legal);
    }

    /**
     * False until setNewsletter(true) is called, because the field is a primitive.
     */
    public boolean isNewsletter() {
        return realmGet$newsletter();
    }

    public void setNewsletter(boolean newsletter) {
        realmSet$newsletter(newsletter);
    }

    public String getNationality() {
        return realmGet$nationality();
    }

    public void setNationality(String nationality) {
        realmSet$nationality(nationality);
    }

    public String getAdr_phone() {
        return realmGet$adr_phone();
    }

    public void setAdr_phone(String adr_phone) {
        realmSet$adr_phone(adr_phone);
    }

    public String getAdr_businessphone() {
        return realmGet$adr_businessphone();
    }

    public void setAdr_businessphone(String adr_businessphone) {
        realmSet$adr_businessphone(adr_businessphone);
    }

    public String getAdr_fax() {
        return realmGet$adr_fax();
    }

    public void setAdr_fax(String adr_fax) {
        realmSet$adr_fax(adr_fax);
    }

    public String getAdr_mobile() {
        return realmGet$adr_mobile();
    }

    public void setAdr_mobile(String adr_mobile) {
        realmSet$adr_mobile(adr_mobile);
    }

    public String getGender() {
        return realmGet$gender();
    }

    public void setGender(String gender) {
        realmSet$gender(gender);
    }

    /**
     * Returns the String maritalStatus; the int marital_status is read by getMarital_status.
     */
    public String getMaritalStatus() {
        return realmGet$maritalStatus();
    }

    public void setMaritalStatus(String maritalStatus) {
        realmSet$maritalStatus(maritalStatus);
    }

    public String getBirthPlace() {
        return realmGet$birthPlace();
    }

    public void setBirthPlace(String birthPlace) {
        realmSet$birthPlace(birthPlace);
    }

    /**
     * Returns postalCode, not adr_post_code; getAdr_post_code reads that one.
     */
    public String getPostalCode() {
        return realmGet$postalCode();
    }

    public void setPostalCode(String postalCode) {
        realmSet$postalCode(postalCode);
    }

    /**
     * Returns city; adr_city is read separately by getAdr_city.
     */
    public String getCity() {
        return realmGet$city();
    }

    public void setAdress(String adress) {
        realmSet$adress(adress);
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public String getOccupation() {
        return realmGet$occupation();
    }

    public void setOccupation(String occupation) {
        realmSet$occupation(occupation);
    }

    /**
     * Returns the String birthday as stored; it is not derived from birthDate.
     */
    public String getBirthday() {
        return realmGet$birthday();
    }

    public void setBirthday(String birthday) {
        realmSet$birthday(birthday);
    }

    public String getStreet() {
        return realmGet$street();
    }

    public void setStreet(String street) {
        realmSet$street(street);
    }

    public String getStreetNumber() {
        return realmGet$streetNumber();
    }

    public void setStreetNumber(String streetNumber) {
        realmSet$streetNumber(streetNumber);
    }

    /**
     * Returns 0 when nothing has been set, the int default.
     */
    public int getMarital_status() {
        return realmGet$marital_status();
    }

    public void setMarital_status(int marital_status) {
        realmSet$marital_status(marital_status);
    }

    public String getAdr_post_code() {
        return realmGet$adr_post_code();
    }

    public void setAdr_post_code(String adr_post_code) {
        realmSet$adr_post_code(adr_post_code);
    }

    public String getId_card_number() {
        return realmGet$id_card_number();
    }

    public void setId_card_number(String id_card_number) {
        realmSet$id_card_number(id_card_number);
    }

    public String getId_card_valid_until() {
        return realmGet$id_card_valid_until();
    }

    public void setId_card_valid_until(String id_card_valid_until) {
        realmSet$id_card_valid_until(id_card_valid_until);
    }

    public String getCreditor_identifier() {
        return realmGet$creditor_identifier();
    }

    public void setCreditor_identifier(String creditor_identifier) {
        realmSet$creditor_identifier(creditor_identifier);
    }

    public String getId_card_registration_city() {
        return realmGet$id_card_registration_city();
    }

    public void setId_card_registration_city(String id_card_registration_city) {
        realmSet$id_card_registration_city(id_card_registration_city);
    }

    /**
     * Returns the tax number string alone; its country is read by getPersonal_tax_no_country.
     */
    public String getPersonal_tax_no() {
        return realmGet$personal_tax_no();
    }

    public void setPersonal_tax_no(String personal_tax_no) {
        realmSet$personal_tax_no(personal_tax_no);
    }

    public String getPersonal_tax_no_country() {
        return realmGet$personal_tax_no_country();
    }

    public void setPersonal_tax_no_country(String personal_tax_no_country) {
        realmSet$personal_tax_no_country(personal_tax_no_country);
    }

    /**
     * Reads birthName; getMaiden_name reads a different field.
     */
    public String getBirthName() {
        return realmGet$birthName();
    }

    public void setBirthName(String birthName) {
        realmSet$birthName(birthName);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getSaludation() {
        return realmGet$saludation();
    }

    public void setSaludation(String saludation) {
        realmSet$saludation(saludation);
    }

    /**
     * Reads first_name, independent of the firstName field read by getFirstName.
     */
    public String getFirst_name() {
        return realmGet$first_name();
    }

    public void setFirst_name(String first_name) {
        realmSet$first_name(first_name);
    }

    public String getLast_name() {
        return realmGet$last_name();
    }

    public void setLast_name(String last_name) {
        realmSet$last_name(last_name);
    }

    public String getAdditional_first_name() {
        return realmGet$additional_first_name();
    }

    public void setAdditional_first_name(String additional_first_name) {
        realmSet$additional_first_name(additional_first_name);
    }

    /**
     * Returns 0 when never set.
     */
    public int getReligion() {
        return realmGet$religion();
    }

    public void setReligion(int religion) {
        realmSet$religion(religion);
    }

    /**
     * Reads additionalFirtsName; getAdditional_first_name reads a different field.
     */
    public String getAdditionalFirtsName() {
        return realmGet$additionalFirtsName();
    }

    public void setAdditionalFirtsName(String additionalFirtsName) {
        realmSet$additionalFirtsName(additionalFirtsName);
    }

    /**
     * Returns the string exactly as stored; no date conversion happens here.
     */
    public String getUpdated_at() {
        return realmGet$updated_at();
    }

    public void setUpdated_at(String updated_at) {
        realmSet$updated_at(updated_at);
    }

    public String getCreated_at() {
        return realmGet$created_at();
    }

    public void setCreated_at(String created_at) {
        realmSet$created_at(created_at);
    }

    public String getMaiden_name() {
        return realmGet$maiden_name();
    }

    public void setMaiden_name(String maiden_name) {
        realmSet$maiden_name(maiden_name);
    }

    public String getAdress() {
        return realmGet$adress();
    }

    /**
     * Reads adr_street_number, which is kept apart from streetNumber.
     */
    public String getAdr_street_number() {
        return realmGet$adr_street_number();
    }

    public void setAdr_street_number(String adr_street_number) {
        realmSet$adr_street_number(adr_street_number);
    }

    /**
     * Returns nick, or null when it was never set.
     */
    public String getNick() {
        return realmGet$nick();
    }

    public void setNick(String nick) {
        realmSet$nick(nick);
    }

    /**
     * From here to the end, each realmGet$ returns its field and each realmSet$ assigns it
     * directly, with no check, copy or conversion; these are the only methods that touch the
     * private fields, so a subclass overriding them takes over storage of that value.
     */
    @Override public boolean realmGet$is_verified() { return this.is_verified; }
    @Override public void realmSet$is_verified(boolean is_verified) { this.is_verified = is_verified; }
    @Override public String realmGet$id() { return this.id; }
    @Override public void realmSet$id(String id) { this.id = id; }
    @Override public String realmGet$email() { return this.email; }
    @Override public void realmSet$email(String email) { this.email = email; }
    /**
     * The Boolean pairs return the boxed field, so a stored null passes through unchanged.
     */
    @Override public Boolean realmGet$usCitizien() { return this.usCitizien; }
    @Override public void realmSet$usCitizien(Boolean usCitizien) { this.usCitizien = usCitizien; }
    @Override public Boolean realmGet$usTaxtPayer() { return this.usTaxtPayer; }
    @Override public void realmSet$usTaxtPayer(Boolean usTaxtPayer) { this.usTaxtPayer = usTaxtPayer; }
    @Override public String realmGet$firstName() { return this.firstName; }
    @Override public void realmSet$firstName(String firstName) { this.firstName = firstName; }
    @Override public String realmGet$lastName() { return this.lastName; }
    @Override public void realmSet$lastName(String lastName) { this.lastName = lastName; }
    @Override public String realmGet$adr_street() { return this.adr_street; }
    @Override public void realmSet$adr_street(String adr_street) { this.adr_street = adr_street; }
    @Override public String realmGet$adr_city() { return this.adr_city; }
    @Override public void realmSet$adr_city(String adr_city) { this.adr_city = adr_city; }
    @Override public String realmGet$adr_country() { return this.adr_country; }
    @Override public void realmSet$adr_country(String adr_country) { this.adr_country = adr_country; }
    @Override public String realmGet$account_type() { return this.account_type; }
    @Override public void realmSet$account_type(String account_type) { this.account_type = account_type; }
    /**
     * Hands out and stores the Date reference itself, so the caller and this object share one
     * mutable Date.
     */
    @Override public Date realmGet$birthDate() { return this.birthDate; }
    @Override public void realmSet$birthDate(Date birthDate) { this.birthDate = birthDate; }
    @Override public Legal realmGet$legal() { return this.legal; }
    @Override public void realmSet$legal(Legal legal) { this.legal = legal; }
    @Override public boolean realmGet$newsletter() { return this.newsletter; }
    @Override public void realmSet$newsletter(boolean newsletter) { this.newsletter = newsletter;  }
    @Override public int realmGet$marital_status() { return this.marital_status; }
    @Override public void realmSet$marital_status(int marital_status) { this.marital_status = marital_status; }

    /**
     * religion is a primitive int, so this getter never returns null; 0 is the default.
     */
    @Override
    public int realmGet$religion() {

        return religion;
    }
    @Override
    public void realmSet$religion(int religion) {
        this.religion = religion;
    }

    @Override
    public String realmGet$nationality() {
        return nationality;
    }

    @Override
    public void realmSet$nationality(String nationality) {
        this.nationality = nationality;
    }

    @Override
    public String realmGet$adr_phone() {
        return adr_phone;
    }

    @Override
    public void realmSet$adr_phone(String adr_phone) {
        this.adr_phone = adr_phone;
    }

    /**
     * adr_post_code is stored independently of postalCode, whose pair appears further down.
     */
    @Override
    public String realmGet$adr_post_code() {
        return adr_post_code;
    }
    @Override
    public void realmSet$adr_post_code(String adr_post_code) {
        this.adr_post_code = adr_post_code;
    }

    @Override
    public String realmGet$id_card_number() {
        return id_card_number;
    }
    @Override
    public void realmSet$id_card_number(String id_card_number) {
        this.id_card_number = id_card_number;
    }

    @Override
    public String realmGet$id_card_valid_until() {
        return id_card_valid_until;
    }
    @Override
    public void realmSet$id_card_valid_until(String id_card_valid_until) {
        this.id_card_valid_until = id_card_valid_until;
    }

    /**
     * creditor_identifier is returned and stored without any check on its content.
     */
    @Override
    public String realmGet$creditor_identifier() {
        return creditor_identifier;
    }

    @Override
    public void realmSet$creditor_identifier(String creditor_identifier) {
        this.creditor_identifier = creditor_identifier;
    }

    @Override
    public String realmGet$adr_fax() {
        return adr_fax;
    }

    @Override
    public void realmSet$adr_fax(String adr_fax) {
        this.adr_fax = adr_fax;
    }

    @Override
    public String realmGet$adr_mobile() {
        return adr_mobile;
    }

    @Override
    public void realmSet$adr_mobile(String adr_mobile) {
        this.adr_mobile = adr_mobile;
    }

    @Override
    public String realmGet$adr_street_number() {
        return adr_street_number;
    }

    @Override
    public void realmSet$adr_street_number(String adr_street_number) {
        this.adr_street_number = adr_street_number;
    }

    @Override
    public String realmGet$adr_businessphone() {
        return adr_businessphone;
    }

    @Override
    public void realmSet$adr_businessphone(String adr_businessphone) {
        this.adr_businessphone = adr_businessphone;
    }

    @Override
    public String realmGet$id_card_registration_city() {
        return id_card_registration_city;
    }

    @Override
    public void realmSet$id_card_registration_city(String id_card_registration_city) {
        this.id_card_registration_city = id_card_registration_city;
    }

    /**
     * personal_tax_no and personal_tax_no_country have separate pairs, so one can be set while the
     * other stays null.
     */
    @Override
    public String realmGet$personal_tax_no() {
        return personal_tax_no;
    }

    @Override
    public void realmSet$personal_tax_no(String personal_tax_no) {
        this.personal_tax_no = personal_tax_no;
    }

    @Override
    public String realmGet$personal_tax_no_country() {
        return personal_tax_no_country;
    }

    @Override
    public void realmSet$personal_tax_no_country(String personal_tax_no_country) {
        this.personal_tax_no_country = personal_tax_no_country;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$saludation() {
        return saludation;
    }

    @Override
    public void realmSet$saludation(String saludation) {
        this.saludation = saludation;
    }

    /**
     * first_name here and firstName near the top are separate fields, each with its own pair.
     */
    @Override
    public String realmGet$first_name() {
        return first_name;
    }

    @Override
    public void realmSet$first_name(String first_name) {
        this.first_name = first_name;
    }

    @Override
    public String realmGet$last_name() {
        return last_name;
    }

    @Override
    public void realmSet$last_name(String last_name) {
        this.last_name = last_name;
    }

    @Override
    public String realmGet$additional_first_name() {
        return additional_first_name;
    }

    @Override
    public void realmSet$additional_first_name(String additional_first_name) {
        this.additional_first_name = additional_first_name;
    }

    @Override
    public String realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public void realmSet$updated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public String realmGet$created_at() {
        return created_at;
    }

    @Override
    public void realmSet$created_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * A null passed to setAdress is stored as is and returned by getAdress.
     */
    @Override
    public String realmGet$adress() {
        return adress;
    }

    @Override
    public void realmSet$adress(String adress) {
        this.adress = adress;
    }

    @Override
    public String realmGet$birthName() {
        return birthName;
    }

    @Override
    public void realmSet$birthName(String birthName) {
        this.birthName = birthName;
    }

    @Override
    public String realmGet$gender() {
        return gender;
    }

    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    /**
     * Backs the String maritalStatus; the int marital_status has its own pair near the top.
     */
    @Override
    public String realmGet$maritalStatus() {
        return maritalStatus;
    }

    @Override
    public void realmSet$maritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    @Override
    public String realmGet$maiden_name() {
        return maiden_name;
    }

    @Override
    public void realmSet$maiden_name(String maiden_name) {
        this.maiden_name = maiden_name;
    }

    @Override
    public String realmGet$birthPlace() {
        return birthPlace;
    }

    @Override
    public void realmSet$birthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    @Override
    public String realmGet$postalCode() {
        return postalCode;
    }

    @Override
    public void realmSet$postalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * Backs city; adr_city has a separate pair near the top.
     */
    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public String realmGet$occupation() {
        return occupation;
    }

    @Override
    public void realmSet$occupation(String occupation) {
        this.occupation = occupation;
    }

    /**
     * Backs the String birthday; birthDate has its own Date pair near the top.
     */
    @Override
    public String realmGet$birthday() {
        return birthday;
    }

    @Override
    public void realmSet$birthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public String realmGet$street() {
        return street;
    }

    @Override
    public void realmSet$street(String street) {
        this.street = street;
    }

    @Override
    public String realmGet$streetNumber() {
        return streetNumber;
    }

    @Override
    public void realmSet$streetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    /**
     * additionalFirtsName and additional_first_name each have their own pair and never share a
     * value.
     */
    @Override
    public String realmGet$additionalFirtsName() {
        return additionalFirtsName;
    }

    @Override
    public void realmSet$additionalFirtsName(String additionalFirtsName) {
        this.additionalFirtsName = additionalFirtsName;
    }

    @Override
    public String realmGet$nick() {
        return nick;
    }
    /**
     * Last pair: assigns nick directly, so a null argument clears the stored value.
     */
    @Override
    public void realmSet$nick(String nick) {
        this.nick = nick;
    }
}
