/*
 * Drives the PIN step of a cash slip. createSlip sends the PIN, together with the amount and kind
 * held in the coordinator's shared request, to a SlipControllerImpl and passes this object as the
 * listener. The controller answers through onSlipCreated, which copies the slip into the request
 * and fires the onPinEntered trigger. It can also answer through onError, which maps the failure
 * reason to a title, a message or a logout. output.onBegin opens each request and output.onEnd
 * closes it on either answer, and setOutput and setCallbacks must be called first.
 */
package com.talvenia.selravio.fidorcash.viewmodels.pin;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.models.slip.SlipDTO;
import com.talvenia.selravio.fidorcash.R;
import com.talvenia.selravio.fidorcash.SelravioCashPluginCoordinator;
import com.talvenia.selravio.fidorcash.controllers.SlipControllerImpl;
import com.talvenia.selravio.fidorcash.models.SelravioCashRequest;
import com.talvenia.selravio.views.o2security.SecurityDialog;

import unnamed.Analytics;
import unnamed.CounterCallback;
import unnamed.LogoutHandler;
import unnamed.ViewModelCallbacks;
import unnamed.TriggerCallback;

public class SelravioCashPinViewModel implements SlipControllerImpl.CreateSlipListener, SlipControllerImpl.SlipControllerListener, SelravioCashPinViewModelInput {

    private final SelravioCashPluginCoordinator coordinator;

    public CounterCallback output;
    private ViewModelCallbacks navigation;


    // ViewModels should not contain any reference to frames!
    public SelravioCashPinViewModel(SelravioCashPluginCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    /**
     * Copies the id, the EAN-13 barcode code and image, the amount and the expiry from the created
     * slip into the shared request; the slip's amount overwrites the amount already in the
     * request.
     */
    private void fillRequest(SlipDTO dto) {
        coordinator.getRequest().setSlipId(dto.getId());
        coordinator.getRequest().setBarcodeCodeEan13(dto.getBarcodeCodeEan13());
        coordinator.getRequest().setBarcodeCodeImage(dto.getBarcodeCodeImage());
        coordinator.getRequest().setAmount(dto.getAmount());
        coordinator.getRequest().setExpiresAt(dto.getExpiresAt());
    }

    @Override
    public void goBack() {
        coordinator.launchTrigger(SelravioCashPluginCoordinator.SelravioCashEvent.onBack, new TriggerCallback() {
            @Override
            public void onResult(Object result) {
                // we dont care
            }
        });
        // Navigation is told of the cancellation at once; the onBack trigger's result is ignored.
        navigation.onCancelled();
    }

    @Override
    public void setOutput(CounterCallback output) {
        this.output = output;
    }

    @Override
    public void setCallbacks(final ViewModelCallbacks navigation) {
        this.navigation = navigation;
    }

    @Override
    public void createSlip(String pin) {
        // make controller call
        output.onBegin();
        SelravioCashRequest request = coordinator.getRequest();
        // A fresh controller is built for each call, so no controller instance is shared between
        // attempts.
        SlipControllerImpl slipController = new SlipControllerImpl();
        // The request's kind is passed as its kind() value, and this object is the listener that
        // receives onSlipCreated or onError.
        slipController.create(request.getAmount(), request.getKind().kind(), pin, this);

    }

    @Override
    public void cancel() {
        coordinator.launchTrigger(SelravioCashPluginCoordinator.SelravioCashEvent.onCancel, new TriggerCallback() {
            @Override
            public void onResult(Object result) {
                navigation.onResult(result); // special action on Result
            }
        });
    }

    private void lockPin() {
        // Logs the user out behind the PAYPIN_LOCKED_LOGIN security dialog, then records an
        // analytics event.
        new LogoutHandler().logoutWithDialog(SecurityDialog.DialogType.PAYPIN_LOCKED_LOGIN);
        Analytics.track(MyApplication.getAppContext(), "gm6fsp");
    }

    @Override
    public void onError(SelravioException exception) {
        // Ends the progress begun in createSlip before any message is shown.
        output.onEnd();
        // generic title, shown unless a case below picks another or handles the error itself
        int titleId = R.string.cash_error_slip_not_created;
        switch (exception.getReason()) {
            case CREATE_SLIP_AMOUNT_MORE_THAN_MAXIMUM:
                titleId = R.string.cash_error_slip_above_maximum;
                break;
            case LEGAL_AMOUNT_LIMIT_EXCEEDED:
                titleId = R.string.cash_error_legal_limit;
                break;
            case CREATE_SLIP_MAX_AMOUNT_IN_A_DAY:
                titleId = R.string.cash_error_daily_maximum;
                break;
            case CREATE_SLIP_KIND_INVALID:
                titleId = R.string.cash_error_kind_invalid;
                break;
            case PAYOUT_AMOUNT_LIMIT_EXCEEDED:
                titleId = R.string.cash_error_payout_limit;
                break;
            case AVAILABLE_PAYOUT_AMOUNT_INSUFFICIENT:
                titleId = R.string.cash_error_payout_insufficient;
                break;
            case ACCOUNT_BALANCE_ERROR:
                titleId = R.string.cash_error_above_withdrawable;
                break;
            // Both reasons keep the generic not-created title.
            case CREATE_SLIP_AMOUNT_LESS_THAN_MINIMUM:
            case VALIDATION_FAILED:
                break;
            case CREATE_SLIP_ALREADY_PENDING:
                titleId = R.string.cash_error_slip_pending;
                break;
            case MONTHLY_LIMIT_ERROR:
                titleId = R.string.cash_error_monthly_limit;
                break;
            case WRONG_PIN_1_ATTEMPT:
                output.onResult(R.string.cash_pin_wrong_two_left);
                // Zero marks a case that shows its own message, so the check after the switch
                // leaves the title alone; for example, a first wrong PIN shows the two-left
                // message and sets no title.
                titleId = 0;
                break;
            case WRONG_PIN_2_ATTEMPT:
                output.onResult(R.string.cash_pin_wrong_one_left);
                titleId = 0;
                break;
            case WRONG_PIN_3_ATTEMPT:
                // wrong pin 3 times causes automatic locking, make
                // logout
                lockPin();
                titleId = 0;
                break;
            case INVALIDATE_SLIP_NOT_FOUND:
                output.onResult(R.string.cash_slip_not_found);
                titleId = 0;
                break;
            default:
                // unhandled errors be managed by default handler
                output.onError(exception);
                titleId = 0;
                break;
        }
        // Only a nonzero id reaches the action bar. The mapped cases and the two generic ones set
        // a title, while the rest have already reported through onResult, onError or the logout.
        if (titleId != 0)
            output.setActionBarTitle(titleId);
    }

    @Override
    public void onSlipCreated(SlipDTO dto) {
        output.onEnd();
        // The request is filled before the trigger is launched, so the slip data is already in
        // place when onPinEntered runs.
        fillRequest(dto);
        coordinator.launchTrigger(SelravioCashPluginCoordinator.SelravioCashEvent.onPinEntered, new TriggerCallback() {
            @Override
            public void onResult(Object result) {
                navigation.onResult(result); // special action on Result
            }
        });
    }


}
