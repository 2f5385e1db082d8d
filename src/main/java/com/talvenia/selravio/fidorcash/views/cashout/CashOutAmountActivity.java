/*
 * Amount entry for cash withdrawal, built like the cash-in screen. Each edit disables confirm and
 * sends the amount in cents to CashOutAmountViewModelInput. The view model replies through
 * onChoicesShown with a formatted error, or through onConfirmed, which enables confirm. When
 * withdrawals are limited, an info line shows the remaining free withdrawals and the fee. Confirm
 * asks the view model for fees; back, home and close go to the view model, and onOpened and
 * onDismissed drive the progress indicator.
 */
package com.talvenia.selravio.fidorcash.views.cashout;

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
import com.talvenia.selravio.fidorcash.viewmodels.cashout.CashOutAmountViewModelInput;
import com.talvenia.selravio.fidorcash.views.SelravioCashActivity;
import com.talvenia.selravio.views.ViewModelInput;

import unnamed.SelectionCallback;

/**
 * Cash-out amount: shows the free withdrawals left and the fee after them; the amount, typed in
 * whole euros, is checked against the pay-out limits and the withdrawable balance as it changes.
 */
public class CashOutAmountActivity extends SelravioCashActivity implements SelectionCallback, View.OnClickListener, TextWatcher {

    private TextView errorText;
    private View confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_amount);
        setupToolbarWithHomeTitle((Toolbar) findViewById(R.id.toolbar), R.string.amount_cash_out);
        errorText = (TextView) findViewById(R.id.error_text);
        confirmButton = findViewById(R.id.confirm_button);
        // Off until onConfirmed or onToggled turns it on.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(this);
        findViewById(R.id.tutorial_button).setOnClickListener(this);
        ((EditText) findViewById(R.id.amount_input)).addTextChangedListener(this);
        // input() works here because the base onCreate already set viewModel. With unlimited free
        // withdrawals, the info line keeps its layout default.
        if (!input().hasInfiniteFreeWithdrawals()) {
            TextView info = (TextView) findViewById(R.id.info_text);
            // The three view-model texts fill the format arguments of cash_free_withdrawals in
            // this order: free withdrawals left, total free withdrawals, fee.
            info.setText(getString(R.string.cash_free_withdrawals, input().getFreeWithdrawalsLeftText(),
                    input().getFreeWithdrawalsText(), input().getWithdrawalsFeeText()));
            info.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ViewModelInput noActivityStarted() {
        // This uses the same Serializable KEY_VIEWMODEL extra as the other cash screens. It must
        // be a CashOutAmountViewModelInput for input() to work.
        return (ViewModelInput) getIntent().getSerializableExtra(SelravioCashPluginCoordinator.KEY_VIEWMODEL);
    }

    private CashOutAmountViewModelInput input() {
        return (CashOutAmountViewModelInput) viewModel;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Cleared on each edit, so a changed amount cannot be confirmed before it is checked
        // again.
        confirmButton.setEnabled(false);
        int euros;
        try {
            // For example, "250" is sent as 25000 cents.
            euros = Integer.parseInt(s.toString().trim());
        } catch (NumberFormatException e) {
            // Empty, non-numeric or out-of-range text is sent as 0.
            euros = 0;
        }
        // The second argument is true only when the field is empty, not when the text merely fails
        // to parse.
        input().enterAmount(euros * 100, s.length() == 0);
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
            // Confirm does not submit; it asks the view model for the fees first.
            input().requestFees();
        } else if (v.getId() == R.id.tutorial_button) {
            input().showTutorial();
        }
    }

    @Override
    public void onChoicesShown(int messageRes, String... args) {
        // The cast hands args over as the varargs array itself, so each string fills one
        // placeholder of messageRes.
        errorText.setText(getString(messageRes, (Object[]) args));
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfirmed() {
        errorText.setVisibility(View.GONE);
        // Clears any earlier error before enabling confirm.
        confirmButton.setEnabled(true);
    }

    @Override
    public void onToggled(boolean enabled) {
        confirmButton.setEnabled(enabled);
    }

    @Override
    public void onOpened() {
        showProgress();
    }

    @Override
    public void onDismissed() {
        hideProgress();
    }

    @Override
    public void onBackPressed() {
        // Back is decided by the view model instead of finishing directly.
        input().goBack();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cash_close, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back; the cash_close item cancels the flow.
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
        // Kept on the back stack under the next screen.
        return false;
    }

    @Override
    public boolean shouldRegisterReceiver() {
        return false;
    }
}
