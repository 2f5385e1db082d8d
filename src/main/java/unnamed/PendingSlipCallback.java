/*
 * Callback that receives a pending-slip result as an untyped Object.
 */
package unnamed;

public interface PendingSlipCallback {

    void onResult(Object object);
}
