// Stand-in for Firebase's component container as a factory sees it (firebase-common is not served at
// a version whose names fit), flattened into package unnamed: hands out a component by its type.
package unnamed;

public interface ComponentLookup {
    <T> T get(Class<T> type);
}
