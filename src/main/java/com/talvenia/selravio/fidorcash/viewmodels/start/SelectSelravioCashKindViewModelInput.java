/*
 * Actions the cash start screen can ask of its view model, which reports to a RetryCallback
 * output.
 */
package com.talvenia.selravio.fidorcash.viewmodels.start;

import com.talvenia.selravio.views.ViewModelInput;

import unnamed.RetryCallback;

public interface SelectSelravioCashKindViewModelInput extends ViewModelInput<RetryCallback> {
    void startCashIn();
    void startCashOut();
    void openTutorial();
    void goBack();
    void openNearby();
}
