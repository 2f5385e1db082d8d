/*
 * Base for the clickable action parts of a transaction detail screen. Each instance keeps a fixed
 * title, its own TransactionNavigator for opening follow-up screens, and an optional
 * OnExecuteAction that supplies the transaction data. Subclasses mostly build their button through
 * getActionWithSecondaryButtonView and put their behaviour in onClick.
 */
package com.talvenia.selravio.data.entities.transactiondetails.detailspart.action;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.TransactionDetailPart;

import unnamed.TxPartActionSecondaryButtonBinding;
import unnamed.TransactionNavigator;

public abstract class TransactionDetailsPartAction implements View.OnClickListener, TransactionDetailPart {
    /**
     * Package-private and null until setOnExecuteAction is called; the subclasses that read it
     * check for null first.
     */
    OnExecuteAction onExecuteAction;
    private final String title;
    final TransactionNavigator flow;

    TransactionDetailsPartAction(String title) {
        this.title = title;
        flow = new TransactionNavigator();
    }

    View getActionWithSecondaryButtonView(Context context) {
        // Inflated without a parent and not attached, so the caller adds the returned root to its
        // own layout; the part itself becomes the button's click listener.
        TxPartActionSecondaryButtonBinding buttonBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tx_part_action_secondary_button, null, false);
        buttonBinding.actionButton.setText(getTitle());
        buttonBinding.actionButton.setOnClickListener(this);
        return buttonBinding.getRoot();
    }

    public String getTitle() {
        return title;
    }

    public void setOnExecuteAction(OnExecuteAction onExecuteAction) {
        this.onExecuteAction = onExecuteAction;
    }
}
