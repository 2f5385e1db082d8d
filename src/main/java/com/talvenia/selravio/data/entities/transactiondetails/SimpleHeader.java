/*
 * Header that shows only a description. getView inflates the label_text layout and puts the
 * description into its label, while the amount, icon, footer and background stay in the base class
 * for other code to read.
 */
package com.talvenia.selravio.data.entities.transactiondetails;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.talvenia.selravio.R;

import unnamed.LabelTextBinding;

public class SimpleHeader extends Header {

	private final String description;

	public SimpleHeader(String amount, String icon, String footer, String background, String description) {
		super(amount, icon, footer, background);
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public View getView(Context context) {
        LabelTextBinding binding = (LabelTextBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.label_text, null, false);
        // A new view is inflated on every call, so each caller gets its own view.
        binding.labelText.setText(getDescription());
        return binding.getRoot();

	}
}
