/*
 * Shows a transfer's sender, recipient, IBAN and message as label and value pairs in the
 * transaction_detail layout. The recipient and IBAN rows disappear when their value is null or
 * empty, while the sender and message rows always show. isP2PTransfer and isSepaTransfer classify
 * the transfer from the same stored fields.
 */
package com.talvenia.selravio.data.entities.transactiondetails.detailspart;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.transaction.printingmodel.TransactionDetailsModel;

import unnamed.TransactionDetailBinding;

public class TransactionDetailsPartRecipient implements TransactionDetailPart {

    private final String name;
    private final String recipient;
    private final String iban;
    private final String subject;
    private final String recipientTitle;
    private final String ibanTitle;
    private final String subjectTitle;
    private final String nameTitle;

    /**
     * In this shorter form the message and sender labels are fixed strings instead of arguments,
     * and the receiver argument is stored as the recipient.
     */
    public TransactionDetailsPartRecipient(String name, String recipientTitle, String receiver, String iban, String ibanTitle, String subject) {
        this.name = name;
        this.recipientTitle = recipientTitle;
        this.recipient = receiver;
        this.subject = subject;
        this.iban = iban;
        this.ibanTitle = ibanTitle;
        this.subjectTitle = "_Nachricht";
        this.nameTitle = "_Absender";
    }

    public TransactionDetailsPartRecipient(String name, String nameTitle, String recipientTitle, String recipient, String subject, String subjectTitle, String iban, String ibanTitle) {
        this.name = name;
        this.nameTitle = nameTitle;
        this.recipientTitle = recipientTitle;
        this.recipient = recipient;
        this.subject = subject;
        this.subjectTitle = subjectTitle;
        this.iban = iban;
        this.ibanTitle = ibanTitle;
    }
    public String getIban() {
        return iban;
    }

    public String getIbanTitle() {
        return ibanTitle;
    }

    public String getName() {
        return name;
    }

    public String getNameTitle() {
        return nameTitle;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getRecipientTitle() {
        return recipientTitle;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    @Override
    public View getView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        TransactionDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.transaction_detail, null, false);

        // Labels go to endDateText, feeText, subheaderText and noteText. The matching values go to
        // startDateText, amountText, headerText and balanceText.
        binding.endDateText.setText(getNameTitle());
        binding.startDateText.setText(getName());

        String recipient = getRecipient();
        // Label and value are both set to GONE, so the row takes no space. For example, a null
        // recipient with a non-empty IBAN leaves three rows: sender, IBAN and message.
        if(recipient!=null && !recipient.isEmpty()) {
            binding.feeText.setText(getRecipientTitle());
            binding.amountText.setText(recipient);
        } else {
            binding.feeText.setVisibility(View.GONE);
            binding.amountText.setVisibility(View.GONE);
        }

        String iban = getIban();
        if(iban!=null && !iban.isEmpty()) {
            binding.subheaderText.setText(getIbanTitle());
            binding.headerText.setText(iban);
        } else {
            binding.subheaderText.setVisibility(View.GONE);
            binding.headerText.setVisibility(View.GONE);
        }

        binding.noteText.setText(getSubjectTitle());
        binding.balanceText.setText(getSubject());

        return binding.getRoot();
    }
    public boolean isANicknameTransfer(TransactionDetailsModel transaction) {
        if (transaction.getRemote_nick() != null && !transaction.getRemote_nick().isEmpty()) {
        }

        return false;
    }
    /**
     * Uses the same null-or-empty test that decides whether the recipient row is shown.
     */
    public boolean isP2PTransfer() {
        return recipient!=null&& !recipient.isEmpty();
    }
    /**
     * Only null counts as no IBAN, so an empty IBAN still returns true here even though getView
     * hides that row.
     */
    public boolean isSepaTransfer() {
        return iban!=null;
    }
}
