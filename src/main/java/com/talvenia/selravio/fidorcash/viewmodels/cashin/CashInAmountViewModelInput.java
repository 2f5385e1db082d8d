/*
 * Actions of the cash-in amount screen: back, amount entry with optional validation, cancel,
 * confirm and tutorial.
 */
package com.talvenia.selravio.fidorcash.viewmodels.cashin;

import com.talvenia.selravio.views.ViewModelInput;

import unnamed.ToggleCallback;

public interface CashInAmountViewModelInput extends ViewModelInput<ToggleCallback> {
    void goBack();

    void onAmountEntered(int amount, boolean disableValidation);

    void cancel();

    void confirm();

    void showTutorial();
}
