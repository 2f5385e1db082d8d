/*
 * Stores one customer's name, email, birthday, postal address and a target URL as Realm-persisted
 * strings. Field and accessor names keep their snake_case form, and the realmGet$/realmSet$ pairs
 * are @Override implementations. Every public getter and setter calls the matching realmGet$ or
 * realmSet$ method, which alone reads or writes the field, so a proxy subclass that overrides
 * those methods handles all access.
 */
package com.talvenia.selravio.data.models.customer;

import unnamed.RealmObject;
import unnamed.CustomerFieldAccess;
import unnamed.RealmObjectProxy;

public class PiranhaCustomer extends RealmObject implements CustomerFieldAccess {
    /**
     * The address is kept as four separate strings; post code and street number are text, so
     * leading zeros or letter suffixes are stored exactly as given.
     */
    private String adr_city;
    private String adr_post_code;
    private String adr_street;
    private String adr_street_number;
    /**
     * birthday is a plain string with no parsing or format check, so any text, an empty string or
     * null is stored unchanged.
     */
    private String birthday;
    private String email;
    private String first_name;
    private String last_name;
    /**
     * target_url is held as text and is not checked as a URL here.
     */
    private String target_url;

    /**
     * On an unmanaged instance, all nine fields start as null.
     */
    public PiranhaCustomer() {
        // a managed proxy subclass binds itself to its Realm here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Any getter returns null for a field that was never set.
     */
    public String getAdr_city() {
        return realmGet$adr_city();
    }

    public String getAdr_post_code() {
        return realmGet$adr_post_code();
    }

    public String getAdr_street() {
        return realmGet$adr_street();
    }

    public String getAdr_street_number() {
        return realmGet$adr_street_number();
    }

    public String getBirthday() {
        return realmGet$birthday();
    }

    public String getEmail() {
        return realmGet$email();
    }

    public String getFirst_name() {
        return realmGet$first_name();
    }

    public String getLast_name() {
        return realmGet$last_name();
    }

    public String getTarget_url() {
        return realmGet$target_url();
    }

    /**
     * Plain field reads used by unmanaged instances; a proxy subclass overrides these methods.
     */
    @Override
    public String realmGet$adr_city() {
        return adr_city;
    }

    @Override
    public String realmGet$adr_post_code() {
        return adr_post_code;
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
    public String realmGet$birthday() {
        return birthday;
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
    public String realmGet$last_name() {
        return last_name;
    }

    @Override
    public String realmGet$target_url() {
        return target_url;
    }

    /**
     * Plain field writes that take null or any string, without trimming or checks.
     */
    @Override
    public void realmSet$adr_city(String adr_city) {
        this.adr_city = adr_city;
    }

    @Override
    public void realmSet$adr_post_code(String adr_post_code) {
        this.adr_post_code = adr_post_code;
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
    public void realmSet$birthday(String birthday) {
        this.birthday = birthday;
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
    public void realmSet$last_name(String last_name) {
        this.last_name = last_name;
    }

    @Override
    public void realmSet$target_url(String target_url) {
        this.target_url = target_url;
    }

    /**
     * The public setters pass values straight to realmSet$ and add no checks of their own.
     */
    public void setAdr_city(String adr_city) {
        realmSet$adr_city(adr_city);
    }

    public void setAdr_post_code(String adr_post_code) {
        realmSet$adr_post_code(adr_post_code);
    }

    public void setAdr_street(String adr_street) {
        realmSet$adr_street(adr_street);
    }

    public void setAdr_street_number(String adr_street_number) {
        realmSet$adr_street_number(adr_street_number);
    }

    public void setBirthday(String birthday) {
        realmSet$birthday(birthday);
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public void setFirst_name(String first_name) {
        realmSet$first_name(first_name);
    }

    public void setLast_name(String last_name) {
        realmSet$last_name(last_name);
    }

    public void setTarget_url(String target_url) {
        realmSet$target_url(target_url);
    }


}
