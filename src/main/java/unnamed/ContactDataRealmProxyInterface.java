/*
 * Getter and setter for data, reached by casting in the copy methods.
 */
package unnamed;

public interface ContactDataRealmProxyInterface {
    public String realmGet$data();
    public void realmSet$data(String value);
}
