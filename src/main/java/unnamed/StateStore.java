package unnamed;

/**
 * This stores state entries by key.
 */
public interface StateStore<T> {
    StoredState getState();

    void setState(T state);

    void addEntry(String key, String encodedCustomState, StoredState state);

    boolean hasEntry(String state);
}
