/*
 * Getter and setter pairs for the three persisted Params fields, used by the copy helpers.
 */
package unnamed;

public interface ParamsRealmProxyInterface {
    String realmGet$currency();
    void realmSet$currency(String currency);
    String realmGet$amount();
    void realmSet$amount(String amount);
    int realmGet$monthlyLimit();
    void realmSet$monthlyLimit(int monthlyLimit);
}
