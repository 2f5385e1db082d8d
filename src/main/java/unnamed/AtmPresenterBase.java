/*
 * Base presenter that keeps the current card's ATM details in an AtmDetailsWrapper, which every
 * fee query reads. The constructor builds the wrapper from the cached card, or shows the loading
 * state and requests the card. onDismiss subscribes to the card stream so that each emission hides
 * loading, rebuilds the wrapper and calls onBonusChanged; onAction unsubscribes. Until a wrapper
 * exists, the queries answer zero, false or a looked-up default text.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.CreditCardController;
import com.talvenia.selravio.data.models.card.CreditCard;

import app.strings.NativeBridge;

public abstract class AtmPresenterBase extends BonusBasePresenter {

    protected final CreditCardController creditCardController;
    private final Observable<CreditCard> creditCards;
    private final BaseView output;
    /**
     * Null until a current card is available; each getter checks it.
     */
    private AtmDetailsWrapper atmDetailsDecorator;

    protected AtmPresenterBase(BaseView output) {
        this.output = output;
        this.creditCardController = new CreditCardController();
        // Needs creditCardController set just above; creditCards is not yet assigned here and
        // isBookable does not use it.
        isBookable();
        creditCards = creditCardController.getAllCards();
    }

    private void isBookable() {
        CreditCard creditCard = creditCardController.getCurrentCard();
        if (creditCard != null) {
            atmDetailsDecorator = new AtmDetailsWrapper(creditCard.getAtm_details());
        } else {
            output.showLoadingState();
            // The fetch success callback does nothing and an error only hides the loader. The
            // wrapper is rebuilt only when the creditCards subscription fires.
            creditCardController.requestCreditCard(new ApiCallbacks.ResultCallback() {

                public void onCardLoaded(CreditCard card) {

                }

                @Override
                public void onError(SelravioException e) {
                    output.hideLoadingState();
                }

                @Override
                public void onRetrievedObject(Object o) {
                    onCardLoaded((CreditCard) o);
                }
            });
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        creditCards.subscribe(new ChangeListener<Observable<CreditCard>>() {
            @Override
            public void onNext(Observable<CreditCard> searchResults) {
                output.hideLoadingState();
                // Rebuilds the wrapper from whatever card is now current, then lets the subclass
                // redraw.
                isBookable();
                AtmPresenterBase.this.onBonusChanged();
            }
        });

    }

    protected String getAtmFeeText() {
        String feeText;
        if (atmDetailsDecorator != null) {
            feeText = atmDetailsDecorator.getFeeText();
        } else {
            feeText = NativeBridge.lookupString(12123);
        }
        return feeText;
    }

    @Override
    public void onAction() {
        super.onAction();
        creditCards.unsubscribe();
    }

    public boolean isBonusEligible() {
        // Needs a positive cost that the reward balance covers, e.g. cost 50 with balance 60 is
        // eligible, while cost 0 never is.
        return bonusController.getSecondItemCost() > 0 && getRewardBalance() >= bonusController.getSecondItemCost();
    }

    public boolean isFreeWithdrawalsExhausted() {
        // True only with a fixed fee and no free withdrawals left, e.g. a remaining count of 0.
        return atmDetailsDecorator != null && atmDetailsDecorator.hasFixedFee() && getUnusedFreeWithdrawals() < 1;
    }

    protected int getUnusedFreeWithdrawals() {
        return atmDetailsDecorator != null ? atmDetailsDecorator.remainingFreeWithdrawals() : 0;
    }

    protected int getFreeOccurrences() {
        return atmDetailsDecorator != null ? atmDetailsDecorator.monthlyFreeWithdrawals() : 0;
    }

    /** The ATM bonus applies once the current card's ATM details are loaded. */
    protected boolean isAtmBonusEnabled() {
        return atmDetailsDecorator != null;
    }

    protected boolean hasAtmFee() {
        return atmDetailsDecorator != null && atmDetailsDecorator.hasFixedFee();
    }

}
