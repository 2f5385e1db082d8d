/*
 * Callback contract for reporting a Throwable to a single handler method.
 */
package unnamed;

public interface ErrorCallback {
    void onError(Throwable exception);
}
