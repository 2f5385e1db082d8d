/*
 * Help row that shows a localized question title; clicking anywhere on the row opens the help
 * screen with the title and the answer. The title is localized once, at construction. The answer
 * is stored as given and is localized only on click, and both use the application context.
 */
package com.talvenia.selravio.data.entities.transactiondetails.detailspart.action;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.application.MyApplication;

import unnamed.LocaleFormatter;
import unnamed.ValueTextBinding;

public class TransactionDetailsPartActionHelp extends TransactionDetailsPartAction {
    private final String answer;

    public TransactionDetailsPartActionHelp(String title, String answer) {
        super(LocaleFormatter.getLocalizedString(title, MyApplication.getAppContext()));
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }

    @Override
    public View getView(Context context) {
        ValueTextBinding valueTextBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tx_part_action_help, null, false);
        valueTextBinding.valueText.setText(getTitle());
        // The listener is set on the root, so the whole row responds to a click, not just the
        // text.
        valueTextBinding.getRoot().setOnClickListener(this);
        return valueTextBinding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // A click does nothing until setOnExecuteAction has been given a non-null callback.
        if (onExecuteAction != null) {
            Context c = view.getContext();
            flow.openHelp(c, getTitle(), LocaleFormatter.getLocalizedString(getAnswer(), MyApplication.getAppContext()));
        }
    }
}
