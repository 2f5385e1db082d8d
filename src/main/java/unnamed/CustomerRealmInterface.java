/*
 * Declares paired realmGet$ and realmSet$ accessors for one record type, where each setter takes
 * the same type its getter returns. Most properties are String. birthDate is a Date and legal is a
 * Legal object. is_verified and newsletter are primitive boolean, marital_status and religion are
 * int, and usCitizien and usTaxtPayer are boxed Boolean. There is no logic here; behaviour comes
 * entirely from whichever class implements these methods.
 */
package unnamed;

import com.talvenia.selravio.data.models.customer.Legal;

import java.util.Date;

/**
 * Names are kept exactly as spelled, underscores included. A concrete implementer has to supply
 * every pair, so renaming or adding one changes the contract for every implementer and caller.
 */
public interface CustomerRealmInterface {
    String realmGet$adr_businessphone();
    void realmSet$adr_businessphone(String value);

    String realmGet$adr_city();
    void realmSet$adr_city(String value);

    String realmGet$adr_country();
    void realmSet$adr_country(String value);

    String realmGet$adr_fax();
    void realmSet$adr_fax(String value);

    String realmGet$adr_mobile();
    void realmSet$adr_mobile(String value);

    String realmGet$adr_phone();
    void realmSet$adr_phone(String value);

    String realmGet$adr_post_code();
    void realmSet$adr_post_code(String value);

    String realmGet$adr_street();
    void realmSet$adr_street(String value);

    String realmGet$adr_street_number();
    void realmSet$adr_street_number(String value);

    /**
     * adress is its own single-string property, separate from the adr_ fields above, and nothing
     * here ties their values together.
     */
    String realmGet$adress();
    void realmSet$adress(String value);

    String realmGet$account_type();
    void realmSet$account_type(String value);

    /**
     * additional_first_name and additionalFirtsName are two distinct properties, not aliases. The
     * same holds for firstName/first_name and lastName/last_name below, and nothing here links any
     * of these pairs.
     */
    String realmGet$additional_first_name();
    void realmSet$additional_first_name(String value);

    String realmGet$additionalFirtsName();
    void realmSet$additionalFirtsName(String value);

    /**
     * birthDate is a Date while birthday below is a String, and they are separate properties; any
     * conversion between them is left to callers.
     */
    Date realmGet$birthDate();
    void realmSet$birthDate(Date value);

    String realmGet$birthName();
    void realmSet$birthName(String value);

    String realmGet$birthPlace();
    void realmSet$birthPlace(String value);

    String realmGet$birthday();
    void realmSet$birthday(String value);

    String realmGet$city();
    void realmSet$city(String value);

    String realmGet$created_at();
    void realmSet$created_at(String value);

    String realmGet$creditor_identifier();
    void realmSet$creditor_identifier(String value);

    String realmGet$email();
    void realmSet$email(String value);

    String realmGet$firstName();
    void realmSet$firstName(String value);

    String realmGet$first_name();
    void realmSet$first_name(String value);

    String realmGet$gender();
    void realmSet$gender(String value);

    String realmGet$id();
    void realmSet$id(String value);

    String realmGet$id_card_number();
    void realmSet$id_card_number(String value);

    String realmGet$id_card_registration_city();
    void realmSet$id_card_registration_city(String value);

    String realmGet$id_card_valid_until();
    void realmSet$id_card_valid_until(String value);

    /**
     * This is a primitive boolean, so an implementer cannot report an unset value, unlike the
     * boxed Boolean pairs at the end.
     */
    boolean realmGet$is_verified();
    void realmSet$is_verified(boolean value);

    String realmGet$lastName();
    void realmSet$lastName(String value);

    String realmGet$last_name();
    void realmSet$last_name(String value);

    Legal realmGet$legal();
    void realmSet$legal(Legal value);

    String realmGet$maiden_name();
    void realmSet$maiden_name(String value);

    /**
     * maritalStatus is a String while marital_status below is an int, so they are differently
     * typed properties despite the similar names.
     */
    String realmGet$maritalStatus();
    void realmSet$maritalStatus(String value);

    int realmGet$marital_status();
    void realmSet$marital_status(int value);

    String realmGet$nationality();
    void realmSet$nationality(String value);

    boolean realmGet$newsletter();
    void realmSet$newsletter(boolean value);

    String realmGet$nick();
    void realmSet$nick(String value);

    String realmGet$occupation();
    void realmSet$occupation(String value);

    String realmGet$personal_tax_no();
    void realmSet$personal_tax_no(String value);

    String realmGet$personal_tax_no_country();
    void realmSet$personal_tax_no_country(String value);

    String realmGet$postalCode();
    void realmSet$postalCode(String value);

    int realmGet$religion();
    void realmSet$religion(int value);

    String realmGet$saludation();
    void realmSet$saludation(String value);

    String realmGet$street();
    void realmSet$street(String value);

    String realmGet$streetNumber();
    void realmSet$streetNumber(String value);

    String realmGet$title();
    void realmSet$title(String value);

    String realmGet$updated_at();
    void realmSet$updated_at(String value);

    /**
     * Boxed Boolean, so this pair and usTaxtPayer can carry null as well as true and false.
     * Callers that unbox the result must handle null or they get a NullPointerException.
     */
    Boolean realmGet$usCitizien();
    void realmSet$usCitizien(Boolean value);

    Boolean realmGet$usTaxtPayer();
    void realmSet$usTaxtPayer(Boolean value);

}
