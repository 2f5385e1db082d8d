package com.talvenia.selravio.views.sendmoney;

import android.content.Intent;

import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.views.sendmoney.p2p.P2P01ContactsActivity;

/**
 * The reference (subject) step of a transfer, opened by TransferAmountActivity; TransferSubjectPresenter
 * shows the steps of the flow and sends the user back to the one chosen. No file of the first commit
 * holds it; written from its callers.
 */
public class TransferSubjectActivity extends SendMoneyBaseActivity {

    private ContactsModel contact;

    /** The recipient of an internal transfer, shown with the reference. */
    public void setContact(ContactsModel contact) {
        this.contact = contact;
    }

    public ContactsModel getContact() {
        return contact;
    }

    /** The reference is confirmed: the transfer ("payment") goes back to the amount screen, which sends it. */
    public void confirmTransfer() {
        setResult(RESULT_OK, new Intent().putExtras(getIntent()));
        finish();
    }

    public void openDetails() {
        finish();
    }

    public void openAmount() {
        finish();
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
