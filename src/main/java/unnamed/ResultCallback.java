/*
 * Single-method callback that hands one Event to its receiver.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Event event);
}
