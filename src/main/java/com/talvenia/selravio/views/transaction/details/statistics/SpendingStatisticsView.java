/*
 * Labels the four-item list for card spending with the transaction count, the average spending and
 * the total spent, matching the order in which CreditCardPayoutStatisticsView fills the values.
 */
package com.talvenia.selravio.views.transaction.details.statistics;

import android.content.Context;
import android.view.ViewGroup;

import com.talvenia.selravio.R;

public class SpendingStatisticsView extends CreditCardPayoutStatisticsView {


    public SpendingStatisticsView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    protected void bindLabels() {

        binding.secondItem.label.setText(R.string.txDetails_statisics_transactions);
        binding.firstItem.label.setText(R.string.txDetails_statisics_avg_spending);
        binding.thirdItem.label.setText(R.string.txDetails_statistics_spent);
    }
}
