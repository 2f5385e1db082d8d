/*
 * Getter and setter for the state string, used by the proxy's copy code.
 */
package unnamed;

public interface GetTransactionPinStatusRealmProxyInterface {
    public String realmGet$state();
    public void realmSet$state(String value);
}
