/*
 * Operations a redeem presenter exposes: enabling redeem, refresh, reset, swipe query.
 */
package unnamed;

public interface RedeemView {

    void setRedeemEnabled(boolean active);

    void refresh();

    void reset();

    boolean isSwipeEnabled();
}
