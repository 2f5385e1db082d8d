package com.talvenia.selravio.views.login;

import android.content.Intent;
import android.view.View;

import com.talvenia.selravio.data.models.customer.User;
import com.talvenia.selravio.views.SelravioActivity;

/**
 * The security question of the password recovery, opened by ForgotPasswordActivity with the user
 * under "user" (SecurityQuestionPresenter2 checks the answer and its buttons click here). No file of
 * the first commit holds it; written from its callers.
 */
public class SecurityQuestionActivity extends SelravioActivity implements View.OnClickListener {

    /** The answer was right: the new password is set next, for the same user. */
    public void openResetPassword(User user) {
        Intent intent = new Intent(this, RecoverPasswordActivity.class);
        intent.putExtra("user", user);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
    }
}
