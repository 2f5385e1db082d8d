/*
 * Shows help about the transaction pin in a scrollable toolbar layout and hands the inflated
 * binding to a PinInfoClickListener that drives the screen. The activity closes itself when a
 * result for request code 0 comes back as RESULT_OK.
 */
package com.talvenia.selravio.views.transaction.pin;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.PinInfoClickListener;
import unnamed.ScrollableToolbarBinding;

/**
 * Shows information about the transaction pin.
 */
public class TransactionPinInfoActivity extends SelravioActivity {

    private ScrollableToolbarBinding binding;
    private PinInfoClickListener presenter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 is handled, and only RESULT_OK closes the screen; cancelled results
        // and other request codes leave it open.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.scrollable_toolbar);
       
        setupToolbarWithoutHome(binding.toolbar, R.string.help_title);
        // The listener is built after setContentView, so the binding it receives is already
        // inflated and the toolbar is already set up.
        presenter = new PinInfoClickListener(this, binding);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the inherited viewModel reference after the superclass teardown has run.
        viewModel = null;

    }

}
