package com.talvenia.selravio.views.login;

import android.content.Intent;

import com.talvenia.selravio.data.models.customer.User;
import com.talvenia.selravio.views.SelravioActivity;

/**
 * Password recovery's security question; when the answer is accepted, the reset of the password
 * follows for the same user.
 */
public class SecurityQuestionActivity extends SelravioActivity {

    public void openResetPassword(User user) {
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        intent.putExtra("user", user);
        startActivity(intent);
        finish();
    }
}
