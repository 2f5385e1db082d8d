/*
 * Actions the PIN screen can ask of its view model, which reports to a CounterCallback output.
 */
package com.talvenia.selravio.fidorcash.viewmodels.pin;

import com.talvenia.selravio.views.ViewModelInput;

import unnamed.CounterCallback;

public interface SelravioCashPinViewModelInput extends ViewModelInput<CounterCallback> {
    void goBack();
    void createSlip(String pin);
    void cancel();
}
