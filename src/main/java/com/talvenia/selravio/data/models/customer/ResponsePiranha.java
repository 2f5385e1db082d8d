/*
 * Mutable holder for a customer's personal data: name, birthday, email, a postal address split
 * into street, number, post code and city, a target URL and a nested PiranhaCustomer. Every field
 * except customer is a String with a plain getter and setter, and nothing is validated, so any
 * field may be null or empty. No constructor is declared, so a new instance has every field null
 * until a setter or a reflective reader fills it.
 */
package com.talvenia.selravio.data.models.customer;

public class ResponsePiranha {

    /**
     * Field names are in snake_case and the getters and setters keep that spelling, so anything
     * that maps data by field or property name sees keys such as adr_post_code.
     */
    private PiranhaCustomer customer;
    private String first_name;
    private String birthday;
    private String email;
    private String adr_street;
    private String adr_street_number;
    private String adr_city;
    private String last_name;
    private String adr_post_code;
    private String target_url;


    public String getAdr_city() {
        return adr_city;
    }

    public String getAdr_post_code() {
        return adr_post_code;
    }

    public String getAdr_street() {
        return adr_street;
    }

    public String getAdr_street_number() {
        return adr_street_number;
    }

    public String getBirthday() {
        return birthday;
    }

    public PiranhaCustomer getCustomer() {
        return customer;
    }

    public String getEmail() {
        return email;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getTarget_url() {
        return target_url;
    }

    public void setAdr_city(String adr_city) {
        this.adr_city = adr_city;
    }

    public void setAdr_post_code(String adr_post_code) {
        this.adr_post_code = adr_post_code;
    }

    public void setAdr_street(String adr_street) {
        this.adr_street = adr_street;
    }

    public void setAdr_street_number(String adr_street_number) {
        this.adr_street_number = adr_street_number;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCustomer(PiranhaCustomer customer) {
        this.customer = customer;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    @Override
    public String toString() {
        // Builds one line from every field, including the nested customer's own toString; a null
        // field appears as the text null, so an unset first name prints first_name='null' and a
        // null customer prints customer=null.
        return "ResponsePiranha{" +
                "customer=" + customer +
                ", first_name='" + first_name + '\'' +
                ", birthday='" + birthday + '\'' +
                ", email='" + email + '\'' +
                ", adr_street='" + adr_street + '\'' +
                ", adr_street_number='" + adr_street_number + '\'' +
                ", adr_city='" + adr_city + '\'' +
                ", last_name='" + last_name + '\'' +
                ", adr_post_code='" + adr_post_code + '\'' +
                ", target_url='" + target_url + '\'' +
                '}';
    }
}
