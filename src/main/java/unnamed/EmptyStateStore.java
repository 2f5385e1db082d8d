/*
 * A StateStore that hands nothing back: getState always returns null, addEntry ignores its
 * arguments and hasEntry always answers false.
 */
package unnamed;

public class EmptyStateStore implements StateStore<WebViewContract> {
    private WebViewContract state;
    @Override
    public WebViewContract getState() {
        return null;
    }

    @Override
    public void setState(WebViewContract state) {
        this.state = state;
    }

    @Override
    public void addEntry(String key, String encodedCustomState, WebViewContract state) {
        // empty
    }

    @Override
    public boolean hasEntry(String state) {
        return false;
    }
}
