/*
 * Drives the barcode screen of a cash slip. It reads the coordinator's current request and pushes
 * the amount, barcode image, expiry and pay-in or pay-out texts to the output callback. Cancel and
 * nearby are sent to the coordinator as events whose results go to the navigation callbacks.
 * Deleting goes through a slip controller with this object as listener, so onDeleted or onError
 * call onComplete after deleteSlip's onRefresh. setOutput and setCallbacks must run before any
 * action, since every action path dereferences those fields.
 */
package com.talvenia.selravio.fidorcash.viewmodels.barcode;

import android.util.Base64;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.R;
import com.talvenia.selravio.fidorcash.SelravioCashPluginCoordinator;
import com.talvenia.selravio.fidorcash.SelravioCashPluginCoordinator.SelravioCashEvent;
import com.talvenia.selravio.fidorcash.controllers.SlipControllerImpl;
import com.talvenia.selravio.fidorcash.models.SelravioCashRequest;

import unnamed.CardActionCallback;
import unnamed.LocaleFormatter;
import unnamed.ViewModelCallbacks;
import unnamed.TriggerCallback;

public class SelravioCashBarcodeViewModel implements
        SlipControllerImpl.DeleteSlipListener,
        SelravioCashBarcodeViewModelInput
{

    /**
     * Source of the current request and the dispatcher of flow events.
     */
    private final SelravioCashPluginCoordinator coordinator;
    private ViewModelCallbacks navigation;
    private CardActionCallback output;

    public SelravioCashBarcodeViewModel(final SelravioCashPluginCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public void cancel() {
        coordinator.launchTrigger(SelravioCashEvent.onCancel, new TriggerCallback() {
            // The trigger's result is passed to navigation unchanged.
            @Override public void onTriggered(final Object o) {
                navigation.onResult(o);
            }
        });
    }

    @Override
    public void setOutput(final CardActionCallback output) {
        this.output = output;
    }

    @Override
    public void setCallbacks(final ViewModelCallbacks callbacks) {
        this.navigation = callbacks;
    }

    @Override
    public void nearby() {
        coordinator.launchTrigger(SelravioCashEvent.onNearby, new TriggerCallback() {
            @Override public void onTriggered(final Object o) {
                navigation.onResult(o);
            }
        });
    }

    @Override
    public void deleteSlip() {
        // Starts the progress state; onDeleted or onError later calls onComplete.
        output.onRefresh();
        final SlipControllerImpl slipController = new SlipControllerImpl();
        // This object receives the outcome through onDeleted or onError.
        slipController.delete(coordinator.getRequest().getSlipId(), this);
    }

    @Override
    public void showBarcode() {
        SelravioCashRequest request = coordinator.getRequest();

        output.onTokenReceived(LocaleFormatter.formatEuroDefault(request.getAmount()));
        // The barcode image is stored as Base64 text and decoded to raw bytes with default flags.
        byte[] bytes = Base64.decode(request.getBarcodeCodeImage().getBytes(), Base64.DEFAULT);
        output.onImageReceived(request.getBarcodeCodeEan13(), bytes);
        // Every kind other than PAY_IN gets the pay-out texts below.
        final boolean isPayIn = request.getKind().equals(SelravioCashRequest.CashKind.PAY_IN);
        int stepId = isPayIn ? R.string.card_popup_anything_stepOne : R.string.card_popup_keepOpen_stepOne;
        output.onStepChanged(stepId);
        int successMessageId = isPayIn ? R.string.card_popup_anything_success : R.string.card_popup_keepOpen_success;
        output.onProgress(successMessageId);
        int idRes = isPayIn ? R.string.amount_cash_in : R.string.amount_cash_out;
        int valueRes = isPayIn ? R.string.payIn : R.string.payOut;
        output.onAmountChanged(idRes, valueRes);
        final int pinCodeId = isPayIn ? R.string.entering_barcode_pin : R.string.entering_barcode_pin_cashout;
        output.onPinEntered(pinCodeId, LocaleFormatter.formatDate(request.getExpiresAt()));

    }

    @Override
    public void onDeleted() {
        output.onComplete();
        // After a successful delete the flow continues as a cancel.
        coordinator.launchTrigger(SelravioCashEvent.onCancel, new TriggerCallback() {
            @Override public void onTriggered(Object o) {
                navigation.onResult(o);
            }
        });
    }

    @Override
    public void onError(SelravioException e) {
        output.onComplete();
        // Zero means no title; only the two invalidation reasons set one, and any other reason is
        // passed to output.onError.
        int errorRes = 0;
        switch (e.getReason()) {
            case INVALIDATE_SLIP_NOT_FOUND:
                errorRes = R.string.error_invalidate_fidorcash_slip_not_found;
                break;
            case INVALIDATE_SLIP_ALREADY_INVALIDATED:
                errorRes = R.string.error_invalidate_fidorcash_slip_already_invalidated;
                break;
            default:
                output.onError(e);
        }

        if(errorRes != 0) {
            output.setActionBarTitle(errorRes);
        }
    }

}
