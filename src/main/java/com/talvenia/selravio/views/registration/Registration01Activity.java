package com.talvenia.selravio.views.registration;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talvenia.selravio.R;
import unnamed.EditOptionBinding;
import unnamed.RegistrationPhonePresenter;

/**
 * First registration step (phone number); SelravioActivity.goToRegistration and deep links start
 * it when no registration is stored. RegistrationPhonePresenter runs the form, which its binding
 * (EditOptionBinding) wires to the submit button.
 */
public class Registration01Activity extends RegistrationBaseActivity {

    /** The phone form (activity_registration_01) with its presenter as the binding's view model. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditOptionBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_registration_01);
        binding.setViewModel(new RegistrationPhonePresenter(this, binding));
    }
}
