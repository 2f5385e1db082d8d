package com.talvenia.selravio.views.sendmoney;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.transfer.PostTransfer;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.card.inputcodes.PayPinActivity;

import unnamed.ActivityPayPinBinding;
import unnamed.ApiCallbacks;
import unnamed.PayPinDialogs;
import unnamed.TransferSender;

/**
 * The PIN step of a transfer, opened for a result (request code 1) by P2P05ResumeActivity with the
 * transfer ("payment"), the contact and "from", and by TransferSubjectActivity for a SEPA transfer:
 * the entered pay PIN sends the transfer through TransferSender. Result 2: the transfer was sent;
 * 14: the user left the PIN step, and the transfer is aborted. No Mode comes with it, so PayPinActivity
 * runs no card flow here. No file of the first commit holds it: the pay-PIN entry (its layout and
 * binding) under the name the resume screen gives it.
 */
public class TransferPinActivity extends PayPinActivity {

    private ActivityPayPinBinding binding;
    private TransferSender sender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_pin);
        setupToolbarWithTitleRes(binding.includedBinding.toolbar, R.string.p2p_title);
        sender = new TransferSender((PostTransfer) getIntent().getSerializableExtra("payment"));
        binding.pinInput.setValidationListener(createSecurityKeyboard(binding.keyboardView, R.xml.keyboard));
        attachSecurityKeyboard(binding.pinInput.getInputText());
        binding.pinInput.setCompleteListener(new PayPinDialogs.ConfirmCallback() {
            @Override
            public void onConfirm() {
                showProgress();
                send(binding.pinInput.getPin());
            }
        });
    }

    /** Sends the transfer with the pay PIN; a refusal clears the PIN for another try. */
    void send(String pin) {
        sender.send(new ApiCallbacks.ResultCallback<PostTransfer>() {
            @Override
            public void onRetrievedObject(PostTransfer result) {
                hideProgress();
                sender.showResultMessage();
                setResult(2);
                finish();
            }

            @Override
            public void onError(SelravioException error) {
                hideProgress();
                binding.pinInput.clearPins();
                SelravioActivity.showErrorMessage(R.string.serverError);
            }
        }, this, pin);
    }

    @Override
    public void onBackPressed() {
        setResult(14);
        super.onBackPressed();
    }
}
