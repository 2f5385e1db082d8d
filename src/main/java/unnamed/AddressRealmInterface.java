/*
 * Declares a string getter and setter pair for each address field; AddressRealmProxy implements
 * them against table columns, and its copy helpers move data only through these methods.
 */
package unnamed;

public interface AddressRealmInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$street();
    public void realmSet$street(String value);
    public String realmGet$street_nr();
    public void realmSet$street_nr(String value);
    public String realmGet$zip();
    public void realmSet$zip(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
}
