/*
 * Header for transactions with a recipient. It inflates the contact_item_3 layout, fills the
 * status, amount and time text views with the recipient title, the recipient's name and the
 * recipient value, and can set up a ContactAvatarHelper for the avatar and subtitle.
 */
package com.talvenia.selravio.data.entities.transactiondetails;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.models.transactiondetails.Recipient;

import unnamed.ContactAvatarHelper;
import unnamed.ContactItemBinding3;

public class RecipientHeader extends Header {
	private final Recipient recipient;
	private final String recipientTitle;
    private ContactAvatarHelper viewModel;

	public RecipientHeader(String amount, String icon, String footer, String background, Recipient recipient, String recipientTitle) {
		super(amount, icon, footer, background);
		this.recipient = recipient;
		this.recipientTitle = recipientTitle;
	}

    /**
     * Lets the caller provide the avatar helper. When one is provided, getView skips creating and
     * refreshing its own helper.
     */
    public RecipientHeader(ContactAvatarHelper helper, String amount, String icon, String footer, String background, Recipient recipient, String recipientTitle) {
        super(amount, icon, footer, background);
        this.recipient = recipient;
        this.recipientTitle = recipientTitle;
        this.viewModel = helper;
    }

	public Recipient getRecipient() {
		return recipient;
	}

	public String getRecipientTitle() {
		return recipientTitle;
	}
	@Override
	public View getView(Context context) {
        ContactItemBinding3 binding = (ContactItemBinding3) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.contact_item_3, null, false);

        binding.statusText.setText(getRecipientTitle());
        binding.amountText.setText(recipient.getName());
        binding.timeText.setText(recipient.getRecipient());


        // A helper is created, filled with the recipient and refreshed only when none exists yet.
        // That happens on the first getView call of an instance built without a helper. Later
        // calls, or instances built with a helper, leave this binding's avatar and subtitle views
        // as inflated.
        if (viewModel == null) {
            viewModel = new ContactAvatarHelper(binding.avatarImage, binding.subtitleText);

            viewModel.setName(recipient.getName());
            viewModel.setRecipient(recipient);
            viewModel.refresh();
        }

		return binding.getRoot();
	}
}
