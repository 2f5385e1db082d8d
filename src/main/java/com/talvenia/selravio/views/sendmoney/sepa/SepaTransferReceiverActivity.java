/*
 * Collects the recipient's name and IBAN for a SEPA transfer and passes the transfer on to the
 * amount step. onCreate takes a PostSepaCreditTransfer from the intent, or starts an empty one,
 * and pre-fills both fields from it. The confirm button calls openAmount, which validates the
 * input, writes it back into that same transfer object and starts TransferAmountActivity with it
 * under the "payment" extra.
 */
package com.talvenia.selravio.views.sendmoney.sepa;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.transfer.PostSepaCreditTransfer;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.products.ProductExtras;
import com.talvenia.selravio.views.sendmoney.TransferAmountActivity;

import unnamed.IbanTransferBinding;

/**
 * Receiver entry of a SEPA transfer, opened by SepaTransferNavigator (a new transfer) and
 * TransactionNavigator (a PostSepaCreditTransfer under a key that the native string table names, so
 * it is taken by its type). Its form (activity_sepa_transfer_receiver, bound by IbanTransferBinding)
 * holds the recipient's name and IBAN; confirmed, the transfer goes on to its amount.
 * No file of the first commit holds this screen; written from its callers, with only what they use.
 */
public class SepaTransferReceiverActivity extends SelravioActivity {

    /**
     * Kept as a field so openAmount can read the inputs after onCreate has returned.
     */
    private IbanTransferBinding binding;
    /**
     * Never null once onCreate has run: an intent without a transfer gets a new empty one, so
     * openAmount always has an object to write into.
     */
    private PostSepaCreditTransfer transfer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sepa_transfer_receiver);
        setupToolbarWithTitleRes(binding.toolbarBinding.toolbar, R.string.p2p_title);
        transfer = ProductExtras.find(getIntent(), PostSepaCreditTransfer.class);
        if (transfer == null) {
            transfer = new PostSepaCreditTransfer();
        }
        // Only non-null values are copied into the fields, so an empty transfer leaves both fields
        // as the layout defines them.
        if (transfer.remote_name != null) {
            binding.validatedField.setText(transfer.remote_name);
        }
        if (transfer.remote_iban != null) {
            binding.ibanField.setText(transfer.remote_iban);
        }
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAmount();
            }
        });
    }


    /** With a name and a valid IBAN the transfer goes on to its amount; else the IBAN field says so. */
    private void openAmount() {
        String name = binding.validatedField.getText();
        boolean ibanValid = binding.ibanField.isValid();
        // The IBAN validation is shown before the name is checked, so the IBAN field reflects its
        // state even when the name is missing.
        binding.ibanField.showValidation(ibanValid);
        // A name of only spaces, such as "   ", trims to empty and stops here too; only the IBAN
        // field shows a validation state, so a missing name gets no message.
        if (!ibanValid || name == null || name.trim().isEmpty()) {
            return;
        }
        // The trimmed name is what is stored, so leading or trailing spaces never reach the
        // transfer.
        transfer.remote_name = name.trim();
        transfer.remote_iban = binding.ibanField.getPlainIbanText();
        Intent intent = new Intent(this, TransferAmountActivity.class);
        intent.putExtra("payment", transfer);
        // The edited transfer travels under the "payment" key; the amount screen is started for a
        // result with request code 1.
        startActivityForResult(intent, 1);
    }
}
