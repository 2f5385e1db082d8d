/*
 * Direct-debit variant of the SEPA statistics view that changes only the first row's label.
 */
package com.talvenia.selravio.views.transaction.details.statistics;

import android.content.Context;
import android.view.ViewGroup;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.models.transaction.statistics.ResultTransactionsFiltered;

import unnamed.TransactionDetailsView;

public class SepaCoreDirectDebitStatisticsView extends SepaRemoteIbanStatisticsView {
    public SepaCoreDirectDebitStatisticsView(Context context, ViewGroup container, TransactionDetailsView details) {
        super(context, container, details);
    }

    @Override
    protected void setAverageData(ResultTransactionsFiltered filtered) {
        super.setAverageData(filtered);

        // Runs after super.setAverageData, so this label replaces the one the parent sets there.
        binding.firstRowBinding.label.setText(R.string.txDetails_info_average_sdd_payout_text);
    }


}
