/*
 * Declares paired get and set accessors for five badge fields, three String and two nullable
 * Integer, which the Realm proxy class implements.
 */
package unnamed;

public interface BadgeRealmInterface {
    public String realmGet$grantedAt();
    public void realmSet$grantedAt(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Integer realmGet$occurance();
    public void realmSet$occurance(Integer value);
    public String realmGet$rewardType();
    public void realmSet$rewardType(String value);
    public Integer realmGet$value();
    public void realmSet$value(Integer value);
}
