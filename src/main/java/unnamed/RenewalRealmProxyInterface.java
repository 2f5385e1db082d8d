/*
 * Accessors that the copy, update and detached-copy methods call after casting; on a managed
 * proxy, realmSet$id throws instead of writing.
 */
package unnamed;

public interface RenewalRealmProxyInterface {
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$valid_until();
    public void realmSet$valid_until(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
}
