/*
 * Drives the cash-out amount screen: it checks an entered amount against the cash-out limits on
 * the coordinator's shared request and against the withdrawable balance, and reports each result
 * or error through the SelectionCallback output. Once an amount passes, requestFees asks the slip
 * controller for the fees, using the amount stored by the last successful enterAmount. When fees
 * arrive, that amount is written into the shared request and the amount-confirmed event is
 * triggered for the next screen. setOutput and setCallbacks must be called before any action,
 * since every path uses output or navigation without a null check.
 */
package com.talvenia.selravio.fidorcash.viewmodels.cashout;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.fidorcash.R;
import com.talvenia.selravio.fidorcash.SelravioCashPluginCoordinator;
import com.talvenia.selravio.fidorcash.controllers.SlipControllerImpl;
import com.talvenia.selravio.fidorcash.models.SelravioCashRequest;
import com.talvenia.selravio.fidorcash.validators.AmountValidator;

import unnamed.LocaleFormatter;
import unnamed.ViewModelCallbacks;
import unnamed.SelectionCallback;
import unnamed.TriggerCallback;

public class CashOutAmountViewModel implements
        SlipControllerImpl.SlipFeesListener,
        CashOutAmountViewModelInput {
    /**
     * Loaded lazily by getAccount and then cached, so getMaxWithdrawable keeps using the balance
     * read on first access for the life of this view model.
     */
    private Account account;
    private final SelravioCashPluginCoordinator coordinator;
    private SelectionCallback output;
    private ViewModelCallbacks navigation;
    /**
     * Amount accepted by the last fully valid enterAmount; it starts at 0, requestFees sends it to
     * the fee lookup and applyAmountToRequest copies it into the request.
     */
    int amount;

    public CashOutAmountViewModel(SelravioCashPluginCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public void showTutorial() {
        launchAndNavigate(SelravioCashPluginCoordinator.SelravioCashEvent.onTutorial);
    }

    @Override
    public void enterAmount(int amount, boolean skipValidation) {
        SelravioCashRequest request = getCoordinator().getRequest();
        if (!skipValidation) {
            // Limit checks come first; only a VALID result is then compared with the withdrawable
            // balance, so an amount can pass the limits and still be rejected.
            AmountValidator.Result result = new SlipControllerImpl().validateAmount(
                    request.getLimitsCashOut().getMinimumAcceptedAmount(),
                    request.getLimitsCashOut().getMaximumAcceptedAmount(),
                    amount);
            switch (result) {
                case VALID:
                    if (amount<= getMaxWithdrawable()) {// Validación correcta
                        this.amount = amount;
                        output.onConfirmed();
                    } else {
                        // The above-withdrawable message takes no format arguments, hence the
                        // empty array; the stored amount keeps its previous value.
                        output.onChoicesShown(R.string.cash_error_above_withdrawable, new String[0]);
                    }
                    break;
                case LESS_THAN_MINIMUM:
                    // The minimum from the request is formatted as currency so the message can
                    // show the limit the user missed.
                    output.onChoicesShown(R.string.cash_error_below_minimum, LocaleFormatter.formatCurrency(request.getLimitsCashOut().getMinimumAcceptedAmount()));
                    break;
                case MORE_THAN_MAXIMUM:
                    showMaximumAmountError(request.getLimitsCashOut().getMaximumAcceptedAmount());
                    break;
            }
        }
    }

    private void showMaximumAmountError(int maximum) {
        output.onChoicesShown(R.string.cash_error_above_maximum, LocaleFormatter.formatCurrency(maximum));
    }

    /**
     * Launches the event and passes whatever the coordinator returns to navigation.onResult;
     * showTutorial, cancel and onFeesRetrieved all go through here.
     */
    private void launchAndNavigate(final SelravioCashPluginCoordinator.SelravioCashEvent event) {
        getCoordinator().launchTrigger(event, new TriggerCallback() {
            @Override
            public void onTriggered(Object o) {
                navigation.onResult(o);
            }
        });
    }

    /**
     * Only onFeesRetrieved calls this, so the request's amount changes only after fees have been
     * retrieved.
     */
    private void applyAmountToRequest() {
        getCoordinator().getRequest().setAmount(amount);
    }

    @Override
    public void setOutput(SelectionCallback output) {
        this.output = output;
    }

    @Override
    public void setCallbacks(ViewModelCallbacks navigation) {
        this.navigation = navigation;
    }

    @Override
    public Account getAccount() {
        if (this.account == null) {
            this.account = new AccountController().getAccount();
        }
        return account;
    }

    /**
     * Available balance, minus the withdrawal fee once the free withdrawals are used up. Example:
     * balance 100, free 3, used 3, fee 2 gives 98; with used 2 it stays 100, and with infinite
     * free withdrawals the fee is never subtracted.
     */
    public long getMaxWithdrawable() {
        long balance = this.getAccount().getBalance_available();
        if (!hasInfiniteFreeWithdrawals() &&
                getCoordinator().getRequest().getLimitsCashOut().getUsedWithdrawals() >= getCoordinator().getRequest().getLimitsCashOut().getFreeWithdrawals()) {
            balance = balance - getCoordinator().getRequest().getLimitsCashOut().getWithdrawalsFeeAmount();
        }
        return balance;
    }

    @Override
    public String getFreeWithdrawalsLeftText() {
        String freeWithdrawalsLeftText = "";
        // Returns an empty string when withdrawals are unlimited; otherwise the remaining count,
        // floored at 0. Example: free 5, used 2 gives "3"; used 7 gives "0".
        if (!hasInfiniteFreeWithdrawals()) {
            int freeWithdrawals = 0;
            if (getCoordinator().getRequest().getLimitsCashOut().getFreeWithdrawals()
                    > getCoordinator().getRequest().getLimitsCashOut().getUsedWithdrawals()) {
                freeWithdrawals = getCoordinator().getRequest().getLimitsCashOut()
                        .getFreeWithdrawals()
                        - getCoordinator().getRequest().getLimitsCashOut().getUsedWithdrawals();
            }
            freeWithdrawalsLeftText += freeWithdrawals;
        }
        return freeWithdrawalsLeftText;
    }

    @Override
    public boolean hasInfiniteFreeWithdrawals() {
        return getCoordinator().getRequest().hasInfiniteFreeWithdrawals();
    }

    public SelravioCashPluginCoordinator getCoordinator() {
        return coordinator;
    }

    @Override
    public String getFreeWithdrawalsText() {
        String text = "";
        if (!hasInfiniteFreeWithdrawals()) {
            text +=
                    getCoordinator().getRequest().getLimitsCashOut().getFreeWithdrawals();
        }
        return text;
    }

    @Override
    public String getWithdrawalsFeeText() {
        String amountString;
        // A zero fee is returned as the plain string "0" without going through the currency
        // formatter; any other fee is formatted with a decimals argument of 0.
        if (getCoordinator().getRequest().getLimitsCashOut()
                .getWithdrawalsFeeAmount() == 0) {
            amountString = "0";
        } else {
            amountString = LocaleFormatter.formatCurrencyWithDecimals(
                    getCoordinator().getRequest().getLimitsCashOut()
                            .getWithdrawalsFeeAmount(), 0);
        }
        return amountString;
    }

    @Override
    public void goBack() {
        // The back trigger's result is ignored, and navigation is cancelled right after launching
        // it, without waiting for the callback.
        getCoordinator().launchTrigger(SelravioCashPluginCoordinator.SelravioCashEvent.onBack, new TriggerCallback() {
            @Override
            public void onTriggered(Object o) {
            }
        });
        navigation.onCancelled();
    }

    @Override
    public void cancel() {
        launchAndNavigate(SelravioCashPluginCoordinator.SelravioCashEvent.onCancel);
    }

    @Override
    public void requestFees() {
        String kind = getCoordinator().getRequest().getKind().kind();
        // onOpened shows the loading state before the asynchronous lookup; onFeesRetrieved or
        // onError later calls onDismissed to close it.
        output.onOpened();
        new SlipControllerImpl().getSlipFees(kind, amount, this);
    }


    @Override
    public void onError(SelravioException selravioError) {
        output.onDismissed();
        // The title starts as the daily-maximum message, which both max-amount reasons keep; the
        // kind-invalid and payout-limit reasons replace it. Any other reason goes to
        // output.onError, and the title is set to 0 so setActionBarTitle is skipped, while
        // onToggled(true) runs for every reason.
        int titleResource = R.string.cash_error_daily_maximum;
        switch (selravioError.getReason()) {
            case SLIP_LIMITS_KIND_INVALID:
                titleResource = R.string.cash_error_kind_invalid;
                break;
            case SLIP_LIMITS_MAX_AMOUNT:
            case CREATE_SLIP_MAX_AMOUNT_IN_A_DAY:
                break;
            case PAYOUT_AMOUNT_LIMIT_EXCEEDED:
                titleResource = R.string.cash_error_payout_limit;
                break;
            default:
                output.onError(selravioError);
                titleResource = 0;
        }
        output.onToggled(true);
        if (titleResource != 0) {
            output.setActionBarTitle(titleResource);
        }
    }

    @Override
    public void onFeesRetrieved(int amount) {
        // The fee value passed in is not used here; the stored amount is written to the request
        // before the amount-confirmed event so the next screen reads it.
        output.onDismissed();
        applyAmountToRequest();
        //Proceed to the next screen
        launchAndNavigate(SelravioCashPluginCoordinator.SelravioCashEvent.onAmountConfirmed);
    }
}
