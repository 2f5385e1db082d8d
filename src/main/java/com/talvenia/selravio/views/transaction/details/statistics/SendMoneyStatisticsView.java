/*
 * Base for outgoing-money statistics views whose layouts differ. Subclasses register four
 * TextViews in inflateBinding through the TextView overloads, and the ResultTransactionsFiltered
 * overloads fill them later. setData calls initView first, then fills the count, average and total
 * views in that order, so subclass overrides can add labels after the parent sets each value.
 */
package com.talvenia.selravio.views.transaction.details.statistics;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.models.transaction.statistics.ResultTransactionsFiltered;

public abstract class SendMoneyStatisticsView extends StatisticsView {

    // Views registered by subclasses while inflating their binding
    private TextView previousTransactionsView;
    private TextView previousTransactionsDataView;
    private TextView averageDataView;
    private TextView totalDataView;

    public SendMoneyStatisticsView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    protected void bindLabels() {

        // bindLabels runs in the superclass constructor right after inflateBinding, so this view
        // must already be registered there or this call fails.
        previousTransactionsView.setText(R.string.txDetails_statisics_transactions);
    }


    @Override
    public void setData(ResultTransactionsFiltered filtered) {

        // initView runs on every setData call, so subclass header setup repeats each time data
        // arrives.
        initView();

        setPreviousTransactionsData(filtered);
        setAverageData(filtered);
        // Fills the view registered with setTotalData.
        setTotalReceivedData(filtered);
    }

    protected abstract void initView();

    public void setPreviousTransactions(TextView previousTransactionsTV) {
        this.previousTransactionsView = previousTransactionsTV;
    }

    public void setPreviousTransactionsData(TextView previousTV) {
        this.previousTransactionsDataView = previousTV;
    }

    protected void setPreviousTransactionsData(ResultTransactionsFiltered filtered) {
        // Requires setPreviousTransactionsData(TextView) to have registered the target view first.
        previousTransactionsDataView.setText(filtered.getCollectionData().getTotalEntriesForDisplay());
    }

    public void setAverageData(TextView averageTV) {
        this.averageDataView = averageTV;
    }

    protected void setAverageData(ResultTransactionsFiltered filtered) {
        averageDataView.setText(
                filtered.getMetaData().getOutgoingAmountNormalize()
        );
    }

    public void setTotalData(TextView totalTV) {
        this.totalDataView = totalTV;
    }

    protected void setTotalReceivedData(ResultTransactionsFiltered filtered) {
        // The incoming amount fills totalDataView; the SEPA subclass, which labels it as sent,
        // shows the outgoing amount instead.
        totalDataView.setText(
                filtered.getMetaData().getIncomingAmountNormalize()
        );
    }

}
