package com.talvenia.selravio.data.entities.transactiondetails.detailspart.action;

import android.content.Context;
import android.view.View;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * Shows the details dialog for a debit return.
 */
public class TransactionDetailsPartActionDebitReturn extends TransactionDetailsPartAction {
    private SelravioActivity activity;

    public TransactionDetailsPartActionDebitReturn(String title) {
        super(title);
    }

    @Override
    public View getView(Context context) {
        // The activity stays unset when the context is not a SelravioActivity, and that value is what
        // onClick passes on.
        if (context instanceof SelravioActivity) {
            activity = (SelravioActivity) context;
        }
        return getActionWithSecondaryButtonView(context);
    }

    @Override
    public void onClick(View view) {
        flow.showDetailsDialog(activity);
    }
}
