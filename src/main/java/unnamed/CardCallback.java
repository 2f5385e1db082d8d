/*
 * Single-method callback through which a CardResult is handed to its listener.
 */
package unnamed;

public interface CardCallback {
    void onCardResult(CardResult result);
}
