package unnamed;

/**
 * Accessor contract of the cached store logo: a proxy implements these against the row, and the
 * model's getters and setters go through them.
 */
public interface StoreLogoRealmInterface {
    /**
     * One getter and one setter per stored field, bytes and name, used in pairs.
     */
    byte[] realmGet$bytes();

    String realmGet$name();

    void realmSet$bytes(byte[] bytes);

    void realmSet$name(String name);
}
