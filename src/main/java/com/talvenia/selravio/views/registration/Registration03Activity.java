package com.talvenia.selravio.views.registration;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import unnamed.ApiCallbacks;
import unnamed.PinKeyboardBinding2;
import unnamed.SecurityQuestionsPresenter;

/**
 * Third registration step (security questions and card PIN), started from the personal data step
 * and from the overview while a registration is unfinished. It is the card order's callback of its
 * SecurityQuestionsPresenter: the step goes on with the account migration, so an ordered card
 * needs nothing more, and an error shows through SelravioActivity.onError.
 */
public class Registration03Activity extends RegistrationBaseActivity implements ApiCallbacks.ResultCallback<Object> {

    /** The questions and PIN form (activity_registration_03, bound by PinKeyboardBinding2) with its presenter as view model. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PinKeyboardBinding2 binding = DataBindingUtil.setContentView(this, 2130968694);
        binding.setViewModel(new SecurityQuestionsPresenter(this, binding));
    }

    @Override
    public void onRetrievedObject(Object card) {
    }
}
