/*
 * Getter and setter pairs through which the redemption-details proxy reads and writes its four
 * persisted fields.
 */
package unnamed;

import java.util.Date;

public interface RewardRedemptionDetailsInterface {
    int realmGet$amount();
    String realmGet$code();
    Date realmGet$expirationDate();
    String realmGet$state();
    void realmSet$amount(int value);
    void realmSet$code(String value);
    void realmSet$expirationDate(Date value);
    void realmSet$state(String value);
}
