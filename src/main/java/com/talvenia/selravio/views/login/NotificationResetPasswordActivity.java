/*
 * Shows the reset-password notice and starts AccountCheckFlow with the user and mode read from the
 * intent. The layout is inflated without a parent, set as content and then bound, so the binding
 * wraps the views that are on screen.
 */
package com.talvenia.selravio.views.login;

import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.models.customer.User;
import com.talvenia.selravio.views.SelravioActivity;

import app.strings.NativeBridge;
import unnamed.AccountCheckFlow;
import unnamed.CouponBinding;

/**
 * Tells the user that the password reset was sent (by e-mail) and leads back to the login:
 * AccountCheckFlow checks the account of the user that RegistrationNavigator.openPasswordReset puts,
 * in the mode it puts, and redirects.
 */
public class NotificationResetPasswordActivity extends SelravioActivity {

    /** The notice (activity_notification_reset_password, bound by CouponBinding) and the account check. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_notification_reset_password, null);
        setContentView(root);
        CouponBinding binding = CouponBinding.bind(root, null);
        // Both extra keys come from NativeBridge lookups and must equal the keys the sender used.
        // The flow is not stored, so nothing else in this activity calls it later.
        new AccountCheckFlow(this, binding, (User) getIntent().getSerializableExtra(NativeBridge.lookupString(16471)),
                getIntent().getStringExtra(NativeBridge.lookupString(16469)));
    }
}
