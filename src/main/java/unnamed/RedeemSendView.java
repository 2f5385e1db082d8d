/*
 * Marker interface with no members beyond RedeemView, implemented by SendBonusRedeemPresenter.
 */
package unnamed;

public interface RedeemSendView extends RedeemView {}
