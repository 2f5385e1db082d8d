/*
 * Displays a pay PIN passed in through the Intent and closes when its button is pressed.
 * PinDigitsPresenter owns the layout binding, fills in the digits from the string extra and takes
 * the click listener. Nothing is returned to the caller.
 */
package com.talvenia.selravio.views.card.inputcodes;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;

import app.strings.NativeBridge;
import unnamed.PinDigitsPresenter;
import unnamed.TransferDetailsBinding;

/**
 * Shows the pay PIN handed in as a string extra by PayPinDialogs.
 * No file of the first commit holds this screen; written from its callers: PinDigitsPresenter shows
 * the PIN's four digits on activity_show_pay_pin (TransferDetailsBinding), and its button
 * closes the screen.
 */
public class ShowPayPinActivity extends SelravioActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransferDetailsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_show_pay_pin);
        PinDigitsPresenter presenter = new PinDigitsPresenter(binding);
        // PayPinDialogs.showPayPin puts the PIN under this id.
        presenter.showDigits(getIntent().getStringExtra(NativeBridge.lookupString(13941)));
        // The button only finishes, so a caller waiting for a result gets RESULT_CANCELED.
        presenter.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
