/*
 * Actions the cash tutorial screen can ask of its view model, which reports to a RecordCallback
 * output.
 */
package com.talvenia.selravio.fidorcash.viewmodels.tutorial;

import com.talvenia.selravio.views.ViewModelInput;

import unnamed.RecordCallback;

public interface SelravioCashTutorialViewModelInput extends ViewModelInput<RecordCallback> {
    void cancel();
    void goBack();
    void showTutorial();
}
