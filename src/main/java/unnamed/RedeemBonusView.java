/*
 * Marker interface with no members beyond RedeemView, implemented by AffiliateRedeemPresenter.
 */
package unnamed;

interface RedeemBonusView extends RedeemView {}
