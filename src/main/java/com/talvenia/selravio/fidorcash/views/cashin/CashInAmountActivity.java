/*
 * Amount entry for paying cash in. Each edit of the amount field disables confirm and passes the
 * amount in cents to CashInAmountViewModelInput. The view model answers through onIndexChanged
 * with an error message, or through onAmountValid, which enables confirm again. Confirm, tutorial,
 * back, home and close all go to the view model, and onStarted and onFinished show and hide
 * progress while it works. The base class has already taken the view model from the intent before
 * this onCreate builds the views.
 */
package com.talvenia.selravio.fidorcash.views.cashin;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvenia.selravio.fidorcash.R;
import com.talvenia.selravio.fidorcash.SelravioCashPluginCoordinator;
import com.talvenia.selravio.fidorcash.viewmodels.cashin.CashInAmountViewModelInput;
import com.talvenia.selravio.fidorcash.views.SelravioCashActivity;
import com.talvenia.selravio.views.ViewModelInput;

import unnamed.ToggleCallback;

/**
 * Cash-in amount: the amount is typed in whole euros and checked against the pay-in limits as it
 * changes; confirm asks the fees and goes on to the fee summary.
 */
public class CashInAmountActivity extends SelravioCashActivity implements ToggleCallback, View.OnClickListener, TextWatcher {

    private TextView errorText;
    private View confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_amount);
        setupToolbarWithHomeTitle((Toolbar) findViewById(R.id.toolbar), R.string.amount_cash_in);
        errorText = (TextView) findViewById(R.id.error_text);
        confirmButton = findViewById(R.id.confirm_button);
        // Stays off until the view model reports a valid amount.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(this);
        findViewById(R.id.tutorial_button).setOnClickListener(this);
        ((EditText) findViewById(R.id.amount_input)).addTextChangedListener(this);
    }

    @Override
    protected ViewModelInput noActivityStarted() {
        // The view model travels as a Serializable extra under KEY_VIEWMODEL. Without it this
        // returns null and the base onCreate fails on setOutput.
        return (ViewModelInput) getIntent().getSerializableExtra(SelravioCashPluginCoordinator.KEY_VIEWMODEL);
    }

    private CashInAmountViewModelInput input() {
        // Narrows the base field. The intent's view model must be a CashInAmountViewModelInput, or
        // every call through here throws ClassCastException.
        return (CashInAmountViewModelInput) viewModel;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Disabled on every edit, so an amount already judged valid cannot be confirmed after it
        // changes until the view model answers again.
        confirmButton.setEnabled(false);
        int euros;
        try {
            // Whole units only: "12" becomes 12 and is sent as 1200, and " 12 " is trimmed first.
            euros = Integer.parseInt(s.toString().trim());
        } catch (NumberFormatException e) {
            // Empty text, decimals such as "1.5" and values outside int range all land here and
            // are sent as 0.
            euros = 0;
        }
        // An empty field is not validated: nothing to report yet.
        input().onAmountEntered(euros * 100, s.length() == 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_button) {
            input().confirm();
        } else if (v.getId() == R.id.tutorial_button) {
            input().showTutorial();
        }
    }

    @Override
    public void onIndexChanged(int messageRes) {
        // messageRes is a string resource id; the error stays shown until onAmountValid hides it.
        errorText.setText(messageRes);
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAmountValid() {
        errorText.setVisibility(View.GONE);
        // This is one of two paths that enable confirm; the other is onToggled.
        confirmButton.setEnabled(true);
    }

    @Override
    public void onToggled(boolean enabled) {
        // Lets the view model switch confirm on or off directly, apart from validation.
        confirmButton.setEnabled(enabled);
    }

    @Override
    public void onStarted() {
        showProgress();
    }

    @Override
    public void onFinished() {
        hideProgress();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the view model instead of the default finish, so the view model
        // decides what comes next.
        input().goBack();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cash_close, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back key; the close item from cash_close cancels
        // the whole flow.
        if (item.getItemId() == android.R.id.home) {
            input().goBack();
            return true;
        } else if (item.getItemId() == R.id.menu_close) {
            input().cancel();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean shouldFinishOnComplete() {
        // The screen stays under the next one, so back returns to this amount.
        return false;
    }

    @Override
    public boolean shouldRegisterReceiver() {
        return false;
    }
}
