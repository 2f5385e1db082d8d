/*
 * Getter and setter pairs for the five persisted reward-definition fields, implemented by
 * RewardDefinitionsRealmProxy to reach its table row.
 */
package unnamed;

public interface RewardDefinitionsInterface {
    double realmGet$amount();
    int realmGet$id();
    String realmGet$name();
    String realmGet$reward_type();
    String realmGet$unit();
    void realmSet$amount(double value);
    void realmSet$id(int value);
    void realmSet$name(String value);
    void realmSet$reward_type(String value);
    void realmSet$unit(String value);
}
