/*
 * Labels the four-item list for withdrawals with the withdrawal count, the average withdrawal and
 * the total withdrawn, in the item order whose values CreditCardPayoutStatisticsView fills.
 */
package com.talvenia.selravio.views.transaction.details.statistics;

import android.content.Context;
import android.view.ViewGroup;

import com.talvenia.selravio.R;

public class WithdrawnStatisticsView extends CreditCardPayoutStatisticsView {


    public WithdrawnStatisticsView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    protected void bindLabels() {
        binding.secondItem.label.setText(R.string.txDetails_statisics_withdrawals);
        binding.firstItem.label.setText(R.string.txDetails_statisics_avg_withdraw);
        binding.thirdItem.label.setText(R.string.txDetails_statisics_withdrawn);
    }
}
