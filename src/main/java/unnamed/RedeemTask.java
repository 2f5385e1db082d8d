/*
 * Marker interface giving redeem requests the ApiCallbacks contract, adding nothing.
 */
package unnamed;

public interface  RedeemTask extends ApiCallbacks {
}
