/*
 * Getter and setter pairs for each persisted Bookable field, called by the copy helpers.
 */
package unnamed;

public interface BookableRealmProxyInterface {
    boolean realmGet$bookable();
    void realmSet$bookable(boolean bookable);
    String realmGet$reason();
    void realmSet$reason(String reason);
}
