package com.talvenia.selravio.views.sendmoney;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.data.entities.transfer.PostInternalTransfer;
import com.talvenia.selravio.data.entities.transfer.PostTransfer;
import com.talvenia.selravio.views.sendmoney.p2p.P2P01ContactsActivity;
import com.talvenia.selravio.views.sendmoney.p2p.P2P05ResumeActivity;

import unnamed.MultiAccountBinding;
import unnamed.TransferSubjectPresenter;

/**
 * The reference (subject) step of a transfer, opened by TransferAmountActivity with the transfer
 * ("payment") and, for a P2P transfer, the contact and "new_payment_by_nickname"; TransferSubjectPresenter
 * runs the subject field, and the result of the next step (request code 1) is the step of the flow that
 * the presenter sends the user back to. No file of the first commit holds it; written from its callers.
 */
public class TransferSubjectActivity extends SendMoneyBaseActivity {

    private ContactsModel contact;
    private TransferSubjectPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MultiAccountBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_subject);
        setupToolbarWithTitleRes(binding.includedBinding.toolbar, R.string.p2p_title);
        Bundle extras = getIntent().getExtras();
        presenter = new TransferSubjectPresenter(this, binding, (PostTransfer) extras.getSerializable("payment"),
                (ContactsModel) extras.getParcelable("contact"));
        showContact(contact);
    }

    /** The recipient of an internal transfer, shown with the reference. */
    public void setContact(ContactsModel contact) {
        this.contact = contact;
    }

    public ContactsModel getContact() {
        return contact;
    }

    /**
     * The reference is confirmed: a P2P transfer goes on to its summary (P2P05ResumeActivity), a SEPA
     * transfer to the PIN that sends it; either answers this screen with the step to go back to.
     */
    public void confirmTransfer() {
        presenter.setSubject(presenter.getSubject());
        PostTransfer transfer = presenter.getTransfer();
        Intent next = new Intent(this, transfer instanceof PostInternalTransfer
                ? P2P05ResumeActivity.class : TransferPinActivity.class);
        next.putExtras(getIntent());
        next.putExtra("payment", transfer);
        startActivityForResult(next, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            presenter.handleAction(resultCode);
        }
    }

    public void openDetails() {
        finish();
    }

    /** Back to the amount: the transfer, with its subject, goes back to the amount screen, which reloads it. */
    public void openAmount() {
        presenter.setSubject(presenter.getSubject());
        setResult(RESULT_OK, new Intent().putExtras(getIntent()).putExtra("payment", presenter.getTransfer()));
        finish();
    }

    @Override
    public void onBackPressed() {
        openAmount();
    }

    public void openReference() {
    }

    public void openDate() {
        finish();
    }

    public void openRecipients() {
        startActivity(new Intent(this, P2P01ContactsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
