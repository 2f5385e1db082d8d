/*
 * Handles the start screen of the cash flow. Cash-in, cash-out and tutorial first fetch slip
 * limits through a lazily built SlipControllerImpl and pass along the event to fire.
 * onLimitsRetrieved then stores the limits in the coordinator's shared request and launches that
 * event. Each fetch calls output.onClose before the request and output.onOpen when either listener
 * method answers. Back and nearby fire their triggers straight away and hand the trigger result to
 * navigation.
 */
package com.talvenia.selravio.fidorcash.viewmodels.start;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.slip.FeesForSlipDTO;
import com.talvenia.selravio.fidorcash.R;
import com.talvenia.selravio.fidorcash.SelravioCashPluginCoordinator;
import com.talvenia.selravio.fidorcash.controllers.SlipControllerImpl;
import com.talvenia.selravio.fidorcash.models.SelravioCashRequest;

import unnamed.ViewModelCallbacks;
import unnamed.RetryCallback;
import unnamed.TriggerCallback;

public class SelectSelravioCashKindViewModel implements SlipControllerImpl.SlipLimitsListener, SelectSelravioCashKindViewModelInput {
    /**
     * Built on first use by getSlipController and then reused for every limits request.
     */
    private SlipControllerImpl slipController;

    private final SelravioCashPluginCoordinator coordinator;
    private RetryCallback output;
    private ViewModelCallbacks navigation;

    // ViewModels should not contain any reference to frames!
    public SelectSelravioCashKindViewModel(SelravioCashPluginCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    private SlipControllerImpl getSlipController() {
        if (slipController == null)
            slipController = new SlipControllerImpl();
        return slipController;
    }

    @Override
    public void startCashIn() {
        output.onClose();
        // The kind is set in the request before the fetch, so it is already in place when
        // onLimitsRetrieved fires the onCashIn event.
        coordinator.getRequest().setKind(SelravioCashRequest.CashKind.PAY_IN);
        getSlipController().getLimits(SelravioCashRequest.CashKind.PAY_IN, this, SelravioCashPluginCoordinator.SelravioCashEvent.onCashIn);
    }

    @Override
    public void setOutput(RetryCallback output) {
        this.output = output;
    }

    @Override
    public void setCallbacks(final ViewModelCallbacks navigation) {
        this.navigation = navigation;
    }

    @Override
    public void startCashOut() {
        output.onClose();
        coordinator.getRequest().setKind(SelravioCashRequest.CashKind.PAY_OUT);
        getSlipController().getLimits(SelravioCashRequest.CashKind.PAY_OUT, this, SelravioCashPluginCoordinator.SelravioCashEvent.onCashOut);
    }

    @Override
    public void openTutorial() {
        output.onClose();
        // Fetches PAY_OUT limits without changing the request's kind; onLimitsRetrieved then fires
        // onTutorial.
        getSlipController().getLimits(SelravioCashRequest.CashKind.PAY_OUT, this, SelravioCashPluginCoordinator.SelravioCashEvent.onTutorial);
    }

    @Override
    public void goBack() {
        coordinator.launchTrigger(SelravioCashPluginCoordinator.SelravioCashEvent.onBack, new TriggerCallback() {
            @Override
            public void onResult(Object result) {
                // Unlike the goBack of the other view models, this one does not call
                // navigation.onCancelled; only the trigger's result is passed on.
                navigation.onResult(result); // special action on Result
            }
        });
    }

    @Override
    public void openNearby() {
        coordinator.launchTrigger(SelravioCashPluginCoordinator.SelravioCashEvent.onNearby, new TriggerCallback() {
            @Override
            public void onResult(Object result) {
                navigation.onResult(result); // special action on Result
            }
        });
    }

    @Override
    public void onError(SelravioException exception) {
        output.onOpen();

        switch (exception.getReason()) {
            // An invalid kind only changes the action bar title; every other reason goes to the
            // output's own error handling.
            case SLIP_LIMITS_KIND_INVALID:
                output.setActionBarTitle(R.string.cash_error_kind_invalid);
                break;
            default:
                output.onError(exception);
                break;
        }
    }

    @Override
    public void onLimitsRetrieved(SelravioCashRequest.CashKind kind, SelravioCashPluginCoordinator.SelravioCashEvent event, FeesForSlipDTO fees) {
        output.onOpen();
        // The kind and event arrive with the limits, so one handler serves all three callers; the
        // limits are stored before the event is launched.
        coordinator.getRequest().setSelravioCashLimits(kind, fees);
        coordinator.launchTrigger(event, new TriggerCallback() {
            @Override
            public void onResult(Object result) {
                navigation.onResult(result); // special action on Result
            }
        });
    }
}
