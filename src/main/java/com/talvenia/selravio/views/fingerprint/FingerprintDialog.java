/*
 * Hosts the fingerprint prompt as a dialog activity. onCreate builds a FingerprintDialogViewModel
 * from the "type" extra, and the lifecycle methods start and stop its listening. Back presses go
 * to login through the view model.
 */
package com.talvenia.selravio.views.fingerprint;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioDialog;

import unnamed.BasePresenter;
import unnamed.AlertDialogFingerprintBinding;
import unnamed.FingerprintAuthManager;

public class FingerprintDialog extends SelravioDialog<BasePresenter> {

    private FingerprintDialogViewModel viewModel;

    private boolean listeningPaused;

    @Override
    public boolean supportsNavigation() {
        return false;
    }

    @Override
    public void onBackPressed() {
        viewModel.cancelAndLogin();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final AlertDialogFingerprintBinding binding = DataBindingUtil.setContentView(this, R.layout.container_item2);

        final FingerprintDialogViewModel.FingerprintDialogType type =(FingerprintDialogViewModel.FingerprintDialogType) getIntent().getSerializableExtra("type");

        viewModel = new FingerprintDialogViewModel(this, binding, type);

    }

    @Override
    protected void onPause() {
        if (viewModel != null) {
            viewModel.stopListening();
            listeningPaused = true;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onStart already starts listening, so on first display the flag is false and onResume
        // does nothing; after a pause, onResume restarts listening.
        if (viewModel != null && listeningPaused) {
            listeningPaused = false;
            viewModel.startListening();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (viewModel != null) {
            viewModel.startListening();
        }
    }

    @Override
    protected void onStop() {
        // The dialog is finished whenever it stops, and the static sessionExpiredShown flag is
        // reset along with it.
        finish();
        FingerprintAuthManager.sessionExpiredShown = false;
        super.onStop();
    }
}
