/*
 * Callbacks through which the invitation count, the bonus amount and load completion reach the
 * screen.
 */
package unnamed;

public interface InvitationCountView {
    void showBonusAmount(int amount);

    void onLoaded();
    void showCount(int count);
}
