package com.talvenia.selravio.views.registration.devicebinding;

import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.models.customer.User;
import com.talvenia.selravio.views.SelravioActivity;

import app.strings.NativeBridge;
import unnamed.LoadingButtonBinding;
import unnamed.RegistrationNavigator;
import unnamed.RegistrationPresenter;
import unnamed.RegistrationView;

/**
 * Verifies this device; started while a registration waits for the SMS code and by the device
 * verification flow (DeviceVerificationFlow puts the login type and the user). RegistrationPresenter
 * drives it: the action button sends the verification, a verified user goes on to the account check.
 */
public class VerifyDeviceActivity extends SelravioActivity implements RegistrationView {

    private final RegistrationNavigator navigator = new RegistrationNavigator();

    /** The mobile number and action (activity_verify_device, bound by LoadingButtonBinding) with the presenter as view model. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_verify_device, null);
        setContentView(root);
        LoadingButtonBinding binding = LoadingButtonBinding.bind(root, null);
        final RegistrationPresenter presenter = new RegistrationPresenter(this, this,
                (User) getIntent().getSerializableExtra(NativeBridge.lookupString(15203)),
                getIntent().getStringExtra(NativeBridge.lookupString(15201)));
        binding.setViewModel(presenter);
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                presenter.submit(navigator);
            }
        });
    }

    /** The device is verified for this user: the account check comes next, on the screen that openPasswordReset opens. */
    @Override
    public void onUserReady(User user) {
        hideProgress();
        navigator.openPasswordReset(this, user);
    }

    @Override
    public void onSuccess() {
        hideProgress();
    }

    @Override
    public void onRetry() {
        hideProgress();
    }
}
