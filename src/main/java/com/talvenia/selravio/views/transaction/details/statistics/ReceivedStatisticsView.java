/*
 * Labels the four-item list for received payouts with the transaction count, the average payout
 * and the total received, in the item order whose values CreditCardPayoutStatisticsView fills.
 */
package com.talvenia.selravio.views.transaction.details.statistics;

import android.content.Context;
import android.view.ViewGroup;

import com.talvenia.selravio.R;

public class ReceivedStatisticsView extends CreditCardPayoutStatisticsView {

    public ReceivedStatisticsView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    protected void bindLabels() {
        binding.secondItem.label.setText(R.string.txDetails_statisics_transactions);
        binding.firstItem.label.setText(R.string.txDetails_statisics_avg_payout);
        binding.thirdItem.label.setText(R.string.txDetails_statistics_received);
    }
}
