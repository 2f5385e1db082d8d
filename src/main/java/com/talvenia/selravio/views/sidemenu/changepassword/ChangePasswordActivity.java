/*
 * Dialog-style screen where the user types a new password twice. A watcher over both inputs is
 * wired to the action button, and tapping the button submits the first input through the navigator
 * only when the view model reports that both entries match. The view model is built as a
 * PasswordMatcher through createViewModel and stored through the typed setViewModel overload. When
 * the launching intent carries a "password" extra, an error message is shown right after the views
 * are set up.
 */
package com.talvenia.selravio.views.sidemenu.changepassword;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.SelravioDialog;

import unnamed.BasePresenter;
import unnamed.ChangePasswordNavigator;
import unnamed.IncludedButtonBinding;
import unnamed.PasswordFormWatcher;
import unnamed.PasswordMatcher;
import unnamed.Analytics;

public class ChangePasswordActivity extends SelravioDialog implements View.OnClickListener {

    private IncludedButtonBinding binding;

    private ChangePasswordNavigator passwordSubmitter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before initViews runs, because initViews reads its nested views.
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_change_password);

        passwordSubmitter = new ChangePasswordNavigator();

        initViews();

        // When there are no extras, the error check is skipped.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getSerializable("password") != null) {
                SelravioActivity.showErrorMessage(R.string.change_password_error);
            }
        }
    }

    private void initViews() {
        setupDismissView(binding.rootLayout, binding.containerLayout);
        setUpListeners();
    }

    private void setUpListeners() {
        // The cast assumes viewModel was created as a PasswordMatcher. Any other type throws
        // ClassCastException here and in noActivityStarted.
        PasswordFormWatcher listener = new PasswordFormWatcher((PasswordMatcher) viewModel,
                binding.footerBinding.firstInput,
                binding.footerBinding.secondInput,
                binding.actionButton);
        binding.footerBinding.firstInput.setListener(listener);
        binding.footerBinding.secondInput.setListener(listener);
        binding.actionButton.setOnClickListener(this);
    }

    /**
     * Returns whether the two inputs match according to PasswordMatcher, and submitIfValid uses it
     * as its only gate.
     */
    private boolean noActivityStarted() {
        return ((PasswordMatcher) viewModel).passwordsMatch(binding.footerBinding.firstInput.getText(),
                binding.footerBinding.secondInput.getText());
    }

    /**
     * On a mismatch nothing happens, and no message is shown here.
     */
    private void submitIfValid() {
        if (noActivityStarted()) {
            Analytics.trackEvent(this, "37fp6j");
            passwordSubmitter.openChangePassword(this,
                    binding.footerBinding.firstInput.getText());
        }
    }

    protected PasswordMatcher buildViewModel() {
        return new PasswordMatcher();
    }

    /**
     * Narrows the base-type setter to the typed overload, so a non-PasswordMatcher argument fails
     * with ClassCastException.
     */
    @Override public void setViewModel(BasePresenter viewModel) {
        setViewModel((PasswordMatcher) viewModel);
    }

    public void setViewModel(PasswordMatcher viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onBackPressed() {
        Analytics.trackEvent(this, "q6d987");
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        submitIfValid();
    }

    @Override
    public BasePresenter createViewModel() {
        return buildViewModel();
    }
}
