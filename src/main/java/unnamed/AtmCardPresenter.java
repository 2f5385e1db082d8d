/*
 * Presents an ATM card's fee screen: refresh pushes the remaining free withdrawals, bonus count,
 * monthly free count and fee text to the view, then picks whether the explanation shows. It does
 * nothing unless the card details have a free period with a fixed fee. onBonusChanged routes back
 * to refresh, including after the base class rebuilds the card details.
 */
package unnamed;

import com.talvenia.selravio.data.models.transaction.UserData;

public class AtmCardPresenter extends AtmPresenterBase implements AtmExplanationCallback {

    private final AtmView view;
    private final SessionController userDataStore;

    public AtmCardPresenter(AtmView output) {
        super(output);
        this.view = output;
        this.userDataStore = new SessionController();
    }

    /**
     * Chooses the explanation state from the stored flag; with no user data the explanation counts
     * as not collapsed.
     */
    private void isBookable() {
        UserData userData = userDataStore.getUserData();
        if (userData != null && userData.isAtmExplanationCollapsed()) {
            view.hideExplanation();
        } else {
            view.noActivityStarted();
        }
    }

    @Override
    public void setExplanationCollapsed(boolean collapsed) {
        // Persists the collapsed flag on the customer's UserData, where isBookable reads it.
        new UserRepository().setAtmExplanationCollapsed(collapsed, userDataStore.getCustomerId());
    }

    @Override
    public void onBonusChanged() {
        refresh();
    }

    @Override
    public void refresh() {
        String feeText;
        int unusedFreeWithdrawals;
        if (hasAtmFee()) {
            unusedFreeWithdrawals = getUnusedFreeWithdrawals();
            view.setActionBarTitle(unusedFreeWithdrawals);
            int bonusCount = bonusController.getSecondItemCost();
            // A zero or negative cost shows no bonus count.
            if (bonusCount > 0) {
                view.showBonusCount(bonusCount);
            }
            feeText = getAtmFeeText();
            view.showFreeText(String.valueOf(getFreeOccurrences()));
            view.showFeeText(feeText);
            isBookable();
        }
    }
}
