/*
 * Holds one customer's registration data: personal details, address, ID card data, consent flags
 * and the registration stage. Every public get, is and set method calls a matching realmGet$ or
 * realmSet$ method, and only those methods touch the fields. A subclass that overrides the
 * realmGet$/realmSet$ pairs therefore changes where every public accessor reads and writes, with
 * no change to the public methods. The constructor starts proxy set-up when the instance is a
 * ModelProxy. In this class no method validates or converts a value: each setter stores exactly
 * what it receives, and each getter returns what was last stored.
 */
package com.talvenia.selravio.data.models.customer;

import unnamed.ModelProxy;
import unnamed.ProfileFieldAccess;
import unnamed.StoredModel;

public class Registration extends StoredModel implements ProfileFieldAccess {

    /**
     * The constants get ordinals 0, 1 and 2 in declaration order, but statusOfRegistration is
     * stored as a plain int. Nothing in this class converts between the two, so any code that
     * stores ordinal() values would read them differently if a constant were inserted or the
     * constants reordered.
     */
    public enum STATUS_OF_REGISTRATION{
        INITIAL, VERIFY_SMS, TELEPHONE_REGISTERED
    }

    /**
     * String and Address fields start as null until set, so a new Registration returns null from
     * getId, getEmail and getPrevious_address.
     */
    private String id;
    private String additional_first_name;
    private String last_name;
    private String personal_tax_no;

    /**
     * title, occupation and marital_status are primitive ints, so "never set" and 0 read the same.
     * ResponseCreateCustomer keeps occupation and marital_status as nullable Integers, so their
     * values must be checked for null before they reach these fields.
     */
    private int title;
    private int occupation;
    private String nick;
    private String first_name;
    private String maiden_name;
    private String personal_tax_no_country;
    private String nationality;
    private String gender;
    /**
     * These six flags default to false, so a consent such as tos that was never set reads as
     * declined rather than unknown.
     */
    private boolean newsletter;
    private boolean tos;
    private boolean privacy_policy;
    private boolean us_citizen;
    private boolean us_tax_payer;
    private boolean own_interest;
    private int marital_status;

    /**
     * Date-like values such as birthday, adr_residence_since and id_card_valid_until are kept as
     * raw Strings, and this class neither parses nor checks their format.
     */
    private String birthday;
    private String birthplace;
    private String adr_street;
    private String adr_street_number;
    private String adr_post_code;
    private String adr_city;
    private String adr_country;
    private String adr_phone;
    private String adr_fax;
    private String adr_mobile;
    private String adr_residence_since;
    private String adr_businessphone;
    private String verification_token;
    private String email;
    private String password;
    /**
     * In this class the field keeps the caller's Address reference, not a copy, so later changes
     * to that object show through getPrevious_address.
     */
    private Address previous_address;

    private String affiliate_uid;
    private String id_card_number;
    private String id_card_valid_until;
    private String id_card_registration_city;

    private String religion;

    private int statusOfRegistration; // which stage of registration the customer is in

    /**
     * This check runs in Registration's constructor, so initProxy executes before any subclass
     * constructor body or subclass field initializer. A proxy's initProxy therefore cannot rely on
     * state that those would set.
     */
    public Registration(){
        // a proxy instance initializes itself on creation
        if(this instanceof ModelProxy){
            ((ModelProxy)this).initProxy();
        }
    }

    /**
     * Reads through realmGet$additional_first_name instead of the field, so an overriding subclass
     * decides the value. Every public getter below follows the same pattern.
     */
    public String getAdditional_first_name() {
        return realmGet$additional_first_name();
    }

    public String getAdr_businessphone() {
        return realmGet$adr_businessphone();
    }

    public String getAdr_city() {
        return realmGet$adr_city();
    }

    public String getAdr_country() {
        return realmGet$adr_country();
    }

    public String getAdr_fax() {
        return realmGet$adr_fax();
    }

    public String getAdr_mobile() {
        return realmGet$adr_mobile();
    }

    public String getAdr_phone() {
        return realmGet$adr_phone();
    }

    public String getAdr_post_code() {
        return realmGet$adr_post_code();
    }

    public String getAdr_residence_since() {
        return realmGet$adr_residence_since();
    }

    public String getAdr_street() {
        return realmGet$adr_street();
    }

    public String getAdr_street_number() {
        return realmGet$adr_street_number();
    }

    public String getAffiliate_uid() {
        return realmGet$affiliate_uid();
    }

    public String getBirthday() {
        return realmGet$birthday();
    }

    public String getBirthplace() {
        return realmGet$birthplace();
    }

    public String getEmail() {
        return realmGet$email();
    }

    public String getFirst_name() {
        return realmGet$first_name();
    }

    public String getGender() {
        return realmGet$gender();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getId_card_number() {
        return realmGet$id_card_number();
    }

    public String getId_card_registration_city() {
        return realmGet$id_card_registration_city();
    }

    public String getId_card_valid_until() {
        return realmGet$id_card_valid_until();
    }

    public String getLast_name() {
        return realmGet$last_name();
    }

    public String getMaiden_name() {
        return realmGet$maiden_name();
    }

    /**
     * Returns the stored int, which is 0 when it was never set, since a primitive field cannot be
     * null.
     */
    public int getMarital_status() {
        return realmGet$marital_status();
    }

    public String getNationality() {
        return realmGet$nationality();
    }

    public String getNick() {
        return realmGet$nick();
    }

    public int getOccupation() {
        return realmGet$occupation();
    }

    public String getPassword() {
        return realmGet$password();
    }

    public String getPersonal_tax_no() {
        return realmGet$personal_tax_no();
    }

    public String getPersonal_tax_no_country() {
        return realmGet$personal_tax_no_country();
    }

    /**
     * Returns null when no previous address was ever set.
     */
    public Address getPrevious_address() {
        return realmGet$previous_address();
    }

    public String getReligion() {
        return realmGet$religion();
    }

    /**
     * Returns the stage number exactly as stored. For example, a new instance returns 0, and after
     * setStatusOfRegistration(2) it returns 2.
     */
    public int getStatusOfRegistration() {
        return realmGet$statusOfRegistration();
    }

    public int getTitle() {
        return realmGet$title();
    }

    public String getVerification_token() {
        return realmGet$verification_token();
    }

    /**
     * Boolean fields use is-prefixed getters while all other types use get, yet each still
     * delegates to its realmGet$ method.
     */
    public boolean isNewsletter() {
        return realmGet$newsletter();
    }

    public boolean isOwn_interest() {
        return realmGet$own_interest();
    }

    public boolean isPrivacy_policy() {
        return realmGet$privacy_policy();
    }

    public boolean isTos() {
        return realmGet$tos();
    }

    public boolean isUs_citizen() {
        return realmGet$us_citizen();
    }

    public boolean isUs_tax_payer() {
        return realmGet$us_tax_payer();
    }

    /**
     * The realmGet$ methods read the backing field directly and are its only readers in this
     * class. Overriding one in a subclass also redirects the matching public getter.
     */
    @Override
    public String realmGet$additional_first_name() {
        return additional_first_name;
    }

    @Override
    public String realmGet$adr_businessphone() {
        return adr_businessphone;
    }

    @Override
    public String realmGet$adr_city() {
        return adr_city;
    }

    @Override
    public String realmGet$adr_country() {
        return adr_country;
    }

    @Override
    public String realmGet$adr_fax() {
        return adr_fax;
    }

    @Override
    public String realmGet$adr_mobile() {
        return adr_mobile;
    }

    @Override
    public String realmGet$adr_phone() {
        return adr_phone;
    }

    @Override
    public String realmGet$adr_post_code() {
        return adr_post_code;
    }

    @Override
    public String realmGet$adr_residence_since() {
        return adr_residence_since;
    }

    @Override
    public String realmGet$adr_street() {
        return adr_street;
    }

    @Override
    public String realmGet$adr_street_number() {
        return adr_street_number;
    }

    @Override
    public String realmGet$affiliate_uid() {
        return affiliate_uid;
    }

    @Override
    public String realmGet$birthday() {
        return birthday;
    }

    @Override
    public String realmGet$birthplace() {
        return birthplace;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$first_name() {
        return first_name;
    }

    @Override
    public String realmGet$gender() {
        return gender;
    }

    /**
     * No method checks id for null or uniqueness, so setting it twice simply replaces the earlier
     * value.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$id_card_number() {
        return id_card_number;
    }

    @Override
    public String realmGet$id_card_registration_city() {
        return id_card_registration_city;
    }

    @Override
    public String realmGet$id_card_valid_until() {
        return id_card_valid_until;
    }

    @Override
    public String realmGet$last_name() {
        return last_name;
    }

    @Override
    public String realmGet$maiden_name() {
        return maiden_name;
    }

    @Override
    public int realmGet$marital_status() {
        return marital_status;
    }

    @Override
    public String realmGet$nationality() {
        return nationality;
    }

    @Override
    public boolean realmGet$newsletter() {
        return newsletter;
    }

    @Override
    public String realmGet$nick() {
        return nick;
    }

    @Override
    public int realmGet$occupation() {
        return occupation;
    }

    @Override
    public boolean realmGet$own_interest() {
        return own_interest;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    @Override
    public String realmGet$personal_tax_no() {
        return personal_tax_no;
    }

    @Override
    public String realmGet$personal_tax_no_country() {
        return personal_tax_no_country;
    }

    @Override
    public Address realmGet$previous_address() {
        return previous_address;
    }

    @Override
    public boolean realmGet$privacy_policy() {
        return privacy_policy;
    }

    @Override
    public String realmGet$religion() {
        return religion;
    }

    @Override
    public int realmGet$statusOfRegistration() {
        return statusOfRegistration;
    }

    @Override
    public int realmGet$title() {
        return title;
    }

    @Override
    public boolean realmGet$tos() {
        return tos;
    }

    @Override
    public boolean realmGet$us_citizen() {
        return us_citizen;
    }

    @Override
    public boolean realmGet$us_tax_payer() {
        return us_tax_payer;
    }

    @Override
    public String realmGet$verification_token() {
        return verification_token;
    }

    /**
     * The realmSet$ methods are the only writers of the fields. Each stores its argument
     * unchanged, including null for String and Address parameters.
     */
    @Override
    public void realmSet$additional_first_name(String additional_first_name) {
        this.additional_first_name = additional_first_name;
    }

    @Override
    public void realmSet$adr_businessphone(String adr_businessphone) {
        this.adr_businessphone = adr_businessphone;
    }

    @Override
    public void realmSet$adr_city(String adr_city) {
        this.adr_city = adr_city;
    }

    @Override
    public void realmSet$adr_country(String adr_country) {
        this.adr_country = adr_country;
    }

    @Override
    public void realmSet$adr_fax(String adr_fax) {
        this.adr_fax = adr_fax;
    }

    @Override
    public void realmSet$adr_mobile(String adr_mobile) {
        this.adr_mobile = adr_mobile;
    }

    @Override
    public void realmSet$adr_phone(String adr_phone) {
        this.adr_phone = adr_phone;
    }

    @Override
    public void realmSet$adr_post_code(String adr_post_code) {
        this.adr_post_code = adr_post_code;
    }

    @Override
    public void realmSet$adr_residence_since(String adr_residence_since) {
        this.adr_residence_since = adr_residence_since;
    }

    @Override
    public void realmSet$adr_street(String adr_street) {
        this.adr_street = adr_street;
    }

    @Override
    public void realmSet$adr_street_number(String adr_street_number) {
        this.adr_street_number = adr_street_number;
    }

    @Override
    public void realmSet$affiliate_uid(String affiliate_uid) {
        this.affiliate_uid = affiliate_uid;
    }

    @Override
    public void realmSet$birthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public void realmSet$birthplace(String birthplace) {
        this.birthplace = birthplace;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$first_name(String first_name) {
        this.first_name = first_name;
    }

    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$id_card_number(String id_card_number) {
        this.id_card_number = id_card_number;
    }

    @Override
    public void realmSet$id_card_registration_city(String id_card_registration_city) {
        this.id_card_registration_city = id_card_registration_city;
    }

    @Override
    public void realmSet$id_card_valid_until(String id_card_valid_until) {
        this.id_card_valid_until = id_card_valid_until;
    }

    @Override
    public void realmSet$last_name(String last_name) {
        this.last_name = last_name;
    }

    @Override
    public void realmSet$maiden_name(String maiden_name) {
        this.maiden_name = maiden_name;
    }

    @Override
    public void realmSet$marital_status(int marital_status) {
        this.marital_status = marital_status;
    }

    @Override
    public void realmSet$nationality(String nationality) {
        this.nationality = nationality;
    }

    @Override
    public void realmSet$newsletter(boolean newsletter) {
        this.newsletter = newsletter;
    }

    @Override
    public void realmSet$nick(String nick) {
        this.nick = nick;
    }

    @Override
    public void realmSet$occupation(int occupation) {
        this.occupation = occupation;
    }

    @Override
    public void realmSet$own_interest(boolean own_interest) {
        this.own_interest = own_interest;
    }

    @Override
    public void realmSet$password(String password) {
        this.password = password;
    }

    @Override
    public void realmSet$personal_tax_no(String personal_tax_no) {
        this.personal_tax_no = personal_tax_no;
    }

    @Override
    public void realmSet$personal_tax_no_country(String personal_tax_no_country) {
        this.personal_tax_no_country = personal_tax_no_country;
    }

    /**
     * Stores the given reference as it is, so passing null clears the previous address.
     */
    @Override
    public void realmSet$previous_address(Address previous_address) {
        this.previous_address = previous_address;
    }

    @Override
    public void realmSet$privacy_policy(boolean privacy_policy) {
        this.privacy_policy = privacy_policy;
    }

    @Override
    public void realmSet$religion(String religion) {
        this.religion = religion;
    }

    /**
     * Accepts any int, including negatives and values beyond the enum's three ordinals, because
     * the class keeps no range rule for the stage.
     */
    @Override
    public void realmSet$statusOfRegistration(int statusOfRegistration) {
        this.statusOfRegistration = statusOfRegistration;
    }

    @Override
    public void realmSet$title(int title) {
        this.title = title;
    }

    @Override
    public void realmSet$tos(boolean tos) {
        this.tos = tos;
    }

    @Override
    public void realmSet$us_citizen(boolean us_citizen) {
        this.us_citizen = us_citizen;
    }

    @Override
    public void realmSet$us_tax_payer(boolean us_tax_payer) {
        this.us_tax_payer = us_tax_payer;
    }

    @Override
    public void realmSet$verification_token(String verification_token) {
        this.verification_token = verification_token;
    }

    /**
     * Public setters write through realmSet$, so an overriding subclass intercepts every write. In
     * this class, calling the realmSet$ method directly has the same effect.
     */
    public void setAdditional_first_name(String additional_first_name) {
        realmSet$additional_first_name(additional_first_name);
    }

    public void setAdr_businessphone(String adr_businessphone) {
        realmSet$adr_businessphone(adr_businessphone);
    }

    public void setAdr_city(String adr_city) {
        realmSet$adr_city(adr_city);
    }

    public void setAdr_country(String adr_country) {
        realmSet$adr_country(adr_country);
    }

    public void setAdr_fax(String adr_fax) {
        realmSet$adr_fax(adr_fax);
    }

    public void setAdr_mobile(String adr_mobile) {
        realmSet$adr_mobile(adr_mobile);
    }

    public void setAdr_phone(String adr_phone) {
        realmSet$adr_phone(adr_phone);
    }

    public void setAdr_post_code(String adr_post_code) {
        realmSet$adr_post_code(adr_post_code);
    }

    public void setAdr_residence_since(String adr_residence_since) {
        realmSet$adr_residence_since(adr_residence_since);
    }

    public void setAdr_street(String adr_street) {
        realmSet$adr_street(adr_street);
    }

    public void setAdr_street_number(String adr_street_number) {
        realmSet$adr_street_number(adr_street_number);
    }

    public void setAffiliate_uid(String affiliate_uid) {
        realmSet$affiliate_uid(affiliate_uid);
    }

    public void setBirthday(String birthday) {
        realmSet$birthday(birthday);
    }

    public void setBirthplace(String birthplace) {
        realmSet$birthplace(birthplace);
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public void setFirst_name(String first_name) {
        realmSet$first_name(first_name);
    }

    public void setGender(String gender) {
        realmSet$gender(gender);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setId_card_number(String id_card_number) {
        realmSet$id_card_number(id_card_number);
    }

    public void setId_card_registration_city(String id_card_registration_city) {
        realmSet$id_card_registration_city(id_card_registration_city);
    }

    public void setId_card_valid_until(String id_card_valid_until) {
        realmSet$id_card_valid_until(id_card_valid_until);
    }

    public void setLast_name(String last_name) {
        realmSet$last_name(last_name);
    }

    public void setMaiden_name(String maiden_name) {
        realmSet$maiden_name(maiden_name);
    }

    /**
     * Takes a primitive int, so an Integer argument is unboxed at the call site, and a null one
     * throws NullPointerException before this method runs.
     */
    public void setMarital_status(int marital_status) {
        realmSet$marital_status(marital_status);
    }

    public void setNationality(String nationality) {
        realmSet$nationality(nationality);
    }

    public void setNewsletter(boolean newsletter) {
        realmSet$newsletter(newsletter);
    }

    public void setNick(String nick) {
        realmSet$nick(nick);
    }

    public void setOccupation(int occupation) {
        realmSet$occupation(occupation);
    }

    public void setOwn_interest(boolean own_interest) {
        realmSet$own_interest(own_interest);
    }

    public void setPassword(String password) {
        realmSet$password(password);
    }

    public void setPersonal_tax_no(String personal_tax_no) {
        realmSet$personal_tax_no(personal_tax_no);
    }

    public void setPersonal_tax_no_country(String personal_tax_no_country) {
        realmSet$personal_tax_no_country(personal_tax_no_country);
    }

    /**
     * The parameter is named address, but it goes straight to realmSet$previous_address like every
     * other setter's argument.
     */
    public void setPrevious_address(Address address) {
        realmSet$previous_address(address);
    }

    public void setPrivacy_policy(boolean privacy_policy) {
        realmSet$privacy_policy(privacy_policy);
    }

    public void setReligion(String religion) {
        realmSet$religion(religion);
    }

    /**
     * A single field write with no check of the current value, so a caller can move the stage
     * backwards, for example from 2 to 0.
     */
    public void setStatusOfRegistration(int statusOfRegistration) {
        realmSet$statusOfRegistration(statusOfRegistration);
    }

    public void setTitle(int title) {
        realmSet$title(title);
    }

    public void setTos(boolean tos) {
        realmSet$tos(tos);
    }

    public void setUs_citizen(boolean us_citizen) {
        realmSet$us_citizen(us_citizen);
    }

    public void setUs_tax_payer(boolean us_tax_payer) {
        realmSet$us_tax_payer(us_tax_payer);
    }

    /**
     * Replaces the verification token. A null argument clears it, and nothing here compares the
     * old and new tokens.
     */
    public void setVerification_token(String verification_token) {
        realmSet$verification_token(verification_token);
    }
}
