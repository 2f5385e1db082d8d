/*
 * A Header variant that shows a transfer's recipient title, active portfolio and formatted account
 * in the contact_item layout. Amount, IBAN, portfolio and avatar go to the Header superclass, and
 * this class binds only its own three strings.
 */
package com.talvenia.selravio.data.entities.transactiondetails;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.talvenia.selravio.R;
import unnamed.ContactAvatarHelper;
import unnamed.ContactItemBinding;
import unnamed.TextFormatUtils;

public class TransferCartHeader extends Header{
    private final String recipientTitle;
    private ContactAvatarHelper viewModel;
    private final String activePortfolio;
    private final String currentAccount;

    public TransferCartHeader(ContactAvatarHelper viewModel, String amount, String iban, String portfolio, String avatar, String recipientTitle, String activePortfolio, String currentAccount) {
        super (amount, iban, portfolio, avatar);
        this.recipientTitle = recipientTitle;
        this.viewModel=viewModel;
        this.activePortfolio=activePortfolio;
        this.currentAccount=currentAccount;
    }

    /**
     * Leaves viewModel null, so the first getView call builds one from the inflated avatar and
     * subtitle views.
     */
    public TransferCartHeader(String amount, String iban, String portfolio, String avatar, String recipientTitle, String activePortfolio, String currentAccount){
        super(amount, iban, portfolio, avatar);
        this.recipientTitle=recipientTitle;
        this.activePortfolio=activePortfolio;
        this.currentAccount=currentAccount;
    }

    public String getRecipientTitle() {return recipientTitle;}

    @Override
    public View getView(Context context) {
        // The layout is inflated with no parent, so the caller must attach the returned root view.
        ContactItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.contact_item, null, false);

        binding.statusText.setText (getRecipientTitle());
        binding.amountText.setText (activePortfolio);
        // The account is passed to TextFormatUtils.format with 4 as its second argument.
        binding.timeText.setText(TextFormatUtils.format(currentAccount, 4));

        // A helper passed to the first constructor is kept as it is and is not tied to these new
        // views. Only when none exists is one created and hidden, and that one is reused on later
        // calls.
        if (viewModel == null) {
            viewModel = new ContactAvatarHelper(binding.avatarImage, binding.subtitleText);
            viewModel.hide();
        }

        return binding.getRoot();
    }
}
