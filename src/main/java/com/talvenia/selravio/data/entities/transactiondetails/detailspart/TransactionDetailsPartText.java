/*
 * Shows a single free-text caption in the tx_part_text layout.
 */
package com.talvenia.selravio.data.entities.transactiondetails.detailspart;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.talvenia.selravio.R;
import unnamed.CaptionTextBinding;

public class TransactionDetailsPartText implements TransactionDetailPart {

    private final String text;

    public TransactionDetailsPartText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public View getView(Context context) {
        // A new view with no parent is inflated on each call, so the caller must attach it.
        LayoutInflater inflater = LayoutInflater.from(context);
        CaptionTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.tx_part_text, null, false);

        binding.captionText.setText(getText());

        return binding.getRoot();
    }
}
