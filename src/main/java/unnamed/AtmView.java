/*
 * Screen calls an ATM presenter makes for its title, fee and free texts, bonus count and
 * explanation.
 */
package unnamed;

public interface AtmView extends BaseView {

    void setActionBarTitle(int unusedFreeWithdrawals);

    void showFeeText(String feeText);

    void showFreeText(String freeText);

    void showBonusCount(int bonusCount);

    void noActivityStarted();

    void hideExplanation();
}
