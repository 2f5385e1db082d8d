/*
 * Shows the confirmed amount and its fee from the coordinator's shared request and turns the
 * user's accept, cancel or back choice into coordinator events. displayFees reads the values the
 * amount screen stored, formats each as euros and sends both as one key-value pair, so setOutput
 * must come first. Accept and cancel pass the coordinator's trigger result to navigation.onResult;
 * back ignores the result.
 */
package com.talvenia.selravio.fidorcash.viewmodels.fees;

import com.talvenia.selravio.fidorcash.SelravioCashPluginCoordinator;

import unnamed.KeyValueCallback;
import unnamed.LocaleFormatter;
import unnamed.ViewModelCallbacks;
import unnamed.TriggerCallback;

public class FeesResumeViewModel implements FeesResumeViewModelInput {
    public KeyValueCallback output;
    private final SelravioCashPluginCoordinator coordinator;
    private ViewModelCallbacks navigation;

    public FeesResumeViewModel(SelravioCashPluginCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public void displayFees() {
        // The amount is the key and the fee is the value of the single pair sent to the output.
        String amountText = LocaleFormatter.formatEuroDefault(coordinator.getRequest().getAmount());
        String feesText = LocaleFormatter.formatEuroDefault(coordinator.getRequest().getFee());
        output.onPairReceived(amountText, feesText);
    }

    @Override
    public void setOutput(KeyValueCallback output) {
        this.output = output;
    }

    @Override
    public void setCallbacks(ViewModelCallbacks navigation) {
        this.navigation = navigation;
    }

    @Override
    public void goBack() {
        // Back does not wait for the trigger callback: navigation.onCancelled runs right after the
        // event is launched.
        coordinator.launchTrigger(SelravioCashPluginCoordinator.SelravioCashEvent.onBack, new TriggerCallback() {
            @Override
            public void onTriggered(Object o) {
            }
        });
        navigation.onCancelled();
    }

    @Override
    public void cancel() {
        coordinator.launchTrigger(SelravioCashPluginCoordinator.SelravioCashEvent.onCancel, new TriggerCallback() {
            @Override
            public void onTriggered(Object o) {
                navigation.onResult(o);
            }
        });
    }

    @Override
    public void acceptFees() {
        coordinator.launchTrigger(SelravioCashPluginCoordinator.SelravioCashEvent.onFeesAccepted, new TriggerCallback() {
            @Override
            public void onTriggered(Object o) {
                navigation.onResult(o);
            }
        });
    }
}
