package unnamed;

/**
 * The redeem screen that hosts a redeem presenter (RedeemPresenter, AffiliateRedeemPresenter,
 * SendBonusRedeemPresenter keep it as their listener; none of them calls a member of it). No file
 * of the first commit holds it; written from its callers.
 */
public interface BookingView {
}
