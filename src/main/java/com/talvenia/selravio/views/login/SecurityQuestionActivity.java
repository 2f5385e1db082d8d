/*
 * Shows the recovery's security question for a user read from the intent, first under "user" and
 * then under a key from a NativeBridge lookup. With a user, it sets the layout, builds
 * SecurityQuestionStepPresenter, binds its listeners and fetches the question. onClick routes the
 * footer buttons to the presenter. openResetPassword moves the same user on to
 * ResetPasswordActivity.
 */
package com.talvenia.selravio.views.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.models.customer.User;
import com.talvenia.selravio.views.SelravioActivity;

import app.strings.NativeBridge;
import unnamed.KeyboardBinding;
import unnamed.SecurityQuestionStepPresenter;

/**
 * The security question of the password recovery, opened by ForgotPasswordActivity with the user
 * under "user" and by SecurityDialogPresenter under its own key. SecurityQuestionStepPresenter fetches
 * the question for that user's phone; the footer's buttons click here. No file of the first commit
 * holds it; written from its callers and the presenter.
 */
public class SecurityQuestionActivity extends SelravioActivity implements View.OnClickListener {

    /**
     * Both stay null when no user arrived, since onCreate returns before creating them.
     */
    private KeyboardBinding binding;
    private SecurityQuestionStepPresenter presenter;

    /** The question's layout (activity_security_question_login, bound by KeyboardBinding) and its presenter for the given user. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        User user = (User) getIntent().getSerializableExtra("user");
        if (user == null) {
            user = (User) getIntent().getSerializableExtra(NativeBridge.getString(15809));
        }
        if (user == null) {
            // The card screens start the card subclass with a CVC and no user: no question to fetch by phone.
            return;
        }
        // The layout is set only after a user is found; without one, the activity shows no content
        // of its own.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_security_question_login);
        presenter = new SecurityQuestionStepPresenter(this, binding, user);
        presenter.bindListeners();
        presenter.fetchQuestion();
    }

    /** The answer is kept on the user: the new password is set next, for the same user. */
    public void openResetPassword(User user) {
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        intent.putExtra("user", user);
        startActivity(intent);
        // finish removes the question from the back stack, so going back from the reset screen
        // does not return here.
        finish();
    }

    /** The footer's positive button saves the answer, its negative one asks whether to cancel. */
    @Override
    public void onClick(View v) {
        // Buttons are matched by identity against the binding's footer; any other view is ignored.
        if (v == binding.footer.positiveButton) {
            presenter.saveAnswer();
        } else if (v == binding.footer.negativeButton) {
            presenter.showCancelDialog();
        }
    }
}
