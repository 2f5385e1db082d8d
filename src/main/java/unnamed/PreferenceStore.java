/*
 * Generic key-value storage; note that put takes the value before the key.
 */
package unnamed;

public interface PreferenceStore {
    public <E> void put(E newValue, String key);
    public <E> E get(String key);
}
