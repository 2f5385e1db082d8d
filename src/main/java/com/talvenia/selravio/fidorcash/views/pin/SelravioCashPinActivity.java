package com.talvenia.selravio.fidorcash.views.pin;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvenia.selravio.fidorcash.R;
import com.talvenia.selravio.fidorcash.SelravioCashPluginCoordinator;
import com.talvenia.selravio.fidorcash.viewmodels.pin.SelravioCashPinViewModelInput;
import com.talvenia.selravio.fidorcash.views.SelravioCashActivity;
import com.talvenia.selravio.views.ViewModelInput;

import unnamed.CounterCallback;

/**
 * PIN entry of the cash flow: the entered PIN creates the slip, and a wrong PIN shows how many
 * attempts are left.
 */
public class SelravioCashPinActivity extends SelravioCashActivity implements CounterCallback, View.OnClickListener {

    private EditText pinInput;
    private TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_pin);
        setupToolbarWithHomeTitle((Toolbar) findViewById(R.id.toolbar), R.string.cash_pin_title);
        pinInput = (EditText) findViewById(R.id.pin_input);
        messageText = (TextView) findViewById(R.id.error_text);
        findViewById(R.id.confirm_button).setOnClickListener(this);
    }

    @Override
    protected ViewModelInput noActivityStarted() {
        // The coordinator hands the view model in under KEY_VIEWMODEL. A missing extra gives null,
        // and an extra of another type fails this cast with a ClassCastException.
        return (ViewModelInput) getIntent().getSerializableExtra(SelravioCashPluginCoordinator.KEY_VIEWMODEL);
    }

    /**
     * The base class's viewModel must be a SelravioCashPinViewModelInput, or the first click, back
     * press or menu item throws.
     */
    private SelravioCashPinViewModelInput input() {
        return (SelravioCashPinViewModelInput) viewModel;
    }

    @Override
    public void onClick(View v) {
        // Hides the last attempt's message before a new PIN is sent, so an old attempts-left count
        // is not on screen while the request runs.
        messageText.setVisibility(View.GONE);
        input().createSlip(pinInput.getText().toString());
    }

    @Override
    public void onBegin() {
        showProgress();
    }

    @Override
    public void onEnd() {
        hideProgress();
    }

    @Override
    public void onResult(int messageRes) {
        // A rejected PIN is cleared, so confirming again does not resend it.
        pinInput.setText("");
        messageText.setText(messageRes);
        messageText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the view model, not the default finish, so the flow decides the
        // previous step.
        input().goBack();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cash_close, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
        // The PIN screen answers true, unlike the start screen, so it is finished when the flow
        // completes.
        return true;
    }

    @Override
    public boolean shouldRegisterReceiver() {
        return false;
    }
}
