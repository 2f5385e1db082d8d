package com.talvenia.selravio.views.sendmoney.p2p.nick_name;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.transfer.PostInternalTransfer;
import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.views.sendmoney.SendMoneyBaseActivity;
import com.talvenia.selravio.views.sendmoney.TransferAmountActivity;

import java.io.Serializable;

import unnamed.InternalTransferCallback;
import unnamed.NickRecipientViewModel;
import unnamed.SubmitFormBinding;

/**
 * The recipient step of a P2P transfer to a nickname, opened from the contacts, the resume and the
 * recent contacts with the transfer ("payment") and the contact ("contact"), as the recipient step
 * reads them. NickRecipientViewModel checks the nickname with the server; once it is known the
 * transfer goes on to the amount. No file of the first commit holds it; written from its callers.
 */
public class P2P02RecipientNickNameActivity extends SendMoneyBaseActivity implements InternalTransferCallback {

    private NickRecipientViewModel nickViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SubmitFormBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_p2_p02_recipient_nick_name);
        Bundle extras = getIntent().getExtras();
        // Without extras, both the contact and the transfer stay null, and the view model receives
        // them as they are.
        ContactsModel contact = extras == null ? null : (ContactsModel) extras.getParcelable("contact");
        PostInternalTransfer transfer = extras == null ? null : (PostInternalTransfer) extras.getSerializable("payment");
        nickViewModel = new NickRecipientViewModel(this, binding, transfer, contact, this);
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view model checks the nickname and calls onTransferReady once the recipient
                // is known.
                nickViewModel.onNextClicked(v);
            }
        });
        showContact(contact);
    }

    /**
     * Called back by NickRecipientViewModel after the nickname is resolved.
     */
    @Override
    public void onTransferReady(PostInternalTransfer transfer, ContactsModel contact) {
        Intent intent = new Intent(this, TransferAmountActivity.class);
        // The cast picks the Serializable overload of putExtra. The later steps read "payment"
        // back with getSerializable.
        intent.putExtra("payment", (Serializable) transfer);
        intent.putExtra("contact", contact);
        // The amount screen hands the flag on to the subject and the summary, which hides the line
        // of a nickname receiver.
        intent.putExtra("new_payment_by_nickname", true);
        // Request 1: the amount screen's result comes back here, and this screen stays below it.
        startActivityForResult(intent, 1);
    }
}
