/*
 * Holds a postal address made of six string fields as a Realm-style model object. Public getters
 * and setters forward to the matching realmGet$ and realmSet$ methods from AddressRealmInterface,
 * and only those methods read or write the private fields.
 */
package com.talvenia.selravio.data.models.customer;

import unnamed.AddressRealmInterface;
import unnamed.RealmObjectProxy;
import unnamed.RealmObjectUtils;

public class Address extends RealmObjectUtils implements AddressRealmInterface {

    private String city;
    private String country;
    private String id;
    private String street;
    /**
     * Kept as a String separate from street, so it is stored as text without any numeric parsing.
     */
    private String street_nr;
    /**
     * Also text, so leading zeros and letters are kept exactly as given.
     */
    private String zip;

    /**
     * Injects the object context only when the instance is a RealmObjectProxy. No defaults are
     * set, so every field starts null until a setter runs.
     */
    public Address() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
    }

    public String getCity() {
        return realmGet$city();
    }

    public String getCountry() {
        return realmGet$country();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getStreet() {
        return realmGet$street();
    }

    public String getStreet_nr() {
        return realmGet$street_nr();
    }

    public String getZip() {
        return realmGet$zip();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public void setCountry(String country) {
        realmSet$country(country);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setStreet(String street) {
        realmSet$street(street);
    }

    public void setStreet_nr(String street_nr) {
        realmSet$street_nr(street_nr);
    }

    public void setZip(String zip) {
        realmSet$zip(zip);
    }

    /**
     * Each realmGet$/realmSet$ pair returns or assigns its field directly with no checks, so null
     * and empty strings are stored as given.
     */
    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$street() {
        return street;
    }

    @Override
    public String realmGet$street_nr() {
        return street_nr;
    }

    @Override
    public String realmGet$zip() {
        return zip;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$street(String street) {
        this.street = street;
    }

    @Override
    public void realmSet$street_nr(String street_nr) {
        this.street_nr = street_nr;
    }

    @Override
    public void realmSet$zip(String zip) {
        this.zip = zip;
    }
}
