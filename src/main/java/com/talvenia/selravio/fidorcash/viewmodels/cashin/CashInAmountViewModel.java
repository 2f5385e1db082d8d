/*
 * Backs the cash-in amount screen. An entered amount is checked against the cash-in limits on the
 * coordinator's request, and confirm asks the slip controller for that amount's fee. When the fee
 * arrives, amount and fee are written into the request before the amount-confirmed event moves the
 * flow on. The tutorial first loads pay-out limits if the request lacks them. Controller replies
 * arrive through the listener methods here, which end the progress started by onStarted and map
 * error reasons to a title or a generic error.
 */
package com.talvenia.selravio.fidorcash.viewmodels.cashin;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.R;
import com.talvenia.selravio.data.models.slip.FeesForSlipDTO;
import com.talvenia.selravio.fidorcash.SelravioCashPluginCoordinator;
import com.talvenia.selravio.fidorcash.SelravioCashPluginCoordinator.SelravioCashEvent;
import com.talvenia.selravio.fidorcash.controllers.SlipControllerImpl;
import com.talvenia.selravio.fidorcash.models.SelravioCashRequest;
import com.talvenia.selravio.fidorcash.validators.AmountValidator;

import unnamed.ViewModelCallbacks;
import unnamed.ToggleCallback;
import unnamed.TriggerCallback;

public class CashInAmountViewModel implements
        SlipControllerImpl.SlipFeesListener,
        SlipControllerImpl.SlipLimitsListener,
        CashInAmountViewModelInput
{
    private final SelravioCashPluginCoordinator coordinator;
    private ViewModelCallbacks navigation;

    /**
     * Last amount that passed validation; it stays 0 or its previous value when an entry is
     * rejected or validation is disabled.
     */
    int amount;
    public ToggleCallback output;
    /**
     * Created lazily and reused only by showTutorial; other calls create their own controller.
     */
    private SlipControllerImpl slipController;

    public CashInAmountViewModel(SelravioCashPluginCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    private void saveAmountAndFee(int fee) {
        // Called only once fees arrive, so amount and fee are written together.
        coordinator.getRequest().setAmount(amount);
        coordinator.getRequest().setFee(fee);
    }

    private void launchEvent(final SelravioCashEvent event) {
        coordinator.launchTrigger(event, new TriggerCallback() {
            @Override public void onTriggered(Object o) {
                navigation.onResult(o);
            }
        });
    }

    private SlipControllerImpl getSlipController() {
        if (slipController == null) {
            slipController = new SlipControllerImpl();
        }
        return slipController;
    }


    @Override
    public void goBack() {
        // The back event's result is ignored; navigation is cancelled at once without waiting for
        // it.
        coordinator.launchTrigger(SelravioCashEvent.onBack, new TriggerCallback() {
            @Override public void onTriggered(Object o) {
            }
        });
        navigation.onCancelled();
    }

    @Override
    public void onAmountEntered(final int amount, final boolean disableValidation) {
        final SelravioCashRequest request = coordinator.getRequest();
        // With validation disabled nothing happens, not even storing the amount.
        if (!disableValidation) {
            // Requires the cash-in limits to be loaded on the request.
            final AmountValidator.Result validationResult =
                    new SlipControllerImpl().validateAmount(
                            request.getLimitsCashIn().getMinimumAcceptedAmount(),
                            request.getLimitsCashIn().getMaximumAcceptedAmount(),
                            amount
                    );

            switch (validationResult) {
                case VALID:
                    this.amount = amount;
                    output.onAmountValid();
                    break;
                case LESS_THAN_MINIMUM:
                    // Only a message is shown; the stored amount keeps its previous value.
                    output.onIndexChanged(R.string.errormessage_validation_amount_belowMinimumAmount);
                    break;
                case MORE_THAN_MAXIMUM:
                    output.onIndexChanged(R.string.errormessage_validation_amount_aboveMaximumAmount);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setOutput(final ToggleCallback output) {
        this.output = output;
    }

    @Override
    public void setCallbacks(final ViewModelCallbacks callbacks) {
        this.navigation = callbacks;
    }

    @Override
    public void cancel() {
        launchEvent(SelravioCashEvent.onCancel);
    }

    @Override
    public void confirm() {
        final String kind = coordinator.getRequest().getKind().kind();
        output.onStarted();
        // Sends the last validated amount, which may differ from the latest entry.
        new SlipControllerImpl().getSlipFees(kind, this.amount, CashInAmountViewModel.this);
    }

    @Override
    public void showTutorial() {
        if (coordinator.getRequest().getLimitsCashOut() == null) {
            output.onStarted();
            // The tutorial event travels with the request, so onLimitsRetrieved can fire it after
            // storing the limits.
            getSlipController().getLimits(SelravioCashRequest.CashKind.PAY_OUT, this, SelravioCashEvent.onTutorial);
        } else {
            launchEvent(SelravioCashEvent.onTutorial);
        }
    }

    @Override
    public void onError(SelravioException selravioException) {
        // Both max-amount reasons keep this generic title, while kind-invalid gets its own. Any
        // other reason clears the title and goes to output.onError instead.
        int errorRes = R.string.error_fidorcash;
        output.onFinished();
        switch (selravioException.getReason()) {
            case SLIP_LIMITS_KIND_INVALID:
                errorRes = R.string.error_fidorcash_slip_limits_kind_invalid;
                break;
            case SLIP_LIMITS_MAX_AMOUNT:
                /* no break */
            case CREATE_SLIP_MAX_AMOUNT_IN_A_DAY:
                break;
            default:
                errorRes = 0;
                output.onError(selravioException);
        }
        // Re-enables the toggle on every error, whichever branch ran.
        output.onToggled(true);
        if (errorRes != 0) {
            output.setActionBarTitle(errorRes);
        }
    }

    @Override
    public void onFeesRetrieved(int fees) {
        output.onFinished();
        // Saving first lets the next screen read a complete request.
        saveAmountAndFee(fees);
        launchEvent(SelravioCashEvent.onAmountConfirmed);
    }

    @Override
    public void onLimitsRetrieved(SelravioCashRequest.CashKind kind, final SelravioCashEvent selravioCashEvent, FeesForSlipDTO feesForSlipDTO) {
        output.onFinished();
        // The limits are stored on the request before the passed event fires.
        coordinator.getRequest().setSelravioCashLimits(kind, feesForSlipDTO);
        coordinator.launchTrigger(selravioCashEvent, new TriggerCallback() {
            @Override public void onTriggered(Object o) {
                navigation.onResult(o);
            }
        });
    }

}
