package com.talvenia.selravio.views.login;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * Tells the user that the password reset was sent (by e-mail) and leads back to the login.
 */
public class NotificationResetPasswordActivity extends SelravioActivity {
}
