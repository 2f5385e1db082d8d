/*
 * Hosts the new-password form. It opens a LocalDatabase from RealmSetup and hands it, with the
 * binding and the intent's user, to ResetPasswordPresenter. The action button is wired to
 * submitNewPassword. openNotificationReset passes the user on to RegistrationNavigator. The
 * database handle belongs to this activity and is closed in onDestroy.
 */
package com.talvenia.selravio.views.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.models.customer.User;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.DualIncludeBinding;
import unnamed.LocalDatabase;
import unnamed.RealmSetup;
import unnamed.RegistrationNavigator;
import unnamed.ResetPasswordPresenter;

/**
 * Sets a new password after the security question (SecurityQuestionActivity hands on the user under
 * "user", with the question and answer on it): ResetPasswordPresenter checks the two inputs and
 * sends the reset; once the bank accepts it, the user is told that a confirmation was sent.
 */
public class ResetPasswordActivity extends SelravioActivity {

    /**
     * Opened in onCreate and shared with the presenter; it stays open for the activity's whole
     * life.
     */
    private LocalDatabase realm;

    /** The two password inputs (activity_reset_password, bound by DualIncludeBinding); the action button submits. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DualIncludeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        realm = RealmSetup.getRealm();
        final ResetPasswordPresenter presenter =
                new ResetPasswordPresenter(this, binding, (User) getIntent().getSerializableExtra("user"), realm);
        // Listeners are bound before the button is wired. The button only forwards to the
        // presenter, so the presenter decides whether the inputs pass.
        presenter.bindListeners();
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitNewPassword();
            }
        });
    }

    /** The reset was sent: the notification screen, with the mode and user as RegistrationNavigator puts them. */
    public void openNotificationReset(User user) {
        new RegistrationNavigator().openPasswordReset(this, user);
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy. The null check covers an activity destroyed before
        // onCreate assigned it.
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }
}
