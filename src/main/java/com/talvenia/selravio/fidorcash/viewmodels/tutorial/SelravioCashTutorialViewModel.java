/*
 * Fills the tutorial screen from the coordinator's shared request. showTutorial asks
 * CustomerController once whether the customer is corporate. It then shows the matching withdrawal
 * info and notice texts together with the cash-out free-withdrawal count and fee amount. Cancel
 * and back are sent as coordinator triggers, and setOutput and setCallbacks must be called before
 * these methods.
 */
package com.talvenia.selravio.fidorcash.viewmodels.tutorial;

import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.fidorcash.R;
import com.talvenia.selravio.fidorcash.SelravioCashPluginCoordinator;

import unnamed.RecordCallback;
import unnamed.ViewModelCallbacks;
import unnamed.TriggerCallback;

public class SelravioCashTutorialViewModel implements SelravioCashTutorialViewModelInput {

    private final SelravioCashPluginCoordinator coordinator;

    public RecordCallback output;
    private ViewModelCallbacks navigation;


    // ViewModels should not contain any reference to frames!
    public SelravioCashTutorialViewModel(SelravioCashPluginCoordinator coordinator) {
        this.coordinator = coordinator;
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

    @Override
    public void setOutput(RecordCallback output) {
        this.output = output;
    }

    @Override
    public void setCallbacks(final ViewModelCallbacks navigation) {
        this.navigation = navigation;
    }

    void showWithdrawalInfo(boolean isCorporate) {
        // Corporate customers get their own text, and the chosen id goes to setActionBarTitle.
        int noticeTextId = isCorporate ? R.string.cash_tutorial_info_corporate : R.string.cash_tutorial_info;
        output.setActionBarTitle(noticeTextId);
        // Reads getLimitsCashOut from the request, so cash-out limits must already be stored there
        // before showTutorial runs.
        output.onRecordSaved(
                coordinator.getRequest().getLimitsCashOut().getFreeWithdrawals(),
                coordinator.getRequest().getLimitsCashOut().getWithdrawalsFeeAmount());
    }

    @Override
    public void goBack() {
        coordinator.launchTrigger(SelravioCashPluginCoordinator.SelravioCashEvent.onBack, new TriggerCallback() {
            @Override
            public void onResult(Object result) {
                // we dont care
            }
        });
        // Navigation is cancelled without waiting for the onBack trigger, whose result is ignored.
        navigation.onCancelled();
    }

    void showNotice(boolean isCorporate) {
        int noticeTextId = isCorporate ? R.string.cash_tutorial_notice_corporate : R.string.cash_tutorial_notice;
        output.onPositionChanged(noticeTextId);
    }

    @Override
    public void showTutorial() {
        // Looked up once so that both texts use the same corporate flag.
        boolean isCorporate = (new CustomerController().isCorporate());
        showWithdrawalInfo(isCorporate);
        showNotice(isCorporate);
    }
}
