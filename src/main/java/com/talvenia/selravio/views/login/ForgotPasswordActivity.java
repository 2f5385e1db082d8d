/*
 * Password-recovery screen. onCreate binds the edittext layout and hands the binding to a new
 * ForgotPasswordViewModel, which is not kept in a field. openSecurityQuestion is the next step: it
 * starts SecurityQuestionActivity with the user in the "user" extra.
 */
package com.talvenia.selravio.views.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.models.customer.User;

import unnamed.EditTextBinding;
import unnamed.ForgotPasswordViewModel;

public class ForgotPasswordActivity extends RecoverPasswordActivity {
    @Override
    public boolean supportsNavigation() {
        // Reports no navigation support, as LoginActivity also does.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditTextBinding binding = (EditTextBinding) DataBindingUtil.setContentView(this, R.layout.edittext);
        new ForgotPasswordViewModel(this, binding);
        this.collapseActionView();
        setupUI(binding.rootLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void openSecurityQuestion(final User user) {
        Intent intent = new Intent(ForgotPasswordActivity.this, SecurityQuestionActivity.class);
        intent.putExtra("user", user);
        startActivity(intent);
    }

}
