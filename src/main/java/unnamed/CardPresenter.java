/*
 * Backs a card order or upgrade confirmation. It picks the screen title from the card and the
 * user's current card status, totals the card's fees, and on confirm hands the card to the
 * navigator. An upgradable card forces UPGRADE_CARD mode at construction and is opened as new;
 * other cards are sent as an update, possibly with the type rewritten. The second constructor
 * accepts injected controllers, while the short one creates default instances.
 */
package unnamed;

import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.controllers.CreditCardController;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.entities.cardselection.AvailableCard;
import com.talvenia.selravio.views.card.MyCardFragment;

import app.strings.NativeBridge;

public class CardPresenter extends BasePresenter implements CardContract {
    private final CardNavigator navigator;
    private final AvailableCard card;
    private final CreditCardController creditCardController;
    private final CustomerController customerController;
    private final AccountController accountController;
    private final MyCardFragment.Mode mode;

    public CardPresenter(CardNavigator navigator, AvailableCard card,
                         MyCardFragment.Mode mode) {
        this(
                navigator,
                card,
                mode,
                new CreditCardController(),
                new CustomerController(),
                new AccountController()
        );
    }

    public CardPresenter(CardNavigator navigator, AvailableCard card, MyCardFragment.Mode mode,
                         CreditCardController cardController, CustomerController customerController,
                         AccountController accountController) {
        this.navigator = navigator;
        this.card = card;
        this.creditCardController = cardController;
        this.customerController = customerController;
        this.accountController = accountController;
        MyCardFragment.Mode upgradeMode = MyCardFragment.Mode.UPGRADE_CARD;
        // An upgradable card overrides the given mode, and the result stays fixed for the
        // presenter's lifetime.
        this.mode = this.card.isUpgradable() ? upgradeMode : mode;
    }

    /**
     * Upgradable cards open a new card flow. For other cards, one specific type value is replaced
     * by another before the update is sent.
     */
    private void submitCard(boolean isUpgradable) {
        if (isUpgradable) navigator.openCard(mode, card);
        else {
            if (card.getType() != null && card.getType().equals(NativeBridge.lookupString(12802))) {
                card.setType(NativeBridge.lookupString(12803));
            }
            navigator.updateCard(mode, card);
        }
    }

    /**
     * A null selection or an unavailable card counts as no active card; ACTIVE and
     * ACTIVE_RENEWAL_INPROGRESS both count as active.
     */
    private boolean hasActiveCard() {
        CardStatusPair pair = creditCardController.getCardSelection(customerController.hasSession());
        boolean isCardUnavailable = pair == null || pair.isCardUnavailable();
        return !isCardUnavailable && (
                pair.getPrimaryStatus().equals(CreditCardController.status.ACTIVE) ||
                pair.getPrimaryStatus().equals(CreditCardController.status.ACTIVE_RENEWAL_INPROGRESS));
    }

    private double getAnnualFee() {
        return card.getAnnualFee();
    }


    private double getIssuingFee() {
        return card.getIssuingFee();
    }

    /**
     * Rules are checked in priority order: upgradable, then fees, then an active card in
     * REORDER_CARD mode, else the order title. The card status is queried even when an earlier
     * rule decides.
     */
    @Override
    public int getTitleResId() {
        boolean hasActiveCard = hasActiveCard();
        if (card.isUpgradable()) {
            return R.string.card_title_upgrade;// upgrading
        } else if (card.hasFees()) {
            return R.string.card_title_fees;
        } else if (hasActiveCard && mode == MyCardFragment.Mode.REORDER_CARD) {
            return R.string.card_options_unlock;
        }
        return R.string.card_title_order;
    }

    @Override
    public void onConfirm() {
        submitCard(card.isUpgradable());
    }

    /**
     * Sums the two fees in the card's own units, e.g. 25 and 10 give 35.
     */
    @Override
    public double getTotalFee() {
        return getAnnualFee() + getIssuingFee();
    }

    @Override
    public String getAccountId() {
        return accountController.getAccount().getId();
    }
}
