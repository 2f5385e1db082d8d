/*
 * Contract for the fee summary screen: show the fees, then accept, cancel or go back.
 */
package com.talvenia.selravio.fidorcash.viewmodels.fees;

import com.talvenia.selravio.views.ViewModelInput;

import unnamed.KeyValueCallback;

public interface FeesResumeViewModelInput extends ViewModelInput<KeyValueCallback> {
    void displayFees();
    void goBack();
    void cancel();
    void acceptFees();
}
