/*
 * Transaction detail part that only supplies a bonus section view. The stored ccSequence is
 * available through its getter but is not handed to the view here.
 */
package com.talvenia.selravio.data.entities.transactiondetails.detailspart.action;

import android.content.Context;
import android.view.View;

import com.talvenia.selravio.data.entities.transactiondetails.detailspart.TransactionDetailPart;
import com.talvenia.selravio.views.bonus.transaction.TransactionDetailsBonusSection;

public class TransactionDetailsPartBonus implements TransactionDetailPart {
    private final String ccSequence;

    public TransactionDetailsPartBonus(String ccSequence) {
        this.ccSequence = ccSequence;
    }

    public String getCcSequence() {
        return ccSequence;
    }

    @Override
    public View getView(Context context) {

        // A new section is created on every call; nothing is cached.
        return new TransactionDetailsBonusSection(context);
    }
}
