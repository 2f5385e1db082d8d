package com.talvenia.selravio.views.login;

import android.content.Intent;

import com.talvenia.selravio.data.models.customer.User;
import com.talvenia.selravio.views.SelravioActivity;

/**
 * Sets a new password after the security question; once the bank accepts the request, the user is
 * told that a confirmation was sent.
 */
public class ResetPasswordActivity extends SelravioActivity {

    public void openNotificationReset(User user) {
        Intent intent = new Intent(this, NotificationResetPasswordActivity.class);
        intent.putExtra("user", user);
        startActivity(intent);
        finish();
    }
}
