/*
 * Drives the ATM bonus screen. It fills the view's account info, title, subtitle and amount from
 * the inherited bonusController, and when onTopUpClicked is called it decides which booking status
 * to show. It books the bonus through fetchVoucherAsBonus: a loading state is shown first, and the
 * callback either renders the result through onRedeemSuccess or maps the error reason to a status
 * or to the base class's handleError. The getters read the inherited bonusController, customer,
 * transactionController and bonusDashboards.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.CreditCardController;
import com.talvenia.selravio.data.models.bonus.Bonus;
import com.talvenia.selravio.data.models.bonus.BookableStatus;
import com.talvenia.selravio.data.models.card.CreditCard;

import java.util.Date;

import app.strings.NativeBridge;

/**
 * Presenter for the bonus booking view, showing the bookable status and booking the bonus for the customer.
 */
public class ExchangeAtmPresenter extends AtmPresenterBase implements WithdrawalDetailsView {

    private final WithdrawalView view;

    /**
     * The view is kept both here and in the base class so this presenter can call methods the base
     * does not expose.
     */
    public ExchangeAtmPresenter(WithdrawalView view) {

        super(view);
        this.view = view;
    }

    /**
     * Refreshes the dashboard and card data before hiding the progress, then shows the booked
     * bonus.
     */
    private void onRedeemSuccess(BonusItem bonus) {

        refreshBonus();
        loadCreditCard();
        view.hideLoadingState();

        view.showItem(bonus);
    }

    /**
     * Both callbacks are empty, so the fetched cards are not used here and errors are dropped
     * silently.
     */
    private void loadCreditCard() {

        CreditCardController creditCardController = new CreditCardController();
        creditCardController.requestCreditCard(new ApiCallbacks.ResultCallback<CreditCard>() {

            @Override
            public void onRetrievedObject(CreditCard object) {

            }

            @Override
            public void onError(SelravioException exception) {
            }
        });
    }

    private void refreshBonus() {

        // Delegates to the inherited bonusController; no result is awaited here.
        bonusController.refreshBonusDashboard();
    }

    @Override
    public void onBonusChanged() {

        // When the ATM bonus is disabled nothing changes, and any loading state shown earlier is
        // not hidden here.
        if (isAtmBonusEnabled()) {
            view.hideLoadingState();
            // The arguments come in this order: subtitle (unused free withdrawals), title (free
            // occurrences), then balance.
            view.setAccountInfo(getSubtitle(), getTitle(), getBalance());
        }
    }

    /**
     * The checks run in a fixed order: missing or pending KYC wins over every other state, then
     * unused free withdrawals, then the monthly limit, then funds or eligibility, and only then is
     * the bonus shown as bookable.
     */
    @Override
    public void onTopUpClicked() {

        BookableStatus status = bonusController.getFirstBookableStatus();

        if (status == BookableStatus.NO_BOOKABLE_NO_KYC || status == BookableStatus.NO_BOOKABLE_KYC_PENDING) {

            view.showUi(status);

        } else {

            // While free withdrawals remain, the unused-ATM status is shown even if the backend
            // reports another reason.
            if (!isFreeWithdrawalsExhausted()) {

                // Example: a status of NO_BOOKABLE_MONTHLY_LIMIT with free withdrawals left still
                // shows NO_BOOKABLE_UNUSED_ATM, because this test runs before the limit check.
                view.showUi(BookableStatus.NO_BOOKABLE_UNUSED_ATM);

            } else {

                if (status == BookableStatus.NO_BOOKABLE_MONTHLY_LIMIT) {

                    view.showUi(BookableStatus.NO_BOOKABLE_MONTHLY_LIMIT);

                } else if (status == BookableStatus.NO_BOOKABLE_INSUFFICIENT_MB || !isBonusEligible()) {

                    view.showUi(BookableStatus.NO_BOOKABLE_INSUFFICIENT_MB);

                } else {

                    if (status == BookableStatus.NO_BOOKABLE_OTHER_REASON) {

                        view.showUi(BookableStatus.NO_BOOKABLE_OTHER_REASON);

                    } else {

                        // Any status not matched above, BOOKABLE included, ends here, and only
                        // this branch also fills the title with the redeem label and the message
                        // with the last retrieval time.
                        view.showUi(BookableStatus.BOOKABLE);
                        view.showTitle(getRedeemLabel());
                        view.setMessage(getTransactionText());
                    }
                }
            }
        }
    }

    /**
     * The same uuid is sent on every call, so a repeated request is answered with
     * UUID_ALREADY_EXISTS instead of booking twice.
     */
    @Override
    public void onKycRequired() {

        // The loading state shown here is hidden on every path, either directly in onError or
        // inside onRedeemSuccess.
        view.showLoadingState();
        bonusController.fetchVoucherAsBonus(customer, getUuid(), new ApiCallbacks.ResultCallback<BonusItem>() {

            @Override
            public void onRetrievedObject(BonusItem bonus) {

                onRedeemSuccess(bonus);
            }

            @Override
            public void onError(final SelravioException exception) {

                // Hidden before the switch so that each branch starts with the loading state gone;
                // the UUID_ALREADY_EXISTS branch hides it again inside onRedeemSuccess.
                view.hideLoadingState();

                switch (exception.getReason()) {

                    // Maps to the same status onTopUpClicked uses for insufficient funds.
                    case INSUFFICIENT_FOUNDS:
                        view.showUi(BookableStatus.NO_BOOKABLE_INSUFFICIENT_MB);
                        break;
                    // A duplicate uuid is treated as success, and a placeholder bonus with amount
                    // 0 and the current date is shown instead of the real one.
                    case UUID_ALREADY_EXISTS:
                        Bonus existingBonus = new Bonus();
                        existingBonus.setTarget(NativeBridge.decode(15395));
                        existingBonus.setCreatedAt(new Date());
                        existingBonus.setSubType(NativeBridge.decode(15396));
                        existingBonus.setAmount(0D);

                        // Goes through the same success path, so the dashboard and card refreshes
                        // run as they do for a new booking.
                        onRedeemSuccess(new BonusItem(existingBonus));
                        break;
                    // Every other reason goes to the shared bonus error handling in the base
                    // class.
                    default:
                        handleError(view.getSelravioActivity(), exception);
                }
            }
        });
    }

    @Override
    public String getAmountText() {

        // A balance of 0 or less shows a fixed text instead of a formatted number.
        int freeATMBonusBalance = getBalance();
        // Example: a balance of 3 is passed as 3.0 to LocaleFormatter.formatNumber.
        return freeATMBonusBalance > 0 ? LocaleFormatter.formatNumber(Double.valueOf(freeATMBonusBalance)) : NativeBridge.decode(11655);
    }

    @Override
    public String getSubtitle() {

        // Example: with the bonus enabled and 2 unused free withdrawals, the subtitle is "2".
        return isAtmBonusEnabled() ? Integer.toString(getUnusedFreeWithdrawals()) : NativeBridge.decode(11656);
    }

    @Override
    public int getBalance() {

        // getAmountText and onBonusChanged both read this value.
        return bonusController.getSecondItemCost();
    }

    /**
     * Bookable only when the ATM bonus is enabled and at least one dashboard is loaded; a null
     * list counts as not bookable.
     */
    @Override
    public boolean isBookable() {

        return isAtmBonusEnabled() && bonusDashboards != null && !bonusDashboards.isEmpty();
    }

    @Override
    public String getRedeemLabel() {

        // Formats the inherited reward balance, using the euro shortcut string from resources as
        // its unit.
        return LocaleFormatter.formatCurrencyWithUnit(getRewardBalance(), MyApplication.getAppContext().getString(R.string.language_euro_shortcut));
    }

    @Override
    public String getTitle() {

        // A disabled bonus shows a fixed text in place of the count, just as getSubtitle does.
        return isAtmBonusEnabled() ? Integer.toString(getFreeOccurrences()) : NativeBridge.decode(11657);
    }

    @Override
    public String getTransactionText() {

        // customer must already be set, because its id is read without a null check.
        return transactionController.getLastBonusRetrievalTime(customer.getId());
    }
}
