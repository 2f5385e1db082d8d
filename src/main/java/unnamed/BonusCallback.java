/*
 * Single-method callback that receives a RedeemCustomerStatus result.
 */
package unnamed;

public interface BonusCallback {

    void onResult(RedeemCustomerStatus status);
}
