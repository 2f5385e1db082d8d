/*
 * Declares paired realmGet$/realmSet$ accessors for a customer profile: identity, contact and
 * address strings, integer codes, boolean consent and status flags, and one linked Address object.
 * Callers read and write every profile value through these pairs, whatever class holds them.
 */
package unnamed;

import com.talvenia.selravio.data.models.customer.Address;

public interface ProfileFieldAccess {
    void realmSet$nick(String value);
    String realmGet$nick();
    void realmSet$password(String value);
    String realmGet$password();
    /**
     * title, like marital_status, occupation and statusOfRegistration, is a primitive int, so it
     * can never be null and defaults to 0 on a fresh Java object.
     */
    void realmSet$title(int value);
    int realmGet$title();
    void realmSet$first_name(String value);
    String realmGet$first_name();
    void realmSet$last_name(String value);
    String realmGet$last_name();
    void realmSet$maiden_name(String value);
    String realmGet$maiden_name();
    void realmSet$additional_first_name(String value);
    String realmGet$additional_first_name();
    /**
     * Dates such as birthday, id_card_valid_until and adr_residence_since are plain strings, so
     * their format is set by whoever writes them.
     */
    void realmSet$birthday(String value);
    String realmGet$birthday();
    String realmGet$gender();
    void realmSet$gender(String value);
    void realmSet$birthplace(String value);
    String realmGet$birthplace();
    void realmSet$nationality(String value);
    String realmGet$nationality();
    void realmSet$marital_status(int value);
    int realmGet$marital_status();
    void realmSet$occupation(int value);
    int realmGet$occupation();
    void realmSet$religion(String value);
    String realmGet$religion();
    void realmSet$id_card_number(String value);
    String realmGet$id_card_number();
    void realmSet$id_card_registration_city(String value);
    String realmGet$id_card_registration_city();
    void realmSet$id_card_valid_until(String value);
    String realmGet$id_card_valid_until();
    void realmSet$email(String value);
    String realmGet$email();
    void realmSet$affiliate_uid(String value);
    String realmGet$affiliate_uid();
    /**
     * The six flags from newsletter through privacy_policy are primitive booleans and always hold
     * true or false, never null.
     */
    void realmSet$newsletter(boolean value);
    boolean realmGet$newsletter();
    void realmSet$us_citizen(boolean value);
    boolean realmGet$us_citizen();
    void realmSet$us_tax_payer(boolean value);
    boolean realmGet$us_tax_payer();
    void realmSet$own_interest(boolean value);
    boolean realmGet$own_interest();
    void realmSet$tos(boolean value);
    boolean realmGet$tos();
    void realmSet$privacy_policy(boolean value);
    boolean realmGet$privacy_policy();
    void realmSet$personal_tax_no_country(String value);
    String realmGet$personal_tax_no_country();
    void realmSet$personal_tax_no(String value);
    String realmGet$personal_tax_no();
    void realmSet$verification_token(String value);
    String realmGet$verification_token();
    void realmSet$adr_street(String value);
    String realmGet$adr_street();
    void realmSet$adr_street_number(String value);
    String realmGet$adr_street_number();
    void realmSet$adr_post_code(String value);
    String realmGet$adr_post_code();
    void realmSet$adr_city(String value);
    String realmGet$adr_city();
    void realmSet$adr_country(String value);
    String realmGet$adr_country();
    void realmSet$adr_residence_since(String value);
    String realmGet$adr_residence_since();
    /**
     * The previous address is a whole Address object, unlike the current address, which is split
     * across the separate adr_ string fields.
     */
    void realmSet$previous_address(Address previous_address);
    Address realmGet$previous_address();
    void realmSet$adr_phone(String value);
    String realmGet$adr_phone();
    void realmSet$adr_mobile(String value);
    String realmGet$adr_mobile();
    void realmSet$adr_fax(String value);
    String realmGet$adr_fax();
    void realmSet$adr_businessphone(String value);
    String realmGet$adr_businessphone();
    /**
     * Here id is a String, unlike the Integer id in AnnouncementFieldAccess.
     */
    void realmSet$id(String value);
    String realmGet$id();
    void realmSet$statusOfRegistration(int value);
    int realmGet$statusOfRegistration();
}
