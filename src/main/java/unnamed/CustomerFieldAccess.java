/*
 * Declares realmGet$/realmSet$ accessors for nine customer string fields. CustomerProxy implements
 * them over a database row, and its copy helpers move values between objects through this
 * interface.
 */
package unnamed;

public interface CustomerFieldAccess {
    String realmGet$first_name();
    String realmGet$birthday();
    String realmGet$email();
    void realmSet$email(String value);
    String realmGet$adr_street();
    String realmGet$adr_street_number();
    String realmGet$adr_city();
    String realmGet$last_name();
    String realmGet$adr_post_code();
    void realmSet$target_url(String value);
    String realmGet$target_url();
    void realmSet$first_name(String value);
    void realmSet$birthday(String value);
    void realmSet$adr_street(String value);
    void realmSet$adr_street_number(String value);
    void realmSet$adr_city(String value);
    void realmSet$last_name(String value);
    void realmSet$adr_post_code(String value);
}
