/*
 * Generic store whose setState takes T while getState and addEntry use WebViewContract.
 */
package unnamed;

public interface StateStore<T> {
    WebViewContract getState();

    void setState(T state);

    void addEntry(String key, String encodedCustomState, WebViewContract state);

    boolean hasEntry(String state);
}
